package com.cydero.m95xiu.avclip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.cydero.m95xiu.live2.fragment.ShareDialogFragment;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import org.junit.Test;

/** F4: share a short video to WeChat from the player's share button (ShareSDK stand-in). */
public class ShareVideoTest extends AppTest {

    @Test
    public void shareMomosVideoToWechat() throws Exception {
        Activity watch = AvClipFlow.watchFromUserPage("testuser1", 100002);

        watch.findViewById(R.id.tv_share).performClick();
        AppHost.run(1000);
        DialogFragment share = shareDialog(((FragmentActivity) watch).getSupportFragmentManager());
        assertNotNull(share);
        RecyclerView targets = share.getDialog().findViewById(R.id.share_gridView);
        // QQ, QQ空间, 微信好友, 微信朋友圈: WeChat friends is the third target
        AvClipFlow.tapItem(targets, 2);
        AppHost.run(1500);

        // the one-key share went to the WeChat platform with the dialog's listener, and the dialog closed
        assertTrue(ShareSDK.getPlatform(Wechat.NAME).getPlatformActionListener().getClass().getName()
                .startsWith(ShareDialogFragment.class.getName()));
        assertFalse(share.isAdded());
    }

    private static DialogFragment shareDialog(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            Fragment d = f.getChildFragmentManager().findFragmentByTag("shareDialog");
            d = d != null ? d : shareDialog(f.getChildFragmentManager());
            if (d instanceof DialogFragment) {
                return (DialogFragment) d;
            }
        }
        return null;
    }
}
