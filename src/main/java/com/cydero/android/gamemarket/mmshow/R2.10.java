package com.cydero.android.gamemarket.mmshow;

/**
 * Holds int constants grouped by nested class, one constant per name. Every field is static final
 * and set from a literal, so Java treats each one as a compile-time constant and copies its value
 * into any class that reads it. A changed value therefore reaches callers only after they are
 * recompiled too. The same property lets these fields serve as case labels and annotation
 * arguments.
 */
public final class R2 {
  /**
   * Values here run without gaps from 2274 to 2571, one per name, in the order the names sort as
   * text. Adding or removing a name in the middle shifts the value of every name after it, so
   * store or compare the names rather than the numbers.
   */
  public static final class dimen {
    /**
     * First value of the range. Nothing shown depends on it being 2274, only on it staying
     * distinct from every other constant here; the drawable range, 5123 to 5265, does not overlap
     * it.
     */
    public static final int abc_action_bar_content_inset_material=2274;
    public static final int abc_action_bar_content_inset_with_nav=2275;
    public static final int abc_action_bar_default_height_material=2276;
    public static final int abc_action_bar_default_padding_end_material=2277;
    public static final int abc_action_bar_default_padding_start_material=2278;
    public static final int abc_action_bar_elevation_material=2279;
    public static final int abc_action_bar_icon_vertical_padding_material=2280;
    public static final int abc_action_bar_overflow_padding_end_material=2281;
    public static final int abc_action_bar_overflow_padding_start_material=2282;
    public static final int abc_action_bar_stacked_max_height=2283;
    public static final int abc_action_bar_stacked_tab_max_width=2284;
    public static final int abc_action_bar_subtitle_bottom_margin_material=2285;
    public static final int abc_action_bar_subtitle_top_margin_material=2286;
    public static final int abc_action_button_min_height_material=2287;
    public static final int abc_action_button_min_width_material=2288;
    public static final int abc_action_button_min_width_overflow_material=2289;
    public static final int abc_alert_dialog_button_bar_height=2290;
    public static final int abc_alert_dialog_button_dimen=2291;
    public static final int abc_button_inset_horizontal_material=2292;
    public static final int abc_button_inset_vertical_material=2293;
    public static final int abc_button_padding_horizontal_material=2294;
    public static final int abc_button_padding_vertical_material=2295;
    public static final int abc_cascading_menus_min_smallest_width=2296;
    public static final int abc_config_prefDialogWidth=2297;
    public static final int abc_control_corner_material=2298;
    public static final int abc_control_inset_material=2299;
    public static final int abc_control_padding_material=2300;
    public static final int abc_dialog_corner_radius_material=2301;
    public static final int abc_dialog_fixed_height_major=2302;
    public static final int abc_dialog_fixed_height_minor=2303;
    public static final int abc_dialog_fixed_width_major=2304;
    public static final int abc_dialog_fixed_width_minor=2305;
    public static final int abc_dialog_list_padding_bottom_no_buttons=2306;
    public static final int abc_dialog_list_padding_top_no_title=2307;
    public static final int abc_dialog_min_width_major=2308;
    public static final int abc_dialog_min_width_minor=2309;
    public static final int abc_dialog_padding_material=2310;
    public static final int abc_dialog_padding_top_material=2311;
    public static final int abc_dialog_title_divider_material=2312;
    public static final int abc_disabled_alpha_material_dark=2313;
    public static final int abc_disabled_alpha_material_light=2314;
    public static final int abc_dropdownitem_icon_width=2315;
    public static final int abc_dropdownitem_text_padding_left=2316;
    public static final int abc_dropdownitem_text_padding_right=2317;
    public static final int abc_edit_text_inset_bottom_material=2318;
    public static final int abc_edit_text_inset_horizontal_material=2319;
    public static final int abc_edit_text_inset_top_material=2320;
    public static final int abc_floating_window_z=2321;
    public static final int abc_list_item_height_large_material=2322;
    public static final int abc_list_item_height_material=2323;
    public static final int abc_list_item_height_small_material=2324;
    public static final int abc_list_item_padding_horizontal_material=2325;
    public static final int abc_panel_menu_list_width=2326;
    public static final int abc_progress_bar_height_material=2327;
    public static final int abc_search_view_preferred_height=2328;
    public static final int abc_search_view_preferred_width=2329;
    public static final int abc_seekbar_track_background_height_material=2330;
    public static final int abc_seekbar_track_progress_height_material=2331;
    public static final int abc_select_dialog_padding_start_material=2332;
    public static final int abc_switch_padding=2333;
    public static final int abc_text_size_body_1_material=2334;
    public static final int abc_text_size_body_2_material=2335;
    public static final int abc_text_size_button_material=2336;
    public static final int abc_text_size_caption_material=2337;
    public static final int abc_text_size_display_1_material=2338;
    public static final int abc_text_size_display_2_material=2339;
    public static final int abc_text_size_display_3_material=2340;
    public static final int abc_text_size_display_4_material=2341;
    public static final int abc_text_size_headline_material=2342;
    public static final int abc_text_size_large_material=2343;
    public static final int abc_text_size_medium_material=2344;
    public static final int abc_text_size_menu_header_material=2345;
    public static final int abc_text_size_menu_material=2346;
    public static final int abc_text_size_small_material=2347;
    public static final int abc_text_size_subhead_material=2348;
    public static final int abc_text_size_subtitle_material_toolbar=2349;
    public static final int abc_text_size_title_material=2350;
    public static final int abc_text_size_title_material_toolbar=2351;
    public static final int about_line_margin_left=2352;
    public static final int about_text_show=2353;
    public static final int action_bar_size=2354;
    public static final int action_dialog_image_height=2355;
    public static final int action_dialog_width=2356;
    public static final int activity_horizontal_margin=2357;
    public static final int activity_vertical_margin=2358;
    public static final int appcompat_dialog_background_inset=2359;
    public static final int avclip_video_sub_space=2360;
    public static final int aynamic_attend_button_textsize=2361;
    public static final int banner_img_height=2362;
    public static final int baping_border_width=2363;
    public static final int box_right_left_margin=2364;
    public static final int button_buy_height=2365;
    public static final int button_buy_width=2366;
    public static final int cardview_compat_inset_shadow=2367;
    public static final int cardview_default_elevation=2368;
    public static final int cardview_default_radius=2369;
    public static final int chat_guide_anchor_size=2370;
    public static final int chat_guide_btn_margin_left=2371;
    public static final int chat_guide_btn_margin_right=2372;
    public static final int chat_guide_container_padding_left=2373;
    public static final int chat_guide_container_padding_right=2374;
    public static final int chat_guide_container_padding_topbottom=2375;
    public static final int chat_guide_img_margin_left=2376;
    public static final int chat_guide_img_margin_right=2377;
    public static final int chat_guide_img_size=2378;
    public static final int chat_guide_pins_margin_topbottom=2379;
    public static final int chat_item_min_height=2380;
    public static final int clock_face_margin_start=2381;
    public static final int common_50rounded_frame_corner_25dp=2382;
    public static final int common_50rounded_frame_heigh_50dp=2383;
    public static final int common_btn_cornor_4dp=2384;
    public static final int common_btn_heigh_40dp=2385;
    public static final int common_btn_width_350dp=2386;
    public static final int common_margin_size=2387;
    public static final int common_msg_center_content_textsize=2388;
    public static final int common_msg_center_time_textsize=2389;
    public static final int common_msg_content_textsize=2390;
    public static final int common_msg_item_space=2391;
    public static final int common_msg_name_textsize=2392;
    public static final int common_msg_system_head_size=2393;
    public static final int common_msg_system_msg_background_marginright=2394;
    public static final int compat_button_inset_horizontal_material=2395;
    public static final int compat_button_inset_vertical_material=2396;
    public static final int compat_button_padding_horizontal_material=2397;
    public static final int compat_button_padding_vertical_material=2398;
    public static final int compat_control_corner_material=2399;
    public static final int compat_notification_large_icon_max_height=2400;
    public static final int compat_notification_large_icon_max_width=2401;
    public static final int cpb_default_stroke_width=2402;
    public static final int danmu_vip_w=2403;
    public static final int def_height=2404;
    public static final int default_circle_indicator_radius=2405;
    public static final int default_circle_indicator_stroke_width=2406;
    public static final int default_corner_radius=2407;
    public static final int default_dimension=2408;
    public static final int default_gap=2409;
    public static final int default_line_indicator_gap_width=2410;
    public static final int default_line_indicator_line_width=2411;
    public static final int default_line_indicator_stroke_width=2412;
    public static final int default_loading_margin_top=2413;
    public static final int default_shadow_radius=2414;
    public static final int default_title_indicator_clip_padding=2415;
    public static final int default_title_indicator_footer_indicator_height=2416;
    public static final int default_title_indicator_footer_indicator_underline_padding=2417;
    public static final int default_title_indicator_footer_line_height=2418;
    public static final int default_title_indicator_footer_padding=2419;
    public static final int default_title_indicator_text_size=2420;
    public static final int default_title_indicator_title_padding=2421;
    public static final int default_title_indicator_top_padding=2422;
    public static final int design_appbar_elevation=2423;
    public static final int design_bottom_navigation_active_item_max_width=2424;
    public static final int design_bottom_navigation_active_item_min_width=2425;
    public static final int design_bottom_navigation_active_text_size=2426;
    public static final int design_bottom_navigation_elevation=2427;
    public static final int design_bottom_navigation_height=2428;
    public static final int design_bottom_navigation_icon_size=2429;
    public static final int design_bottom_navigation_item_max_width=2430;
    public static final int design_bottom_navigation_item_min_width=2431;
    public static final int design_bottom_navigation_margin=2432;
    public static final int design_bottom_navigation_shadow_height=2433;
    public static final int design_bottom_navigation_text_size=2434;
    public static final int design_bottom_sheet_elevation=2435;
    public static final int design_bottom_sheet_modal_elevation=2436;
    public static final int design_bottom_sheet_peek_height_min=2437;
    public static final int design_fab_border_width=2438;
    public static final int design_fab_elevation=2439;
    public static final int design_fab_image_size=2440;
    public static final int design_fab_size_mini=2441;
    public static final int design_fab_size_normal=2442;
    public static final int design_fab_translation_z_hovered_focused=2443;
    public static final int design_fab_translation_z_pressed=2444;
    public static final int design_navigation_elevation=2445;
    public static final int design_navigation_icon_padding=2446;
    public static final int design_navigation_icon_size=2447;
    public static final int design_navigation_item_horizontal_padding=2448;
    public static final int design_navigation_item_icon_padding=2449;
    public static final int design_navigation_max_width=2450;
    public static final int design_navigation_padding_bottom=2451;
    public static final int design_navigation_separator_vertical_padding=2452;
    public static final int design_snackbar_action_inline_max_width=2453;
    public static final int design_snackbar_action_text_color_alpha=2454;
    public static final int design_snackbar_background_corner_radius=2455;
    public static final int design_snackbar_elevation=2456;
    public static final int design_snackbar_extra_spacing_horizontal=2457;
    public static final int design_snackbar_max_width=2458;
    public static final int design_snackbar_min_width=2459;
    public static final int design_snackbar_padding_horizontal=2460;
    public static final int design_snackbar_padding_vertical=2461;
    public static final int design_snackbar_padding_vertical_2lines=2462;
    public static final int design_snackbar_text_size=2463;
    public static final int design_tab_max_width=2464;
    public static final int design_tab_scrollable_min_width=2465;
    public static final int design_tab_text_size=2466;
    public static final int design_tab_text_size_2line=2467;
    public static final int design_textinput_caption_translate_y=2468;
    public static final int dialog_btn_size=2469;
    public static final int dialog_content_size=2470;
    public static final int dialog_seconde_title_size=2471;
    public static final int dialog_text_url=2472;
    public static final int dialog_width=2473;
    public static final int disabled_alpha_material_dark=2474;
    public static final int disabled_alpha_material_light=2475;
    public static final int distance_12dp=2476;
    public static final int distance_15dp=2477;
    public static final int distance_16dp=2478;
    public static final int distance_20dp=2479;
    public static final int distance_24dp=2480;
    public static final int distance_30dp=2481;
    public static final int distance_52dp=2482;
    public static final int distance_64dp=2483;
    public static final int divider_height=2484;
    public static final int divider_width_0_5dp=2485;
    public static final int divider_width_1px=2486;
    /**
     * Names sort character by character, so dp1 is followed by dp10 and dp15 before dp2, and the
     * underscored dp_ names come after all of them. The numbers carry no size meaning: dp2 is
     * 2491, larger than dp10 at 2489.
     */
    public static final int dp0=2487;
    public static final int dp1=2488;
    public static final int dp10=2489;
    public static final int dp15=2490;
    public static final int dp2=2491;
    public static final int dp25=2492;
    public static final int dp3=2493;
    public static final int dp30=2494;
    public static final int dp5=2495;
    public static final int dp54=2496;
    public static final int dp_10=2497;
    public static final int dp_4=2498;
    public static final int dp_40=2499;
    public static final int dp_72=2500;
    public static final int dynamic_dividerHeight=2501;
    public static final int dynamic_img_width=2502;
    public static final int dynamic_photo_wh=2503;
    public static final int dynamic_selected_attend_btn_width=2504;
    public static final int dynamic_send_gift_avatar_size=2505;
    public static final int dynamic_video_height=2506;
    public static final int edit_phone_size=2507;
    public static final int empty_data_h=2508;
    public static final int empty_data_w=2509;
    public static final int excharge_margin=2510;
    public static final int face_chat_h=2511;
    public static final int face_w=2512;
    public static final int face_w2=2513;
    public static final int family_mass_reward_box_circlePageIndicator_margin_top=2514;
    public static final int family_mass_reward_box_diamond_vip_text_size=2515;
    public static final int family_mass_reward_box_explian_mt=2516;
    public static final int family_mass_reward_box_h=2517;
    public static final int family_mass_reward_box_img_w=2518;
    public static final int family_mass_reward_box_left_w=2519;
    public static final int family_mass_reward_box_mt=2520;
    public static final int family_mass_reward_box_name_text_size=2521;
    public static final int family_mass_reward_box_tips_text_size=2522;
    public static final int family_mass_reward_box_tv_bean_explian_mt=2523;
    public static final int family_mass_reward_box_w=2524;
    public static final int family_member_rank_head_mt=2525;
    public static final int family_member_rank_head_width=2526;
    public static final int fans_group_badge_level_width=2527;
    public static final int fast_chat_min_space=2528;
    public static final int fast_chat_space=2529;
    public static final int fastscroll_default_thickness=2530;
    public static final int fastscroll_margin=2531;
    public static final int fastscroll_minimum_range=2532;
    public static final int find_center_down_margin_left=2533;
    public static final int find_center_down_margin_right=2534;
    public static final int find_center_down_ver_spacing=2535;
    public static final int find_down_padding_bottom=2536;
    public static final int find_game_colwidth=2537;
    public static final int find_game_padding_bottom=2538;
    public static final int find_item_heigh=2539;
    public static final int find_item_width=2540;
    public static final int find_list_text=2541;
    public static final int find_rang_padding_bottom=2542;
    public static final int find_subtitle=2543;
    public static final int find_title_padding_left=2544;
    public static final int gift_category_Width=2545;
    public static final int gift_send_nickname_size=2546;
    public static final int grab_chair_tx_size=2547;
    public static final int guess_like_horizatal_space=2548;
    public static final int guess_like_vertical_space=2549;
    public static final int highlight_alpha_material_colored=2550;
    public static final int highlight_alpha_material_dark=2551;
    public static final int highlight_alpha_material_light=2552;
    public static final int hint_alpha_material_dark=2553;
    public static final int hint_alpha_material_light=2554;
    public static final int hint_pressed_alpha_material_dark=2555;
    public static final int hint_pressed_alpha_material_light=2556;
    public static final int hit_egg_view_egg_price=2557;
    public static final int hit_egg_view_egg_values=2558;
    public static final int hit_egg_view_title_height=2559;
    public static final int hit_egg_view_tv_values_margintop=2560;
    public static final int home_guide_marging_bottom=2561;
    public static final int home_guide_marging_right=2562;
    public static final int home_guide_marging_top=2563;
    public static final int inform_btn_margin=2564;
    public static final int input_view_em_w_h=2565;
    public static final int item_family_member_rank_tv_name_mt=2566;
    public static final int item_normal_rank_view_height=2567;
    public static final int item_touch_helper_max_drag_scroll_per_frame=2568;
    public static final int item_touch_helper_swipe_escape_max_velocity=2569;
    public static final int item_touch_helper_swipe_escape_velocity=2570;
    /**
     * Last dimen value, 2571. The range holds 298 entries (2571 - 2274 + 1), matching the number
     * of fields, so no value is skipped or repeated.
     */
    public static final int like_guard_tv_time_margin_top=2571;
  }
  /**
   * Values run without gaps from 5123 to 5265, again in text order of the names. None repeats a
   * dimen value, so one switch may mix constants from both classes without duplicate labels.
   */
  public static final class drawable {
    public static final int vip2=5123;
    public static final int vip3=5124;
    public static final int vpi__tab_indicator=5125;
    public static final int vpi__tab_selected_focused_holo=5126;
    public static final int vpi__tab_selected_holo=5127;
    public static final int vpi__tab_selected_pressed_holo=5128;
    public static final int vpi__tab_unselected_focused_holo=5129;
    public static final int vpi__tab_unselected_pressed_holo=5130;
    public static final int wane_white_card_bg=5131;
    public static final int watch_buy_selector1=5132;
    public static final int watch_explain=5133;
    public static final int watch_explain_press=5134;
    public static final int watch_explain_sel=5135;
    public static final int watch_head_bg=5136;
    /**
     * wealth_level_0 to wealth_level_34 are in text order, not numeric order. wealth_level_0 is
     * 5137 and wealth_level_1 is 5138, but then wealth_level_10 is 5139 and wealth_level_2 is
     * 5149. Computing a level's constant as wealth_level_0 + n only holds for n of 0 and 1, so map
     * a level to its constant by name or through an explicit table.
     */
    public static final int wealth_level_0=5137;
    public static final int wealth_level_1=5138;
    public static final int wealth_level_10=5139;
    public static final int wealth_level_11=5140;
    public static final int wealth_level_12=5141;
    public static final int wealth_level_13=5142;
    public static final int wealth_level_14=5143;
    public static final int wealth_level_15=5144;
    public static final int wealth_level_16=5145;
    public static final int wealth_level_17=5146;
    public static final int wealth_level_18=5147;
    public static final int wealth_level_19=5148;
    /**
     * This value is twelve past wealth_level_0 because wealth_level_1 and then wealth_level_10
     * through wealth_level_19 sort ahead of this name.
     */
    public static final int wealth_level_2=5149;
    public static final int wealth_level_20=5150;
    public static final int wealth_level_21=5151;
    public static final int wealth_level_22=5152;
    public static final int wealth_level_23=5153;
    public static final int wealth_level_24=5154;
    public static final int wealth_level_25=5155;
    public static final int wealth_level_26=5156;
    public static final int wealth_level_27=5157;
    public static final int wealth_level_28=5158;
    public static final int wealth_level_29=5159;
    public static final int wealth_level_3=5160;
    public static final int wealth_level_30=5161;
    public static final int wealth_level_31=5162;
    public static final int wealth_level_32=5163;
    public static final int wealth_level_33=5164;
    public static final int wealth_level_34=5165;
    public static final int wealth_level_4=5166;
    public static final int wealth_level_5=5167;
    public static final int wealth_level_6=5168;
    public static final int wealth_level_7=5169;
    public static final int wealth_level_8=5170;
    public static final int wealth_level_9=5171;
    public static final int weibosdk_common_shadow_top=5172;
    public static final int weibosdk_empty_failed=5173;
    public static final int welcome_theme_bg=5174;
    public static final int whisper_chat_red_tip=5175;
    public static final int whit_bg_head_selector=5176;
    public static final int white_and_bottom_divider_dbdbdb=5177;
    public static final int white_bg=5178;
    public static final int white_circle=5179;
    public static final int white_corner_4dp_rect=5180;
    public static final int white_corner_5dp_rect=5181;
    public static final int white_head_normal=5182;
    public static final int white_head_pressed=5183;
    public static final int white_radius=5184;
    public static final int white_start=5185;
    public static final int wx_color=5186;
    /**
     * xemo_0 to xemo_85 follow the same text ordering, so xemo_0 + n gives the right constant only
     * for n of 0 and 1. xemo_10 is 5189 and xemo_2 is 5199.
     */
    public static final int xemo_0=5187;
    public static final int xemo_1=5188;
    public static final int xemo_10=5189;
    public static final int xemo_11=5190;
    public static final int xemo_12=5191;
    public static final int xemo_13=5192;
    public static final int xemo_14=5193;
    public static final int xemo_15=5194;
    public static final int xemo_16=5195;
    public static final int xemo_17=5196;
    public static final int xemo_18=5197;
    public static final int xemo_19=5198;
    public static final int xemo_2=5199;
    public static final int xemo_20=5200;
    public static final int xemo_21=5201;
    public static final int xemo_22=5202;
    public static final int xemo_23=5203;
    public static final int xemo_24=5204;
    public static final int xemo_25=5205;
    public static final int xemo_26=5206;
    public static final int xemo_27=5207;
    public static final int xemo_28=5208;
    public static final int xemo_29=5209;
    public static final int xemo_3=5210;
    public static final int xemo_30=5211;
    public static final int xemo_31=5212;
    public static final int xemo_32=5213;
    public static final int xemo_33=5214;
    public static final int xemo_34=5215;
    public static final int xemo_35=5216;
    public static final int xemo_36=5217;
    public static final int xemo_37=5218;
    public static final int xemo_38=5219;
    public static final int xemo_39=5220;
    public static final int xemo_4=5221;
    public static final int xemo_40=5222;
    public static final int xemo_41=5223;
    public static final int xemo_42=5224;
    public static final int xemo_43=5225;
    public static final int xemo_44=5226;
    public static final int xemo_45=5227;
    public static final int xemo_46=5228;
    public static final int xemo_47=5229;
    public static final int xemo_48=5230;
    public static final int xemo_49=5231;
    public static final int xemo_5=5232;
    public static final int xemo_50=5233;
    public static final int xemo_51=5234;
    public static final int xemo_52=5235;
    public static final int xemo_53=5236;
    public static final int xemo_54=5237;
    public static final int xemo_55=5238;
    public static final int xemo_56=5239;
    public static final int xemo_57=5240;
    public static final int xemo_58=5241;
    public static final int xemo_59=5242;
    public static final int xemo_6=5243;
    public static final int xemo_60=5244;
    public static final int xemo_61=5245;
    public static final int xemo_62=5246;
    public static final int xemo_63=5247;
    public static final int xemo_64=5248;
    public static final int xemo_65=5249;
    public static final int xemo_66=5250;
    public static final int xemo_67=5251;
    public static final int xemo_68=5252;
    public static final int xemo_69=5253;
    public static final int xemo_7=5254;
    public static final int xemo_8=5255;
    /**
     * No names exist from xemo_70 to xemo_80, yet the values stay contiguous: xemo_8 is 5255 and
     * xemo_81 follows at 5256. The values show no sign of the missing names, and a loop over the
     * numbers 0 to 85 finds no constant for 70 through 80.
     */
    public static final int xemo_81=5256;
    public static final int xemo_82=5257;
    public static final int xemo_83=5258;
    public static final int xemo_84=5259;
    public static final int xemo_85=5260;
    public static final int xemo_9=5261;
    public static final int yellow_bg_item_selector=5262;
    public static final int yellow_left=5263;
    public static final int yellow_start=5264;
    /**
     * Last drawable value, 5265. There are 143 entries (5265 - 5123 + 1), one per field.
     */
    public static final int yzm_defaults=5265;
  }
}
