/*
 * Turns touch movement into rotation steps around a center point and passes each step to a
 * listener. Call onActionDown first: it copies the first touch and clears the last angle, and
 * onActionMove reads that copy. Each onActionMove finds the angle of the finger from the center
 * and reports the signed change since the last move. The last angle is kept unwrapped across whole
 * turns.
 */
package io.zalvaro.blaze.view;

import android.graphics.PointF;
import android.view.MotionEvent;

public class AngleDetector {

    private final AngleListener mListener;
    private float mCenterX;
    private float mCenterY;

    private Double mLastAngle;
    private MotionEvent mFirstTouch;

    public AngleDetector(final float centerX, final float centerY, final AngleListener listener) {
        mCenterX = centerX;
        mCenterY = centerY;
        mListener = listener;
    }

    public void setCenter(final float centerX, final float centerY) {
        mCenterX = centerX;
        mCenterY = centerY;
    }

    public void onActionDown(final MotionEvent event) {
        mLastAngle = null;
        // MotionEvent.obtain makes a copy, so later moves still read the first touch even if the
        // framework reuses the event object it passed in.
        mFirstTouch = MotionEvent.obtain(event);
    }

    public void onActionMove(final MotionEvent event) {
        onScroll(mFirstTouch, event);
    }

    private void onScroll(final MotionEvent firstTouch, final MotionEvent current) {
        if (mLastAngle == null) {
            // Y is center minus touch because screen y grows downward; flipping it makes
            // counterclockwise turns give positive angles, as atan2 expects.
            final PointF firstPoint = new PointF(firstTouch.getX() - mCenterX, mCenterY - firstTouch.getY());
            mLastAngle = Math.atan2(firstPoint.y, firstPoint.x);
        }

        final PointF currentPoint = new PointF(current.getX() - mCenterX, mCenterY - current.getY());
        final double currentAngle = Math.atan2(currentPoint.y, currentPoint.x);

        // shift by whole turns so the angle stays continuous with the last one
        final double movedRadians = currentAngle + (2.0 * Math.PI * Math.round((mLastAngle - currentAngle) / (2 * Math.PI)));
        // Worked case: last 3.1, current -3.1 gives (6.2 / 2π) ≈ 0.99, which rounds to 1. So moved
        // = -3.1 + 6.283 = 3.183 and the diff is ≈ 0.083, not -6.2.
        final double angleDiff = movedRadians - mLastAngle;
        // Storing the shifted value lets mLastAngle pass ±π over several turns; the rounding above
        // still matches each new reading to it.
        mLastAngle = movedRadians;
        if (mListener != null) {
            mListener.onAngleChanged(angleDiff);
        }
    }

    interface AngleListener {
        void onAngleChanged(final double diff);
    }
}
