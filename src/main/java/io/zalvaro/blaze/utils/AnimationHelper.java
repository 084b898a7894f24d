package io.zalvaro.blaze.utils;

/**
 * Animation helper functions.
 */
public class AnimationHelper {

    /**
     * Calculates the remaining time in alpha animation (fade in / fade out).
     *
     * @param duration  total duration of the animation in ms
     * @param alpha     current alpha state in fraction [0f, 1f]
     * @param reverse   if true, remaining time for fade out; else for fade in
     */
    public static long getAlphaAnimationDuration(long duration, float alpha, boolean reverse) {
        // -duration * alpha + duration equals duration * (1 - alpha). With duration 300 and alpha
        // 0.4, reverse gives 180 and forward gives 120. The cast truncates toward zero, and an
        // alpha outside [0, 1] yields a result outside [0, duration].
        return reverse ? (long)(-duration * alpha + duration) : (long)(duration * alpha);
    }
}
