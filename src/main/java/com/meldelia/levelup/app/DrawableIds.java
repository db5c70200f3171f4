/*
 * Declares named int constants for drawable resources, so other code can refer to each image or
 * selector by name instead of by a raw number. The 330 values run without gaps from 0x7f020000 to
 * 0x7f020149, each one more than the field before it, so no two are equal. All but one are
 * compile-time constants, which javac copies into every class that reads them. The remaining one
 * is assigned in the static initializer and is read from this class at run time. The class holds
 * no mutable state and has no methods, so no call order applies.
 */
package com.meldelia.levelup.app;

/**
 * Drawable resource identifiers.
 */
public final class DrawableIds {
    /**
     * This is the start of the run: every later field holds 0x7f020000 plus its zero-based
     * position in the declarations. For example, the field at position 3 holds 0x7f020003, and the
     * one at position 111 holds 0x7f02006f. Because these are constant expressions, javac inlines
     * them into callers. Changing a literal here therefore leaves the old number in any class
     * compiled earlier until that class is rebuilt. Inserting a field mid-list while keeping the
     * run dense means renumbering every later literal.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 0x7f020000;
    public static final int abs__ab_bottom_solid_inverse_holo = 0x7f020001;
    public static final int abs__ab_bottom_solid_light_holo = 0x7f020002;
    public static final int abs__ab_bottom_transparent_dark_holo = 0x7f020003;
    public static final int abs__ab_bottom_transparent_light_holo = 0x7f020004;
    public static final int abs__ab_share_pack_holo_dark = 0x7f020005;
    public static final int abs__ab_share_pack_holo_light = 0x7f020006;
    public static final int abs__ab_solid_dark_holo = 0x7f020007;
    public static final int abs__ab_solid_light_holo = 0x7f020008;
    public static final int abs__ab_solid_shadow_holo = 0x7f020009;
    public static final int abs__ab_stacked_solid_dark_holo = 0x7f02000a;
    public static final int abs__ab_stacked_solid_light_holo = 0x7f02000b;
    public static final int abs__ab_stacked_transparent_dark_holo = 0x7f02000c;
    public static final int abs__ab_stacked_transparent_light_holo = 0x7f02000d;
    public static final int abs__ab_transparent_dark_holo = 0x7f02000e;
    public static final int abs__ab_transparent_light_holo = 0x7f02000f;
    public static final int abs__activated_background_holo_dark = 0x7f020010;
    public static final int abs__activated_background_holo_light = 0x7f020011;
    public static final int abs__btn_cab_done_default_holo_dark = 0x7f020012;
    public static final int abs__btn_cab_done_default_holo_light = 0x7f020013;
    public static final int abs__btn_cab_done_focused_holo_dark = 0x7f020014;
    public static final int abs__btn_cab_done_focused_holo_light = 0x7f020015;
    public static final int abs__btn_cab_done_holo_dark = 0x7f020016;
    public static final int abs__btn_cab_done_holo_light = 0x7f020017;
    public static final int abs__btn_cab_done_pressed_holo_dark = 0x7f020018;
    public static final int abs__btn_cab_done_pressed_holo_light = 0x7f020019;
    public static final int abs__cab_background_bottom_holo_dark = 0x7f02001a;
    public static final int abs__cab_background_bottom_holo_light = 0x7f02001b;
    public static final int abs__cab_background_top_holo_dark = 0x7f02001c;
    public static final int abs__cab_background_top_holo_light = 0x7f02001d;
    public static final int abs__ic_ab_back_holo_dark = 0x7f02001e;
    public static final int abs__ic_ab_back_holo_light = 0x7f02001f;
    public static final int abs__ic_cab_done_holo_dark = 0x7f020020;
    public static final int abs__ic_cab_done_holo_light = 0x7f020021;
    public static final int abs__ic_clear = 0x7f020022;
    public static final int abs__ic_clear_disabled = 0x7f020023;
    public static final int abs__ic_clear_holo_light = 0x7f020024;
    public static final int abs__ic_clear_normal = 0x7f020025;
    public static final int abs__ic_clear_search_api_disabled_holo_light = 0x7f020026;
    public static final int abs__ic_clear_search_api_holo_light = 0x7f020027;
    public static final int abs__ic_commit_search_api_holo_dark = 0x7f020028;
    public static final int abs__ic_commit_search_api_holo_light = 0x7f020029;
    public static final int abs__ic_go = 0x7f02002a;
    public static final int abs__ic_go_search_api_holo_light = 0x7f02002b;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 0x7f02002c;
    public static final int abs__ic_menu_moreoverflow_holo_light = 0x7f02002d;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7f02002e;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 0x7f02002f;
    public static final int abs__ic_menu_share_holo_dark = 0x7f020030;
    public static final int abs__ic_menu_share_holo_light = 0x7f020031;
    public static final int abs__ic_search = 0x7f020032;
    public static final int abs__ic_search_api_holo_light = 0x7f020033;
    public static final int abs__ic_voice_search = 0x7f020034;
    public static final int abs__ic_voice_search_api_holo_light = 0x7f020035;
    public static final int abs__item_background_holo_dark = 0x7f020036;
    public static final int abs__item_background_holo_light = 0x7f020037;
    public static final int abs__list_activated_holo = 0x7f020038;
    public static final int abs__list_divider_holo_dark = 0x7f020039;
    public static final int abs__list_divider_holo_light = 0x7f02003a;
    public static final int abs__list_focused_holo = 0x7f02003b;
    public static final int abs__list_longpressed_holo = 0x7f02003c;
    public static final int abs__list_pressed_holo_dark = 0x7f02003d;
    public static final int abs__list_pressed_holo_light = 0x7f02003e;
    public static final int abs__list_selector_background_transition_holo_dark = 0x7f02003f;
    public static final int abs__list_selector_background_transition_holo_light = 0x7f020040;
    public static final int abs__list_selector_disabled_holo_dark = 0x7f020041;
    public static final int abs__list_selector_disabled_holo_light = 0x7f020042;
    public static final int abs__list_selector_holo_dark = 0x7f020043;
    public static final int abs__list_selector_holo_light = 0x7f020044;
    public static final int abs__menu_dropdown_panel_holo_dark = 0x7f020045;
    public static final int abs__menu_dropdown_panel_holo_light = 0x7f020046;
    public static final int abs__progress_bg_holo_dark = 0x7f020047;
    public static final int abs__progress_bg_holo_light = 0x7f020048;
    public static final int abs__progress_horizontal_holo_dark = 0x7f020049;
    public static final int abs__progress_horizontal_holo_light = 0x7f02004a;
    public static final int abs__progress_medium_holo = 0x7f02004b;
    public static final int abs__progress_primary_holo_dark = 0x7f02004c;
    public static final int abs__progress_primary_holo_light = 0x7f02004d;
    public static final int abs__progress_secondary_holo_dark = 0x7f02004e;
    public static final int abs__progress_secondary_holo_light = 0x7f02004f;
    public static final int abs__search_dropdown_dark = 0x7f020050;
    public static final int abs__search_dropdown_light = 0x7f020051;
    public static final int abs__spinner_48_inner_holo = 0x7f020052;
    public static final int abs__spinner_48_outer_holo = 0x7f020053;
    public static final int abs__spinner_ab_default_holo_dark = 0x7f020054;
    public static final int abs__spinner_ab_default_holo_light = 0x7f020055;
    public static final int abs__spinner_ab_disabled_holo_dark = 0x7f020056;
    public static final int abs__spinner_ab_disabled_holo_light = 0x7f020057;
    public static final int abs__spinner_ab_focused_holo_dark = 0x7f020058;
    public static final int abs__spinner_ab_focused_holo_light = 0x7f020059;
    public static final int abs__spinner_ab_holo_dark = 0x7f02005a;
    public static final int abs__spinner_ab_holo_light = 0x7f02005b;
    public static final int abs__spinner_ab_pressed_holo_dark = 0x7f02005c;
    public static final int abs__spinner_ab_pressed_holo_light = 0x7f02005d;
    public static final int abs__tab_indicator_ab_holo = 0x7f02005e;
    public static final int abs__tab_selected_focused_holo = 0x7f02005f;
    public static final int abs__tab_selected_holo = 0x7f020060;
    public static final int abs__tab_selected_pressed_holo = 0x7f020061;
    public static final int abs__tab_unselected_pressed_holo = 0x7f020062;
    public static final int abs__textfield_search_default_holo_dark = 0x7f020063;
    public static final int abs__textfield_search_default_holo_light = 0x7f020064;
    public static final int abs__textfield_search_right_default_holo_dark = 0x7f020065;
    public static final int abs__textfield_search_right_default_holo_light = 0x7f020066;
    public static final int abs__textfield_search_right_selected_holo_dark = 0x7f020067;
    public static final int abs__textfield_search_right_selected_holo_light = 0x7f020068;
    public static final int abs__textfield_search_selected_holo_dark = 0x7f020069;
    public static final int abs__textfield_search_selected_holo_light = 0x7f02006a;
    public static final int abs__textfield_searchview_holo_dark = 0x7f02006b;
    public static final int abs__textfield_searchview_holo_light = 0x7f02006c;
    public static final int abs__textfield_searchview_right_holo_dark = 0x7f02006d;
    public static final int abs__textfield_searchview_right_holo_light = 0x7f02006e;
    public static final int abs__toast_frame = 0x7f02006f;
    /**
     * This prefix group follows the previous one with no gap. The earlier group holds 112 entries
     * at offsets 0x00 to 0x6f, so this one starts at 0x7f020070. Every prefix shares the one
     * numbering, and a group's start depends on how many names sort before it.
     */
    public static final int bg_distress_tooltip = 0x7f020070;
    public static final int bg_home_1 = 0x7f020071;
    public static final int bg_home_2 = 0x7f020072;
    public static final int bg_home_3 = 0x7f020073;
    public static final int bg_home_4 = 0x7f020074;
    public static final int bg_tip_picker = 0x7f020075;
    public static final int btn_add_card = 0x7f020076;
    /**
     * The six star constants hold 0x7f020077 to 0x7f02007c. The three off names come first, then
     * the three on names, each in focused, normal, pressed order. That is plain alphabetical
     * order. For example, the off-pressed value plus one is the on-focused value, not another off
     * state.
     */
    public static final int btn_rating_star_off_focused = 0x7f020077;
    public static final int btn_rating_star_off_normal = 0x7f020078;
    public static final int btn_rating_star_off_pressed = 0x7f020079;
    public static final int btn_rating_star_on_focused = 0x7f02007a;
    public static final int btn_rating_star_on_normal = 0x7f02007b;
    public static final int btn_rating_star_on_pressed = 0x7f02007c;
    public static final int button_nav_bar_places = 0x7f02007d;
    public static final int button_nav_bar_scan = 0x7f02007e;
    public static final int button_nav_bar_settings = 0x7f02007f;
    public static final int button_negative_background = 0x7f020080;
    public static final int button_neutral_background = 0x7f020081;
    public static final int button_positive_background = 0x7f020082;
    public static final int button_share_background = 0x7f020083;
    public static final int cc_lock = 0x7f020084;
    /**
     * The three check-mark names sit at 0x7f020085 to 0x7f020087. The bare name sorts first, then
     * the off variant, then the on variant, so the plain name is always one below its off variant
     * here.
     */
    public static final int check_mark_with_border = 0x7f020085;
    public static final int check_mark_with_border_off = 0x7f020086;
    public static final int check_mark_with_border_on = 0x7f020087;
    /**
     * This is a blank final with no initializer, and Java requires exactly one assignment to it in
     * a static initializer. Its value, 0x7f020088, fills the only hole between 0x7f020087 and
     * 0x7f020089, which keeps the run dense. Because it is not a constant expression, it cannot be
     * a switch case label or an annotation element value. Each use compiles to a field read, which
     * first triggers initialization of this class.
     */
    public static final int colored_radio_button;
    /**
     * The run resumes at 0x7f020089, exactly one past the value assigned in the static
     * initializer. This keeps the sequence free of both gaps and duplicates across the statically
     * set field.
     */
    public static final int com_facebook_button_blue = 0x7f020089;
    public static final int com_facebook_button_blue_focused = 0x7f02008a;
    public static final int com_facebook_button_blue_normal = 0x7f02008b;
    public static final int com_facebook_button_blue_pressed = 0x7f02008c;
    public static final int com_facebook_button_check = 0x7f02008d;
    public static final int com_facebook_button_check_off = 0x7f02008e;
    public static final int com_facebook_button_check_on = 0x7f02008f;
    public static final int com_facebook_button_grey_focused = 0x7f020090;
    public static final int com_facebook_button_grey_normal = 0x7f020091;
    public static final int com_facebook_button_grey_pressed = 0x7f020092;
    public static final int com_facebook_close = 0x7f020093;
    public static final int com_facebook_inverse_icon = 0x7f020094;
    public static final int com_facebook_list_divider = 0x7f020095;
    public static final int com_facebook_list_section_header_background = 0x7f020096;
    public static final int com_facebook_loginbutton_silver = 0x7f020097;
    public static final int com_facebook_logo = 0x7f020098;
    public static final int com_facebook_picker_item_background = 0x7f020099;
    public static final int com_facebook_picker_list_focused = 0x7f02009a;
    public static final int com_facebook_picker_list_longpressed = 0x7f02009b;
    public static final int com_facebook_picker_list_pressed = 0x7f02009c;
    public static final int com_facebook_picker_list_selector = 0x7f02009d;
    public static final int com_facebook_picker_list_selector_background_transition = 0x7f02009e;
    public static final int com_facebook_picker_list_selector_disabled = 0x7f02009f;
    public static final int com_facebook_picker_magnifier = 0x7f0200a0;
    public static final int com_facebook_picker_top_button = 0x7f0200a1;
    public static final int com_facebook_place_default_icon = 0x7f0200a2;
    public static final int com_facebook_profile_default_icon = 0x7f0200a3;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f0200a4;
    public static final int com_facebook_profile_picture_blank_square = 0x7f0200a5;
    public static final int com_facebook_top_background = 0x7f0200a6;
    public static final int com_facebook_top_button = 0x7f0200a7;
    public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f0200a8;
    /**
     * These 24 sign-in button constants span 0x7f0200a9 to 0x7f0200c0. They form two halves of 12:
     * icon names, then text names, and both halves list the same suffixes in the same alphabetical
     * order. As a result, each text value equals the matching icon value plus 12. For example,
     * icon focus dark is 0x7f0200ae, and 0x7f0200ae + 12 = 0x7f0200ba, which is text focus dark.
     * This offset holds only while both halves keep identical suffix lists.
     */
    public static final int common_signin_btn_icon_dark = 0x7f0200a9;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f0200aa;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f0200ab;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f0200ac;
    public static final int common_signin_btn_icon_disabled_light = 0x7f0200ad;
    public static final int common_signin_btn_icon_focus_dark = 0x7f0200ae;
    public static final int common_signin_btn_icon_focus_light = 0x7f0200af;
    public static final int common_signin_btn_icon_light = 0x7f0200b0;
    public static final int common_signin_btn_icon_normal_dark = 0x7f0200b1;
    public static final int common_signin_btn_icon_normal_light = 0x7f0200b2;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f0200b3;
    public static final int common_signin_btn_icon_pressed_light = 0x7f0200b4;
    public static final int common_signin_btn_text_dark = 0x7f0200b5;
    public static final int common_signin_btn_text_disabled_dark = 0x7f0200b6;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f0200b7;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f0200b8;
    public static final int common_signin_btn_text_disabled_light = 0x7f0200b9;
    public static final int common_signin_btn_text_focus_dark = 0x7f0200ba;
    public static final int common_signin_btn_text_focus_light = 0x7f0200bb;
    public static final int common_signin_btn_text_light = 0x7f0200bc;
    public static final int common_signin_btn_text_normal_dark = 0x7f0200bd;
    public static final int common_signin_btn_text_normal_light = 0x7f0200be;
    public static final int common_signin_btn_text_pressed_dark = 0x7f0200bf;
    public static final int common_signin_btn_text_pressed_light = 0x7f0200c0;
    public static final int distress_list_item_background = 0x7f0200c1;
    public static final int distress_list_item_background_selector = 0x7f0200c2;
    public static final int distress_signal_image = 0x7f0200c3;
    public static final int explore_places_bg = 0x7f0200c4;
    /**
     * The nine filter constants run from 0x7f0200c5 to 0x7f0200cd. Names with a longer shared
     * stem, such as those with box in them, follow the shorter ones because of character order.
     * The plural filters names come last because "s" sorts after "_".
     */
    public static final int filter_arrow = 0x7f0200c5;
    public static final int filter_arrow_selected = 0x7f0200c6;
    public static final int filter_arrow_unselected = 0x7f0200c7;
    public static final int filter_box_arrow_selected = 0x7f0200c8;
    public static final int filter_box_arrow_unselected = 0x7f0200c9;
    public static final int filter_box_selected = 0x7f0200ca;
    public static final int filter_box_unselected = 0x7f0200cb;
    public static final int filters_box = 0x7f0200cc;
    public static final int filters_box_arrow = 0x7f0200cd;
    public static final int header_overlay_callout_background = 0x7f0200ce;
    public static final int how_it_works_pay = 0x7f0200cf;
    public static final int how_it_works_receipts = 0x7f0200d0;
    public static final int how_it_works_register = 0x7f0200d1;
    /**
     * A bare name and its highlighted form get adjacent values, for example 0x7f0200d3 and
     * 0x7f0200d4. This happens because the highlighted suffix sorts directly after the bare name.
     * A third variant such as the forward-arrow selector then takes the next value, 0x7f0200d9,
     * after the highlighted one.
     */
    public static final int ic_distress_signal = 0x7f0200d2;
    public static final int ic_email = 0x7f0200d3;
    public static final int ic_email_highlighted = 0x7f0200d4;
    public static final int ic_facebook = 0x7f0200d5;
    public static final int ic_facebook_highlighted = 0x7f0200d6;
    public static final int ic_forward_arrow = 0x7f0200d7;
    public static final int ic_forward_arrow_highlighted = 0x7f0200d8;
    public static final int ic_forward_arrow_selector = 0x7f0200d9;
    public static final int ic_list_email_dark = 0x7f0200da;
    public static final int ic_list_facebook_dark = 0x7f0200db;
    public static final int ic_list_twitter_dark = 0x7f0200dc;
    public static final int ic_plusone_medium_off_client = 0x7f0200dd;
    public static final int ic_plusone_small_off_client = 0x7f0200de;
    public static final int ic_plusone_standard_off_client = 0x7f0200df;
    public static final int ic_plusone_tall_off_client = 0x7f0200e0;
    public static final int ic_twitter = 0x7f0200e1;
    public static final int ic_twitter_highlighted = 0x7f0200e2;
    public static final int levelup_credit_card_amex = 0x7f0200e3;
    public static final int levelup_credit_card_discover = 0x7f0200e4;
    public static final int levelup_credit_card_generic = 0x7f0200e5;
    public static final int levelup_credit_card_mastercard = 0x7f0200e6;
    public static final int levelup_credit_card_visa = 0x7f0200e7;
    /**
     * These three benefit constants follow alphabetical order, not counting order: one is
     * 0x7f0200e8, three is 0x7f0200e9 and two is 0x7f0200ea. Adding 1 to the value for one gives
     * 0x7f0200e9, which is the value for three.
     */
    public static final int levelup_debit_benefit_one = 0x7f0200e8;
    public static final int levelup_debit_benefit_three = 0x7f0200e9;
    public static final int levelup_debit_benefit_two = 0x7f0200ea;
    public static final int levelup_divider = 0x7f0200eb;
    public static final int levelup_drawer_shadow = 0x7f0200ec;
    public static final int levelup_drawer_shadow_inverse = 0x7f0200ed;
    public static final int levelup_ic_btn_backspace = 0x7f0200ee;
    public static final int levelup_ic_btn_lock_indicator = 0x7f0200ef;
    public static final int levelup_ic_btn_scan_card = 0x7f0200f0;
    public static final int levelup_ic_cc_add_lock = 0x7f0200f1;
    public static final int levelup_ic_drawer = 0x7f0200f2;
    public static final int levelup_ic_drawer_inverse = 0x7f0200f3;
    public static final int levelup_ic_email = 0x7f0200f4;
    public static final int levelup_ic_email_highlighted = 0x7f0200f5;
    public static final int levelup_ic_facebook = 0x7f0200f6;
    public static final int levelup_ic_facebook_highlighted = 0x7f0200f7;
    public static final int levelup_ic_foodler = 0x7f0200f8;
    public static final int levelup_ic_foodler_highlighted = 0x7f0200f9;
    public static final int levelup_ic_launcher = 0x7f0200fa;
    public static final int levelup_ic_levelup = 0x7f0200fb;
    /**
     * The list-icon names run 0x7f0200fc to 0x7f020102, one per service suffix in alphabetical
     * order. Their non-list counterparts elsewhere do not share a fixed offset with them, because
     * other names sort in between.
     */
    public static final int levelup_ic_list_email = 0x7f0200fc;
    public static final int levelup_ic_list_facebook = 0x7f0200fd;
    public static final int levelup_ic_list_foodler = 0x7f0200fe;
    public static final int levelup_ic_list_opentable = 0x7f0200ff;
    public static final int levelup_ic_list_twitter = 0x7f020100;
    public static final int levelup_ic_list_web = 0x7f020101;
    public static final int levelup_ic_list_yelp = 0x7f020102;
    public static final int levelup_ic_login_alert = 0x7f020103;
    public static final int levelup_ic_menu_map = 0x7f020104;
    public static final int levelup_ic_menu_menu = 0x7f020105;
    public static final int levelup_ic_menu_pay = 0x7f020106;
    public static final int levelup_ic_menu_places = 0x7f020107;
    public static final int levelup_ic_menu_rewards = 0x7f020108;
    public static final int levelup_ic_menu_scan = 0x7f020109;
    public static final int levelup_ic_menu_search = 0x7f02010a;
    public static final int levelup_ic_menu_settings = 0x7f02010b;
    public static final int levelup_ic_opentable = 0x7f02010c;
    public static final int levelup_ic_opentable_highlighted = 0x7f02010d;
    public static final int levelup_ic_receipt_charge_later = 0x7f02010e;
    public static final int levelup_ic_receipt_credit = 0x7f02010f;
    public static final int levelup_ic_receipt_totalspent = 0x7f020110;
    public static final int levelup_ic_stat_notify = 0x7f020111;
    public static final int levelup_ic_twitter = 0x7f020112;
    public static final int levelup_ic_twitter_highlighted = 0x7f020113;
    public static final int levelup_ic_web = 0x7f020114;
    public static final int levelup_ic_web_highlighted = 0x7f020115;
    public static final int levelup_ic_yelp = 0x7f020116;
    public static final int levelup_ic_yelp_highlighted = 0x7f020117;
    public static final int levelup_lock_indicator_btn = 0x7f020118;
    public static final int levelup_lock_indicator_btn_bg = 0x7f020119;
    public static final int levelup_lock_indicator_btn_selected = 0x7f02011a;
    public static final int levelup_lock_indicator_btn_unselected = 0x7f02011b;
    public static final int levelup_powered_logo = 0x7f02011c;
    public static final int levelup_progress_bar = 0x7f02011d;
    public static final int levelup_refunded_mark = 0x7f02011e;
    /**
     * These ten progress constants hold 0x7f02011f to 0x7f020128. Every suffix after 0 has two
     * digits, so alphabetical and numeric order agree here. The value for a percentage p that is a
     * multiple of ten is 0x7f02011f + p / 10. For example, p = 40 gives 0x7f020123, which matches
     * the field for 40, and p = 90 gives 0x7f020128.
     */
    public static final int levelup_rewards_progress_image_0 = 0x7f02011f;
    public static final int levelup_rewards_progress_image_10 = 0x7f020120;
    public static final int levelup_rewards_progress_image_20 = 0x7f020121;
    public static final int levelup_rewards_progress_image_30 = 0x7f020122;
    public static final int levelup_rewards_progress_image_40 = 0x7f020123;
    public static final int levelup_rewards_progress_image_50 = 0x7f020124;
    public static final int levelup_rewards_progress_image_60 = 0x7f020125;
    public static final int levelup_rewards_progress_image_70 = 0x7f020126;
    public static final int levelup_rewards_progress_image_80 = 0x7f020127;
    public static final int levelup_rewards_progress_image_90 = 0x7f020128;
    /**
     * The visit constants do not follow numeric order, because 10 sorts between 1 and 2. The value
     * for 0 is 0x7f020129, for 1 is 0x7f02012a, and for 10 is 0x7f02012b. Counts 2 to 9 then take
     * 0x7f02012c to 0x7f020133. For n from 2 to 9, the value is 0x7f02012a + n; for example, n = 4
     * gives 0x7f02012e. Adding 2 to the value for 0, however, gives 0x7f02012b, which is the value
     * for 10.
     */
    public static final int levelup_rewards_visits_0 = 0x7f020129;
    public static final int levelup_rewards_visits_1 = 0x7f02012a;
    public static final int levelup_rewards_visits_10 = 0x7f02012b;
    public static final int levelup_rewards_visits_2 = 0x7f02012c;
    public static final int levelup_rewards_visits_3 = 0x7f02012d;
    public static final int levelup_rewards_visits_4 = 0x7f02012e;
    public static final int levelup_rewards_visits_5 = 0x7f02012f;
    public static final int levelup_rewards_visits_6 = 0x7f020130;
    public static final int levelup_rewards_visits_7 = 0x7f020131;
    public static final int levelup_rewards_visits_8 = 0x7f020132;
    public static final int levelup_rewards_visits_9 = 0x7f020133;
    /**
     * The background and foreground pair are adjacent, at 0x7f020134 and 0x7f020135. They are the
     * only two names with this stem, so nothing else sorts between them.
     */
    public static final int levelup_rewards_wipe_image_background = 0x7f020134;
    public static final int levelup_rewards_wipe_image_foreground = 0x7f020135;
    public static final int levelup_scan_viewfinder = 0x7f020136;
    public static final int levelup_web_image_view_placeholder = 0x7f020137;
    public static final int link_credit_card_text_color = 0x7f020138;
    public static final int nav_bar_logo = 0x7f020139;
    public static final int powered_by_google_dark = 0x7f02013a;
    public static final int powered_by_google_light = 0x7f02013b;
    /**
     * The bare radio name is followed by its off and on variants at 0x7f02013d and 0x7f02013e.
     * This is the same bare, off, on pattern as the check-mark group, so each variant is one or
     * two above the bare value.
     */
    public static final int radio_button = 0x7f02013c;
    public static final int radio_button_off = 0x7f02013d;
    public static final int radio_button_on = 0x7f02013e;
    /**
     * The bar constant at 0x7f02013f sorts before the full empty and full filled constants at
     * 0x7f020140 and 0x7f020141. This is because "_" sorts before "b" in character order.
     */
    public static final int rating_bar = 0x7f02013f;
    public static final int ratingbar_full_empty = 0x7f020140;
    public static final int ratingbar_full_filled = 0x7f020141;
    public static final int tip_type_percent = 0x7f020142;
    public static final int user_generated_lead_top_image = 0x7f020143;
    /**
     * In this selector group, the selected variant is 0x7f020145 and the unselected variant is
     * 0x7f020147. The text-color name sorts between them and takes 0x7f020146. The two state
     * variants are therefore two apart, not one. The list selector that follows takes 0x7f020148.
     */
    public static final int white_background_blue_selector = 0x7f020144;
    public static final int white_background_blue_selector_selected = 0x7f020145;
    public static final int white_background_blue_selector_text_color = 0x7f020146;
    public static final int white_background_blue_selector_unselected = 0x7f020147;
    public static final int white_list_background_blue_selector = 0x7f020148;
    /**
     * This is the last and highest value, 0x7f020149, which equals 0x7f020000 plus 329, its
     * zero-based position among the 330 fields. Unlike the rest, it is not placed among the names
     * it would sort with alphabetically; it comes at the end with the next unused value. A field's
     * name therefore does not always tell where its number falls in the run.
     */
    public static final int com_facebook_picker_default_separator_color = 0x7f020149;

    // Assigned at class initialization, so it is not a compile-time constant.
    static {
        // This assignment runs once, when the class is initialized, and the blank final rule makes
        // a second assignment or a missing one a compile error. Classes that read this field fetch
        // it at run time rather than holding a copied literal. A change here therefore takes
        // effect without rebuilding them, unlike a change to any of the literal constants above.
        colored_radio_button = 0x7f020088;
    }
}
