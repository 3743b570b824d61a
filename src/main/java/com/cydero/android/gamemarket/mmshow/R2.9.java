package com.cydero.android.gamemarket.mmshow;

/**
 * Holder for int constants only. Every value below is a compile-time constant, so the Java
 * compiler copies it into each class that reads it. A changed value takes effect in a caller only
 * after that caller is recompiled.
 */
public final class R2 {

    /**
     * Each field is a static final int set from a literal, so it can be used as a case label in a
     * switch. The shown values form one gapless ascending run from 0x17d5 (6101) to 0x19cd (6605):
     * 505 distinct ids, one per field. The names are sorted by plain character code, so uppercase
     * letters, digits and '_' sort before lowercase letters.
     */
    public static final class id_2 {
        /**
         * The literal's extra leading zeros do not change its value: 0x0000017d5 is 0x17d5, which
         * is 1*4096 + 7*256 + 13*16 + 5 = 6101. Every value here fits well inside an int.
         */
        public static final int iv_head_my = 0x0000017d5;
        public static final int iv_head_out_attention_dialog = 0x0000017d6;
        public static final int iv_head_ta = 0x0000017d7;
        public static final int iv_header = 0x0000017d8;
        public static final int iv_headlines_gift = 0x0000017d9;
        public static final int iv_help = 0x0000017da;
        public static final int iv_hit_one = 0x0000017db;
        public static final int iv_hit_ten = 0x0000017dc;
        public static final int iv_icon = 0x0000017dd;
        public static final int iv_image = 0x0000017de;
        public static final int iv_inform_marketing = 0x0000017df;
        public static final int iv_inform_polity = 0x0000017e0;
        public static final int iv_inform_porn = 0x0000017e1;
        public static final int iv_input = 0x0000017e2;
        public static final int iv_introduce = 0x0000017e3;
        public static final int iv_item_fans_group_active_avatar = 0x0000017e4;
        public static final int iv_item_fans_group_active_vip_type = 0x0000017e5;
        public static final int iv_item_fans_group_active_wealth_level = 0x0000017e6;
        public static final int iv_item_fans_group_rank_crown = 0x0000017e7;
        public static final int iv_item_fans_today_task = 0x0000017e8;
        public static final int iv_item_serice_center_flag = 0x0000017e9;
        public static final int iv_item_talent_show_avatar = 0x0000017ea;
        public static final int iv_item_talent_show_vip_type = 0x0000017eb;
        public static final int iv_item_talent_show_wealth_level = 0x0000017ec;
        public static final int iv_kick = 0x0000017ed;
        public static final int iv_kick_protect = 0x0000017ee;
        public static final int iv_liang = 0x0000017ef;
        public static final int iv_like = 0x0000017f0;
        public static final int iv_line_chat_status = 0x0000017f1;
        public static final int iv_live = 0x0000017f2;
        public static final int iv_live_main_like = 0x0000017f3;
        public static final int iv_live_main_message = 0x0000017f4;
        public static final int iv_living = 0x0000017f5;
        public static final int iv_loading_guide = 0x0000017f6;
        public static final int iv_logo = 0x0000017f7;
        public static final int iv_ls = 0x0000017f8;
        /**
         * iv_lv0 through iv_lv5 are consecutive, so iv_lv0 + n gives iv_lvN for n from 0 to 5. For
         * example, 0x17f9 + 5 = 0x17fe, which is iv_lv5. Any n outside 0..5 lands on an unrelated
         * id, such as 0x17ff for iv_manager.
         */
        public static final int iv_lv0 = 0x0000017f9;
        public static final int iv_lv1 = 0x0000017fa;
        public static final int iv_lv2 = 0x0000017fb;
        public static final int iv_lv3 = 0x0000017fc;
        public static final int iv_lv4 = 0x0000017fd;
        public static final int iv_lv5 = 0x0000017fe;
        public static final int iv_manager = 0x0000017ff;
        /**
         * The run stays gapless across the carry from 0x17ff to 0x1800. Ids are compared as whole
         * ints, never by their lower hex digits.
         */
        public static final int iv_menu = 0x000001800;
        public static final int iv_mine = 0x000001801;
        public static final int iv_moods = 0x000001802;
        public static final int iv_more = 0x000001803;
        public static final int iv_myself_split_pk = 0x000001804;
        public static final int iv_name = 0x000001805;
        public static final int iv_name_spinner = 0x000001806;
        public static final int iv_new_user_head_view_v2_bg = 0x000001807;
        public static final int iv_next_one = 0x000001808;
        public static final int iv_next_ten = 0x000001809;
        public static final int iv_now = 0x00000180a;
        public static final int iv_num_spinner = 0x00000180b;
        public static final int iv_other_split_pk = 0x00000180c;
        public static final int iv_phiving = 0x00000180d;
        public static final int iv_picture = 0x00000180e;
        /**
         * iv_picture1..3 and iv_picture_delected1..3 each form a run of three. The same index
         * works for both: iv_picture1 + i pairs with iv_picture_delected1 + i for i from 0 to 2
         * (0x180f+i with 0x1812+i).
         */
        public static final int iv_picture1 = 0x00000180f;
        public static final int iv_picture2 = 0x000001810;
        public static final int iv_picture3 = 0x000001811;
        public static final int iv_picture_delected1 = 0x000001812;
        public static final int iv_picture_delected2 = 0x000001813;
        public static final int iv_picture_delected3 = 0x000001814;
        public static final int iv_pop_live_title_item = 0x000001815;
        public static final int iv_praise = 0x000001816;
        public static final int iv_praise_num = 0x000001817;
        public static final int iv_rank = 0x000001818;
        public static final int iv_rank_head = 0x000001819;
        public static final int iv_rankingLev = 0x00000181a;
        public static final int iv_red_pack_star = 0x00000181b;
        public static final int iv_register = 0x00000181c;
        public static final int iv_repeat_again = 0x00000181d;
        public static final int iv_restore = 0x00000181e;
        public static final int iv_result_gift = 0x00000181f;
        public static final int iv_reward = 0x000001820;
        public static final int iv_reward_3j = 0x000001821;
        public static final int iv_right = 0x000001822;
        public static final int iv_sad = 0x000001823;
        public static final int iv_scan_icon = 0x000001824;
        public static final int iv_search = 0x000001825;
        public static final int iv_selected = 0x000001826;
        public static final int iv_send_dynamic = 0x000001827;
        public static final int iv_send_heart = 0x000001828;
        public static final int iv_send_img = 0x000001829;
        public static final int iv_set = 0x00000182a;
        public static final int iv_shader = 0x00000182b;
        public static final int iv_shaizi = 0x00000182c;
        public static final int iv_show_broadcast = 0x00000182d;
        public static final int iv_show_expresstion = 0x00000182e;
        public static final int iv_show_password = 0x00000182f;
        /**
         * The numbers in these names are part of the names, not the values. iv_single_bet_1000 is
         * 0x1831, the next id after iv_single_bet_100, and does not encode 1000.
         */
        public static final int iv_single_bet_100 = 0x000001830;
        public static final int iv_single_bet_1000 = 0x000001831;
        public static final int iv_single_bet_10000 = 0x000001832;
        public static final int iv_slide_comment = 0x000001833;
        public static final int iv_slide_hande = 0x000001834;
        public static final int iv_solid = 0x000001835;
        public static final int iv_split_pk_backpack = 0x000001836;
        public static final int iv_split_pk_bottom_bg = 0x000001837;
        public static final int iv_star = 0x000001838;
        public static final int iv_star_level = 0x000001839;
        public static final int iv_startRecord = 0x00000183a;
        public static final int iv_switch = 0x00000183b;
        public static final int iv_take_photo = 0x00000183c;
        public static final int iv_thumbnail = 0x00000183d;
        public static final int iv_tip = 0x00000183e;
        public static final int iv_tip_whisper = 0x00000183f;
        public static final int iv_title = 0x000001840;
        public static final int iv_to_livingroom = 0x000001841;
        public static final int iv_tool = 0x000001842;
        public static final int iv_tool_first = 0x000001843;
        public static final int iv_treasure_box = 0x000001844;
        public static final int iv_up = 0x000001845;
        public static final int iv_up_indicator = 0x000001846;
        public static final int iv_user_head = 0x000001847;
        public static final int iv_user_icon = 0x000001848;
        public static final int iv_user_img = 0x000001849;
        public static final int iv_user_info_star_level = 0x00000184a;
        public static final int iv_user_info_vip_level = 0x00000184b;
        public static final int iv_user_info_wealth_level = 0x00000184c;
        public static final int iv_video = 0x00000184d;
        public static final int iv_vip = 0x00000184e;
        public static final int iv_vip_type = 0x00000184f;
        public static final int iv_vs_gift_rank = 0x000001850;
        public static final int iv_wealth = 0x000001851;
        public static final int iv_wealth_level = 0x000001852;
        public static final int iv_whisper = 0x000001853;
        public static final int iv_yes = 0x000001854;
        public static final int iv_yzm_pic = 0x000001855;
        public static final int ivs = 0x000001856;
        public static final int jumpToEnd = 0x000001857;
        public static final int jumpToStart = 0x000001858;
        /**
         * l0..l3 are consecutive (0x1859..0x185c). lLayout_content follows them because 'L' sorts
         * after '3' but before lowercase 'a'.
         */
        public static final int l0 = 0x000001859;
        public static final int l1 = 0x00000185a;
        public static final int l2 = 0x00000185b;
        public static final int l3 = 0x00000185c;
        public static final int lLayout_content = 0x00000185d;
        public static final int labeled = 0x00000185e;
        public static final int largeLabel = 0x00000185f;
        public static final int lav_empty = 0x000001860;
        public static final int lav_find = 0x000001861;
        public static final int lav_like = 0x000001862;
        public static final int lav_live = 0x000001863;
        public static final int lav_living = 0x000001864;
        public static final int lav_mine = 0x000001865;
        public static final int lav_state = 0x000001866;
        public static final int lav_title = 0x000001867;
        public static final int lav_video = 0x000001868;
        public static final int layout = 0x000001869;
        public static final int layout_aspect_ratio = 0x00000186a;
        public static final int layout_background = 0x00000186b;
        public static final int layout_beauty_water_countdown_tv = 0x00000186c;
        public static final int layout_find = 0x00000186d;
        public static final int layout_live = 0x00000186e;
        public static final int layout_living_list_near_header_cl = 0x00000186f;
        public static final int layout_progress = 0x000001870;
        public static final int layout_progress_holder = 0x000001871;
        public static final int layout_rotate_wheel = 0x000001872;
        public static final int layout_scale_wheel = 0x000001873;
        public static final int layout_secondary_progress = 0x000001874;
        public static final int layout_texture_video_player_iv = 0x000001875;
        public static final int layout_video = 0x000001876;
        public static final int layout_view_living_anchor_cage_view = 0x000001877;
        public static final int layout_whisper_tips_content_tv = 0x000001878;
        public static final int left = 0x000001879;
        public static final int left_anim_pk_split = 0x00000187a;
        public static final int left_logo = 0x00000187b;
        public static final int like_container = 0x00000187c;
        public static final int line = 0x00000187d;
        /**
         * Character-code order puts line10, line11 and line12 between line1 and line2. So line1 +
         * n matches line(n+1) only for n = 0. For example, line2 is 0x1882 = line1 + 4, not line1
         * + 1. Look up each of line1..line12 by name rather than by offset.
         */
        public static final int line1 = 0x00000187e;
        public static final int line10 = 0x00000187f;
        public static final int line11 = 0x000001880;
        public static final int line12 = 0x000001881;
        public static final int line2 = 0x000001882;
        public static final int line3 = 0x000001883;
        public static final int line4 = 0x000001884;
        public static final int line5 = 0x000001885;
        public static final int line6 = 0x000001886;
        public static final int line7 = 0x000001887;
        public static final int line8 = 0x000001888;
        public static final int line9 = 0x000001889;
        public static final int line_below_tips = 0x00000188a;
        public static final int line_bottom = 0x00000188b;
        public static final int line_top = 0x00000188c;
        public static final int linear = 0x00000188d;
        public static final int linearLayout = 0x00000188e;
        public static final int linkmic_surface_id = 0x00000188f;
        public static final int listMode = 0x000001890;
        public static final int list_item = 0x000001891;
        public static final int list_pop = 0x000001892;
        public static final int live_anim_big_img = 0x000001893;
        public static final int live_chat_style = 0x000001894;
        public static final int live_fans_magic_indicator = 0x000001895;
        public static final int live_fans_viewpager = 0x000001896;
        public static final int live_game_webview = 0x000001897;
        public static final int live_gift_display = 0x000001898;
        public static final int live_guard_magic_indicator = 0x000001899;
        public static final int live_guard_viewpager = 0x00000189a;
        public static final int live_input_broadcast_parent_fl = 0x00000189b;
        public static final int live_input_public_parent_fl = 0x00000189c;
        public static final int live_input_whisper_parent_fl = 0x00000189d;
        public static final int live_item_1 = 0x00000189e;
        public static final int live_video_cover = 0x00000189f;
        public static final int live_webProgres = 0x0000018a0;
        public static final int lk_activity_bar = 0x0000018a1;
        public static final int lk_fra_pay_ali_union_layout1 = 0x0000018a2;
        public static final int lk_fra_pay_center_choose_pay_way_tip = 0x0000018a3;
        public static final int lk_pay_recharge_card_clear_num = 0x0000018a4;
        public static final int lk_pay_recharge_card_clear_psw = 0x0000018a5;
        public static final int lk_pay_recharge_card_layout3 = 0x0000018a6;
        public static final int lk_pay_recharge_card_spinner = 0x0000018a7;
        public static final int lk_pay_recharge_card_tip1_text = 0x0000018a8;
        public static final int lk_view_pay_btn_item__desc_tv = 0x0000018a9;
        public static final int lk_view_pay_btn_item_iv = 0x0000018aa;
        public static final int lk_view_pay_btn_item_tv = 0x0000018ab;
        public static final int ll = 0x0000018ac;
        /**
         * ll_180 and ll_360 sit after ll_1, and ll_2 sits between them, because of digit-by-digit
         * ordering. The numbers in these names say nothing about the order of the values.
         */
        public static final int ll_1 = 0x0000018ad;
        public static final int ll_180 = 0x0000018ae;
        public static final int ll_2 = 0x0000018af;
        public static final int ll_360 = 0x0000018b0;
        public static final int ll_5lv_parent = 0x0000018b1;
        public static final int ll_accountLogin = 0x0000018b2;
        public static final int ll_anchor_action = 0x0000018b3;
        public static final int ll_anchor_label = 0x0000018b4;
        public static final int ll_anchor_recommend1 = 0x0000018b5;
        public static final int ll_anchor_recommend2 = 0x0000018b6;
        public static final int ll_anchor_seat = 0x0000018b7;
        public static final int ll_badge = 0x0000018b8;
        public static final int ll_badge_content = 0x0000018b9;
        public static final int ll_bar = 0x0000018ba;
        public static final int ll_beauty_water_countdown = 0x0000018bb;
        public static final int ll_box_content = 0x0000018bc;
        public static final int ll_btn = 0x0000018bd;
        public static final int ll_btns = 0x0000018be;
        public static final int ll_car = 0x0000018bf;
        public static final int ll_combo = 0x0000018c0;
        public static final int ll_comment_child_item = 0x0000018c1;
        public static final int ll_comment_num = 0x0000018c2;
        public static final int ll_commenthead = 0x0000018c3;
        public static final int ll_container = 0x0000018c4;
        public static final int ll_content = 0x0000018c5;
        public static final int ll_content_charts_wealth_item = 0x0000018c6;
        public static final int ll_corner = 0x0000018c7;
        public static final int ll_exchargeParent = 0x0000018c8;
        public static final int ll_family = 0x0000018c9;
        public static final int ll_family_and_badge = 0x0000018ca;
        public static final int ll_family_level = 0x0000018cb;
        public static final int ll_family_mass_reward = 0x0000018cc;
        public static final int ll_family_name = 0x0000018cd;
        public static final int ll_family_remard_content = 0x0000018ce;
        public static final int ll_fans_group_top = 0x0000018cf;
        public static final int ll_fgv_mine = 0x0000018d0;
        public static final int ll_fruit_content = 0x0000018d1;
        public static final int ll_gift = 0x0000018d2;
        public static final int ll_has_disount = 0x0000018d3;
        public static final int ll_head = 0x0000018d4;
        public static final int ll_hit_content = 0x0000018d5;
        public static final int ll_input = 0x0000018d6;
        public static final int ll_item_fans_today_task_content = 0x0000018d7;
        public static final int ll_join = 0x0000018d8;
        public static final int ll_layout_split_pk_candidate = 0x0000018d9;
        public static final int ll_left = 0x0000018da;
        public static final int ll_level = 0x0000018db;
        public static final int ll_linescontent = 0x0000018dc;
        public static final int ll_loading = 0x0000018dd;
        public static final int ll_manicontainer = 0x0000018de;
        public static final int ll_modify_pass_no_first = 0x0000018df;
        public static final int ll_money_total = 0x0000018e0;
        public static final int ll_ninety = 0x0000018e1;
        public static final int ll_no_pay_charge_discount = 0x0000018e2;
        public static final int ll_one_two = 0x0000018e3;
        public static final int ll_oneshotParent = 0x0000018e4;
        public static final int ll_operate = 0x0000018e5;
        public static final int ll_outer = 0x0000018e6;
        public static final int ll_parent = 0x0000018e7;
        public static final int ll_payType = 0x0000018e8;
        public static final int ll_placeholder = 0x0000018e9;
        public static final int ll_praise_num = 0x0000018ea;
        public static final int ll_priceslist = 0x0000018eb;
        public static final int ll_qq_tel = 0x0000018ec;
        public static final int ll_qucik_chat = 0x0000018ed;
        public static final int ll_recommend = 0x0000018ee;
        public static final int ll_record = 0x0000018ef;
        public static final int ll_set_explain = 0x0000018f0;
        public static final int ll_setting = 0x0000018f1;
        public static final int ll_show_img = 0x0000018f2;
        public static final int ll_star = 0x0000018f3;
        public static final int ll_tab = 0x0000018f4;
        public static final int ll_tag = 0x0000018f5;
        public static final int ll_talent_show_title_anchor_info = 0x0000018f6;
        public static final int ll_thirds = 0x0000018f7;
        public static final int ll_three_four = 0x0000018f8;
        public static final int ll_time_split_pk = 0x0000018f9;
        /**
         * ll_tip1..3 are consecutive (0x18fa..0x18fc). ll_tips follows directly, so an offset of 3
         * from ll_tip1 reaches ll_tips, not a fourth tip.
         */
        public static final int ll_tip1 = 0x0000018fa;
        public static final int ll_tip2 = 0x0000018fb;
        public static final int ll_tip3 = 0x0000018fc;
        public static final int ll_tips = 0x0000018fd;
        public static final int ll_title = 0x0000018fe;
        public static final int ll_tpi = 0x0000018ff;
        public static final int ll_vip = 0x000001900;
        public static final int ll_vip_market = 0x000001901;
        public static final int ll_wealth = 0x000001902;
        public static final int ll_yzm = 0x000001903;
        public static final int llyt_bottom_content = 0x000001904;
        public static final int llyt_bottom_full = 0x000001905;
        public static final int llyt_call = 0x000001906;
        public static final int llyt_coin = 0x000001907;
        public static final int llyt_content = 0x000001908;
        public static final int llyt_current_privilege = 0x000001909;
        public static final int llyt_dialog = 0x00000190a;
        public static final int llyt_frame = 0x00000190b;
        public static final int llyt_full = 0x00000190c;
        public static final int llyt_indicator = 0x00000190d;
        public static final int llyt_left = 0x00000190e;
        public static final int llyt_new = 0x00000190f;
        public static final int llyt_nick = 0x000001910;
        public static final int llyt_old = 0x000001911;
        public static final int llyt_oper = 0x000001912;
        public static final int llyt_particle = 0x000001913;
        public static final int llyt_right = 0x000001914;
        public static final int llyt_side = 0x000001915;
        public static final int llyt_sign = 0x000001916;
        public static final int llyt_splitpk_limit = 0x000001917;
        public static final int llyt_state = 0x000001918;
        public static final int llyt_tab = 0x000001919;
        public static final int llyt_tip = 0x00000191a;
        public static final int llyt_title = 0x00000191b;
        public static final int load_more_load_end_view = 0x00000191c;
        public static final int load_more_load_fail_view = 0x00000191d;
        public static final int load_more_loading_view = 0x00000191e;
        public static final int loading_progress = 0x00000191f;
        public static final int loading_text = 0x000001920;
        public static final int loading_view = 0x000001921;
        public static final int lottie_animation_view_car = 0x000001922;
        public static final int lottie_animation_view_header = 0x000001923;
        public static final int lottie_animation_view_pk = 0x000001924;
        public static final int lottie_layer_name = 0x000001925;
        public static final int lottie_pk_split = 0x000001926;
        public static final int lottie_tools_pk_split = 0x000001927;
        public static final int lowAnim = 0x000001928;
        public static final int lpv_pk = 0x000001929;
        public static final int lv_coin_excharge = 0x00000192a;
        public static final int lv_daily_task = 0x00000192b;
        public static final int lv_fresh_task = 0x00000192c;
        public static final int lv_loading = 0x00000192d;
        public static final int lv_money_task = 0x00000192e;
        public static final int lv_options = 0x00000192f;
        public static final int lv_pop = 0x000001930;
        public static final int lv_title = 0x000001931;
        public static final int lv_tools = 0x000001932;
        public static final int magic_indicator_badge = 0x000001933;
        public static final int main_appbarlayout = 0x000001934;
        public static final int market_dvip = 0x000001935;
        public static final int market_svip = 0x000001936;
        public static final int market_vip = 0x000001937;
        public static final int marqueeview = 0x000001938;
        public static final int masked = 0x000001939;
        public static final int match_parent = 0x00000193a;
        public static final int material_clock_display = 0x00000193b;
        public static final int material_clock_face = 0x00000193c;
        public static final int material_clock_hand = 0x00000193d;
        public static final int material_clock_period_am_button = 0x00000193e;
        public static final int material_clock_period_pm_button = 0x00000193f;
        public static final int material_clock_period_toggle = 0x000001940;
        public static final int material_hour_text_input = 0x000001941;
        public static final int material_hour_tv = 0x000001942;
        public static final int material_label = 0x000001943;
        public static final int material_minute_text_input = 0x000001944;
        public static final int material_minute_tv = 0x000001945;
        public static final int material_textinput_timepicker = 0x000001946;
        public static final int material_timepicker_cancel_button = 0x000001947;
        public static final int material_timepicker_container = 0x000001948;
        public static final int material_timepicker_edit_text = 0x000001949;
        public static final int material_timepicker_mode_button = 0x00000194a;
        public static final int material_timepicker_ok_button = 0x00000194b;
        public static final int material_timepicker_view = 0x00000194c;
        public static final int material_value_index = 0x00000194d;
        public static final int matrix = 0x00000194e;
        public static final int media_actions = 0x00000194f;
        public static final int menu_crop = 0x000001950;
        public static final int menu_loader = 0x000001951;
        public static final int menu_root_layout = 0x000001952;
        public static final int merchantOrder_productName_edit = 0x000001953;
        public static final int message = 0x000001954;
        public static final int middle = 0x000001955;
        public static final int min = 0x000001956;
        public static final int mine_anchor_balance = 0x000001957;
        public static final int mine_apply_anchor = 0x000001958;
        public static final int mine_bottom_diamond = 0x000001959;
        public static final int mine_bottom_dynamic = 0x00000195a;
        public static final int mine_bottom_fans = 0x00000195b;
        public static final int mine_bottom_item_view = 0x00000195c;
        public static final int mine_bottom_shop = 0x00000195d;
        public static final int mine_line_chat_manage = 0x00000195e;
        public static final int mine_line_chat_record = 0x00000195f;
        public static final int mine_service = 0x000001960;
        public static final int mini = 0x000001961;
        public static final int mirror = 0x000001962;
        public static final int mit_high_value = 0x000001963;
        public static final int mit_pay_mqq = 0x000001964;
        public static final int mit_pay_weacht_applet = 0x000001965;
        public static final int mit_pay_wechat = 0x000001966;
        public static final int mit_pay_wechat_chinapay = 0x000001967;
        public static final int mll_broadcast = 0x000001968;
        public static final int mll_danmu = 0x000001969;
        public static final int mll_gmessage = 0x00000196a;
        public static final int mobcommon_authorize_dialog_accept_tv = 0x00000196b;
        public static final int mobcommon_authorize_dialog_content_tv = 0x00000196c;
        public static final int mobcommon_authorize_dialog_reject_tv = 0x00000196d;
        public static final int mobcommon_authorize_dialog_title_tv = 0x00000196e;
        public static final int mode_in = 0x00000196f;
        public static final int mode_out = 0x000001970;
        public static final int modify_head_album = 0x000001971;
        public static final int modify_head_take_picture = 0x000001972;
        public static final int month = 0x000001973;
        public static final int month_grid = 0x000001974;
        public static final int month_navigation_bar = 0x000001975;
        public static final int month_navigation_fragment_toggle = 0x000001976;
        public static final int month_navigation_next = 0x000001977;
        public static final int month_navigation_previous = 0x000001978;
        public static final int month_title = 0x000001979;
        public static final int motion_base = 0x00000197a;
        public static final int mtrl_calendar_day_selector_frame = 0x00000197b;
        public static final int mtrl_calendar_days_of_week = 0x00000197c;
        public static final int mtrl_calendar_frame = 0x00000197d;
        public static final int mtrl_calendar_main_pane = 0x00000197e;
        public static final int mtrl_calendar_months = 0x00000197f;
        public static final int mtrl_calendar_selection_frame = 0x000001980;
        public static final int mtrl_calendar_text_input_frame = 0x000001981;
        public static final int mtrl_calendar_year_selector_frame = 0x000001982;
        public static final int mtrl_card_checked_layer_id = 0x000001983;
        public static final int mtrl_child_content_container = 0x000001984;
        public static final int mtrl_internal_children_alpha_tag = 0x000001985;
        public static final int mtrl_motion_snapshot_view = 0x000001986;
        public static final int mtrl_picker_fullscreen = 0x000001987;
        public static final int mtrl_picker_header = 0x000001988;
        public static final int mtrl_picker_header_selection_text = 0x000001989;
        public static final int mtrl_picker_header_title_and_selection = 0x00000198a;
        public static final int mtrl_picker_header_toggle = 0x00000198b;
        public static final int mtrl_picker_text_input_date = 0x00000198c;
        public static final int mtrl_picker_text_input_range_end = 0x00000198d;
        public static final int mtrl_picker_text_input_range_start = 0x00000198e;
        public static final int mtrl_picker_title_text = 0x00000198f;
        public static final int multiply = 0x000001990;
        public static final int navigation_header_container = 0x000001991;
        public static final int nbv = 0x000001992;
        public static final int never = 0x000001993;
        public static final int ngv_login = 0x000001994;
        public static final int noScroll = 0x000001995;
        public static final int none = 0x000001996;
        public static final int normal = 0x000001997;
        public static final int normalrankview = 0x000001998;
        public static final int notification_background = 0x000001999;
        public static final int notification_main_column = 0x00000199a;
        public static final int notification_main_column_container = 0x00000199b;
        public static final int nsv_fans_group = 0x00000199c;
        public static final int numIndicator = 0x00000199d;
        public static final int numIndicatorInside = 0x00000199e;
        public static final int off = 0x00000199f;
        public static final int on = 0x0000019a0;
        public static final int onAttachStateChangeListener = 0x0000019a1;
        public static final int onDateChanged = 0x0000019a2;
        /**
         * options1..3 run from 0x19a3 to 0x19a5. The options1 + i form is valid only for i from 0
         * to 2. optionspicker follows at 0x19a6.
         */
        public static final int options1 = 0x0000019a3;
        public static final int options2 = 0x0000019a4;
        public static final int options3 = 0x0000019a5;
        public static final int optionspicker = 0x0000019a6;
        public static final int outgoing = 0x0000019a7;
        public static final int outline = 0x0000019a8;
        public static final int outmost_container = 0x0000019a9;
        public static final int over_nums = 0x0000019aa;
        public static final int overlay_layout_params_backup = 0x0000019ab;
        public static final int overlay_view = 0x0000019ac;
        public static final int packed = 0x0000019ad;
        public static final int pager = 0x0000019ae;
        public static final int parallax = 0x0000019af;
        public static final int parent = 0x0000019b0;
        public static final int parentMatrix = 0x0000019b1;
        public static final int parentPanel = 0x0000019b2;
        public static final int parentRelative = 0x0000019b3;
        public static final int parent_matrix = 0x0000019b4;
        public static final int password_toggle = 0x0000019b5;
        public static final int path = 0x0000019b6;
        public static final int pathRelative = 0x0000019b7;
        public static final int pay_money = 0x0000019b8;
        public static final int pay_user_name = 0x0000019b9;
        public static final int payitem_ac_paycore_btn_ali = 0x0000019ba;
        public static final int payitem_ac_paycore_btn_beibaoweb = 0x0000019bb;
        public static final int payitem_ac_paycore_btn_glod_exchange_xiu = 0x0000019bc;
        public static final int payitem_ac_paycore_btn_inapp = 0x0000019bd;
        public static final int payitem_ac_paycore_btn_paypal = 0x0000019be;
        public static final int payitem_ac_paycore_btn_pc = 0x0000019bf;
        public static final int payitem_ac_paycore_btn_union_bank = 0x0000019c0;
        public static final int payitem_ac_wechat_wap = 0x0000019c1;
        public static final int payitem_ali_wap = 0x0000019c2;
        public static final int pb_bottom = 0x0000019c3;
        public static final int pb_countdown = 0x0000019c4;
        public static final int pb_img = 0x0000019c5;
        public static final int pb_msg_loading = 0x0000019c6;
        public static final int pb_rotation_icon = 0x0000019c7;
        public static final int pb_top = 0x0000019c8;
        public static final int pc = 0x0000019c9;
        public static final int peekHeight = 0x0000019ca;
        public static final int percent = 0x0000019cb;
        public static final int pg_bar = 0x0000019cc;
        /**
         * Last value of the run: 0x19cd = 4096 + 9*256 + 12*16 + 13 = 6605, so 6605 - 6101 + 1 =
         * 505 ids. A new name inserted in sorted position changes the value of every name after it
         * if the run is to stay gapless. Code that stored one of these numbers rather than reading
         * the field would then point at a different id.
         */
        public static final int pg_loading = 0x0000019cd;
    }
}
