/*
 * Hosts a live-room screen where a viewer pages vertically between anchors, and builds the room's
 * feature components on one shared ActivityLivePlayingBinding. createViewModel and createBinding
 * supply the view model and the themed content view, and onCreate applies the talent-show theme,
 * tints the video background and builds the video component. onIdle takes the pager and refresh
 * layout from the binding and constructs the remaining components, several of which inflate their
 * own ViewStub on demand before running the inherited initViews. The pager calls back through
 * OnLivingPagerListener to ask whether a drag may start and to switch rooms; the answers come from
 * the view model and from whether any overlay panel is showing. Room events from ILivePlayingRoom
 * go to whichever target component is non-null.
 */
package com.cydero.m95xiu.live2.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.palette.graphics.Palette;

import butterknife.BindView;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.jaeger.library.StatusBarUtil;
import com.cydero.library.baselive.databinding.ActivityLivePlayingBinding;
import com.cydero.library.baselive.databinding.LayoutLiveGiftComboBinding;
import com.cydero.library.baselive.databinding.LayoutLivePlayingMenuBinding;
import com.cydero.library.baselive.databinding.LivingAnchorInfomation2Binding;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.liveplaying.BR;
import com.cydero.library.liveplaying.R;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.Params;
import com.cydero.m95xiu.live2.bean.SplitPkPunishBean;
import com.cydero.m95xiu.live2.data.WSFunGameEffect;
import com.cydero.m95xiu.live2.data.WSTalentRoomList;
import com.cydero.m95xiu.live2.feature.LiveAction;
import com.cydero.m95xiu.live2.feature.LiveActs2;
import com.cydero.m95xiu.live2.feature.LiveAnchorInfo2;
import com.cydero.m95xiu.live2.feature.LiveAudien2;
import com.cydero.m95xiu.live2.feature.LiveAudienceDetails2;
import com.cydero.m95xiu.live2.feature.LiveBottomActs2;
import com.cydero.m95xiu.live2.feature.LiveChatMessage2;
import com.cydero.m95xiu.live2.feature.LiveDanmu2;
import com.cydero.m95xiu.live2.feature.LiveEgg2;
import com.cydero.m95xiu.live2.feature.LiveFans2;
import com.cydero.m95xiu.live2.feature.LiveGift2;
import com.cydero.m95xiu.live2.feature.LiveGiftCombo;
import com.cydero.m95xiu.live2.feature.LiveGragonGame;
import com.cydero.m95xiu.live2.feature.LiveGuard2;
import com.cydero.m95xiu.live2.feature.LiveHeartRain;
import com.cydero.m95xiu.live2.feature.LiveInput2;
import com.cydero.m95xiu.live2.feature.LiveLogin2;
import com.cydero.m95xiu.live2.feature.LiveMenu2;
import com.cydero.m95xiu.live2.feature.LivePk2;
import com.cydero.m95xiu.live2.feature.LivePkCageBeauty;
import com.cydero.m95xiu.live2.feature.LivePlayingCover;
import com.cydero.m95xiu.live2.feature.LivePlayingPkScreen;
import com.cydero.m95xiu.live2.feature.LiveSidebar2;
import com.cydero.m95xiu.live2.feature.LiveSplitPk;
import com.cydero.m95xiu.live2.feature.LiveVideo2;
import com.cydero.m95xiu.live2.manager.LiveAnimManager2;
import com.cydero.m95xiu.live2.util.GuideUtils;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.view.abs.ILivePlayingRoom;
import com.cydero.m95xiu.live2.vm.LivePlayingViewModel;
import com.cydero.m95xiu.live2.vm.LiveSplitPkViewModel;
import com.cydero.m95xiu.live2.widget.ConnectingTextview;
import com.cydero.m95xiu.live2.widget.InterceptTouchRecyclerView;
import com.cydero.m95xiu.live2.widget.LivePlayingPagerLayout;
import com.cydero.m95xiu.live2.widget.splitpk.LiveSplitPkView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播房间
 */
public class LivePlayingActivity extends LiveActivity<ActivityLivePlayingBinding, LivePlayingViewModel> implements ILivePlayingRoom, LivePlayingPagerLayout.OnLivingPagerListener {
    public static final String TAG = LivePlayingActivity.class.getSimpleName();
    /**
     * Bound by annotation, then replaced in onIdle by the binding's playingPager; every use
     * null-checks it.
     */
    @BindView(R.id.fl_playingpager)
    LivePlayingPagerLayout mPagerLayout;
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_connecting)
    ConnectingTextview tvConnecting;
    /**
     * The ViewStub fields are each inflated inside one component's lazyInitView override, and each
     * use is guarded by a null check.
     */
    @BindView(R.id.vs_menu)
    ViewStub vsMenu;
    @BindView(R.id.vs_chair)
    ViewStub vsChair;
    @BindView(R.id.vs_combo)
    ViewStub vsCombo;
    @BindView(R.id.vs_heart_rain)
    ViewStub vsHeartRain;
    @BindView(R.id.vs_split_pk)
    ViewStub vsSplitPk;

    private LivePlayingPkScreen<ActivityLivePlayingBinding> pkScreen2;

    /**
     * Supplied through setmMessageChatlistView; while it is null, isChatlistCanScroll always
     * answers false.
     */
    private InterceptTouchRecyclerView messageChatlistView;

    /**
     * Display enum values for which isCanDragAnchor allows paging; the array is sorted in place
     * there because Arrays.binarySearch needs ascending order.
     */
    private int[] animEnumIds = {22, 5, 45, 44, 34, 47, 39, 40, 43, 52};
    /**
     * Points to the same object as the inherited cover field once onIdle runs, but keeps the
     * LivePlayingCover type so the next-anchor methods can call its talent-next methods.
     */
    private LivePlayingCover<ActivityLivePlayingBinding> nextAnchorCover;


    /**
     * creat LiveActivity ViewModel
     */
    @Override
    protected LivePlayingViewModel createViewModel() {
        // Delegates to requestPhonePermission, which only constructs a LivePlayingViewModel bound
        // to this activity.
        return requestPhonePermission();

    }

    /**
     * inflat ContentView and bind DataBinding
     */
    @Override
    protected ActivityLivePlayingBinding createBinding() {
        // Delegates to refreshTheme, which sets the theme before setContentView, because a theme
        // applied after inflation does not restyle views that already exist.
        return refreshTheme();
    }

    @Override
    public boolean handleMessage(Message message) {
        // Only message what 1 is handled here: it hides the connecting text unless it is already
        // gone. Every message still reaches super, whose result is returned.
        switch (message.what) {
            case 1:
                if (tvConnecting != null && tvConnecting.getVisibility() != View.GONE) {
                    tvConnecting.setVisibility(View.GONE);
                }
                break;
        }
        return super.handleMessage(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        UmengSDKUtil.onEvent(DobyApp.app(), "u_switch__living2");
        // The analytics event is recorded before super.onCreate, so it is logged even if base
        // setup fails later.
        super.onCreate(savedInstanceState);
        //主动刷新主题
        onEventTalentShowChanged(new LiveEvent.TalentShowChange(vm(), vm().isRestored()));

        //加载视频背景
        ImageHelper.generatePalette(getContext(), getResources().getDrawable(ThemeController.getVideoBgDrawable(getContext(), vm())), new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                // The palette is generated asynchronously from the theme's video background
                // drawable, and its dominant swatch tints the video container.
                Palette.Swatch swatch = palette.getDominantSwatch();
                if (swatch != null) {
                    int color = swatch.getRgb();
                    // A zero color is skipped, and so is a null video, which can happen because
                    // video is assigned only after generatePalette is called.
                    if (color != 0 && video != null) {
                        video.setBackgroundColor(color);
                    }
                }
            }
        });

        //1、视频
        video = new LiveVideo2(this, getBinding(), null, new LiveVideo2.OnVideoStateListener() {
            @Override
            public void onVideoStateChanged(int state) {
                //视频状态改变回调
            }
        }) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindViews((ActivityLivePlayingBinding) binding);
            }

            protected void bindViews(ActivityLivePlayingBinding binding) {
                mParent = binding.videoLayout;
                mParent.setOnTouchListener(this);
                loadingContainer = binding.loadingLayout;
                super.initViews(binding);
            }
        };

        // The view model is also registered, so video state changes reach it, while the
        // constructor's own listener does nothing.
        video.addStateListener(vm());
    }


    /**
     * inflat ContentView and bind DataBinding
     */
    protected ActivityLivePlayingBinding refreshTheme() {
        // Reads the style from vm(), so the view model must already exist when the base class asks
        // for the binding.
        int resId = ThemeController.getLiveStyleRes(vm());
        setTheme(resId);
        return (ActivityLivePlayingBinding) DataBindingUtil.setContentView(this, R.layout.activity_live_playing);
    }

    /**
     * creat LiveActivity ViewModel
     */
    protected LivePlayingViewModel requestPhonePermission() {
        return new LivePlayingViewModel(this);
    }


    @Override
    public boolean queueIdle(Bundle savedInstanceState, Intent intent, LayoutInflater inflater) {

        // The base result is computed first and returned unchanged; the code below only configures
        // views.
        boolean isNew = super.queueIdle(savedInstanceState, intent, inflater);

        if (mSmartRefreshLayout != null) {

            // The header and footer are installed only when the refresh layout exists; the chained
            // setters are kept exactly as written.
            mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this).a(false));
            mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                    .setSpinnerStyle(SpinnerStyle.FixedBehind).b(0.0f)
                    .c(0.0f).a(14.0f).h(0).i(0));
            mSmartRefreshLayout.c(false);
            mSmartRefreshLayout.d(false);
        }


        if (mPagerLayout != null) {
            // Makes the pager re-check its location against this activity. The same call runs from
            // forceCheckLocation, after a sliding event at position 0, and for display enum 22.
            mPagerLayout.checkLocation(this);
        }

        return isNew;
    }

    @Override
    protected void onIdle(Bundle savedInstanceState) {

        super.onIdle(savedInstanceState);

        // Both views are taken from the binding here, replacing any instance bound by annotation.
        // The pager reports drags and page changes to this activity as its listener.
        mPagerLayout = getBinding().playingPager;
        mPagerLayout.setListener(this);

        mSmartRefreshLayout = getBinding().refreshLayout;
        mSmartRefreshLayout.setNestedScrollingEnabled(true);

        mSmartRefreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDeciderAdapter() {

            // This override returns true only when vm().releaseResources() is false and the pager
            // exists and is idle.
            @Override
            public boolean a(View content) {
                return !vm().releaseResources() && mPagerLayout != null && mPagerLayout.isIdle();
            }


            // This override returns true only when the view model has no previous anchor and the
            // pager exists and is idle.
            @Override
            public boolean b(View content) {
                return !vm().hasPrevAnchor() && mPagerLayout != null && mPagerLayout.isIdle();
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {


                // The load-more path fetches more anchors and checks living anchors with true; the
                // other callback below loads the anchor image and checks with false.
                vm().loadMoreAnchors(true);
                vm().checkLivingAnchors(true);

            }

            @Override
            public void a(RefreshLayout refreshlayout) {


                vm().loadAnchorImage();
                vm().checkLivingAnchors(false);
            }
        });

        //3、礼物
        gift = new LiveGift2(this, getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindViews((ActivityLivePlayingBinding) binding);
            }

            protected void bindViews(ActivityLivePlayingBinding binding) {
                super.initViews(binding);
            }
        };
        //4、侧边栏
        sidebar = new LiveSidebar2(this, getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindViews((ActivityLivePlayingBinding) binding);
            }

            protected void bindViews(ActivityLivePlayingBinding binding) {
                super.initViews(binding);
            }
        };
        //5、观众
        audience = new LiveAudien2(this, getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindViews((ActivityLivePlayingBinding) binding);
            }

            protected void bindViews(ActivityLivePlayingBinding binding) {
                super.initViews(binding);
            }
        };
        //6、粉丝
        fans = new LiveFans2(this, getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindViews((ActivityLivePlayingBinding) binding);
            }

            protected void bindViews(ActivityLivePlayingBinding binding) {
                super.initViews(binding);
            }
        };
        //7、观众详情
        audienceDetails = new LiveAudienceDetails2<ActivityLivePlayingBinding>(this, getBinding(), null);
        //8、守护
        guard = new LiveGuard2<ActivityLivePlayingBinding>(this, getBinding(), null);

        //9、菜单栏
        menu = new LiveMenu2(this, getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindViews((ActivityLivePlayingBinding) binding);
            }

            @Override
            protected void lazyInitView() {
                // The stub is inflated right after super.lazyInitView. The listener is set first
                // because ViewStub calls it synchronously inside inflate(), and inflate works only
                // once, since the stub removes itself from its parent.
                super.lazyInitView();
                if (vsMenu != null) {
                    vsMenu.setOnInflateListener(new ViewStub.OnInflateListener() {
                        @Override
                        public void onInflate(ViewStub stub, View inflated) {
                            // Binds the inflated menu layout, gives it the menu and the view
                            // model, and then fills the menu's view fields from both the stub
                            // layout and the activity binding, paired exactly as written.
                            LayoutLivePlayingMenuBinding binding = DataBindingUtil.bind(inflated);

                            shortcutButton = LivePlayingActivity.this.getBinding().closeButton;
                            moreIcon = LivePlayingActivity.this.getBinding().clickImageView;
                            slidingLayout = LivePlayingActivity.this.getBinding().slidingLayout;
                            binding.setMenu(LivePlayingActivity.this.menu);
                            binding.setViewModel(LivePlayingActivity.this.vm());

                            mParent = binding.rootLayout;
                            publicChatText = binding.appleTextView;
                            privateChatIcon = binding.shareIconView;
                            giftIcon = binding.chatIconView;
                            appleIcon = binding.giftIconView;
                            freeGiftCountText = binding.appleLabelView;
                            progressImage = binding.avatarView;
                            giftShortcutImage = binding.shortcutIconView;
                            giftCountText = binding.shortcutCountView;
                            privateChatView = binding.whisperRedTipView;
                            menuLayout = binding.rootLayout;


                            // Runs the inherited setup only after every field above has been
                            // assigned.
                            bindViews(LivePlayingActivity.this.getBinding());
                        }
                    });
                    vsMenu.inflate();
                }

            }

            protected void bindViews(ActivityLivePlayingBinding binding) {
                super.initViews(binding);

            }
        };

        //10、文字输入窗口
        input = new LiveInput2(this, getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindViews((ActivityLivePlayingBinding) binding);
            }

            protected void bindViews(ActivityLivePlayingBinding binding) {
                super.initViews(binding);
            }
        };
        //11、聊天消息显示区域
        chatMessage = new LiveChatMessage2(this, getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindViews((ActivityLivePlayingBinding) binding);
            }

            protected void bindViews(ActivityLivePlayingBinding binding) {
                slidingLayout = binding.slidingLayout;
                // The chat component registers itself as the view model's chat click listener
                // before the base setup runs.
                LivePlayingActivity.this.viewModel.setChatClickListener(this);
                super.initViews(binding);
            }
        };

        //12、活动
        liveActs = new LiveActs2(this, getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindViews((ActivityLivePlayingBinding) binding);
            }

            protected void bindViews(ActivityLivePlayingBinding binding) {
                super.initViews(binding);
            }
        };
        //13、Pk初始化
        livePk = new LivePk2<ActivityLivePlayingBinding>(this, getBinding(), null);
        //14、底部工具栏
        bottomActs = new LiveBottomActs2<ActivityLivePlayingBinding>(this, getBinding(), null);
        //15、登录
        login = new LiveLogin2<ActivityLivePlayingBinding>(this, getBinding(), null);

        //animManager
        animManager = new LiveAnimManager2(this);

        //21、彩蛋
        egg = new LiveEgg2<ActivityLivePlayingBinding>(this, getBinding(), null);
        //22、弹幕
        danmu = new LiveDanmu2(this, getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindViews((ActivityLivePlayingBinding) binding);
            }

            protected void bindViews(ActivityLivePlayingBinding binding) {
                super.initViews(binding);
            }
        };
        // The dragon game is created only when the shared flag is on; isCanDragAnchor treats a
        // null component as not showing.
        if (LiveShareData.getInstance().isFdgbVisible()) {
            dragonGame = new LiveGragonGame(this, getBinding(), null) {
                @Override
                protected void initViews(ViewDataBinding binding) {
                    bindViews((ActivityLivePlayingBinding) binding);
                }

                protected void bindViews(ActivityLivePlayingBinding binding) {
                    super.initViews(binding);
                }
            };
        }

        // Heart rain receives its ViewStub through the constructor instead of inflating one in an
        // override.
        heartRain = new LiveHeartRain<ActivityLivePlayingBinding>(this, getBinding(), null, vsHeartRain);

        giftCombo = new LiveGiftCombo<ActivityLivePlayingBinding>(this, getBinding(), null) {
            @Override
            protected void lazyInitView() {
                super.lazyInitView();
                if (vsCombo != null) {
                    vsCombo.setOnInflateListener(new ViewStub.OnInflateListener() {
                        @Override
                        public void onInflate(ViewStub stub, View inflated) {
                            // The combo view fields come from the stub layout, and initViews is
                            // then called directly, because this subclass does not override it.
                            LayoutLiveGiftComboBinding binding = DataBindingUtil.bind(inflated);
                            iconView = binding.comboCountImage;
                            plusButton = binding.comboButton;
                            progressBar = binding.countdownProgressBar;
                            mParent = binding.rootLayout;
                            initViews(LivePlayingActivity.this.getBinding());
                        }
                    });
                    vsCombo.inflate();
                }
            }
        };


        anchorInfo = new LiveAnchorInfo2(this, getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindViews((ActivityLivePlayingBinding) binding);
            }

            @Override
            protected void lazyInitView() {
                super.lazyInitView();
                if (vsChair != null) {
                    vsChair.setOnInflateListener(new ViewStub.OnInflateListener() {
                        @Override
                        public void onInflate(ViewStub stub, View inflated) {
                            // The anchor info stub layout is bound with the hosting activity and
                            // its view model, and its text fields are assigned before bindViews
                            // runs the inherited setup.
                            LivingAnchorInfomation2Binding binding = DataBindingUtil.bind(inflated);
                            tvFansCount = binding.onlineText;
                            tvLevel = binding.titleText;
                            tvNoble = binding.nameText;
                            tvGuard = binding.idText;
                            binding.setActivity(liveActivity);
                            binding.setViewModel(liveActivity.vm());

                            mParent = binding.anchorInfoLayout;
                            bindViews(LivePlayingActivity.this.getBinding());
                        }
                    });
                    vsChair.inflate();
                }
            }

            protected void bindViews(ActivityLivePlayingBinding binding) {
                super.initViews(binding);
            }
        };

        // Split PK exists only when LiveSplitPkViewModel.canStartSplitPk allows it, so
        // onFunGameEffect and other splitPk users null-check it.
        if (LiveSplitPkViewModel.canStartSplitPk(this, vm())) {
            splitPk = new LiveSplitPk(this, getBinding(), null) {
                @Override
                protected void initViews(ViewDataBinding binding) {
                    bindViews((ActivityLivePlayingBinding) binding);
                }

                @Override
                protected void lazyInitView() {
                    super.lazyInitView();
                    if (vsSplitPk != null) {
                        vsSplitPk.setOnInflateListener(new ViewStub.OnInflateListener() {
                            @Override
                            public void onInflate(ViewStub stub, View inflated) {
                                // The inflated split view starts INVISIBLE and is registered with
                                // the activity's location helper before the inherited setup.
                                mParent = inflated;
                                mParent.setVisibility(View.INVISIBLE);
                                splitPkView = (LiveSplitPkView) inflated;
                                LivePlayingActivity.this.getLocation().registerViews(splitPkView);
                                bindViews(LivePlayingActivity.this.getBinding());
                            }
                        });
                        vsSplitPk.inflate();
                    }
                }

                protected void bindViews(ActivityLivePlayingBinding binding) {
                    super.initViews(binding);
                    // The border view copies mParent's visibility and becomes GONE when mParent is
                    // null, for example if initViews runs before the stub is inflated.
                    splitBorderView = binding.splitBorderView;
                    if (splitBorderView != null) {
                        LivePlayingActivity.this.getLocation().registerViews(splitBorderView);
                        splitBorderView.setVisibility(mParent == null ? View.GONE : mParent.getVisibility());
                    }
                }
            };
        }


        // One cover instance serves both as the generic cover and as the next-anchor cover.
        nextAnchorCover = new LivePlayingCover<ActivityLivePlayingBinding>(this, getBinding(), null);
        cover = nextAnchorCover;

        action = new LiveAction(this, getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindViews((ActivityLivePlayingBinding) binding);
            }

            protected void bindViews(ActivityLivePlayingBinding binding) {
                // The sliding layouts are assigned before base setup; isTouchOnAction later asks
                // this component whether a point is inside it.
                slidingLayout = binding.slidingLayout;
                slideContentLayout = binding.slideContentLayout;
                super.initViews(binding);
            }
        };
        pkCageBeauty = new LivePkCageBeauty(this, getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindViews((ActivityLivePlayingBinding) binding);
            }

            @Override
            protected void lazyInitView() {
                super.lazyInitView();
            }

            protected void bindViews(ActivityLivePlayingBinding binding) {
                super.initViews(binding);
            }
        };

        if (vm() != null) {
            vm().addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    // Returns early when the weak activity reference is cleared. On an anchorV2
                    // change it pushes the view model into the anchor info binding's idCount
                    // variable, and any exception from setVariable is printed and not rethrown.
                    LiveActivity activity = activityRef.get();
                    if (activity == null) return;
                    if (propertyId == BR.anchorV2) {
                        //刷新主播信息绑定的数据
                        if (anchorInfo != null && anchorInfo.getBinding() != null) {
                            try {
                                anchorInfo.getBinding().setVariable(BR.idCount, vm());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

        }

        // Runs last, so both calls see every component created above.
        viewModel.whisperToChater();
        viewModel.showBigGiftAnim();
    }


    @Override
    public void notifyDataChanged(boolean isEmpty, int total, boolean configChanged, Params datas, boolean hasMore, boolean isRefresh) {
        // Only configChanged and hasMore affect the result. A config change resets the anchor
        // cursor; otherwise the view model gets onVisibilityChanged(hasMore). Each branch then
        // calls its own refresh-layout method.
        if (configChanged) {
            vm().resetAnchorCursor(hasMore);
            mSmartRefreshLayout.o();
        } else {
            vm().onVisibilityChanged(hasMore);
            mSmartRefreshLayout.p();
        }
    }

    @Override
    public void linkListCompleted() {
        if (mPagerLayout != null) {
            mPagerLayout.onLinkListCompleted();
        }
    }


    @Override
    public void startChangeRoomByPage(boolean vertical) {
        // Called when the pager begins a page change; the final change comes through
        // changeRoomByPage, which calls moveToAnchor instead.
        vm().switchAnchor(vertical);
    }
    @Override
    public void changeRoomByPage(boolean vertical) {
        vm().moveToAnchor(vertical);
    }

    @Override
    public void loadImageResourse(LivePlayingPagerLayout.ViewHolder prevHolder, LivePlayingPagerLayout.ViewHolder nextHolder) {
        // false selects the previous neighbor and true the next. Each holder gets a name and head
        // image only when both it and its anchor are non-null, and the room background drawable is
        // used as the placeholder.
        AnchorBean prevAnchor = vm().getNeighborAnchor(false);
        AnchorBean nextAnchor = vm().getNeighborAnchor(true);
        if (prevAnchor != null && prevHolder != null) {
            prevHolder.nameText.setText(prevAnchor.getNickname());
            ImageHelper.loadImage(this, prevAnchor.getHeadImage(), prevHolder.coverImage, R.drawable.live_studio_balance_root_bg);
        }
        if (nextAnchor != null && nextHolder != null) {
            nextHolder.nameText.setText(nextAnchor.getNickname());
            ImageHelper.loadImage(this, nextAnchor.getHeadImage(), nextHolder.coverImage, R.drawable.live_studio_balance_root_bg);
        }
    }

    @Override
    public boolean isCanDragDown() {
        // Downward drags are allowed when vm().releaseResources() is true, the opposite of the
        // refresh layout's first boundary check.
        return vm().releaseResources();
    }

    @Override
    public boolean isCanDragUp() {
        // Upward drags are allowed exactly when a previous anchor exists.
        return vm().hasPrevAnchor();
    }


    @Override
    public boolean isCanDragAnchor() {

        // Sorting on every call is harmless once the array is ordered. Example: an enum of 5 gives
        // an index of 0 or more, so the checks continue; an enum of 6 gives a negative index, so
        // the answer is false.
        Arrays.sort(animEnumIds);
        int live2AnimEnum = getLive2AnimEnum();
        int i = Arrays.binarySearch(animEnumIds, live2AnimEnum);
        // Beyond the enum check, every listed overlay must be absent or hidden; one showing
        // sidebar, game, egg, popup, guard, fans or audience panel blocks the drag.
        return i >= 0 && (sidebar == null || !sidebar.isOnShowing()) && (dragonGame == null || !dragonGame.isOnShowing()) && (egg == null || !egg.isOnShowing()) && (bottomActs == null || !bottomActs.isPopWindowShowing()) && ((guard == null || !guard.isOnShowing()) && (fans == null || !fans.isOnShowing()) && (audience == null || !audience.isOnShowing()));
    }

    @Override
    public boolean isTouchOnAction(float x, float y) {
        return action != null && action.isTouchInside(x, y);
    }

    @Override
    public boolean isChatlistCanScroll(Rect location, boolean canSlide, float x, float y) {
        // With no chat list or no location it returns false at once. Otherwise it returns true
        // when the shown chat list's rectangle contains the point, after truncating floats toward
        // zero (120.9 becomes 120).
        if (messageChatlistView != null && location != null) {
            if (messageChatlistView.isShown() && location.contains(((Float) x).intValue(), ((Float) y).intValue())) {
                return true;
            }
            try {
                // Next it tests the menu parent and the fast-chat view in screen coordinates.
                // Example: a view at (0, 1000) measuring 1080 by 150 covers x 0 to 1079 and y 1000
                // to 1149, so y = 1149.7 hits. Exceptions are printed and fall through to false.
                View[] views = new View[]{getLiveMenuParent(), getLiveMessageParent() == null ? null : getLiveMessageParent().findViewById(R.id.v_fastchat)};
                for (int i = 0; i < views.length; i++) {
                    if (views[i] != null && views[i].isShown()) {
                        int[] loc = new int[2];
                        views[i].getLocationOnScreen(loc);
                        Rect rect = new Rect(loc[0], loc[1], loc[0] + views[i].getMeasuredWidth(), loc[1] + views[i].getMeasuredHeight());
                        if (rect.contains(((Float) x).intValue(), ((Float) y).intValue())) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void setmMessageChatlistView(InterceptTouchRecyclerView messageChatlistView) {
        this.messageChatlistView = messageChatlistView;
    }

    @Override
    public void forceCheckLocation() {
        if (mPagerLayout != null) {
            mPagerLayout.checkLocation(this);
        }
    }

    @Override
    public void notifyDragStart(boolean unSlidingRoll) {
        // A drag start re-checks living anchors, passing unSlidingRoll through unchanged.
        vm().checkLivingAnchors(unSlidingRoll);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public boolean setDisplayEnum(int displayEnum, Object obj, long delayTime) {

        // When checkOperation accepts the enum, the call is treated as handled and the base class
        // never sees it.
        if (checkOperation(displayEnum)) return true;

        if (mPagerLayout != null) {
            // For enum 22 the pager is reset and its location re-checked before the base display
            // runs; other values go straight to super.
            if (displayEnum == 22) {
                mPagerLayout.resetPosition();
                mPagerLayout.checkLocation(this);
            }
        }
        return super.setDisplayEnum(displayEnum, obj, delayTime);
    }

    /**
     * 滑屏状态位置为0时重新校验位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSlidingLayoutState(LiveEvent.SlidingLayoutStatusEvent event) {
        // Only events at position 0 trigger a location check; null or other positions are ignored.
        if (event == null || event.position != 0) return;
        if (mPagerLayout != null) {
            mPagerLayout.checkLocation(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTalentShowChanged(LiveEvent.TalentShowChange event) {
        if (event != null) {
            // A showing talent show forces theme 1, otherwise the saved theme is restored; the
            // second argument is always false here.
            ThemeController.setTheme(vm(), false, event.showing ? 1 : ThemeController.loadSavedTheme());
        }
    }

    @Override
    public void onSocketOpen() {
        // Base socket handling runs first, then the connecting text reports success.
        super.onSocketOpen();
        if (tvConnecting != null) {
            tvConnecting.showConnectSuccess();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The room guide is requested on each focus gain while loadedFinish is still false, before
        // the base handler runs.
        if (!loadedFinish && hasFocus) {
            GuideUtils.showRoomGuide(this);
        }

        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected boolean isStatusBarEnable() {
        // Status bar handling is enabled only on Lollipop or later.
        return DobyStatusBarUtils.isLollipopOrAbove();
    }


    /**
     * 设置状态栏颜色
     */
    @Override
    protected void setStatusBarColor() {
        // The color is resolved from the application context instead of the activity.
        StatusBarUtil.a(this, ContextCompat.getColor(DobyApp.app(), R.color.c00000000), 0);
    }

    @Override
    public void getTalentRoomList() {
        // A talent room list request only triggers vm().initVideo2().
        vm().initVideo2();
    }

    @Override
    public void onFunGameEffect(WSFunGameEffect wsFunGamePunishEffect) {

        if (splitPk != null) {
            // Fun game effects are used only when split PK was created in onIdle.
            splitPk.onFunGameEffect(wsFunGamePunishEffect);
        }
    }

    @Override
    public void onPkScreenRatioChangedFromVideo(float ratio) {
        // Without a PK screen component the ratio is only logged.
        if (pkScreen2 != null) {
            pkScreen2.onRatioChangedFromVideo(ratio);
        } else {
            XiuLog.info("onPkScreenRatioChangedFromVideo", " mLivePlayingPkScreen is null ratio： " + ratio);
        }
    }

    @Override
    public void updateTalentRoomList(WSTalentRoomList ws) {
        if (audience != null) {
            // Talent room updates go to the audience component, if it exists.
            audience.updateTalentList(ws);
        }
    }

    @Override
    public void hideNextAnchorInfo() {
        // The next-anchor methods all act on the shared cover and do nothing when it is null.
        if (nextAnchorCover != null) {
            nextAnchorCover.hideTalentNext();
        }
    }

    public void showNextAnchorInfo(String type, String nickName, int countDown) {
        if (nextAnchorCover != null) {
            // countDown is passed through, while showNextAnchorInfoHideTime uses the cover's
            // default form that has no countdown.
            nextAnchorCover.showTalentNext(type, nickName, countDown);
        }
    }

    @Override
    public void showNextAnchorInfoHideTime(String type, String nickName) {
        if (nextAnchorCover != null) {
            nextAnchorCover.showTalentNextDefault(type, nickName);
        }
    }


    @Override
    public void onSplitPkPunish(SplitPkPunishBean splitPkPunishBean) {
        // The punish data goes to the cage, anchor info and combo components, each only when it is
        // present.
        if (pkCageBeauty != null) {
            pkCageBeauty.onSplitPkPunish(splitPkPunishBean);
        }

        if (anchorInfo != null) {
            anchorInfo.updateSplitPkCage(splitPkPunishBean);
        }

        if (getLiveCombo() != null) {
            getLiveCombo().onSplitPkPunish(splitPkPunishBean);
        }
    }
}
