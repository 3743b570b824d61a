/*
 * Lets one ConstraintLayout lend its children to another of the same class, and switches each
 * child's constraints between alternatives declared in resources according to runtime conditions.
 * On attach, a layout whose shareWidth attribute names another view finds that view in its
 * Activity and registers itself as that view's chainedLayout. Layout requests from the follower
 * are forwarded to the owner, which marks itself pending and re-requests layout down the chain.
 * During the owner's measure, getChildCount and getChildAt span every layout in the chain, so the
 * ConstraintLayout pass sees the followers' children too. Before that pass, a pending request
 * makes every child's LayoutParams pick its first matching dependency and copy its constraints.
 */
package com.cydero.m95xiu.live2.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.m95xiu.live2.base.LiveActivity;

import java.util.ArrayList;
import java.util.List;

public class ShareConstraintLayout extends ConstraintLayout {

    /**
     * Owner found through shareId on attach. When non-null, this layout runs no solve of its own
     * and hands layout requests and sizing to the owner.
     */
    private ShareConstraintLayout sharedLayout;
    /**
     * Follower that attached with this layout's id; its children are counted and indexed after
     * this layout's own. There is one slot, so the last follower to attach is the one that is
     * kept.
     */
    private ShareConstraintLayout chainedLayout;
    /**
     * True only while the owner runs applyDependencies and super.onMeasure; it widens
     * getChildCount to the whole chain.
     */
    private boolean measuring;
    /**
     * Set by each layout request on the owner and cleared at the next measure, so dependencies are
     * re-evaluated once per request rather than on every measure pass.
     */
    private boolean pendingLayout;

    /**
     * Id from the shareWidth attribute, or -1 when the attribute is absent, in which case this
     * layout never looks for an owner.
     */
    private int shareId;

    public ShareConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ShareConstraintLayout, defStyle, 0);
        // The default style resource is 0, so only the XML attributes and defStyle feed this
        // lookup.
        shareId = arr.getResourceId(R.styleable.ShareConstraintLayout_shareWidth, -1);
        arr.recycle();
    }

    @Override
    public ConstraintLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get this class's LayoutParams, which read the dependencies
        // attribute; the casts in onMeasure and applyDependencies rely on every child having this
        // type.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Keeps the constraint fields when a ConstraintLayout params object is converted, instead
        // of copying only width, height and margins.
        if (p instanceof ConstraintLayout.LayoutParams) {
            return new LayoutParams((ConstraintLayout.LayoutParams) p);
        } else {
            return new LayoutParams(p);
        }
    }

    @Override
    protected ConstraintLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The owner is looked up only through an Activity context, so it must already be in the
        // window's hierarchy when this view attaches; otherwise sharing stays off until the next
        // attach.
        if (-1 != shareId && null == sharedLayout) {
            Context ctx = getContext();
            if (ctx instanceof Activity) {
                Activity activity = (Activity) ctx;
                View view = activity.findViewById(shareId);
                if (view instanceof ShareConstraintLayout) {
                    sharedLayout = (ShareConstraintLayout) view;
                    sharedLayout.chainedLayout = this;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears both ends of the link so the owner stops counting this view's children once it
        // has left the window.
        if (null != sharedLayout) {
            sharedLayout.chainedLayout = null;
            sharedLayout = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void requestLayout() {
        // An owner marks its dependencies as stale and asks itself and every follower to lay out
        // again; a follower forwards the request to its owner, so any change in the chain goes
        // through one place.
        if (null == sharedLayout) {
            pendingLayout = true;
            propagateLayoutRequest();
        } else {
            sharedLayout.requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the owner runs the solver. A follower skips super.onMeasure and relies on the
        // owner's pass having already solved its children's widgets.
        if (null == sharedLayout) {
            measuring = true;
            if (pendingLayout) {
                pendingLayout = false;
                applyDependencies();
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            measuring = false;
        }
        // With no AT_MOST on either axis, a follower takes the owner's measured size and an owner
        // keeps the size from super. An AT_MOST on either axis replaces both dimensions with the
        // bounding box below.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.AT_MOST && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST) {
            if (null != sharedLayout) {
                setMeasuredDimension(sharedLayout.getMeasuredWidth(), sharedLayout.getMeasuredHeight());
            }
        } else {
            // wrap the bounding box of all (shared) children
            int count = getChildCount();
            // Sizes to the extent of the children's solved widgets. Children spanning x 10..60 and
            // 40..100 give a width of 100, which resolveSize then clips against the spec.
            int left = 0;
            // The bounds start at 0, so the box always includes the origin. A child spanning x
            // -20..30 widens it to 50.
            int right = 0;
            int top = 0;
            int bottom = 0;
            // measuring is already false here, so the count covers only this layout's own
            // children, which getChildAt returns without reaching into the chain.
            for (int i = 0; i < count; i++) {
                View view = getChildAt(i);
                // getConstraintWidget holds the positions left by the owner's last solve, so a
                // follower reads coordinates it never computed itself.
                LayoutParams params = (LayoutParams) view.getLayoutParams();
                ConstraintWidget widget = params.getConstraintWidget();
                left = Math.min(widget.getX(), left);
                right = Math.max(widget.getX() + widget.getWidth(), right);
                top = Math.min(widget.getY(), top);
                bottom = Math.max(widget.getY() + widget.getHeight(), bottom);
            }
            setMeasuredDimension(resolveSize(right - left, widthMeasureSpec), resolveSize(bottom - top, heightMeasureSpec));
        }
    }

    @Override
    public int getChildCount() {
        // The widening applies only while measuring, so ordinary traversal (drawing, touch, layout
        // of this ViewGroup) still sees just the layout's own children.
        if (measuring) {
            return getShareChildCount();
        }
        return super.getChildCount();
    }

    @Override
    public View getChildAt(int index) {
        // Indexes past this layout's own children fall through, recursively, to the chained
        // layout. With 3 own children, index 4 becomes index 1 of the follower.
        int count = super.getChildCount();
        if (null != chainedLayout && index >= count) {
            return chainedLayout.getChildAt(index - count);
        }
        return super.getChildAt(index);
    }

    private int getShareChildCount() {
        // Adds up the child counts of every layout in the chain through recursion.
        int count = super.getChildCount();
        if (null != chainedLayout) {
            count += chainedLayout.getShareChildCount();
        }
        return count;
    }

    private void propagateLayoutRequest() {
        // super is called rather than the override because a follower's own requestLayout forwards
        // to its owner, which would propagate back to the follower without end.
        super.requestLayout();
        if (null != chainedLayout) {
            chainedLayout.propagateLayoutRequest();
        }
    }

    private void applyDependencies() {
        // Runs while measuring is true, so the count spans the chain; followers' children are
        // evaluated against the owner, which is the layout passed to every condition.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            LayoutParams params = (LayoutParams) view.getLayoutParams();
            params.applyDependency(this, view);
        }
    }

    private View findViewInChain(int id) {
        // Searches this layout's own subtree first, then each follower's subtree in turn, so an id
        // present in both resolves to the nearest one.
        View target = findViewById(id);
        if (null != target) {
            return target;
        }
        if (null != chainedLayout) {
            return chainedLayout.findViewInChain(id);
        }
        return null;
    }

    public static class LayoutParams extends ConstraintLayout.LayoutParams {
        /**
         * Alternatives in declaration order; applyDependency applies only the first whose
         * conditions all hold.
         */
        private List<Dependency> dependencies = new ArrayList<>();

        /**
         * Resource id of the array inflated last, 0 for none, so inflating the same id again does
         * nothing.
         */
        private int dependencyResId = 0;
        /**
         * Index of the dependency applied last, -1 for none, so an unchanged match is not copied
         * again on every layout request.
         */
        private int activeIndex = -1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray arr = c.obtainStyledAttributes(attrs, R.styleable.ShareConstraintLayout_Layout);
            // A missing attribute yields 0, which inflateDependencies treats as having no
            // alternatives.
            int dependResId = arr.getResourceId(R.styleable.ShareConstraintLayout_Layout_dependencies, 0);
            inflateDependencies(c, attrs, dependResId);
            arr.recycle();
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ConstraintLayout.LayoutParams source) {
            super(source);
        }

        /**
         * Each entry of the array resource is a style. The style is applied to a fresh theme, and
         * the constraint attributes and this class's own attributes are read through that theme to
         * build one BaseDependency per style.
         */
        public void inflateDependencies(Context context, AttributeSet attrs, int dependencyResId) {
            if (this.dependencyResId == dependencyResId) {
                return;
            }
            // Clears earlier alternatives only when some were loaded before; a first inflation
            // starts from the empty list.
            if (0 != this.dependencyResId) {
                dependencies.clear();
            }
            this.dependencyResId = dependencyResId;
            if (0 == dependencyResId) {
                return;
            }
            Resources resources = context.getResources();
            TypedArray dependencies = resources.obtainTypedArray(dependencyResId);
            int length = dependencies.length();
            for (int i = 0 ; i < length; i++) {
                int styleId = dependencies.getResourceId(i, 0);
                // Entries that are not resource references give 0 and are skipped, so they add no
                // dependency.
                if (0 == styleId) {
                    continue;
                }
                // A new theme for each entry keeps one style's attributes from leaking into the
                // next.
                Resources.Theme theme = resources.newTheme();
                theme.applyStyle(styleId, true);
                Context wrapper = new ContextThemeWrapper(context, theme);
                // The wrapper returns the style's theme, so attributes set in the view's own XML
                // take precedence and the style supplies the rest as theme values.
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(wrapper, attrs);
                TypedArray arr = theme.obtainStyledAttributes(R.styleable.ShareConstraintLayout_Layout);
                // peekValue guards leave the values parsed from XML in place when the style omits
                // an attribute.
                if (arr.peekValue(R.styleable.ShareConstraintLayout_Layout_viewWidth) != null) {
                    params.width = arr.getLayoutDimension(R.styleable.ShareConstraintLayout_Layout_viewWidth, 0);
                }
                if (arr.peekValue(R.styleable.ShareConstraintLayout_Layout_viewHeight) != null) {
                    params.height = arr.getLayoutDimension(R.styleable.ShareConstraintLayout_Layout_viewHeight, 0);
                }
                if (arr.peekValue(R.styleable.ShareConstraintLayout_Layout_viewMinWidthPercent) != null) {
                    // A fraction of 50% yields 0.5, so the minimum becomes half of
                    // ScreenUtils.getScreenWidth(context), truncated to int.
                    float percent = arr.getFraction(R.styleable.ShareConstraintLayout_Layout_viewMinWidthPercent, 1, 1, 0);
                    params.matchConstraintMinWidth = (int) (ScreenUtils.getScreenWidth(context) * percent);
                }
                if (arr.peekValue(R.styleable.ShareConstraintLayout_Layout_viewMaxWidthPercent) != null) {
                    // Same scaling as the minimum width above, here for the upper bound of the
                    // width.
                    float percent = arr.getFraction(R.styleable.ShareConstraintLayout_Layout_viewMaxWidthPercent, 1, 1, 0);
                    params.matchConstraintMaxWidth = (int) (ScreenUtils.getScreenWidth(context) * percent);
                }
                if (arr.peekValue(R.styleable.ShareConstraintLayout_Layout_viewMinHeightPercent) != null) {
                    // Height bounds scale by screen height instead of width, so 25% gives a
                    // quarter of ScreenUtils.getScreenHeight(context).
                    float percent = arr.getFraction(R.styleable.ShareConstraintLayout_Layout_viewMinHeightPercent, 1, 1, 0);
                    params.matchConstraintMinHeight = (int) (ScreenUtils.getScreenHeight(context) * percent);
                }
                if (arr.peekValue(R.styleable.ShareConstraintLayout_Layout_viewMaxHeightPercent) != null) {
                    float percent = arr.getFraction(R.styleable.ShareConstraintLayout_Layout_viewMaxHeightPercent, 1, 1, 0);
                    params.matchConstraintMaxHeight = (int) (ScreenUtils.getScreenHeight(context) * percent);
                }
                // BaseDependency ANDs these conditions; a style that sets none of them always
                // matches, which makes it a fallback when it is listed last.
                List<DependencyCondition> conditions = new ArrayList<>();
                if (arr.peekValue(R.styleable.ShareConstraintLayout_Layout_dependOn) != null) {
                    // A dependOn that is present but not a resource reference yields -1, which
                    // VisibilityCondition counts as met.
                    int res = arr.getResourceId(R.styleable.ShareConstraintLayout_Layout_dependOn, -1);
                    conditions.add(new VisibilityCondition(res));
                }
                if (arr.peekValue(R.styleable.ShareConstraintLayout_Layout_dependOn2) != null) {
                    int res = arr.getResourceId(R.styleable.ShareConstraintLayout_Layout_dependOn2, -1);
                    conditions.add(new VisibilityCondition(res));
                }
                if (arr.peekValue(R.styleable.ShareConstraintLayout_Layout_liveMode) != null) {
                    int mode = arr.getInt(R.styleable.ShareConstraintLayout_Layout_liveMode, 0);
                    conditions.add(new LiveModeCondition(mode));
                }
                if (arr.peekValue(R.styleable.ShareConstraintLayout_Layout_isStudio) != null) {
                    boolean isStudio = arr.getBoolean(R.styleable.ShareConstraintLayout_Layout_isStudio, false);
                    conditions.add(new StudioCondition(isStudio));
                }
                if (arr.peekValue(R.styleable.ShareConstraintLayout_Layout_isKeyboardShowing) != null) {
                    boolean expect = arr.getBoolean(R.styleable.ShareConstraintLayout_Layout_isKeyboardShowing, false);
                    conditions.add(new KeyboardCondition(expect));
                }
                // -100 marks "not set", telling BaseDependency to leave the view's visibility as
                // it is.
                int visibility = arr.getInt(R.styleable.ShareConstraintLayout_Layout_viewVisibility, -100);
                // The local TypedArray named dependencies shadows the field, hence
                // this.dependencies here and the recycle of the array below.
                this.dependencies.add(new BaseDependency(params, conditions, visibility));
                arr.recycle();
            }
            dependencies.recycle();
        }

        private void applyDependency(ShareConstraintLayout layout, View view) {
            // When nothing matches, the child keeps whatever constraints it has and activeIndex is
            // unchanged.
            int length = dependencies.size();
            for (int i = 0; i < length; i++) {
                Dependency dependency = dependencies.get(i);
                if (dependency.matches(layout, view)) {
                    // With entries 0 and 1, if entry 1 was applied last and is still the first
                    // match, nothing is copied. Once entry 0 starts matching, its values are
                    // copied and activeIndex becomes 0.
                    if (activeIndex != i) {
                        activeIndex = i;
                        dependency.apply(view, this);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Context whose getTheme returns the supplied theme, so obtainStyledAttributes through this
     * context resolves against the dependency style; setTheme drops it and falls back to the base
     * context's theme.
     */
    private static class ContextThemeWrapper extends ContextWrapper {

        private Resources.Theme theme;

        private ContextThemeWrapper(Context base, Resources.Theme theme) {
            super(base);
            this.theme = theme;
        }

        @Override
        public Resources.Theme getTheme() {
            return null == theme ? super.getTheme() : theme;
        }

        @Override
        public void setTheme(int resid) {
            super.setTheme(resid);
            this.theme = null;
        }
    }

    /**
     * One alternative set of constraints for a child: matches decides whether it applies, apply
     * writes it onto the child's params.
     */
    public interface Dependency {
        boolean matches(ShareConstraintLayout layout, View view);
        void apply(View view, LayoutParams params);
    }

    /**
     * A single test against runtime state; the layout passed in is the owner of the chain during
     * measure.
     */
    public interface DependencyCondition {
        boolean matches(ShareConstraintLayout layout, View view);
    }

    /**
     * Holds the params parsed from one style, its conditions, and an optional visibility that is
     * applied along with the params.
     */
    public static class BaseDependency implements Dependency {
        private ConstraintLayout.LayoutParams params;
        private List<DependencyCondition> conditions;
        private int visibility;

        public BaseDependency(ConstraintLayout.LayoutParams params, List<DependencyCondition> conditions, int visibility) {
            this.params = params;
            this.conditions = conditions;
            this.visibility = visibility;
        }

        @Override
        public boolean matches(ShareConstraintLayout layout, View view) {
            // A null or empty condition list matches unconditionally.
            if (null != conditions) {
                for (DependencyCondition condition : conditions) {
                    if (!condition.matches(layout, view)) {
                        return false;
                    }
                }
            }
            return true;
        }

        @Override
        public void apply(View view, LayoutParams target) {
            // Overwrites the child's constraint fields and margins with the stored values, so any
            // constraint the style left out takes the value parsed from the view's XML, not the
            // value from a dependency applied earlier.
            target.width = params.width;
            target.height = params.height;
            target.guideBegin = params.guideBegin;
            target.guideEnd = params.guideEnd;
            target.guidePercent = params.guidePercent;
            target.leftToLeft = params.leftToLeft;
            target.leftToRight = params.leftToRight;
            target.rightToLeft = params.rightToLeft;
            target.rightToRight = params.rightToRight;
            target.topToTop = params.topToTop;
            target.topToBottom = params.topToBottom;
            target.bottomToTop = params.bottomToTop;
            target.bottomToBottom = params.bottomToBottom;
            target.baselineToBaseline = params.baselineToBaseline;
            target.circleConstraint = params.circleConstraint;
            target.circleRadius = params.circleRadius;
            target.circleAngle = params.circleAngle;
            target.startToEnd = params.startToEnd;
            target.startToStart = params.startToStart;
            target.endToStart = params.endToStart;
            target.endToEnd = params.endToEnd;
            target.goneLeftMargin = params.goneLeftMargin;
            target.goneTopMargin = params.goneTopMargin;
            target.goneRightMargin = params.goneRightMargin;
            target.goneBottomMargin = params.goneBottomMargin;
            target.goneStartMargin = params.goneStartMargin;
            target.goneEndMargin = params.goneEndMargin;
            target.horizontalBias = params.horizontalBias;
            target.verticalBias = params.verticalBias;
            target.dimensionRatio = params.dimensionRatio;
            target.horizontalWeight = params.horizontalWeight;
            target.verticalWeight = params.verticalWeight;
            target.horizontalChainStyle = params.horizontalChainStyle;
            target.verticalChainStyle = params.verticalChainStyle;
            target.constrainedWidth = params.constrainedWidth;
            target.constrainedHeight = params.constrainedHeight;
            target.matchConstraintDefaultWidth = params.matchConstraintDefaultWidth;
            target.matchConstraintDefaultHeight = params.matchConstraintDefaultHeight;
            target.matchConstraintMinWidth = params.matchConstraintMinWidth;
            target.matchConstraintMaxWidth = params.matchConstraintMaxWidth;
            target.matchConstraintMinHeight = params.matchConstraintMinHeight;
            target.matchConstraintMaxHeight = params.matchConstraintMaxHeight;
            target.matchConstraintPercentWidth = params.matchConstraintPercentWidth;
            target.matchConstraintPercentHeight = params.matchConstraintPercentHeight;
            target.editorAbsoluteX = params.editorAbsoluteX;
            target.editorAbsoluteY = params.editorAbsoluteY;
            target.orientation = params.orientation;
            target.constraintTag = params.constraintTag;
            target.topMargin = params.topMargin;
            target.bottomMargin = params.bottomMargin;
            target.leftMargin = params.leftMargin;
            target.rightMargin = params.rightMargin;
            // -100 is the "not set" value from inflateDependencies; any other value is passed
            // straight to setVisibility while the measure pass is running.
            if (-100 != visibility) {
                view.setVisibility(visibility);
            }
        }
    }

    public static class VisibilityCondition implements DependencyCondition {
        private int viewId;

        public VisibilityCondition(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public boolean matches(ShareConstraintLayout layout, View view) {
            View dependOn = layout.findViewInChain(viewId);
            // An id of -1 always passes. Otherwise the view must be found somewhere in the chain
            // and not be GONE, so an INVISIBLE view still counts as present.
            return -1 == viewId || (null != dependOn && View.GONE != dependOn.getVisibility());
        }
    }

    public static class LiveModeCondition implements DependencyCondition {
        private int mode;

        public LiveModeCondition(int mode) {
            this.mode = mode;
        }

        @Override
        public boolean matches(ShareConstraintLayout layout, View view) {
            // Fails outside a LiveActivity; otherwise compares the stored int with getUiMode from
            // the activity's vm().
            return layout.getContext() instanceof LiveActivity && mode == ((LiveActivity) layout.getContext()).vm().getUiMode();
        }
    }

    public static class StudioCondition implements DependencyCondition {
        private boolean studio;

        public StudioCondition(boolean studio) {
            this.studio = studio;
        }

        @Override
        public boolean matches(ShareConstraintLayout layout, View view) {
            // Fails outside a LiveActivity, so a false isStudio attribute does not match in other
            // activities either.
            return layout.getContext() instanceof LiveActivity && ((LiveActivity)layout.getContext()).isStudio() == studio;
        }
    }

    public static class KeyboardCondition implements DependencyCondition {
        private boolean expectShowing;

        private KeyboardCondition(boolean expectShowing) {
            this.expectShowing = expectShowing;
        }

        @Override
        public boolean matches(ShareConstraintLayout layout, View view) {
            // Outside a BaseMVVMAvtivity the keyboard counts as hidden, so a condition that
            // expects false matches there and one that expects true never does.
            return expectShowing == (layout.getContext() instanceof BaseMVVMAvtivity && ((BaseMVVMAvtivity)layout.getContext()).isKeyboardShowing());
        }
    }
}
