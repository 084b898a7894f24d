/*
 * Wraps a native source handle given as a pointer and exposes its name, id and capability objects
 * through native calls. Five private methods pass availability changes for metadata, playback,
 * sound control, configuration and topology to one optional listener, each with a null check. Two
 * Source objects are equal if they are the same object, or are of the same class and either match
 * by the base wrapper's equals or have equal ids.
 */
package io.zalvaro.blaze.source;

import io.zalvaro.qttools.android.NativeWrapper;
import io.zalvaro.sourceofall.Configuration;
import io.zalvaro.sourceofall.Metadata;
import io.zalvaro.sourceofall.Playback;
import io.zalvaro.sourceofall.SoundControl;
import io.zalvaro.sourceofall.Topology;

import java.util.UUID;

@SuppressWarnings("JniMissingFunction")
public class Source extends NativeWrapper {
    public interface SourceListener {
        void onMetadataAvailabilityChanged(boolean availability);
        void onPlaybackAvailabilityChanged(boolean availability);
        void onSoundControlAvailabilityChanged(boolean availability);
        void onConfigurationAvailabilityChanged(boolean availability);
        void onTopologyAvailabilityChanged(boolean availability);
    }
    /**
     * One listener at most; setListener overwrites it, and null silences all five availability
     * callbacks.
     */
    private SourceListener mListener;

    /**
     * Hands the pointer to the base wrapper; the constructor is protected, so other packages build
     * instances only through a subclass.
     */
    protected Source(long ptr) { super(ptr); }

    public void setListener(SourceListener listener) {
        mListener = listener;
    }


    public native io.zalvaro.sourceofall.Source source();
    public native String name();
    public native UUID id();
    public native Metadata metadata();
    public native Playback playback();
    public native Configuration configuration();
    public native SoundControl soundControl();
    public native Topology topology();

    private void metadataAvailabilityChanged(boolean availability) {
        if (mListener != null) {
            mListener.onMetadataAvailabilityChanged(availability);
        }
    }

    private void playbackAvailabilityChanged(boolean availability) {
        if (mListener != null) {
            mListener.onPlaybackAvailabilityChanged(availability);
        }
    }

    private void soundControlAvailabilityChanged(boolean availability) {
        if (mListener != null) {
            mListener.onSoundControlAvailabilityChanged(availability);
        }
    }

    private void configurationAvailabilityChanged(boolean availability) {
        if (mListener != null) {
            mListener.onConfigurationAvailabilityChanged(availability);
        }
    }

    private void topologyAvailabilityChanged(boolean availability) {
        if (mListener != null) {
            mListener.onTopologyAvailabilityChanged(availability);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals a plain Source even
        // with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        // A match in the base wrapper ends the check early without reading ids; otherwise the ids
        // decide.
        if (super.equals(o)) return true;

        Source that = (Source) o;

        // Reads both ids through native calls and compares them with UUID.equals, so two wrappers
        // for the same id are equal.
        return that.id().equals(id());
    }

    @Override
    public int hashCode() {
        // Uses the id hash alone, so sources that equals matches by id share a hash.
        return id().hashCode();
    }
}
