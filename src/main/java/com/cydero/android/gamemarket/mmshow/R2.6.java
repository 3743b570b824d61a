package com.cydero.android.gamemarket.mmshow;

/**
 * Holds the string resource ids as plain int constants. The class is final and has no instance
 * members, so it is never subclassed or instantiated. Each field is a static final int with a
 * literal initializer, which makes it a compile-time constant. Java copies its value into every
 * class that reads it at compile time, so after changing a number, every user must be recompiled
 * or it keeps the old value. Being constants, these fields can also be used as switch case labels
 * and as annotation values.
 */
public final class R2 {
    /**
     * The lowercase nested class name lets callers write R2.string.name, matching the shape of the
     * Android R.string class. Everything here is an id number, never the text itself.
     */
    public static final class string {
        /**
         * This first block runs from 9512 here to 9734 at the end of the ssdk_oks entries, one
         * higher per line. It continues straight on from 9511, the last value of the block that
         * follows in the file. The two blocks together cover 9281 to 9734 with no gaps and no
         * value used twice. A new entry needs a number outside that range, or every later value
         * must be renumbered to keep the sequence unique.
         */
        public static final int pay_install_wechat = 9512;
        public static final int pay_name_mqq = 9513;
        public static final int pay_open_qq = 9514;
        public static final int pay_open_wechat = 9515;
        public static final int pay_param_error = 9516;
        public static final int pay_password_length_error = 9517;
        public static final int pay_pc_charge = 9518;
        public static final int pay_pc_charge_title = 9519;
        public static final int pay_pc_charge_ui = 9520;
        public static final int pay_phone_card = 9521;
        public static final int pay_phone_card_charge = 9522;
        public static final int pay_please_login = 9523;
        public static final int pay_select_sum = 9524;
        public static final int pay_success = 9525;
        public static final int payweb_cache_clear = 9526;
        public static final int payweb_cache_finish = 9527;
        public static final int payweb_cache_tips = 9528;
        /**
         * Only an int id is stored for pc_pay_url, so the URL text does not appear anywhere in
         * this class.
         */
        public static final int pc_pay_url = 9529;
        public static final int pcpay_by_qqweibo = 9530;
        public static final int pcpay_by_sinaweibo = 9531;
        public static final int permission_name_activity_recognition = 9532;
        public static final int permission_name_calendar = 9533;
        public static final int permission_name_call_log = 9534;
        public static final int permission_name_camera = 9535;
        public static final int permission_name_contacts = 9536;
        public static final int permission_name_location = 9537;
        public static final int permission_name_microphone = 9538;
        public static final int permission_name_phone = 9539;
        public static final int permission_name_sensors = 9540;
        public static final int permission_name_sms = 9541;
        public static final int permission_name_storage = 9542;
        public static final int permission_requesting = 9543;
        public static final int persional_account_new = 9544;
        public static final int persional_account_new_tip = 9545;
        public static final int persional_account_set_success = 9546;
        public static final int persional_account_tip = 9547;
        public static final int persional_account_use_tip = 9548;
        public static final int persional_nick_name_new = 9549;
        public static final int persional_nick_name_new_tip = 9550;
        public static final int persional_nick_name_tip1 = 9551;
        public static final int persional_nick_name_tip2 = 9552;
        public static final int persional_password_new = 9553;
        public static final int persional_password_new_hit = 9554;
        public static final int persional_tip1 = 9555;
        public static final int phive_studio_private_default = 9556;
        public static final int phone_code_login_fail = 9557;
        public static final int phone_login_title = 9558;
        public static final int photo_save = 9559;
        public static final int photo_vp_indicator = 9560;
        public static final int pickerview_cancel = 9561;
        public static final int pickerview_day = 9562;
        public static final int pickerview_hours = 9563;
        public static final int pickerview_minutes = 9564;
        public static final int pickerview_month = 9565;
        public static final int pickerview_submit = 9566;
        public static final int pickerview_year = 9567;
        public static final int pk_minute = 9568;
        public static final int pk_remain = 9569;
        public static final int play_a_time = 9570;
        public static final int priority_display_rider_car = 9571;
        public static final int private_message = 9572;
        public static final int privilege_current_title_text = 9573;
        public static final int privilege_grade_privilege = 9574;
        public static final int privilege_grade_privilege_introduce = 9575;
        public static final int privilege_title = 9576;
        public static final int privilege_vip__text = 9577;
        public static final int privilege_vip_title_text = 9578;
        /**
         * project_id is a resource id like its neighbours, not the project id value itself.
         */
        public static final int project_id = 9579;
        public static final int prompt_no_sdcard = 9580;
        public static final int prompt_task_exist = 9581;
        public static final int public_all_people_hint = 9582;
        public static final int public_chat__unlogin_two = 9583;
        public static final int public_chat_one_2 = 9584;
        public static final int public_chat_two = 9585;
        public static final int public_someone_hint = 9586;
        public static final int qq_login = 9587;
        public static final int qqblog = 9588;
        public static final int ranking_tip_receive = 9589;
        public static final int ranking_tip_send = 9590;
        public static final int refresh_footer_pullup = 9591;
        public static final int refresh_footer_release = 9592;
        public static final int refresh_header_pullup = 9593;
        public static final int refresh_header_release = 9594;
        public static final int register_account_register = 9595;
        public static final int register_commit = 9596;
        public static final int register_have_account = 9597;
        public static final int register_input_account = 9598;
        public static final int register_input_code = 9599;
        public static final int register_input_password = 9600;
        public static final int register_login_success = 9601;
        public static final int register_phone = 9602;
        public static final int register_phone_code = 9603;
        public static final int register_phone_code_tip = 9604;
        public static final int register_phone_ensure_password = 9605;
        public static final int register_phone_find_password = 9606;
        public static final int register_phone_find_password_tip = 9607;
        public static final int register_phone_get_code = 9608;
        public static final int register_phone_input_password = 9609;
        public static final int register_phone_input_right_number = 9610;
        public static final int register_phone_number = 9611;
        public static final int register_phone_password_diff = 9612;
        public static final int register_phone_password_not_null = 9613;
        public static final int register_phone_reget = 9614;
        public static final int register_phone_reget_sec = 9615;
        public static final int register_phone_register_fail = 9616;
        public static final int register_phone_register_sucess = 9617;
        public static final int register_phone_tip = 9618;
        public static final int register_phone_title = 9619;
        public static final int register_tip_1 = 9620;
        public static final int register_tip_2 = 9621;
        public static final int register_title = 9622;
        public static final int release = 9623;
        public static final int revertify_network = 9624;
        public static final int revocation_destroy_request_content = 9625;
        public static final int revocationl_destroy_request = 9626;
        public static final int rider_car_anim = 9627;
        public static final int rom_full_tips = 9628;
        public static final int save = 9629;
        public static final int sdk_can_not_call = 9630;
        public static final int sdk_has_copy = 9631;
        public static final int sdk_please_install_market = 9632;
        public static final int sdk_please_install_qq = 9633;
        public static final int sdk_please_set_permission = 9634;
        public static final int search_menu_title = 9635;
        public static final int select_city = 9636;
        public static final int send_dynamic = 9637;
        public static final int send_text = 9638;
        public static final int setting_change_language = 9639;
        public static final int setting_comment = 9640;
        public static final int setting_praise = 9641;
        public static final int settting_agreement = 9642;
        public static final int share_copy_link_success = 9643;
        public static final int share_empty = 9644;
        /**
         * share_short_video_95xiu and its _test counterpart are separate constants, 9645 and 9646.
         * Nothing in this class chooses between them.
         */
        public static final int share_short_video_95xiu = 9645;
        public static final int share_short_video_95xiu_test = 9646;
        /**
         * share_url_95xiu (9647) and share_url_95xiu_test (9648) are likewise independent ids one
         * apart. Swapping which one a caller reads changes only the id passed along.
         */
        public static final int share_url_95xiu = 9647;
        public static final int share_url_95xiu_test = 9648;
        public static final int signature = 9649;
        public static final int sj_1_u = 9650;
        public static final int sj_2_u = 9651;
        public static final int sj_3_d = 9652;
        public static final int sj_3_u = 9653;
        public static final int sj_4_u = 9654;
        public static final int spend = 9655;
        public static final int split_pk_skip_hint = 9656;
        public static final int split_pk_skip_unlimited_hint = 9657;
        public static final int ssdk_accountkit = 9658;
        public static final int ssdk_alipay = 9659;
        public static final int ssdk_alipay_client_inavailable = 9660;
        public static final int ssdk_alipaymoments = 9661;
        public static final int ssdk_bluetooth = 9662;
        public static final int ssdk_cmcc = 9663;
        public static final int ssdk_cmcc_auth = 9664;
        public static final int ssdk_cmcc_exchange_account = 9665;
        public static final int ssdk_cmcc_get_vercode = 9666;
        public static final int ssdk_cmcc_loading_text = 9667;
        public static final int ssdk_cmcc_login_again = 9668;
        public static final int ssdk_cmcc_login_argree = 9669;
        public static final int ssdk_cmcc_login_grant = 9670;
        public static final int ssdk_cmcc_login_one_key = 9671;
        public static final int ssdk_cmcc_owner_number = 9672;
        public static final int ssdk_cmcc_phone_number = 9673;
        public static final int ssdk_cmcc_quick_login = 9674;
        public static final int ssdk_cmcc_send_again = 9675;
        public static final int ssdk_cmcc_send_sms_bar = 9676;
        public static final int ssdk_cmcc_terms_of_service = 9677;
        public static final int ssdk_cmcc_title_logon = 9678;
        public static final int ssdk_cmcc_ver_code = 9679;
        public static final int ssdk_dingding = 9680;
        public static final int ssdk_dont_keep_activitys_client = 9681;
        public static final int ssdk_douban = 9682;
        public static final int ssdk_douyin = 9683;
        public static final int ssdk_dropbox = 9684;
        public static final int ssdk_email = 9685;
        public static final int ssdk_evernote = 9686;
        public static final int ssdk_facebook = 9687;
        public static final int ssdk_facebookmessenger = 9688;
        public static final int ssdk_facebookmessenger_client_inavailable = 9689;
        public static final int ssdk_flickr = 9690;
        public static final int ssdk_foursquare = 9691;
        public static final int ssdk_gender_female = 9692;
        public static final int ssdk_gender_male = 9693;
        public static final int ssdk_google_plus_client_inavailable = 9694;
        public static final int ssdk_googleplus = 9695;
        public static final int ssdk_hwaccount = 9696;
        public static final int ssdk_instagram = 9697;
        public static final int ssdk_instagram_client_inavailable = 9698;
        public static final int ssdk_instapager_email_or_password_incorrect = 9699;
        public static final int ssdk_instapager_login_html = 9700;
        public static final int ssdk_instapaper = 9701;
        public static final int ssdk_instapaper_email = 9702;
        public static final int ssdk_instapaper_login = 9703;
        public static final int ssdk_instapaper_logining = 9704;
        public static final int ssdk_instapaper_pwd = 9705;
        public static final int ssdk_kaixin = 9706;
        public static final int ssdk_kakaostory = 9707;
        public static final int ssdk_kakaostory_client_inavailable = 9708;
        public static final int ssdk_kakaotalk = 9709;
        public static final int ssdk_kakaotalk_client_inavailable = 9710;
        public static final int ssdk_kuaishou = 9711;
        public static final int ssdk_laiwang = 9712;
        public static final int ssdk_laiwang_client_inavailable = 9713;
        public static final int ssdk_laiwangmoments = 9714;
        public static final int ssdk_line = 9715;
        public static final int ssdk_line_client_inavailable = 9716;
        public static final int ssdk_linkedin = 9717;
        public static final int ssdk_littleredbook = 9718;
        public static final int ssdk_meipai = 9719;
        public static final int ssdk_mingdao = 9720;
        public static final int ssdk_mingdao_share_content = 9721;
        public static final int ssdk_neteasemicroblog = 9722;
        public static final int ssdk_oasis = 9723;
        public static final int ssdk_oks_cancel = 9724;
        public static final int ssdk_oks_confirm = 9725;
        public static final int ssdk_oks_contacts = 9726;
        public static final int ssdk_oks_multi_share = 9727;
        public static final int ssdk_oks_pull_to_refresh = 9728;
        public static final int ssdk_oks_refreshing = 9729;
        public static final int ssdk_oks_release_to_refresh = 9730;
        public static final int ssdk_oks_share = 9731;
        public static final int ssdk_oks_share_canceled = 9732;
        public static final int ssdk_oks_share_completed = 9733;
        /**
         * 9734 is the highest id in the class. Within each block, ids rise in the same order as
         * the names sort, so keeping a new name in sorted position means shifting the numbers
         * after it.
         */
        public static final int ssdk_oks_share_failed = 9734;
        /**
         * This second block holds the numerically lower ids, 9281 to 9511, even though it comes
         * after the block above in the file. Lookups use the number, so the order of declarations
         * has no effect. Only uniqueness and the matching value matter.
         */
        public static final int m95_fruit_treasure_name2 = 9281;
        public static final int m95_game_treasure_name = 9282;
        public static final int m95_gopher_treasure_name = 9283;
        public static final int m95_guess_treasure_name = 9284;
        public static final int m95_hide_and_seek_treasure_name = 9285;
        public static final int m95_pumpkin_treasure_name = 9286;
        /**
         * m95xiu_live_livebroadcastplayer_1, with one underscore, and
         * m95xiu_live_livebroadcastplayer__1, with two on the next line, are different fields with
         * different values, 9287 and 9288. Referring to one by the other's name silently picks a
         * different id rather than failing to compile.
         */
        public static final int m95xiu_live_livebroadcastplayer_1 = 9287;
        /**
         * The double-underscore series here skips __4, going from __3 at 9290 straight to __5 at
         * 9291. The numbers stay contiguous because the ids count entries, not the suffixes.
         */
        public static final int m95xiu_live_livebroadcastplayer__1 = 9288;
        public static final int m95xiu_live_livebroadcastplayer__2 = 9289;
        public static final int m95xiu_live_livebroadcastplayer__3 = 9290;
        public static final int m95xiu_live_livebroadcastplayer__5 = 9291;
        public static final int m95xiu_live_livebroadcastplayer__6 = 9292;
        public static final int m95xiu_live_livebroadcastplayer__7 = 9293;
        public static final int m95xiu_live_livebroadcastplayer__8 = 9294;
        public static final int m95xiu_live_liveinput_22 = 9295;
        public static final int mail = 9296;
        public static final int main_activity_find = 9297;
        public static final int main_activity_like = 9298;
        public static final int main_activity_live = 9299;
        public static final int main_activity_loading = 9300;
        public static final int main_activity_video = 9301;
        public static final int main_phone_number = 9302;
        public static final int main_recommend_change = 9303;
        public static final int market_car = 9304;
        public static final int market_chat_freely_privilege = 9305;
        public static final int market_chat_freely_privilege_introduce = 9306;
        public static final int market_chat_number = 9307;
        public static final int market_chat_number_introduce = 9308;
        public static final int market_dvip = 9309;
        public static final int market_exclusive_expression = 9310;
        public static final int market_exclusive_expression_introduce = 9311;
        public static final int market_forbid_kick_shutup_privilege = 9312;
        public static final int market_forbid_kick_shutup_privilege_dvip = 9313;
        public static final int market_forbid_kick_shutup_privilege_svip = 9314;
        public static final int market_forbid_kick_shutup_privilege_vip = 9315;
        public static final int market_friend_tip_1 = 9316;
        public static final int market_friend_tip_2 = 9317;
        public static final int market_friend_tip_3 = 9318;
        public static final int market_friend_tip_4 = 9319;
        public static final int market_good_number = 9320;
        public static final int market_honor = 9321;
        public static final int market_kick_shutup_privilege = 9322;
        public static final int market_kick_shutup_privilege_dvip = 9323;
        public static final int market_kick_shutup_privilege_svip = 9324;
        public static final int market_no_data = 9325;
        public static final int market_open_vip_tip = 9326;
        public static final int market_private_chat_privilege = 9327;
        public static final int market_private_chat_privilege_introduce = 9328;
        public static final int market_rank = 9329;
        public static final int market_rank_introduce = 9330;
        public static final int market_stealth_come_introduce = 9331;
        public static final int market_svip = 9332;
        public static final int market_title = 9333;
        public static final int market_tools = 9334;
        public static final int market_vip = 9335;
        public static final int material_clock_display_divider = 9336;
        public static final int material_clock_toggle_content_description = 9337;
        public static final int material_hour_selection = 9338;
        public static final int material_hour_suffix = 9339;
        public static final int material_minute_selection = 9340;
        public static final int material_minute_suffix = 9341;
        public static final int material_slider_range_end = 9342;
        public static final int material_slider_range_start = 9343;
        public static final int material_timepicker_am = 9344;
        public static final int material_timepicker_hour = 9345;
        public static final int material_timepicker_minute = 9346;
        public static final int material_timepicker_pm = 9347;
        public static final int material_timepicker_select_time = 9348;
        public static final int menu_settings = 9349;
        public static final int message_center_title = 9350;
        public static final int message_exit_liveRoom = 9351;
        public static final int message_exit_login = 9352;
        public static final int message_exit_normal = 9353;
        public static final int message_friend_title = 9354;
        public static final int message_main_title = 9355;
        public static final int message_permission_always_failed = 9356;
        public static final int message_permission_rationale = 9357;
        public static final int message_system_title = 9358;
        public static final int messenger_share_error = 9359;
        public static final int microblog = 9360;
        public static final int mine_anchor = 9361;
        public static final int mine_anchor_balance = 9362;
        public static final int mine_apply_anchor = 9363;
        public static final int mine_car_text = 9364;
        public static final int mine_car_tip_text = 9365;
        public static final int mine_daily_task_text = 9366;
        public static final int mine_fresh_task = 9367;
        public static final int mine_grid_diamond = 9368;
        public static final int mine_grid_diamond_go = 9369;
        public static final int mine_grid_dynamic = 9370;
        public static final int mine_grid_fans = 9371;
        public static final int mine_head_wealth_highest_tip = 9372;
        public static final int mine_head_wealth_need = 9373;
        public static final int mine_head_wealth_upgrade = 9374;
        public static final int mine_honor_text = 9375;
        public static final int mine_honor_tip_text = 9376;
        public static final int mine_list_car_have = 9377;
        public static final int mine_list_car_num = 9378;
        public static final int mine_list_dvip = 9379;
        public static final int mine_list_honor_light = 9380;
        public static final int mine_list_honor_num = 9381;
        public static final int mine_list_look_tools = 9382;
        public static final int mine_list_no_tools = 9383;
        public static final int mine_list_prize = 9384;
        public static final int mine_list_svip = 9385;
        public static final int mine_list_task = 9386;
        public static final int mine_list_vip = 9387;
        public static final int mine_list_vip_using = 9388;
        public static final int mine_money_task_text = 9389;
        public static final int mine_money_total = 9390;
        public static final int mine_my_message = 9391;
        public static final int mine_my_video = 9392;
        public static final int mine_privilege_text = 9393;
        public static final int mine_service = 9394;
        public static final int mine_setting = 9395;
        public static final int mine_title = 9396;
        public static final int mine_tool_text = 9397;
        public static final int mine_tool_tip_text = 9398;
        public static final int mine_vip_service = 9399;
        public static final int mobcommon_authorize_dialog_accept = 9400;
        public static final int mobcommon_authorize_dialog_content = 9401;
        public static final int mobcommon_authorize_dialog_reject = 9402;
        public static final int mobcommon_authorize_dialog_title = 9403;
        public static final int modify_cover = 9404;
        public static final int modify_my_cover_url = 9405;
        public static final int modify_my_cover_url_debug = 9406;
        public static final int modify_name = 9407;
        public static final int modify_name_empty_tip = 9408;
        public static final int modify_name_fail = 9409;
        public static final int modify_name_has_one = 9410;
        public static final int modify_name_input_new_name = 9411;
        public static final int modify_name_length_tip = 9412;
        public static final int modify_name_login_tip = 9413;
        public static final int modify_name_new = 9414;
        public static final int modify_name_nickname = 9415;
        public static final int modify_name_old = 9416;
        public static final int modify_name_old_value = 9417;
        public static final int modify_name_repeat = 9418;
        public static final int modify_name_sex = 9419;
        public static final int modify_name_skip = 9420;
        public static final int modify_name_success = 9421;
        public static final int modify_name_tip1 = 9422;
        public static final int modify_name_tip2 = 9423;
        public static final int modify_name_value = 9424;
        public static final int modify_name_value_first = 9425;
        public static final int modify_name_value_only_one = 9426;
        public static final int modify_name_value_unit = 9427;
        public static final int modify_password = 9428;
        public static final int modify_password_input_hint = 9429;
        public static final int modify_password_new_password_hint = 9430;
        public static final int mp_desk = 9431;
        public static final int mtrl_badge_numberless_content_description = 9432;
        public static final int mtrl_chip_close_icon_content_description = 9433;
        public static final int mtrl_exceed_max_badge_number_content_description = 9434;
        public static final int mtrl_exceed_max_badge_number_suffix = 9435;
        public static final int mtrl_picker_a11y_next_month = 9436;
        public static final int mtrl_picker_a11y_prev_month = 9437;
        public static final int mtrl_picker_announce_current_selection = 9438;
        public static final int mtrl_picker_cancel = 9439;
        public static final int mtrl_picker_confirm = 9440;
        public static final int mtrl_picker_date_header_selected = 9441;
        public static final int mtrl_picker_date_header_title = 9442;
        public static final int mtrl_picker_date_header_unselected = 9443;
        public static final int mtrl_picker_day_of_week_column_header = 9444;
        public static final int mtrl_picker_invalid_format = 9445;
        public static final int mtrl_picker_invalid_format_example = 9446;
        public static final int mtrl_picker_invalid_format_use = 9447;
        public static final int mtrl_picker_invalid_range = 9448;
        public static final int mtrl_picker_navigate_to_year_description = 9449;
        public static final int mtrl_picker_out_of_range = 9450;
        public static final int mtrl_picker_range_header_only_end_selected = 9451;
        public static final int mtrl_picker_range_header_only_start_selected = 9452;
        public static final int mtrl_picker_range_header_selected = 9453;
        public static final int mtrl_picker_range_header_title = 9454;
        public static final int mtrl_picker_range_header_unselected = 9455;
        public static final int mtrl_picker_save = 9456;
        public static final int mtrl_picker_text_input_date_hint = 9457;
        public static final int mtrl_picker_text_input_date_range_end_hint = 9458;
        public static final int mtrl_picker_text_input_date_range_start_hint = 9459;
        public static final int mtrl_picker_text_input_day_abbr = 9460;
        public static final int mtrl_picker_text_input_month_abbr = 9461;
        public static final int mtrl_picker_text_input_year_abbr = 9462;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 9463;
        public static final int mtrl_picker_toggle_to_day_selection = 9464;
        public static final int mtrl_picker_toggle_to_text_input_mode = 9465;
        public static final int mtrl_picker_toggle_to_year_selection = 9466;
        public static final int music = 9467;
        public static final int my_attend_hide_offline_anchor = 9468;
        public static final int my_attend_may_be_interested = 9469;
        public static final int my_attend_may_be_interested_change = 9470;
        public static final int my_attend_offline_anchor_no_data = 9471;
        public static final int my_attend_show_offline_anchor = 9472;
        public static final int network_error = 9473;
        public static final int nickname = 9474;
        public static final int nine_offsetscale = 9475;
        public static final int no_data = 9476;
        public static final int no_search = 9477;
        public static final int not_bother_setting = 9478;
        public static final int not_bother_setting_hint = 9479;
        public static final int novice_guide = 9480;
        public static final int off = 9481;
        public static final int official_name = 9482;
        public static final int official_whisper_tips = 9483;
        public static final int on = 9484;
        public static final int one_key_login = 9485;
        public static final int one_two = 9486;
        public static final int one_two_tip_text = 9487;
        public static final int password_toggle_content_description = 9488;
        public static final int path_password_eye = 9489;
        public static final int path_password_eye_mask_strike_through = 9490;
        public static final int path_password_eye_mask_visible = 9491;
        public static final int path_password_strike_through = 9492;
        public static final int payBYAPK = 9493;
        public static final int payBYJAR = 9494;
        public static final int pay_buy_success = 9495;
        public static final int pay_cancel = 9496;
        public static final int pay_card_length_error = 9497;
        public static final int pay_charge_select_other = 9498;
        public static final int pay_charge_type = 9499;
        public static final int pay_coin_fail = 9500;
        public static final int pay_coin_limit = 9501;
        public static final int pay_coin_not_enough = 9502;
        public static final int pay_coin_success = 9503;
        public static final int pay_commit_wait = 9504;
        public static final int pay_data_error = 9505;
        public static final int pay_exception = 9506;
        public static final int pay_exchange_success = 9507;
        public static final int pay_faild = 9508;
        public static final int pay_inapp_google_name = 9509;
        public static final int pay_input_card_num = 9510;
        /**
         * 9511 closes this block. The next value in sequence, 9512, is the first field of the
         * block at the top of the class, so the two blocks join without a gap.
         */
        public static final int pay_input_password = 9511;
    }
}
