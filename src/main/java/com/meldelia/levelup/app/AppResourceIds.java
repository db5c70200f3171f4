/*
 * Maps each name to a fixed int value, one public static final field per name, for other code to
 * read wherever the ID is needed. The fields appear in ascending name order and take consecutive
 * values starting at 2131623936, so each value equals that base plus the field's zero-based
 * position. Most fields are set by an initializer, which makes them compile-time constants whose
 * numbers compiled callers use directly. The other 39 are blank finals that the static block at
 * the end fills in, so reading one loads and initializes this class, and none of them can serve as
 * a switch case label.
 */
package com.meldelia.levelup.app;

/**
 * String resource IDs of the app.
 */
public final class AppResourceIds {
    /**
     * Base of the numbering: 2131623936 at position 0. Each later field is one higher than the
     * field above it, so a field at zero-based position p holds 2131623936 + p; for example the
     * fifth field, position 4, holds 2131623940. Because it is initialized with a literal, this is
     * a constant variable, and code compiled against it uses the number itself instead of reading
     * the field.
     */
    public static final int abs__action_bar_home_description = 2131623936;
    public static final int abs__action_bar_up_description = 2131623937;
    public static final int abs__action_menu_overflow_description = 2131623938;
    public static final int abs__action_mode_done = 2131623939;
    public static final int abs__activity_chooser_view_see_all = 2131623940;
    /**
     * Names sort by character code, and the underscore (95) comes before lowercase letters (97 and
     * up). That is why the name with an underscore after "activity" sits one slot above the one
     * with "c" there, and the two hold 2131623940 and 2131623941 in that order.
     */
    public static final int abs__activitychooserview_choose_application = 2131623941;
    public static final int abs__searchview_description_clear = 2131623942;
    public static final int abs__searchview_description_query = 2131623943;
    public static final int abs__searchview_description_search = 2131623944;
    public static final int abs__searchview_description_submit = 2131623945;
    public static final int abs__searchview_description_voice = 2131623946;
    public static final int abs__shareactionprovider_share_with = 2131623947;
    public static final int abs__shareactionprovider_share_with_application = 2131623948;
    /**
     * First name after the double-underscore prefix group, whose thirteen fields took 2131623936
     * through 2131623948. This one lands at position 13, value 2131623949.
     */
    public static final int activity_edit_color = 2131623949;
    public static final int app_name = 2131623950;
    /**
     * The com_ prefix sorts ahead of common_ because the underscore after "com" is lower than the
     * "m" of "common". This group runs from position 15 (2131623951) to position 40 (2131623976).
     */
    public static final int com_crashlytics_android_build_id = 2131623951;
    public static final int com_facebook_choose_friends = 2131623952;
    public static final int com_facebook_dialogloginactivity_ok_button = 2131623953;
    public static final int com_facebook_internet_permission_error_message = 2131623954;
    public static final int com_facebook_internet_permission_error_title = 2131623955;
    public static final int com_facebook_loading = 2131623956;
    public static final int com_facebook_loginview_cancel_action = 2131623957;
    public static final int com_facebook_loginview_log_in_button = 2131623958;
    public static final int com_facebook_loginview_log_out_action = 2131623959;
    public static final int com_facebook_loginview_log_out_button = 2131623960;
    public static final int com_facebook_loginview_logged_in_as = 2131623961;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131623962;
    public static final int com_facebook_logo_content_description = 2131623963;
    public static final int com_facebook_nearby = 2131623964;
    public static final int com_facebook_picker_done_button_text = 2131623965;
    public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131623966;
    public static final int com_facebook_placepicker_subtitle_format = 2131623967;
    public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131623968;
    public static final int com_facebook_requesterror_password_changed = 2131623969;
    public static final int com_facebook_requesterror_permissions = 2131623970;
    public static final int com_facebook_requesterror_reconnect = 2131623971;
    public static final int com_facebook_requesterror_relogin = 2131623972;
    public static final int com_facebook_requesterror_web_login = 2131623973;
    public static final int com_facebook_usersettingsfragment_log_in_button = 2131623974;
    public static final int com_facebook_usersettingsfragment_logged_in = 2131623975;
    public static final int com_facebook_usersettingsfragment_not_logged_in = 2131623976;
    /**
     * The common_ group continues the count without a gap, from position 41 (value 2131623977) to
     * position 65 (value 2131624001) at its last entry.
     */
    public static final int common_google_play_services_enable_button = 2131623977;
    public static final int common_google_play_services_enable_text = 2131623978;
    public static final int common_google_play_services_enable_title = 2131623979;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131623980;
    public static final int common_google_play_services_install_button = 2131623981;
    public static final int common_google_play_services_install_text_phone = 2131623982;
    public static final int common_google_play_services_install_text_tablet = 2131623983;
    public static final int common_google_play_services_install_title = 2131623984;
    public static final int common_google_play_services_invalid_account_text = 2131623985;
    public static final int common_google_play_services_invalid_account_title = 2131623986;
    public static final int common_google_play_services_needs_enabling_title = 2131623987;
    public static final int common_google_play_services_network_error_text = 2131623988;
    public static final int common_google_play_services_network_error_title = 2131623989;
    public static final int common_google_play_services_notification_needs_installation_title = 2131623990;
    public static final int common_google_play_services_notification_needs_update_title = 2131623991;
    public static final int common_google_play_services_notification_ticker = 2131623992;
    public static final int common_google_play_services_unknown_issue = 2131623993;
    public static final int common_google_play_services_unsupported_date_text = 2131623994;
    public static final int common_google_play_services_unsupported_text = 2131623995;
    public static final int common_google_play_services_unsupported_title = 2131623996;
    public static final int common_google_play_services_update_button = 2131623997;
    public static final int common_google_play_services_update_text = 2131623998;
    public static final int common_google_play_services_update_title = 2131623999;
    public static final int common_signin_button_text = 2131624000;
    public static final int common_signin_button_text_long = 2131624001;
    /**
     * Blank final: with no initializer it is not a constant variable, and it stays 0 until the
     * static block below stores 2131624002, the value its position 66 calls for. Reading it from
     * another class is therefore a real field access that first triggers initialization of this
     * class. It cannot appear as a switch case label, and callers see a changed value without
     * being recompiled.
     */
    public static final int distress_address_format;
    /**
     * Back to an initializer. The value 2131624003 at position 67 shows that the blank field above
     * still owns its slot in the sequence, so the next value is not pulled down to fill it.
     */
    public static final int distress_caption = 2131624003;
    public static final int distress_header = 2131624004;
    public static final int distress_load_more_button = 2131624005;
    /**
     * Three blank finals in a row, at positions 70 to 72. Consecutive statements in the static
     * block set them to 2131624006, 2131624007 and 2131624008, which keeps the
     * one-value-per-position pattern even though these declarations do not show it.
     */
    public static final int distress_signal_activity;
    public static final int distress_signal_success_toast;
    public static final int distress_ticket_content_format;
    /**
     * The sequence picks up at 2131624009, right after the three blank finals. If one of their
     * static block assignments were dropped, the class would not compile, because a blank static
     * final must be definitely assigned by the end of the class's static initializers.
     */
    public static final int distress_tooltip_text = 2131624009;
    /**
     * Ten names sharing the dock_color_ prefix form a contiguous block, from 2131624010 to
     * 2131624019, ordered alphabetically by the word after the prefix.
     */
    public static final int dock_color_arctic_teal = 2131624010;
    public static final int dock_color_atomic_lime = 2131624011;
    public static final int dock_color_galactic_blue = 2131624012;
    public static final int dock_color_mint_julep = 2131624013;
    public static final int dock_color_ninja_orange = 2131624014;
    public static final int dock_color_purple_haze = 2131624015;
    public static final int dock_color_sick_flamingo = 2131624016;
    public static final int dock_color_soothing_green = 2131624017;
    public static final int dock_color_tango_red = 2131624018;
    public static final int dock_color_yellow_submarine = 2131624019;
    /**
     * The uppercase letters inside these mixed-case names do not affect their order, because the
     * names already differ right after the ga_ prefix, at "d", "l" and "t".
     */
    public static final int ga_dispatchPeriod = 2131624020;
    public static final int ga_logLevel = 2131624021;
    /**
     * Blank final at position 86, filled with 2131624022 by the static block. Only the initialized
     * neighbors are copied into callers at compile time, so if one of their numbers changes,
     * callers keep the old number until recompiled; a new value here is seen at once.
     */
    public static final int ga_trackingId;
    public static final int google_play_services_unavailable = 2131624023;
    /**
     * The how_it_works_ group spans positions 88 to 95. The first seven members are set inline to
     * 2131624024 through 2131624030, and the last, a blank final, gets 2131624031 from the static
     * block.
     */
    public static final int how_it_works_activity = 2131624024;
    public static final int how_it_works_header1 = 2131624025;
    public static final int how_it_works_header2 = 2131624026;
    public static final int how_it_works_header3 = 2131624027;
    public static final int how_it_works_step1 = 2131624028;
    public static final int how_it_works_step2 = 2131624029;
    public static final int how_it_works_step3 = 2131624030;
    public static final int how_it_works_title;
    /**
     * Start of the largest prefix group, at position 96 with value 2131624032. Its members run
     * unbroken to position 501 (2131624437), and each member's value lies between those two
     * bounds, inclusive.
     */
    public static final int levelup_activity_add_card = 2131624032;
    /**
     * Blank final at position 97. The static block sets it to 2131624033, one above the field
     * before it and one below the field after it.
     */
    public static final int levelup_activity_all_places;
    public static final int levelup_activity_assimilation = 2131624034;
    public static final int levelup_activity_attributions = 2131624035;
    public static final int levelup_activity_claim = 2131624036;
    public static final int levelup_activity_claim_failure = 2131624037;
    public static final int levelup_activity_claim_success = 2131624038;
    public static final int levelup_activity_code_screen = 2131624039;
    public static final int levelup_activity_create_lock = 2131624040;
    public static final int levelup_activity_deep_link = 2131624041;
    public static final int levelup_activity_edit_cards = 2131624042;
    public static final int levelup_activity_forgot_password = 2131624043;
    public static final int levelup_activity_interstitial = 2131624044;
    public static final int levelup_activity_launcher = 2131624045;
    public static final int levelup_activity_location_details = 2131624046;
    public static final int levelup_activity_location_full_details = 2131624047;
    public static final int levelup_activity_lock = 2131624048;
    public static final int levelup_activity_logged_out_landing = 2131624049;
    public static final int levelup_activity_logout = 2131624050;
    public static final int levelup_activity_menu = 2131624051;
    public static final int levelup_activity_not_payment_eligible = 2131624052;
    public static final int levelup_activity_online_ordering = 2131624053;
    public static final int levelup_activity_permissions_request = 2131624054;
    public static final int levelup_activity_places = 2131624055;
    public static final int levelup_activity_push_default = 2131624056;
    public static final int levelup_activity_push_permissions_request = 2131624057;
    public static final int levelup_activity_push_receipt = 2131624058;
    public static final int levelup_activity_push_refer_a_friend = 2131624059;
    public static final int levelup_activity_receipt = 2131624060;
    public static final int levelup_activity_refer_a_friend = 2131624061;
    /**
     * A name that is a prefix of later names sorts first. This blank final, set to 2131624062 in
     * the static block, precedes the two longer names that begin with the same text, which hold
     * 2131624063 and 2131624064.
     */
    public static final int levelup_activity_registration_flow;
    public static final int levelup_activity_registration_flow_favorite_location = 2131624063;
    public static final int levelup_activity_registration_flow_normal = 2131624064;
    public static final int levelup_activity_rewards = 2131624065;
    public static final int levelup_activity_scan = 2131624066;
    /**
     * Blank final at position 131, assigned 2131624067 in the static block. Like every blank final
     * here it may be assigned only once; a second store anywhere, even a later statement in the
     * same static block, is a compile error.
     */
    public static final int levelup_activity_settings;
    public static final int levelup_activity_support = 2131624068;
    public static final int levelup_activity_transaction_history = 2131624069;
    public static final int levelup_activity_user_permissions_request = 2131624070;
    public static final int levelup_activity_user_profile = 2131624071;
    public static final int levelup_activity_user_profile_favorite_location = 2131624072;
    public static final int levelup_activity_webview = 2131624073;
    /**
     * The entries with analytics_ in the name take positions 138 to 149, values 2131624074 to
     * 2131624085. As elsewhere, each value follows only from the field's position.
     */
    public static final int levelup_analytics_action_interstitial_share_click = 2131624074;
    public static final int levelup_analytics_action_locations_search_performed = 2131624075;
    public static final int levelup_analytics_action_password_lock_attempt = 2131624076;
    public static final int levelup_analytics_category_error_dialog_shown = 2131624077;
    public static final int levelup_analytics_category_error_logout_redirect = 2131624078;
    public static final int levelup_analytics_category_error_upgrade_dialog_shown = 2131624079;
    public static final int levelup_analytics_category_ui_action = 2131624080;
    public static final int levelup_analytics_label_email = 2131624081;
    public static final int levelup_analytics_label_facebook = 2131624082;
    public static final int levelup_analytics_label_log_out = 2131624083;
    public static final int levelup_analytics_label_password_attempt_number = 2131624084;
    public static final int levelup_analytics_label_twitter = 2131624085;
    public static final int levelup_api_authority = 2131624086;
    /**
     * Blank final between two initialized neighbors. The static block gives it 2131624087, between
     * 2131624086 above and 2131624088 below, and like every field here it holds only that int.
     */
    public static final int levelup_api_key;
    public static final int levelup_api_scheme = 2131624088;
    public static final int levelup_app_link_login_required = 2131624089;
    public static final int levelup_app_store_url_format = 2131624090;
    public static final int levelup_app_url_host_authorization = 2131624091;
    public static final int levelup_app_url_host_campaign_lowercase = 2131624092;
    public static final int levelup_app_url_host_campaign_uppercase = 2131624093;
    public static final int levelup_app_url_host_pay = 2131624094;
    public static final int levelup_app_url_host_refer_a_friend = 2131624095;
    public static final int levelup_app_url_scheme = 2131624096;
    public static final int levelup_assimilation_button_text = 2131624097;
    public static final int levelup_assimilation_hint = 2131624098;
    public static final int levelup_assimilation_success_message_format = 2131624099;
    public static final int levelup_braintree_clientside_encryption_key = 2131624100;
    public static final int levelup_callout_claim_interstitial = 2131624101;
    public static final int levelup_callout_feedback_interstitial = 2131624102;
    public static final int levelup_callout_generic_interstitial = 2131624103;
    public static final int levelup_callout_no_action_interstitial = 2131624104;
    public static final int levelup_callout_share_interstitial = 2131624105;
    public static final int levelup_callout_url_interstitial = 2131624106;
    public static final int levelup_card_info_back_button_text = 2131624107;
    public static final int levelup_card_info_benefits_header = 2131624108;
    public static final int levelup_card_info_continue_button_text = 2131624109;
    public static final int levelup_card_info_description_format = 2131624110;
    public static final int levelup_card_info_header = 2131624111;
    public static final int levelup_card_info_link_debit_card_button_text = 2131624112;
    /**
     * Blank final at position 177, given 2131624113 by the static block. The initialized field
     * right after it begins the run of 22 cc_add_ entries at 2131624114.
     */
    public static final int levelup_cardio_api_key;
    public static final int levelup_cc_add_address = 2131624114;
    public static final int levelup_cc_add_address_two = 2131624115;
    public static final int levelup_cc_add_card_header = 2131624116;
    public static final int levelup_cc_add_card_info = 2131624117;
    public static final int levelup_cc_add_card_number = 2131624118;
    public static final int levelup_cc_add_city = 2131624119;
    public static final int levelup_cc_add_cvv = 2131624120;
    public static final int levelup_cc_add_debit_only_card_info = 2131624121;
    public static final int levelup_cc_add_debit_only_scan_card_button = 2131624122;
    public static final int levelup_cc_add_debit_only_submit_button = 2131624123;
    public static final int levelup_cc_add_expiration_date = 2131624124;
    public static final int levelup_cc_add_expiration_date_dialog_title = 2131624125;
    public static final int levelup_cc_add_expiration_date_format = 2131624126;
    public static final int levelup_cc_add_expiration_date_label_format = 2131624127;
    public static final int levelup_cc_add_expiration_date_label_with_year_format = 2131624128;
    public static final int levelup_cc_add_expiration_date_month_hint = 2131624129;
    public static final int levelup_cc_add_expiration_date_year_hint = 2131624130;
    public static final int levelup_cc_add_pci_text_format = 2131624131;
    public static final int levelup_cc_add_scan_card_button = 2131624132;
    public static final int levelup_cc_add_state = 2131624133;
    public static final int levelup_cc_add_submit_button = 2131624134;
    public static final int levelup_cc_add_zip = 2131624135;
    public static final int levelup_cc_edit_add_card_button_text = 2131624136;
    public static final int levelup_cc_edit_add_debit_only_card_button_text = 2131624137;
    public static final int levelup_cc_edit_already_promoted_toast = 2131624138;
    public static final int levelup_cc_edit_expiration_date_format = 2131624139;
    public static final int levelup_cc_edit_hint_text = 2131624140;
    public static final int levelup_cc_edit_remove_confirm_dialog_message = 2131624141;
    public static final int levelup_cc_skip_menu = 2131624142;
    public static final int levelup_check_app_open_permission = 2131624143;
    public static final int levelup_claim_interstitial_back_button_text = 2131624144;
    public static final int levelup_claim_interstitial_button_text = 2131624145;
    public static final int levelup_claim_interstitial_dialog_message_format = 2131624146;
    public static final int levelup_claim_interstitial_dialog_title = 2131624147;
    public static final int levelup_claim_success_go_to_my_code = 2131624148;
    public static final int levelup_claim_success_header1 = 2131624149;
    public static final int levelup_claim_success_header2 = 2131624150;
    public static final int levelup_claim_success_how_to_hint_text_format = 2131624151;
    public static final int levelup_claim_success_overlay_text_format = 2131624152;
    public static final int levelup_claim_success_places = 2131624153;
    public static final int levelup_claim_success_share_email = 2131624154;
    public static final int levelup_claim_success_share_facebook = 2131624155;
    public static final int levelup_claim_success_share_twitter = 2131624156;
    public static final int levelup_code_content_description = 2131624157;
    public static final int levelup_connected_apps_permissions_description_format = 2131624158;
    public static final int levelup_connected_apps_permissions_error_dialog_conflict_message = 2131624159;
    public static final int levelup_connected_apps_permissions_error_dialog_conflict_title = 2131624160;
    public static final int levelup_connected_apps_permissions_request_accepted_toast = 2131624161;
    public static final int levelup_connected_apps_permissions_request_rejected_toast = 2131624162;
    public static final int levelup_connected_apps_permissions_request_suspicious_touch_toast = 2131624163;
    public static final int levelup_connected_apps_permissions_title_format = 2131624164;
    /**
     * Blank final at position 229, which the static block sets to 2131624165. Because it is not a
     * constant, it also cannot be used as an annotation element value, which requires a constant
     * expression.
     */
    public static final int levelup_content_provider_authority;
    public static final int levelup_credit_prefix = 2131624166;
    public static final int levelup_date_of_birth_picker_dialog_title = 2131624167;
    public static final int levelup_debit_benefit_one = 2131624168;
    public static final int levelup_debit_benefit_three = 2131624169;
    public static final int levelup_debit_benefit_two = 2131624170;
    public static final int levelup_debit_only_credit_card_points_description = 2131624171;
    public static final int levelup_debit_only_credit_card_points_header = 2131624172;
    public static final int levelup_debit_only_description_1 = 2131624173;
    public static final int levelup_debit_only_description_2 = 2131624174;
    public static final int levelup_debit_only_description_3 = 2131624175;
    public static final int levelup_debit_only_link_credit_card_attempt = 2131624176;
    public static final int levelup_deep_link_auth_install_message = 2131624177;
    public static final int levelup_deep_link_auth_install_negative_button = 2131624178;
    public static final int levelup_deep_link_auth_install_package = 2131624179;
    public static final int levelup_deep_link_auth_install_positive_button = 2131624180;
    public static final int levelup_deep_link_auth_install_title = 2131624181;
    public static final int levelup_distance_with_full_unit_format = 2131624182;
    public static final int levelup_empty_transaction_history_message = 2131624183;
    public static final int levelup_error_dialog_msg_camera_framework_bug = 2131624184;
    public static final int levelup_error_dialog_msg_generic = 2131624185;
    public static final int levelup_error_dialog_msg_http_response = 2131624186;
    public static final int levelup_error_dialog_msg_io_network = 2131624187;
    /**
     * Blank final at position 252, stored as 2131624188 by the static block. It sits inside a run
     * of error_dialog_ names whose other members are compile-time constants from 2131624184 to
     * 2131624195.
     */
    public static final int levelup_error_dialog_msg_login_required;
    public static final int levelup_error_dialog_msg_maintenance = 2131624189;
    public static final int levelup_error_dialog_msg_update_format = 2131624190;
    public static final int levelup_error_dialog_msg_upgrade = 2131624191;
    public static final int levelup_error_dialog_title_default = 2131624192;
    public static final int levelup_error_dialog_title_maintenance = 2131624193;
    public static final int levelup_error_dialog_title_upgrade = 2131624194;
    public static final int levelup_error_dialog_title_zomg = 2131624195;
    /**
     * Blank final at position 260 with value 2131624196 from the static block. Code that reads it
     * while this class's own initialization is still underway, before that assignment has run,
     * sees the default 0 instead.
     */
    public static final int levelup_facebook_app_id;
    public static final int levelup_favorite_location_hint = 2131624197;
    public static final int levelup_favorite_location_picker_dialog_title = 2131624198;
    public static final int levelup_feedback_interstitial_button_text = 2131624199;
    public static final int levelup_feedback_interstitial_comments_caption = 2131624200;
    public static final int levelup_feedback_interstitial_comments_hint = 2131624201;
    public static final int levelup_feedback_success_toast = 2131624202;
    public static final int levelup_font = 2131624203;
    public static final int levelup_font_actionbar = 2131624204;
    public static final int levelup_font_tabbar = 2131624205;
    public static final int levelup_forgot_password_button_text = 2131624206;
    public static final int levelup_forgot_password_hint_text = 2131624207;
    /**
     * Blank final at position 272 whose static block value is 2131624208. The gender entries after
     * it, 2131624209 through 2131624211, are plain constants.
     */
    public static final int levelup_gcm_sender_id;
    public static final int levelup_gender_label_female = 2131624209;
    public static final int levelup_gender_label_male = 2131624210;
    public static final int levelup_gender_picker_dialog_title = 2131624211;
    public static final int levelup_generic_abort = 2131624212;
    public static final int levelup_generic_cancel = 2131624213;
    public static final int levelup_generic_choose_twitter_app = 2131624214;
    public static final int levelup_generic_ok = 2131624215;
    public static final int levelup_generic_retry = 2131624216;
    public static final int levelup_generic_skip = 2131624217;
    public static final int levelup_global_application_is_not_available = 2131624218;
    /**
     * Blank final at position 283 with value 2131624219. The two hint fields after it are
     * constants, 2131624220 and 2131624221, and the next blank final comes three positions later.
     */
    public static final int levelup_global_error_field_cannot_be_blank;
    public static final int levelup_global_hint_email = 2131624220;
    public static final int levelup_global_hint_password = 2131624221;
    /**
     * Blank final at position 286, set to 2131624222 in the static block.
     */
    public static final int levelup_google_maps_api_key;
    public static final int levelup_keypad_tip_selector_button_text = 2131624223;
    public static final int levelup_keypad_tip_selector_header_text = 2131624224;
    public static final int levelup_keypad_tip_selector_tip_format = 2131624225;
    public static final int levelup_location_details_get_directions_button = 2131624226;
    public static final int levelup_location_details_open_in_maps_button = 2131624227;
    public static final int levelup_location_full_details_available_credit_format = 2131624228;
    public static final int levelup_location_full_details_loyalty_header = 2131624229;
    public static final int levelup_location_full_details_map_header = 2131624230;
    public static final int levelup_location_full_details_web_links_header = 2131624231;
    public static final int levelup_location_not_found_message = 2131624232;
    public static final int levelup_location_not_found_positive_button_text = 2131624233;
    public static final int levelup_location_not_found_title = 2131624234;
    public static final int levelup_locations_details_address2_format = 2131624235;
    public static final int levelup_locations_list_navigation_all_locations = 2131624236;
    public static final int levelup_locations_list_none_nearby = 2131624237;
    public static final int levelup_locations_list_within_distance_format = 2131624238;
    public static final int levelup_locations_list_within_distance_near_you_format = 2131624239;
    public static final int levelup_locations_map_error_google_play_unavailable = 2131624240;
    public static final int levelup_locations_map_place_right_here = 2131624241;
    public static final int levelup_locations_map_showing_places_count_format = 2131624242;
    public static final int levelup_lock_confirm_the_lock_password = 2131624243;
    public static final int levelup_lock_create_a_lock_password = 2131624244;
    public static final int levelup_lock_disabled_dialog_message = 2131624245;
    public static final int levelup_lock_disabled_dialog_title = 2131624246;
    public static final int levelup_lock_enabled_dialog_message = 2131624247;
    public static final int levelup_lock_enabled_dialog_title = 2131624248;
    public static final int levelup_lock_enter_password = 2131624249;
    public static final int levelup_lock_incorrect_password = 2131624250;
    /**
     * Ten keys with suffixes 0 to 9 take consecutive values, so the key for digit d holds
     * 2131624251 + d; for example the suffix-7 entry holds 2131624258. This works because
     * single-character digits sort in numeric order.
     */
    public static final int levelup_lock_key_0 = 2131624251;
    public static final int levelup_lock_key_1 = 2131624252;
    public static final int levelup_lock_key_2 = 2131624253;
    public static final int levelup_lock_key_3 = 2131624254;
    public static final int levelup_lock_key_4 = 2131624255;
    public static final int levelup_lock_key_5 = 2131624256;
    public static final int levelup_lock_key_6 = 2131624257;
    public static final int levelup_lock_key_7 = 2131624258;
    public static final int levelup_lock_key_8 = 2131624259;
    public static final int levelup_lock_key_9 = 2131624260;
    public static final int levelup_lock_passwords_do_not_match = 2131624261;
    public static final int levelup_lock_too_many_attempts = 2131624262;
    public static final int levelup_logged_out_landing_get_started_button_text = 2131624263;
    public static final int levelup_login_or_register_chooser_hint_format = 2131624264;
    public static final int levelup_login_password_hint_format = 2131624265;
    public static final int levelup_login_submit_button_text = 2131624266;
    public static final int levelup_login_to_app_header_format = 2131624267;
    public static final int levelup_login_to_app_with_levelup_header_format = 2131624268;
    public static final int levelup_login_welcome_back_header_format = 2131624269;
    public static final int levelup_login_with_levelup_header = 2131624270;
    public static final int levelup_loyalty_progress_bar_view_remaining_until_unlock_format = 2131624271;
    public static final int levelup_loyalty_progress_bar_view_spend_baseline_zero = 2131624272;
    public static final int levelup_monetary_value_format = 2131624273;
    public static final int levelup_monetary_value_no_decimal_format = 2131624274;
    public static final int levelup_name = 2131624275;
    /**
     * The navigation_label_ entries are seventeen constants from 2131624276 to 2131624292. The
     * three navigation_section_ entries after them sort by the words one, three and two, so they
     * take 2131624293, 2131624294 and 2131624295 in that order.
     */
    public static final int levelup_navigation_label_attributions = 2131624276;
    public static final int levelup_navigation_label_credit = 2131624277;
    public static final int levelup_navigation_label_feedback = 2131624278;
    public static final int levelup_navigation_label_logout = 2131624279;
    public static final int levelup_navigation_label_manage_cards = 2131624280;
    public static final int levelup_navigation_label_menu = 2131624281;
    public static final int levelup_navigation_label_migrate_points = 2131624282;
    public static final int levelup_navigation_label_pay = 2131624283;
    public static final int levelup_navigation_label_pin_lock_disable = 2131624284;
    public static final int levelup_navigation_label_pin_lock_enable = 2131624285;
    public static final int levelup_navigation_label_places = 2131624286;
    public static final int levelup_navigation_label_profile = 2131624287;
    public static final int levelup_navigation_label_refer_a_friend = 2131624288;
    public static final int levelup_navigation_label_rewards = 2131624289;
    public static final int levelup_navigation_label_scan = 2131624290;
    public static final int levelup_navigation_label_terms_and_conditions = 2131624291;
    public static final int levelup_navigation_label_transaction_history = 2131624292;
    public static final int levelup_navigation_section_one_title = 2131624293;
    public static final int levelup_navigation_section_three_title = 2131624294;
    public static final int levelup_navigation_section_two_title = 2131624295;
    public static final int levelup_not_payment_eligible_button_text = 2131624296;
    public static final int levelup_not_payment_eligible_debit_only_button_text = 2131624297;
    public static final int levelup_not_payment_eligible_description_text_format = 2131624298;
    public static final int levelup_optional_user_info_continue_button = 2131624299;
    public static final int levelup_powered_by_levelup_content_description = 2131624300;
    /**
     * Blank final at position 365, set to 2131624301 in the static block. The constant right after
     * it holds 2131624302.
     */
    public static final int levelup_progress_dialog_default_text;
    public static final int levelup_progress_dialog_logging_out = 2131624302;
    public static final int levelup_receipt_address_format = 2131624303;
    public static final int levelup_receipt_charged_later_to_card = 2131624304;
    public static final int levelup_receipt_charged_to_card = 2131624305;
    public static final int levelup_receipt_contribution = 2131624306;
    public static final int levelup_receipt_credit_applied = 2131624307;
    public static final int levelup_receipt_credit_used = 2131624308;
    public static final int levelup_receipt_date_format = 2131624309;
    public static final int levelup_receipt_interstitial_button_callout = 2131624310;
    public static final int levelup_receipt_levelup_credit_paid = 2131624311;
    public static final int levelup_receipt_refunded = 2131624312;
    public static final int levelup_receipt_tip_amount = 2131624313;
    public static final int levelup_receipt_total_spent = 2131624314;
    public static final int levelup_receipt_transaction_amount = 2131624315;
    public static final int levelup_refer_a_friend_email_button_text = 2131624316;
    public static final int levelup_refer_a_friend_facebook_button_text = 2131624317;
    public static final int levelup_refer_a_friend_qr = 2131624318;
    public static final int levelup_refer_a_friend_twitter_button_text = 2131624319;
    public static final int levelup_registration_add_card_header = 2131624320;
    public static final int levelup_registration_header = 2131624321;
    public static final int levelup_registration_optional_user_info_header = 2131624322;
    public static final int levelup_registration_submit_button_text = 2131624323;
    public static final int levelup_reset_password_button_text = 2131624324;
    public static final int levelup_reset_password_success = 2131624325;
    public static final int levelup_rewards_available_credit = 2131624326;
    public static final int levelup_rewards_fragment_loyalty = 2131624327;
    public static final int levelup_rewards_fragment_rewards = 2131624328;
    public static final int levelup_rewards_fragment_steps = 2131624329;
    public static final int levelup_rewards_fragment_visits = 2131624330;
    public static final int levelup_rewards_max_level_text = 2131624331;
    public static final int levelup_rewards_remaining_steps = 2131624332;
    public static final int levelup_seekbar_tip_selector_tooltip_format = 2131624333;
    public static final int levelup_setting_assimilation = 2131624334;
    public static final int levelup_setting_attribution_row_title = 2131624335;
    public static final int levelup_setting_color_row_title = 2131624336;
    /**
     * Blank final at position 401 (2131624337). It and the blank final two positions down bracket
     * a constant at 2131624338, so the two kinds of field alternate across these three slots.
     */
    public static final int levelup_setting_connect_facebook_title;
    public static final int levelup_setting_disable_pin_lock = 2131624338;
    /**
     * Blank final at position 403, assigned 2131624339 by the static block.
     */
    public static final int levelup_setting_disconnect_facebook_title;
    public static final int levelup_setting_edit_cards_title = 2131624340;
    public static final int levelup_setting_enable_pin_lock = 2131624341;
    public static final int levelup_setting_log_out = 2131624342;
    public static final int levelup_setting_refer_a_friend = 2131624343;
    public static final int levelup_setting_support_ticket = 2131624344;
    public static final int levelup_setting_terms_title = 2131624345;
    public static final int levelup_setting_transaction_history = 2131624346;
    public static final int levelup_setting_user_profile = 2131624347;
    public static final int levelup_sign_up_header = 2131624348;
    public static final int levelup_sign_up_submit_button_text_format = 2131624349;
    public static final int levelup_submit_text = 2131624350;
    public static final int levelup_support_edittext_hint = 2131624351;
    public static final int levelup_support_submit_button = 2131624352;
    public static final int levelup_support_success_toast = 2131624353;
    public static final int levelup_terms_link_login = 2131624354;
    public static final int levelup_terms_link_sign_up = 2131624355;
    public static final int levelup_tip_entry_format = 2131624356;
    public static final int levelup_tip_title_format = 2131624357;
    /**
     * The levelup_title_ entries are forty-eight consecutive constants from 2131624358 to
     * 2131624405, with no blank final among them.
     */
    public static final int levelup_title_all_locations_list = 2131624358;
    public static final int levelup_title_all_locations_map = 2131624359;
    public static final int levelup_title_all_locations_search = 2131624360;
    public static final int levelup_title_assimilation = 2131624361;
    public static final int levelup_title_attributions = 2131624362;
    public static final int levelup_title_card_info = 2131624363;
    public static final int levelup_title_claim = 2131624364;
    public static final int levelup_title_claim_failure = 2131624365;
    public static final int levelup_title_claim_interstitial = 2131624366;
    public static final int levelup_title_claim_success = 2131624367;
    public static final int levelup_title_claim_success_dialog = 2131624368;
    public static final int levelup_title_code = 2131624369;
    public static final int levelup_title_create_lock = 2131624370;
    public static final int levelup_title_debit_only_card_info = 2131624371;
    public static final int levelup_title_debit_only_link_credit_card_attempt = 2131624372;
    public static final int levelup_title_edit_cards = 2131624373;
    public static final int levelup_title_feedback_interstitial = 2131624374;
    public static final int levelup_title_forgot_password = 2131624375;
    public static final int levelup_title_generic_interstitial = 2131624376;
    public static final int levelup_title_link_card = 2131624377;
    public static final int levelup_title_location_details = 2131624378;
    public static final int levelup_title_locations_list = 2131624379;
    public static final int levelup_title_lock = 2131624380;
    public static final int levelup_title_logged_out_landing = 2131624381;
    public static final int levelup_title_login = 2131624382;
    public static final int levelup_title_menu = 2131624383;
    public static final int levelup_title_no_action_interstitial = 2131624384;
    public static final int levelup_title_not_payment_eligible = 2131624385;
    public static final int levelup_title_online_ordering = 2131624386;
    public static final int levelup_title_optional_user_info = 2131624387;
    public static final int levelup_title_permissions_request = 2131624388;
    public static final int levelup_title_preseed_locations = 2131624389;
    public static final int levelup_title_receipt = 2131624390;
    public static final int levelup_title_refer_a_friend = 2131624391;
    public static final int levelup_title_registration = 2131624392;
    public static final int levelup_title_rewards = 2131624393;
    public static final int levelup_title_rewards_tab_loyalty = 2131624394;
    public static final int levelup_title_rewards_tab_rewards = 2131624395;
    public static final int levelup_title_rewards_tab_steps = 2131624396;
    public static final int levelup_title_rewards_tab_visits = 2131624397;
    public static final int levelup_title_scan = 2131624398;
    public static final int levelup_title_settings = 2131624399;
    public static final int levelup_title_share_interstitial = 2131624400;
    public static final int levelup_title_sign_up_format = 2131624401;
    public static final int levelup_title_support = 2131624402;
    public static final int levelup_title_transaction_history = 2131624403;
    public static final int levelup_title_url_interstitial = 2131624404;
    public static final int levelup_title_user_profile = 2131624405;
    public static final int levelup_tools_lorem_ipsum_1 = 2131624406;
    public static final int levelup_tools_lorem_ipsum_2 = 2131624407;
    public static final int levelup_tools_lorem_ipsum_3 = 2131624408;
    public static final int levelup_url_fake_payment_token = 2131624409;
    public static final int levelup_url_interstitial_button_text = 2131624410;
    public static final int levelup_url_legal = 2131624411;
    public static final int levelup_url_menu = 2131624412;
    public static final int levelup_url_menu_internal_prefix = 2131624413;
    public static final int levelup_url_online_ordering = 2131624414;
    public static final int levelup_url_online_ordering_internal_prefix = 2131624415;
    public static final int levelup_user_hint_date_of_birth = 2131624416;
    public static final int levelup_user_hint_first_name = 2131624417;
    public static final int levelup_user_hint_gender = 2131624418;
    public static final int levelup_user_hint_last_name = 2131624419;
    public static final int levelup_user_info_new_password = 2131624420;
    public static final int levelup_user_info_update_profile = 2131624421;
    /**
     * The four visit-based loyalty steps each have a description and a title, and sorting puts the
     * description first in each step. Step s therefore has its description at 2131624420 + 2s and
     * its title one higher; for step 4 that gives 2131624428 and 2131624429.
     */
    public static final int levelup_visit_based_loyalty_step_1_description = 2131624422;
    public static final int levelup_visit_based_loyalty_step_1_title = 2131624423;
    public static final int levelup_visit_based_loyalty_step_2_description = 2131624424;
    public static final int levelup_visit_based_loyalty_step_2_title = 2131624425;
    public static final int levelup_visit_based_loyalty_step_3_description = 2131624426;
    public static final int levelup_visit_based_loyalty_step_3_title = 2131624427;
    public static final int levelup_visit_based_loyalty_step_4_description = 2131624428;
    public static final int levelup_visit_based_loyalty_step_4_title = 2131624429;
    public static final int levelup_visit_based_loyalty_steps_footer = 2131624430;
    public static final int levelup_visit_based_loyalty_steps_header = 2131624431;
    public static final int levelup_web_link_title_facebook = 2131624432;
    public static final int levelup_web_link_title_foodler = 2131624433;
    public static final int levelup_web_link_title_opentable = 2131624434;
    public static final int levelup_web_link_title_twitter = 2131624435;
    public static final int levelup_web_link_title_website = 2131624436;
    public static final int levelup_web_link_title_yelp = 2131624437;
    /**
     * First field after the largest prefix group, at position 502 with value 2131624438.
     */
    public static final int library_name = 2131624438;
    public static final int logged_out_landing_explore_overlay_text = 2131624439;
    public static final int logged_out_landing_instruction_1 = 2131624440;
    public static final int logged_out_landing_instruction_2 = 2131624441;
    public static final int logged_out_landing_instruction_3 = 2131624442;
    public static final int logged_out_landing_instruction_4 = 2131624443;
    /**
     * Start of five blank finals at positions 508 to 512, the longest run of them in the class.
     * Consecutive statements in the static block assign them 2131624444 through 2131624448.
     */
    public static final int percent_tip_content_description;
    public static final int places_list_all_locations_title;
    public static final int places_list_categories_category_filters;
    public static final int places_list_categories_quick_filters;
    public static final int places_list_filter_box_text;
    /**
     * Names ending in text1, text2 and text3 sort by their digit and take 2131624449, 2131624450
     * and 2131624451.
     */
    public static final int places_list_none_nearby_matching_category_text1 = 2131624449;
    public static final int places_list_none_nearby_matching_category_text2 = 2131624450;
    public static final int places_list_none_nearby_matching_category_text3 = 2131624451;
    public static final int report_issue_input_hint = 2131624452;
    public static final int report_issue_message = 2131624453;
    /**
     * The four status titles with suffixes 0 to 3 hold 2131624454 + n for suffix n. The status
     * names further down follow the same rule, starting from 2131624471.
     */
    public static final int rewards_current_status_title_0 = 2131624454;
    public static final int rewards_current_status_title_1 = 2131624455;
    public static final int rewards_current_status_title_2 = 2131624456;
    public static final int rewards_current_status_title_3 = 2131624457;
    /**
     * Level-numbered entries sort by word first (description, subtitle, title) and only then by
     * level. So level 1 of each word is three positions after level 1 of the word before it:
     * 2131624458, 2131624461 and 2131624464.
     */
    public static final int rewards_info_description_level_1 = 2131624458;
    public static final int rewards_info_description_level_2 = 2131624459;
    public static final int rewards_info_description_level_3 = 2131624460;
    public static final int rewards_info_subtitle_level_1 = 2131624461;
    public static final int rewards_info_subtitle_level_2 = 2131624462;
    public static final int rewards_info_subtitle_level_3 = 2131624463;
    public static final int rewards_info_title_level_1 = 2131624464;
    public static final int rewards_info_title_level_2 = 2131624465;
    public static final int rewards_info_title_level_3 = 2131624466;
    public static final int rewards_percent_format = 2131624467;
    public static final int rewards_progress_earn = 2131624468;
    public static final int rewards_progress_indicator_text = 2131624469;
    public static final int rewards_progress_spend = 2131624470;
    public static final int rewards_status_name_0 = 2131624471;
    public static final int rewards_status_name_1 = 2131624472;
    public static final int rewards_status_name_2 = 2131624473;
    public static final int rewards_status_name_3 = 2131624474;
    /**
     * setting_scan comes before all the settings_ names because its underscore, code 95, is lower
     * than the letter s, code 115, that follows "setting" in the others.
     */
    public static final int setting_scan = 2131624475;
    public static final int settings_about_levelup = 2131624476;
    public static final int settings_account_info = 2131624477;
    public static final int settings_choose_color = 2131624478;
    public static final int settings_general = 2131624479;
    /**
     * Blank final at position 544, assigned 2131624480 in the static block. The constant after it
     * holds 2131624481.
     */
    public static final int settings_global_credit_summary;
    public static final int settings_global_credit_title = 2131624481;
    public static final int settings_how_it_works_title = 2131624482;
    /**
     * Two adjacent blank finals at positions 547 and 548, set to 2131624483 and 2131624484 by
     * neighboring statements in the static block.
     */
    public static final int settings_notifications_toggle_summary;
    public static final int settings_notifications_toggle_title;
    public static final int settings_places_visited_title = 2131624485;
    public static final int settings_rate_title = 2131624486;
    public static final int settings_social = 2131624487;
    public static final int settings_total_saved_title = 2131624488;
    public static final int settings_usage = 2131624489;
    public static final int settings_user_generated_lead_title = 2131624490;
    /**
     * Run of four blank finals at positions 555 to 558, which receive 2131624491 through
     * 2131624494 from the static block.
     */
    public static final int tip_selector_content_description_on_change;
    public static final int title_color;
    public static final int title_distress_signal;
    public static final int title_user_generated_lead;
    /**
     * A lone constant, 2131624495, between two stretches that contain blank finals.
     */
    public static final int url_settings_rate = 2131624495;
    /**
     * Blank final at position 560 (2131624496). Among the user_generated_lead_ names that follow,
     * blank finals and constants are interleaved, and their values run from 2131624496 to
     * 2131624503 whichever kind each field is.
     */
    public static final int user_generated_lead_activity;
    public static final int user_generated_lead_business_name_hint = 2131624497;
    public static final int user_generated_lead_caption;
    public static final int user_generated_lead_description_hint = 2131624499;
    public static final int user_generated_lead_list_link_text = 2131624500;
    /**
     * Blank finals at positions 565 and 566, set to 2131624501 and 2131624502.
     */
    public static final int user_generated_lead_submission_error_text;
    public static final int user_generated_lead_submission_success_text;
    public static final int user_generated_lead_submit_button = 2131624503;
    /**
     * Last initialized constant in the class, 2131624504 at position 568.
     */
    public static final int wallet_buy_button_place_holder = 2131624504;
    /**
     * The final three fields, positions 569 to 571, are blank finals set to 2131624505, 2131624506
     * and 2131624507, the highest value here. Counting from the base 2131623936, that makes 572
     * fields, and all values fit in an int with 15859140 to spare below 2147483647.
     */
    public static final int wearable_nearby_notification_earn_format;
    public static final int wearable_nearby_notification_potential_credit_format;
    public static final int wearable_nearby_notification_savings_format;

    static {
        // Runs once, when the class is initialized, and is the only place the 39 blank finals get
        // their values. Each statement writes the number the field's position calls for, here
        // 2131623936 + 66 = 2131624002. The statements follow declaration order, but that order
        // does not change any result because no statement reads another field.
        distress_address_format = 2131624002;
        distress_signal_activity = 2131624006;
        distress_signal_success_toast = 2131624007;
        distress_ticket_content_format = 2131624008;
        // Position 86, so 2131623936 + 86. From here the gaps between successive statements vary,
        // because the constants declared between these fields are not assigned in this block.
        ga_trackingId = 2131624022;
        how_it_works_title = 2131624031;
        levelup_activity_all_places = 2131624033;
        levelup_activity_registration_flow = 2131624062;
        levelup_activity_settings = 2131624067;
        // Position 151, so 2131623936 + 151 = 2131624087.
        levelup_api_key = 2131624087;
        levelup_cardio_api_key = 2131624113;
        levelup_content_provider_authority = 2131624165;
        // Position 252 gives 2131624188. Removing this statement would leave the field unassigned,
        // which the compiler rejects. Moving it out of a static initializer would also fail, since
        // a static final field can be assigned only at its declaration or in one.
        levelup_error_dialog_msg_login_required = 2131624188;
        levelup_facebook_app_id = 2131624196;
        levelup_gcm_sender_id = 2131624208;
        levelup_global_error_field_cannot_be_blank = 2131624219;
        levelup_google_maps_api_key = 2131624222;
        // Position 365 gives 2131624301. Its gap of 79 from the previous statement's 2131624222
        // matches the 79 positions between the two fields.
        levelup_progress_dialog_default_text = 2131624301;
        levelup_setting_connect_facebook_title = 2131624337;
        levelup_setting_disconnect_facebook_title = 2131624339;
        // The next five statements take consecutive values, 2131624444 through 2131624448,
        // matching the five blank finals declared next to one another.
        percent_tip_content_description = 2131624444;
        places_list_all_locations_title = 2131624445;
        places_list_categories_category_filters = 2131624446;
        places_list_categories_quick_filters = 2131624447;
        places_list_filter_box_text = 2131624448;
        // Position 544 gives 2131624480. The next two statements step by 3 and then by 1, to
        // 2131624483 and 2131624484.
        settings_global_credit_summary = 2131624480;
        settings_notifications_toggle_summary = 2131624483;
        settings_notifications_toggle_title = 2131624484;
        // Four consecutive values, 2131624491 to 2131624494, for the four adjacent blank finals.
        tip_selector_content_description_on_change = 2131624491;
        title_color = 2131624492;
        title_distress_signal = 2131624493;
        title_user_generated_lead = 2131624494;
        // These four fields are interleaved with constants in the declarations, so their values
        // step by 2, 3 and 1: 2131624496, 2131624498, 2131624501 and 2131624502.
        user_generated_lead_activity = 2131624496;
        user_generated_lead_caption = 2131624498;
        user_generated_lead_submission_error_text = 2131624501;
        user_generated_lead_submission_success_text = 2131624502;
        // The last three statements assign 2131624505 to 2131624507. Once the block completes,
        // every field in the class holds its nonzero value and class initialization is finished.
        wearable_nearby_notification_earn_format = 2131624505;
        wearable_nearby_notification_potential_credit_format = 2131624506;
        wearable_nearby_notification_savings_format = 2131624507;
    }
}
