/*
 * Hosts the family container fragment in fl_content, obtained through the router, and passes it
 * the family id and type the activity was launched with. Beyond placing the fragment and naming
 * the page, the activity uses a plain BaseViewModel and has no logic of its own.
 */
package com.cydero.m95xiu;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityFamilyBinding;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.IBaseView;

public class FamilyActivity extends BaseMVVMAvtivity {

    int type;
    String familyId;

    @Override
    protected ViewDataBinding createBinding() {
        return createFamilyBinding();
    }
    protected ActivityFamilyBinding createFamilyBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_family);
    }

    @Override
    protected BaseViewModel<IBaseView> createViewModel() {
        return BaseViewModel.create(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The fragment receives the same keys the activity was launched with, family_id and
        // family_type, merged into its extras.
        Bundle args = new Bundle();
        args.putString("family_id", familyId);
        args.putInt("family_type", type);
        Fragment fragment = (Fragment) Go.familyContainerFragment().mergeExtras(args).navigate();
        // commitAllowingStateLoss does not throw merely because state was already saved. Any
        // IllegalStateException raised here is printed, and the screen stays without the fragment.
        try {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_content,
                            fragment)
                    .commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPageName() {
        return "帮会";
    }
}
