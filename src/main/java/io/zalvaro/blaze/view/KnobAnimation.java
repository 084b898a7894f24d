/*
 * Two Animation subclasses drive a KnobView by linear interpolation. Each keeps a start value and
 * a difference to the target for every quantity it animates. On each frame applyTransformation
 * computes start plus difference times the interpolated time and passes the result to the view's
 * setter. setSweep and setStroke overwrite both the start and the difference, so an existing
 * instance can be given new endpoints before it is started again.
 */
package io.zalvaro.blaze.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Container for the animations used by {@link KnobView} to animate its sweep and stroke.
 */
class KnobAnimation {

    public static class SweepAnimation extends Animation {

        private final KnobView mView;

        /**
         * Sweep value at interpolated time 0.
         */
        private double mBaseSweep;
        /**
         * Target minus start, so base plus diff equals the target at interpolated time 1.
         */
        private double mDiffSweep;

        SweepAnimation(KnobView view, double baseSweep, double newSweep) {
            mView = view;
            setSweep(baseSweep, newSweep);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // With base 30 and target 90, diff is 60; at time 0.5 the sweep is 60 and at time 1 it
            // is 90. An interpolator that overshoots passes times above 1, which carries the sweep
            // past the target.
            final double newSweep = mBaseSweep + mDiffSweep * interpolatedTime;
            mView.setSweep(newSweep);
        }

        /**
         * Keeps the difference rather than the target, so each frame needs one multiply and one
         * add.
         */
        public void setSweep(double startSweep, double newSweep) {
            mBaseSweep = startSweep;
            mDiffSweep = newSweep - startSweep;
        }
    }

    /**
     * Animates seven quantities in step from one shared interpolated time: circle stroke, radius,
     * the top, left, right and bottom edges of the circle, and the knob scale.
     */
    public static class StrokeAnimation extends Animation {

        private final KnobView mView;

        private float mBaseCircleStroke;
        /**
         * Difference paired with mBaseCircleStroke.
         */
        private float mDiffCircleStrop;
        private float mBaseRadius;
        private float mDiffRadius;
        private float mBaseCircleTop;
        private float mDiffCircleTop;
        private float mBaseCircleLeft;
        private float mDiffCircleLeft;
        private float mBaseCircleRight;
        private float mDiffCircleRight;
        private float mBaseCircleBottom;
        private float mDiffCircleBottom;
        private float mBaseKnobScale;
        private float mDiffKnobScale;

        StrokeAnimation(KnobView view,
                        float baseCircleStroke, float newCircleStroke,
                        float baseRadius, float newRadius,
                        float baseCircleTop, float newCircleTop,
                        float baseCircleLeft, float newCircleLeft,
                        float baseCircleRight, float newCircleRight,
                        float baseCircleBottom, float newCircleBottom,
                        float baseKnobScale, float newKnobScale) {
            mView = view;
            setStroke(baseCircleStroke, newCircleStroke,
                    baseRadius, newRadius,
                    baseCircleTop, newCircleTop,
                    baseCircleLeft, newCircleLeft,
                    baseCircleRight, newCircleRight,
                    baseCircleBottom, newCircleBottom,
                    baseKnobScale, newKnobScale);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // For a stroke going from 4 to 10, the difference is 6, so at time 0.25 the stroke is
            // 5.5.
            final float circleStroke = mBaseCircleStroke + mDiffCircleStrop * interpolatedTime;
            final float radius = mBaseRadius + mDiffRadius * interpolatedTime;
            final float circleTop = mBaseCircleTop + mDiffCircleTop * interpolatedTime;
            final float circleLeft = mBaseCircleLeft + mDiffCircleLeft * interpolatedTime;
            final float circleRight = mBaseCircleRight + mDiffCircleRight * interpolatedTime;
            final float circleBottom = mBaseCircleBottom + mDiffCircleBottom * interpolatedTime;
            final float knobScale = mBaseKnobScale + mDiffKnobScale * interpolatedTime;
            // The values are passed by position in the order stroke, radius, top, left, right,
            // bottom, scale.
            mView.setStroke(circleStroke, radius, circleTop, circleLeft, circleRight, circleBottom, knobScale);
        }

        /**
         * Each argument pair is a start and a target; swapping a pair makes that quantity animate
         * in reverse.
         */
        public void setStroke(float baseCircleStroke, float newCircleStroke,
                              float baseRadius, float newRadius,
                              float baseCircleTop, float newCircleTop,
                              float baseCircleLeft, float newCircleLeft,
                              float baseCircleRight, float newCircleRight,
                              float baseCircleBottom, float newCircleBottom,
                              float baseKnobScale, float newKnobScale) {
            mBaseCircleStroke = baseCircleStroke;
            mDiffCircleStrop = newCircleStroke - baseCircleStroke;

            mBaseRadius = baseRadius;
            mDiffRadius = newRadius - baseRadius;

            mBaseCircleTop = baseCircleTop;
            mDiffCircleTop = newCircleTop - baseCircleTop;

            mBaseCircleLeft = baseCircleLeft;
            mDiffCircleLeft = newCircleLeft - baseCircleLeft;

            mBaseCircleRight = baseCircleRight;
            mDiffCircleRight = newCircleRight - baseCircleRight;

            mBaseCircleBottom = baseCircleBottom;
            mDiffCircleBottom = newCircleBottom - baseCircleBottom;

            mBaseKnobScale = baseKnobScale;
            mDiffKnobScale = newKnobScale - baseKnobScale;
        }
    }
}
