package io.zalvaro.sourceofall;

/**
 * Metadata service describing the playing track: text fields, audio format, duration and picture.
 * Each property has its own change callback.
 */
public class Metadata extends Service {
    /**
     * One listener only. setListener replaces it, and null silences notices.
     */
    private MetadataListener mListener;

    protected Metadata(long nativeHandle) {
        super(nativeHandle);
    }

    /**
     * A coarse category returned by channelCount(), not a numeric count.
     */
    public enum ChannelCount {
        UNKNOWN,
        MONO,
        STEREO,
        MULTI_CHANNEL,
    }

    /**
     * Returned by pictureType().
     */
    public enum PictureType {
        NONE,
        ROW,
        URL,
    }

    /**
     * Passing null is allowed. Events are then dropped, not queued.
     */
    public void setListener(MetadataListener listener) {
        mListener = listener;
    }

    // JNI - Invoked from C++
    private void albumArtistChanged() {
        // Events arriving with no listener are lost. Read the getters after attaching to get
        // current values.
        if (mListener != null) {
            mListener.onAlbumArtistChanged();
        }
    }

    // JNI - Invoked from C++
    private void albumChanged() {
        if (mListener != null) {
            mListener.onAlbumChanged();
        }
    }

    // JNI - Invoked from C++
    private void artistChanged() {
        if (mListener != null) {
            mListener.onArtistChanged();
        }
    }

    // JNI - Invoked from C++
    private void audioCodecChanged() {
        // Codec, quality and technology each notify separately, so a format change may fire
        // several of these.
        if (mListener != null) {
            mListener.onAudioCodecChanged();
        }
    }

    // JNI - Invoked from C++
    private void audioQualityChanged() {
        if (mListener != null) {
            mListener.onAudioQualityChanged();
        }
    }

    // JNI - Invoked from C++
    private void audioTechnologyChanged() {
        if (mListener != null) {
            mListener.onAudioTechnologyChanged();
        }
    }

    // JNI - Invoked from C++
    private void channelCountChanged() {
        if (mListener != null) {
            mListener.onChannelCountChanged();
        }
    }

    // JNI - Invoked from C++
    private void composerChanged() {
        if (mListener != null) {
            mListener.onComposerChanged();
        }
    }

    // JNI - Invoked from C++
    private void durationChanged() {
        // Only this callback tracks duration(). Playback.duration() is a separate native getter on
        // another service.
        if (mListener != null) {
            mListener.onDurationChanged();
        }
    }

    // JNI - Invoked from C++
    private void genreChanged() {
        if (mListener != null) {
            mListener.onGenreChanged();
        }
    }

    // JNI - Invoked from C++
    private void isStreamChanged() {
        if (mListener != null) {
            mListener.onIsStreamChanged();
        }
    }

    // JNI - Invoked from C++
    private void pictureChanged() {
        // Only pictureChanged signals changes to the picture. Read picture(), pictureType() and
        // pictureUrl() when it fires.
        if (mListener != null) {
            mListener.onPictureChanged();
        }
    }

    // JNI - Invoked from C++
    private void titleChanged() {
        if (mListener != null) {
            mListener.onTitleChanged();
        }
    }

    // JNI - Invoked from C++
    private void mediaTypeChanged() {
        if (mListener != null) {
            mListener.onMediaTypeChanged();
        }
    }

    public interface MetadataListener {
        /** Called when "albumArtist" changed
         *  @see Metadata#albumArtist()
         */
        void onAlbumArtistChanged();

        /** Called when "album" changed
         *  @see Metadata#album()
         */
        void onAlbumChanged();

        /** Called when "artist" changed
         *  @see Metadata#artist()
         */
        void onArtistChanged();

        /** Called when "audioCodec" changed
         *  @see Metadata#audioCodec()
         */
        void onAudioCodecChanged();

        /** Called when "audioQuality" changed
         *  @see Metadata#audioQuality()
         */
        void onAudioQualityChanged();

        /** Called when "audioTechnology" changed
         *  @see Metadata#audioTechnology()
         */
        void onAudioTechnologyChanged();

        /** Called when "channelCount" changed
         *  @see Metadata#channelCount()
         */
        void onChannelCountChanged();

        /** Called when "composer" changed
         *  @see Metadata#composer()
         */
        void onComposerChanged();

        /** Called when "duration" changed
         *  @see Metadata#duration()
         */
        void onDurationChanged();

        /** Called when "genre" changed
         *  @see Metadata#genre()
         */
        void onGenreChanged();

        /** Called when "isStream" changed
         *  @see Metadata#isStream()
         */
        void onIsStreamChanged();

        /** Called when "picture" changed
         *  @see Metadata#picture()
         */
        void onPictureChanged();

        /** Called when "title" changed
         *  @see Metadata#title()
         */
        void onTitleChanged();

        /** Called when "mediaType" changed
         *  @see Metadata#mediaType()
         */
        void onMediaTypeChanged();
    }
    
    /**
     * Retrieves the title of the playing track.
     *
     * @return The track title.
     */
    public native String title();

    /**
     * Retrieves the artist's name of the playing track.
     *
     * @return the artist's name.
     */
    public native String artist();

    /**
     * Retrieves the album title.
     *
     * @return the album title
     */
    public native String album();

    /**
     * Retrieves the album artist of the playing track.
     *
     * @return the album's artist.
     */
    public native String albumArtist();

    /**
     * Retrieves the composer of the playing track.
     *
     * @return the composer.
     */
    public native String composer();

    /**
     * Retrieves the URL of the picture of the playing track.
     *
     * @return the URL to a picture.
     */
    public native String pictureUrl();

    /**
     * Retrieves the audio codec.
     *
     * @return the audio codec.
     */
    public native AudioCodec audioCodec();

    /**
     * Retrieves the audio quality.
     *
     * @return the audio quality.
     */
    public native AudioQuality audioQuality();

    /**
     * Retrieves the audio technology of the playing track.
     *
     * @return the audio technology.
     */
    public native AudioTechnology audioTechnology();

    /**
     * Retrieves the channel count of the playing track.
     *
     * @return the channel count.
     */
    public native ChannelCount channelCount();

    /**
     * Retrieves the duration of the playing track.
     *
     * @return the track's duration.
     */
    public native long duration();

    /**
     * Retrieves the genre of the playing track.
     *
     * @return the genre.
     */
    public native String genre();

    /**
     * Retrieves whether the playing track is streaming.
     *
     * @return streaming state of the playing.
     */
    public native boolean isStream();

    /**
     * Retrieves the data of the picture.
     *
     * @return raw data of the image.
     */
    public native byte[] picture();

    /**
     * Retrieves the type of the picture exposed.
     *
     * @return the picture type.
     */
    public native PictureType pictureType();

    /**
     * Retrieves the media type of the playing track.
     *
     * @return the media type.
     */
    public native MediaType mediaType();

}
