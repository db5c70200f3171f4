/*
 * Maps names to int IDs that other code looks up by field name. Most fields carry literal
 * initializers, so they are compile-time constants, and javac copies their values into each class
 * that reads them. Thirty are blank finals that get their values in the static block at the end
 * and are read from this class at run time. Changing a literal therefore reaches a caller only
 * when that caller is recompiled. Changing a static-block value reaches callers without
 * recompiling them. Neighbouring lines rarely hold neighbouring numbers, so code must reference
 * names and never assume offsets between fields.
 */
package com.meldelia.levelup.app;

/**
 * View ID resource constants.
 */
public final class LevelUpViewIds {
    /**
     * Line order does not follow value: abs__action_bar is 2131361860, while
     * abs__action_bar_container, on the next line, is 2131361859, one lower.
     */
    public static final int abs__action_bar = 2131361860;
    public static final int abs__action_bar_container = 2131361859;
    public static final int abs__action_bar_subtitle = 2131361845;
    public static final int abs__action_bar_title = 2131361844;
    public static final int abs__action_context_bar = 2131361861;
    public static final int abs__action_menu_divider = 2131361825;
    public static final int abs__action_menu_presenter = 2131361826;
    public static final int abs__action_mode_bar = 2131361865;
    public static final int abs__action_mode_bar_stub = 2131361864;
    public static final int abs__action_mode_close_button = 2131361848;
    public static final int abs__activity_chooser_view_content = 2131361849;
    public static final int abs__checkbox = 2131361856;
    public static final int abs__content = 2131361862;
    public static final int abs__default_activity_button = 2131361852;
    public static final int abs__expand_activities_button = 2131361850;
    public static final int abs__home = 2131361827;
    public static final int abs__icon = 2131361854;
    public static final int abs__image = 2131361851;
    public static final int abs__imageButton = 2131361846;
    public static final int abs__list_item = 2131361853;
    public static final int abs__progress_circular = 2131361828;
    public static final int abs__progress_horizontal = 2131361829;
    public static final int abs__radio = 2131361857;
    /**
     * The abs__search_ fields, together with abs__submit_area, fill the unbroken run 2131361867 to
     * 2131361877, but in a different order from the lines here: abs__search_badge at 2131361868 is
     * listed before abs__search_bar at 2131361867.
     */
    public static final int abs__search_badge = 2131361868;
    public static final int abs__search_bar = 2131361867;
    public static final int abs__search_button = 2131361869;
    public static final int abs__search_close_btn = 2131361874;
    public static final int abs__search_edit_frame = 2131361870;
    public static final int abs__search_go_btn = 2131361876;
    public static final int abs__search_mag_icon = 2131361871;
    public static final int abs__search_plate = 2131361872;
    public static final int abs__search_src_text = 2131361873;
    public static final int abs__search_voice_btn = 2131361877;
    public static final int abs__shortcut = 2131361858;
    public static final int abs__split_action_bar = 2131361863;
    public static final int abs__submit_area = 2131361875;
    public static final int abs__textButton = 2131361847;
    public static final int abs__title = 2131361855;
    public static final int abs__up = 2131361830;
    /**
     * buyButton precedes buy_now here because uppercase B sorts before underscore in character
     * order. Its value, 2131361814, is lower than buy_with_google at 2131361817.
     */
    public static final int book_now = 2131361819;
    public static final int buyButton = 2131361814;
    public static final int buy_now = 2131361818;
    public static final int buy_with_google = 2131361817;
    /**
     * First blank final in the table: with no initializer it is not a constant expression, so it
     * cannot be a switch case label. It receives 2131361921 in the static block.
     */
    public static final int caption_message_text;
    public static final int category_drawer;
    /**
     * check_box gets 2131362093 in the static block. Definite-assignment rules make deleting that
     * assignment, or adding a second one, a compile error.
     */
    public static final int check_box;
    /**
     * classic, grayscale, monochrome, small and large hold the consecutive values 2131361820 to
     * 2131361824, even though their names scatter them across the table.
     */
    public static final int classic = 2131361820;
    public static final int code_screen_tip_selector;
    public static final int color_check_box;
    /**
     * A literal sits among blank finals with adjacent numbers here. color_check_box (2131361880),
     * color_row_swatch (2131361881) and color_row_checked_text (2131361882) come from the static
     * block, while color_locked_image (2131361884) is inline. The number alone does not show which
     * kind a field is.
     */
    public static final int color_locked_image = 2131361884;
    public static final int color_row_checked_text;
    public static final int color_row_swatch;
    /**
     * The com_facebook_ fields fill 2131361886 to 2131361906. picker_subtitle (2131361901) lacks
     * that prefix but falls inside the run.
     */
    public static final int com_facebook_login_activity_progress_bar = 2131361888;
    public static final int com_facebook_picker_activity_circle = 2131361887;
    public static final int com_facebook_picker_checkbox = 2131361890;
    public static final int com_facebook_picker_checkbox_stub = 2131361894;
    public static final int com_facebook_picker_divider = 2131361898;
    public static final int com_facebook_picker_done_button = 2131361897;
    public static final int com_facebook_picker_image = 2131361891;
    public static final int com_facebook_picker_list_section_header = 2131361895;
    public static final int com_facebook_picker_list_view = 2131361886;
    public static final int com_facebook_picker_profile_pic_stub = 2131361892;
    public static final int com_facebook_picker_row_activity_circle = 2131361889;
    public static final int com_facebook_picker_search_text = 2131361903;
    public static final int com_facebook_picker_title = 2131361893;
    public static final int com_facebook_picker_title_bar = 2131361900;
    public static final int com_facebook_picker_title_bar_stub = 2131361899;
    public static final int com_facebook_picker_top_bar = 2131361896;
    public static final int com_facebook_search_bar_view = 2131361902;
    public static final int com_facebook_usersettingsfragment_login_button = 2131361906;
    public static final int com_facebook_usersettingsfragment_logo_image = 2131361904;
    public static final int com_facebook_usersettingsfragment_profile_name = 2131361905;
    /**
     * disableHome (2131361807) completes a run with useLogo at 2131361802, showHome at 2131361803,
     * homeAsUp at 2131361804, showTitle at 2131361805 and showCustom at 2131361806.
     */
    public static final int disableHome = 2131361807;
    public static final int distress_caption = 2131361916;
    public static final int distress_header = 2131361915;
    public static final int distress_load_more = 2131361909;
    /**
     * distress_location_address1 and distress_location_merchant_name take 2131361908 and
     * 2131361907 in the static block. With the literal distress_load_more at 2131361909, the three
     * are adjacent in value but of different kinds.
     */
    public static final int distress_location_address1;
    public static final int distress_location_merchant_name;
    public static final int distress_signal;
    /**
     * distress_tooltip (2131361910) cannot be a case label, while distress_tooltip_fragment
     * (2131361923) can. A switch that must handle both needs an if/else for the first.
     */
    public static final int distress_tooltip;
    public static final int distress_tooltip_fragment = 2131361923;
    public static final int drawer = 2131361795;
    public static final int drawer_button = 2131361914;
    public static final int edit_query = 2131361866;
    /**
     * filter_button_arrow, the literal 2131361912, sits between filter_button_text (2131361911)
     * and filter_drawer (2131361913), both of which are assigned in the static block.
     */
    public static final int filter_button_arrow = 2131361912;
    public static final int filter_button_text;
    public static final int filter_drawer;
    public static final int grayscale = 2131361821;
    public static final int hint_text = 2131361972;
    public static final int holo_dark = 2131361809;
    public static final int holo_light = 2131361810;
    public static final int homeAsUp = 2131361804;
    public static final int hybrid = 2131361799;
    public static final int issue_message_text = 2131362029;
    public static final int large = 2131361824;
    /**
     * levelup_activity_code_fragment (2131361922), _tip_selector (2131361924) and _navigation
     * (2131361925) border the static-block values code_screen_tip_selector (2131361920) and
     * caption_message_text (2131361921).
     */
    public static final int levelup_activity_code_fragment = 2131361922;
    public static final int levelup_activity_code_navigation = 2131361925;
    public static final int levelup_activity_code_tip_selector = 2131361924;
    /**
     * levelup_activity_content (2131361831) and levelup_fragment_content (2131361833) are read at
     * run time, while levelup_date_picker, between them at 2131361832, is a constant.
     */
    public static final int levelup_activity_content;
    public static final int levelup_app_places;
    public static final int levelup_app_settings;
    public static final int levelup_app_slide_1 = 2131361918;
    public static final int levelup_app_slide_2 = 2131361919;
    public static final int levelup_app_slideshow;
    public static final int levelup_app_slideshow_caption;
    public static final int levelup_app_slideshow_image;
    /**
     * The levelup_cc_add_ fields run without gaps from card_number at 2131361948 to pci_text at
     * 2131361957, in a numeric order unlike the line order here. levelup_cc_skip (2131362106)
     * shares the prefix but lies outside that run.
     */
    public static final int levelup_cc_add_address = 2131361952;
    public static final int levelup_cc_add_address_fields = 2131361951;
    public static final int levelup_cc_add_address_two = 2131361953;
    public static final int levelup_cc_add_card_number = 2131361948;
    public static final int levelup_cc_add_city = 2131361954;
    public static final int levelup_cc_add_cvv = 2131361949;
    public static final int levelup_cc_add_expiration_date = 2131361950;
    public static final int levelup_cc_add_pci_text = 2131361957;
    public static final int levelup_cc_add_state = 2131361955;
    public static final int levelup_cc_add_zip = 2131361956;
    /**
     * At 2131362106, this value is still below Integer.MAX_VALUE (2147483647), so it fits an int
     * literal with no long suffix.
     */
    public static final int levelup_cc_skip = 2131362106;
    /**
     * The levelup_claim_success_ fields follow straight after the cc run, from 2131361958 (image)
     * to 2131361964 (email share).
     */
    public static final int levelup_claim_success_email_share = 2131361964;
    public static final int levelup_claim_success_facebook_share = 2131361962;
    public static final int levelup_claim_success_go_to_code = 2131361960;
    public static final int levelup_claim_success_image = 2131361958;
    public static final int levelup_claim_success_places = 2131361959;
    public static final int levelup_claim_success_sharing_section = 2131361961;
    public static final int levelup_claim_success_twitter_share = 2131361963;
    public static final int levelup_code = 2131361965;
    public static final int levelup_comment_caption = 2131361978;
    /**
     * The connected-apps permission fields use 2131361967 to 2131361971, from app image through
     * timeout. permission_item, however, is 2131362040, outside that run.
     */
    public static final int levelup_connected_apps_permissions_app_description = 2131361968;
    public static final int levelup_connected_apps_permissions_app_image = 2131361967;
    public static final int levelup_connected_apps_permissions_description = 2131361969;
    public static final int levelup_connected_apps_permissions_list = 2131361970;
    public static final int levelup_connected_apps_permissions_permission_item = 2131362040;
    public static final int levelup_connected_apps_permissions_timeout = 2131361971;
    public static final int levelup_credit_card_expiration = 2131362036;
    public static final int levelup_credit_card_image = 2131362034;
    public static final int levelup_credit_card_number = 2131362035;
    public static final int levelup_credit_card_selected = 2131362033;
    public static final int levelup_date_picker = 2131361832;
    public static final int levelup_drawer_content = 2131362061;
    public static final int levelup_drawer_layout = 2131362060;
    public static final int levelup_expiration_date_picker_month = 2131361973;
    public static final int levelup_expiration_date_picker_year = 2131361974;
    public static final int levelup_expiration_date_spinner = 2131361975;
    public static final int levelup_footer_loader_content = 2131362066;
    /**
     * Like every blank final, reading this from another class first runs this class's static
     * initializer, which sets it to 2131361833.
     */
    public static final int levelup_fragment_content;
    public static final int levelup_fragment_logged_out_slideshow = 2131361878;
    public static final int levelup_fragment_login_or_register_chooser = 2131361879;
    public static final int levelup_interstitial_image = 2131361980;
    public static final int levelup_keypad_container = 2131361981;
    public static final int levelup_keypad_key_backspace = 2131362032;
    public static final int levelup_list_item_claim_listener = 2131361834;
    public static final int levelup_list_item_credit_text = 2131362037;
    public static final int levelup_list_item_order_refunded_mark = 2131362038;
    public static final int levelup_list_item_order_text3 = 2131362039;
    public static final int levelup_list_item_view_type = 2131361835;
    /**
     * The single-location fields run from 2131361982 (name) to 2131361992 (web links content), and
     * levelup_locations_map, _overlay and _error follow at 2131361993 to 2131361995.
     * levelup_location_list_featured_webimageview (2131362078) and
     * levelup_location_proximate_distance (2131362089) share the prefix but lie elsewhere.
     */
    public static final int levelup_location_address1 = 2131361983;
    public static final int levelup_location_address2 = 2131361984;
    public static final int levelup_location_address3 = 2131361985;
    public static final int levelup_location_full_details_web_links_content = 2131361992;
    public static final int levelup_location_full_details_web_links_section = 2131361991;
    public static final int levelup_location_full_details_webimageview = 2131361989;
    public static final int levelup_location_hours = 2131361987;
    public static final int levelup_location_list_featured_webimageview = 2131362078;
    public static final int levelup_location_loyalty_section = 2131361990;
    public static final int levelup_location_map = 2131361988;
    public static final int levelup_location_name = 2131361982;
    public static final int levelup_location_phone = 2131361986;
    public static final int levelup_location_proximate_distance = 2131362089;
    public static final int levelup_locations_map = 2131361993;
    public static final int levelup_locations_map_error = 2131361995;
    public static final int levelup_locations_map_overlay = 2131361994;
    public static final int levelup_lock_indicators = 2131362041;
    public static final int levelup_lock_key_backspace = 2131362042;
    public static final int levelup_login_description = 2131361997;
    public static final int levelup_login_header = 2131361996;
    /**
     * The loyalty progress bar fields run from spend_baseline_zero at 2131362048 to
     * savings_and_visits at 2131362052, and levelup_loyalty_progress_view follows at 2131362053.
     */
    public static final int levelup_loyalty_progress_bar_view_progress = 2131362050;
    public static final int levelup_loyalty_progress_bar_view_remaining_until_unlock = 2131362051;
    public static final int levelup_loyalty_progress_bar_view_savings_and_visits = 2131362052;
    public static final int levelup_loyalty_progress_bar_view_spend_amount = 2131362049;
    public static final int levelup_loyalty_progress_bar_view_spend_baseline_zero = 2131362048;
    public static final int levelup_loyalty_progress_view = 2131362053;
    public static final int levelup_loyalty_view_progress_bar = 2131362059;
    /**
     * levelup_navigation_ and preference_ values interleave from 2131361934 to 2131361947. For
     * example, manage_cards is 2131361936, preference_choose_color is 2131361937 and scan is
     * 2131361938. Navigation drawer, linear_layout and refer_a_friend sit apart at 2131362062 to
     * 2131362064.
     */
    public static final int levelup_navigation_attributions = 2131361947;
    public static final int levelup_navigation_drawer = 2131362062;
    public static final int levelup_navigation_legal = 2131361943;
    public static final int levelup_navigation_linear_layout = 2131362063;
    public static final int levelup_navigation_logout = 2131361939;
    public static final int levelup_navigation_manage_cards = 2131361936;
    public static final int levelup_navigation_refer_a_friend = 2131362064;
    public static final int levelup_navigation_scan = 2131361938;
    public static final int levelup_navigation_support = 2131361940;
    public static final int levelup_navigation_transaction_history = 2131361934;
    public static final int levelup_navigation_user_profile = 2131361935;
    public static final int levelup_optional_comments = 2131361979;
    public static final int levelup_places_list_featured_pager = 2131362065;
    public static final int levelup_places_list_map = 2131362104;
    public static final int levelup_places_list_search = 2131362105;
    public static final int levelup_powered_logo = 2131361966;
    public static final int levelup_question_prompt = 2131361976;
    public static final int levelup_rating_bar = 2131361977;
    /**
     * Each receipt line gets its divider, row and value in that numeric order. For example,
     * charged_later_to_card_divider is 2131362017, _row is 2131362018 and charged_later_to_card is
     * 2131362019, while the lines here list the value before the divider.
     */
    public static final int levelup_receipt_charged_later_to_card = 2131362019;
    public static final int levelup_receipt_charged_later_to_card_divider = 2131362017;
    public static final int levelup_receipt_charged_later_to_card_row = 2131362018;
    public static final int levelup_receipt_charged_to_card = 2131362016;
    public static final int levelup_receipt_charged_to_card_divider = 2131362014;
    public static final int levelup_receipt_charged_to_card_row = 2131362015;
    public static final int levelup_receipt_contribution = 2131362009;
    public static final int levelup_receipt_contribution_container = 2131362007;
    public static final int levelup_receipt_contribution_divider = 2131362006;
    public static final int levelup_receipt_contribution_title = 2131362008;
    public static final int levelup_receipt_credit_applied = 2131362012;
    public static final int levelup_receipt_credit_applied_divider = 2131362010;
    public static final int levelup_receipt_credit_applied_row = 2131362011;
    public static final int levelup_receipt_credit_used_caption = 2131362022;
    public static final int levelup_receipt_credit_used_divider = 2131362020;
    public static final int levelup_receipt_credit_used_row = 2131362021;
    public static final int levelup_receipt_interstitial_button = 2131362025;
    public static final int levelup_receipt_loyalty_section = 2131362024;
    public static final int levelup_receipt_refunded = 2131362023;
    public static final int levelup_receipt_tip_amount = 2131362005;
    public static final int levelup_receipt_tip_divider = 2131362003;
    public static final int levelup_receipt_tip_row = 2131362004;
    public static final int levelup_receipt_total_spent = 2131362013;
    public static final int levelup_receipt_transaction_amount = 2131362002;
    /**
     * This is the only blank final among the receipt fields. Its static-block value, 2131362001,
     * is one below levelup_receipt_transaction_amount.
     */
    public static final int levelup_receipt_webimageview;
    public static final int levelup_rewards_available_credit = 2131362083;
    public static final int levelup_rewards_progress_background_image = 2131362043;
    public static final int levelup_rewards_progress_current_spend = 2131362045;
    public static final int levelup_rewards_progress_earn = 2131362047;
    public static final int levelup_rewards_progress_image = 2131362044;
    public static final int levelup_rewards_progress_spend_total = 2131362046;
    public static final int levelup_rewards_progress_view = 2131362026;
    public static final int levelup_rewards_remaining_steps = 2131362081;
    public static final int levelup_rewards_step_description = 2131362082;
    public static final int levelup_rewards_text_container = 2131362080;
    public static final int levelup_settings_container = 2131361930;
    public static final int levelup_spinner = 2131361836;
    public static final int levelup_terms_and_conditions = 2131361837;
    public static final int levelup_user_custom_attributes = 2131361838;
    public static final int levelup_user_date_of_birth = 2131361998;
    public static final int levelup_user_email = 2131362030;
    public static final int levelup_user_favorite_location = 2131362000;
    public static final int levelup_user_first_name = 2131362027;
    public static final int levelup_user_gender = 2131361999;
    public static final int levelup_user_last_name = 2131362028;
    public static final int levelup_user_new_password = 2131362031;
    public static final int levelup_visit_based_loyalty_progress_view = 2131362079;
    public static final int levelup_web_image_view_overlay_bar = 2131362085;
    public static final int levelup_web_image_view_overlay_image = 2131362084;
    public static final int levelup_web_image_with_overlay_text1 = 2131362087;
    public static final int levelup_web_image_with_overlay_text2 = 2131362088;
    public static final int levelup_web_image_with_overlay_title = 2131362086;
    public static final int list = 2131361793;
    public static final int listMode = 2131361800;
    public static final int locked_swatch = 2131361885;
    /**
     * The loyalty_ gauge fields run from available_credit at 2131361839 to spend_total at
     * 2131361843, but the gauge and wipe layouts sit far off at 2131362054 to 2131362058.
     */
    public static final int loyalty_available_credit = 2131361839;
    public static final int loyalty_progress_current_spend = 2131361840;
    public static final int loyalty_progress_earn = 2131361841;
    public static final int loyalty_progress_gauge = 2131361842;
    public static final int loyalty_progress_gauge_layout = 2131362054;
    public static final int loyalty_progress_spend_total = 2131361843;
    public static final int loyalty_progress_wipe = 2131362056;
    public static final int loyalty_progress_wipe_layout = 2131362055;
    public static final int loyalty_wipe_background_image = 2131362057;
    public static final int loyalty_wipe_image = 2131362058;
    /**
     * normal (2131361792), list, tabs, drawer, none, satellite, terrain, hybrid, listMode and
     * tabMode (2131361801) form one unbroken run, while match_parent (2131361816) belongs to a
     * separate stretch.
     */
    public static final int match_parent = 2131361816;
    public static final int monochrome = 2131361822;
    public static final int none = 2131361796;
    public static final int normal = 2131361792;
    public static final int pager = 2131361928;
    public static final int picker_subtitle = 2131361901;
    public static final int places_list_none_nearby_text1 = 2131362090;
    public static final int places_list_none_nearby_text2 = 2131362091;
    public static final int places_list_none_nearby_text3 = 2131362092;
    /**
     * Five preference_ fields are blank finals. preference_global_credit (2131361931),
     * _total_saved (2131361932) and _places_visited (2131361933) are adjacent in value, but all
     * three are set in the static block.
     */
    public static final int preference_about;
    public static final int preference_caption_text;
    public static final int preference_choose_color = 2131361937;
    public static final int preference_global_credit;
    public static final int preference_how_it_works = 2131361941;
    public static final int preference_notifications = 2131361942;
    public static final int preference_places_visited;
    public static final int preference_rate = 2131361946;
    public static final int preference_total_saved;
    public static final int preference_user_generated_lead = 2131361945;
    /**
     * holo_dark (2131361809), holo_light, production, sandbox and strict_sandbox (2131361813) are
     * consecutive.
     */
    public static final int production = 2131361811;
    /**
     * Each rewards_info_ level takes three consecutive values in title, subtitle, description
     * order: level 1 at 2131362069 to 2131362071, level 2 at 2131362072 to 2131362074, and level 3
     * at 2131362075 to 2131362077.
     */
    public static final int rewards_current_status_header = 2131362067;
    public static final int rewards_info_description_level_1_text = 2131362071;
    public static final int rewards_info_description_level_2_text = 2131362074;
    public static final int rewards_info_description_level_3_text = 2131362077;
    public static final int rewards_info_subtitle_level_1_text = 2131362070;
    public static final int rewards_info_subtitle_level_2_text = 2131362073;
    public static final int rewards_info_subtitle_level_3_text = 2131362076;
    public static final int rewards_info_title_level_1_text = 2131362069;
    public static final int rewards_info_title_level_2_text = 2131362072;
    public static final int rewards_info_title_level_3_text = 2131362075;
    public static final int rewards_next_level_text = 2131362068;
    /**
     * root (2131362097) is followed by tip_selector_type_img (2131362098) and then by static-block
     * values from tip_selector_gallery (2131362099) to levelup_app_settings (2131362103). The
     * literals for the places list map, places list search and cc skip fields come after, at
     * 2131362104 to 2131362106.
     */
    public static final int root = 2131362097;
    public static final int sandbox = 2131361812;
    public static final int satellite = 2131361797;
    public static final int scroll = 2131361929;
    public static final int selectionDetails = 2131361815;
    public static final int showCustom = 2131361806;
    public static final int showHome = 2131361803;
    public static final int showTitle = 2131361805;
    public static final int small = 2131361823;
    public static final int strict_sandbox = 2131361813;
    public static final int tabMode = 2131361801;
    public static final int tabs = 2131361794;
    public static final int terrain = 2131361798;
    public static final int tip_selector_gallery;
    public static final int tip_selector_type_img = 2131362098;
    public static final int unlock_text;
    public static final int useLogo = 2131361802;
    /**
     * user_generated_lead (2131362100) and user_generated_lead_link (2131361926) are both blank
     * finals, whereas preference_user_generated_lead (2131361945) is a literal.
     */
    public static final int user_generated_lead;
    public static final int user_generated_lead_link;
    public static final int wrap_content = 2131361808;

    static {
        // Runs once, at class initialization. Each line must match exactly one blank final above,
        // and any new blank final needs a line here or the class will not compile.
        caption_message_text = 2131361921;
        category_drawer = 2131361927;
        check_box = 2131362093;
        code_screen_tip_selector = 2131361920;
        color_check_box = 2131361880;
        color_row_checked_text = 2131361882;
        color_row_swatch = 2131361881;
        distress_location_address1 = 2131361908;
        distress_location_merchant_name = 2131361907;
        distress_signal = 2131362101;
        distress_tooltip = 2131361910;
        filter_button_text = 2131361911;
        filter_drawer = 2131361913;
        levelup_activity_content = 2131361831;
        levelup_app_places = 2131362102;
        levelup_app_settings = 2131362103;
        levelup_app_slideshow = 2131361917;
        levelup_app_slideshow_caption = 2131362096;
        levelup_app_slideshow_image = 2131362095;
        levelup_fragment_content = 2131361833;
        levelup_receipt_webimageview = 2131362001;
        preference_about = 2131361944;
        preference_caption_text = 2131362094;
        preference_global_credit = 2131361931;
        preference_places_visited = 2131361933;
        preference_total_saved = 2131361932;
        tip_selector_gallery = 2131362099;
        unlock_text = 2131361883;
        user_generated_lead = 2131362100;
        // user_generated_lead_link (2131361926) and category_drawer (2131361927) come from here,
        // while pager (2131361928), scroll and levelup_settings_container (2131361930) are
        // literals. A numeric run can therefore cross between static-block values and constants.
        user_generated_lead_link = 2131361926;
    }
}
