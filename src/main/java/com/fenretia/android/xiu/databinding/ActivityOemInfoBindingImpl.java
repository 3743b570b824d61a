/*
 * Connects the about-screen layout to an OemInfoActivity. The constructor maps the inflated view
 * tree into slots, and executeBindings then applies a click listener and a visibility value to two
 * views. Pending work is kept in mDirtyFlags, a bit set guarded by synchronized(this): setActivity
 * raises 0x1, invalidateAll sets 0x2, and executeBindings takes and clears the set in one locked
 * step. The listener work runs for either bit, but the AppEnviron checks and the visibility change
 * run only after invalidateAll, so a new activity alone never re-evaluates the environment. Clicks
 * pass through the nested OnClickListenerImpl, which forwards them to the activity held at the
 * last rebind.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.cydero.m95xiu.OemInfoActivity;

public class ActivityOemInfoBindingImpl extends ActivityOemInfoBinding {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array. Slots 0 to 2 hold the root and the two
     * views that carry expressions, so id-only views start at 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 3);
        sViewsWithIds.put(R.id.iv_app_icon, 4);
        sViewsWithIds.put(R.id.about_rl, 5);
        sViewsWithIds.put(R.id.tv_version_name, 6);
        sViewsWithIds.put(R.id.tv_version_code, 7);
    }

    private final RelativeLayout rootLayout;
    // cached listener that forwards clicks to the activity
    private OnClickListenerImpl mActivityOnClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityOemInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, the two expression views at 1 and 2, and five id views at 3
        // through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOemInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (View) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.secondImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the listener and the visibility are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. 0x2 also falls inside the 0x3 mask in executeBindings,
                // so a full bind covers the listener as well as the visibility.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setActivity or invalidateAll call and
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only contextId is accepted; any other id leaves the state unchanged and returns false.
        if (BR.contextId == variableId) {
            setActivity((OemInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable OemInfoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Raises only the activity bit, so the next bind refreshes the click listener but
            // skips the environment checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contextId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observables are registered and there is no field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a setActivity that arrives mid-bind sets a fresh
        // bit and gets its own later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        OemInfoActivity activity = mActivity;
        boolean activityTestEnvironment = false;
        boolean activityTestEnvironmentAndActivityFeatureZ = false;
        int activityTestEnvironmentAndActivityFeatureZViewGoneViewVisible = 0;

        // The 0x3 mask matches either the activity bit or the invalidate bit. With a null activity
        // the listener stays null, and both views are given a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickListener == null) ? (mActivityOnClickListener = new OnClickListenerImpl()) : mActivityOnClickListener).setValue(activity));
                }
        }
        // Example: test environment true and lite version false give false, so secondText is
        // VISIBLE; only both true give GONE.
        if ((dirtyFlags & 0x2L) != 0) {
                // read AppEnviron.isTestEnvironment()
                activityTestEnvironment = AppEnviron.isTestEnvironment();
                // read AppEnviron.isTestEnvironment() && AppEnviron.isFeatureZ()
                activityTestEnvironmentAndActivityFeatureZ = activityTestEnvironment && AppEnviron.isLiteVersion();
            // These branch bits are set on the local copy only and are never written back to
            // mDirtyFlags.
            if((dirtyFlags & 0x2L) != 0) {
                if(activityTestEnvironment) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x2L) != 0) {
                if(activityTestEnvironmentAndActivityFeatureZ) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (AppEnviron.isTestEnvironment() && AppEnviron.isFeatureZ()) ? (View.GONE) : (View.VISIBLE)
                activityTestEnvironmentAndActivityFeatureZViewGoneViewVisible = ((activityTestEnvironmentAndActivityFeatureZ) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one listener instance, which is reused across rebinds.
            this.secondImage.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.secondText.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.secondText.setVisibility(activityTestEnvironmentAndActivityFeatureZViewGoneViewVisible);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; it is replaced on each rebind with a non-null
         * activity.
         */
        private OemInfoActivity value;
        /**
         * Returns this for a non-null activity and null otherwise, so the caller gets a usable
         * listener or null in one expression.
         */
        public OnClickListenerImpl setValue(OemInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The binding only calls setValue with a non-null activity before handing this
            // instance to a view, so value is set whenever a click arrives.
            this.value.onClick(arg0); 
        }
    }
}
