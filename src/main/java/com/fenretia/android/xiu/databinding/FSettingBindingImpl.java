/*
 * Concrete binding for the settings screen that binds no variables. It locates the views beneath
 * the root, passes them to the abstract parent and wraps five optional sections as view stubs.
 * When executeBindings runs with bit 0x1 set, it reads AppEnviron and LiveShareData and sets the
 * visibility of a fixed group of rows, lines and buttons from the test/online environment and the
 * banner flag. It then runs the pending bindings of every stub that has been inflated with a
 * binding. Only invalidateAll sets bit 0x1, so a change in environment or banner flag appears on
 * the next pass that invalidateAll requests.
 */
package com.fenretia.android.xiu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.cydero.m95xiu.live2.util.LiveShareData;

public class FSettingBindingImpl extends FSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 16 to 67 come from view ids. Slots 0 to 15 hold the root and the views the layout
        // marks by tag, which is why mapBindings is asked for 68 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 16);
        sViewsWithIds.put(R.id.title_bar, 17);
        sViewsWithIds.put(R.id.rl_modify_pass, 18);
        sViewsWithIds.put(R.id.ll_setting, 19);
        sViewsWithIds.put(R.id.rl_remind, 20);
        sViewsWithIds.put(R.id.tv_remind, 21);
        sViewsWithIds.put(R.id.tv_switch, 22);
        sViewsWithIds.put(R.id.v_line1, 23);
        sViewsWithIds.put(R.id.rl_sound, 24);
        sViewsWithIds.put(R.id.tv_off_sound, 25);
        sViewsWithIds.put(R.id.btn_off_sound, 26);
        sViewsWithIds.put(R.id.v_line2, 27);
        sViewsWithIds.put(R.id.rl_animate, 28);
        sViewsWithIds.put(R.id.tv_off_gift, 29);
        sViewsWithIds.put(R.id.btn_off_gift, 30);
        sViewsWithIds.put(R.id.v_line5, 31);
        sViewsWithIds.put(R.id.rl_knight, 32);
        sViewsWithIds.put(R.id.tv_knight, 33);
        sViewsWithIds.put(R.id.btn_off_knight, 34);
        sViewsWithIds.put(R.id.v_line3, 35);
        sViewsWithIds.put(R.id.rl_car, 36);
        sViewsWithIds.put(R.id.tv_off_car, 37);
        sViewsWithIds.put(R.id.btn_off_car, 38);
        sViewsWithIds.put(R.id.v_line4, 39);
        sViewsWithIds.put(R.id.rl_hide, 40);
        sViewsWithIds.put(R.id.tv_hide, 41);
        sViewsWithIds.put(R.id.btn_off_hide, 42);
        sViewsWithIds.put(R.id.rl_praise, 43);
        sViewsWithIds.put(R.id.tv_praise, 44);
        sViewsWithIds.put(R.id.btn_off_praise, 45);
        sViewsWithIds.put(R.id.rl_comment, 46);
        sViewsWithIds.put(R.id.tv_comment, 47);
        sViewsWithIds.put(R.id.btn_off_comment, 48);
        // The ids at slots 49 to 53 belong to ViewStub elements; the constructor wraps each in a
        // ViewStubProxy.
        sViewsWithIds.put(R.id.lowAnim, 49);
        sViewsWithIds.put(R.id.switchTest, 50);
        sViewsWithIds.put(R.id.switchWebIO, 51);
        sViewsWithIds.put(R.id.showStudio, 52);
        sViewsWithIds.put(R.id.live_chat_style, 53);
        sViewsWithIds.put(R.id.rl_clean_cache, 54);
        sViewsWithIds.put(R.id.tv_clean_cache, 55);
        sViewsWithIds.put(R.id.tv_tv_clean_cache, 56);
        sViewsWithIds.put(R.id.line4, 57);
        sViewsWithIds.put(R.id.btn_new_hand, 58);
        sViewsWithIds.put(R.id.line6, 59);
        sViewsWithIds.put(R.id.btn_youth_mode, 60);
        sViewsWithIds.put(R.id.line12, 61);
        sViewsWithIds.put(R.id.tv_change_language, 62);
        sViewsWithIds.put(R.id.tv_tv_change_language, 63);
        sViewsWithIds.put(R.id.line10, 64);
        sViewsWithIds.put(R.id.btn_layout, 65);
        sViewsWithIds.put(R.id.gl_test_game, 66);
        sViewsWithIds.put(R.id.tv_test, 67);
    }

    // views

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * The view at slot 12, held here rather than in the parent. It is shown only while
     * AppEnviron.isNotTestEnvironment() is true.
     */
    private final View innerView;
    // status bits
    private long mDirtyFlags = -1L;

    public FSettingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }

    private FSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameter order exactly. Swapping two
        // slots would put a view in the wrong field or throw ClassCastException.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[65],
                (android.widget.TextView) bindings[58],
                (android.widget.ImageButton) bindings[38], (android.widget.ImageButton) bindings[48],
                (android.widget.ImageButton) bindings[30], (android.widget.ImageButton) bindings[42],
                (android.widget.ImageButton) bindings[34], (android.widget.ImageButton) bindings[45],
                (android.widget.ImageButton) bindings[26], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[60],
                (android.view.View) bindings[16],
                (android.widget.GridLayout) bindings[66],
                (android.view.View) bindings[64],
                (android.view.View) bindings[14],
                (android.view.View) bindings[61],
                (android.view.View) bindings[57],
                (android.view.View) bindings[59],
                (android.view.View) bindings[4],
                (android.view.View) bindings[6],
                (android.view.View) bindings[8], new ViewStubProxy((android.view.ViewStub) bindings[53]),
                (android.widget.LinearLayout) bindings[19],
                new ViewStubProxy((android.view.ViewStub) bindings[49]),
                (android.widget.RelativeLayout) bindings[28],
                (android.widget.RelativeLayout) bindings[36],
                (android.widget.RelativeLayout) bindings[9],
                (android.widget.RelativeLayout) bindings[54],
                (android.widget.RelativeLayout) bindings[46],
                (android.widget.RelativeLayout) bindings[40],
                (android.widget.RelativeLayout) bindings[32],
                (android.widget.RelativeLayout) bindings[18],
                (android.widget.RelativeLayout) bindings[43],
                (android.widget.RelativeLayout) bindings[20],
                (android.widget.RelativeLayout) bindings[24],
                new ViewStubProxy((android.view.ViewStub) bindings[52]),
                new ViewStubProxy((android.view.ViewStub) bindings[50]),
                new ViewStubProxy((android.view.ViewStub) bindings[51]),
                (android.view.View) bindings[17],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[62],
                (android.widget.TextView) bindings[55],
                (android.widget.TextView) bindings[47],
                (android.widget.TextView) bindings[41],
                (android.widget.TextView) bindings[33],
                (android.widget.TextView) bindings[37],
                (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[44],
                (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[67],
                (android.widget.TextView) bindings[63],
                (android.widget.TextView) bindings[56],
                (android.view.View) bindings[2],
                (android.view.View) bindings[23],
                (android.view.View) bindings[27],
                (android.view.View) bindings[35],
                (android.view.View) bindings[39],
                (android.view.View) bindings[31]);
        // Clears the tags on the views found by tag rather than by id. Together with the root and
        // innerView, these are the views whose visibility executeBindings sets.
        this.btnHiddenInTestOrOnline.setTag(null);
        this.btnHiddenWhenNotTest.setTag(null);
        this.btnShownWhenNotTest.setTag(null);
        this.btnExtraShownWhenNotTest.setTag(null);
        this.btnShownInTestOrOnline.setTag(null);
        this.btnShownInTest.setTag(null);
        this.btnExtraHiddenInTestOrOnline.setTag(null);
        this.line11.setTag(null);
        this.line7.setTag(null);
        this.line8.setTag(null);
        this.line9.setTag(null);
        // Linking each stub proxy to this binding ties any layout later inflated into the stub to
        // this binding, so executeBindings can reach it through getBinding().
        this.liveChatStyle.setContainingBinding(this);
        this.lowAnim.setContainingBinding(this);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerView = (android.view.View) bindings[12];
        this.innerView.setTag(null);
        this.rlShownInTest.setTag(null);
        this.showStudio.setContainingBinding(this);
        this.switchTest.setContainingBinding(this);
        this.switchWebIO.setContainingBinding(this);
        this.tvBanner.setTag(null);
        this.vBannerLine.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the first pass applies every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings tests only 0x1; none of the higher bits it ORs in are set here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, because this binding has no variable
        // fields.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies the flags and zeroes them under the lock. An invalidation that arrives during
            // this pass sets 0x1 again and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Only bit 0x1 decides whether the views are updated; the other bits
        // merely record which branch each condition took.
        long rebindFlag = dirtyFlags & 0x1L;
        // Example: with online true, test false and the banner off, starting from 0x1 the steps
        // add 0x400, then 0x80|0x8000, 0x20000, 0x2, one pair from the isNotTestEnvironment check,
        // and 0x40|0x4000 from the test-or-online check.
        if (rebindFlag != 0) {
            if (rebindFlag != 0) {
                // 0x400 when online, 0x200 otherwise.
                dirtyFlags |= AppEnviron.isOnlineMode() ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x1L) != 0) {
                // Test environment adds 0x100|0x10000, otherwise 0x80|0x8000.
                if (AppEnviron.isTestEnvironment()) {
                    dirtyFlags |= 0x100L | 0x10000L;
                } else {
                    dirtyFlags |= 0x80L | 0x8000L;
                }
            }
            // 0x40000 for test, 0x20000 otherwise.
            dirtyFlags |= AppEnviron.isTestEnvironment() ? 0x40000L : 0x20000L;
            if ((dirtyFlags & 0x1L) != 0) {
                // 0x4 when the banner flag is set, 0x2 when it is not.
                dirtyFlags |= LiveShareData.getInstance().getFlagShowBanner() ? 0x4L : 0x2L;
            }
            if ((dirtyFlags & 0x1L) != 0) {
                // 0x10|0x1000 when isNotTestEnvironment is true, else 0x8|0x800.
                if (AppEnviron.isNotTestEnvironment()) {
                    dirtyFlags |= 0x10L | 0x1000L;
                } else {
                    dirtyFlags |= 0x8L | 0x800L;
                }
            }
            if ((dirtyFlags & 0x1L) != 0) {
                // Either test or online yields 0x40|0x4000; neither yields 0x20|0x2000.
                if (AppEnviron.isTestEnvironment() || AppEnviron.isOnlineMode()) {
                    dirtyFlags |= 0x40L | 0x4000L;
                } else {
                    dirtyFlags |= 0x20L | 0x2000L;
                }
            }
        }

        // Each visibility is computed from fresh calls rather than from the recorded bits. With
        // online true and test false, btnHiddenInTestOrOnline, btnExtraHiddenInTestOrOnline, line7
        // and line8 go GONE. btnShownInTestOrOnline and line9 go VISIBLE, and btnShownInTest,
        // line11 and rlShownInTest go GONE.
        if ((dirtyFlags & 0x1L) != 0) {
            this.btnHiddenInTestOrOnline.setVisibility(AppEnviron.isOnlineMode() || AppEnviron.isTestEnvironment() ? View.GONE : View.VISIBLE);
            // btnHiddenWhenNotTest takes the opposite state to btnShownWhenNotTest,
            // btnExtraShownWhenNotTest and innerView, which all use the same isNotTestEnvironment
            // test.
            this.btnHiddenWhenNotTest.setVisibility(AppEnviron.isNotTestEnvironment() ? View.GONE : View.VISIBLE);
            this.btnShownWhenNotTest.setVisibility(AppEnviron.isNotTestEnvironment() ? View.VISIBLE : View.GONE);
            this.btnExtraShownWhenNotTest.setVisibility(AppEnviron.isNotTestEnvironment() ? View.VISIBLE : View.GONE);
            this.btnShownInTestOrOnline.setVisibility(AppEnviron.isTestEnvironment() || AppEnviron.isOnlineMode() ? View.VISIBLE : View.GONE);
            this.btnShownInTest.setVisibility(AppEnviron.isTestEnvironment() ? View.VISIBLE : View.GONE);
            this.btnExtraHiddenInTestOrOnline.setVisibility(AppEnviron.isTestEnvironment() || AppEnviron.isOnlineMode() ? View.GONE : View.VISIBLE);
            this.line11.setVisibility(AppEnviron.isTestEnvironment() ? View.VISIBLE : View.GONE);
            this.line7.setVisibility(AppEnviron.isOnlineMode() || AppEnviron.isTestEnvironment() ? View.GONE : View.VISIBLE);
            this.line8.setVisibility(AppEnviron.isTestEnvironment() || AppEnviron.isOnlineMode() ? View.GONE : View.VISIBLE);
            this.line9.setVisibility(AppEnviron.isTestEnvironment() || AppEnviron.isOnlineMode() ? View.VISIBLE : View.GONE);
            this.innerView.setVisibility(AppEnviron.isNotTestEnvironment() ? View.VISIBLE : View.GONE);
            this.rlShownInTest.setVisibility(AppEnviron.isTestEnvironment() ? View.VISIBLE : View.GONE);
            // The banner flag is read separately for each view. tvBanner and vBannerLine are both
            // VISIBLE when it is true and both GONE when it is false.
            this.tvBanner.setVisibility(LiveShareData.getInstance().getFlagShowBanner() ? View.VISIBLE : View.GONE);
            this.vBannerLine.setVisibility(!LiveShareData.getInstance().getFlagShowBanner() ? View.GONE : View.VISIBLE);
        }

        // A stub proxy has a binding only after its layout is inflated, so until then these steps
        // are skipped. Once inflated, the child binding's pending work runs in this pass even when
        // bit 0x1 was clear.
        if (this.liveChatStyle.getBinding() != null) {
            executeBindingsOn(this.liveChatStyle.getBinding());
        }
        if (this.lowAnim.getBinding() != null) {
            executeBindingsOn(this.lowAnim.getBinding());
        }
        if (this.showStudio.getBinding() != null) {
            executeBindingsOn(this.showStudio.getBinding());
        }
        if (this.switchTest.getBinding() != null) {
            executeBindingsOn(this.switchTest.getBinding());
        }
        if (this.switchWebIO.getBinding() != null) {
            executeBindingsOn(this.switchWebIO.getBinding());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so property changes never
        // mark this binding dirty.
        return false;
    }

}
