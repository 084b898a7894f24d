package io.zalvaro.lightmyfire.core;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static int ico_airplay = 0x7f0801ab;
        public static int ico_alexa = 0x7f0801ad;
        public static int ico_audirvana = 0x7f0801bc;
        public static int ico_bluetooth = 0x7f0801bf;
        public static int ico_digital = 0x7f0801ce;
        public static int ico_googlecast = 0x7f0801de;
        public static int ico_hdmi = 0x7f0801df;
        public static int ico_jack = 0x7f0801e8;
        public static int ico_line = 0x7f0801e9;
        public static int ico_manolo = 0x7f0801ef;
        public static int ico_optical = 0x7f080203;
        public static int ico_phono = 0x7f08020e;
        public static int ico_roon_raat = 0x7f08021f;
        public static int ico_spotify = 0x7f08022a;
        public static int ico_tidal_connect = 0x7f080230;
        public static int ico_upnp = 0x7f080236;
        public static int ico_usb_c = 0x7f080238;

        private drawable() {
        }

    }
}
