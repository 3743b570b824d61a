/*
 * Shows a grid of game menus from FindMainPageViewModle, wrapped in a LoadSir layout that can swap
 * the grid for an empty-state view. inflateView creates loadService, and bindGames, reached
 * through onBindingReady, uses it, so bindGames relies on inflateView having run first. Each time
 * the page becomes visible, or resumes while visible, it asks a parent IFindMainPageV2 to show
 * charts with no list and no selection.
 */
package com.cydero.m95xiu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentFindGameBinding;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.adapter.FindGameAdapter;
import com.cydero.m95xiu.amain.view.abs.IFindMainPage;
import com.cydero.m95xiu.amain.view.abs.IFindMainPageV2;
import com.cydero.m95xiu.amain.vm.FindMainPageViewModle;
import com.cydero.m95xiu.loadsir.callback.EmptyCallback;
import com.cydero.m95xiu.view.FindGridView;

public class FindGameFragment extends MainPageFragment implements IFindMainPage {
    @BindView(R.id.gv_find_game)
    FindGridView gvFindGame;
    private LoadService loadService;

    @Override
    public void setPageIndex(final int pageIndex) {

    }

    @Override
    public String getPageName() {
        final FindMainPageViewModle describeState = (FindMainPageViewModle) getViewModel();
        return describeState.getPageName();
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup root, Bundle bundle) {
        View view = super.inflateView(inflater, root, bundle);
        // Registering the inflated view makes LoadSir wrap it, and returning the wrapper's load
        // layout is what lets showCallback replace the content with the empty view.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback(LanguageUtils.convert("这里没有任何游戏哦～")))
                .build().register(view);
        return loadService.getLoadLayout();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This page has no charts of its own, so both arguments are null, unlike the ranking page,
        // which passes its stored list and selection.
        if (isVisibleToUser && getParentFragment() instanceof IFindMainPageV2) {
            ((IFindMainPageV2) getParentFragment()).showCharts(null, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // setUserVisibleHint does not fire again when the host resumes, so the userVisible flag
        // from the base class repeats the same parent call here.
        if (userVisible && getParentFragment() instanceof IFindMainPageV2) {
            ((IFindMainPageV2) getParentFragment()).showCharts(null, null);
        }
    }

    protected void bindGames(final FragmentFindGameBinding binding) {
        // Calls the base onBindingReady directly, because this class's onBindingReady routes here
        // and calling it would recurse.
        super.onBindingReady(binding);
        // Example: zero game menus show the empty callback and leave the grid with no adapter,
        // while three menus get a FindGameAdapter over that list and the success state.
        if (((FindMainPageViewModle) getViewModel()).getGameMenus().size() > 0) {
            gvFindGame.setAdapter(new FindGameAdapter(getActivity(), ((FindMainPageViewModle) getViewModel()).getGameMenus()));
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return this.inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        this.bindGames((FragmentFindGameBinding) binding);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return this.describeState();
    }

    protected FragmentFindGameBinding inflateBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_find_game, null, false);
    }

    protected FindMainPageViewModle describeState() {
        return new FindMainPageViewModle(this);
    }
}
