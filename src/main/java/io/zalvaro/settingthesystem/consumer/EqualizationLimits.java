/*
 * Holds the minimum and maximum gain that AudioSettings.equalizationLimits() returns; both values
 * are set once in the constructor and only read afterwards.
 */
package io.zalvaro.settingthesystem.consumer;

/**
 * The equalization limits.
 */
public class EqualizationLimits {
    private final int mMinimumGain;
    private final int mMaximumGain;

    public EqualizationLimits(int minimumGain, int maximumGain) {
        mMinimumGain = minimumGain;
        mMaximumGain = maximumGain;
    }

    public int getMinimumGain() {
        return mMinimumGain;
    }

    public int getMaximumGain() {
        return mMaximumGain;
    }
}
