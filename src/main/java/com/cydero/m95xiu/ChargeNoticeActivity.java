/*
 * Shows a notice page that puts the title field in the title bar and the content field in the
 * tv_content text view.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.base.BaseActivity;

public class ChargeNoticeActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    String title;

    String content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_notice);

        // tvContent is read right after setContentView, so it must already be bound at that point.
        tvContent.setText(content);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(title);
        }
    }

    @Override
    public String getPageName() {
        return "vip靓号到期通知";
    }
}
