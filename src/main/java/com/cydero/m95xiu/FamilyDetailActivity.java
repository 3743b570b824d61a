/*
 * Hosts the family detail fragment and tells it whether the shown family is the signed-in user's
 * own family.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fenretia.android.mmshow.router.Go;
import com.cydero.library.dobyfunction.base.BaseFragmentActivityWithoutTitle;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.FamilyBean;

/**
 * 帮会详情
 */
public class FamilyDetailActivity extends BaseFragmentActivityWithoutTitle {

    String familyId;

    boolean isSaveFamilyInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the user's own family keeps its info saved
        FamilyBean familyBean = AppUser.getInstance().getUser().getUserFamily();
        if (familyBean != null) {
            String fid = familyBean.getId();
            // Example: a user family id "12" and a familyId of "12" give true; an empty stored id
            // gives false even when familyId is also empty. The result replaces whatever the
            // "family_save" extra set.
            isSaveFamilyInfo = !TextUtils.isEmpty(fid) && fid.equals(familyId);
        } else {
            isSaveFamilyInfo = false;
        }
    }

    @Override
    public Fragment initFragment() {
        Bundle args = new Bundle();
        args.putString("family_id", familyId);
        args.putBoolean("family_save", isSaveFamilyInfo);

        // Both values travel to the fragment under the same keys the activity reads from its own
        // intent.
        return (Fragment) Go.familyDetailFragment().mergeExtras(args).navigate();
    }

    @Override
    public String getPageName() {
        return "帮会详情";
    }
}
