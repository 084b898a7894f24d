/*
 * Fixed catalogue of playback inputs. Each constant carries the category it is grouped under, the
 * lowercase identifier string used for it, a string resource for its display name and an index
 * within its category. toAudioSource turns an identifier string back into a constant and falls
 * back to UNKNOWN for anything it does not recognise.
 */
package io.zalvaro.blaze.playback.base;

import io.zalvaro.blaze.R;

public enum AudioSource {
  /**
   * position restarts at zero in each category: ONLINE runs 0 to 11, BLUETOOTH has only 0 and AUX
   * runs 0 to 13, so it orders sources inside one category, not across the whole enum.
   */
  GOOGLE_CAST     (Category.ONLINE, "googlecast"     , R.string.source_hidden              , 0),
  SPOTIFY_CONNECT (Category.ONLINE, "spotifyconnect" , R.string.source_spotifyConnect      , 1),
  AIR             (Category.ONLINE, "air"            , R.string.source_air                 , 2),
  UPNP            (Category.ONLINE, "upnp"           , R.string.source_upnp                , 3),
  RAAT            (Category.ONLINE, "raat"           , R.string.source_roon                , 4),
  AIRPLAY2        (Category.ONLINE, "airplay2"       , R.string.source_airplay2            , 5),
  AIRPLAY         (Category.ONLINE, "airplay"        , R.string.source_airplay             , 6),
  FAKE_QOBUZ      (Category.ONLINE, "fakeqobuz"      , R.string.source_qobuz               , 7),
  FAKE_DEEZER     (Category.ONLINE, "fakedeezer"     , R.string.source_deezer              , 8),
  FAKE_TIDAL      (Category.ONLINE, "faketidal"      , R.string.source_tidal               , 9),
  FAKE_AUDIRVANA  (Category.ONLINE, "fakeaudirvana"  , R.string.source_audirvana           , 10),
  FAKE_WEBRADIO   (Category.ONLINE, "fakewebradio"   , R.string.source_webradios           , 11),

  BLUETOOTH       (Category.BLUETOOTH, "bluetooth"   , R.string.source_bluetooth           , 0),

  HDMI            (Category.AUX, "hdmi"         , R.string.source_hdmi                 , 0),
  ANALOG          (Category.AUX, "opticaljack"  , R.string.source_analog               , 1),
  OPTICAL         (Category.AUX, "optical"      , R.string.source_optical              , 2),
  ARCH_PHYSICAL   (Category.AUX, "arch-physical", R.string.productLine_manolo          , 3),
  DIGITAL1        (Category.AUX, "digital1"     , R.string.source_digital1             , 4),
  DIGITAL2        (Category.AUX, "digital2"     , R.string.source_digital2             , 5),
  DIGITAL3        (Category.AUX, "digital3"     , R.string.source_digital3             , 6),
  DIGITAL4        (Category.AUX, "digital4"     , R.string.source_digital4             , 7),
  LINE1           (Category.AUX, "line1"        , R.string.source_line1                , 8),
  LINE2           (Category.AUX, "line2"        , R.string.source_line2                , 9),
  OPTICAL1        (Category.AUX, "optical1"     , R.string.source_optical1             , 10),
  OPTICAL2        (Category.AUX, "optical2"     , R.string.source_optical2             , 11),
  USB             (Category.AUX, "usb"          , R.string.source_usb                  , 12),
  XLR             (Category.AUX, "xlr"          , R.string.source_xlr                  , 13),
  UNKNOWN         (Category.UNKNOWN, "unknown"  , R.string.source_unknown              , 1);

  /**
   * Grouping of sources; position follows declaration order from 0 to 3 and matches each
   * constant's ordinal.
   */
  public enum Category {
    ONLINE       (R.string.systemControler_onlineTab     , 0),
    AUX          (R.string.systemControler_auxTab        , 1),
    BLUETOOTH    (R.string.systemControler_bluetoothTab  , 2),
    UNKNOWN      (R.string.category_unknown              , 3),
    ;

    public final int resId;
    public final int position;
    Category(int resId, int position) {
      this.resId = resId;
      this.position = position;
    }
  }

  public final Category category;
  /**
   * This is distinct from Enum.name(): for HDMI, name() returns "HDMI" while this field holds
   * "hdmi", and toAudioSource matches against this field only.
   */
  public final String   name;
  /**
   * Android string resource id for the label, not the text itself, so it has to be resolved
   * through a Context.
   */
  public final int      prettyNameRes;
  public final int      position;

  AudioSource(Category category, String name, int prettyNameRes, int position) {
    this.category = category;
    this.name = name;
    this.prettyNameRes = prettyNameRes;
    this.position = position;
  }

  /**
   * Linear scan in declaration order with a case-sensitive match that returns the first hit. For
   * example, "hdmi" yields HDMI but "HDMI" yields UNKNOWN. A null argument matches nothing,
   * because String.equals(null) is false, so it also yields UNKNOWN. values() builds a fresh array
   * on each call.
   */
  public static AudioSource toAudioSource(String name) {
    AudioSource[] sources = AudioSource.values();
    for (AudioSource source : sources) {
      if (source.name.equals(name))
        return source;
    }
    return AudioSource.UNKNOWN;
  }
}
