/*
 * Lists the audio inputs the app recognises. Each constant carries a category, the string
 * identifier used to match incoming source names, a display string resource and a position within
 * its category. toAudioSource maps an identifier back to a constant. Category gives each group its
 * own tab label resource and order.
 */
package io.zalvaro.blaze.playback;

import io.zalvaro.blaze.R;

public enum AudioSource {
    //online

    GOOGLE_CAST(Category.ONLINE, "googlecast", R.string.source_hidden, 0),
    SPOTIFY_CONNECT(Category.ONLINE, "spotifyconnect", R.string.source_spotifyConnect, 1),
    AIR(Category.ONLINE, "air", R.string.source_air, 2),
    RAAT(Category.ONLINE, "raat", R.string.source_hidden, 3),
	UPNP(Category.ONLINE, "upnp", R.string.source_upnp, 4),
    AIRPLAY2(Category.ONLINE, "airplay2", R.string.source_hidden, 5),
    AIRPLAY(Category.ONLINE, "airplay", R.string.source_airplay, 6),
    FAKE_WEBRADIO(Category.ONLINE, "fakewebradio", R.string.source_webradios, 7),

    // bluetooth
    BLUETOOTH(Category.BLUETOOTH, "bluetooth", R.string.source_bluetooth, 0),

    // physical
    ANALOG(Category.AUX, "opticaljack", R.string.source_analog, 0),
    OPTICAL(Category.AUX, "optical", R.string.source_optical, 1),
    ARCH_PHYSICAL(Category.AUX, "arch-physical", R.string.product_dialog_manolo, 2),
    DIGITAL1(Category.AUX, "digital1", R.string.source_digital1, 3),
    DIGITAL2(Category.AUX, "digital2", R.string.source_digital2, 4),
    DIGITAL3(Category.AUX, "digital3", R.string.source_digital3, 5),
    DIGITAL4(Category.AUX, "digital4", R.string.source_digital4, 6),
    LINE1(Category.AUX, "line1", R.string.source_line1, 7),
    LINE2(Category.AUX, "line2", R.string.source_line2, 8),
    OPTICAL1(Category.AUX, "optical1", R.string.source_optical1, 9),
    OPTICAL2(Category.AUX, "optical2", R.string.source_optical2, 10),
    USB(Category.AUX, "usb", R.string.source_usb, 11),
    XLR(Category.AUX, "xlr", R.string.source_xlr, 12),

    /**
     * UNKNOWN reuses position 1 without clashing, because it is alone in its category; it is also
     * what toAudioSource returns when nothing matches.
     */
    UNKNOWN(Category.UNKNOWN, "unknown", R.string.source_unknown, 1);

    public final Category category;
    /**
     * This identifier is separate from Enum.name(): ANALOG.name is "opticaljack" while
     * ANALOG.name() returns "ANALOG", so lookups must use this field.
     */
    public final String name;
    public final int prettyNameRes;
    /**
     * Counts from 0 within each category, not across the whole enum, so ONLINE runs 0 to 7, AUX 0
     * to 12 and BLUETOOTH has only 0.
     */
    public final int position;

    AudioSource(Category category, String name, int prettyNameRes, int position) {
        this.category = category;
        this.name = name;
        this.prettyNameRes = prettyNameRes;
        this.position = position;
    }

    public enum Category {
        /**
         * Category positions 0 to 3 order the groups themselves, independently of the per-source
         * positions.
         */
        ONLINE(R.string.systemControler_onlineTab, 0), AUX(R.string.systemControler_auxTab, 1), BLUETOOTH(R.string.systemControler_bluetoothTab, 2), UNKNOWN(R.string.category_unknown, 3);

        public final int resId;
        public final int position;

        Category(int resId, int position) {
            this.resId = resId;
            this.position = position;
        }
    }
    /**
     * Linear, case-sensitive scan over values() in declaration order. "optical" gives OPTICAL,
     * while "Optical" or any unmatched string gives UNKNOWN. null also gives UNKNOWN, because
     * String.equals(null) returns false instead of throwing.
     */
    public static AudioSource toAudioSource(String source) {
        final AudioSource[] audioSources = AudioSource.values();
        for (final AudioSource audioSource : audioSources) {
            if (audioSource.name.equals(source)) {
                return audioSource;
            }
        }
        return UNKNOWN;
    }


}
