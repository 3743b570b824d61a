/*
 * Tip dialog whose sure button opens a GoodNumberDialog, carrying the stored GoodNumberItemBean
 * and the same callback. Callers create it through adjustSureButtonWidth, then set the item and
 * the callback before the button is tapped.
 */
package com.cydero.m95xiu.view;

import android.os.Bundle;
import android.view.View;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.m95xiu.bean.GoodNumberItemBean;

public class KindTipDialog extends NormalDialogFragment {
    private GoodNumberItemBean goodNumberItem;
    private ICallBack<GoodNumberItemBean> callBack;


    public static KindTipDialog adjustSureButtonWidth() {
        KindTipDialog dialogFragment = new KindTipDialog();
        dialogFragment.setArguments(new Bundle());
        return dialogFragment;
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click; only tv_sure also opens the follow-up
        // dialog. Its content extra is whatever item was set, and stays null if setGoodNumberItem
        // was never called.
        super.onClick(v);
        if (v.getId() == R.id.tv_sure) {
            GoodNumberDialog dialog = (GoodNumberDialog) Go.goodNumberDialog()
                    .withExtra("content", applyArguments())
                    .navigate();
            dialog.setCallBack(callBack);
            ApplicationUtil.showDialogSafely(context, dialog, "GoodNumberDialog");

        }

    }

    public void setCallBack(ICallBack<GoodNumberItemBean> callBack) {
        this.callBack = callBack;
    }

    public GoodNumberItemBean applyArguments() {
        return goodNumberItem;
    }

    public void setGoodNumberItem(GoodNumberItemBean goodNumberItem) {
        this.goodNumberItem = goodNumberItem;
    }
}
