package com.cydero.m95xiu.avclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.cydero.m95xiu.MainFlow;
import com.fenretia.android.xiu.R;

import java.util.Map;

import host.AppHost;
import host.AppTest;

import org.junit.Test;

/** F4: share a short video to WeChat from the player's share button (ShareSDK stand-in). */
public class ShareVideoTest extends AppTest {

    @Test
    public void shareMomosVideoToWechat() throws Exception {
        Activity watch = AvClipFlow.watchFromUserPage("testuser1", 100002);

        AppHost.tap(watch.findViewById(R.id.tv_share));
        AppHost.run(1000);
        DialogFragment share = shareDialog(((FragmentActivity) watch).getSupportFragmentManager());
        assertNotNull(share);
        AppHost.tap(AppHost.shown(share.getDialog().getWindow().getDecorView(), "微信好友"));
        AppHost.run(1500);

        // the share went out to WeChat with the video's link; the app tells the user it is shared
        assertFalse(share.isAdded());
        assertEquals(1, OnekeyShare.SHARED.size());
        Map<String, String> shared = OnekeyShare.SHARED.get(0);
        assertEquals(Wechat.NAME, shared.get("platform"));
        // the link is the server's share address of the video, not the app's placeholder text
        assertTrue(shared.get("url"), shared.get("url").startsWith("https://localhost:8443/share/video.html?weibo_id="));
        assertEquals(watch.getString(R.string.xiu_share_sucess), MainFlow.toast());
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
