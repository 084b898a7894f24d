/*
 * Wraps a native metadata object whose text fields are read through native getters. The private
 * constructor takes a native address, so Java callers outside this class cannot create instances.
 * Change notices enter through the private on...Changed methods, and each one passes the notice to
 * every registered listener with no arguments.
 */
package io.zalvaro.roonraat;

import io.zalvaro.qttools.android.NativeWrapper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Metadata extends NativeWrapper {

    /**
     * As a HashSet, this calls back a listener registered twice only once, and it does not keep
     * registration order.
     */
    private final Set<Listener> mListeners;

    private Metadata(long cpp) {
        super(cpp);
        mListeners = new HashSet<>();
    }

    /* Listeners */

    /**
     * Subscribe to Metadata update
     *
     * @param listener the new listener
     */
    public void registerListener(Listener listener) {
        // Nulls are dropped, so the fan-out loops never call into null.
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    /**
     * Unsubscribe from Metadata update
     *
     * @param listener the listener to be removed
     */
    public void unregisterListener(Listener listener) {
        // Removing a listener that is not registered does nothing.
        mListeners.remove(listener);
    }

    /* Metadata methods */

    public native UUID hostId();

    public native UUID sourceId();

    public native String brief();

    public native String descriptionTitle();

    public native String descriptionSubtitle();

    public native String longDescriptionTitle();

    public native String longDescriptionSubtitle();

    public native String longDescriptionDetail();

    /* Listeners invocation (from native) */
    private void onBriefChanged() {
        // Each listener is called in the set's iteration order, and no value is passed.
        for (Listener l : mListeners) {
            l.onBriefChanged();
        }
    }

    private void onDescriptionTitleChanged() {
        for (Listener l : mListeners) {
            l.onDescriptionTitleChanged();
        }
    }

    private void onDescriptionSubtitleChanged() {
        for (Listener l : mListeners) {
            l.onDescriptionSubtitleChanged();
        }
    }

    private void onLongDescriptionTitleChanged() {
        for (Listener l : mListeners) {
            l.onLongDescriptionTitleChanged();
        }
    }

    private void onLongDescriptionSubtitleChanged() {
        for (Listener l : mListeners) {
            l.onLongDescriptionSubtitleChanged();
        }
    }

    private void onLongDescriptionDetailChanged() {
        for (Listener l : mListeners) {
            l.onLongDescriptionDetailChanged();
        }
    }

    /* Listener Interface */

    public interface Listener {
        /**
         * The callbacks carry no value, so a listener reads the new text through the matching
         * getter, such as brief().
         */
        void onBriefChanged();

        void onDescriptionTitleChanged();

        void onDescriptionSubtitleChanged();

        void onLongDescriptionTitleChanged();

        void onLongDescriptionSubtitleChanged();

        void onLongDescriptionDetailChanged();
    }
}
