package com.cydero.android.gamemarket.mmshow;

/**
 * Holds resource identifiers as int constants, grouped by resource type in nested classes. Every
 * field is static final with a literal initializer, so Java copies the number into each class that
 * reads it, including switch case labels and annotation arguments. After any value here changes,
 * every class that uses it must be recompiled, or it keeps the old number.
 */
public final class R2 {
  /**
   * Style entries are sorted by name in plain character-code order, and each value is one more
   * than the value before it. Because of that, inserting a name in the middle renumbers every
   * entry after it. That is harmless only if every user of these constants is rebuilt.
   */
  public static final class style {
    /**
     * This is the first style value. From 0x00002a70 to 0x00002aeb the span is 0x7b, or 123 steps,
     * which matches the 124 style fields in this class with no gaps or repeats.
     */
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=0x00002a70;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x00002a71;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x00002a72;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x00002a73;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x00002a74;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=0x00002a75;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=0x00002a76;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=0x00002a77;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=0x00002a78;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=0x00002a79;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=0x00002a7a;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=0x00002a7b;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=0x00002a7c;

    public static final int Widget_MaterialComponents_TextView=0x00002a7d;

    public static final int Widget_MaterialComponents_TimePicker=0x00002a7e;

    public static final int Widget_MaterialComponents_TimePicker_Button=0x00002a7f;

    public static final int Widget_MaterialComponents_TimePicker_Display=0x00002a80;

    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=0x00002a81;

    public static final int Widget_MaterialComponents_Toolbar=0x00002a82;

    public static final int Widget_MaterialComponents_Toolbar_Primary=0x00002a83;

    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=0x00002a84;

    public static final int Widget_MaterialComponents_Toolbar_Surface=0x00002a85;

    public static final int Widget_MaterialComponents_Tooltip=0x00002a86;

    public static final int Widget_Support_CoordinatorLayout=0x00002a87;

    public static final int Widget_TabPageIndicator=0x00002a88;

    /**
     * Uppercase names sort before lowercase ones, so XAppTheme comes after the Widget_ entries and
     * before baseFullScreenTheme. 'X' is 0x58 and 'b' is 0x62, which keeps the values consecutive:
     * 0x00002a88, then 0x00002a89, then 0x00002a8a.
     */
    public static final int XAppTheme=0x00002a89;

    public static final int baseFullScreenTheme=0x00002a8a;

    public static final int common_list_dialog_fragment=0x00002a8b;

    public static final int dialogStyle=0x00002a8c;

    public static final int family_circle_tab=0x00002a8d;

    public static final int family_info_style=0x00002a8e;

    /**
     * The same name also exists in string as fans_group_badge, with the value 0x00002269. The two
     * do not clash because each nested class is its own namespace, so callers must qualify the
     * name with style or string. Both are plain int, so passing this style value where a string ID
     * is expected still compiles without any error.
     */
    public static final int fans_group_badge=0x00002a8f;

    public static final int fans_group_modify_content_textview=0x00002a90;

    public static final int fans_group_modify_explain_textview=0x00002a91;

    public static final int fans_group_setting_layout=0x00002a92;

    public static final int fans_group_setting_textview=0x00002a93;

    public static final int fastAnimation=0x00002a94;

    public static final int fastAnimationTheme=0x00002a95;

    public static final int find_two_tab_title_style=0x00002a96;

    public static final int head_view_coin=0x00002a97;

    public static final int ibtn_clean=0x00002a98;

    public static final int inter_fb_service=0x00002a99;

    public static final int like_tab_title_style=0x00002a9a;

    public static final int live2_combo_head_iv=0x00002a9b;

    public static final int live2_combo_item=0x00002a9c;

    public static final int live2_combo_item_gift=0x00002a9d;

    public static final int live2_combo_item_info=0x00002a9e;

    public static final int live2_combo_item_outer=0x00002a9f;

    public static final int live2_gift_count_count=0x00002aa0;

    public static final int live2_gift_count_descript=0x00002aa1;

    public static final int live2_gift_count_item=0x00002aa2;

    public static final int live2_gift_count_item_left=0x00002aa3;

    public static final int live2_gift_count_item_right=0x00002aa4;

    public static final int live2_pc_black=0x00002aa5;

    public static final int live2_pc_light=0x00002aa6;

    public static final int live2_phone=0x00002aa7;

    public static final int live_anchor=0x00002aa8;

    public static final int live_chat=0x00002aa9;

    public static final int live_chat_input=0x00002aaa;

    public static final int live_knight_bottom_textView2=0x00002aab;

    /**
     * The sort compares character codes, not words. container2 comes before containers because '2'
     * (0x32) is lower than 's' (0x73), so they take 0x00002aac and 0x00002aad.
     */
    public static final int live_knight_top_container2=0x00002aac;

    public static final int live_knight_top_containers=0x00002aad;

    public static final int live_knight_top_textView2=0x00002aae;

    public static final int live_menu=0x00002aaf;

    public static final int live_menu_shortcut=0x00002ab0;

    public static final int live_rang_rank=0x00002ab1;

    public static final int login_text_button=0x00002ab2;

    public static final int main_live_tab_title_style=0x00002ab3;

    public static final int message_chatlist_btn=0x00002ab4;

    public static final int message_chatlist_container=0x00002ab5;

    public static final int message_chatlist_container_receiver=0x00002ab6;

    public static final int message_chatlist_container_sender=0x00002ab7;

    public static final int message_chatlist_content_layout_receiver=0x00002ab8;

    public static final int message_chatlist_content_layout_sender=0x00002ab9;

    public static final int message_chatlist_content_txt=0x00002aba;

    public static final int message_chatlist_date=0x00002abb;

    public static final int message_chatlist_head=0x00002abc;

    public static final int message_chatlist_nick_nme=0x00002abd;

    public static final int mine_card_item=0x00002abe;

    public static final int mine_menu_item=0x00002abf;

    public static final int mobcommon_DialogStyle=0x00002ac0;

    public static final int mobcommon_TranslucentTheme=0x00002ac1;

    public static final int new_style_normal_indicator=0x00002ac2;

    public static final int new_title_style=0x00002ac3;

    public static final int new_titlebar_back=0x00002ac4;

    public static final int new_titlebar_title=0x00002ac5;

    public static final int pluginNormalLayout=0x00002ac6;

    public static final int pluginNormalText=0x00002ac7;

    public static final int popAnimation=0x00002ac8;

    public static final int setting2=0x00002ac9;

    public static final int tab_style=0x00002aca;

    public static final int tab_text=0x00002acb;

    public static final int titlebar_back=0x00002acc;

    public static final int tvDynamic=0x00002acd;

    public static final int tvDynamic_time=0x00002ace;

    public static final int tv_family_member_positionstyle=0x00002acf;

    public static final int tv_line_chat_dynamic=0x00002ad0;

    public static final int tv_line_chat_dynamic_time=0x00002ad1;

    public static final int tv_move_item_normol_style=0x00002ad2;

    public static final int tv_shadow_leval_style=0x00002ad3;

    public static final int tv_shadow_name_style=0x00002ad4;

    public static final int txt_shadow_r1=0x00002ad5;

    public static final int ucrop_ImageViewWidgetIcon=0x00002ad6;

    public static final int ucrop_TextViewCropAspectRatio=0x00002ad7;

    public static final int ucrop_TextViewWidget=0x00002ad8;

    public static final int ucrop_TextViewWidgetText=0x00002ad9;

    public static final int ucrop_WrapperIconState=0x00002ada;

    public static final int ucrop_WrapperRotateButton=0x00002adb;

    public static final int ui_50rounded_clickable=0x00002adc;

    /**
     * A name that is a prefix of another sorts first, so ui_50rounded_clickable (0x00002adc) comes
     * directly before ui_50rounded_clickable2 (0x00002add).
     */
    public static final int ui_50rounded_clickable2=0x00002add;

    public static final int under_find_indicator=0x00002ade;

    public static final int under_like_indicator=0x00002adf;

    public static final int under_live_indicator=0x00002ae0;

    public static final int user_info_main_title=0x00002ae1;

    public static final int user_info_textview=0x00002ae2;

    public static final int user_info_tv_content=0x00002ae3;

    public static final int vip_item_icon=0x00002ae4;

    public static final int vip_item_rl_content=0x00002ae5;

    public static final int vip_item_title=0x00002ae6;

    public static final int vip_item_tv_content=0x00002ae7;

    public static final int vip_item_tv_tips_content=0x00002ae8;

    public static final int vip_title=0x00002ae9;

    public static final int welcomeTheme=0x00002aea;

    /**
     * This is the last style value. A new style name that sorts after welcome_title would take
     * 0x00002aec, and nothing else in this class would move.
     */
    public static final int welcome_title=0x00002aeb;

  }
  /**
   * String entries use the same sorted, one-apart numbering as style. Their values, 0x0000212f
   * through 0x00002270, all lie below the lowest style value 0x00002a70, so in this class no
   * string constant has the same number as a style constant.
   */
  public static final class string {
    /**
     * a_diamond sorts before every abc_ name because '_' (0x5f) is lower than 'b' (0x62). As a
     * worked range, 0x00002270 minus 0x0000212f is 0x141, or 321 steps, which gives the 322
     * consecutive string values in this class.
     */
    public static final int a_diamond=0x0000212f;

    public static final int abc_action_bar_home_description=0x00002130;

    public static final int abc_action_bar_up_description=0x00002131;

    public static final int abc_action_menu_overflow_description=0x00002132;

    public static final int abc_action_mode_done=0x00002133;

    public static final int abc_activity_chooser_view_see_all=0x00002134;

    public static final int abc_activitychooserview_choose_application=0x00002135;

    public static final int abc_capital_off=0x00002136;

    public static final int abc_capital_on=0x00002137;

    public static final int abc_menu_alt_shortcut_label=0x00002138;

    public static final int abc_menu_ctrl_shortcut_label=0x00002139;

    public static final int abc_menu_delete_shortcut_label=0x0000213a;

    public static final int abc_menu_enter_shortcut_label=0x0000213b;

    public static final int abc_menu_function_shortcut_label=0x0000213c;

    public static final int abc_menu_meta_shortcut_label=0x0000213d;

    public static final int abc_menu_shift_shortcut_label=0x0000213e;

    public static final int abc_menu_space_shortcut_label=0x0000213f;

    public static final int abc_menu_sym_shortcut_label=0x00002140;

    public static final int abc_prepend_shortcut_label=0x00002141;

    public static final int abc_search_hint=0x00002142;

    public static final int abc_searchview_description_clear=0x00002143;

    public static final int abc_searchview_description_query=0x00002144;

    public static final int abc_searchview_description_search=0x00002145;

    public static final int abc_searchview_description_submit=0x00002146;

    public static final int abc_searchview_description_voice=0x00002147;

    public static final int abc_shareactionprovider_share_with=0x00002148;

    public static final int abc_shareactionprovider_share_with_application=0x00002149;

    public static final int abc_toolbar_collapse_description=0x0000214a;

    public static final int about=0x0000214b;

    public static final int account=0x0000214c;

    public static final int account_balance=0x0000214d;

    public static final int account_balance_xiu=0x0000214e;

    public static final int account_destroy=0x0000214f;

    public static final int account_history=0x00002150;

    public static final int account_security=0x00002151;

    public static final int activity_gold_explain=0x00002152;

    public static final int add_in_task_list=0x00002153;

    public static final int agreement_common=0x00002154;

    public static final int agreement_dialog_title=0x00002155;

    public static final int agreement_knowledge=0x00002156;

    public static final int agreement_login=0x00002157;

    public static final int agreement_please_read=0x00002158;

    public static final int agreement_signup=0x00002159;

    public static final int agreement_title_and=0x0000215a;

    public static final int agreement_user_privacy=0x0000215b;

    public static final int agreement_user_privacy_title=0x0000215c;

    public static final int agreement_user_secret=0x0000215d;

    public static final int agreement_user_service=0x0000215e;

    public static final int agreement_user_service_title=0x0000215f;

    public static final int anchor_a_lot_of=0x00002160;

    public static final int anchor_a_lot_of_people=0x00002161;

    public static final int anchor_info_at=0x00002162;

    public static final int anchor_info_attention=0x00002163;

    /**
     * This run shows the ordering rule at work. anchor_info_attention is a prefix and comes first.
     * Then comes attention1, because '1' is 0x31, then attention_tip ('_' is 0x5f), then
     * attentioned ('e' is 0x65), taking 0x00002163 through 0x00002166.
     */
    public static final int anchor_info_attention1=0x00002164;

    public static final int anchor_info_attention_tip=0x00002165;

    public static final int anchor_info_attentioned=0x00002166;

    public static final int anchor_info_audience=0x00002167;

    public static final int anchor_info_audience_title=0x00002168;

    public static final int anchor_info_audience_title2=0x00002169;

    public static final int anchor_info_fans_group=0x0000216a;

    public static final int anchor_info_fans_group_more=0x0000216b;

    public static final int anchor_info_fans_ranking=0x0000216c;

    public static final int anchor_info_fans_week=0x0000216d;

    public static final int anchor_info_fans_week_error=0x0000216e;

    public static final int anchor_info_fans_week_error2=0x0000216f;

    public static final int anchor_info_fans_week_ten=0x00002170;

    public static final int anchor_info_knight=0x00002171;

    public static final int anchor_info_knight_null=0x00002172;

    public static final int anchor_info_manager=0x00002173;

    public static final int anchor_info_mic=0x00002174;

    public static final int anchor_info_open_knight=0x00002175;

    public static final int anchor_info_rank=0x00002176;

    public static final int anchor_info_ta_fans_group=0x00002177;

    public static final int anchor_info_talent_show=0x00002178;

    public static final int anchor_no_play=0x00002179;

    public static final int anchor_playing=0x0000217a;

    public static final int anchor_resting=0x0000217b;

    public static final int aoffsetscale=0x0000217c;

    public static final int apk=0x0000217d;

    public static final int app_name=0x0000217e;

    public static final int appbar_scrolling_view_behavior=0x0000217f;

    public static final int audience_detail_experience_tip1=0x00002180;

    public static final int audience_detail_experience_tip2=0x00002181;

    public static final int audience_detail_experience_tip3=0x00002182;

    public static final int audience_detail_experience_tip4=0x00002183;

    public static final int audience_detail_foot_out=0x00002184;

    public static final int audience_detail_gag=0x00002185;

    public static final int audience_detail_gift=0x00002186;

    public static final int audience_detail_guard=0x00002187;

    public static final int audience_detail_mine_attention=0x00002188;

    public static final int audience_detail_mine_data=0x00002189;

    public static final int audience_detail_mine_family=0x0000218a;

    public static final int audience_detail_need=0x0000218b;

    public static final int audience_detail_need_star=0x0000218c;

    public static final int audience_detail_need_wealth=0x0000218d;

    public static final int audience_detail_no_leave=0x0000218e;

    public static final int audience_detail_not_gag=0x0000218f;

    public static final int audience_detail_not_manager=0x00002190;

    public static final int audience_detail_page=0x00002191;

    public static final int audience_detail_private_chat=0x00002192;

    public static final int audience_detail_report=0x00002193;

    public static final int audience_detail_set_manager=0x00002194;

    public static final int audience_detail_tools=0x00002195;

    public static final int audience_detail_wealth=0x00002196;

    public static final int author=0x00002197;

    public static final int av_create_dynamic=0x00002198;

    public static final int av_create_video=0x00002199;

    public static final int award_band_phone_dialog_tip=0x0000219a;

    public static final int award_regist_title=0x0000219b;

    public static final int back=0x0000219c;

    public static final int baping_start_tips=0x0000219d;

    public static final int bind_phone_code=0x0000219e;

    public static final int bind_phone_commit=0x0000219f;

    public static final int bind_phone_tip=0x000021a0;

    public static final int bind_phone_title=0x000021a1;

    public static final int block_canary_display_activity_label=0x000021a2;

    public static final int boot_service_title=0x000021a3;

    public static final int bottom_sheet_behavior=0x000021a4;

    public static final int broadcast_have_ticker_bottom_hint=0x000021a5;

    public static final int broadcast_have_ticker_hint=0x000021a6;

    public static final int broadcast_have_ticker_limit_exceeded_hint=0x000021a7;

    public static final int broadcast_hint=0x000021a8;

    public static final int broadcast_normal_bottom_hint=0x000021a9;

    public static final int broadcast_normal_hint=0x000021aa;

    public static final int broadcast_tips_for_price=0x000021ab;

    public static final int broadcast_tips_for_price2=0x000021ac;

    public static final int bt_open_dvip=0x000021ad;

    public static final int bt_open_svip=0x000021ae;

    public static final int bt_open_vip=0x000021af;

    public static final int buy_coin=0x000021b0;

    public static final int car_tip=0x000021b1;

    public static final int change_account_add=0x000021b2;

    public static final int change_account_edit=0x000021b3;

    public static final int change_account_title=0x000021b4;

    public static final int change_area=0x000021b5;

    public static final int change_once_again=0x000021b6;

    public static final int channel_desc_boot=0x000021b7;

    public static final int channel_desc_download=0x000021b8;

    public static final int channel_desc_linechat_emergency=0x000021b9;

    public static final int channel_desc_linechat_foreground=0x000021ba;

    public static final int channel_desc_linechat_online=0x000021bb;

    public static final int channel_desc_living=0x000021bc;

    public static final int channel_desc_remind=0x000021bd;

    public static final int channel_desc_running_game=0x000021be;

    public static final int channel_desc_running_live=0x000021bf;

    /**
     * channel_id_ entries sort after every channel_desc_ entry ('i' follows 'd') and before
     * channel_name_. Adding a channel under one prefix therefore shifts the values of all later
     * prefixes as well.
     */
    public static final int channel_id_boot=0x000021c0;

    public static final int channel_id_linechat_emergency=0x000021c1;

    public static final int channel_id_linechat_foreground=0x000021c2;

    public static final int channel_id_linechat_online=0x000021c3;

    public static final int channel_id_living=0x000021c4;

    public static final int channel_id_remind=0x000021c5;

    public static final int channel_name_boot=0x000021c6;

    public static final int channel_name_linechat_emergency=0x000021c7;

    public static final int channel_name_linechat_foreground=0x000021c8;

    public static final int channel_name_linechat_online=0x000021c9;

    public static final int channel_name_living=0x000021ca;

    public static final int channel_name_remind=0x000021cb;

    public static final int channel_title_running_game=0x000021cc;

    public static final int channel_title_running_live=0x000021cd;

    public static final int character_counter_content_description=0x000021ce;

    public static final int character_counter_overflowed_content_description=0x000021cf;

    public static final int character_counter_pattern=0x000021d0;

    public static final int charge_account=0x000021d1;

    public static final int charge_activity_detail=0x000021d2;

    public static final int charge_by_one=0x000021d3;

    public static final int charge_coin_desc=0x000021d4;

    public static final int charge_coin_example=0x000021d5;

    public static final int charge_coin_test_num=0x000021d6;

    public static final int charge_condition=0x000021d7;

    public static final int charge_condition_level=0x000021d8;

    public static final int charge_current_wealth=0x000021d9;

    public static final int charge_current_wealth_privilege=0x000021da;

    public static final int charge_example_1=0x000021db;

    public static final int charge_example_2=0x000021dc;

    public static final int charge_get_other_coins=0x000021dd;

    public static final int charge_include=0x000021de;

    public static final int charge_mine_coins=0x000021df;

    public static final int charge_preferential_activity=0x000021e0;

    public static final int charge_select_coin=0x000021e1;

    public static final int charge_select_money=0x000021e2;

    public static final int charge_sure_pay=0x000021e3;

    public static final int charge_warning_tips=0x000021e4;

    public static final int chat_error_2=0x000021e5;

    public static final int chat_pc_2=0x000021e6;

    public static final int chat_pc_http=0x000021e7;

    public static final int chat_pc_http_google_play=0x000021e8;

    public static final int chat_register_haved_follow=0x000021e9;

    public static final int chat_share_four=0x000021ea;

    public static final int chip_text=0x000021eb;

    public static final int choose_your_city=0x000021ec;

    public static final int clear_cache=0x000021ed;

    public static final int clear_cache_hint=0x000021ee;

    public static final int clear_text_end_icon_content_description=0x000021ef;

    public static final int comment_hint=0x000021f0;

    public static final int common_already_attention=0x000021f1;

    public static final int common_attention=0x000021f2;

    public static final int common_attention_failed=0x000021f3;

    public static final int common_attention_success=0x000021f4;

    public static final int common_back=0x000021f5;

    public static final int common_buy=0x000021f6;

    public static final int common_cancel=0x000021f7;

    public static final int common_cancel_attention_failed=0x000021f8;

    public static final int common_cancel_attention_success=0x000021f9;

    public static final int common_charge=0x000021fa;

    public static final int common_coin=0x000021fb;

    public static final int common_coin_not_enough=0x000021fc;

    public static final int common_complete=0x000021fd;

    public static final int common_content_not_null=0x000021fe;

    public static final int common_create_fail=0x000021ff;

    public static final int common_data_operation_failed=0x00002200;

    public static final int common_dynamic=0x00002201;

    public static final int common_goback=0x00002202;

    public static final int common_loading=0x00002203;

    public static final int common_login=0x00002204;

    public static final int common_login_google_play=0x00002205;

    public static final int common_modify_fail=0x00002206;

    public static final int common_network_error=0x00002207;

    public static final int common_nickname_loading=0x00002208;

    public static final int common_operation_failed=0x00002209;

    public static final int common_operation_success=0x0000220a;

    public static final int common_please_wait=0x0000220b;

    public static final int common_request_false=0x0000220c;

    public static final int common_requesting=0x0000220d;

    /**
     * The four common_s_pay_ names keep their spelling exactly as written. The sort places them
     * between common_requesting and common_space_coin, because '_' (0x5f) is lower than 'p' (0x70)
     * at that position.
     */
    public static final int common_s_pay_cancel=0x0000220e;

    public static final int common_s_pay_exception=0x0000220f;

    public static final int common_s_pay_faild=0x00002210;

    public static final int common_s_pay_success=0x00002211;

    public static final int common_space_coin=0x00002212;

    public static final int common_sure=0x00002213;

    public static final int common_type_error=0x00002214;

    public static final int common_unknow_error=0x00002215;

    public static final int common_warm_tip=0x00002216;

    public static final int common_xiu_coin=0x00002217;

    public static final int company_url=0x00002218;

    public static final int complaints_and_suggestions=0x00002219;

    public static final int continue_destroy=0x0000221a;

    public static final int continue_destroy_content=0x0000221b;

    public static final int cp_loading=0x0000221c;

    public static final int cpb_default_rotation_speed=0x0000221d;

    public static final int cpb_default_sweep_speed=0x0000221e;

    public static final int create_webview_fail=0x0000221f;

    public static final int current_location_area=0x00002220;

    public static final int default_web_client_id=0x00002221;

    public static final int del_dialog_content=0x00002222;

    public static final int dialog_account_make_sure=0x00002223;

    public static final int dialog_active_animal=0x00002224;

    public static final int dialog_active_fruit=0x00002225;

    public static final int dialog_active_luck=0x00002226;

    public static final int dialog_active_magic=0x00002227;

    public static final int dialog_activite_tip_1=0x00002228;

    public static final int dialog_activite_tip_2=0x00002229;

    public static final int dialog_award_sure=0x0000222a;

    public static final int dialog_award_tip_1=0x0000222b;

    public static final int dialog_award_tip_2=0x0000222c;

    public static final int dialog_bind_phone_tip_3=0x0000222d;

    public static final int dialog_bind_phone_tip_4=0x0000222e;

    public static final int dialog_buy_vip_content=0x0000222f;

    public static final int dialog_buy_vip_success_tip_1=0x00002230;

    public static final int dialog_buy_vip_success_tip_2=0x00002231;

    public static final int dialog_car_kind_tip_1=0x00002232;

    public static final int dialog_car_kind_tip_2=0x00002233;

    public static final int dialog_car_store_tip_1=0x00002234;

    public static final int dialog_car_store_tip_2=0x00002235;

    public static final int dialog_good_number_buy=0x00002236;

    public static final int dialog_good_number_tip_1=0x00002237;

    public static final int dialog_good_number_tip_2=0x00002238;

    public static final int dialog_link_mic_exit_tip=0x00002239;

    public static final int dialog_link_mic_make_sure_stop=0x0000223a;

    public static final int dialog_link_mic_stop=0x0000223b;

    public static final int dialog_market_buy_vip_tip=0x0000223c;

    public static final int dialog_relieve_bind_phone_tip_1=0x0000223d;

    public static final int dialog_request_msg_hit=0x0000223e;

    public static final int dialog_request_msg_tip=0x0000223f;

    public static final int dialog_request_msg_title=0x00002240;

    public static final int dialog_update_content=0x00002241;

    public static final int dialog_update_date=0x00002242;

    public static final int dialog_update_version=0x00002243;

    public static final int dialog_update_wifi_tip=0x00002244;

    public static final int dialog_user_info_save_tip=0x00002245;

    public static final int dialog_yzm_tip_1=0x00002246;

    public static final int dialog_yzm_tip_2=0x00002247;

    public static final int dialog_yzm_tip_3=0x00002248;

    public static final int diamond_go=0x00002249;

    public static final int diamond_rate=0x0000224a;

    public static final int download_err=0x0000224b;

    public static final int download_service_title=0x0000224c;

    public static final int dvip_open=0x0000224d;

    public static final int dynamic_length_limit=0x0000224e;

    public static final int dynamic_mine_dynamic=0x0000224f;

    public static final int dynamic_send=0x00002250;

    public static final int edit_dynamic_hint=0x00002251;

    public static final int edit_dynamic_hint_v2=0x00002252;

    public static final int empty_dynamic=0x00002253;

    public static final int end_time=0x00002254;

    public static final int entryTitle=0x00002255;

    public static final int error_icon_content_description=0x00002256;

    public static final int excharge_no_coin=0x00002257;

    public static final int exit=0x00002258;

    public static final int exit_text=0x00002259;

    public static final int exposed_dropdown_menu_content_description=0x0000225a;

    public static final int fab_transformation_scrim_behavior=0x0000225b;

    public static final int fab_transformation_sheet_behavior=0x0000225c;

    public static final int face_stickers=0x0000225d;

    public static final int family_pop_about=0x0000225e;

    public static final int family_pop_add=0x0000225f;

    public static final int family_pop_creat=0x00002260;

    public static final int family_pop_day_prestige=0x00002261;

    public static final int family_pop_mine=0x00002262;

    public static final int family_pop_search=0x00002263;

    public static final int family_pop_search_hint=0x00002264;

    public static final int family_pop_total_prestige=0x00002265;

    public static final int fans_group_active_member=0x00002266;

    public static final int fans_group_active_no_date=0x00002267;

    public static final int fans_group_all_member_rank_tips=0x00002268;

    /**
     * This shares its name with style.fans_group_badge (0x00002a8f) but has its own value.
     * Renaming one of them leaves the other unchanged.
     */
    public static final int fans_group_badge=0x00002269;

    public static final int fans_group_exclusive_gift=0x0000226a;

    public static final int fans_group_explain=0x0000226b;

    public static final int fans_group_fans_task=0x0000226c;

    public static final int fans_group_get_more=0x0000226d;

    public static final int fans_group_join_group_success=0x0000226e;

    public static final int fans_group_join_leave=0x0000226f;

    /**
     * This is the last string value, 0x00002270, which sits 0x141 above a_diamond. A name inserted
     * anywhere earlier in the sorted order raises this value by one.
     */
    public static final int fans_group_join_present=0x00002270;

  }
}
