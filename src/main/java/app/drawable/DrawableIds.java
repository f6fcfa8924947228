/*
 * Holds integer identifiers for drawable resources as public static final int fields, grouped by
 * name prefix and declared in ascending numeric order. No logic runs here; callers read a field to
 * refer to a drawable by number. Two kinds of constant sit side by side: fields given a literal in
 * their declaration are compile-time constants, while blank finals get their value once, in the
 * static initializer, when the class is initialized. That split decides whether a field can serve
 * as a switch case label and whether callers see a changed value without being recompiled
 * themselves.
 */
package app.drawable;

/**
 * Drawable resource IDs.
 */
public final class DrawableIds {
	/**
	 * A literal initializer makes this a constant variable in Java terms, as with every field
	 * below that has an inline value. Each use in another class is replaced by the number itself
	 * at compile time, and such a read does not cause this class to be loaded or initialized.
	 * Changing one of these literals therefore reaches callers only after they are recompiled as
	 * well.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131165214;
	public static final int abc_action_bar_item_background_material = 2131165215;
	/**
	 * The abc_ fields climb by exactly one per line, from 2131165214 on the first through
	 * 2131165292 at abc_vector_test, so declaration order and numeric order agree across the whole
	 * group. For example, abc_btn_borderless_material is 2131165216, two above
	 * abc_ab_share_pack_mtrl_alpha at 2131165214, matching its position two lines later.
	 */
	public static final int abc_btn_borderless_material = 2131165216;
	public static final int abc_btn_check_material = 2131165217;
	public static final int abc_btn_check_material_anim = 2131165218;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131165219;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131165220;
	public static final int abc_btn_colored_material = 2131165221;
	public static final int abc_btn_default_mtrl_shape = 2131165222;
	public static final int abc_btn_radio_material = 2131165223;
	public static final int abc_btn_radio_material_anim = 2131165224;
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
	 * The step from abc_vector_test at 2131165292 to this field at 2131165354 shows the numbering
	 * is not dense across groups. Adding one to an ID gives the next field only inside a run, such
	 * as the eight btn_ fields here, which take 2131165354 through 2131165361 in declaration
	 * order.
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
	 * This field stands alone at 2131165369, with no neighbouring value in the file on either
	 * side, so its value cannot be found by counting from the btn_ run above or the fastscroll__
	 * pair below.
	 */
	public static final int ccp_ic_arrow_drop_down = 2131165369;
	/**
	 * fastscroll__default_bubble is an inline constant at 2131165432, while its partner
	 * fastscroll__default_handle on the next line is a blank final that receives 2131165433 in the
	 * static block. The two fields of this pair therefore differ: the bubble can be a switch case
	 * label and is inlined into callers, the handle is neither.
	 */
	public static final int fastscroll__default_bubble = 2131165432;
	/**
	 * First blank final in the class: the declaration carries no value, so Java requires exactly
	 * one assignment to it in the static initializer, which supplies 2131165433. A read of this
	 * field from another class goes through the field at run time and triggers initialization of
	 * this class if it has not happened yet.
	 */
	public static final int fastscroll__default_handle;
	/**
	 * The flag_ fields are ordered by name from here to flag_zimbabwe, and their values rise in
	 * the same order from 2131165439 to 2131165685. Most are blank finals set in the static block;
	 * six are set inline here instead, and each of those fills a single-number gap that the static
	 * block leaves between two of its assignments.
	 */
	public static final int flag_afghanistan;
	public static final int flag_aland;
	public static final int flag_albania;
	public static final int flag_algeria;
	public static final int flag_american_samoa;
	public static final int flag_andorra;
	public static final int flag_angola;
	public static final int flag_anguilla;
	public static final int flag_antarctica;
	public static final int flag_antigua_and_barbuda;
	public static final int flag_argentina;
	public static final int flag_armenia;
	public static final int flag_aruba;
	public static final int flag_australia;
	public static final int flag_austria;
	public static final int flag_azerbaijan;
	public static final int flag_bahamas;
	public static final int flag_bahrain;
	public static final int flag_bangladesh;
	public static final int flag_barbados;
	public static final int flag_belarus;
	public static final int flag_belgium;
	public static final int flag_belize;
	public static final int flag_benin;
	public static final int flag_bermuda;
	public static final int flag_bhutan;
	public static final int flag_bolivia;
	public static final int flag_bosnia;
	public static final int flag_botswana;
	public static final int flag_brazil;
	public static final int flag_british_indian_ocean_territory;
	public static final int flag_british_virgin_islands;
	public static final int flag_brunei;
	public static final int flag_bulgaria;
	public static final int flag_burkina_faso;
	public static final int flag_burundi;
	public static final int flag_cambodia;
	public static final int flag_cameroon;
	public static final int flag_canada;
	public static final int flag_cape_verde;
	public static final int flag_cayman_islands;
	public static final int flag_central_african_republic;
	public static final int flag_chad;
	public static final int flag_chile;
	public static final int flag_china;
	public static final int flag_christmas_island;
	public static final int flag_cocos;
	public static final int flag_colombia;
	public static final int flag_comoros;
	public static final int flag_cook_islands;
	public static final int flag_costa_rica;
	public static final int flag_cote_divoire;
	public static final int flag_croatia;
	public static final int flag_cuba;
	public static final int flag_curacao;
	public static final int flag_cyprus;
	public static final int flag_czech_republic;
	public static final int flag_democratic_republic_of_the_congo;
	public static final int flag_denmark;
	public static final int flag_djibouti;
	public static final int flag_dominica;
	public static final int flag_dominican_republic;
	public static final int flag_ecuador;
	public static final int flag_egypt;
	public static final int flag_el_salvador;
	public static final int flag_equatorial_guinea;
	public static final int flag_eritrea;
	public static final int flag_estonia;
	public static final int flag_ethiopia;
	public static final int flag_falkland_islands;
	public static final int flag_faroe_islands;
	public static final int flag_fiji;
	public static final int flag_finland;
	public static final int flag_france;
	public static final int flag_french_polynesia;
	public static final int flag_gabon;
	public static final int flag_gambia;
	public static final int flag_georgia;
	public static final int flag_germany;
	public static final int flag_ghana;
	public static final int flag_gibraltar;
	public static final int flag_greece;
	public static final int flag_greenland;
	public static final int flag_grenada;
	public static final int flag_guadeloupe;
	public static final int flag_guam;
	public static final int flag_guatemala;
	public static final int flag_guernsey;
	public static final int flag_guinea;
	public static final int flag_guinea_bissau;
	public static final int flag_guyana;
	public static final int flag_guyane;
	public static final int flag_haiti;
	public static final int flag_honduras;
	public static final int flag_hong_kong;
	public static final int flag_hungary;
	public static final int flag_iceland;
	public static final int flag_india;
	public static final int flag_indonesia;
	public static final int flag_iran;
	/**
	 * Inline at 2131165539, which is exactly the value between flag_iran at 2131165538 and
	 * flag_iraq_new at 2131165540 in the static block. So flag_iraq is a compile-time constant
	 * while both of its neighbours are not, even though all three belong to one consecutive run.
	 */
	public static final int flag_iraq = 2131165539;
	/**
	 * No initializer here; its 2131165540 comes from the static block. A switch statement over
	 * drawable IDs can therefore use flag_iraq as a case label but not flag_iraq_new, since case
	 * labels must be constant expressions.
	 */
	public static final int flag_iraq_new;
	public static final int flag_ireland;
	public static final int flag_isleof_man;
	public static final int flag_israel;
	public static final int flag_italy;
	public static final int flag_jamaica;
	public static final int flag_japan;
	public static final int flag_jersey;
	public static final int flag_jordan;
	public static final int flag_kazakhstan;
	public static final int flag_kenya;
	public static final int flag_kiribati;
	public static final int flag_kosovo;
	public static final int flag_kuwait;
	public static final int flag_kyrgyzstan;
	public static final int flag_laos;
	public static final int flag_latvia;
	public static final int flag_lebanon;
	public static final int flag_lesotho;
	public static final int flag_liberia;
	public static final int flag_libya;
	public static final int flag_liechtenstein;
	public static final int flag_lithuania;
	public static final int flag_luxembourg;
	public static final int flag_macao;
	public static final int flag_macedonia;
	public static final int flag_madagascar;
	public static final int flag_malawi;
	public static final int flag_malaysia;
	public static final int flag_maldives;
	public static final int flag_mali;
	public static final int flag_malta;
	public static final int flag_marshall_islands;
	public static final int flag_martinique;
	public static final int flag_mauritania;
	public static final int flag_mauritius;
	public static final int flag_mexico;
	public static final int flag_micronesia;
	public static final int flag_moldova;
	public static final int flag_monaco;
	public static final int flag_mongolia;
	public static final int flag_montserrat;
	public static final int flag_morocco;
	public static final int flag_mozambique;
	public static final int flag_myanmar;
	public static final int flag_namibia;
	public static final int flag_nauru;
	public static final int flag_nepal;
	public static final int flag_netherlands;
	/**
	 * Inline at 2131165589, filling the gap between flag_netherlands at 2131165588 and
	 * flag_new_caledonia at 2131165590, both of which are assigned in the static block.
	 */
	public static final int flag_netherlands_antilles = 2131165589;
	public static final int flag_new_caledonia;
	public static final int flag_new_zealand;
	public static final int flag_nicaragua;
	public static final int flag_niger;
	public static final int flag_nigeria;
	public static final int flag_niue;
	public static final int flag_norfolk_island;
	public static final int flag_north_korea;
	public static final int flag_northern_mariana_islands;
	public static final int flag_norway;
	public static final int flag_of_montenegro;
	public static final int flag_oman;
	public static final int flag_pakistan;
	public static final int flag_palau;
	public static final int flag_palestine;
	public static final int flag_panama;
	public static final int flag_papua_new_guinea;
	public static final int flag_paraguay;
	public static final int flag_peru;
	public static final int flag_philippines;
	public static final int flag_pitcairn_islands;
	public static final int flag_poland;
	public static final int flag_portugal;
	public static final int flag_puerto_rico;
	public static final int flag_qatar;
	public static final int flag_republic_of_the_congo;
	public static final int flag_romania;
	public static final int flag_russian_federation;
	public static final int flag_rwanda;
	public static final int flag_saint_barthelemy;
	public static final int flag_saint_helena;
	public static final int flag_saint_kitts_and_nevis;
	public static final int flag_saint_lucia;
	public static final int flag_saint_martin;
	public static final int flag_saint_pierre;
	public static final int flag_saint_vicent_and_the_grenadines;
	public static final int flag_samoa;
	public static final int flag_san_marino;
	public static final int flag_sao_tome_and_principe;
	public static final int flag_saudi_arabia;
	public static final int flag_senegal;
	public static final int flag_serbia;
	/**
	 * Inline at 2131165632, between flag_serbia at 2131165631 and flag_seychelles at 2131165633
	 * from the static block, so of these three only this field is a compile-time constant.
	 */
	public static final int flag_serbia_and_montenegro = 2131165632;
	public static final int flag_seychelles;
	public static final int flag_sierra_leone;
	public static final int flag_singapore;
	public static final int flag_sint_maarten;
	public static final int flag_slovakia;
	public static final int flag_slovenia;
	public static final int flag_soloman_islands;
	public static final int flag_somalia;
	public static final int flag_south_africa;
	/**
	 * Inline at 2131165642, between flag_south_africa at 2131165641 and flag_south_korea at
	 * 2131165643, which the static block assigns.
	 */
	public static final int flag_south_georgia = 2131165642;
	public static final int flag_south_korea;
	public static final int flag_south_sudan;
	/**
	 * Inline at 2131165645, between flag_south_sudan at 2131165644 and flag_spain at 2131165646
	 * from the static block. With flag_south_georgia three lines up, this is the second inline
	 * value in a short stretch of the run.
	 */
	public static final int flag_soviet_union = 2131165645;
	public static final int flag_spain;
	public static final int flag_sri_lanka;
	public static final int flag_sudan;
	public static final int flag_suriname;
	public static final int flag_swaziland;
	public static final int flag_sweden;
	public static final int flag_switzerland;
	public static final int flag_syria;
	public static final int flag_taiwan;
	public static final int flag_tajikistan;
	public static final int flag_tanzania;
	public static final int flag_thailand;
	/**
	 * Inline at 2131165658, between flag_thailand at 2131165657 and flag_timor_leste at
	 * 2131165659; it is the last of the six flag_ fields given a value in their declaration.
	 */
	public static final int flag_tibet = 2131165658;
	public static final int flag_timor_leste;
	public static final int flag_togo;
	public static final int flag_tokelau;
	public static final int flag_tonga;
	public static final int flag_transparent;
	public static final int flag_trinidad_and_tobago;
	public static final int flag_tunisia;
	public static final int flag_turkey;
	public static final int flag_turkmenistan;
	public static final int flag_turks_and_caicos_islands;
	public static final int flag_tuvalu;
	public static final int flag_uae;
	public static final int flag_uganda;
	public static final int flag_ukraine;
	public static final int flag_united_kingdom;
	public static final int flag_united_states_of_america;
	public static final int flag_uruguay;
	public static final int flag_us_virgin_islands;
	public static final int flag_uzbekistan;
	public static final int flag_vanuatu;
	public static final int flag_vatican_city;
	public static final int flag_venezuela;
	public static final int flag_vietnam;
	public static final int flag_wallis_and_futuna;
	public static final int flag_yemen;
	public static final int flag_zambia;
	public static final int flag_zimbabwe;
	/**
	 * After the flag_ run ends at 2131165685, the remaining groups use inline literals again. This
	 * field at 2131165708 and the next at 2131165717 are not adjacent values, so neither can be
	 * derived from the other, or from flag_zimbabwe, by adding an offset.
	 */
	public static final int ic_backspace_black_24dp = 2131165708;
	public static final int ic_clear_black_24dp = 2131165717;
	/**
	 * The notification_ and notify_ fields take the consecutive values 2131165888 through
	 * 2131165899 in declaration order, and all twelve are inline constants, so any of them can be
	 * used as a switch case label.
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
	 * The last two fields, at 2131165956 and 2131165957, are inline constants and the highest
	 * values in the class, which keeps the ascending order of declarations intact to the end.
	 */
	public static final int tooltip_frame_dark = 2131165956;
	public static final int tooltip_frame_light = 2131165957;

	static {
		// Runs once, when the JVM initializes the class, for example on the first read of a
		// blank-final field from elsewhere; reads of the inline constants do not trigger it
		// because their values are already copied into callers. Every blank final declared above
		// must be assigned here exactly once: leaving one out, or assigning a field a second time,
		// is a compile error.
		fastscroll__default_handle = 2131165433;
		// From here the assignments follow the declaration order of the flag_ fields and step by
		// one, starting at 2131165439 for flag_afghanistan. Each literal is explicit, so
		// reordering these statements would not change any value; only the literals decide the
		// IDs.
		flag_afghanistan = 2131165439;
		flag_aland = 2131165440;
		flag_albania = 2131165441;
		flag_algeria = 2131165442;
		flag_american_samoa = 2131165443;
		flag_andorra = 2131165444;
		flag_angola = 2131165445;
		flag_anguilla = 2131165446;
		flag_antarctica = 2131165447;
		flag_antigua_and_barbuda = 2131165448;
		flag_argentina = 2131165449;
		flag_armenia = 2131165450;
		flag_aruba = 2131165451;
		flag_australia = 2131165452;
		flag_austria = 2131165453;
		flag_azerbaijan = 2131165454;
		flag_bahamas = 2131165455;
		flag_bahrain = 2131165456;
		flag_bangladesh = 2131165457;
		flag_barbados = 2131165458;
		flag_belarus = 2131165459;
		flag_belgium = 2131165460;
		flag_belize = 2131165461;
		flag_benin = 2131165462;
		flag_bermuda = 2131165463;
		flag_bhutan = 2131165464;
		flag_bolivia = 2131165465;
		flag_bosnia = 2131165466;
		flag_botswana = 2131165467;
		flag_brazil = 2131165468;
		flag_british_indian_ocean_territory = 2131165469;
		flag_british_virgin_islands = 2131165470;
		flag_brunei = 2131165471;
		flag_bulgaria = 2131165472;
		flag_burkina_faso = 2131165473;
		flag_burundi = 2131165474;
		flag_cambodia = 2131165475;
		flag_cameroon = 2131165476;
		flag_canada = 2131165477;
		flag_cape_verde = 2131165478;
		flag_cayman_islands = 2131165479;
		flag_central_african_republic = 2131165480;
		flag_chad = 2131165481;
		flag_chile = 2131165482;
		flag_china = 2131165483;
		flag_christmas_island = 2131165484;
		flag_cocos = 2131165485;
		flag_colombia = 2131165486;
		flag_comoros = 2131165487;
		flag_cook_islands = 2131165488;
		flag_costa_rica = 2131165489;
		flag_cote_divoire = 2131165490;
		flag_croatia = 2131165491;
		flag_cuba = 2131165492;
		flag_curacao = 2131165493;
		flag_cyprus = 2131165494;
		flag_czech_republic = 2131165495;
		flag_democratic_republic_of_the_congo = 2131165496;
		flag_denmark = 2131165497;
		flag_djibouti = 2131165498;
		flag_dominica = 2131165499;
		flag_dominican_republic = 2131165500;
		flag_ecuador = 2131165501;
		flag_egypt = 2131165502;
		flag_el_salvador = 2131165503;
		flag_equatorial_guinea = 2131165504;
		flag_eritrea = 2131165505;
		flag_estonia = 2131165506;
		flag_ethiopia = 2131165507;
		flag_falkland_islands = 2131165508;
		flag_faroe_islands = 2131165509;
		flag_fiji = 2131165510;
		flag_finland = 2131165511;
		flag_france = 2131165512;
		flag_french_polynesia = 2131165513;
		flag_gabon = 2131165514;
		flag_gambia = 2131165515;
		flag_georgia = 2131165516;
		flag_germany = 2131165517;
		flag_ghana = 2131165518;
		flag_gibraltar = 2131165519;
		flag_greece = 2131165520;
		flag_greenland = 2131165521;
		flag_grenada = 2131165522;
		flag_guadeloupe = 2131165523;
		flag_guam = 2131165524;
		flag_guatemala = 2131165525;
		flag_guernsey = 2131165526;
		flag_guinea = 2131165527;
		flag_guinea_bissau = 2131165528;
		flag_guyana = 2131165529;
		flag_guyane = 2131165530;
		flag_haiti = 2131165531;
		flag_honduras = 2131165532;
		flag_hong_kong = 2131165533;
		flag_hungary = 2131165534;
		flag_iceland = 2131165535;
		flag_india = 2131165536;
		flag_indonesia = 2131165537;
		flag_iran = 2131165538;
		// Jumps from 2131165538 on the line above straight to 2131165540, because 2131165539
		// already belongs to the inline flag_iraq. Writing 2131165539 here too would give two
		// fields the same ID.
		flag_iraq_new = 2131165540;
		flag_ireland = 2131165541;
		flag_isleof_man = 2131165542;
		flag_israel = 2131165543;
		flag_italy = 2131165544;
		flag_jamaica = 2131165545;
		flag_japan = 2131165546;
		flag_jersey = 2131165547;
		flag_jordan = 2131165548;
		flag_kazakhstan = 2131165549;
		flag_kenya = 2131165550;
		flag_kiribati = 2131165551;
		flag_kosovo = 2131165552;
		flag_kuwait = 2131165553;
		flag_kyrgyzstan = 2131165554;
		flag_laos = 2131165555;
		flag_latvia = 2131165556;
		flag_lebanon = 2131165557;
		flag_lesotho = 2131165558;
		flag_liberia = 2131165559;
		flag_libya = 2131165560;
		flag_liechtenstein = 2131165561;
		flag_lithuania = 2131165562;
		flag_luxembourg = 2131165563;
		flag_macao = 2131165564;
		flag_macedonia = 2131165565;
		flag_madagascar = 2131165566;
		flag_malawi = 2131165567;
		flag_malaysia = 2131165568;
		flag_maldives = 2131165569;
		flag_mali = 2131165570;
		flag_malta = 2131165571;
		flag_marshall_islands = 2131165572;
		flag_martinique = 2131165573;
		flag_mauritania = 2131165574;
		flag_mauritius = 2131165575;
		flag_mexico = 2131165576;
		flag_micronesia = 2131165577;
		flag_moldova = 2131165578;
		flag_monaco = 2131165579;
		flag_mongolia = 2131165580;
		flag_montserrat = 2131165581;
		flag_morocco = 2131165582;
		flag_mozambique = 2131165583;
		flag_myanmar = 2131165584;
		flag_namibia = 2131165585;
		flag_nauru = 2131165586;
		flag_nepal = 2131165587;
		flag_netherlands = 2131165588;
		// Skips 2131165589 after flag_netherlands at 2131165588, since that value is held by the
		// inline flag_netherlands_antilles.
		flag_new_caledonia = 2131165590;
		flag_new_zealand = 2131165591;
		flag_nicaragua = 2131165592;
		flag_niger = 2131165593;
		flag_nigeria = 2131165594;
		flag_niue = 2131165595;
		flag_norfolk_island = 2131165596;
		flag_north_korea = 2131165597;
		flag_northern_mariana_islands = 2131165598;
		flag_norway = 2131165599;
		flag_of_montenegro = 2131165600;
		flag_oman = 2131165601;
		flag_pakistan = 2131165602;
		flag_palau = 2131165603;
		flag_palestine = 2131165604;
		flag_panama = 2131165605;
		flag_papua_new_guinea = 2131165606;
		flag_paraguay = 2131165607;
		flag_peru = 2131165608;
		flag_philippines = 2131165609;
		flag_pitcairn_islands = 2131165610;
		flag_poland = 2131165611;
		flag_portugal = 2131165612;
		flag_puerto_rico = 2131165613;
		flag_qatar = 2131165614;
		flag_republic_of_the_congo = 2131165615;
		flag_romania = 2131165616;
		flag_russian_federation = 2131165617;
		flag_rwanda = 2131165618;
		flag_saint_barthelemy = 2131165619;
		flag_saint_helena = 2131165620;
		flag_saint_kitts_and_nevis = 2131165621;
		flag_saint_lucia = 2131165622;
		flag_saint_martin = 2131165623;
		flag_saint_pierre = 2131165624;
		flag_saint_vicent_and_the_grenadines = 2131165625;
		flag_samoa = 2131165626;
		flag_san_marino = 2131165627;
		flag_sao_tome_and_principe = 2131165628;
		flag_saudi_arabia = 2131165629;
		flag_senegal = 2131165630;
		flag_serbia = 2131165631;
		// Skips 2131165632 after flag_serbia at 2131165631, since the inline
		// flag_serbia_and_montenegro holds it.
		flag_seychelles = 2131165633;
		flag_sierra_leone = 2131165634;
		flag_singapore = 2131165635;
		flag_sint_maarten = 2131165636;
		flag_slovakia = 2131165637;
		flag_slovenia = 2131165638;
		flag_soloman_islands = 2131165639;
		flag_somalia = 2131165640;
		flag_south_africa = 2131165641;
		// Skips 2131165642 after flag_south_africa at 2131165641; the inline flag_south_georgia
		// owns that value.
		flag_south_korea = 2131165643;
		flag_south_sudan = 2131165644;
		// Skips 2131165645 after flag_south_sudan at 2131165644; the inline flag_soviet_union owns
		// that value.
		flag_spain = 2131165646;
		flag_sri_lanka = 2131165647;
		flag_sudan = 2131165648;
		flag_suriname = 2131165649;
		flag_swaziland = 2131165650;
		flag_sweden = 2131165651;
		flag_switzerland = 2131165652;
		flag_syria = 2131165653;
		flag_taiwan = 2131165654;
		flag_tajikistan = 2131165655;
		flag_tanzania = 2131165656;
		flag_thailand = 2131165657;
		// Skips 2131165658 after flag_thailand at 2131165657; the inline flag_tibet owns that
		// value, the last of the six gaps in this block.
		flag_timor_leste = 2131165659;
		flag_togo = 2131165660;
		flag_tokelau = 2131165661;
		flag_tonga = 2131165662;
		flag_transparent = 2131165663;
		flag_trinidad_and_tobago = 2131165664;
		flag_tunisia = 2131165665;
		flag_turkey = 2131165666;
		flag_turkmenistan = 2131165667;
		flag_turks_and_caicos_islands = 2131165668;
		flag_tuvalu = 2131165669;
		flag_uae = 2131165670;
		flag_uganda = 2131165671;
		flag_ukraine = 2131165672;
		flag_united_kingdom = 2131165673;
		flag_united_states_of_america = 2131165674;
		flag_uruguay = 2131165675;
		flag_us_virgin_islands = 2131165676;
		flag_uzbekistan = 2131165677;
		flag_vanuatu = 2131165678;
		flag_vatican_city = 2131165679;
		flag_venezuela = 2131165680;
		flag_vietnam = 2131165681;
		flag_wallis_and_futuna = 2131165682;
		flag_yemen = 2131165683;
		flag_zambia = 2131165684;
		// Last assignment in the block, closing the flag_ run at 2131165685. The next value in the
		// class, ic_backspace_black_24dp at 2131165708, is inline and not adjacent, so nothing
		// after the flags continues this sequence.
		flag_zimbabwe = 2131165685;
	}
}
