/*
 * Adds a talent-next panel to the playing-room cover, inflated from a stub the first time it is
 * shown. Talent-show events drive it on the main thread: status 2 shows the panel with the
 * talent's nickname, head image and waiting time, while status 1, status 3 or a change event with
 * showing false hides it. Tapping the panel switches the activity's display, and clear cancels the
 * panel's timers.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.TalentShowBean;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.widget.TalentNextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePlayingCover<T extends ViewDataBinding> extends LiveCover<T> {

    @BindView(R.id.tnv_next)
    protected TalentNextView tnvNext;

    public LivePlayingCover(LivePlayingActivity activity, T dataBinding, View parent) {
        super(activity, dataBinding, parent);
        // activity is assigned before initViews so that view setup can use it.
        this.activity = activity;
        initViews(dataBinding);
    }

    @Override
    public void setVisibleAnim(int visible, int styleAnim, Object data, long delay) {
        // Skips a show while already showing and a hide while hidden, according to isOnShowing.
        if ((visible == 2 && isOnShowing()) || (visible == 3 && !isOnShowing())) {
            return;
        }
        super.setVisibleAnim(visible, styleAnim, data, delay);
    }


    public void hideTalentNext() {
        if (tnvNext != null) {
            tnvNext.hide();
        }
    }

    public void showTalentNext(String nickname, String photo, int timez) {
        // Inflates and binds tnvNext before the first show; show gets mode 1 with timez, while the
        // default variant below passes mode 0 and 0.
        lazyInitView();
        if (tnvNext != null) {
            tnvNext.show(1, nickname, photo, timez);
        }
    }

    public void showTalentNextDefault(String nickname, String photo) {
        lazyInitView();
        if (tnvNext != null) {
            tnvNext.show(0, nickname, photo, 0);
        }
    }

    @Override
    protected void lazyInitView() {
        // Does not call the base lazyInitView. Once inflated, the stub leaves the hierarchy, so a
        // later lookup normally returns null and the bind is not repeated.
        if (!isLazyInit() && activity != null) {
            ViewStub vs = (ViewStub) mActivity.findViewById(R.id.vs_talent_next);
            if (vs != null) {
                View inflate = vs.inflate();
                // Fills tnvNext through the binding class, which throws if tnv_next is missing
                // from the inflated layout.
                ButterKnife.bind(this, inflate);
                tnvNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity != null) activity.setDisplayEnum(22);
                    }
                });
            }
        }
    }

    @Override
    public void clear() {
        super.clear();
        if (tnvNext != null) {
            // Null until the first show, so the timers are cancelled only when the panel was ever
            // inflated.
            tnvNext.cancelTimers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTalentShowStatusChange(LiveEvent.TalentShowStatusChange event) {
        // Statuses other than 1, 2 and 3 are ignored.
        switch (event.talentStatus) {
            case 1:
                XiuLog.info("talent111", "==============> LiveCover onEventTalentShowStatusChange STATE_ON: " + event.toString());
                hideTalentNext();
                break;
            case 2:
                XiuLog.info("talent111", "==============> LiveCover onEventTalentShowStatusChange STATE_PAUSE " + event.toString());
                if (event != null && null != event.talentShow) {
                    TalentShowBean talent = event.talentShow;
                    // Without a talentShow on the event, status 2 does nothing.
                    showTalentNext(talent.getNicknameOrDefault(2), talent.getHeadImage(), talent.getWaitingTime());
                }
                break;
            case 3:
                hideTalentNext();
                XiuLog.info("talent111", "==============> LiveCover onEventTalentShowStatusChange STATE_OFF " + event.toString());

                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTalentShowChanged(LiveEvent.TalentShowChange change) {
        if (change != null) {
            // Only a change to not showing is acted on; showing again waits for a status-2 event.
            if (!change.showing) {
                hideTalentNext();
            }
        }
    }
}
