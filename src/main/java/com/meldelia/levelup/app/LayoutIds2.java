package com.meldelia.levelup.app;

/**
 * This class exports constants that correspond to layout resource IDs in this library
 */
public final class LayoutIds2 {
    /**
     * Value corresponding to the {@code R.layout.abs__action_bar_home} resource ID in this library.
     */
    public static final int abs__action_bar_home = 0x7f030000;

    /**
     * Value corresponding to the {@code R.layout.abs__action_bar_tab} resource ID in this library.
     */
    public static final int abs__action_bar_tab = 0x7f030001;

    /**
     * Value corresponding to the {@code R.layout.abs__action_bar_tab_bar_view} resource ID in this
     * library.
     */
    public static final int abs__action_bar_tab_bar_view = 0x7f030002;

    /**
     * Value corresponding to the {@code R.layout.abs__action_bar_title_item} resource ID in this
     * library.
     */
    public static final int abs__action_bar_title_item = 0x7f030003;

    /**
     * Value corresponding to the {@code R.layout.abs__action_menu_item_layout} resource ID in this
     * library.
     */
    public static final int abs__action_menu_item_layout = 0x7f030004;

    /**
     * Value corresponding to the {@code R.layout.abs__action_menu_layout} resource ID in this
     * library.
     */
    public static final int abs__action_menu_layout = 0x7f030005;

    /**
     * Value corresponding to the {@code R.layout.abs__action_mode_bar} resource ID in this library.
     */
    public static final int abs__action_mode_bar = 0x7f030006;

    /**
     * Value corresponding to the {@code R.layout.abs__action_mode_close_item} resource ID in this
     * library.
     */
    public static final int abs__action_mode_close_item = 0x7f030007;

    /**
     * Value corresponding to the {@code R.layout.abs__activity_chooser_view} resource ID in this
     * library.
     */
    public static final int abs__activity_chooser_view = 0x7f030008;

    /**
     * Value corresponding to the {@code R.layout.abs__activity_chooser_view_list_item} resource ID
     * in this library.
     */
    public static final int abs__activity_chooser_view_list_item = 0x7f030009;

    /**
     * Value corresponding to the {@code R.layout.abs__list_menu_item_checkbox} resource ID in this
     * library.
     */
    public static final int abs__list_menu_item_checkbox = 0x7f03000a;

    /**
     * Value corresponding to the {@code R.layout.abs__list_menu_item_icon} resource ID in this
     * library.
     */
    public static final int abs__list_menu_item_icon = 0x7f03000b;

    /**
     * Value corresponding to the {@code R.layout.abs__list_menu_item_radio} resource ID in this
     * library.
     */
    public static final int abs__list_menu_item_radio = 0x7f03000c;

    /**
     * Value corresponding to the {@code R.layout.abs__popup_menu_item_layout} resource ID in this
     * library.
     */
    public static final int abs__popup_menu_item_layout = 0x7f03000d;

    /**
     * Value corresponding to the {@code R.layout.abs__screen_action_bar} resource ID in this
     * library.
     */
    public static final int abs__screen_action_bar = 0x7f03000e;

    /**
     * Value corresponding to the {@code R.layout.abs__screen_action_bar_overlay} resource ID in
     * this library.
     */
    public static final int abs__screen_action_bar_overlay = 0x7f03000f;

    /**
     * Value corresponding to the {@code R.layout.abs__screen_simple} resource ID in this library.
     */
    public static final int abs__screen_simple = 0x7f030010;

    /**
     * Value corresponding to the {@code R.layout.abs__screen_simple_overlay_action_mode} resource
     * ID in this library.
     */
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;

    /**
     * Value corresponding to the {@code R.layout.abs__search_dropdown_item_icons_2line} resource ID
     * in this library.
     */
    public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;

    /**
     * Value corresponding to the {@code R.layout.abs__search_view} resource ID in this library.
     */
    public static final int abs__search_view = 0x7f030013;

    /**
     * Value corresponding to the {@code R.layout.abs__simple_dropdown_hint} resource ID in this
     * library.
     */
    public static final int abs__simple_dropdown_hint = 0x7f030014;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_add_credit_card} resource ID in
     * this library.
     */
    public static final int levelup_activity_add_credit_card = 0x7f030034;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_assimilation} resource ID in this
     * library.
     */
    public static final int levelup_activity_assimilation = 0x7f030035;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_attributions} resource ID in this
     * library.
     */
    public static final int levelup_activity_attributions = 0x7f030036;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_claim_failure} resource ID in
     * this library.
     */
    public static final int levelup_activity_claim_failure = 0x7f030037;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_claim_success} resource ID in
     * this library.
     */
    public static final int levelup_activity_claim_success = 0x7f030038;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_code} resource ID in this
     * library.
     */
    public static final int levelup_activity_code = 0x7f030039;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_create_lock} resource ID in this
     * library.
     */
    public static final int levelup_activity_create_lock = 0x7f03003a;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_deep_link} resource ID in this
     * library.
     */
    public static final int levelup_activity_deep_link = 0x7f03003b;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_edit_credit_cards} resource ID in
     * this library.
     */
    public static final int levelup_activity_edit_credit_cards = 0x7f03003c;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_forgot_password} resource ID in
     * this library.
     */
    public static final int levelup_activity_forgot_password = 0x7f03003d;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_full_location_details} resource
     * ID in this library.
     */
    public static final int levelup_activity_full_location_details = 0x7f03003e;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_interstitial} resource ID in this
     * library.
     */
    public static final int levelup_activity_interstitial = 0x7f03003f;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_location_details} resource ID in
     * this library.
     */
    public static final int levelup_activity_location_details = 0x7f030040;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_locations_list} resource ID in
     * this library.
     */
    public static final int levelup_activity_locations_list = 0x7f030041;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_lock} resource ID in this
     * library.
     */
    public static final int levelup_activity_lock = 0x7f030042;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_logged_out_landing} resource ID
     * in this library.
     */
    public static final int levelup_activity_logged_out_landing = 0x7f030043;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_logout} resource ID in this
     * library.
     */
    public static final int levelup_activity_logout = 0x7f030044;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_menu} resource ID in this
     * library.
     */
    public static final int levelup_activity_menu = 0x7f030045;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_not_payment_eligible} resource ID
     * in this library.
     */
    public static final int levelup_activity_not_payment_eligible = 0x7f030046;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_permissions_request} resource ID
     * in this library.
     */
    public static final int levelup_activity_permissions_request = 0x7f030047;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_preseed_locations} resource ID in
     * this library.
     */
    public static final int levelup_activity_preseed_locations = 0x7f030048;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_receipt} resource ID in this
     * library.
     */
    public static final int levelup_activity_receipt = 0x7f030049;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_refer_a_friend} resource ID in
     * this library.
     */
    public static final int levelup_activity_refer_a_friend = 0x7f03004a;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_registration_flow} resource ID in
     * this library.
     */
    public static final int levelup_activity_registration_flow = 0x7f03004b;

    /**
     * Value corresponding to the
     * {@code R.layout.levelup_activity_registration_flow_favorite_location} resource ID in this
     * library.
     */
    public static final int levelup_activity_registration_flow_favorite_location = 0x7f03004c;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_rewards} resource ID in this
     * library.
     */
    public static final int levelup_activity_rewards = 0x7f03004d;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_scan} resource ID in this
     * library.
     */
    public static final int levelup_activity_scan = 0x7f03004e;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_settings} resource ID in this
     * library.
     */
    public static final int levelup_activity_settings = 0x7f03004f;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_support_ticket} resource ID in
     * this library.
     */
    public static final int levelup_activity_support_ticket = 0x7f030050;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_transaction_history} resource ID
     * in this library.
     */
    public static final int levelup_activity_transaction_history = 0x7f030051;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_user_profile} resource ID in this
     * library.
     */
    public static final int levelup_activity_user_profile = 0x7f030052;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_user_profile_favorite_location}
     * resource ID in this library.
     */
    public static final int levelup_activity_user_profile_favorite_location = 0x7f030053;

    /**
     * Value corresponding to the {@code R.layout.levelup_activity_webview} resource ID in this
     * library.
     */
    public static final int levelup_activity_webview = 0x7f030054;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_add_credit_card} resource ID in
     * this library.
     */
    public static final int levelup_fragment_add_credit_card = 0x7f030055;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_assimilation} resource ID in this
     * library.
     */
    public static final int levelup_fragment_assimilation = 0x7f030056;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_card_info} resource ID in this
     * library.
     */
    public static final int levelup_fragment_card_info = 0x7f030057;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_claim_interstitial} resource ID
     * in this library.
     */
    public static final int levelup_fragment_claim_interstitial = 0x7f030058;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_claim_success} resource ID in
     * this library.
     */
    public static final int levelup_fragment_claim_success = 0x7f030059;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_code} resource ID in this
     * library.
     */
    public static final int levelup_fragment_code = 0x7f03005a;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_connected_apps_permissions}
     * resource ID in this library.
     */
    public static final int levelup_fragment_connected_apps_permissions = 0x7f03005b;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_date_of_birth_picker} resource ID
     * in this library.
     */
    public static final int levelup_fragment_date_of_birth_picker = 0x7f03005d;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_debit_only_card_info} resource ID
     * in this library.
     */
    public static final int levelup_fragment_debit_only_card_info = 0x7f03005e;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_deep_link} resource ID in this
     * library.
     */
    public static final int levelup_fragment_deep_link = 0x7f03005f;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_edit_credit_cards} resource ID in
     * this library.
     */
    public static final int levelup_fragment_edit_credit_cards = 0x7f030060;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_expiration_date_picker} resource
     * ID in this library.
     */
    public static final int levelup_fragment_expiration_date_picker = 0x7f030061;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_expiration_date_spinner} resource
     * ID in this library.
     */
    public static final int levelup_fragment_expiration_date_spinner = 0x7f030062;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_feedback_interstitial} resource
     * ID in this library.
     */
    public static final int levelup_fragment_feedback_interstitial = 0x7f030063;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_forgot_password} resource ID in
     * this library.
     */
    public static final int levelup_fragment_forgot_password = 0x7f030064;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_interstitial} resource ID in this
     * library.
     */
    public static final int levelup_fragment_interstitial = 0x7f030065;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_keypad_tip_selector} resource ID
     * in this library.
     */
    public static final int levelup_fragment_keypad_tip_selector = 0x7f030066;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_location_details} resource ID in
     * this library.
     */
    public static final int levelup_fragment_location_details = 0x7f030067;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_location_full_details} resource
     * ID in this library.
     */
    public static final int levelup_fragment_location_full_details = 0x7f030068;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_locations_list} resource ID in
     * this library.
     */
    public static final int levelup_fragment_locations_list = 0x7f030069;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_locations_map} resource ID in
     * this library.
     */
    public static final int levelup_fragment_locations_map = 0x7f03006a;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_lock} resource ID in this
     * library.
     */
    public static final int levelup_fragment_lock = 0x7f03006b;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_login} resource ID in this
     * library.
     */
    public static final int levelup_fragment_login = 0x7f03006c;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_login_or_register_chooser}
     * resource ID in this library.
     */
    public static final int levelup_fragment_login_or_register_chooser = 0x7f03006d;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_loyalty_progress} resource ID in
     * this library.
     */
    public static final int levelup_fragment_loyalty_progress = 0x7f03006e;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_navigation_create_lock} resource
     * ID in this library.
     */
    public static final int levelup_fragment_navigation_create_lock = 0x7f03006f;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_navigation_credit} resource ID in
     * this library.
     */
    public static final int levelup_fragment_navigation_credit = 0x7f030070;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_not_payment_eligible} resource ID
     * in this library.
     */
    public static final int levelup_fragment_not_payment_eligible = 0x7f030071;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_optional_user_info} resource ID
     * in this library.
     */
    public static final int levelup_fragment_optional_user_info = 0x7f030072;

    /**
     * Value corresponding to the
     * {@code R.layout.levelup_fragment_optional_user_info_favorite_location} resource ID in this
     * library.
     */
    public static final int levelup_fragment_optional_user_info_favorite_location = 0x7f030073;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_receipt} resource ID in this
     * library.
     */
    public static final int levelup_fragment_receipt = 0x7f030074;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_refer_a_friend} resource ID in
     * this library.
     */
    public static final int levelup_fragment_refer_a_friend = 0x7f030075;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_refer_a_friend_code} resource ID
     * in this library.
     */
    public static final int levelup_fragment_refer_a_friend_code = 0x7f030076;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_registration} resource ID in this
     * library.
     */
    public static final int levelup_fragment_registration = 0x7f030077;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_rewards_progress} resource ID in
     * this library.
     */
    public static final int levelup_fragment_rewards_progress = 0x7f030078;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_scan} resource ID in this
     * library.
     */
    public static final int levelup_fragment_scan = 0x7f030079;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_seekbar_tip_selector} resource ID
     * in this library.
     */
    public static final int levelup_fragment_seekbar_tip_selector = 0x7f03007a;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_setting_create_lock} resource ID
     * in this library.
     */
    public static final int levelup_fragment_setting_create_lock = 0x7f03007c;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_share_interstitial} resource ID
     * in this library.
     */
    public static final int levelup_fragment_share_interstitial = 0x7f03007d;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_sign_up} resource ID in this
     * library.
     */
    public static final int levelup_fragment_sign_up = 0x7f03007e;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_support_ticket} resource ID in
     * this library.
     */
    public static final int levelup_fragment_support_ticket = 0x7f03007f;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_tip_selector} resource ID in this
     * library.
     */
    public static final int levelup_fragment_tip_selector = 0x7f030080;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_transaction_history} resource ID
     * in this library.
     */
    public static final int levelup_fragment_transaction_history = 0x7f030081;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_url_interstitial} resource ID in
     * this library.
     */
    public static final int levelup_fragment_url_interstitial = 0x7f030082;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_user_profile} resource ID in this
     * library.
     */
    public static final int levelup_fragment_user_profile = 0x7f030083;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_user_profile_favorite_location}
     * resource ID in this library.
     */
    public static final int levelup_fragment_user_profile_favorite_location = 0x7f030084;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_visit_based_loyalty_progress}
     * resource ID in this library.
     */
    public static final int levelup_fragment_visit_based_loyalty_progress = 0x7f030085;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_visit_based_loyalty_steps}
     * resource ID in this library.
     */
    public static final int levelup_fragment_visit_based_loyalty_steps = 0x7f030086;

    /**
     * Value corresponding to the {@code R.layout.levelup_fragment_webview_loading} resource ID in
     * this library.
     */
    public static final int levelup_fragment_webview_loading = 0x7f030087;

    /**
     * Value corresponding to the {@code R.layout.levelup_keypad} resource ID in this library.
     */
    public static final int levelup_keypad = 0x7f030088;

    /**
     * Value corresponding to the {@code R.layout.levelup_list_item_credit_card} resource ID in this
     * library.
     */
    public static final int levelup_list_item_credit_card = 0x7f030089;

    /**
     * Value corresponding to the {@code R.layout.levelup_list_item_header} resource ID in this
     * library.
     */
    public static final int levelup_list_item_header = 0x7f03008a;

    /**
     * Value corresponding to the {@code R.layout.levelup_list_item_location_all_locations} resource
     * ID in this library.
     */
    public static final int levelup_list_item_location_all_locations = 0x7f03008b;

    /**
     * Value corresponding to the {@code R.layout.levelup_list_item_locations_categories_header}
     * resource ID in this library.
     */
    public static final int levelup_list_item_locations_categories_header = 0x7f03008c;

    /**
     * Value corresponding to the {@code R.layout.levelup_list_item_locations_categories_item}
     * resource ID in this library.
     */
    public static final int levelup_list_item_locations_categories_item = 0x7f03008d;

    /**
     * Value corresponding to the {@code R.layout.levelup_list_item_order} resource ID in this
     * library.
     */
    public static final int levelup_list_item_order = 0x7f03008e;

    /**
     * Value corresponding to the {@code R.layout.levelup_list_item_permissions_request_permission}
     * resource ID in this library.
     */
    public static final int levelup_list_item_permissions_request_permission = 0x7f03008f;

    /**
     * Value corresponding to the {@code R.layout.levelup_list_item_single_row} resource ID in this
     * library.
     */
    public static final int levelup_list_item_single_row = 0x7f030090;

    /**
     * Value corresponding to the {@code R.layout.levelup_location_full_details_web_link_row}
     * resource ID in this library.
     */
    public static final int levelup_location_full_details_web_link_row = 0x7f030091;

    /**
     * Value corresponding to the {@code R.layout.levelup_lock_content} resource ID in this library.
     */
    public static final int levelup_lock_content = 0x7f030092;

    /**
     * Value corresponding to the {@code R.layout.levelup_lock_display} resource ID in this library.
     */
    public static final int levelup_lock_display = 0x7f030093;

    /**
     * Value corresponding to the {@code R.layout.levelup_lock_keypad} resource ID in this library.
     */
    public static final int levelup_lock_keypad = 0x7f030094;

    /**
     * Value corresponding to the {@code R.layout.levelup_loyalty_img_progress_view} resource ID in
     * this library.
     */
    public static final int levelup_loyalty_img_progress_view = 0x7f030095;

    /**
     * Value corresponding to the {@code R.layout.levelup_loyalty_progress_bar_view} resource ID in
     * this library.
     */
    public static final int levelup_loyalty_progress_bar_view = 0x7f030096;

    /**
     * Value corresponding to the {@code R.layout.levelup_loyalty_progress_content_view} resource ID
     * in this library.
     */
    public static final int levelup_loyalty_progress_content_view = 0x7f030097;

    /**
     * Value corresponding to the {@code R.layout.levelup_loyalty_progress_view} resource ID in this
     * library.
     */
    public static final int levelup_loyalty_progress_view = 0x7f030098;

    /**
     * Value corresponding to the {@code R.layout.levelup_loyalty_progress_wipe_view} resource ID in
     * this library.
     */
    public static final int levelup_loyalty_progress_wipe_view = 0x7f030099;

    /**
     * Value corresponding to the {@code R.layout.levelup_merge_loyalty_section} resource ID in this
     * library.
     */
    public static final int levelup_merge_loyalty_section = 0x7f03009a;

    /**
     * Value corresponding to the {@code R.layout.levelup_navigation_drawer} resource ID in this
     * library.
     */
    public static final int levelup_navigation_drawer = 0x7f03009b;

    /**
     * Value corresponding to the {@code R.layout.levelup_navigation_drawer_contents} resource ID in
     * this library.
     */
    public static final int levelup_navigation_drawer_contents = 0x7f03009c;

    /**
     * Value corresponding to the {@code R.layout.levelup_optional_user_info_custom_attributes}
     * resource ID in this library.
     */
    public static final int levelup_optional_user_info_custom_attributes = 0x7f03009d;

    /**
     * Value corresponding to the {@code R.layout.levelup_places_list_featured} resource ID in this
     * library.
     */
    public static final int levelup_places_list_featured = 0x7f03009e;

    /**
     * Value corresponding to the {@code R.layout.levelup_places_list_loading_footer} resource ID in
     * this library.
     */
    public static final int levelup_places_list_loading_footer = 0x7f03009f;

    /**
     * Value corresponding to the {@code R.layout.levelup_powered_logo} resource ID in this library.
     */
    public static final int levelup_powered_logo = 0x7f0300a0;

    /**
     * Value corresponding to the {@code R.layout.levelup_rewards_progress_view} resource ID in this
     * library.
     */
    public static final int levelup_rewards_progress_view = 0x7f0300a1;

    /**
     * Value corresponding to the {@code R.layout.levelup_user_profile_custom_attributes} resource ID
     * in this library.
     */
    public static final int levelup_user_profile_custom_attributes = 0x7f0300a2;

    /**
     * Value corresponding to the {@code R.layout.levelup_view_empty} resource ID in this library.
     */
    public static final int levelup_view_empty = 0x7f0300a3;

    /**
     * Value corresponding to the {@code R.layout.levelup_view_loading_large} resource ID in this
     * library.
     */
    public static final int levelup_view_loading_large = 0x7f0300a4;

    /**
     * Value corresponding to the {@code R.layout.levelup_viewpager_featured_places} resource ID in
     * this library.
     */
    public static final int levelup_viewpager_featured_places = 0x7f0300a5;

    /**
     * Value corresponding to the {@code R.layout.levelup_visit_based_loyalty_progress_content_view}
     * resource ID in this library.
     */
    public static final int levelup_visit_based_loyalty_progress_content_view = 0x7f0300a6;

    /**
     * Value corresponding to the {@code R.layout.levelup_visit_based_loyalty_progress_img_view}
     * resource ID in this library.
     */
    public static final int levelup_visit_based_loyalty_progress_img_view = 0x7f0300a7;

    /**
     * Value corresponding to the {@code R.layout.levelup_web_image_view_with_overlay} resource ID
     * in this library.
     */
    public static final int levelup_web_image_view_with_overlay = 0x7f0300a8;

    /**
     * Value corresponding to the {@code R.layout.levelup_web_image_view_with_summary_overlay}
     * resource ID in this library.
     */
    public static final int levelup_web_image_view_with_summary_overlay = 0x7f0300a9;

    /**
     * Value corresponding to the {@code R.layout.levelup_whitelabel_list_item_location} resource ID
     * in this library.
     */
    public static final int levelup_whitelabel_list_item_location = 0x7f0300aa;

    /**
     * Value corresponding to the {@code R.layout.levelup_whitelabel_logo} resource ID in this
     * library.
     */
    public static final int levelup_whitelabel_logo = 0x7f0300ab;

    /**
     * Value corresponding to the {@code R.layout.levelup_whitelabel_splash} resource ID in this
     * library.
     */
    public static final int levelup_whitelabel_splash = 0x7f0300ac;

    /**
     * Value corresponding to the {@code R.layout.sherlock_spinner_dropdown_item} resource ID in this
     * library.
     */
    public static final int sherlock_spinner_dropdown_item = 0x7f0300b2;

    /**
     * Value corresponding to the {@code R.layout.sherlock_spinner_item} resource ID in this library.
     */
    public static final int sherlock_spinner_item = 0x7f0300b3;

}
