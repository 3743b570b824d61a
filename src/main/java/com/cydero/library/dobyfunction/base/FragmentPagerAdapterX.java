/*
 * Pager adapter that rebuilds BaseFragment pages when user data changes. instantiateItem records
 * the object at each position; a UserDataChangedEvent triggers notifyDataSetChanged, the pager
 * then asks getItemPosition, which returns the fragment's login state, and getItemId switches the
 * stored id of a page reported as POSITION_NONE. EventBus registration and the matching unregister
 * on ON_DESTROY happen only when the activity is a CommonActivity.
 */
package com.cydero.library.dobyfunction.base;

import android.app.Activity;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.welraro.android.sdk.activity.CommonActivity;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.event.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class FragmentPagerAdapterX extends FragmentPagerAdapter {
    private final static String TAG = FragmentPagerAdapterX.class.getSimpleName();
    /**
     * Maps each position to the last object instantiateItem returned there; entries are only
     * replaced, never removed.
     */
    SparseArray fragments = new SparseArray();
    /**
     * Id reported per position; it starts equal to the position and is toggled between id and
     * -id-1.
     */
    SparseArray<Integer> itemIds = new SparseArray<>();
    /**
     * With an activity that is not a CommonActivity, the adapter is never registered and never
     * receives UserDataChangedEvent.
     */
    public FragmentPagerAdapterX(Activity activity, FragmentManager fm) {
        super(fm);
        if(activity instanceof CommonActivity){
            EventBus.getDefault().register(this);
            ((CommonActivity)activity).getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    XiuLog.info(TAG, "Lifecycle.onDestroy:");
                    EventBus.getDefault().unregister(FragmentPagerAdapterX.this);
                }
            });
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }
    /**
     * The first call for a position stores the position as its id. On later calls, if the recorded
     * object is a BaseFragment reported as POSITION_NONE, the id becomes -id-1: position 3 goes 3,
     * then -4, then 3 again, and position 0 goes to -1, so the new id is negative.
     */
    @Override
    public long getItemId(int position) {
        Object object = fragments.get(position);
        if(object instanceof BaseFragment && itemIds.get(position) != null){
            // a new id makes the pager recreate the fragment
            itemIds.put(position, getItemPosition(object) == POSITION_NONE ? -itemIds.get(position) - 1 : itemIds.get(position));
        }
        if(itemIds.get(position) == null)
            itemIds.put(position, position);
        return itemIds.get(position);
    }

    /**
     * A BaseFragment's login state is used directly as its position code, so a fragment returning
     * POSITION_NONE is dropped and rebuilt on the next notify.
     */
    @Override
    public int getItemPosition(Object object) {
        if(object instanceof BaseFragment){
            return ((BaseFragment)object).getLoginState();
        }
        return super.getItemPosition(object);
    }
    /**
     * Delivered on the main thread, where notifyDataSetChanged must run; it re-evaluates every
     * page's position and id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserDataChanged(Event.UserDataChangedEvent event){
        notifyDataSetChanged();
    }
}
