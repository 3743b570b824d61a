/*
 * Hosts the family ranking fragment, got through the router with this activity's Intent extras
 * merged in, so callers pass the fragment's arguments on the launching Intent.
 */
package com.cydero.m95xiu;

import androidx.fragment.app.Fragment;

import com.fenretia.android.mmshow.router.Go;
import com.cydero.library.dobyfunction.base.BaseFragmentActivityWithoutTitle;

public class FamilyRankActivity extends BaseFragmentActivityWithoutTitle {
    @Override
    public Fragment initFragment() {
        return (Fragment) Go.familyRankFragment().mergeExtras(getIntent().getExtras()).navigate();
    }

    @Override
    public String getPageName() {
        return "帮会排行";
    }
}
