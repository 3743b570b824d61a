package com.cydero.android.gamemarket.mmshow;

/** Resource-id holder class. Declares layout, integer and id resource
 * constants with their numeric values. */
public final class R2 {
    /**
     * Values here run without gaps from 7782 to 7838, one per name, giving 57 constants. The
     * ranges of the three nested classes do not overlap, so no two constants in this file share a
     * value. A new entry must take a value outside the 5266–5596 and 8384–8492 ranges to keep that
     * true.
     */
    public static final class integer {
        /**
         * Each value is a position in the sequence, not the setting its name suggests. The
         * duration-named constant below holds 7784, one more than this one. It should not be read
         * as milliseconds or as a count.
         */
        public static final int abc_config_activityDefaultDur=7782;
        public static final int abc_config_activityShortDur=7783;
        public static final int animation_default_duration=7784;
        public static final int aoffsetwidth=7785;
        public static final int app_bar_elevation_anim_duration=7786;
        public static final int bottom_sheet_slide_duration=7787;
        public static final int cancel_button_image_alpha=7788;
        public static final int car_buy_btn_padding=7789;
        public static final int car_store_buy_padding=7790;
        public static final int config_tooltipAnimTime=7791;
        public static final int cpb_default_max_sweep_angle=7792;
        public static final int cpb_default_min_sweep_angle=7793;
        /**
         * Orientation-, style- and position-named constants hold sequence numbers like the rest of
         * the class. Here that is 7794, not an orientation code.
         */
        public static final int default_circle_indicator_orientation=7794;
        public static final int default_title_indicator_footer_indicator_style=7795;
        public static final int default_title_indicator_line_position=7796;
        public static final int default_underline_indicator_fade_delay=7797;
        public static final int default_underline_indicator_fade_length=7798;
        public static final int design_snackbar_text_max_lines=7799;
        public static final int design_tab_indicator_anim_duration_ms=7800;
        public static final int find_center_columns=7801;
        public static final int find_center_stretchmode=7802;
        public static final int find_down_columns=7803;
        public static final int find_down_stretchmode=7804;
        public static final int find_up_columns=7805;
        public static final int five_offsetheight=7806;
        public static final int five_offsetwidth=7807;
        public static final int hide_password_duration=7808;
        public static final int hoffsetwidth=7809;
        public static final int live_chat_gif_scale_x=7810;
        public static final int live_chat_gif_scale_y=7811;
        public static final int live_chat_level_scale_x=7812;
        public static final int live_chat_level_scale_y=7813;
        public static final int loffsetwidth=7814;
        public static final int mtrl_badge_max_character_count=7815;
        public static final int mtrl_btn_anim_delay_ms=7816;
        public static final int mtrl_btn_anim_duration_ms=7817;
        /**
         * Holds 7818, the next value in the sequence after mtrl_btn_anim_duration_ms. The name's
         * meaning has no bearing on the number.
         */
        public static final int mtrl_calendar_header_orientation=7818;
        public static final int mtrl_calendar_selection_text_lines=7819;
        public static final int mtrl_calendar_year_selector_span=7820;
        public static final int mtrl_card_anim_delay_ms=7821;
        public static final int mtrl_card_anim_duration_ms=7822;
        public static final int mtrl_chip_anim_duration=7823;
        public static final int mtrl_tab_indicator_anim_duration_ms=7824;
        public static final int nine_offsetheight=7825;
        public static final int nine_offsetwidth=7826;
        public static final int popup_receiver_tips_OffsetX=7827;
        public static final int popup_receiver_tips_OffsetY=7828;
        public static final int ranking_page_count=7829;
        public static final int show_password_duration=7830;
        public static final int status_bar_notification_info_maxnum=7831;
        public static final int text_whole_net_anima_base_size=7832;
        public static final int text_whole_net_anima_gift_name_size=7833;
        public static final int text_whole_net_anima_nick_name_size=7834;
        public static final int top_rang_count_popular=7835;
        public static final int top_rang_count_wealth=7836;
        public static final int ucrop_progress_loading_anim_time=7837;
        public static final int voffsetwidth=7838;
    }
    /**
     * Holds id constants in the range 5266–5596, 331 values in all. The values are fixed at
     * compile time and assigned in sorted name order.
     */
    public static final class id_2 {
        /**
         * Names in this class sort with every uppercase name ahead of every lowercase one, and
         * values rise in the same order. ALT through Translate take 5266–5290, then lowercase
         * names start at 5291. A new name inserted in sorted position would shift every later
         * value by one.
         */
        public static final int ALT=5266;
        public static final int BOTTOM_END=5267;
        public static final int BOTTOM_START=5268;
        public static final int BaseQuickAdapter_databinding_support=5269;
        public static final int BaseQuickAdapter_dragging_support=5270;
        public static final int BaseQuickAdapter_swiping_support=5271;
        public static final int BaseQuickAdapter_viewholder_support=5272;
        public static final int CTRL=5273;
        public static final int FILL=5274;
        public static final int FUNCTION=5275;
        public static final int FixedBehind=5276;
        public static final int FixedFront=5277;
        public static final int META=5278;
        public static final int MatchLayout=5279;
        public static final int NO_DEBUG=5280;
        public static final int SHIFT=5281;
        public static final int SHOW_ALL=5282;
        public static final int SHOW_PATH=5283;
        public static final int SHOW_PROGRESS=5284;
        public static final int STROKE=5285;
        public static final int SYM=5286;
        public static final int Scale=5287;
        public static final int TOP_END=5288;
        public static final int TOP_START=5289;
        public static final int Translate=5290;
        /**
         * This single-letter name comes after Translate because lowercase letters sort after
         * uppercase ones. It takes the next value, 5291.
         */
        public static final int a=5291;
        public static final int about_rl=5292;
        public static final int accelerate=5293;
        public static final int accessibility_action_clickable_span=5294;
        /**
         * Numeric suffixes sort as text, not as numbers. Action 0 is 5295 and action 1 is 5296,
         * but action 10 follows at 5297. Action 2 does not appear until 5307, after action 19.
         */
        public static final int accessibility_custom_action_0=5295;
        public static final int accessibility_custom_action_1=5296;
        public static final int accessibility_custom_action_10=5297;
        public static final int accessibility_custom_action_11=5298;
        public static final int accessibility_custom_action_12=5299;
        public static final int accessibility_custom_action_13=5300;
        public static final int accessibility_custom_action_14=5301;
        public static final int accessibility_custom_action_15=5302;
        public static final int accessibility_custom_action_16=5303;
        public static final int accessibility_custom_action_17=5304;
        public static final int accessibility_custom_action_18=5305;
        public static final int accessibility_custom_action_19=5306;
        /**
         * Suffix 2 lands at 5307, between 19 (5306) and 20 (5308). Code that derives the id for
         * index n by adding n to the value for index 0 gets the wrong constant for every n above
         * 1. For example, 5295 plus 2 gives 5297, which is suffix 10.
         */
        public static final int accessibility_custom_action_2=5307;
        public static final int accessibility_custom_action_20=5308;
        public static final int accessibility_custom_action_21=5309;
        public static final int accessibility_custom_action_22=5310;
        public static final int accessibility_custom_action_23=5311;
        public static final int accessibility_custom_action_24=5312;
        public static final int accessibility_custom_action_25=5313;
        public static final int accessibility_custom_action_26=5314;
        public static final int accessibility_custom_action_27=5315;
        public static final int accessibility_custom_action_28=5316;
        public static final int accessibility_custom_action_29=5317;
        /**
         * Suffix 3 sits at 5318, after 29, and suffixes 30 and 31 follow it. The block of 32
         * values runs from 5295 to 5326 with no other names inside it. Only the order within the
         * block is not numeric.
         */
        public static final int accessibility_custom_action_3=5318;
        public static final int accessibility_custom_action_30=5319;
        public static final int accessibility_custom_action_31=5320;
        public static final int accessibility_custom_action_4=5321;
        public static final int accessibility_custom_action_5=5322;
        public static final int accessibility_custom_action_6=5323;
        public static final int accessibility_custom_action_7=5324;
        public static final int accessibility_custom_action_8=5325;
        public static final int accessibility_custom_action_9=5326;
        public static final int aclv_item_talent_show=5327;
        public static final int aclv_living=5328;
        /**
         * A digit sorts before an underscore, so this name precedes action_bar and every other
         * action_ name. That is why it holds 5329.
         */
        public static final int action0=5329;
        public static final int action_bar=5330;
        public static final int action_bar_activity_content=5331;
        public static final int action_bar_container=5332;
        public static final int action_bar_root=5333;
        public static final int action_bar_spinner=5334;
        public static final int action_bar_subtitle=5335;
        public static final int action_bar_title=5336;
        public static final int action_container=5337;
        public static final int action_context_bar=5338;
        public static final int action_divider=5339;
        public static final int action_image=5340;
        public static final int action_menu_divider=5341;
        public static final int action_menu_presenter=5342;
        public static final int action_mode_bar=5343;
        public static final int action_mode_bar_stub=5344;
        public static final int action_mode_close_button=5345;
        public static final int action_text=5346;
        public static final int actions=5347;
        public static final int activity_chooser_view_content=5348;
        public static final int activity_gridview=5349;
        public static final int activity_main=5350;
        public static final int activity_photo_browse_back_ib=5351;
        public static final int activity_photo_browse_delete_ib=5352;
        public static final int activity_photo_browse_placeholder=5353;
        public static final int activity_photo_browse_tag_tv=5354;
        public static final int activity_photo_browse_top_rl=5355;
        public static final int activity_search_guess_like_tv=5356;
        public static final int add=5357;
        public static final int agv_view=5358;
        public static final int al_clip_living=5359;
        public static final int al_living=5360;
        public static final int alertTitle=5361;
        public static final int alignBounds=5362;
        public static final int alignMargins=5363;
        public static final int aligned=5364;
        public static final int all=5365;
        public static final int always=5366;
        public static final int amto_view=5367;
        public static final int animateToEnd=5368;
        public static final int animateToStart=5369;
        public static final int animation_layout=5370;
        public static final int animation_view=5371;
        public static final int ap_player=5372;
        public static final int app_bar=5373;
        public static final int asConfigured=5374;
        public static final int async=5375;
        public static final int auto=5376;
        public static final int autoComplete=5377;
        public static final int autoCompleteToEnd=5378;
        public static final int autoCompleteToStart=5379;
        public static final int avclip_commentlist_view=5380;
        public static final int avclip_input_view=5381;
        public static final int back_tv=5382;
        /**
         * The four numbered badge constants are consecutive, 5383 to 5386. With single-digit
         * suffixes, text order and numeric order agree here, unlike the accessibility actions
         * above.
         */
        public static final int badge_item1=5383;
        public static final int badge_item2=5384;
        public static final int badge_item3=5385;
        public static final int badge_item4=5386;
        public static final int banner=5387;
        public static final int bannerContainer=5388;
        public static final int bannerDefaultImage=5389;
        public static final int bannerTitle=5390;
        public static final int bannerViewPager=5391;
        public static final int barrier=5392;
        public static final int baseline=5393;
        public static final int beauty_picker=5394;
        public static final int beginOnFirstDraw=5395;
        public static final int beginning=5396;
        public static final int below=5397;
        public static final int bidirectional=5398;
        public static final int blocking=5399;
        public static final int bltv_name=5400;
        public static final int bottom=5401;
        public static final int bounce=5402;
        public static final int br_count=5403;
        public static final int br_head=5404;
        public static final int bt_award=5405;
        public static final int bt_buy=5406;
        public static final int bt_forget=5407;
        public static final int bt_get_code=5408;
        public static final int bt_left=5409;
        public static final int bt_level_introduction=5410;
        public static final int bt_number=5411;
        public static final int bt_open=5412;
        public static final int bt_right=5413;
        public static final int bt_search_buy=5414;
        public static final int bt_submit_buy=5415;
        public static final int bt_vip=5416;
        /**
         * Names that continue with an uppercase letter sort before those that continue with an
         * underscore. btnCancel, btnDelete and btnSubmit (5417–5419) therefore come ahead of all
         * btn_ names.
         */
        public static final int btnCancel=5417;
        public static final int btnDelete=5418;
        public static final int btnSubmit=5419;
        /**
         * Within the btn_ names, an uppercase first letter after the underscore sorts ahead of
         * lowercase ones. This constant, 5420, precedes btn_about at 5421.
         */
        public static final int btn_Knowledge=5420;
        public static final int btn_about=5421;
        public static final int btn_account=5422;
        public static final int btn_account_more=5423;
        public static final int btn_add_system_msg=5424;
        public static final int btn_agree=5425;
        public static final int btn_agreement=5426;
        public static final int btn_agreement_privacy=5427;
        public static final int btn_agreement_user_service=5428;
        public static final int btn_anchor_balance=5429;
        public static final int btn_apply_anchor=5430;
        public static final int btn_apply_microphone=5431;
        public static final int btn_attention=5432;
        public static final int btn_audience=5433;
        public static final int btn_back=5434;
        public static final int btn_cancel=5435;
        public static final int btn_change=5436;
        public static final int btn_close=5437;
        public static final int btn_combo=5438;
        public static final int btn_commit=5439;
        public static final int btn_competitor_attention=5440;
        public static final int btn_create=5441;
        public static final int btn_diamond=5442;
        public static final int btn_disctribut=5443;
        public static final int btn_dismiss=5444;
        public static final int btn_email=5445;
        public static final int btn_excharge=5446;
        public static final int btn_fans_group=5447;
        public static final int btn_fgv=5448;
        public static final int btn_find=5449;
        public static final int btn_find_family=5450;
        public static final int btn_find_family_top=5451;
        public static final int btn_find_night=5452;
        public static final int btn_find_popular=5453;
        public static final int btn_find_shop=5454;
        public static final int btn_find_start=5455;
        public static final int btn_find_super_start=5456;
        public static final int btn_find_wealth=5457;
        public static final int btn_find_week_gift=5458;
        public static final int btn_find_week_rich=5459;
        public static final int btn_forgot=5460;
        public static final int btn_go_living=5461;
        public static final int btn_guard=5462;
        public static final int btn_hide_rain=5463;
        public static final int btn_info=5464;
        public static final int btn_item_talent_show_attention=5465;
        public static final int btn_layout=5466;
        public static final int btn_line_chat_manage=5467;
        public static final int btn_line_chat_record=5468;
        public static final int btn_loading=5469;
        public static final int btn_login=5470;
        public static final int btn_login_more=5471;
        public static final int btn_login_phone=5472;
        public static final int btn_login_qq=5473;
        public static final int btn_login_sms=5474;
        public static final int btn_login_wechat=5475;
        public static final int btn_menu=5476;
        public static final int btn_message=5477;
        public static final int btn_my_badge=5478;
        public static final int btn_my_car=5479;
        public static final int btn_my_privilege=5480;
        public static final int btn_my_prize=5481;
        public static final int btn_my_tool=5482;
        public static final int btn_my_video=5483;
        public static final int btn_new_hand=5484;
        public static final int btn_next=5485;
        public static final int btn_not=5486;
        public static final int btn_off_car=5487;
        public static final int btn_off_comment=5488;
        public static final int btn_off_gift=5489;
        public static final int btn_off_hide=5490;
        public static final int btn_off_knight=5491;
        public static final int btn_off_praise=5492;
        public static final int btn_off_sound=5493;
        public static final int btn_oneshot=5494;
        public static final int btn_open_knight=5495;
        public static final int btn_options=5496;
        public static final int btn_out_attention_dialog=5497;
        public static final int btn_pay=5498;
        public static final int btn_pay_as_phone_card_submit=5499;
        public static final int btn_pay_to_pay_submit=5500;
        public static final int btn_praise=5501;
        public static final int btn_qqblog=5502;
        public static final int btn_rank=5503;
        public static final int btn_reply=5504;
        public static final int btn_reset_agree_protocol=5505;
        public static final int btn_route_test=5506;
        public static final int btn_send_chat=5507;
        public static final int btn_send_fungame=5508;
        public static final int btn_send_msg=5509;
        public static final int btn_service=5510;
        public static final int btn_setting=5511;
        public static final int btn_share=5512;
        public static final int btn_shop=5513;
        public static final int btn_sign=5514;
        public static final int btn_sign_up=5515;
        public static final int btn_sned_gift=5516;
        public static final int btn_source=5517;
        public static final int btn_sure_delete=5518;
        public static final int btn_switch=5519;
        public static final int btn_talent_show_title_attention=5520;
        public static final int btn_update=5521;
        public static final int btn_vip=5522;
        public static final int btn_vip_service=5523;
        public static final int btn_wealth_recharge=5524;
        public static final int btn_weibo=5525;
        public static final int btn_youth_mode=5526;
        public static final int buttom_line=5527;
        public static final int buttonPanel=5528;
        public static final int cancel_action=5529;
        public static final int cancel_button=5530;
        public static final int car_item=5531;
        public static final int car_item1=5532;
        public static final int car_item2=5533;
        public static final int car_item3=5534;
        /**
         * A name that is a prefix of others comes first. cb at 5535 is followed by cb_agreement
         * and cb_seat_bg.
         */
        public static final int cb=5535;
        public static final int cb_agreement=5536;
        public static final int cb_seat_bg=5537;
        public static final int cdv_count_down=5538;
        public static final int center=5539;
        public static final int center_crop=5540;
        public static final int center_horizontal=5541;
        public static final int center_inside=5542;
        public static final int center_vertical=5543;
        public static final int chain=5544;
        public static final int chains=5545;
        public static final int check=5546;
        public static final int checkbox=5547;
        public static final int checked=5548;
        public static final int chip=5549;
        /**
         * chip1 to chip3 (5550–5552) sort before chip_group (5553) because digits sort before the
         * underscore. Their values rise with the digit only because each suffix is a single digit.
         */
        public static final int chip1=5550;
        public static final int chip2=5551;
        public static final int chip3=5552;
        public static final int chip_group=5553;
        public static final int chronometer=5554;
        public static final int circle=5555;
        public static final int circleIndicator=5556;
        public static final int circle_center=5557;
        public static final int circular=5558;
        public static final int civ_item_fans_group_rank_avatar=5559;
        public static final int civ_item_split_pk_gift_rank_avatar=5560;
        public static final int civ_item_split_pk_gift_rank_avatar_empty=5561;
        public static final int cl_fans_group=5562;
        public static final int cl_talent_show_title=5563;
        public static final int clamp=5564;
        public static final int clear_text=5565;
        public static final int clip_horizontal=5566;
        public static final int clip_vertical=5567;
        public static final int collapseActionView=5568;
        public static final int confirm_button=5569;
        public static final int container=5570;
        public static final int content=5571;
        public static final int contentPanel=5572;
        public static final int content_container=5573;
        public static final int contenter=5574;
        public static final int controls_shadow=5575;
        public static final int controls_wrapper=5576;
        public static final int coordinator=5577;
        public static final int cos=5578;
        public static final int cpi_bannar=5579;
        public static final int current_privilege_gridview=5580;
        public static final int current_scene=5581;
        public static final int custom=5582;
        public static final int customPanel=5583;
        public static final int cut=5584;
        public static final int cv_profile=5585;
        public static final int cvpi=5586;
        public static final int cwi_first=5587;
        public static final int cwi_second=5588;
        public static final int cwi_third=5589;
        public static final int dataBinding=5590;
        public static final int date_picker_actions=5591;
        public static final int day=5592;
        public static final int day_record_view=5593;
        public static final int decelerate=5594;
        public static final int decelerateAndComplete=5595;
        public static final int decor_content_parent=5596;
    }
    /**
     * Values run consecutively from 8384 to 8492, 109 constants in sorted name order. The first,
     * notification_media_cancel_action, takes 8384, and vip_adapter_item ends the range at 8492.
     */
    public static final class layout {
        /**
         * Every field is static final with a constant initializer, so the compiler copies the
         * value into each class that reads it. Changing a number here does not reach classes
         * already compiled against the old value until they are rebuilt. Because these are
         * constant expressions, they are also allowed as switch case labels and annotation
         * arguments.
         */
        public static final int notification_media_cancel_action=8384;
        public static final int notification_template_big_media=8385;
        public static final int notification_template_big_media_custom=8386;
        public static final int notification_template_big_media_narrow=8387;
        public static final int notification_template_big_media_narrow_custom=8388;
        public static final int notification_template_custom_big=8389;
        public static final int notification_template_icon_group=8390;
        public static final int notification_template_lines_media=8391;
        public static final int notification_template_media=8392;
        public static final int notification_template_media_custom=8393;
        public static final int notification_template_part_chronometer=8394;
        public static final int notification_template_part_time=8395;
        public static final int one_two_layout=8396;
        public static final int other_item_layout=8397;
        public static final int out_attention_dialog=8398;
        public static final int pager_navigator_layout=8399;
        public static final int pager_navigator_layout_no_scroll=8400;
        public static final int pc_pay_layout=8401;
        public static final int permission_dialog_wait=8402;
        /**
         * A trailing digit is part of the name and sorts as text. Any counterpart without the
         * digit would come just before it.
         */
        public static final int phive_gift_ranking_item_layout2=8403;
        public static final int pickerview_options=8404;
        public static final int pickerview_time=8405;
        public static final int pk_view=8406;
        public static final int pop_family_control=8407;
        public static final int pop_family_manager=8408;
        public static final int pop_gift_tips=8409;
        public static final int pop_live_title_item2=8410;
        public static final int pop_title_manager=8411;
        public static final int privilege_vip_layout=8412;
        public static final int progress_dialog=8413;
        public static final int quick_view_load_more=8414;
        public static final int red_pack_layout_2=8415;
        public static final int register_code_edit_text=8416;
        public static final int register_code_edit_text_v2=8417;
        public static final int register_edit_text=8418;
        public static final int search_anchor_list=8419;
        public static final int search_tip1_layout=8420;
        public static final int search_tip2_layout=8421;
        public static final int search_tip3_layout=8422;
        public static final int select_dialog_item_material=8423;
        public static final int select_dialog_multichoice_material=8424;
        public static final int select_dialog_singlechoice_material=8425;
        public static final int share_dialog=8426;
        public static final int share_item=8427;
        public static final int shop_car_title=8428;
        public static final int support_simple_spinner_dropdown_item=8429;
        public static final int swipeback_layout=8430;
        /**
         * The test_ names sort together and hold nine consecutive values, 8431 to 8439, between
         * swipeback_layout and the text_view names. Removing them would shift every later value in
         * this class down by nine.
         */
        public static final int test_action_chip=8431;
        public static final int test_chip_zero_corner_radius=8432;
        public static final int test_design_checkbox=8433;
        public static final int test_design_radiobutton=8434;
        public static final int test_reflow_chipgroup=8435;
        public static final int test_toolbar=8436;
        public static final int test_toolbar_custom_background=8437;
        public static final int test_toolbar_elevation=8438;
        public static final int test_toolbar_surface=8439;
        /**
         * These five constants differ only after the shared text_view_with prefix.
         * text_view_without_line_height sorts last of the group, at 8444, because "h" comes before
         * "o" after "with".
         */
        public static final int text_view_with_line_height_from_appearance=8440;
        public static final int text_view_with_line_height_from_layout=8441;
        public static final int text_view_with_line_height_from_style=8442;
        public static final int text_view_with_theme_line_height=8443;
        public static final int text_view_without_line_height=8444;
        public static final int three_four_layout=8445;
        public static final int ucrop_activity_photobox=8446;
        public static final int ucrop_aspect_ratio=8447;
        public static final int ucrop_controls=8448;
        public static final int ucrop_fragment_photobox=8449;
        public static final int ucrop_layout_rotate_wheel=8450;
        public static final int ucrop_layout_scale_wheel=8451;
        public static final int ucrop_view=8452;
        public static final int userinfo_edit_text=8453;
        public static final int view_activite=8454;
        public static final int view_agreement=8455;
        public static final int view_av_player=8456;
        public static final int view_award=8457;
        public static final int view_buy_vip_success=8458;
        public static final int view_car_store=8459;
        public static final int view_editable=8460;
        public static final int view_exit=8461;
        public static final int view_family_mark=8462;
        public static final int view_fans_group_join=8463;
        public static final int view_festival_atmo=8464;
        public static final int view_gift_grid_combo=8465;
        public static final int view_good_number=8466;
        public static final int view_item=8467;
        public static final int view_line_chat_call_v2=8468;
        public static final int view_live_chat_slide_item=8469;
        public static final int view_live_dragon_addwealth=8470;
        public static final int view_live_dragon_game=8471;
        public static final int view_live_studio_beauty=8472;
        public static final int view_live_studio_beauty_bar=8473;
        public static final int view_loading_button=8474;
        /**
         * The suffix _2 is kept as part of the name. This constant is 8475 and sits between
         * view_loading_button and view_main_pager_title_view.
         */
        public static final int view_login_bar_2=8475;
        public static final int view_main_pager_title_view=8476;
        public static final int view_market_buy_vip=8477;
        public static final int view_modify_name=8478;
        public static final int view_pay_btn_item=8479;
        public static final int view_pay_btn_item2=8480;
        public static final int view_persional=8481;
        public static final int view_privilege_level=8482;
        public static final int view_relieve_bind=8483;
        public static final int view_request_msg=8484;
        public static final int view_side_header_layout=8485;
        public static final int view_stub_livecomboview=8486;
        public static final int view_stub_multilinearlayout=8487;
        public static final int view_subtitleview=8488;
        public static final int view_title_bar=8489;
        public static final int view_week_star=8490;
        public static final int view_yzm=8491;
        public static final int vip_adapter_item=8492;
    }
}
