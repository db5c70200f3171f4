/*
 * Holds named int identifier values as static final fields, so other code can refer to each one by
 * name instead of by its number. Every value shares the upper 16 bits 0x7f0e and differs only in
 * the low 16 bits. Those low bits rise with each field's position in the declaration order, so no
 * two fields hold the same value. Most fields are constant variables set at their declaration. Six
 * are blank finals that the static initializer at the bottom fills in when the class is
 * initialized. The class has no methods and no instance state, and the only ordering it relies on
 * is Java class initialization for those six fields.
 */
package com.meldelia.levelup.app;

/**
 * Both tokens only silence compiler diagnostics: unused for fields no code reads, javadoc for
 * undocumented public members. Neither token changes the values, their constant status or when the
 * class is initialized.
 */
@SuppressWarnings({ "unused", "javadoc" })
public final class LevelUpStringResourceIds {
    // This field starts the consecutive abs__ run 0x7f0e0000 through 0x7f0e000c, where each value
    // is one above the field before it, so abs__action_mode_done is 0x7f0e0000 + 3. Because this
    // is a constant variable, the compiler copies the literal into every class that reads it. A
    // changed number here does not reach those classes until they are recompiled as well.
    public static final int abs__action_bar_home_description = 0x7f0e0000;
    public static final int abs__action_bar_up_description = 0x7f0e0001;
    public static final int abs__action_menu_overflow_description = 0x7f0e0002;
    public static final int abs__action_mode_done = 0x7f0e0003;
    public static final int abs__activity_chooser_view_see_all = 0x7f0e0004;
    public static final int abs__activitychooserview_choose_application = 0x7f0e0005;
    // The five searchview_description fields take 0x7f0e0006 to 0x7f0e000a in the alphabetical
    // order of their suffixes: clear, query, search, submit, voice. So voice is 0x7f0e0006 + 4 =
    // 0x7f0e000a.
    public static final int abs__searchview_description_clear = 0x7f0e0006;
    public static final int abs__searchview_description_query = 0x7f0e0007;
    public static final int abs__searchview_description_search = 0x7f0e0008;
    public static final int abs__searchview_description_submit = 0x7f0e0009;
    public static final int abs__searchview_description_voice = 0x7f0e000a;
    // The two shareactionprovider entries are adjacent, 0x7f0e000b and 0x7f0e000c. The longer name
    // sorts second and so gets the higher value.
    public static final int abs__shareactionprovider_share_with = 0x7f0e000b;
    public static final int abs__shareactionprovider_share_with_application = 0x7f0e000c;
    // This is a blank final with no initializer, so it is not a constant variable, and the
    // compiler rejects the class unless the static block assigns it exactly once. Its value
    // 0x7f0e000e skips 0x7f0e000d but still lies between the abs__ run and the common_ run. That
    // keeps the ascending order even though the assignment sits at the end of the source.
    public static final int app_name;
    // This starts the common_ run, 0x7f0e0029 through 0x7f0e0041, with no gaps. No field here
    // holds anything from 0x7f0e000f to 0x7f0e0028. Adding an offset to a value in one group
    // therefore does not land on the matching field of a neighbouring group.
    public static final int common_google_play_services_enable_button = 0x7f0e0029;
    public static final int common_google_play_services_enable_text = 0x7f0e002a;
    public static final int common_google_play_services_enable_title = 0x7f0e002b;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f0e002c;
    public static final int common_google_play_services_install_button = 0x7f0e002d;
    // The phone and tablet install texts are separate adjacent entries, 0x7f0e002e and 0x7f0e002f.
    // Neither value is derived from the other.
    public static final int common_google_play_services_install_text_phone = 0x7f0e002e;
    public static final int common_google_play_services_install_text_tablet = 0x7f0e002f;
    public static final int common_google_play_services_install_title = 0x7f0e0030;
    public static final int common_google_play_services_invalid_account_text = 0x7f0e0031;
    public static final int common_google_play_services_invalid_account_title = 0x7f0e0032;
    public static final int common_google_play_services_needs_enabling_title = 0x7f0e0033;
    public static final int common_google_play_services_network_error_text = 0x7f0e0034;
    public static final int common_google_play_services_network_error_title = 0x7f0e0035;
    public static final int common_google_play_services_notification_needs_installation_title = 0x7f0e0036;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f0e0037;
    public static final int common_google_play_services_notification_ticker = 0x7f0e0038;
    public static final int common_google_play_services_unknown_issue = 0x7f0e0039;
    public static final int common_google_play_services_unsupported_date_text = 0x7f0e003a;
    public static final int common_google_play_services_unsupported_text = 0x7f0e003b;
    public static final int common_google_play_services_unsupported_title = 0x7f0e003c;
    public static final int common_google_play_services_update_button = 0x7f0e003d;
    public static final int common_google_play_services_update_text = 0x7f0e003e;
    public static final int common_google_play_services_update_title = 0x7f0e003f;
    public static final int common_signin_button_text = 0x7f0e0040;
    public static final int common_signin_button_text_long = 0x7f0e0041;
    // The ga_ entries resume after a jump from 0x7f0e0041 to 0x7f0e0054 and run consecutively.
    // google_play_services_unavailable on the line after ga_trackingId continues that run at
    // 0x7f0e0057.
    public static final int ga_dispatchPeriod = 0x7f0e0054;
    public static final int ga_logLevel = 0x7f0e0055;
    public static final int ga_trackingId = 0x7f0e0056;
    public static final int google_play_services_unavailable = 0x7f0e0057;
    // The activity_ entries start at 0x7f0e0060 after another jump and run without a break through
    // 0x7f0e0089. That run includes the four push_ blank finals, whose values 0x7f0e0078 to
    // 0x7f0e007b come from the static block.
    public static final int levelup_activity_add_card = 0x7f0e0060;
    public static final int levelup_activity_all_places = 0x7f0e0061;
    public static final int levelup_activity_assimilation = 0x7f0e0062;
    public static final int levelup_activity_attributions = 0x7f0e0063;
    public static final int levelup_activity_claim = 0x7f0e0064;
    public static final int levelup_activity_claim_failure = 0x7f0e0065;
    public static final int levelup_activity_claim_success = 0x7f0e0066;
    public static final int levelup_activity_code_screen = 0x7f0e0067;
    public static final int levelup_activity_create_lock = 0x7f0e0068;
    public static final int levelup_activity_deep_link = 0x7f0e0069;
    public static final int levelup_activity_edit_cards = 0x7f0e006a;
    public static final int levelup_activity_forgot_password = 0x7f0e006b;
    public static final int levelup_activity_interstitial = 0x7f0e006c;
    public static final int levelup_activity_launcher = 0x7f0e006d;
    public static final int levelup_activity_location_details = 0x7f0e006e;
    public static final int levelup_activity_location_full_details = 0x7f0e006f;
    public static final int levelup_activity_lock = 0x7f0e0070;
    public static final int levelup_activity_logged_out_landing = 0x7f0e0071;
    public static final int levelup_activity_logout = 0x7f0e0072;
    public static final int levelup_activity_menu = 0x7f0e0073;
    public static final int levelup_activity_not_payment_eligible = 0x7f0e0074;
    public static final int levelup_activity_online_ordering = 0x7f0e0075;
    public static final int levelup_activity_permissions_request = 0x7f0e0076;
    // activity_places at 0x7f0e0077 is the last activity_ value set at its declaration before the
    // four push_ fields. The next declared literal is 0x7f0e007c, on activity_receipt.
    public static final int levelup_activity_places = 0x7f0e0077;
    // This is a blank final, so a reference to it reads the field at run time instead of getting
    // an inlined literal. That read makes the JVM initialize this class first. Because the field
    // is not a constant expression, it cannot serve as a case label in a switch or as an
    // annotation element value, unlike its neighbours.
    public static final int levelup_activity_push_default;
    // The four push_ entries are consecutive, in the same order as they are declared.
    // push_permissions_request is 0x7f0e0078 + 1 = 0x7f0e0079, and push_refer_a_friend is
    // 0x7f0e0078 + 3 = 0x7f0e007b.
    public static final int levelup_activity_push_permissions_request;
    public static final int levelup_activity_push_receipt;
    public static final int levelup_activity_push_refer_a_friend;
    public static final int levelup_activity_receipt = 0x7f0e007c;
    public static final int levelup_activity_refer_a_friend = 0x7f0e007d;
    public static final int levelup_activity_registration_flow = 0x7f0e007e;
    public static final int levelup_activity_registration_flow_favorite_location = 0x7f0e007f;
    // The three registration_flow entries sort with the bare name first, then favorite_location,
    // then normal, at 0x7f0e007e, 0x7f0e007f and 0x7f0e0080. Their numeric order is alphabetical,
    // not by any variant ranking.
    public static final int levelup_activity_registration_flow_normal = 0x7f0e0080;
    public static final int levelup_activity_rewards = 0x7f0e0081;
    public static final int levelup_activity_scan = 0x7f0e0082;
    public static final int levelup_activity_settings = 0x7f0e0083;
    public static final int levelup_activity_support = 0x7f0e0084;
    public static final int levelup_activity_transaction_history = 0x7f0e0085;
    public static final int levelup_activity_user_permissions_request = 0x7f0e0086;
    public static final int levelup_activity_user_profile = 0x7f0e0087;
    public static final int levelup_activity_user_profile_favorite_location = 0x7f0e0088;
    public static final int levelup_activity_webview = 0x7f0e0089;
    // The analytics entries continue the unbroken run from 0x7f0e008a. The action_, category_ and
    // label_ subgroups are each contiguous because their names sort together: action_ takes
    // 0x7f0e008a to 0x7f0e008c, category_ starts at 0x7f0e008d, and label_ starts at 0x7f0e0091.
    public static final int levelup_analytics_action_interstitial_share_click = 0x7f0e008a;
    public static final int levelup_analytics_action_locations_search_performed = 0x7f0e008b;
    public static final int levelup_analytics_action_password_lock_attempt = 0x7f0e008c;
    public static final int levelup_analytics_category_error_dialog_shown = 0x7f0e008d;
    public static final int levelup_analytics_category_error_logout_redirect = 0x7f0e008e;
    public static final int levelup_analytics_category_error_upgrade_dialog_shown = 0x7f0e008f;
    public static final int levelup_analytics_category_ui_action = 0x7f0e0090;
    public static final int levelup_analytics_label_email = 0x7f0e0091;
    public static final int levelup_analytics_label_facebook = 0x7f0e0092;
    public static final int levelup_analytics_label_log_out = 0x7f0e0093;
    public static final int levelup_analytics_label_password_attempt_number = 0x7f0e0094;
    public static final int levelup_analytics_label_twitter = 0x7f0e0095;
    public static final int levelup_api_authority = 0x7f0e0096;
    public static final int levelup_api_key = 0x7f0e0097;
    public static final int levelup_api_scheme = 0x7f0e0098;
    public static final int levelup_app_link_login_required = 0x7f0e0099;
    public static final int levelup_app_store_url_format = 0x7f0e009a;
    public static final int levelup_app_url_host_authorization = 0x7f0e009b;
    // The lowercase and uppercase campaign hosts are two independent entries, 0x7f0e009c and
    // 0x7f0e009d. Nothing in this class links one to the other beyond being adjacent.
    public static final int levelup_app_url_host_campaign_lowercase = 0x7f0e009c;
    public static final int levelup_app_url_host_campaign_uppercase = 0x7f0e009d;
    public static final int levelup_app_url_host_pay = 0x7f0e009e;
    public static final int levelup_app_url_host_refer_a_friend = 0x7f0e009f;
    public static final int levelup_app_url_scheme = 0x7f0e00a0;
    public static final int levelup_assimilation_button_text = 0x7f0e00a1;
    public static final int levelup_assimilation_hint = 0x7f0e00a2;
    public static final int levelup_assimilation_success_message_format = 0x7f0e00a3;
    public static final int levelup_braintree_clientside_encryption_key = 0x7f0e00a4;
    public static final int levelup_callout_claim_interstitial = 0x7f0e00a5;
    public static final int levelup_callout_feedback_interstitial = 0x7f0e00a6;
    public static final int levelup_callout_generic_interstitial = 0x7f0e00a7;
    public static final int levelup_callout_no_action_interstitial = 0x7f0e00a8;
    public static final int levelup_callout_share_interstitial = 0x7f0e00a9;
    public static final int levelup_callout_url_interstitial = 0x7f0e00aa;
    public static final int levelup_card_info_back_button_text = 0x7f0e00ab;
    public static final int levelup_card_info_benefits_header = 0x7f0e00ac;
    public static final int levelup_card_info_continue_button_text = 0x7f0e00ad;
    public static final int levelup_card_info_description_format = 0x7f0e00ae;
    public static final int levelup_card_info_header = 0x7f0e00af;
    public static final int levelup_card_info_link_debit_card_button_text = 0x7f0e00b0;
    public static final int levelup_cardio_api_key = 0x7f0e00b1;
    public static final int levelup_cc_add_address = 0x7f0e00b2;
    public static final int levelup_cc_add_address_two = 0x7f0e00b3;
    public static final int levelup_cc_add_card_header = 0x7f0e00b4;
    public static final int levelup_cc_add_card_info = 0x7f0e00b5;
    public static final int levelup_cc_add_card_number = 0x7f0e00b6;
    public static final int levelup_cc_add_city = 0x7f0e00b7;
    public static final int levelup_cc_add_cvv = 0x7f0e00b8;
    public static final int levelup_cc_add_debit_only_card_info = 0x7f0e00b9;
    public static final int levelup_cc_add_debit_only_scan_card_button = 0x7f0e00ba;
    public static final int levelup_cc_add_debit_only_submit_button = 0x7f0e00bb;
    public static final int levelup_cc_add_expiration_date = 0x7f0e00bc;
    // The expiration_date entries run 0x7f0e00bc to 0x7f0e00c2 in name order. The bare name comes
    // first, then dialog_title, format, the two label formats, month_hint and year_hint.
    public static final int levelup_cc_add_expiration_date_dialog_title = 0x7f0e00bd;
    public static final int levelup_cc_add_expiration_date_format = 0x7f0e00be;
    public static final int levelup_cc_add_expiration_date_label_format = 0x7f0e00bf;
    public static final int levelup_cc_add_expiration_date_label_with_year_format = 0x7f0e00c0;
    public static final int levelup_cc_add_expiration_date_month_hint = 0x7f0e00c1;
    public static final int levelup_cc_add_expiration_date_year_hint = 0x7f0e00c2;
    public static final int levelup_cc_add_pci_text_format = 0x7f0e00c3;
    public static final int levelup_cc_add_scan_card_button = 0x7f0e00c4;
    public static final int levelup_cc_add_state = 0x7f0e00c5;
    public static final int levelup_cc_add_submit_button = 0x7f0e00c6;
    public static final int levelup_cc_add_zip = 0x7f0e00c7;
    public static final int levelup_cc_edit_add_card_button_text = 0x7f0e00c8;
    public static final int levelup_cc_edit_add_debit_only_card_button_text = 0x7f0e00c9;
    public static final int levelup_cc_edit_already_promoted_toast = 0x7f0e00ca;
    public static final int levelup_cc_edit_expiration_date_format = 0x7f0e00cb;
    public static final int levelup_cc_edit_hint_text = 0x7f0e00cc;
    public static final int levelup_cc_edit_remove_confirm_dialog_message = 0x7f0e00cd;
    public static final int levelup_cc_skip_menu = 0x7f0e00ce;
    public static final int levelup_check_app_open_permission = 0x7f0e00cf;
    public static final int levelup_claim_interstitial_back_button_text = 0x7f0e00d0;
    public static final int levelup_claim_interstitial_button_text = 0x7f0e00d1;
    public static final int levelup_claim_interstitial_dialog_message_format = 0x7f0e00d2;
    public static final int levelup_claim_interstitial_dialog_title = 0x7f0e00d3;
    public static final int levelup_claim_success_go_to_my_code = 0x7f0e00d4;
    // header1 and header2 are consecutive at 0x7f0e00d5 and 0x7f0e00d6. This holds only because
    // the digit suffix sorts in numeric order for single digits.
    public static final int levelup_claim_success_header1 = 0x7f0e00d5;
    public static final int levelup_claim_success_header2 = 0x7f0e00d6;
    public static final int levelup_claim_success_how_to_hint_text_format = 0x7f0e00d7;
    public static final int levelup_claim_success_overlay_text_format = 0x7f0e00d8;
    public static final int levelup_claim_success_places = 0x7f0e00d9;
    public static final int levelup_claim_success_share_email = 0x7f0e00da;
    public static final int levelup_claim_success_share_facebook = 0x7f0e00db;
    public static final int levelup_claim_success_share_twitter = 0x7f0e00dc;
    public static final int levelup_code_content_description = 0x7f0e00dd;
    public static final int levelup_connected_apps_permissions_description_format = 0x7f0e00de;
    public static final int levelup_connected_apps_permissions_error_dialog_conflict_message = 0x7f0e00df;
    public static final int levelup_connected_apps_permissions_error_dialog_conflict_title = 0x7f0e00e0;
    public static final int levelup_connected_apps_permissions_request_accepted_toast = 0x7f0e00e1;
    public static final int levelup_connected_apps_permissions_request_rejected_toast = 0x7f0e00e2;
    public static final int levelup_connected_apps_permissions_request_suspicious_touch_toast = 0x7f0e00e3;
    public static final int levelup_connected_apps_permissions_title_format = 0x7f0e00e4;
    public static final int levelup_content_provider_authority = 0x7f0e00e5;
    public static final int levelup_credit_prefix = 0x7f0e00e6;
    public static final int levelup_date_of_birth_picker_dialog_title = 0x7f0e00e7;
    // The suffixes sort as one, three, two, so debit_benefit_three (0x7f0e00e9) comes before
    // debit_benefit_two (0x7f0e00ea). The values do not follow the ordinal words, and each field
    // has to be referred to by name.
    public static final int levelup_debit_benefit_one = 0x7f0e00e8;
    public static final int levelup_debit_benefit_three = 0x7f0e00e9;
    public static final int levelup_debit_benefit_two = 0x7f0e00ea;
    public static final int levelup_debit_only_credit_card_points_description = 0x7f0e00eb;
    public static final int levelup_debit_only_credit_card_points_header = 0x7f0e00ec;
    // The three debit_only_description fields are consecutive, so description_n equals 0x7f0e00ec
    // + n for n from 1 to 3. For example, description_3 is 0x7f0e00ec + 3 = 0x7f0e00ef.
    public static final int levelup_debit_only_description_1 = 0x7f0e00ed;
    public static final int levelup_debit_only_description_2 = 0x7f0e00ee;
    public static final int levelup_debit_only_description_3 = 0x7f0e00ef;
    public static final int levelup_debit_only_link_credit_card_attempt = 0x7f0e00f0;
    public static final int levelup_deep_link_auth_install_message = 0x7f0e00f1;
    public static final int levelup_deep_link_auth_install_negative_button = 0x7f0e00f2;
    public static final int levelup_deep_link_auth_install_package = 0x7f0e00f3;
    public static final int levelup_deep_link_auth_install_positive_button = 0x7f0e00f4;
    public static final int levelup_deep_link_auth_install_title = 0x7f0e00f5;
    public static final int levelup_distance_with_full_unit_format = 0x7f0e00f6;
    public static final int levelup_empty_transaction_history_message = 0x7f0e00f7;
    public static final int levelup_error_dialog_msg_camera_framework_bug = 0x7f0e00f8;
    public static final int levelup_error_dialog_msg_generic = 0x7f0e00f9;
    public static final int levelup_error_dialog_msg_http_response = 0x7f0e00fa;
    public static final int levelup_error_dialog_msg_io_network = 0x7f0e00fb;
    public static final int levelup_error_dialog_msg_login_required = 0x7f0e00fc;
    public static final int levelup_error_dialog_msg_maintenance = 0x7f0e00fd;
    public static final int levelup_error_dialog_msg_update_format = 0x7f0e00fe;
    public static final int levelup_error_dialog_msg_upgrade = 0x7f0e00ff;
    public static final int levelup_error_dialog_title_default = 0x7f0e0100;
    public static final int levelup_error_dialog_title_maintenance = 0x7f0e0101;
    public static final int levelup_error_dialog_title_upgrade = 0x7f0e0102;
    // This is the last value before a skip. No field here holds 0x7f0e0104, so
    // favorite_location_hint on the next line is 0x7f0e0105, two above this one rather than one.
    public static final int levelup_error_dialog_title_zomg = 0x7f0e0103;
    public static final int levelup_favorite_location_hint = 0x7f0e0105;
    public static final int levelup_favorite_location_picker_dialog_title = 0x7f0e0106;
    public static final int levelup_feedback_interstitial_button_text = 0x7f0e0107;
    public static final int levelup_feedback_interstitial_comments_caption = 0x7f0e0108;
    public static final int levelup_feedback_interstitial_comments_hint = 0x7f0e0109;
    public static final int levelup_feedback_success_toast = 0x7f0e010a;
    public static final int levelup_font = 0x7f0e010b;
    public static final int levelup_font_actionbar = 0x7f0e010c;
    public static final int levelup_font_tabbar = 0x7f0e010d;
    public static final int levelup_forgot_password_button_text = 0x7f0e010e;
    public static final int levelup_forgot_password_hint_text = 0x7f0e010f;
    // This blank final gets 0x7f0e0110 in the static block, filling the slot between
    // forgot_password_hint_text (0x7f0e010f) and gender_label_female (0x7f0e0111). Readers load it
    // from the field at run time, so a new value assigned there reaches them without recompiling
    // them.
    public static final int levelup_gcm_sender_id;
    public static final int levelup_gender_label_female = 0x7f0e0111;
    public static final int levelup_gender_label_male = 0x7f0e0112;
    public static final int levelup_gender_picker_dialog_title = 0x7f0e0113;
    // The generic_ entries run consecutively from 0x7f0e0114 to 0x7f0e0119 in name order: abort,
    // cancel, choose_twitter_app, ok, retry, skip.
    public static final int levelup_generic_abort = 0x7f0e0114;
    public static final int levelup_generic_cancel = 0x7f0e0115;
    public static final int levelup_generic_choose_twitter_app = 0x7f0e0116;
    public static final int levelup_generic_ok = 0x7f0e0117;
    public static final int levelup_generic_retry = 0x7f0e0118;
    public static final int levelup_generic_skip = 0x7f0e0119;
    public static final int levelup_global_application_is_not_available = 0x7f0e011a;
    public static final int levelup_global_error_field_cannot_be_blank = 0x7f0e011b;
    public static final int levelup_global_hint_email = 0x7f0e011c;
    public static final int levelup_global_hint_password = 0x7f0e011d;
    public static final int levelup_google_maps_api_key = 0x7f0e011e;
    public static final int levelup_keypad_tip_selector_button_text = 0x7f0e011f;
    public static final int levelup_keypad_tip_selector_header_text = 0x7f0e0120;
    public static final int levelup_keypad_tip_selector_tip_format = 0x7f0e0121;
    public static final int levelup_location_details_get_directions_button = 0x7f0e0122;
    public static final int levelup_location_details_open_in_maps_button = 0x7f0e0123;
    public static final int levelup_location_full_details_available_credit_format = 0x7f0e0124;
    public static final int levelup_location_full_details_loyalty_header = 0x7f0e0125;
    public static final int levelup_location_full_details_map_header = 0x7f0e0126;
    public static final int levelup_location_full_details_web_links_header = 0x7f0e0127;
    public static final int levelup_location_not_found_message = 0x7f0e0128;
    public static final int levelup_location_not_found_positive_button_text = 0x7f0e0129;
    public static final int levelup_location_not_found_title = 0x7f0e012a;
    public static final int levelup_locations_details_address2_format = 0x7f0e012b;
    public static final int levelup_locations_list_navigation_all_locations = 0x7f0e012c;
    public static final int levelup_locations_list_none_nearby = 0x7f0e012d;
    public static final int levelup_locations_list_within_distance_format = 0x7f0e012e;
    public static final int levelup_locations_list_within_distance_near_you_format = 0x7f0e012f;
    public static final int levelup_locations_map_error_google_play_unavailable = 0x7f0e0130;
    public static final int levelup_locations_map_place_right_here = 0x7f0e0131;
    public static final int levelup_locations_map_showing_places_count_format = 0x7f0e0132;
    // The lock_ entries are all adjacent. Their order is alphabetical, so
    // confirm_the_lock_password (0x7f0e0133) precedes create_a_lock_password (0x7f0e0134), even
    // though the names suggest the reverse sequence of use.
    public static final int levelup_lock_confirm_the_lock_password = 0x7f0e0133;
    public static final int levelup_lock_create_a_lock_password = 0x7f0e0134;
    public static final int levelup_lock_disabled_dialog_message = 0x7f0e0135;
    public static final int levelup_lock_disabled_dialog_title = 0x7f0e0136;
    public static final int levelup_lock_enabled_dialog_message = 0x7f0e0137;
    public static final int levelup_lock_enabled_dialog_title = 0x7f0e0138;
    public static final int levelup_lock_enter_password = 0x7f0e0139;
    public static final int levelup_lock_incorrect_password = 0x7f0e013a;
    // The ten lock_key_ fields are consecutive, so lock_key_n equals 0x7f0e013b + n for n from 0
    // to 9. For example, lock_key_7 is 0x7f0e013b + 7 = 0x7f0e0142. The relation holds only while
    // all ten keep their current values.
    public static final int levelup_lock_key_0 = 0x7f0e013b;
    public static final int levelup_lock_key_1 = 0x7f0e013c;
    public static final int levelup_lock_key_2 = 0x7f0e013d;
    public static final int levelup_lock_key_3 = 0x7f0e013e;
    public static final int levelup_lock_key_4 = 0x7f0e013f;
    public static final int levelup_lock_key_5 = 0x7f0e0140;
    public static final int levelup_lock_key_6 = 0x7f0e0141;
    public static final int levelup_lock_key_7 = 0x7f0e0142;
    public static final int levelup_lock_key_8 = 0x7f0e0143;
    public static final int levelup_lock_key_9 = 0x7f0e0144;
    public static final int levelup_lock_passwords_do_not_match = 0x7f0e0145;
    public static final int levelup_lock_too_many_attempts = 0x7f0e0146;
    // This is followed by a skip. No field holds 0x7f0e0148, so login_password_hint_format is
    // 0x7f0e0149, two above this value.
    public static final int levelup_logged_out_landing_get_started_button_text = 0x7f0e0147;
    public static final int levelup_login_password_hint_format = 0x7f0e0149;
    public static final int levelup_login_submit_button_text = 0x7f0e014a;
    public static final int levelup_login_to_app_header_format = 0x7f0e014b;
    public static final int levelup_login_to_app_with_levelup_header_format = 0x7f0e014c;
    public static final int levelup_login_welcome_back_header_format = 0x7f0e014d;
    public static final int levelup_login_with_levelup_header = 0x7f0e014e;
    public static final int levelup_loyalty_progress_bar_view_remaining_until_unlock_format = 0x7f0e014f;
    public static final int levelup_loyalty_progress_bar_view_spend_baseline_zero = 0x7f0e0150;
    // The two monetary formats are adjacent, with the decimal form at 0x7f0e0151 and the
    // no_decimal form at 0x7f0e0152.
    public static final int levelup_monetary_value_format = 0x7f0e0151;
    public static final int levelup_monetary_value_no_decimal_format = 0x7f0e0152;
    public static final int levelup_name = 0x7f0e0153;
    public static final int levelup_navigation_label_attributions = 0x7f0e0154;
    public static final int levelup_navigation_label_credit = 0x7f0e0155;
    public static final int levelup_navigation_label_feedback = 0x7f0e0156;
    public static final int levelup_navigation_label_logout = 0x7f0e0157;
    public static final int levelup_navigation_label_manage_cards = 0x7f0e0158;
    public static final int levelup_navigation_label_menu = 0x7f0e0159;
    public static final int levelup_navigation_label_migrate_points = 0x7f0e015a;
    public static final int levelup_navigation_label_pay = 0x7f0e015b;
    // disable sorts before enable, so pin_lock_disable is 0x7f0e015c and pin_lock_enable is
    // 0x7f0e015d. The same pair under setting_ further down is split by a skip instead.
    public static final int levelup_navigation_label_pin_lock_disable = 0x7f0e015c;
    public static final int levelup_navigation_label_pin_lock_enable = 0x7f0e015d;
    public static final int levelup_navigation_label_places = 0x7f0e015e;
    public static final int levelup_navigation_label_profile = 0x7f0e015f;
    public static final int levelup_navigation_label_refer_a_friend = 0x7f0e0160;
    public static final int levelup_navigation_label_rewards = 0x7f0e0161;
    public static final int levelup_navigation_label_scan = 0x7f0e0162;
    public static final int levelup_navigation_label_terms_and_conditions = 0x7f0e0163;
    public static final int levelup_navigation_label_transaction_history = 0x7f0e0164;
    // As with the debit benefits, the section titles sort as one, three, two. The three title is
    // 0x7f0e0166 and sits below the two title at 0x7f0e0167.
    public static final int levelup_navigation_section_one_title = 0x7f0e0165;
    public static final int levelup_navigation_section_three_title = 0x7f0e0166;
    public static final int levelup_navigation_section_two_title = 0x7f0e0167;
    public static final int levelup_not_payment_eligible_button_text = 0x7f0e0168;
    public static final int levelup_not_payment_eligible_debit_only_button_text = 0x7f0e0169;
    public static final int levelup_not_payment_eligible_description_text_format = 0x7f0e016a;
    public static final int levelup_optional_user_info_continue_button = 0x7f0e016b;
    public static final int levelup_powered_by_levelup_content_description = 0x7f0e016c;
    public static final int levelup_progress_dialog_default_text = 0x7f0e016d;
    public static final int levelup_progress_dialog_logging_out = 0x7f0e016e;
    public static final int levelup_receipt_address_format = 0x7f0e016f;
    public static final int levelup_receipt_charged_later_to_card = 0x7f0e0170;
    public static final int levelup_receipt_charged_to_card = 0x7f0e0171;
    public static final int levelup_receipt_contribution = 0x7f0e0172;
    public static final int levelup_receipt_credit_applied = 0x7f0e0173;
    public static final int levelup_receipt_credit_used = 0x7f0e0174;
    public static final int levelup_receipt_date_format = 0x7f0e0175;
    public static final int levelup_receipt_interstitial_button_callout = 0x7f0e0176;
    public static final int levelup_receipt_levelup_credit_paid = 0x7f0e0177;
    public static final int levelup_receipt_refunded = 0x7f0e0178;
    public static final int levelup_receipt_tip_amount = 0x7f0e0179;
    public static final int levelup_receipt_total_spent = 0x7f0e017a;
    public static final int levelup_receipt_transaction_amount = 0x7f0e017b;
    public static final int levelup_refer_a_friend_email_button_text = 0x7f0e017c;
    public static final int levelup_refer_a_friend_facebook_button_text = 0x7f0e017d;
    public static final int levelup_refer_a_friend_qr = 0x7f0e017e;
    public static final int levelup_refer_a_friend_twitter_button_text = 0x7f0e017f;
    public static final int levelup_registration_add_card_header = 0x7f0e0180;
    public static final int levelup_registration_header = 0x7f0e0181;
    public static final int levelup_registration_optional_user_info_header = 0x7f0e0182;
    public static final int levelup_registration_submit_button_text = 0x7f0e0183;
    public static final int levelup_reset_password_button_text = 0x7f0e0184;
    public static final int levelup_reset_password_success = 0x7f0e0185;
    public static final int levelup_rewards_available_credit = 0x7f0e0186;
    // The four rewards_fragment_ suffixes (loyalty, rewards, steps, visits) take 0x7f0e0187 to
    // 0x7f0e018a. The same suffixes under title_rewards_tab_ take 0x7f0e01ca to 0x7f0e01cd, a
    // fixed offset of 0x43 between matching entries: loyalty 0x7f0e0187 + 0x43 = 0x7f0e01ca.
    public static final int levelup_rewards_fragment_loyalty = 0x7f0e0187;
    public static final int levelup_rewards_fragment_rewards = 0x7f0e0188;
    public static final int levelup_rewards_fragment_steps = 0x7f0e0189;
    public static final int levelup_rewards_fragment_visits = 0x7f0e018a;
    public static final int levelup_rewards_max_level_text = 0x7f0e018b;
    public static final int levelup_rewards_remaining_steps = 0x7f0e018c;
    public static final int levelup_seekbar_tip_selector_tooltip_format = 0x7f0e018d;
    public static final int levelup_setting_assimilation = 0x7f0e018e;
    public static final int levelup_setting_attribution_row_title = 0x7f0e018f;
    // The setting_ run breaks twice. Nothing holds 0x7f0e0191, just before disable_pin_lock at
    // 0x7f0e0192, or 0x7f0e0193, just before edit_cards_title at 0x7f0e0194, so each of these
    // neighbours differs by two.
    public static final int levelup_setting_color_row_title = 0x7f0e0190;
    public static final int levelup_setting_disable_pin_lock = 0x7f0e0192;
    public static final int levelup_setting_edit_cards_title = 0x7f0e0194;
    public static final int levelup_setting_enable_pin_lock = 0x7f0e0195;
    public static final int levelup_setting_log_out = 0x7f0e0196;
    public static final int levelup_setting_refer_a_friend = 0x7f0e0197;
    public static final int levelup_setting_support_ticket = 0x7f0e0198;
    public static final int levelup_setting_terms_title = 0x7f0e0199;
    public static final int levelup_setting_transaction_history = 0x7f0e019a;
    public static final int levelup_setting_user_profile = 0x7f0e019b;
    public static final int levelup_sign_up_header = 0x7f0e019c;
    public static final int levelup_sign_up_submit_button_text_format = 0x7f0e019d;
    public static final int levelup_submit_text = 0x7f0e019e;
    public static final int levelup_support_edittext_hint = 0x7f0e019f;
    public static final int levelup_support_submit_button = 0x7f0e01a0;
    public static final int levelup_support_success_toast = 0x7f0e01a1;
    public static final int levelup_terms_link_login = 0x7f0e01a2;
    public static final int levelup_terms_link_sign_up = 0x7f0e01a3;
    public static final int levelup_tip_entry_format = 0x7f0e01a4;
    public static final int levelup_tip_title_format = 0x7f0e01a5;
    // The title_ entries form one contiguous block from 0x7f0e01a6 to 0x7f0e01d5 in name order. A
    // title's value says nothing about which screen entry above shares its suffix.
    public static final int levelup_title_all_locations_list = 0x7f0e01a6;
    public static final int levelup_title_all_locations_map = 0x7f0e01a7;
    public static final int levelup_title_all_locations_search = 0x7f0e01a8;
    public static final int levelup_title_assimilation = 0x7f0e01a9;
    public static final int levelup_title_attributions = 0x7f0e01aa;
    public static final int levelup_title_card_info = 0x7f0e01ab;
    public static final int levelup_title_claim = 0x7f0e01ac;
    public static final int levelup_title_claim_failure = 0x7f0e01ad;
    public static final int levelup_title_claim_interstitial = 0x7f0e01ae;
    public static final int levelup_title_claim_success = 0x7f0e01af;
    public static final int levelup_title_claim_success_dialog = 0x7f0e01b0;
    public static final int levelup_title_code = 0x7f0e01b1;
    public static final int levelup_title_create_lock = 0x7f0e01b2;
    public static final int levelup_title_debit_only_card_info = 0x7f0e01b3;
    public static final int levelup_title_debit_only_link_credit_card_attempt = 0x7f0e01b4;
    public static final int levelup_title_edit_cards = 0x7f0e01b5;
    public static final int levelup_title_feedback_interstitial = 0x7f0e01b6;
    public static final int levelup_title_forgot_password = 0x7f0e01b7;
    public static final int levelup_title_generic_interstitial = 0x7f0e01b8;
    public static final int levelup_title_link_card = 0x7f0e01b9;
    public static final int levelup_title_location_details = 0x7f0e01ba;
    public static final int levelup_title_locations_list = 0x7f0e01bb;
    public static final int levelup_title_lock = 0x7f0e01bc;
    public static final int levelup_title_logged_out_landing = 0x7f0e01bd;
    public static final int levelup_title_login = 0x7f0e01be;
    public static final int levelup_title_menu = 0x7f0e01bf;
    public static final int levelup_title_no_action_interstitial = 0x7f0e01c0;
    public static final int levelup_title_not_payment_eligible = 0x7f0e01c1;
    public static final int levelup_title_online_ordering = 0x7f0e01c2;
    public static final int levelup_title_optional_user_info = 0x7f0e01c3;
    public static final int levelup_title_permissions_request = 0x7f0e01c4;
    public static final int levelup_title_preseed_locations = 0x7f0e01c5;
    public static final int levelup_title_receipt = 0x7f0e01c6;
    public static final int levelup_title_refer_a_friend = 0x7f0e01c7;
    public static final int levelup_title_registration = 0x7f0e01c8;
    public static final int levelup_title_rewards = 0x7f0e01c9;
    // Matching entries in the two four-name sets differ by the same offset, 0x43. For example,
    // tab_visits 0x7f0e01cd minus fragment_visits 0x7f0e018a gives 0x43.
    public static final int levelup_title_rewards_tab_loyalty = 0x7f0e01ca;
    public static final int levelup_title_rewards_tab_rewards = 0x7f0e01cb;
    public static final int levelup_title_rewards_tab_steps = 0x7f0e01cc;
    public static final int levelup_title_rewards_tab_visits = 0x7f0e01cd;
    public static final int levelup_title_scan = 0x7f0e01ce;
    public static final int levelup_title_settings = 0x7f0e01cf;
    public static final int levelup_title_share_interstitial = 0x7f0e01d0;
    public static final int levelup_title_sign_up_format = 0x7f0e01d1;
    public static final int levelup_title_support = 0x7f0e01d2;
    public static final int levelup_title_transaction_history = 0x7f0e01d3;
    public static final int levelup_title_url_interstitial = 0x7f0e01d4;
    public static final int levelup_title_user_profile = 0x7f0e01d5;
    // The three lorem_ipsum entries are consecutive, 0x7f0e01d6 through 0x7f0e01d8.
    public static final int levelup_tools_lorem_ipsum_1 = 0x7f0e01d6;
    public static final int levelup_tools_lorem_ipsum_2 = 0x7f0e01d7;
    public static final int levelup_tools_lorem_ipsum_3 = 0x7f0e01d8;
    public static final int levelup_url_fake_payment_token = 0x7f0e01d9;
    public static final int levelup_url_interstitial_button_text = 0x7f0e01da;
    public static final int levelup_url_legal = 0x7f0e01db;
    public static final int levelup_url_menu = 0x7f0e01dc;
    // Each url_ entry and its internal_prefix companion are adjacent: menu at 0x7f0e01dc and its
    // prefix at 0x7f0e01dd, online_ordering at 0x7f0e01de and its prefix at 0x7f0e01df.
    public static final int levelup_url_menu_internal_prefix = 0x7f0e01dd;
    public static final int levelup_url_online_ordering = 0x7f0e01de;
    public static final int levelup_url_online_ordering_internal_prefix = 0x7f0e01df;
    public static final int levelup_user_hint_date_of_birth = 0x7f0e01e0;
    public static final int levelup_user_hint_first_name = 0x7f0e01e1;
    public static final int levelup_user_hint_gender = 0x7f0e01e2;
    public static final int levelup_user_hint_last_name = 0x7f0e01e3;
    public static final int levelup_user_info_new_password = 0x7f0e01e4;
    public static final int levelup_user_info_update_profile = 0x7f0e01e5;
    // Description sorts before title within each step, so the eight fields interleave. Step n
    // description is 0x7f0e01e6 + 2(n − 1) and its title is one above. For step 3 that gives
    // description 0x7f0e01ea and title 0x7f0e01eb.
    public static final int levelup_visit_based_loyalty_step_1_description = 0x7f0e01e6;
    public static final int levelup_visit_based_loyalty_step_1_title = 0x7f0e01e7;
    public static final int levelup_visit_based_loyalty_step_2_description = 0x7f0e01e8;
    public static final int levelup_visit_based_loyalty_step_2_title = 0x7f0e01e9;
    public static final int levelup_visit_based_loyalty_step_3_description = 0x7f0e01ea;
    public static final int levelup_visit_based_loyalty_step_3_title = 0x7f0e01eb;
    public static final int levelup_visit_based_loyalty_step_4_description = 0x7f0e01ec;
    public static final int levelup_visit_based_loyalty_step_4_title = 0x7f0e01ed;
    // footer sorts before header, so steps_footer is 0x7f0e01ee and steps_header 0x7f0e01ef, both
    // above every step field.
    public static final int levelup_visit_based_loyalty_steps_footer = 0x7f0e01ee;
    public static final int levelup_visit_based_loyalty_steps_header = 0x7f0e01ef;
    public static final int levelup_web_link_title_facebook = 0x7f0e01f0;
    public static final int levelup_web_link_title_foodler = 0x7f0e01f1;
    public static final int levelup_web_link_title_opentable = 0x7f0e01f2;
    public static final int levelup_web_link_title_twitter = 0x7f0e01f3;
    public static final int levelup_web_link_title_website = 0x7f0e01f4;
    public static final int levelup_web_link_title_yelp = 0x7f0e01f5;
    // No field holds anything from 0x7f0e01f7 to 0x7f0e0205. The rewards_ entries that follow
    // start at 0x7f0e0206, not one above this value.
    public static final int library_name = 0x7f0e01f6;
    // current_status_title_n equals 0x7f0e0206 + n for n from 0 to 3. The status_name_n fields
    // below equal 0x7f0e0217 + n, a constant gap of 0x11. For n = 2 that gives title 0x7f0e0208
    // and name 0x7f0e0219.
    public static final int rewards_current_status_title_0 = 0x7f0e0206;
    public static final int rewards_current_status_title_1 = 0x7f0e0207;
    public static final int rewards_current_status_title_2 = 0x7f0e0208;
    public static final int rewards_current_status_title_3 = 0x7f0e0209;
    // These entries are numbered from level 1, unlike the status fields, which start at 0. For
    // level n, description is 0x7f0e0209 + n, subtitle 0x7f0e020c + n and title 0x7f0e020f + n.
    // Level 2 therefore maps to 0x7f0e020b, 0x7f0e020e and 0x7f0e0211.
    public static final int rewards_info_description_level_1 = 0x7f0e020a;
    public static final int rewards_info_description_level_2 = 0x7f0e020b;
    public static final int rewards_info_description_level_3 = 0x7f0e020c;
    public static final int rewards_info_subtitle_level_1 = 0x7f0e020d;
    public static final int rewards_info_subtitle_level_2 = 0x7f0e020e;
    public static final int rewards_info_subtitle_level_3 = 0x7f0e020f;
    public static final int rewards_info_title_level_1 = 0x7f0e0210;
    public static final int rewards_info_title_level_2 = 0x7f0e0211;
    public static final int rewards_info_title_level_3 = 0x7f0e0212;
    // The four fields from percent_format to progress_spend run consecutively from 0x7f0e0213 to
    // 0x7f0e0216. The status names then continue the run at 0x7f0e0217.
    public static final int rewards_percent_format = 0x7f0e0213;
    public static final int rewards_progress_earn = 0x7f0e0214;
    public static final int rewards_progress_indicator_text = 0x7f0e0215;
    public static final int rewards_progress_spend = 0x7f0e0216;
    public static final int rewards_status_name_0 = 0x7f0e0217;
    public static final int rewards_status_name_1 = 0x7f0e0218;
    public static final int rewards_status_name_2 = 0x7f0e0219;
    public static final int rewards_status_name_3 = 0x7f0e021a;
    // This is the highest value in the class, reached after a jump from 0x7f0e021a, with nothing
    // in between held here.
    public static final int wallet_buy_button_place_holder = 0x7f0e0238;

    // Assigned at class initialization so these are not compile-time constants.
    static {
        // Each of the six blank finals must be assigned exactly once in this block. Dropping a
        // line leaves that field unassigned, and a second assignment is also rejected at compile
        // time. The order of the statements does not matter because none reads another.
        app_name = 0x7f0e000e;
        // The four push_ values are one apart, in the same order as their declarations, and fill
        // 0x7f0e0078 to 0x7f0e007b between activity_places and activity_receipt.
        levelup_activity_push_default = 0x7f0e0078;
        levelup_activity_push_permissions_request = 0x7f0e0079;
        levelup_activity_push_receipt = 0x7f0e007a;
        levelup_activity_push_refer_a_friend = 0x7f0e007b;
        // A read of any of these six from another class triggers this class's initialization
        // first, so such readers see the assigned value rather than the default 0. Reads of the
        // constant fields above trigger nothing, since their values are already inlined.
        levelup_gcm_sender_id = 0x7f0e0110;
    }
}
