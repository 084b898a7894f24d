/*
 * Lists the audio inputs a device can report, each with the string it is known by, its tab
 * category, a display-name resource and its position within that category. toAudioSource maps an
 * incoming string back to a constant, and Category supplies each tab's label and tab order.
 */
package io.zalvaro.blaze.home;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import io.zalvaro.blaze.R;

public enum AudioSource {
    SPOTIFY_CONNECT(Category.ONLINE, "spotifyconnect", R.string.source_spotifyConnect, 0),
    AIR(Category.ONLINE, "air", R.string.source_air, 1),
    UPNP(Category.ONLINE, "upnp", R.string.source_upnp, 2),
    AIRPLAY(Category.ONLINE, "airplay", R.string.source_airplay, 3),
    FAKE_WEBRADIO(Category.ONLINE, "fakewebradio", R.string.source_webradios, 4),

    BLUETOOTH(Category.BLUETOOTH, "bluetooth", R.string.source_bluetooth, 0),

    ANALOG(Category.AUX, "opticaljack", R.string.source_analog, 0),
    DIGITAL1(Category.AUX, "digital1", R.string.source_digital1, 1),
    DIGITAL2(Category.AUX, "digital2", R.string.source_digital2, 2),
    DIGITAL3(Category.AUX, "digital3", R.string.source_digital3, 3),
    DIGITAL4(Category.AUX, "digital4", R.string.source_digital4, 4),
    LINE1(Category.AUX, "line1", R.string.source_line1, 5),
    LINE2(Category.AUX, "line2", R.string.source_line2, 6),
    OPTICAL(Category.AUX, "optical", R.string.source_optical, 7),
    OPTICAL1(Category.AUX, "optical1", R.string.source_optical1, 8),
    OPTICAL2(Category.AUX, "optical2", R.string.source_optical2, 9),
    USB(Category.AUX, "usb", R.string.source_usb, 10),
    XLR(Category.AUX, "xlr", R.string.source_xlr, 11),

    UNKNOWN(Category.UNKNOWN, "unknown", R.string.source_unknown, 1);

    public final Category category;
    /**
     * This field holds the wire string, not the enum's name(): ANALOG.name is "opticaljack", while
     * ANALOG.name() is "ANALOG".
     */
    public final String name;
    @StringRes
    public final int prettyNameRes;
    /**
     * Order within the category, counted from 0 in each category; ONLINE runs 0 to 4 and AUX runs
     * 0 to 11.
     */
    public final int position;

    AudioSource(@NonNull final Category category, @NonNull final String name,
                @StringRes int prettyNameRes, int position) {
        this.category = category;
        this.name = name;
        this.prettyNameRes = prettyNameRes;
        this.position = position;
    }

    /**
     * Linear scan over values() with a case-sensitive exact match: "digital2" gives DIGITAL2, and
     * "Digital2" gives UNKNOWN. A null argument matches nothing, because String.equals(null) is
     * false, so it also yields UNKNOWN.
     */
    public static AudioSource toAudioSource(@NonNull final String audioSource) {
        for (final AudioSource source : values()) {
            if (source.name.equals(audioSource)) {
                return source;
            }
        }
        return UNKNOWN;
    }

    public enum Category {
        ONLINE(R.string.systemControler_onlineTab, 0),
        AUX(R.string.systemControler_auxTab, 1),
        BLUETOOTH(R.string.systemControler_bluetoothTab, 2),
        UNKNOWN(R.string.category_unknown, 3);

        @StringRes
        public final int resId;
        /**
         * Tab index: ONLINE 0, AUX 1, BLUETOOTH 2, UNKNOWN 3.
         */
        public final int position;

        Category(@StringRes int resId, int position) {
            this.resId = resId;
            this.position = position;
        }
    }

}
