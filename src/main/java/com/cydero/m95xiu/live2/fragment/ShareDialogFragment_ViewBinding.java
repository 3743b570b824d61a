/*
 * Binds the fragment's two views after the base binding runs: the share grid and the outer layout,
 * each looked up by id in source and cast to its type; Butterknife's required lookup throws when
 * either id is absent.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.welraro.android.sdk.widget.BaseBottomFullDialogFragment_ViewBinding;
import com.cydero.library.baselive.R;

public class ShareDialogFragment_ViewBinding extends BaseBottomFullDialogFragment_ViewBinding {
    private ShareDialogFragment target;

    public ShareDialogFragment_ViewBinding(ShareDialogFragment target, View source) {
        super(target, source);

        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.share_gridView, "field 'gridView'", RecyclerView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_share_dialog, "field 'mRelativeLayout'", RelativeLayout.class);
    }

}
