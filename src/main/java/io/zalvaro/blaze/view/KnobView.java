/*
 * A circular knob control that maps a value from 0 to 100 onto an arc the user can drag. Touches
 * go from onTouchEvent to an AngleDetector, which reports angle changes back through
 * onAngleChanged; each change moves mSweep, recomputes mValue and notifies the KnobListener. Calls
 * to setValue animate the sweep with a SweepAnimation, unless a touch is in progress. During a
 * touch the value is only stored, and a timer applies it one second after release. Touch down and
 * touch up animate stroke width, arc bounds and handler scale between two geometries computed in
 * onLayout. onTouchEvent relies on the detector that onLayout creates.
 */
package io.zalvaro.blaze.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.utils.AnimationHelper;

import java.util.Timer;
import java.util.TimerTask;

public class KnobView extends FrameLayout implements AngleDetector.AngleListener {

    /**
     * Duration in ms of the stroke animation between the resting and touching geometry.
     */
    private static final int ANIM_DURATION = 200;
    /**
     * Delay in ms after release before the displayed sweep snaps back to mValue.
     */
    private static final int DELAY_INVALIDATE = 1000;
    /**
     * Base duration in ms of a setValue animation. Each unit of value distance adds 4 ms, so a
     * full jump from 0 to 100 takes 600 ms.
     */
    private static final int VALUE_ANIM_MIN_DURATION = 200; // ms
    private static final int VALUE_ANIM_MAX_DURATION = 600; // ms
    private static final int VALUE_MIN = 0;
    private static final int VALUE_MAX = 100;
    private static final int VALUE_DEFAULT = 35;

    /**
     * 22.5 degrees is the gap kept at each end of the arc, so the sweep runs from 22.5 to 337.5
     * degrees.
     */
    private static final float ANGLE_OFFSET = (float) Math.toDegrees(Math.PI / 8);
    private static final float SWEEP_MIN = 0 + ANGLE_OFFSET;
    private static final float SWEEP_MAX = 360 - ANGLE_OFFSET;
    /**
     * 315 degrees over 100 units gives 3.15 degrees per unit, so value 35 maps to 35 × 3.15 + 22.5
     * = 132.75 degrees.
     */
    private static final double SWEEP_PER_VALUE = (SWEEP_MAX - SWEEP_MIN) / (double) (VALUE_MAX - VALUE_MIN);
    private static final double SWEEP_AT_ZERO = SWEEP_MIN;

    // Visu
    private KnobHandlerView mKnobHandlerView;
    /**
     * Centre of the view in pixels, set in onLayout and passed to the AngleDetector.
     */
    private int mCenterX;
    private int mCenterY;
    private int mAccentColor;
    private int mUnselectedStartColor;
    private int mUnselectedEndColor;

    // Paint
    private Paint mAccentPaint;
    private Paint mAccentGradientPaint;
    private Paint mUnselectedPaint;

    // Angle detector
    private AngleDetector mAngleDetector;

    // Animations
    private KnobAnimation.SweepAnimation mSweepAnim;
    private KnobAnimation.StrokeAnimation mStrokeAnim;

    // States
    private boolean mTouching;
    /**
     * Set when a drag enters the square of half-side mDangerZoneTouchLimit around the centre.
     * Further moves are ignored until touchUp clears it.
     */
    private boolean mDangerZone;

    // Values
    private double mSweep;
    /**
     * Current value, kept within 0 to 100 by setValue. mSweep is the displayed angle in degrees
     * and may differ from it while a touch is active.
     */
    private double mValue;
    /**
     * Created on each touch down and used on release to schedule the snap back. It is null after
     * stopEverything.
     */
    private Timer mInvalidateTimer;

    // Circle position
    private float mCircleRadius;
    /**
     * Arc bounds currently drawn. They move between the resting and touching sets below as the
     * stroke animation runs.
     */
    private float mCircleTop;
    private float mCircleLeft;
    private float mCircleRight;
    private float mCircleBottom;

    // Circle touching positions
    private float mCircleRadiusTouching;
    /**
     * Touching bounds are inset by half the extra stroke width, so the thicker stroke's outer edge
     * stays where the thinner stroke's was.
     */
    private float mCircleTopTouching;
    private float mCircleLeftTouching;
    private float mCircleRightTouching;
    private float mCircleBottomTouching;

    // Circle default position
    private float mCircleRadiusDefault;
    private float mCircleTopBase;
    private float mCircleLeftDefault;
    private float mCircleRightDefault;
    private float mCircleBottomDefault;

    // Dimens
    private float mCircleStrokeDefault;
    private float mCircleStrokeTouching;
    private float mDropShadowMargin;
    private float mHandlerSizeReduction;
    private float mDangerZoneTouchLimit;

    // Listener
    private KnobListener mListener;

    // Haptic
    private boolean mIsHapticFeedbackEnabled = true;

    public KnobView(Context context) {
        super(context);
        init();
    }

    public KnobView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KnobView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KnobView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Loads colours and dimensions, builds the three paints, adds the drop shadow and the rotating
     * handler as children, and starts at value 35.
     */
    private void init() {
        final Resources res = getResources();

        mAccentColor = res.getColor(R.color.juniper_dark);
        mUnselectedStartColor = res.getColor(R.color.knob_circle_unselected_start);
        mUnselectedEndColor = res.getColor(R.color.knob_circle_unselected_end);

        mCircleStrokeDefault = res.getDimension(R.dimen.stroke_external_knob);
        mCircleStrokeTouching = res.getDimension(R.dimen.stroke_external_knob_touching);
        mDropShadowMargin = res.getDimension(R.dimen.knob_drop_shadow_margin);
        mHandlerSizeReduction = getResources().getDimension(R.dimen.knob_handler_size_reduction);
        mDangerZoneTouchLimit = res.getDimension(R.dimen.knob_danger_zone);

        mAccentPaint = new Paint();
        mAccentPaint.setColor(mAccentColor);
        mAccentPaint.setStrokeWidth(mCircleStrokeDefault);
        mAccentPaint.setAntiAlias(true);
        mAccentPaint.setStyle(Paint.Style.STROKE);
        mAccentPaint.setStrokeJoin(Paint.Join.BEVEL);
        mAccentPaint.setStrokeCap(Paint.Cap.ROUND);

        // Copies the accent paint's colour, width and style. It gets a gradient shader in onLayout
        // and draws the first part of the arc.
        mAccentGradientPaint = new Paint(mAccentPaint);
        mAccentGradientPaint.setStrokeCap(Paint.Cap.ROUND);
        mAccentGradientPaint.setStrokeJoin(Paint.Join.BEVEL);

        mUnselectedPaint = new Paint();
        mUnselectedPaint.setStrokeWidth(mCircleStrokeDefault);
        mUnselectedPaint.setColor(mUnselectedStartColor);
        mUnselectedPaint.setStyle(Paint.Style.STROKE);
        mUnselectedPaint.setAntiAlias(true);

        final KnobDropShadowView shadow = new KnobDropShadowView(getContext());
        addView(shadow);
        // Moves the shadow down by the shadow margin.
        shadow.setY(shadow.getY() + mDropShadowMargin);

        mKnobHandlerView = new KnobHandlerView(getContext());
        // Padding of 1.5 stroke widths plus half the shadow margin keeps the handler inside the
        // ring. With a 4 px stroke and a 6 px margin it is 6 + 3 = 9 px.
        final int childPadding = (int) (mCircleStrokeDefault + (mCircleStrokeDefault / 2) + (mDropShadowMargin / 2));
        mKnobHandlerView.setPadding(childPadding, childPadding, childPadding, childPadding);
        addView(mKnobHandlerView);

        mValue = VALUE_DEFAULT;
        // Keeps mSweep consistent with the default value, so the first draw shows 132.75 degrees.
        mSweep = getSweepFromValue();
    }

    /**
     * Recomputes every geometry value from the new size on each layout pass and resets the drawn
     * bounds to the resting state.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int width = right - left;
        final int height = bottom - top;
        mCenterX = width / 2;
        mCenterY = height / 2;

        // Resting bounds are inset by one stroke width plus half the shadow margin. With stroke 4
        // and margin 6, the left edge is at 7 px.
        mCircleLeftDefault = mCircleStrokeDefault + (mDropShadowMargin / 2);
        mCircleTopBase = mCircleStrokeDefault + (mDropShadowMargin / 2);
        mCircleRightDefault = width - mCircleStrokeDefault - (mDropShadowMargin / 2);
        mCircleBottomDefault = height - mCircleStrokeDefault - (mDropShadowMargin / 2);

        // With a touching stroke of 8, the extra 4 px is split in half, so the touching left edge
        // is at 9 px.
        mCircleLeftTouching = mCircleLeftDefault + (mCircleStrokeTouching - mCircleStrokeDefault) / 2;
        mCircleTopTouching = mCircleTopBase + (mCircleStrokeTouching - mCircleStrokeDefault) / 2;
        mCircleRightTouching = mCircleRightDefault - (mCircleStrokeTouching - mCircleStrokeDefault) / 2;
        mCircleBottomTouching = mCircleBottomDefault - (mCircleStrokeTouching - mCircleStrokeDefault) / 2;

        mCircleTop = mCircleTopBase;
        mCircleLeft = mCircleLeftDefault;
        mCircleRight = mCircleRightDefault;
        mCircleBottom = mCircleBottomDefault;

        // The radius is derived from the horizontal centre only.
        mCircleRadiusDefault = mCenterX - mCircleStrokeDefault - (mDropShadowMargin / 2);
        mCircleRadiusTouching = mCircleRadiusDefault - (mCircleStrokeTouching - mCircleStrokeDefault) / 2;
        mCircleRadius = mCircleRadiusDefault;

        // The unselected ring fades from the end colour at the bottom of the circle to the start
        // colour at a quarter of the view's height.
        final Shader unselectedShader = new LinearGradient(mCenterX, mCircleBottom, mCenterX, mCenterY / 2,
                mUnselectedEndColor, mUnselectedStartColor, Shader.TileMode.CLAMP);
        mUnselectedPaint.setShader(unselectedShader);

        // endY is the height of the point at 112.5 degrees on the circle, where the arc begins.
        // The accent gradient runs from colour 0 (fully transparent) there to the accent colour
        // just below the centre, so the arc fades in from its start.
        final float endY = (float) (mCenterY + mCircleRadiusDefault * Math.sin((2.5d * Math.PI / 4d)));
        final Shader accentShader = new LinearGradient(mCenterX, endY, mCenterX,
                (float) mCenterY + mCircleStrokeTouching / 2,
                0, mAccentColor, Shader.TileMode.CLAMP);
        mAccentGradientPaint.setShader(accentShader);

        // The detector is created on the first layout and only re-centred on later ones.
        if (mAngleDetector == null) {
            mAngleDetector = new AngleDetector(mCenterX, mCenterY, this);
        } else {
            mAngleDetector.setCenter(mCenterX, mCenterY);
        }
    }

    /**
     * Draws the children first, then the full unselected ring and the selected arc over them, and
     * finally rotates the handler to mSweep.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        canvas.drawCircle(mCenterX, mCenterY, mCircleRadius, mUnselectedPaint);

        // Canvas angles grow clockwise from 3 o'clock, so 90 is the bottom and the arc starts 22.5
        // degrees past it. Up to a sweep of 90 degrees, only the fading gradient part is drawn,
        // with length mSweep − 22.5.
        if (Math.toRadians(mSweep) <= Math.PI / 2) {
            canvas.drawArc(mCircleLeft, mCircleTop, mCircleRight, mCircleBottom, 90 + ANGLE_OFFSET, (float) (mSweep - ANGLE_OFFSET), false, mAccentGradientPaint);
        } else {
            // Beyond 90 degrees, the gradient part is fixed at 67.5 degrees and ends at 180, and a
            // solid accent arc covers the rest. For a sweep of 132.75 that is 67.5 + 42.75 =
            // 110.25 degrees in total.
            canvas.drawArc(mCircleLeft, mCircleTop, mCircleRight, mCircleBottom, 90 + ANGLE_OFFSET, 90 - ANGLE_OFFSET, false, mAccentGradientPaint);
            canvas.drawArc(mCircleLeft, mCircleTop, mCircleRight, mCircleBottom, 180, (float) (mSweep - 90), false, mAccentPaint);
        }

        // Rotation is set on every draw, so the handler follows the drawn sweep during drags and
        // animations.
        mKnobHandlerView.setRotation((float) mSweep);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each handled action returns true so the view keeps receiving the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown();
                mAngleDetector.onActionDown(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchUp();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDangerZone) {
                    final float distY = Math.abs(mCenterY - event.getY());
                    final float distX = Math.abs(mCenterX - event.getX());
                    // Entering the centre square ends the touch as if released. touchUp must run
                    // before the flag is set, because touchUp clears it. The later ACTION_UP calls
                    // touchUp again and clears the flag.
                    if (distX <= mDangerZoneTouchLimit && distY <= mDangerZoneTouchLimit) {
                        touchUp();
                        mDangerZone = true;
                    } else {
                        // Outside the centre zone the move goes to the detector, which may call
                        // onAngleChanged.
                        mAngleDetector.onActionMove(event);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * delta is in radians and is subtracted, so a delta of −0.1 rad adds about 5.73 degrees. The
     * result is clamped to 22.5–337.5. Nothing is updated or reported when clamping leaves the
     * sweep unchanged, as at either end.
     */
    @Override
    public void onAngleChanged(double delta) {
        double sweep = mSweep;
        sweep -= Math.toDegrees(delta);
        sweep = Math.min(SWEEP_MAX, Math.max(SWEEP_MIN, sweep));
        if (sweep == mSweep) return;

        setSweep(sweep);

        // mValue follows the dragged sweep directly, so a sweep of 180 degrees gives (180 − 22.5)
        // / 3.15 = 50.
        double value = getValueFromSweep();
        mValue = value;
        if (mListener != null) {
            mListener.onKnobValueChanged(value);
        }
    }

    /**
     * Cancels the pending release timer and both animations. No snap back runs until the next
     * touch down creates a new timer.
     */
    public void stopEverything() {
        stopInvalidateTimer();
        stopSweepAnimation();
        stopStrokeAnimation();
    }

    /**
     * Fades the handler's inner circle in or out and ties haptic feedback to the same flag, so
     * hiding the circle also stops vibration on touch.
     */
    public void showInternalCircle(boolean show) {
        mIsHapticFeedbackEnabled = show;

        // Cancels any running fade so the new one starts from the current alpha.
        mKnobHandlerView.mInnerCircle.animate().cancel();

        final long duration = AnimationHelper.getAlphaAnimationDuration(
                300L,
                mKnobHandlerView.mInnerCircle.getAlpha(),
                show
        );

        mKnobHandlerView.mInnerCircle.animate()
                .alpha(show ? 1.0f : 0.0f)
                .setDuration(duration)
                .start();
    }

    /**
     * Jumps straight to the value without clamping, animation or listener calls.
     */
    public void setValueWithoutAnim(double value) {
        this.mValue = value;
        mSweep = getSweepFromValue();

        invalidate();
    }

    /**
     * Clamps to 0–100 and ignores an unchanged value. While touching, only mValue is stored, and
     * the release timer later moves the sweep to it.
     */
    public void setValue(double value) {
        value = Math.max(VALUE_MIN, Math.min(VALUE_MAX, value));
        if (value == mValue) return;

        stopSweepAnimation();

        mValue = value;

        if (!mTouching) {
            final double newSweep = getSweepFromValue();
            // getValueFromSweep still reads the old mSweep here, so the duration depends on the
            // distance from the displayed value. From 35 to 85 it is 50 × 4 + 200 = 400 ms.
            final int duration = (int) (Math.abs(value - getValueFromSweep()) * 4.0 + VALUE_ANIM_MIN_DURATION);

            final double currentSweep = mSweep;

            // The animation object is created once and reused with new endpoints.
            if (mSweepAnim == null) {
                mSweepAnim = new KnobAnimation.SweepAnimation(this, currentSweep, newSweep);
            } else {
                mSweepAnim.setSweep(currentSweep, newSweep);
            }
            mSweepAnim.setInterpolator(new LinearInterpolator());
            mSweepAnim.setDuration(duration);
            startAnimation(mSweepAnim);

            if (mListener != null) {
                mListener.onKnobLastReceivedValueUpdated(value);
            }
        }
    }

    /**
     * Sets the displayed angle in degrees without clamping and without changing mValue.
     */
    public void setSweep(double sweep) {
        this.mSweep = sweep;
        invalidate();
    }

    /**
     * Applies one frame of ring geometry: the same stroke width for all three paints, the
     * unselected circle's radius, the arc bounds and the handler scale.
     */
    public void setStroke(float width, float radius, float top, float left, float right, float bottom, float handlerScale) {
        mCircleRadius = radius;
        mAccentPaint.setStrokeWidth(width);
        mAccentGradientPaint.setStrokeWidth(width);
        mUnselectedPaint.setStrokeWidth(width);

        mCircleTop = top;
        mCircleLeft = left;
        mCircleRight = right;
        mCircleBottom = bottom;

        mKnobHandlerView.setScaleX(handlerScale);
        mKnobHandlerView.setScaleY(handlerScale);

        invalidate();
    }

    /**
     * Starts a touch: vibrates if enabled and notifies the listener. It marks the view as touching
     * and replaces any pending release timer, which cancels an earlier snap back. Then it grows
     * the stroke.
     */
    private void touchDown() {
        if (mIsHapticFeedbackEnabled) {
            hapticFeedback();
        }

        if (mListener != null) {
            mListener.onKnobTouchDown();
        }

        mTouching = true;

        stopInvalidateTimer();
        mInvalidateTimer = new Timer();

        animateStroke(true);
    }

    /**
     * Ends a touch and shrinks the stroke. The snap back is scheduled only if a timer exists,
     * which needs a touchDown since the last stopEverything.
     */
    private void touchUp() {
        mDangerZone = false;

        if (mIsHapticFeedbackEnabled) {
            hapticFeedback();
        }

        if (mListener != null) {
            mListener.onKnobTouchUp();
        }
        if (mInvalidateTimer != null) {
            mInvalidateTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the timer's own thread, so the state change and redraw are
                    // posted to the view's thread. After 1000 ms mTouching is cleared and the
                    // sweep jumps to mValue, which setValue may have changed during the touch.
                    post(() -> {
                        mTouching = false;
                        mSweep = getSweepFromValue();
                        invalidate();
                        if (mListener != null) {
                            mListener.onKnobLastReceivedValueUpdated(mValue);
                        }
                    });
                }
            }, DELAY_INVALIDATE);
        }

        animateStroke(false);
    }

    /**
     * Animates from whatever geometry is currently drawn, so a touch that interrupts an unfinished
     * animation continues from that point instead of jumping.
     */
    private void animateStroke(boolean touchDown) {
        stopStrokeAnimation();

        mKnobHandlerView.animateView(touchDown);

        final float fromStrokeWidth = mAccentPaint.getStrokeWidth();

        final float fromHandlerScale = mKnobHandlerView.getScaleX();
        final float toHandlerScale;
        if (touchDown) {
            // Shrinks the handler by mHandlerSizeReduction pixels of its width. A 200 px handler
            // with a 20 px reduction scales to 180 / 200 = 0.9.
            toHandlerScale = (mKnobHandlerView.getWidth() - mHandlerSizeReduction) / mKnobHandlerView.getWidth();
        } else {
            toHandlerScale = 1f;
        }

        // Animate from the current geometry towards the target state
        final float fromCircleRadiusLarge = mCircleRadius;
        final float fromTopLarge = mCircleTop;
        final float fromLeftLarge = mCircleLeft;
        final float fromRightLarge = mCircleRight;
        final float fromBottomLarge = mCircleBottom;

        final float toStrokeLarge = touchDown ? mCircleStrokeTouching : mCircleStrokeDefault;
        final float toCircleRadiusLarge = touchDown ? mCircleRadiusTouching : mCircleRadiusDefault;
        final float toTopLarge = touchDown ? mCircleTopTouching : mCircleTopBase;
        final float toLeftLarge = touchDown ? mCircleLeftTouching : mCircleLeftDefault;
        final float toRightLarge = touchDown ? mCircleRightTouching : mCircleRightDefault;
        final float toBottomLarge = touchDown ? mCircleBottomTouching : mCircleBottomDefault;

        if (mStrokeAnim == null) {
            mStrokeAnim = new KnobAnimation.StrokeAnimation(this, fromStrokeWidth, toStrokeLarge,
                    fromCircleRadiusLarge,
                    toCircleRadiusLarge,
                    fromTopLarge,
                    toTopLarge,
                    fromLeftLarge,
                    toLeftLarge,
                    fromRightLarge,
                    toRightLarge,
                    fromBottomLarge,
                    toBottomLarge,
                    fromHandlerScale,
                    toHandlerScale);
        } else {
            mStrokeAnim.setStroke(fromStrokeWidth, toStrokeLarge,
                    fromCircleRadiusLarge,
                    toCircleRadiusLarge,
                    fromTopLarge,
                    toTopLarge,
                    fromLeftLarge,
                    toLeftLarge,
                    fromRightLarge,
                    toRightLarge,
                    fromBottomLarge,
                    toBottomLarge,
                    fromHandlerScale,
                    toHandlerScale);
        }

        mStrokeAnim.setInterpolator(new LinearInterpolator());
        mStrokeAnim.setDuration(ANIM_DURATION);
        startAnimation(mStrokeAnim);
    }

    /**
     * cancel stops future tasks and purge removes them from the queue. Clearing the field means
     * touchUp schedules nothing until the next touchDown.
     */
    private void stopInvalidateTimer() {
        if (mInvalidateTimer != null) {
            mInvalidateTimer.cancel();
            mInvalidateTimer.purge();
            mInvalidateTimer = null;
        }
    }

    /**
     * reset returns the cancelled animation to its initial state so it can be reused.
     */
    private void stopSweepAnimation() {
        if (mSweepAnim != null) {
            mSweepAnim.cancel();
            mSweepAnim.reset();
        }
    }

    private void stopStrokeAnimation() {
        if (mStrokeAnim != null) {
            mStrokeAnim.cancel();
            mStrokeAnim.reset();
        }
    }

    /**
     * Vibrates for 10 ms. From API 26 it uses a one-shot effect at amplitude 255, the highest
     * allowed, and on older versions the duration-only call. Devices without a vibrator are
     * skipped.
     */
    private void hapticFeedback() {
        final Vibrator vb = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vb != null && vb.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vb.vibrate(VibrationEffect.createOneShot(10, 255));
            } else {
                vb.vibrate(10);
            }
        }
    }

    /**
     * Converts a value to degrees: 0 maps to 22.5 and 100 to 337.5.
     */
    private double getSweepFromValue() {
        return SWEEP_PER_VALUE * mValue + SWEEP_AT_ZERO;
    }

    /**
     * Inverse of getSweepFromValue, applied to the displayed mSweep.
     */
    private double getValueFromSweep() {
        return (mSweep - SWEEP_AT_ZERO) / SWEEP_PER_VALUE;
    }

    public void setListener(KnobListener listener) {
        mListener = listener;
    }

    /**
     * onKnobValueChanged reports each drag step. onKnobLastReceivedValueUpdated reports a value
     * applied by setValue or restored after the release delay.
     */
    public interface KnobListener {
        void onKnobTouchDown();

        void onKnobTouchUp();

        void onKnobValueChanged(final double newValue);

        void onKnobLastReceivedValueUpdated(final double newValue);
    }
}
