/*
 * Draws a soft round shadow centred in the view. init reads the extra shadow radius and the
 * true_black_50 colour and sets up a three-stop gradient. onLayout takes the centre and radius
 * from the new bounds and builds a RadialGradient that stays solid out to the radius minus the
 * extra radius, then fades to transparent at the edge. onDraw fills a circle with that shader, so
 * it relies on onLayout having run first.
 */
package io.zalvaro.blaze.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import io.zalvaro.blaze.R;

public class KnobDropShadowView extends View {

    private int mCenterX;
    private int mCenterY;

    private float mRadius;
    private float mShadowExtraRadius;
    /**
     * Gradient stop positions; init replaces this array, and onLayout rewrites the middle stop on
     * each layout.
     */
    private float mPositions[] = new float[3];

    private int mColors[] = new int[3];
    private int mBlack50;

    private Paint mShadowPaint;

    public KnobDropShadowView(Context context) {
        super(context);
        init();
    }

    public KnobDropShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KnobDropShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KnobDropShadowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        Resources res = getResources();
        mShadowExtraRadius = res.getDimension(R.dimen.knob_drop_shadow_extra_radius);

        mBlack50 = res.getColor(R.color.true_black_50);

        mShadowPaint = new Paint();
        mShadowPaint.setStyle(Paint.Style.FILL);
        mShadowPaint.setAntiAlias(true);

        // The first two stops share one colour, so the disc from the centre to the second stop is
        // solid and only the outer band fades.
        mColors = new int[] {mBlack50, mBlack50, Color.TRANSPARENT};
        mPositions = new float[] {0f, 0f, 1f};
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        mCenterX = (right - left) / 2;
        mCenterY = (bottom - top) / 2;

        // The radius comes from the width alone; the height only moves the centre.
        mRadius = mCenterX;
        // With a radius of 50 and an extra radius of 10, the middle stop is 0.8: solid out to 40,
        // then fading over the last 10. A zero radius makes this division NaN or infinite, but the
        // shader is then not rebuilt.
        mPositions[1] = (mRadius - mShadowExtraRadius) / mRadius;

        // When this is skipped, the paint keeps the shader from any earlier layout.
        if (mRadius > 0) {
            // A RadialGradient cannot be created with a radius that is not superior to 0
            Shader shader = new RadialGradient(mCenterX, mCenterY,
                    mRadius,
                    mColors, mPositions, Shader.TileMode.CLAMP);
            mShadowPaint.setShader(shader);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Before a layout with a positive radius, the paint has no shader and draws in its default
        // colour.
        canvas.drawCircle(mCenterX, mCenterY, mRadius, mShadowPaint);
    }
}
