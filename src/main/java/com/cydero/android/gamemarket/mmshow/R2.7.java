package com.cydero.android.gamemarket.mmshow;

/**
 * Resource ID constants for strings, plurals, menus and layouts.
 */
public final class R2 {
	/**
	 * Layout IDs run one per entry with no gaps, from 7839 to 7923, so this class holds 85 IDs.
	 * Each is a static final int set to a literal, which makes it a compile-time constant. Code
	 * that reads it gets the number copied in at compile time, so changing a value here only
	 * reaches classes that are rebuilt.
	 */
	public static final class layout {
		/**
		 * Being compile-time constants, these can serve as switch case labels and annotation
		 * values. Two constants with the same number in one switch would stop it compiling with a
		 * duplicate label. No value here is reused in another nested class.
		 */
		public static final int abc_action_bar_title_item = 7839;
		public static final int abc_action_bar_up_container = 7840;
		public static final int abc_action_menu_item_layout = 7841;
		public static final int abc_action_menu_layout = 7842;
		public static final int abc_action_mode_bar = 7843;
		public static final int abc_action_mode_close_item_material = 7844;
		public static final int abc_activity_chooser_view = 7845;
		public static final int abc_activity_chooser_view_list_item = 7846;
		public static final int abc_alert_dialog_button_bar_material = 7847;
		public static final int abc_alert_dialog_material = 7848;
		public static final int abc_alert_dialog_title_material = 7849;
		public static final int abc_cascading_menu_item_layout = 7850;
		public static final int abc_dialog_title_material = 7851;
		public static final int abc_expanded_menu_layout = 7852;
		public static final int abc_list_menu_item_checkbox = 7853;
		public static final int abc_list_menu_item_icon = 7854;
		public static final int abc_list_menu_item_layout = 7855;
		public static final int abc_list_menu_item_radio = 7856;
		public static final int abc_popup_menu_header_item_layout = 7857;
		public static final int abc_popup_menu_item_layout = 7858;
		public static final int abc_screen_content_include = 7859;
		public static final int abc_screen_simple = 7860;
		public static final int abc_screen_simple_overlay_action_mode = 7861;
		public static final int abc_screen_toolbar = 7862;
		public static final int abc_search_dropdown_item_icons_2line = 7863;
		public static final int abc_search_view = 7864;
		public static final int abc_select_dialog_material = 7865;
		public static final int abc_tooltip = 7866;
		/**
		 * The ac_ entries sit straight after the abc_ block in name order. Each one's number is
		 * one more than the entry above, and nothing in the code holds a constant to its name
		 * except the literal itself.
		 */
		public static final int ac_pay_as_phone_card = 7867;
		public static final int ac_pay_to_pay = 7868;
		public static final int ac_paycore = 7869;
		public static final int ac_paypal = 7870;
		public static final int activity_about = 7871;
		public static final int activity_account = 7872;
		public static final int activity_account_destroy = 7873;
		public static final int activity_account_security = 7874;
		public static final int activity_avclip_watchque = 7875;
		public static final int activity_award_layout = 7876;
		public static final int activity_badge = 7877;
		public static final int activity_bind = 7878;
		public static final int activity_change_area = 7879;
		public static final int activity_charge_notice = 7880;
		public static final int activity_coin_excharge = 7881;
		public static final int activity_contenter_notitle = 7882;
		public static final int activity_creat_family = 7883;
		public static final int activity_dynamic_detail = 7884;
		public static final int activity_dynamic_ta = 7885;
		public static final int activity_dynamic_v2 = 7886;
		public static final int activity_family = 7887;
		public static final int activity_family_apply = 7888;
		public static final int activity_family_audit = 7889;
		public static final int activity_family_reward_apply = 7890;
		public static final int activity_family_reward_member = 7891;
		public static final int activity_family_search = 7892;
		public static final int activity_family_support_anchor = 7893;
		public static final int activity_fans_group = 7894;
		public static final int activity_fans_group_member = 7895;
		public static final int activity_fans_group_modify_badge = 7896;
		public static final int activity_fans_group_modify_name = 7897;
		public static final int activity_fans_group_setting = 7898;
		public static final int activity_fmcontenter = 7899;
		public static final int activity_forget_pass = 7900;
		public static final int activity_get_coin_layout = 7901;
		public static final int activity_guess_game_excharge = 7902;
		public static final int activity_image_select_crop = 7903;
		public static final int activity_img_camera = 7904;
		public static final int activity_img_gridview = 7905;
		public static final int activity_impression = 7906;
		public static final int activity_language_change = 7907;
		public static final int activity_level_privilege_layout = 7908;
		public static final int activity_like_layout = 7909;
		public static final int activity_live_playing = 7910;
		public static final int activity_live_zgame = 7911;
		public static final int activity_login = 7912;
		public static final int activity_login_type = 7913;
		public static final int activity_login_v2 = 7914;
		public static final int activity_logout = 7915;
		public static final int activity_main = 7916;
		public static final int activity_mass = 7917;
		public static final int activity_message_chatlist = 7918;
		public static final int activity_modify_name = 7919;
		public static final int activity_modify_pass = 7920;
		public static final int activity_my_car = 7921;
		public static final int activity_myprivilege_layout = 7922;
		/**
		 * The last layout ID is 7923. The next shown value, 8493 in the menu class, leaves 7924 to
		 * 8492 unassigned here.
		 */
		public static final int activity_mytools_layout = 7923;
	}

	/**
	 * String IDs run from 9735 to 10089 with no gaps, which is 355 entries. The names are in
	 * alphabetical order, and each value is one above the line before it. Inserting a name in the
	 * middle would, under that pattern, move every later number up by one. Every class compiled
	 * against the old numbers would then point at the wrong text until it is rebuilt.
	 */
	public static final class string {
		/**
		 * The first string here is 9735. It is well above the plurals and menu values, so a number
		 * can be traced to its nested class by range: 7839 to 7923 is layout, 8493 is menu, 8494
		 * is plurals, and 9735 to 10089 is string.
		 */
		public static final int ssdk_oks_sharing = 9735;
		public static final int ssdk_pinterest = 9736;
		public static final int ssdk_pinterest_client_inavailable = 9737;
		public static final int ssdk_plurk = 9738;
		public static final int ssdk_pocket = 9739;
		public static final int ssdk_qq = 9740;
		public static final int ssdk_qq_client_inavailable = 9741;
		public static final int ssdk_qzone = 9742;
		public static final int ssdk_reddit = 9743;
		public static final int ssdk_renren = 9744;
		public static final int ssdk_share_to_facebook = 9745;
		public static final int ssdk_share_to_googleplus = 9746;
		public static final int ssdk_share_to_mingdao = 9747;
		public static final int ssdk_share_to_qq = 9748;
		public static final int ssdk_share_to_qzone = 9749;
		public static final int ssdk_share_to_qzone_default = 9750;
		public static final int ssdk_share_to_youtube = 9751;
		public static final int ssdk_shortmessage = 9752;
		public static final int ssdk_sina_web_close = 9753;
		public static final int ssdk_sina_web_login_title = 9754;
		public static final int ssdk_sina_web_net_error = 9755;
		public static final int ssdk_sina_web_refresh = 9756;
		public static final int ssdk_sina_web_title = 9757;
		public static final int ssdk_sinaweibo = 9758;
		public static final int ssdk_sms_btn_next = 9759;
		public static final int ssdk_sms_btn_sende_voice = 9760;
		public static final int ssdk_sms_btn_submit = 9761;
		public static final int ssdk_sms_china = 9762;
		public static final int ssdk_sms_choose_country = 9763;
		public static final int ssdk_sms_code = 9764;
		public static final int ssdk_sms_country_search = 9765;
		public static final int ssdk_sms_dialog_btn_back = 9766;
		public static final int ssdk_sms_dialog_btn_cancel = 9767;
		public static final int ssdk_sms_dialog_btn_login = 9768;
		public static final int ssdk_sms_dialog_btn_ok = 9769;
		public static final int ssdk_sms_dialog_btn_sure = 9770;
		public static final int ssdk_sms_dialog_btn_wait = 9771;
		public static final int ssdk_sms_dialog_close_identify_page = 9772;
		public static final int ssdk_sms_dialog_confirm_des = 9773;
		public static final int ssdk_sms_dialog_confirm_title = 9774;
		public static final int ssdk_sms_dialog_error_code = 9775;
		public static final int ssdk_sms_dialog_error_des = 9776;
		public static final int ssdk_sms_dialog_error_desc_100 = 9777;
		public static final int ssdk_sms_dialog_error_desc_101 = 9778;
		public static final int ssdk_sms_dialog_error_desc_102 = 9779;
		public static final int ssdk_sms_dialog_error_desc_103 = 9780;
		public static final int ssdk_sms_dialog_error_desc_104 = 9781;
		public static final int ssdk_sms_dialog_error_desc_105 = 9782;
		public static final int ssdk_sms_dialog_error_desc_106 = 9783;
		public static final int ssdk_sms_dialog_error_desc_107 = 9784;
		public static final int ssdk_sms_dialog_error_desc_108 = 9785;
		public static final int ssdk_sms_dialog_error_desc_109 = 9786;
		public static final int ssdk_sms_dialog_error_title = 9787;
		public static final int ssdk_sms_dialog_login_success = 9788;
		public static final int ssdk_sms_dialog_net_error = 9789;
		public static final int ssdk_sms_dialog_send_success = 9790;
		public static final int ssdk_sms_dialog_smart_dec = 9791;
		public static final int ssdk_sms_dialog_smart_title = 9792;
		public static final int ssdk_sms_dialog_system_error = 9793;
		public static final int ssdk_sms_dialog_voice_text = 9794;
		public static final int ssdk_sms_input_code_hint = 9795;
		public static final int ssdk_sms_input_phone_hint = 9796;
		public static final int ssdk_sms_input_voice_code = 9797;
		public static final int ssdk_sms_login = 9798;
		public static final int ssdk_sms_phone = 9799;
		public static final int ssdk_sms_send_again = 9800;
		public static final int ssdk_sms_top_identify_text = 9801;
		public static final int ssdk_sms_top_text = 9802;
		public static final int ssdk_sms_zone = 9803;
		public static final int ssdk_snapchat = 9804;
		public static final int ssdk_sohumicroblog = 9805;
		public static final int ssdk_sohusuishenkan = 9806;
		public static final int ssdk_symbol_ellipsis = 9807;
		public static final int ssdk_telecom = 9808;
		public static final int ssdk_telegram = 9809;
		public static final int ssdk_telegram_client_inavailable = 9810;
		public static final int ssdk_tencentweibo = 9811;
		public static final int ssdk_tiktok = 9812;
		public static final int ssdk_tumblr = 9813;
		public static final int ssdk_twitter = 9814;
		public static final int ssdk_use_login_button = 9815;
		public static final int ssdk_vkontakte = 9816;
		public static final int ssdk_watermelonvideo = 9817;
		public static final int ssdk_website = 9818;
		public static final int ssdk_wechat = 9819;
		public static final int ssdk_wechat_client_inavailable = 9820;
		public static final int ssdk_wechatfavorite = 9821;
		public static final int ssdk_wechatmoments = 9822;
		public static final int ssdk_weibo_oauth_regiseter = 9823;
		public static final int ssdk_weibo_upload_content = 9824;
		public static final int ssdk_wework = 9825;
		public static final int ssdk_whatsapp = 9826;
		public static final int ssdk_whatsapp_client_inavailable = 9827;
		public static final int ssdk_xmaccount = 9828;
		public static final int ssdk_yixin = 9829;
		public static final int ssdk_yixin_client_inavailable = 9830;
		public static final int ssdk_yixinmoments = 9831;
		public static final int ssdk_youdao = 9832;
		public static final int ssdk_youtube = 9833;
		public static final int start_time = 9834;
		public static final int state_action_refresh = 9835;
		public static final int state_tip_empty_attention = 9836;
		public static final int state_tip_empty_comment = 9837;
		public static final int state_tip_empty_default = 9838;
		public static final int state_tip_error_network = 9839;
		public static final int state_tip_error_timeout = 9840;
		public static final int state_tip_love_fans_login = 9841;
		public static final int status_bar_notification_info_overflow = 9842;
		public static final int stealth_come = 9843;
		public static final int stickers = 9844;
		public static final int subject = 9845;
		public static final int t_modify_success = 9846;
		public static final int t_pass = 9847;
		public static final int t_pass_empty = 9848;
		public static final int t_user = 9849;
		public static final int t_user_nick = 9850;
		public static final int t_user_phone = 9851;
		public static final int ta_car_text = 9852;
		public static final int text_continue_open = 9853;
		public static final int text_open = 9854;
		public static final int think_again = 9855;
		public static final int third_login = 9856;
		public static final int third_login_google_play = 9857;
		public static final int three_four = 9858;
		public static final int three_four_tip_text = 9859;
		public static final int tip1_text = 9860;
		public static final int tip2_text = 9861;
		public static final int tip3_text = 9862;
		public static final int tip_pass_char_num = 9863;
		public static final int tip_pass_char_num_line = 9864;
		public static final int tip_pass_num = 9865;
		public static final int tip_pass_same = 9866;
		public static final int tip_text = 9867;
		public static final int title_dynamic_comment = 9868;
		public static final int title_dynamic_praise = 9869;
		public static final int title_outline = 9870;
		public static final int tools_activity_text = 9871;
		public static final int tools_pk_explain = 9872;
		public static final int tools_pk_text = 9873;
		public static final int tools_spend_text = 9874;
		public static final int tools_text = 9875;
		public static final int tools_vip_text = 9876;
		public static final int tv_dvip_title_text = 9877;
		public static final int tv_next_star_level_tip_text = 9878;
		public static final int tv_next_wealth_level_tip_text = 9879;
		public static final int tv_star_title_text = 9880;
		public static final int tv_svip_title_text = 9881;
		public static final int tv_vip_not_open = 9882;
		public static final int tv_vip_tile_text = 9883;
		public static final int tv_wealth_title_text = 9884;
		public static final int ucrop_crop = 9885;
		public static final int ucrop_error_input_data_is_absent = 9886;
		public static final int ucrop_label_edit_photo = 9887;
		public static final int ucrop_label_original = 9888;
		public static final int ucrop_menu_crop = 9889;
		public static final int ucrop_mutate_exception_hint = 9890;
		public static final int ucrop_rotate = 9891;
		public static final int ucrop_scale = 9892;
		public static final int uninstalled_program = 9893;
		public static final int unknow_err = 9894;
		public static final int update = 9895;
		public static final int update_cancel = 9896;
		public static final int update_sure = 9897;
		public static final int update_title = 9898;
		public static final int user_car_title = 9899;
		public static final int user_info_attend = 9900;
		public static final int user_info_attend_count = 9901;
		public static final int user_info_dynamic = 9902;
		public static final int user_info_fans_count = 9903;
		public static final int user_info_info = 9904;
		public static final int user_info_ta_badge = 9905;
		public static final int user_info_ta_car = 9906;
		public static final int user_info_ta_dyanmic = 9907;
		public static final int user_info_ta_family = 9908;
		public static final int user_info_title = 9909;
		public static final int user_info_title_new = 9910;
		public static final int user_info_video = 9911;
		public static final int user_info_video_empty = 9912;
		public static final int version_update_content_test = 9913;
		public static final int video_attention = 9914;
		public static final int video_dynamic = 9915;
		public static final int video_dynamic_attention = 9916;
		public static final int video_dynamic_delete = 9917;
		public static final int video_dynamic_detail = 9918;
		public static final int video_dynamic_live_room = 9919;
		public static final int video_video = 9920;
		public static final int vip_account_text = 9921;
		public static final int vip_firendly_tip_text = 9922;
		public static final int vip_name_text = 9923;
		public static final int vip_time_text = 9924;
		public static final int voffsetscale = 9925;
		public static final int watch_introduce_html = 9926;
		public static final int weixin = 9927;
		public static final int welcome_splash_close = 9928;
		public static final int welcome_text = 9929;
		public static final int whisper_chat_login_one = 9930;
		public static final int whisper_chat_unlogin_one = 9931;
		public static final int whisper_chat_unlogin_two = 9932;
		public static final int whisper_no_people = 9933;
		public static final int whisper_pop_tips = 9934;
		public static final int xiu_50_word_limit = 9935;
		public static final int xiu_add_user_limit = 9936;
		public static final int xiu_apply_unbind_phone = 9937;
		public static final int xiu_appoint_success = 9938;
		public static final int xiu_atten_sucess = 9939;
		public static final int xiu_badge_name_word = 9940;
		public static final int xiu_badge_not_same = 9941;
		public static final int xiu_bind_fail = 9942;
		public static final int xiu_bind_get_code = 9943;
		public static final int xiu_bind_sucess = 9944;
		public static final int xiu_buy_dimand_vip = 9945;
		public static final int xiu_buy_good_number_success = 9946;
		public static final int xiu_buy_vip_fail = 9947;
		public static final int xiu_buy_vip_sucess = 9948;
		public static final int xiu_can_not_buy_car = 9949;
		public static final int xiu_can_not_find_page = 9950;
		public static final int xiu_can_not_find_sd = 9951;
		public static final int xiu_can_not_play = 9952;
		public static final int xiu_cancel_fail = 9953;
		public static final int xiu_cancel_login = 9954;
		public static final int xiu_cancel_praise_sucess = 9955;
		public static final int xiu_cancel_sucess = 9956;
		public static final int xiu_cancel_user = 9957;
		/**
		 * xiu_clear_success (9958) and xiu_clear_sucess (9959) are separate constants with
		 * separate numbers. Callers choose one by its exact name, so folding them into one, or
		 * renaming either, changes which ID every existing reference gets.
		 */
		public static final int xiu_clear_success = 9958;
		public static final int xiu_clear_sucess = 9959;
		public static final int xiu_close_comment_sucess = 9960;
		public static final int xiu_close_knight_sucess = 9961;
		public static final int xiu_close_parise_sucess = 9962;
		public static final int xiu_close_success = 9963;
		public static final int xiu_coin_not_enough = 9964;
		public static final int xiu_coin_not_enough_1 = 9965;
		public static final int xiu_coin_not_enough_2 = 9966;
		public static final int xiu_comment_need_bind_phone = 9967;
		public static final int xiu_comment_not_null = 9968;
		public static final int xiu_comment_not_null_1 = 9969;
		public static final int xiu_commit_fail = 9970;
		public static final int xiu_commit_sucess = 9971;
		public static final int xiu_content_not_change = 9972;
		public static final int xiu_create_family_sucess = 9973;
		public static final int xiu_create_success = 9974;
		public static final int xiu_data_error = 9975;
		public static final int xiu_delete_msg_fail = 9976;
		public static final int xiu_delete_msg_sucess = 9977;
		public static final int xiu_dimand_not_enough = 9978;
		public static final int xiu_distribution_fail = 9979;
		public static final int xiu_distribution_sucess = 9980;
		public static final int xiu_exchange_fail = 9981;
		public static final int xiu_exchange_success = 9982;
		public static final int xiu_family = 9983;
		public static final int xiu_family_oper_tip1 = 9984;
		public static final int xiu_family_oper_tip2 = 9985;
		public static final int xiu_family_oper_tip3 = 9986;
		public static final int xiu_fans_group_badge = 9987;
		public static final int xiu_fans_group_name = 9988;
		public static final int xiu_get_fail = 9989;
		public static final int xiu_get_sucess = 9990;
		public static final int xiu_go_room_fail = 9991;
		public static final int xiu_has_apply_join_family = 9992;
		public static final int xiu_has_create_family = 9993;
		public static final int xiu_has_in_room = 9994;
		public static final int xiu_has_join_family = 9995;
		public static final int xiu_has_report = 9996;
		public static final int xiu_init_error = 9997;
		public static final int xiu_input_anchor_id = 9998;
		public static final int xiu_input_code = 9999;
		/**
		 * The count passes 10000 here with nothing special about it, since the values are plain
		 * ints. The largest, 10089, is far inside the int range.
		 */
		public static final int xiu_input_id = 10000;
		public static final int xiu_input_like_good_number = 10001;
		public static final int xiu_input_new_password = 10002;
		public static final int xiu_input_password = 10003;
		public static final int xiu_input_phone = 10004;
		public static final int xiu_input_right_phone = 10005;
		public static final int xiu_input_right_qq = 10006;
		public static final int xiu_input_right_yzm = 10007;
		public static final int xiu_input_yzm = 10008;
		public static final int xiu_kick_out_sucess = 10009;
		public static final int xiu_loading_car = 10010;
		public static final int xiu_log_tip = 10011;
		public static final int xiu_login_fail = 10012;
		public static final int xiu_login_net_error = 10013;
		public static final int xiu_login_sucess = 10014;
		public static final int xiu_modify_family_des_success = 10015;
		/**
		 * xiu_modify_success (10016) and xiu_modify_sucess (10017) are likewise two distinct IDs.
		 * Code that compares IDs sees them as different values.
		 */
		public static final int xiu_modify_success = 10016;
		public static final int xiu_modify_sucess = 10017;
		public static final int xiu_modify_user_info_sucess = 10018;
		public static final int xiu_msg_loop_stop = 10019;
		public static final int xiu_name_not_enough = 10020;
		public static final int xiu_name_not_modify = 10021;
		public static final int xiu_name_not_same = 10022;
		public static final int xiu_name_word = 10023;
		public static final int xiu_need_three_level = 10024;
		public static final int xiu_net_not_support = 10025;
		public static final int xiu_new_version = 10026;
		public static final int xiu_no_data = 10027;
		public static final int xiu_not_create_more_family = 10028;
		public static final int xiu_not_install_wechat = 10029;
		public static final int xiu_not_join_family = 10030;
		public static final int xiu_not_modify = 10031;
		public static final int xiu_not_send_msg = 10032;
		public static final int xiu_not_support_good_number = 10033;
		public static final int xiu_open_comment_sucess = 10034;
		public static final int xiu_open_knight_sucess = 10035;
		public static final int xiu_open_parise_sucess = 10036;
		public static final int xiu_open_success = 10037;
		public static final int xiu_package_look = 10038;
		public static final int xiu_please_install_qq = 10039;
		public static final int xiu_please_login = 10040;
		public static final int xiu_position_no_anchor = 10041;
		public static final int xiu_position_no_anchor_1 = 10042;
		public static final int xiu_position_no_assistant = 10043;
		public static final int xiu_position_no_people = 10044;
		public static final int xiu_praise_fail = 10045;
		public static final int xiu_praise_success = 10046;
		public static final int xiu_relieve_sucess = 10047;
		public static final int xiu_report_sucess = 10048;
		public static final int xiu_request_fail = 10049;
		public static final int xiu_request_yzm = 10050;
		public static final int xiu_sd_not_enough = 10051;
		public static final int xiu_select_code = 10052;
		public static final int xiu_select_impression = 10053;
		public static final int xiu_select_label_limit = 10054;
		public static final int xiu_select_not_user = 10055;
		public static final int xiu_select_phone_limit = 10056;
		public static final int xiu_send_fail = 10057;
		public static final int xiu_send_gift_anchor = 10058;
		public static final int xiu_send_gift_seat = 10059;
		public static final int xiu_send_yzm = 10060;
		public static final int xiu_set_hide_sucess = 10061;
		public static final int xiu_set_not_hide_sucess = 10062;
		public static final int xiu_setting_apply_anchor_option = 10063;
		public static final int xiu_setting_chinese_content = 10064;
		public static final int xiu_setting_english_content = 10065;
		public static final int xiu_setting_fail = 10066;
		public static final int xiu_setting_language_english = 10067;
		public static final int xiu_setting_language_simplified = 10068;
		public static final int xiu_setting_language_traditional = 10069;
		public static final int xiu_share_fail = 10070;
		public static final int xiu_share_sucess = 10071;
		public static final int xiu_short_cut_create_sucess = 10072;
		public static final int xiu_short_cut_exit = 10073;
		public static final int xiu_update_fail = 10074;
		public static final int xiu_user_not_anchor = 10075;
		public static final int xiu_user_service = 10076;
		public static final int xiu_verify_fail = 10077;
		public static final int xiu_verify_fail_1 = 10078;
		public static final int xiu_verify_sucess = 10079;
		public static final int xiu_video_delete = 10080;
		public static final int xiu_wait_verify = 10081;
		public static final int xiu_word_enough = 10082;
		public static final int xiu_xiu_family_oper_tip4 = 10083;
		public static final int xiu_yzm_has_send = 10084;
		public static final int xiu_yzm_limit = 10085;
		public static final int youth_mode = 10086;
		public static final int youth_mode_dismiss = 10087;
		public static final int youth_mode_enter = 10088;
		/**
		 * The last string ID is 10089, the highest value in R2. Appending a name after
		 * youth_mode_tip would extend the run without changing any number above it.
		 */
		public static final int youth_mode_tip = 10089;
	}

	/**
	 * Plurals and menu are declared after string but hold the lower values 8494 and 8493.
	 * Declaration order in this file has no effect on the numbers. Only the literals count.
	 */
	public static final class plurals {
		/**
		 * The plurals ID is 8494, exactly one more than the menu ID, so the two nested classes
		 * share one run of numbers.
		 */
		public static final int mtrl_badge_content_description = 8494;
	}

	/**
	 * This class holds a single menu ID. A second menu entry would take a value that is not
	 * already in use by plurals, here 8494, so that switches mixing menu and plurals IDs still
	 * compile.
	 */
	public static final class menu {
		/**
		 * The menu ID is 8493, just below the plurals ID.
		 */
		public static final int ucrop_menu_activity = 8493;
	}
}
