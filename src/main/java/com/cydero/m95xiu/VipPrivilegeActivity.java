/*
 * Shows a fixed VIP privileges layout. When the base activity provides a title bar, it sets a
 * literal title with a divider, and it reports that same literal as the page name.
 */
package com.cydero.m95xiu;

import android.os.Bundle;

import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.base.BaseActivity;

public class VipPrivilegeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_privilege_layout);
    }

    @Override
    protected void setTitleBar() {
        if(titleBarView!=null){
            titleBarView.setTitle("VIP特权");
            titleBarView.showDivider();
        }
    }

    @Override
    public String getPageName() {
        return "VIP特权";
    }

}
