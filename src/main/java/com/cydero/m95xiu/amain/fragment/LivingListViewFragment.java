/*
 * Shows AnchorBean items in a two-column grid backed by the base class's data list, with the view
 * model acting as the item callback. setupViews configures the grid, adapter and spacing. For
 * title id 25 it also makes type-120 items span the full row and adds group headers keyed by each
 * item's recommend tag. refreshList shows a location header only for title id 14, and taps on
 * either header text go to the view model's onHeaderClick. showLivingList has an empty body.
 */
package com.cydero.m95xiu.amain.fragment;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentLivingBinding;
import com.welraro.android.sdk.AppEnviron;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.adapter.LiveShowAdapter;
import com.cydero.m95xiu.adapter.LiveShowItemDecoration;
import com.cydero.m95xiu.amain.view.abs.ILivingList;
import com.cydero.m95xiu.amain.vm.LivingListViewModle;
import com.cydero.m95xiu.bean.CityBean;
import com.cydero.m95xiu.live2.abs.GroupListener;
import com.cydero.m95xiu.live2.abs.OnLiveRoomOrUserCallback;
import com.cydero.m95xiu.live2.bean.AnchorBean;

import org.json.JSONArray;

public class LivingListViewFragment<V extends ILivingList, T extends LivingListViewModle<V>> extends BaseMVVMRecyclerViewFragment implements ILivingList {
    @BindView(R.id.layout_living_list_near_header_cl)
    ConstraintLayout clChangeArea;
    @BindView(R.id.tv_layout_living_list_near_header_location)
    TextView tvLocation;
    @BindView(R.id.tv_layout_living_list_near_header_select_city)
    TextView tvSelectCity;

    private LiveShowAdapter adapter;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }


    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        setupViews((FragmentLivingBinding) binding);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    protected FragmentLivingBinding inflateBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_living, null, false);
    }

    /**
     * The cast to T is unchecked, so the result is a plain LivingListViewModle unless a subclass
     * overrides this method.
     */
    protected T getAssist() {
        return (T) new LivingListViewModle(this);
    }

    protected void setupViews(FragmentLivingBinding binding) {
        RecyclerView listView = getRecyclerView();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getCurrentActivity(), 2);
        listView.setLayoutManager(setBaseLayoutManager(gridLayoutManager));
        setBaseAdapter(adapter = new LiveShowAdapter(getDatas(), (OnLiveRoomOrUserCallback) getViewModel()));
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int spacing = ScreenUtils.dp2px(8.0f);
                int vSpacing = ScreenUtils.dp2px(8.0f);

                // Views without an adapter position get no offsets at all.
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // two-column grid: split the gaps so both columns end up the same width
                int column = position % 2;
                // With spacing s, columnSpacing is 1.5s: column 0 gets left s and right 0.5s, and
                // column 1 gets left 2s−1.5s=0.5s and right 3s−2s=s; at 8dp that is 8/4 and 4/8.
                // Integer division truncates, so 21px gives 31.
                int columnSpacing = spacing * 3 / 2;
                int left = spacing * (column + 1) - column * columnSpacing;
                int right = columnSpacing * (column + 1) - spacing * (column + 1);
                int itemType = ((AnchorBean) getDatas().get(position)).getItemType();
                // Type 120 gets equal margins on both sides, type 112 gets its column's margins
                // mirrored, and the column is always taken from position parity.
                if (itemType == 120) {
                    outRect.left = spacing;
                    outRect.right = spacing;
                } else if (itemType == 112) {
                    outRect.left = right;
                    outRect.right = left;
                } else {
                    outRect.left = left;
                    outRect.right = right;
                }
                outRect.bottom = vSpacing;
            }
        });

        if (((LivingListViewModle) getViewModel()).getTitleId() == 25) {
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // items of type 120 take the full row
                    if (((AnchorBean) getDatas().get(position)).getItemType() == 120) {
                        // Two spans fill the whole row of this two-column grid.
                        return 2;
                    }
                    return 1;
                }
            });
            getRecyclerView().addItemDecoration(new LiveShowItemDecoration(new GroupListener() {

                @Override
                public String getGroupName(int position) {
                    // Returns an empty string for out-of-range positions or when reading the tag
                    // fails, for example when the item is not an AnchorBean.
                    try {
                        if (position >= 0 && position < getDatas().size()) {
                            return ((AnchorBean) getDatas().get(position)).getRecommendTag();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "";
                }

            }, ScreenUtils.dp2px(40.0f)));
        }
        getSmartRefreshLayout().e(true);
        super.onBindingReady(binding);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLivingList(JSONArray jsonArray) {
    }

    @Override
    public String getPageName() {
        return ((LivingListViewModle) getViewModel()).getStatTitle();
    }

    @Override
    public void setCityId(int cityId) {
        RecyclerView listView = getRecyclerView();
        // The cityId argument is not used; on Huaxiu and Kumi builds this only adds 5dp of top
        // padding when the list exists.
        if (AppEnviron.isHuaxiuBuild() || AppEnviron.isKumiBuild()) {
            if (listView != null) {
                listView.setPadding(0, ScreenUtils.dp2px(5.0f), 0, 0);
            }
        }

    }

    @Override
    public void refreshList() {
        // the change-area header is only shown on the nearby list
        if (((LivingListViewModle) getViewModel()).getTitleId() == 14) {
            clChangeArea.setVisibility(View.VISIBLE);
            String cachedString = FunctionShareData.getCachedString();
            // An empty cached string keeps whatever text the location view already shows.
            if (!TextUtils.isEmpty(cachedString)) {
                tvLocation.setText(cachedString);
            }
        } else {
            clChangeArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCity(CityBean city) {
        // tvLocation is null before binding and after unbind; `city` itself must be non-null.
        if (tvLocation != null) {
            tvLocation.setText(city.getCityName());
        }
    }

    /**
     * Both header texts go to one handler, and the view model tells them apart by the clicked
     * view.
     */
    @OnClick({R.id.tv_layout_living_list_near_header_location, R.id.tv_layout_living_list_near_header_select_city})
    public void onClick(View v){
        ((LivingListViewModle) getViewModel()).onHeaderClick(v);
    }
}
