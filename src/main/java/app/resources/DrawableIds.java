/*
 * Maps drawable resource names to fixed int ids, so code can pass a named constant wherever a
 * drawable id is expected instead of a bare number. The class holds no state and no methods. Each
 * field is a compile-time constant, so the Java compiler copies its value into every class that
 * reads it, and a changed value reaches those classes only after they are recompiled. Fields are
 * declared in name order by character code, and their values rise in the same order, in four runs
 * of consecutive numbers with gaps between the runs.
 */
package app.resources;

/**
 * drawable资源的id
 */
public final class DrawableIds {

    /**
     * First run: the abc_ ids rise by exactly one per line, from 2131165214 here to 2131165292 at
     * abc_vector_test. That gives 79 names and 79 distinct values with no holes, so the position
     * of a name in this block fixes its offset from this first value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165214;
    public static final int abc_action_bar_item_background_material = 2131165215;
    public static final int abc_btn_borderless_material = 2131165216;
    public static final int abc_btn_check_material = 2131165217;
    /**
     * The _anim variants are separate ids, one above their base name. Nothing in this class ties a
     * variant to its base or to the _to_on frame names below except the naming pattern.
     */
    public static final int abc_btn_check_material_anim = 2131165218;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165219;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165220;
    public static final int abc_btn_colored_material = 2131165221;
    public static final int abc_btn_default_mtrl_shape = 2131165222;
    public static final int abc_btn_radio_material = 2131165223;
    public static final int abc_btn_radio_material_anim = 2131165224;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165225;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165226;
    /**
     * The switch frames skip from 00001 to 00012 in their names, yet their ids are still
     * consecutive. A name suffix therefore tells nothing about the numeric distance between ids.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165227;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165228;
    public static final int abc_cab_background_internal_bg = 2131165229;
    public static final int abc_cab_background_top_material = 2131165230;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165231;
    public static final int abc_control_background_material = 2131165232;
    public static final int abc_dialog_material_background = 2131165233;
    public static final int abc_edit_text_material = 2131165234;
    public static final int abc_ic_ab_back_material = 2131165235;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165236;
    public static final int abc_ic_clear_material = 2131165237;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165238;
    public static final int abc_ic_go_search_api_material = 2131165239;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165240;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165241;
    public static final int abc_ic_menu_overflow_material = 2131165242;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165243;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165244;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165245;
    public static final int abc_ic_search_api_material = 2131165246;
    public static final int abc_ic_voice_search_api_material = 2131165247;
    public static final int abc_item_background_holo_dark = 2131165248;
    public static final int abc_item_background_holo_light = 2131165249;
    public static final int abc_list_divider_material = 2131165250;
    public static final int abc_list_divider_mtrl_alpha = 2131165251;
    public static final int abc_list_focused_holo = 2131165252;
    public static final int abc_list_longpressed_holo = 2131165253;
    public static final int abc_list_pressed_holo_dark = 2131165254;
    public static final int abc_list_pressed_holo_light = 2131165255;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165256;
    public static final int abc_list_selector_background_transition_holo_light = 2131165257;
    public static final int abc_list_selector_disabled_holo_dark = 2131165258;
    public static final int abc_list_selector_disabled_holo_light = 2131165259;
    public static final int abc_list_selector_holo_dark = 2131165260;
    public static final int abc_list_selector_holo_light = 2131165261;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165262;
    public static final int abc_popup_background_mtrl_mult = 2131165263;
    public static final int abc_ratingbar_indicator_material = 2131165264;
    public static final int abc_ratingbar_material = 2131165265;
    public static final int abc_ratingbar_small_material = 2131165266;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165267;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165268;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165269;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165270;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165271;
    public static final int abc_seekbar_thumb_material = 2131165272;
    public static final int abc_seekbar_tick_mark_material = 2131165273;
    public static final int abc_seekbar_track_material = 2131165274;
    public static final int abc_spinner_mtrl_am_alpha = 2131165275;
    public static final int abc_spinner_textfield_background_material = 2131165276;
    public static final int abc_star_black_48dp = 2131165277;
    public static final int abc_star_half_black_48dp = 2131165278;
    public static final int abc_switch_thumb_material = 2131165279;
    public static final int abc_switch_track_mtrl_alpha = 2131165280;
    public static final int abc_tab_indicator_material = 2131165281;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165282;
    public static final int abc_text_cursor_material = 2131165283;
    public static final int abc_text_select_handle_left_mtrl = 2131165284;
    public static final int abc_text_select_handle_middle_mtrl = 2131165285;
    public static final int abc_text_select_handle_right_mtrl = 2131165286;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165287;
    public static final int abc_textfield_default_mtrl_alpha = 2131165288;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165289;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165290;
    public static final int abc_textfield_search_material = 2131165291;
    public static final int abc_vector_test = 2131165292;
    /**
     * Second run: the btn_ ids run from 2131165354 to 2131165361. The jump from 2131165292 leaves
     * 61 values in between with no name in this class, so a reverse lookup by value over these
     * fields finds nothing in that range.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165354;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165355;
    public static final int btn_checkbox_unchecked_mtrl = 2131165356;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165357;
    public static final int btn_radio_off_mtrl = 2131165358;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165359;
    public static final int btn_radio_on_mtrl = 2131165360;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165361;
    /**
     * Third run: twelve consecutive ids, from 2131165888 here to 2131165899 at
     * notify_panel_notification_icon_bg. The notify_ name sorts after every notification_ name
     * because 'y' follows 'i', which is why it closes the run.
     */
    public static final int notification_action_background = 2131165888;
    public static final int notification_bg = 2131165889;
    public static final int notification_bg_low = 2131165890;
    public static final int notification_bg_low_normal = 2131165891;
    public static final int notification_bg_low_pressed = 2131165892;
    /**
     * The _normal and _normal_pressed pair sits after the _low entries because the names are
     * ordered by characters, not by meaning. Their values follow that same order.
     */
    public static final int notification_bg_normal = 2131165893;
    public static final int notification_bg_normal_pressed = 2131165894;
    public static final int notification_icon_background = 2131165895;
    public static final int notification_template_icon_bg = 2131165896;
    public static final int notification_template_icon_low_bg = 2131165897;
    public static final int notification_tile_bg = 2131165898;
    public static final int notify_panel_notification_icon_bg = 2131165899;
    /**
     * Last run: two ids, 2131165956 and 2131165957. The second is the largest value in the class.
     * Every value across all four runs is distinct, so each id maps back to at most one name here.
     */
    public static final int tooltip_frame_dark = 2131165956;
    public static final int tooltip_frame_light = 2131165957;

}
