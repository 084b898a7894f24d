package io.zalvaro.settingthesystem.consumer;

/**
 * The equalization parameters.
 * <p>
 * Note: Represents the gain.
 */
public class EqualizationParameters {
    private final int mGain;

    /**
     * Immutable. The gain is stored unchecked against EqualizationLimits.
     */
    public EqualizationParameters(int gain) {
        mGain = gain;
    }

    public int getGain() {
        return mGain;
    }
}
