/*
 * Builds playback Params from the launching intent and starts a home-key monitor and a
 * screen-state monitor whose events are forwarded to the view. The video list and current index
 * are then served from those Params. If parsing or monitor setup throws, release builds show a
 * toast and close the screen. Debug builds instead fall back to a generated list of sample videos
 * and write it back into the intent. release() stops whichever monitors were created.
 */
package com.cydero.m95xiu.avclip.vm;

import android.content.Intent;
import android.os.Bundle;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.monitor.HomeMonitor;
import com.cydero.library.dobyfunction.monitor.ScreenStatusMonitor;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.avclip.abs.IAvClipView;
import com.cydero.m95xiu.avclip.bean.Params;
import com.cydero.m95xiu.live2.bean.VideoMainBean;

import java.util.ArrayList;
import java.util.List;

public class AvClipViewModel extends BaseViewModel<IAvClipView> implements ScreenStatusMonitor.ScreenStatusListener {

    private Params params;
    private HomeMonitor homeMonitor;
    private ScreenStatusMonitor screenStatusMonitor;

    public AvClipViewModel(IAvClipView view) {
        super(view);
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Intent intent) {
        super.dispatchCreate(savedInstanceState, intent);
        try {
            Bundle bundle = intent.getExtras();
            // The chained require calls run inside the try, so any exception they throw takes the
            // failure branch below and the monitors are not started.
            this.params = new Params(bundle).requireFromMode().requireDatas();
            // resolveVideoId is called only when playFrom is 2.
            if (params.playFrom == 2) {
                params.resolveVideoId();
            }
            // For each home event, the adapter's own handling runs first, then the reason is
            // passed to the view's onCloseSystemDialogs.
            homeMonitor = new HomeMonitor(view.getActivity(),
                    new HomeMonitor.OnHomeListenerAdapter() {
                        @Override
                        public void onHomeEvent(String reason) {
                            super.onHomeEvent(reason);
                            AvClipViewModel.this.view.onCloseSystemDialogs(reason);
                        }
                    });
            homeMonitor.startMonitoring();
            // This class is itself the screen-status listener; onScreenStateChanged forwards each
            // change to the view.
            screenStatusMonitor = new ScreenStatusMonitor(view.getActivity(), this);
            screenStatusMonitor.startMonitoring();
        } catch (Exception e) {
            e.printStackTrace();

            // Outside debug builds the screen closes and returns here, and params may be left
            // null.
            if (!AppEnviron.isDebugBuild()) {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_can_not_play));
                closeView();
                return;
            }
            // params is already set if the exception came after parsing, for example from a
            // monitor, and is kept. Otherwise it is rebuilt from the extras without the require
            // checks.
            if (params == null) {
                params = new Params(intent.getExtras());
            }
            params.playFrom = 1;
            // The cast holds because getDefaultVideoList builds its list as an ArrayList.
            params.beanList = (ArrayList<VideoMainBean>) getDefaultVideoList();
            // The fallback mode and list are written back into the intent under the same keys, so
            // later readers of the intent see the substituted data.
            intent.putExtra("key_play_from",params.playFrom);
            intent.putExtra("key_play_list",params.beanList);
        }
    }

    @Override
    public void onScreenStateChanged(boolean screenState) {
        view.onScreenStateChanged(screenState);
    }

    @Override
    public void release() {
        super.release();
        try {
            // Both monitors are null-checked because dispatchCreate can fail before creating them.
            // Exceptions while stopping are printed, not rethrown.
            if (homeMonitor != null) {
                homeMonitor.stopMonitoring();
            }
            if (screenStatusMonitor != null) {
                screenStatusMonitor.stopMonitoring();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ArrayList<VideoMainBean> getVideoList() {
        return params.beanList;
    }

    /**
     * Falls back to index 0 when params is null; getVideoList has no such check.
     */
    public int getPlayIndex() {
        return params == null ? 0 : params.playIndex;
    }

    /**
     * Relies on playIndex being a valid position in beanList.
     */
    public VideoMainBean getCurrentVideo() {
        return getVideoList().get(getPlayIndex());
    }

    public Params getParams() {
        return params;
    }

    /**
     * Produces the full sample set of 16 entries, starting at 1.
     */
    public static List<VideoMainBean> getDefaultVideoList() {
        return createTestVideos(1);
    }

    /**
     * Builds one bean for each i from 'from' through 16. If 'from' is above 16, the list is empty.
     * The switch assigns ids and sizes, and several i values share an id. An i outside 1 to 16
     * keeps id, width and height at 0.
     */
    public static List<VideoMainBean> createTestVideos(int from) {

        List<VideoMainBean> list = new ArrayList<>();

        for (int i = from; i <= 16; i++) {
            int id = 0;
            int width = 0;
            int height = 0;
            String thumb = null;
            String video = null;
            switch (i) {
                case 1:
                    id = 336699;
                    width = 480;
                    height = 854;
                    break;
                case 2:
                case 3:
                    id = 19410149;
                    width = 576;
                    height = 1024;
                    break;
                case 4:
                case 6:
                    id = 19489128;
                    width = 960;
                    height = 540;
                    break;
                case 5:
                case 7:
                case 8:
                case 9:
                case 13:
                case 14:
                case 15:
                case 16:
                    id = 19475679;
                    width = 540;
                    height = 960;
                    break;
                case 10:
                    id = 19626083;
                    width = 544;
                    height = 960;
                    break;
                case 11:
                    id = 19026769;
                    width = 544;
                    height = 976;
                    break;
                case 12:
                    id = 19026882;
                    width = 960;
                    height = 544;
                    break;

            }
            // Entries 6 and 16 get a png thumbnail; all others get jpg. The number is appended
            // after a fixed "00", so i = 3 gives 003 and i = 12 gives 0012.
            final String suffix = i == 6 || i == 16 ? ".png" : ".jpg";
            thumb = "http://img.video.example/upload/shortvideo/av_thumbnail/av_test_00" + i + "_thumbnail" + suffix;
            video = "http://img.video.example/upload/shortvideo/av_test_00" + i + ".mp4";

            // i itself is passed as the bean's second argument, next to the looked-up id.
            list.add(new VideoMainBean(id, i, video, thumb, width, height));
        }
        return list;
    }

}
