package io.zalvaro.materialgirl;

public final class R {

    private R() {
    }

    public static final class style {
        public static int Dialog = 0x7f13015f;

        private style() {
        }
    }

    public static final class font {
        public static int euclid_square_bold = 0x7f090000;
        public static int euclid_square_light = 0x7f090001;
        public static int euclid_square_medium = 0x7f090002;
        public static int euclid_square_regular = 0x7f090003;
        public static int euclid_square_semibold = 0x7f090004;

        private font() {
        }
    }

    public static final class drawable {
        public static int ico_add = 0x7f0801a8;
        public static int ico_add_tiny = 0x7f0801a9;
        public static int ico_airplay_logo = 0x7f0801ac;
        public static int ico_alexa_logo = 0x7f0801ae;
        public static int ico_arrow_back = 0x7f0801b0;
        public static int ico_arrow_bottom = 0x7f0801b1;
        public static int ico_arrow_end = 0x7f0801b2;
        public static int ico_arrow_forward = 0x7f0801b3;
        public static int ico_arrow_select = 0x7f0801b4;
        public static int ico_arrow_top = 0x7f0801b5;
        public static int ico_audio = 0x7f0801b6;
        public static int ico_audio_mode_movie = 0x7f0801b7;
        public static int ico_audio_mode_music = 0x7f0801b8;
        public static int ico_audio_mode_spatial = 0x7f0801b9;
        public static int ico_audio_mode_voice = 0x7f0801ba;
        public static int ico_audio_source = 0x7f0801bb;
        public static int ico_audirvana_logo = 0x7f0801bd;
        public static int ico_back = 0x7f0801be;
        public static int ico_bluetooth_audio = 0x7f0801c0;
        public static int ico_bw_15 = 0x7f0801c2;
        public static int ico_charge_warning = 0x7f0801c3;
        public static int ico_charging = 0x7f0801c4;
        public static int ico_check = 0x7f0801c5;
        public static int ico_check_gray = 0x7f0801c6;
        public static int ico_chevron_back = 0x7f0801c7;
        public static int ico_chevron_right = 0x7f0801c8;
        public static int ico_close = 0x7f0801c9;
        public static int ico_close_tiny = 0x7f0801ca;
        public static int ico_copy = 0x7f0801cb;
        public static int ico_dolby = 0x7f0801cf;
        public static int ico_download = 0x7f0801d2;
        public static int ico_equalizer = 0x7f0801d3;
        public static int ico_ethernet = 0x7f0801d5;
        public static int ico_eye = 0x7f0801d6;
        public static int ico_eye_off = 0x7f0801d7;
        public static int ico_facebook_logo = 0x7f0801d8;
        public static int ico_filled_close = 0x7f0801d9;
        public static int ico_fw_15 = 0x7f0801da;
        public static int ico_google = 0x7f0801db;
        public static int ico_google_cast_black_logo = 0x7f0801dc;
        public static int ico_google_cast_white_logo = 0x7f0801dd;
        public static int ico_hdmi = 0x7f0801df;
        public static int ico_help_in_circle = 0x7f0801e0;
        public static int ico_hires = 0x7f0801e1;
        public static int ico_home = 0x7f0801e2;
        public static int ico_horizontal_dots = 0x7f0801e3;
        public static int ico_info = 0x7f0801e4;
        public static int ico_info_in_circle = 0x7f0801e5;
        public static int ico_instagram_logo = 0x7f0801e7;
        public static int ico_link = 0x7f0801ea;
        public static int ico_loading = 0x7f0801eb;
        public static int ico_lock = 0x7f0801ec;
        public static int ico_manolo = 0x7f0801ef;
        public static int ico_menu = 0x7f0801f0;
        public static int ico_message = 0x7f0801f1;
        public static int ico_mic_off = 0x7f0801f2;
        public static int ico_mic_on = 0x7f0801f3;
        public static int ico_monitoring = 0x7f0801fd;
        public static int ico_muted = 0x7f0801fe;
        public static int ico_network_signal = 0x7f0801ff;
        public static int ico_neutral_mode = 0x7f080200;
        public static int ico_next = 0x7f080201;
        public static int ico_night = 0x7f080202;
        public static int ico_outline_night_mode = 0x7f080204;
        public static int ico_paco_profil_icon = 0x7f080207;
        public static int ico_paula_profil_icon = 0x7f08020a;
        public static int ico_pause = 0x7f08020b;
        public static int ico_play = 0x7f08020f;
        public static int ico_power = 0x7f080211;
        public static int ico_previous = 0x7f080212;
        public static int ico_profile = 0x7f080213;
        public static int ico_refresh_2 = 0x7f080217;
        public static int ico_remove = 0x7f080218;
        public static int ico_replay = 0x7f080219;
        public static int ico_reset = 0x7f08021a;
        public static int ico_rewind = 0x7f08021b;
        public static int ico_roon_logo = 0x7f08021e;
        public static int ico_rw_15 = 0x7f080220;
        public static int ico_send = 0x7f080224;
        public static int ico_settings = 0x7f080225;
        public static int ico_sharedata = 0x7f080226;
        public static int ico_skip_next = 0x7f080227;
        public static int ico_skip_previous = 0x7f080228;
        public static int ico_spotify_logo = 0x7f08022b;
        public static int ico_standby = 0x7f08022c;
        public static int ico_star = 0x7f08022d;
        public static int ico_swap = 0x7f08022e;
        public static int ico_sync = 0x7f08022f;
        public static int ico_tidal_logo = 0x7f080231;
        public static int ico_twitter_logo = 0x7f080233;
        public static int ico_update = 0x7f080235;
        public static int ico_upnp_logo = 0x7f080237;
        public static int ico_volume_high = 0x7f080239;
        public static int ico_volume_low = 0x7f08023a;
        public static int ico_volume_mid = 0x7f08023b;
        public static int ico_volume_off = 0x7f08023c;
        public static int ico_warning = 0x7f08023d;
        public static int ico_wave_mini = 0x7f08023e;
        public static int ico_wifi = 0x7f08023f;
        public static int illu_better_sound = 0x7f080242;
        public static int link_in_mail = 0x7f080245;
        public static int logo_devialet = 0x7f080246;

        private drawable() {
        }
    }

}
