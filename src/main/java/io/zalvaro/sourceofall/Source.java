package io.zalvaro.sourceofall;

import io.zalvaro.async.Task;

import java.util.UUID;

/**
 * Represents a Source, which can generally be seen as a music source that can have more than
 * one service.
 *
 * <p>It is used to classify services and to give a short identifier of a source without the need
 * to browse all services.</p>
 */
public class Source extends Service {
    /**
     * One listener only, replaced by setListener.
     */
    private SourceListener mListener;

    protected Source(long nativeHandle) {
        super(nativeHandle);
    }

    /**
     * Also the return type of Service.type(), so every service reports one of these.
     */
    public enum SourceType {
        UNKNOWN,
        /**
         * No precisation, it can be any source.
         * Can be browsable or headless etc.
         */
        BROWSABLE,
        /**
         * For physical sources like line in, opt in etc.
         */
        PHYSICAL,
        /**
         * Full remote source, like chromecast.
         */
        HEADLESS,
    }

    /**
     * Null is allowed. Events are then dropped, not queued.
     */
    public void setListener(SourceListener listener) {
        mListener = listener;
    }

    // JNI - Invoked from C++
    private void iconsChanged() {
        // One notice covers all three icon URLs. Re-read lowIcon, mediumIcon and highIcon.
        if (mListener != null) {
            mListener.onIconsChanged();
        }
    }

    // JNI - Invoked from C++
    private void isSelectedChanged() {
        // Fires on select() and unselect() results. Read isSelected() for the value.
        if (mListener != null) {
            mListener.onIsSelectedChanged();
        }
    }

    public interface SourceListener {
        /**
         * Called when any of the icon URLs change.
         */
        void onIconsChanged();

        /**
         * Called whenever the selection state changes.
         */
        void onIsSelectedChanged();
    }

    /**
     * Gets the id of the Source.
     */
    public native UUID id();

    /**
     * Gets the type of the Source.
     */
    @Override
    public native SourceType type();

    /**
     * Gets the name of the Source.
     */
    @Override
    public native String name();

    /**
     * Gets whether the Source is currently selected.
     */
    public native boolean isSelected();

    /**
     * Gets the URL to an icon representing the Source.
     */
    public native String lowIcon();

    /**
     * Gets the URL to an icon representing the Source.
     */
    public native String mediumIcon();

    /**
     * Gets the URL to an icon representing the Source.
     */
    public native String highIcon();

    /** Selects the Source. */
    public native Task<Void> select();

    /** Unselects the Source. */
    public native Task<Void> unselect();
}
