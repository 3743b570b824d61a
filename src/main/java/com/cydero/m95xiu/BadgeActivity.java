/*
 * Shows a two-column grid of badges for one category at a time, built from the badge catalogue in
 * CarAessetManager2 and, on the user's own page, from the user's held and expired badge id lists.
 * A refresh loads category 1, and tapping a category tab reloads the grid with that tab's id
 * through loadBadges. loadBadges rebuilds getDatas() and shownBadgeIds in place, and these same
 * objects were handed to the adapter once in initViews. Tapping a badge opens a description dialog
 * with the lit or plain image, depending on whether its id is held.
 */
package com.cydero.m95xiu;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityBadgeBinding;
import com.cydero.library.dobyfunction.base.BaseActRecyclerViewModle;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewActivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.BadgeAdapter;
import com.cydero.m95xiu.live2.bean.BadgeIconBean;
import com.cydero.m95xiu.live2.manager.CarAessetManager2;
import com.cydero.m95xiu.view.BadgeDescDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BadgeActivity extends BaseMVVMRecyclerViewActivity {

    /**
     * Comma-separated ids of held badges, overwritten from the current user when isSelf.
     */
    String badgeHoldIds;

    @Override
    protected BaseViewModel createViewModel() {
        return createViewModel3();
    }

    @Override
    protected ViewDataBinding createBinding() {
        return getAssist();
    }

    @Override
    public String getPageName() {
        return "徽章";
    }

    @BindView(R.id.magic_indicator_badge)
    MagicIndicator mMagicIndicator;

    /**
     * True on the signed-in user's own page. It picks the title and decides whether the user's
     * badge lists and times are read.
     */
    boolean isSelf;
    /**
     * Chooses the catalogue filter in loadBadges: 0 allows badges whose type is not 1, and any
     * other value allows only types 1 and 2. A value of -1 closes the page.
     */
    int userType;

    protected ActivityBadgeBinding getAssist() {
        return DataBindingUtil.setContentView(this, R.layout.activity_badge);
    }

    /**
     * Only a refresh triggers a load, always of category 1, so a load-more request adds nothing.
     * isLoading reports false because loadBadges fills the list without waiting on anything.
     */
    protected BaseActRecyclerViewModle createViewModel3() {
        return new BaseActRecyclerViewModle<BadgeIconBean, IBaseActRecyclerView>(this) {

            @Override
            protected void doLoad(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder condition) {
                if (isRefresh) {
                    loadBadges(1);
                }
            }

            @Override
            public boolean isLoading() {
                return false;
            }

            @Override
            public String getTag2() {
                return "亲，你还没有徽章~";
            }
        };
    }

    /**
     * Comma-separated ids of expired badges. It stays null unless isSelf.
     */
    private String expireBadgeIds;
    /**
     * Ids of held badges shown in the current category. It is created once, passed to the adapter,
     * and cleared and refilled by every loadBadges call.
     */
    private Set<String> shownBadgeIds;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (getIntent() == null) {
            finish();
            return;
        }

        if (userType == -1) {
            finish();
            return;
        }

        // Only the own page reads the stored lists; badgeTimes lines up by index with
        // badgeHoldIds.
        if (isSelf) {
            badgeTimes = AppUser.getInstance().getUser().getBadgeTimes();
            badgeHoldIds = AppUser.getInstance().getUser().getBadgeIds();
            expireBadgeIds = AppUser.getInstance().getUser().getExpireBadge();
        }

        shownBadgeIds = new HashSet<>();

        getRecyclerView().setLayoutManager(setBaseLayoutManager(new GridLayoutManager(this, 2)));
        // Adds 20dp under every grid cell and leaves the other offsets at zero.
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = ScreenUtils.dp2px(20);
            }
        });
        // The adapter gets the list and set that loadBadges later refills, plus the id strings as
        // they stand now.
        BadgeAdapter adapter = new BadgeAdapter(R.layout.item_badge, getDatas(),
                badgeHoldIds, expireBadgeIds, isSelf == true, shownBadgeIds);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final BadgeIconBean bean = (BadgeIconBean) adapter.g().get(position);
                // Ids are compared as strings, so bean id 7 matches "7" in "3,7" and gets the lit
                // image. Every other case, including an empty held list, shows the plain image.
                if (!TextUtils.isEmpty(badgeHoldIds)) {
                    String[] badgeHoldIdsArray = badgeHoldIds.split(",");
                    for (String badgeId : badgeHoldIdsArray) {
                        if (badgeId.equals("" + bean.getId())) {
                            // 点亮了
                            showBadgeDesc(bean.getIllumeImage(), bean.getDesc(), bean.getName());
                            return;
                        }
                    }

                    showBadgeDesc(bean.getImage(), bean.getDesc(), bean.getName());
                } else {
                    showBadgeDesc(bean.getImage(), bean.getDesc(), bean.getName());
                }
            }
        });

        getRecyclerView().setAdapter(setBaseAdapter(adapter));
        getSmartRefreshLayout().a(false);
        getSmartRefreshLayout().b(false);

        // Tabs are built only when the catalogue has categories.
        if (CarAessetManager2.getInstance().getBadgeCategories().size() > 0) {
            final CommonNavigator navigator = new CommonNavigator(this);
            navigator.setAdjustMode(true);
            navigator.setAdapter(new CommonNavigatorAdapter() {

                @Override
                public int getCount() {
                    return CarAessetManager2.getInstance().getBadgeCategories() == null
                            ? 0 : CarAessetManager2.getInstance().getBadgeCategories().size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setText(CarAessetManager2.getInstance().getBadgeCategories().get(index).getTitleName());
                    simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.c999999));
                    simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.c333333));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reloads the grid for the tapped category and moves the indicator by
                            // hand, since the navigator is not tied to a pager here.
                            loadBadges(CarAessetManager2.getInstance().getBadgeCategories().get(index).getTitleId());
                            navigator.onPageScrolled(index, 0, 0);
                            navigator.a(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineWidth(ScreenUtils.dp2px(30));
                    indicator.setLineHeight(ScreenUtils.dp2px(2));
                    indicator.setColors(context.getResources().getColor(R.color.cfed428));
                    return indicator;
                }
            });
            mMagicIndicator.setNavigator(navigator);
        }

        super.initViews(savedInstanceState);
    }

    /**
     * Comma-separated times for held badges, one per held id and in the same order.
     */
    private String badgeTimes;

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(isSelf ? "我的徽章" : "Ta的徽章");
        }
    }

    /**
     * Opens the description dialog through the router with url, desc and name arguments; the cast
     * relies on navigate returning a BadgeDescDialog.
     */
    private void showBadgeDesc(String iconUrl, String desc, String name) {
        BadgeDescDialog descDialog = (BadgeDescDialog) Go.badgeDescDialog()
                .put("url", iconUrl)
                .put("desc", desc)
                .put("name", name)
                .navigate();
        descDialog.show(getSupportFragmentManager(), "BadgeDescDialog");
    }

    /**
     * Rebuilds the list in three passes: held badges, then expired badges, then the remaining
     * catalogue badges, so held ones lead the grid. If the catalogue id list is empty, nothing is
     * added, but onLoadDataFinish still publishes the cleared list.
     */
    private void loadBadges(int typeId) {

        List kind = CarAessetManager2.getInstance().getBadgeIds();

        getDatas().clear();
        shownBadgeIds.clear();

        if (ObjectUtils.isNotEmpty(kind)) {
            // append badge
            if (!TextUtils.isEmpty(badgeHoldIds)) {
                String[] badgeHoldIdsArray = badgeHoldIds.split(",");
                String[] timeArray = null;
                if (isSelf && !TextUtils.isEmpty(badgeTimes)) {
                    timeArray = badgeTimes.split(",");
                }
                for (int i = 0; i < badgeHoldIdsArray.length; i++) {
                    try {
                        // A non-numeric id makes Integer.valueOf throw; the catch prints the
                        // exception and moves on to the next id.
                        BadgeIconBean bean = CarAessetManager2.getInstance().getBadgeIcons().
                                get(Integer.valueOf(badgeHoldIdsArray[i]));
                        if (bean == null) {
                            continue;
                        }

                        if (bean.isVisible()) {

                            if (timeArray != null) {
                                // A time is attached only when both lists have the same length, so
                                // "3,7" with the single time "t1" tags nothing. The tag is set
                                // even when the category does not match.
                                if (timeArray.length == badgeHoldIdsArray.length) {
                                    bean.setTag(timeArray[i]);
                                }
                            }

                            // 根据分类展示
                            if (bean.getCategoryId() == typeId) {
                                // Only held badges enter shownBadgeIds; expired ones are not
                                // added.
                                shownBadgeIds.add(badgeHoldIdsArray[i]);
                                getDatas().add(bean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // append expired badge
            if (!TextUtils.isEmpty(expireBadgeIds)) {
                String[] badgeHoldIdsArray = expireBadgeIds.split(",");
                for (String s : badgeHoldIdsArray) {
                    try {
                        BadgeIconBean bean = CarAessetManager2.getInstance().getBadgeIcons().
                                get(Integer.valueOf(s));
                        if (bean == null) {
                            continue;
                        }

                        if (bean.isVisible()) {
                            if (bean.getCategoryId() == typeId) {
                                getDatas().add(bean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            for (int i = 0; i < kind.size(); i++) {
                BadgeIconBean bean = CarAessetManager2.getInstance().getBadgeIcons().get(kind.get(i));
                if (bean == null) {
                    continue;
                }

                // Skips badges already added as held or expired, using BadgeIconBean equality.
                if (getDatas().contains(bean)) {
                    continue;
                }

                // With userType 0, a type 2 badge can show but a type 1 cannot; otherwise types 1
                // and 2 show and type 0 does not. Expired or hidden badges are dropped either way.
                if (userType == 0) {
                    if (!bean.isExpires() && bean.getAType() != 1) {
                        if (bean.isVisible()) {

                            // 根据分类展示
                            if (bean.getCategoryId() == typeId) {
                                getDatas().add(bean);
                            }
                        }
                    }
                } else {
                    if (!bean.isExpires() && (bean.getAType() == 1 || bean.getAType() == 2)) {
                        if (bean.isVisible()) {
                            // 根据分类展示
                            if (bean.getCategoryId() == typeId) {
                                getDatas().add(bean);
                            }
                        }
                    }
                }
            }
        }
        // Publishes the rebuilt list with the view model's current page index.
        onLoadDataFinish(false, getDatas(), true, ((BaseActRecyclerViewModle) vm()).getPageIndex());
    }
}
