/*
 * Holds integer identifiers for named resources as static final fields, with no methods. Names run
 * alphabetically and values ascend with them, though not contiguously. Most fields are initialized
 * inline, but the three tip_dialog_util fields are assigned in a static block, which changes how
 * the compiler treats them.
 */
package app.resources;

/**
 * Final, with only static members, so it acts as a constant holder, and nothing here creates an
 * instance.
 */
public final class ResourceIds {
    /**
     * The abc_ entries run consecutively, one apart, from 2131623950 to 2131623988, matching their
     * alphabetical order.
     */
    public static final int abc_action_bar_home_description = 2131623950;
    public static final int abc_action_bar_up_description = 2131623951;
    public static final int abc_action_menu_overflow_description = 2131623952;
    public static final int abc_action_mode_done = 2131623953;
    public static final int abc_activity_chooser_view_see_all = 2131623954;
    public static final int abc_activitychooserview_choose_application = 2131623955;
    public static final int abc_capital_off = 2131623956;
    public static final int abc_capital_on = 2131623957;
    public static final int abc_font_family_body_1_material = 2131623958;
    public static final int abc_font_family_body_2_material = 2131623959;
    public static final int abc_font_family_button_material = 2131623960;
    public static final int abc_font_family_caption_material = 2131623961;
    public static final int abc_font_family_display_1_material = 2131623962;
    public static final int abc_font_family_display_2_material = 2131623963;
    public static final int abc_font_family_display_3_material = 2131623964;
    public static final int abc_font_family_display_4_material = 2131623965;
    public static final int abc_font_family_headline_material = 2131623966;
    public static final int abc_font_family_menu_material = 2131623967;
    public static final int abc_font_family_subhead_material = 2131623968;
    public static final int abc_font_family_title_material = 2131623969;
    public static final int abc_menu_alt_shortcut_label = 2131623970;
    public static final int abc_menu_ctrl_shortcut_label = 2131623971;
    public static final int abc_menu_delete_shortcut_label = 2131623972;
    public static final int abc_menu_enter_shortcut_label = 2131623973;
    public static final int abc_menu_function_shortcut_label = 2131623974;
    public static final int abc_menu_meta_shortcut_label = 2131623975;
    public static final int abc_menu_shift_shortcut_label = 2131623976;
    public static final int abc_menu_space_shortcut_label = 2131623977;
    public static final int abc_menu_sym_shortcut_label = 2131623978;
    public static final int abc_prepend_shortcut_label = 2131623979;
    public static final int abc_search_hint = 2131623980;
    public static final int abc_searchview_description_clear = 2131623981;
    public static final int abc_searchview_description_query = 2131623982;
    public static final int abc_searchview_description_search = 2131623983;
    public static final int abc_searchview_description_submit = 2131623984;
    public static final int abc_searchview_description_voice = 2131623985;
    public static final int abc_shareactionprovider_share_with = 2131623986;
    public static final int abc_shareactionprovider_share_with_application = 2131623987;
    public static final int abc_toolbar_collapse_description = 2131623988;
    /**
     * Numbering jumps here from 2131623988 to 2131623992, so values are unique but not dense, and
     * no id can be computed from another by an offset.
     */
    public static final int app_name = 2131623992;
    public static final int appbar_scrolling_view_behavior = 2131623993;
    /**
     * Further gaps follow, for example from 2131623993 to 2131624009, but the values still
     * increase down the list, which keeps each one distinct.
     */
    public static final int bottom_sheet_behavior = 2131624009;
    public static final int character_counter_content_description = 2131624017;
    public static final int character_counter_pattern = 2131624018;
    public static final int fab_transformation_scrim_behavior = 2131624023;
    public static final int fab_transformation_sheet_behavior = 2131624024;
    public static final int hide_bottom_view_on_scroll_behavior = 2131624037;
    public static final int mtrl_chip_close_icon_content_description = 2131624099;
    /**
     * This entry and the four path_password entries below run consecutively, from 2131624104
     * through 2131624108.
     */
    public static final int password_toggle_content_description = 2131624104;
    public static final int path_password_eye = 2131624105;
    public static final int path_password_eye_mask_strike_through = 2131624106;
    public static final int path_password_eye_mask_visible = 2131624107;
    public static final int path_password_strike_through = 2131624108;
    public static final int qmui_tool_fixellipsize = 2131624112;
    public static final int search_menu_title = 2131624120;
    public static final int status_bar_notification_info_overflow = 2131624141;
    /**
     * Declared without an initializer, so each must be assigned exactly once in the static block
     * below or the class will not compile, and none of them is a compile-time constant.
     */
    public static final int tip_dialog_util_fail;
    public static final int tip_dialog_util_loading;
    public static final int tip_dialog_util_success;

    static {
        // Because these values come from a static initializer, other classes read them at run time
        // after this class is initialized rather than inlining them, and they cannot serve as
        // switch case labels.
        tip_dialog_util_fail = 2131624143;
        tip_dialog_util_loading = 2131624144;
        tip_dialog_util_success = 2131624145;
    }
}
