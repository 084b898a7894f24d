/*
 * A ScrollView that takes part in nested scrolling both as a child and as a parent, so scrolls and
 * flings from an inner scrolling view reach an outer parent. Child-side calls are delegated to a
 * NestedScrollingChildHelper and parent-side bookkeeping to a NestedScrollingParentHelper. When a
 * descendant starts a vertical nested scroll, this view accepts it, starts its own nested scroll
 * toward its parent, and forwards pre-scroll and pre-fling events upward. It measures its child
 * with an unspecified height so content can be taller than the view, and reports each scroll
 * change to an optional listener.
 */
package io.zalvaro.blaze.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;

/**
 * A {@link ScrollView} which is properly scroll nested, allowing to perform Flinging.
 */
public class FlingableNestedScrollView extends ScrollView implements NestedScrollingChild, NestedScrollingParent,
        ScrollingView
{
    /**
     * The view's listener of a change state of scrolling.
     */
    public interface OnScrollChangeListener
    {
        /**
         * Called when the scroll position of a view changes.
         *
         * @param v The view whose scroll position has changed.
         * @param scrollX Current horizontal scroll origin.
         * @param scrollY Current vertical scroll origin.
         * @param oldScrollX Previous horizontal scroll origin.
         * @param oldScrollY Previous vertical scroll origin.
         */
        void onScrollChange(FlingableNestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /**
     * Tracks the axes of the nested scroll accepted from a descendant.
     */
    private final NestedScrollingParentHelper mParentHelper = new NestedScrollingParentHelper(this);

    /**
     * Sends this view's nested scroll events to its own nested scrolling parent.
     */
    private final NestedScrollingChildHelper mChildHelper = new NestedScrollingChildHelper(this);

    private FlingableNestedScrollView.OnScrollChangeListener mOnScrollChangeListener;

    public FlingableNestedScrollView(@NonNull final Context context)
    {
        super(context);

        // Each constructor enables nested scrolling; while disabled, the child helper dispatches
        // nothing to a parent.
        setNestedScrollingEnabled(true);
    }

    public FlingableNestedScrollView(@NonNull final Context context, @NonNull final AttributeSet attrs)
    {
        super(context, attrs);

        setNestedScrollingEnabled(true);
    }

    public FlingableNestedScrollView(@NonNull final Context context, @NonNull final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        setNestedScrollingEnabled(true);
    }

    @Override
    protected void measureChild(@NonNull final View child, final int parentWidthMeasureSpec, final int parentHeightMeasureSpec)
    {
        final ViewGroup.LayoutParams lp = child.getLayoutParams();

        // Width stays bound by this view's width minus horizontal padding, following the child's
        // own layout width.
        final int childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);

        // Unspecified height lets the child take its full content height, which sets the
        // scrollable range.
        final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    protected void measureChildWithMargins(@NonNull final View child, final int parentWidthMeasureSpec, final int widthUsed, final int parentHeightMeasureSpec,
            final int heightUsed)
    {
        // The child's layout params must be MarginLayoutParams, otherwise the cast throws
        // ClassCastException.
        final ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

        // Example: parent spec exactly 1080, padding 16 and 16, margins 8 and 8, widthUsed 0,
        // gives a match_parent child an exact width of 1080 - 48 = 1032.
        final int childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);

        // The vertical margins are passed as the size, but in UNSPECIFIED mode the child may still
        // choose any height.
        final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.topMargin + lp.bottomMargin, MeasureSpec.UNSPECIFIED);

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    public void setNestedScrollingEnabled(final boolean enabled)
    {
        mChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled()
    {
        return mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(final int axes)
    {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll()
    {
        mChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent()
    {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed,
            final int[] offsetInWindow)
    {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(final int dx, final int dy, final int[] consumed, final int[] offsetInWindow)
    {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(final float velocityX, final float velocityY, final boolean consumed)
    {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(final float velocityX, final float velocityY)
    {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public void onNestedScrollAccepted(final View child, final View target, final int axes)
    {
        mParentHelper.onNestedScrollAccepted(child, target, axes);

        // Opens this view's own vertical nested scroll so the descendant's events can be relayed
        // to its parent; whether the parent accepts is not checked.
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
    }

    @Override
    public boolean onStartNestedScroll(final View child, final View target, final int nestedScrollAxes)
    {
        // Only scrolls with the vertical bit set are accepted; a horizontal-only scroll is refused
        // and never reaches onNestedScrollAccepted.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onStopNestedScroll(final View target)
    {
        mParentHelper.onStopNestedScroll(target);

        // Closes the nested scroll opened in onNestedScrollAccepted, so this view and its parent
        // end together.
        stopNestedScroll();
    }

    @Override
    public void onNestedPreScroll(final View target, final int dx, final int dy, final int[] consumed)
    {
        // Forwards the descendant's pre-scroll straight to this view's parent, which fills
        // consumed; this view itself consumes nothing before the descendant scrolls.
        dispatchNestedPreScroll(dx, dy, consumed, null);
    }

    @Override
    public boolean onNestedPreFling(final View target, final float velocityX, final float velocityY)
    {
        // Returns the parent's answer, so a fling the parent consumes is reported as consumed to
        // the descendant.
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public int getNestedScrollAxes()
    {
        return mParentHelper.getNestedScrollAxes();
    }

    @Override
    protected float getTopFadingEdgeStrength()
    {
        return super.getTopFadingEdgeStrength();
    }

    @Override
    protected float getBottomFadingEdgeStrength()
    {
        return super.getBottomFadingEdgeStrength();
    }

    /*
     * Overriding to make visible.
     */
    @Override
    public int computeVerticalScrollRange()
    {
        return super.computeVerticalScrollRange();
    }

    /*
     * Overriding to make visible.
     */
    @Override
    public int computeVerticalScrollOffset()
    {
        // Clamps a negative offset to zero, for example -12 becomes 0, so callers never get an
        // offset above the top.
        return Math.max(0, super.computeVerticalScrollOffset());
    }

    /*
     * Overriding to make visible.
     */
    @Override
    public int computeVerticalScrollExtent()
    {
        return super.computeVerticalScrollExtent();
    }

    /*
     * Overriding to make visible.
     */
    @Override
    public int computeHorizontalScrollRange()
    {
        return super.computeHorizontalScrollRange();
    }

    /*
     * Overriding to make visible.
     */
    @Override
    public int computeHorizontalScrollOffset()
    {
        return super.computeHorizontalScrollOffset();
    }

    /*
     * Overriding to make visible.
     */
    @Override
    public int computeHorizontalScrollExtent()
    {
        return super.computeHorizontalScrollExtent();
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt)
    {
        // The ScrollView handling runs before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);

        if (mOnScrollChangeListener != null)
        {
            // Example: scrolling from 0 to 120 passes scrollY 120 and oldScrollY 0.
            mOnScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    /**
     * Sets the {@link FlingableNestedScrollView.OnScrollChangeListener} for this view. The listener will be called whenever this view is scrolled
     * either by the user or programmatically.
     *
     * @param l The {@link FlingableNestedScrollView.OnScrollChangeListener} that will be called when the scroll implicitly changes.
     */
    public void setOnScrollChangeListener(@Nullable final FlingableNestedScrollView.OnScrollChangeListener l)
    {
        // Passing null stops the callbacks.
        mOnScrollChangeListener = l;
    }
}
