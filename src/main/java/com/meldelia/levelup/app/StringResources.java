package com.meldelia.levelup.app;

/**
 * Wrapper class for string resource IDs.
 */
public final class StringResources {

    public static final int abs__action_bar_home_description = R.string.abs__action_bar_home_description;
    public static final int abs__action_bar_up_description = R.string.abs__action_bar_up_description;

    public static final int abs__action_menu_overflow_description = R.string.abs__action_menu_overflow_description;

    public static final int abs__action_mode_done = R.string.abs__action_mode_done;

    public static final int abs__activity_chooser_view_see_all = R.string.abs__activity_chooser_view_see_all;

    public static final int abs__activitychooserview_choose_application = R.string.abs__activitychooserview_choose_application;

    public static final int abs__searchview_description_clear = R.string.abs__searchview_description_clear;

    public static final int abs__searchview_description_query = R.string.abs__searchview_description_query;

    public static final int abs__searchview_description_search = R.string.abs__searchview_description_search;

    public static final int abs__searchview_description_submit = R.string.abs__searchview_description_submit;

    public static final int abs__searchview_description_voice = R.string.abs__searchview_description_voice;

    public static final int abs__shareactionprovider_share_with = R.string.abs__shareactionprovider_share_with;

    public static final int abs__shareactionprovider_share_with_application = R.string.abs__shareactionprovider_share_with_application;

    /**
     * String resource ID for the constant {@code app_name}
     */
    public static final int app_name = R.string.app_name;

    /**
     * String resource ID for the constant {@code common_google_play_services_enable_button}
     */
    public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;

    /**
     * String resource ID for the constant {@code common_google_play_services_enable_text}
     */
    public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;

    /**
     * String resource ID for the constant {@code common_google_play_services_enable_title}
     */
    public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;

    /**
     * String resource ID for the constant {@code common_google_play_services_error_notification_requested_by_msg}
     */
    public static final int common_google_play_services_error_notification_requested_by_msg = R.string.common_google_play_services_error_notification_requested_by_msg;

    /**
     * String resource ID for the constant {@code common_google_play_services_install_button}
     */
    public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;

    /**
     * String resource ID for the constant {@code common_google_play_services_install_text_phone}
     */
    public static final int common_google_play_services_install_text_phone = R.string.common_google_play_services_install_text_phone;

    /**
     * String resource ID for the constant {@code common_google_play_services_install_text_tablet}
     */
    public static final int common_google_play_services_install_text_tablet = R.string.common_google_play_services_install_text_tablet;

    /**
     * String resource ID for the constant {@code common_google_play_services_install_title}
     */
    public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;

    /**
     * String resource ID for the constant {@code common_google_play_services_invalid_account_text}
     */
    public static final int common_google_play_services_invalid_account_text = R.string.common_google_play_services_invalid_account_text;

    /**
     * String resource ID for the constant {@code common_google_play_services_invalid_account_title}
     */
    public static final int common_google_play_services_invalid_account_title = R.string.common_google_play_services_invalid_account_title;

    /**
     * String resource ID for the constant {@code common_google_play_services_needs_enabling_title}
     */
    public static final int common_google_play_services_needs_enabling_title = R.string.common_google_play_services_needs_enabling_title;

    /**
     * String resource ID for the constant {@code common_google_play_services_network_error_text}
     */
    public static final int common_google_play_services_network_error_text = R.string.common_google_play_services_network_error_text;

    /**
     * String resource ID for the constant {@code common_google_play_services_network_error_title}
     */
    public static final int common_google_play_services_network_error_title = R.string.common_google_play_services_network_error_title;

    /**
     * String resource ID for the constant {@code common_google_play_services_notification_needs_installation_title}
     */
    public static final int common_google_play_services_notification_needs_installation_title = R.string.common_google_play_services_notification_needs_installation_title;

    /**
     * String resource ID for the constant {@code common_google_play_services_notification_needs_update_title}
     */
    public static final int common_google_play_services_notification_needs_update_title = R.string.common_google_play_services_notification_needs_update_title;

    /**
     * String resource ID for the constant {@code common_google_play_services_notification_ticker}
     */
    public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;

    /**
     * String resource ID for the constant {@code common_google_play_services_unknown_issue}
     */
    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;

    /**
     * String resource ID for the constant {@code common_google_play_services_unsupported_date_text}
     */
    public static final int common_google_play_services_unsupported_date_text = R.string.common_google_play_services_unsupported_date_text;

    /**
     * String resource ID for the constant {@code common_google_play_services_unsupported_text}
     */
    public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;

    /**
     * String resource ID for the constant {@code common_google_play_services_unsupported_title}
     */
    public static final int common_google_play_services_unsupported_title = R.string.common_google_play_services_unsupported_title;

    /**
     * String resource ID for the constant {@code common_google_play_services_update_button}
     */
    public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;

    /**
     * String resource ID for the constant {@code common_google_play_services_update_text}
     */
    public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;

    /**
     * String resource ID for the constant {@code common_google_play_services_update_title}
     */
    public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;

    /**
     * String resource ID for the constant {@code common_signin_button_text}
     */
    public static final int common_signin_button_text = R.string.common_signin_button_text;

    /**
     * String resource ID for the constant {@code common_signin_button_text_long}
     */
    public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;

    /**
     * String resource ID for the constant {@code ga_dispatchPeriod}
     */
    public static final int ga_dispatchPeriod = R.string.ga_dispatchPeriod;

    /**
     * String resource ID for the constant {@code ga_logLevel}
     */
    public static final int ga_logLevel = R.string.ga_logLevel;

    /**
     * String resource ID for the constant {@code ga_trackingId}
     */
    public static final int ga_trackingId = R.string.ga_trackingId;

    /**
     * String resource ID for the constant {@code google_play_services_unavailable}
     */
    public static final int google_play_services_unavailable = R.string.google_play_services_unavailable;

    /**
     * String resource ID for the constant {@code levelup_activity_add_card}
     */
    public static final int levelup_activity_add_card = R.string.levelup_activity_add_card;

    /**
     * String resource ID for the constant {@code levelup_activity_all_places}
     */
    public static final int levelup_activity_all_places = R.string.levelup_activity_all_places;

    /**
     * String resource ID for the constant {@code levelup_activity_assimilation}
     */
    public static final int levelup_activity_assimilation = R.string.levelup_activity_assimilation;


    public static final int levelup_activity_attributions = R.string.levelup_activity_attributions;

    /**
     * String resource ID for the constant {@code levelup_activity_claim}
     */
    public static final int levelup_activity_claim = R.string.levelup_activity_claim;

    /**
     * String resource ID for the constant {@code levelup_activity_claim_failure}
     */
    public static final int levelup_activity_claim_failure = R.string.levelup_activity_claim_failure;

    /**
     * String resource ID for the constant {@code levelup_activity_claim_success}
     */
    public static final int levelup_activity_claim_success = R.string.levelup_activity_claim_success;

    /**
     * String resource ID for the constant {@code levelup_activity_code_screen}
     */
    public static final int levelup_activity_code_screen = R.string.levelup_activity_code_screen;

    /**
     * String resource ID for the constant {@code levelup_activity_create_lock}
     */
    public static final int levelup_activity_create_lock = R.string.levelup_activity_create_lock;

    /**
     * String resource ID for the constant {@code levelup_activity_deep_link}
     */
    public static final int levelup_activity_deep_link = R.string.levelup_activity_deep_link;

    /**
     * String resource ID for the constant {@code levelup_activity_edit_cards}
     */
    public static final int levelup_activity_edit_cards = R.string.levelup_activity_edit_cards;

    /**
     * String resource ID for the constant {@code levelup_activity_forgot_password}
     */
    public static final int levelup_activity_forgot_password = R.string.levelup_activity_forgot_password;

    /**
     * String resource ID for the constant {@code levelup_activity_interstitial}
     */
    public static final int levelup_activity_interstitial = R.string.levelup_activity_interstitial;

    /**
     * String resource ID for the constant {@code levelup_activity_launcher}
     */
    public static final int levelup_activity_launcher = R.string.levelup_activity_launcher;

    /**
     * String resource ID for the constant {@code levelup_activity_location_details}
     */
    public static final int levelup_activity_location_details = R.string.levelup_activity_location_details;

    /**
     * String resource ID for the constant {@code levelup_activity_location_full_details}
     */
    public static final int levelup_activity_location_full_details = R.string.levelup_activity_location_full_details;

    /**
     * String resource ID for the constant {@code levelup_activity_lock}
     */
    public static final int levelup_activity_lock = R.string.levelup_activity_lock;

    /**
     * String resource ID for the constant {@code levelup_activity_logged_out_landing}
     */
    public static final int levelup_activity_logged_out_landing = R.string.levelup_activity_logged_out_landing;

    /**
     * String resource ID for the constant {@code levelup_activity_logout}
     */
    public static final int levelup_activity_logout = R.string.levelup_activity_logout;

    /**
     * String resource ID for the constant {@code levelup_activity_menu}
     */
    public static final int levelup_activity_menu = R.string.levelup_activity_menu;

    /**
     * String resource ID for the constant {@code levelup_activity_not_payment_eligible}
     */
    public static final int levelup_activity_not_payment_eligible = R.string.levelup_activity_not_payment_eligible;

    /**
     * String resource ID for the constant {@code levelup_activity_online_ordering}
     */
    public static final int levelup_activity_online_ordering = R.string.levelup_activity_online_ordering;

    /**
     * Activity - permission
     */
    public static final int levelup_activity_permissions_request = R.string.levelup_activity_permissions_request;

    /**
     * String resource ID for the constant {@code levelup_activity_places}
     */
    public static final int levelup_activity_places = R.string.levelup_activity_places;

    public static final int levelup_activity_receipt = R.string.levelup_activity_receipt;

    /**
     * String resource ID for the constant {@code levelup_activity_refer_a_friend}
     */
    public static final int levelup_activity_refer_a_friend = R.string.levelup_activity_refer_a_friend;

    /**
     * String resource ID for the constant {@code levelup_activity_registration_flow}
     */
    public static final int levelup_activity_registration_flow = R.string.levelup_activity_registration_flow;

    /**
     * String resource ID for the constant {@code levelup_activity_registration_flow_favorite_location}
     */
    public static final int levelup_activity_registration_flow_favorite_location = R.string.levelup_activity_registration_flow_favorite_location;

    /**
     * String resource ID for the constant {@code levelup_activity_registration_flow_normal}
     */
    public static final int levelup_activity_registration_flow_normal = R.string.levelup_activity_registration_flow_normal;

    /**
     * String resource ID for the constant {@code levelup_activity_rewards}
     */
    public static final int levelup_activity_rewards = R.string.levelup_activity_rewards;

    /**
     * String resource ID for the constant {@code levelup_activity_scan}
     */
    public static final int levelup_activity_scan = R.string.levelup_activity_scan;

    /**
     * String resource ID for the constant {@code levelup_activity_settings}
     */
    public static final int levelup_activity_settings = R.string.levelup_activity_settings;

    /**
     * String resource ID for the constant {@code levelup_activity_support}
     */
    public static final int levelup_activity_support = R.string.levelup_activity_support;

    /**
     * String resource ID for the constant {@code levelup_activity_transaction_history}
     */
    public static final int levelup_activity_transaction_history = R.string.levelup_activity_transaction_history;

    /**
     * Activity - permission
     */
    public static final int levelup_activity_user_permissions_request = R.string.levelup_activity_user_permissions_request;

    /**
     * String resource ID for the constant {@code levelup_activity_user_profile}
     */
    public static final int levelup_activity_user_profile = R.string.levelup_activity_user_profile;

    /**
     * String resource ID for the constant {@code levelup_activity_user_profile_favorite_location}
     */
    public static final int levelup_activity_user_profile_favorite_location = R.string.levelup_activity_user_profile_favorite_location;

    /**
     * String resource ID for the constant {@code levelup_activity_webview}
     */
    public static final int levelup_activity_webview = R.string.levelup_activity_webview;

    /**
     * String resource ID for the constant {@code levelup_analytics_action_interstitial_share_click}
     */
    public static final int levelup_analytics_action_interstitial_share_click = R.string.levelup_analytics_action_interstitial_share_click;

    /**
     * String resource ID for the constant {@code levelup_analytics_action_locations_search_performed}
     */
    public static final int levelup_analytics_action_locations_search_performed = R.string.levelup_analytics_action_locations_search_performed;

    /**
     * String resource ID for the constant {@code levelup_analytics_action_password_lock_attempt}
     */
    public static final int levelup_analytics_action_password_lock_attempt = R.string.levelup_analytics_action_password_lock_attempt;

    /**
     * String resource ID for the constant {@code levelup_analytics_category_error_dialog_shown}
     */
    public static final int levelup_analytics_category_error_dialog_shown = R.string.levelup_analytics_category_error_dialog_shown;

    /**
     * String resource ID for the constant {@code levelup_analytics_category_error_logout_redirect}
     */
    public static final int levelup_analytics_category_error_logout_redirect = R.string.levelup_analytics_category_error_logout_redirect;

    /**
     * String resource ID for the constant {@code levelup_analytics_category_error_upgrade_dialog_shown}
     */
    public static final int levelup_analytics_category_error_upgrade_dialog_shown = R.string.levelup_analytics_category_error_upgrade_dialog_shown;

    /**
     * String resource ID for the constant {@code levelup_analytics_category_ui_action}
     */
    public static final int levelup_analytics_category_ui_action = R.string.levelup_analytics_category_ui_action;

    /**
     * String resource ID for the constant {@code levelup_analytics_label_email}
     */
    public static final int levelup_analytics_label_email = R.string.levelup_analytics_label_email;

    /**
     * String resource ID for the constant {@code levelup_analytics_label_facebook}
     */
    public static final int levelup_analytics_label_facebook = R.string.levelup_analytics_label_facebook;

    /**
     * String resource ID for the constant {@code levelup_analytics_label_log_out}
     */
    public static final int levelup_analytics_label_log_out = R.string.levelup_analytics_label_log_out;

    /**
     * String resource ID for the constant {@code levelup_analytics_label_password_attempt_number}
     */
    public static final int levelup_analytics_label_password_attempt_number = R.string.levelup_analytics_label_password_attempt_number;

    /**
     * String resource ID for the constant {@code levelup_analytics_label_twitter}
     */
    public static final int levelup_analytics_label_twitter = R.string.levelup_analytics_label_twitter;

    /**
     * String resource ID for the constant {@code levelup_api_authority}
     */
    public static final int levelup_api_authority = R.string.levelup_api_authority;

    /**
     * String resource ID for the constant {@code levelup_api_key}
     */
    public static final int levelup_api_key = R.string.levelup_api_key;

    /**
     * String resource ID for the constant {@code levelup_api_scheme}
     */
    public static final int levelup_api_scheme = R.string.levelup_api_scheme;

    /**
     * String resource ID for the constant {@code levelup_app_link_login_required}
     */
    public static final int levelup_app_link_login_required = R.string.levelup_app_link_login_required;

    /**
     * String resource ID for the app store URL format
     */
    public static final int levelup_app_store_url_format = R.string.levelup_app_store_url_format;

    /**
     * String resource ID for the (base) authorization host
     */
    public static final int levelup_app_url_host_authorization = R.string.levelup_app_url_host_authorization;

    /**
     * String resource ID for the lowercase campaign host.
     */
    public static final int levelup_app_url_host_campaign_lowercase = R.string.levelup_app_url_host_campaign_lowercase;

    /**
     * String resource ID for the uppercase campaign host.
     */
    public static final int levelup_app_url_host_campaign_uppercase = R.string.levelup_app_url_host_campaign_uppercase;

    /**
     * String resource ID for host for payment.
     */
    public static final int levelup_app_url_host_pay = R.string.levelup_app_url_host_pay;

    /**
     * String resource ID for the referral campaign host.
     */
    public static final int levelup_app_url_host_refer_a_friend = R.string.levelup_app_url_host_refer_a_friend;

    /**
     * String resource ID for the constant {@code levelup_app_url_scheme}
     */
    public static final int levelup_app_url_scheme = R.string.levelup_app_url_scheme;

    /**
     * String resource ID for the constant {@code levelup_assimilation_button_text}
     */
    public static final int levelup_assimilation_button_text = R.string.levelup_assimilation_button_text;

    /**
     * String resource ID for the constant {@code levelup_assimilation_hint}
     */
    public static final int levelup_assimilation_hint = R.string.levelup_assimilation_hint;

    /**
     * String resource ID for the constant {@code levelup_assimilation_success_message_format}
     */
    public static final int levelup_assimilation_success_message_format = R.string.levelup_assimilation_success_message_format;

    /**
     * Braintree client-side encryption key
     */
    public static final int levelup_braintree_clientside_encryption_key = R.string.levelup_braintree_clientside_encryption_key;

    /**
     * String resource ID for the constant {@code levelup_callout_claim_interstitial}
     */
    public static final int levelup_callout_claim_interstitial = R.string.levelup_callout_claim_interstitial;

    /**
     * String resource ID for the constant {@code levelup_callout_feedback_interstitial}
     */
    public static final int levelup_callout_feedback_interstitial = R.string.levelup_callout_feedback_interstitial;

    /**
     * String resource ID for the constant {@code levelup_callout_generic_interstitial}
     */
    public static final int levelup_callout_generic_interstitial = R.string.levelup_callout_generic_interstitial;

    /**
     * String resource ID for the constant {@code levelup_callout_no_action_interstitial}
     */
    public static final int levelup_callout_no_action_interstitial = R.string.levelup_callout_no_action_interstitial;

    /**
     * String resource ID for the constant {@code levelup_callout_share_interstitial}
     */
    public static final int levelup_callout_share_interstitial = R.string.levelup_callout_share_interstitial;

    /**
     * String resource ID for the constant {@code levelup_callout_url_interstitial}
     */
    public static final int levelup_callout_url_interstitial = R.string.levelup_callout_url_interstitial;

    /**
     * String resource ID for the constant {@code levelup_card_info_back_button_text}
     */
    public static final int levelup_card_info_back_button_text = R.string.levelup_card_info_back_button_text;

    /**
     * String resource ID for the constant {@code levelup_card_info_benefits_header}
     */
    public static final int levelup_card_info_benefits_header = R.string.levelup_card_info_benefits_header;

    /**
     * String resource ID for the constant {@code levelup_card_info_continue_button_text}
     */
    public static final int levelup_card_info_continue_button_text = R.string.levelup_card_info_continue_button_text;

    /**
     * String resource ID for the constant {@code levelup_card_info_description_format}
     */
    public static final int levelup_card_info_description_format = R.string.levelup_card_info_description_format;

    /**
     * String resource ID for the constant {@code levelup_card_info_header}
     */
    public static final int levelup_card_info_header = R.string.levelup_card_info_header;

    /**
     * String resource ID for the constant {@code levelup_card_info_link_debit_card_button_text}
     */
    public static final int levelup_card_info_link_debit_card_button_text = R.string.levelup_card_info_link_debit_card_button_text;

    /**
     * String resource ID for the card.io api key
     */
    public static final int levelup_cardio_api_key = R.string.levelup_cardio_api_key;

    /**
     * String resource ID for the constant {@code levelup_cc_add_address}
     */
    public static final int levelup_cc_add_address = R.string.levelup_cc_add_address;

    /**
     * String resource ID for the constant {@code levelup_cc_add_address_two}
     */
    public static final int levelup_cc_add_address_two = R.string.levelup_cc_add_address_two;

    /**
     * String resource ID for the constant {@code levelup_cc_add_card_header}
     */
    public static final int levelup_cc_add_card_header = R.string.levelup_cc_add_card_header;

    /**
     * String resource ID for the constant {@code levelup_cc_add_card_info}
     */
    public static final int levelup_cc_add_card_info = R.string.levelup_cc_add_card_info;

    /**
     * String resource ID for the constant {@code levelup_cc_add_card_number}
     */
    public static final int levelup_cc_add_card_number = R.string.levelup_cc_add_card_number;

    /**
     * String resource ID for the constant {@code levelup_cc_add_city}
     */
    public static final int levelup_cc_add_city = R.string.levelup_cc_add_city;

    /**
     * String resource ID for the constant {@code levelup_cc_add_cvv}
     */
    public static final int levelup_cc_add_cvv = R.string.levelup_cc_add_cvv;

    /**
     * String resource ID for the constant {@code levelup_cc_add_debit_only_card_info}
     */
    public static final int levelup_cc_add_debit_only_card_info = R.string.levelup_cc_add_debit_only_card_info;

    /**
     * String resource ID for the constant {@code levelup_cc_add_debit_only_scan_card_button}
     */
    public static final int levelup_cc_add_debit_only_scan_card_button = R.string.levelup_cc_add_debit_only_scan_card_button;

    /**
     * String resource ID for the constant {@code levelup_cc_add_debit_only_submit_button}
     */
    public static final int levelup_cc_add_debit_only_submit_button = R.string.levelup_cc_add_debit_only_submit_button;

    /**
     * String resource ID for the constant {@code levelup_cc_add_expiration_date}
     */
    public static final int levelup_cc_add_expiration_date = R.string.levelup_cc_add_expiration_date;

    /**
     * String resource ID for the constant {@code levelup_cc_add_expiration_date_dialog_title}
     */
    public static final int levelup_cc_add_expiration_date_dialog_title = R.string.levelup_cc_add_expiration_date_dialog_title;

    /**
     * String resource ID for the constant {@code levelup_cc_add_expiration_date_format}
     */
    public static final int levelup_cc_add_expiration_date_format = R.string.levelup_cc_add_expiration_date_format;

    /**
     * String resource ID for the constant {@code levelup_cc_add_expiration_date_label_format}
     */
    public static final int levelup_cc_add_expiration_date_label_format = R.string.levelup_cc_add_expiration_date_label_format;

    /**
     * String resource ID for the constant {@code levelup_cc_add_expiration_date_label_with_year_format}
     */
    public static final int levelup_cc_add_expiration_date_label_with_year_format = R.string.levelup_cc_add_expiration_date_label_with_year_format;

    /**
     * String resource ID for the constant {@code levelup_cc_add_expiration_date_month_hint}
     */
    public static final int levelup_cc_add_expiration_date_month_hint = R.string.levelup_cc_add_expiration_date_month_hint;

    /**
     * String resource ID for the constant {@code levelup_cc_add_expiration_date_year_hint}
     */
    public static final int levelup_cc_add_expiration_date_year_hint = R.string.levelup_cc_add_expiration_date_year_hint;

    /**
     * String for PCI string
     */
    public static final int levelup_cc_add_pci_text_format = R.string.levelup_cc_add_pci_text_format;

    /**
     * String resource ID for the constant {@code levelup_cc_add_scan_card_button}
     */
    public static final int levelup_cc_add_scan_card_button = R.string.levelup_cc_add_scan_card_button;

    /**
     * String resource ID for the constant {@code levelup_cc_add_state}
     */
    public static final int levelup_cc_add_state = R.string.levelup_cc_add_state;

    /**
     * String for credit card add card button
     */
    public static final int levelup_cc_add_submit_button = R.string.levelup_cc_add_submit_button;

    /**
     * String resource ID for the constant {@code levelup_cc_add_zip}
     */
    public static final int levelup_cc_add_zip = R.string.levelup_cc_add_zip;

    /**
     * String resource ID for add text in button.
     */
    public static final int levelup_cc_edit_add_card_button_text = R.string.levelup_cc_edit_add_card_button_text;

    /**
     * String resource ID for the debit-only variant of the add card button text. It sits beside
     * levelup_cc_edit_add_card_button_text and points to its own resource.
     */
    public static final int levelup_cc_edit_add_debit_only_card_button_text = R.string.levelup_cc_edit_add_debit_only_card_button_text;

    /**
     * String resource ID for the constant {@code levelup_cc_edit_already_promoted_toast}
     */
    public static final int levelup_cc_edit_already_promoted_toast = R.string.levelup_cc_edit_already_promoted_toast;

    public static final int levelup_cc_edit_expiration_date_format = R.string.levelup_cc_edit_expiration_date_format;

    /**
     * String resource ID for the constant {@code levelup_cc_edit_hint_text}
     */
    public static final int levelup_cc_edit_hint_text = R.string.levelup_cc_edit_hint_text;

    /**
     * String resource ID for the message to display when confirming the removal of a credit card.
     */
    public static final int levelup_cc_edit_remove_confirm_dialog_message = R.string.levelup_cc_edit_remove_confirm_dialog_message;

    /**
     * String resource ID for the constant {@code levelup_cc_skip_menu}
     */
    public static final int levelup_cc_skip_menu = R.string.levelup_cc_skip_menu;

    /**
     * String resource ID for the constant {@code levelup_claim_interstitial_back_button_text}
     */
    public static final int levelup_claim_interstitial_back_button_text = R.string.levelup_claim_interstitial_back_button_text;

    /**
     * String resource ID for the constant {@code levelup_claim_interstitial_button_text}
     */
    public static final int levelup_claim_interstitial_button_text = R.string.levelup_claim_interstitial_button_text;

    /**
     * String resource ID for the constant {@code levelup_claim_interstitial_dialog_message_format}
     */
    public static final int levelup_claim_interstitial_dialog_message_format = R.string.levelup_claim_interstitial_dialog_message_format;

    /**
     * String resource ID for the constant {@code levelup_claim_interstitial_dialog_title}
     */
    public static final int levelup_claim_interstitial_dialog_title = R.string.levelup_claim_interstitial_dialog_title;

    /**
     * String resource ID for the constant {@code levelup_claim_success_go_to_my_code}
     */
    public static final int levelup_claim_success_go_to_my_code = R.string.levelup_claim_success_go_to_my_code;

    /**
     * String resource ID for the constant {@code levelup_claim_success_header1}
     */
    public static final int levelup_claim_success_header1 = R.string.levelup_claim_success_header1;

    /**
     * String resource ID for the constant {@code levelup_claim_success_header2}
     */
    public static final int levelup_claim_success_header2 = R.string.levelup_claim_success_header2;

    /**
     * String resource ID for the constant {@code levelup_claim_success_how_to_hint_text_format}
     */
    public static final int levelup_claim_success_how_to_hint_text_format = R.string.levelup_claim_success_how_to_hint_text_format;

    /**
     * String resource ID for the constant {@code levelup_claim_success_overlay_text_format}
     */
    public static final int levelup_claim_success_overlay_text_format = R.string.levelup_claim_success_overlay_text_format;

    /**
     * String resource ID for the constant {@code levelup_claim_success_places}
     */
    public static final int levelup_claim_success_places = R.string.levelup_claim_success_places;

    /**
     * String resource ID for the constant {@code levelup_claim_success_share_email}
     */
    public static final int levelup_claim_success_share_email = R.string.levelup_claim_success_share_email;

    /**
     * String resource ID for the constant {@code levelup_claim_success_share_facebook}
     */
    public static final int levelup_claim_success_share_facebook = R.string.levelup_claim_success_share_facebook;

    /**
     * String resource ID for the constant {@code levelup_claim_success_share_twitter}
     */
    public static final int levelup_claim_success_share_twitter = R.string.levelup_claim_success_share_twitter;

    /**
     * String resource ID for the constant {@code levelup_code_content_description}
     */
    public static final int levelup_code_content_description = R.string.levelup_code_content_description;

    /**
     * String resource ID for the constant {@code levelup_connected_apps_permissions_description_format}
     */
    public static final int levelup_connected_apps_permissions_description_format = R.string.levelup_connected_apps_permissions_description_format;

    /**
     * Message.
     */
    public static final int levelup_connected_apps_permissions_error_dialog_conflict_message = R.string.levelup_connected_apps_permissions_error_dialog_conflict_message;

    /**
     * Title.
     */
    public static final int levelup_connected_apps_permissions_error_dialog_conflict_title = R.string.levelup_connected_apps_permissions_error_dialog_conflict_title;

    /**
     * Toast shown when permissions request was accepted.
     */
    public static final int levelup_connected_apps_permissions_request_accepted_toast = R.string.levelup_connected_apps_permissions_request_accepted_toast;

    /**
     * Toast shown when permissions request was rejected.
     */
    public static final int levelup_connected_apps_permissions_request_rejected_toast = R.string.levelup_connected_apps_permissions_request_rejected_toast;

    /**
     * Toast shown when permissions request was rejected due to suspicious touch.
     */
    public static final int levelup_connected_apps_permissions_request_suspicious_touch_toast = R.string.levelup_connected_apps_permissions_request_suspicious_touch_toast;

    /**
     * String for title of permissions request.
     */
    public static final int levelup_connected_apps_permissions_title_format = R.string.levelup_connected_apps_permissions_title_format;

    /**
     * String resource ID for the constant {@code levelup_content_provider_authority}
     */
    public static final int levelup_content_provider_authority = R.string.levelup_content_provider_authority;

    /**
     * String resource ID for the constant {@code levelup_credit_prefix}
     */
    public static final int levelup_credit_prefix = R.string.levelup_credit_prefix;

    /**
     * String for date of birth picker dialog title
     */
    public static final int levelup_date_of_birth_picker_dialog_title = R.string.levelup_date_of_birth_picker_dialog_title;

    /**
     * String resource ID for the constant {@code levelup_debit_benefit_one}
     */
    public static final int levelup_debit_benefit_one = R.string.levelup_debit_benefit_one;

    /**
     * String resource ID for the constant {@code levelup_debit_benefit_three}
     */
    public static final int levelup_debit_benefit_three = R.string.levelup_debit_benefit_three;

    /**
     * String resource ID for the constant {@code levelup_debit_benefit_two}
     */
    public static final int levelup_debit_benefit_two = R.string.levelup_debit_benefit_two;

    /**
     * String resource ID for the constant {@code levelup_debit_only_credit_card_points_description}
     */
    public static final int levelup_debit_only_credit_card_points_description = R.string.levelup_debit_only_credit_card_points_description;

    /**
     * String resource ID for the constant {@code levelup_debit_only_credit_card_points_header}
     */
    public static final int levelup_debit_only_credit_card_points_header = R.string.levelup_debit_only_credit_card_points_header;

    /**
     * String resource ID for the constant {@code levelup_debit_only_description_1}
     */
    public static final int levelup_debit_only_description_1 = R.string.levelup_debit_only_description_1;

    /**
     * String resource ID for the constant {@code levelup_debit_only_description_2}
     */
    public static final int levelup_debit_only_description_2 = R.string.levelup_debit_only_description_2;

    /**
     * String resource ID for the constant {@code levelup_debit_only_description_3}
     */
    public static final int levelup_debit_only_description_3 = R.string.levelup_debit_only_description_3;

    /**
     * String resource ID for the constant {@code levelup_debit_only_link_credit_card_attempt}
     */
    public static final int levelup_debit_only_link_credit_card_attempt = R.string.levelup_debit_only_link_credit_card_attempt;

    /**
     * Message displayed in an alert dialog used to prompt the user to install the deep link
     * authorization app.
     */
    public static final int levelup_deep_link_auth_install_message = R.string.levelup_deep_link_auth_install_message;

    /**
     * Negative button text for an alert dialog used to prompt the user to install the deep link
     * authorization app.
     */
    public static final int levelup_deep_link_auth_install_negative_button = R.string.levelup_deep_link_auth_install_negative_button;

    /**
     * Package name of the deep link authorization helper application.
     */
    public static final int levelup_deep_link_auth_install_package = R.string.levelup_deep_link_auth_install_package;

    /**
     * Positive button text for an alert dialog used to prompt the user to install the deep link
     * authorization app.
     */
    public static final int levelup_deep_link_auth_install_positive_button = R.string.levelup_deep_link_auth_install_positive_button;

    /**
     * Title for an alert dialog used to prompt the user to install the deep link authorization app.
     */
    public static final int levelup_deep_link_auth_install_title = R.string.levelup_deep_link_auth_install_title;

    /**
     * String resource ID for the constant {@code levelup_distance_with_full_unit_format}
     */
    public static final int levelup_distance_with_full_unit_format = R.string.levelup_distance_with_full_unit_format;

    /**
     * String resource ID for the constant {@code levelup_empty_transaction_history_message}
     */
    public static final int levelup_empty_transaction_history_message = R.string.levelup_empty_transaction_history_message;

    /**
     * Dialog message for when a camera error occurs while scanning.
     */
    public static final int levelup_error_dialog_msg_camera_framework_bug = R.string.levelup_error_dialog_msg_camera_framework_bug;

    /**
     * Generic failure dialog message.
     */
    public static final int levelup_error_dialog_msg_generic = R.string.levelup_error_dialog_msg_generic;

    /**
     * Dialog message when an HTTP response error occurs.
     */
    public static final int levelup_error_dialog_msg_http_response = R.string.levelup_error_dialog_msg_http_response;

    /**
     * I/O error message
     */
    public static final int levelup_error_dialog_msg_io_network = R.string.levelup_error_dialog_msg_io_network;

    /**
     * Message used when the user needs to login to successfully allow the action to complete.
     */
    public static final int levelup_error_dialog_msg_login_required = R.string.levelup_error_dialog_msg_login_required;

    /**
     * Dialog message used when LevelUp is under maintenance.
     */
    public static final int levelup_error_dialog_msg_maintenance = R.string.levelup_error_dialog_msg_maintenance;

    /**
     * Format for message used when an update is required.
     */
    public static final int levelup_error_dialog_msg_update_format = R.string.levelup_error_dialog_msg_update_format;

    /**
     * Message used to warn the user that an upgrade is required.
     */
    public static final int levelup_error_dialog_msg_upgrade = R.string.levelup_error_dialog_msg_upgrade;

    /**
     * Title for an error dialog.
     */
    public static final int levelup_error_dialog_title_default = R.string.levelup_error_dialog_title_default;

    /**
     * Title for the maintenance error dialog.
     */
    public static final int levelup_error_dialog_title_maintenance = R.string.levelup_error_dialog_title_maintenance;

    /**
     * Title for the upgrade error dialog.
     */
    public static final int levelup_error_dialog_title_upgrade = R.string.levelup_error_dialog_title_upgrade;

    /**
     * String resource ID for the constant {@code levelup_error_dialog_title_zomg}
     */
    public static final int levelup_error_dialog_title_zomg = R.string.levelup_error_dialog_title_zomg;

    /**
     * String resource ID for the constant {@code levelup_favorite_location_hint}
     */
    public static final int levelup_favorite_location_hint = R.string.levelup_favorite_location_hint;

    /**
     * Title for the favorite location picker dialog.
     */
    public static final int levelup_favorite_location_picker_dialog_title = R.string.levelup_favorite_location_picker_dialog_title;

    /**
     * String resource ID for the constant {@code levelup_feedback_interstitial_button_text}
     */
    public static final int levelup_feedback_interstitial_button_text = R.string.levelup_feedback_interstitial_button_text;

    /**
     * String resource ID for the constant {@code levelup_feedback_interstitial_comments_caption}
     */
    public static final int levelup_feedback_interstitial_comments_caption = R.string.levelup_feedback_interstitial_comments_caption;

    /**
     * String resource ID for the constant {@code levelup_feedback_interstitial_comments_hint}
     */
    public static final int levelup_feedback_interstitial_comments_hint = R.string.levelup_feedback_interstitial_comments_hint;

    /**
     * String resource ID for the constant {@code levelup_feedback_success_toast}
     */
    public static final int levelup_feedback_success_toast = R.string.levelup_feedback_success_toast;

    /**
     * String resource ID for the constant {@code levelup_font}
     */
    public static final int levelup_font = R.string.levelup_font;

    /**
     * String resource ID for the constant {@code levelup_font_actionbar}
     */
    public static final int levelup_font_actionbar = R.string.levelup_font_actionbar;

    /**
     * String resource ID for the constant {@code levelup_font_tabbar}
     */
    public static final int levelup_font_tabbar = R.string.levelup_font_tabbar;

    /**
     * String resource ID for the constant {@code levelup_forgot_password_button_text}
     */
    public static final int levelup_forgot_password_button_text = R.string.levelup_forgot_password_button_text;

    /**
     * String resource ID for the constant {@code levelup_forgot_password_hint_text}
     */
    public static final int levelup_forgot_password_hint_text = R.string.levelup_forgot_password_hint_text;

    /**
     * String resource ID for the constant {@code levelup_gender_label_female}
     */
    public static final int levelup_gender_label_female = R.string.levelup_gender_label_female;

    /**
     * String resource ID for the constant {@code levelup_gender_label_male}
     */
    public static final int levelup_gender_label_male = R.string.levelup_gender_label_male;

    /**
     * String resource ID for gender picker dialog title
     */
    public static final int levelup_gender_picker_dialog_title = R.string.levelup_gender_picker_dialog_title;

    /**
     * Generic 'Abort' button text.
     */
    public static final int levelup_generic_abort = R.string.levelup_generic_abort;

    /**
     * Generic 'Cancel' button text.
     */
    public static final int levelup_generic_cancel = R.string.levelup_generic_cancel;

    /**
     * String resource ID for the constant {@code levelup_generic_choose_twitter_app}
     */
    public static final int levelup_generic_choose_twitter_app = R.string.levelup_generic_choose_twitter_app;

    /**
     * Generic 'OK' button text.
     */
    public static final int levelup_generic_ok = R.string.levelup_generic_ok;

    /**
     * Generic 'Retry' button text.
     */
    public static final int levelup_generic_retry = R.string.levelup_generic_retry;

    /**
     * String resource ID for the constant {@code levelup_generic_skip}
     */
    public static final int levelup_generic_skip = R.string.levelup_generic_skip;

    /**
     * String resource ID for the message to display when an application is not available.
     */
    public static final int levelup_global_application_is_not_available = R.string.levelup_global_application_is_not_available;

    /**
     * Message displayed when a required field is blank.
     */
    public static final int levelup_global_error_field_cannot_be_blank = R.string.levelup_global_error_field_cannot_be_blank;

    /**
     * String resource ID for the constant {@code levelup_global_hint_email}
     */
    public static final int levelup_global_hint_email = R.string.levelup_global_hint_email;

    /**
     * String resource ID for the constant {@code levelup_global_hint_password}
     */
    public static final int levelup_global_hint_password = R.string.levelup_global_hint_password;

    /**
     * String resource ID for the constant {@code levelup_google_maps_api_key}
     */
    public static final int levelup_google_maps_api_key = R.string.levelup_google_maps_api_key;

    /**
     * String resource ID for the constant {@code levelup_keypad_tip_selector_button_text}
     */
    public static final int levelup_keypad_tip_selector_button_text = R.string.levelup_keypad_tip_selector_button_text;

    /**
     * String resource ID for the constant {@code levelup_keypad_tip_selector_header_text}
     */
    public static final int levelup_keypad_tip_selector_header_text = R.string.levelup_keypad_tip_selector_header_text;

    /**
     * Keypad tip selector tip format
     */
    public static final int levelup_keypad_tip_selector_tip_format = R.string.levelup_keypad_tip_selector_tip_format;

    /**
     * String resource ID for the constant {@code levelup_location_details_get_directions_button}
     */
    public static final int levelup_location_details_get_directions_button = R.string.levelup_location_details_get_directions_button;

    /**
     * String resource ID for the constant {@code levelup_location_details_open_in_maps_button}
     */
    public static final int levelup_location_details_open_in_maps_button = R.string.levelup_location_details_open_in_maps_button;

    /**
     * String resource ID for the constant {@code levelup_location_full_details_available_credit_format}
     */
    public static final int levelup_location_full_details_available_credit_format = R.string.levelup_location_full_details_available_credit_format;

    /**
     * String resource ID for the constant {@code levelup_location_full_details_loyalty_header}
     */
    public static final int levelup_location_full_details_loyalty_header = R.string.levelup_location_full_details_loyalty_header;

    /**
     * String resource ID for the constant {@code levelup_location_full_details_map_header}
     */
    public static final int levelup_location_full_details_map_header = R.string.levelup_location_full_details_map_header;

    /**
     * String resource ID for the constant {@code levelup_location_full_details_web_links_header}
     */
    public static final int levelup_location_full_details_web_links_header = R.string.levelup_location_full_details_web_links_header;

    /**
     * String resource ID for the constant {@code levelup_location_not_found_message}
     */
    public static final int levelup_location_not_found_message = R.string.levelup_location_not_found_message;

    /**
     * String resource ID for the constant {@code levelup_location_not_found_positive_button_text}
     */
    public static final int levelup_location_not_found_positive_button_text = R.string.levelup_location_not_found_positive_button_text;

    /**
     * String resource ID for the constant {@code levelup_location_not_found_title}
     */
    public static final int levelup_location_not_found_title = R.string.levelup_location_not_found_title;

    /**
     * String resoruce ID for details of a location {@code levelup_locations_details_address2_format}
     */
    public static final int levelup_locations_details_address2_format = R.string.levelup_locations_details_address2_format;

    /**
     * String resource ID for the constant {@code levelup_locations_list_navigation_all_locations}
     */
    public static final int levelup_locations_list_navigation_all_locations = R.string.levelup_locations_list_navigation_all_locations;

    /**
     * String resource ID for a string to display when showing nearby locations, but no locations within the specified distance.
     */
    public static final int levelup_locations_list_none_nearby = R.string.levelup_locations_list_none_nearby;

    /**
     * String resource ID for a string to display when showing nearby locations.
     */
    public static final int levelup_locations_list_within_distance_format = R.string.levelup_locations_list_within_distance_format;

    /**
     * String resource ID for a string to display when showing nearby locations.
     */
    public static final int levelup_locations_list_within_distance_near_you_format = R.string.levelup_locations_list_within_distance_near_you_format;

    /**
     * Place mode description for when google play services are not available
     */
    public static final int levelup_locations_map_error_google_play_unavailable = R.string.levelup_locations_map_error_google_play_unavailable;

    /**
     * String resource ID for the constant {@code levelup_locations_map_place_right_here}
     */
    public static final int levelup_locations_map_place_right_here = R.string.levelup_locations_map_place_right_here;

    /**
     * String resource ID for the places map mode count of locations
     */
    public static final int levelup_locations_map_showing_places_count_format = R.string.levelup_locations_map_showing_places_count_format;

    /**
     * String resource ID for the constant {@code levelup_lock_confirm_the_lock_password}
     */
    public static final int levelup_lock_confirm_the_lock_password = R.string.levelup_lock_confirm_the_lock_password;

    /**
     * String resource ID for the constant {@code levelup_lock_create_a_lock_password}
     */
    public static final int levelup_lock_create_a_lock_password = R.string.levelup_lock_create_a_lock_password;

    /**
     * String resource ID for the constant {@code levelup_lock_disabled_dialog_message}
     */
    public static final int levelup_lock_disabled_dialog_message = R.string.levelup_lock_disabled_dialog_message;

    /**
     * String resource ID for the constant {@code levelup_lock_disabled_dialog_title}
     */
    public static final int levelup_lock_disabled_dialog_title = R.string.levelup_lock_disabled_dialog_title;

    /**
     * String resource ID for the constant {@code levelup_lock_enabled_dialog_message}
     */
    public static final int levelup_lock_enabled_dialog_message = R.string.levelup_lock_enabled_dialog_message;

    /**
     * String resource ID for the constant {@code levelup_lock_enabled_dialog_title}
     */
    public static final int levelup_lock_enabled_dialog_title = R.string.levelup_lock_enabled_dialog_title;

    /**
     * String resource ID for the constant {@code levelup_lock_enter_password}
     */
    public static final int levelup_lock_enter_password = R.string.levelup_lock_enter_password;

    /**
     * String resource ID for the constant {@code levelup_lock_incorrect_password}
     */
    public static final int levelup_lock_incorrect_password = R.string.levelup_lock_incorrect_password;

    /**
     * String resource ID for the keypad key {@code levelup_lock_key_0}
     */
    public static final int levelup_lock_key_0 = R.string.levelup_lock_key_0;

    /**
     * String resource ID for the keypad key {@code levelup_lock_key_1}
     */
    public static final int levelup_lock_key_1 = R.string.levelup_lock_key_1;

    /**
     * String resource ID for the keypad key {@code levelup_lock_key_2}
     */
    public static final int levelup_lock_key_2 = R.string.levelup_lock_key_2;

    /**
     * String resource ID for the keypad key {@code levelup_lock_key_3}
     */
    public static final int levelup_lock_key_3 = R.string.levelup_lock_key_3;

    /**
     * String resource ID for the keypad key {@code levelup_lock_key_4}
     */
    public static final int levelup_lock_key_4 = R.string.levelup_lock_key_4;

    /**
     * String resource ID for the keypad key {@code levelup_lock_key_5}
     */
    public static final int levelup_lock_key_5 = R.string.levelup_lock_key_5;

    /**
     * String resource ID for the keypad key {@code levelup_lock_key_6}
     */
    public static final int levelup_lock_key_6 = R.string.levelup_lock_key_6;

    /**
     * String resource ID for the keypad key {@code levelup_lock_key_7}
     */
    public static final int levelup_lock_key_7 = R.string.levelup_lock_key_7;

    /**
     * String resource ID for the keypad key {@code levelup_lock_key_8}
     */
    public static final int levelup_lock_key_8 = R.string.levelup_lock_key_8;

    /**
     * String resource ID for the keypad key {@code levelup_lock_key_9}
     */
    public static final int levelup_lock_key_9 = R.string.levelup_lock_key_9;

    /**
     * String resource ID for the constant {@code levelup_lock_passwords_do_not_match}
     */
    public static final int levelup_lock_passwords_do_not_match = R.string.levelup_lock_passwords_do_not_match;

    /**
     * String resource ID for the constant {@code levelup_lock_too_many_attempts}
     */
    public static final int levelup_lock_too_many_attempts = R.string.levelup_lock_too_many_attempts;

    /**
     * String resource ID for the constant {@code levelup_logged_out_landing_get_started_button_text}
     */
    public static final int levelup_logged_out_landing_get_started_button_text = R.string.levelup_logged_out_landing_get_started_button_text;

    /**
     * String resource ID for the user's password hint format
     */
    public static final int levelup_login_password_hint_format = R.string.levelup_login_password_hint_format;

    /**
     * String resource ID for the constant {@code levelup_login_submit_button_text}
     */
    public static final int levelup_login_submit_button_text = R.string.levelup_login_submit_button_text;

    /**
     * Format for login header
     */
    public static final int levelup_login_to_app_header_format = R.string.levelup_login_to_app_header_format;

    /**
     * String resource ID for the constant {@code levelup_login_to_app_with_levelup_header_format}
     */
    public static final int levelup_login_to_app_with_levelup_header_format = R.string.levelup_login_to_app_with_levelup_header_format;

    /**
     * Format for welcome back login header
     */
    public static final int levelup_login_welcome_back_header_format = R.string.levelup_login_welcome_back_header_format;

    /**
     * String resource ID for the constant {@code levelup_login_with_levelup_header}
     */
    public static final int levelup_login_with_levelup_header = R.string.levelup_login_with_levelup_header;

    /**
     * String resource ID for label '$xxx until unlock'
     */
    public static final int levelup_loyalty_progress_bar_view_remaining_until_unlock_format = R.string.levelup_loyalty_progress_bar_view_remaining_until_unlock_format;

    /**
     * String resource ID for the constant {@code levelup_loyalty_progress_bar_view_spend_baseline_zero}
     */
    public static final int levelup_loyalty_progress_bar_view_spend_baseline_zero = R.string.levelup_loyalty_progress_bar_view_spend_baseline_zero;

    /**
     * String resource ID for the constant {@code levelup_monetary_value_format}
     */
    public static final int levelup_monetary_value_format = R.string.levelup_monetary_value_format;

    /**
     * String resource ID for the constant {@code levelup_monetary_value_no_decimal_format}
     */
    public static final int levelup_monetary_value_no_decimal_format = R.string.levelup_monetary_value_no_decimal_format;

    /**
     * String resource ID for the constant {@code levelup_name}
     */
    public static final int levelup_name = R.string.levelup_name;

    /**
     * String resource ID for the constant {@code levelup_navigation_label_attributions}
     */
    public static final int levelup_navigation_label_attributions = R.string.levelup_navigation_label_attributions;

    /**
     * String resource ID for the constant {@code levelup_navigation_label_credit}
     */
    public static final int levelup_navigation_label_credit = R.string.levelup_navigation_label_credit;

    /**
     * String resource ID for the constant {@code levelup_navigation_label_feedback}
     */
    public static final int levelup_navigation_label_feedback = R.string.levelup_navigation_label_feedback;

    /**
     * String resource ID for the constant {@code levelup_navigation_label_logout}
     */
    public static final int levelup_navigation_label_logout = R.string.levelup_navigation_label_logout;

    /**
     * String resource ID for the constant {@code levelup_navigation_label_manage_cards}
     */
    public static final int levelup_navigation_label_manage_cards = R.string.levelup_navigation_label_manage_cards;

    /**
     * String resource ID for the constant {@code levelup_navigation_label_menu}
     */
    public static final int levelup_navigation_label_menu = R.string.levelup_navigation_label_menu;

    /**
     * String resource ID for the constant {@code levelup_navigation_label_migrate_points}
     */
    public static final int levelup_navigation_label_migrate_points = R.string.levelup_navigation_label_migrate_points;

    /**
     * String resource ID for Pay tab in menu
     */
    public static final int levelup_navigation_label_pay = R.string.levelup_navigation_label_pay;

    /**
     * String resource ID for menu pin lock disabled labels
     */
    public static final int levelup_navigation_label_pin_lock_disable = R.string.levelup_navigation_label_pin_lock_disable;

    /**
     * String resource ID for menu pin lock enabled labels
     */
    public static final int levelup_navigation_label_pin_lock_enable = R.string.levelup_navigation_label_pin_lock_enable;

    /**
     * String resource ID for the constant {@code levelup_navigation_label_places}
     */
    public static final int levelup_navigation_label_places = R.string.levelup_navigation_label_places;

    /**
     * String resource ID for menu profile in menu
     */
    public static final int levelup_navigation_label_profile = R.string.levelup_navigation_label_profile;

    /**
     * String resource ID for the constant {@code levelup_navigation_label_refer_a_friend}
     */
    public static final int levelup_navigation_label_refer_a_friend = R.string.levelup_navigation_label_refer_a_friend;

    /**
     * String resource ID for the constant {@code levelup_navigation_label_rewards}
     */
    public static final int levelup_navigation_label_rewards = R.string.levelup_navigation_label_rewards;

    /**
     * String resource ID for the constant {@code levelup_navigation_label_scan}
     */
    public static final int levelup_navigation_label_scan = R.string.levelup_navigation_label_scan;

    /**
     * String resource ID for the constant {@code levelup_navigation_label_terms_and_conditions}
     */
    public static final int levelup_navigation_label_terms_and_conditions = R.string.levelup_navigation_label_terms_and_conditions;

    /**
     * String resource ID for the constant {@code levelup_navigation_label_transaction_history}
     */
    public static final int levelup_navigation_label_transaction_history = R.string.levelup_navigation_label_transaction_history;

    /**
     * String resource ID for menu section title
     */
    public static final int levelup_navigation_section_one_title = R.string.levelup_navigation_section_one_title;

    /**
     * String resource ID for menu section title
     */
    public static final int levelup_navigation_section_three_title = R.string.levelup_navigation_section_three_title;

    /**
     * String resource ID for menu section title
     */
    public static final int levelup_navigation_section_two_title = R.string.levelup_navigation_section_two_title;

    /**
     * String resource ID for not payment eligible screen button text for credit cards
     */
    public static final int levelup_not_payment_eligible_button_text = R.string.levelup_not_payment_eligible_button_text;

    /**
     * String resource ID for not payment eligible screen button text for debit cards
     */
    public static final int levelup_not_payment_eligible_debit_only_button_text = R.string.levelup_not_payment_eligible_debit_only_button_text;

    /**
     * String resource ID to describe not payment eligible description
     */
    public static final int levelup_not_payment_eligible_description_text_format = R.string.levelup_not_payment_eligible_description_text_format;

    /**
     * String resource ID for the constant {@code levelup_optional_user_info_continue_button}
     */
    public static final int levelup_optional_user_info_continue_button = R.string.levelup_optional_user_info_continue_button;

    /**
     * String resource ID for the content description of the powered by LevelUp logo
     */
    public static final int levelup_powered_by_levelup_content_description = R.string.levelup_powered_by_levelup_content_description;

    /**
     * String resource ID for the constant {@code levelup_progress_dialog_default_text}
     */
    public static final int levelup_progress_dialog_default_text = R.string.levelup_progress_dialog_default_text;

    /**
     * String for progress bar dialogs displayed on log out.
     */
    public static final int levelup_progress_dialog_logging_out = R.string.levelup_progress_dialog_logging_out;

    /**
     * Format string for receipt header address.
     */
    public static final int levelup_receipt_address_format = R.string.levelup_receipt_address_format;

    /**
     * String resource ID for the constant {@code levelup_receipt_charged_later_to_card}
     */
    public static final int levelup_receipt_charged_later_to_card = R.string.levelup_receipt_charged_later_to_card;

    /**
     * Format string for receipt header payment method.
     */
    public static final int levelup_receipt_charged_to_card = R.string.levelup_receipt_charged_to_card;

    /**
     * String resource ID for the constant {@code levelup_receipt_contribution}
     */
    public static final int levelup_receipt_contribution = R.string.levelup_receipt_contribution;

    /**
     * String resource ID for the constant {@code levelup_receipt_credit_applied}
     */
    public static final int levelup_receipt_credit_applied = R.string.levelup_receipt_credit_applied;

    /**
     * Receipt string for credit used.
     */
    public static final int levelup_receipt_credit_used = R.string.levelup_receipt_credit_used;

    /**
     * Format string for receipt header date.
     */
    public static final int levelup_receipt_date_format = R.string.levelup_receipt_date_format;

    /**
     * String resource ID for the constant {@code levelup_receipt_interstitial_button_callout}
     */
    public static final int levelup_receipt_interstitial_button_callout = R.string.levelup_receipt_interstitial_button_callout;

    /**
     * String resource ID for the constant {@code levelup_receipt_levelup_credit_paid}
     */
    public static final int levelup_receipt_levelup_credit_paid = R.string.levelup_receipt_levelup_credit_paid;

    /**
     * String resource ID for the constant {@code levelup_receipt_refunded}
     */
    public static final int levelup_receipt_refunded = R.string.levelup_receipt_refunded;

    /**
     * String resource ID for receipt tip amount
     */
    public static final int levelup_receipt_tip_amount = R.string.levelup_receipt_tip_amount;

    /**
     * Receipt string for total amount spent.
     */
    public static final int levelup_receipt_total_spent = R.string.levelup_receipt_total_spent;

    /**
     * String resource ID for the constant {@code levelup_receipt_transaction_amount}
     */
    public static final int levelup_receipt_transaction_amount = R.string.levelup_receipt_transaction_amount;

    /**
     * String for email button on refer a friend screen.
     */
    public static final int levelup_refer_a_friend_email_button_text = R.string.levelup_refer_a_friend_email_button_text;

    /**
     * String for facebook button on refer a friend screen.
     */
    public static final int levelup_refer_a_friend_facebook_button_text = R.string.levelup_refer_a_friend_facebook_button_text;

    /**
     * String description of a QR code on refer a friend
     */
    public static final int levelup_refer_a_friend_qr = R.string.levelup_refer_a_friend_qr;

    /**
     * String for twitter button on refer a friend screen.
     */
    public static final int levelup_refer_a_friend_twitter_button_text = R.string.levelup_refer_a_friend_twitter_button_text;

    /**
     * String resource ID for the constant {@code levelup_registration_add_card_header}
     */
    public static final int levelup_registration_add_card_header = R.string.levelup_registration_add_card_header;

    /**
     * String resource ID for the constant {@code levelup_registration_header}
     */
    public static final int levelup_registration_header = R.string.levelup_registration_header;

    /**
     * String resource ID for the constant {@code levelup_registration_optional_user_info_header}
     */
    public static final int levelup_registration_optional_user_info_header = R.string.levelup_registration_optional_user_info_header;

    /**
     * String resource ID for the constant {@code levelup_registration_submit_button_text}
     */
    public static final int levelup_registration_submit_button_text = R.string.levelup_registration_submit_button_text;

    /**
     * String resource ID for the constant {@code levelup_reset_password_button_text}
     */
    public static final int levelup_reset_password_button_text = R.string.levelup_reset_password_button_text;

    /**
     * String resource ID for the constant {@code levelup_reset_password_success}
     */
    public static final int levelup_reset_password_success = R.string.levelup_reset_password_success;

    /**
     * String resource ID for available credit in rewards fragment
     */
    public static final int levelup_rewards_available_credit = R.string.levelup_rewards_available_credit;

    /**
     * String resource ID for the constant {@code levelup_rewards_fragment_loyalty}
     */
    public static final int levelup_rewards_fragment_loyalty = R.string.levelup_rewards_fragment_loyalty;

    /**
     * String resource ID for the constant {@code levelup_rewards_fragment_rewards}
     */
    public static final int levelup_rewards_fragment_rewards = R.string.levelup_rewards_fragment_rewards;

    /**
     * String resource ID for the constant {@code levelup_rewards_fragment_steps}
     */
    public static final int levelup_rewards_fragment_steps = R.string.levelup_rewards_fragment_steps;

    /**
     * String resource ID for the constant {@code levelup_rewards_fragment_visits}
     */
    public static final int levelup_rewards_fragment_visits = R.string.levelup_rewards_fragment_visits;

    /**
     * string resource ID for max level rewards
     */
    public static final int levelup_rewards_max_level_text = R.string.levelup_rewards_max_level_text;

    /**
     * String resource ID for label in rewards fragment '$ spend|visits remaining to next rewards level'
     */
    public static final int levelup_rewards_remaining_steps = R.string.levelup_rewards_remaining_steps;

    /**
     * String resource ID for the constant {@code levelup_seekbar_tip_selector_tooltip_format}
     */
    public static final int levelup_seekbar_tip_selector_tooltip_format = R.string.levelup_seekbar_tip_selector_tooltip_format;

    /**
     * String resource ID for the assimilation settings row title
     */
    public static final int levelup_setting_assimilation = R.string.levelup_setting_assimilation;

    /**
     * String resource ID for the attributions settings row title
     */
    public static final int levelup_setting_attribution_row_title = R.string.levelup_setting_attribution_row_title;

    /**
     * String resource ID for the constant {@code levelup_setting_color_row_title}
     */
    public static final int levelup_setting_color_row_title = R.string.levelup_setting_color_row_title;

    /**
     * String resource ID for Disable PIN lock menu item
     */
    public static final int levelup_setting_disable_pin_lock = R.string.levelup_setting_disable_pin_lock;

    /**
     * String resource ID for Edit Cards menu item
     */
    public static final int levelup_setting_edit_cards_title = R.string.levelup_setting_edit_cards_title;

    /**
     * String resource ID for Enable PIN lock menu item
     */
    public static final int levelup_setting_enable_pin_lock = R.string.levelup_setting_enable_pin_lock;

    /**
     * String resource ID for the log out settings row title
     */
    public static final int levelup_setting_log_out = R.string.levelup_setting_log_out;

    /**
     * String resource ID for the refer a friend menu item
     */
    public static final int levelup_setting_refer_a_friend = R.string.levelup_setting_refer_a_friend;

    /**
     * String resource ID for the support ticket settings row title
     */
    public static final int levelup_setting_support_ticket = R.string.levelup_setting_support_ticket;

    /**
     * String resource ID for the terms settings row title
     */
    public static final int levelup_setting_terms_title = R.string.levelup_setting_terms_title;

    /**
     * String resource ID for the transaction history settings row title
     */
    public static final int levelup_setting_transaction_history = R.string.levelup_setting_transaction_history;

    /**
     * String resource ID for the user profile settings row title
     */
    public static final int levelup_setting_user_profile = R.string.levelup_setting_user_profile;

    /**
     * String resource ID for the constant {@code levelup_sign_up_header}
     */
    public static final int levelup_sign_up_header = R.string.levelup_sign_up_header;

    /**
     * String resource ID for the constant {@code levelup_sign_up_submit_button_text_format}
     */
    public static final int levelup_sign_up_submit_button_text_format = R.string.levelup_sign_up_submit_button_text_format;

    /**
     * String resource ID for the constant {@code levelup_submit_text}
     */
    public static final int levelup_submit_text = R.string.levelup_submit_text;

    /**
     * String resource ID for the constant {@code levelup_support_edittext_hint}
     */
    public static final int levelup_support_edittext_hint = R.string.levelup_support_edittext_hint;

    /**
     * String resource ID for the Support button
     */
    public static final int levelup_support_submit_button = R.string.levelup_support_submit_button;

    /**
     * String resource ID for the constant {@code levelup_support_success_toast}
     */
    public static final int levelup_support_success_toast = R.string.levelup_support_success_toast;

    /**
     * String resource ID for the terms of service Login info
     */
    public static final int levelup_terms_link_login = R.string.levelup_terms_link_login;

    /**
     * String resource ID for the terms of service signup info
     */
    public static final int levelup_terms_link_sign_up = R.string.levelup_terms_link_sign_up;

    /**
     * String resource ID for the constant {@code levelup_tip_entry_format}
     */
    public static final int levelup_tip_entry_format = R.string.levelup_tip_entry_format;

    /**
     * String resource ID for the constant {@code levelup_tip_title_format}
     */
    public static final int levelup_tip_title_format = R.string.levelup_tip_title_format;

    /**
     * String resource ID for the constant {@code levelup_title_all_locations_list}
     */
    public static final int levelup_title_all_locations_list = R.string.levelup_title_all_locations_list;

    /**
     * String resource ID for the constant {@code levelup_title_all_locations_map}
     */
    public static final int levelup_title_all_locations_map = R.string.levelup_title_all_locations_map;

    /**
     * String resource ID for the constant {@code levelup_title_all_locations_search}
     */
    public static final int levelup_title_all_locations_search = R.string.levelup_title_all_locations_search;

    /**
     * Assimilation activity title
     */
    public static final int levelup_title_assimilation = R.string.levelup_title_assimilation;

    /**
     * Attributions activity title
     */
    public static final int levelup_title_attributions = R.string.levelup_title_attributions;

    /**
     * Card Info title.
     */
    public static final int levelup_title_card_info = R.string.levelup_title_card_info;

    /**
     * String resource ID for the constant {@code levelup_title_claim}
     */
    public static final int levelup_title_claim = R.string.levelup_title_claim;

    /**
     * String resource ID for the title used on the claim status failure screen.
     */
    public static final int levelup_title_claim_failure = R.string.levelup_title_claim_failure;

    /**
     * String resource ID for the constant {@code levelup_title_claim_interstitial}
     */
    public static final int levelup_title_claim_interstitial = R.string.levelup_title_claim_interstitial;

    /**
     * String resource ID for the title used on the claim status screen.
     */
    public static final int levelup_title_claim_success = R.string.levelup_title_claim_success;

    /**
     * String resource ID for the title used on the claim status screen.
     */
    public static final int levelup_title_claim_success_dialog = R.string.levelup_title_claim_success_dialog;

    /**
     * Code screen activity title
     */
    public static final int levelup_title_code = R.string.levelup_title_code;

    /**
     * String resource ID for the constant {@code levelup_title_create_lock}
     */
    public static final int levelup_title_create_lock = R.string.levelup_title_create_lock;

    /**
     * Debit Card Info title.
     */
    public static final int levelup_title_debit_only_card_info = R.string.levelup_title_debit_only_card_info;

    /**
     * Title when showing the link credit card attempt fragment
     */
    public static final int levelup_title_debit_only_link_credit_card_attempt = R.string.levelup_title_debit_only_link_credit_card_attempt;

    /**
     * String resource ID for the constant {@code levelup_title_edit_cards}
     */
    public static final int levelup_title_edit_cards = R.string.levelup_title_edit_cards;

    /**
     * Feedback interstitial title.
     */
    public static final int levelup_title_feedback_interstitial = R.string.levelup_title_feedback_interstitial;

    /**
     * String resource ID for the constant {@code levelup_title_forgot_password}
     */
    public static final int levelup_title_forgot_password = R.string.levelup_title_forgot_password;

    /**
     * Interstitial title.
     */
    public static final int levelup_title_generic_interstitial = R.string.levelup_title_generic_interstitial;

    /**
     * String resource ID for activity title, card linking flow.
     */
    public static final int levelup_title_link_card = R.string.levelup_title_link_card;

    /**
     * String resource ID for the location details.
     */
    public static final int levelup_title_location_details = R.string.levelup_title_location_details;

    /**
     * String resource ID for the constant {@code levelup_title_locations_list}
     */
    public static final int levelup_title_locations_list = R.string.levelup_title_locations_list;

    /**
     * String resource ID for the constant {@code levelup_title_lock}
     */
    public static final int levelup_title_lock = R.string.levelup_title_lock;

    /**
     * String resource ID for the constant {@code levelup_title_logged_out_landing}
     */
    public static final int levelup_title_logged_out_landing = R.string.levelup_title_logged_out_landing;

    /**
     * String resource ID for the title when you login
     */
    public static final int levelup_title_login = R.string.levelup_title_login;

    /**
     * String resource ID for the constant {@code levelup_title_menu}
     */
    public static final int levelup_title_menu = R.string.levelup_title_menu;

    /**
     * No action interstitial title.
     */
    public static final int levelup_title_no_action_interstitial = R.string.levelup_title_no_action_interstitial;

    /**
     * String resource ID for the constant {@code levelup_title_not_payment_eligible}
     */
    public static final int levelup_title_not_payment_eligible = R.string.levelup_title_not_payment_eligible;

    /**
     * String resource ID for the online ordering title
     */
    public static final int levelup_title_online_ordering = R.string.levelup_title_online_ordering;

    /**
     * String resource ID for the constant {@code levelup_title_optional_user_info}
     */
    public static final int levelup_title_optional_user_info = R.string.levelup_title_optional_user_info;

    /**
     * Permissions activity
     */
    public static final int levelup_title_permissions_request = R.string.levelup_title_permissions_request;

    /**
     * String resource ID for the constant {@code levelup_title_preseed_locations}
     */
    public static final int levelup_title_preseed_locations = R.string.levelup_title_preseed_locations;

    /**
     * String resource ID for the receipt activity title
     */
    public static final int levelup_title_receipt = R.string.levelup_title_receipt;

    /**
     * Refer a friend activity
     */
    public static final int levelup_title_refer_a_friend = R.string.levelup_title_refer_a_friend;

    /**
     * String resource ID for the constant {@code levelup_title_registration}
     */
    public static final int levelup_title_registration = R.string.levelup_title_registration;

    /**
     * String resource ID for the title for the rewards tab
     */
    public static final int levelup_title_rewards = R.string.levelup_title_rewards;

    /**
     * Rewards tab title for loyalty level screen
     */
    public static final int levelup_title_rewards_tab_loyalty = R.string.levelup_title_rewards_tab_loyalty;

    /**
     * Rewards tab title for rewards screen
     */
    public static final int levelup_title_rewards_tab_rewards = R.string.levelup_title_rewards_tab_rewards;

    /**
     * Rewards tab title for steps screen
     */
    public static final int levelup_title_rewards_tab_steps = R.string.levelup_title_rewards_tab_steps;

    /**
     * Rewards tab title for visits screen
     */
    public static final int levelup_title_rewards_tab_visits = R.string.levelup_title_rewards_tab_visits;

    /**
     * String resource ID for the constant {@code levelup_title_scan}
     */
    public static final int levelup_title_scan = R.string.levelup_title_scan;

    /**
     * String resource ID for the constant {@code levelup_title_settings}
     */
    public static final int levelup_title_settings = R.string.levelup_title_settings;

    /**
     * String resource ID for the constant {@code levelup_title_share_interstitial}
     */
    public static final int levelup_title_share_interstitial = R.string.levelup_title_share_interstitial;

    /**
     * String resource ID for the constant {@code levelup_title_sign_up_format}
     */
    public static final int levelup_title_sign_up_format = R.string.levelup_title_sign_up_format;

    /**
     * String resource ID for the constant {@code levelup_title_support}
     */
    public static final int levelup_title_support = R.string.levelup_title_support;

    /**
     * String resource ID for the constant {@code levelup_title_transaction_history}
     */
    public static final int levelup_title_transaction_history = R.string.levelup_title_transaction_history;

    /**
     * String resource ID for the constant {@code levelup_title_url_interstitial}
     */
    public static final int levelup_title_url_interstitial = R.string.levelup_title_url_interstitial;

    /**
     * String resource ID for the constant {@code levelup_title_user_profile}
     */
    public static final int levelup_title_user_profile = R.string.levelup_title_user_profile;

    /**
     * String resource ID for the constant {@code levelup_tools_lorem_ipsum_1}
     */
    public static final int levelup_tools_lorem_ipsum_1 = R.string.levelup_tools_lorem_ipsum_1;

    /**
     * String resource ID for the constant {@code levelup_tools_lorem_ipsum_2}
     */
    public static final int levelup_tools_lorem_ipsum_2 = R.string.levelup_tools_lorem_ipsum_2;

    /**
     * String resource ID for the constant {@code levelup_tools_lorem_ipsum_3}
     */
    public static final int levelup_tools_lorem_ipsum_3 = R.string.levelup_tools_lorem_ipsum_3;

    /**
     * String resource ID for a fake payment token.
     */
    public static final int levelup_url_fake_payment_token = R.string.levelup_url_fake_payment_token;

    /**
     * String resource ID for the constant {@code levelup_url_interstitial_button_text}
     */
    public static final int levelup_url_interstitial_button_text = R.string.levelup_url_interstitial_button_text;

    /**
     * String resource ID for the constant {@code levelup_url_legal}
     */
    public static final int levelup_url_legal = R.string.levelup_url_legal;

    /**
     * String resource ID for the constant {@code levelup_url_menu}
     */
    public static final int levelup_url_menu = R.string.levelup_url_menu;

    /**
     * String resource ID for the constant {@code levelup_url_menu_internal_prefix}
     */
    public static final int levelup_url_menu_internal_prefix = R.string.levelup_url_menu_internal_prefix;

    /**
     * String resource ID for the constant {@code levelup_url_online_ordering}
     */
    public static final int levelup_url_online_ordering = R.string.levelup_url_online_ordering;

    /**
     * String resource ID for the constant {@code levelup_url_online_ordering_internal_prefix}
     */
    public static final int levelup_url_online_ordering_internal_prefix = R.string.levelup_url_online_ordering_internal_prefix;

    /**
     * Hint for the user's date of birth
     */
    public static final int levelup_user_hint_date_of_birth = R.string.levelup_user_hint_date_of_birth;

    /**
     * Hint for the user's first name
     */
    public static final int levelup_user_hint_first_name = R.string.levelup_user_hint_first_name;

    /**
     * Hint for Gender field
     */
    public static final int levelup_user_hint_gender = R.string.levelup_user_hint_gender;

    /**
     * Hint for the user's last name
     */
    public static final int levelup_user_hint_last_name = R.string.levelup_user_hint_last_name;

    /**
     * Hint for the new password field.
     */
    public static final int levelup_user_info_new_password = R.string.levelup_user_info_new_password;

    /**
     * Text for the update profile button.
     */
    public static final int levelup_user_info_update_profile = R.string.levelup_user_info_update_profile;

    /**
     * Description for step 1 in visit based loyalty.
     */
    public static final int levelup_visit_based_loyalty_step_1_description = R.string.levelup_visit_based_loyalty_step_1_description;

    /**
     * Title for step 1 in visit based loyalty.
     */
    public static final int levelup_visit_based_loyalty_step_1_title = R.string.levelup_visit_based_loyalty_step_1_title;

    /**
     * Description for step 2 in visit based loyalty.
     */
    public static final int levelup_visit_based_loyalty_step_2_description = R.string.levelup_visit_based_loyalty_step_2_description;

    /**
     * Title for step 2 in visit based loyalty.
     */
    public static final int levelup_visit_based_loyalty_step_2_title = R.string.levelup_visit_based_loyalty_step_2_title;

    /**
     * Description for step 3 in visit based loyalty.
     */
    public static final int levelup_visit_based_loyalty_step_3_description = R.string.levelup_visit_based_loyalty_step_3_description;

    /**
     * Title for step 3 in visit based loyalty.
     */
    public static final int levelup_visit_based_loyalty_step_3_title = R.string.levelup_visit_based_loyalty_step_3_title;

    /**
     * Description for step 4 in visit based loyalty.
     */
    public static final int levelup_visit_based_loyalty_step_4_description = R.string.levelup_visit_based_loyalty_step_4_description;

    /**
     * Title for step 4 in visit based loyalty.
     */
    public static final int levelup_visit_based_loyalty_step_4_title = R.string.levelup_visit_based_loyalty_step_4_title;

    /**
     * Footer for visit based loyalty steps.
     */
    public static final int levelup_visit_based_loyalty_steps_footer = R.string.levelup_visit_based_loyalty_steps_footer;

    /**
     * Header for visit based loyalty steps.
     */
    public static final int levelup_visit_based_loyalty_steps_header = R.string.levelup_visit_based_loyalty_steps_header;

    /**
     * String resource ID for the constant {@code levelup_web_link_title_facebook}
     */
    public static final int levelup_web_link_title_facebook = R.string.levelup_web_link_title_facebook;

    /**
     * String resource ID for the constant {@code levelup_web_link_title_foodler}
     */
    public static final int levelup_web_link_title_foodler = R.string.levelup_web_link_title_foodler;

    /**
     * String resource ID for the constant {@code levelup_web_link_title_opentable}
     */
    public static final int levelup_web_link_title_opentable = R.string.levelup_web_link_title_opentable;

    /**
     * String resource ID for the constant {@code levelup_web_link_title_twitter}
     */
    public static final int levelup_web_link_title_twitter = R.string.levelup_web_link_title_twitter;

    /**
     * String resource ID for the constant {@code levelup_web_link_title_website}
     */
    public static final int levelup_web_link_title_website = R.string.levelup_web_link_title_website;

    /**
     * String resource ID for the constant {@code levelup_web_link_title_yelp}
     */
    public static final int levelup_web_link_title_yelp = R.string.levelup_web_link_title_yelp;

    /**
     * String resource ID for the constant {@code library_name}
     */
    public static final int library_name = R.string.library_name;

    /**
     * Title for rewards level zero
     */
    public static final int rewards_current_status_title_0 = R.string.rewards_current_status_title_0;

    /**
     * Title for rewards level one
     */
    public static final int rewards_current_status_title_1 = R.string.rewards_current_status_title_1;

    /**
     * Title for rewards level two
     */
    public static final int rewards_current_status_title_2 = R.string.rewards_current_status_title_2;

    /**
     * Title for rewards level three
     */
    public static final int rewards_current_status_title_3 = R.string.rewards_current_status_title_3;

    /**
     * String resource ID for level one rewards informative description.
     */
    public static final int rewards_info_description_level_1 = R.string.rewards_info_description_level_1;

    /**
     * String resource ID for level two rewards informative description.
     */
    public static final int rewards_info_description_level_2 = R.string.rewards_info_description_level_2;

    /**
     * String resource ID for level three rewards informative description.
     */
    public static final int rewards_info_description_level_3 = R.string.rewards_info_description_level_3;

    /**
     * String resource ID for level one rewards information subtitle.
     */
    public static final int rewards_info_subtitle_level_1 = R.string.rewards_info_subtitle_level_1;

    /**
     * String resource ID for level two rewards information subtitle.
     */
    public static final int rewards_info_subtitle_level_2 = R.string.rewards_info_subtitle_level_2;

    /**
     * String resource ID for level three rewards information subtitle.
     */
    public static final int rewards_info_subtitle_level_3 = R.string.rewards_info_subtitle_level_3;

    /**
     * String resource ID for level one rewards informative title.
     */
    public static final int rewards_info_title_level_1 = R.string.rewards_info_title_level_1;

    /**
     * String resource ID for level two rewards informative title.
     */
    public static final int rewards_info_title_level_2 = R.string.rewards_info_title_level_2;

    /**
     * String resource ID for level three rewards informative title.
     */
    public static final int rewards_info_title_level_3 = R.string.rewards_info_title_level_3;

    /**
     * String resource ID for a spend percentage.
     */
    public static final int rewards_percent_format = R.string.rewards_percent_format;

    /**
     * String resource ID for the label of the earn amount in the progress bar
     */
    public static final int rewards_progress_earn = R.string.rewards_progress_earn;

    /**
     * String resource ID for a generic progress indicator text.
     */
    public static final int rewards_progress_indicator_text = R.string.rewards_progress_indicator_text;

    /**
     * String resource ID for the label of the spend amount in the progress bar
     */
    public static final int rewards_progress_spend = R.string.rewards_progress_spend;

    /**
     * Rewards level name for level zero
     */
    public static final int rewards_status_name_0 = R.string.rewards_status_name_0;

    /**
     * Rewards level name for level one
     */
    public static final int rewards_status_name_1 = R.string.rewards_status_name_1;

    /**
     * Rewards level name for level two
     */
    public static final int rewards_status_name_2 = R.string.rewards_status_name_2;

    /**
     * Rewards level name for level three
     */
    public static final int rewards_status_name_3 = R.string.rewards_status_name_3;

    /**
     * Buy button
     */
    public static final int wallet_buy_button_place_holder = R.string.wallet_buy_button_place_holder;
}
