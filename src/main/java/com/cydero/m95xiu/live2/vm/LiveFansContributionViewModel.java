/*
 * Backs a fans-contribution list whose load step fetches nothing itself. When the app's legacy
 * overlay flag is on, it finds the fans view model held by the hosting LiveActivity and asks it to
 * refresh the room's model state; otherwise a load does nothing.
 */
package com.cydero.m95xiu.live2.vm;

import com.welraro.android.sdk.AppEnviron;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.m95xiu.live2.abs.ILiveFansContribution;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.WSFansBean;

public class LiveFansContributionViewModel extends BaseFrgRecyclerViewModle<WSFansBean, ILiveFansContribution> {

    private final int pageSize = 10;

    public LiveFansContributionViewModel(ILiveFansContribution iView) {
        super(iView);
    }

    @Override
    protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
        // Only under the legacy overlay flag is a refresh requested; in any other environment a
        // load request is a no-op here.
        if (AppEnviron.isOverlayLegacy()) {
            refreshFansModel();
        }
    }

    private void refreshFansModel() {
        LiveFansViewModel fansViewModel = getFansViewModel();
        if (fansViewModel != null) {
            fansViewModel.refreshLiveView();
        }
    }

    /**
     * Returns null when the host is not a LiveActivity or when the lookup throws; the exception is
     * printed, not rethrown, so callers just skip the refresh.
     */
    private LiveFansViewModel getFansViewModel() {
        try {
            if (getActivity2() instanceof LiveActivity) {
                return ((LiveActivity) getActivity2()).vm().getFansViewModelAlt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
