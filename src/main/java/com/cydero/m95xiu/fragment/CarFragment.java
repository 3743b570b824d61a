/*
 * Shows a category list beside a grid of cars and plays a Lottie preview of a car from its
 * unzipped files. setupCarGrid builds the grid adapter over a shared carBeans list and wires the
 * preview clicks and the animation's visibility. It then calls loadTitles, which fills the
 * category list, selects the first entry and calls loadCars to refill carBeans in place for that
 * category. A preview reads the car's JSON and images from a per-car folder under the car unzip
 * directory. The animation is paused, resumed and cancelled along with the fragment's lifecycle.
 */
package com.cydero.m95xiu.fragment;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.NestedGridView;
import com.cydero.library.dobyfunction.base.BaseFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.adapter.ShopCarAdpter;
import com.cydero.m95xiu.adapter.TitleBaseAdapter;
import com.cydero.m95xiu.live2.db.bean.CarBean;
import com.cydero.m95xiu.live2.db.bean.TitleBean;
import com.cydero.m95xiu.live2.manager.CarAessetManager2;
import com.cydero.m95xiu.live2.manager.LiveFileManager2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class CarFragment extends BaseFragment {


    @BindView(R.id.lottie_animation_view_car)
    LottieAnimationView mLottieAnimationView;

    @BindView(R.id.gv_car)
    NestedGridView mGridView;
    /**
     * 标题Data
     */
    private List<TitleBean> titleBeans;
    /**
     * 标题适配器
     */
    private TitleBaseAdapter titleAdapter;
    /**
     * 车GridView适配器
     */
    private ShopCarAdpter shopCarAdapter;
    /**
     * 车Data
     */
    private List<CarBean> carBeans;
    @BindView(R.id.lv_title)
    ListView lv_title;



    /**
     * Resolved once when the class loads. A car's files are at this path + id/id.json, with images
     * in the same folder; e.g. id 12 gives .../12/12.json.
     */
    private static final String carResourceDir = LiveFileManager2.getInstance().getCarUnzipDir() + File.separator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.f_mall_car, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setupCarGrid uses the bound Lottie view and grid, so they must be bound before this
        // runs; it is called ahead of super.onViewCreated.
        setupCarGrid();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        if (mLottieAnimationView != null) {
            // Pausing rather than cancelling lets onResume continue a running preview from where
            // it stopped.
            mLottieAnimationView.pauseAnimation();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mLottieAnimationView != null) {
            mLottieAnimationView.resumeAnimation();
        }
        super.onResume();
    }

    private void setupCarGrid() {
        // carBeans is created once and handed to the adapter; loadCars only clears and refills it,
        // so the adapter keeps reading the same list.
        carBeans = new ArrayList<>();
        shopCarAdapter = new ShopCarAdpter(activity, carBeans);
        //点击预览
        shopCarAdapter.setPreviewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //首先判断当前的特效是否正在播放
                if (mLottieAnimationView.isAnimating()) {
                    // Cancelling fires onAnimationCancel, which hides the view, before
                    // playCarPreview shows it again for the new car.
                    mLottieAnimationView.cancelAnimation();
                }
                //开始播放
                playCarPreview((CarBean) v.getTag());
            }
        });
        //设置动画播放的监听
        mLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility follows the animator: the view is shown on start and hidden on end or
                // cancel, so it only covers the grid while a preview plays.
                mLottieAnimationView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLottieAnimationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mLottieAnimationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The adapter is attached while carBeans is still empty; loadTitles then fills it for the
        // first category.
        mGridView.setAdapter(shopCarAdapter);
        loadTitles();
    }

    private void loadTitles() {
        titleBeans = new ArrayList<>();
        // addAll copies references, so the beans are the manager's own objects and setIsSelect
        // changes them there as well.
        titleBeans.addAll(CarAessetManager2.getInstance().getCarCategories());
        //--遍历列表按钮选中状态为false
        for (int n = 0; n < titleBeans.size(); n++) {
            titleBeans.get(n).setIsSelect(false);
        }
        // 默认选中第一个标签
        if (titleBeans.size() > 0) {
            //--遍历列表按钮选中状态为false
            for (int n = 0; n < titleBeans.size(); n++) {
                titleBeans.get(n).setIsSelect(false);
            }
            // With no categories nothing is selected and loadCars is not called, so the grid stays
            // empty.
            titleBeans.get(0).setIsSelect(true);
            loadCars(titleBeans.get(0).getTitleId());
        }
        titleAdapter = new TitleBaseAdapter(activity, titleBeans);
        lv_title.setAdapter(titleAdapter);

        lv_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //--遍历列表按钮选中状态为false

                for (int n = 0; n < titleBeans.size(); n++) {
                    titleBeans.get(n).setIsSelect(false);
                }
                // Exactly one category ends up selected: every flag is cleared, then the tapped
                // one is set; e.g. tapping position 2 of 4 leaves only index 2 true.
                titleBeans.get(position).setIsSelect(true);
                titleAdapter.notifyDataSetChanged();
                loadCars(titleBeans.get(position).getTitleId());
                // Scrolls the grid back to the first car of the newly chosen category.
                mGridView.setSelection(0);
            }
        });
    }

    /**
     * 播放资源动画
     */
    private void playCarPreview(CarBean carBean) {

        if (carBean != null) {
            // A preview plays only when no car download is in progress; during a download the else
            // branch just logs.
            if (!CarAessetManager2.isDownloading) {

                File json = new File(carResourceDir + carBean.getCarIdInt() + File.separator + carBean.getCarIdInt() + ".json");
                File assetFolder = new File(carResourceDir + carBean.getCarIdInt());
                // Both the JSON file and the car folder must exist; otherwise a loading toast is
                // shown instead of playing.
                if (json.exists() && assetFolder.exists()) {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(json);
                        // Kept in a final local so the image delegate below can capture the folder
                        // path.
                        final String dirPath = assetFolder.getAbsolutePath();
                        mLottieAnimationView.setImageAssetDelegate(new ImageAssetDelegate() {
                            @Override
                            public Bitmap fetchBitmap(LottieImageAsset asset) {

                                BitmapFactory.Options opts = new BitmapFactory.Options();
                                opts.inScaled = true;
                                opts.inDensity = 320;
                                // Each image is read from the car's own folder under the file name
                                // given in the animation JSON.
                                Bitmap bitmap = BitmapFactory.decodeFile(dirPath + File.separator + asset.getFileName(), opts);
                                return bitmap;
                            }
                        });
                        // The car id is passed as the composition cache key; the JSON is parsed
                        // asynchronously and the listener then sets the composition, shows the
                        // view and starts playback.
                        LottieCompositionFactory.fromJsonInputStream(fileInputStream, carBean.getCarId() + "").addListener(
                                new LottieListener<LottieComposition>() {
                                    @Override
                                    public void onResult(LottieComposition composition) {
                                        mLottieAnimationView.setComposition(composition);
                                        mLottieAnimationView.enableMergePathsForKitKatAndAbove(true);
                                        mLottieAnimationView.setVisibility(View.VISIBLE);
                                        mLottieAnimationView.playAnimation();
                                    }
                                });
                    } catch (FileNotFoundException e) {
                        // Only printed; the file was checked to exist just before, so this covers
                        // it disappearing between the check and the open.
                        e.printStackTrace();
                    }


                } else {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_loading_car));
                }
            } else {
                XiuLog.info("car_preview", "---tag为null");
            }
        }


    }

    /**
     * Rebuilds carBeans for category titId by walking the manager's car id list in order. It keeps
     * cars whose category matches and whose status is not 2, and skips ids with no map entry.
     */
    private void loadCars(int titId) {
        carBeans.clear();
        List<Integer> carIds = CarAessetManager2.getInstance().getCarIds();
        for (int n = 0; n < carIds.size(); n++) {
            CarBean carBean = CarAessetManager2.getInstance().getCarMap().get( carIds.get(n));
            if (carBean != null && carBean.getCategoryId() == titId) {
                if (carBean.getStatus() != 2) {
                    carBeans.add(carBean);
                }
            }
        }

        if (carBeans != null) {
            shopCarAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        if (mLottieAnimationView != null) {
            // Cancelling here keeps the animator from driving the view after the fragment is
            // destroyed.
            mLottieAnimationView.cancelAnimation();
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "车市";
    }
}
