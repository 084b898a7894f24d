package io.zalvaro.blaze;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int anim_slide_x_in;

    public static int anim_slide_x_out;

    public static int anim_slide_x_reenter_in;

    public static int anim_slide_x_reenter_out;

    public static int anim_slide_y_in;

    public static int anim_slide_y_out;

    public static int anim_slide_y_reenter_in;

    public static int anim_slide_y_reenter_out;

    public static int fade_in;

    public static int fade_in_medium;

    public static int fade_in_splash;

    public static int fade_out;

    public static int fade_out_medium;

    public static int fade_out_splash;

    static {
      R.anim.anim_slide_x_in = 2130771980;
      R.anim.anim_slide_x_out = 2130771981;
      R.anim.anim_slide_x_reenter_in = 2130771982;
      R.anim.anim_slide_x_reenter_out = 2130771983;
      R.anim.anim_slide_y_in = 2130771984;
      R.anim.anim_slide_y_out = 2130771985;
      R.anim.anim_slide_y_reenter_in = 2130771986;
      R.anim.anim_slide_y_reenter_out = 2130771987;
      R.anim.fade_in = 2130772004;
      R.anim.fade_in_medium = 2130772005;
      R.anim.fade_in_splash = 2130772006;
      R.anim.fade_out = 2130772007;
      R.anim.fade_out_medium = 2130772008;
      R.anim.fade_out_splash = 2130772009;
    }
  }

  public static final class animator {
    private animator() {}

    public static int state_draggable_tab_layout_tab;

    public static int state_expand_arrow;

    public static int state_playback_button;

    static {
      R.animator.state_draggable_tab_layout_tab = 2130837538;
      R.animator.state_expand_arrow = 2130837539;
      R.animator.state_playback_button = 2130837540;
    }
  }

  public static final class array {
    private array() {}

    public static int com_google_firebase_crashlytics_build_ids_arch;

    public static int com_google_firebase_crashlytics_build_ids_build_id;

    public static int com_google_firebase_crashlytics_build_ids_lib;

    public static int room_suggestions;

    static {
      R.array.com_google_firebase_crashlytics_build_ids_arch = 2130903040;
      R.array.com_google_firebase_crashlytics_build_ids_build_id = 2130903041;
      R.array.com_google_firebase_crashlytics_build_ids_lib = 2130903042;
      R.array.room_suggestions = 2130903043;
    }
  }

  public static final class attr {
    private attr() {}

    public static int activeColor;

    public static int defaultColor;

    public static int fontFamilyBold;

    public static int fontFamilyItalic;

    public static int gain;

    public static int max;

    public static int maxGain;

    public static int middle;

    public static int min;

    public static int minGain;

    public static int optionsId;

    public static int pageMaxSize;

    public static int parentId;

    public static int progress;

    public static int progressTint;

    public static int pulseClipRadius;

    public static int pulseColor;

    public static int pulseCount;

    public static int pulseDuration;

    public static int pulseOffsetDelay;

    public static int pulseRadius;

    public static int side;

    public static int spacing;

    public static int startAngle;

    public static int strokeWidth;

    public static int tabHeight;

    public static int tabPaddingBottom;

    public static int tabPaddingEnd;

    public static int tabPaddingStart;

    public static int tabPaddingTop;

    public static int tabSelectorDrawable;

    public static int tabSpacing;

    public static int tabStateAnimator;

    public static int tabWidth;

    public static int thickness;

    static {
      R.attr.fontFamilyBold = 2130969141;
      R.attr.fontFamilyItalic = 2130969142;
      R.attr.activeColor = 2130968615;
      R.attr.defaultColor = 2130968986;
      R.attr.spacing = 2130969729;
      R.attr.thickness = 2130969893;
      R.attr.progressTint = 2130969630;
      R.attr.startAngle = 2130969744;
      R.attr.strokeWidth = 2130969767;
      R.attr.pulseClipRadius = 2130969631;
      R.attr.pulseColor = 2130969632;
      R.attr.pulseCount = 2130969633;
      R.attr.pulseDuration = 2130969634;
      R.attr.pulseOffsetDelay = 2130969635;
      R.attr.pulseRadius = 2130969636;
      R.attr.tabHeight = 2130969791;
      R.attr.tabPaddingBottom = 2130969806;
      R.attr.tabPaddingEnd = 2130969807;
      R.attr.tabPaddingStart = 2130969808;
      R.attr.tabPaddingTop = 2130969809;
      R.attr.tabSelectorDrawable = 2130969814;
      R.attr.tabSpacing = 2130969815;
      R.attr.tabStateAnimator = 2130969816;
      R.attr.tabWidth = 2130969821;
      R.attr.minGain = 2130969497;
      R.attr.gain = 2130969159;
      R.attr.maxGain = 2130969465;
      R.attr.min = 2130969496;
      R.attr.max = 2130969460;
      R.attr.middle = 2130969494;
      R.attr.side = 2130969714;
      R.attr.progress = 2130969627;
      R.attr.pageMaxSize = 2130969589;
      R.attr.optionsId = 2130969577;
      R.attr.parentId = 2130969593;
    }
  }

  public static final class bool {
    private bool() {}

    public static int isTablet;

    static {
      R.bool.isTablet = 2131034114;
    }
  }

  public static final class color {
    private color() {}

    public static int activated_black_deactivated_medium_grey;

    public static int activated_medium_grey_deactivated_dark_grey;

    public static int activated_tinted_deactivated_medium_grey;

    public static int activated_tinted_deactivated_white;

    public static int activated_white_deactivated_black_disabled_medium_grey;

    public static int activated_white_deactivated_cloud_gray;

    public static int activated_white_deactivated_medium_gray;

    public static int battery_green;

    public static int battery_orange;

    public static int battery_red;

    public static int bg_card;

    public static int black;

    public static int black_10;

    public static int black_80;

    public static int bokara_gray;

    public static int checked_bold_unchecked_dark_gray;

    public static int checked_tinted_unchecked_medium_grey;

    public static int checked_white_unchecked_medium_gray;

    public static int cloud_gray;

    public static int dark_gray;

    public static int diablo_led_network_loss;

    public static int diablo_led_setup_color;

    public static int enabled_black_disabled_light_grey;

    public static int enabled_bold_disabled_bokara;

    public static int enabled_tinted_disabled_cloud_grey;

    public static int enabled_white_disabled_dark_gray;

    public static int enabled_white_disabled_medium_gray;

    public static int error_red;

    public static int golden;

    public static int juniper_dark;

    public static int juniper_light;

    public static int juniper_light_40;

    public static int knob_border_color;

    public static int knob_circle_unselected_end;

    public static int knob_circle_unselected_start;

    public static int knob_handle_end_color;

    public static int knob_handle_start_color;

    public static int knob_indicator_shadow_center_color;

    public static int knob_indicator_shadow_start_color;

    public static int knob_inner_circle_color;

    public static int light_gray;

    public static int manolo_led_network_loss;

    public static int manolo_led_setup_color;

    public static int medium_gray;

    public static int paula_led_network_loss;

    public static int paula_led_setup_color;

    public static int pressed_transparent;

    public static int selected_black_unselected_medium_grey;

    public static int selected_white_unselected_medium_grey;

    public static int status_bar;

    public static int true_black_50;

    public static int ultra_light_gray;

    public static int unactivated_medium_grey_activated_red;

    public static int white_10;

    static {
      R.color.activated_black_deactivated_medium_grey = 2131099675;
      R.color.activated_medium_grey_deactivated_dark_grey = 2131099676;
      R.color.activated_tinted_deactivated_medium_grey = 2131099677;
      R.color.activated_tinted_deactivated_white = 2131099678;
      R.color.activated_white_deactivated_black_disabled_medium_grey = 2131099679;
      R.color.activated_white_deactivated_cloud_gray = 2131099680;
      R.color.activated_white_deactivated_medium_gray = 2131099681;
      R.color.battery_green = 2131099690;
      R.color.battery_orange = 2131099691;
      R.color.battery_red = 2131099692;
      R.color.bg_card = 2131099693;
      R.color.black = 2131099694;
      R.color.black_10 = 2131099695;
      R.color.black_80 = 2131099696;
      R.color.bokara_gray = 2131099697;
      R.color.checked_bold_unchecked_dark_gray = 2131099714;
      R.color.checked_tinted_unchecked_medium_grey = 2131099715;
      R.color.checked_white_unchecked_medium_gray = 2131099716;
      R.color.cloud_gray = 2131099717;
      R.color.dark_gray = 2131099744;
      R.color.diablo_led_network_loss = 2131099785;
      R.color.diablo_led_setup_color = 2131099786;
      R.color.enabled_black_disabled_light_grey = 2131099791;
      R.color.enabled_bold_disabled_bokara = 2131099793;
      R.color.enabled_tinted_disabled_cloud_grey = 2131099794;
      R.color.enabled_white_disabled_dark_gray = 2131099795;
      R.color.enabled_white_disabled_medium_gray = 2131099796;
      R.color.error_red = 2131099799;
      R.color.golden = 2131099802;
      R.color.juniper_dark = 2131099805;
      R.color.juniper_light = 2131099806;
      R.color.juniper_light_40 = 2131099807;
      R.color.knob_border_color = 2131099808;
      R.color.knob_circle_unselected_end = 2131099809;
      R.color.knob_circle_unselected_start = 2131099810;
      R.color.knob_handle_end_color = 2131099811;
      R.color.knob_handle_start_color = 2131099812;
      R.color.knob_indicator_shadow_center_color = 2131099813;
      R.color.knob_indicator_shadow_start_color = 2131099814;
      R.color.knob_inner_circle_color = 2131099815;
      R.color.light_gray = 2131099816;
      R.color.manolo_led_network_loss = 2131100252;
      R.color.manolo_led_setup_color = 2131100253;
      R.color.medium_gray = 2131100418;
      R.color.paula_led_network_loss = 2131100478;
      R.color.paula_led_setup_color = 2131100479;
      R.color.pressed_transparent = 2131100480;
      R.color.selected_black_unselected_medium_grey = 2131100495;
      R.color.selected_white_unselected_medium_grey = 2131100496;
      R.color.status_bar = 2131100497;
      R.color.true_black_50 = 2131100510;
      R.color.ultra_light_gray = 2131100511;
      R.color.unactivated_medium_grey_activated_red = 2131100512;
      R.color.white_10 = 2131100515;
    }
  }

  public static final class dimen {
    private dimen() {}

    public static int btn_base_size;

    public static int btn_left_padding_when_drawable;

    public static int btn_right_padding_when_drawable;

    public static int btn_touch_size;

    public static int card_margin;

    public static int footnote_bottom_margin;

    public static int home_player_cover_size;

    public static int knob_border_stroke;

    public static int knob_danger_zone;

    public static int knob_drop_shadow_extra_radius;

    public static int knob_drop_shadow_margin;

    public static int knob_handler_inner_size;

    public static int knob_handler_size_reduction;

    public static int loader_size;

    public static int margin_16;

    public static int margin_24;

    public static int margin_8;

    public static int margin_subtitle;

    public static int margin_title;

    public static int padding_toast;

    public static int playing_bars;

    public static int source_item_img_width;

    public static int source_item_right_internal_padding;

    public static int source_item_space_min;

    public static int sources_padding;

    public static int stroke_external_knob;

    public static int stroke_external_knob_touching;

    public static int system_item_no_metadata_padding;

    public static int toast_height;

    public static int toolbar_height;

    public static int update_card_button_height;

    public static int update_card_button_margin;

    public static int update_card_text_margin;

    public static int update_card_text_width_max;

    public static int update_card_width_max;

    static {
      R.dimen.btn_base_size = 2131165266;
      R.dimen.btn_left_padding_when_drawable = 2131165267;
      R.dimen.btn_right_padding_when_drawable = 2131165268;
      R.dimen.btn_touch_size = 2131165269;
      R.dimen.card_margin = 2131165270;
      R.dimen.footnote_bottom_margin = 2131165337;
      R.dimen.home_player_cover_size = 2131165345;
      R.dimen.knob_border_stroke = 2131165349;
      R.dimen.knob_danger_zone = 2131165350;
      R.dimen.knob_drop_shadow_extra_radius = 2131165351;
      R.dimen.knob_drop_shadow_margin = 2131165352;
      R.dimen.knob_handler_inner_size = 2131165353;
      R.dimen.knob_handler_size_reduction = 2131165354;
      R.dimen.loader_size = 2131165355;
      R.dimen.margin_16 = 2131165744;
      R.dimen.margin_24 = 2131165745;
      R.dimen.margin_8 = 2131165746;
      R.dimen.margin_subtitle = 2131165747;
      R.dimen.margin_title = 2131165748;
      R.dimen.padding_toast = 2131165999;
      R.dimen.playing_bars = 2131166000;
      R.dimen.source_item_img_width = 2131166001;
      R.dimen.source_item_right_internal_padding = 2131166002;
      R.dimen.source_item_space_min = 2131166003;
      R.dimen.sources_padding = 2131166004;
      R.dimen.stroke_external_knob = 2131166012;
      R.dimen.stroke_external_knob_touching = 2131166013;
      R.dimen.system_item_no_metadata_padding = 2131166014;
      R.dimen.toast_height = 2131166015;
      R.dimen.toolbar_height = 2131166016;
      R.dimen.update_card_button_height = 2131166025;
      R.dimen.update_card_button_margin = 2131166026;
      R.dimen.update_card_text_margin = 2131166027;
      R.dimen.update_card_text_width_max = 2131166028;
      R.dimen.update_card_width_max = 2131166029;
    }
  }

  public static final class drawable {
    private drawable() {}

    public static int anim_pause_play;

    public static int anim_play_pause;

    public static int announcement_renaming;

    public static int bg_form_card;

    public static int bg_form_dark;

    public static int bg_form_light;

    public static int bg_setup_room_gradient;

    public static int bg_splash_screen;

    public static int bg_update_popup;

    public static int bg_white_gradient;

    public static int device_aerobase;

    public static int device_aerobase_ethernet_setup;

    public static int device_aerobase_troubleshoot_reset;

    public static int device_aerobase_troubleshoot_setup;

    public static int device_aerobase_troubleshoot_verify;

    public static int device_aerobase_troubleshoot_waitboot;

    public static int device_arch_ethernet_setup;

    public static int device_diablo_black_front;

    public static int device_diablo_black_perspective_zoom;

    public static int device_diablo_black_player;

    public static int device_diablo_black_playeridle;

    public static int device_diablo_black_threequarter;

    public static int device_diablo_blue_front;

    public static int device_diablo_blue_perspective_zoom;

    public static int device_diablo_blue_player;

    public static int device_diablo_blue_playeridle;

    public static int device_diablo_blue_threequarter;

    public static int device_diablo_garnier_front;

    public static int device_diablo_garnier_player;

    public static int device_diablo_garnier_playeridle;

    public static int device_diablo_garnier_threequarter;

    public static int device_diablo_goldman_black_perspective_zoom;

    public static int device_diablo_goldman_brown_perspective_zoom;

    public static int device_diablo_goldmanblack_front;

    public static int device_diablo_goldmanblack_player;

    public static int device_diablo_goldmanblack_playeridle;

    public static int device_diablo_goldmanblack_threequarter;

    public static int device_diablo_goldmanbrown_front;

    public static int device_diablo_goldmanbrown_player;

    public static int device_diablo_goldmanbrown_playeridle;

    public static int device_diablo_goldmanbrown_threequarter;

    public static int device_diablo_opera_front;

    public static int device_diablo_opera_perspective_zoom;

    public static int device_diablo_opera_player;

    public static int device_diablo_opera_playeridle;

    public static int device_diablo_opera_threequarter;

    public static int device_diablo_pink_front;

    public static int device_diablo_pink_perspective_zoom;

    public static int device_diablo_pink_player;

    public static int device_diablo_pink_playeridle;

    public static int device_diablo_pink_threequarter;

    public static int device_diablo_red_front;

    public static int device_diablo_red_player;

    public static int device_diablo_red_playeridle;

    public static int device_diablo_red_threequarter;

    public static int device_diablo_sand_front;

    public static int device_diablo_sand_perspective_zoom;

    public static int device_diablo_sand_player;

    public static int device_diablo_sand_playeridle;

    public static int device_diablo_sand_threequarter;

    public static int device_diablo_tips_user_interface_side_a;

    public static int device_diablo_tips_user_interface_side_b;

    public static int device_diablo_troubleshoot_reset;

    public static int device_diablo_troubleshoot_setup;

    public static int device_diablo_troubleshoot_verify;

    public static int device_diablo_troubleshoot_waitboot;

    public static int device_diablo_white;

    public static int device_diablo_white_front;

    public static int device_diablo_white_perspective_zoom;

    public static int device_diablo_white_player;

    public static int device_diablo_white_playeridle;

    public static int device_diablo_white_threequarter;

    public static int device_legacy;

    public static int device_manolo;

    public static int device_manolo_alt;

    public static int device_manolo_back;

    public static int device_manolo_troubleshoot_reset;

    public static int device_manolo_troubleshoot_setup;

    public static int device_manolo_troubleshoot_verify;

    public static int device_manolo_troubleshoot_waitboot;

    public static int device_paco_black_ethernet_setup;

    public static int device_paco_black_matte_perspective_zoom;

    public static int device_paco_black_player;

    public static int device_paco_black_playeridle;

    public static int device_paco_black_side;

    public static int device_paco_black_threequarter;

    public static int device_paco_dark_chrome_perspective_zoom;

    public static int device_paco_darkchrome_ethernet_setup;

    public static int device_paco_darkchrome_player;

    public static int device_paco_darkchrome_playeridle;

    public static int device_paco_darkchrome_side;

    public static int device_paco_darkchrome_threequarter;

    public static int device_paco_gold_ethernet_setup;

    public static int device_paco_gold_matte;

    public static int device_paco_gold_perspective_zoom;

    public static int device_paco_gold_player;

    public static int device_paco_gold_playeridle;

    public static int device_paco_gold_side;

    public static int device_paco_gold_threequarter;

    public static int device_paco_light_chrome_perspective_zoom;

    public static int device_paco_lightchrome_ethernet_setup;

    public static int device_paco_lightchrome_player;

    public static int device_paco_lightchrome_playeridle;

    public static int device_paco_lightchrome_side;

    public static int device_paco_lightchrome_threequarter;

    public static int device_paco_opera_ethernet_setup;

    public static int device_paco_opera_perspective_zoom;

    public static int device_paco_opera_player;

    public static int device_paco_opera_playeridle;

    public static int device_paco_opera_side;

    public static int device_paco_opera_threequarter;

    public static int device_paco_outline_side;

    public static int device_paco_silver;

    public static int device_paco_silver_ethernet_setup;

    public static int device_paco_silver_perspective_zoom;

    public static int device_paco_silver_player;

    public static int device_paco_silver_playeridle;

    public static int device_paco_silver_side;

    public static int device_paco_silver_standing;

    public static int device_paco_silver_threequarter;

    public static int device_paco_troubleshoot_reset;

    public static int device_paco_troubleshoot_verify;

    public static int device_paco_troubleshoot_waitboot;

    public static int device_palma_black_ethernet_setup;

    public static int device_palma_black_player;

    public static int device_palma_black_playeridle;

    public static int device_palma_black_side;

    public static int device_palma_black_threequarter;

    public static int device_palma_opera_ethernet_setup;

    public static int device_palma_opera_player;

    public static int device_palma_opera_playeridle;

    public static int device_palma_opera_side;

    public static int device_palma_opera_threequarter;

    public static int device_palma_outline_side;

    public static int device_palma_troubleshoot_reset;

    public static int device_palma_troubleshoot_setup;

    public static int device_palma_troubleshoot_verify;

    public static int device_palma_troubleshoot_waitboot;

    public static int device_palma_white_ethernet_setup;

    public static int device_palma_white_player;

    public static int device_palma_white_playeridle;

    public static int device_palma_white_side;

    public static int device_palma_white_threequarter;

    public static int device_palmita_black_ethernet_setup;

    public static int device_palmita_black_player;

    public static int device_palmita_black_playeridle;

    public static int device_palmita_black_side;

    public static int device_palmita_black_threequarter;

    public static int device_palmita_opera_ethernet_setup;

    public static int device_palmita_opera_player;

    public static int device_palmita_opera_playeridle;

    public static int device_palmita_opera_side;

    public static int device_palmita_opera_threequarter;

    public static int device_palmita_outline_side;

    public static int device_palmita_troubleshoot_reset;

    public static int device_palmita_troubleshoot_setup;

    public static int device_palmita_troubleshoot_verify;

    public static int device_palmita_troubleshoot_waitboot;

    public static int device_palmita_white_ethernet_setup;

    public static int device_palmita_white_player;

    public static int device_palmita_white_playeridle;

    public static int device_palmita_white_side;

    public static int device_palmita_white_threequarter;

    public static int device_paula_black_ethernet_setup;

    public static int device_paula_black_perspective_zoom;

    public static int device_paula_black_player;

    public static int device_paula_black_playeridle;

    public static int device_paula_black_side;

    public static int device_paula_black_threequarter;

    public static int device_paula_blue_ethernet_setup;

    public static int device_paula_blue_perspective_zoom;

    public static int device_paula_blue_player;

    public static int device_paula_blue_playeridle;

    public static int device_paula_blue_side;

    public static int device_paula_blue_threequarter;

    public static int device_paula_green_ethernet_setup;

    public static int device_paula_green_perspective_zoom;

    public static int device_paula_green_player;

    public static int device_paula_green_playeridle;

    public static int device_paula_green_side;

    public static int device_paula_green_threequarter;

    public static int device_paula_opera_ethernet_setup;

    public static int device_paula_opera_perspective_zoom;

    public static int device_paula_opera_player;

    public static int device_paula_opera_playeridle;

    public static int device_paula_opera_side;

    public static int device_paula_opera_threequarter;

    public static int device_paula_outline_side;

    public static int device_paula_troubleshoot_reset;

    public static int device_paula_troubleshoot_setup;

    public static int device_paula_troubleshoot_verify;

    public static int device_paula_troubleshoot_waitboot;

    public static int device_paula_white;

    public static int device_paula_white_ethernet_setup;

    public static int device_paula_white_perspective_zoom;

    public static int device_paula_white_player;

    public static int device_paula_white_playeridle;

    public static int device_paula_white_side;

    public static int device_paula_white_threequarter;

    public static int device_phoenix_classic;

    public static int device_phoenix_classic_dual;

    public static int device_phoenix_classic_duo_pairing;

    public static int device_phoenix_classic_duo_speakers;

    public static int device_phoenix_classic_ethernet_setup;

    public static int device_phoenix_classic_list;

    public static int device_phoenix_classic_perspective_zoom;

    public static int device_phoenix_classic_player;

    public static int device_phoenix_classic_playeridle;

    public static int device_phoenix_opera;

    public static int device_phoenix_opera_dual;

    public static int device_phoenix_opera_ethernet_setup;

    public static int device_phoenix_opera_perspective_zoom;

    public static int device_phoenix_opera_player;

    public static int device_phoenix_opera_playeridle;

    public static int device_phoenix_troubleshoot_reset;

    public static int device_phoenix_troubleshoot_setup;

    public static int device_phoenix_troubleshoot_waitboot;

    public static int device_remote_phoenix;

    public static int device_twix;

    public static int device_twix_black_ethernet_setup;

    public static int device_twix_black_player;

    public static int device_twix_black_playeridle;

    public static int device_twix_hero;

    public static int device_twix_opera;

    public static int device_twix_opera_ethernet_setup;

    public static int device_twix_opera_hero;

    public static int device_twix_opera_player;

    public static int device_twix_opera_playeridle;

    public static int device_twix_orientation_shelf;

    public static int device_twix_orientation_shelf_closeup;

    public static int device_twix_orientation_wall;

    public static int device_twix_orientation_wall_check;

    public static int device_twix_orientation_wall_closeup;

    public static int device_twix_troubleshoot_reset;

    public static int device_twix_troubleshoot_setup;

    public static int device_twix_troubleshoot_verify;

    public static int device_twix_troubleshoot_waitboot;

    public static int diablo_tips_adaptation_room;

    public static int diablo_tips_adaptation_wall;

    public static int ico_aerobase;

    public static int ico_app_statusbar;

    public static int ico_bluetooth_logo;

    public static int ico_check;

    public static int ico_devialet_notif;

    public static int ico_dolby_license;

    public static int ico_dot;

    public static int ico_error;

    public static int ico_inputs;

    public static int ico_logo_devialet;

    public static int ico_loop;

    public static int ico_mic_off;

    public static int ico_migration_1a;

    public static int ico_migration_1b;

    public static int ico_migration_1c;

    public static int ico_migration_1d;

    public static int ico_migration_1e;

    public static int ico_migration_1f;

    public static int ico_migration_1g;

    public static int ico_migration_3a;

    public static int ico_migration_3b;

    public static int ico_paco_double_profil_icon;

    public static int ico_paco_front;

    public static int ico_paula_double_profil_icon;

    public static int ico_paula_front;

    public static int ico_phoenix;

    public static int ico_phone;

    public static int ico_playpause_toggle;

    public static int ico_quality_cd;

    public static int ico_quote_end;

    public static int ico_quote_start;

    public static int ico_room_correction;

    public static int ico_room_correction_silence;

    public static int ico_select_digital;

    public static int ico_select_line;

    public static int ico_select_phono;

    public static int ico_speaker_group;

    public static int ico_tune;

    public static int ico_twix_central_ball;

    public static int ico_warning;

    public static int ico_works_with_googlecast_black;

    public static int ico_works_with_googlecast_white;

    public static int improved_audio_synchronisation;

    public static int migration_onboarding;

    public static int onboarding_pink_peak;

    public static int onboarding_purple_mountain;

    public static int onboarding_stairs;

    public static int onboarding_vortex;

    public static int optimised_connection_stability;

    public static int ripple_alexa_button;

    public static int ripple_black_10;

    public static int ripple_black_bokara_activated_button;

    public static int ripple_bokara_button;

    public static int ripple_bold_button;

    public static int ripple_gray_button;

    public static int ripple_tinted_button;

    public static int ripple_transparent_black_button;

    public static int ripple_transparent_white_button;

    public static int ripple_white_10;

    public static int ripple_white_10_bounded;

    public static int rounded_alexa_button;

    public static int rounded_black_button;

    public static int rounded_bokara_button;

    public static int rounded_bold_button;

    public static int rounded_cloud_button;

    public static int rounded_gray_button;

    public static int rounded_light_gray_17_button;

    public static int rounded_tinted_button;

    public static int rounded_tinted_outline_dark_button;

    public static int rounded_tinted_outline_tinted_button;

    public static int rounded_white_button;

    public static int shape_circle_outline_cloud_gray;

    public static int shape_circle_outline_dark_gray;

    public static int shape_dot;

    public static int shape_equalizer;

    public static int shape_equalizer_deactivated;

    public static int shape_equalizer_negative;

    public static int shape_equalizer_negative_deactivated;

    public static int shape_form_cursor_dark;

    public static int shape_form_cursor_light;

    public static int shape_progress_migration_install;

    public static int shape_radio_tabs;

    public static int shape_radio_tabs_background;

    public static int shape_radio_tabs_divider;

    public static int shape_tab_selector;

    public static int troubleshoot_setup_airplane;

    public static int troubleshoot_setup_ethernet;

    public static int troubleshoot_setup_internet;

    public static int troubleshoot_setup_os_update;

    public static int troubleshoot_setup_reboot;

    public static int troubleshoot_setup_wifi_1;

    public static int troubleshoot_setup_wifi_2;

    public static int twix_tips_arc_setting;

    public static int twix_tips_audio_modes_music;

    public static int twix_tips_audio_modes_spatial_movie;

    public static int twix_tips_audio_modes_voice;

    public static int twix_tips_central_ball_shelf;

    public static int twix_tips_central_ball_wall;

    public static int twix_tips_earc;

    public static int twix_tips_optical;

    public static int twix_tips_room_correction;

    public static int twix_tips_user_interface;

    public static int weak_signal_modal_step1;

    public static int weak_signal_modal_step2;

    public static int weak_signal_modal_step3;

    static {
      R.drawable.announcement_renaming = 2131230854;
      R.drawable.bg_form_card = 2131230857;
      R.drawable.bg_form_dark = 2131230858;
      R.drawable.bg_form_light = 2131230859;
      R.drawable.bg_setup_room_gradient = 2131230860;
      R.drawable.bg_splash_screen = 2131230861;
      R.drawable.bg_update_popup = 2131230862;
      R.drawable.bg_white_gradient = 2131230863;
      R.drawable.device_aerobase = 2131230898;
      R.drawable.device_aerobase_ethernet_setup = 2131230899;
      R.drawable.device_aerobase_troubleshoot_reset = 2131230900;
      R.drawable.device_aerobase_troubleshoot_setup = 2131230901;
      R.drawable.device_aerobase_troubleshoot_verify = 2131230902;
      R.drawable.device_aerobase_troubleshoot_waitboot = 2131230903;
      R.drawable.device_arch_ethernet_setup = 2131230904;
      R.drawable.device_diablo_black_front = 2131230905;
      R.drawable.device_diablo_black_perspective_zoom = 2131230906;
      R.drawable.device_diablo_black_player = 2131230907;
      R.drawable.device_diablo_black_playeridle = 2131230908;
      R.drawable.device_diablo_black_threequarter = 2131230909;
      R.drawable.device_diablo_blue_front = 2131230910;
      R.drawable.device_diablo_blue_perspective_zoom = 2131230911;
      R.drawable.device_diablo_blue_player = 2131230912;
      R.drawable.device_diablo_blue_playeridle = 2131230913;
      R.drawable.device_diablo_blue_threequarter = 2131230914;
      R.drawable.device_diablo_garnier_front = 2131230915;
      R.drawable.device_diablo_garnier_player = 2131230916;
      R.drawable.device_diablo_garnier_playeridle = 2131230917;
      R.drawable.device_diablo_garnier_threequarter = 2131230918;
      R.drawable.device_diablo_goldman_black_perspective_zoom = 2131230919;
      R.drawable.device_diablo_goldman_brown_perspective_zoom = 2131230920;
      R.drawable.device_diablo_goldmanblack_front = 2131230921;
      R.drawable.device_diablo_goldmanblack_player = 2131230922;
      R.drawable.device_diablo_goldmanblack_playeridle = 2131230923;
      R.drawable.device_diablo_goldmanblack_threequarter = 2131230924;
      R.drawable.device_diablo_goldmanbrown_front = 2131230925;
      R.drawable.device_diablo_goldmanbrown_player = 2131230926;
      R.drawable.device_diablo_goldmanbrown_playeridle = 2131230927;
      R.drawable.device_diablo_goldmanbrown_threequarter = 2131230928;
      R.drawable.device_diablo_opera_front = 2131230929;
      R.drawable.device_diablo_opera_perspective_zoom = 2131230930;
      R.drawable.device_diablo_opera_player = 2131230931;
      R.drawable.device_diablo_opera_playeridle = 2131230932;
      R.drawable.device_diablo_opera_threequarter = 2131230933;
      R.drawable.device_diablo_pink_front = 2131230934;
      R.drawable.device_diablo_pink_perspective_zoom = 2131230935;
      R.drawable.device_diablo_pink_player = 2131230936;
      R.drawable.device_diablo_pink_playeridle = 2131230937;
      R.drawable.device_diablo_pink_threequarter = 2131230938;
      R.drawable.device_diablo_red_front = 2131230939;
      R.drawable.device_diablo_red_player = 2131230940;
      R.drawable.device_diablo_red_playeridle = 2131230941;
      R.drawable.device_diablo_red_threequarter = 2131230942;
      R.drawable.device_diablo_sand_front = 2131230943;
      R.drawable.device_diablo_sand_perspective_zoom = 2131230944;
      R.drawable.device_diablo_sand_player = 2131230945;
      R.drawable.device_diablo_sand_playeridle = 2131230946;
      R.drawable.device_diablo_sand_threequarter = 2131230947;
      R.drawable.device_diablo_tips_user_interface_side_a = 2131230948;
      R.drawable.device_diablo_tips_user_interface_side_b = 2131230949;
      R.drawable.device_diablo_troubleshoot_reset = 2131230950;
      R.drawable.device_diablo_troubleshoot_setup = 2131230951;
      R.drawable.device_diablo_troubleshoot_verify = 2131230952;
      R.drawable.device_diablo_troubleshoot_waitboot = 2131230953;
      R.drawable.device_diablo_white_front = 2131230954;
      R.drawable.device_diablo_white_perspective_zoom = 2131230955;
      R.drawable.device_diablo_white_player = 2131230956;
      R.drawable.device_diablo_white_playeridle = 2131230957;
      R.drawable.device_diablo_white_threequarter = 2131230958;
      R.drawable.device_legacy = 2131230959;
      R.drawable.device_manolo = 2131230960;
      R.drawable.device_manolo_alt = 2131230961;
      R.drawable.device_manolo_back = 2131230962;
      R.drawable.device_manolo_troubleshoot_reset = 2131230963;
      R.drawable.device_manolo_troubleshoot_setup = 2131230964;
      R.drawable.device_manolo_troubleshoot_verify = 2131230965;
      R.drawable.device_manolo_troubleshoot_waitboot = 2131230966;
      R.drawable.device_paco_black_ethernet_setup = 2131230967;
      R.drawable.device_paco_black_matte_perspective_zoom = 2131230968;
      R.drawable.device_paco_black_player = 2131230969;
      R.drawable.device_paco_black_playeridle = 2131230970;
      R.drawable.device_paco_black_side = 2131230971;
      R.drawable.device_paco_black_threequarter = 2131230972;
      R.drawable.device_paco_dark_chrome_perspective_zoom = 2131230973;
      R.drawable.device_paco_darkchrome_ethernet_setup = 2131230974;
      R.drawable.device_paco_darkchrome_player = 2131230975;
      R.drawable.device_paco_darkchrome_playeridle = 2131230976;
      R.drawable.device_paco_darkchrome_side = 2131230977;
      R.drawable.device_paco_darkchrome_threequarter = 2131230978;
      R.drawable.device_paco_gold_ethernet_setup = 2131230979;
      R.drawable.device_paco_gold_perspective_zoom = 2131230980;
      R.drawable.device_paco_gold_player = 2131230981;
      R.drawable.device_paco_gold_playeridle = 2131230982;
      R.drawable.device_paco_gold_side = 2131230983;
      R.drawable.device_paco_gold_threequarter = 2131230984;
      R.drawable.device_paco_light_chrome_perspective_zoom = 2131230985;
      R.drawable.device_paco_lightchrome_ethernet_setup = 2131230986;
      R.drawable.device_paco_lightchrome_player = 2131230987;
      R.drawable.device_paco_lightchrome_playeridle = 2131230988;
      R.drawable.device_paco_lightchrome_side = 2131230989;
      R.drawable.device_paco_lightchrome_threequarter = 2131230990;
      R.drawable.device_paco_opera_ethernet_setup = 2131230991;
      R.drawable.device_paco_opera_perspective_zoom = 2131230992;
      R.drawable.device_paco_opera_player = 2131230993;
      R.drawable.device_paco_opera_playeridle = 2131230994;
      R.drawable.device_paco_opera_side = 2131230995;
      R.drawable.device_paco_opera_threequarter = 2131230996;
      R.drawable.device_paco_outline_side = 2131230997;
      R.drawable.device_paco_silver = 2131230998;
      R.drawable.device_paco_silver_ethernet_setup = 2131230999;
      R.drawable.device_paco_silver_perspective_zoom = 2131231000;
      R.drawable.device_paco_silver_player = 2131231001;
      R.drawable.device_paco_silver_playeridle = 2131231002;
      R.drawable.device_paco_silver_side = 2131231003;
      R.drawable.device_paco_silver_standing = 2131231004;
      R.drawable.device_paco_silver_threequarter = 2131231005;
      R.drawable.device_paco_troubleshoot_reset = 2131231006;
      R.drawable.device_paco_troubleshoot_verify = 2131231007;
      R.drawable.device_paco_troubleshoot_waitboot = 2131231008;
      R.drawable.device_palma_black_ethernet_setup = 2131231009;
      R.drawable.device_palma_black_player = 2131231010;
      R.drawable.device_palma_black_playeridle = 2131231011;
      R.drawable.device_palma_black_side = 2131231012;
      R.drawable.device_palma_black_threequarter = 2131231013;
      R.drawable.device_palma_opera_ethernet_setup = 2131231014;
      R.drawable.device_palma_opera_player = 2131231015;
      R.drawable.device_palma_opera_playeridle = 2131231016;
      R.drawable.device_palma_opera_side = 2131231017;
      R.drawable.device_palma_opera_threequarter = 2131231018;
      R.drawable.device_palma_outline_side = 2131231019;
      R.drawable.device_palma_troubleshoot_reset = 2131231020;
      R.drawable.device_palma_troubleshoot_setup = 2131231021;
      R.drawable.device_palma_troubleshoot_verify = 2131231022;
      R.drawable.device_palma_troubleshoot_waitboot = 2131231023;
      R.drawable.device_palma_white_ethernet_setup = 2131231024;
      R.drawable.device_palma_white_player = 2131231025;
      R.drawable.device_palma_white_playeridle = 2131231026;
      R.drawable.device_palma_white_side = 2131231027;
      R.drawable.device_palma_white_threequarter = 2131231028;
      R.drawable.device_palmita_black_ethernet_setup = 2131231029;
      R.drawable.device_palmita_black_player = 2131231030;
      R.drawable.device_palmita_black_playeridle = 2131231031;
      R.drawable.device_palmita_black_side = 2131231032;
      R.drawable.device_palmita_black_threequarter = 2131231033;
      R.drawable.device_palmita_opera_ethernet_setup = 2131231034;
      R.drawable.device_palmita_opera_player = 2131231035;
      R.drawable.device_palmita_opera_playeridle = 2131231036;
      R.drawable.device_palmita_opera_side = 2131231037;
      R.drawable.device_palmita_opera_threequarter = 2131231038;
      R.drawable.device_palmita_outline_side = 2131231039;
      R.drawable.device_palmita_troubleshoot_reset = 2131231040;
      R.drawable.device_palmita_troubleshoot_setup = 2131231041;
      R.drawable.device_palmita_troubleshoot_verify = 2131231042;
      R.drawable.device_palmita_troubleshoot_waitboot = 2131231043;
      R.drawable.device_palmita_white_ethernet_setup = 2131231044;
      R.drawable.device_palmita_white_player = 2131231045;
      R.drawable.device_palmita_white_playeridle = 2131231046;
      R.drawable.device_palmita_white_side = 2131231047;
      R.drawable.device_palmita_white_threequarter = 2131231048;
      R.drawable.device_paula_black_ethernet_setup = 2131231049;
      R.drawable.device_paula_black_perspective_zoom = 2131231050;
      R.drawable.device_paula_black_player = 2131231051;
      R.drawable.device_paula_black_playeridle = 2131231052;
      R.drawable.device_paula_black_side = 2131231053;
      R.drawable.device_paula_black_threequarter = 2131231054;
      R.drawable.device_paula_blue_ethernet_setup = 2131231055;
      R.drawable.device_paula_blue_perspective_zoom = 2131231056;
      R.drawable.device_paula_blue_player = 2131231057;
      R.drawable.device_paula_blue_playeridle = 2131231058;
      R.drawable.device_paula_blue_side = 2131231059;
      R.drawable.device_paula_blue_threequarter = 2131231060;
      R.drawable.device_paula_green_ethernet_setup = 2131231061;
      R.drawable.device_paula_green_perspective_zoom = 2131231062;
      R.drawable.device_paula_green_player = 2131231063;
      R.drawable.device_paula_green_playeridle = 2131231064;
      R.drawable.device_paula_green_side = 2131231065;
      R.drawable.device_paula_green_threequarter = 2131231066;
      R.drawable.device_paula_opera_ethernet_setup = 2131231067;
      R.drawable.device_paula_opera_perspective_zoom = 2131231068;
      R.drawable.device_paula_opera_player = 2131231069;
      R.drawable.device_paula_opera_playeridle = 2131231070;
      R.drawable.device_paula_opera_side = 2131231071;
      R.drawable.device_paula_opera_threequarter = 2131231072;
      R.drawable.device_paula_outline_side = 2131231073;
      R.drawable.device_paula_troubleshoot_reset = 2131231074;
      R.drawable.device_paula_troubleshoot_setup = 2131231075;
      R.drawable.device_paula_troubleshoot_verify = 2131231076;
      R.drawable.device_paula_troubleshoot_waitboot = 2131231077;
      R.drawable.device_paula_white_ethernet_setup = 2131231078;
      R.drawable.device_paula_white_perspective_zoom = 2131231079;
      R.drawable.device_paula_white_player = 2131231080;
      R.drawable.device_paula_white_playeridle = 2131231081;
      R.drawable.device_paula_white_side = 2131231082;
      R.drawable.device_paula_white_threequarter = 2131231083;
      R.drawable.device_phoenix_classic = 2131231084;
      R.drawable.device_phoenix_classic_dual = 2131231085;
      R.drawable.device_phoenix_classic_duo_pairing = 2131231086;
      R.drawable.device_phoenix_classic_duo_speakers = 2131231087;
      R.drawable.device_phoenix_classic_ethernet_setup = 2131231088;
      R.drawable.device_phoenix_classic_list = 2131231089;
      R.drawable.device_phoenix_classic_perspective_zoom = 2131231090;
      R.drawable.device_phoenix_classic_player = 2131231091;
      R.drawable.device_phoenix_classic_playeridle = 2131231092;
      R.drawable.device_phoenix_opera = 2131231093;
      R.drawable.device_phoenix_opera_dual = 2131231094;
      R.drawable.device_phoenix_opera_ethernet_setup = 2131231095;
      R.drawable.device_phoenix_opera_perspective_zoom = 2131231096;
      R.drawable.device_phoenix_opera_player = 2131231097;
      R.drawable.device_phoenix_opera_playeridle = 2131231098;
      R.drawable.device_phoenix_troubleshoot_reset = 2131231099;
      R.drawable.device_phoenix_troubleshoot_setup = 2131231100;
      R.drawable.device_phoenix_troubleshoot_waitboot = 2131231101;
      R.drawable.device_remote_phoenix = 2131231102;
      R.drawable.device_twix = 2131231103;
      R.drawable.device_twix_black_ethernet_setup = 2131231104;
      R.drawable.device_twix_black_player = 2131231105;
      R.drawable.device_twix_black_playeridle = 2131231106;
      R.drawable.device_twix_hero = 2131231107;
      R.drawable.device_twix_opera = 2131231108;
      R.drawable.device_twix_opera_ethernet_setup = 2131231109;
      R.drawable.device_twix_opera_hero = 2131231110;
      R.drawable.device_twix_opera_player = 2131231111;
      R.drawable.device_twix_opera_playeridle = 2131231112;
      R.drawable.device_twix_orientation_shelf = 2131231113;
      R.drawable.device_twix_orientation_shelf_closeup = 2131231114;
      R.drawable.device_twix_orientation_wall = 2131231115;
      R.drawable.device_twix_orientation_wall_check = 2131231116;
      R.drawable.device_twix_orientation_wall_closeup = 2131231117;
      R.drawable.device_twix_troubleshoot_reset = 2131231118;
      R.drawable.device_twix_troubleshoot_setup = 2131231119;
      R.drawable.device_twix_troubleshoot_verify = 2131231120;
      R.drawable.device_twix_troubleshoot_waitboot = 2131231121;
      R.drawable.diablo_tips_adaptation_room = 2131231122;
      R.drawable.diablo_tips_adaptation_wall = 2131231123;
      R.drawable.ico_aerobase = 2131231146;
      R.drawable.ico_app_statusbar = 2131231151;
      R.drawable.ico_bluetooth_logo = 2131231169;
      R.drawable.ico_devialet_notif = 2131231180;
      R.drawable.ico_dolby_license = 2131231184;
      R.drawable.ico_dot = 2131231185;
      R.drawable.ico_error = 2131231188;
      R.drawable.ico_inputs = 2131231206;
      R.drawable.ico_logo_devialet = 2131231213;
      R.drawable.ico_loop = 2131231214;
      R.drawable.ico_migration_1a = 2131231220;
      R.drawable.ico_migration_1b = 2131231221;
      R.drawable.ico_migration_1c = 2131231222;
      R.drawable.ico_migration_1d = 2131231223;
      R.drawable.ico_migration_1e = 2131231224;
      R.drawable.ico_migration_1f = 2131231225;
      R.drawable.ico_migration_1g = 2131231226;
      R.drawable.ico_migration_3a = 2131231227;
      R.drawable.ico_migration_3b = 2131231228;
      R.drawable.ico_paco_double_profil_icon = 2131231237;
      R.drawable.ico_paco_front = 2131231238;
      R.drawable.ico_paula_double_profil_icon = 2131231240;
      R.drawable.ico_paula_front = 2131231241;
      R.drawable.ico_phoenix = 2131231244;
      R.drawable.ico_phone = 2131231245;
      R.drawable.ico_playpause_toggle = 2131231248;
      R.drawable.ico_quality_cd = 2131231252;
      R.drawable.ico_quote_end = 2131231253;
      R.drawable.ico_quote_start = 2131231254;
      R.drawable.ico_room_correction = 2131231260;
      R.drawable.ico_room_correction_silence = 2131231261;
      R.drawable.ico_select_digital = 2131231265;
      R.drawable.ico_select_line = 2131231266;
      R.drawable.ico_select_phono = 2131231267;
      R.drawable.ico_speaker_group = 2131231273;
      R.drawable.ico_tune = 2131231282;
      R.drawable.ico_twix_central_ball = 2131231284;
      R.drawable.ico_works_with_googlecast_black = 2131231296;
      R.drawable.ico_works_with_googlecast_white = 2131231297;
      R.drawable.improved_audio_synchronisation = 2131231299;
      R.drawable.migration_onboarding = 2131231324;
      R.drawable.onboarding_pink_peak = 2131231376;
      R.drawable.onboarding_purple_mountain = 2131231377;
      R.drawable.onboarding_stairs = 2131231378;
      R.drawable.onboarding_vortex = 2131231379;
      R.drawable.optimised_connection_stability = 2131231380;
      R.drawable.ripple_alexa_button = 2131231381;
      R.drawable.ripple_black_10 = 2131231382;
      R.drawable.ripple_black_bokara_activated_button = 2131231383;
      R.drawable.ripple_bokara_button = 2131231384;
      R.drawable.ripple_bold_button = 2131231385;
      R.drawable.ripple_gray_button = 2131231386;
      R.drawable.ripple_tinted_button = 2131231388;
      R.drawable.ripple_transparent_black_button = 2131231389;
      R.drawable.ripple_transparent_white_button = 2131231390;
      R.drawable.ripple_white_10 = 2131231391;
      R.drawable.ripple_white_10_bounded = 2131231392;
      R.drawable.rounded_alexa_button = 2131231393;
      R.drawable.rounded_black_button = 2131231394;
      R.drawable.rounded_bokara_button = 2131231395;
      R.drawable.rounded_bold_button = 2131231396;
      R.drawable.rounded_cloud_button = 2131231397;
      R.drawable.rounded_gray_button = 2131231398;
      R.drawable.rounded_light_gray_17_button = 2131231399;
      R.drawable.rounded_tinted_button = 2131231400;
      R.drawable.rounded_tinted_outline_dark_button = 2131231401;
      R.drawable.rounded_tinted_outline_tinted_button = 2131231402;
      R.drawable.rounded_white_button = 2131231403;
      R.drawable.shape_circle_outline_cloud_gray = 2131231405;
      R.drawable.shape_circle_outline_dark_gray = 2131231406;
      R.drawable.shape_dot = 2131231407;
      R.drawable.shape_form_cursor_dark = 2131231408;
      R.drawable.shape_form_cursor_light = 2131231409;
      R.drawable.shape_progress_migration_install = 2131231410;
      R.drawable.shape_radio_tabs = 2131231412;
      R.drawable.shape_radio_tabs_background = 2131231413;
      R.drawable.shape_radio_tabs_divider = 2131231414;
      R.drawable.shape_tab_selector = 2131231415;
      R.drawable.troubleshoot_setup_airplane = 2131231419;
      R.drawable.troubleshoot_setup_ethernet = 2131231420;
      R.drawable.troubleshoot_setup_internet = 2131231421;
      R.drawable.troubleshoot_setup_os_update = 2131231422;
      R.drawable.troubleshoot_setup_reboot = 2131231423;
      R.drawable.troubleshoot_setup_wifi_1 = 2131231424;
      R.drawable.troubleshoot_setup_wifi_2 = 2131231425;
      R.drawable.twix_tips_arc_setting = 2131231426;
      R.drawable.twix_tips_audio_modes_music = 2131231427;
      R.drawable.twix_tips_audio_modes_spatial_movie = 2131231428;
      R.drawable.twix_tips_audio_modes_voice = 2131231429;
      R.drawable.twix_tips_central_ball_shelf = 2131231430;
      R.drawable.twix_tips_central_ball_wall = 2131231431;
      R.drawable.twix_tips_earc = 2131231432;
      R.drawable.twix_tips_optical = 2131231433;
      R.drawable.twix_tips_room_correction = 2131231434;
      R.drawable.twix_tips_user_interface = 2131231435;
      R.drawable.weak_signal_modal_step1 = 2131231436;
      R.drawable.weak_signal_modal_step2 = 2131231437;
      R.drawable.weak_signal_modal_step3 = 2131231438;
      R.drawable.anim_pause_play = 2131231439;
      R.drawable.anim_play_pause = 2131231440;
      R.drawable.device_diablo_white = 2131231441;
      R.drawable.device_paco_gold_matte = 2131231442;
      R.drawable.device_paula_white = 2131231443;
      R.drawable.ico_check = 2131231173;
      R.drawable.ico_mic_off = 2131231218;
      R.drawable.ico_warning = 2131231293;
      R.drawable.shape_equalizer = 2131231444;
      R.drawable.shape_equalizer_deactivated = 2131231445;
      R.drawable.shape_equalizer_negative = 2131231446;
      R.drawable.shape_equalizer_negative_deactivated = 2131231447;
    }
  }

  public static final class font {
    private font() {}

    public static int freight_sans_bold;

    public static int freight_sans_medium;

    static {
      R.font.freight_sans_bold = 2131296261;
      R.font.freight_sans_medium = 2131296262;
    }
  }

  public static final class id {
    private id() {}

    public static int accept;

    public static int account;

    public static int account_info;

    public static int action;

    public static int action_1;

    public static int action_2;

    public static int action_3;

    public static int action_back;

    public static int action_back_intro;

    public static int action_box;

    public static int action_call_support;

    public static int action_cancel;

    public static int action_change;

    public static int action_change_network;

    public static int action_clear_field;

    public static int action_close;

    public static int action_confirm;

    public static int action_delete_my_account;

    public static int action_dismiss;

    public static int action_done;

    public static int action_download_alexa_app;

    public static int action_enter_my_new_password;

    public static int action_forgot_password;

    public static int action_grant_bt;

    public static int action_grant_location;

    public static int action_help;

    public static int action_later;

    public static int action_learn_more;

    public static int action_logout;

    public static int action_migration;

    public static int action_next;

    public static int action_next_intro;

    public static int action_next_method;

    public static int action_not_now;

    public static int action_open_mail_app;

    public static int action_other;

    public static int action_register_product;

    public static int action_remind_later;

    public static int action_reset;

    public static int action_select_aux;

    public static int action_select_bt;

    public static int action_select_left_channel;

    public static int action_select_mode;

    public static int action_select_online;

    public static int action_select_right_channel;

    public static int action_send;

    public static int action_set_up;

    public static int action_setup;

    public static int action_shutdown;

    public static int action_skip;

    public static int action_sources;

    public static int action_support_location;

    public static int action_toggle_bt;

    public static int action_toggle_crash_reporting;

    public static int action_toggle_location;

    public static int action_toggle_newsletter;

    public static int action_toggle_wifi;

    public static int action_troubleshoot;

    public static int action_try_again;

    public static int action_unregister_product;

    public static int action_update;

    public static int action_wifi_settings;

    public static int action_wireless_methods;

    public static int alexa_tips;

    public static int arc_setting;

    public static int arrow;

    public static int ask_us_anything;

    public static int audio_mode_icon;

    public static int back;

    public static int battery_animation;

    public static int bluetooth;

    public static int bottom_background;

    public static int bottom_box;

    public static int bottom_card_bottom_padding;

    public static int bottom_card_card;

    public static int bottom_card_content;

    public static int bottom_card_scroll_view;

    public static int bottom_card_top_padding;

    public static int bottom_content;

    public static int bottom_padding;

    public static int bt_check;

    public static int bt_layout;

    public static int bt_progress;

    public static int button_1;

    public static int button_2;

    public static int button_3;

    public static int button_aux_sources;

    public static int button_box;

    public static int button_bt_sources;

    public static int button_container;

    public static int button_guide;

    public static int button_online_sources;

    public static int buttons_box;

    public static int call_support;

    public static int cancel;

    public static int caption;

    public static int card;

    public static int card_content;

    public static int card_network;

    public static int card_password;

    public static int center;

    public static int central_ball;

    public static int character_limit_error;

    public static int check;

    public static int checkmark;

    public static int choose_language_container;

    public static int circle;

    public static int confirm;

    public static int constraint_layout;

    public static int container;

    public static int content;

    public static int content_box;

    public static int country;

    public static int cover;

    public static int description;

    public static int device_icon;

    public static int device_icon_box;

    public static int device_id;

    public static int device_name;

    public static int dismiss_background;

    public static int dvlt_terms;

    public static int email_layout;

    public static int email_preferences;

    public static int end;

    public static int error;

    public static int ethernet_indicator;

    public static int facebook;

    public static int field_box;

    public static int field_content;

    public static int field_device_name;

    public static int field_email;

    public static int field_error;

    public static int field_layout_password;

    public static int field_name;

    public static int field_network;

    public static int field_password;

    public static int field_room_name;

    public static int final_words;

    public static int footnote;

    public static int form_box;

    public static int front_side;

    public static int go_ico;

    public static int grant_bt_check;

    public static int grant_bt_layout;

    public static int grant_location_check;

    public static int handle;

    public static int hdmi_image;

    public static int header;

    public static int header_border;

    public static int header_guideline;

    public static int header_title;

    public static int headline;

    public static int help_center;

    public static int help_title;

    public static int hint;

    public static int hint_network;

    public static int hint_password;

    public static int icon;

    public static int icon_animation;

    public static int id_action_toggle_alt_reporting;

    public static int id_action_toggle_fake_rating;

    public static int id_action_toggle_verbose_logging;

    public static int indicator;

    public static int info_field_email;

    public static int info_field_first_name;

    public static int info_field_last_name;

    public static int info_section_title;

    public static int inner_circle;

    public static int input_selector;

    public static int instagram;

    public static int instruction;

    public static int instruction_box;

    public static int label;

    public static int label_aux_sources;

    public static int label_bt_sources;

    public static int label_online_sources;

    public static int layout;

    public static int led_img;

    public static int left_channel;

    public static int left_channel_box;

    public static int left_icon;

    public static int linearLayout;

    public static int location_check;

    public static int login_with_amazon;

    public static int logo;

    public static int mainContainer;

    public static int main_background;

    public static int message;

    public static int mode_description;

    public static int mode_icon;

    public static int mode_name;

    public static int mute_mics;

    public static int name;

    public static int name_box;

    public static int name_layout;

    public static int notes;

    public static int number;

    public static int optical_image;

    public static int options_box;

    public static int pager;

    public static int pager_indicator;

    public static int permission_container;

    public static int picture;

    public static int picture_box;

    public static int picture_hint;

    public static int picture_intro;

    public static int picture_layout;

    public static int play_pause;

    public static int player_cover;

    public static int player_info_now_playing;

    public static int player_info_sources;

    public static int position_selector;

    public static int product;

    public static int product_back;

    public static int product_first;

    public static int product_front;

    public static int product_icon;

    public static int product_icon_card;

    public static int product_illustration;

    public static int product_layout;

    public static int product_second;

    public static int product_top;

    public static int product_ui;

    public static int products;

    public static int products_recycler;

    public static int progress;

    public static int progress_bar;

    public static int progress_box;

    public static int progress_complete;

    public static int progress_percent;

    public static int progress_value;

    public static int quote;

    public static int quote_container;

    public static int quote_end;

    public static int quote_start;

    public static int radio;

    public static int rear_side;

    public static int recycler;

    public static int remind_later;

    public static int right_channel;

    public static int right_channel_box;

    public static int right_icon;

    public static int room_image;

    public static int root;

    public static int schedule;

    public static int scroll_view;

    public static int section_0_img;

    public static int section_0_subtitle;

    public static int section_0_title;

    public static int section_1_img;

    public static int section_1_subtitle;

    public static int section_1_title;

    public static int section_2_img;

    public static int section_2_subtitle;

    public static int section_2_title;

    public static int section_3_img;

    public static int section_3_subtitle;

    public static int section_3_title;

    public static int section_4_img;

    public static int section_4_subtitle;

    public static int section_4_title;

    public static int section_5_img;

    public static int section_5_subtitle;

    public static int section_5_title;

    public static int section_6_img;

    public static int section_6_subtitle;

    public static int section_6_title;

    public static int select_digital;

    public static int select_line;

    public static int select_phono;

    public static int select_room;

    public static int select_shelf;

    public static int select_wall;

    public static int separator;

    public static int serial;

    public static int sign_out_container;

    public static int social_networks;

    public static int source_icon;

    public static int space;

    public static int start;

    public static int subtitle;

    public static int subtitle1;

    public static int subtitle2;

    public static int subtitle3;

    public static int subtitle_box;

    public static int subtitle_icon;

    public static int success;

    public static int suggestions;

    public static int suggestions_box;

    public static int tab_indicator;

    public static int tab_title;

    public static int text;

    public static int text_box;

    public static int things_to_try_container;

    public static int title;

    public static int title_box;

    public static int title_box_intro;

    public static int title_icon;

    public static int toolbar;

    public static int toolbar_intro;

    public static int top_box;

    public static int try_again;

    public static int twitter;

    public static int twix;

    public static int unsubscribe;

    public static int unsubscribe_box;

    public static int unsubscribe_prompt;

    public static int update_card;

    public static int version;

    public static int video_tutorial;

    public static int volume;

    public static int volume_down;

    public static int volume_up;

    public static int warning_icon;

    public static int warning_text;

    public static int waves_image_view;

    public static int webview;

    public static int wifi_check;

    public static int wifi_progress;

    static {
      R.id.accept = 2131361808;
      R.id.account = 2131361842;
      R.id.account_info = 2131361843;
      R.id.action = 2131361844;
      R.id.action_back = 2131361849;
      R.id.action_back_intro = 2131361850;
      R.id.action_box = 2131361858;
      R.id.action_call_support = 2131361859;
      R.id.action_cancel = 2131361860;
      R.id.action_change = 2131361861;
      R.id.action_change_network = 2131361862;
      R.id.action_clear_field = 2131361864;
      R.id.action_close = 2131361865;
      R.id.action_confirm = 2131361866;
      R.id.action_delete_my_account = 2131361869;
      R.id.action_dismiss = 2131361870;
      R.id.action_done = 2131361872;
      R.id.action_download_alexa_app = 2131361873;
      R.id.action_enter_my_new_password = 2131361874;
      R.id.action_forgot_password = 2131361875;
      R.id.action_grant_bt = 2131361876;
      R.id.action_grant_location = 2131361877;
      R.id.action_help = 2131361878;
      R.id.action_later = 2131361880;
      R.id.action_learn_more = 2131361881;
      R.id.action_logout = 2131361882;
      R.id.action_migration = 2131361885;
      R.id.action_next = 2131361889;
      R.id.action_next_intro = 2131361890;
      R.id.action_next_method = 2131361891;
      R.id.action_not_now = 2131361892;
      R.id.action_open_mail_app = 2131361893;
      R.id.action_other = 2131361894;
      R.id.action_register_product = 2131361895;
      R.id.action_remind_later = 2131361896;
      R.id.action_reset = 2131361897;
      R.id.action_select_left_channel = 2131361898;
      R.id.action_select_right_channel = 2131361899;
      R.id.action_send = 2131361900;
      R.id.action_setup = 2131361901;
      R.id.action_shutdown = 2131361902;
      R.id.action_skip = 2131361903;
      R.id.action_support_location = 2131361904;
      R.id.action_toggle_bt = 2131361907;
      R.id.action_toggle_crash_reporting = 2131361908;
      R.id.action_toggle_location = 2131361909;
      R.id.action_toggle_newsletter = 2131361910;
      R.id.action_toggle_wifi = 2131361911;
      R.id.action_troubleshoot = 2131361912;
      R.id.action_try_again = 2131361913;
      R.id.action_unregister_product = 2131361914;
      R.id.action_update = 2131361915;
      R.id.action_wifi_settings = 2131361916;
      R.id.action_wireless_methods = 2131361917;
      R.id.alexa_tips = 2131361924;
      R.id.arc_setting = 2131361935;
      R.id.arrow = 2131361936;
      R.id.ask_us_anything = 2131361938;
      R.id.audio_mode_icon = 2131361940;
      R.id.back = 2131361947;
      R.id.battery_animation = 2131361950;
      R.id.bluetooth = 2131361956;
      R.id.bottom_background = 2131361958;
      R.id.bottom_box = 2131361959;
      R.id.bottom_content = 2131361960;
      R.id.bt_check = 2131361965;
      R.id.bt_layout = 2131361966;
      R.id.bt_progress = 2131361967;
      R.id.button_1 = 2131361969;
      R.id.button_2 = 2131361970;
      R.id.button_3 = 2131361971;
      R.id.button_box = 2131361972;
      R.id.button_container = 2131361973;
      R.id.button_guide = 2131361974;
      R.id.call_support = 2131361977;
      R.id.cancel = 2131361978;
      R.id.caption = 2131361981;
      R.id.card = 2131361982;
      R.id.card_content = 2131361983;
      R.id.card_network = 2131361984;
      R.id.card_password = 2131361985;
      R.id.center = 2131361987;
      R.id.central_ball = 2131361992;
      R.id.character_limit_error = 2131361996;
      R.id.check = 2131361997;
      R.id.checkmark = 2131362000;
      R.id.choose_language_container = 2131362001;
      R.id.circle = 2131362003;
      R.id.confirm = 2131362018;
      R.id.constraint_layout = 2131362021;
      R.id.container = 2131362023;
      R.id.content = 2131362024;
      R.id.content_box = 2131362026;
      R.id.country = 2131362032;
      R.id.cover = 2131362033;
      R.id.description = 2131362047;
      R.id.device_icon = 2131362053;
      R.id.device_icon_box = 2131362054;
      R.id.device_id = 2131362055;
      R.id.device_name = 2131362056;
      R.id.dismiss_background = 2131362066;
      R.id.dvlt_terms = 2131362076;
      R.id.email_layout = 2131362085;
      R.id.email_preferences = 2131362086;
      R.id.end = 2131362089;
      R.id.error = 2131362094;
      R.id.ethernet_indicator = 2131362096;
      R.id.facebook = 2131362100;
      R.id.field_box = 2131362102;
      R.id.field_content = 2131362103;
      R.id.field_device_name = 2131362104;
      R.id.field_email = 2131362105;
      R.id.field_error = 2131362106;
      R.id.field_layout_password = 2131362107;
      R.id.field_name = 2131362108;
      R.id.field_network = 2131362109;
      R.id.field_password = 2131362110;
      R.id.field_room_name = 2131362111;
      R.id.final_words = 2131362116;
      R.id.footnote = 2131362127;
      R.id.form_box = 2131362129;
      R.id.front_side = 2131362131;
      R.id.go_ico = 2131362137;
      R.id.grant_bt_check = 2131362139;
      R.id.grant_bt_layout = 2131362140;
      R.id.grant_location_check = 2131362141;
      R.id.hdmi_image = 2131362148;
      R.id.header = 2131362149;
      R.id.header_border = 2131362150;
      R.id.header_guideline = 2131362151;
      R.id.header_title = 2131362152;
      R.id.headline = 2131362153;
      R.id.help_center = 2131362154;
      R.id.help_title = 2131362155;
      R.id.hint = 2131362160;
      R.id.hint_network = 2131362161;
      R.id.hint_password = 2131362162;
      R.id.icon = 2131362168;
      R.id.id_action_toggle_alt_reporting = 2131362171;
      R.id.id_action_toggle_fake_rating = 2131362172;
      R.id.id_action_toggle_verbose_logging = 2131362173;
      R.id.indicator = 2131362183;
      R.id.info_field_email = 2131362185;
      R.id.info_field_first_name = 2131362186;
      R.id.info_field_last_name = 2131362187;
      R.id.info_section_title = 2131362188;
      R.id.input_selector = 2131362189;
      R.id.instagram = 2131362191;
      R.id.instruction = 2131362192;
      R.id.instruction_box = 2131362193;
      R.id.label = 2131362203;
      R.id.layout = 2131362205;
      R.id.left_channel = 2131362208;
      R.id.left_channel_box = 2131362209;
      R.id.left_icon = 2131362210;
      R.id.linearLayout = 2131362216;
      R.id.location_check = 2131362219;
      R.id.login_with_amazon = 2131362220;
      R.id.logo = 2131362221;
      R.id.mainContainer = 2131362224;
      R.id.main_background = 2131362225;
      R.id.message = 2131362255;
      R.id.mute_mics = 2131362289;
      R.id.name = 2131362290;
      R.id.name_box = 2131362291;
      R.id.name_layout = 2131362292;
      R.id.notes = 2131362309;
      R.id.number = 2131362314;
      R.id.optical_image = 2131362332;
      R.id.options_box = 2131362333;
      R.id.pager = 2131362338;
      R.id.pager_indicator = 2131362339;
      R.id.permission_container = 2131362350;
      R.id.picture = 2131362351;
      R.id.picture_box = 2131362352;
      R.id.picture_hint = 2131362353;
      R.id.picture_intro = 2131362354;
      R.id.picture_layout = 2131362355;
      R.id.play_pause = 2131362357;
      R.id.position_selector = 2131362360;
      R.id.product = 2131362363;
      R.id.product_back = 2131362364;
      R.id.product_first = 2131362365;
      R.id.product_front = 2131362366;
      R.id.product_icon = 2131362367;
      R.id.product_icon_card = 2131362368;
      R.id.product_illustration = 2131362369;
      R.id.product_layout = 2131362370;
      R.id.product_second = 2131362371;
      R.id.product_top = 2131362372;
      R.id.product_ui = 2131362373;
      R.id.products = 2131362374;
      R.id.products_recycler = 2131362375;
      R.id.progress = 2131362376;
      R.id.progress_bar = 2131362377;
      R.id.progress_box = 2131362378;
      R.id.progress_complete = 2131362380;
      R.id.progress_percent = 2131362382;
      R.id.progress_value = 2131362383;
      R.id.quote = 2131362384;
      R.id.quote_container = 2131362385;
      R.id.quote_end = 2131362386;
      R.id.quote_start = 2131362387;
      R.id.radio = 2131362615;
      R.id.rear_side = 2131362390;
      R.id.recycler = 2131362392;
      R.id.remind_later = 2131362394;
      R.id.right_channel = 2131362401;
      R.id.right_channel_box = 2131362402;
      R.id.right_icon = 2131362403;
      R.id.room_image = 2131362405;
      R.id.root = 2131362406;
      R.id.schedule = 2131362415;
      R.id.scroll_view = 2131362421;
      R.id.section_0_img = 2131362433;
      R.id.section_0_subtitle = 2131362434;
      R.id.section_0_title = 2131362435;
      R.id.section_1_img = 2131362436;
      R.id.section_1_subtitle = 2131362437;
      R.id.section_1_title = 2131362438;
      R.id.section_2_img = 2131362439;
      R.id.section_2_subtitle = 2131362440;
      R.id.section_2_title = 2131362441;
      R.id.section_3_img = 2131362442;
      R.id.section_3_subtitle = 2131362443;
      R.id.section_3_title = 2131362444;
      R.id.section_4_img = 2131362445;
      R.id.section_4_subtitle = 2131362446;
      R.id.section_4_title = 2131362447;
      R.id.section_5_img = 2131362448;
      R.id.section_5_subtitle = 2131362449;
      R.id.section_5_title = 2131362450;
      R.id.section_6_img = 2131362451;
      R.id.section_6_subtitle = 2131362452;
      R.id.section_6_title = 2131362453;
      R.id.select_digital = 2131362455;
      R.id.select_line = 2131362456;
      R.id.select_phono = 2131362457;
      R.id.select_room = 2131362458;
      R.id.select_shelf = 2131362459;
      R.id.select_wall = 2131362460;
      R.id.separator = 2131362463;
      R.id.serial = 2131362464;
      R.id.sign_out_container = 2131362472;
      R.id.social_networks = 2131362481;
      R.id.source_icon = 2131362483;
      R.id.space = 2131362485;
      R.id.start = 2131362502;
      R.id.subtitle = 2131362513;
      R.id.subtitle1 = 2131362514;
      R.id.subtitle2 = 2131362515;
      R.id.subtitle3 = 2131362516;
      R.id.success = 2131362517;
      R.id.suggestions = 2131362518;
      R.id.suggestions_box = 2131362519;
      R.id.text = 2131362537;
      R.id.things_to_try_container = 2131362553;
      R.id.title = 2131362555;
      R.id.title_box = 2131362557;
      R.id.title_box_intro = 2131362558;
      R.id.title_icon = 2131362559;
      R.id.toolbar = 2131362562;
      R.id.toolbar_intro = 2131362563;
      R.id.top_box = 2131362566;
      R.id.try_again = 2131362579;
      R.id.twitter = 2131362580;
      R.id.twix = 2131362581;
      R.id.unsubscribe = 2131362585;
      R.id.unsubscribe_box = 2131362586;
      R.id.unsubscribe_prompt = 2131362587;
      R.id.update_card = 2131362589;
      R.id.version = 2131362592;
      R.id.video_tutorial = 2131362595;
      R.id.volume_down = 2131362605;
      R.id.volume_up = 2131362606;
      R.id.warning_icon = 2131362607;
      R.id.warning_text = 2131362608;
      R.id.waves_image_view = 2131362609;
      R.id.webview = 2131362610;
      R.id.wifi_check = 2131362613;
      R.id.wifi_progress = 2131362614;
      R.id.action_1 = 2131362616;
      R.id.action_2 = 2131362617;
      R.id.action_3 = 2131362618;
      R.id.action_select_aux = 2131362619;
      R.id.action_select_bt = 2131362620;
      R.id.action_select_mode = 2131362621;
      R.id.action_select_online = 2131362622;
      R.id.action_set_up = 2131362623;
      R.id.action_sources = 2131362624;
      R.id.bottom_card_bottom_padding = 2131362625;
      R.id.bottom_card_card = 2131362626;
      R.id.bottom_card_content = 2131362627;
      R.id.bottom_card_scroll_view = 2131362628;
      R.id.bottom_card_top_padding = 2131362629;
      R.id.bottom_padding = 2131362630;
      R.id.button_aux_sources = 2131362631;
      R.id.button_bt_sources = 2131362632;
      R.id.button_online_sources = 2131362633;
      R.id.buttons_box = 2131362634;
      R.id.handle = 2131362635;
      R.id.icon_animation = 2131362636;
      R.id.inner_circle = 2131362637;
      R.id.label_aux_sources = 2131362638;
      R.id.label_bt_sources = 2131362639;
      R.id.label_online_sources = 2131362640;
      R.id.led_img = 2131362641;
      R.id.mode_description = 2131362642;
      R.id.mode_icon = 2131362643;
      R.id.mode_name = 2131362644;
      R.id.player_cover = 2131362645;
      R.id.player_info_now_playing = 2131362646;
      R.id.player_info_sources = 2131362647;
      R.id.subtitle_box = 2131362648;
      R.id.subtitle_icon = 2131362649;
      R.id.tab_indicator = 2131362650;
      R.id.tab_title = 2131362651;
      R.id.text_box = 2131362652;
      R.id.volume = 2131362653;
    }
  }

  public static final class integer {
    private integer() {}

    public static int room_name_character_limit;

    static {
      R.integer.room_name_character_limit = 2131427399;
    }
  }

  public static final class layout {
    private layout() {}

    public static int activity_amplifier_configurator;

    public static int activity_chromecast;

    public static int activity_developer_menu;

    public static int activity_diablo_tips;

    public static int activity_help_bug_report;

    public static int activity_ipc_set_up;

    public static int activity_ipc_troubleshoot;

    public static int activity_onboarding;

    public static int activity_preferred_location;

    public static int activity_registration;

    public static int activity_settings_about;

    public static int activity_settings_assistant;

    public static int activity_settings_help;

    public static int activity_settings_products;

    public static int activity_setup;

    public static int activity_setup_base_instructions;

    public static int activity_setup_device_choice;

    public static int activity_twix_tips;

    public static int activity_update_check;

    public static int activity_webview;

    public static int activity_wifi_connectivity;

    public static int dialog_announcement_product_renaming;

    public static int dialog_bottom_card;

    public static int dialog_generic;

    public static int dialog_group_leader_missing;

    public static int dialog_shutdown;

    public static int dialog_update;

    public static int fragment_account_edit;

    public static int fragment_account_info;

    public static int fragment_alexa_config_error;

    public static int fragment_alexa_config_intro;

    public static int fragment_alexa_config_success;

    public static int fragment_alexa_config_tips;

    public static int fragment_device_name_selection;

    public static int fragment_diablo_tips;

    public static int fragment_diablo_tips_adaptation;

    public static int fragment_diablo_tips_battery;

    public static int fragment_diablo_tips_list;

    public static int fragment_diablo_tips_user_interface;

    public static int fragment_flow_step;

    public static int fragment_ipc_setup_wifi_credentials;

    public static int fragment_ipc_system_setup;

    public static int fragment_migration_changelog;

    public static int fragment_migration_changelog_content_0;

    public static int fragment_migration_changelog_content_1;

    public static int fragment_migration_confirm_setup;

    public static int fragment_migration_connect_to_wifi;

    public static int fragment_migration_device;

    public static int fragment_migration_download;

    public static int fragment_migration_install;

    public static int fragment_migration_onboarding;

    public static int fragment_migration_quote;

    public static int fragment_migration_success;

    public static int fragment_migration_transmitting;

    public static int fragment_migration_unsupported_device;

    public static int fragment_migration_unsupported_version;

    public static int fragment_registration_email;

    public static int fragment_registration_loading;

    public static int fragment_registration_login;

    public static int fragment_registration_recovery_email_sent;

    public static int fragment_registration_recovery_password_reset;

    public static int fragment_registration_recovery_request;

    public static int fragment_registration_register;

    public static int fragment_room_correction_calibrating;

    public static int fragment_settings_alexa_account;

    public static int fragment_settings_alexa_language_selection;

    public static int fragment_settings_alexa_setup;

    public static int fragment_settings_alexa_tips;

    public static int fragment_settings_available_assistants;

    public static int fragment_setup_configure_aerobase;

    public static int fragment_setup_configure_channel;

    public static int fragment_setup_configure_input_manolo;

    public static int fragment_setup_configure_manolo;

    public static int fragment_setup_confirm_stereo;

    public static int fragment_setup_device_already_setup_card;

    public static int fragment_setup_device_migration_card;

    public static int fragment_setup_device_not_found_card;

    public static int fragment_setup_device_ready;

    public static int fragment_setup_device_selection;

    public static int fragment_setup_device_setup;

    public static int fragment_setup_device_setup_card;

    public static int fragment_setup_ipc_device_selection;

    public static int fragment_setup_loading_dark;

    public static int fragment_setup_loading_light;

    public static int fragment_setup_need_update;

    public static int fragment_setup_no_device_found;

    public static int fragment_setup_permissions;

    public static int fragment_setup_system_naming;

    public static int fragment_setup_try_ethernet;

    public static int fragment_setup_twix_orientation;

    public static int fragment_setup_update_error;

    public static int fragment_setup_update_in_progress;

    public static int fragment_setup_update_success;

    public static int fragment_setup_wifi_credentials;

    public static int fragment_troubleshoot_setup_diablo_diagnostic;

    public static int fragment_troubleshoot_setup_diablo_setup;

    public static int fragment_twix_tips;

    public static int fragment_twix_tips_audio_modes;

    public static int fragment_twix_tips_central_ball;

    public static int fragment_twix_tips_physical_inputs;

    public static int fragment_twix_tips_room_correction;

    public static int fragment_twix_tips_user_interface;

    public static int fragment_update_battery_warning;

    public static int fragment_update_error;

    public static int fragment_update_intro;

    public static int fragment_update_progress;

    public static int fragment_update_success;

    public static int item_audio_mode;

    public static int item_audio_mode_popup;

    public static int item_audio_source_tab;

    public static int item_controller_info;

    public static int item_ipc_setup_device_card;

    public static int item_location;

    public static int item_location_header;

    public static int item_player_volume;

    public static int item_product;

    public static int item_registered_product;

    public static int item_setting;

    public static int item_setup_device;

    public static int item_setup_instruction;

    public static int item_setup_room_suggestion;

    public static int item_twix_tips_arc_setting;

    public static int item_twix_tips_audio_mode_header;

    public static int item_twix_tips_hdmi;

    public static int item_twix_tips_optical;

    public static int item_unregistered_product;

    public static int ui_knob_handle;

    public static int ui_onboarding_page;

    public static int ui_player_cover_art;

    public static int ui_toast;

    public static int update_in_progress_card;

    static {
      R.layout.activity_setup_base_instructions = 2131558442;
      R.layout.fragment_setup_permissions = 2131558528;
      R.layout.fragment_setup_device_setup_card = 2131558522;
      R.layout.fragment_setup_device_not_found_card = 2131558518;
      R.layout.fragment_setup_device_already_setup_card = 2131558516;
      R.layout.fragment_setup_device_migration_card = 2131558517;
      R.layout.fragment_setup_wifi_credentials = 2131558535;
      R.layout.fragment_diablo_tips = 2131558475;
      R.layout.fragment_diablo_tips_user_interface = 2131558478;
      R.layout.fragment_diablo_tips_adaptation = 2131558476;
      R.layout.fragment_diablo_tips_battery = 2131558477;
      R.layout.activity_diablo_tips = 2131558431;
      R.layout.fragment_twix_tips = 2131558536;
      R.layout.fragment_twix_tips_user_interface = 2131558541;
      R.layout.fragment_twix_tips_central_ball = 2131558538;
      R.layout.fragment_twix_tips_audio_modes = 2131558537;
      R.layout.fragment_twix_tips_physical_inputs = 2131558539;
      R.layout.fragment_twix_tips_room_correction = 2131558540;
      R.layout.activity_twix_tips = 2131558443;
      R.layout.fragment_setup_device_selection = 2131558520;
      R.layout.item_setup_device = 2131558648;
      R.layout.item_setup_instruction = 2131558567;
      R.layout.fragment_setup_confirm_stereo = 2131558515;
      R.layout.fragment_setup_configure_channel = 2131558512;
      R.layout.fragment_setup_configure_manolo = 2131558514;
      R.layout.fragment_account_edit = 2131558468;
      R.layout.fragment_account_info = 2131558469;
      R.layout.fragment_device_name_selection = 2131558474;
      R.layout.activity_setup = 2131558441;
      R.layout.fragment_registration_login = 2131558501;
      R.layout.fragment_registration_recovery_request = 2131558504;
      R.layout.fragment_registration_email = 2131558499;
      R.layout.fragment_flow_step = 2131558479;
      R.layout.fragment_alexa_config_intro = 2131558471;
      R.layout.fragment_alexa_config_success = 2131558472;
      R.layout.fragment_alexa_config_error = 2131558470;
      R.layout.fragment_alexa_config_tips = 2131558473;
      R.layout.fragment_setup_no_device_found = 2131558527;
      R.layout.fragment_setup_try_ethernet = 2131558530;
      R.layout.fragment_setup_configure_aerobase = 2131558511;
      R.layout.fragment_setup_device_ready = 2131558519;
      R.layout.fragment_setup_device_setup = 2131558521;
      R.layout.fragment_setup_loading_dark = 2131558524;
      R.layout.fragment_migration_changelog = 2131558485;
      R.layout.fragment_migration_changelog_content_0 = 2131558486;
      R.layout.fragment_migration_changelog_content_1 = 2131558487;
      R.layout.fragment_migration_connect_to_wifi = 2131558489;
      R.layout.fragment_migration_confirm_setup = 2131558488;
      R.layout.fragment_migration_device = 2131558490;
      R.layout.fragment_migration_download = 2131558491;
      R.layout.fragment_migration_onboarding = 2131558493;
      R.layout.fragment_migration_install = 2131558492;
      R.layout.fragment_migration_quote = 2131558494;
      R.layout.fragment_migration_success = 2131558495;
      R.layout.fragment_migration_transmitting = 2131558496;
      R.layout.fragment_migration_unsupported_version = 2131558498;
      R.layout.fragment_migration_unsupported_device = 2131558497;
      R.layout.activity_onboarding = 2131558434;
      R.layout.ui_onboarding_page = 2131558645;
      R.layout.activity_preferred_location = 2131558435;
      R.layout.item_location_header = 2131558554;
      R.layout.dialog_generic = 2131558464;
      R.layout.item_location = 2131558553;
      R.layout.activity_registration = 2131558436;
      R.layout.fragment_registration_loading = 2131558500;
      R.layout.fragment_registration_register = 2131558505;
      R.layout.fragment_registration_recovery_email_sent = 2131558502;
      R.layout.fragment_registration_recovery_password_reset = 2131558503;
      R.layout.fragment_setup_loading_light = 2131558525;
      R.layout.activity_settings_about = 2131558437;
      R.layout.item_setting = 2131558558;
      R.layout.activity_chromecast = 2131558429;
      R.layout.activity_settings_assistant = 2131558438;
      R.layout.activity_amplifier_configurator = 2131558428;
      R.layout.fragment_setup_configure_input_manolo = 2131558513;
      R.layout.fragment_setup_ipc_device_selection = 2131558523;
      R.layout.item_ipc_setup_device_card = 2131558552;
      R.layout.fragment_ipc_system_setup = 2131558481;
      R.layout.fragment_ipc_setup_wifi_credentials = 2131558480;
      R.layout.activity_wifi_connectivity = 2131558446;
      R.layout.activity_update_check = 2131558444;
      R.layout.fragment_update_progress = 2131558545;
      R.layout.fragment_update_intro = 2131558544;
      R.layout.fragment_update_error = 2131558543;
      R.layout.fragment_update_success = 2131558546;
      R.layout.fragment_update_battery_warning = 2131558542;
      R.layout.activity_help_bug_report = 2131558432;
      R.layout.fragment_setup_need_update = 2131558526;
      R.layout.fragment_setup_update_in_progress = 2131558533;
      R.layout.fragment_setup_update_error = 2131558532;
      R.layout.fragment_setup_update_success = 2131558534;
      R.layout.activity_settings_products = 2131558440;
      R.layout.item_registered_product = 2131558557;
      R.layout.item_unregistered_product = 2131558573;
      R.layout.activity_settings_help = 2131558439;
      R.layout.activity_webview = 2131558445;
      R.layout.dialog_update = 2131558467;
      R.layout.dialog_announcement_product_renaming = 2131558463;
      R.layout.dialog_group_leader_missing = 2131558465;
      R.layout.dialog_shutdown = 2131558466;
      R.layout.ui_toast = 2131558647;
      R.layout.activity_developer_menu = 2131558430;
      R.layout.item_twix_tips_optical = 2131558572;
      R.layout.item_twix_tips_hdmi = 2131558571;
      R.layout.item_twix_tips_audio_mode_header = 2131558570;
      R.layout.item_twix_tips_arc_setting = 2131558569;
      R.layout.ui_player_cover_art = 2131558646;
      R.layout.activity_ipc_set_up = 2131558433;
      R.layout.fragment_settings_alexa_account = 2131558506;
      R.layout.fragment_settings_alexa_language_selection = 2131558507;
      R.layout.fragment_settings_alexa_setup = 2131558508;
      R.layout.fragment_settings_alexa_tips = 2131558509;
      R.layout.fragment_settings_available_assistants = 2131558510;
      R.layout.fragment_setup_system_naming = 2131558529;
      R.layout.fragment_setup_twix_orientation = 2131558531;
      R.layout.item_product = 2131558555;
      R.layout.item_setup_room_suggestion = 2131558568;
      R.layout.activity_ipc_troubleshoot = 2131558649;
      R.layout.activity_setup_device_choice = 2131558650;
      R.layout.dialog_bottom_card = 2131558651;
      R.layout.fragment_diablo_tips_list = 2131558652;
      R.layout.fragment_room_correction_calibrating = 2131558653;
      R.layout.fragment_troubleshoot_setup_diablo_diagnostic = 2131558654;
      R.layout.fragment_troubleshoot_setup_diablo_setup = 2131558655;
      R.layout.item_audio_mode = 2131558656;
      R.layout.item_audio_mode_popup = 2131558657;
      R.layout.item_audio_source_tab = 2131558658;
      R.layout.item_controller_info = 2131558659;
      R.layout.item_player_volume = 2131558660;
      R.layout.ui_knob_handle = 2131558661;
      R.layout.update_in_progress_card = 2131558662;
    }
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher;

    public static int ic_launcher_adaptive_background;

    public static int ic_launcher_adaptive_foreground;

    public static int ic_launcher_background;

    public static int ic_launcher_foreground;

    public static int ic_launcher_round;

    static {
      R.mipmap.ic_launcher = 2131689472;
      R.mipmap.ic_launcher_adaptive_background = 2131689473;
      R.mipmap.ic_launcher_adaptive_foreground = 2131689474;
      R.mipmap.ic_launcher_background = 2131689475;
      R.mipmap.ic_launcher_foreground = 2131689476;
      R.mipmap.ic_launcher_round = 2131689477;
    }
  }

  public static final class plurals {
    private plurals() {}

    public static int account_email_settingsDescription;

    public static int account_email_setupDescription;

    public static int account_email_setupHeadline;

    public static int account_registerSuccessStatus;

    public static int generalSettings_help_bugReport_preferredLocation_otherLocationsSection;

    public static int generalSettings_help_bugReport_preferredLocation_suggestedLocationsSection;

    public static int setup_carousel_firstProduct_description;

    public static int setup_carousel_moreProducts_description;

    static {
      R.plurals.setup_carousel_moreProducts_description = 2131755018;
      R.plurals.setup_carousel_firstProduct_description = 2131755017;
      R.plurals.account_registerSuccessStatus = 2131755011;
      R.plurals.account_email_setupDescription = 2131755009;
      R.plurals.account_email_setupHeadline = 2131755010;
      R.plurals.account_email_settingsDescription = 2131755008;
      R.plurals.generalSettings_help_bugReport_preferredLocation_otherLocationsSection = 2131755014;
      R.plurals.generalSettings_help_bugReport_preferredLocation_suggestedLocationsSection = 2131755015;
    }
  }

  public static final class raw {
    private raw() {}

    public static int lottie_battery;

    public static int lottie_device_phoenix_classic_identify;

    public static int lottie_playback_indicator;

    public static int lottie_remote_tutorial_sources;

    public static int lottie_room_correction;

    static {
      R.raw.lottie_battery = 2131820546;
      R.raw.lottie_device_phoenix_classic_identify = 2131820547;
      R.raw.lottie_playback_indicator = 2131820548;
      R.raw.lottie_remote_tutorial_sources = 2131820549;
      R.raw.lottie_room_correction = 2131820550;
    }
  }

  public static final class string {
    private string() {}

    public static int NetworkStatus_Analysing_Banner_Success;

    public static int NetworkStatus_Analysing_Banner_description;

    public static int NetworkStatus_Analysing_Banner_title;

    public static int NetworkStatus_Optimal_description;

    public static int NetworkStatus_Optimal_title;

    public static int NetworkStatus_Optimize_banner_Title;

    public static int NetworkStatus_Optimize_banner_button;

    public static int NetworkStatus_Optimize_banner_description;

    public static int NetworkStatus_confirmation_screen_Title;

    public static int NetworkStatus_confirmation_screen_description;

    public static int NetworkStatus_confirmation_screen_description2;

    public static int NetworkStatus_confirmation_screen_description3;

    public static int NetworkStatus_failBanner;

    public static int NetworkStatus_failBanner_description;

    public static int NetworkStatus_failBanner_title;

    public static int NetworkStatus_informationBanner_Description;

    public static int NetworkStatus_informationBanner_MoreInfoButton;

    public static int NetworkStatus_informationBanner_SyncButton;

    public static int NetworkStatus_informationBanner_Title;

    public static int NetworkStatus_nothingBetterBanner_button;

    public static int NetworkStatus_nothingBetterBanner_description;

    public static int NetworkStatus_nothingBetterBanner_title;

    public static int NetworkStatus_nothingBetterToast;

    public static int NetworkStatus_optimizedBanner_button;

    public static int NetworkStatus_successBanner;

    public static int Setup_Loader_screen_OptimizingNetwork;

    public static int account_checkEmail_description;

    public static int account_checkEmail_footnote;

    public static int account_checkEmail_headline;

    public static int account_checkEmail_mailButton;

    public static int account_choosePassword_checkboxDescription;

    public static int account_choosePassword_header;

    public static int account_choosePassword_placeholder;

    public static int account_connectionReminder_headline;

    public static int account_connection_description;

    public static int account_connection_headline;

    public static int account_email_settingsHeadline;

    public static int account_enterEmail_placeholder;

    public static int account_enterPassword_footnote;

    public static int account_enterPassword_header;

    public static int account_enterPassword_placeholder;

    public static int account_enterPassword_wrongTextFieldError;

    public static int account_genericErrorToast;

    public static int account_loggedIn_deleteAccountButton;

    public static int account_loggedIn_deleteAccountPopup_confirmation_confirmButton;

    public static int account_loggedIn_deleteAccountPopup_confirmation_description;

    public static int account_loggedIn_deleteAccountPopup_confirmation_headline;

    public static int account_loggedIn_deleteAccountPopup_confirmation_infoButton;

    public static int account_loggedIn_deleteAccountPopup_confirmation_title;

    public static int account_loggedIn_deleteAccountPopup_confirmation_tryagainButton;

    public static int account_loggedIn_deleteAccountPopup_success_button;

    public static int account_loggedIn_deleteAccountPopup_success_description;

    public static int account_loggedIn_deleteAccountPopup_success_headline;

    public static int account_loggedIn_deleteAccount_error_description;

    public static int account_loggedIn_editFailedToast;

    public static int account_loggedIn_emailPreferencesSection;

    public static int account_loggedIn_emailPreferencesSection_newsletterItem;

    public static int account_loggedIn_header;

    public static int account_loggedIn_logoutButton;

    public static int account_loggedIn_myInformationEditingSection;

    public static int account_loggedIn_myInformationEditingSection_firstNamePlaceholder;

    public static int account_loggedIn_myInformationEditingSection_lastNamePlaceholder;

    public static int account_loggedIn_myInformationEditingSection_textFieldError;

    public static int account_loggedIn_myInformationSection;

    public static int account_loggedIn_otherProductSection;

    public static int account_loggedIn_registerFailedToast;

    public static int account_loggedIn_registeredProductsSection;

    public static int account_loggedIn_unregisterFailedToast;

    public static int account_passwordRecovery_description;

    public static int account_passwordRecovery_emailPlaceholder;

    public static int account_passwordRecovery_failedTextFieldError;

    public static int account_passwordRecovery_headline;

    public static int account_passwordRecovery_malformedTextFieldError;

    public static int account_passwordRecovery_newPasswordPlaceholder;

    public static int account_passwordRecovery_tooShortTextFieldError;

    public static int account_registerFailed_textFieldError;

    public static int account_resetPassword_description;

    public static int account_resetPassword_headline;

    public static int advancedConfigurator_applySuccessToast;

    public static int advancedConfigurator_button;

    public static int advancedConfigurator_header;

    public static int advancedConfigurator_item;

    public static int advancedConfigurator_outdatedItem;

    public static int advancedConfigurator_placeholder;

    public static int advancedConfigurator_samWarningPopup_description;

    public static int advancedConfigurator_samWarningPopup_headline;

    public static int advancedConfigurator_warningPopup_headline;

    public static int advancedConfigurator_warningPopup_primaryButton;

    public static int alexa;

    public static int alexa_configuration_cancelButton;

    public static int alexa_configuration_error_description;

    public static int alexa_configuration_error_headline;

    public static int alexa_configuration_error_retryButton;

    public static int alexa_configuration_nextButton;

    public static int alexa_configuration_progress_loader;

    public static int alexa_configuration_prompt_headline;

    public static int alexa_configuration_success_description;

    public static int alexa_configuration_success_headline;

    public static int alexa_settings_account_item;

    public static int alexa_settings_changeLanguageItem;

    public static int alexa_settings_changeLanguage_header;

    public static int alexa_settings_logoutItem;

    public static int alexa_settings_tipsItem;

    public static int alexa_tips_footnote;

    public static int alexa_tips_headline;

    public static int alexa_tips_item1;

    public static int alexa_tips_item2;

    public static int alexa_tips_item3;

    public static int announcement_productRenaming_description;

    public static int announcement_productRenaming_headline;

    public static int announcement_productRenaming_learnMoreFootnote;

    public static int announcement_productRenaming_remindButton;

    public static int app_name;

    public static int assistants_disabledDescription;

    public static int assistants_enabledDescription;

    public static int assistants_header;

    public static int audioCodec_dolbyDigital;

    public static int audioCodec_dolbyDigitalPlus;

    public static int audioCodec_dolbyTrueHD;

    public static int audioCodec_raw;

    public static int audioContent_multichannel;

    public static int audioContent_stereo;

    public static int audioMode_movie;

    public static int audioMode_movieDescription;

    public static int audioMode_music;

    public static int audioMode_musicDescription;

    public static int audioMode_neutral;

    public static int audioMode_neutralDescription;

    public static int audioMode_podcast;

    public static int audioMode_spatial;

    public static int audioMode_spatialDescription;

    public static int audioMode_voice;

    public static int audioMode_voiceDescription;

    public static int audioModes_itemAvlDescription;

    public static int audioModes_itemBassReducerDescription;

    public static int audioModes_itemLoudness;

    public static int audioModes_itemLoudnessDescription;

    public static int audioModes_neutralModePlaceholder_description;

    public static int audioModes_neutralModePlaceholder_title;

    public static int audioModes_nightModePlaceholder_description;

    public static int audioModes_nightModePlaceholder_title;

    public static int audioModes_noSourcesPlaceholder_description;

    public static int audioModes_noSourcesPlaceholder_title;

    public static int audioModes_resetPopup_description;

    public static int audioModes_resetPopup_headline;

    public static int audioQuality_cd;

    public static int audioQuality_hires;

    public static int audioTechnology_atmos;

    public static int audioTechnology_dolbyAudio;

    public static int cartridgeBalance_header;

    public static int cartridgeBalance_item;

    public static int category_unknown;

    public static int charging_unsufficientPopup_description;

    public static int charging_unsufficientPopup_footnote;

    public static int charging_unsufficientPopup_headline;

    public static int com_google_firebase_crashlytics_mapping_file_id;

    public static int com_google_firebase_crashlytics_version_control_info;

    public static int connectivity_connectWifiButton_android;

    public static int connectivity_description_android;

    public static int connectivity_enableWifiButton_android;

    public static int connectivity_headline_android;

    public static int connectivity_settingsButton_android;

    public static int connectivity_wifiEnabledTitle_android;

    public static int connectivity_wifiFailedToast_android;

    public static int default_web_client_id;

    public static int diabloTips_batteryItem;

    public static int diabloTips_battery_description;

    public static int diabloTips_battery_headline;

    public static int diabloTips_header;

    public static int diabloTips_productUiItem;

    public static int diabloTips_productUi_bluetoothItem;

    public static int diabloTips_productUi_description;

    public static int diabloTips_productUi_devialetItem;

    public static int diabloTips_productUi_frontItem;

    public static int diabloTips_productUi_headline;

    public static int diabloTips_productUi_playPauseItem;

    public static int diabloTips_productUi_powerOffItem;

    public static int diabloTips_productUi_rearItem;

    public static int diabloTips_productUi_volumeDownItem;

    public static int diabloTips_productUi_volumeUpItem;

    public static int diabloTips_roomAdaptationItem;

    public static int diabloTips_roomAdaptation_description;

    public static int diabloTips_roomAdaptation_headline;

    public static int diabloTips_roomAdaptation_middleItem;

    public static int diabloTips_roomAdaptation_wallItem;

    public static int equalizer_equalizerChangeFailToast;

    public static int equalizer_header;

    public static int equalizer_highBandItem;

    public static int equalizer_leaderMissingBanner;

    public static int equalizer_lowBandItem;

    public static int equalizer_mediumBandItem;

    public static int equalizer_nightModeEnabledBanner;

    public static int equalizer_presetsSection;

    public static int equalizer_presets_clearItem;

    public static int equalizer_presets_customDescription;

    public static int equalizer_presets_customItem;

    public static int equalizer_presets_defaultItem;

    public static int equalizer_presets_dynamicItem;

    public static int equalizer_presets_flatDescription;

    public static int equalizer_presets_flatItem;

    public static int equalizer_presets_softItem;

    public static int equalizer_presets_voiceDescription;

    public static int equalizer_presets_voiceItem;

    public static int equalizer_resetPopup_description;

    public static int equalizer_resetPopup_headline;

    public static int firebase_database_url;

    public static int gcm_defaultSenderId;

    public static int generalSettings_ReportIssue;

    public static int generalSettings_aboutItem;

    public static int generalSettings_about_privacyPolicyItem;

    public static int generalSettings_about_termsOfUseItem;

    public static int generalSettings_about_whatsNewItem;

    public static int generalSettings_accountItem;

    public static int generalSettings_addProductItem;

    public static int generalSettings_addProduct_noProductStatus;

    public static int generalSettings_appRatingItem;

    public static int generalSettings_header;

    public static int generalSettings_helpItem;

    public static int generalSettings_help_bugReport_emailError;

    public static int generalSettings_help_bugReport_emailPlaceholder;

    public static int generalSettings_help_bugReport_errorModal_action2;

    public static int generalSettings_help_bugReport_errorModal_description;

    public static int generalSettings_help_bugReport_errorModal_headline;

    public static int generalSettings_help_bugReport_firstNameError;

    public static int generalSettings_help_bugReport_firstNamePlaceholder;

    public static int generalSettings_help_bugReport_messagePlaceholder;

    public static int generalSettings_help_bugReport_preferredLocation_header;

    public static int generalSettings_help_bugReport_successModal_description;

    public static int generalSettings_help_bugReport_successModal_headline;

    public static int generalSettings_help_css;

    public static int generalSettings_help_description;

    public static int generalSettings_help_faq;

    public static int generalSettings_help_headline;

    public static int generalSettings_help_location;

    public static int generalSettings_localUpdate_checkingUpdateLoader;

    public static int generalSettings_localUpdate_connectionLostStatus;

    public static int generalSettings_localUpdate_downloadFailedStatus;

    public static int generalSettings_localUpdate_downloadingUpdateLoader;

    public static int generalSettings_localUpdate_installingUpdateStatus;

    public static int generalSettings_localUpdate_missingSpaceStatus;

    public static int generalSettings_localUpdate_otherErrorStatus;

    public static int generalSettings_localUpdate_uploadFailedStatus;

    public static int generalSettings_localUpdate_uploadingUpdateLoader;

    public static int generalSettings_localUpdate_verifyingUpdateLoader;

    public static int generalSettings_myProductItem;

    public static int generalSettings_myProduct_accessoriesSection;

    public static int generalSettings_updateItem;

    public static int generalSettings_update_checkingUpdateLoader;

    public static int generalSettings_update_downloadingUpdateLoader;

    public static int generalSettings_update_upToDateStatus;

    public static int generic_button_accept;

    public static int generic_button_back;

    public static int generic_button_cancel;

    public static int generic_button_confirm;

    public static int generic_button_done;

    public static int generic_button_moreInfo;

    public static int generic_button_next;

    public static int generic_button_optimize;

    public static int generic_button_retry;

    public static int generic_button_skip;

    public static int generic_button_understood;

    public static int generic_toast_error;

    public static int googleCast_configuration_setup_button_accept;

    public static int googleCast_configuration_setup_description;

    public static int googleCast_configuration_setup_description_help_improve;

    public static int googleCast_configuration_setup_headline_help_improve;

    public static int googleCast_configuration_setup_help_improve_button_accept;

    public static int googleCast_configuration_setup_help_improve_button_skip;

    public static int googleCast_configuration_setup_start_casting_button_app;

    public static int googleCast_configuration_setup_start_casting_description_1;

    public static int googleCast_configuration_setup_start_casting_description_2;

    public static int googleCast_configuration_sources_activate_button;

    public static int googleCast_configuration_sources_already_setup;

    public static int googleCast_configuration_sources_already_setup_description;

    public static int googleCast_configuration_sources_already_setup_toggle;

    public static int google_api_key;

    public static int google_app_id;

    public static int google_crash_reporting_api_key;

    public static int google_storage_bucket;

    public static int groupController_auxTab_activateButton;

    public static int groupController_groupLeaderMissingBanner;

    public static int groupController_groupVolume;

    public static int groupController_multiroom_header;

    public static int groupController_player_emptyState;

    public static int groupController_sourceSelection_btNotPaired;

    public static int groupController_sourceSelection_header;

    public static int groupController_sourceSelection_startPairingMode;

    public static int groupSelector_finishSetup_description;

    public static int groupSelector_finishSetup_section;

    public static int groupSelector_groupLeaderMissingDescription;

    public static int groupSelector_groupLeaderMissingPopup_button;

    public static int groupSelector_groupLeaderMissingPopup_description;

    public static int groupSelector_groupLeaderMissingPopup_headline;

    public static int groupSelector_groupMenuUnsupported_toast;

    public static int groupSelector_groupMenu_groupLeaderItem;

    public static int groupSelector_groupMenu_groupLeaderMissingDescription;

    public static int groupSelector_groupMenu_systemMissingItem;

    public static int groupSelector_missingProducts_section;

    public static int groupSelector_unavailableSystems_section1;

    public static int groupSelector_unavailableSystems_section3;

    public static int groupSettings_header;

    public static int groupSettings_speakersSection;

    public static int license_dolbyTrademark;

    public static int loading_ohms_Item;

    public static int loading_ohms_Item_max;

    public static int loading_ohms_description;

    public static int loading_picofarad_Item;

    public static int loading_picofarad_Item_min;

    public static int loading_picofarad_description;

    public static int manoloSettings_NoSpeakerconnected;

    public static int manoloSettings_advancedSettingsSection;

    public static int manoloSettings_connectedSpeaker;

    public static int manoloSettings_digitalLeft_autoswitchItem;

    public static int manoloSettings_digitalRight_autoswitchItem;

    public static int manoloSettings_firmwareItem;

    public static int manoloSettings_header;

    public static int manoloSettings_line_sensitivityTitle;

    public static int manoloSettings_modelItem;

    public static int manoloSettings_nameItem;

    public static int manoloSettings_networkItem;

    public static int manoloSettings_phono_sensitivityTitle;

    public static int manoloSettings_productInfoSection;

    public static int manoloSettings_renameError_description;

    public static int manoloSettings_renameError_headline;

    public static int manoloSettings_renameSuccess_description;

    public static int manoloSettings_rename_description;

    public static int manoloSettings_rename_headline;

    public static int manoloSettings_rename_suggestionsSection;

    public static int manoloSettings_serialNumberItem;

    public static int manoloSettings_snackbar_ChangeOutput;

    public static int manoloSettings_sourcesSection;

    public static int migration_bleConnect_button;

    public static int migration_bleConnect_description;

    public static int migration_bleConnect_headline;

    public static int migration_dialogOnlyModal_button1;

    public static int migration_dialogOnlyModal_description;

    public static int migration_dialogOnlyModal_headline;

    public static int migration_downloadDisabled_description;

    public static int migration_downloadDisabled_headline;

    public static int migration_downloadFailed_button;

    public static int migration_downloadFailed_description;

    public static int migration_downloadFailed_headline;

    public static int migration_downloadFailed_instruction1;

    public static int migration_downloadFailed_instruction2;

    public static int migration_downloadFailed_instruction3;

    public static int migration_downloadingUpdate_description;

    public static int migration_downloadingUpdate_failedModal_description;

    public static int migration_downloadingUpdate_failedModal_headline;

    public static int migration_downloadingUpdate_headline;

    public static int migration_ecoModeModal_description;

    public static int migration_ecoModeModal_headline;

    public static int migration_fact_1;

    public static int migration_fact_10;

    public static int migration_fact_11;

    public static int migration_fact_12;

    public static int migration_fact_13;

    public static int migration_fact_14;

    public static int migration_fact_15;

    public static int migration_fact_16;

    public static int migration_fact_17;

    public static int migration_fact_18;

    public static int migration_fact_19;

    public static int migration_fact_2;

    public static int migration_fact_20;

    public static int migration_fact_21;

    public static int migration_fact_22;

    public static int migration_fact_23;

    public static int migration_fact_24;

    public static int migration_fact_25;

    public static int migration_fact_26;

    public static int migration_fact_27;

    public static int migration_fact_28;

    public static int migration_fact_29;

    public static int migration_fact_3;

    public static int migration_fact_30;

    public static int migration_fact_31;

    public static int migration_fact_32;

    public static int migration_fact_33;

    public static int migration_fact_4;

    public static int migration_fact_5;

    public static int migration_fact_6;

    public static int migration_fact_7;

    public static int migration_fact_8;

    public static int migration_fact_9;

    public static int migration_installationFailed1_description;

    public static int migration_installationFailed1_headline;

    public static int migration_installationFailed1_instruction1;

    public static int migration_installationFailed1_instruction2;

    public static int migration_installationFailed1_instruction3;

    public static int migration_installationFailed2_description;

    public static int migration_installationFailed2_headline;

    public static int migration_installationFailed2_instruction1;

    public static int migration_installationFailed2_instruction2;

    public static int migration_installationFailed3_dialogDescription;

    public static int migration_installationFailed3_headline;

    public static int migration_installationFailed3_pacoDescription;

    public static int migration_installingUpdate_instructionFootnote;

    public static int migration_installingUpdate_loaderFootnote;

    public static int migration_intro_button;

    public static int migration_intro_description;

    public static int migration_intro_headline;

    public static int migration_outdatedVersion_getButton;

    public static int migration_outdatedVersion_getDescription;

    public static int migration_outdatedVersion_headline;

    public static int migration_outdatedVersion_openButton;

    public static int migration_outdatedVersion_openDescription;

    public static int migration_pushToDevice_description;

    public static int migration_pushToDevice_headline;

    public static int migration_pushToDevice_instructionFootnote;

    public static int migration_pushToDevice_loaderFootnote;

    public static int migration_success_description;

    public static int migration_success_headline;

    public static int migration_updateReady_button;

    public static int migration_updateReady_checkItem;

    public static int migration_updateReady_description;

    public static int migration_updateReady_headline;

    public static int migration_whatsDisappearing_button;

    public static int migration_whatsDisappearing_description0;

    public static int migration_whatsDisappearing_description1;

    public static int migration_whatsDisappearing_instruction2;

    public static int migration_whatsDisappearing_instruction4;

    public static int migration_whatsDisappearing_instruction5;

    public static int migration_whatsDisappearing_sectionHeadline;

    public static int migration_whatsDisappearing_zigbeeDescription;

    public static int migration_whatsNew_description0;

    public static int migration_whatsNew_description1;

    public static int migration_whatsNew_description2;

    public static int migration_whatsNew_description3;

    public static int migration_whatsNew_description4;

    public static int migration_whatsNew_description5;

    public static int migration_whatsNew_description6;

    public static int migration_whatsNew_header;

    public static int migration_whatsNew_headline0;

    public static int migration_whatsNew_headline1;

    public static int migration_whatsNew_headline2;

    public static int migration_whatsNew_headline3;

    public static int migration_whatsNew_headline4;

    public static int migration_whatsNew_headline5;

    public static int migration_whatsNew_headline6;

    public static int migration_whatsNew_sectionHeadline;

    public static int migration_zigbeeDetectedModal_button1;

    public static int migration_zigbeeDetectedModal_description;

    public static int migration_zigbeeDetectedModal_headline;

    public static int migration_zigbeeError_button;

    public static int migration_zigbeeError_description;

    public static int migration_zigbeeError_footnote;

    public static int migration_zigbeeError_headline;

    public static int networkStatus_syncInfoModal_description;

    public static int networkStatus_syncInfoModal_section1_description;

    public static int networkStatus_syncInfoModal_section1_title;

    public static int networkStatus_syncInfoModal_section2_description;

    public static int networkStatus_syncInfoModal_section2_title;

    public static int networkStatus_syncInfoModal_title;

    public static int nightMode_activatedPopup_description;

    public static int nightMode_activatedPopup_headline;

    public static int notification_channelsName_CRM;

    public static int notification_channelsName_upgradeAlert;

    public static int notification_channelsName_upgradeProgress;

    public static int notification_migration_downloadDisabled_description;

    public static int notification_migration_downloadDisabled_headline;

    public static int notification_migration_downloadFail_description;

    public static int notification_migration_downloadFail_headline;

    public static int notification_migration_downloadProgress_headline;

    public static int notification_migration_downloadSuccess_description;

    public static int notification_migration_downloadSuccess_headline;

    public static int notification_migration_installFail_description;

    public static int notification_migration_installFail_headline;

    public static int notification_migration_installProgress_headline;

    public static int notification_migration_installSuccess_description;

    public static int notification_migration_installSuccess_headline;

    public static int notification_migration_sendingProgress_headline;

    public static int onboarding_1_description;

    public static int onboarding_1_headline;

    public static int onboarding_2_description;

    public static int onboarding_2_headline;

    public static int onboarding_3_description;

    public static int onboarding_3_headline;

    public static int onboarding_4_description;

    public static int onboarding_4_headline;

    public static int onboarding_button;

    public static int onboarding_footnote;

    public static int outputLevel_Description;

    public static int outputLevel_header;

    public static int outputLevel_item;

    public static int playerController_noSourcesPlaceholder_description;

    public static int playerController_noSourcesPlaceholder_selector;

    public static int playerController_noSourcesPlaceholder_title;

    public static int powerModes_alwaysOn_description;

    public static int powerModes_alwaysOn_item;

    public static int powerModes_automaticStandBy_description;

    public static int powerModes_automaticStandBy_item;

    public static int powerModes_automaticStandBy_item_description_mania;

    public static int powerModes_automaticSwitchOff_description;

    public static int powerModes_automaticSwitchOff_item;

    public static int powerModes_automaticSwitchOff_modal_description;

    public static int powerModes_automaticSwitchOff_modal_title;

    public static int powerModes_central_value;

    public static int powerModes_header;

    public static int powerModes_left_value;

    public static int powerModes_right_value;

    public static int productLine_aerobase;

    public static int productLine_diablo;

    public static int productLine_manolo;

    public static int productLine_paco;

    public static int productLine_paco_103dB;

    public static int productLine_paco_105dB;

    public static int productLine_paco_108dB;

    public static int productLine_paula;

    public static int productLine_paula_95dB;

    public static int productLine_paula_96dB;

    public static int productLine_paula_98dB;

    public static int productLine_phoenix;

    public static int productLine_twix;

    public static int product_dialog_manolo;

    public static int project_id;

    public static int riaaCurveSelection_description;

    public static int riaaCurveSelection_header;

    public static int role_amplifier_loop;

    public static int role_stereo;

    public static int sam_description;

    public static int sam_header;

    public static int settingslatency_archPlaceholder_description;

    public static int settingslatency_archPlaceholder_title;

    public static int settingslatency_bluetoothConnexionBanner_description;

    public static int settingslatency_bluetoothConnexionBanner_title;

    public static int setup_LookingForInstallationLoader;

    public static int setup_LookingForProductLoader;

    public static int setup_assignChannel_description;

    public static int setup_assignChannel_headline;

    public static int setup_assignChannel_leftButton;

    public static int setup_assignChannel_rightButton;

    public static int setup_associatingDevice_configuringLoader;

    public static int setup_carousel_dosLegacyProduct_description;

    public static int setup_carousel_dosLegacyProduct_headline;

    public static int setup_carousel_firstProduct_dialogErrorModal_description;

    public static int setup_carousel_firstProduct_dialogErrorModal_headline;

    public static int setup_carousel_firstProduct_footnote;

    public static int setup_carousel_firstProduct_manoloErrorModal_description;

    public static int setup_carousel_firstProduct_manoloErrorModal_headline;

    public static int setup_carousel_firstProduct_retryButton;

    public static int setup_carousel_firstProduct_setupButton;

    public static int setup_carousel_firstProduct_troubleshootingButton;

    public static int setup_carousel_firstProduct_troubleshootingDescription;

    public static int setup_carousel_firstProduct_troubleshootingHeadline;

    public static int setup_carousel_firstProduct_troubleshootingHelp;

    public static int setup_carousel_firstProduct_troubleshootingRelaunchScan;

    public static int setup_carousel_migration_updateButton;

    public static int setup_carousel_migration_updateNowButton;

    public static int setup_carousel_moreProducts_headline_plural;

    public static int setup_carousel_moreProducts_headline_singular;

    public static int setup_changeWifi_button;

    public static int setup_changeWifi_description;

    public static int setup_changeWifi_headline;

    public static int setup_changeWifi_instruction1;

    public static int setup_changeWifi_instruction2;

    public static int setup_changeWifi_instruction3;

    public static int setup_configuringProduct_connectingLoader;

    public static int setup_configuringSystem_configuringLoader;

    public static int setup_connectEthernet_description;

    public static int setup_connectEthernet_footnote;

    public static int setup_connectEthernet_headline;

    public static int setup_connectionFail_button_help;

    public static int setup_connectionFail_description1;

    public static int setup_connectionFail_description2;

    public static int setup_connectionFail_description3;

    public static int setup_connectionFail_description4;

    public static int setup_connectionFail_description5;

    public static int setup_connectionFail_description6;

    public static int setup_connectionFail_ethernetButton;

    public static int setup_connectionFail_headline;

    public static int setup_connectionFail_helpButton;

    public static int setup_connectionFail_otherMethodButton;

    public static int setup_connectionFail_retryButton;

    public static int setup_createDual_button;

    public static int setup_createDual_description;

    public static int setup_createDual_title;

    public static int setup_createStereoPair_button;

    public static int setup_createStereoPair_description;

    public static int setup_createStereoPair_footnote;

    public static int setup_createStereoPair_headline;

    public static int setup_defineDeviceName_headline;

    public static int setup_defineDeviceName_placeholder;

    public static int setup_defineRoom_description1;

    public static int setup_defineRoom_description2;

    public static int setup_defineRoom_headline;

    public static int setup_defineRoom_incompatibleSpeakerErrorToast;

    public static int setup_defineRoom_placeholder;

    public static int setup_defineRoom_suggestionSection;

    public static int setup_defineRoom_textFieldError;

    public static int setup_defineRoom_textFieldError_invalidCharacter;

    public static int setup_defineRoom_unavailablePairToast;

    public static int setup_defineSystemName_headline;

    public static int setup_defineSystemName_placeholder;

    public static int setup_dialog_description;

    public static int setup_dialog_headline;

    public static int setup_ecoModeModal_description;

    public static int setup_ecoModeModal_headline;

    public static int setup_ethernetConfirmationModal_description;

    public static int setup_ethernetConfirmationModal_headline;

    public static int setup_ethernetProductNotFound_button;

    public static int setup_ethernetProductNotFound_description;

    public static int setup_ethernetProductNotFound_footnote;

    public static int setup_ethernetProductNotFound_headline;

    public static int setup_ethernetProductNotFound_instruction1;

    public static int setup_ethernetProductNotFound_instruction2;

    public static int setup_ethernetProductNotFound_instruction3;

    public static int setup_manolo_inputConfig_description;

    public static int setup_manolo_inputConfig_digitalButton;

    public static int setup_manolo_inputConfig_digitalItem;

    public static int setup_manolo_inputConfig_digitalRemark;

    public static int setup_manolo_inputConfig_headline;

    public static int setup_manolo_inputConfig_lineButton;

    public static int setup_manolo_inputConfig_lineItem;

    public static int setup_manolo_inputConfig_lineRemark;

    public static int setup_manolo_inputConfig_phonoButton;

    public static int setup_manolo_inputConfig_phonoItem;

    public static int setup_manolo_inputConfig_phonoRemark;

    public static int setup_manolo_intro_description;

    public static int setup_manolo_intro_headline;

    public static int setup_permission_bluetoothButton_android;

    public static int setup_permission_bluetoothEnabledButton_android;

    public static int setup_permission_description_android;

    public static int setup_permission_finishSetupDescription_android;

    public static int setup_permission_gpsButton_android;

    public static int setup_permission_gpsEnabledButton_android;

    public static int setup_permission_grantBluetoothAccessButton;

    public static int setup_permission_grantedBluetoothAccessButton;

    public static int setup_permission_headline_android;

    public static int setup_permission_locationButton_android;

    public static int setup_permission_noBleModal_description_android;

    public static int setup_permission_noBle_description_android;

    public static int setup_pernission_locationEnabledButton_android;

    public static int setup_productLostAfterConnection_mono_description1;

    public static int setup_productLostAfterConnection_mono_description2;

    public static int setup_productLostAfterConnection_mono_headline;

    public static int setup_productLostAfterConnection_mono_instruction1;

    public static int setup_productLostAfterConnection_mono_instruction2;

    public static int setup_productLostAfterConnection_mono_instruction3;

    public static int setup_productLostAfterConnection_stereo_description1;

    public static int setup_productLostAfterConnection_stereo_description2;

    public static int setup_productLostAfterConnection_stereo_headline;

    public static int setup_productLostAfterConnection_stereo_instruction1;

    public static int setup_productLostAfterConnection_stereo_instruction2;

    public static int setup_productLostAfterConnection_stereo_instruction3;

    public static int setup_productLostBeforeConnection_description1;

    public static int setup_productLostBeforeConnection_description2;

    public static int setup_productLostBeforeConnection_headline;

    public static int setup_productLostBeforeConnection_instruction1;

    public static int setup_productLostBeforeConnection_instruction2;

    public static int setup_productReadyMono_button;

    public static int setup_productReadyMono_description;

    public static int setup_productReadyStereo_errorDescription;

    public static int setup_productReadyStereo_successDescription;

    public static int setup_productReadyStereo_successHeadline;

    public static int setup_productReady_continueButton;

    public static int setup_productReady_description_phoenix;

    public static int setup_productTypeSelection_headline;

    public static int setup_remoteHowToPair_description1;

    public static int setup_remoteHowToPair_description2;

    public static int setup_remoteHowToPair_description3;

    public static int setup_remoteHowToPair_headline;

    public static int setup_remotePairing_button_howTo;

    public static int setup_remotePairing_description1;

    public static int setup_remotePairing_description2;

    public static int setup_remotePairing_headline;

    public static int setup_remoteSource_description;

    public static int setup_remoteSource_description1;

    public static int setup_remoteSource_description2;

    public static int setup_remoteSource_headline;

    public static int setup_systemReady_headline;

    public static int setup_twix_orientation_changeButton;

    public static int setup_twix_orientation_confirmButton;

    public static int setup_twix_orientation_description;

    public static int setup_twix_orientation_headline_shelfAuto;

    public static int setup_twix_orientation_headline_shelfForced;

    public static int setup_twix_orientation_headline_wallAuto;

    public static int setup_twix_orientation_headline_wallForced;

    public static int setup_unreachableNetwork_description;

    public static int setup_unreachableNetwork_headline;

    public static int setup_unreachableNetwork_retryButton;

    public static int setup_updateComplete_description;

    public static int setup_updateComplete_headline;

    public static int setup_updateFailed_button;

    public static int setup_updateFailed_description;

    public static int setup_updateFailed_headline;

    public static int setup_updateNeeded_button;

    public static int setup_updateNeeded_description;

    public static int setup_updateNeeded_description_DOS2_18;

    public static int setup_updateNeeded_headline;

    public static int setup_updateProgress_description;

    public static int setup_updateProgress_downloading;

    public static int setup_updateProgress_headline;

    public static int setup_updateProgress_installing;

    public static int setup_updateProgress_verifying;

    public static int setup_waitForEthernetProduct_connectingLoader;

    public static int setup_wifiCredentials_WifiPasswordSection;

    public static int setup_wifiCredentials_changeButton;

    public static int setup_wifiCredentials_description;

    public static int setup_wifiCredentials_footnote;

    public static int setup_wifiCredentials_headline;

    public static int setup_wifiCredentials_selectedWifiSection;

    public static int sourceSettingsList_header;

    public static int sourceSettings_audioModesSection_stereoRendering;

    public static int sourceSettings_bluetoothHeader;

    public static int sourceSettings_description_multiChannel;

    public static int sourceSettings_hdmiAutoswitch;

    public static int sourceSettings_header;

    public static int sourceSettings_latencyItem;

    public static int sourceSettings_latency_description;

    public static int sourceSettings_latency_errorToast;

    public static int sourceSettings_latency_header;

    public static int sourceSettings_latency_itemTitle;

    public static int sourceSettings_latency_otherSection;

    public static int sourceSettings_latency_physicalSection;

    public static int sourceSettings_onlineHeader;

    public static int sourceSettings_physicalHeader;

    public static int sourceSettings_sourceSettingsSection;

    public static int source_air;

    public static int source_airplay;

    public static int source_airplay2;

    public static int source_alexa;

    public static int source_analog;

    public static int source_audirvana;

    public static int source_bluetooth;

    public static int source_chromecast;

    public static int source_deezer;

    public static int source_digital1;

    public static int source_digital2;

    public static int source_digital3;

    public static int source_digital4;

    public static int source_hdmi;

    public static int source_hidden;

    public static int source_line1;

    public static int source_line2;

    public static int source_manolo;

    public static int source_manolo_digital_left;

    public static int source_manolo_digital_right;

    public static int source_manolo_line;

    public static int source_manolo_phono;

    public static int source_optical;

    public static int source_optical1;

    public static int source_optical2;

    public static int source_others;

    public static int source_phono1;

    public static int source_phono2;

    public static int source_qobuz;

    public static int source_qqmusic;

    public static int source_roon;

    public static int source_spotifyConnect;

    public static int source_tidal;

    public static int source_tidalConnect;

    public static int source_unknown;

    public static int source_upnp;

    public static int source_usb;

    public static int source_usb_c;

    public static int source_webradios;

    public static int source_xlr;

    public static int standby_default_description;

    public static int standby_default_title;

    public static int stereoBalance_header;

    public static int stereoBalance_leftItem;

    public static int stereoBalance_rightItem;

    public static int systemControler_audioModeFail_dolbyToast;

    public static int systemControler_audioModeFail_toast;

    public static int systemControler_auxTab;

    public static int systemControler_auxTab_defaultTrackItem;

    public static int systemControler_auxTab_emptyStateItem;

    public static int systemControler_bluetoothTab;

    public static int systemControler_bluetoothTab_activateButton;

    public static int systemControler_bluetoothTab_defaultTrackItem;

    public static int systemControler_bluetoothTab_emptyStateItem;

    public static int systemControler_emptyStateItem;

    public static int systemControler_fastforward;

    public static int systemControler_missingBanner;

    public static int systemControler_multiChannelPopup_description;

    public static int systemControler_multiChannelPopup_dismissButton;

    public static int systemControler_multiChannelPopup_headline;

    public static int systemControler_muteIndicator;

    public static int systemControler_nightModeFailed_groupToast;

    public static int systemControler_nightModeFailed_stereoToast;

    public static int systemControler_nightModePopup_button2;

    public static int systemControler_nightModePopup_description;

    public static int systemControler_nightModePopup_headline;

    public static int systemControler_noActiceSourceToast;

    public static int systemControler_notification_description;

    public static int systemControler_notification_headline;

    public static int systemControler_onlineTab;

    public static int systemControler_onlineTab_defaultTrackItem;

    public static int systemControler_onlineTab_emptyStateItem;

    public static int systemControler_pause;

    public static int systemControler_play;

    public static int systemControler_playPause;

    public static int systemControler_player_bluetoothTitle;

    public static int systemControler_player_leftSourceButton;

    public static int systemControler_player_rightSourceButton;

    public static int systemControler_previous;

    public static int systemControler_rewind;

    public static int systemControler_tutorialsAir_description;

    public static int systemControler_tutorialsAir_footnote;

    public static int systemControler_tutorialsAir_header;

    public static int systemControler_tutorialsAir_instruction1;

    public static int systemControler_tutorialsAir_instruction2;

    public static int systemControler_tutorialsAir_instruction3;

    public static int systemControler_tutorialsAirplay_appleMusicButton;

    public static int systemControler_tutorialsAirplay_description_airplay2;

    public static int systemControler_tutorialsAirplay_downloadButton;

    public static int systemControler_tutorialsAirplay_header;

    public static int systemControler_tutorialsAirplay_instruction1;

    public static int systemControler_tutorialsAirplay_instruction2;

    public static int systemControler_tutorialsAirplay_instruction3;

    public static int systemControler_tutorialsAirplay_instruction4;

    public static int systemControler_tutorialsAlexa_connected_button;

    public static int systemControler_tutorialsAlexa_connected_description;

    public static int systemControler_tutorialsAlexa_connected_subtitle;

    public static int systemControler_tutorialsAlexa_connection_button;

    public static int systemControler_tutorialsAlexa_connection_instruction1;

    public static int systemControler_tutorialsAlexa_connection_instruction2;

    public static int systemControler_tutorialsAlexa_connection_instruction3;

    public static int systemControler_tutorialsAlexa_connection_subtitle;

    public static int systemControler_tutorialsAudirvana_instruction_1;

    public static int systemControler_tutorialsAudirvana_instruction_3;

    public static int systemControler_tutorialsBt_description;

    public static int systemControler_tutorialsBt_header;

    public static int systemControler_tutorialsBt_instruction1;

    public static int systemControler_tutorialsBt_instruction2;

    public static int systemControler_tutorialsBt_instruction3;

    public static int systemControler_tutorialsBt_settingsButton;

    public static int systemControler_tutorialsDeezer_description;

    public static int systemControler_tutorialsDeezer_downloadButton;

    public static int systemControler_tutorialsDeezer_header;

    public static int systemControler_tutorialsDeezer_instruction1;

    public static int systemControler_tutorialsDeezer_instruction2;

    public static int systemControler_tutorialsDeezer_instruction3;

    public static int systemControler_tutorialsDeezer_instruction3_multiroom;

    public static int systemControler_tutorialsDeezer_openButton;

    public static int systemControler_tutorialsGeneric_description;

    public static int systemControler_tutorialsGeneric_downloadButton;

    public static int systemControler_tutorialsGeneric_instruction1;

    public static int systemControler_tutorialsGeneric_instruction2;

    public static int systemControler_tutorialsGeneric_instruction3;

    public static int systemControler_tutorialsGeneric_instruction3_multiroom;

    public static int systemControler_tutorialsGeneric_openButton;

    public static int systemControler_tutorialsGeneric_learnMoreButton;

    public static int systemControler_tutorialsRoon_description;

    public static int systemControler_tutorialsRoon_downloadButton;

    public static int systemControler_tutorialsRoon_header;

    public static int systemControler_tutorialsRoon_instruction1;

    public static int systemControler_tutorialsRoon_instruction2;

    public static int systemControler_tutorialsRoon_instruction3;

    public static int systemControler_tutorialsRoon_instruction4;

    public static int systemControler_tutorialsRoon_openButton;

    public static int systemControler_tutorialsSpotify_description;

    public static int systemControler_tutorialsSpotify_downloadButton;

    public static int systemControler_tutorialsSpotify_header;

    public static int systemControler_tutorialsSpotify_headline;

    public static int systemControler_tutorialsSpotify_openButton;

    public static int systemControler_tutorialsTidalConnect_instruction2;

    public static int systemControler_tutorialsTidalConnect_instruction3;

    public static int systemControler_tutorialsTidalConnect_instruction4;

    public static int systemControler_tutorialsUpnp_description;

    public static int systemControler_tutorialsUpnp_downloadButton;

    public static int systemControler_tutorialsUpnp_header;

    public static int systemControler_tutorialsUpnp_instruction1;

    public static int systemControler_tutorialsUpnp_instruction2;

    public static int systemControler_tutorialsUpnp_instruction3;

    public static int systemControler_tutorialsUpnp_instruction3_multiroom;

    public static int systemControler_tutorialsUpnp_openButton;

    public static int systemControler_tutorialsWebRadios_description;

    public static int systemControler_tutorialsWebRadios_downloadButton;

    public static int systemControler_tutorialsWebRadios_header;

    public static int systemControler_tutorialsWebRadios_instruction1;

    public static int systemControler_tutorialsWebRadios_instruction2;

    public static int systemControler_tutorialsWebRadios_instruction3;

    public static int systemControler_tutorialsWebRadios_instruction3_multiroom;

    public static int systemControler_tutorialsWebRadios_openButton;

    public static int systemControler_volume;

    public static int systemControler_volumeDown;

    public static int systemControler_volumePopupSection;

    public static int systemControler_volumeUp;

    public static int systemController_tutorialsGeneric_footnote;

    public static int systemController_tutorialsRoon_footnote;

    public static int systemController_tutorialsRoon_footnote2;

    public static int systemSelector_description;

    public static int systemSelector_emptyState_description;

    public static int systemSelector_emptyState_findButton;

    public static int systemSelector_emptyState_headline;

    public static int systemSelector_emptyState_setupButton;

    public static int systemSelector_header;

    public static int systemSelector_headline;

    public static int systemSelector_noSystem_description;

    public static int systemSettings_adhDescription;

    public static int systemSettings_adhItem;

    public static int systemSettings_adh_doneDescription;

    public static int systemSettings_adh_doneTitle;

    public static int systemSettings_adh_done_resetButton;

    public static int systemSettings_adh_header;

    public static int systemSettings_adh_progressTitle;

    public static int systemSettings_adh_startButton;

    public static int systemSettings_adh_startDescription;

    public static int systemSettings_adh_startTitle;

    public static int systemSettings_advancedConfiguratorButton;

    public static int systemSettings_advancedPhonoSettings_itemCartridgeBalance;

    public static int systemSettings_advancedPhonoSettings_itemLoading;

    public static int systemSettings_advancedPhonoSettings_itemOutputLevel;

    public static int systemSettings_advancedPhonoSettings_itemRiaaCurveSelection;

    public static int systemSettings_advancedPhonoSettings_section;

    public static int systemSettings_advancedSection;

    public static int systemSettings_amplifiersSection;

    public static int systemSettings_assignChannel_description;

    public static int systemSettings_assignChannel_headline;

    public static int systemSettings_assignChannel_leftButton;

    public static int systemSettings_assignChannel_leftButton_phoenix;

    public static int systemSettings_assignChannel_rightButton;

    public static int systemSettings_assignChannel_rightButton_phoenix;

    public static int systemSettings_assistantsItem;

    public static int systemSettings_assistantsItem_description;

    public static int systemSettings_audioMode_nightModeHeadline;

    public static int systemSettings_audioModesSections;

    public static int systemSettings_audioOutputsSettingsSection;

    public static int systemSettings_audioSettingsSection;

    public static int systemSettings_audioSettings_itemAvl;

    public static int systemSettings_audioSettings_itemBassReducer;

    public static int systemSettings_audioSettings_itemSubPreOut;

    public static int systemSettings_battery_chargingTimeItem;

    public static int systemSettings_bluetoothItem;

    public static int systemSettings_connectorsItem;

    public static int systemSettings_createDualAmplifier_error_description;

    public static int systemSettings_createDualAmplifier_instructions1_description;

    public static int systemSettings_createDualAmplifier_instructions1_headline;

    public static int systemSettings_createDualAmplifier_instructions2_description;

    public static int systemSettings_createDualAmplifier_instructions2_headline;

    public static int systemSettings_createDualAmplifier_selectRole_description;

    public static int systemSettings_createDualAmplifier_selectRole_headline;

    public static int systemSettings_createDualAmplifier_select_description;

    public static int systemSettings_createDualAmplifier_select_headline;

    public static int systemSettings_createDualAmplifier_success_description;

    public static int systemSettings_createDualSystemButton;

    public static int systemSettings_createPairButton;

    public static int systemSettings_createPairError_description;

    public static int systemSettings_createPairError_headline;

    public static int systemSettings_createPairNoAvailableProduct_description;

    public static int systemSettings_createPairNoAvailableProduct_headline;

    public static int systemSettings_createPairNoCompatibleProduct_description;

    public static int systemSettings_createPairNoCompatibleProduct_headline;

    public static int systemSettings_createPairSuccess_headline;

    public static int systemSettings_createPair_alreadyExistingToast;

    public static int systemSettings_createPair_description;

    public static int systemSettings_createPair_headline;

    public static int systemSettings_createPair_notCompatibleToast;

    public static int systemSettings_displayDescription;

    public static int systemSettings_displayItem;

    public static int systemSettings_display_brightnessDescription;

    public static int systemSettings_display_brightnessItem;

    public static int systemSettings_display_brightnessValue1;

    public static int systemSettings_display_brightnessValue2;

    public static int systemSettings_display_brightnessValue3;

    public static int systemSettings_display_brightnessValue4;

    public static int systemSettings_display_brightnessValue5;

    public static int systemSettings_display_header;

    public static int systemSettings_display_ledOffDescription;

    public static int systemSettings_display_ledOffItem;

    public static int systemSettings_display_switchOffDescription;

    public static int systemSettings_display_switchOffItem;

    public static int systemSettings_enableLEDDescription;

    public static int systemSettings_equalizerItem;

    public static int systemSettings_header;

    public static int systemSettings_inputSettingsSection;

    public static int systemSettings_ipAddressItem;

    public static int systemSettings_latencyDescription;

    public static int systemSettings_ledBehaviorItem;

    public static int systemSettings_ledToggleDescription;

    public static int systemSettings_ledToggleItem;

    public static int systemSettings_licenseItem;

    public static int systemSettings_lowLatency_description;

    public static int systemSettings_lowLatency_description2;

    public static int systemSettings_lowLatency_failedToast;

    public static int systemSettings_lowLatency_header;

    public static int systemSettings_lowLatency_header2;

    public static int systemSettings_lowLatency_productItemDescription1;

    public static int systemSettings_lowLatency_productItemDescription2;

    public static int systemSettings_muteMicsDescription;

    public static int systemSettings_muteMicsDescription_activated;

    public static int systemSettings_muteMicsDescription_desactivated;

    public static int systemSettings_muteMicsItem;

    public static int systemSettings_networkInterfaces_autoItem;

    public static int systemSettings_networkInterfaces_description;

    public static int systemSettings_networkInterfaces_header;

    public static int systemSettings_networkInterfaces_plcItem;

    public static int systemSettings_networkInterfaces_preferredSection;

    public static int systemSettings_networkInterfaces_wifiItem;

    public static int systemSettings_networkPreferencesFailed_toast;

    public static int systemSettings_networkSettingsSection;

    public static int systemSettings_networkStatus;

    public static int systemSettings_networkStatus_BSSID;

    public static int systemSettings_networkStatus_Band;

    public static int systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Section1;

    public static int systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Section2;

    public static int systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Section3;

    public static int systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Subtitle1;

    public static int systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Subtitle2;

    public static int systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Subtitle3;

    public static int systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Title;

    public static int systemSettings_networkStatus_Info_Modal_WeakSignalHelp_description;

    public static int systemSettings_networkStatus_LocalIPAddressV4;

    public static int systemSettings_networkStatus_LocalIPAddressV6;

    public static int systemSettings_networkStatus_MACAddress;

    public static int systemSettings_networkStatus_RSSI;

    public static int systemSettings_networkStatus_bottomsheet_bug_report;

    public static int systemSettings_networkStatus_bottomsheet_contact_support;

    public static int systemSettings_networkStatus_bottomsheet_copied;

    public static int systemSettings_networkStatus_bottomsheet_copyall;

    public static int systemSettings_networkStatus_network;

    public static int systemSettings_networkStatus_wifiName;

    public static int systemSettings_networkStatus_wired_network;

    public static int systemSettings_neutralModeDescription;

    public static int systemSettings_neutralModeItem;

    public static int systemSettings_neutralModePlaceholder_description;

    public static int systemSettings_neutralModePlaceholder_title;

    public static int systemSettings_nightModeDescription;

    public static int systemSettings_nightModeItem;

    public static int systemSettings_onlineItem;

    public static int systemSettings_opticalAnalogAutoSwitchItem;

    public static int systemSettings_opticalAutoSwitchDescription;

    public static int systemSettings_opticalAutoSwitchItem;

    public static int systemSettings_powerModesItem;

    public static int systemSettings_productBatteryCyclesItem;

    public static int systemSettings_productFirmwareItem;

    public static int systemSettings_productInfoItem;

    public static int systemSettings_productInfo_section;

    public static int systemSettings_productModel_title;

    public static int systemSettings_productSection;

    public static int systemSettings_productSerialItem;

    public static int systemSettings_productTipsItem;

    public static int systemSettings_renameErrorModal_description;

    public static int systemSettings_renameErrorModal_headline;

    public static int systemSettings_renameError_description;

    public static int systemSettings_renameError_headline;

    public static int systemSettings_renameError_toast;

    public static int systemSettings_renameSuccess_description;

    public static int systemSettings_renameSuccess_headline;

    public static int systemSettings_rename_description;

    public static int systemSettings_rename_headline;

    public static int systemSettings_roomAdaptationDescription;

    public static int systemSettings_roomAdaptationItem;

    public static int systemSettings_roomCorrectionItem;

    public static int systemSettings_roomNameItem;

    public static int systemSettings_samDescription;

    public static int systemSettings_samDescription_enableSam;

    public static int systemSettings_samItem;

    public static int systemSettings_servicesVoiceItem;

    public static int systemSettings_shutdownButton;

    public static int systemSettings_shutdown_errorToast;

    public static int systemSettings_shutdown_popup_description_1;

    public static int systemSettings_shutdown_popup_description_2;

    public static int systemSettings_shutdown_popup_headline;

    public static int systemSettings_shutdown_successToast;

    public static int systemSettings_sourceSettingsItem;

    public static int systemSettings_speakerMissingItem;

    public static int systemSettings_speakersSection;

    public static int systemSettings_splitError_toast;

    public static int systemSettings_splitModal_action1;

    public static int systemSettings_splitModal_description;

    public static int systemSettings_splitModal_headline;

    public static int systemSettings_splitPairRoom1_description;

    public static int systemSettings_splitPairRoom1_headline;

    public static int systemSettings_splitPairRoom2_description;

    public static int systemSettings_splitPairRoom2_headline;

    public static int systemSettings_splitPairRoom_nameTakenToast;

    public static int systemSettings_splitPair_button;

    public static int systemSettings_splitSuccess_toast;

    public static int systemSettings_split_amplifierNote;

    public static int systemSettings_split_description;

    public static int systemSettings_split_phoenixDescription;

    public static int systemSettings_split_title;

    public static int systemSettings_standByButton;

    public static int systemSettings_standbyTimeoutItem;

    public static int systemSettings_stereoBalanceDescription_Default;

    public static int systemSettings_stereoBalanceDescription_Left;

    public static int systemSettings_stereoBalanceDescription_Right;

    public static int systemSettings_swapSection;

    public static int systemSettings_swapSuccessToast;

    public static int systemSettings_swap_leftSection;

    public static int systemSettings_swap_rightSection;

    public static int systemSettings_systemSection;

    public static int systemSettings_toneItem;

    public static int systemSettings_twixOrientationItem;

    public static int tone_bass;

    public static int tone_header;

    public static int tone_treble;

    public static int troubleshooting_associationNotReacting_button;

    public static int troubleshooting_associationNotReacting_description;

    public static int troubleshooting_associationNotReacting_headline;

    public static int troubleshooting_associationWrongDevice_button;

    public static int troubleshooting_associationWrongDevice_description;

    public static int troubleshooting_associationWrongDevice_headline;

    public static int troubleshooting_diabloSetup_description;

    public static int troubleshooting_diabloSetup_headline;

    public static int troubleshooting_diablo_button1;

    public static int troubleshooting_diablo_button2;

    public static int troubleshooting_diablo_button3;

    public static int troubleshooting_diablo_description;

    public static int troubleshooting_diablo_headline;

    public static int troubleshooting_dialog_ethernetConnection_description;

    public static int troubleshooting_dialog_ethernetConnection_headline;

    public static int troubleshooting_installationNotFound_description;

    public static int troubleshooting_installationNotFound_headline;

    public static int troubleshooting_installationNotFound_instruction1;

    public static int troubleshooting_installationNotFound_instruction2;

    public static int troubleshooting_installationNotFound_instruction3;

    public static int troubleshooting_manolo_indicator_button1;

    public static int troubleshooting_manolo_indicator_button2;

    public static int troubleshooting_manolo_indicator_button3;

    public static int troubleshooting_manolo_indicator_description;

    public static int troubleshooting_manolo_indicator_footnote;

    public static int troubleshooting_manolo_indicator_headline;

    public static int troubleshooting_manolo_setup_description;

    public static int troubleshooting_manolo_setup_headline;

    public static int troubleshooting_manolo_unplug_description;

    public static int troubleshooting_manolo_unplug_headline;

    public static int troubleshooting_missing_monoSystem_description;

    public static int troubleshooting_missing_monoSystem_modal_confirmation_description;

    public static int troubleshooting_missing_monoSystem_note;

    public static int troubleshooting_missing_monoSystem_resetProduct;

    public static int troubleshooting_missing_monoSystem_text3;

    public static int troubleshooting_missing_monoSystem_title;

    public static int troubleshooting_missing_multi_devicesSystem_forgetButton;

    public static int troubleshooting_missing_multi_devicesSystem_note;

    public static int troubleshooting_missing_multi_devicesSystem_resetButton;

    public static int troubleshooting_missing_multi_devicesSystem_text1;

    public static int troubleshooting_missing_multi_devicesSystem_text2;

    public static int troubleshooting_missing_multi_devicesSystem_text3;

    public static int troubleshooting_missing_multi_devicesSystem_title;

    public static int troubleshooting_paco_connect_button;

    public static int troubleshooting_paco_connect_description;

    public static int troubleshooting_paco_connect_footnote;

    public static int troubleshooting_paco_connect_headline;

    public static int troubleshooting_paco_ethernet_description;

    public static int troubleshooting_paco_ethernet_footnote;

    public static int troubleshooting_paco_ethernet_headline;

    public static int troubleshooting_paco_help_button2;

    public static int troubleshooting_paco_help_description;

    public static int troubleshooting_paco_help_footnote;

    public static int troubleshooting_paco_help_headline;

    public static int troubleshooting_paco_lookingFor_loader;

    public static int troubleshooting_paco_notFound_button;

    public static int troubleshooting_paco_notFound_description;

    public static int troubleshooting_paco_notFound_footnote;

    public static int troubleshooting_paco_notFound_headline;

    public static int troubleshooting_paco_rearButton_description;

    public static int troubleshooting_paco_rearButton_headline;

    public static int troubleshooting_paco_reset_loader;

    public static int troubleshooting_paco_restart_loader;

    public static int troubleshooting_paco_sound_button2;

    public static int troubleshooting_paco_sound_headline;

    public static int troubleshooting_paco_unplug_description;

    public static int troubleshooting_paco_unplug_footnote;

    public static int troubleshooting_paco_unplug_headline;

    public static int troubleshooting_paulaSetup_description;

    public static int troubleshooting_paulaSetup_headline;

    public static int troubleshooting_paula_button1;

    public static int troubleshooting_paula_button2;

    public static int troubleshooting_paula_button3;

    public static int troubleshooting_paula_description;

    public static int troubleshooting_paula_footnote;

    public static int troubleshooting_paula_headline;

    public static int troubleshooting_paula_unplugDescription;

    public static int troubleshooting_paula_unplugHeadline;

    public static int troubleshooting_productSelection_headline;

    public static int troubleshooting_rtfInstructions_aerobase_step4_description;

    public static int troubleshooting_rtfInstructions_button_help;

    public static int troubleshooting_rtfInstructions_step1_description;

    public static int troubleshooting_rtfInstructions_step1_diablo_description;

    public static int troubleshooting_rtfInstructions_step1_headline;

    public static int troubleshooting_rtfInstructions_step1_paco_description;

    public static int troubleshooting_rtfInstructions_step1_phoenix_description;

    public static int troubleshooting_rtfInstructions_step1_tagline;

    public static int troubleshooting_rtfInstructions_step2_aerobase_description;

    public static int troubleshooting_rtfInstructions_step2_description;

    public static int troubleshooting_rtfInstructions_step2_headline;

    public static int troubleshooting_rtfInstructions_step2_manolo_description;

    public static int troubleshooting_rtfInstructions_step2_paco_description;

    public static int troubleshooting_rtfInstructions_step2_phoenix_description;

    public static int troubleshooting_rtfInstructions_step2_phoenix_headline;

    public static int troubleshooting_rtfInstructions_step2_tagline;

    public static int troubleshooting_rtfInstructions_step2_timeToRtf;

    public static int troubleshooting_rtfInstructions_step3_aerobase_description;

    public static int troubleshooting_rtfInstructions_step3_description;

    public static int troubleshooting_rtfInstructions_step3_headline;

    public static int troubleshooting_rtfInstructions_step3_manolo_aerobase_headline;

    public static int troubleshooting_rtfInstructions_step3_manolo_description;

    public static int troubleshooting_rtfInstructions_step3_paco_description;

    public static int troubleshooting_rtfInstructions_step3_tagline;

    public static int troubleshooting_rtfInstructions_step4_description;

    public static int troubleshooting_rtfInstructions_step4_headline;

    public static int troubleshooting_rtfInstructions_step4_helpButton;

    public static int troubleshooting_rtfInstructions_step4_nextButton;

    public static int troubleshooting_rtfInstructions_step4_tagline;

    public static int troubleshooting_setup_rtfInstructions_description;

    public static int troubleshooting_setup_rtfInstructions_note;

    public static int troubleshooting_setup_rtfInstructions_primaryButton;

    public static int troubleshooting_setup_rtfInstructions_text1;

    public static int troubleshooting_setup_rtfInstructions_text2;

    public static int troubleshooting_setup_rtfInstructions_text3;

    public static int troubleshooting_setup_rtfInstructions_title;

    public static int troubleshooting_twixSetup_description;

    public static int troubleshooting_twixSetup_headline;

    public static int troubleshooting_twix_button1;

    public static int troubleshooting_twix_button2;

    public static int troubleshooting_twix_button3;

    public static int troubleshooting_twix_description;

    public static int troubleshooting_twix_footnote;

    public static int troubleshooting_twix_headline;

    public static int troubleshooting_twix_unplug_description;

    public static int troubleshooting_twix_unplug_headline;

    public static int twixSettings_led_autoItem;

    public static int twixSettings_led_description;

    public static int twixSettings_led_header;

    public static int twixSettings_led_offItem;

    public static int twixSettings_led_onItem;

    public static int twixSettings_orientation_ballCheckPopup_description;

    public static int twixSettings_orientation_ballCheckPopup_headline;

    public static int twixSettings_orientation_errorToast;

    public static int twixSettings_orientation_header;

    public static int twixSettings_orientation_mode_autoItem;

    public static int twixSettings_orientation_mode_section;

    public static int twixSettings_orientation_mode_shelfItem;

    public static int twixSettings_orientation_mode_wallItem;

    public static int twixSettings_roomCorrection_alreadyRunningToast;

    public static int twixSettings_roomCorrection_deleteConfirm_description;

    public static int twixSettings_roomCorrection_deleteConfirm_headline;

    public static int twixSettings_roomCorrection_delete_errorToast;

    public static int twixSettings_roomCorrection_delete_successToast;

    public static int twixSettings_roomCorrection_error_description;

    public static int twixSettings_roomCorrection_error_headline;

    public static int twixSettings_roomCorrection_error_retryButton;

    public static int twixSettings_roomCorrection_intro_confirmButton;

    public static int twixSettings_roomCorrection_intro_description;

    public static int twixSettings_roomCorrection_intro_headline;

    public static int twixSettings_roomCorrection_micPopup_confirmButton;

    public static int twixSettings_roomCorrection_micPopup_description;

    public static int twixSettings_roomCorrection_micPopup_headline;

    public static int twixSettings_roomCorrection_progress_description;

    public static int twixSettings_roomCorrection_progress_headline;

    public static int twixSettings_roomCorrection_redo_confirmButton;

    public static int twixSettings_roomCorrection_redo_deleteButton;

    public static int twixSettings_roomCorrection_redo_description;

    public static int twixSettings_roomCorrection_redo_headline;

    public static int twixSettings_roomCorrection_success_description;

    public static int twixSettings_roomCorrection_success_finishButton;

    public static int twixSettings_roomCorrection_success_headline;

    public static int twixSettings_shutdown_errorToast;

    public static int twixSettings_shutdown_popup_description;

    public static int twixSettings_shutdown_popup_headline;

    public static int twixSettings_shutdown_successToast;

    public static int twixTips_arcItem;

    public static int twixTips_arc_hdmiDescription;

    public static int twixTips_arc_hdmiHeadline;

    public static int twixTips_arc_opticalDescription;

    public static int twixTips_arc_opticalHeadline;

    public static int twixTips_arc_settingsDescription;

    public static int twixTips_arc_settingsFootnote;

    public static int twixTips_arc_settingsHeadline;

    public static int twixTips_audioModesItem;

    public static int twixTips_audioModes_descriptionMovie;

    public static int twixTips_audioModes_descriptionMusic;

    public static int twixTips_audioModes_descriptionSpatial;

    public static int twixTips_audioModes_descriptionVoice;

    public static int twixTips_audioModes_headlineMovie;

    public static int twixTips_audioModes_headlineMusic;

    public static int twixTips_audioModes_headlineSpatial;

    public static int twixTips_audioModes_headlineVoice;

    public static int twixTips_centralBallItem;

    public static int twixTips_centralBall_description;

    public static int twixTips_centralBall_footnote;

    public static int twixTips_centralBall_headline;

    public static int twixTips_centralBall_shelfItem;

    public static int twixTips_centralBall_wallItem;

    public static int twixTips_header;

    public static int twixTips_productUiItem;

    public static int twixTips_productUi_bluetoothItem;

    public static int twixTips_productUi_description;

    public static int twixTips_productUi_devialetItem;

    public static int twixTips_productUi_headline;

    public static int twixTips_productUi_muteMicsItem;

    public static int twixTips_productUi_playPauseItem;

    public static int twixTips_productUi_volumeDownItem;

    public static int twixTips_productUi_volumeUpItem;

    public static int twixTips_roomCorrectionItem;

    public static int twixTips_roomCorrection_description;

    public static int twixTips_roomCorrection_headline;

    public static int update_popupBatteryWarning_description;

    public static int update_popupBatteryWarning_headline;

    public static int update_popupBatteryWarning_nextButton;

    public static int update_popupFailed_button;

    public static int update_popupFailed_description;

    public static int update_popupFailed_headline;

    public static int update_popupFailed_onBatteryDescription;

    public static int update_popupOngoing_description;

    public static int update_popupOngoing_headline;

    public static int update_popupOngoing_onBatteryDescription;

    public static int update_popupSuccess_description;

    public static int update_popupSuccess_headline;

    public static int update_popup_description;

    public static int update_popup_headline;

    public static int update_popup_laterButton;

    public static int update_popup_notNowButton;

    public static int update_popup_skipButton;

    public static int update_popup_startButton;

    static {
      R.string.NetworkStatus_Analysing_Banner_Success = 2131886080;
      R.string.NetworkStatus_Analysing_Banner_description = 2131886081;
      R.string.NetworkStatus_Analysing_Banner_title = 2131886082;
      R.string.NetworkStatus_Optimal_description = 2131886083;
      R.string.NetworkStatus_Optimal_title = 2131886084;
      R.string.NetworkStatus_Optimize_banner_Title = 2131886085;
      R.string.NetworkStatus_Optimize_banner_button = 2131886086;
      R.string.NetworkStatus_Optimize_banner_description = 2131886087;
      R.string.NetworkStatus_confirmation_screen_Title = 2131886088;
      R.string.NetworkStatus_confirmation_screen_description = 2131886089;
      R.string.NetworkStatus_confirmation_screen_description2 = 2131886090;
      R.string.NetworkStatus_confirmation_screen_description3 = 2131886091;
      R.string.NetworkStatus_failBanner = 2131886092;
      R.string.NetworkStatus_failBanner_description = 2131886093;
      R.string.NetworkStatus_failBanner_title = 2131886094;
      R.string.NetworkStatus_informationBanner_Description = 2131886095;
      R.string.NetworkStatus_informationBanner_MoreInfoButton = 2131886096;
      R.string.NetworkStatus_informationBanner_SyncButton = 2131886097;
      R.string.NetworkStatus_informationBanner_Title = 2131886098;
      R.string.NetworkStatus_nothingBetterBanner_button = 2131886099;
      R.string.NetworkStatus_nothingBetterBanner_description = 2131886100;
      R.string.NetworkStatus_nothingBetterBanner_title = 2131886101;
      R.string.NetworkStatus_nothingBetterToast = 2131886102;
      R.string.NetworkStatus_optimizedBanner_button = 2131886103;
      R.string.NetworkStatus_successBanner = 2131886104;
      R.string.Setup_Loader_screen_OptimizingNetwork = 2131886105;
      R.string.account_checkEmail_description = 2131886133;
      R.string.account_checkEmail_footnote = 2131886134;
      R.string.account_checkEmail_headline = 2131886135;
      R.string.account_checkEmail_mailButton = 2131886136;
      R.string.account_choosePassword_checkboxDescription = 2131886137;
      R.string.account_choosePassword_header = 2131886138;
      R.string.account_choosePassword_placeholder = 2131886139;
      R.string.account_connectionReminder_headline = 2131886140;
      R.string.account_connection_description = 2131886141;
      R.string.account_connection_headline = 2131886142;
      R.string.account_email_settingsHeadline = 2131886143;
      R.string.account_enterEmail_placeholder = 2131886144;
      R.string.account_enterPassword_footnote = 2131886145;
      R.string.account_enterPassword_header = 2131886146;
      R.string.account_enterPassword_placeholder = 2131886147;
      R.string.account_enterPassword_wrongTextFieldError = 2131886148;
      R.string.account_genericErrorToast = 2131886149;
      R.string.account_loggedIn_deleteAccountButton = 2131886150;
      R.string.account_loggedIn_deleteAccountPopup_confirmation_confirmButton = 2131886151;
      R.string.account_loggedIn_deleteAccountPopup_confirmation_description = 2131886152;
      R.string.account_loggedIn_deleteAccountPopup_confirmation_headline = 2131886153;
      R.string.account_loggedIn_deleteAccountPopup_confirmation_infoButton = 2131886154;
      R.string.account_loggedIn_deleteAccountPopup_confirmation_title = 2131886155;
      R.string.account_loggedIn_deleteAccountPopup_confirmation_tryagainButton = 2131886156;
      R.string.account_loggedIn_deleteAccountPopup_success_button = 2131886157;
      R.string.account_loggedIn_deleteAccountPopup_success_description = 2131886158;
      R.string.account_loggedIn_deleteAccountPopup_success_headline = 2131886159;
      R.string.account_loggedIn_deleteAccount_error_description = 2131886160;
      R.string.account_loggedIn_editFailedToast = 2131886161;
      R.string.account_loggedIn_emailPreferencesSection = 2131886162;
      R.string.account_loggedIn_emailPreferencesSection_newsletterItem = 2131886163;
      R.string.account_loggedIn_header = 2131886164;
      R.string.account_loggedIn_logoutButton = 2131886165;
      R.string.account_loggedIn_myInformationEditingSection = 2131886166;
      R.string.account_loggedIn_myInformationEditingSection_firstNamePlaceholder = 2131886167;
      R.string.account_loggedIn_myInformationEditingSection_lastNamePlaceholder = 2131886168;
      R.string.account_loggedIn_myInformationEditingSection_textFieldError = 2131886169;
      R.string.account_loggedIn_myInformationSection = 2131886170;
      R.string.account_loggedIn_otherProductSection = 2131886171;
      R.string.account_loggedIn_registerFailedToast = 2131886172;
      R.string.account_loggedIn_registeredProductsSection = 2131886173;
      R.string.account_loggedIn_unregisterFailedToast = 2131886174;
      R.string.account_passwordRecovery_description = 2131886175;
      R.string.account_passwordRecovery_emailPlaceholder = 2131886176;
      R.string.account_passwordRecovery_failedTextFieldError = 2131886177;
      R.string.account_passwordRecovery_headline = 2131886178;
      R.string.account_passwordRecovery_malformedTextFieldError = 2131886179;
      R.string.account_passwordRecovery_newPasswordPlaceholder = 2131886180;
      R.string.account_passwordRecovery_tooShortTextFieldError = 2131886181;
      R.string.account_registerFailed_textFieldError = 2131886182;
      R.string.account_resetPassword_description = 2131886183;
      R.string.account_resetPassword_headline = 2131886184;
      R.string.advancedConfigurator_applySuccessToast = 2131886185;
      R.string.advancedConfigurator_button = 2131886186;
      R.string.advancedConfigurator_header = 2131886187;
      R.string.advancedConfigurator_item = 2131886188;
      R.string.advancedConfigurator_outdatedItem = 2131886189;
      R.string.advancedConfigurator_placeholder = 2131886190;
      R.string.advancedConfigurator_samWarningPopup_description = 2131886191;
      R.string.advancedConfigurator_samWarningPopup_headline = 2131886192;
      R.string.advancedConfigurator_warningPopup_headline = 2131886193;
      R.string.advancedConfigurator_warningPopup_primaryButton = 2131886194;
      R.string.alexa = 2131886195;
      R.string.alexa_configuration_cancelButton = 2131886196;
      R.string.alexa_configuration_error_description = 2131886197;
      R.string.alexa_configuration_error_headline = 2131886198;
      R.string.alexa_configuration_error_retryButton = 2131886199;
      R.string.alexa_configuration_nextButton = 2131886200;
      R.string.alexa_configuration_progress_loader = 2131886201;
      R.string.alexa_configuration_prompt_headline = 2131886202;
      R.string.alexa_configuration_success_description = 2131886203;
      R.string.alexa_configuration_success_headline = 2131886204;
      R.string.alexa_settings_account_item = 2131886205;
      R.string.alexa_settings_changeLanguageItem = 2131886206;
      R.string.alexa_settings_changeLanguage_header = 2131886207;
      R.string.alexa_settings_logoutItem = 2131886208;
      R.string.alexa_settings_tipsItem = 2131886209;
      R.string.alexa_tips_footnote = 2131886210;
      R.string.alexa_tips_headline = 2131886211;
      R.string.alexa_tips_item1 = 2131886212;
      R.string.alexa_tips_item2 = 2131886213;
      R.string.alexa_tips_item3 = 2131886214;
      R.string.announcement_productRenaming_description = 2131886216;
      R.string.announcement_productRenaming_headline = 2131886217;
      R.string.announcement_productRenaming_learnMoreFootnote = 2131886218;
      R.string.announcement_productRenaming_remindButton = 2131886219;
      R.string.app_name = 2131886220;
      R.string.assistants_disabledDescription = 2131886222;
      R.string.assistants_enabledDescription = 2131886223;
      R.string.assistants_header = 2131886224;
      R.string.audioCodec_dolbyDigital = 2131886225;
      R.string.audioCodec_dolbyDigitalPlus = 2131886226;
      R.string.audioCodec_dolbyTrueHD = 2131886227;
      R.string.audioCodec_raw = 2131886228;
      R.string.audioContent_multichannel = 2131886229;
      R.string.audioContent_stereo = 2131886230;
      R.string.audioMode_movie = 2131886231;
      R.string.audioMode_movieDescription = 2131886232;
      R.string.audioMode_music = 2131886233;
      R.string.audioMode_musicDescription = 2131886234;
      R.string.audioMode_neutral = 2131886235;
      R.string.audioMode_neutralDescription = 2131886236;
      R.string.audioMode_podcast = 2131886237;
      R.string.audioMode_spatial = 2131886238;
      R.string.audioMode_spatialDescription = 2131886239;
      R.string.audioMode_voice = 2131886240;
      R.string.audioMode_voiceDescription = 2131886241;
      R.string.audioModes_itemAvlDescription = 2131886242;
      R.string.audioModes_itemBassReducerDescription = 2131886243;
      R.string.audioModes_itemLoudness = 2131886244;
      R.string.audioModes_itemLoudnessDescription = 2131886245;
      R.string.audioModes_neutralModePlaceholder_description = 2131886246;
      R.string.audioModes_neutralModePlaceholder_title = 2131886247;
      R.string.audioModes_nightModePlaceholder_description = 2131886248;
      R.string.audioModes_nightModePlaceholder_title = 2131886249;
      R.string.audioModes_noSourcesPlaceholder_description = 2131886250;
      R.string.audioModes_noSourcesPlaceholder_title = 2131886251;
      R.string.audioModes_resetPopup_description = 2131886252;
      R.string.audioModes_resetPopup_headline = 2131886253;
      R.string.audioQuality_cd = 2131886254;
      R.string.audioQuality_hires = 2131886255;
      R.string.audioTechnology_atmos = 2131886256;
      R.string.audioTechnology_dolbyAudio = 2131886257;
      R.string.cartridgeBalance_header = 2131886272;
      R.string.cartridgeBalance_item = 2131886273;
      R.string.category_unknown = 2131886274;
      R.string.charging_unsufficientPopup_description = 2131886278;
      R.string.charging_unsufficientPopup_footnote = 2131886279;
      R.string.charging_unsufficientPopup_headline = 2131886280;
      R.string.com_google_firebase_crashlytics_mapping_file_id = 2131886284;
      R.string.com_google_firebase_crashlytics_version_control_info = 2131886285;
      R.string.connectivity_connectWifiButton_android = 2131886304;
      R.string.connectivity_description_android = 2131886305;
      R.string.connectivity_enableWifiButton_android = 2131886306;
      R.string.connectivity_headline_android = 2131886307;
      R.string.connectivity_settingsButton_android = 2131886308;
      R.string.connectivity_wifiEnabledTitle_android = 2131886309;
      R.string.connectivity_wifiFailedToast_android = 2131886310;
      R.string.default_web_client_id = 2131886315;
      R.string.diabloTips_batteryItem = 2131886316;
      R.string.diabloTips_battery_description = 2131886317;
      R.string.diabloTips_battery_headline = 2131886318;
      R.string.diabloTips_header = 2131886319;
      R.string.diabloTips_productUiItem = 2131886320;
      R.string.diabloTips_productUi_bluetoothItem = 2131886321;
      R.string.diabloTips_productUi_description = 2131886322;
      R.string.diabloTips_productUi_devialetItem = 2131886323;
      R.string.diabloTips_productUi_frontItem = 2131886324;
      R.string.diabloTips_productUi_headline = 2131886325;
      R.string.diabloTips_productUi_playPauseItem = 2131886326;
      R.string.diabloTips_productUi_powerOffItem = 2131886327;
      R.string.diabloTips_productUi_rearItem = 2131886328;
      R.string.diabloTips_productUi_volumeDownItem = 2131886329;
      R.string.diabloTips_productUi_volumeUpItem = 2131886330;
      R.string.diabloTips_roomAdaptationItem = 2131886331;
      R.string.diabloTips_roomAdaptation_description = 2131886332;
      R.string.diabloTips_roomAdaptation_headline = 2131886333;
      R.string.diabloTips_roomAdaptation_middleItem = 2131886334;
      R.string.diabloTips_roomAdaptation_wallItem = 2131886335;
      R.string.equalizer_equalizerChangeFailToast = 2131886337;
      R.string.equalizer_header = 2131886338;
      R.string.equalizer_highBandItem = 2131886339;
      R.string.equalizer_leaderMissingBanner = 2131886340;
      R.string.equalizer_lowBandItem = 2131886341;
      R.string.equalizer_mediumBandItem = 2131886342;
      R.string.equalizer_nightModeEnabledBanner = 2131886343;
      R.string.equalizer_presetsSection = 2131886344;
      R.string.equalizer_presets_clearItem = 2131886345;
      R.string.equalizer_presets_customDescription = 2131886346;
      R.string.equalizer_presets_customItem = 2131886347;
      R.string.equalizer_presets_defaultItem = 2131886348;
      R.string.equalizer_presets_dynamicItem = 2131886349;
      R.string.equalizer_presets_flatDescription = 2131886350;
      R.string.equalizer_presets_flatItem = 2131886351;
      R.string.equalizer_presets_softItem = 2131886352;
      R.string.equalizer_presets_voiceDescription = 2131886353;
      R.string.equalizer_presets_voiceItem = 2131886354;
      R.string.equalizer_resetPopup_description = 2131886355;
      R.string.equalizer_resetPopup_headline = 2131886356;
      R.string.firebase_database_url = 2131886363;
      R.string.gcm_defaultSenderId = 2131886364;
      R.string.generalSettings_ReportIssue = 2131886365;
      R.string.generalSettings_aboutItem = 2131886366;
      R.string.generalSettings_about_privacyPolicyItem = 2131886367;
      R.string.generalSettings_about_termsOfUseItem = 2131886368;
      R.string.generalSettings_about_whatsNewItem = 2131886369;
      R.string.generalSettings_accountItem = 2131886370;
      R.string.generalSettings_addProductItem = 2131886371;
      R.string.generalSettings_addProduct_noProductStatus = 2131886372;
      R.string.generalSettings_appRatingItem = 2131886373;
      R.string.generalSettings_header = 2131886374;
      R.string.generalSettings_helpItem = 2131886375;
      R.string.generalSettings_help_bugReport_emailError = 2131886376;
      R.string.generalSettings_help_bugReport_emailPlaceholder = 2131886377;
      R.string.generalSettings_help_bugReport_errorModal_action2 = 2131886378;
      R.string.generalSettings_help_bugReport_errorModal_description = 2131886379;
      R.string.generalSettings_help_bugReport_errorModal_headline = 2131886380;
      R.string.generalSettings_help_bugReport_firstNameError = 2131886381;
      R.string.generalSettings_help_bugReport_firstNamePlaceholder = 2131886382;
      R.string.generalSettings_help_bugReport_messagePlaceholder = 2131886383;
      R.string.generalSettings_help_bugReport_preferredLocation_header = 2131886384;
      R.string.generalSettings_help_bugReport_successModal_description = 2131886385;
      R.string.generalSettings_help_bugReport_successModal_headline = 2131886386;
      R.string.generalSettings_help_css = 2131886387;
      R.string.generalSettings_help_description = 2131886388;
      R.string.generalSettings_help_faq = 2131886389;
      R.string.generalSettings_help_headline = 2131886390;
      R.string.generalSettings_help_location = 2131886391;
      R.string.generalSettings_localUpdate_checkingUpdateLoader = 2131886392;
      R.string.generalSettings_localUpdate_connectionLostStatus = 2131886393;
      R.string.generalSettings_localUpdate_downloadFailedStatus = 2131886394;
      R.string.generalSettings_localUpdate_downloadingUpdateLoader = 2131886395;
      R.string.generalSettings_localUpdate_installingUpdateStatus = 2131886396;
      R.string.generalSettings_localUpdate_missingSpaceStatus = 2131886397;
      R.string.generalSettings_localUpdate_otherErrorStatus = 2131886398;
      R.string.generalSettings_localUpdate_uploadFailedStatus = 2131886399;
      R.string.generalSettings_localUpdate_uploadingUpdateLoader = 2131886400;
      R.string.generalSettings_localUpdate_verifyingUpdateLoader = 2131886401;
      R.string.generalSettings_myProductItem = 2131886402;
      R.string.generalSettings_myProduct_accessoriesSection = 2131886403;
      R.string.generalSettings_updateItem = 2131886404;
      R.string.generalSettings_update_checkingUpdateLoader = 2131886405;
      R.string.generalSettings_update_downloadingUpdateLoader = 2131886406;
      R.string.generalSettings_update_upToDateStatus = 2131886407;
      R.string.generic_button_accept = 2131886408;
      R.string.generic_button_back = 2131886409;
      R.string.generic_button_cancel = 2131886410;
      R.string.generic_button_confirm = 2131886411;
      R.string.generic_button_done = 2131886412;
      R.string.generic_button_moreInfo = 2131886413;
      R.string.generic_button_next = 2131886414;
      R.string.generic_button_optimize = 2131886415;
      R.string.generic_button_retry = 2131886416;
      R.string.generic_button_skip = 2131886417;
      R.string.generic_button_understood = 2131886418;
      R.string.generic_toast_error = 2131886419;
      R.string.googleCast_configuration_setup_button_accept = 2131886420;
      R.string.googleCast_configuration_setup_description = 2131886421;
      R.string.googleCast_configuration_setup_description_help_improve = 2131886422;
      R.string.googleCast_configuration_setup_headline_help_improve = 2131886423;
      R.string.googleCast_configuration_setup_help_improve_button_accept = 2131886424;
      R.string.googleCast_configuration_setup_help_improve_button_skip = 2131886425;
      R.string.googleCast_configuration_setup_start_casting_button_app = 2131886426;
      R.string.googleCast_configuration_setup_start_casting_description_1 = 2131886427;
      R.string.googleCast_configuration_setup_start_casting_description_2 = 2131886428;
      R.string.googleCast_configuration_sources_activate_button = 2131886429;
      R.string.googleCast_configuration_sources_already_setup = 2131886430;
      R.string.googleCast_configuration_sources_already_setup_description = 2131886431;
      R.string.googleCast_configuration_sources_already_setup_toggle = 2131886432;
      R.string.google_api_key = 2131886433;
      R.string.google_app_id = 2131886434;
      R.string.google_crash_reporting_api_key = 2131886435;
      R.string.google_storage_bucket = 2131886436;
      R.string.groupController_auxTab_activateButton = 2131886437;
      R.string.groupController_groupLeaderMissingBanner = 2131886438;
      R.string.groupController_groupVolume = 2131886439;
      R.string.groupController_multiroom_header = 2131886440;
      R.string.groupController_player_emptyState = 2131886441;
      R.string.groupController_sourceSelection_btNotPaired = 2131886442;
      R.string.groupController_sourceSelection_header = 2131886443;
      R.string.groupController_sourceSelection_startPairingMode = 2131886444;
      R.string.groupSelector_finishSetup_description = 2131886445;
      R.string.groupSelector_finishSetup_section = 2131886446;
      R.string.groupSelector_groupLeaderMissingDescription = 2131886447;
      R.string.groupSelector_groupLeaderMissingPopup_button = 2131886448;
      R.string.groupSelector_groupLeaderMissingPopup_description = 2131886449;
      R.string.groupSelector_groupLeaderMissingPopup_headline = 2131886450;
      R.string.groupSelector_groupMenuUnsupported_toast = 2131886451;
      R.string.groupSelector_groupMenu_groupLeaderItem = 2131886452;
      R.string.groupSelector_groupMenu_groupLeaderMissingDescription = 2131886453;
      R.string.groupSelector_groupMenu_systemMissingItem = 2131886454;
      R.string.groupSelector_missingProducts_section = 2131886455;
      R.string.groupSelector_unavailableSystems_section1 = 2131886456;
      R.string.groupSelector_unavailableSystems_section3 = 2131886457;
      R.string.groupSettings_header = 2131886458;
      R.string.groupSettings_speakersSection = 2131886459;
      R.string.license_dolbyTrademark = 2131886465;
      R.string.loading_ohms_Item = 2131886466;
      R.string.loading_ohms_Item_max = 2131886467;
      R.string.loading_ohms_description = 2131886468;
      R.string.loading_picofarad_Item = 2131886469;
      R.string.loading_picofarad_Item_min = 2131886470;
      R.string.loading_picofarad_description = 2131886471;
      R.string.manoloSettings_NoSpeakerconnected = 2131886545;
      R.string.manoloSettings_advancedSettingsSection = 2131886546;
      R.string.manoloSettings_connectedSpeaker = 2131886547;
      R.string.manoloSettings_digitalLeft_autoswitchItem = 2131886548;
      R.string.manoloSettings_digitalRight_autoswitchItem = 2131886549;
      R.string.manoloSettings_firmwareItem = 2131886550;
      R.string.manoloSettings_header = 2131886551;
      R.string.manoloSettings_line_sensitivityTitle = 2131886552;
      R.string.manoloSettings_modelItem = 2131886553;
      R.string.manoloSettings_nameItem = 2131886554;
      R.string.manoloSettings_networkItem = 2131886555;
      R.string.manoloSettings_phono_sensitivityTitle = 2131886556;
      R.string.manoloSettings_productInfoSection = 2131886557;
      R.string.manoloSettings_renameError_description = 2131886558;
      R.string.manoloSettings_renameError_headline = 2131886559;
      R.string.manoloSettings_renameSuccess_description = 2131886560;
      R.string.manoloSettings_rename_description = 2131886561;
      R.string.manoloSettings_rename_headline = 2131886562;
      R.string.manoloSettings_rename_suggestionsSection = 2131886563;
      R.string.manoloSettings_serialNumberItem = 2131886564;
      R.string.manoloSettings_snackbar_ChangeOutput = 2131886565;
      R.string.manoloSettings_sourcesSection = 2131886566;
      R.string.migration_bleConnect_button = 2131886590;
      R.string.migration_bleConnect_description = 2131886591;
      R.string.migration_bleConnect_headline = 2131886592;
      R.string.migration_dialogOnlyModal_button1 = 2131886593;
      R.string.migration_dialogOnlyModal_description = 2131886594;
      R.string.migration_dialogOnlyModal_headline = 2131886595;
      R.string.migration_downloadDisabled_description = 2131886596;
      R.string.migration_downloadDisabled_headline = 2131886597;
      R.string.migration_downloadFailed_button = 2131886598;
      R.string.migration_downloadFailed_description = 2131886599;
      R.string.migration_downloadFailed_headline = 2131886600;
      R.string.migration_downloadFailed_instruction1 = 2131886601;
      R.string.migration_downloadFailed_instruction2 = 2131886602;
      R.string.migration_downloadFailed_instruction3 = 2131886603;
      R.string.migration_downloadingUpdate_description = 2131886604;
      R.string.migration_downloadingUpdate_failedModal_description = 2131886605;
      R.string.migration_downloadingUpdate_failedModal_headline = 2131886606;
      R.string.migration_downloadingUpdate_headline = 2131886607;
      R.string.migration_ecoModeModal_description = 2131886608;
      R.string.migration_ecoModeModal_headline = 2131886609;
      R.string.migration_fact_1 = 2131886610;
      R.string.migration_fact_10 = 2131886611;
      R.string.migration_fact_11 = 2131886612;
      R.string.migration_fact_12 = 2131886613;
      R.string.migration_fact_13 = 2131886614;
      R.string.migration_fact_14 = 2131886615;
      R.string.migration_fact_15 = 2131886616;
      R.string.migration_fact_16 = 2131886617;
      R.string.migration_fact_17 = 2131886618;
      R.string.migration_fact_18 = 2131886619;
      R.string.migration_fact_19 = 2131886620;
      R.string.migration_fact_2 = 2131886621;
      R.string.migration_fact_20 = 2131886622;
      R.string.migration_fact_21 = 2131886623;
      R.string.migration_fact_22 = 2131886624;
      R.string.migration_fact_23 = 2131886625;
      R.string.migration_fact_24 = 2131886626;
      R.string.migration_fact_25 = 2131886627;
      R.string.migration_fact_26 = 2131886628;
      R.string.migration_fact_27 = 2131886629;
      R.string.migration_fact_28 = 2131886630;
      R.string.migration_fact_29 = 2131886631;
      R.string.migration_fact_3 = 2131886632;
      R.string.migration_fact_30 = 2131886633;
      R.string.migration_fact_31 = 2131886634;
      R.string.migration_fact_32 = 2131886635;
      R.string.migration_fact_33 = 2131886636;
      R.string.migration_fact_4 = 2131886637;
      R.string.migration_fact_5 = 2131886638;
      R.string.migration_fact_6 = 2131886639;
      R.string.migration_fact_7 = 2131886640;
      R.string.migration_fact_8 = 2131886641;
      R.string.migration_fact_9 = 2131886642;
      R.string.migration_installationFailed1_description = 2131886643;
      R.string.migration_installationFailed1_headline = 2131886644;
      R.string.migration_installationFailed1_instruction1 = 2131886645;
      R.string.migration_installationFailed1_instruction2 = 2131886646;
      R.string.migration_installationFailed1_instruction3 = 2131886647;
      R.string.migration_installationFailed2_description = 2131886648;
      R.string.migration_installationFailed2_headline = 2131886649;
      R.string.migration_installationFailed2_instruction1 = 2131886650;
      R.string.migration_installationFailed2_instruction2 = 2131886651;
      R.string.migration_installationFailed3_dialogDescription = 2131886652;
      R.string.migration_installationFailed3_headline = 2131886653;
      R.string.migration_installationFailed3_pacoDescription = 2131886654;
      R.string.migration_installingUpdate_instructionFootnote = 2131886655;
      R.string.migration_installingUpdate_loaderFootnote = 2131886656;
      R.string.migration_intro_button = 2131886657;
      R.string.migration_intro_description = 2131886658;
      R.string.migration_intro_headline = 2131886659;
      R.string.migration_outdatedVersion_getButton = 2131886660;
      R.string.migration_outdatedVersion_getDescription = 2131886661;
      R.string.migration_outdatedVersion_headline = 2131886662;
      R.string.migration_outdatedVersion_openButton = 2131886663;
      R.string.migration_outdatedVersion_openDescription = 2131886664;
      R.string.migration_pushToDevice_description = 2131886665;
      R.string.migration_pushToDevice_headline = 2131886666;
      R.string.migration_pushToDevice_instructionFootnote = 2131886667;
      R.string.migration_pushToDevice_loaderFootnote = 2131886668;
      R.string.migration_success_description = 2131886669;
      R.string.migration_success_headline = 2131886670;
      R.string.migration_updateReady_button = 2131886671;
      R.string.migration_updateReady_checkItem = 2131886672;
      R.string.migration_updateReady_description = 2131886673;
      R.string.migration_updateReady_headline = 2131886674;
      R.string.migration_whatsDisappearing_button = 2131886675;
      R.string.migration_whatsDisappearing_description0 = 2131886676;
      R.string.migration_whatsDisappearing_description1 = 2131886677;
      R.string.migration_whatsDisappearing_instruction2 = 2131886678;
      R.string.migration_whatsDisappearing_instruction4 = 2131886679;
      R.string.migration_whatsDisappearing_instruction5 = 2131886680;
      R.string.migration_whatsDisappearing_sectionHeadline = 2131886681;
      R.string.migration_whatsDisappearing_zigbeeDescription = 2131886682;
      R.string.migration_whatsNew_description0 = 2131886683;
      R.string.migration_whatsNew_description1 = 2131886684;
      R.string.migration_whatsNew_description2 = 2131886685;
      R.string.migration_whatsNew_description3 = 2131886686;
      R.string.migration_whatsNew_description4 = 2131886687;
      R.string.migration_whatsNew_description5 = 2131886688;
      R.string.migration_whatsNew_description6 = 2131886689;
      R.string.migration_whatsNew_header = 2131886690;
      R.string.migration_whatsNew_headline0 = 2131886691;
      R.string.migration_whatsNew_headline1 = 2131886692;
      R.string.migration_whatsNew_headline2 = 2131886693;
      R.string.migration_whatsNew_headline3 = 2131886694;
      R.string.migration_whatsNew_headline4 = 2131886695;
      R.string.migration_whatsNew_headline5 = 2131886696;
      R.string.migration_whatsNew_headline6 = 2131886697;
      R.string.migration_whatsNew_sectionHeadline = 2131886698;
      R.string.migration_zigbeeDetectedModal_button1 = 2131886699;
      R.string.migration_zigbeeDetectedModal_description = 2131886700;
      R.string.migration_zigbeeDetectedModal_headline = 2131886701;
      R.string.migration_zigbeeError_button = 2131886702;
      R.string.migration_zigbeeError_description = 2131886703;
      R.string.migration_zigbeeError_footnote = 2131886704;
      R.string.migration_zigbeeError_headline = 2131886705;
      R.string.networkStatus_syncInfoModal_description = 2131886769;
      R.string.networkStatus_syncInfoModal_section1_description = 2131886770;
      R.string.networkStatus_syncInfoModal_section1_title = 2131886771;
      R.string.networkStatus_syncInfoModal_section2_description = 2131886772;
      R.string.networkStatus_syncInfoModal_section2_title = 2131886773;
      R.string.networkStatus_syncInfoModal_title = 2131886774;
      R.string.nightMode_activatedPopup_description = 2131886775;
      R.string.nightMode_activatedPopup_headline = 2131886776;
      R.string.notification_channelsName_CRM = 2131886778;
      R.string.notification_channelsName_upgradeAlert = 2131886779;
      R.string.notification_channelsName_upgradeProgress = 2131886780;
      R.string.notification_migration_downloadDisabled_description = 2131886781;
      R.string.notification_migration_downloadDisabled_headline = 2131886782;
      R.string.notification_migration_downloadFail_description = 2131886783;
      R.string.notification_migration_downloadFail_headline = 2131886784;
      R.string.notification_migration_downloadProgress_headline = 2131886785;
      R.string.notification_migration_downloadSuccess_description = 2131886786;
      R.string.notification_migration_downloadSuccess_headline = 2131886787;
      R.string.notification_migration_installFail_description = 2131886788;
      R.string.notification_migration_installFail_headline = 2131886789;
      R.string.notification_migration_installProgress_headline = 2131886790;
      R.string.notification_migration_installSuccess_description = 2131886791;
      R.string.notification_migration_installSuccess_headline = 2131886792;
      R.string.notification_migration_sendingProgress_headline = 2131886793;
      R.string.onboarding_1_description = 2131886794;
      R.string.onboarding_1_headline = 2131886795;
      R.string.onboarding_2_description = 2131886796;
      R.string.onboarding_2_headline = 2131886797;
      R.string.onboarding_3_description = 2131886798;
      R.string.onboarding_3_headline = 2131886799;
      R.string.onboarding_4_description = 2131886800;
      R.string.onboarding_4_headline = 2131886801;
      R.string.onboarding_button = 2131886802;
      R.string.onboarding_footnote = 2131886803;
      R.string.outputLevel_Description = 2131886804;
      R.string.outputLevel_header = 2131886805;
      R.string.outputLevel_item = 2131886806;
      R.string.playerController_noSourcesPlaceholder_description = 2131886812;
      R.string.playerController_noSourcesPlaceholder_selector = 2131886813;
      R.string.playerController_noSourcesPlaceholder_title = 2131886814;
      R.string.powerModes_alwaysOn_description = 2131886815;
      R.string.powerModes_alwaysOn_item = 2131886816;
      R.string.powerModes_automaticStandBy_description = 2131886817;
      R.string.powerModes_automaticStandBy_item = 2131886818;
      R.string.powerModes_automaticStandBy_item_description_mania = 2131886819;
      R.string.powerModes_automaticSwitchOff_description = 2131886820;
      R.string.powerModes_automaticSwitchOff_item = 2131886821;
      R.string.powerModes_automaticSwitchOff_modal_description = 2131886822;
      R.string.powerModes_automaticSwitchOff_modal_title = 2131886823;
      R.string.powerModes_central_value = 2131886824;
      R.string.powerModes_header = 2131886825;
      R.string.powerModes_left_value = 2131886826;
      R.string.powerModes_right_value = 2131886827;
      R.string.productLine_aerobase = 2131887640;
      R.string.productLine_diablo = 2131887641;
      R.string.productLine_manolo = 2131887642;
      R.string.productLine_paco = 2131887643;
      R.string.productLine_paco_103dB = 2131887644;
      R.string.productLine_paco_105dB = 2131887645;
      R.string.productLine_paco_108dB = 2131887646;
      R.string.productLine_paula = 2131887647;
      R.string.productLine_paula_95dB = 2131887648;
      R.string.productLine_paula_96dB = 2131887649;
      R.string.productLine_paula_98dB = 2131887650;
      R.string.productLine_phoenix = 2131887651;
      R.string.productLine_twix = 2131887652;
      R.string.project_id = 2131886828;
      R.string.riaaCurveSelection_description = 2131886831;
      R.string.riaaCurveSelection_header = 2131886832;
      R.string.role_amplifier_loop = 2131886833;
      R.string.role_stereo = 2131886834;
      R.string.sam_description = 2131886835;
      R.string.sam_header = 2131886836;
      R.string.settingslatency_archPlaceholder_description = 2131886842;
      R.string.settingslatency_archPlaceholder_title = 2131886843;
      R.string.settingslatency_bluetoothConnexionBanner_description = 2131886844;
      R.string.settingslatency_bluetoothConnexionBanner_title = 2131886845;
      R.string.setup_LookingForInstallationLoader = 2131886846;
      R.string.setup_LookingForProductLoader = 2131886847;
      R.string.setup_assignChannel_description = 2131886848;
      R.string.setup_assignChannel_headline = 2131886849;
      R.string.setup_assignChannel_leftButton = 2131886850;
      R.string.setup_assignChannel_rightButton = 2131886851;
      R.string.setup_associatingDevice_configuringLoader = 2131886852;
      R.string.setup_carousel_dosLegacyProduct_description = 2131886853;
      R.string.setup_carousel_dosLegacyProduct_headline = 2131886854;
      R.string.setup_carousel_firstProduct_dialogErrorModal_description = 2131886855;
      R.string.setup_carousel_firstProduct_dialogErrorModal_headline = 2131886856;
      R.string.setup_carousel_firstProduct_footnote = 2131886857;
      R.string.setup_carousel_firstProduct_manoloErrorModal_description = 2131886858;
      R.string.setup_carousel_firstProduct_manoloErrorModal_headline = 2131886859;
      R.string.setup_carousel_firstProduct_retryButton = 2131886860;
      R.string.setup_carousel_firstProduct_setupButton = 2131886861;
      R.string.setup_carousel_firstProduct_troubleshootingButton = 2131886862;
      R.string.setup_carousel_firstProduct_troubleshootingDescription = 2131886863;
      R.string.setup_carousel_firstProduct_troubleshootingHeadline = 2131886864;
      R.string.setup_carousel_firstProduct_troubleshootingHelp = 2131886865;
      R.string.setup_carousel_firstProduct_troubleshootingRelaunchScan = 2131886866;
      R.string.setup_carousel_migration_updateButton = 2131886867;
      R.string.setup_carousel_migration_updateNowButton = 2131886868;
      R.string.setup_carousel_moreProducts_headline_plural = 2131886869;
      R.string.setup_carousel_moreProducts_headline_singular = 2131886870;
      R.string.setup_changeWifi_button = 2131886871;
      R.string.setup_changeWifi_description = 2131886872;
      R.string.setup_changeWifi_headline = 2131886873;
      R.string.setup_changeWifi_instruction1 = 2131886874;
      R.string.setup_changeWifi_instruction2 = 2131886875;
      R.string.setup_changeWifi_instruction3 = 2131886876;
      R.string.setup_configuringProduct_connectingLoader = 2131886877;
      R.string.setup_configuringSystem_configuringLoader = 2131886878;
      R.string.setup_connectEthernet_description = 2131886879;
      R.string.setup_connectEthernet_footnote = 2131886880;
      R.string.setup_connectEthernet_headline = 2131886881;
      R.string.setup_connectionFail_button_help = 2131886882;
      R.string.setup_connectionFail_description1 = 2131886883;
      R.string.setup_connectionFail_description2 = 2131886884;
      R.string.setup_connectionFail_description3 = 2131886885;
      R.string.setup_connectionFail_description4 = 2131886886;
      R.string.setup_connectionFail_description5 = 2131886887;
      R.string.setup_connectionFail_description6 = 2131886888;
      R.string.setup_connectionFail_ethernetButton = 2131886889;
      R.string.setup_connectionFail_headline = 2131886890;
      R.string.setup_connectionFail_helpButton = 2131886891;
      R.string.setup_connectionFail_otherMethodButton = 2131886892;
      R.string.setup_connectionFail_retryButton = 2131886893;
      R.string.setup_createDual_button = 2131886894;
      R.string.setup_createDual_description = 2131886895;
      R.string.setup_createDual_title = 2131886896;
      R.string.setup_createStereoPair_button = 2131886897;
      R.string.setup_createStereoPair_description = 2131886898;
      R.string.setup_createStereoPair_footnote = 2131886899;
      R.string.setup_createStereoPair_headline = 2131886900;
      R.string.setup_defineDeviceName_headline = 2131886901;
      R.string.setup_defineDeviceName_placeholder = 2131886902;
      R.string.setup_defineRoom_description1 = 2131886903;
      R.string.setup_defineRoom_description2 = 2131886904;
      R.string.setup_defineRoom_headline = 2131886905;
      R.string.setup_defineRoom_incompatibleSpeakerErrorToast = 2131886906;
      R.string.setup_defineRoom_placeholder = 2131886907;
      R.string.setup_defineRoom_suggestionSection = 2131886908;
      R.string.setup_defineRoom_textFieldError = 2131886909;
      R.string.setup_defineRoom_textFieldError_invalidCharacter = 2131886910;
      R.string.setup_defineRoom_unavailablePairToast = 2131886911;
      R.string.setup_defineSystemName_headline = 2131886912;
      R.string.setup_defineSystemName_placeholder = 2131886913;
      R.string.setup_dialog_description = 2131886914;
      R.string.setup_dialog_headline = 2131886915;
      R.string.setup_ecoModeModal_description = 2131886916;
      R.string.setup_ecoModeModal_headline = 2131886917;
      R.string.setup_ethernetConfirmationModal_description = 2131886918;
      R.string.setup_ethernetConfirmationModal_headline = 2131886919;
      R.string.setup_ethernetProductNotFound_button = 2131886920;
      R.string.setup_ethernetProductNotFound_description = 2131886921;
      R.string.setup_ethernetProductNotFound_footnote = 2131886922;
      R.string.setup_ethernetProductNotFound_headline = 2131886923;
      R.string.setup_ethernetProductNotFound_instruction1 = 2131886924;
      R.string.setup_ethernetProductNotFound_instruction2 = 2131886925;
      R.string.setup_ethernetProductNotFound_instruction3 = 2131886926;
      R.string.setup_manolo_inputConfig_description = 2131886927;
      R.string.setup_manolo_inputConfig_digitalButton = 2131886928;
      R.string.setup_manolo_inputConfig_digitalItem = 2131886929;
      R.string.setup_manolo_inputConfig_digitalRemark = 2131886930;
      R.string.setup_manolo_inputConfig_headline = 2131886931;
      R.string.setup_manolo_inputConfig_lineButton = 2131886932;
      R.string.setup_manolo_inputConfig_lineItem = 2131886933;
      R.string.setup_manolo_inputConfig_lineRemark = 2131886934;
      R.string.setup_manolo_inputConfig_phonoButton = 2131886935;
      R.string.setup_manolo_inputConfig_phonoItem = 2131886936;
      R.string.setup_manolo_inputConfig_phonoRemark = 2131886937;
      R.string.setup_manolo_intro_description = 2131886938;
      R.string.setup_manolo_intro_headline = 2131886939;
      R.string.setup_permission_bluetoothButton_android = 2131886940;
      R.string.setup_permission_bluetoothEnabledButton_android = 2131886941;
      R.string.setup_permission_description_android = 2131886942;
      R.string.setup_permission_finishSetupDescription_android = 2131886943;
      R.string.setup_permission_gpsButton_android = 2131886944;
      R.string.setup_permission_gpsEnabledButton_android = 2131886945;
      R.string.setup_permission_grantBluetoothAccessButton = 2131886946;
      R.string.setup_permission_grantedBluetoothAccessButton = 2131886947;
      R.string.setup_permission_headline_android = 2131886948;
      R.string.setup_permission_locationButton_android = 2131886949;
      R.string.setup_permission_noBleModal_description_android = 2131886950;
      R.string.setup_permission_noBle_description_android = 2131886951;
      R.string.setup_pernission_locationEnabledButton_android = 2131886952;
      R.string.setup_productLostAfterConnection_mono_description1 = 2131886953;
      R.string.setup_productLostAfterConnection_mono_description2 = 2131886954;
      R.string.setup_productLostAfterConnection_mono_headline = 2131886955;
      R.string.setup_productLostAfterConnection_mono_instruction1 = 2131886956;
      R.string.setup_productLostAfterConnection_mono_instruction2 = 2131886957;
      R.string.setup_productLostAfterConnection_mono_instruction3 = 2131886958;
      R.string.setup_productLostAfterConnection_stereo_description1 = 2131886959;
      R.string.setup_productLostAfterConnection_stereo_description2 = 2131886960;
      R.string.setup_productLostAfterConnection_stereo_headline = 2131886961;
      R.string.setup_productLostAfterConnection_stereo_instruction1 = 2131886962;
      R.string.setup_productLostAfterConnection_stereo_instruction2 = 2131886963;
      R.string.setup_productLostAfterConnection_stereo_instruction3 = 2131886964;
      R.string.setup_productLostBeforeConnection_description1 = 2131886965;
      R.string.setup_productLostBeforeConnection_description2 = 2131886966;
      R.string.setup_productLostBeforeConnection_headline = 2131886967;
      R.string.setup_productLostBeforeConnection_instruction1 = 2131886968;
      R.string.setup_productLostBeforeConnection_instruction2 = 2131886969;
      R.string.setup_productReadyMono_button = 2131886970;
      R.string.setup_productReadyMono_description = 2131886971;
      R.string.setup_productReadyStereo_errorDescription = 2131886972;
      R.string.setup_productReadyStereo_successDescription = 2131886973;
      R.string.setup_productReadyStereo_successHeadline = 2131886974;
      R.string.setup_productReady_continueButton = 2131886975;
      R.string.setup_productReady_description_phoenix = 2131886976;
      R.string.setup_productTypeSelection_headline = 2131886977;
      R.string.setup_remoteHowToPair_description1 = 2131886978;
      R.string.setup_remoteHowToPair_description2 = 2131886979;
      R.string.setup_remoteHowToPair_description3 = 2131886980;
      R.string.setup_remoteHowToPair_headline = 2131886981;
      R.string.setup_remotePairing_button_howTo = 2131886982;
      R.string.setup_remotePairing_description1 = 2131886983;
      R.string.setup_remotePairing_description2 = 2131886984;
      R.string.setup_remotePairing_headline = 2131886985;
      R.string.setup_remoteSource_description = 2131886986;
      R.string.setup_remoteSource_description1 = 2131886987;
      R.string.setup_remoteSource_description2 = 2131886988;
      R.string.setup_remoteSource_headline = 2131886989;
      R.string.setup_systemReady_headline = 2131886990;
      R.string.setup_twix_orientation_changeButton = 2131886991;
      R.string.setup_twix_orientation_confirmButton = 2131886992;
      R.string.setup_twix_orientation_description = 2131886993;
      R.string.setup_twix_orientation_headline_shelfAuto = 2131886994;
      R.string.setup_twix_orientation_headline_shelfForced = 2131886995;
      R.string.setup_twix_orientation_headline_wallAuto = 2131886996;
      R.string.setup_twix_orientation_headline_wallForced = 2131886997;
      R.string.setup_unreachableNetwork_description = 2131886998;
      R.string.setup_unreachableNetwork_headline = 2131886999;
      R.string.setup_unreachableNetwork_retryButton = 2131887000;
      R.string.setup_updateComplete_description = 2131887001;
      R.string.setup_updateComplete_headline = 2131887002;
      R.string.setup_updateFailed_button = 2131887003;
      R.string.setup_updateFailed_description = 2131887004;
      R.string.setup_updateFailed_headline = 2131887005;
      R.string.setup_updateNeeded_button = 2131887006;
      R.string.setup_updateNeeded_description = 2131887007;
      R.string.setup_updateNeeded_description_DOS2_18 = 2131887008;
      R.string.setup_updateNeeded_headline = 2131887009;
      R.string.setup_updateProgress_description = 2131887010;
      R.string.setup_updateProgress_downloading = 2131887011;
      R.string.setup_updateProgress_headline = 2131887012;
      R.string.setup_updateProgress_installing = 2131887013;
      R.string.setup_updateProgress_verifying = 2131887014;
      R.string.setup_waitForEthernetProduct_connectingLoader = 2131887015;
      R.string.setup_wifiCredentials_WifiPasswordSection = 2131887016;
      R.string.setup_wifiCredentials_changeButton = 2131887017;
      R.string.setup_wifiCredentials_description = 2131887018;
      R.string.setup_wifiCredentials_footnote = 2131887019;
      R.string.setup_wifiCredentials_headline = 2131887020;
      R.string.setup_wifiCredentials_selectedWifiSection = 2131887021;
      R.string.sourceSettingsList_header = 2131887025;
      R.string.sourceSettings_audioModesSection_stereoRendering = 2131887026;
      R.string.sourceSettings_bluetoothHeader = 2131887027;
      R.string.sourceSettings_description_multiChannel = 2131887028;
      R.string.sourceSettings_hdmiAutoswitch = 2131887029;
      R.string.sourceSettings_header = 2131887030;
      R.string.sourceSettings_latencyItem = 2131887031;
      R.string.sourceSettings_latency_description = 2131887032;
      R.string.sourceSettings_latency_errorToast = 2131887033;
      R.string.sourceSettings_latency_header = 2131887034;
      R.string.sourceSettings_latency_itemTitle = 2131887035;
      R.string.sourceSettings_latency_otherSection = 2131887036;
      R.string.sourceSettings_latency_physicalSection = 2131887037;
      R.string.sourceSettings_onlineHeader = 2131887038;
      R.string.sourceSettings_physicalHeader = 2131887039;
      R.string.sourceSettings_sourceSettingsSection = 2131887040;
      R.string.source_air = 2131887041;
      R.string.source_airplay = 2131887042;
      R.string.source_airplay2 = 2131887043;
      R.string.source_alexa = 2131887044;
      R.string.source_analog = 2131887045;
      R.string.source_audirvana = 2131887046;
      R.string.source_bluetooth = 2131887047;
      R.string.source_chromecast = 2131887048;
      R.string.source_deezer = 2131887049;
      R.string.source_digital1 = 2131887050;
      R.string.source_digital2 = 2131887051;
      R.string.source_digital3 = 2131887052;
      R.string.source_digital4 = 2131887053;
      R.string.source_hdmi = 2131887054;
      R.string.source_hidden = 2131887055;
      R.string.source_line1 = 2131887056;
      R.string.source_line2 = 2131887057;
      R.string.source_manolo = 2131887058;
      R.string.source_manolo_digital_left = 2131887059;
      R.string.source_manolo_digital_right = 2131887060;
      R.string.source_manolo_line = 2131887061;
      R.string.source_manolo_phono = 2131887062;
      R.string.source_optical = 2131887063;
      R.string.source_optical1 = 2131887064;
      R.string.source_optical2 = 2131887065;
      R.string.source_others = 2131887066;
      R.string.source_phono1 = 2131887067;
      R.string.source_phono2 = 2131887068;
      R.string.source_qobuz = 2131887069;
      R.string.source_qqmusic = 2131887070;
      R.string.source_roon = 2131887071;
      R.string.source_spotifyConnect = 2131887072;
      R.string.source_tidal = 2131887073;
      R.string.source_tidalConnect = 2131887074;
      R.string.source_unknown = 2131887075;
      R.string.source_upnp = 2131887076;
      R.string.source_usb = 2131887077;
      R.string.source_usb_c = 2131887078;
      R.string.source_webradios = 2131887079;
      R.string.source_xlr = 2131887080;
      R.string.standby_default_description = 2131887081;
      R.string.standby_default_title = 2131887082;
      R.string.stereoBalance_header = 2131887087;
      R.string.stereoBalance_leftItem = 2131887088;
      R.string.stereoBalance_rightItem = 2131887089;
      R.string.systemControler_audioModeFail_dolbyToast = 2131887091;
      R.string.systemControler_audioModeFail_toast = 2131887092;
      R.string.systemControler_auxTab = 2131887093;
      R.string.systemControler_auxTab_defaultTrackItem = 2131887094;
      R.string.systemControler_auxTab_emptyStateItem = 2131887095;
      R.string.systemControler_bluetoothTab = 2131887096;
      R.string.systemControler_bluetoothTab_activateButton = 2131887097;
      R.string.systemControler_bluetoothTab_defaultTrackItem = 2131887098;
      R.string.systemControler_bluetoothTab_emptyStateItem = 2131887099;
      R.string.systemControler_emptyStateItem = 2131887100;
      R.string.systemControler_fastforward = 2131887101;
      R.string.systemControler_missingBanner = 2131887102;
      R.string.systemControler_multiChannelPopup_description = 2131887103;
      R.string.systemControler_multiChannelPopup_dismissButton = 2131887104;
      R.string.systemControler_multiChannelPopup_headline = 2131887105;
      R.string.systemControler_muteIndicator = 2131887106;
      R.string.systemControler_nightModeFailed_groupToast = 2131887107;
      R.string.systemControler_nightModeFailed_stereoToast = 2131887108;
      R.string.systemControler_nightModePopup_button2 = 2131887109;
      R.string.systemControler_nightModePopup_description = 2131887110;
      R.string.systemControler_nightModePopup_headline = 2131887111;
      R.string.systemControler_noActiceSourceToast = 2131887112;
      R.string.systemControler_notification_description = 2131887113;
      R.string.systemControler_notification_headline = 2131887114;
      R.string.systemControler_onlineTab = 2131887115;
      R.string.systemControler_onlineTab_defaultTrackItem = 2131887116;
      R.string.systemControler_onlineTab_emptyStateItem = 2131887117;
      R.string.systemControler_pause = 2131887118;
      R.string.systemControler_play = 2131887119;
      R.string.systemControler_playPause = 2131887120;
      R.string.systemControler_player_bluetoothTitle = 2131887121;
      R.string.systemControler_player_leftSourceButton = 2131887122;
      R.string.systemControler_player_rightSourceButton = 2131887123;
      R.string.systemControler_previous = 2131887124;
      R.string.systemControler_rewind = 2131887125;
      R.string.systemControler_tutorialsAir_description = 2131887126;
      R.string.systemControler_tutorialsAir_footnote = 2131887127;
      R.string.systemControler_tutorialsAir_header = 2131887128;
      R.string.systemControler_tutorialsAir_instruction1 = 2131887129;
      R.string.systemControler_tutorialsAir_instruction2 = 2131887130;
      R.string.systemControler_tutorialsAir_instruction3 = 2131887131;
      R.string.systemControler_tutorialsAirplay_appleMusicButton = 2131887132;
      R.string.systemControler_tutorialsAirplay_description_airplay2 = 2131887133;
      R.string.systemControler_tutorialsAirplay_downloadButton = 2131887134;
      R.string.systemControler_tutorialsAirplay_header = 2131887135;
      R.string.systemControler_tutorialsAirplay_instruction1 = 2131887136;
      R.string.systemControler_tutorialsAirplay_instruction2 = 2131887137;
      R.string.systemControler_tutorialsAirplay_instruction3 = 2131887138;
      R.string.systemControler_tutorialsAirplay_instruction4 = 2131887139;
      R.string.systemControler_tutorialsAlexa_connected_button = 2131887140;
      R.string.systemControler_tutorialsAlexa_connected_description = 2131887141;
      R.string.systemControler_tutorialsAlexa_connected_subtitle = 2131887142;
      R.string.systemControler_tutorialsAlexa_connection_button = 2131887143;
      R.string.systemControler_tutorialsAlexa_connection_instruction1 = 2131887144;
      R.string.systemControler_tutorialsAlexa_connection_instruction2 = 2131887145;
      R.string.systemControler_tutorialsAlexa_connection_instruction3 = 2131887146;
      R.string.systemControler_tutorialsAlexa_connection_subtitle = 2131887147;
      R.string.systemControler_tutorialsAudirvana_instruction_1 = 2131887148;
      R.string.systemControler_tutorialsAudirvana_instruction_3 = 2131887149;
      R.string.systemControler_tutorialsBt_description = 2131887150;
      R.string.systemControler_tutorialsBt_header = 2131887151;
      R.string.systemControler_tutorialsBt_instruction1 = 2131887152;
      R.string.systemControler_tutorialsBt_instruction2 = 2131887153;
      R.string.systemControler_tutorialsBt_instruction3 = 2131887154;
      R.string.systemControler_tutorialsBt_settingsButton = 2131887155;
      R.string.systemControler_tutorialsDeezer_description = 2131887156;
      R.string.systemControler_tutorialsDeezer_downloadButton = 2131887157;
      R.string.systemControler_tutorialsDeezer_header = 2131887158;
      R.string.systemControler_tutorialsDeezer_instruction1 = 2131887159;
      R.string.systemControler_tutorialsDeezer_instruction2 = 2131887160;
      R.string.systemControler_tutorialsDeezer_instruction3 = 2131887161;
      R.string.systemControler_tutorialsDeezer_instruction3_multiroom = 2131887162;
      R.string.systemControler_tutorialsDeezer_openButton = 2131887163;
      R.string.systemControler_tutorialsGeneric_description = 2131887164;
      R.string.systemControler_tutorialsGeneric_downloadButton = 2131887165;
      R.string.systemControler_tutorialsGeneric_instruction1 = 2131887166;
      R.string.systemControler_tutorialsGeneric_instruction2 = 2131887167;
      R.string.systemControler_tutorialsGeneric_instruction3 = 2131887168;
      R.string.systemControler_tutorialsGeneric_instruction3_multiroom = 2131887169;
      R.string.systemControler_tutorialsGeneric_openButton = 2131887170;
      R.string.systemControler_tutorialsGeneric_learnMoreButton = 2131887639;
      R.string.systemControler_tutorialsRoon_description = 2131887171;
      R.string.systemControler_tutorialsRoon_downloadButton = 2131887172;
      R.string.systemControler_tutorialsRoon_header = 2131887173;
      R.string.systemControler_tutorialsRoon_instruction1 = 2131887174;
      R.string.systemControler_tutorialsRoon_instruction2 = 2131887175;
      R.string.systemControler_tutorialsRoon_instruction3 = 2131887176;
      R.string.systemControler_tutorialsRoon_instruction4 = 2131887177;
      R.string.systemControler_tutorialsRoon_openButton = 2131887178;
      R.string.systemControler_tutorialsSpotify_description = 2131887179;
      R.string.systemControler_tutorialsSpotify_downloadButton = 2131887180;
      R.string.systemControler_tutorialsSpotify_header = 2131887181;
      R.string.systemControler_tutorialsSpotify_headline = 2131887182;
      R.string.systemControler_tutorialsSpotify_openButton = 2131887183;
      R.string.systemControler_tutorialsTidalConnect_instruction2 = 2131887184;
      R.string.systemControler_tutorialsTidalConnect_instruction3 = 2131887185;
      R.string.systemControler_tutorialsTidalConnect_instruction4 = 2131887186;
      R.string.systemControler_tutorialsUpnp_description = 2131887187;
      R.string.systemControler_tutorialsUpnp_downloadButton = 2131887188;
      R.string.systemControler_tutorialsUpnp_header = 2131887189;
      R.string.systemControler_tutorialsUpnp_instruction1 = 2131887190;
      R.string.systemControler_tutorialsUpnp_instruction2 = 2131887191;
      R.string.systemControler_tutorialsUpnp_instruction3 = 2131887192;
      R.string.systemControler_tutorialsUpnp_instruction3_multiroom = 2131887193;
      R.string.systemControler_tutorialsUpnp_openButton = 2131887194;
      R.string.systemControler_tutorialsWebRadios_description = 2131887195;
      R.string.systemControler_tutorialsWebRadios_downloadButton = 2131887196;
      R.string.systemControler_tutorialsWebRadios_header = 2131887197;
      R.string.systemControler_tutorialsWebRadios_instruction1 = 2131887198;
      R.string.systemControler_tutorialsWebRadios_instruction2 = 2131887199;
      R.string.systemControler_tutorialsWebRadios_instruction3 = 2131887200;
      R.string.systemControler_tutorialsWebRadios_instruction3_multiroom = 2131887201;
      R.string.systemControler_tutorialsWebRadios_openButton = 2131887202;
      R.string.systemControler_volume = 2131887203;
      R.string.systemControler_volumeDown = 2131887204;
      R.string.systemControler_volumePopupSection = 2131887205;
      R.string.systemControler_volumeUp = 2131887206;
      R.string.systemController_tutorialsGeneric_footnote = 2131887207;
      R.string.systemController_tutorialsRoon_footnote = 2131887208;
      R.string.systemController_tutorialsRoon_footnote2 = 2131887209;
      R.string.systemSelector_description = 2131887210;
      R.string.systemSelector_emptyState_description = 2131887211;
      R.string.systemSelector_emptyState_findButton = 2131887212;
      R.string.systemSelector_emptyState_headline = 2131887213;
      R.string.systemSelector_emptyState_setupButton = 2131887214;
      R.string.systemSelector_header = 2131887215;
      R.string.systemSelector_headline = 2131887216;
      R.string.systemSelector_noSystem_description = 2131887217;
      R.string.systemSettings_adhDescription = 2131887218;
      R.string.systemSettings_adhItem = 2131887219;
      R.string.systemSettings_adh_doneDescription = 2131887220;
      R.string.systemSettings_adh_doneTitle = 2131887221;
      R.string.systemSettings_adh_done_resetButton = 2131887222;
      R.string.systemSettings_adh_header = 2131887223;
      R.string.systemSettings_adh_progressTitle = 2131887224;
      R.string.systemSettings_adh_startButton = 2131887225;
      R.string.systemSettings_adh_startDescription = 2131887226;
      R.string.systemSettings_adh_startTitle = 2131887227;
      R.string.systemSettings_advancedConfiguratorButton = 2131887228;
      R.string.systemSettings_advancedPhonoSettings_itemCartridgeBalance = 2131887229;
      R.string.systemSettings_advancedPhonoSettings_itemLoading = 2131887230;
      R.string.systemSettings_advancedPhonoSettings_itemOutputLevel = 2131887231;
      R.string.systemSettings_advancedPhonoSettings_itemRiaaCurveSelection = 2131887232;
      R.string.systemSettings_advancedPhonoSettings_section = 2131887233;
      R.string.systemSettings_advancedSection = 2131887234;
      R.string.systemSettings_amplifiersSection = 2131887235;
      R.string.systemSettings_assignChannel_description = 2131887236;
      R.string.systemSettings_assignChannel_headline = 2131887237;
      R.string.systemSettings_assignChannel_leftButton = 2131887238;
      R.string.systemSettings_assignChannel_leftButton_phoenix = 2131887239;
      R.string.systemSettings_assignChannel_rightButton = 2131887240;
      R.string.systemSettings_assignChannel_rightButton_phoenix = 2131887241;
      R.string.systemSettings_assistantsItem = 2131887242;
      R.string.systemSettings_assistantsItem_description = 2131887243;
      R.string.systemSettings_audioMode_nightModeHeadline = 2131887244;
      R.string.systemSettings_audioModesSections = 2131887245;
      R.string.systemSettings_audioOutputsSettingsSection = 2131887246;
      R.string.systemSettings_audioSettingsSection = 2131887247;
      R.string.systemSettings_audioSettings_itemAvl = 2131887248;
      R.string.systemSettings_audioSettings_itemBassReducer = 2131887249;
      R.string.systemSettings_audioSettings_itemSubPreOut = 2131887250;
      R.string.systemSettings_battery_chargingTimeItem = 2131887251;
      R.string.systemSettings_bluetoothItem = 2131887252;
      R.string.systemSettings_connectorsItem = 2131887253;
      R.string.systemSettings_createDualAmplifier_error_description = 2131887254;
      R.string.systemSettings_createDualAmplifier_instructions1_description = 2131887255;
      R.string.systemSettings_createDualAmplifier_instructions1_headline = 2131887256;
      R.string.systemSettings_createDualAmplifier_instructions2_description = 2131887257;
      R.string.systemSettings_createDualAmplifier_instructions2_headline = 2131887258;
      R.string.systemSettings_createDualAmplifier_selectRole_description = 2131887259;
      R.string.systemSettings_createDualAmplifier_selectRole_headline = 2131887260;
      R.string.systemSettings_createDualAmplifier_select_description = 2131887261;
      R.string.systemSettings_createDualAmplifier_select_headline = 2131887262;
      R.string.systemSettings_createDualAmplifier_success_description = 2131887263;
      R.string.systemSettings_createDualSystemButton = 2131887264;
      R.string.systemSettings_createPairButton = 2131887265;
      R.string.systemSettings_createPairError_description = 2131887266;
      R.string.systemSettings_createPairError_headline = 2131887267;
      R.string.systemSettings_createPairNoAvailableProduct_description = 2131887268;
      R.string.systemSettings_createPairNoAvailableProduct_headline = 2131887269;
      R.string.systemSettings_createPairNoCompatibleProduct_description = 2131887270;
      R.string.systemSettings_createPairNoCompatibleProduct_headline = 2131887271;
      R.string.systemSettings_createPairSuccess_headline = 2131887272;
      R.string.systemSettings_createPair_alreadyExistingToast = 2131887273;
      R.string.systemSettings_createPair_description = 2131887274;
      R.string.systemSettings_createPair_headline = 2131887275;
      R.string.systemSettings_createPair_notCompatibleToast = 2131887276;
      R.string.systemSettings_displayDescription = 2131887277;
      R.string.systemSettings_displayItem = 2131887278;
      R.string.systemSettings_display_brightnessDescription = 2131887279;
      R.string.systemSettings_display_brightnessItem = 2131887280;
      R.string.systemSettings_display_brightnessValue1 = 2131887281;
      R.string.systemSettings_display_brightnessValue2 = 2131887282;
      R.string.systemSettings_display_brightnessValue3 = 2131887283;
      R.string.systemSettings_display_brightnessValue4 = 2131887284;
      R.string.systemSettings_display_brightnessValue5 = 2131887285;
      R.string.systemSettings_display_header = 2131887286;
      R.string.systemSettings_display_ledOffDescription = 2131887287;
      R.string.systemSettings_display_ledOffItem = 2131887288;
      R.string.systemSettings_display_switchOffDescription = 2131887289;
      R.string.systemSettings_display_switchOffItem = 2131887290;
      R.string.systemSettings_enableLEDDescription = 2131887291;
      R.string.systemSettings_equalizerItem = 2131887292;
      R.string.systemSettings_header = 2131887293;
      R.string.systemSettings_inputSettingsSection = 2131887294;
      R.string.systemSettings_ipAddressItem = 2131887295;
      R.string.systemSettings_latencyDescription = 2131887296;
      R.string.systemSettings_ledBehaviorItem = 2131887297;
      R.string.systemSettings_ledToggleDescription = 2131887298;
      R.string.systemSettings_ledToggleItem = 2131887299;
      R.string.systemSettings_licenseItem = 2131887300;
      R.string.systemSettings_lowLatency_description = 2131887301;
      R.string.systemSettings_lowLatency_description2 = 2131887302;
      R.string.systemSettings_lowLatency_failedToast = 2131887303;
      R.string.systemSettings_lowLatency_header = 2131887304;
      R.string.systemSettings_lowLatency_header2 = 2131887305;
      R.string.systemSettings_lowLatency_productItemDescription1 = 2131887306;
      R.string.systemSettings_lowLatency_productItemDescription2 = 2131887307;
      R.string.systemSettings_muteMicsDescription = 2131887308;
      R.string.systemSettings_muteMicsDescription_activated = 2131887309;
      R.string.systemSettings_muteMicsDescription_desactivated = 2131887310;
      R.string.systemSettings_muteMicsItem = 2131887311;
      R.string.systemSettings_networkInterfaces_autoItem = 2131887312;
      R.string.systemSettings_networkInterfaces_description = 2131887313;
      R.string.systemSettings_networkInterfaces_header = 2131887314;
      R.string.systemSettings_networkInterfaces_plcItem = 2131887315;
      R.string.systemSettings_networkInterfaces_preferredSection = 2131887316;
      R.string.systemSettings_networkInterfaces_wifiItem = 2131887317;
      R.string.systemSettings_networkPreferencesFailed_toast = 2131887318;
      R.string.systemSettings_networkSettingsSection = 2131887319;
      R.string.systemSettings_networkStatus = 2131887320;
      R.string.systemSettings_networkStatus_BSSID = 2131887321;
      R.string.systemSettings_networkStatus_Band = 2131887322;
      R.string.systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Section1 = 2131887323;
      R.string.systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Section2 = 2131887324;
      R.string.systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Section3 = 2131887325;
      R.string.systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Subtitle1 = 2131887326;
      R.string.systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Subtitle2 = 2131887327;
      R.string.systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Subtitle3 = 2131887328;
      R.string.systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Title = 2131887329;
      R.string.systemSettings_networkStatus_Info_Modal_WeakSignalHelp_description = 2131887330;
      R.string.systemSettings_networkStatus_LocalIPAddressV4 = 2131887331;
      R.string.systemSettings_networkStatus_LocalIPAddressV6 = 2131887332;
      R.string.systemSettings_networkStatus_MACAddress = 2131887333;
      R.string.systemSettings_networkStatus_RSSI = 2131887334;
      R.string.systemSettings_networkStatus_bottomsheet_bug_report = 2131887335;
      R.string.systemSettings_networkStatus_bottomsheet_contact_support = 2131887336;
      R.string.systemSettings_networkStatus_bottomsheet_copied = 2131887337;
      R.string.systemSettings_networkStatus_bottomsheet_copyall = 2131887338;
      R.string.systemSettings_networkStatus_network = 2131887339;
      R.string.systemSettings_networkStatus_wifiName = 2131887340;
      R.string.systemSettings_networkStatus_wired_network = 2131887341;
      R.string.systemSettings_neutralModeDescription = 2131887342;
      R.string.systemSettings_neutralModeItem = 2131887343;
      R.string.systemSettings_neutralModePlaceholder_description = 2131887344;
      R.string.systemSettings_neutralModePlaceholder_title = 2131887345;
      R.string.systemSettings_nightModeDescription = 2131887346;
      R.string.systemSettings_nightModeItem = 2131887347;
      R.string.systemSettings_onlineItem = 2131887348;
      R.string.systemSettings_opticalAnalogAutoSwitchItem = 2131887349;
      R.string.systemSettings_opticalAutoSwitchDescription = 2131887350;
      R.string.systemSettings_opticalAutoSwitchItem = 2131887351;
      R.string.systemSettings_powerModesItem = 2131887352;
      R.string.systemSettings_productBatteryCyclesItem = 2131887353;
      R.string.systemSettings_productFirmwareItem = 2131887354;
      R.string.systemSettings_productInfoItem = 2131887355;
      R.string.systemSettings_productInfo_section = 2131887356;
      R.string.systemSettings_productModel_title = 2131887357;
      R.string.systemSettings_productSection = 2131887358;
      R.string.systemSettings_productSerialItem = 2131887359;
      R.string.systemSettings_productTipsItem = 2131887360;
      R.string.systemSettings_renameErrorModal_description = 2131887361;
      R.string.systemSettings_renameErrorModal_headline = 2131887362;
      R.string.systemSettings_renameError_description = 2131887363;
      R.string.systemSettings_renameError_headline = 2131887364;
      R.string.systemSettings_renameError_toast = 2131887365;
      R.string.systemSettings_renameSuccess_description = 2131887366;
      R.string.systemSettings_renameSuccess_headline = 2131887367;
      R.string.systemSettings_rename_description = 2131887368;
      R.string.systemSettings_rename_headline = 2131887369;
      R.string.systemSettings_roomAdaptationDescription = 2131887370;
      R.string.systemSettings_roomAdaptationItem = 2131887371;
      R.string.systemSettings_roomCorrectionItem = 2131887372;
      R.string.systemSettings_roomNameItem = 2131887373;
      R.string.systemSettings_samDescription = 2131887374;
      R.string.systemSettings_samDescription_enableSam = 2131887375;
      R.string.systemSettings_samItem = 2131887376;
      R.string.systemSettings_servicesVoiceItem = 2131887377;
      R.string.systemSettings_shutdownButton = 2131887378;
      R.string.systemSettings_shutdown_errorToast = 2131887379;
      R.string.systemSettings_shutdown_popup_description_1 = 2131887380;
      R.string.systemSettings_shutdown_popup_description_2 = 2131887381;
      R.string.systemSettings_shutdown_popup_headline = 2131887382;
      R.string.systemSettings_shutdown_successToast = 2131887383;
      R.string.systemSettings_sourceSettingsItem = 2131887384;
      R.string.systemSettings_speakerMissingItem = 2131887385;
      R.string.systemSettings_speakersSection = 2131887386;
      R.string.systemSettings_splitError_toast = 2131887387;
      R.string.systemSettings_splitModal_action1 = 2131887388;
      R.string.systemSettings_splitModal_description = 2131887389;
      R.string.systemSettings_splitModal_headline = 2131887390;
      R.string.systemSettings_splitPairRoom1_description = 2131887391;
      R.string.systemSettings_splitPairRoom1_headline = 2131887392;
      R.string.systemSettings_splitPairRoom2_description = 2131887393;
      R.string.systemSettings_splitPairRoom2_headline = 2131887394;
      R.string.systemSettings_splitPairRoom_nameTakenToast = 2131887395;
      R.string.systemSettings_splitPair_button = 2131887396;
      R.string.systemSettings_splitSuccess_toast = 2131887397;
      R.string.systemSettings_split_amplifierNote = 2131887398;
      R.string.systemSettings_split_description = 2131887399;
      R.string.systemSettings_split_phoenixDescription = 2131887400;
      R.string.systemSettings_split_title = 2131887401;
      R.string.systemSettings_standByButton = 2131887402;
      R.string.systemSettings_standbyTimeoutItem = 2131887403;
      R.string.systemSettings_stereoBalanceDescription_Default = 2131887404;
      R.string.systemSettings_stereoBalanceDescription_Left = 2131887405;
      R.string.systemSettings_stereoBalanceDescription_Right = 2131887406;
      R.string.systemSettings_swapSection = 2131887407;
      R.string.systemSettings_swapSuccessToast = 2131887408;
      R.string.systemSettings_swap_leftSection = 2131887409;
      R.string.systemSettings_swap_rightSection = 2131887410;
      R.string.systemSettings_systemSection = 2131887411;
      R.string.systemSettings_toneItem = 2131887412;
      R.string.systemSettings_twixOrientationItem = 2131887413;
      R.string.tone_bass = 2131887416;
      R.string.tone_header = 2131887417;
      R.string.tone_treble = 2131887418;
      R.string.troubleshooting_associationNotReacting_button = 2131887421;
      R.string.troubleshooting_associationNotReacting_description = 2131887422;
      R.string.troubleshooting_associationNotReacting_headline = 2131887423;
      R.string.troubleshooting_associationWrongDevice_button = 2131887424;
      R.string.troubleshooting_associationWrongDevice_description = 2131887425;
      R.string.troubleshooting_associationWrongDevice_headline = 2131887426;
      R.string.troubleshooting_diabloSetup_description = 2131887427;
      R.string.troubleshooting_diabloSetup_headline = 2131887428;
      R.string.troubleshooting_diablo_button1 = 2131887429;
      R.string.troubleshooting_diablo_button2 = 2131887430;
      R.string.troubleshooting_diablo_button3 = 2131887431;
      R.string.troubleshooting_diablo_description = 2131887432;
      R.string.troubleshooting_diablo_headline = 2131887433;
      R.string.troubleshooting_dialog_ethernetConnection_description = 2131887434;
      R.string.troubleshooting_dialog_ethernetConnection_headline = 2131887435;
      R.string.troubleshooting_installationNotFound_description = 2131887436;
      R.string.troubleshooting_installationNotFound_headline = 2131887437;
      R.string.troubleshooting_installationNotFound_instruction1 = 2131887438;
      R.string.troubleshooting_installationNotFound_instruction2 = 2131887439;
      R.string.troubleshooting_installationNotFound_instruction3 = 2131887440;
      R.string.troubleshooting_manolo_indicator_button1 = 2131887441;
      R.string.troubleshooting_manolo_indicator_button2 = 2131887442;
      R.string.troubleshooting_manolo_indicator_button3 = 2131887443;
      R.string.troubleshooting_manolo_indicator_description = 2131887444;
      R.string.troubleshooting_manolo_indicator_footnote = 2131887445;
      R.string.troubleshooting_manolo_indicator_headline = 2131887446;
      R.string.troubleshooting_manolo_setup_description = 2131887447;
      R.string.troubleshooting_manolo_setup_headline = 2131887448;
      R.string.troubleshooting_manolo_unplug_description = 2131887449;
      R.string.troubleshooting_manolo_unplug_headline = 2131887450;
      R.string.troubleshooting_missing_monoSystem_description = 2131887451;
      R.string.troubleshooting_missing_monoSystem_modal_confirmation_description = 2131887452;
      R.string.troubleshooting_missing_monoSystem_note = 2131887453;
      R.string.troubleshooting_missing_monoSystem_resetProduct = 2131887454;
      R.string.troubleshooting_missing_monoSystem_text3 = 2131887455;
      R.string.troubleshooting_missing_monoSystem_title = 2131887456;
      R.string.troubleshooting_missing_multi_devicesSystem_forgetButton = 2131887457;
      R.string.troubleshooting_missing_multi_devicesSystem_note = 2131887458;
      R.string.troubleshooting_missing_multi_devicesSystem_resetButton = 2131887459;
      R.string.troubleshooting_missing_multi_devicesSystem_text1 = 2131887460;
      R.string.troubleshooting_missing_multi_devicesSystem_text2 = 2131887461;
      R.string.troubleshooting_missing_multi_devicesSystem_text3 = 2131887462;
      R.string.troubleshooting_missing_multi_devicesSystem_title = 2131887463;
      R.string.troubleshooting_paco_connect_button = 2131887464;
      R.string.troubleshooting_paco_connect_description = 2131887465;
      R.string.troubleshooting_paco_connect_footnote = 2131887466;
      R.string.troubleshooting_paco_connect_headline = 2131887467;
      R.string.troubleshooting_paco_ethernet_description = 2131887468;
      R.string.troubleshooting_paco_ethernet_footnote = 2131887469;
      R.string.troubleshooting_paco_ethernet_headline = 2131887470;
      R.string.troubleshooting_paco_help_button2 = 2131887471;
      R.string.troubleshooting_paco_help_description = 2131887472;
      R.string.troubleshooting_paco_help_footnote = 2131887473;
      R.string.troubleshooting_paco_help_headline = 2131887474;
      R.string.troubleshooting_paco_lookingFor_loader = 2131887475;
      R.string.troubleshooting_paco_notFound_button = 2131887476;
      R.string.troubleshooting_paco_notFound_description = 2131887477;
      R.string.troubleshooting_paco_notFound_footnote = 2131887478;
      R.string.troubleshooting_paco_notFound_headline = 2131887479;
      R.string.troubleshooting_paco_rearButton_description = 2131887480;
      R.string.troubleshooting_paco_rearButton_headline = 2131887481;
      R.string.troubleshooting_paco_reset_loader = 2131887482;
      R.string.troubleshooting_paco_restart_loader = 2131887483;
      R.string.troubleshooting_paco_sound_button2 = 2131887484;
      R.string.troubleshooting_paco_sound_headline = 2131887485;
      R.string.troubleshooting_paco_unplug_description = 2131887486;
      R.string.troubleshooting_paco_unplug_footnote = 2131887487;
      R.string.troubleshooting_paco_unplug_headline = 2131887488;
      R.string.troubleshooting_paulaSetup_description = 2131887489;
      R.string.troubleshooting_paulaSetup_headline = 2131887490;
      R.string.troubleshooting_paula_button1 = 2131887491;
      R.string.troubleshooting_paula_button2 = 2131887492;
      R.string.troubleshooting_paula_button3 = 2131887493;
      R.string.troubleshooting_paula_description = 2131887494;
      R.string.troubleshooting_paula_footnote = 2131887495;
      R.string.troubleshooting_paula_headline = 2131887496;
      R.string.troubleshooting_paula_unplugDescription = 2131887497;
      R.string.troubleshooting_paula_unplugHeadline = 2131887498;
      R.string.troubleshooting_productSelection_headline = 2131887499;
      R.string.troubleshooting_rtfInstructions_aerobase_step4_description = 2131887500;
      R.string.troubleshooting_rtfInstructions_button_help = 2131887501;
      R.string.troubleshooting_rtfInstructions_step1_description = 2131887502;
      R.string.troubleshooting_rtfInstructions_step1_diablo_description = 2131887503;
      R.string.troubleshooting_rtfInstructions_step1_headline = 2131887504;
      R.string.troubleshooting_rtfInstructions_step1_paco_description = 2131887505;
      R.string.troubleshooting_rtfInstructions_step1_phoenix_description = 2131887506;
      R.string.troubleshooting_rtfInstructions_step1_tagline = 2131887507;
      R.string.troubleshooting_rtfInstructions_step2_aerobase_description = 2131887508;
      R.string.troubleshooting_rtfInstructions_step2_description = 2131887509;
      R.string.troubleshooting_rtfInstructions_step2_headline = 2131887510;
      R.string.troubleshooting_rtfInstructions_step2_manolo_description = 2131887511;
      R.string.troubleshooting_rtfInstructions_step2_paco_description = 2131887512;
      R.string.troubleshooting_rtfInstructions_step2_phoenix_description = 2131887513;
      R.string.troubleshooting_rtfInstructions_step2_phoenix_headline = 2131887514;
      R.string.troubleshooting_rtfInstructions_step2_tagline = 2131887515;
      R.string.troubleshooting_rtfInstructions_step2_timeToRtf = 2131887516;
      R.string.troubleshooting_rtfInstructions_step3_aerobase_description = 2131887517;
      R.string.troubleshooting_rtfInstructions_step3_description = 2131887518;
      R.string.troubleshooting_rtfInstructions_step3_headline = 2131887519;
      R.string.troubleshooting_rtfInstructions_step3_manolo_aerobase_headline = 2131887520;
      R.string.troubleshooting_rtfInstructions_step3_manolo_description = 2131887521;
      R.string.troubleshooting_rtfInstructions_step3_paco_description = 2131887522;
      R.string.troubleshooting_rtfInstructions_step3_tagline = 2131887523;
      R.string.troubleshooting_rtfInstructions_step4_description = 2131887524;
      R.string.troubleshooting_rtfInstructions_step4_headline = 2131887525;
      R.string.troubleshooting_rtfInstructions_step4_helpButton = 2131887526;
      R.string.troubleshooting_rtfInstructions_step4_nextButton = 2131887527;
      R.string.troubleshooting_rtfInstructions_step4_tagline = 2131887528;
      R.string.troubleshooting_setup_rtfInstructions_description = 2131887529;
      R.string.troubleshooting_setup_rtfInstructions_note = 2131887530;
      R.string.troubleshooting_setup_rtfInstructions_primaryButton = 2131887531;
      R.string.troubleshooting_setup_rtfInstructions_text1 = 2131887532;
      R.string.troubleshooting_setup_rtfInstructions_text2 = 2131887533;
      R.string.troubleshooting_setup_rtfInstructions_text3 = 2131887534;
      R.string.troubleshooting_setup_rtfInstructions_title = 2131887535;
      R.string.troubleshooting_twixSetup_description = 2131887536;
      R.string.troubleshooting_twixSetup_headline = 2131887537;
      R.string.troubleshooting_twix_button1 = 2131887538;
      R.string.troubleshooting_twix_button2 = 2131887539;
      R.string.troubleshooting_twix_button3 = 2131887540;
      R.string.troubleshooting_twix_description = 2131887541;
      R.string.troubleshooting_twix_footnote = 2131887542;
      R.string.troubleshooting_twix_headline = 2131887543;
      R.string.troubleshooting_twix_unplug_description = 2131887544;
      R.string.troubleshooting_twix_unplug_headline = 2131887545;
      R.string.twixSettings_led_autoItem = 2131887546;
      R.string.twixSettings_led_description = 2131887547;
      R.string.twixSettings_led_header = 2131887548;
      R.string.twixSettings_led_offItem = 2131887549;
      R.string.twixSettings_led_onItem = 2131887550;
      R.string.twixSettings_orientation_ballCheckPopup_description = 2131887551;
      R.string.twixSettings_orientation_ballCheckPopup_headline = 2131887552;
      R.string.twixSettings_orientation_errorToast = 2131887553;
      R.string.twixSettings_orientation_header = 2131887554;
      R.string.twixSettings_orientation_mode_autoItem = 2131887555;
      R.string.twixSettings_orientation_mode_section = 2131887556;
      R.string.twixSettings_orientation_mode_shelfItem = 2131887557;
      R.string.twixSettings_orientation_mode_wallItem = 2131887558;
      R.string.twixSettings_roomCorrection_alreadyRunningToast = 2131887559;
      R.string.twixSettings_roomCorrection_deleteConfirm_description = 2131887560;
      R.string.twixSettings_roomCorrection_deleteConfirm_headline = 2131887561;
      R.string.twixSettings_roomCorrection_delete_errorToast = 2131887562;
      R.string.twixSettings_roomCorrection_delete_successToast = 2131887563;
      R.string.twixSettings_roomCorrection_error_description = 2131887564;
      R.string.twixSettings_roomCorrection_error_headline = 2131887565;
      R.string.twixSettings_roomCorrection_error_retryButton = 2131887566;
      R.string.twixSettings_roomCorrection_intro_confirmButton = 2131887567;
      R.string.twixSettings_roomCorrection_intro_description = 2131887568;
      R.string.twixSettings_roomCorrection_intro_headline = 2131887569;
      R.string.twixSettings_roomCorrection_micPopup_description = 2131887570;
      R.string.twixSettings_roomCorrection_micPopup_headline = 2131887571;
      R.string.twixSettings_roomCorrection_progress_description = 2131887572;
      R.string.twixSettings_roomCorrection_progress_headline = 2131887573;
      R.string.twixSettings_roomCorrection_redo_confirmButton = 2131887574;
      R.string.twixSettings_roomCorrection_redo_deleteButton = 2131887575;
      R.string.twixSettings_roomCorrection_redo_description = 2131887576;
      R.string.twixSettings_roomCorrection_redo_headline = 2131887577;
      R.string.twixSettings_roomCorrection_success_description = 2131887578;
      R.string.twixSettings_roomCorrection_success_finishButton = 2131887579;
      R.string.twixSettings_roomCorrection_success_headline = 2131887580;
      R.string.twixSettings_shutdown_errorToast = 2131887581;
      R.string.twixSettings_shutdown_popup_description = 2131887582;
      R.string.twixSettings_shutdown_popup_headline = 2131887583;
      R.string.twixSettings_shutdown_successToast = 2131887584;
      R.string.twixTips_arcItem = 2131887585;
      R.string.twixTips_arc_hdmiDescription = 2131887586;
      R.string.twixTips_arc_hdmiHeadline = 2131887587;
      R.string.twixTips_arc_opticalDescription = 2131887588;
      R.string.twixTips_arc_opticalHeadline = 2131887589;
      R.string.twixTips_arc_settingsDescription = 2131887590;
      R.string.twixTips_arc_settingsFootnote = 2131887591;
      R.string.twixTips_arc_settingsHeadline = 2131887592;
      R.string.twixTips_audioModesItem = 2131887593;
      R.string.twixTips_audioModes_descriptionMovie = 2131887594;
      R.string.twixTips_audioModes_descriptionMusic = 2131887595;
      R.string.twixTips_audioModes_descriptionSpatial = 2131887596;
      R.string.twixTips_audioModes_descriptionVoice = 2131887597;
      R.string.twixTips_audioModes_headlineMovie = 2131887598;
      R.string.twixTips_audioModes_headlineMusic = 2131887599;
      R.string.twixTips_audioModes_headlineSpatial = 2131887600;
      R.string.twixTips_audioModes_headlineVoice = 2131887601;
      R.string.twixTips_centralBallItem = 2131887602;
      R.string.twixTips_centralBall_description = 2131887603;
      R.string.twixTips_centralBall_footnote = 2131887604;
      R.string.twixTips_centralBall_headline = 2131887605;
      R.string.twixTips_centralBall_shelfItem = 2131887606;
      R.string.twixTips_centralBall_wallItem = 2131887607;
      R.string.twixTips_header = 2131887608;
      R.string.twixTips_productUiItem = 2131887609;
      R.string.twixTips_productUi_bluetoothItem = 2131887610;
      R.string.twixTips_productUi_description = 2131887611;
      R.string.twixTips_productUi_devialetItem = 2131887612;
      R.string.twixTips_productUi_headline = 2131887613;
      R.string.twixTips_productUi_muteMicsItem = 2131887614;
      R.string.twixTips_productUi_playPauseItem = 2131887615;
      R.string.twixTips_productUi_volumeDownItem = 2131887616;
      R.string.twixTips_productUi_volumeUpItem = 2131887617;
      R.string.twixTips_roomCorrectionItem = 2131887618;
      R.string.twixTips_roomCorrection_description = 2131887619;
      R.string.twixTips_roomCorrection_headline = 2131887620;
      R.string.update_popupBatteryWarning_description = 2131887621;
      R.string.update_popupBatteryWarning_headline = 2131887622;
      R.string.update_popupBatteryWarning_nextButton = 2131887623;
      R.string.update_popupFailed_button = 2131887624;
      R.string.update_popupFailed_description = 2131887625;
      R.string.update_popupFailed_headline = 2131887626;
      R.string.update_popupFailed_onBatteryDescription = 2131887627;
      R.string.update_popupOngoing_description = 2131887628;
      R.string.update_popupOngoing_headline = 2131887629;
      R.string.update_popupOngoing_onBatteryDescription = 2131887630;
      R.string.update_popupSuccess_description = 2131887631;
      R.string.update_popupSuccess_headline = 2131887632;
      R.string.update_popup_description = 2131887633;
      R.string.update_popup_headline = 2131887634;
      R.string.update_popup_laterButton = 2131887635;
      R.string.update_popup_notNowButton = 2131887636;
      R.string.update_popup_skipButton = 2131887637;
      R.string.update_popup_startButton = 2131887638;
      R.string.product_dialog_manolo = 2131887653;
      R.string.twixSettings_roomCorrection_micPopup_confirmButton = 2131887654;
    }
  }

  public static final class style {
    private style() {}

    public static int AlertDialog;

    public static int AppTheme;

    public static int AppTheme_Light;

    public static int AppTheme_Splash;

    public static int BaseTheme;

    public static int BlazeActionHint;

    public static int BlazeButton;

    public static int BlazeButton_Alexa;

    public static int BlazeButton_Bokara;

    public static int BlazeButton_BokaraOutline;

    public static int BlazeButton_Bold;

    public static int BlazeButton_Footnote;

    public static int BlazeButton_Footnote_Grey;

    public static int BlazeButton_Grey;

    public static int BlazeButton_Outline;

    public static int BlazeButton_Tinted;

    public static int BlazeCard;

    public static int BlazeForm;

    public static int BlazeForm2;

    public static int BlazeForm_Light;

    public static int BlazeImageButton;

    public static int BlazeImageButton_Black;

    public static int BlazeImageButton_Grey;

    public static int BlazeProgress;

    public static int BlazeProgress_Bold;

    public static int BlazeProgress_Tinted;

    public static int BlazeProgress_White;

    public static int BlazeText;

    public static int BlazeText_Body1;

    public static int BlazeText_Body1_Bold;

    public static int BlazeText_Body2;

    public static int BlazeText_Button;

    public static int BlazeText_Caption;

    public static int BlazeText_Codec;

    public static int BlazeText_Description;

    public static int BlazeText_Footnote;

    public static int BlazeText_Footnote_Legal;

    public static int BlazeText_Form;

    public static int BlazeText_Form_Error;

    public static int BlazeText_Headline;

    public static int BlazeText_Navigation;

    public static int BlazeText_Section;

    public static int BlazeText_Title1;

    public static int BlazeText_Title2;

    public static int BlazeText_Value;

    public static int BlazeText_Volume;

    public static int BlazeText_VolumeValue;

    public static int BlazeToolbar;

    public static int BlazeToolbar_Title;

    public static int Dialog;

    public static int Dialog_BottomCard;

    public static int Dialog_UpdateDialog;

    static {
      R.style.AlertDialog = 2131951617;
      R.style.AppTheme = 2131951629;
      R.style.AppTheme_Light = 2131951630;
      R.style.AppTheme_Splash = 2131951631;
      R.style.BaseTheme = 2131951915;
      R.style.BlazeActionHint = 2131951916;
      R.style.BlazeButton = 2131951917;
      R.style.BlazeButton_Alexa = 2131951918;
      R.style.BlazeButton_Bokara = 2131951919;
      R.style.BlazeButton_BokaraOutline = 2131951920;
      R.style.BlazeButton_Bold = 2131951921;
      R.style.BlazeButton_Footnote = 2131951922;
      R.style.BlazeButton_Footnote_Grey = 2131951923;
      R.style.BlazeButton_Grey = 2131951924;
      R.style.BlazeButton_Outline = 2131951925;
      R.style.BlazeButton_Tinted = 2131951926;
      R.style.BlazeCard = 2131951927;
      R.style.BlazeForm = 2131951928;
      R.style.BlazeForm2 = 2131951930;
      R.style.BlazeForm_Light = 2131951929;
      R.style.BlazeImageButton = 2131951931;
      R.style.BlazeImageButton_Black = 2131951932;
      R.style.BlazeImageButton_Grey = 2131951933;
      R.style.BlazeProgress = 2131951934;
      R.style.BlazeProgress_Bold = 2131951936;
      R.style.BlazeProgress_Tinted = 2131951937;
      R.style.BlazeProgress_White = 2131951938;
      R.style.BlazeText = 2131951939;
      R.style.BlazeText_Body1 = 2131951940;
      R.style.BlazeText_Body1_Bold = 2131951941;
      R.style.BlazeText_Body2 = 2131951942;
      R.style.BlazeText_Button = 2131951943;
      R.style.BlazeText_Caption = 2131951944;
      R.style.BlazeText_Codec = 2131951945;
      R.style.BlazeText_Description = 2131951946;
      R.style.BlazeText_Footnote = 2131951947;
      R.style.BlazeText_Footnote_Legal = 2131951948;
      R.style.BlazeText_Form = 2131951949;
      R.style.BlazeText_Form_Error = 2131951950;
      R.style.BlazeText_Headline = 2131951951;
      R.style.BlazeText_Navigation = 2131951952;
      R.style.BlazeText_Section = 2131951953;
      R.style.BlazeText_Title1 = 2131951954;
      R.style.BlazeText_Title2 = 2131951955;
      R.style.BlazeText_Value = 2131951956;
      R.style.BlazeText_Volume = 2131951957;
      R.style.BlazeText_VolumeValue = 2131951958;
      R.style.BlazeToolbar = 2131951959;
      R.style.BlazeToolbar_Title = 2131951960;
      R.style.Dialog = 2131951967;
      R.style.Dialog_BottomCard = 2131951968;
      R.style.Dialog_UpdateDialog = 2131951969;
    }
  }

  public static final class styleable {
    private styleable() {}

    public static int BlazeProgressBar_progressTint;

    public static int BlazeProgressBar_startAngle;

    public static int BlazeProgressBar_strokeWidth;

    public static int DraggableTabLayout_tabHeight;

    public static int DraggableTabLayout_tabPaddingBottom;

    public static int DraggableTabLayout_tabPaddingEnd;

    public static int DraggableTabLayout_tabPaddingStart;

    public static int DraggableTabLayout_tabPaddingTop;

    public static int DraggableTabLayout_tabSelectorDrawable;

    public static int DraggableTabLayout_tabSpacing;

    public static int DraggableTabLayout_tabStateAnimator;

    public static int DraggableTabLayout_tabWidth;

    public static int GainBar_gain;

    public static int GainBar_maxGain;

    public static int GainBar_minGain;

    public static int GraduationsView_max;

    public static int GraduationsView_middle;

    public static int GraduationsView_min;

    public static int GraduationsView_progress;

    public static int GraduationsView_side;

    public static int MultiPageViewPager_pageMaxSize;

    public static int PulseView_pulseClipRadius;

    public static int PulseView_pulseColor;

    public static int PulseView_pulseCount;

    public static int PulseView_pulseDuration;

    public static int PulseView_pulseOffsetDelay;

    public static int PulseView_pulseRadius;

    public static int SwipeOptionLayout_optionsId;

    public static int SwipeOptionLayout_parentId;

    public static int ViewPagerIndicator_activeColor;

    public static int ViewPagerIndicator_defaultColor;

    public static int ViewPagerIndicator_spacing;

    public static int ViewPagerIndicator_thickness;

    public static int[] BlazeProgressBar;

    public static int[] DraggableTabLayout;

    public static int[] GainBar;

    public static int[] GraduationsView;

    public static int[] MultiPageViewPager;

    public static int[] PulseView;

    public static int[] SwipeOptionLayout;

    public static int[] ViewPagerIndicator;

    static {
      R.styleable.BlazeProgressBar_startAngle = 1;
      R.styleable.BlazeProgressBar_strokeWidth = 2;
      R.styleable.DraggableTabLayout_tabPaddingBottom = 1;
      R.styleable.DraggableTabLayout_tabPaddingEnd = 2;
      R.styleable.DraggableTabLayout_tabPaddingStart = 3;
      R.styleable.DraggableTabLayout_tabPaddingTop = 4;
      R.styleable.DraggableTabLayout_tabSelectorDrawable = 5;
      R.styleable.DraggableTabLayout_tabSpacing = 6;
      R.styleable.DraggableTabLayout_tabStateAnimator = 7;
      R.styleable.DraggableTabLayout_tabWidth = 8;
      R.styleable.GainBar_maxGain = 1;
      R.styleable.GainBar_minGain = 2;
      R.styleable.GraduationsView_middle = 1;
      R.styleable.GraduationsView_min = 2;
      R.styleable.GraduationsView_progress = 3;
      R.styleable.GraduationsView_side = 4;
      R.styleable.PulseView_pulseColor = 1;
      R.styleable.PulseView_pulseCount = 2;
      R.styleable.PulseView_pulseDuration = 3;
      R.styleable.PulseView_pulseOffsetDelay = 4;
      R.styleable.PulseView_pulseRadius = 5;
      R.styleable.SwipeOptionLayout_parentId = 1;
      R.styleable.ViewPagerIndicator_defaultColor = 1;
      R.styleable.ViewPagerIndicator_spacing = 2;
      R.styleable.ViewPagerIndicator_thickness = 3;
      R.styleable.BlazeProgressBar = new int[] {2130969630, 2130969744, 2130969767};
      R.styleable.DraggableTabLayout = new int[] {2130969791, 2130969806, 2130969807, 2130969808, 2130969809,
          2130969814, 2130969815, 2130969816, 2130969821};
      R.styleable.GainBar = new int[] {2130969159, 2130969465, 2130969497};
      R.styleable.GraduationsView = new int[] {2130969460, 2130969494, 2130969496, 2130969627, 2130969714};
      R.styleable.MultiPageViewPager = new int[] {2130969589};
      R.styleable.PulseView = new int[] {2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636};
      R.styleable.SwipeOptionLayout = new int[] {2130969577, 2130969593};
      R.styleable.ViewPagerIndicator = new int[] {2130968615, 2130968986, 2130969729, 2130969893};
    }
  }

  public static final class transition {
    private transition() {}

    public static int default_fade;

    public static int migration_changelog;

    public static int migration_changelog_content;

    public static int migration_confirm_install;

    public static int migration_device;

    public static int migration_download;

    public static int migration_install;

    public static int migration_onboarding_enter;

    public static int migration_onboarding_exit;

    public static int migration_shared_connect_to_wifi;

    public static int migration_shared_unsupported;

    public static int migration_success;

    public static int migration_transmitting;

    public static int setup_device_channel_enter;

    public static int setup_device_channel_exit;

    public static int setup_device_configuration_fail_enter;

    public static int setup_device_configuration_fail_exit;

    public static int setup_device_confirm_duo_enter;

    public static int setup_device_confirm_duo_exit;

    public static int setup_device_confirm_duo_return;

    public static int setup_device_create_room_enter;

    public static int setup_device_create_room_exit;

    public static int setup_device_create_room_reenter;

    public static int setup_device_exit;

    public static int setup_device_manolo_input_enter;

    public static int setup_device_ready_enter;

    public static int setup_device_selection_enter;

    public static int setup_device_selection_exit;

    public static int setup_device_try_ethernet_enter;

    public static int setup_device_update_flow_enter;

    public static int setup_device_update_flow_exit;

    public static int setup_device_wifi_credentials_enter;

    public static int setup_device_wifi_credentials_exit;

    public static int setup_ipc_device_configuration_fail_enter;

    public static int setup_ipc_device_configuration_fail_exit;

    public static int setup_ipc_device_configuration_ready_enter;

    public static int setup_shared_transition;

    static {
      R.transition.default_fade = 2132082688;
      R.transition.migration_changelog = 2132082689;
      R.transition.migration_changelog_content = 2132082690;
      R.transition.migration_confirm_install = 2132082691;
      R.transition.migration_device = 2132082692;
      R.transition.migration_download = 2132082693;
      R.transition.migration_install = 2132082694;
      R.transition.migration_onboarding_enter = 2132082695;
      R.transition.migration_onboarding_exit = 2132082696;
      R.transition.migration_shared_connect_to_wifi = 2132082697;
      R.transition.migration_shared_unsupported = 2132082698;
      R.transition.migration_success = 2132082699;
      R.transition.migration_transmitting = 2132082700;
      R.transition.setup_device_channel_enter = 2132082701;
      R.transition.setup_device_channel_exit = 2132082702;
      R.transition.setup_device_configuration_fail_enter = 2132082703;
      R.transition.setup_device_configuration_fail_exit = 2132082704;
      R.transition.setup_device_confirm_duo_enter = 2132082705;
      R.transition.setup_device_confirm_duo_exit = 2132082706;
      R.transition.setup_device_confirm_duo_return = 2132082707;
      R.transition.setup_device_create_room_enter = 2132082708;
      R.transition.setup_device_create_room_exit = 2132082709;
      R.transition.setup_device_create_room_reenter = 2132082710;
      R.transition.setup_device_exit = 2132082711;
      R.transition.setup_device_manolo_input_enter = 2132082712;
      R.transition.setup_device_ready_enter = 2132082713;
      R.transition.setup_device_selection_enter = 2132082714;
      R.transition.setup_device_selection_exit = 2132082715;
      R.transition.setup_device_try_ethernet_enter = 2132082716;
      R.transition.setup_device_update_flow_enter = 2132082717;
      R.transition.setup_device_update_flow_exit = 2132082718;
      R.transition.setup_device_wifi_credentials_enter = 2132082719;
      R.transition.setup_device_wifi_credentials_exit = 2132082720;
      R.transition.setup_ipc_device_configuration_fail_enter = 2132082721;
      R.transition.setup_ipc_device_configuration_fail_exit = 2132082722;
      R.transition.setup_ipc_device_configuration_ready_enter = 2132082723;
      R.transition.setup_shared_transition = 2132082724;
    }
  }
}
