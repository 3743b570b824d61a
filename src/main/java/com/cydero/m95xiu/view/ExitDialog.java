/*
 * Asks for confirmation before exiting. The dialog adds the view_exit layout to the base
 * container, hides the title row and relabels the two buttons. It then fills the message and a
 * title formatted with the app's label. Pressing tv_cancel cancels the app's shown notifications
 * and then calls DobyAppUtil.exitApp.
 */
package com.cydero.m95xiu.view;

import android.app.NotificationManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.DobyAppUtil;
import com.blankj.utilcode.util.StringUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.FullDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

public class ExitDialog extends FullDialogFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title22)
    TextView tv_title;

    private View inflatedView = null;

    @Override
    protected void onContentInflated(LinearLayout container) {
        if (container != null) {
            inflatedView = LayoutInflater.from(context).inflate(R.layout.view_exit, null);
            container.addView(inflatedView);
        }
    }

    @Override
    public void setupContent(LinearLayout inflatedView) {
        // INVISIBLE hides the title row but keeps its space in the layout.
        if (llytTitle != null) {
            llytTitle.setVisibility(View.INVISIBLE);
        }
        tv_sure.setText(LanguageUtils.getString(R.string.play_a_time));
        tv_cancel.setText(LanguageUtils.getString(R.string.exit));
        String tvContentStr = LanguageUtils.getString(R.string.company_url);
        // Test environments show a different content string from the normal one.
        if (AppEnviron.isTestEnvironment()) {
            tvContentStr = LanguageUtils.getString(R.string.chat_pc_http_google_play);
        }
        tvContent.setText(tvContentStr);
        tv_title.setText(String.format(StringUtils.getString(R.string.exit_text), ApplicationUtil.getAppLabel(DobyApp.app())));
    }

    /**
     * The base click handling runs first for every click; only tv_cancel then leads to exit.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_cancel) {
            exitApp(view);
        }
    }

    public void exitApp(View view) {
        // getSystemService may return null, hence the check before cancelAll.
        NotificationManager nm = (NotificationManager)getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
        DobyAppUtil.exitApp();
    }
}
