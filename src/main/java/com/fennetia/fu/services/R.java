package com.fennetia.fu.services;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int gravity = 2130903589;
        public static int indicatorColor = 2130903664;
        public static int indicatorColorSelected = 2130903665;
        public static int indicatorWidth = 2130903670;
        public static int mBackgroundColor = 2130903850;
        public static int mLeftSrc = 2130903851;
        public static int mLeftText = 2130903852;
        public static int mLeftTextColor = 2130903853;
        public static int mLeftTextVisible = 2130903854;
        public static int mLeftVisible = 2130903855;
        public static int mRightImage = 2130903856;
        public static int mRightImage2 = 2130903857;
        public static int mRightImage2Visible = 2130903858;
        public static int mRightImageVisible = 2130903859;
        public static int mRightText = 2130903860;
        public static int mRightText2 = 2130903861;
        public static int mRightText2Visible = 2130903862;
        public static int mRightTextColor = 2130903863;
        public static int mRightTextColor2 = 2130903864;
        public static int mRightTextVisible = 2130903865;
        public static int mTitle = 2130903866;
        public static int mTitleColor = 2130903867;
        public static int mTitleSize = 2130903868;
        public static int mv_backgroundColor = 2130903992;
        public static int mv_cornerRadius = 2130903993;
        public static int mv_isRadiusHalfHeight = 2130903994;
        public static int mv_isWidthHeightEqual = 2130903995;
        public static int mv_strokeColor = 2130903996;
        public static int mv_strokeWidth = 2130903997;
        public static int tl_bar_color = 2130904413;
        public static int tl_bar_stroke_color = 2130904414;
        public static int tl_bar_stroke_width = 2130904415;
        public static int tl_divider_color = 2130904416;
        public static int tl_divider_padding = 2130904417;
        public static int tl_divider_width = 2130904418;
        public static int tl_iconGravity = 2130904419;
        public static int tl_iconHeight = 2130904420;
        public static int tl_iconMargin = 2130904421;
        public static int tl_iconVisible = 2130904422;
        public static int tl_iconWidth = 2130904423;
        public static int tl_indicator_anim_duration = 2130904424;
        public static int tl_indicator_anim_enable = 2130904425;
        public static int tl_indicator_bounce_enable = 2130904426;
        public static int tl_indicator_color = 2130904427;
        public static int tl_indicator_corner_radius = 2130904428;
        public static int tl_indicator_gravity = 2130904429;
        public static int tl_indicator_height = 2130904430;
        public static int tl_indicator_margin_bottom = 2130904431;
        public static int tl_indicator_margin_left = 2130904432;
        public static int tl_indicator_margin_right = 2130904433;
        public static int tl_indicator_margin_top = 2130904434;
        public static int tl_indicator_style = 2130904435;
        public static int tl_indicator_width = 2130904436;
        public static int tl_indicator_width_equal_title = 2130904437;
        public static int tl_tab_padding = 2130904438;
        public static int tl_tab_space_equal = 2130904439;
        public static int tl_tab_width = 2130904440;
        public static int tl_textAllCaps = 2130904441;
        public static int tl_textBold = 2130904442;
        public static int tl_textSelectColor = 2130904443;
        public static int tl_textUnselectColor = 2130904444;
        public static int tl_textsize = 2130904445;
        public static int tl_underline_color = 2130904446;
        public static int tl_underline_gravity = 2130904447;
        public static int tl_underline_height = 2130904448;
    }

    public static final class color {
        private color() {}

        public static int black = 2131034156;
        public static int clolor_90969d = 2131034172;
        public static int clolor_C8C8C8 = 2131034173;
        public static int colorAccent = 2131034174;
        public static int colorPrimary = 2131034175;
        public static int colorPrimaryDark = 2131034176;
        public static int color_007afe = 2131034177;
        public static int color_030303 = 2131034178;
        public static int color_177dfb = 2131034179;
        public static int color_2c2bff = 2131034180;
        public static int color_333333 = 2131034181;
        public static int color_363638 = 2131034182;
        public static int color_404040 = 2131034183;
        public static int color_686868 = 2131034184;
        public static int color_6a6a6a = 2131034185;
        public static int color_767676 = 2131034186;
        public static int color_78aaff = 2131034187;
        public static int color_8000 = 2131034188;
        public static int color_848484 = 2131034189;
        public static int color_9FA4AA = 2131034190;
        public static int color_D2E8FE = 2131034191;
        public static int color_a2a2a2 = 2131034192;
        public static int color_cccccc = 2131034193;
        public static int color_divider = 2131034194;
        public static int color_ebf0f1 = 2131034195;
        public static int color_eeeeee = 2131034196;
        public static int color_f6f6f6 = 2131034197;
        public static int color_msg_background = 2131034198;
        public static int main_color = 2131034679;
        public static int white = 2131035001;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
    }

    public static final class drawable {
        private drawable() {}

        public static int anim_mic = 2131165304;
        public static int audio_animation_left_list = 2131165305;
        public static int audio_animation_right_list = 2131165306;
        public static int bg_177dfb_8dp = 2131165310;
        public static int bg_chat_send = 2131165311;
        public static int bg_eb3a00_2dp = 2131165316;
        public static int bg_loading_dialog = 2131165318;
        public static int bg_main_color_side_88dp = 2131165319;
        public static int bg_rec_5_text_blue_177 = 2131165320;
        public static int bg_rec_5_text_grey = 2131165321;
        public static int bg_ring = 2131165322;
        public static int bg_text_blue_177 = 2131165323;
        public static int bg_text_gey_9a = 2131165324;
        public static int bg_upload_video_progressbar = 2131165325;
        public static int bg_white_8dp = 2131165326;
        public static int bg_white_side_88dp = 2131165327;
        public static int bubble = 2131165336;
        public static int edt_search_bg = 2131165348;
        public static int grey_rec_text_bg = 2131165350;
        public static int history_selector = 2131165351;
        public static int home_selector = 2131165352;
        public static int ic_launcher_background = 2131165380;
        public static int ic_launcher_foreground = 2131165381;
        public static int ic_volume_0 = 2131165394;
        public static int ic_volume_1 = 2131165395;
        public static int ic_volume_2 = 2131165396;
        public static int ic_volume_3 = 2131165397;
        public static int ic_volume_4 = 2131165398;
        public static int ic_volume_5 = 2131165399;
        public static int ic_volume_6 = 2131165400;
        public static int ic_volume_7 = 2131165401;
        public static int ic_volume_8 = 2131165402;
        public static int leave_msg_from_shape = 2131165415;
        public static int leave_msg_to_shape = 2131165416;
        public static int message_selector = 2131165439;
        public static int message_shap_chat_bg = 2131165440;
        public static int message_text_receive = 2131165441;
        public static int message_text_send = 2131165442;
        public static int mine_selector = 2131165443;
        public static int msg_status_unhandle_bg = 2131165444;
        public static int msg_time_rec_text_bg = 2131165445;
        public static int radio_selector = 2131165558;
        public static int selector_ctype_file = 2131165560;
        public static int selector_ctype_image = 2131165561;
        public static int selector_ctype_video = 2131165562;
        public static int settings_switch_thumb_normal = 2131165563;
        public static int settings_switch_track_check = 2131165564;
        public static int settings_switch_track_normal = 2131165565;
        public static int settings_switch_track_select = 2131165566;
        public static int shape_btn_blue_r22 = 2131165567;
        public static int shape_session_btn_voice = 2131165568;
        public static int shape_session_btn_voice_normal = 2131165569;
        public static int shape_session_btn_voice_press = 2131165570;
        public static int video_clip = 2131165605;
        public static int video_mask = 2131165615;
        public static int visitor_selector = 2131165630;
        public static int white = 2131165633;
        public static int white_rec_text_bg = 2131165634;
    }

    public static final class id {
        private id() {}

        public static int BLOCK = 2131230721;
        public static int BOTH = 2131230722;
        public static int BOTTOM = 2131230723;
        public static int LEFT = 2131230735;
        public static int NONE = 2131230738;
        public static int NORMAL = 2131230739;
        public static int RIGHT = 2131230741;
        public static int SELECT = 2131230742;
        public static int TOP = 2131230749;
        public static int TRIANGLE = 2131230752;
        public static int agent_web = 2131230817;
        public static int bivPic = 2131230853;
        public static int bottom_layout = 2131230857;
        public static int btnAudio = 2131230865;
        public static int btn_send = 2131230873;
        public static int char_rv = 2131230894;
        public static int chat_file_iv = 2131230895;
        public static int chat_file_name_tv = 2131230896;
        public static int chat_file_size_tv = 2131230897;
        public static int chat_item_content_text = 2131230898;
        public static int chat_item_fail = 2131230899;
        public static int chat_item_header = 2131230900;
        public static int chat_item_layout_content = 2131230901;
        public static int chat_item_progress = 2131230902;
        public static int chat_item_time_tv = 2131230903;
        public static int chat_layout = 2131230904;
        public static int chat_recycler = 2131230905;
        public static int chat_user_recycler = 2131230906;
        public static int container = 2131230932;
        public static int content = 2131230933;
        public static int cover_iv = 2131230946;
        public static int detail_player = 2131230970;
        public static int download_btn = 2131230986;
        public static int edt_order_name = 2131231009;
        public static int edt_reply_text = 2131231010;
        public static int edt_search = 2131231011;
        public static int edt_visitor_name = 2131231012;
        public static int emoji_layout = 2131231015;
        public static int empty_layout = 2131231016;
        public static int et_account = 2131231023;
        public static int et_content = 2131231024;
        public static int et_emoji = 2131231025;
        public static int et_mark = 2131231027;
        public static int et_name = 2131231028;
        public static int et_pwd = 2131231029;
        public static int et_pwd_new = 2131231030;
        public static int et_pwd_old = 2131231031;
        public static int et_pwd_sure = 2131231032;
        public static int et_search = 2131231033;
        public static int expand_listview = 2131231036;
        public static int extra_layout = 2131231038;
        public static int file_name_tv = 2131231040;
        public static int file_size_tv = 2131231041;
        public static int fragment = 2131231059;
        public static int home_emoji = 2131231082;
        public static int ind_emoji = 2131231120;
        public static int item_chat_content = 2131231128;
        public static int item_chat_name = 2131231129;
        public static int item_custome_city_name_tv = 2131231130;
        public static int item_tv_time = 2131231135;
        public static int iv = 2131231136;
        public static int ivAdd = 2131231137;
        public static int ivAudio = 2131231138;
        public static int ivEmo = 2131231140;
        public static int ivFile = 2131231141;
        public static int ivLocation = 2131231143;
        public static int ivPhoto = 2131231144;
        public static int ivPlay = 2131231146;
        public static int ivVideo = 2131231147;
        public static int iv_about_next = 2131231148;
        public static int iv_agree = 2131231149;
        public static int iv_arow_down = 2131231150;
        public static int iv_cust_time_betw = 2131231151;
        public static int iv_email_next = 2131231152;
        public static int iv_empty_img = 2131231153;
        public static int iv_finish = 2131231154;
        public static int iv_language = 2131231156;
        public static int iv_logo = 2131231157;
        public static int iv_message_status = 2131231158;
        public static int iv_message_type = 2131231159;
        public static int iv_msg_check = 2131231160;
        public static int iv_name_next = 2131231161;
        public static int iv_nest_30_day = 2131231162;
        public static int iv_nest_7_day = 2131231163;
        public static int iv_nick_next = 2131231164;
        public static int iv_phone_next = 2131231165;
        public static int iv_photo = 2131231166;
        public static int iv_photo_next = 2131231167;
        public static int iv_pwd_new_see = 2131231171;
        public static int iv_pwd_old_see = 2131231172;
        public static int iv_pwd_see = 2131231173;
        public static int iv_pwd_sure_see = 2131231174;
        public static int iv_qq_next = 2131231175;
        public static int iv_right_img = 2131231176;
        public static int iv_right_img2 = 2131231177;
        public static int iv_select = 2131231178;
        public static int iv_show = 2131231179;
        public static int iv_status_next = 2131231180;
        public static int iv_tab_icon = 2131231181;
        public static int iv_today = 2131231182;
        public static int iv_wechat_next = 2131231183;
        public static int iv_yesteroday = 2131231184;
        public static int language_rv = 2131231189;
        public static int line = 2131231199;
        public static int list_leave_msg = 2131231205;
        public static int llAdd = 2131231206;
        public static int llContent = 2131231207;
        public static int ll_30_day = 2131231208;
        public static int ll_7_day = 2131231209;
        public static int ll_agree = 2131231210;
        public static int ll_betw_time = 2131231211;
        public static int ll_menu = 2131231212;
        public static int ll_msg_edit = 2131231213;
        public static int ll_tap = 2131231215;
        public static int ll_text_receive = 2131231216;
        public static int ll_text_send = 2131231217;
        public static int ll_today = 2131231220;
        public static int ll_user = 2131231221;
        public static int ll_yester_day = 2131231222;
        public static int loading = 2131231228;
        public static int masking_iv = 2131231244;
        public static int message_view = 2131231271;
        public static int name = 2131231309;
        public static int progress = 2131231361;
        public static int quick_reply_Layout = 2131231382;
        public static int quick_reply_iv = 2131231383;
        public static int rb_1 = 2131231386;
        public static int rb_2 = 2131231387;
        public static int rb_3 = 2131231388;
        public static int rb_4 = 2131231389;
        public static int rc_audio_state_image = 2131231390;
        public static int rc_audio_state_text = 2131231391;
        public static int recycle = 2131231393;
        public static int refresh = 2131231397;
        public static int refresh_layout = 2131231398;
        public static int reply_content_tv = 2131231400;
        public static int rg = 2131231404;
        public static int rlAudio = 2131231410;
        public static int rlEmotion = 2131231411;
        public static int rlFile = 2131231412;
        public static int rlLocation = 2131231413;
        public static int rlPhoto = 2131231414;
        public static int rlVideo = 2131231416;
        public static int rl_about = 2131231417;
        public static int rl_change_pwd = 2131231418;
        public static int rl_email = 2131231419;
        public static int rl_info = 2131231420;
        public static int rl_language = 2131231421;
        public static int rl_message = 2131231422;
        public static int rl_name = 2131231423;
        public static int rl_nick = 2131231424;
        public static int rl_phone = 2131231425;
        public static int rl_photo = 2131231426;
        public static int rl_qq = 2131231427;
        public static int rl_role = 2131231428;
        public static int rl_settings = 2131231429;
        public static int rl_status = 2131231430;
        public static int rl_wechat = 2131231433;
        public static int rtv_dot_tip = 2131231442;
        public static int rtv_msg_tip = 2131231443;
        public static int sl_manager = 2131231496;
        public static int sl_photo = 2131231497;
        public static int switch_new_chat = 2131231544;
        public static int switch_new_message = 2131231545;
        public static int switch_notification = 2131231546;
        public static int switch_vibrate = 2131231547;
        public static int tab = 2131231548;
        public static int title = 2131231588;
        public static int title_layout = 2131231592;
        public static int title_laytout = 2131231593;
        public static int title_view = 2131231595;
        public static int tvDuration = 2131231615;
        public static int tv_account = 2131231618;
        public static int tv_account_tx = 2131231619;
        public static int tv_agree = 2131231620;
        public static int tv_all_message = 2131231621;
        public static int tv_all_method = 2131231622;
        public static int tv_all_msg_pop = 2131231623;
        public static int tv_all_select = 2131231624;
        public static int tv_back_no = 2131231626;
        public static int tv_black = 2131231627;
        public static int tv_cancel = 2131231628;
        public static int tv_cancel_select = 2131231629;
        public static int tv_commit = 2131231630;
        public static int tv_count = 2131231633;
        public static int tv_create_customer = 2131231634;
        public static int tv_custom_select_time = 2131231638;
        public static int tv_email = 2131231641;
        public static int tv_email_tx = 2131231642;
        public static int tv_empty_hint_text = 2131231643;
        public static int tv_first_time = 2131231644;
        public static int tv_from_email = 2131231646;
        public static int tv_from_msg_content = 2131231647;
        public static int tv_from_msg_time = 2131231648;
        public static int tv_from_name = 2131231649;
        public static int tv_from_phone = 2131231650;
        public static int tv_has_handle_pop = 2131231651;
        public static int tv_home_title = 2131231652;
        public static int tv_id = 2131231653;
        public static int tv_ip = 2131231654;
        public static int tv_ip_address = 2131231655;
        public static int tv_landing_page = 2131231656;
        public static int tv_language = 2131231657;
        public static int tv_leave_msg_time = 2131231658;
        public static int tv_login = 2131231659;
        public static int tv_logout = 2131231660;
        public static int tv_made_has_handle = 2131231661;
        public static int tv_made_no_handle = 2131231662;
        public static int tv_manage_mesage = 2131231663;
        public static int tv_manager_name = 2131231664;
        public static int tv_message_content = 2131231666;
        public static int tv_message_no = 2131231667;
        public static int tv_message_text = 2131231668;
        public static int tv_message_time = 2131231669;
        public static int tv_message_user = 2131231670;
        public static int tv_message_user_type = 2131231671;
        public static int tv_msg_from = 2131231672;
        public static int tv_msg_reply = 2131231673;
        public static int tv_msg_status = 2131231674;
        public static int tv_name = 2131231675;
        public static int tv_name_tx = 2131231676;
        public static int tv_nick = 2131231677;
        public static int tv_nick_tx = 2131231678;
        public static int tv_no_agree = 2131231679;
        public static int tv_number = 2131231680;
        public static int tv_phone = 2131231682;
        public static int tv_phone_tx = 2131231683;
        public static int tv_privacy_policy_dialog = 2131231684;
        public static int tv_privary_rule = 2131231685;
        public static int tv_qq = 2131231686;
        public static int tv_qq_tx = 2131231687;
        public static int tv_reply = 2131231688;
        public static int tv_reply_content = 2131231689;
        public static int tv_reset = 2131231690;
        public static int tv_right_text = 2131231691;
        public static int tv_right_text2 = 2131231692;
        public static int tv_rule_content = 2131231693;
        public static int tv_rule_text = 2131231694;
        public static int tv_search = 2131231696;
        public static int tv_select_accept_kf = 2131231697;
        public static int tv_select_copy_kf = 2131231698;
        public static int tv_select_end_time = 2131231699;
        public static int tv_select_order_type = 2131231700;
        public static int tv_service_rule = 2131231702;
        public static int tv_session_page = 2131231703;
        public static int tv_status = 2131231704;
        public static int tv_sure = 2131231705;
        public static int tv_system_msg = 2131231706;
        public static int tv_tab_title = 2131231707;
        public static int tv_title = 2131231709;
        public static int tv_to_msg_content = 2131231710;
        public static int tv_todo_handle_pop = 2131231711;
        public static int tv_version = 2131231713;
        public static int tv_vis_count = 2131231714;
        public static int tv_vis_page = 2131231715;
        public static int tv_vis_time = 2131231716;
        public static int tv_visitor_content = 2131231717;
        public static int tv_visitor_ip_locatiopn = 2131231718;
        public static int tv_visitor_num = 2131231719;
        public static int tv_visitor_type = 2131231720;
        public static int tv_wechat = 2131231721;
        public static int tv_wechat_tx = 2131231722;
        public static int view_page = 2131231741;
        public static int vp_emoji = 2131231750;
        public static int vv_divider = 2131231751;
        public static int vv_divider2 = 2131231752;
    }

    public static final class layout {
        private layout() {}

        public static int activity_about_us = 2131427373;
        public static int activity_change_pwd = 2131427374;
        public static int activity_chat = 2131427375;
        public static int activity_chat_detail = 2131427376;
        public static int activity_chat_line_up_layout = 2131427377;
        public static int activity_chat_quick_reply = 2131427378;
        public static int activity_chat_transfer = 2131427379;
        public static int activity_create_order_layout = 2131427382;
        public static int activity_file_download = 2131427384;
        public static int activity_h5 = 2131427386;
        public static int activity_language = 2131427388;
        public static int activity_leave_msg_chat = 2131427389;
        public static int activity_leave_msg_detail_layout = 2131427390;
        public static int activity_login = 2131427391;
        public static int activity_main = 2131427392;
        public static int activity_message_settings = 2131427393;
        public static int activity_msg_filter_layout = 2131427394;
        public static int activity_rules = 2131427395;
        public static int activity_settings = 2131427396;
        public static int activity_splash = 2131427397;
        public static int activity_user_info = 2131427398;
        public static int activity_video_player = 2131427399;
        public static int common_title_layout = 2131427404;
        public static int diaglog_msg_type_filter = 2131427423;
        public static int dialog_record = 2131427432;
        public static int fragment_chat = 2131427433;
        public static int fragment_chat_detail_info = 2131427434;
        public static int fragment_chat_detail_user = 2131427435;
        public static int fragment_history = 2131427437;
        public static int fragment_message = 2131427439;
        public static int fragment_mine = 2131427440;
        public static int fragment_visitor = 2131427441;
        public static int include_add_layout = 2131427443;
        public static int include_emoji_layout = 2131427444;
        public static int item_bottom_list_select_pop = 2131427445;
        public static int item_chat_audio_receive = 2131427446;
        public static int item_chat_audio_send = 2131427447;
        public static int item_chat_audio_uploading = 2131427448;
        public static int item_chat_detail_user_for_edit = 2131427449;
        public static int item_chat_detail_user_for_select = 2131427450;
        public static int item_chat_detail_user_tag = 2131427451;
        public static int item_chat_file_receive = 2131427452;
        public static int item_chat_file_send = 2131427453;
        public static int item_chat_file_uploading = 2131427454;
        public static int item_chat_image_receive = 2131427455;
        public static int item_chat_image_send = 2131427456;
        public static int item_chat_picture_upload_view = 2131427457;
        public static int item_chat_quick_reply_child = 2131427458;
        public static int item_chat_quick_reply_parent = 2131427459;
        public static int item_chat_simulated_upload_view = 2131427460;
        public static int item_chat_system_layout = 2131427461;
        public static int item_chat_text_receive = 2131427462;
        public static int item_chat_text_send = 2131427463;
        public static int item_chat_time_layout = 2131427464;
        public static int item_chat_transfer = 2131427465;
        public static int item_chat_transfer_child = 2131427466;
        public static int item_chat_video_receive = 2131427467;
        public static int item_chat_video_send = 2131427468;
        public static int item_chat_video_upload_view = 2131427469;
        public static int item_custome_city = 2131427471;
        public static int item_emoji = 2131427472;
        public static int item_emoji_vprecy = 2131427473;
        public static int item_history = 2131427475;
        public static int item_home_chat_head = 2131427476;
        public static int item_home_chat_list = 2131427477;
        public static int item_home_friend = 2131427478;
        public static int item_language_list = 2131427479;
        public static int item_leave_msg_detail_from_layout = 2131427480;
        public static int item_leave_msg_detail_to_layout = 2131427481;
        public static int item_mesage_layout = 2131427482;
        public static int item_no_more_foot = 2131427483;
        public static int layout_empty_message = 2131427490;
        public static int layout_tab = 2131427491;
        public static int layout_tab_bottom = 2131427492;
        public static int layout_tab_left = 2131427493;
        public static int layout_tab_right = 2131427494;
        public static int layout_tab_segment = 2131427495;
        public static int layout_tab_top = 2131427496;
        public static int msg_empty_layout = 2131427516;
        public static int pop_bottom_list_select = 2131427555;
        public static int pop_change_info = 2131427556;
        public static int pop_leave_msg_botton_edit_layout = 2131427560;
        public static int pop_loading = 2131427561;
        public static int privacy_policy_dialog = 2131427562;
        public static int visitor_group_item_layout = 2131427609;
        public static int visitor_group_layout = 2131427610;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int audio_animation_list_left_1 = 2131623936;
        public static int audio_animation_list_left_2 = 2131623937;
        public static int audio_animation_list_left_3 = 2131623938;
        public static int audio_animation_list_right_1 = 2131623939;
        public static int audio_animation_list_right_2 = 2131623940;
        public static int audio_animation_list_right_3 = 2131623941;
        public static int bg_voice_popup = 2131623942;
        public static int ic_add = 2131623944;
        public static int ic_app_logo = 2131623945;
        public static int ic_arrow_down = 2131623946;
        public static int ic_audio = 2131623947;
        public static int ic_chat_line_up = 2131623948;
        public static int ic_chat_selected = 2131623949;
        public static int ic_chat_unselect = 2131623950;
        public static int ic_ck_checked = 2131623951;
        public static int ic_ck_uncheck = 2131623952;
        public static int ic_contact_back = 2131623953;
        public static int ic_ctype_file = 2131623954;
        public static int ic_ctype_file_pre = 2131623955;
        public static int ic_ctype_image = 2131623956;
        public static int ic_ctype_image_pre = 2131623957;
        public static int ic_ctype_video = 2131623958;
        public static int ic_ctype_video_pre = 2131623959;
        public static int ic_emoji = 2131623960;
        public static int ic_group_manage_check = 2131623961;
        public static int ic_group_manage_nomal = 2131623962;
        public static int ic_group_nomal = 2131623963;
        public static int ic_history_selected = 2131623964;
        public static int ic_history_unselect = 2131623965;
        public static int ic_keyboard = 2131623966;
        public static int ic_launcher = 2131623967;
        public static int ic_launcher_round = 2131623968;
        public static int ic_left_back_white = 2131623969;
        public static int ic_measge_status = 2131623970;
        public static int ic_message_phone = 2131623971;
        public static int ic_message_selected = 2131623972;
        public static int ic_message_unselect = 2131623973;
        public static int ic_mine_selected = 2131623974;
        public static int ic_mine_unselect = 2131623975;
        public static int ic_more = 2131623976;
        public static int ic_picture_icon = 2131623977;
        public static int ic_quick_reply = 2131623978;
        public static int ic_safe = 2131623979;
        public static int ic_search = 2131623980;
        public static int ic_video_start = 2131623981;
        public static int ic_visitior_unselect = 2131623982;
        public static int ic_visitor_selected = 2131623983;
        public static int ic_volume_cancel = 2131623984;
        public static int ic_volume_wraning = 2131623985;
        public static int icon_chat_detail_user_tag_add = 2131623986;
        public static int icon_chat_more = 2131623987;
        public static int icon_login_account = 2131623988;
        public static int icon_login_agree = 2131623989;
        public static int icon_login_agree_not = 2131623990;
        public static int icon_login_name = 2131623991;
        public static int icon_login_pwd = 2131623992;
        public static int icon_login_pwd_see = 2131623993;
        public static int icon_login_pwd_see_no = 2131623994;
        public static int icon_message_empty = 2131623995;
        public static int icon_mine_next = 2131623996;
        public static int icon_tree_show = 2131623997;
        public static int icon_tree_show_not = 2131623998;
        public static int img_empty = 2131623999;
        public static int img_home_dialog_bg = 2131624000;
        public static int msg_state_fail_resend = 2131624001;
        public static int rc_file_icon_file = 2131624002;
        public static int rc_icon_emoji_delete = 2131624003;
    }

    public static final class raw {
        private raw() {}

        public static int loading = 2131755008;
    }

    public static final class string {
        private string() {}

        public static int No_data = 2131820544;
        public static int about = 2131820572;
        public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131820574;
        public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131820575;
        public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131820576;
        public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131820577;
        public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131820578;
        public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131820579;
        public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131820580;
        public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131820581;
        public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131820582;
        public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131820583;
        public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131820584;
        public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131820585;
        public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131820586;
        public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131820587;
        public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131820588;
        public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131820589;
        public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131820590;
        public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131820591;
        public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131820592;
        public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131820593;
        public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131820594;
        public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131820595;
        public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131820596;
        public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131820597;
        public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131820598;
        public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131820599;
        public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131820600;
        public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131820601;
        public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131820602;
        public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131820603;
        public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131820604;
        public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131820605;
        public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131820606;
        public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131820607;
        public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131820608;
        public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131820609;
        public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131820610;
        public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131820611;
        public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131820612;
        public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131820613;
        public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131820614;
        public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131820615;
        public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131820616;
        public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131820617;
        public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131820618;
        public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131820619;
        public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131820620;
        public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131820621;
        public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131820622;
        public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131820623;
        public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131820624;
        public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131820625;
        public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131820626;
        public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131820627;
        public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131820628;
        public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131820629;
        public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131820630;
        public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131820631;
        public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131820632;
        public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131820633;
        public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131820634;
        public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131820635;
        public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131820636;
        public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131820637;
        public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131820638;
        public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131820639;
        public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131820640;
        public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131820641;
        public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131820642;
        public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131820643;
        public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131820644;
        public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131820645;
        public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131820646;
        public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131820647;
        public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131820648;
        public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131820649;
        public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131820650;
        public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131820651;
        public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131820652;
        public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131820653;
        public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131820654;
        public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131820655;
        public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131820656;
        public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131820657;
        public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131820658;
        public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131820659;
        public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131820660;
        public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131820661;
        public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131820662;
        public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131820663;
        public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131820664;
        public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131820665;
        public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131820666;
        public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131820667;
        public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131820668;
        public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131820669;
        public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131820670;
        public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131820671;
        public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131820672;
        public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131820673;
        public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131820674;
        public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131820675;
        public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131820676;
        public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131820677;
        public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131820678;
        public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131820679;
        public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131820680;
        public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131820681;
        public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131820682;
        public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131820683;
        public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131820684;
        public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131820685;
        public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131820686;
        public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131820687;
        public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131820688;
        public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131820689;
        public static int all_rights_reserved = 2131820717;
        public static int app_back_up_no = 2131820719;
        public static int app_name = 2131820720;
        public static int avatar = 2131820722;
        public static int cancel = 2131820750;
        public static int complete = 2131820755;
        public static int confirm = 2131820756;
        public static int confirm_new_password = 2131820757;
        public static int confirm_pass_is_inconsistent_with_new_pass = 2131820758;
        public static int confirm_password = 2131820759;
        public static int edit = 2131820761;
        public static int email = 2131820762;
        public static int enter_new_password = 2131820764;
        public static int enter_old_password = 2131820765;
        public static int following_system = 2131820772;
        public static int input = 2131820783;
        public static int language = 2131820790;
        public static int login_name = 2131820800;
        public static int message_notification = 2131820838;
        public static int mine = 2131820839;
        public static int modify_password = 2131820840;
        public static int modify_success_login_again = 2131820841;
        public static int multi_language = 2131820904;
        public static int name = 2131820905;
        public static int new_conversation_reminder = 2131820906;
        public static int new_message_reminder = 2131820907;
        public static int new_password = 2131820908;
        public static int nick_name = 2131820909;
        public static int no_handle_required = 2131820910;
        public static int offline = 2131820913;
        public static int old_password = 2131820914;
        public static int online = 2131820915;
        public static int online_status = 2131820916;
        public static int password_rule = 2131820917;
        public static int permanently_denied_authorization = 2131820923;
        public static int permission_failed = 2131820924;
        public static int personal_information = 2131820925;
        public static int phone_number = 2131820926;
        public static int qq = 2131821005;
        public static int receive_background_push_notifications = 2131821006;
        public static int reset_password = 2131821007;
        public static int save = 2131821008;
        public static int set_email = 2131821013;
        public static int set_name = 2131821014;
        public static int set_nick_name = 2131821015;
        public static int set_phone_number = 2131821016;
        public static int set_qq = 2131821017;
        public static int set_to_handle = 2131821018;
        public static int set_wechat = 2131821019;
        public static int settings = 2131821020;
        public static int sign_out = 2131821023;
        public static int sign_out_successfully = 2131821024;
        public static int some_permissions_successfully = 2131821025;
        public static int str_about = 2131821044;
        public static int str_add_to_blacklist = 2131821045;
        public static int str_agree = 2131821046;
        public static int str_all_leave_msg = 2131821047;
        public static int str_all_message = 2131821048;
        public static int str_all_methods = 2131821049;
        public static int str_all_select = 2131821050;
        public static int str_base_info = 2131821051;
        public static int str_cancel = 2131821052;
        public static int str_chat_transfer = 2131821053;
        public static int str_commit = 2131821054;
        public static int str_create_order = 2131821055;
        public static int str_create_user = 2131821056;
        public static int str_custom_time_period = 2131821057;
        public static int str_duofu_rule_content = 2131821058;
        public static int str_edit_nikename = 2131821059;
        public static int str_file = 2131821060;
        public static int str_has_no_mare = 2131821061;
        public static int str_has_offline = 2131821062;
        public static int str_hold_to_speak = 2131821063;
        public static int str_i_have_read_and_agree = 2131821064;
        public static int str_laste_30_day = 2131821065;
        public static int str_laste_7_day = 2131821066;
        public static int str_leave_msg = 2131821067;
        public static int str_leave_msg_from = 2131821068;
        public static int str_leave_msg_reply = 2131821069;
        public static int str_loading = 2131821070;
        public static int str_location = 2131821071;
        public static int str_login = 2131821072;
        public static int str_message_manage = 2131821073;
        public static int str_more_languages = 2131821074;
        public static int str_no_agree_and_exit = 2131821075;
        public static int str_no_process = 2131821076;
        public static int str_online = 2131821077;
        public static int str_order = 2131821078;
        public static int str_photo_album = 2131821079;
        public static int str_please_input_account = 2131821080;
        public static int str_please_input_chat_transfer_text = 2131821081;
        public static int str_please_input_leave_msg_content = 2131821082;
        public static int str_please_input_login_name = 2131821083;
        public static int str_please_input_pwd = 2131821084;
        public static int str_privacy = 2131821085;
        public static int str_processed = 2131821086;
        public static int str_reply = 2131821087;
        public static int str_reset = 2131821088;
        public static int str_rule_tip = 2131821089;
        public static int str_rule_tip_2 = 2131821090;
        public static int str_rule_tip_3 = 2131821091;
        public static int str_search = 2131821092;
        public static int str_send = 2131821093;
        public static int str_service_authorization_and_privacy_policy_tips = 2131821094;
        public static int str_service_rule = 2131821095;
        public static int str_sure = 2131821096;
        public static int str_terms_service = 2131821097;
        public static int str_time_limit = 2131821098;
        public static int str_today = 2131821099;
        public static int str_transfer = 2131821100;
        public static int str_user_privacy_policy = 2131821101;
        public static int str_video = 2131821102;
        public static int str_visiting = 2131821103;
        public static int str_visitor_id = 2131821104;
        public static int str_visitor_name = 2131821105;
        public static int str_welcome_to_duofu_system = 2131821106;
        public static int str_yesterday = 2131821107;
        public static int title_chat = 2131821111;
        public static int title_history = 2131821112;
        public static int title_message = 2131821113;
        public static int title_mine = 2131821114;
        public static int title_visitor = 2131821115;
        public static int vibration_reminder = 2131821139;
        public static int website = 2131821140;
        public static int wechat = 2131821141;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_DuoFuServices = 2131886169;
        public static int Theme_DuoFuServices = 2131886644;
        public static int VideoUploadProgressBar = 2131886832;
        public static int WheelStyleDemo = 2131886834;
        public static int like_toast_dialog_style = 2131887211;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] CommonTabLayout;
        public static int CommonTabLayout_tl_divider_color;
        public static int CommonTabLayout_tl_divider_padding = 1;
        public static int CommonTabLayout_tl_divider_width = 2;
        public static int CommonTabLayout_tl_iconGravity = 3;
        public static int CommonTabLayout_tl_iconHeight = 4;
        public static int CommonTabLayout_tl_iconMargin = 5;
        public static int CommonTabLayout_tl_iconVisible = 6;
        public static int CommonTabLayout_tl_iconWidth = 7;
        public static int CommonTabLayout_tl_indicator_anim_duration = 8;
        public static int CommonTabLayout_tl_indicator_anim_enable = 9;
        public static int CommonTabLayout_tl_indicator_bounce_enable = 10;
        public static int CommonTabLayout_tl_indicator_color = 11;
        public static int CommonTabLayout_tl_indicator_corner_radius = 12;
        public static int CommonTabLayout_tl_indicator_gravity = 13;
        public static int CommonTabLayout_tl_indicator_height = 14;
        public static int CommonTabLayout_tl_indicator_margin_bottom = 15;
        public static int CommonTabLayout_tl_indicator_margin_left = 16;
        public static int CommonTabLayout_tl_indicator_margin_right = 17;
        public static int CommonTabLayout_tl_indicator_margin_top = 18;
        public static int CommonTabLayout_tl_indicator_style = 19;
        public static int CommonTabLayout_tl_indicator_width = 20;
        public static int CommonTabLayout_tl_tab_padding = 21;
        public static int CommonTabLayout_tl_tab_space_equal = 22;
        public static int CommonTabLayout_tl_tab_width = 23;
        public static int CommonTabLayout_tl_textAllCaps = 24;
        public static int CommonTabLayout_tl_textBold = 25;
        public static int CommonTabLayout_tl_textSelectColor = 26;
        public static int CommonTabLayout_tl_textUnselectColor = 27;
        public static int CommonTabLayout_tl_textsize = 28;
        public static int CommonTabLayout_tl_underline_color = 29;
        public static int CommonTabLayout_tl_underline_gravity = 30;
        public static int CommonTabLayout_tl_underline_height = 31;
        public static int[] IndicatorView;
        public static int IndicatorView_gravity;
        public static int IndicatorView_indicatorColor = 1;
        public static int IndicatorView_indicatorColorSelected = 2;
        public static int IndicatorView_indicatorWidth = 3;
        public static int[] MsgView;
        public static int MsgView_mv_backgroundColor;
        public static int MsgView_mv_cornerRadius = 1;
        public static int MsgView_mv_isRadiusHalfHeight = 2;
        public static int MsgView_mv_isWidthHeightEqual = 3;
        public static int MsgView_mv_strokeColor = 4;
        public static int MsgView_mv_strokeWidth = 5;
        public static int[] SegmentTabLayout;
        public static int SegmentTabLayout_tl_bar_color;
        public static int SegmentTabLayout_tl_bar_stroke_color = 1;
        public static int SegmentTabLayout_tl_bar_stroke_width = 2;
        public static int SegmentTabLayout_tl_divider_color = 3;
        public static int SegmentTabLayout_tl_divider_padding = 4;
        public static int SegmentTabLayout_tl_divider_width = 5;
        public static int SegmentTabLayout_tl_indicator_anim_duration = 6;
        public static int SegmentTabLayout_tl_indicator_anim_enable = 7;
        public static int SegmentTabLayout_tl_indicator_bounce_enable = 8;
        public static int SegmentTabLayout_tl_indicator_color = 9;
        public static int SegmentTabLayout_tl_indicator_corner_radius = 10;
        public static int SegmentTabLayout_tl_indicator_height = 11;
        public static int SegmentTabLayout_tl_indicator_margin_bottom = 12;
        public static int SegmentTabLayout_tl_indicator_margin_left = 13;
        public static int SegmentTabLayout_tl_indicator_margin_right = 14;
        public static int SegmentTabLayout_tl_indicator_margin_top = 15;
        public static int SegmentTabLayout_tl_tab_padding = 16;
        public static int SegmentTabLayout_tl_tab_space_equal = 17;
        public static int SegmentTabLayout_tl_tab_width = 18;
        public static int SegmentTabLayout_tl_textAllCaps = 19;
        public static int SegmentTabLayout_tl_textBold = 20;
        public static int SegmentTabLayout_tl_textSelectColor = 21;
        public static int SegmentTabLayout_tl_textUnselectColor = 22;
        public static int SegmentTabLayout_tl_textsize = 23;
        public static int[] SlidingTabLayout;
        public static int SlidingTabLayout_tl_divider_color;
        public static int SlidingTabLayout_tl_divider_padding = 1;
        public static int SlidingTabLayout_tl_divider_width = 2;
        public static int SlidingTabLayout_tl_indicator_color = 3;
        public static int SlidingTabLayout_tl_indicator_corner_radius = 4;
        public static int SlidingTabLayout_tl_indicator_gravity = 5;
        public static int SlidingTabLayout_tl_indicator_height = 6;
        public static int SlidingTabLayout_tl_indicator_margin_bottom = 7;
        public static int SlidingTabLayout_tl_indicator_margin_left = 8;
        public static int SlidingTabLayout_tl_indicator_margin_right = 9;
        public static int SlidingTabLayout_tl_indicator_margin_top = 10;
        public static int SlidingTabLayout_tl_indicator_style = 11;
        public static int SlidingTabLayout_tl_indicator_width = 12;
        public static int SlidingTabLayout_tl_indicator_width_equal_title = 13;
        public static int SlidingTabLayout_tl_tab_padding = 14;
        public static int SlidingTabLayout_tl_tab_space_equal = 15;
        public static int SlidingTabLayout_tl_tab_width = 16;
        public static int SlidingTabLayout_tl_textAllCaps = 17;
        public static int SlidingTabLayout_tl_textBold = 18;
        public static int SlidingTabLayout_tl_textSelectColor = 19;
        public static int SlidingTabLayout_tl_textUnselectColor = 20;
        public static int SlidingTabLayout_tl_textsize = 21;
        public static int SlidingTabLayout_tl_underline_color = 22;
        public static int SlidingTabLayout_tl_underline_gravity = 23;
        public static int SlidingTabLayout_tl_underline_height = 24;
        public static int[] TitleView;
        public static int TitleView_mBackgroundColor;
        public static int TitleView_mLeftSrc = 1;
        public static int TitleView_mLeftText = 2;
        public static int TitleView_mLeftTextColor = 3;
        public static int TitleView_mLeftTextVisible = 4;
        public static int TitleView_mLeftVisible = 5;
        public static int TitleView_mRightImage = 6;
        public static int TitleView_mRightImage2 = 7;
        public static int TitleView_mRightImage2Visible = 8;
        public static int TitleView_mRightImageVisible = 9;
        public static int TitleView_mRightText = 10;
        public static int TitleView_mRightText2 = 11;
        public static int TitleView_mRightText2Visible = 12;
        public static int TitleView_mRightTextColor = 13;
        public static int TitleView_mRightTextColor2 = 14;
        public static int TitleView_mRightTextVisible = 15;
        public static int TitleView_mTitle = 16;
        public static int TitleView_mTitleColor = 17;
        public static int TitleView_mTitleSize = 18;

        static {
            CommonTabLayout = new int[]{
                    com.fennetia.fu.services.R.attr.tl_divider_color,
                    com.fennetia.fu.services.R.attr.tl_divider_padding,
                    com.fennetia.fu.services.R.attr.tl_divider_width,
                    com.fennetia.fu.services.R.attr.tl_iconGravity,
                    com.fennetia.fu.services.R.attr.tl_iconHeight,
                    com.fennetia.fu.services.R.attr.tl_iconMargin,
                    com.fennetia.fu.services.R.attr.tl_iconVisible,
                    com.fennetia.fu.services.R.attr.tl_iconWidth,
                    com.fennetia.fu.services.R.attr.tl_indicator_anim_duration,
                    com.fennetia.fu.services.R.attr.tl_indicator_anim_enable,
                    com.fennetia.fu.services.R.attr.tl_indicator_bounce_enable,
                    com.fennetia.fu.services.R.attr.tl_indicator_color,
                    com.fennetia.fu.services.R.attr.tl_indicator_corner_radius,
                    com.fennetia.fu.services.R.attr.tl_indicator_gravity,
                    com.fennetia.fu.services.R.attr.tl_indicator_height,
                    com.fennetia.fu.services.R.attr.tl_indicator_margin_bottom,
                    com.fennetia.fu.services.R.attr.tl_indicator_margin_left,
                    com.fennetia.fu.services.R.attr.tl_indicator_margin_right,
                    com.fennetia.fu.services.R.attr.tl_indicator_margin_top,
                    com.fennetia.fu.services.R.attr.tl_indicator_style,
                    com.fennetia.fu.services.R.attr.tl_indicator_width,
                    com.fennetia.fu.services.R.attr.tl_tab_padding,
                    com.fennetia.fu.services.R.attr.tl_tab_space_equal,
                    com.fennetia.fu.services.R.attr.tl_tab_width,
                    com.fennetia.fu.services.R.attr.tl_textAllCaps,
                    com.fennetia.fu.services.R.attr.tl_textBold,
                    com.fennetia.fu.services.R.attr.tl_textSelectColor,
                    com.fennetia.fu.services.R.attr.tl_textUnselectColor,
                    com.fennetia.fu.services.R.attr.tl_textsize,
                    com.fennetia.fu.services.R.attr.tl_underline_color,
                    com.fennetia.fu.services.R.attr.tl_underline_gravity,
                    com.fennetia.fu.services.R.attr.tl_underline_height
            };
            IndicatorView = new int[]{
                    com.fennetia.fu.services.R.attr.gravity,
                    com.fennetia.fu.services.R.attr.indicatorColor,
                    com.fennetia.fu.services.R.attr.indicatorColorSelected,
                    com.fennetia.fu.services.R.attr.indicatorWidth
            };
            MsgView = new int[]{
                    com.fennetia.fu.services.R.attr.mv_backgroundColor,
                    com.fennetia.fu.services.R.attr.mv_cornerRadius,
                    com.fennetia.fu.services.R.attr.mv_isRadiusHalfHeight,
                    com.fennetia.fu.services.R.attr.mv_isWidthHeightEqual,
                    com.fennetia.fu.services.R.attr.mv_strokeColor,
                    com.fennetia.fu.services.R.attr.mv_strokeWidth
            };
            SegmentTabLayout = new int[]{
                    com.fennetia.fu.services.R.attr.tl_bar_color,
                    com.fennetia.fu.services.R.attr.tl_bar_stroke_color,
                    com.fennetia.fu.services.R.attr.tl_bar_stroke_width,
                    com.fennetia.fu.services.R.attr.tl_divider_color,
                    com.fennetia.fu.services.R.attr.tl_divider_padding,
                    com.fennetia.fu.services.R.attr.tl_divider_width,
                    com.fennetia.fu.services.R.attr.tl_indicator_anim_duration,
                    com.fennetia.fu.services.R.attr.tl_indicator_anim_enable,
                    com.fennetia.fu.services.R.attr.tl_indicator_bounce_enable,
                    com.fennetia.fu.services.R.attr.tl_indicator_color,
                    com.fennetia.fu.services.R.attr.tl_indicator_corner_radius,
                    com.fennetia.fu.services.R.attr.tl_indicator_height,
                    com.fennetia.fu.services.R.attr.tl_indicator_margin_bottom,
                    com.fennetia.fu.services.R.attr.tl_indicator_margin_left,
                    com.fennetia.fu.services.R.attr.tl_indicator_margin_right,
                    com.fennetia.fu.services.R.attr.tl_indicator_margin_top,
                    com.fennetia.fu.services.R.attr.tl_tab_padding,
                    com.fennetia.fu.services.R.attr.tl_tab_space_equal,
                    com.fennetia.fu.services.R.attr.tl_tab_width,
                    com.fennetia.fu.services.R.attr.tl_textAllCaps,
                    com.fennetia.fu.services.R.attr.tl_textBold,
                    com.fennetia.fu.services.R.attr.tl_textSelectColor,
                    com.fennetia.fu.services.R.attr.tl_textUnselectColor,
                    com.fennetia.fu.services.R.attr.tl_textsize
            };
            SlidingTabLayout = new int[]{
                    com.fennetia.fu.services.R.attr.tl_divider_color,
                    com.fennetia.fu.services.R.attr.tl_divider_padding,
                    com.fennetia.fu.services.R.attr.tl_divider_width,
                    com.fennetia.fu.services.R.attr.tl_indicator_color,
                    com.fennetia.fu.services.R.attr.tl_indicator_corner_radius,
                    com.fennetia.fu.services.R.attr.tl_indicator_gravity,
                    com.fennetia.fu.services.R.attr.tl_indicator_height,
                    com.fennetia.fu.services.R.attr.tl_indicator_margin_bottom,
                    com.fennetia.fu.services.R.attr.tl_indicator_margin_left,
                    com.fennetia.fu.services.R.attr.tl_indicator_margin_right,
                    com.fennetia.fu.services.R.attr.tl_indicator_margin_top,
                    com.fennetia.fu.services.R.attr.tl_indicator_style,
                    com.fennetia.fu.services.R.attr.tl_indicator_width,
                    com.fennetia.fu.services.R.attr.tl_indicator_width_equal_title,
                    com.fennetia.fu.services.R.attr.tl_tab_padding,
                    com.fennetia.fu.services.R.attr.tl_tab_space_equal,
                    com.fennetia.fu.services.R.attr.tl_tab_width,
                    com.fennetia.fu.services.R.attr.tl_textAllCaps,
                    com.fennetia.fu.services.R.attr.tl_textBold,
                    com.fennetia.fu.services.R.attr.tl_textSelectColor,
                    com.fennetia.fu.services.R.attr.tl_textUnselectColor,
                    com.fennetia.fu.services.R.attr.tl_textsize,
                    com.fennetia.fu.services.R.attr.tl_underline_color,
                    com.fennetia.fu.services.R.attr.tl_underline_gravity,
                    com.fennetia.fu.services.R.attr.tl_underline_height
            };
            TitleView = new int[]{
                    com.fennetia.fu.services.R.attr.mBackgroundColor,
                    com.fennetia.fu.services.R.attr.mLeftSrc,
                    com.fennetia.fu.services.R.attr.mLeftText,
                    com.fennetia.fu.services.R.attr.mLeftTextColor,
                    com.fennetia.fu.services.R.attr.mLeftTextVisible,
                    com.fennetia.fu.services.R.attr.mLeftVisible,
                    com.fennetia.fu.services.R.attr.mRightImage,
                    com.fennetia.fu.services.R.attr.mRightImage2,
                    com.fennetia.fu.services.R.attr.mRightImage2Visible,
                    com.fennetia.fu.services.R.attr.mRightImageVisible,
                    com.fennetia.fu.services.R.attr.mRightText,
                    com.fennetia.fu.services.R.attr.mRightText2,
                    com.fennetia.fu.services.R.attr.mRightText2Visible,
                    com.fennetia.fu.services.R.attr.mRightTextColor,
                    com.fennetia.fu.services.R.attr.mRightTextColor2,
                    com.fennetia.fu.services.R.attr.mRightTextVisible,
                    com.fennetia.fu.services.R.attr.mTitle,
                    com.fennetia.fu.services.R.attr.mTitleColor,
                    com.fennetia.fu.services.R.attr.mTitleSize
            };
        }
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int file_paths = 2132017154;
        public static int network_security_config = 2132017155;
    }
}
