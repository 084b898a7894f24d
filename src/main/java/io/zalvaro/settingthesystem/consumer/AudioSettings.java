package io.zalvaro.settingthesystem.consumer;

import io.zalvaro.async.Task;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Java peer of a native settings object. Values are read through native calls. Change notices
 * reach listeners through the private callbacks below.
 */
public class AudioSettings extends Settings {
    /**
     * Registering the same listener twice keeps one entry, and a single unregister removes it.
     * Matching uses the listener's equals and hashCode.
     */
    private final Set<Listener> mListeners = new HashSet<>();

    /**
     * Private, so only native code or reflection can create instances, always with a handle.
     */
    private AudioSettings(long nativeHandle) {
        super(nativeHandle);
    }

    public void registerListener(Listener listener) {
        // Null is ignored rather than stored, so the dispatch loops never meet a null entry.
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(Listener listener) {
        // Removing null or a listener that was never registered does nothing.
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    // JNI - Invoked from C++
    private void onIsWritableChanged() {
        // This loop walks the live set. A listener must not register or unregister from inside a
        // callback, because changing a HashSet mid-iteration throws
        // ConcurrentModificationException. Listeners are called in hash order, not registration
        // order.
        for (Listener listener : mListeners) {
            listener.onIsWritableChanged();
        }
    }

    // JNI - Invoked from C++
    private void onFeaturesChanged() {
        // Same dispatch rules as above. Callbacks carry no value, so read features() for the new
        // set.
        for (Listener listener : mListeners) {
            listener.onFeaturesChanged();
        }
    }

    // JNI - Invoked from C++
    private void onNightModeChanged() {
        for (Listener listener : mListeners) {
            listener.onNightModeChanged();
        }
    }

    // JNI - Invoked from C++
    private void onEqualizationEnabledChanged() {
        for (Listener listener : mListeners) {
            listener.onEqualizationEnabledChanged();
        }
    }

    // JNI - Invoked from C++
    private void onEqualizationChanged() {
        // Equalization has three callbacks: equalization, applied and custom. Each fires on its
        // own, so listen to the one matching the getter you read.
        for (Listener listener : mListeners) {
            listener.onEqualizationChanged();
        }
    }

    // JNI - Invoked from C++
    private void onAppliedEqualizationChanged() {
        for (Listener listener : mListeners) {
            listener.onAppliedEqualizationChanged();
        }
    }

    // JNI - Invoked from C++
    private void onCustomEqualizationChanged() {
        for (Listener listener : mListeners) {
            listener.onCustomEqualizationChanged();
        }
    }

    // JNI - Invoked from C++
    private void onEqualizationPresetChanged() {
        // The preset and the applied preset notify separately. A change to one gives no notice for
        // the other.
        for (Listener listener : mListeners) {
            listener.onEqualizationPresetChanged();
        }
    }

    // JNI - Invoked from C++
    private void onAppliedEqualizationPresetChanged() {
        for (Listener listener : mListeners) {
            listener.onAppliedEqualizationPresetChanged();
        }
    }

    // JNI - Invoked from C++
    private void onBalanceChanged() {
        // Callbacks carry no value, so read balance() for the new value.
        for (Listener listener : mListeners) {
            listener.onBalanceChanged();
        }
    }

    /**
     * The Listener interface allows to get notified for property changes on the
     * {@link AudioSettings} interface.
     */
    public interface Listener {
        /**
         * Called when the write access changes.
         *
         * @see AudioSettings#isWritable()
         */
        void onIsWritableChanged();

        /**
         * Called when the features change.
         *
         * @see AudioSettings#features()
         */
        void onFeaturesChanged();

        /**
         * Called when night mode changes.
         *
         * @see AudioSettings#nightMode()
         */
        void onNightModeChanged();

        /**
         * Called when the equalization enabled property changes.
         *
         * @see AudioSettings#equalizationEnabled()
         */
        void onEqualizationEnabledChanged();

        /**
         * Called when the equalization changes.
         *
         * @see AudioSettings#equalization()
         */
        void onEqualizationChanged();

        /**
         * Called when the applied equalization changes.
         *
         * @see AudioSettings#appliedEqualization()
         */
        void onAppliedEqualizationChanged();

        /**
         * Called when the custom equalization changes.
         *
         * @see AudioSettings#customEqualization()
         */
        void onCustomEqualizationChanged();

        /**
         * Called when the equalization preset changes.
         *
         * @see AudioSettings#equalizationPreset()
         */
        void onEqualizationPresetChanged();

        /**
         * Called when the applied equalization preset changes.
         *
         * @see AudioSettings#appliedEqualizationPreset()
         */
        void onAppliedEqualizationPresetChanged();

        /**
         * Called when the balance changes.
         *
         * @see AudioSettings#balance()
         */
        void onBalanceChanged();
    }


    /**
     * Generates a set of the supported features.
     *
     * @return The supported features.
     */
    public native Set<AudioFeature> features();

    /**
     * Retrieves the state of the night mode.
     *
     * @return The state of the night mode.
     */
    public native boolean nightMode();

    /**
     * Sets the state of the night mode.
     *
     * @param nightMode The state of the night mode.
     * @return The task to be non-null if successful, null otherwiese.
     */
    public native Task<Void> setNightMode(boolean nightMode);

    /**
     * Determines whether equalization is enabled.
     *
     * @return Whether equalization is enabled.
     */
    public native boolean equalizationEnabled();

    /**
     * Retrieves the equalization.
     *
     * @return The equalization.
     */
    public native Map<Band, EqualizationParameters> equalization();

    /**
     * Retrieves the applied equalization.
     *
     * @return The applied equalization.
     */
    public native Map<Band, EqualizationParameters> appliedEqualization();

    /**
     * Retrieves the custom equalization.
     *
     * @return The custom equalization.
     */
    public native Map<Band, EqualizationParameters> customEqualization();

    /**
     * Applies the specified custom equalization.
     *
     * @return The task to be non-null if successful, null otherwiese.
     */
    public native Task<Void> applyEqualization(Map<Band, EqualizationParameters> equalization);

    /**
     * Retrieves equalization limits.
     *
     * @return The equalization limits.
     */
    public native EqualizationLimits equalizationLimits();

    /**
     * Retrieves the equalization preset.
     *
     * @return The equalization preset.
     */
    public native EqualizationPreset equalizationPreset();

    /**
     * Retrieves the {@link EqualizationPreset} applied.
     *
     * @return the {@link EqualizationPreset} applied.
     */
    public native EqualizationPreset appliedEqualizationPreset();


    /**
     * Sets equalization preset.
     *
     * @return The task to be non-null if successful, null otherwiese.
     */
    public native Task<Void> setEqualizationPreset(EqualizationPreset equalizationPreset);

    /**
     * Retrieves the balance.
     *
     * @return The balance.
     */
    public native int balance();

    /**
     * Sets the balance.
     *
     * @param balance The balance.
     * @return The task to be non-null if successful, null otherwiese.
     */
    public native Task<Void> setBalance(int balance);
}
