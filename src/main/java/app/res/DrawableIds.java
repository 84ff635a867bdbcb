/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no mutable
 * state and no required call order. Other code reads a value by its name, such as
 * DrawableIds.notification_bg, and gets the number assigned below. Every field is public, static
 * and final with a literal initializer, so each one is a compile-time constant. The listed values
 * rise in declaration order from 2131230727 to 2131231297, with gaps between some neighbours.
 * Names that differ only in a numeric suffix or a dark or light ending are given adjacent numbers.
 */
package app.res;

/**
 * Marking the class final stops it from being subclassed. It declares no constructor, so Java
 * supplies a default one, but an instance would hold no state of its own. Every member is static,
 * so callers use the class name rather than an instance.
 */
public final class DrawableIds {

  /**
   * All of the constants share this single declaration as comma-separated declarators, and the
   * last one ends with the semicolon. A new entry therefore goes before that semicolon, with a
   * comma after the previous value. Because every initializer is a literal, javac copies the value
   * into each class that reads it. If a number here changes, those classes keep the old number
   * until they are recompiled. For the same reason, these names can be used as switch case labels.
   * Declaring the same name twice is a compile error.
   */
  public static final int 
		abc_ab_share_pack_mtrl_alpha=
		2131230727,
    
		abc_action_bar_item_background_material=
		2131230728,
    
		abc_btn_borderless_material=
		2131230729,
    
		abc_btn_check_material=
		2131230730,
    
		abc_btn_check_to_on_mtrl_000=
		2131230732,
    
		abc_btn_check_to_on_mtrl_015=
		2131230733,
    
		abc_btn_colored_material=
		2131230734,
    
		abc_btn_default_mtrl_shape=
		2131230735,
    
		abc_btn_radio_material=
		2131230736,
    
		abc_btn_radio_to_on_mtrl_000=
		2131230738,
    
		abc_btn_radio_to_on_mtrl_015=
		2131230739,
    
		abc_btn_switch_to_on_mtrl_00001=
		2131230740,
    
		abc_btn_switch_to_on_mtrl_00012=
		2131230741,
    
		abc_cab_background_internal_bg=
		2131230742,
    
		abc_cab_background_top_material=
		2131230743,
    
		abc_cab_background_top_mtrl_alpha=
		2131230744,
    
		abc_control_background_material=
		2131230745,
    
		abc_dialog_material_background=
		2131230746,
    
		abc_edit_text_material=
		2131230747,
    
		abc_ic_ab_back_material=
		2131230748,
    
		abc_ic_arrow_drop_right_black_24dp=
		2131230749,
    
		abc_ic_clear_material=
		2131230750,
    
		abc_ic_commit_search_api_mtrl_alpha=
		2131230751,
    
		abc_ic_go_search_api_material=
		2131230752,
    
		abc_ic_menu_copy_mtrl_am_alpha=
		2131230753,
    
		abc_ic_menu_cut_mtrl_alpha=
		2131230754,
    
		abc_ic_menu_overflow_material=
		2131230755,
    
		abc_ic_menu_paste_mtrl_am_alpha=
		2131230756,
    
		abc_ic_menu_selectall_mtrl_alpha=
		2131230757,
    
		abc_ic_menu_share_mtrl_alpha=
		2131230758,
    
		abc_ic_search_api_material=
		2131230759,
    
		abc_ic_star_black_16dp=
		2131230760,
    
		abc_ic_star_black_36dp=
		2131230761,
    
		abc_ic_star_black_48dp=
		2131230762,
    
		abc_ic_star_half_black_16dp=
		2131230763,
    
		abc_ic_star_half_black_36dp=
		2131230764,
    
		abc_ic_star_half_black_48dp=
		2131230765,
    
		abc_ic_voice_search_api_material=
		2131230766,
    
		abc_item_background_holo_dark=
		2131230767,
    
		abc_item_background_holo_light=
		2131230768,
    
		abc_list_divider_material=
		2131230769,
    
		abc_list_divider_mtrl_alpha=
		2131230770,
    
		abc_list_focused_holo=
		2131230771,
    
		abc_list_longpressed_holo=
		2131230772,
    
		abc_list_pressed_holo_dark=
		2131230773,
    
		abc_list_pressed_holo_light=
		2131230774,
    
		abc_list_selector_background_transition_holo_dark=
		2131230775,
    
		abc_list_selector_background_transition_holo_light=
		2131230776,
    
		abc_list_selector_disabled_holo_dark=
		2131230777,
    
		abc_list_selector_disabled_holo_light=
		2131230778,
    
		abc_list_selector_holo_dark=
		2131230779,
    
		abc_list_selector_holo_light=
		2131230780,
    
		abc_menu_hardkey_panel_mtrl_mult=
		2131230781,
    
		abc_popup_background_mtrl_mult=
		2131230782,
    
		abc_ratingbar_indicator_material=
		2131230783,
    
		abc_ratingbar_material=
		2131230784,
    
		abc_ratingbar_small_material=
		2131230785,
    
		abc_scrubber_control_off_mtrl_alpha=
		2131230786,
    
		abc_scrubber_control_to_pressed_mtrl_000=
		2131230787,
    
		abc_scrubber_control_to_pressed_mtrl_005=
		2131230788,
    
		abc_scrubber_primary_mtrl_alpha=
		2131230789,
    
		abc_scrubber_track_mtrl_alpha=
		2131230790,
    
		abc_seekbar_thumb_material=
		2131230791,
    
		abc_seekbar_tick_mark_material=
		2131230792,
    
		abc_seekbar_track_material=
		2131230793,
    
		abc_spinner_mtrl_am_alpha=
		2131230794,
    
		abc_spinner_textfield_background_material=
		2131230795,
    
		abc_switch_thumb_material=
		2131230796,
    
		abc_switch_track_mtrl_alpha=
		2131230797,
    
		abc_tab_indicator_material=
		2131230798,
    
		abc_tab_indicator_mtrl_alpha=
		2131230799,
    
		abc_text_cursor_material=
		2131230800,
    
		abc_text_select_handle_left_mtrl_dark=
		2131230801,
    
		abc_text_select_handle_left_mtrl_light=
		2131230802,
    
		abc_text_select_handle_middle_mtrl_dark=
		2131230803,
    
		abc_text_select_handle_middle_mtrl_light=
		2131230804,
    
		abc_text_select_handle_right_mtrl_dark=
		2131230805,
    
		abc_text_select_handle_right_mtrl_light=
		2131230806,
    
		abc_textfield_activated_mtrl_alpha=
		2131230807,
    
		abc_textfield_default_mtrl_alpha=
		2131230808,
    
		abc_textfield_search_activated_mtrl_alpha=
		2131230809,
    
		abc_textfield_search_default_mtrl_alpha=
		2131230810,
    
		abc_textfield_search_material=
		2131230811,
    
		abc_vector_test=
		2131230812,
    
		ic_audiotrack_dark=
		2131230966,
    
		ic_audiotrack_light=
		2131230967,
    
		ic_dialog_close_dark=
		2131230982,
    
		ic_dialog_close_light=
		2131230983,
    
		ic_group_collapse_00=
		2131230984,
    
		ic_group_collapse_01=
		2131230985,
    
		ic_group_collapse_02=
		2131230986,
    
		ic_group_collapse_03=
		2131230987,
    
		ic_group_collapse_04=
		2131230988,
    
		ic_group_collapse_05=
		2131230989,
    
		ic_group_collapse_06=
		2131230990,
    
		ic_group_collapse_07=
		2131230991,
    
		ic_group_collapse_08=
		2131230992,
    
		ic_group_collapse_09=
		2131230993,
    
		ic_group_collapse_10=
		2131230994,
    
		ic_group_collapse_11=
		2131230995,
    
		ic_group_collapse_12=
		2131230996,
    
		ic_group_collapse_13=
		2131230997,
    
		ic_group_collapse_14=
		2131230998,
    
		ic_group_collapse_15=
		2131230999,
    
		ic_group_expand_00=
		2131231000,
    
		ic_group_expand_01=
		2131231001,
    
		ic_group_expand_02=
		2131231002,
    
		ic_group_expand_03=
		2131231003,
    
		ic_group_expand_04=
		2131231004,
    
		ic_group_expand_05=
		2131231005,
    
		ic_group_expand_06=
		2131231006,
    
		ic_group_expand_07=
		2131231007,
    
		ic_group_expand_08=
		2131231008,
    
		ic_group_expand_09=
		2131231009,
    
		ic_group_expand_10=
		2131231010,
    
		ic_group_expand_11=
		2131231011,
    
		ic_group_expand_12=
		2131231012,
    
		ic_group_expand_13=
		2131231013,
    
		ic_group_expand_14=
		2131231014,
    
		ic_group_expand_15=
		2131231015,
    
		ic_media_pause_dark=
		2131231021,
    
		ic_media_pause_light=
		2131231022,
    
		ic_media_play_dark=
		2131231023,
    
		ic_media_play_light=
		2131231024,
    
		ic_media_stop_dark=
		2131231025,
    
		ic_media_stop_light=
		2131231026,
    
		ic_mr_button_connected_00_dark=
		2131231035,
    
		ic_mr_button_connected_00_light=
		2131231036,
    
		ic_mr_button_connected_01_dark=
		2131231037,
    
		ic_mr_button_connected_01_light=
		2131231038,
    
		ic_mr_button_connected_02_dark=
		2131231039,
    
		ic_mr_button_connected_02_light=
		2131231040,
    
		ic_mr_button_connected_03_dark=
		2131231041,
    
		ic_mr_button_connected_03_light=
		2131231042,
    
		ic_mr_button_connected_04_dark=
		2131231043,
    
		ic_mr_button_connected_04_light=
		2131231044,
    
		ic_mr_button_connected_05_dark=
		2131231045,
    
		ic_mr_button_connected_05_light=
		2131231046,
    
		ic_mr_button_connected_06_dark=
		2131231047,
    
		ic_mr_button_connected_06_light=
		2131231048,
    
		ic_mr_button_connected_07_dark=
		2131231049,
    
		ic_mr_button_connected_07_light=
		2131231050,
    
		ic_mr_button_connected_08_dark=
		2131231051,
    
		ic_mr_button_connected_08_light=
		2131231052,
    
		ic_mr_button_connected_09_dark=
		2131231053,
    
		ic_mr_button_connected_09_light=
		2131231054,
    
		ic_mr_button_connected_10_dark=
		2131231055,
    
		ic_mr_button_connected_10_light=
		2131231056,
    
		ic_mr_button_connected_11_dark=
		2131231057,
    
		ic_mr_button_connected_11_light=
		2131231058,
    
		ic_mr_button_connected_12_dark=
		2131231059,
    
		ic_mr_button_connected_12_light=
		2131231060,
    
		ic_mr_button_connected_13_dark=
		2131231061,
    
		ic_mr_button_connected_13_light=
		2131231062,
    
		ic_mr_button_connected_14_dark=
		2131231063,
    
		ic_mr_button_connected_14_light=
		2131231064,
    
		ic_mr_button_connected_15_dark=
		2131231065,
    
		ic_mr_button_connected_15_light=
		2131231066,
    
		ic_mr_button_connected_16_dark=
		2131231067,
    
		ic_mr_button_connected_16_light=
		2131231068,
    
		ic_mr_button_connected_17_dark=
		2131231069,
    
		ic_mr_button_connected_17_light=
		2131231070,
    
		ic_mr_button_connected_18_dark=
		2131231071,
    
		ic_mr_button_connected_18_light=
		2131231072,
    
		ic_mr_button_connected_19_dark=
		2131231073,
    
		ic_mr_button_connected_19_light=
		2131231074,
    
		ic_mr_button_connected_20_dark=
		2131231075,
    
		ic_mr_button_connected_20_light=
		2131231076,
    
		ic_mr_button_connected_21_dark=
		2131231077,
    
		ic_mr_button_connected_21_light=
		2131231078,
    
		ic_mr_button_connected_22_dark=
		2131231079,
    
		ic_mr_button_connected_22_light=
		2131231080,
    
		ic_mr_button_connected_23_dark=
		2131231081,
    
		ic_mr_button_connected_23_light=
		2131231082,
    
		ic_mr_button_connected_24_dark=
		2131231083,
    
		ic_mr_button_connected_24_light=
		2131231084,
    
		ic_mr_button_connected_25_dark=
		2131231085,
    
		ic_mr_button_connected_25_light=
		2131231086,
    
		ic_mr_button_connected_26_dark=
		2131231087,
    
		ic_mr_button_connected_26_light=
		2131231088,
    
		ic_mr_button_connected_27_dark=
		2131231089,
    
		ic_mr_button_connected_27_light=
		2131231090,
    
		ic_mr_button_connected_28_dark=
		2131231091,
    
		ic_mr_button_connected_28_light=
		2131231092,
    
		ic_mr_button_connected_29_dark=
		2131231093,
    
		ic_mr_button_connected_29_light=
		2131231094,
    
		ic_mr_button_connected_30_dark=
		2131231095,
    
		ic_mr_button_connected_30_light=
		2131231096,
    
		ic_mr_button_connecting_00_dark=
		2131231097,
    
		ic_mr_button_connecting_00_light=
		2131231098,
    
		ic_mr_button_connecting_01_dark=
		2131231099,
    
		ic_mr_button_connecting_01_light=
		2131231100,
    
		ic_mr_button_connecting_02_dark=
		2131231101,
    
		ic_mr_button_connecting_02_light=
		2131231102,
    
		ic_mr_button_connecting_03_dark=
		2131231103,
    
		ic_mr_button_connecting_03_light=
		2131231104,
    
		ic_mr_button_connecting_04_dark=
		2131231105,
    
		ic_mr_button_connecting_04_light=
		2131231106,
    
		ic_mr_button_connecting_05_dark=
		2131231107,
    
		ic_mr_button_connecting_05_light=
		2131231108,
    
		ic_mr_button_connecting_06_dark=
		2131231109,
    
		ic_mr_button_connecting_06_light=
		2131231110,
    
		ic_mr_button_connecting_07_dark=
		2131231111,
    
		ic_mr_button_connecting_07_light=
		2131231112,
    
		ic_mr_button_connecting_08_dark=
		2131231113,
    
		ic_mr_button_connecting_08_light=
		2131231114,
    
		ic_mr_button_connecting_09_dark=
		2131231115,
    
		ic_mr_button_connecting_09_light=
		2131231116,
    
		ic_mr_button_connecting_10_dark=
		2131231117,
    
		ic_mr_button_connecting_10_light=
		2131231118,
    
		ic_mr_button_connecting_11_dark=
		2131231119,
    
		ic_mr_button_connecting_11_light=
		2131231120,
    
		ic_mr_button_connecting_12_dark=
		2131231121,
    
		ic_mr_button_connecting_12_light=
		2131231122,
    
		ic_mr_button_connecting_13_dark=
		2131231123,
    
		ic_mr_button_connecting_13_light=
		2131231124,
    
		ic_mr_button_connecting_14_dark=
		2131231125,
    
		ic_mr_button_connecting_14_light=
		2131231126,
    
		ic_mr_button_connecting_15_dark=
		2131231127,
    
		ic_mr_button_connecting_15_light=
		2131231128,
    
		ic_mr_button_connecting_16_dark=
		2131231129,
    
		ic_mr_button_connecting_16_light=
		2131231130,
    
		ic_mr_button_connecting_17_dark=
		2131231131,
    
		ic_mr_button_connecting_17_light=
		2131231132,
    
		ic_mr_button_connecting_18_dark=
		2131231133,
    
		ic_mr_button_connecting_18_light=
		2131231134,
    
		ic_mr_button_connecting_19_dark=
		2131231135,
    
		ic_mr_button_connecting_19_light=
		2131231136,
    
		ic_mr_button_connecting_20_dark=
		2131231137,
    
		ic_mr_button_connecting_20_light=
		2131231138,
    
		ic_mr_button_connecting_21_dark=
		2131231139,
    
		ic_mr_button_connecting_21_light=
		2131231140,
    
		ic_mr_button_connecting_22_dark=
		2131231141,
    
		ic_mr_button_connecting_22_light=
		2131231142,
    
		ic_mr_button_connecting_23_dark=
		2131231143,
    
		ic_mr_button_connecting_23_light=
		2131231144,
    
		ic_mr_button_connecting_24_dark=
		2131231145,
    
		ic_mr_button_connecting_24_light=
		2131231146,
    
		ic_mr_button_connecting_25_dark=
		2131231147,
    
		ic_mr_button_connecting_25_light=
		2131231148,
    
		ic_mr_button_connecting_26_dark=
		2131231149,
    
		ic_mr_button_connecting_26_light=
		2131231150,
    
		ic_mr_button_connecting_27_dark=
		2131231151,
    
		ic_mr_button_connecting_27_light=
		2131231152,
    
		ic_mr_button_connecting_28_dark=
		2131231153,
    
		ic_mr_button_connecting_28_light=
		2131231154,
    
		ic_mr_button_connecting_29_dark=
		2131231155,
    
		ic_mr_button_connecting_29_light=
		2131231156,
    
		ic_mr_button_connecting_30_dark=
		2131231157,
    
		ic_mr_button_connecting_30_light=
		2131231158,
    
		ic_mr_button_disabled_dark=
		2131231159,
    
		ic_mr_button_disabled_light=
		2131231160,
    
		ic_mr_button_disconnected_dark=
		2131231161,
    
		ic_mr_button_disconnected_light=
		2131231162,
    
		ic_mr_button_grey=
		2131231163,
    
		ic_vol_type_speaker_dark=
		2131231189,
    
		ic_vol_type_speaker_group_dark=
		2131231190,
    
		ic_vol_type_speaker_group_light=
		2131231191,
    
		ic_vol_type_speaker_light=
		2131231192,
    
		ic_vol_type_tv_dark=
		2131231193,
    
		ic_vol_type_tv_light=
		2131231194,
    
		mr_button_connected_dark=
		2131231209,
    
		mr_button_connected_light=
		2131231210,
    
		mr_button_connecting_dark=
		2131231211,
    
		mr_button_connecting_light=
		2131231212,
    
		mr_button_dark=
		2131231213,
    
		mr_button_light=
		2131231214,
    
		mr_dialog_close_dark=
		2131231215,
    
		mr_dialog_close_light=
		2131231216,
    
		mr_dialog_material_background_dark=
		2131231217,
    
		mr_dialog_material_background_light=
		2131231218,
    
		mr_group_collapse=
		2131231219,
    
		mr_group_expand=
		2131231220,
    
		mr_media_pause_dark=
		2131231221,
    
		mr_media_pause_light=
		2131231222,
    
		mr_media_play_dark=
		2131231223,
    
		mr_media_play_light=
		2131231224,
    
		mr_media_stop_dark=
		2131231225,
    
		mr_media_stop_light=
		2131231226,
    
		mr_vol_type_audiotrack_dark=
		2131231227,
    
		mr_vol_type_audiotrack_light=
		2131231228,
    
		notification_action_background=
		2131231240,
    
		notification_bg=
		2131231241,
    
		notification_bg_low=
		2131231242,
    
		notification_bg_low_normal=
		2131231243,
    
		notification_bg_low_pressed=
		2131231244,
    
		notification_bg_normal=
		2131231245,
    
		notification_bg_normal_pressed=
		2131231246,
    
		notification_icon_background=
		2131231247,
    
		notification_template_icon_bg=
		2131231248,
    
		notification_template_icon_low_bg=
		2131231249,
    
		notification_tile_bg=
		2131231250,
    
		notify_panel_notification_icon_bg=
		2131231251,
    
		tooltip_frame_dark=
		2131231296,
    
		tooltip_frame_light=
		2131231297;
  

}
