/*
 * Holds one static final int id per layout name, with no methods, so the only code that runs is
 * class initialization. Most fields get their value where they are declared. The rest are declared
 * blank and set by the static block at the end, which runs once when the class is first
 * initialized. Every value has the upper half 0x7f03. The lower halves run from 0x0000 to 0x00b7
 * with no gaps or repeats, one step per name in alphabetical order of the names, not in the order
 * the fields are declared.
 */
package com.meldelia.levelup.app;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; every
 * field is static, so an instance would carry no data of its own.
 */
public final class LayoutIds {

	/**
	 * Fields initialized in place like these are compile-time constants, so a class that reads one
	 * copies the number into its own compiled code; changing a value here reaches such readers
	 * only after they are recompiled too.
	 */
	public static final int abs__action_bar_home = 0x7f030000;
	public static final int abs__action_bar_tab = 0x7f030001;
	public static final int abs__action_bar_tab_bar_view = 0x7f030002;
	public static final int abs__action_bar_title_item = 0x7f030003;
	public static final int abs__action_menu_item_layout = 0x7f030004;
	public static final int abs__action_menu_layout = 0x7f030005;
	public static final int abs__action_mode_bar = 0x7f030006;
	public static final int abs__action_mode_close_item = 0x7f030007;
	public static final int abs__activity_chooser_view = 0x7f030008;
	public static final int abs__activity_chooser_view_list_item = 0x7f030009;
	public static final int abs__list_menu_item_checkbox = 0x7f03000a;
	public static final int abs__list_menu_item_icon = 0x7f03000b;
	public static final int abs__list_menu_item_radio = 0x7f03000c;
	public static final int abs__popup_menu_item_layout = 0x7f03000d;
	public static final int abs__screen_action_bar = 0x7f03000e;
	public static final int abs__screen_action_bar_overlay = 0x7f03000f;
	public static final int abs__screen_simple = 0x7f030010;
	public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;
	public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;
	public static final int abs__search_view = 0x7f030013;
	public static final int abs__simple_dropdown_hint = 0x7f030014;
	/**
	 * These are blank finals. Java requires each to be assigned exactly once before class
	 * initialization ends, which the static block does; a new blank field without a matching
	 * assignment there fails to compile. Their values still fit the shared sequence, e.g.
	 * activity_color takes 0x7f030015, right after abs__simple_dropdown_hint at 0x7f030014.
	 */
	public static final int activity_color;
	public static final int activity_distress_signal;
	public static final int activity_how_it_works;
	public static final int activity_logged_out_landing;
	public static final int activity_user_generated_lead;
	public static final int color_chooser_list_item;
	public static final int color_chooser_locked_list_item;

	/**
	 * The com_facebook_ ids run from 0x7f03001c to 0x7f030029, directly after
	 * color_chooser_locked_list_item's 0x7f03001b from the static block, so inline and
	 * block-assigned values interleave in one sequence.
	 */
	public static final int com_facebook_friendpickerfragment = 0x7f03001c;
	public static final int com_facebook_login_activity_layout = 0x7f03001d;
	public static final int com_facebook_picker_activity_circle_row = 0x7f03001e;
	public static final int com_facebook_picker_checkbox = 0x7f03001f;
	public static final int com_facebook_picker_image = 0x7f030020;
	public static final int com_facebook_picker_list_row = 0x7f030021;
	public static final int com_facebook_picker_list_section_header = 0x7f030022;
	public static final int com_facebook_picker_search_box = 0x7f030023;
	public static final int com_facebook_picker_title_bar = 0x7f030024;
	public static final int com_facebook_picker_title_bar_stub = 0x7f030025;
	public static final int com_facebook_placepickerfragment = 0x7f030026;
	public static final int com_facebook_placepickerfragment_list_row = 0x7f030027;
	public static final int com_facebook_search_bar_layout = 0x7f030028;
	public static final int com_facebook_usersettingsfragment = 0x7f030029;
	/**
	 * These three receive 0x7f03002a to 0x7f03002c in the static block, leaving 0x7f03002d for
	 * filter_box_handle; reusing any of these numbers for another name would give two names one
	 * id.
	 */
	public static final int distress_list_item_location;
	public static final int distress_load_more_footer;
	public static final int distress_tooltip_fragment;
	/**
	 * This is the only inline value between the blank distress_ and fragment_ fields, so it can be
	 * used where a constant expression is required and its neighbours cannot.
	 */
	public static final int filter_box_handle = 0x7f03002d;
	public static final int fragment_category_filter_list;
	public static final int fragment_color;
	public static final int fragment_distress_signal;
	public static final int fragment_slideshow;
	public static final int fragment_tip_selector;
	public static final int fragment_user_generated_lead;
	public static final int tip_button;
	public static final int tip_selector;

    /**
     * The levelup_ ids start at 0x7f030034, one past fragment_user_generated_lead's 0x7f030033,
     * and continue to 0x7f0300ac.
     */
    public static final int levelup_activity_add_credit_card = 0x7f030034;
    public static final int levelup_activity_assimilation = 0x7f030035;

    /**
     * Trace of the ordering: levelup_activity_assimilation (0x35) sorts before
     * levelup_activity_attributions (0x36) because 's' precedes 't' at the first differing letter.
     */
    public static final int levelup_activity_attributions = 0x7f030036;
    public static final int levelup_activity_claim_failure = 0x7f030037;
    public static final int levelup_activity_claim_success = 0x7f030038;
    public static final int levelup_activity_code = 0x7f030039;
    public static final int levelup_activity_create_lock = 0x7f03003a;
    public static final int levelup_activity_deep_link = 0x7f03003b;
    public static final int levelup_activity_edit_credit_cards = 0x7f03003c;
    public static final int levelup_activity_forgot_password = 0x7f03003d;
    public static final int levelup_activity_full_location_details = 0x7f03003e;
    public static final int levelup_activity_interstitial = 0x7f03003f;
    public static final int levelup_activity_location_details = 0x7f030040;
    public static final int levelup_activity_locations_list = 0x7f030041;
    public static final int levelup_activity_lock = 0x7f030042;
    public static final int levelup_activity_logged_out_landing = 0x7f030043;
    public static final int levelup_activity_logout = 0x7f030044;
    public static final int levelup_activity_menu = 0x7f030045;
    public static final int levelup_activity_not_payment_eligible = 0x7f030046;
    public static final int levelup_activity_permissions_request = 0x7f030047;
    public static final int levelup_activity_preseed_locations = 0x7f030048;
    public static final int levelup_activity_receipt = 0x7f030049;
    public static final int levelup_activity_refer_a_friend = 0x7f03004a;
    public static final int levelup_activity_registration_flow = 0x7f03004b;
    /**
     * A name that extends another sorts right after it, so this takes 0x7f03004c, one past
     * levelup_activity_registration_flow.
     */
    public static final int levelup_activity_registration_flow_favorite_location = 0x7f03004c;
    public static final int levelup_activity_rewards = 0x7f03004d;
    public static final int levelup_activity_scan = 0x7f03004e;
    public static final int levelup_activity_settings = 0x7f03004f;
    public static final int levelup_activity_support_ticket = 0x7f030050;
    public static final int levelup_activity_transaction_history = 0x7f030051;
    public static final int levelup_activity_user_profile = 0x7f030052;
    public static final int levelup_activity_user_profile_favorite_location = 0x7f030053;
    public static final int levelup_activity_webview = 0x7f030054;
    public static final int levelup_fragment_add_credit_card = 0x7f030055;
    public static final int levelup_fragment_assimilation = 0x7f030056;
    public static final int levelup_fragment_card_info = 0x7f030057;
    public static final int levelup_fragment_claim_interstitial = 0x7f030058;
    public static final int levelup_fragment_claim_success = 0x7f030059;
    public static final int levelup_fragment_code = 0x7f03005a;
    public static final int levelup_fragment_connected_apps_permissions = 0x7f03005b;
    public static final int levelup_fragment_connected_apps_permissions_content = 0x7f03005c;
    public static final int levelup_fragment_date_of_birth_picker = 0x7f03005d;
    public static final int levelup_fragment_debit_only_card_info = 0x7f03005e;
    public static final int levelup_fragment_deep_link = 0x7f03005f;
    public static final int levelup_fragment_edit_credit_cards = 0x7f030060;
    public static final int levelup_fragment_expiration_date_picker = 0x7f030061;
    public static final int levelup_fragment_expiration_date_spinner = 0x7f030062;
    public static final int levelup_fragment_feedback_interstitial = 0x7f030063;
    public static final int levelup_fragment_forgot_password = 0x7f030064;
    public static final int levelup_fragment_interstitial = 0x7f030065;
    public static final int levelup_fragment_keypad_tip_selector = 0x7f030066;
    public static final int levelup_fragment_location_details = 0x7f030067;
    public static final int levelup_fragment_location_full_details = 0x7f030068;
    /**
     * An underscore sorts before letters, so levelup_fragment_location_full_details (0x68) comes
     * before levelup_fragment_locations_list (0x69).
     */
    public static final int levelup_fragment_locations_list = 0x7f030069;
    public static final int levelup_fragment_locations_map = 0x7f03006a;
    public static final int levelup_fragment_lock = 0x7f03006b;
    public static final int levelup_fragment_login = 0x7f03006c;
    /**
     * This one is left blank and given 0x7f03006d in the static block, which fills the gap between
     * levelup_fragment_login (0x6c) and levelup_fragment_loyalty_progress (0x6e). It is not a
     * constant expression, so unlike its neighbours it cannot be a case label in a switch
     * statement.
     */
    public static final int levelup_fragment_login_or_register_chooser;
    public static final int levelup_fragment_loyalty_progress = 0x7f03006e;
    public static final int levelup_fragment_navigation_create_lock = 0x7f03006f;
    public static final int levelup_fragment_navigation_credit = 0x7f030070;
    public static final int levelup_fragment_not_payment_eligible = 0x7f030071;
    public static final int levelup_fragment_optional_user_info = 0x7f030072;
    public static final int levelup_fragment_optional_user_info_favorite_location = 0x7f030073;
    public static final int levelup_fragment_receipt = 0x7f030074;
    public static final int levelup_fragment_refer_a_friend = 0x7f030075;
    public static final int levelup_fragment_refer_a_friend_code = 0x7f030076;
    public static final int levelup_fragment_registration = 0x7f030077;
    public static final int levelup_fragment_rewards_progress = 0x7f030078;
    public static final int levelup_fragment_scan = 0x7f030079;
    public static final int levelup_fragment_seekbar_tip_selector = 0x7f03007a;
    /**
     * Same pattern: 0x7f03007b from the static block sits between the seekbar tip selector at 0x7a
     * and levelup_fragment_setting_create_lock at 0x7c.
     */
    public static final int levelup_fragment_setting_connect_to_facebook;
    public static final int levelup_fragment_setting_create_lock = 0x7f03007c;
    public static final int levelup_fragment_share_interstitial = 0x7f03007d;
    public static final int levelup_fragment_sign_up = 0x7f03007e;
    public static final int levelup_fragment_support_ticket = 0x7f03007f;
    public static final int levelup_fragment_tip_selector = 0x7f030080;
    public static final int levelup_fragment_transaction_history = 0x7f030081;
    public static final int levelup_fragment_url_interstitial = 0x7f030082;
    public static final int levelup_fragment_user_profile = 0x7f030083;
    public static final int levelup_fragment_user_profile_favorite_location = 0x7f030084;
    public static final int levelup_fragment_visit_based_loyalty_progress = 0x7f030085;
    public static final int levelup_fragment_visit_based_loyalty_steps = 0x7f030086;
    public static final int levelup_fragment_webview_loading = 0x7f030087;
    public static final int levelup_keypad = 0x7f030088;
    public static final int levelup_list_item_credit_card = 0x7f030089;
    public static final int levelup_list_item_header = 0x7f03008a;
    public static final int levelup_list_item_location_all_locations = 0x7f03008b;
    public static final int levelup_list_item_locations_categories_header = 0x7f03008c;
    public static final int levelup_list_item_locations_categories_item = 0x7f03008d;
    public static final int levelup_list_item_order = 0x7f03008e;
    public static final int levelup_list_item_permissions_request_permission = 0x7f03008f;
    public static final int levelup_list_item_single_row = 0x7f030090;
    public static final int levelup_location_full_details_web_link_row = 0x7f030091;
    public static final int levelup_lock_content = 0x7f030092;
    public static final int levelup_lock_display = 0x7f030093;
    public static final int levelup_lock_keypad = 0x7f030094;
    public static final int levelup_loyalty_img_progress_view = 0x7f030095;
    public static final int levelup_loyalty_progress_bar_view = 0x7f030096;
    public static final int levelup_loyalty_progress_content_view = 0x7f030097;
    public static final int levelup_loyalty_progress_view = 0x7f030098;
    public static final int levelup_loyalty_progress_wipe_view = 0x7f030099;
    public static final int levelup_merge_loyalty_section = 0x7f03009a;
    public static final int levelup_navigation_drawer = 0x7f03009b;
    public static final int levelup_navigation_drawer_contents = 0x7f03009c;
    public static final int levelup_optional_user_info_custom_attributes = 0x7f03009d;
    public static final int levelup_places_list_featured = 0x7f03009e;
    public static final int levelup_places_list_loading_footer = 0x7f03009f;
    public static final int levelup_powered_logo = 0x7f0300a0;
    public static final int levelup_rewards_progress_view = 0x7f0300a1;
    public static final int levelup_user_profile_custom_attributes = 0x7f0300a2;
    public static final int levelup_view_empty = 0x7f0300a3;
    public static final int levelup_view_loading_large = 0x7f0300a4;
    public static final int levelup_viewpager_featured_places = 0x7f0300a5;
    public static final int levelup_visit_based_loyalty_progress_content_view = 0x7f0300a6;
    public static final int levelup_visit_based_loyalty_progress_img_view = 0x7f0300a7;
    public static final int levelup_web_image_view_with_overlay = 0x7f0300a8;
    public static final int levelup_web_image_view_with_summary_overlay = 0x7f0300a9;
    public static final int levelup_whitelabel_list_item_location = 0x7f0300aa;
    public static final int levelup_whitelabel_logo = 0x7f0300ab;
    public static final int levelup_whitelabel_splash = 0x7f0300ac;

	/**
	 * Both list_item_ ids are blank and receive 0x7f0300ad and 0x7f0300ae, following
	 * levelup_whitelabel_splash at 0x7f0300ac.
	 */
	public static final int list_item_category;
    public static final int list_item_category_header;

    public static final int location_list_none_nearby = 0x7f0300af;
    public static final int preference_with_right_checkbox;
    public static final int preference_with_right_text;
    /**
     * The two sherlock_ ids, 0x7f0300b2 and 0x7f0300b3, sit between the block-assigned preference_
     * ids (0xb0, 0xb1) and slideshow_slide (0xb4).
     */
    public static final int sherlock_spinner_dropdown_item = 0x7f0300b2;
    public static final int sherlock_spinner_item = 0x7f0300b3;
	public static final int slideshow_slide = 0x7f0300b4;

    /**
     * This name sorts last, so it holds the highest value in the class, 0x7f0300b7.
     */
    public static final int user_generated_lead_list_link_layout;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each statement sets one blank final declared above, and the statements run in ascending
        // value order. Nothing in the block reads these fields, so reordering the statements would
        // not change any result.
        activity_color = 0x7f030015;
        activity_distress_signal = 0x7f030016;
        activity_how_it_works = 0x7f030017;
        activity_logged_out_landing = 0x7f030018;
        activity_user_generated_lead = 0x7f030019;
        color_chooser_list_item = 0x7f03001a;
        color_chooser_locked_list_item = 0x7f03001b;
        distress_list_item_location = 0x7f03002a;
        distress_load_more_footer = 0x7f03002b;
        distress_tooltip_fragment = 0x7f03002c;
        fragment_category_filter_list = 0x7f03002e;
        fragment_color = 0x7f03002f;
        fragment_distress_signal = 0x7f030030;
        fragment_slideshow = 0x7f030031;
        fragment_tip_selector = 0x7f030032;
        fragment_user_generated_lead = 0x7f030033;
        // These two fill gaps inside the otherwise inline levelup_ run, at 0x6d and 0x7b.
        levelup_fragment_login_or_register_chooser = 0x7f03006d;
        levelup_fragment_setting_connect_to_facebook = 0x7f03007b;
        list_item_category = 0x7f0300ad;
        list_item_category_header = 0x7f0300ae;
        preference_with_right_checkbox = 0x7f0300b0;
        preference_with_right_text = 0x7f0300b1;
        // tip_button and tip_selector are declared before the levelup_ fields, yet they take 0xb5
        // and 0xb6, just below the highest value, because the numbers follow name order and not
        // position in the file.
        tip_button = 0x7f0300b5;
        tip_selector = 0x7f0300b6;
        user_generated_lead_list_link_layout = 0x7f0300b7;
    }

}
