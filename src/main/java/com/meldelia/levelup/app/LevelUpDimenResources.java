package com.meldelia.levelup.app;

/**
 * LevelUp resource IDs for dimensions.
 */
public final class LevelUpDimenResources {
    /**
     * The default height of the action bar.
     */
    public static final int abs__action_bar_default_height = 2131427328;

    /**
     * Minimum major width of a dialog.
     */
    public static final int abs__dialog_min_width_major = 2131427404;

    /**
     * Minimum minor width of a dialog.
     */
    public static final int abs__dialog_min_width_minor = 2131427405;

    /**
     * The minimum width of an action bar item.
     */
    public static final int abs__action_button_min_width = 2131427334;

    /**
     * The title text size of the action bar.
     */
    public static final int abs__action_bar_title_text_size = 2131427333;

    /**
     * The subtitle text size of the action bar.
     */
    public static final int abs__action_bar_subtitle_text_size = 2131427331;

    /**
     * The preferred dialog width.
     */
    public static final int abs__config_prefDialogWidth = 2131427335;

    /**
     * Top margin of the action bar subtitle.
     */
    public static final int abs__action_bar_subtitle_top_margin = 2131427332;

    /**
     * Bottom margin of the action bar subtitle.
     */
    public static final int abs__action_bar_subtitle_bottom_margin = 2131427330;

    /**
     * Icon width of a dropdown item.
     */
    public static final int abs__dropdownitem_icon_width = 2131427336;

    /**
     * Left text padding of a dropdown item.
     */
    public static final int abs__dropdownitem_text_padding_left = 2131427337;

    /**
     * Right text padding of a dropdown item.
     */
    public static final int abs__dropdownitem_text_padding_right = 2131427338;

    /**
     * Vertical padding of the action bar icon.
     */
    public static final int abs__action_bar_icon_vertical_padding =
        2131427329;

    /**
     * The preferred width of the search view widget in the action bar.
     */
    public static final int abs__search_view_preferred_width = 2131427339;

    /**
     * The minimum text width of the search view widget in the action bar.
     */
    public static final int abs__search_view_text_min_width = 2131427340;

    /**
     * Maximum width of an app image in landscape.
     */
    public static final int app_image_landscape_max_width = 2131427341;

    /**
     * Compound drawable padding of the Facebook login button.
     */
    public static final int com_facebook_loginview_compound_drawable_padding =
        2131427342;

    /**
     * The padding of the Facebook login button.
     */
    public static final int com_facebook_loginview_padding_bottom = 2131427343;

    /**
     * The padding of the Facebook login button.
     */
    public static final int com_facebook_loginview_padding_left = 2131427344;

    /**
     * The padding of the Facebook login button.
     */
    public static final int com_facebook_loginview_padding_right = 2131427345;

    /**
     * The padding of the Facebook login button.
     */
    public static final int com_facebook_loginview_padding_top = 2131427346;

    /**
     * The text size of the Facebook login button.
     */
    public static final int com_facebook_loginview_text_size = 2131427347;

    /**
     * Size of a place image in Facebook's picker.
     */
    public static final int com_facebook_picker_place_image_size = 2131427348;

    /**
     * Facebook's large preset size for the profile picture view.
     */
    public static final int com_facebook_profilepictureview_preset_size_large = 2131427349;

    /**
     * Facebook's normal preset size for the profile picture view.
     */
    public static final int com_facebook_profilepictureview_preset_size_normal = 2131427350;

    /**
     * Facebook's small preset size for the profile picture view.
     */
    public static final int com_facebook_profilepictureview_preset_size_small = 2131427351;

    /**
     * Height of the profile picture in Facebook's user settings fragment.
     */
    public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131427352;

    /**
     * Width of the profile picture in Facebook's user settings fragment.
     */
    public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131427353;

    /**
     * Width of a divider in Facebook's picker.
     */
    public static final int com_facebook_picker_divider_width = 2131427402;

    /**
     * Header text size for the distress components.
     */
    public static final int distress_header_text_size = 2131427354;

    /**
     * Margin layout of 2x.
     */
    public static final int double_layout_margin_bottom = 2131427355;

    /**
     * Margin layout of 2x.
     */
    public static final int double_layout_margin_top = 2131427356;

    /**
     * Padding for frame layouts.
     */
    public static final int frame_padding = 2131427357;

    /**
     * Margin around a key on the lock screen.
     */
    public static final int key_margin = 2131427358;

    /**
     * Height of the LevelUp code.
     */
    public static final int levelup_code_size_height = 2131427359;

    /**
     * Width of the LevelUp code.
     */
    public static final int levelup_code_size_width = 2131427360;

    /**
     * Padding of 2x at the end.
     */
    public static final int levelup_double_padding_end = 2131427361;

    /**
     * Padding of 2x at the start.
     */
    public static final int levelup_double_padding_start = 2131427362;

    /**
     * Margin layout of 2x.
     */
    public static final int levelup_layout_double_margin_bottom = 2131427363;

    /**
     * Margin layout of 2x.
     */
    public static final int levelup_layout_double_margin_top = 2131427364;

    /**
     * Half bottom margin for layouts.
     */
    public static final int levelup_layout_half_margin_bottom = 2131427365;

    /**
     * Default bottom margin for layouts.
     */
    public static final int levelup_layout_margin_bottom = 2131427366;

    /**
     * Default margin for layouts.
     */
    public static final int levelup_layout_margin_end = 2131427367;

    /**
     * Default margin for layouts.
     */
    public static final int levelup_layout_margin_start = 2131427368;

    /**
     * Default top margin for layouts.
     */
    public static final int levelup_layout_margin_top = 2131427369;

    /**
     * Width of the order date in an order list item.
     */
    public static final int levelup_list_item_order_date_width = 2131427370;

    /**
     * Height of the map element on a location details screen.
     */
    public static final int levelup_location_full_details_map_height = 2131427371;

    /**
     * Width of the Nav Drawer.
     */
    public static final int levelup_navigation_drawer_width = 2131427372;

    /**
     * Padding at the bottom of each page.
     */
    public static final int levelup_padding_bottom = 2131427373;

    /**
     * Padding at the end of each page.
     */
    public static final int levelup_padding_end = 2131427374;

    /**
     * Padding at the start of each page.
     */
    public static final int levelup_padding_start = 2131427375;

    /**
     * Padding at the top of each page.
     */
    public static final int levelup_padding_top = 2131427376;

    /**
     * Height of the featured places pager.
     */
    public static final int levelup_places_featured_pager_height = 2131427377;

    /**
     * Minimum height of the Refer a Friend code box.
     */
    public static final int levelup_refer_a_friend_code_min_height = 2131427378;

    /**
     * Padding at the end of the seekbar tip selector.
     */
    public static final int levelup_seekbar_tip_selector_padding_end = 2131427379;

    /**
     * Padding at the start of the seekbar tip selector.
     */
    public static final int levelup_seekbar_tip_selector_padding_start = 2131427380;

    /**
     * Minimum height for spinner items.
     */
    public static final int levelup_spinner_item_min_height = 2131427381;

    /**
     * Minimum height for spinners.
     */
    public static final int levelup_spinner_min_height = 2131427382;

    /**
     * Icon size of a web link.
     */
    public static final int levelup_web_link_icon_size = 2131427383;

    /**
     * Height of a list header.
     */
    public static final int list_header_height = 2131427384;

    /**
     * Height of a list item.
     */
    public static final int list_preferred_item_height = 2131427385;

    /**
     * Padding for the lock screen.
     */
    public static final int lock_padding = 2131427386;

    /**
     * Minimum height of the loyalty progress gauge.
     */
    public static final int loyalty_progress_gauge_min_height = 2131427387;

    /**
     * Minimum height of the loyalty progress wipe.
     */
    public static final int loyalty_progress_wipe_min_height = 2131427388;

    /**
     * Height of the drawer handle within the Places list.
     */
    public static final int places_list_drawer_handle_height = 2131427389;

    /**
     * The size of the QR code container.
     */
    public static final int qr_code_container_size = 2131427403;

    /**
     * The margin of the forward arrow in a row.
     */
    public static final int row_forward_arrow_margin = 2131427390;

    /**
     * The width for a stroke.
     */
    public static final int stroke_width = 2131427391;

    /**
     * The width for a narrow stroke.
     */
    public static final int stroke_width_narrow = 2131427392;

    /**
     * Swatch height.
     */
    public static final int swatch_height = 2131427393;

    /**
     * Swatch width.
     */
    public static final int swatch_width = 2131427394;

    /**
     * Extra large text size.
     */
    public static final int text_size_extra_large = 2131427395;

    /**
     * Large text size.
     */
    public static final int text_size_large = 2131427396;

    /**
     * Normal text size.
     */
    public static final int text_size_normal = 2131427397;

    /**
     * Small text size.
     */
    public static final int text_size_small = 2131427398;

    /**
     * Super extra large text size.
     */
    public static final int text_size_super_extra_large = 2131427399;

    /**
     * Height of the unlock view.
     */
    public static final int unlock_view_height = 2131427400;

    /**
     * A value of zero for dimension sizes, to simplify styling.
     */
    public static final int zero_size = 2131427401;
}
