package com.meldelia.levelup.app;

/**
 * LevelUp resource IDs for colors.
 */
public final class LevelUpColorResources {
    /**
     * Default light background color for LevelUp screens.
     */
    public static final int bg_light = 2131296264;

    /**
     * The default Primary Text color for the Action Bar, dark.
     */
    public static final int abs__primary_text_holo_dark = 2131296368;

    /**
     * The default Primary Text color for the Action Bar, disable only, dark.
     */
    public static final int abs__primary_text_disable_only_holo_dark = 2131296366;

    /**
     * The default Primary Text color for the Action Bar, light.
     */
    public static final int abs__primary_text_holo_light = 2131296369;

    /**
     * The default Primary Text color for the Action Bar, disable only, light.
     */
    public static final int abs__primary_text_disable_only_holo_light =
        2131296367;

    /**
     * The default background color for the Action Bar, dark.
     */
    public static final int abs__background_holo_dark = 2131296256;

    /**
     * The default background color for the Action Bar, light.
     */
    public static final int abs__background_holo_light = 2131296257;

    /**
     * The default disabled bright foreground color for the Action Bar, dark.
     */
    public static final int abs__bright_foreground_disabled_holo_dark = 2131296258;

    /**
     * The default disabled bright foreground color for the Action Bar, light.
     */
    public static final int abs__bright_foreground_disabled_holo_light = 2131296259;

    /**
     * The default bright foreground color for the Action Bar, dark.
     */
    public static final int abs__bright_foreground_holo_dark =
        2131296260;

    /**
     * The default bright foreground color for the Action Bar, light.
     */
    public static final int abs__bright_foreground_holo_light = 2131296261;

    /**
     * LevelUp's bright blue color.
     */
    public static final int bright_blue = 2131296265;

    /**
     * LevelUp's bright orange color.
     */
    public static final int bright_orange = 2131296266;

    /**
     * Background color of the add button.
     */
    public static final int add_button_background = 2131296262;

    /**
     * Background color of the add card.
     */
    public static final int add_card_background = 2131296263;

    /**
     * Normal color of the Facebook button.
     */
    public static final int button_facebook_normal = 2131296267;

    /**
     * Pressed color of the Facebook button.
     */
    public static final int button_facebook_pressed = 2131296268;

    /**
     * Foreground color of the negative button.
     */
    public static final int button_negative_foreground = 2131296269;

    /**
     * Normal color of the negative button.
     */
    public static final int button_negative_normal = 2131296270;

    /**
     * Pressed color of the negative button.
     */
    public static final int button_negative_pressed = 2131296271;

    /**
     * Foreground color of the neutral button.
     */
    public static final int button_neutral_foreground = 2131296272;

    /**
     * Normal color of the neutral button.
     */
    public static final int button_neutral_normal = 2131296273;

    /**
     * Pressed color of the neutral button.
     */
    public static final int button_neutral_pressed = 2131296274;

    /**
     * Foreground color of the positive button.
     */
    public static final int button_positive_foreground = 2131296275;

    /**
     * Normal color of the positive button.
     */
    public static final int button_positive_normal = 2131296276;

    /**
     * Pressed color of the positive button.
     */
    public static final int button_positive_pressed = 2131296277;

    /**
     * Normal color of the share button.
     */
    public static final int button_share_normal = 2131296278;

    /**
     * Pressed color of the share button.
     */
    public static final int button_share_pressed = 2131296279;

    /**
     * The Facebook blue color.
     */
    public static final int com_facebook_blue = 2131296280;

    /**
     * Text color of the Facebook login view.
     */
    public static final int com_facebook_loginview_text_color = 2131296281;

    /**
     * Facebook's "Friend Picker" background color for the search bar.
     */
    public static final int com_facebook_picker_search_bar_background = 2131296282;

    /**
     * Facebook's "Friend Picker" color for the search bar text.
     */
    public static final int com_facebook_picker_search_bar_text = 2131296283;

    /**
     * The Facebook connected text shadow color.
     */
    public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131296284;

    /**
     * The Facebook connected text color.
     */
    public static final int com_facebook_usersettingsfragment_connected_text_color = 2131296285;

    /**
     * The Facebook not connected text color.
     */
    public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131296286;

    /**
     * Action bar splitter color.
     */
    public static final int common_action_bar_splitter = 2131296287;

    /**
     * The Google Play Services sign in button, dark text default.
     */
    public static final int common_signin_btn_dark_text_default = 2131296288;

    /**
     * The Google Play Services sign in button, dark text disabled.
     */
    public static final int common_signin_btn_dark_text_disabled = 2131296289;

    /**
     * The Google Play Services sign in button, dark text focused.
     */
    public static final int common_signin_btn_dark_text_focused = 2131296290;

    /**
     * The Google Play Services sign in button, dark text pressed.
     */
    public static final int common_signin_btn_dark_text_pressed = 2131296291;

    /**
     * Default background color for the sign in button.
     */
    public static final int common_signin_btn_default_background = 2131296292;

    /**
     * Foreground colors for the sign in button, light text default.
     */
    public static final int common_signin_btn_light_text_default = 2131296293;

    /**
     * Foreground colors for the sign in button, light text disabled.
     */
    public static final int common_signin_btn_light_text_disabled =
        2131296294;

    /**
     * Foreground colors for the sign in button, light text focused.
     */
    public static final int common_signin_btn_light_text_focused = 2131296295;

    /**
     * Foreground colors for the sign in button, light text pressed.
     */
    public static final int common_signin_btn_light_text_pressed = 2131296296;

    /**
     * Text colors for the sign in button, light.
     */
    public static final int common_signin_btn_text_light = 2131296371;

    /**
     * Text colors for the sign in button, dark.
     */
    public static final int common_signin_btn_text_dark = 2131296370;

    /**
     * Text color of the confirm button.
     */
    public static final int confirm_button_text = 2131296372;

    /**
     * Dark body text color.
     */
    public static final int dark_body_text = 2131296297;

    /**
     * Dark grey text color.
     */
    public static final int dark_grey_text = 2131296298;

    /**
     * Background of a distress list item.
     */
    public static final int distress_list_item_background = 2131296299;

    /**
     * Border of a distress list item background.
     */
    public static final int distress_list_item_background_stroke = 2131296300;

    /**
     * Color of the distress load more button.
     */
    public static final int distress_load_more_button = 2131296301;

    /**
     * An arctic teal dock color.
     */
    public static final int dock_arctic_teal = 2131296302;

    /**
     * A bright and lively lime.
     */
    public static final int dock_atomic_lime = 2131296303;

    /**
     * The default dock scan color.
     */
    public static final int dock_default_scan_color = 2131296304;

    /**
     * A galactic blue dock color.
     */
    public static final int dock_galactic_blue = 2131296305;

    /**
     * A mint color.
     */
    public static final int dock_mint_julep = 2131296306;

    /**
     * A ninja orange dock color.
     */
    public static final int dock_ninja_orange = 2131296307;

    /**
     * A purple dock color.
     */
    public static final int dock_purple_haze = 2131296308;

    /**
     * A flamingo dock color.
     */
    public static final int dock_sick_flamingo = 2131296309;

    /**
     * A relaxing green.
     */
    public static final int dock_soothing_green = 2131296310;

    /**
     * A tango red dock color.
     */
    public static final int dock_tango_red = 2131296311;

    /**
     * A sunny yellow.
     */
    public static final int dock_yellow_submarine = 2131296312;

    /**
     * Gray text color of the filter box.
     */
    public static final int filterbox_text_gray = 2131296313;

    /**
     * The background color for filters.
     */
    public static final int filters_background = 2131296314;

    /**
     * Selected filter handle color.
     */
    public static final int filters_handle_selected = 2131296315;

    /**
     * Unselected filter handle color.
     */
    public static final int filters_handle_unselected = 2131296316;

    /**
     * Background of the header overlay callout.
     */
    public static final int header_overlay_callout_background = 2131296317;

    /**
     * Header text background.
     */
    public static final int header_text_background = 2131296318;

    /**
     * Header text color.
     */
    public static final int header_text_color = 2131296319;

    /**
     * Color of the backspace key of the keypad tip selector.
     */
    public static final int levelup_keypad_tip_selector_backspace = 2131296320;

    /**
     * Neutral text color of the keypad tip selector.
     */
    public static final int levelup_keypad_tip_selector_text_neutral = 2131296321;

    /**
     * Positive text color of the keypad tip selector.
     */
    public static final int levelup_keypad_tip_selector_text_positive = 2131296322;

    /**
     * The blue color of the LevelUp logo.
     */
    public static final int levelup_logo_blue = 2131296323;

    /**
     * The green color of the LevelUp logo.
     */
    public static final int levelup_logo_green = 2131296324;

    /**
     * The orange color of the LevelUp logo.
     */
    public static final int levelup_logo_orange = 2131296325;

    /**
     * Color of section titles in the navigation drawer.
     */
    public static final int levelup_navigation_section_title = 2131296326;

    /**
     * Progress bar color.
     */
    public static final int levelup_progress_bar = 2131296328;

    /**
     * Outline color of the progress bar.
     */
    public static final int levelup_progress_bar_outline = 2131296329;

    /**
     * Text color for positive monetary amounts.
     */
    public static final int levelup_positive_monetary_text = 2131296327;

    /**
     * Color of the overlay bar on the web image view.
     */
    public static final int levelup_web_image_view_overlay_bar_color = 2131296331;

    /**
     * Text color for the overlay on the web image view.
     */
    public static final int levelup_web_image_overlay_text_color = 2131296330;

    /**
     * Background color for the lock keys.
     */
    public static final int lock_key_background = 2131296332;

    /**
     * Background of the lock screen.
     */
    public static final int lock_screen_background = 2131296333;

    /**
     * Password hint text color.
     */
    public static final int password_hint_text = 2131296334;

    /**
     * The progress gauge background color.
     */
    public static final int rewards_progress_gauge_background = 2131296335;

    /**
     * Level 0 foreground bottom gradient.
     */
    public static final int rewards_progress_gauge_foreground_level_0_bottom = 2131296336;

    /**
     * Level 0 foreground top gradient.
     */
    public static final int rewards_progress_gauge_foreground_level_0_top = 2131296337;

    /**
     * Level 1 foreground bottom gradient.
     */
    public static final int rewards_progress_gauge_foreground_level_1_bottom = 2131296338;

    /**
     * Level 1 foreground top gradient.
     */
    public static final int rewards_progress_gauge_foreground_level_1_top = 2131296339;

    /**
     * Level 2 foreground bottom gradient.
     */
    public static final int rewards_progress_gauge_foreground_level_2_bottom = 2131296340;

    /**
     * Level 2 foreground top gradient.
     */
    public static final int rewards_progress_gauge_foreground_level_2_top = 2131296341;

    /**
     * Level 3 foreground bottom gradient.
     */
    public static final int rewards_progress_gauge_foreground_level_3_bottom = 2131296342;

    /**
     * Level 3 foreground top gradient.
     */
    public static final int rewards_progress_gauge_foreground_level_3_top = 2131296343;

    /**
     * Indexed rewards status colors.
     */
    public static final int rewards_status_color_0 = 2131296344;

    /**
     * Indexed rewards status colors.
     */
    public static final int rewards_status_color_1 = 2131296345;

    /**
     * Indexed rewards status colors.
     */
    public static final int rewards_status_color_2 = 2131296346;

    /**
     * Indexed rewards status colors.
     */
    public static final int rewards_status_color_3 = 2131296347;

    /**
     * Tab bar background color.
     */
    public static final int tab_bar_background = 2131296348;

    /**
     * Color of the tip numbers.
     */
    public static final int tip_numbers = 2131296374;

    /**
     * Gray text color of the title bar.
     */
    public static final int titlebar_text_gray = 2131296352;

    /**
     * Gray text color.
     */
    public static final int text_gray = 2131296349;

    /**
     * Text color for unselected tips.
     */
    public static final int text_tip_normal = 2131296350;

    /**
     * Text color for the selected tip.
     */
    public static final int text_tip_selected = 2131296351;

    /**
     * Text color of the filter handle.
     */
    public static final int filter_handle_text = 2131296373;

    /**
     * Wallet bright foreground color, disabled, light.
     */
    public static final int wallet_bright_foreground_disabled_holo_light = 2131296353;

    /**
     * Wallet bright foreground color, light.
     */
    public static final int wallet_bright_foreground_holo_light =
        2131296355;

    /**
     * Wallet bright foreground color, dark.
     */
    public static final int wallet_bright_foreground_holo_dark =
        2131296354;

    /**
     * Wallet dim foreground color, disabled, dark.
     */
    public static final int wallet_dim_foreground_disabled_holo_dark = 2131296356;

    /**
     * Wallet dim foreground color, dark.
     */
    public static final int wallet_dim_foreground_holo_dark = 2131296357;

    /**
     * Wallet secondary text color, dark.
     */
    public static final int wallet_secondary_text_holo_dark =
        2131296376;

    /**
     * Wallet dim foreground color, inverse, disabled, dark.
     */
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131296358;

    /**
     * Wallet dim foreground color, inverse, dark.
     */
    public static final int wallet_dim_foreground_inverse_holo_dark = 2131296359;

    /**
     * Wallet highlighted text color, dark.
     */
    public static final int wallet_highlighted_text_holo_dark = 2131296360;

    /**
     * Wallet highlighted text color, light.
     */
    public static final int wallet_highlighted_text_holo_light = 2131296361;

    /**
     * Wallet hint foreground color, dark.
     */
    public static final int wallet_hint_foreground_holo_dark = 2131296362;

    /**
     * Wallet hint foreground color, light.
     */
    public static final int wallet_hint_foreground_holo_light = 2131296363;

    /**
     * Wallet blue, light.
     */
    public static final int wallet_holo_blue_light = 2131296364;

    /**
     * Wallet link text color, light.
     */
    public static final int wallet_link_text_light = 2131296365;

    /**
     * Wallet primary text color, light.
     */
    public static final int wallet_primary_text_holo_light =
        2131296375;
}
