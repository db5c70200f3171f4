package com.meldelia.levelup.app;

public final class StyleResourceIds {

    /**
     * The resource ID for {@code ActionBarStyle}.
     * <p>
     * Value: 0x7f0f0000
     */
    public static final int ActionBarStyle = 2131689472;

    /**
     * The resource ID for {@code ActionBarStyle_NoIcon}.
     * <p>
     * Value: 0x7f0f0001
     */
    public static final int ActionBarStyle_NoIcon = 2131689473;

    /**
     * The resource ID for {@code AppBaseTheme}.
     * <p>
     * Value: 0x7f0f0002
     */
    public static final int AppBaseTheme = 2131689474;

    /**
     * The resource ID for {@code AppBaseTheme_Dark}.
     * <p>
     * Value: 0x7f0f0003
     */
    public static final int AppBaseTheme_Dark = 2131689475;

    /**
     * The resource ID for {@code AppBaseTheme_Light}.
     * <p>
     * Value: 0x7f0f0004
     */
    public static final int AppBaseTheme_Light = 2131689476;

    /**
     * The resource ID for {@code AppBaseTheme_Light_DarkActionBar}.
     * <p>
     * Value: 0x7f0f0005
     */
    public static final int AppBaseTheme_Light_DarkActionBar = 2131689477;

    /**
     * The resource ID for {@code AppTheme}.
     * <p>
     * Value: 0x7f0f0006
     */
    public static final int AppTheme = 2131689478;

    /**
     * The resource ID for {@code AppTheme_Dark}.
     * <p>
     * Value: 0x7f0f0007
     */
    public static final int AppTheme_Dark = 2131689479;

    /**
     * The resource ID for {@code AppTheme_Light}.
     * <p>
     * Value: 0x7f0f0008
     */
    public static final int AppTheme_Light = 2131689480;

    /**
     * The resource ID for {@code AppTheme_Light_DarkActionBar}.
     * <p>
     * Value: 0x7f0f0009
     */
    public static final int AppTheme_Light_DarkActionBar = 2131689481;

    /**
     * The resource ID for {@code AppTheme_Light_NoIcon}.
     * <p>
     * Value: 0x7f0f000a
     */
    public static final int AppTheme_Light_NoIcon = 2131689482;

    /**
     * The resource ID for {@code NavigationActivity}.
     * <p>
     * Value: 0x7f0f000b
     */
    public static final int NavigationActivity = 2131689483;

    /**
     * The resource ID for {@code NavigationActivity_Drawer}.
     * <p>
     * Value: 0x7f0f000c
     */
    public static final int NavigationActivity_Drawer = 2131689484;

    /**
     * The resource ID for {@code NavigationActivity_List}.
     * <p>
     * Value: 0x7f0f000d
     */
    public static final int NavigationActivity_List = 2131689485;

    /**
     * The resource ID for {@code NavigationActivity_Tabs}.
     * <p>
     * Value: 0x7f0f000e
     */
    public static final int NavigationActivity_Tabs = 2131689486;

    /**
     * The resource ID for {@code Sherlock___TextAppearance_Small}.
     * <p>
     * Value: 0x7f0f000f
     */
    public static final int Sherlock___TextAppearance_Small = 2131689487;

    /**
     * The resource ID for {@code Sherlock___Theme}.
     * <p>
     * Value: 0x7f0f0010
     */
    public static final int Sherlock___Theme = 2131689488;

    /**
     * The resource ID for {@code Sherlock___Theme_DarkActionBar}.
     * <p>
     * Value: 0x7f0f0011
     */
    public static final int Sherlock___Theme_DarkActionBar = 2131689489;

    /**
     * The resource ID for {@code Sherlock___Theme_Light}.
     * <p>
     * Value: 0x7f0f0012
     */
    public static final int Sherlock___Theme_Light = 2131689490;

    /**
     * The resource ID for {@code Sherlock___Widget_ActionBar}.
     * <p>
     * Value: 0x7f0f0013
     */
    public static final int Sherlock___Widget_ActionBar = 2131689491;

    /**
     * The resource ID for {@code Sherlock___Widget_ActionMode}.
     * <p>
     * Value: 0x7f0f0014
     */
    public static final int Sherlock___Widget_ActionMode = 2131689492;

    /**
     * The resource ID for {@code Sherlock___Widget_ActivityChooserView}.
     * <p>
     * Value: 0x7f0f0015
     */
    public static final int Sherlock___Widget_ActivityChooserView = 2131689493;

    /**
     * The resource ID for {@code Sherlock___Widget_Holo_DropDownItem}.
     * <p>
     * Value: 0x7f0f0016
     */
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131689494;

    /**
     * The resource ID for {@code Sherlock___Widget_Holo_ListView}.
     * <p>
     * Value: 0x7f0f0017
     */
    public static final int Sherlock___Widget_Holo_ListView = 2131689495;

    /**
     * The resource ID for {@code Sherlock___Widget_Holo_Spinner}.
     * <p>
     * Value: 0x7f0f0018
     */
    public static final int Sherlock___Widget_Holo_Spinner = 2131689496;

    /**
     * The resource ID for {@code Sherlock___Widget_SearchAutoCompleteTextView}.
     * <p>
     * Value: 0x7f0f0019
     */
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131689497;

    /**
     * The resource ID for {@code TextAppearance_Sherlock}.
     * <p>
     * Value: 0x7f0f001a
     */
    public static final int TextAppearance_Sherlock = 2131689498;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Light_SearchResult}.
     * <p>
     * Value: 0x7f0f001b
     */
    public static final int TextAppearance_Sherlock_Light_SearchResult = 2131689499;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Light_SearchResult_Subtitle}.
     * <p>
     * Value: 0x7f0f001c
     */
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131689500;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Light_SearchResult_Title}.
     * <p>
     * Value: 0x7f0f001d
     */
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131689501;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Light_Small}.
     * <p>
     * Value: 0x7f0f001e
     */
    public static final int TextAppearance_Sherlock_Light_Small = 2131689502;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Light_Widget_PopupMenu_Large}.
     * <p>
     * Value: 0x7f0f001f
     */
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131689503;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Light_Widget_PopupMenu_Small}.
     * <p>
     * Value: 0x7f0f0020
     */
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131689504;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_SearchResult}.
     * <p>
     * Value: 0x7f0f0021
     */
    public static final int TextAppearance_Sherlock_SearchResult = 2131689505;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_SearchResult_Subtitle}.
     * <p>
     * Value: 0x7f0f0022
     */
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131689506;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_SearchResult_Title}.
     * <p>
     * Value: 0x7f0f0023
     */
    public static final int TextAppearance_Sherlock_SearchResult_Title = 2131689507;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Small}.
     * <p>
     * Value: 0x7f0f0024
     */
    public static final int TextAppearance_Sherlock_Small = 2131689508;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Widget_ActionBar_Menu}.
     * <p>
     * Value: 0x7f0f0025
     */
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131689509;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Widget_ActionBar_Subtitle}.
     * <p>
     * Value: 0x7f0f0026
     */
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131689510;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse}.
     * <p>
     * Value: 0x7f0f0027
     */
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131689511;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Widget_ActionBar_Title}.
     * <p>
     * Value: 0x7f0f0028
     */
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131689512;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse}.
     * <p>
     * Value: 0x7f0f0029
     */
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131689513;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Widget_ActionMode_Subtitle}.
     * <p>
     * Value: 0x7f0f002a
     */
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131689514;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse}.
     * <p>
     * Value: 0x7f0f002b
     */
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131689515;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Widget_ActionMode_Title}.
     * <p>
     * Value: 0x7f0f002c
     */
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131689516;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse}.
     * <p>
     * Value: 0x7f0f002d
     */
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131689517;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Widget_DropDownHint}.
     * <p>
     * Value: 0x7f0f002e
     */
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131689518;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Widget_DropDownItem}.
     * <p>
     * Value: 0x7f0f002f
     */
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131689519;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Widget_PopupMenu}.
     * <p>
     * Value: 0x7f0f0030
     */
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131689520;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Widget_PopupMenu_Large}.
     * <p>
     * Value: 0x7f0f0031
     */
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131689521;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Widget_PopupMenu_Small}.
     * <p>
     * Value: 0x7f0f0032
     */
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131689522;

    /**
     * The resource ID for {@code TextAppearance_Sherlock_Widget_TextView_SpinnerItem}.
     * <p>
     * Value: 0x7f0f0033
     */
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131689523;

    /**
     * The resource ID for {@code Theme_IAPTheme}.
     * <p>
     * Value: 0x7f0f0034
     */
    public static final int Theme_IAPTheme = 2131689524;

    /**
     * The resource ID for {@code Theme_Sherlock}.
     * <p>
     * Value: 0x7f0f0035
     */
    public static final int Theme_Sherlock = 2131689525;

    /**
     * The resource ID for {@code Theme_Sherlock_Light}.
     * <p>
     * Value: 0x7f0f0036
     */
    public static final int Theme_Sherlock_Light = 2131689526;

    /**
     * The resource ID for {@code Theme_Sherlock_Light_DarkActionBar}.
     * <p>
     * Value: 0x7f0f0037
     */
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131689527;

    /**
     * The resource ID for {@code Theme_Sherlock_Light_NoActionBar}.
     * <p>
     * Value: 0x7f0f0038
     */
    public static final int Theme_Sherlock_Light_NoActionBar = 2131689528;

    /**
     * The resource ID for {@code Theme_Sherlock_NoActionBar}.
     * <p>
     * Value: 0x7f0f0039
     */
    public static final int Theme_Sherlock_NoActionBar = 2131689529;

    /**
     * The resource ID for {@code WalletFragmentDefaultButtonTextAppearance}.
     * <p>
     * Value: 0x7f0f003a
     */
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131689530;

    /**
     * The resource ID for {@code WalletFragmentDefaultDetailsHeaderTextAppearance}.
     * <p>
     * Value: 0x7f0f003b
     */
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131689531;

    /**
     * The resource ID for {@code WalletFragmentDefaultDetailsTextAppearance}.
     * <p>
     * Value: 0x7f0f003c
     */
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131689532;

    /**
     * The resource ID for {@code WalletFragmentDefaultStyle}.
     * <p>
     * Value: 0x7f0f003d
     */
    public static final int WalletFragmentDefaultStyle = 2131689533;

    /**
     * The resource ID for {@code Widget}.
     * <p>
     * Value: 0x7f0f003e
     */
    public static final int Widget = 2131689534;

    /**
     * The resource ID for {@code Widget_Sherlock_ActionBar}.
     * <p>
     * Value: 0x7f0f003f
     */
    public static final int Widget_Sherlock_ActionBar = 2131689535;

    /**
     * The resource ID for {@code Widget_Sherlock_ActionBar_Solid}.
     * <p>
     * Value: 0x7f0f0040
     */
    public static final int Widget_Sherlock_ActionBar_Solid = 2131689536;

    /**
     * The resource ID for {@code Widget_Sherlock_ActionBar_TabBar}.
     * <p>
     * Value: 0x7f0f0041
     */
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131689537;

    /**
     * The resource ID for {@code Widget_Sherlock_ActionBar_TabText}.
     * <p>
     * Value: 0x7f0f0042
     */
    public static final int Widget_Sherlock_ActionBar_TabText = 2131689538;

    /**
     * The resource ID for {@code Widget_Sherlock_ActionBar_TabView}.
     * <p>
     * Value: 0x7f0f0043
     */
    public static final int Widget_Sherlock_ActionBar_TabView = 2131689539;

    /**
     * The resource ID for {@code Widget_Sherlock_ActionButton}.
     * <p>
     * Value: 0x7f0f0044
     */
    public static final int Widget_Sherlock_ActionButton = 2131689540;

    /**
     * The resource ID for {@code Widget_Sherlock_ActionButton_CloseMode}.
     * <p>
     * Value: 0x7f0f0045
     */
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131689541;

    /**
     * The resource ID for {@code Widget_Sherlock_ActionButton_Overflow}.
     * <p>
     * Value: 0x7f0f0046
     */
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131689542;

    /**
     * The resource ID for {@code Widget_Sherlock_ActionMode}.
     * <p>
     * Value: 0x7f0f0047
     */
    public static final int Widget_Sherlock_ActionMode = 2131689543;

    /**
     * The resource ID for {@code Widget_Sherlock_ActivityChooserView}.
     * <p>
     * Value: 0x7f0f0048
     */
    public static final int Widget_Sherlock_ActivityChooserView = 2131689544;

    /**
     * The resource ID for {@code Widget_Sherlock_Button_Small}.
     * <p>
     * Value: 0x7f0f0049
     */
    public static final int Widget_Sherlock_Button_Small = 2131689545;

    /**
     * The resource ID for {@code Widget_Sherlock_DropDownItem_Spinner}.
     * <p>
     * Value: 0x7f0f004a
     */
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131689546;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ActionBar}.
     * <p>
     * Value: 0x7f0f004b
     */
    public static final int Widget_Sherlock_Light_ActionBar = 2131689547;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ActionBar_Solid}.
     * <p>
     * Value: 0x7f0f004c
     */
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131689548;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ActionBar_Solid_Inverse}.
     * <p>
     * Value: 0x7f0f004d
     */
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131689549;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ActionBar_TabBar}.
     * <p>
     * Value: 0x7f0f004e
     */
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131689550;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ActionBar_TabBar_Inverse}.
     * <p>
     * Value: 0x7f0f004f
     */
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131689551;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ActionBar_TabText}.
     * <p>
     * Value: 0x7f0f0050
     */
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131689552;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ActionBar_TabText_Inverse}.
     * <p>
     * Value: 0x7f0f0051
     */
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131689553;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ActionBar_TabView}.
     * <p>
     * Value: 0x7f0f0052
     */
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131689554;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ActionBar_TabView_Inverse}.
     * <p>
     * Value: 0x7f0f0053
     */
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131689555;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ActionButton}.
     * <p>
     * Value: 0x7f0f0054
     */
    public static final int Widget_Sherlock_Light_ActionButton = 2131689556;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ActionButton_CloseMode}.
     * <p>
     * Value: 0x7f0f0055
     */
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131689557;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ActionButton_Overflow}.
     * <p>
     * Value: 0x7f0f0056
     */
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131689558;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ActionMode}.
     * <p>
     * Value: 0x7f0f0057
     */
    public static final int Widget_Sherlock_Light_ActionMode = 2131689559;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ActionMode_Inverse}.
     * <p>
     * Value: 0x7f0f0058
     */
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131689560;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ActivityChooserView}.
     * <p>
     * Value: 0x7f0f0059
     */
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131689561;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_Button_Small}.
     * <p>
     * Value: 0x7f0f005a
     */
    public static final int Widget_Sherlock_Light_Button_Small = 2131689562;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_DropDownItem_Spinner}.
     * <p>
     * Value: 0x7f0f005b
     */
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131689563;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ListPopupWindow}.
     * <p>
     * Value: 0x7f0f005c
     */
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131689564;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ListView_DropDown}.
     * <p>
     * Value: 0x7f0f005d
     */
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131689565;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_PopupMenu}.
     * <p>
     * Value: 0x7f0f005e
     */
    public static final int Widget_Sherlock_Light_PopupMenu = 2131689566;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_PopupWindow_ActionMode}.
     * <p>
     * Value: 0x7f0f005f
     */
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131689567;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ProgressBar}.
     * <p>
     * Value: 0x7f0f0060
     */
    public static final int Widget_Sherlock_Light_ProgressBar = 2131689568;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_ProgressBar_Horizontal}.
     * <p>
     * Value: 0x7f0f0061
     */
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131689569;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_SearchAutoCompleteTextView}.
     * <p>
     * Value: 0x7f0f0062
     */
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131689570;

    /**
     * The resource ID for {@code Widget_Sherlock_Light_Spinner_DropDown_ActionBar}.
     * <p>
     * Value: 0x7f0f0063
     */
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131689571;

    /**
     * The resource ID for {@code Widget_Sherlock_ListPopupWindow}.
     * <p>
     * Value: 0x7f0f0064
     */
    public static final int Widget_Sherlock_ListPopupWindow = 2131689572;

    /**
     * The resource ID for {@code Widget_Sherlock_ListView_DropDown}.
     * <p>
     * Value: 0x7f0f0065
     */
    public static final int Widget_Sherlock_ListView_DropDown = 2131689573;

    /**
     * The resource ID for {@code Widget_Sherlock_PopupMenu}.
     * <p>
     * Value: 0x7f0f0066
     */
    public static final int Widget_Sherlock_PopupMenu = 2131689574;

    /**
     * The resource ID for {@code Widget_Sherlock_PopupWindow_ActionMode}.
     * <p>
     * Value: 0x7f0f0067
     */
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131689575;

    /**
     * The resource ID for {@code Widget_Sherlock_ProgressBar}.
     * <p>
     * Value: 0x7f0f0068
     */
    public static final int Widget_Sherlock_ProgressBar = 2131689576;

    /**
     * The resource ID for {@code Widget_Sherlock_ProgressBar_Horizontal}.
     * <p>
     * Value: 0x7f0f0069
     */
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131689577;

    /**
     * The resource ID for {@code Widget_Sherlock_SearchAutoCompleteTextView}.
     * <p>
     * Value: 0x7f0f006a
     */
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131689578;

    /**
     * The resource ID for {@code Widget_Sherlock_Spinner_DropDown_ActionBar}.
     * <p>
     * Value: 0x7f0f006b
     */
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131689579;

    /**
     * The resource ID for {@code Widget_Sherlock_TextView_SpinnerItem}.
     * <p>
     * Value: 0x7f0f006c
     */
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131689580;

    /**
     * The resource ID for {@code action_bar_logo_only}.
     * <p>
     * Value: 0x7f0f006d
     */
    public static final int action_bar_logo_only = 2131689581;

    /**
     * The resource ID for {@code action_bar_permissions_request}.
     * <p>
     * Value: 0x7f0f006e
     */
    public static final int action_bar_permissions_request = 2131689582;

    /**
     * The resource ID for {@code action_bar_text_appearance}.
     * <p>
     * Value: 0x7f0f006f
     */
    public static final int action_bar_text_appearance = 2131689583;

    /**
     * The resource ID for {@code action_bar_text_appearance_permissions_request}.
     * <p>
     * Value: 0x7f0f0070
     */
    public static final int action_bar_text_appearance_permissions_request = 2131689584;

    /**
     * The resource ID for {@code body_text}.
     * <p>
     * Value: 0x7f0f0071
     */
    public static final int body_text = 2131689585;

    /**
     * The resource ID for {@code button}.
     * <p>
     * Value: 0x7f0f0072
     */
    public static final int button = 2131689586;

    /**
     * The resource ID for {@code color_swatch}.
     * <p>
     * Value: 0x7f0f0073
     */
    public static final int color_swatch = 2131689587;

    /**
     * The resource ID for {@code color_text}.
     * <p>
     * Value: 0x7f0f0074
     */
    public static final int color_text = 2131689588;

    /**
     * The resource ID for {@code com_facebook_loginview_default_style}.
     * <p>
     * Value: 0x7f0f0075
     */
    public static final int com_facebook_loginview_default_style = 2131689589;

    /**
     * The resource ID for {@code com_facebook_loginview_silver_style}.
     * <p>
     * Value: 0x7f0f0076
     */
    public static final int com_facebook_loginview_silver_style = 2131689590;

    /**
     * The resource ID for {@code dark_caption}.
     * <p>
     * Value: 0x7f0f0077
     */
    public static final int dark_caption = 2131689591;

    /**
     * The resource ID for {@code dark_heading}.
     * <p>
     * Value: 0x7f0f0078
     */
    public static final int dark_heading = 2131689592;

    /**
     * The resource ID for {@code header_overlay_callout}.
     * <p>
     * Value: 0x7f0f0079
     */
    public static final int header_overlay_callout = 2131689593;

    /**
     * The resource ID for {@code how_it_works_step_image}.
     * <p>
     * Value: 0x7f0f007a
     */
    public static final int how_it_works_step_image = 2131689594;

    /**
     * The resource ID for {@code how_it_works_step_text}.
     * <p>
     * Value: 0x7f0f007b
     */
    public static final int how_it_works_step_text = 2131689595;

    /**
     * The resource ID for {@code interstitial_button}.
     * <p>
     * Value: 0x7f0f007c
     */
    public static final int interstitial_button = 2131689596;

    /**
     * The resource ID for {@code interstitial_button_with_no_icon}.
     * <p>
     * Value: 0x7f0f007d
     */
    public static final int interstitial_button_with_no_icon = 2131689597;

    /**
     * The resource ID for {@code large_edit_text}.
     * <p>
     * Value: 0x7f0f007e
     */
    public static final int large_edit_text = 2131689598;

    /**
     * The resource ID for {@code levelup_activity_code_screen_theme}.
     * <p>
     * Value: 0x7f0f007f
     */
    public static final int levelup_activity_code_screen_theme = 2131689599;

    /**
     * The resource ID for {@code levelup_activity_not_payment_eligible_theme}.
     * <p>
     * Value: 0x7f0f0080
     */
    public static final int levelup_activity_not_payment_eligible_theme = 2131689600;

    /**
     * The resource ID for {@code levelup_activity_permissions_request_theme}.
     * <p>
     * Value: 0x7f0f0081
     */
    public static final int levelup_activity_permissions_request_theme = 2131689601;

    /**
     * The resource ID for {@code levelup_activity_transparent}.
     * <p>
     * Value: 0x7f0f0082
     */
    public static final int levelup_activity_transparent = 2131689602;

    /**
     * The resource ID for {@code levelup_all_location_list_item_credit}.
     * <p>
     * Value: 0x7f0f0083
     */
    public static final int levelup_all_location_list_item_credit = 2131689603;

    /**
     * The resource ID for {@code levelup_all_location_list_item_merchant}.
     * <p>
     * Value: 0x7f0f0084
     */
    public static final int levelup_all_location_list_item_merchant = 2131689604;

    /**
     * The resource ID for {@code levelup_app_bottom_button_container}.
     * <p>
     * Value: 0x7f0f0085
     */
    public static final int levelup_app_bottom_button_container = 2131689605;

    /**
     * The resource ID for {@code levelup_app_button_divider}.
     * <p>
     * Value: 0x7f0f0086
     */
    public static final int levelup_app_button_divider = 2131689606;

    /**
     * The resource ID for {@code levelup_app_explore_places}.
     * <p>
     * Value: 0x7f0f0087
     */
    public static final int levelup_app_explore_places = 2131689607;

    /**
     * The resource ID for {@code levelup_button_email}.
     * <p>
     * Value: 0x7f0f0088
     */
    public static final int levelup_button_email = 2131689608;

    /**
     * The resource ID for {@code levelup_button_facebook}.
     * <p>
     * Value: 0x7f0f0089
     */
    public static final int levelup_button_facebook = 2131689609;

    /**
     * The resource ID for {@code levelup_button_keypad_backspace}.
     * <p>
     * Value: 0x7f0f008a
     */
    public static final int levelup_button_keypad_backspace = 2131689610;

    /**
     * The resource ID for {@code levelup_button_keypad_key}.
     * <p>
     * Value: 0x7f0f008b
     */
    public static final int levelup_button_keypad_key = 2131689611;

    /**
     * The resource ID for {@code levelup_button_lock_backspace}.
     * <p>
     * Value: 0x7f0f008c
     */
    public static final int levelup_button_lock_backspace = 2131689612;

    /**
     * The resource ID for {@code levelup_button_lock_indicator}.
     * <p>
     * Value: 0x7f0f008d
     */
    public static final int levelup_button_lock_indicator = 2131689613;

    /**
     * The resource ID for {@code levelup_button_lock_key}.
     * <p>
     * Value: 0x7f0f008e
     */
    public static final int levelup_button_lock_key = 2131689614;

    /**
     * The resource ID for {@code levelup_button_negative}.
     * <p>
     * Value: 0x7f0f008f
     */
    public static final int levelup_button_negative = 2131689615;

    /**
     * The resource ID for {@code levelup_button_neutral}.
     * <p>
     * Value: 0x7f0f0090
     */
    public static final int levelup_button_neutral = 2131689616;

    /**
     * The resource ID for {@code levelup_button_positive}.
     * <p>
     * Value: 0x7f0f0091
     */
    public static final int levelup_button_positive = 2131689617;

    /**
     * The resource ID for {@code levelup_button_twitter}.
     * <p>
     * Value: 0x7f0f0092
     */
    public static final int levelup_button_twitter = 2131689618;

    /**
     * The resource ID for {@code levelup_caption_text_light}.
     * <p>
     * Value: 0x7f0f0093
     */
    public static final int levelup_caption_text_light = 2131689619;

    /**
     * The resource ID for {@code levelup_caption_text_light_outside_frame}.
     * <p>
     * Value: 0x7f0f0094
     */
    public static final int levelup_caption_text_light_outside_frame = 2131689620;

    /**
     * The resource ID for {@code levelup_card_info_description_text}.
     * <p>
     * Value: 0x7f0f0095
     */
    public static final int levelup_card_info_description_text = 2131689621;

    /**
     * The resource ID for {@code levelup_card_info_header_text}.
     * <p>
     * Value: 0x7f0f0096
     */
    public static final int levelup_card_info_header_text = 2131689622;

    /**
     * The resource ID for {@code levelup_cc_add_card_header_text}.
     * <p>
     * Value: 0x7f0f0097
     */
    public static final int levelup_cc_add_card_header_text = 2131689623;

    /**
     * The resource ID for {@code levelup_cc_add_card_info_text}.
     * <p>
     * Value: 0x7f0f0098
     */
    public static final int levelup_cc_add_card_info_text = 2131689624;

    /**
     * The resource ID for {@code levelup_claim_interstitial_back_button}.
     * <p>
     * Value: 0x7f0f0099
     */
    public static final int levelup_claim_interstitial_back_button = 2131689625;

    /**
     * The resource ID for {@code levelup_claim_interstitial_button}.
     * <p>
     * Value: 0x7f0f009a
     */
    public static final int levelup_claim_interstitial_button = 2131689626;

    /**
     * The resource ID for {@code levelup_clickable}.
     * <p>
     * Value: 0x7f0f009b
     */
    public static final int levelup_clickable = 2131689627;

    /**
     * The resource ID for {@code levelup_code_frame}.
     * <p>
     * Value: 0x7f0f009c
     */
    public static final int levelup_code_frame = 2131689628;

    /**
     * The resource ID for {@code levelup_connected_apps_permissions_app_description}.
     * <p>
     * Value: 0x7f0f009d
     */
    public static final int levelup_connected_apps_permissions_app_description = 2131689629;

    /**
     * The resource ID for {@code levelup_connected_apps_permissions_app_image}.
     * <p>
     * Value: 0x7f0f009e
     */
    public static final int levelup_connected_apps_permissions_app_image = 2131689630;

    /**
     * The resource ID for {@code levelup_connected_apps_permissions_description}.
     * <p>
     * Value: 0x7f0f009f
     */
    public static final int levelup_connected_apps_permissions_description = 2131689631;

    /**
     * The resource ID for {@code levelup_connected_apps_permissions_item}.
     * <p>
     * Value: 0x7f0f00a0
     */
    public static final int levelup_connected_apps_permissions_item = 2131689632;

    /**
     * The resource ID for {@code levelup_connected_apps_permissions_list}.
     * <p>
     * Value: 0x7f0f00a1
     */
    public static final int levelup_connected_apps_permissions_list = 2131689633;

    /**
     * The resource ID for {@code levelup_connected_apps_permissions_timeout}.
     * <p>
     * Value: 0x7f0f00a2
     */
    public static final int levelup_connected_apps_permissions_timeout = 2131689634;

    /**
     * The resource ID for {@code levelup_countdown_progress_view}.
     * <p>
     * Value: 0x7f0f00a3
     */
    public static final int levelup_countdown_progress_view = 2131689635;

    /**
     * The resource ID for {@code levelup_countdown_progress_view_base}.
     * <p>
     * Value: 0x7f0f00a4
     */
    public static final int levelup_countdown_progress_view_base = 2131689636;

    /**
     * The resource ID for {@code levelup_debit_only_credit_card_points_header_text}.
     * <p>
     * Value: 0x7f0f00a5
     */
    public static final int levelup_debit_only_credit_card_points_header_text = 2131689637;

    /**
     * The resource ID for {@code levelup_debit_only_link_credit_card_attempt_text}.
     * <p>
     * Value: 0x7f0f00a6
     */
    public static final int levelup_debit_only_link_credit_card_attempt_text = 2131689638;

    /**
     * The resource ID for {@code levelup_divider}.
     * <p>
     * Value: 0x7f0f00a7
     */
    public static final int levelup_divider = 2131689639;

    /**
     * The resource ID for {@code levelup_feedback_interstitial_button}.
     * <p>
     * Value: 0x7f0f00a8
     */
    public static final int levelup_feedback_interstitial_button = 2131689640;

    /**
     * The resource ID for {@code levelup_feedback_interstitial_comment_caption}.
     * <p>
     * Value: 0x7f0f00a9
     */
    public static final int levelup_feedback_interstitial_comment_caption = 2131689641;

    /**
     * The resource ID for {@code levelup_feedback_interstitial_comments}.
     * <p>
     * Value: 0x7f0f00aa
     */
    public static final int levelup_feedback_interstitial_comments = 2131689642;

    /**
     * The resource ID for {@code levelup_feedback_interstitial_question_prompt}.
     * <p>
     * Value: 0x7f0f00ab
     */
    public static final int levelup_feedback_interstitial_question_prompt = 2131689643;

    /**
     * The resource ID for {@code levelup_feedback_interstitial_rating_bar}.
     * <p>
     * Value: 0x7f0f00ac
     */
    public static final int levelup_feedback_interstitial_rating_bar = 2131689644;

    /**
     * The resource ID for {@code levelup_frame}.
     * <p>
     * Value: 0x7f0f00ad
     */
    public static final int levelup_frame = 2131689645;

    /**
     * The resource ID for {@code levelup_fullscreen_with_overlay_Dark}.
     * <p>
     * Value: 0x7f0f00ae
     */
    public static final int levelup_fullscreen_with_overlay_Dark = 2131689646;

    /**
     * The resource ID for {@code levelup_fullscreen_with_overlay_Light}.
     * <p>
     * Value: 0x7f0f00af
     */
    public static final int levelup_fullscreen_with_overlay_Light = 2131689647;

    /**
     * The resource ID for {@code levelup_keypad_row}.
     * <p>
     * Value: 0x7f0f00b0
     */
    public static final int levelup_keypad_row = 2131689648;

    /**
     * The resource ID for {@code levelup_keypad_tip_selector_header_text}.
     * <p>
     * Value: 0x7f0f00b1
     */
    public static final int levelup_keypad_tip_selector_header_text = 2131689649;

    /**
     * The resource ID for {@code levelup_keypad_tip_selector_tip_text}.
     * <p>
     * Value: 0x7f0f00b2
     */
    public static final int levelup_keypad_tip_selector_tip_text = 2131689650;

    /**
     * The resource ID for {@code levelup_list_color_item}.
     * <p>
     * Value: 0x7f0f00b3
     */
    public static final int levelup_list_color_item = 2131689651;

    /**
     * The resource ID for {@code levelup_list_item}.
     * <p>
     * Value: 0x7f0f00b4
     */
    public static final int levelup_list_item = 2131689652;

    /**
     * The resource ID for {@code levelup_list_item_clickable}.
     * <p>
     * Value: 0x7f0f00b5
     */
    public static final int levelup_list_item_clickable = 2131689653;

    /**
     * The resource ID for {@code levelup_list_item_header}.
     * <p>
     * Value: 0x7f0f00b6
     */
    public static final int levelup_list_item_header = 2131689654;

    /**
     * The resource ID for {@code levelup_list_item_not_focusable}.
     * <p>
     * Value: 0x7f0f00b7
     */
    public static final int levelup_list_item_not_focusable = 2131689655;

    /**
     * The resource ID for {@code levelup_list_item_order}.
     * <p>
     * Value: 0x7f0f00b8
     */
    public static final int levelup_list_item_order = 2131689656;

    /**
     * The resource ID for {@code levelup_list_item_shareable}.
     * <p>
     * Value: 0x7f0f00b9
     */
    public static final int levelup_list_item_shareable = 2131689657;

    /**
     * The resource ID for {@code levelup_list_view}.
     * <p>
     * Value: 0x7f0f00ba
     */
    public static final int levelup_list_view = 2131689658;

    /**
     * The resource ID for {@code levelup_list_view_item}.
     * <p>
     * Value: 0x7f0f00bb
     */
    public static final int levelup_list_view_item = 2131689659;

    /**
     * The resource ID for {@code levelup_location_detail_map}.
     * <p>
     * Value: 0x7f0f00bc
     */
    public static final int levelup_location_detail_map = 2131689660;

    /**
     * The resource ID for {@code levelup_location_detail_name}.
     * <p>
     * Value: 0x7f0f00bd
     */
    public static final int levelup_location_detail_name = 2131689661;

    /**
     * The resource ID for {@code levelup_location_detail_phone}.
     * <p>
     * Value: 0x7f0f00be
     */
    public static final int levelup_location_detail_phone = 2131689662;

    /**
     * The resource ID for {@code levelup_location_detail_text}.
     * <p>
     * Value: 0x7f0f00bf
     */
    public static final int levelup_location_detail_text = 2131689663;

    /**
     * The resource ID for {@code levelup_locations_list_none_nearby}.
     * <p>
     * Value: 0x7f0f00c0
     */
    public static final int levelup_locations_list_none_nearby = 2131689664;

    /**
     * The resource ID for {@code levelup_locations_map_status_overlay}.
     * <p>
     * Value: 0x7f0f00c1
     */
    public static final int levelup_locations_map_status_overlay = 2131689665;

    /**
     * The resource ID for {@code levelup_lock_keypad_row}.
     * <p>
     * Value: 0x7f0f00c2
     */
    public static final int levelup_lock_keypad_row = 2131689666;

    /**
     * The resource ID for {@code levelup_lock_text}.
     * <p>
     * Value: 0x7f0f00c3
     */
    public static final int levelup_lock_text = 2131689667;

    /**
     * The resource ID for {@code levelup_loyalty_progress_available_credit}.
     * <p>
     * Value: 0x7f0f00c4
     */
    public static final int levelup_loyalty_progress_available_credit = 2131689668;

    /**
     * The resource ID for {@code levelup_loyalty_progress_bar_view_progress}.
     * <p>
     * Value: 0x7f0f00c5
     */
    public static final int levelup_loyalty_progress_bar_view_progress = 2131689669;

    /**
     * The resource ID for {@code levelup_loyalty_progress_bar_view_remaining_until_unlock}.
     * <p>
     * Value: 0x7f0f00c6
     */
    public static final int levelup_loyalty_progress_bar_view_remaining_until_unlock = 2131689670;

    /**
     * The resource ID for {@code levelup_loyalty_progress_bar_view_savings_and_visits}.
     * <p>
     * Value: 0x7f0f00c7
     */
    public static final int levelup_loyalty_progress_bar_view_savings_and_visits = 2131689671;

    /**
     * The resource ID for {@code levelup_loyalty_progress_bar_view_spend_amount}.
     * <p>
     * Value: 0x7f0f00c8
     */
    public static final int levelup_loyalty_progress_bar_view_spend_amount = 2131689672;

    /**
     * The resource ID for {@code levelup_loyalty_progress_bar_view_spend_baseline_zero}.
     * <p>
     * Value: 0x7f0f00c9
     */
    public static final int levelup_loyalty_progress_bar_view_spend_baseline_zero = 2131689673;

    /**
     * The resource ID for {@code levelup_loyalty_progress_current_spend}.
     * <p>
     * Value: 0x7f0f00ca
     */
    public static final int levelup_loyalty_progress_current_spend = 2131689674;

    /**
     * The resource ID for {@code levelup_loyalty_progress_earn}.
     * <p>
     * Value: 0x7f0f00cb
     */
    public static final int levelup_loyalty_progress_earn = 2131689675;

    /**
     * The resource ID for {@code levelup_loyalty_progress_must_spend}.
     * <p>
     * Value: 0x7f0f00cc
     */
    public static final int levelup_loyalty_progress_must_spend = 2131689676;

    /**
     * The resource ID for {@code levelup_loyalty_progress_text_base}.
     * <p>
     * Value: 0x7f0f00cd
     */
    public static final int levelup_loyalty_progress_text_base = 2131689677;

    /**
     * The resource ID for {@code levelup_navigation_drawer}.
     * <p>
     * Value: 0x7f0f00ce
     */
    public static final int levelup_navigation_drawer = 2131689678;

    /**
     * The resource ID for {@code levelup_navigation_item}.
     * <p>
     * Value: 0x7f0f00cf
     */
    public static final int levelup_navigation_item = 2131689679;

    /**
     * The resource ID for {@code levelup_navigation_item_credit_text}.
     * <p>
     * Value: 0x7f0f00d0
     */
    public static final int levelup_navigation_item_credit_text = 2131689680;

    /**
     * The resource ID for {@code levelup_navigation_item_divider}.
     * <p>
     * Value: 0x7f0f00d1
     */
    public static final int levelup_navigation_item_divider = 2131689681;

    /**
     * The resource ID for {@code levelup_navigation_item_title}.
     * <p>
     * Value: 0x7f0f00d2
     */
    public static final int levelup_navigation_item_title = 2131689682;

    /**
     * The resource ID for {@code levelup_navigation_section_title}.
     * <p>
     * Value: 0x7f0f00d3
     */
    public static final int levelup_navigation_section_title = 2131689683;

    /**
     * The resource ID for {@code levelup_navigation_spinner_item}.
     * <p>
     * Value: 0x7f0f00d4
     */
    public static final int levelup_navigation_spinner_item = 2131689684;

    /**
     * The resource ID for {@code levelup_navigation_spinner_item_header}.
     * <p>
     * Value: 0x7f0f00d5
     */
    public static final int levelup_navigation_spinner_item_header = 2131689685;

    /**
     * The resource ID for {@code levelup_receipt_caption_text}.
     * <p>
     * Value: 0x7f0f00d6
     */
    public static final int levelup_receipt_caption_text = 2131689686;

    /**
     * The resource ID for {@code levelup_receipt_interstitial_button}.
     * <p>
     * Value: 0x7f0f00d7
     */
    public static final int levelup_receipt_interstitial_button = 2131689687;

    /**
     * The resource ID for {@code levelup_receipt_refunded}.
     * <p>
     * Value: 0x7f0f00d8
     */
    public static final int levelup_receipt_refunded = 2131689688;

    /**
     * The resource ID for {@code levelup_receipt_value}.
     * <p>
     * Value: 0x7f0f00d9
     */
    public static final int levelup_receipt_value = 2131689689;

    /**
     * The resource ID for {@code levelup_receipt_value_title}.
     * <p>
     * Value: 0x7f0f00da
     */
    public static final int levelup_receipt_value_title = 2131689690;

    /**
     * The resource ID for {@code levelup_rewards_credit}.
     * <p>
     * Value: 0x7f0f00db
     */
    public static final int levelup_rewards_credit = 2131689691;

    /**
     * The resource ID for {@code levelup_rewards_current_status_header}.
     * <p>
     * Value: 0x7f0f00dc
     */
    public static final int levelup_rewards_current_status_header = 2131689692;

    /**
     * The resource ID for {@code levelup_rewards_description}.
     * <p>
     * Value: 0x7f0f00dd
     */
    public static final int levelup_rewards_description = 2131689693;

    /**
     * The resource ID for {@code levelup_rewards_next_level_text}.
     * <p>
     * Value: 0x7f0f00de
     */
    public static final int levelup_rewards_next_level_text = 2131689694;

    /**
     * The resource ID for {@code levelup_rewards_progress_image_background}.
     * <p>
     * Value: 0x7f0f00df
     */
    public static final int levelup_rewards_progress_image_background = 2131689695;

    /**
     * The resource ID for {@code levelup_rewards_progress_image_container}.
     * <p>
     * Value: 0x7f0f00e0
     */
    public static final int levelup_rewards_progress_image_container = 2131689696;

    /**
     * The resource ID for {@code levelup_rewards_remaining_steps}.
     * <p>
     * Value: 0x7f0f00e1
     */
    public static final int levelup_rewards_remaining_steps = 2131689697;

    /**
     * The resource ID for {@code levelup_rewards_status_level_1_spend_text}.
     * <p>
     * Value: 0x7f0f00e2
     */
    public static final int levelup_rewards_status_level_1_spend_text = 2131689698;

    /**
     * The resource ID for {@code levelup_rewards_status_level_1_title_text}.
     * <p>
     * Value: 0x7f0f00e3
     */
    public static final int levelup_rewards_status_level_1_title_text = 2131689699;

    /**
     * The resource ID for {@code levelup_rewards_status_level_2_spend_text}.
     * <p>
     * Value: 0x7f0f00e4
     */
    public static final int levelup_rewards_status_level_2_spend_text = 2131689700;

    /**
     * The resource ID for {@code levelup_rewards_status_level_2_title_text}.
     * <p>
     * Value: 0x7f0f00e5
     */
    public static final int levelup_rewards_status_level_2_title_text = 2131689701;

    /**
     * The resource ID for {@code levelup_rewards_status_level_3_spend_text}.
     * <p>
     * Value: 0x7f0f00e6
     */
    public static final int levelup_rewards_status_level_3_spend_text = 2131689702;

    /**
     * The resource ID for {@code levelup_rewards_status_level_3_title_text}.
     * <p>
     * Value: 0x7f0f00e7
     */
    public static final int levelup_rewards_status_level_3_title_text = 2131689703;

    /**
     * The resource ID for {@code levelup_rewards_status_level_description_text}.
     * <p>
     * Value: 0x7f0f00e8
     */
    public static final int levelup_rewards_status_level_description_text = 2131689704;

    /**
     * The resource ID for {@code levelup_rewards_status_level_spend_text}.
     * <p>
     * Value: 0x7f0f00e9
     */
    public static final int levelup_rewards_status_level_spend_text = 2131689705;

    /**
     * The resource ID for {@code levelup_rewards_status_level_title_text}.
     * <p>
     * Value: 0x7f0f00ea
     */
    public static final int levelup_rewards_status_level_title_text = 2131689706;

    /**
     * The resource ID for {@code levelup_rewards_text_base}.
     * <p>
     * Value: 0x7f0f00eb
     */
    public static final int levelup_rewards_text_base = 2131689707;

    /**
     * The resource ID for {@code levelup_seekbar_tip_selector_seekbar}.
     * <p>
     * Value: 0x7f0f00ec
     */
    public static final int levelup_seekbar_tip_selector_seekbar = 2131689708;

    /**
     * The resource ID for {@code levelup_seekbar_tip_selector_tooltip}.
     * <p>
     * Value: 0x7f0f00ed
     */
    public static final int levelup_seekbar_tip_selector_tooltip = 2131689709;

    /**
     * The resource ID for {@code levelup_terms_and_conditions}.
     * <p>
     * Value: 0x7f0f00ee
     */
    public static final int levelup_terms_and_conditions = 2131689710;

    /**
     * The resource ID for {@code levelup_theme_logo_only}.
     * <p>
     * Value: 0x7f0f00ef
     */
    public static final int levelup_theme_logo_only = 2131689711;

    /**
     * The resource ID for {@code levelup_transaction_history_row_amount}.
     * <p>
     * Value: 0x7f0f00f0
     */
    public static final int levelup_transaction_history_row_amount = 2131689712;

    /**
     * The resource ID for {@code levelup_transaction_history_row_date}.
     * <p>
     * Value: 0x7f0f00f1
     */
    public static final int levelup_transaction_history_row_date = 2131689713;

    /**
     * The resource ID for {@code levelup_transaction_history_row_title}.
     * <p>
     * Value: 0x7f0f00f2
     */
    public static final int levelup_transaction_history_row_title = 2131689714;

    /**
     * The resource ID for {@code levelup_url_interstitial_button}.
     * <p>
     * Value: 0x7f0f00f3
     */
    public static final int levelup_url_interstitial_button = 2131689715;

    /**
     * The resource ID for {@code levelup_visit_based_loyalty_footer}.
     * <p>
     * Value: 0x7f0f00f4
     */
    public static final int levelup_visit_based_loyalty_footer = 2131689716;

    /**
     * The resource ID for {@code levelup_visit_based_loyalty_header}.
     * <p>
     * Value: 0x7f0f00f5
     */
    public static final int levelup_visit_based_loyalty_header = 2131689717;

    /**
     * The resource ID for {@code levelup_visit_based_loyalty_step}.
     * <p>
     * Value: 0x7f0f00f6
     */
    public static final int levelup_visit_based_loyalty_step = 2131689718;

    /**
     * The resource ID for {@code levelup_visit_based_loyalty_step_description}.
     * <p>
     * Value: 0x7f0f00f7
     */
    public static final int levelup_visit_based_loyalty_step_description = 2131689719;

    /**
     * The resource ID for {@code levelup_visit_based_loyalty_step_list}.
     * <p>
     * Value: 0x7f0f00f8
     */
    public static final int levelup_visit_based_loyalty_step_list = 2131689720;

    /**
     * The resource ID for {@code levelup_visit_based_loyalty_step_title}.
     * <p>
     * Value: 0x7f0f00f9
     */
    public static final int levelup_visit_based_loyalty_step_title = 2131689721;

    /**
     * The resource ID for {@code levelup_web_image_view_overlay_bar}.
     * <p>
     * Value: 0x7f0f00fa
     */
    public static final int levelup_web_image_view_overlay_bar = 2131689722;

    /**
     * The resource ID for {@code levelup_web_image_view_overlay_text1}.
     * <p>
     * Value: 0x7f0f00fb
     */
    public static final int levelup_web_image_view_overlay_text1 = 2131689723;

    /**
     * The resource ID for {@code levelup_web_image_view_overlay_text2}.
     * <p>
     * Value: 0x7f0f00fc
     */
    public static final int levelup_web_image_view_overlay_text2 = 2131689724;

    /**
     * The resource ID for {@code levelup_web_image_view_overlay_title}.
     * <p>
     * Value: 0x7f0f00fd
     */
    public static final int levelup_web_image_view_overlay_title = 2131689725;

    /**
     * The resource ID for {@code levelup_web_image_view_with_overlay_image}.
     * <p>
     * Value: 0x7f0f00fe
     */
    public static final int levelup_web_image_view_with_overlay_image = 2131689726;

    /**
     * The resource ID for {@code levelup_web_image_with_overlay}.
     * <p>
     * Value: 0x7f0f00ff
     */
    public static final int levelup_web_image_with_overlay = 2131689727;

    /**
     * The resource ID for {@code levelup_web_link_container}.
     * <p>
     * Value: 0x7f0f0100
     */
    public static final int levelup_web_link_container = 2131689728;

    /**
     * The resource ID for {@code levelup_web_link_icon_view}.
     * <p>
     * Value: 0x7f0f0101
     */
    public static final int levelup_web_link_icon_view = 2131689729;

    /**
     * The resource ID for {@code levelup_web_link_text_view}.
     * <p>
     * Value: 0x7f0f0102
     */
    public static final int levelup_web_link_text_view = 2131689730;

    /**
     * The resource ID for {@code levelup_whitelabel_location_list_address_1}.
     * <p>
     * Value: 0x7f0f0103
     */
    public static final int levelup_whitelabel_location_list_address_1 = 2131689731;

    /**
     * The resource ID for {@code levelup_whitelabel_location_list_cell}.
     * <p>
     * Value: 0x7f0f0104
     */
    public static final int levelup_whitelabel_location_list_cell = 2131689732;

    /**
     * The resource ID for {@code levelup_whitelabel_location_list_lines}.
     * <p>
     * Value: 0x7f0f0105
     */
    public static final int levelup_whitelabel_location_list_lines = 2131689733;

    /**
     * The resource ID for {@code levelup_whitelabel_location_list_name}.
     * <p>
     * Value: 0x7f0f0106
     */
    public static final int levelup_whitelabel_location_list_name = 2131689734;

    /**
     * The resource ID for {@code levelup_window_animation_style_slide_up_down}.
     * <p>
     * Value: 0x7f0f0107
     */
    public static final int levelup_window_animation_style_slide_up_down = 2131689735;

    /**
     * The resource ID for {@code list_item_places_category}.
     * <p>
     * Value: 0x7f0f0108
     */
    public static final int list_item_places_category = 2131689736;

    /**
     * The resource ID for {@code list_item_places_category_header}.
     * <p>
     * Value: 0x7f0f0109
     */
    public static final int list_item_places_category_header = 2131689737;

    /**
     * The resource ID for {@code list_seperator}.
     * <p>
     * Value: 0x7f0f010a
     */
    public static final int list_seperator = 2131689738;

    /**
     * The resource ID for {@code list_seperator_blue}.
     * <p>
     * Value: 0x7f0f010b
     */
    public static final int list_seperator_blue = 2131689739;

    /**
     * The resource ID for {@code motoblur_list_background_fix}.
     * <p>
     * Value: 0x7f0f010c
     */
    public static final int motoblur_list_background_fix = 2131689740;

    /**
     * The resource ID for {@code places_list_none_nearby_text1}.
     * <p>
     * Value: 0x7f0f010d
     */
    public static final int places_list_none_nearby_text1 = 2131689741;

    /**
     * The resource ID for {@code places_list_none_nearby_text2}.
     * <p>
     * Value: 0x7f0f010e
     */
    public static final int places_list_none_nearby_text2 = 2131689742;

    /**
     * The resource ID for {@code preference}.
     * <p>
     * Value: 0x7f0f010f
     */
    public static final int preference = 2131689743;

    /**
     * The resource ID for {@code profile_navigation}.
     * <p>
     * Value: 0x7f0f0110
     */
    public static final int profile_navigation = 2131689744;

    /**
     * The resource ID for {@code receipt_divider}.
     * <p>
     * Value: 0x7f0f0111
     */
    public static final int receipt_divider = 2131689745;

    /**
     * The resource ID for {@code receipt_row}.
     * <p>
     * Value: 0x7f0f0112
     */
    public static final int receipt_row = 2131689746;

    /**
     * The resource ID for {@code receipt_value_title}.
     * <p>
     * Value: 0x7f0f0113
     */
    public static final int receipt_value_title = 2131689747;

    /**
     * The resource ID for {@code settings_list_separator}.
     * <p>
     * Value: 0x7f0f0114
     */
    public static final int settings_list_separator = 2131689748;

    /**
     * The resource ID for {@code share_email_button}.
     * <p>
     * Value: 0x7f0f0115
     */
    public static final int share_email_button = 2131689749;

    /**
     * The resource ID for {@code single_line_edit_text}.
     * <p>
     * Value: 0x7f0f0116
     */
    public static final int single_line_edit_text = 2131689750;

    /**
     * The resource ID for {@code slideshow_caption}.
     * <p>
     * Value: 0x7f0f0117
     */
    public static final int slideshow_caption = 2131689751;

    /**
     * The resource ID for {@code slideshow_image}.
     * <p>
     * Value: 0x7f0f0118
     */
    public static final int slideshow_image = 2131689752;

    /**
     * The resource ID for {@code spinner_text_appearance}.
     * <p>
     * Value: 0x7f0f0119
     */
    public static final int spinner_text_appearance = 2131689753;

    /**
     * The resource ID for {@code spinner_text_style}.
     * <p>
     * Value: 0x7f0f011a
     */
    public static final int spinner_text_style = 2131689754;

    /**
     * The resource ID for {@code support_body_text}.
     * <p>
     * Value: 0x7f0f011b
     */
    public static final int support_body_text = 2131689755;

    /**
     * The resource ID for {@code text_appearance_large}.
     * <p>
     * Value: 0x7f0f011c
     */
    public static final int text_appearance_large = 2131689756;

    /**
     * The resource ID for {@code text_appearance_list_item}.
     * <p>
     * Value: 0x7f0f011d
     */
    public static final int text_appearance_list_item = 2131689757;

    /**
     * The resource ID for {@code text_appearance_list_item_small}.
     * <p>
     * Value: 0x7f0f011e
     */
    public static final int text_appearance_list_item_small = 2131689758;

    /**
     * The resource ID for {@code text_appearance_medium}.
     * <p>
     * Value: 0x7f0f011f
     */
    public static final int text_appearance_medium = 2131689759;

    /**
     * The resource ID for {@code text_appearance_small}.
     * <p>
     * Value: 0x7f0f0120
     */
    public static final int text_appearance_small = 2131689760;

    /**
     * The resource ID for {@code tooltip}.
     * <p>
     * Value: 0x7f0f0121
     */
    public static final int tooltip = 2131689761;

    /**
     * The resource ID for {@code unlock_text}.
     * <p>
     * Value: 0x7f0f0122
     */
    public static final int unlock_text = 2131689762;

    /**
     * The resource ID for {@code white_shadow}.
     * <p>
     * Value: 0x7f0f0123
     */
    public static final int white_shadow = 2131689763;

    /**
     * The resource ID for {@code MotoblurListBackgroundFix}.
     * <p>
     * Value: 0x7f0f0124
     */
    public static final int MotoblurListBackgroundFix = 2131689764;
}
