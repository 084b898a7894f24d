/*
 * Linearly moves the view's layout-param width and height from the size measured at construction
 * to the targets, requesting layout on each frame, and reports the end through Listener.
 */
package io.zalvaro.blaze.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * This class animates the change of size of a given view
 */
public class ResizeAnimation extends Animation implements Animation.AnimationListener {

    private final Listener mListener;
    private View mView;
    private int mWidth;
    private final int mHeight;

    private final int mStartHeight;
    private int mStartWidth;

    public interface Listener {
        void onAnimEnd();
    }

    public ResizeAnimation(View v, int width, int height, Listener listener) {
        mView = v;
        mWidth = width;
        mHeight = height;
        mListener = listener;
        // The start size is read here, so the view must already be laid out. Before layout,
        // getWidth and getHeight return 0 and the animation starts from zero.
        mStartHeight = v.getHeight();
        mStartWidth = v.getWidth();
        // The animation listens to itself to forward onAnimationEnd. Calling setAnimationListener
        // elsewhere replaces this, and Listener is then never called.
        setAnimationListener(this);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // When both dimensions already match their targets there is nothing to animate, so the
        // animation cancels itself.
        if (mStartWidth == mWidth && mStartHeight == mHeight) {
            cancel();
            return;
        }

        if (mStartWidth != mWidth) {
            // Example: start 100, target 300 and interpolatedTime 0.5 give 100 + 200 * 0.5 = 200.
            // The cast truncates toward zero.
            mView.getLayoutParams().width = mStartWidth + (int) ((mWidth - mStartWidth) * interpolatedTime);
        }
        if (mStartHeight != mHeight) {
            mView.getLayoutParams().height = mStartHeight + (int) ((mHeight - mStartHeight) * interpolatedTime);
        }
        // Changing the layout params alone doesn't remeasure the view, so requestLayout is what
        // applies the new size.
        mView.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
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
