/*
 * Supplies the agreement dialog's layout, title and page address. The address is the domain
 * manager's base URL with the app package name appended as the packname query parameter, e.g. base
 * + "?packname=" + name.
 */
package com.cydero.m95xiu.fragment;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.view.AgreementDialogFragment;

public class AgreementDialogFragmentV2 extends AgreementDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_agreement_v2;
    }

    @Override
    public String getUrl() {
        return ConstantsDomainManager.getInstance().getPipgUrl() + "?packname=" + ApplicationUtil.getPackageName3();
    }

    @Override
    public String getTitle() {
        return LanguageUtils.getString(R.string.agreement_dialog_title);
    }
}
