/*
 * Holds the knob handle inflated from ui_knob_handle and animates two of its children in or out
 * together. init inflates the layout into this frame, finds the handle, indicator and inner
 * circle, and reads the inner circle's default size. animateView runs the indicator's fade and
 * scale and the inner circle's scale as separate property animations. Each one cancels any running
 * animation on its view first, so a new call continues from the current values.
 */
package io.zalvaro.blaze.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.utils.AnimationHelper;

public class KnobHandlerView extends FrameLayout {

    private static final float INNER_CIRCLE_SCALE = 0.75f;
    private static final int ANIM_DURATION = 200;

    View mHandle;
    View mIndicator;
    View mInnerCircle;

    private int mDefaultInnerCircleSize;

    public KnobHandlerView(Context context) {
        super(context);
        init();
    }

    public KnobHandlerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KnobHandlerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View v = inflate(getContext(), R.layout.ui_knob_handle, this);
        mHandle = v.findViewById(R.id.handle);
        mIndicator = v.findViewById(R.id.indicator);
        mInnerCircle = v.findViewById(R.id.inner_circle);

        // Truncated to whole pixels; used as the divisor when scaling the inner circle.
        mDefaultInnerCircleSize = (int) getResources().getDimension(R.dimen.knob_handler_inner_size);
    }

    public void animateView(boolean animateIn) {
        animateIndicator(animateIn);
        animateInnerCircle(animateIn);
    }

    private void animateIndicator(boolean animateIn) {
        // Cancelling stops an earlier in or out animation from fighting this one.
        mIndicator.animate().cancel();

        float newAlpha = animateIn ? 1f : 0f;
        // When shown, the indicator grows to 1.5 times its layout size; when hidden, it shrinks to
        // nothing.
        float newScale = animateIn ? 1.5f : 0f;
        // The duration comes from AnimationHelper, based on the base duration, the indicator's
        // current alpha and the direction.
        long duration = AnimationHelper.getAlphaAnimationDuration(ANIM_DURATION, mIndicator.getAlpha(), animateIn);

        mIndicator.animate()
                .alpha(newAlpha)
                .scaleY(newScale)
                .scaleX(newScale)
                .setDuration(duration)
                .start();
    }

    private void animateInnerCircle(boolean animateIn) {
        mInnerCircle.animate().cancel();

        // Animating out returns the circle to its layout size.
        float newScale = 1f;
        if (animateIn) {
            // Sizes the circle to 75% of the handle's current width, truncated: a 100 px handle
            // and a 50 px default give 75 / 50 = 1.5. A handle not yet laid out has width 0 and
            // gives scale 0.
            newScale = (float) (int) (mHandle.getWidth() * INNER_CIRCLE_SCALE) / mDefaultInnerCircleSize;
        }

        mInnerCircle.animate()
                .scaleX(newScale)
                .scaleY(newScale)
                .setDuration(ANIM_DURATION)
                .start();
    }
}
