/*
 * Interpolates the view's four paddings from the values read at construction to the targets,
 * calling setPadding on each frame, and reports completion through a ResizeAnimation.Listener.
 * Like ResizeAnimation, it registers itself as its own animation listener, so replacing that
 * listener stops the end callback.
 */
package io.zalvaro.blaze.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * This class animates the change of padding of a given view
 */
public class ResizePaddingAnimation extends Animation implements Animation.AnimationListener {

    /**
     * Typed as ResizeAnimation.Listener, so the same callback type serves both animations.
     */
    private final ResizeAnimation.Listener mListener;
    private View mView;
    private final int mLeft;
    private final int mRight;
    private final int mTop;
    private final int mBottom;

    private final int mCurrentLeft;
    private final int mCurrentRight;
    private final int mCurrentTop;
    private final int mCurrentBottom;

    public interface Listener {
        void onAnimEnd();
    }

    /**
     * The arguments follow setPadding order: left, top, right, bottom. The current padding is
     * captured here, so build the animation right before starting it.
     */
    public ResizePaddingAnimation(View view, int left, int top, int right, int bottom, ResizeAnimation.Listener listener) {
        mView = view;
        mLeft = left;
        mRight = right;
        mTop = top;
        mBottom = bottom;
        mListener = listener;
        mCurrentLeft = view.getPaddingLeft();
        mCurrentRight = view.getPaddingRight();
        mCurrentTop = view.getPaddingTop();
        mCurrentBottom = view.getPaddingBottom();
        setAnimationListener(this);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // When all four paddings already match their targets there is nothing to animate, so the
        // animation cancels itself.
        if (mLeft == mCurrentLeft && mRight == mCurrentRight && mTop == mCurrentTop && mBottom == mCurrentBottom) {
            cancel();
            return;
        }

        // Sides that don't change keep their start value, so setPadding always receives all four.
        // Example: top going from 0 to 40 at interpolatedTime 0.25 gives 10, while the other sides
        // stay put.
        int left = mCurrentLeft;
        int right = mCurrentRight;
        int top = mCurrentTop;
        int bottom = mCurrentBottom;

        if (mLeft != mCurrentLeft) {
            left = mCurrentLeft + (int) ((mLeft - mCurrentLeft) * interpolatedTime);
        }
        if (mRight != mCurrentRight) {
            right = mCurrentRight + (int) ((mRight - mCurrentRight) * interpolatedTime);
        }
        if (mTop != mCurrentTop) {
            top = mCurrentTop + (int) ((mTop - mCurrentTop) * interpolatedTime);
        }
        if (mBottom != mCurrentBottom) {
            bottom = mCurrentBottom + (int) ((mBottom - mCurrentBottom) * interpolatedTime);
        }
        mView.setPadding(left, top, right, bottom);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (null != mListener) {
            mListener.onAnimEnd();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
