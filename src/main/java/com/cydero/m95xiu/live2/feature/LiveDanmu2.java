/*
 * Shows chat danmu (scrolling comments) over the live room. The danmu layout is inflated from a
 * ViewStub on the first addDanmu and configured with two lines. Messages are then queued into its
 * adapter. Visibility is judged from mParent, which becomes the danmu layout after inflation, and
 * clear releases that layout.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.adapter.DanmuLinearAdapter;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.data.WSChatBean;
import com.cydero.m95xiu.live2.view.abs.ILiveDanmu;
import com.cydero.m95xiu.live2.widget.MultiLinearLayout;

public class LiveDanmu2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements ILiveDanmu {
    private LiveActivity activity;

    private DanmuLinearAdapter danmuAdapter;

    private MultiLinearLayout danmuLayout;

    public LiveDanmu2(LiveActivity activity, T t, View rootView) {
        super(activity, t, rootView);
        this.activity = activity;

        initViews(t);
    }

    @Override
    protected void initViews(T t) {
        if (mParent == null)
            root();
    }

    // type: 2 显示，3 隐藏
    @Override
    public void setVisibleAnim(int type, int anim, Object obj, long animationDuration) {
        if ((type == 2 && isOnShowing()) || (type == 3 && !isOnShowing()))
            return;
        // Before the first message inflates the layout, there is nothing to show or hide.
        if (mParent == null)
            return;
        super.setVisibleAnim(type, anim, obj, animationDuration);
        mParent.clearAnimation();
        switch (type) {
            case 3:
                mParent.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mParent.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    // 弹幕效果
    private void initDanmuLayout() {
        // Inflates only once; it needs both a missing layout and a live activity.
        if (danmuLayout == null && mActivity != null) {
            ViewStub danmuStub = mActivity.findViewById(R.id.vs_danmu);
            if (danmuStub != null) {
                danmuLayout = (MultiLinearLayout) danmuStub.inflate();
                // Cache of 5 items; the gap and item height come from dimension resources,
                // converted to pixels.
                danmuLayout.setCacheCount(5);
                danmuLayout.setItemGap(mActivity.getResources().getDimensionPixelOffset(R.dimen.distance_52dp));
                danmuLayout.setItemHeigh(mActivity.getResources().getDimensionPixelOffset(R.dimen.distance_20dp));
                danmuLayout.setLine(2);
                danmuLayout.setRevers(false);
                // mParent is pointed at the danmu layout, so setVisibleAnim and isOnShowing act on
                // it.
                mParent = danmuLayout;
                danmuAdapter = new DanmuLinearAdapter(activity);
                danmuLayout.setAdapter(danmuAdapter);
            }
        }
    }

    @Override
    public void addDanmu(WSChatBean chatBean) {
        // A missing stub leaves the adapter null; the message is then dropped, not queued.
        if (danmuAdapter == null)
            initDanmuLayout();
        if (danmuAdapter != null)
            danmuAdapter.enqueue(chatBean);
    }

    @Override
    public boolean isOnShowing() {
        // Counts as showing only when the parent exists and is VISIBLE; INVISIBLE or GONE both
        // count as hidden.
        return mParent != null && mParent.getVisibility() == View.VISIBLE;
    }

    @Override
    public void clear() {
        super.clear();
        if (danmuLayout != null) {
            // Released only when the layout was ever inflated.
            danmuLayout.release();
        }
    }
}
