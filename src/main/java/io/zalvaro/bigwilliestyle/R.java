package io.zalvaro.bigwilliestyle;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int anim_slide_x_in = 2130771980;
        public static int anim_slide_x_out = 2130771981;
        public static int anim_slide_x_reenter_in = 2130771982;
        public static int anim_slide_x_reenter_out = 2130771983;
        public static int anim_slide_y_in = 2130771984;
        public static int anim_slide_y_out = 2130771985;
        public static int anim_slide_y_reenter_in = 2130771986;
        public static int anim_slide_y_reenter_out = 2130771987;
        public static int fade_in = 2130772004;
        public static int fade_in_medium = 2130772005;
        public static int fade_out = 2130772007;
        public static int fade_out_medium = 2130772008;

        private anim() {
        }
    }

    public static final class attr {
        public static int activeColor = 2130968615;
        public static int defaultColor = 2130968986;
        public static int fontFamilyBold = 2130969141;
        public static int fontFamilyItalic = 2130969142;
        public static int spacing = 2130969729;
        public static int thickness = 2130969893;
        public static int zcsBackgroundTint = 2130970018;
        public static int zcsMax = 2130970019;
        public static int zcsMin = 2130970020;
        public static int zcsProgressTint = 2130970021;
        public static int zcsThickness = 2130970022;
        public static int zcsThumbSize = 2130970023;

        private attr() {
        }
    }

    public static final class color {
        public static int activated_white_deactivated_black_disabled_medium_grey = 2131099679;
        public static int alert_yellow = 2131099682;
        public static int alexa_blue = 2131099683;
        public static int bg_card = 2131099693;
        public static int black = 2131099694;
        public static int black_10 = 2131099695;
        public static int black_80 = 2131099696;
        public static int bokara_gray = 2131099697;
        public static int bold = 2131099698;
        public static int checked_bold_unchecked_bokara = 2131099713;
        public static int cloud_gray = 2131099717;
        public static int dark_gray = 2131099744;
        public static int enabled_black_disabled_medium_gray = 2131099792;
        public static int enabled_bold_disabled_bokara = 2131099793;
        public static int enabled_white_disabled_medium_gray = 2131099796;
        public static int error_red = 2131099799;
        public static int juniper_dark = 2131099805;
        public static int juniper_light = 2131099806;
        public static int juniper_light_40 = 2131099807;
        public static int light_gray = 2131099816;
        public static int medium_gray = 2131100418;
        public static int page_background_main = 2131100477;
        public static int success_green = 2131100498;
        public static int switch_thumb = 2131100499;
        public static int switch_track = 2131100506;
        public static int tinted = 2131100507;
        public static int true_black_50 = 2131100510;
        public static int ultra_light_gray = 2131100511;
        public static int white_10 = 2131100515;

        private color() {
        }
    }

    public static final class dimen {
        public static int btn_base_size = 2131165266;
        public static int btn_touch_size = 2131165269;
        public static int card_margin = 2131165270;
        public static int footnote_bottom_margin = 2131165337;
        public static int loader_size = 2131165355;
        public static int margin_16 = 2131165744;
        public static int margin_24 = 2131165745;
        public static int margin_8 = 2131165746;
        public static int margin_subtitle = 2131165747;
        public static int margin_title = 2131165748;
        public static int padding_toast = 2131165999;
        public static int toast_height = 2131166015;
        public static int toolbar_height = 2131166016;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_form_dark = 2131230858;
        public static int bg_form_light = 2131230859;
        public static int bg_splash_screen = 2131230861;
        public static int ico_check = 2131231173;
        public static int ico_chevron_right = 2131231176;
        public static int ico_devialet_splashscreen = 2131231181;
        public static int ico_logo_devialet = 2131231213;
        public static int ripple_black_10 = 2131231382;
        public static int ripple_bokara_button = 2131231384;
        public static int ripple_bold_button = 2131231385;
        public static int ripple_gray_button = 2131231386;
        public static int ripple_outline_white_button = 2131231387;
        public static int ripple_tinted_button = 2131231388;
        public static int ripple_transparent_black_button = 2131231389;
        public static int ripple_transparent_white_button = 2131231390;
        public static int ripple_white_10 = 2131231391;
        public static int ripple_white_10_bounded = 2131231392;
        public static int rounded_black_button = 2131231394;
        public static int rounded_bokara_button = 2131231395;
        public static int rounded_bold_button = 2131231396;
        public static int rounded_cloud_button = 2131231397;
        public static int rounded_gray_button = 2131231398;
        public static int rounded_tinted_button = 2131231400;
        public static int rounded_tinted_outline_dark_button = 2131231401;
        public static int rounded_white_button = 2131231403;
        public static int rounded_white_outline_dark_gray_button = 2131231404;
        public static int shape_form_cursor_dark = 2131231408;
        public static int shape_form_cursor_light = 2131231409;
        public static int shape_radio = 2131231411;

        private drawable() {
        }
    }

    public static final class font {
        public static int euclid_square_bold = 2131296256;
        public static int euclid_square_light = 2131296257;
        public static int euclid_square_medium = 2131296258;
        public static int euclid_square_regular = 2131296259;
        public static int euclid_square_semibold = 2131296260;

        private font() {
        }
    }

    public static final class id {
        public static int action = 2131361844;
        public static int action_check = 2131361863;
        public static int action_toggle = 2131361906;
        public static int content = 2131362024;
        public static int description = 2131362047;
        public static int icon = 2131362168;
        public static int image_select = 2131362178;
        public static int index_layout = 2131362182;
        public static int item_index = 2131362198;
        public static int item_text = 2131362199;
        public static int left_icon = 2131362210;
        public static int message = 2131362255;
        public static int progress = 2131362376;
        public static int redirect_icon = 2131362393;
        public static int right_icon = 2131362403;
        public static int root = 2131362406;
        public static int setting = 2131362465;
        public static int subtitle = 2131362513;
        public static int title = 2131362555;
        public static int value = 2131362591;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_loading_alexa = 2131558482;
        public static int fragment_loading_dark = 2131558483;
        public static int fragment_loading_light = 2131558484;
        public static int item_button_bold = 2131558549;
        public static int item_button_footnote = 2131558550;
        public static int item_instruction = 2131558551;
        public static int item_redirect_card_bokara = 2131558556;
        public static int item_settings_button = 2131558559;
        public static int item_settings_check = 2131558560;
        public static int item_settings_header = 2131558561;
        public static int item_settings_redirect = 2131558562;
        public static int item_settings_select = 2131558563;
        public static int item_settings_toggle = 2131558564;
        public static int item_settings_value = 2131558565;
        public static int item_settings_value_vertical = 2131558566;
        public static int ui_toast = 2131558647;

        private layout() {
        }
    }

    public static final class style {
        public static int AlertDialog = 2131951617;
        public static int AppTheme = 2131951629;
        public static int AppTheme_Light = 2131951630;
        public static int BaseTheme = 2131951915;
        public static int BlazeProgress = 2131951934;
        public static int BlazeProgress_AlexaLight = 2131951935;
        public static int BlazeProgress_Bold = 2131951936;
        public static int BlazeProgress_Tinted = 2131951937;
        public static int BlazeProgress_White = 2131951938;
        public static int Dialog = 2131951967;
        public static int Dialog_BottomCard = 2131951968;
        public static int Dialog_UpdateDialog = 2131951969;
        public static int DvltActionHint = 2131951971;
        public static int DvltButton = 2131951972;
        public static int DvltButton_Bokara = 2131951973;
        public static int DvltButton_Bold = 2131951974;
        public static int DvltButton_Footnote = 2131951975;
        public static int DvltButton_Footnote_Grey = 2131951976;
        public static int DvltButton_Grey = 2131951977;
        public static int DvltButton_Outline = 2131951978;
        public static int DvltButton_Outline_White = 2131951979;
        public static int DvltButton_Tinted = 2131951980;
        public static int DvltCard = 2131951981;
        public static int DvltCard_Bokara = 2131951982;
        public static int DvltForm = 2131951983;
        public static int DvltForm2 = 2131951985;
        public static int DvltForm_Light = 2131951984;
        public static int DvltImageButton = 2131951986;
        public static int DvltImageButton_Black = 2131951987;
        public static int DvltImageButton_Grey = 2131951988;
        public static int DvltScrollbar = 2131951989;
        public static int DvltSeekBar = 2131951990;
        public static int DvltSwitch = 2131951991;
        public static int DvltText = 2131951992;
        public static int DvltText_Body1 = 2131951993;
        public static int DvltText_Body1_Bold = 2131951994;
        public static int DvltText_Body2 = 2131951995;
        public static int DvltText_Button = 2131951996;
        public static int DvltText_Caption = 2131951997;
        public static int DvltText_Description = 2131951998;
        public static int DvltText_Footnote = 2131951999;
        public static int DvltText_Footnote_Legal = 2131952000;
        public static int DvltText_Form = 2131952001;
        public static int DvltText_Form_Error = 2131952002;
        public static int DvltText_Headline = 2131952003;
        public static int DvltText_Navigation = 2131952004;
        public static int DvltText_Section = 2131952005;
        public static int DvltText_Title1 = 2131952006;
        public static int DvltText_Title2 = 2131952007;
        public static int DvltText_Value = 2131952008;
        public static int DvltText_Volume = 2131952009;
        public static int DvltText_VolumeValue = 2131952010;
        public static int DvltTheme = 2131952011;
        public static int DvltTheme_Light = 2131952012;
        public static int DvltTheme_Splash = 2131952013;
        public static int DvltTheme_Starting = 2131952014;
        public static int DvltToolbar = 2131952015;
        public static int DvltToolbar_Title = 2131952016;
        public static int DvltTopMargin = 2131952017;

        private style() {
        }
    }

    public static final class styleable {
        public static int ViewPagerIndicator_activeColor = 0;
        public static int ViewPagerIndicator_defaultColor = 1;
        public static int ViewPagerIndicator_spacing = 2;
        public static int ViewPagerIndicator_thickness = 3;
        public static int ZeroCenteredSeekbar_zcsBackgroundTint = 0;
        public static int ZeroCenteredSeekbar_zcsMax = 1;
        public static int ZeroCenteredSeekbar_zcsMin = 2;
        public static int ZeroCenteredSeekbar_zcsProgressTint = 3;
        public static int ZeroCenteredSeekbar_zcsThickness = 4;
        public static int ZeroCenteredSeekbar_zcsThumbSize = 5;
        public static int[] ViewPagerIndicator = {R.attr.activeColor, R.attr.defaultColor, R.attr.spacing, R.attr.thickness};
        public static int[] ZeroCenteredSeekbar = {R.attr.zcsBackgroundTint, R.attr.zcsMax, R.attr.zcsMin, R.attr.zcsProgressTint, R.attr.zcsThickness, R.attr.zcsThumbSize};

        private styleable() {
        }
    }

    public static final class transition {
        public static int default_fade = 2132082688;

        private transition() {
        }
    }
}
