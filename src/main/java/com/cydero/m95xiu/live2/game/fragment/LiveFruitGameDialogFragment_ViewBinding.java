/*
 * Wires the fruit game dialog fragment to its inflated layout. The constructor looks up each
 * required view under the source view and stores fifteen of them in the fragment's fields with the
 * expected widget types. It also attaches a debouncing click listener to twelve views, and each
 * listener forwards the click to the fragment's single onClick. The binder keeps its own
 * references to the clicked views so that unbind can strip their listeners and null both sets of
 * references. unbind must run once, after the constructor.
 */
package com.cydero.m95xiu.live2.game.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydero.library.livegame.R;

public class LiveFruitGameDialogFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. The constructor sets it and unbind clears it, so null here means
     * the bindings were already released.
     */
    private LiveFruitGameDialogFragment target;
    /**
     * These view fields each hold a view that got a click listener, and they exist only so unbind
     * can remove it. Views bound without a listener, such as the coin text views, are not stored
     * here.
     */
    private View appleView;
    private View pearView;
    private View bananaView;
    private View berriesView;
    private View repeatAgainView;
    private View singleBet100View;
    private View singleBet1000View;
    private View singleBet10000View;
    private View screenLockView;
    private View screenLock1View;
    /**
     * The frame and close views are kept only here, because the fragment has no field for them and
     * receives only their clicks.
     */
    private View frameView;
    private View closeView;

    /**
     * source is the root view to search, and target must be the fragment that owns these fields,
     * because every lookup writes straight into it.
     */
    public LiveFruitGameDialogFragment_ViewBinding(final LiveFruitGameDialogFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent under source. The description string becomes
        // part of that error and names the fragment field and method that needed the view.
        View view = Utils.findRequiredView(source, R.id.iv_fruit_game_apple, "field 'iv_fruit_game_apple' and method 'onClick'");
        // castView checks that the found view is an ImageView and throws an error naming the field
        // if it is not, rather than failing later with a bare cast error.
        target.iv_fruit_game_apple = Utils.castView(view, R.id.iv_fruit_game_apple, "field 'iv_fruit_game_apple'", ImageView.class);
        this.appleView = view;
        // ButterKnife's debouncing listener ignores a further click, from this or any other bound
        // view, until the main thread runs the reset it posts after the first click. Rapid taps on
        // the bet buttons therefore reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve listeners call the same onClick, so the fragment must tell the views
                // apart by the id of v.
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_fruit_game_pear, "field 'iv_fruit_game_pear' and method 'onClick'");
        target.iv_fruit_game_pear = Utils.castView(view2, R.id.iv_fruit_game_pear, "field 'iv_fruit_game_pear'", ImageView.class);
        this.pearView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_fruit_game_banana, "field 'iv_fruit_game_banana' and method 'onClick'");
        target.iv_fruit_game_banana = Utils.castView(view3, R.id.iv_fruit_game_banana, "field 'iv_fruit_game_banana'", ImageView.class);
        this.bananaView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.iv_fruit_game_berries, "field 'iv_fruit_game_berries' and method 'onClick'");
        target.iv_fruit_game_berries = Utils.castView(view4, R.id.iv_fruit_game_berries, "field 'iv_fruit_game_berries'", ImageView.class);
        this.berriesView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_repeat_again, "field 'iv_repeat_again' and method 'onClick'");
        target.iv_repeat_again = Utils.castView(view5, R.id.iv_repeat_again, "field 'iv_repeat_again'", ImageView.class);
        this.repeatAgainView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.iv_single_bet_100, "field 'iv_single_bet_100' and method 'onClick'");
        target.iv_single_bet_100 = Utils.castView(view6, R.id.iv_single_bet_100, "field 'iv_single_bet_100'", ImageView.class);
        this.singleBet100View = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.iv_single_bet_1000, "field 'iv_single_bet_1000' and method 'onClick'");
        target.iv_single_bet_1000 = Utils.castView(view7, R.id.iv_single_bet_1000, "field 'iv_single_bet_1000'", ImageView.class);
        this.singleBet1000View = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.iv_single_bet_10000, "field 'iv_single_bet_10000' and method 'onClick'");
        target.iv_single_bet_10000 = Utils.castView(view8, R.id.iv_single_bet_10000, "field 'iv_single_bet_10000'", ImageView.class);
        this.singleBet10000View = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The coin labels and the content layout get no listener, so findRequiredViewAsType finds
        // and casts each of them in one call and the binder keeps no reference of its own.
        target.tv_apple_coins = Utils.findRequiredViewAsType(source, R.id.tv_apple_coins, "field 'tv_apple_coins'", TextView.class);
        target.tv_pear_coins = Utils.findRequiredViewAsType(source, R.id.tv_pear_coins, "field 'tv_pear_coins'", TextView.class);
        target.tv_banana_coins = Utils.findRequiredViewAsType(source, R.id.tv_banana_coins, "field 'tv_banana_coins'", TextView.class);
        target.tv_berries_coins = Utils.findRequiredViewAsType(source, R.id.tv_berries_coins, "field 'tv_berries_coins'", TextView.class);
        target.rlytContent = Utils.findRequiredViewAsType(source, R.id.rlyt_content, "field 'rlytContent'", RelativeLayout.class);
        View view9 = Utils.findRequiredView(source, R.id.ib_fruit_game_screen_lock, "field 'ib_fruit_game_screen_lock' and method 'onClick'");
        target.ib_fruit_game_screen_lock = Utils.castView(view9, R.id.ib_fruit_game_screen_lock, "field 'ib_fruit_game_screen_lock'", ImageButton.class);
        this.screenLockView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name ib_fruit_game_screen_lock1 differs from the layout id
        // ib_fruit_game_screen_lock_1. Renaming either one only on this side breaks compilation of
        // this line.
        View view10 = Utils.findRequiredView(source, R.id.ib_fruit_game_screen_lock_1, "field 'ib_fruit_game_screen_lock1' and method 'onClick'");
        target.ib_fruit_game_screen_lock1 = Utils.castView(view10, R.id.ib_fruit_game_screen_lock_1, "field 'ib_fruit_game_screen_lock1'", ImageButton.class);
        this.screenLock1View = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only the clicks of the frame and close views are needed, so they are found but never
        // cast or assigned to the fragment.
        View view11 = Utils.findRequiredView(source, R.id.rlyt_frame, "method 'onClick'");
        this.frameView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        this.closeView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Copying target to a local and clearing the field before anything else makes a second call
     * throw instead of running the nulling again.
     */
    @Override
    public void unbind() {
        LiveFruitGameDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fragment's fields drops its references to the layout's views while the
        // fragment object itself may live on.
        target.iv_fruit_game_apple = null;
        target.iv_fruit_game_pear = null;
        target.iv_fruit_game_banana = null;
        target.iv_fruit_game_berries = null;
        target.iv_repeat_again = null;
        target.iv_single_bet_100 = null;
        target.iv_single_bet_1000 = null;
        target.iv_single_bet_10000 = null;
        target.tv_apple_coins = null;
        target.tv_pear_coins = null;
        target.tv_banana_coins = null;
        target.tv_berries_coins = null;
        target.rlytContent = null;
        target.ib_fruit_game_screen_lock = null;
        target.ib_fruit_game_screen_lock1 = null;
        // Each anonymous listener captures target, so removing it breaks the link from the view
        // back to the fragment. These stored view fields are non-null only if the constructor
        // finished, which is why unbind must follow a completed construction.
        appleView.setOnClickListener(null);
        appleView = null;
        pearView.setOnClickListener(null);
        pearView = null;
        bananaView.setOnClickListener(null);
        bananaView = null;
        berriesView.setOnClickListener(null);
        berriesView = null;
        repeatAgainView.setOnClickListener(null);
        repeatAgainView = null;
        singleBet100View.setOnClickListener(null);
        singleBet100View = null;
        singleBet1000View.setOnClickListener(null);
        singleBet1000View = null;
        singleBet10000View.setOnClickListener(null);
        singleBet10000View = null;
        screenLockView.setOnClickListener(null);
        screenLockView = null;
        screenLock1View.setOnClickListener(null);
        screenLock1View = null;
        frameView.setOnClickListener(null);
        frameView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
