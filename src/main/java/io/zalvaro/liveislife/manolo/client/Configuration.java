/*
 * Represents one native manolo configuration: the selected input, per-input property objects, and
 * the source and host identity. Native code creates it through the private constructor. Selection
 * changes come through the private onSelectedSourceChanged, which reaches every Listener.
 * selectSource returns a Task, and selectedSource reports the current SourceType. phono and line
 * return AnalogProperties, while digitalLeft and digitalRight return DigitalProperties, each with
 * its own separate listeners.
 */
package io.zalvaro.liveislife.manolo.client;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import io.zalvaro.async.Task;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Configuration extends NativeWrapper {
    private Configuration(final long cppThiz) {
        super(cppThiz);
    }

    //
    // Listener
    //

    private final Set<Listener> mListeners = new HashSet<>();

    @Keep
    public void registerListener(@Nullable final Listener listener) {
        // Null is ignored, and duplicates collapse into one HashSet entry.
        if (listener != null)
            mListeners.add(listener);
    }

    @Keep
    public void unregisterListener(@Nullable final Listener listener) {
        if (listener != null)
            mListeners.remove(listener);
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    @Keep
    public interface Listener {
        void onSelectedSourceChanged();
    }

    //
    // Events
    //

    @SuppressWarnings("unused")
    @Keep
    private void onSelectedSourceChanged() {
        // The event carries no value, so listeners call selectedSource to learn the new input; the
        // HashSet must not change during this loop.
        for (final Listener listener : mListeners)
            listener.onSelectedSourceChanged();
    }

    /**
     * The selection is handed to native code, and completion is reported through the returned Task
     * without a value.
     */
    @SuppressWarnings("unused")
    @Keep
    public native Task<Void> selectSource(SourceType sourceType);

    @SuppressWarnings("unused")
    @Keep
    public native SourceType selectedSource();

    //
    // Properties
    //

    @SuppressWarnings("unused")
    @Keep
    public native AnalogProperties phono();

    /**
     * Each input getter is a native call returning the property object for that input; listeners
     * registered there are separate from this class's listeners.
     */
    @SuppressWarnings("unused")
    @Keep
    public native AnalogProperties line();

    @SuppressWarnings("unused")
    @Keep
    public native DigitalProperties digitalLeft();

    @SuppressWarnings("unused")
    @Keep
    public native DigitalProperties digitalRight();

    //
    // SourceInfo
    //

    @SuppressWarnings("unused")
    @Keep
    public native UUID sourceId();

    @SuppressWarnings("unused")
    @Keep
    public native String sourceName();

    //
    // Hosts
    //

    @SuppressWarnings("unused")
    @Keep
    public native UUID hostId();
}
