package com.meldelia.levelup.app;

/**
 * LevelUp resource IDs for arrays.
 */
public final class LevelUpArrayResources {
    /**
     * Names of the dock colors.
     */
    public static final int dock_color_names = 2131165185;

    /**
     * Number of transactions that need to be reached for the corresponding dock colors.
     */
    public static final int dock_color_transactions_unlock_values = 2131165186;

    /**
     * Number of merchants that need to be reached for the corresponding dock colors.
     */
    public static final int dock_color_merchants_unlock_values = 2131165184;

    /**
     * Array of images for the logged out slideshow.
     */
    public static final int levelup_app_logged_out_slideshow_images = 2131165188;

    /**
     * Array of captions for the logged out slideshow.
     */
    public static final int levelup_app_logged_out_slideshow_captions = 2131165187;

    /**
     * Array of custom dock colors.
     */
    public static final int levelup_dock_colors = 2131165189;

    /**
     * String array of LevelUp gender labels.
     */
    public static final int levelup_gender_labels = 2131165192;

    /**
     * Indexed gradient bottom colors for each rewards status level.
     */
    public static final int rewards_progress_gauge_gradient_bottom_colors = 2131165205;

    /**
     * Indexed gradient top colors for each rewards status level.
     */
    public static final int rewards_progress_gauge_gradient_top_colors = 2131165206;

    /**
     * Names of the rewards status levels.
     */
    public static final int rewards_status_names = 2131165209;

    /**
     * Text labels for the tabs.
     */
    public static final int rewards_tab_titles = 2131165210;

    /**
     * Indexed colors for each of the status levels.
     */
    public static final int rewards_status_colors = 2131165208;

    /**
     * Reward thresholds for each status level.
     */
    public static final int rewards_reward_thresholds = 2131165207;

    /**
     * Titles for the current rewards status.
     */
    public static final int rewards_current_status_titles = 2131165203;

    /**
     * Labels for the dock lock keys.
     */
    public static final int levelup_lock_key_names = 2131165193;

    /**
     * Values for the dock lock keys.
     */
    public static final int levelup_lock_key_values = 2131165194;

    /**
     * Drawable IDs for loyalty progress gauges.
     */
    public static final int levelup_loyalty_progress_level_drawables = 2131165195;

    /**
     * Drawable IDs for visit-based loyalty progress gauges.
     */
    public static final int levelup_visit_based_loyalty_progress_level_drawables = 2131165197;

    /**
     * Background visibility for each of the loyalty progress levels.
     */
    public static final int loyalty_progress_level_background_visibility = 2131165198;

    /**
     * An array of tip percentages.
     */
    public static final int levelup_tip_percentages = 2131165196;

    /**
     * Names of the navigation activities that are not payment eligible.
     */
    public static final int navigation_not_payment_eligible_activity_names = 2131165199;

    /**
     * Array of navigation labels for the payment eligible Activities.
     */
    public static final int navigation_payment_eligible_activity_labels = 2131165201;

    /**
     * Names of the navigation activities that are payment eligible.
     */
    public static final int navigation_payment_eligible_activity_names = 2131165202;

    /**
     * Array of icons for the payment eligible Activities.
     */
    public static final int navigation_payment_eligible_activity_icons = 2131165200;

    /**
     * An array of fragment class names for the rewards screen.
     */
    public static final int rewards_fragment_classes = 2131165204;

    /**
     * An array of read permissions for the Facebook integration.
     */
    public static final int levelup_facebook_read_permissions = 2131165191;

    /**
     * An array of publish permissions for the Facebook integration.
     */
    public static final int levelup_facebook_publish_permissions = 2131165190;
}
