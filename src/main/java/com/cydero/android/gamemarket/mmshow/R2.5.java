package com.cydero.android.gamemarket.mmshow;

/**
 * Every field in this class is a public static final int initialised with a literal, so each one
 * is a compile-time constant. javac copies the value into every class that refers to it rather
 * than reading this field at run time. If a value here changes, classes compiled earlier keep the
 * old number until they are recompiled too. The class declares no constructor, so the default
 * public one applies, but an instance holds no state. All members are static and are reached
 * through the class name.
 */
public final class R2 {

	/**
	 * The nested class is lowercase and named after a resource kind, as in the Android R
	 * convention. Code refers to these ids as R2.string.name. Renaming this nested class changes
	 * the qualified name of every constant below it, so every reference must change with it.
	 * Because the fields are constants, they can be used where Java demands a constant expression,
	 * such as annotation arguments and switch case labels. A plain static field that is not final
	 * could not be used there.
	 */
	public static final class string {
		/**
		 * The values form one unbroken run, ascending by one per entry in the order the names are
		 * sorted. The first entry is 8817 and the last is 9280, which makes 464 entries with no
		 * gaps and no repeats. The entry at zero-based position k holds 8817 + k. For example,
		 * filter is at position 31 and holds 8817 + 31 = 8848. Putting a new name in sorted order
		 * and renumbering would shift every later value by one. Any copy of an old value held
		 * elsewhere would then point at a different name.
		 */
		public final static int fans_group_join_tip = 8817;
		public final static int fans_group_level_and_privilege = 8818;
		public final static int fans_group_member_rank_tips = 8819;
		public final static int fans_group_modify_badge_explain = 8820;
		public final static int fans_group_modify_badge_new = 8821;
		public final static int fans_group_modify_badge_old = 8822;
		public final static int fans_group_modify_badge_title = 8823;
		public final static int fans_group_modify_name_explain = 8824;
		public final static int fans_group_modify_name_hint = 8825;
		public final static int fans_group_modify_name_new = 8826;
		public final static int fans_group_modify_name_new_name = 8827;
		public final static int fans_group_modify_name_old = 8828;
		public final static int fans_group_modify_name_originally_name = 8829;
		public final static int fans_group_modify_name_title = 8830;
		public final static int fans_group_more_task = 8831;
		public final static int fans_group_my_level = 8832;
		public final static int fans_group_my_level_update_content = 8833;
		public final static int fans_group_my_level_update_max = 8834;
		public final static int fans_group_my_task = 8835;
		public final static int fans_group_privilege = 8836;
		public final static int fans_group_reward_join_group = 8837;
		public final static int fans_group_setting = 8838;
		public final static int fans_group_setting_badge = 8839;
		public final static int fans_group_setting_head = 8840;
		public final static int fans_group_setting_name = 8841;
		public final static int fans_group_speak_style = 8842;
		public final static int fans_group_title = 8843;
		public final static int fans_group_update_exp = 8844;
		public final static int fans_group_update_hint = 8845;
		public final static int fans_tip = 8846;
		public final static int fans_title = 8847;
		/**
		 * No two fields here share a value. That matters when several of these constants appear as
		 * case labels in one switch, because two equal labels fail to compile. Any hand edit that
		 * duplicates a number would break such a switch where it is compiled, not here.
		 */
		public final static int filter = 8848;
		public final static int find_other_3 = 8849;
		public final static int find_other_4 = 8850;
		public final static int find_rank_1 = 8851;
		public final static int find_rank_2 = 8852;
		public final static int find_rank_3 = 8853;
		public final static int find_rank_4 = 8854;
		public final static int find_rank_5 = 8855;
		public final static int find_rank_6 = 8856;
		public final static int find_rank_7 = 8857;
		public final static int find_rank_8 = 8858;
		public final static int find_ranking_1 = 8859;
		public final static int find_ranking_2 = 8860;
		public final static int find_ranking_3 = 8861;
		public final static int find_ranking_4 = 8862;
		public final static int find_ranking_5 = 8863;
		public final static int find_ranking_6 = 8864;
		public final static int find_ranking_7 = 8865;
		public final static int find_ranking_8 = 8866;
		public final static int find_search_hit = 8867;
		public final static int find_title_game = 8868;
		public final static int find_title_other = 8869;
		public final static int find_title_ranking = 8870;
		/**
		 * This field and the others named after remote settings hold only an int identifier in the
		 * same numbered run as the text entries. The URL, key or id named by the field is not
		 * stored in this class. Reading the field yields 8871, not the setting's text.
		 */
		public final static int firebase_database_url = 8871;
		public final static int five_offsetscale = 8872;
		public final static int forget_bind_phone = 8873;
		public final static int forget_change_password_success = 8874;
		public final static int forget_get_password_fail = 8875;
		public final static int forget_title = 8876;
		public final static int forget_title1 = 8877;
		public final static int friendly_tip_text1 = 8878;
		public final static int friendly_tip_text2 = 8879;
		public final static int friendly_tip_text3 = 8880;
		public final static int friendly_tip_text4 = 8881;
		public final static int function_can_not_save_photo = 8882;
		public final static int function_crop_fail = 8883;
		public final static int function_save_photo_fail = 8884;
		public final static int function_save_photo_success = 8885;
		public final static int game_excharge_intent = 8886;
		/**
		 * This field follows the same numbering rule as its neighbours and sits in strict name
		 * order. Mixed-case names sort with the rest by their characters, which is why it falls
		 * between game_excharge_intent and gender.
		 */
		public final static int gcm_defaultSenderId = 8887;
		public final static int gender = 8888;
		public final static int gestures_stickers = 8889;
		public final static int gift_anim = 8890;
		public final static int gift_charge = 8891;
		public final static int gift_send = 8892;
		public final static int gift_sound = 8893;
		public final static int give_up = 8894;
		public final static int give_up_and_destroy = 8895;
		public final static int go_to_facebook_home_page = 8896;
		public final static int good_number_hit = 8897;
		public final static int good_number_month = 8898;
		public final static int good_number_search = 8899;
		public final static int good_number_text = 8900;
		public final static int good_number_tip = 8901;
		/**
		 * The four google_ entries are consecutive, 8902 through 8905. Code that loops or tests
		 * ranges over these numbers would depend on that order. Nothing in this class keeps the
		 * order in place if entries are added or renumbered.
		 */
		public final static int google_api_key = 8902;
		public final static int google_app_id = 8903;
		public final static int google_crash_reporting_api_key = 8904;
		public final static int google_storage_bucket = 8905;
		public final static int guess_like = 8906;
		public final static int guide_login_like_tip = 8907;
		public final static int guide_login_tip = 8908;
		public final static int has_vip_time_text = 8909;
		public final static int head = 8910;
		public final static int headlines_activity_introduce = 8911;
		public final static int headlines_sort_1 = 8912;
		public final static int headlines_sort_2 = 8913;
		public final static int headlines_sort_out = 8914;
		public final static int hello_world = 8915;
		public final static int hide_bottom_view_on_scroll_behavior = 8916;
		public final static int hint_pass = 8917;
		public final static int hoffsetscale = 8918;
		public final static int http_error = 8919;
		public final static int icon_content_description = 8920;
		public final static int id_copy = 8921;
		public final static int iknow = 8922;
		public final static int inform_text_1 = 8923;
		public final static int inform_text_2 = 8924;
		public final static int inform_text_3 = 8925;
		public final static int inform_text_4 = 8926;
		public final static int input_all_people = 8927;
		public final static int input_say = 8928;
		public final static int input_to = 8929;
		public final static int inter_fb_service_tips = 8930;
		public final static int interceptor_studio_isrunning = 8931;
		public final static int item_detail = 8932;
		public final static int item_detail3 = 8933;
		public final static int item_detail4 = 8934;
		public final static int item_detail6 = 8935;
		public final static int item_main_recommend_live = 8936;
		public final static int item_title1 = 8937;
		public final static int item_title3 = 8938;
		public final static int item_title4 = 8939;
		public final static int item_title5 = 8940;
		public final static int item_title6 = 8941;
		public final static int item_view_role_description = 8942;
		public final static int jar = 8943;
		public final static int jump_anchor_dialog_ask = 8944;
		public final static int jump_anchor_dialog_sure_entry = 8945;
		public final static int jump_tip1 = 8946;
		public final static int jump_tip2 = 8947;
		public final static int kindly_tip_text = 8948;
		public final static int knight_anachor_coins = 8949;
		public final static int knight_not_enough = 8950;
		public final static int knight_open = 8951;
		public final static int knight_privilege_introduce = 8952;
		public final static int knight_recharge = 8953;
		public final static int knight_remind_time = 8954;
		public final static int knight_selet_time = 8955;
		public final static int knight_should_pay = 8956;
		public final static int language_change_return = 8957;
		public final static int last_see = 8958;
		public final static int last_start_time = 8959;
		public final static int layout_activity_language_change_1 = 8960;
		public final static int layout_activity_language_change_2 = 8961;
		public final static int layout_activity_language_change_3 = 8962;
		public final static int like_my_attention = 8963;
		public final static int like_my_fans_group = 8964;
		public final static int like_my_guard = 8965;
		public final static int like_my_last_see = 8966;
		public final static int like_my_line_chat = 8967;
		public final static int like_my_manager = 8968;
		public final static int like_title = 8969;
		public final static int line_chat_anchor_status_busy = 8970;
		public final static int line_chat_anchor_status_offline = 8971;
		public final static int line_chat_anchor_status_online = 8972;
		public final static int line_chat_audio_network_error = 8973;
		public final static int line_chat_busy = 8974;
		public final static int line_chat_call_coin = 8975;
		public final static int line_chat_call_data_exception = 8976;
		public final static int line_chat_call_not_support = 8977;
		public final static int line_chat_call_play_voice_error = 8978;
		public final static int line_chat_call_sound_disenable_tip = 8979;
		public final static int line_chat_call_video_disenable_tip = 8980;
		public final static int line_chat_chatting_give_gift_tips = 8981;
		public final static int line_chat_dynamic_publish_del_picture_content = 8982;
		public final static int line_chat_dynamic_publish_del_video_content = 8983;
		public final static int line_chat_dynamic_publish_hint = 8984;
		public final static int line_chat_dynamic_publish_text_length_tips = 8985;
		public final static int line_chat_function_tip = 8986;
		public final static int line_chat_gift_tips = 8987;
		public final static int line_chat_manage = 8988;
		public final static int line_chat_manage_status_line = 8989;
		public final static int line_chat_manage_status_offline = 8990;
		public final static int line_chat_offline = 8991;
		public final static int line_chat_online = 8992;
		public final static int line_chat_record = 8993;
		public final static int line_chat_system_msg = 8994;
		public final static int line_chat_user_info_num = 8995;
		public final static int line_chat_user_info_rate = 8996;
		public final static int live_account_invalid = 8997;
		public final static int live_account_invalid_offline = 8998;
		public final static int live_accout_login = 8999;
		public final static int live_action_pk_game_1 = 9000;
		public final static int live_action_pk_game_2 = 9001;
		public final static int live_action_pk_game_3 = 9002;
		public final static int live_action_pk_game_4 = 9003;
		public final static int live_action_pk_game_msg = 9004;
		public final static int live_anchor_apply_song = 9005;
		public final static int live_anchor_cancel_mic = 9006;
		public final static int live_anchor_has_refused_mic = 9007;
		public final static int live_anchor_not_online = 9008;
		public final static int live_anchor_not_open_mic = 9009;
		public final static int live_anchor_not_open_mic_1 = 9010;
		public final static int live_anchor_offline = 9011;
		public final static int live_anchor_offline_1 = 9012;
		public final static int live_apple_invalid = 9013;
		public final static int live_apple_not_enough = 9014;
		/**
		 * Two names here differ by one letter, and each has its own value: 9015 for this field and
		 * 9016 for the next. They are separate constants, so a reference to one never resolves to
		 * the other. Merging them or renaming one changes which number callers compile against.
		 */
		public final static int live_attend_success = 9015;
		/**
		 * This is the second of the pair described above. Its value 9016 is one more than the
		 * previous entry, as the sequence rule requires.
		 */
		public final static int live_attend_sucess = 9016;
		public final static int live_bet_fail = 9017;
		public final static int live_broadcast_forbit = 9018;
		public final static int live_buy_knight_success = 9019;
		public final static int live_buy_song_refund_success = 9020;
		public final static int live_buy_song_success = 9021;
		public final static int live_buy_svip_fail = 9022;
		public final static int live_buy_svip_success = 9023;
		public final static int live_can_come_in = 9024;
		public final static int live_can_not_jump = 9025;
		public final static int live_can_not_report_yourself = 9026;
		public final static int live_cancel_mic_fail = 9027;
		public final static int live_cancel_mic_success = 9028;
		public final static int live_charge_fail = 9029;
		public final static int live_chat_attention_anchor = 9030;
		public final static int live_chat_attention_you = 9031;
		public final static int live_chat_charge = 9032;
		public final static int live_chat_connecting = 9033;
		public final static int live_chat_connecting_success = 9034;
		public final static int live_chat_dont_leave = 9035;
		public final static int live_chat_gag = 9036;
		public final static int live_chat_get_baby = 9037;
		public final static int live_chat_get_redpacket = 9038;
		public final static int live_chat_goto_look = 9039;
		public final static int live_chat_hidden_person = 9040;
		public final static int live_chat_living_room_distribute = 9041;
		public final static int live_chat_living_room_distribute_2 = 9042;
		public final static int live_chat_login_register = 9043;
		public final static int live_chat_look_look = 9044;
		public final static int live_chat_loot = 9045;
		public final static int live_chat_loot_a_seat = 9046;
		public final static int live_chat_manager = 9047;
		public final static int live_chat_manager_id = 9048;
		public final static int live_chat_me = 9049;
		public final static int live_chat_remove = 9050;
		public final static int live_chat_request_mic = 9051;
		public final static int live_chat_seat = 9052;
		public final static int live_chat_send_1 = 9053;
		public final static int live_chat_send_2 = 9054;
		public final static int live_chat_share = 9055;
		public final static int live_chat_share_anchor = 9056;
		public final static int live_chat_shot_off = 9057;
		public final static int live_chat_take = 9058;
		public final static int live_chat_use = 9059;
		public final static int live_close_game = 9060;
		public final static int live_coin_not_enough = 9061;
		public final static int live_coin_not_enough_1 = 9062;
		public final static int live_connect_service_fail = 9063;
		public final static int live_connect_service_fail_1 = 9064;
		public final static int live_content_is_null = 9065;
		public final static int live_current_has_mic = 9066;
		public final static int live_diamond_vip_only = 9067;
		public final static int live_dvip_use_expression = 9068;
		public final static int live_fans_ranking_a_month = 9069;
		public final static int live_fans_ranking_a_week = 9070;
		public final static int live_fans_ranking_current = 9071;
		public final static int live_fans_ranking_item_empty = 9072;
		public final static int live_forbit_send_broadcast = 9073;
		public final static int live_forbit_send_broadcast_1 = 9074;
		public final static int live_forbit_talk_success = 9075;
		public final static int live_game_forbit_broadcast = 9076;
		public final static int live_get_gift_data_fail = 9077;
		public final static int live_get_only_one_tool = 9078;
		public final static int live_get_seat = 9079;
		public final static int live_get_seat_fail = 9080;
		public final static int live_get_seat_success = 9081;
		public final static int live_gift_get_red_package = 9082;
		public final static int live_gift_invalid = 9083;
		public final static int live_go_room_fail = 9084;
		public final static int live_has_forbit_talk = 9085;
		public final static int live_has_get_seat = 9086;
		public final static int live_has_leave_room = 9087;
		public final static int live_has_live_room = 9088;
		public final static int live_has_no_car = 9089;
		public final static int live_has_no_more = 9090;
		public final static int live_has_no_private_chat = 9091;
		public final static int live_has_relieve_forbit_talk = 9092;
		public final static int live_has_request_mic = 9093;
		public final static int live_heart_rain_title_hide = 9094;
		public final static int live_heart_rain_title_show = 9095;
		public final static int live_hit_egg_fail = 9096;
		public final static int live_input_num_limit = 9097;
		public final static int live_invalid_oper = 9098;
		public final static int live_invite_msg_limit = 9099;
		public final static int live_invite_msg_not_null = 9100;
		public final static int live_is_first = 9101;
		public final static int live_is_yourself = 9102;
		public final static int live_kick_out = 9103;
		public final static int live_kick_success = 9104;
		public final static int live_king_only_gift = 9105;
		public final static int live_knight_gift = 9106;
		public final static int live_knight_only_gift = 9107;
		public final static int live_last_oper_not_complete = 9108;
		public final static int live_level_forbit_open = 9109;
		public final static int live_login_title = 9110;
		public final static int live_mass_send_fail = 9111;
		public final static int live_mass_send_fail_1 = 9112;
		public final static int live_mass_send_success = 9113;
		public final static int live_menu_chat = 9114;
		public final static int live_most_input = 9115;
		public final static int live_need_level = 9116;
		public final static int live_net_mic_fail = 9117;
		public final static int live_net_mic_stop = 9118;
		public final static int live_no_more = 9119;
		public final static int live_not_buy_car = 9120;
		public final static int live_not_change_theme = 9121;
		public final static int live_not_join_family = 9122;
		public final static int live_not_open = 9123;
		public final static int live_num_not_enough = 9124;
		public final static int live_off_line_tip = 9125;
		public final static int live_off_line_tip2 = 9126;
		public final static int live_only_send_expression = 9127;
		public final static int live_package_gift_not_enough = 9128;
		public final static int live_pk_mine_des = 9129;
		public final static int live_pk_other_des = 9130;
		public final static int live_please_login = 9131;
		public final static int live_please_wait = 9132;
		public final static int live_private_chat_limit = 9133;
		public final static int live_private_chat_limit_1 = 9134;
		public final static int live_public_chat_title_xtxx = 9135;
		public final static int live_public_chat_title_yhhh = 9136;
		public final static int live_relieve_forbit_talk = 9137;
		public final static int live_remind = 9138;
		public final static int live_remove_animation = 9139;
		public final static int live_request_mic_fail = 9140;
		public final static int live_request_mic_success = 9141;
		public final static int live_request_pk_fail = 9142;
		public final static int live_request_pk_success = 9143;
		public final static int live_sd_limit = 9144;
		public final static int live_search_content_is_null = 9145;
		public final static int live_seat_tip_1 = 9146;
		public final static int live_seat_tip_2 = 9147;
		public final static int live_select_gift = 9148;
		public final static int live_send_apple_fail = 9149;
		public final static int live_send_broadcast_coin_not_enough = 9150;
		public final static int live_send_broadcast_fail = 9151;
		public final static int live_send_broadcast_sucess = 9152;
		public final static int live_send_gift_fail = 9153;
		public final static int live_send_gift_fail_1 = 9154;
		public final static int live_send_gift_fast = 9155;
		public final static int live_send_msg = 9156;
		public final static int live_send_success = 9157;
		public final static int live_setting_success = 9158;
		public final static int live_share_cancel = 9159;
		public final static int live_share_fail = 9160;
		public final static int live_share_msg1 = 9161;
		public final static int live_share_msg2 = 9162;
		public final static int live_share_msg3 = 9163;
		public final static int live_share_msg_new = 9164;
		public final static int live_share_short_video_msg = 9165;
		public final static int live_share_success = 9166;
		public final static int live_show_animation = 9167;
		public final static int live_sidebar_account = 9168;
		public final static int live_sidebar_anchor = 9169;
		public final static int live_sidebar_animal = 9170;
		public final static int live_sidebar_audience = 9171;
		public final static int live_sidebar_broadcast = 9172;
		public final static int live_sidebar_buy = 9173;
		public final static int live_sidebar_clear_cache = 9174;
		public final static int live_sidebar_continue_to_live = 9175;
		public final static int live_sidebar_dragon = 9176;
		public final static int live_sidebar_effect_close = 9177;
		public final static int live_sidebar_effect_open = 9178;
		public final static int live_sidebar_egg = 9179;
		public final static int live_sidebar_game = 9180;
		public final static int live_sidebar_knight = 9181;
		public final static int live_sidebar_lele_center = 9182;
		public final static int live_sidebar_lele_like = 9183;
		public final static int live_sidebar_magic = 9184;
		public final static int live_sidebar_mall = 9185;
		public final static int live_sidebar_mic = 9186;
		public final static int live_sidebar_modify = 9187;
		public final static int live_sidebar_pause_to_live = 9188;
		public final static int live_sidebar_pk = 9189;
		public final static int live_sidebar_ranking = 9190;
		public final static int live_sidebar_request_msg = 9191;
		public final static int live_sidebar_route_test = 9192;
		public final static int live_sidebar_screen_close = 9193;
		public final static int live_sidebar_screen_open = 9194;
		public final static int live_sidebar_service = 9195;
		public final static int live_sidebar_short_number = 9196;
		public final static int live_sidebar_theme = 9197;
		public final static int live_sidebar_tools = 9198;
		public final static int live_slide_headlines = 9199;
		public final static int live_slide_knight = 9200;
		public final static int live_slide_tip1 = 9201;
		public final static int live_slide_tip2 = 9202;
		public final static int live_slide_tip3 = 9203;
		public final static int live_sound_loading_fail = 9204;
		public final static int live_sound_play_fail = 9205;
		public final static int live_stop_mic_success = 9206;
		public final static int live_system_tip = 9207;
		public final static int live_this_room_not_kick = 9208;
		public final static int live_this_room_not_stop_talk = 9209;
		public final static int live_tool_not_enough = 9210;
		public final static int live_use_success = 9211;
		public final static int live_user_agreement_agree = 9212;
		public final static int live_user_agreement_confirm = 9213;
		public final static int live_user_agreement_disagree = 9214;
		public final static int live_user_agreement_main = 9215;
		public final static int live_user_agreement_not = 9216;
		public final static int live_user_request_invalid = 9217;
		/**
		 * This group of names mixes one and two leading zeros and double underscores. The entries
		 * are sorted by character, not by numeric suffix, so _015 comes before _02 and _2 comes
		 * after _05. The values follow that character order, not the numeric value of the suffix.
		 * Do not assume the entry ending in 7 has a smaller value than the one ending in 24.
		 */
		public final static int live_util_livemessageparseutil_01 = 9218;
		public final static int live_util_livemessageparseutil_015 = 9219;
		public final static int live_util_livemessageparseutil_016 = 9220;
		public final static int live_util_livemessageparseutil_02 = 9221;
		public final static int live_util_livemessageparseutil_023 = 9222;
		public final static int live_util_livemessageparseutil_025 = 9223;
		public final static int live_util_livemessageparseutil_029 = 9224;
		public final static int live_util_livemessageparseutil_030 = 9225;
		public final static int live_util_livemessageparseutil_031 = 9226;
		public final static int live_util_livemessageparseutil_032 = 9227;
		public final static int live_util_livemessageparseutil_033 = 9228;
		public final static int live_util_livemessageparseutil_034 = 9229;
		public final static int live_util_livemessageparseutil_039 = 9230;
		public final static int live_util_livemessageparseutil_05 = 9231;
		public final static int live_util_livemessageparseutil_2 = 9232;
		public final static int live_util_livemessageparseutil_24 = 9233;
		public final static int live_util_livemessageparseutil_25 = 9234;
		public final static int live_util_livemessageparseutil_26 = 9235;
		public final static int live_util_livemessageparseutil_27 = 9236;
		public final static int live_util_livemessageparseutil_40 = 9237;
		public final static int live_util_livemessageparseutil_42 = 9238;
		public final static int live_util_livemessageparseutil_43 = 9239;
		public final static int live_util_livemessageparseutil_47 = 9240;
		public final static int live_util_livemessageparseutil_7 = 9241;
		public final static int live_util_livemessageparseutil_8 = 9242;
		public final static int live_util_livemessageparseutil__15 = 9243;
		public final static int live_util_livemessageparseutil__16 = 9244;
		public final static int live_util_livemessageparseutil__44 = 9245;
		public final static int live_video_init_fail = 9246;
		public final static int live_vip_input_limit_1 = 9247;
		public final static int live_vip_input_limit_2 = 9248;
		public final static int live_vip_input_limit_3 = 9249;
		public final static int live_vip_input_limit_4 = 9250;
		public final static int live_vip_input_limit_5 = 9251;
		public final static int live_vip_input_limit_6 = 9252;
		public final static int live_vip_input_limit_7 = 9253;
		/**
		 * The digits in this name are part of the identifier only. The field's value, 9254, comes
		 * from its place in the sequence and has no relation to the numbers written in the name.
		 */
		public final static int lk_money_1_to_100 = 9254;
		public final static int lk_pay_way_choose = 9255;
		public final static int lk_phone_card_type = 9256;
		public final static int lk_phone_recharge_card_tip = 9257;
		public final static int load_end = 9258;
		public final static int load_failed = 9259;
		public final static int loading = 9260;
		public final static int loading_all = 9261;
		public final static int loading_no_more = 9262;
		public final static int loading_success = 9263;
		public final static int loffsetscale = 9264;
		public final static int log_out = 9265;
		public final static int log_out_content = 9266;
		public final static int login = 9267;
		public final static int login_account = 9268;
		public final static int login_account_password = 9269;
		public final static int login_has_account = 9270;
		public final static int login_other_phone = 9271;
		public final static int login_reward = 9272;
		public final static int login_sub_reward = 9273;
		public final static int loginbar_facebook_login = 9274;
		public final static int logout = 9275;
		public final static int logout_fail = 9276;
		public final static int logout_success = 9277;
		public final static int logout_title = 9278;
		public final static int cydero_m95xiu_languagechangeactivity__1 = 9279;
		/**
		 * This is the highest value in the run, 9280. A new entry added after it in name order
		 * would take 9281 under the same rule. Values stay far inside the int range, so sums or
		 * offsets built from them cannot overflow.
		 */
		public final static int m95_fruit_treasure_name1 = 9280;

	}
}
