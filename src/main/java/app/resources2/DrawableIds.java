/*
 * Maps names to distinct int constants that rise in declaration order with gaps, and has no
 * methods and no instance state. Every field except previewseekbar_morph is a compile-time
 * constant, which the compiler copies into the classes that read it, so changing one reaches a
 * caller only once that caller is recompiled. previewseekbar_morph is a blank final assigned in
 * the static initializer, so reads of it load the field at run time and initialize the class
 * first.
 */
package app.resources2;

/**
 * Final and without a declared constructor, so it cannot be subclassed, but the implicit public
 * constructor still allows instances, which carry no state.
 */
public final class DrawableIds {
  
  /**
   * The abc_ fields span 2131165214 to 2131165292. Because they are constant expressions, a caller
   * may use them as switch case labels or annotation element values.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165214;
  
  public static final int abc_action_bar_item_background_material = 2131165215;
  
  public static final int abc_btn_borderless_material = 2131165216;
  
  public static final int abc_btn_check_material = 2131165217;
  
  /**
   * 2131165218 lies between abc_btn_check_material and this field and belongs to no field, so a
   * lookup from that value back to a name finds nothing. 2131165224, just before
   * abc_btn_radio_to_on_mtrl_000, is likewise unused.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165219;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165220;
  
  public static final int abc_btn_colored_material = 2131165221;
  
  public static final int abc_btn_default_mtrl_shape = 2131165222;
  
  public static final int abc_btn_radio_material = 2131165223;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165225;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165226;
  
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
  
  /**
   * Values skip here from 2131165276 to 2131165279, and after abc_text_cursor_material they skip
   * from 2131165283 to 2131165287, so the abc_ run has a break at both points.
   */
  public static final int abc_switch_thumb_material = 2131165279;
  
  public static final int abc_switch_track_mtrl_alpha = 2131165280;
  
  public static final int abc_tab_indicator_material = 2131165281;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131165282;
  
  public static final int abc_text_cursor_material = 2131165283;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131165287;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131165288;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165289;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131165290;
  
  public static final int abc_textfield_search_material = 2131165291;
  
  public static final int abc_vector_test = 2131165292;
  
  /**
   * The notification_ and notify_ fields take the unbroken run 2131165888 to 2131165899, far above
   * the last abc_ value, 2131165292.
   */
  public static final int notification_action_background = 2131165888;
  
  public static final int notification_bg = 2131165889;
  
  public static final int notification_bg_low = 2131165890;
  
  public static final int notification_bg_low_normal = 2131165891;
  
  public static final int notification_bg_low_pressed = 2131165892;
  
  public static final int notification_bg_normal = 2131165893;
  
  public static final int notification_bg_normal_pressed = 2131165894;
  
  public static final int notification_icon_background = 2131165895;
  
  public static final int notification_template_icon_bg = 2131165896;
  
  public static final int notification_template_icon_low_bg = 2131165897;
  
  public static final int notification_tile_bg = 2131165898;
  
  public static final int notify_panel_notification_icon_bg = 2131165899;
  
  /**
   * Without an initializer this field is not a constant expression, so it cannot be a switch case
   * label, and callers read the field rather than a copied literal. The static block must assign
   * it exactly once or compilation fails.
   */
  public static final int previewseekbar_morph;
  
  /**
   * The tooltip_frame_ pair holds the two highest values in the class, 2131165956 and 2131165957.
   */
  public static final int tooltip_frame_dark = 2131165956;
  
  public static final int tooltip_frame_light = 2131165957;
  
  static {
    // Executed once during class initialization. Because callers do not inline this field,
    // changing the value here takes effect for them after recompiling only this class.
    previewseekbar_morph = 2131165908;
  }
}
