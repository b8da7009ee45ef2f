package com.privetia.history;

public final class R {
	private R() {}
	
	public static final class anim {
		public static final int bottom_ru=0x7f01000c;

		public static final int push_left_in=0x7f01001a;
		public static final int push_left_out=0x7f01001b;
		public static final int push_right_in=0x7f01001c;
		public static final int push_right_out=0x7f01001d;
		public static final int top_chu=0x7f01001e;

		private anim() {}
	}
	
	public static final class array {
		public static final int ketangbang_filesize_array=0x7f030001;
		public static final int ketangbang_introduce_array=0x7f030002;
		public static final int ketangbang_single_word_array=0x7f030003;
		public static final int termCountArray_bubianban=0x7f030004;
		public static final int termCountArray_dili=0x7f030005;
		public static final int termCountArray_dili_xjb=0x7f030006;
		public static final int termCountArray_exam_fuxi=0x7f030007;
		public static final int termCountArray_exam_fuxi_new=0x7f030008;
		public static final int termCountArray_exam_picture=0x7f030009;
		public static final int termCountArray_exam_piont=0x7f03000a;
		public static final int termCountArray_exam_point=0x7f03000b;
		public static final int termCountArray_exam_yicuodian=0x7f03000c;
		public static final int termCountArray_history=0x7f03000d;
		public static final int termCountArray_practice_book_zong=0x7f03000e;
		public static final int termCountArray_rmb=0x7f03000f;
		public static final int termCountArray_video_book_history=0x7f030010;
		public static final int termCountArray_video_dili=0x7f030011;
		public static final int termCountArray_video_history=0x7f030012;
		public static final int termCountArray_video_history_jieti=0x7f030013;
		public static final int termCountArray_video_history_zhenti=0x7f030014;
		public static final int termCountArray_video_zhengzhi=0x7f030015;
		public static final int termCountArray_xuanxiu=0x7f030016;
		public static final int termCountArray_ylb=0x7f030017;
		public static final int termCountArray_zhengzhi=0x7f030018;
		public static final int unitNameArray_01=0x7f030019;
		public static final int unitNameArray_02=0x7f03001a;
		public static final int unitNameArray_03=0x7f03001b;
		public static final int unitNameArray_bubianban01=0x7f03001c;
		public static final int unitNameArray_bubianban02=0x7f03001d;
		public static final int unitNameArray_bubianban03=0x7f03001e;

		public static final int unitNameArray_bubianban04=0x7f03001f;
		public static final int unitNameArray_bubianban05=0x7f030020;
		public static final int unitNameArray_dili01=0x7f030021;
		public static final int unitNameArray_dili02=0x7f030022;
		public static final int unitNameArray_dili03=0x7f030023;
		public static final int unitNameArray_dili04=0x7f030024;
		public static final int unitNameArray_dili05=0x7f030025;
		public static final int unitNameArray_dili06=0x7f030026;
		public static final int unitNameArray_dili07=0x7f030027;
		public static final int unitNameArray_dili08=0x7f030028;
		public static final int unitNameArray_dili_xjb01=0x7f030029;
		public static final int unitNameArray_dili_xjb02=0x7f03002a;
		public static final int unitNameArray_dili_xjb03=0x7f03002b;
		public static final int unitNameArray_dili_xjb04=0x7f03002c;
		public static final int unitNameArray_dili_xjb05=0x7f03002d;
		public static final int unitNameArray_exam_cailiaoti_moni01=0x7f03002e;
		public static final int unitNameArray_exam_cailiaoti_moni02=0x7f03002f;
		public static final int unitNameArray_exam_cailiaoti_moni03=0x7f030030;
		public static final int unitNameArray_exam_cailiaoti_moni04=0x7f030031;
		public static final int unitNameArray_exam_cailiaoti_zhenti01=0x7f030032;
		public static final int unitNameArray_exam_cailiaoti_zhenti02=0x7f030033;
		public static final int unitNameArray_exam_cailiaoti_zhenti03=0x7f030034;
		public static final int unitNameArray_exam_cailiaoti_zhenti04=0x7f030035;
		public static final int unitNameArray_exam_fuxi01=0x7f030036;
		public static final int unitNameArray_exam_fuxi02=0x7f030037;
		public static final int unitNameArray_exam_fuxi03=0x7f030038;
		public static final int unitNameArray_exam_fuxi_new01=0x7f030039;
		public static final int unitNameArray_exam_fuxi_new02=0x7f03003a;

		public static final int unitNameArray_exam_fuxi_new03=0x7f03003b;
		public static final int unitNameArray_exam_fuxi_other01=0x7f03003c;
		public static final int unitNameArray_exam_leng01=0x7f03003d;
		public static final int unitNameArray_exam_leng02=0x7f03003e;
		public static final int unitNameArray_exam_other01=0x7f03003f;
		public static final int unitNameArray_exam_other02=0x7f030040;
		public static final int unitNameArray_exam_picture01=0x7f030041;
		public static final int unitNameArray_exam_picture02=0x7f030042;
		public static final int unitNameArray_exam_picture03=0x7f030043;
		public static final int unitNameArray_exam_point01=0x7f030044;
		public static final int unitNameArray_exam_point02=0x7f030045;
		public static final int unitNameArray_exam_point03=0x7f030046;
		public static final int unitNameArray_exam_point_little01=0x7f030047;
		public static final int unitNameArray_exam_point_little02=0x7f030048;
		public static final int unitNameArray_exam_point_little03=0x7f030049;
		public static final int unitNameArray_exam_yicuodian01=0x7f03004a;
		public static final int unitNameArray_exam_yicuodian02=0x7f03004b;
		public static final int unitNameArray_exam_yicuodian03=0x7f03004c;
		public static final int unitNameArray_exam_yicuodian04=0x7f03004d;
		public static final int unitNameArray_exam_yicuodian05=0x7f03004e;
		public static final int unitNameArray_practice_book_zong01=0x7f03004f;
		public static final int unitNameArray_practice_book_zong02=0x7f030050;
		public static final int unitNameArray_practice_book_zong03=0x7f030051;
		public static final int unitNameArray_practice_exam01=0x7f030052;
		public static final int unitNameArray_practice_exam02=0x7f030053;
		public static final int unitNameArray_practice_exam03=0x7f030054;
		public static final int unitNameArray_practice_exam04=0x7f030055;
		public static final int unitNameArray_practice_moni01=0x7f030056;
		public static final int unitNameArray_practice_moni02=0x7f030057;
		public static final int unitNameArray_practice_moni03=0x7f030058;
		public static final int unitNameArray_practice_moni04=0x7f030059;
		public static final int unitNameArray_practice_moni05=0x7f03005a;
		public static final int unitNameArray_practice_moni06=0x7f03005b;
		public static final int unitNameArray_rmb01=0x7f03005c;
		public static final int unitNameArray_rmb02=0x7f03005d;

		public static final int unitNameArray_rmb03=0x7f03005e;
		public static final int unitNameArray_video_book_history01=0x7f03005f;
		public static final int unitNameArray_video_book_history02=0x7f030060;
		public static final int unitNameArray_video_exam_dili01=0x7f030061;
		public static final int unitNameArray_video_exam_history01=0x7f030062;
		public static final int unitNameArray_video_exam_history02=0x7f030063;
		public static final int unitNameArray_video_exam_history_jieti01=0x7f030064;
		public static final int unitNameArray_video_exam_history_jieti02=0x7f030065;
		public static final int unitNameArray_video_exam_history_zhenti01=0x7f030066;
		public static final int unitNameArray_video_exam_history_zhenti02=0x7f030067;
		public static final int unitNameArray_video_exam_history_zhenti03=0x7f030068;
		public static final int unitNameArray_video_exam_zhengzhi01=0x7f030069;
		public static final int unitNameArray_video_exam_zhengzhi02=0x7f03006a;
		public static final int unitNameArray_video_exam_zhengzhi03=0x7f03006b;
		public static final int unitNameArray_xuanxiu01=0x7f03006c;
		public static final int unitNameArray_xuanxiu02=0x7f03006d;
		public static final int unitNameArray_xuanxiu03=0x7f03006e;
		public static final int unitNameArray_xuanxiu04=0x7f03006f;
		public static final int unitNameArray_ylb01=0x7f030070;
		public static final int unitNameArray_ylb02=0x7f030071;
		public static final int unitNameArray_ylb03=0x7f030072;

		public static final int unitNameArray_zhengzhi01=0x7f030073;
		public static final int unitNameArray_zhengzhi02=0x7f030074;
		public static final int unitNameArray_zhengzhi03=0x7f030075;
		public static final int unitNameArray_zhengzhi04=0x7f030076;
		public static final int unitNameArray_zhengzhi05=0x7f030077;
		public static final int unitNameArray_zhengzhi06=0x7f030078;

		public static final int unitNameArray_zhengzhi07=0x7f030079;
		public static final int unitNameArray_zhengzhi08=0x7f03007a;
		public static final int unitNameArray_zhengzhi09=0x7f03007b;
		public static final int unitNameArray_zhengzhi10=0x7f03007c;
		public static final int unitNameArray_zhengzhi11=0x7f03007d;

		private array() {}
	}
	
	public static final class color {
		public static final int about_grey=0x7f060019;
		public static final int accent_1=0x7f06001a;
		public static final int actionitempressed=0x7f06001d;
		public static final int add_point_color=0x7f06001e;
		public static final int all_track_color=0x7f06001f;
		public static final int background=0x7f060022;
		public static final int background_1=0x7f060023;
		public static final int bartext_coffee=0x7f060028;
		public static final int bg_color=0x7f060029;
		public static final int bg_color_playset_board=0x7f06002a;
		public static final int bg_color_seekbar=0x7f06002b;
		public static final int black=0x7f06002c;
		public static final int black_text_color=0x7f06002d;
		public static final int block_column_1=0x7f06002e;
		public static final int block_column_2=0x7f06002f;
		public static final int block_column_3=0x7f060030;
		public static final int blue=0x7f060031;
		public static final int blue_bg=0x7f060032;
		public static final int board_light_blue_color=0x7f060033;
		public static final int body_text_1=0x7f060034;
		public static final int body_text_1_inverse=0x7f060035;
		public static final int body_text_2=0x7f060036;
		public static final int body_text_2_inverse=0x7f060037;
		public static final int body_text_disabled=0x7f060038;
		public static final int bottom_bar_bg_color=0x7f060039;
		public static final int bottom_bar_text_color_normal=0x7f06003a;
		public static final int bottom_bar_text_color_select=0x7f06003b;
		public static final int bottom_line_color=0x7f06003c;
		public static final int btn_green_shape_color_normal=0x7f060043;
		public static final int btn_green_shape_color_press=0x7f060044;
		public static final int btn_grey_shape_color_normal=0x7f060045;
		public static final int btn_grey_shape_color_press=0x7f060046;
		public static final int btn_press_blue_color=0x7f060047;
		public static final int btn_press_night=0x7f060048;
		public static final int colorAccent=0x7f06004b;
		public static final int colorPrimary=0x7f06004c;
		public static final int colorPrimaryDark=0x7f06004d;
		public static final int common_blue_color=0x7f06004e;
		public static final int common_grey_bg_color=0x7f06004f;
		public static final int common_red_color=0x7f060050;
		public static final int common_txt_color=0x7f060051;
		public static final int commonbg_color=0x7f060052;
		public static final int content_bg_color=0x7f060053;
		public static final int content_shen_bg_color=0x7f060054;
		public static final int content_title_color=0x7f060055;
		public static final int content_txt_color=0x7f060056;
		public static final int dark_bg_color=0x7f060057;
		public static final int dark_bottom_color=0x7f060058;
		public static final int dark_corner_shape_color=0x7f060059;
		public static final int dark_corner_shape_color_press=0x7f06005a;
		public static final int dark_item_press_color=0x7f06005b;
		public static final int dark_normal_text_color=0x7f06005c;
		public static final int dark_select_text_color=0x7f06005d;
		public static final int dark_topbar_color=0x7f06005e;
		public static final int darkblue=0x7f06005f;
		public static final int depblue=0x7f060060;
		public static final int depgreen=0x7f060061;
		public static final int dialog_title_txt_color=0x7f060062;
		public static final int edit_bg_color=0x7f060067;
		public static final int exam_tab_color01=0x7f06006a;
		public static final int exam_tab_color02=0x7f06006b;
		public static final int exam_tab_color03=0x7f06006c;
		public static final int exam_tab_color04=0x7f06006d;
		public static final int explain_color_day=0x7f060076;
		public static final int explain_color_night=0x7f060077;
		public static final int gainsboro=0x7f06007a;
		public static final int gold=0x7f06007b;
		public static final int gray=0x7f06007c;
		public static final int green_press_color=0x7f06007d;
		public static final int grey=0x7f06007e;
		public static final int grey_bg=0x7f06007f;
		public static final int grey_color_top=0x7f060080;
		public static final int grey_light_color=0x7f060081;
		public static final int hyperlink=0x7f060084;
		public static final int item_selected=0x7f060085;
		public static final int jiexi_txt_color=0x7f060086;
		public static final int lightgreen=0x7f060087;
		public static final int line_dark_color=0x7f060088;
		public static final int line_grey_color=0x7f060089;
		public static final int list_divider=0x7f06008a;
		public static final int main_line_color=0x7f06008b;
		public static final int main_top_board_bg_color=0x7f06008c;
		public static final int more_btn_press_color=0x7f060099;
		public static final int mygreen=0x7f06009a;
		public static final int normal_blue_color=0x7f06009b;
		public static final int normal_green_color=0x7f06009c;
		public static final int normal_grey_color=0x7f06009d;
		public static final int normal_purple_color=0x7f06009e;
		public static final int normal_red_color=0x7f06009f;
		public static final int orange=0x7f0600a3;
		public static final int pay_money_tv_color=0x7f0600a4;
		public static final int press_color=0x7f0600a5;
		public static final int progress_bar_color=0x7f0600ae;
		public static final int red=0x7f0600af;
		public static final int seek_bar_color=0x7f0600b6;
		public static final int sign_in_gray=0x7f0600b7;
		public static final int silver=0x7f0600b8;
		public static final int silvergray=0x7f0600b9;
		public static final int srt_color=0x7f0600ba;
		public static final int tab_normal_color_day=0x7f0600c1;
		public static final int tab_normal_color_night=0x7f0600c2;
		public static final int tab_normal_tv_color_day=0x7f0600c3;
		public static final int tab_normal_tv_color_night=0x7f0600c4;
		public static final int tab_select_color_day=0x7f0600c5;
		public static final int tab_select_color_night=0x7f0600c6;
		public static final int tab_select_tv_color_day=0x7f0600c7;
		public static final int tab_select_tv_color_night=0x7f0600c8;
		public static final int text_color_topmenu=0x7f0600c9;
		public static final int textgreen=0x7f0600ca;
		public static final int tip_color=0x7f0600cb;
		public static final int top_bar_text_color=0x7f0600ce;
		public static final int top_btn_press_color=0x7f0600cf;
		public static final int topbar_bg_color=0x7f0600d0;
		public static final int tran=0x7f0600d1;
		public static final int transparent=0x7f0600d2;
		public static final int whats_on_separator=0x7f0600d3;
		public static final int white=0x7f0600d4;
		public static final int white_btn_text_color=0x7f0600d5;
		public static final int whitesmoke=0x7f0600d6;
		public static final int yellow=0x7f0600d7;

		private color() {}
	}
	
	public static final class dimen {
		public static final int aboutlinemargin=0x7f070051;
		public static final int actionbar_height=0x7f070052;
		public static final int actionbar_item_height=0x7f070053;
		public static final int actionbar_item_width=0x7f070054;
		public static final int body_padding_large=0x7f070055;
		public static final int body_padding_medium=0x7f070056;
		public static final int bottom_height=0x7f070057;
		public static final int bottombar_textsize=0x7f070058;
		public static final int common_txt_size=0x7f070059;
		public static final int common_txt_size_chinese=0x7f07005a;
		public static final int corner_dip=0x7f070062;
		public static final int dialog_btn_height=0x7f070063;
		public static final int dialog_btn_width=0x7f070064;
		public static final int dialog_set_margin_left=0x7f070065;
		public static final int dialog_set_radio_margin_title=0x7f070066;
		public static final int dialog_set_title_margin_line=0x7f070067;
		public static final int dialog_top_height=0x7f070068;
		public static final int dialog_width=0x7f070069;
		public static final int edit_height=0x7f07006c;
		public static final int exam_grid_mutil_title_padding_top=0x7f07006d;
		public static final int exam_item_height=0x7f07006e;
		public static final int exam_item_margin=0x7f07006f;
		public static final int exam_layout_height=0x7f070070;
		public static final int exam_left_margin=0x7f070071;
		public static final int grid_margin_top_large=0x7f070098;
		public static final int group_bottom_bar_pic_width=0x7f070099;
		public static final int home_item_height=0x7f0700a1;
		public static final int home_item_margin_left_right=0x7f0700a2;
		public static final int home_item_margin_top=0x7f0700a3;
		
		public static final int large_title_txt_size=0x7f0700a7;
		public static final int line_width=0x7f0700a8;
		public static final int main_grid_title_height=0x7f0700a9;
		public static final int main_line_margin_left=0x7f0700aa;
		public static final int main_line_margin_top=0x7f0700ab;
		public static final int main_margin=0x7f0700ac;
		public static final int main_margin_left_right=0x7f0700ad;
		public static final int main_title_margin_left=0x7f0700ae;
		public static final int main_title_margin_top=0x7f0700af;
		public static final int more_item_height=0x7f0700b0;
		
		public static final int only_text_padding_left=0x7f0700c0;
		public static final int only_text_padding_top=0x7f0700c1;
		
		public static final int play_bottom_bar_height=0x7f0700c2;
		
		public static final int playdialog_margin=0x7f0700c3;
		public static final int playdialog_width=0x7f0700c4;
		public static final int practice_left_right_margin=0x7f0700c5;
		public static final int practice_radiobutton_height=0x7f0700c6;
		public static final int practice_radiobutton_margin_top=0x7f0700c7;
		public static final int query_content_margin=0x7f0700c8;
		public static final int query_content_margin_top=0x7f0700c9;
		public static final int query_content_title_height=0x7f0700ca;
		public static final int query_edit_height=0x7f0700cb;
		public static final int query_result_zi_word_large=0x7f0700cc;
		public static final int query_result_zi_word_text_size=0x7f0700cd;
		public static final int query_top_menu_child_height=0x7f0700ce;
		
		public static final int query_top_menu_child_width=0x7f0700cf;
		public static final int query_top_menu_corner=0x7f0700d0;
		public static final int query_top_menu_txt_size=0x7f0700d1;
		public static final int radio_btn_text_padding=0x7f0700d2;
		public static final int row_width=0x7f0700d3;
		
		public static final int seekbar_height=0x7f0700d4;
		public static final int small_txt_size=0x7f0700d5;
		public static final int small_txt_size01=0x7f0700d6;
		public static final int small_txt_size02=0x7f0700d7;
		public static final int small_txt_size03=0x7f0700d8;
		public static final int small_txt_size_time=0x7f0700d9;
		public static final int speaker_image_padding=0x7f0700da;
		public static final int speaker_image_size=0x7f0700db;
		
		public static final int text_size_large=0x7f0700dc;
		public static final int text_size_medium=0x7f0700dd;
		public static final int text_size_playbook_toptitle=0x7f0700de;
		
		public static final int text_size_small=0x7f0700df;
		public static final int text_size_xlarge=0x7f0700e0;
		public static final int top_item_select_line_height=0x7f0700e9;
		public static final int top_item_select_line_width=0x7f0700ea;
		public static final int topbar_height=0x7f0700eb;
		public static final int unit_item_height=0x7f0700ec;
		public static final int unit_item_left_margin=0x7f0700ed;
		public static final int vendor_image_size=0x7f0700ee;
		public static final int video_title_txt_size=0x7f0700ef;

		private dimen() {}
	}
	
	public static final class drawable {
		public static final int bg_cover_corner_chang_item = 0x7f080050;
		public static final int bg_cover_corner_chang_item02 = 0x7f080051;
		public static final int bg_cover_corner_chang_item_dark = 0x7f080052;
		public static final int bg_cover_corner_heng = 0x7f080053;
		public static final int bg_cover_corner_heng_full = 0x7f080054;
		public static final int bg_cover_corner_heng_full_dark = 0x7f080055;
		public static final int bg_cover_corner_heng_white = 0x7f080056;
		public static final int bg_cover_corner_zheng = 0x7f080057;
		public static final int bg_night = 0x7f080058;
		public static final int bg_titlebar_left_pressed = 0x7f080059;
		public static final int bg_titlebar_right_pressed = 0x7f08005a;
		public static final int bg_top_bar_shape = 0x7f08005b;
		public static final int board_content_blue_shape_si_yuan = 0x7f08005c;
		public static final int board_content_red_shape_si_yuan = 0x7f08005d;
		public static final int board_content_red_shape_si_yuan_press = 0x7f08005e;
		public static final int board_content_red_shape_yi_yuan = 0x7f08005f;
		public static final int board_content_title_red_shape = 0x7f080060;
		public static final int board_dark_corner_selector = 0x7f080061;
		public static final int board_dark_corner_shape = 0x7f080062;
		public static final int board_dark_corner_shape_press = 0x7f080063;
		public static final int board_edit_shape = 0x7f080064;
		public static final int board_green_change_version_shape = 0x7f080065;
		public static final int board_green_corner_shape = 0x7f080066;
		public static final int board_grey_fill_corner_alpha_shape = 0x7f080067;
		public static final int board_grey_fill_shape = 0x7f080068;
		public static final int board_grey_line_white_solide_shape = 0x7f080069;
		public static final int board_grey_shape = 0x7f08006a;
		public static final int board_price_select_corner_shape = 0x7f08006b;
		public static final int board_red_corner_selector = 0x7f08006c;
		public static final int board_red_corner_shape = 0x7f08006d;
		public static final int board_red_corner_shape_press = 0x7f08006e;
		public static final int board_red_darkgrey_shape = 0x7f08006f;
		public static final int board_red_empty_shape = 0x7f080070;
		public static final int board_red_full_shape = 0x7f080071;
		public static final int board_red_white_shape = 0x7f080072;
		public static final int board_row = 0x7f080073;
		public static final int board_search_edit_shape = 0x7f080074;
		public static final int board_search_edit_shape_night = 0x7f080075;
		public static final int board_shape_left_corner_normal = 0x7f080076;
		public static final int board_shape_left_corner_select = 0x7f080077;
		public static final int board_shape_right_corner_normal = 0x7f080078;
		public static final int board_shape_right_corner_select = 0x7f080079;
		public static final int board_white_bottom_corner_shape = 0x7f08007a;
		public static final int board_white_corner_shape = 0x7f08007b;
		public static final int board_white_corner_shape_press = 0x7f08007c;
		public static final int board_white_top_corner_shape = 0x7f08007d;
		public static final int board_white_topright_corner_shape = 0x7f08007e;
		public static final int book01 = 0x7f08007f;
		public static final int book02 = 0x7f080080;
		public static final int book03 = 0x7f080081;
		public static final int book04 = 0x7f080082;
		public static final int book05 = 0x7f080083;
		public static final int book06 = 0x7f080084;
		public static final int book07 = 0x7f080085;
		public static final int book_bbb01 = 0x7f080086;
		public static final int book_bbb02 = 0x7f080087;
		public static final int book_bbb03 = 0x7f080088;
		public static final int book_bbb04 = 0x7f080089;
		public static final int book_bbb05 = 0x7f08008a;
		public static final int btn_blue_full_selector = 0x7f08008b;
		public static final int btn_common_transpant_green_selector = 0x7f080090;
		public static final int btn_darkcolor_black_selector = 0x7f080091;
		public static final int btn_dialog_red_selector = 0x7f080092;
		public static final int btn_google_play_srt_control_shape_selector = 0x7f080093;
		public static final int btn_green_shape_normal = 0x7f080094;
		public static final int btn_green_shape_press = 0x7f080095;
		public static final int btn_green_shape_selector = 0x7f080096;
		public static final int btn_grey_black_selector = 0x7f080097;
		public static final int btn_grey_light_selector = 0x7f080098;
		public static final int btn_grey_line_selector = 0x7f080099;
		public static final int btn_grey_night_selector = 0x7f08009a;
		public static final int btn_grey_shape_normal = 0x7f08009b;
		public static final int btn_grey_shape_press = 0x7f08009c;
		public static final int btn_grey_shape_selector = 0x7f08009d;
		public static final int btn_item_click_selector_night = 0x7f08009e;
		public static final int btn_pw_night_selector = 0x7f08009f;
		public static final int btn_red_line_shape_normal = 0x7f0800a4;
		public static final int btn_red_line_shape_press = 0x7f0800a5;
		public static final int btn_red_line_shape_selector = 0x7f0800a6;
		public static final int btn_red_shape_si_yuan_selector = 0x7f0800a7;
		public static final int btn_titlebar_left_selector = 0x7f0800a8;
		public static final int btn_titlebar_right_selector = 0x7f0800a9;
		public static final int btn_top_selector = 0x7f0800aa;
		public static final int btn_white_corner_selector = 0x7f0800ab;
		public static final int btn_white_grey_selector = 0x7f0800ac;
		public static final int btn_word_more_selector = 0x7f0800ad;
		public static final int check_box_style = 0x7f0800ae;
		public static final int checkbox_normal = 0x7f0800af;
		public static final int checkbox_selected = 0x7f0800b0;
		public static final int click_item_group_selector = 0x7f0800b1;
		public static final int click_item_middle_normal = 0x7f0800b2;
		public static final int click_item_middle_selector = 0x7f0800b3;
		public static final int click_item_top_normal = 0x7f0800b4;
		public static final int click_item_top_press = 0x7f0800b5;
		public static final int click_item_top_selector = 0x7f0800b6;
		public static final int company_logo_top_right = 0x7f0800b7;
		public static final int company_logo_top_right_colorful = 0x7f0800b8;
		public static final int dialog_top_shape = 0x7f0800b9;
		public static final int dili_book01 = 0x7f0800ba;
		public static final int dili_book02 = 0x7f0800bb;
		public static final int dili_book03 = 0x7f0800bc;
		public static final int dili_book04 = 0x7f0800bd;
		public static final int dili_book05 = 0x7f0800be;
		public static final int dili_book06 = 0x7f0800bf;
		public static final int dili_book07 = 0x7f0800c0;
		public static final int dili_book08 = 0x7f0800c1;
		public static final int dili_book09 = 0x7f0800c2;
		public static final int dili_xjb_book01 = 0x7f0800c3;
		public static final int dili_xjb_book02 = 0x7f0800c4;
		public static final int dili_xjb_book03 = 0x7f0800c5;
		public static final int dili_xjb_book04 = 0x7f0800c6;
		public static final int dili_xjb_book05 = 0x7f0800c7;
		public static final int edit_cursor_row = 0x7f0800c8;
		public static final int full_blue_normal_shape = 0x7f080118;
		public static final int full_blue_press_shape = 0x7f080119;
		public static final int grey_seekbar_drawable = 0x7f08011a;
		public static final int ic_arrow_popou_top = 0x7f08011b;
		public static final int ic_arrow_right_blue = 0x7f08011c;
		public static final int ic_arrow_right_down = 0x7f08011d;
		public static final int ic_arrow_right_grey = 0x7f08011e;
		public static final int ic_arrow_right_grey_normal = 0x7f08011f;
		public static final int ic_arrow_right_red = 0x7f080120;
		public static final int ic_arrow_right_red_small = 0x7f080121;
		public static final int ic_arrow_right_red_small_more = 0x7f080122;
		public static final int ic_arrow_right_up = 0x7f080123;
		public static final int ic_arrow_right_white_normal = 0x7f080124;
		public static final int ic_arrow_topbar_down = 0x7f080125;
		public static final int ic_arrow_topbar_green = 0x7f080126;
		public static final int ic_back = 0x7f080127;
		public static final int ic_back_strong = 0x7f080128;
		public static final int ic_bottom_start_high_history = 0x7f080129;
		public static final int ic_bottombar01_normal = 0x7f08012a;
		public static final int ic_bottombar01_press = 0x7f08012b;
		public static final int ic_bottombar02_normal = 0x7f08012c;
		public static final int ic_bottombar02_press = 0x7f08012d;
		public static final int ic_bottombar03_normal = 0x7f08012e;
		public static final int ic_bottombar03_press = 0x7f08012f;
		public static final int ic_bottombar04_normal = 0x7f080130;
		public static final int ic_bottombar04_press = 0x7f080131;
		public static final int ic_bottombar05_normal = 0x7f080132;
		public static final int ic_bottombar05_press = 0x7f080133;
		public static final int ic_choose_black = 0x7f080134;
		public static final int ic_choose_white = 0x7f080135;
		public static final int ic_delete_file = 0x7f080136;
		public static final int ic_explain_normal = 0x7f080137;
		public static final int ic_fiter_result = 0x7f080138;
		public static final int ic_group_list_tag = 0x7f080139;
		public static final int ic_hide_pwd = 0x7f08013a;
		public static final int ic_launcher_background = 0x7f08013b;
		public static final int ic_launcher_foreground = 0x7f08013c;
		public static final int ic_new = 0x7f08013d;
		public static final int ic_new_bottom = 0x7f08013e;
		public static final int ic_new_red_point = 0x7f08013f;
		public static final int ic_night = 0x7f080140;
		public static final int ic_pause = 0x7f080141;
		public static final int ic_pause_white_nocircle = 0x7f080142;
		public static final int ic_pic_mp3_circle_tag = 0x7f080143;
		public static final int ic_pic_video_tag = 0x7f080144;
		public static final int ic_play = 0x7f080145;
		public static final int ic_play_white_no_circle = 0x7f080146;
		public static final int ic_practice_normal = 0x7f080147;
		public static final int ic_price_hui = 0x7f080148;
		public static final int ic_price_hui02 = 0x7f080149;
		public static final int ic_radio_single_check_normal = 0x7f08014a;
		public static final int ic_radio_single_check_select = 0x7f08014b;
		public static final int ic_reload = 0x7f08014c;
		public static final int ic_reload_small = 0x7f08014d;
		public static final int ic_seekbar_thumb = 0x7f08014e;
		public static final int ic_seekbar_thumb_white = 0x7f08014f;
		public static final int ic_set_normal = 0x7f080150;
		public static final int ic_share_friend = 0x7f080151;
		public static final int ic_share_qq = 0x7f080152;
		public static final int ic_share_weixin = 0x7f080153;
		public static final int ic_show_pwd = 0x7f080154;
		public static final int ic_start_logo = 0x7f080155;
		public static final int ic_sun = 0x7f080156;
		public static final int ic_unit_read_tag = 0x7f080157;
		public static final int ic_unit_read_tag_blue = 0x7f080158;
		public static final int ic_unit_read_tag_grey = 0x7f080159;
		public static final int ic_user_photo = 0x7f08015a;
		public static final int ic_video_moren_cover = 0x7f08015b;
		public static final int ic_weixin = 0x7f08015c;
		public static final int ic_xuebi_coin = 0x7f08015d;
		public static final int ic_xuebi_coin02 = 0x7f08015e;
		public static final int ic_zhekou_01 = 0x7f08015f;
		public static final int ic_zhekou_02 = 0x7f080160;
		public static final int ic_zhekou_03 = 0x7f080161;
		public static final int ic_zhekou_04 = 0x7f080162;
		public static final int ic_zhekou_05 = 0x7f080163;
		public static final int ic_zhekou_06 = 0x7f080164;
		public static final int ic_zhekou_07 = 0x7f080165;
		public static final int ic_zhekou_08 = 0x7f080166;
		public static final int ic_zhekou_09 = 0x7f080167;
		public static final int ic_zhekou_10 = 0x7f080168;
		public static final int ic_zhekou_11 = 0x7f080169;
		public static final int ic_zhekou_12 = 0x7f08016a;
		public static final int ic_zhekou_13 = 0x7f08016b;
		public static final int ic_zhifubao = 0x7f08016c;
		public static final int icon_app = 0x7f08016d;
		public static final int jietu_g_chinese_01 = 0x7f08016e;
		public static final int jietu_g_chinese_02 = 0x7f08016f;
		public static final int jietu_g_chinese_03 = 0x7f080170;
		public static final int jietu_g_chinese_04 = 0x7f080171;
		public static final int jietu_g_english_01 = 0x7f080172;
		public static final int jietu_g_english_02 = 0x7f080173;
		public static final int jietu_g_english_03 = 0x7f080174;
		public static final int jietu_g_english_04 = 0x7f080175;
		public static final int jietu_g_listen_01 = 0x7f080176;
		public static final int jietu_g_listen_02 = 0x7f080177;
		public static final int jietu_g_listen_03 = 0x7f080178;
		public static final int jietu_g_listen_04 = 0x7f080179;
		public static final int jietu_yinbiao01 = 0x7f08017a;
		public static final int jietu_yinbiao02 = 0x7f08017b;
		public static final int jietu_yinbiao03 = 0x7f08017c;
		public static final int jietu_yinbiao04 = 0x7f08017d;
		public static final int ketangbang_g_chinese = 0x7f08017e;
		public static final int ketangbang_g_listen = 0x7f08017f;
		public static final int ketangbang_g_word = 0x7f080180;
		public static final int ketangbang_yinbiao = 0x7f080181;
		public static final int main_book_corner = 0x7f080182;
		public static final int main_top_shape = 0x7f080183;
		public static final int playsetdialog_shape = 0x7f080190;
		public static final int progress_round = 0x7f080191;
		public static final int progressbar = 0x7f080192;
		public static final int query_board_search_edit_shape = 0x7f080193;
		public static final int query_board_search_edit_shape_night = 0x7f080194;
		public static final int query_board_search_edit_shape_white = 0x7f080195;
		public static final int query_ic_clear_edit = 0x7f080196;
		public static final int query_ic_delete_file_grey = 0x7f080197;
		public static final int query_ic_search_grey = 0x7f080198;
		public static final int radio_normal = 0x7f080199;
		public static final int radio_normal_a = 0x7f08019a;
		public static final int radio_normal_b = 0x7f08019b;
		public static final int radio_normal_c = 0x7f08019c;
		public static final int radio_normal_d = 0x7f08019d;
		public static final int radio_selected = 0x7f08019e;
		public static final int radio_selected_a = 0x7f08019f;
		public static final int radio_selected_b = 0x7f0801a0;
		public static final int radio_selected_c = 0x7f0801a1;
		public static final int radio_selected_d = 0x7f0801a2;
		public static final int radio_selected_wrong_a = 0x7f0801a3;
		public static final int radio_selected_wrong_b = 0x7f0801a4;
		public static final int radio_selected_wrong_c = 0x7f0801a5;
		public static final int radio_selected_wrong_d = 0x7f0801a6;
		public static final int radiobutton_selector = 0x7f0801a7;
		public static final int radiobutton_selector_a = 0x7f0801a8;
		public static final int radiobutton_selector_b = 0x7f0801a9;
		public static final int radiobutton_selector_c = 0x7f0801aa;
		public static final int radiobutton_selector_d = 0x7f0801ab;
		public static final int radiobutton_selector_wrong_a = 0x7f0801ac;
		public static final int radiobutton_selector_wrong_b = 0x7f0801ad;
		public static final int radiobutton_selector_wrong_c = 0x7f0801ae;
		public static final int radiobutton_selector_wrong_d = 0x7f0801af;
		public static final int rotation_1 = 0x7f0801b0;
		public static final int rotation_2 = 0x7f0801b1;
		public static final int rotation_3 = 0x7f0801b2;
		public static final int rotation_4 = 0x7f0801b3;
		public static final int rotation_5 = 0x7f0801b4;
		public static final int rotation_6 = 0x7f0801b5;
		public static final int rotation_7 = 0x7f0801b6;
		public static final int rotation_8 = 0x7f0801b7;
		public static final int rotation_9 = 0x7f0801b8;
		public static final int seekbar_drawable = 0x7f0801b9;
		public static final int white_normal_shape = 0x7f0801bc;
		public static final int white_press_shape = 0x7f0801bd;
		public static final int zhengzhi_book01 = 0x7f0801be;
		public static final int zhengzhi_book02 = 0x7f0801bf;
		public static final int zhengzhi_book03 = 0x7f0801c0;
		public static final int zhengzhi_book04 = 0x7f0801c1;
		public static final int zhengzhi_book05 = 0x7f0801c2;
		public static final int zhengzhi_book06 = 0x7f0801c3;
		public static final int zhengzhi_book07 = 0x7f0801c4;
		public static final int zhengzhi_book08 = 0x7f0801c5;
		public static final int zhengzhi_book09 = 0x7f0801c6;
		public static final int zhengzhi_book10 = 0x7f0801c7;
		public static final int zhengzhi_book11 = 0x7f0801c8;
		public static final int zhengzhi_book12 = 0x7f0801c9;

		private drawable() {
		}

		private drawable() {}
	}
	
	public static final class id {
		public static final int about_us_lianxi_qq = 0x7f0a0006;
		public static final int about_us_lianxi_qq_number = 0x7f0a0007;
		public static final int about_us_tv01 = 0x7f0a0008;
		public static final int about_us_tv02 = 0x7f0a0009;
		public static final int about_us_tv03 = 0x7f0a000a;
		public static final int about_us_tv04 = 0x7f0a000b;
		public static final int activity_practice_content_layout = 0x7f0a0041;
		public static final int base_iv_night = 0x7f0a0048;
		public static final int base_layout = 0x7f0a0049;
		public static final int base_start_iv = 0x7f0a004a;
		public static final int base_start_layout = 0x7f0a004b;
		public static final int base_start_middle_iv = 0x7f0a004c;
		public static final int base_topbar_layout = 0x7f0a004d;
		public static final int beian_tv = 0x7f0a004f;
		public static final int coin_layout01 = 0x7f0a005a;
		public static final int coin_layout02 = 0x7f0a005b;
		public static final int coin_tip01 = 0x7f0a005c;
		public static final int coin_tip_value01 = 0x7f0a005d;
		public static final int coin_title01 = 0x7f0a005e;
		public static final int coin_value01 = 0x7f0a005f;
		public static final int coin_value_temp = 0x7f0a0060;
		public static final int commondialog_bottom_layout = 0x7f0a0062;
		public static final int commondialog_cancel = 0x7f0a0063;
		public static final int commondialog_ok = 0x7f0a0064;
		public static final int commondialog_row_line = 0x7f0a0065;
		public static final int commondialog_tipmsg = 0x7f0a0066;
		public static final int commondialog_tipmsg02 = 0x7f0a0067;
		public static final int commondialog_top_title = 0x7f0a0068;
		public static final int commondialog_yinsi = 0x7f0a0069;
		public static final int content_layout = 0x7f0a006c;
		public static final int content_video_layout = 0x7f0a006d;
		public static final int control_ll = 0x7f0a006e;
		public static final int cover_layout = 0x7f0a006f;
		public static final int cover_time = 0x7f0a0070;
		public static final int dialog_chinese = 0x7f0a0076;
		public static final int dialog_chinese_title_tv = 0x7f0a0077;
		public static final int dialog_content_layout = 0x7f0a0078;
		public static final int dialog_dict_line01 = 0x7f0a0079;
		public static final int dialog_dict_line02 = 0x7f0a007a;
		public static final int dialog_english = 0x7f0a007b;
		public static final int dialog_example = 0x7f0a007c;
		public static final int dialog_ketangbang_gridview = 0x7f0a007d;
		public static final int dialog_title01 = 0x7f0a007e;
		public static final int dialog_title02 = 0x7f0a007f;
		public static final int dialog_use_method = 0x7f0a0080;
		public static final int dictdialog_bottomlayout = 0x7f0a0081;
		public static final int dictdialog_close = 0x7f0a0082;
		public static final int dictdialog_scroll = 0x7f0a0083;
		public static final int dili_old_layout = 0x7f0a0084;
		public static final int download_bar = 0x7f0a0088;
		public static final int download_percent_tv = 0x7f0a0089;
		public static final int download_progressbar = 0x7f0a008a;
		public static final int download_size_tv = 0x7f0a008b;
		public static final int download_tip = 0x7f0a008c;
		public static final int exo_next = 0x7f0a00a7;
		public static final int exo_prev = 0x7f0a00b0;
		public static final int explain_tab_layout = 0x7f0a00c3;
		public static final int explain_tab_top_twoline = 0x7f0a00c4;
		public static final int explain_tab_topmenu_layout = 0x7f0a00c5;
		public static final int fileName = 0x7f0a00c6;
		public static final int fiter_result_tv = 0x7f0a00c9;
		public static final int group_exam_gridview01 = 0x7f0a00d0;
		public static final int group_exam_gridview02 = 0x7f0a00d1;
		public static final int group_exam_gridview03 = 0x7f0a00d2;
		public static final int group_exam_gridview04 = 0x7f0a00d3;
		public static final int group_exam_gridview_fuxi = 0x7f0a00d4;
		public static final int group_exam_gridview_fuxi_new = 0x7f0a00d5;
		public static final int group_exam_gridview_kaodian = 0x7f0a00d6;
		public static final int group_exam_gridview_video01 = 0x7f0a00d7;
		public static final int group_exam_gridview_video_zhenti_jiexi = 0x7f0a00d8;
		public static final int group_exam_gridview_zhenti_practice = 0x7f0a00d9;
		public static final int group_exam_title_tv01 = 0x7f0a00da;
		public static final int group_exam_title_tv01_small = 0x7f0a00db;
		public static final int group_exam_title_tv02 = 0x7f0a00dc;
		public static final int group_exam_title_tv02_small = 0x7f0a00dd;
		public static final int group_exam_title_tv03 = 0x7f0a00de;
		public static final int group_exam_title_tv03_small = 0x7f0a00df;
		public static final int group_exam_title_tv04 = 0x7f0a00e0;
		public static final int group_exam_title_tv04_small = 0x7f0a00e1;
		public static final int group_exam_title_tv_fuxi = 0x7f0a00e2;
		public static final int group_exam_title_tv_fuxi_new = 0x7f0a00e3;
		public static final int group_exam_title_tv_fuxi_new_point = 0x7f0a00e4;
		public static final int group_exam_title_tv_kaodian = 0x7f0a00e5;
		public static final int group_exam_title_tv_video = 0x7f0a00e6;
		public static final int group_exam_title_tv_zhenti_practice = 0x7f0a00e7;
		public static final int group_exam_video_layout01 = 0x7f0a00e8;
		public static final int group_main_scrollView = 0x7f0a00e9;
		public static final int headview_info_layout = 0x7f0a00eb;
		public static final int ic_coin_iv = 0x7f0a00ee;
		public static final int ic_share_friend_iv = 0x7f0a00ef;
		public static final int ic_share_weixin_iv = 0x7f0a00f0;
		public static final int id_tv_loadingmsg = 0x7f0a00f3;
		public static final int imageView = 0x7f0a00f6;
		public static final int item_fiter_list_select = 0x7f0a00fe;
		public static final int item_fiter_list_tv = 0x7f0a00ff;
		public static final int item_grid_video_new = 0x7f0a0100;
		public static final int item_group_main_iv = 0x7f0a0101;
		public static final int item_group_main_tv = 0x7f0a0102;
		public static final int item_group_main_tv_small = 0x7f0a0103;
		public static final int item_iv_tag_mp3 = 0x7f0a0104;
		public static final int item_ketangbang_cover = 0x7f0a0105;
		public static final int item_ketangbang_iv = 0x7f0a0106;
		public static final int item_ketangbang_tv = 0x7f0a0107;
		public static final int item_line = 0x7f0a0108;
		public static final int item_little_layout = 0x7f0a0109;
		public static final int item_little_title = 0x7f0a010a;
		public static final int item_path_layout = 0x7f0a010b;
		public static final int item_play_iv_more = 0x7f0a010c;
		public static final int item_play_layout_more = 0x7f0a010d;
		public static final int item_practice_answer_result_title = 0x7f0a010e;
		public static final int item_practice_answer_result_tv = 0x7f0a010f;
		public static final int item_practice_explain_tv = 0x7f0a0110;
		public static final int item_practice_from = 0x7f0a0111;
		public static final int item_practice_line = 0x7f0a0112;
		public static final int item_practice_question = 0x7f0a0113;
		public static final int item_practice_question_layout = 0x7f0a0114;
		public static final int item_practice_radiogroup = 0x7f0a0115;
		public static final int item_practice_rb01 = 0x7f0a0116;
		public static final int item_practice_rb02 = 0x7f0a0117;
		public static final int item_practice_rb03 = 0x7f0a0118;
		public static final int item_practice_rb04 = 0x7f0a0119;
		public static final int item_right = 0x7f0a011a;
		public static final int item_sale_gridview_iv_zhekou = 0x7f0a011b;
		public static final int item_sale_gridview_tv_money = 0x7f0a011c;
		public static final int item_sale_gridview_tv_point = 0x7f0a011d;
		public static final int item_sale_gridview_tv_yuanjia = 0x7f0a011e;
		public static final int item_sale_tv_pointresult_layout = 0x7f0a011f;
		public static final int item_tab_child_bottomline = 0x7f0a0120;
		public static final int item_tab_child_right_row = 0x7f0a0121;
		public static final int item_tab_child_tv = 0x7f0a0122;
		public static final int item_termname = 0x7f0a0123;
		public static final int item_text_chinese = 0x7f0a0124;
		public static final int item_text_english = 0x7f0a0125;
		public static final int item_textview = 0x7f0a0126;
		public static final int item_textview01 = 0x7f0a0127;
		public static final int item_textview_chinese = 0x7f0a0128;
		public static final int item_textview_english = 0x7f0a0129;
		public static final int item_textview_explain = 0x7f0a012a;
		public static final int item_textview_small01 = 0x7f0a012b;
		public static final int item_unit_author = 0x7f0a012d;
		public static final int item_unit_cankao = 0x7f0a012e;
		public static final int item_unit_line = 0x7f0a012f;
		public static final int item_unit_line_layout = 0x7f0a0130;
		public static final int item_unit_line_unitname = 0x7f0a0131;
		public static final int item_unit_page = 0x7f0a0132;
		public static final int item_unit_play_pic = 0x7f0a0133;

		private id() {}
	}
	
	public static final class raw {
        public static final int bbb_unitbook_a02_04=0x7f110038;

        public static final int bbb_unitbook_a02_05=0x7f110039;

        public static final int bbb_unitbook_a02_06=0x7f11003a;

        public static final int bbb_unitbook_a02_07=0x7f11003b;

        public static final int bbb_unitbook_a02_08=0x7f11003c;

        public static final int bbb_unitbook_a02_09=0x7f11003d;

        public static final int bbb_unitbook_a02_10=0x7f11003e;

        public static final int bbb_unitbook_a02_11=0x7f11003f;

        public static final int bbb_unitbook_a02_12=0x7f110040;

        public static final int bbb_unitbook_a02_13=0x7f110041;

        public static final int bbb_unitbook_a02_14=0x7f110042;

        public static final int bbb_unitbook_a02_15=0x7f110043;

        public static final int bbb_unitbook_a02_16=0x7f110044;

        public static final int bbb_unitbook_a02_17=0x7f110045;

        public static final int bbb_unitbook_a03_00=0x7f110046;

        public static final int bbb_unitbook_a03_01=0x7f110047;

        public static final int bbb_unitbook_a03_02=0x7f110048;

        public static final int bbb_unitbook_a03_03=0x7f110049;

        public static final int bbb_unitbook_a03_04=0x7f11004a;

        public static final int bbb_unitbook_a03_05=0x7f11004b;

        public static final int bbb_unitbook_a03_06=0x7f11004c;

        public static final int bbb_unitbook_a03_07=0x7f11004d;

        public static final int bbb_unitbook_a03_08=0x7f11004e;

        public static final int bbb_unitbook_a03_09=0x7f11004f;

        public static final int bbb_unitbook_a03_10=0x7f110050;

        public static final int bbb_unitbook_a03_11=0x7f110051;

        public static final int bbb_unitbook_a03_12=0x7f110052;

        public static final int bbb_unitbook_a03_13=0x7f110053;

        public static final int bbb_unitbook_a03_14=0x7f110054;

        public static final int bbb_unitbook_a04_00=0x7f110055;

        public static final int bbb_unitbook_a04_01=0x7f110056;

        public static final int bbb_unitbook_a04_02=0x7f110057;

        public static final int bbb_unitbook_a04_03=0x7f110058;

        public static final int bbb_unitbook_a04_04=0x7f110059;

        public static final int bbb_unitbook_a04_05=0x7f11005a;

        public static final int bbb_unitbook_a04_06=0x7f11005b;

        public static final int bbb_unitbook_a04_07=0x7f11005c;

        public static final int bbb_unitbook_a04_08=0x7f11005d;

        public static final int bbb_unitbook_a04_09=0x7f11005e;

        public static final int bbb_unitbook_a04_10=0x7f11005f;

        public static final int bbb_unitbook_a04_11=0x7f110060;

        public static final int bbb_unitbook_a04_12=0x7f110061;

        public static final int bbb_unitbook_a04_13=0x7f110062;

        public static final int bbb_unitbook_a04_14=0x7f110063;

        public static final int bbb_unitbook_b00_00=0x7f110064;

        public static final int bbb_unitbook_b00_01=0x7f110065;

        public static final int bbb_unitbook_b00_02=0x7f110066;

        public static final int bbb_unitbook_b00_03=0x7f110067;

        public static final int bbb_unitbook_b00_04=0x7f110068;

        public static final int bbb_unitbook_b00_05=0x7f110069;

        public static final int bbb_unitbook_b00_06=0x7f11006a;

        public static final int bbb_unitbook_b00_07=0x7f11006b;

        public static final int bbb_unitbook_b00_08=0x7f11006c;

        public static final int bbb_unitbook_b00_09=0x7f11006d;

        public static final int bbb_unitbook_b00_10=0x7f11006e;

        public static final int bbb_unitbook_b00_11=0x7f11006f;

        public static final int bbb_unitbook_b00_12=0x7f110070;

        public static final int bbb_unitbook_b00_13=0x7f110071;

        public static final int bbb_unitbook_b00_14=0x7f110072;

        public static final int bbb_unitbook_b00_15=0x7f110073;

        public static final int bbb_unitbook_b00_16=0x7f110074;

        public static final int bbb_unitbook_b00_17=0x7f110075;

        public static final int bbb_unitbook_b00_18=0x7f110076;

        public static final int bbb_unitbook_b00_19=0x7f110077;

        public static final int bbb_unitbook_b00_20=0x7f110078;

        public static final int bbb_unitbook_b00_21=0x7f110079;

        public static final int bbb_unitbook_b00_22=0x7f11007a;

        public static final int bbb_unitbook_b00_23=0x7f11007b;

        public static final int bbb_unitbook_b00_24=0x7f11007c;

        public static final int bbb_unitbook_b00_25=0x7f11007d;

        public static final int bbb_unitbook_b00_26=0x7f11007e;

        public static final int bbb_unitbook_b00_27=0x7f11007f;

        public static final int bbb_unitbook_b00_28=0x7f110080;

        public static final int bbb_unitbook_b01_00=0x7f110081;

        public static final int bbb_unitbook_b01_01=0x7f110082;

        public static final int bbb_unitbook_b01_02=0x7f110083;

        public static final int bbb_unitbook_b01_03=0x7f110084;

        public static final int bbb_unitbook_b01_04=0x7f110085;

        public static final int bbb_unitbook_b01_05=0x7f110086;

        public static final int bbb_unitbook_b01_06=0x7f110087;

        public static final int bbb_unitbook_b01_07=0x7f110088;

        public static final int bbb_unitbook_b01_08=0x7f110089;

        public static final int bbb_unitbook_b01_09=0x7f11008a;

        public static final int bbb_unitbook_b01_10=0x7f11008b;

        public static final int bbb_unitbook_b01_11=0x7f11008c;

        public static final int bbb_unitbook_b01_12=0x7f11008d;

        public static final int bbb_unitbook_b01_13=0x7f11008e;

        public static final int bbb_unitbook_b01_14=0x7f11008f;

        public static final int bbb_unitbook_b01_15=0x7f110090;

        public static final int bbb_unitbook_b01_16=0x7f110091;

        public static final int bbb_unitbook_b01_17=0x7f110092;

        public static final int bbb_unitbook_b01_18=0x7f110093;

        public static final int bbb_unitbook_b01_19=0x7f110094;

        public static final int bbb_unitbook_b01_20=0x7f110095;

        public static final int bbb_unitbook_b01_21=0x7f110096;

        public static final int bbb_unitbook_b01_22=0x7f110097;

        public static final int bbb_unitbook_b02_00=0x7f110098;

        public static final int bbb_unitbook_b02_01=0x7f110099;

        public static final int bbb_unitbook_b02_02=0x7f11009a;

        public static final int bbb_unitbook_b02_03=0x7f11009b;

        public static final int bbb_unitbook_b02_04=0x7f11009c;

        public static final int bbb_unitbook_b02_05=0x7f11009d;

        public static final int bbb_unitbook_b02_06=0x7f11009e;

        public static final int bbb_unitbook_b02_07=0x7f11009f;

        public static final int bbb_unitbook_b02_08=0x7f1100a0;

        public static final int bbb_unitbook_b02_09=0x7f1100a1;

        public static final int bbb_unitbook_b02_10=0x7f1100a2;

        public static final int bbb_unitbook_b02_11=0x7f1100a3;

        public static final int bbb_unitbook_b02_12=0x7f1100a4;

        public static final int bbb_unitbook_b02_13=0x7f1100a5;

        public static final int bbb_unitbook_b02_14=0x7f1100a6;

        public static final int bbb_unitbook_b02_15=0x7f1100a7;

        public static final int bbb_unitbook_b02_16=0x7f1100a8;

        public static final int bbb_unitbook_b02_17=0x7f1100a9;

        public static final int bbb_unitbook_b03_00=0x7f1100aa;

        public static final int bbb_unitbook_b03_01=0x7f1100ab;

        public static final int bbb_unitbook_b03_02=0x7f1100ac;

        public static final int bbb_unitbook_b03_03=0x7f1100ad;

        public static final int bbb_unitbook_b03_04=0x7f1100ae;

        public static final int bbb_unitbook_b03_05=0x7f1100af;

        public static final int bbb_unitbook_b03_06=0x7f1100b0;

        public static final int bbb_unitbook_b03_07=0x7f1100b1;

        public static final int bbb_unitbook_b03_08=0x7f1100b2;

        public static final int bbb_unitbook_b03_09=0x7f1100b3;

        public static final int bbb_unitbook_b03_10=0x7f1100b4;

        public static final int bbb_unitbook_b03_11=0x7f1100b5;

        public static final int bbb_unitbook_b03_12=0x7f1100b6;

        public static final int bbb_unitbook_b03_13=0x7f1100b7;

        public static final int bbb_unitbook_b03_14=0x7f1100b8;

        public static final int bbb_unitbook_b04_00=0x7f1100b9;

        public static final int bbb_unitbook_b04_01=0x7f1100ba;

        public static final int bbb_unitbook_b04_02=0x7f1100bb;

        public static final int bbb_unitbook_b04_03=0x7f1100bc;

        public static final int bbb_unitbook_b04_04=0x7f1100bd;

        public static final int bbb_unitbook_b04_05=0x7f1100be;

        public static final int bbb_unitbook_b04_06=0x7f1100bf;

        public static final int bbb_unitbook_b04_07=0x7f1100c0;

        public static final int bbb_unitbook_b04_08=0x7f1100c1;

        public static final int bbb_unitbook_b04_09=0x7f1100c2;

        public static final int bbb_unitbook_b04_10=0x7f1100c3;

        public static final int bbb_unitbook_b04_11=0x7f1100c4;

        public static final int bbb_unitbook_b04_12=0x7f1100c5;

        public static final int bbb_unitbook_b04_13=0x7f1100c6;

        public static final int bbb_unitbook_b04_14=0x7f1100c7;

        public static final int bbb_unitbook_c00_00=0x7f1100c8;

        public static final int bbb_unitbook_c00_01=0x7f1100c9;

        public static final int bbb_unitbook_c00_02=0x7f1100ca;

        public static final int bbb_unitbook_c00_03=0x7f1100cb;

        public static final int bbb_unitbook_c00_04=0x7f1100cc;

        public static final int bbb_unitbook_c00_05=0x7f1100cd;

        public static final int bbb_unitbook_c00_06=0x7f1100ce;

        public static final int bbb_unitbook_c00_07=0x7f1100cf;

        public static final int bbb_unitbook_c00_08=0x7f1100d0;

        public static final int bbb_unitbook_c00_09=0x7f1100d1;

        public static final int bbb_unitbook_c00_10=0x7f1100d2;

        public static final int bbb_unitbook_c00_11=0x7f1100d3;

        public static final int bbb_unitbook_c00_12=0x7f1100d4;

        public static final int bbb_unitbook_c00_13=0x7f1100d5;

        public static final int bbb_unitbook_c00_14=0x7f1100d6;

        public static final int bbb_unitbook_c00_15=0x7f1100d7;

        public static final int bbb_unitbook_c00_16=0x7f1100d8;

        public static final int bbb_unitbook_c00_17=0x7f1100d9;

        public static final int bbb_unitbook_c00_18=0x7f1100da;

        public static final int bbb_unitbook_c00_19=0x7f1100db;

        public static final int bbb_unitbook_c00_20=0x7f1100dc;

        public static final int bbb_unitbook_c00_21=0x7f1100dd;

        public static final int bbb_unitbook_c00_22=0x7f1100de;

        public static final int bbb_unitbook_c00_23=0x7f1100df;

        public static final int bbb_unitbook_c00_24=0x7f1100e0;

        public static final int bbb_unitbook_c00_25=0x7f1100e1;

        public static final int bbb_unitbook_c00_26=0x7f1100e2;

        public static final int bbb_unitbook_c00_27=0x7f1100e3;

        public static final int bbb_unitbook_c00_28=0x7f1100e4;

        public static final int bbb_unitbook_c01_00=0x7f1100e5;

        public static final int bbb_unitbook_c01_01=0x7f1100e6;

        public static final int bbb_unitbook_c01_02=0x7f1100e7;

        public static final int bbb_unitbook_c01_03=0x7f1100e8;

        public static final int bbb_unitbook_c01_04=0x7f1100e9;

        public static final int bbb_unitbook_c01_05=0x7f1100ea;

        public static final int bbb_unitbook_c01_06=0x7f1100eb;

        public static final int bbb_unitbook_c01_07=0x7f1100ec;

        public static final int bbb_unitbook_c01_08=0x7f1100ed;

        public static final int bbb_unitbook_c01_09=0x7f1100ee;

        public static final int bbb_unitbook_c01_10=0x7f1100ef;

        public static final int bbb_unitbook_c01_11=0x7f1100f0;

        public static final int bbb_unitbook_c01_12=0x7f1100f1;

        public static final int bbb_unitbook_c01_13=0x7f1100f2;

        public static final int bbb_unitbook_c01_14=0x7f1100f3;

        public static final int bbb_unitbook_c01_15=0x7f1100f4;

        public static final int bbb_unitbook_c01_16=0x7f1100f5;

        public static final int bbb_unitbook_c01_17=0x7f1100f6;

        public static final int bbb_unitbook_c01_18=0x7f1100f7;

        public static final int bbb_unitbook_c01_19=0x7f1100f8;

        public static final int bbb_unitbook_c01_20=0x7f1100f9;

        public static final int bbb_unitbook_c01_21=0x7f1100fa;

        public static final int bbb_unitbook_c01_22=0x7f1100fb;

        public static final int bbb_unitbook_c02_00=0x7f1100fc;

        public static final int bbb_unitbook_c02_01=0x7f1100fd;

        public static final int bbb_unitbook_c02_02=0x7f1100fe;

        public static final int bbb_unitbook_c02_03=0x7f1100ff;

        public static final int bbb_unitbook_c02_04=0x7f110100;

        public static final int bbb_unitbook_c02_05=0x7f110101;

        public static final int bbb_unitbook_c02_06=0x7f110102;

        public static final int bbb_unitbook_c02_07=0x7f110103;

        public static final int bbb_unitbook_c02_08=0x7f110104;

        public static final int bbb_unitbook_c02_09=0x7f110105;

        public static final int bbb_unitbook_c02_10=0x7f110106;

        public static final int bbb_unitbook_c02_11=0x7f110107;

        public static final int bbb_unitbook_c02_12=0x7f110108;

        public static final int bbb_unitbook_c02_13=0x7f110109;

        public static final int bbb_unitbook_c02_14=0x7f11010a;

        public static final int bbb_unitbook_c02_15=0x7f11010b;

        public static final int bbb_unitbook_c02_16=0x7f11010c;

        public static final int bbb_unitbook_c02_17=0x7f11010d;

        public static final int bbb_unitbook_c03_00=0x7f11010e;

        public static final int bbb_unitbook_c03_01=0x7f11010f;

        public static final int bbb_unitbook_c03_02=0x7f110110;

        public static final int bbb_unitbook_c03_03=0x7f110111;

        public static final int bbb_unitbook_c03_04=0x7f110112;

        public static final int bbb_unitbook_c03_05=0x7f110113;

        public static final int bbb_unitbook_c03_06=0x7f110114;

        public static final int bbb_unitbook_c03_07=0x7f110115;

        public static final int bbb_unitbook_c03_08=0x7f110116;

        public static final int bbb_unitbook_c03_09=0x7f110117;

        public static final int bbb_unitbook_c03_10=0x7f110118;

        public static final int bbb_unitbook_c03_11=0x7f110119;

        public static final int bbb_unitbook_c03_12=0x7f11011a;

        public static final int bbb_unitbook_c03_13=0x7f11011b;

        public static final int bbb_unitbook_c03_14=0x7f11011c;

        public static final int bbb_unitbook_c04_00=0x7f11011d;

        public static final int bbb_unitbook_c04_01=0x7f11011e;

        public static final int bbb_unitbook_c04_02=0x7f11011f;

        public static final int bbb_unitbook_c04_03=0x7f110120;

        public static final int bbb_unitbook_c04_04=0x7f110121;

        public static final int bbb_unitbook_c04_05=0x7f110122;

        public static final int bbb_unitbook_c04_06=0x7f110123;

        public static final int bbb_unitbook_c04_07=0x7f110124;

        public static final int bbb_unitbook_c04_08=0x7f110125;

        public static final int bbb_unitbook_c04_09=0x7f110126;

        public static final int bbb_unitbook_c04_10=0x7f110127;

        public static final int bbb_unitbook_c04_11=0x7f110128;

        public static final int bbb_unitbook_c04_12=0x7f110129;

        public static final int bbb_unitbook_c04_13=0x7f11012a;

        public static final int bbb_unitbook_c04_14=0x7f11012b;

        public static final int bbb_unitbook_d00_00=0x7f11012c;

        public static final int bbb_unitbook_d00_01=0x7f11012d;

        public static final int bbb_unitbook_d00_02=0x7f11012e;

        public static final int bbb_unitbook_d00_03=0x7f11012f;

        public static final int bbb_unitbook_d00_04=0x7f110130;

        public static final int bbb_unitbook_d00_05=0x7f110131;

        public static final int bbb_unitbook_d00_06=0x7f110132;

        public static final int bbb_unitbook_d00_07=0x7f110133;

        public static final int bbb_unitbook_d00_08=0x7f110134;

        public static final int bbb_unitbook_d00_09=0x7f110135;

        public static final int bbb_unitbook_d00_10=0x7f110136;

        public static final int bbb_unitbook_d00_11=0x7f110137;

        public static final int bbb_unitbook_d00_12=0x7f110138;

        public static final int bbb_unitbook_d00_13=0x7f110139;

        public static final int bbb_unitbook_d00_14=0x7f11013a;

        public static final int bbb_unitbook_d00_15=0x7f11013b;

        public static final int bbb_unitbook_d00_16=0x7f11013c;

        public static final int bbb_unitbook_d00_17=0x7f11013d;

        public static final int bbb_unitbook_d00_18=0x7f11013e;

        public static final int bbb_unitbook_d00_19=0x7f11013f;

        public static final int bbb_unitbook_d00_20=0x7f110140;

        public static final int bbb_unitbook_d00_21=0x7f110141;

        public static final int bbb_unitbook_d00_22=0x7f110142;

        public static final int bbb_unitbook_d00_23=0x7f110143;

        public static final int bbb_unitbook_d00_24=0x7f110144;

        public static final int bbb_unitbook_d00_25=0x7f110145;

        public static final int bbb_unitbook_d00_26=0x7f110146;

        public static final int bbb_unitbook_d00_27=0x7f110147;

        public static final int bbb_unitbook_d00_28=0x7f110148;

        public static final int bbb_unitbook_d01_00=0x7f110149;

        public static final int bbb_unitbook_d01_01=0x7f11014a;

        public static final int bbb_unitbook_d01_02=0x7f11014b;

        public static final int bbb_unitbook_d01_03=0x7f11014c;

        public static final int bbb_unitbook_d01_04=0x7f11014d;

        public static final int bbb_unitbook_d01_05=0x7f11014e;

        public static final int bbb_unitbook_d01_06=0x7f11014f;

        public static final int bbb_unitbook_d01_07=0x7f110150;

        public static final int bbb_unitbook_d01_08=0x7f110151;

        public static final int bbb_unitbook_d01_09=0x7f110152;

        public static final int bbb_unitbook_d01_10=0x7f110153;

        public static final int bbb_unitbook_d01_11=0x7f110154;

        public static final int bbb_unitbook_d01_12=0x7f110155;

        public static final int bbb_unitbook_d01_13=0x7f110156;

        public static final int bbb_unitbook_d01_14=0x7f110157;

        public static final int bbb_unitbook_d01_15=0x7f110158;

        public static final int bbb_unitbook_d01_16=0x7f110159;

        public static final int bbb_unitbook_d01_17=0x7f11015a;

        public static final int bbb_unitbook_d01_18=0x7f11015b;

        public static final int bbb_unitbook_d01_19=0x7f11015c;

        public static final int bbb_unitbook_d01_20=0x7f11015d;

        public static final int bbb_unitbook_d01_21=0x7f11015e;

        public static final int bbb_unitbook_d01_22=0x7f11015f;

        public static final int bbb_unitbook_d02_00=0x7f110160;

        public static final int bbb_unitbook_d02_01=0x7f110161;

        public static final int bbb_unitbook_d02_02=0x7f110162;

        public static final int bbb_unitbook_d02_03=0x7f110163;

        public static final int bbb_unitbook_d02_04=0x7f110164;

        public static final int bbb_unitbook_d02_05=0x7f110165;

        public static final int bbb_unitbook_d02_06=0x7f110166;

        public static final int bbb_unitbook_d02_07=0x7f110167;

        public static final int bbb_unitbook_d02_08=0x7f110168;

        public static final int bbb_unitbook_d02_09=0x7f110169;

        public static final int bbb_unitbook_d02_10=0x7f11016a;

        public static final int bbb_unitbook_d02_11=0x7f11016b;

        public static final int bbb_unitbook_d02_12=0x7f11016c;

        public static final int bbb_unitbook_d02_13=0x7f11016d;

        public static final int bbb_unitbook_d02_14=0x7f11016e;

        public static final int bbb_unitbook_d02_15=0x7f11016f;

        public static final int bbb_unitbook_d02_16=0x7f110170;

        public static final int bbb_unitbook_d02_17=0x7f110171;

        public static final int bbb_unitbook_d03_00=0x7f110172;

        public static final int bbb_unitbook_d03_01=0x7f110173;

        public static final int bbb_unitbook_d03_02=0x7f110174;

        public static final int bbb_unitbook_d03_03=0x7f110175;

        public static final int bbb_unitbook_d03_04=0x7f110176;

        public static final int bbb_unitbook_d03_05=0x7f110177;

        public static final int bbb_unitbook_d03_06=0x7f110178;

        public static final int bbb_unitbook_d03_07=0x7f110179;

        public static final int bbb_unitbook_d03_08=0x7f11017a;

        public static final int bbb_unitbook_d03_09=0x7f11017b;

        public static final int bbb_unitbook_d03_10=0x7f11017c;

        public static final int bbb_unitbook_d03_11=0x7f11017d;

        public static final int bbb_unitbook_d03_12=0x7f11017e;

        public static final int bbb_unitbook_d03_13=0x7f11017f;

        public static final int bbb_unitbook_d03_14=0x7f110180;

        public static final int bbb_unitbook_d04_00=0x7f110181;

        public static final int bbb_unitbook_d04_01=0x7f110182;

        public static final int bbb_unitbook_d04_02=0x7f110183;

        public static final int bbb_unitbook_d04_03=0x7f110184;

        public static final int bbb_unitbook_d04_04=0x7f110185;

        public static final int bbb_unitbook_d04_05=0x7f110186;

        public static final int bbb_unitbook_d04_06=0x7f110187;

        public static final int bbb_unitbook_d04_07=0x7f110188;

        public static final int bbb_unitbook_d04_08=0x7f110189;

        public static final int bbb_unitbook_d04_09=0x7f11018a;

        public static final int bbb_unitbook_d04_10=0x7f11018b;

        public static final int bbb_unitbook_d04_11=0x7f11018c;

        public static final int bbb_unitbook_d04_12=0x7f11018d;

        public static final int bbb_unitbook_d04_13=0x7f11018e;

        public static final int bbb_unitbook_d04_14=0x7f11018f;

        public static final int bbb_unitbook_e00_00=0x7f110190;

        public static final int bbb_unitbook_e00_01=0x7f110191;

        public static final int bbb_unitbook_e00_02=0x7f110192;

        public static final int bbb_unitbook_e00_03=0x7f110193;

        public static final int bbb_unitbook_e00_04=0x7f110194;

    
		public static final int dili_unitbook_c03_08=0x7f11030d;
		public static final int dili_unitbook_c03_09=0x7f11030e;
		public static final int dili_unitbook_c03_10=0x7f11030f;
		public static final int dili_unitbook_c03_11=0x7f110310;
		public static final int dili_unitbook_c03_12=0x7f110311;
		public static final int dili_unitbook_c03_13=0x7f110312;
		public static final int dili_unitbook_c03_14=0x7f110313;
		public static final int dili_unitbook_c03_15=0x7f110314;
		public static final int dili_unitbook_c04_00=0x7f110315;
		public static final int dili_unitbook_c04_01=0x7f110316;
		public static final int dili_unitbook_c04_02=0x7f110317;
		public static final int dili_unitbook_c04_03=0x7f110318;
		public static final int dili_unitbook_c04_04=0x7f110319;
		public static final int dili_unitbook_c04_05=0x7f11031a;
		public static final int dili_unitbook_c04_06=0x7f11031b;
		public static final int dili_unitbook_c04_07=0x7f11031c;
		public static final int dili_unitbook_c04_08=0x7f11031d;
		public static final int dili_unitbook_c04_09=0x7f11031e;
		public static final int dili_unitbook_c05_00=0x7f11031f;
		public static final int dili_unitbook_c05_01=0x7f110320;
		public static final int dili_unitbook_c05_02=0x7f110321;
		public static final int dili_unitbook_c05_03=0x7f110322;
		public static final int dili_unitbook_c05_04=0x7f110323;
		public static final int dili_unitbook_c05_05=0x7f110324;
		public static final int dili_unitbook_c05_06=0x7f110325;
		public static final int dili_unitbook_c05_07=0x7f110326;
		public static final int dili_unitbook_c05_08=0x7f110327;
		public static final int dili_unitbook_c05_09=0x7f110328;
		public static final int dili_unitbook_c05_10=0x7f110329;
		public static final int dili_unitbook_c05_11=0x7f11032a;
		public static final int dili_unitbook_c05_12=0x7f11032b;
		public static final int dili_unitbook_c06_00=0x7f11032c;
		public static final int dili_unitbook_c06_01=0x7f11032d;
		public static final int dili_unitbook_c06_02=0x7f11032e;
		public static final int dili_unitbook_c06_03=0x7f11032f;
		public static final int dili_unitbook_c06_04=0x7f110330;
		public static final int dili_unitbook_c06_05=0x7f110331;
		public static final int dili_unitbook_c06_06=0x7f110332;
		public static final int dili_unitbook_c06_07=0x7f110333;
		public static final int dili_unitbook_c06_08=0x7f110334;
		public static final int dili_unitbook_c06_09=0x7f110335;
		public static final int dili_unitbook_c06_10=0x7f110336;
		public static final int dili_unitbook_c07_00=0x7f110337;
		public static final int dili_unitbook_c07_01=0x7f110338;
		public static final int dili_unitbook_c07_02=0x7f110339;
		public static final int dili_unitbook_c07_03=0x7f11033a;
		public static final int dili_unitbook_c07_04=0x7f11033b;
		public static final int dili_unitbook_c07_05=0x7f11033c;
		public static final int dili_unitbook_c07_06=0x7f11033d;
		public static final int dili_unitbook_c07_07=0x7f11033e;
		public static final int dili_unitbook_c07_08=0x7f11033f;
		public static final int dili_unitbook_c07_09=0x7f110340;
		public static final int dili_unitbook_c07_10=0x7f110341;
		public static final int dili_unitbook_c07_11=0x7f110342;
		public static final int dili_unitbook_c07_12=0x7f110343;
		public static final int dili_unitbook_c07_13=0x7f110344;
		public static final int dili_unitbook_d00_00=0x7f110345;
		public static final int dili_unitbook_d00_01=0x7f110346;
		public static final int dili_unitbook_d00_02=0x7f110347;
		public static final int dili_unitbook_d00_03=0x7f110348;
		public static final int dili_unitbook_d00_04=0x7f110349;
		public static final int dili_unitbook_d00_05=0x7f11034a;
		public static final int dili_unitbook_d00_06=0x7f11034b;
		public static final int dili_unitbook_d00_07=0x7f11034c;
		public static final int dili_unitbook_d00_08=0x7f11034d;
		public static final int dili_unitbook_d00_09=0x7f11034e;
		public static final int dili_unitbook_d00_10=0x7f11034f;
		public static final int dili_unitbook_d00_11=0x7f110350;
		public static final int dili_unitbook_d00_12=0x7f110351;
		public static final int dili_unitbook_d00_13=0x7f110352;
		public static final int dili_unitbook_d00_14=0x7f110353;
		public static final int dili_unitbook_d00_15=0x7f110354;
		public static final int dili_unitbook_d00_16=0x7f110355;
		public static final int dili_unitbook_d01_00=0x7f110356;
		public static final int dili_unitbook_d01_01=0x7f110357;
		public static final int dili_unitbook_d01_02=0x7f110358;
		public static final int dili_unitbook_d01_03=0x7f110359;
		public static final int dili_unitbook_d01_04=0x7f11035a;
		public static final int dili_unitbook_d01_05=0x7f11035b;
		public static final int dili_unitbook_d01_06=0x7f11035c;
		public static final int dili_unitbook_d01_07=0x7f11035d;
		public static final int dili_unitbook_d01_08=0x7f11035e;
		public static final int dili_unitbook_d01_09=0x7f11035f;
		public static final int dili_unitbook_d01_10=0x7f110360;
		public static final int dili_unitbook_d01_11=0x7f110361;
		public static final int dili_unitbook_d01_12=0x7f110362;
		public static final int dili_unitbook_d01_13=0x7f110363;
		public static final int dili_unitbook_d02_00=0x7f110364;
		public static final int dili_unitbook_d02_01=0x7f110365;
		public static final int dili_unitbook_d02_02=0x7f110366;
		public static final int dili_unitbook_d02_03=0x7f110367;
		public static final int dili_unitbook_d02_04=0x7f110368;
		public static final int dili_unitbook_d02_05=0x7f110369;
		public static final int dili_unitbook_d02_06=0x7f11036a;
		public static final int dili_unitbook_d02_07=0x7f11036b;
		public static final int dili_unitbook_d02_08=0x7f11036c;
		public static final int dili_unitbook_d02_09=0x7f11036d;
		public static final int dili_unitbook_d02_10=0x7f11036e;
		public static final int dili_unitbook_d02_11=0x7f11036f;
		public static final int dili_unitbook_d02_12=0x7f110370;
		public static final int dili_unitbook_d02_13=0x7f110371;
		public static final int dili_unitbook_d02_14=0x7f110372;
		public static final int dili_unitbook_d02_15=0x7f110373;
		public static final int dili_unitbook_d03_00=0x7f110374;
		public static final int dili_unitbook_d03_01=0x7f110375;
		public static final int dili_unitbook_d03_02=0x7f110376;
		public static final int dili_unitbook_d03_03=0x7f110377;
		public static final int dili_unitbook_d03_04=0x7f110378;
		public static final int dili_unitbook_d03_05=0x7f110379;
		public static final int dili_unitbook_d03_06=0x7f11037a;
		public static final int dili_unitbook_d03_07=0x7f11037b;
		public static final int dili_unitbook_d03_08=0x7f11037c;
		public static final int dili_unitbook_d03_09=0x7f11037d;
		public static final int dili_unitbook_d03_10=0x7f11037e;
		public static final int dili_unitbook_d03_11=0x7f11037f;
		public static final int dili_unitbook_d03_12=0x7f110380;
		public static final int dili_unitbook_d03_13=0x7f110381;
		public static final int dili_unitbook_d03_14=0x7f110382;
		public static final int dili_unitbook_d03_15=0x7f110383;
		public static final int dili_unitbook_d04_00=0x7f110384;
		public static final int dili_unitbook_d04_01=0x7f110385;
		public static final int dili_unitbook_d04_02=0x7f110386;
		public static final int dili_unitbook_d04_03=0x7f110387;
		public static final int dili_unitbook_d04_04=0x7f110388;
		public static final int dili_unitbook_d04_05=0x7f110389;
		public static final int dili_unitbook_d04_06=0x7f11038a;
		public static final int dili_unitbook_d04_07=0x7f11038b;
		public static final int dili_unitbook_d04_08=0x7f11038c;
		public static final int dili_unitbook_d04_09=0x7f11038d;
		public static final int dili_unitbook_d05_00=0x7f11038e;
		public static final int dili_unitbook_d05_01=0x7f11038f;
		public static final int dili_unitbook_d05_02=0x7f110390;
		public static final int dili_unitbook_d05_03=0x7f110391;
		public static final int dili_unitbook_d05_04=0x7f110392;
		public static final int dili_unitbook_d05_05=0x7f110393;
		public static final int dili_unitbook_d05_06=0x7f110394;
		public static final int dili_unitbook_d05_07=0x7f110395;
		public static final int dili_unitbook_d05_08=0x7f110396;
		public static final int dili_unitbook_d05_09=0x7f110397;
		public static final int dili_unitbook_d05_10=0x7f110398;
		public static final int dili_unitbook_d05_11=0x7f110399;
		public static final int dili_unitbook_d05_12=0x7f11039a;
		public static final int dili_unitbook_d06_00=0x7f11039b;
		public static final int dili_unitbook_d06_01=0x7f11039c;
		public static final int dili_unitbook_d06_02=0x7f11039d;
		public static final int dili_unitbook_d06_03=0x7f11039e;
		public static final int dili_unitbook_d06_04=0x7f11039f;
		public static final int dili_unitbook_d06_05=0x7f1103a0;
		public static final int dili_unitbook_d06_06=0x7f1103a1;
		public static final int dili_unitbook_d06_07=0x7f1103a2;
		public static final int dili_unitbook_d06_08=0x7f1103a3;
		public static final int dili_unitbook_d06_09=0x7f1103a4;
		public static final int dili_unitbook_d06_10=0x7f1103a5;
		public static final int dili_unitbook_d07_00=0x7f1103a6;
		public static final int dili_unitbook_d07_01=0x7f1103a7;
		public static final int dili_unitbook_d07_02=0x7f1103a8;
		public static final int dili_unitbook_d07_03=0x7f1103a9;
		public static final int dili_unitbook_d07_04=0x7f1103aa;
		public static final int dili_unitbook_d07_05=0x7f1103ab;
		public static final int dili_unitbook_d07_06=0x7f1103ac;
		public static final int dili_unitbook_d07_07=0x7f1103ad;
		public static final int dili_unitbook_d07_08=0x7f1103ae;
		public static final int dili_unitbook_d07_09=0x7f1103af;
		public static final int dili_unitbook_d07_10=0x7f1103b0;
		public static final int dili_unitbook_d07_11=0x7f1103b1;
		public static final int dili_unitbook_d07_12=0x7f1103b2;
		public static final int dili_unitbook_d07_13=0x7f1103b3;
		public static final int dili_unitbook_e01_00=0x7f1103b4;
		public static final int dili_unitbook_e01_01=0x7f1103b5;
		public static final int dili_unitbook_e01_02=0x7f1103b6;
		public static final int dili_unitbook_e01_03=0x7f1103b7;
		public static final int dili_unitbook_e01_04=0x7f1103b8;
		public static final int dili_unitbook_e01_05=0x7f1103b9;
		public static final int dili_unitbook_e01_06=0x7f1103ba;
		public static final int dili_unitbook_e01_07=0x7f1103bb;
		public static final int dili_unitbook_e01_08=0x7f1103bc;
		public static final int dili_unitbook_e01_09=0x7f1103bd;
		public static final int dili_unitbook_e01_10=0x7f1103be;
		public static final int dili_unitbook_e01_11=0x7f1103bf;
		public static final int dili_unitbook_e01_12=0x7f1103c0;
		public static final int dili_unitbook_e01_13=0x7f1103c1;
		public static final int dili_xjb_unitbook_a00_00=0x7f1103c2;
		public static final int dili_xjb_unitbook_a00_01=0x7f1103c3;
		public static final int dili_xjb_unitbook_a00_02=0x7f1103c4;
		public static final int dili_xjb_unitbook_a00_03=0x7f1103c5;
		public static final int dili_xjb_unitbook_a00_04=0x7f1103c6;
		public static final int dili_xjb_unitbook_a00_05=0x7f1103c7;
		public static final int dili_xjb_unitbook_a00_06=0x7f1103c8;
		public static final int dili_xjb_unitbook_a00_07=0x7f1103c9;
		public static final int dili_xjb_unitbook_a00_08=0x7f1103ca;
		public static final int dili_xjb_unitbook_a00_09=0x7f1103cb;
		public static final int dili_xjb_unitbook_a00_10=0x7f1103cc;
		public static final int dili_xjb_unitbook_a00_11=0x7f1103cd;
		public static final int dili_xjb_unitbook_a00_12=0x7f1103ce;
		public static final int dili_xjb_unitbook_a00_13=0x7f1103cf;
		public static final int dili_xjb_unitbook_a00_14=0x7f1103d0;
		public static final int dili_xjb_unitbook_a01_00=0x7f1103d1;
		public static final int dili_xjb_unitbook_a01_01=0x7f1103d2;
		public static final int dili_xjb_unitbook_a01_02=0x7f1103d3;
		public static final int dili_xjb_unitbook_a01_03=0x7f1103d4;
		public static final int dili_xjb_unitbook_a01_04=0x7f1103d5;
		public static final int dili_xjb_unitbook_a01_05=0x7f1103d6;
		public static final int dili_xjb_unitbook_a01_06=0x7f1103d7;
		public static final int dili_xjb_unitbook_a01_07=0x7f1103d8;
		public static final int dili_xjb_unitbook_a01_08=0x7f1103d9;
		public static final int dili_xjb_unitbook_a01_09=0x7f1103da;
		public static final int dili_xjb_unitbook_a01_10=0x7f1103db;
		public static final int dili_xjb_unitbook_a01_11=0x7f1103dc;
		public static final int dili_xjb_unitbook_a01_12=0x7f1103dd;
		public static final int dili_xjb_unitbook_a01_13=0x7f1103de;
		public static final int dili_xjb_unitbook_a02_00=0x7f1103df;
		public static final int dili_xjb_unitbook_a02_01=0x7f1103e0;
		public static final int dili_xjb_unitbook_a02_02=0x7f1103e1;
		public static final int dili_xjb_unitbook_a02_03=0x7f1103e2;
		public static final int dili_xjb_unitbook_a02_04=0x7f1103e3;
		public static final int dili_xjb_unitbook_a02_05=0x7f1103e4;
		public static final int dili_xjb_unitbook_a02_06=0x7f1103e5;
		public static final int dili_xjb_unitbook_a02_07=0x7f1103e6;
		public static final int dili_xjb_unitbook_a02_08=0x7f1103e7;
		public static final int dili_xjb_unitbook_a02_09=0x7f1103e8;
		public static final int dili_xjb_unitbook_a02_10=0x7f1103e9;
		public static final int dili_xjb_unitbook_a02_11=0x7f1103ea;
		public static final int dili_xjb_unitbook_a02_12=0x7f1103eb;
		public static final int dili_xjb_unitbook_a03_00=0x7f1103ec;
		public static final int dili_xjb_unitbook_a03_01=0x7f1103ed;
		public static final int dili_xjb_unitbook_a03_02=0x7f1103ee;
		public static final int dili_xjb_unitbook_a03_03=0x7f1103ef;
		public static final int dili_xjb_unitbook_a03_04=0x7f1103f0;
		public static final int dili_xjb_unitbook_a03_05=0x7f1103f1;
		public static final int dili_xjb_unitbook_a03_06=0x7f1103f2;
		public static final int dili_xjb_unitbook_a03_07=0x7f1103f3;
		public static final int dili_xjb_unitbook_a03_08=0x7f1103f4;
		public static final int dili_xjb_unitbook_a03_09=0x7f1103f5;
		public static final int dili_xjb_unitbook_a03_10=0x7f1103f6;
		public static final int dili_xjb_unitbook_a04_00=0x7f1103f7;
		public static final int dili_xjb_unitbook_a04_01=0x7f1103f8;
		public static final int dili_xjb_unitbook_a04_02=0x7f1103f9;
		public static final int dili_xjb_unitbook_a04_03=0x7f1103fa;
		public static final int dili_xjb_unitbook_a04_04=0x7f1103fb;
		public static final int dili_xjb_unitbook_a04_05=0x7f1103fc;
		public static final int dili_xjb_unitbook_a04_06=0x7f1103fd;
		public static final int dili_xjb_unitbook_a04_07=0x7f1103fe;
		public static final int dili_xjb_unitbook_a04_08=0x7f1103ff;
		public static final int dili_xjb_unitbook_a04_09=0x7f110400;
		public static final int dili_xjb_unitbook_a04_10=0x7f110401;
		public static final int dili_xjb_unitbook_b00_00=0x7f110402;
		public static final int dili_xjb_unitbook_b00_01=0x7f110403;
		public static final int dili_xjb_unitbook_b00_02=0x7f110404;
		public static final int dili_xjb_unitbook_b00_03=0x7f110405;
		public static final int dili_xjb_unitbook_b00_04=0x7f110406;
		public static final int dili_xjb_unitbook_b00_05=0x7f110407;
		public static final int dili_xjb_unitbook_b00_06=0x7f110408;
		public static final int dili_xjb_unitbook_b00_07=0x7f110409;
		public static final int dili_xjb_unitbook_b00_08=0x7f11040a;
		public static final int dili_xjb_unitbook_b00_09=0x7f11040b;
		public static final int dili_xjb_unitbook_b00_10=0x7f11040c;
		public static final int dili_xjb_unitbook_b00_11=0x7f11040d;
		public static final int dili_xjb_unitbook_b00_12=0x7f11040e;
		public static final int dili_xjb_unitbook_b00_13=0x7f11040f;
		public static final int dili_xjb_unitbook_b00_14=0x7f110410;
		public static final int dili_xjb_unitbook_b01_00=0x7f110411;
		public static final int dili_xjb_unitbook_b01_01=0x7f110412;
		public static final int dili_xjb_unitbook_b01_02=0x7f110413;
		public static final int dili_xjb_unitbook_b01_03=0x7f110414;
		public static final int dili_xjb_unitbook_b01_04=0x7f110415;
		public static final int dili_xjb_unitbook_b01_05=0x7f110416;
		public static final int dili_xjb_unitbook_b01_06=0x7f110417;
		public static final int dili_xjb_unitbook_b01_07=0x7f110418;
		public static final int dili_xjb_unitbook_b01_08=0x7f110419;
		public static final int dili_xjb_unitbook_b01_09=0x7f11041a;
		public static final int dili_xjb_unitbook_b01_10=0x7f11041b;
		public static final int dili_xjb_unitbook_b01_11=0x7f11041c;
		public static final int dili_xjb_unitbook_b01_12=0x7f11041d;
		public static final int dili_xjb_unitbook_b01_13=0x7f11041e;
		public static final int dili_xjb_unitbook_b02_00=0x7f11041f;
		public static final int dili_xjb_unitbook_b02_01=0x7f110420;
		public static final int dili_xjb_unitbook_b02_02=0x7f110421;
		public static final int dili_xjb_unitbook_b02_03=0x7f110422;
		public static final int dili_xjb_unitbook_b02_04=0x7f110423;
		public static final int dili_xjb_unitbook_b02_05=0x7f110424;
		public static final int dili_xjb_unitbook_b02_06=0x7f110425;
		public static final int dili_xjb_unitbook_b02_07=0x7f110426;
		public static final int dili_xjb_unitbook_b02_08=0x7f110427;
		public static final int dili_xjb_unitbook_b02_09=0x7f110428;
		public static final int dili_xjb_unitbook_b02_10=0x7f110429;
		public static final int dili_xjb_unitbook_b02_11=0x7f11042a;
		public static final int dili_xjb_unitbook_b02_12=0x7f11042b;
		public static final int dili_xjb_unitbook_b03_00=0x7f11042c;
		public static final int dili_xjb_unitbook_b03_01=0x7f11042d;
		public static final int dili_xjb_unitbook_b03_02=0x7f11042e;
		public static final int dili_xjb_unitbook_b03_03=0x7f11042f;
		public static final int dili_xjb_unitbook_b03_04=0x7f110430;
		public static final int dili_xjb_unitbook_b03_05=0x7f110431;
		public static final int dili_xjb_unitbook_b03_06=0x7f110432;
		public static final int dili_xjb_unitbook_b03_07=0x7f110433;
		public static final int dili_xjb_unitbook_b03_08=0x7f110434;
		public static final int dili_xjb_unitbook_b03_09=0x7f110435;
		public static final int dili_xjb_unitbook_b03_10=0x7f110436;
		public static final int dili_xjb_unitbook_b04_00=0x7f110437;
		public static final int dili_xjb_unitbook_b04_01=0x7f110438;
		public static final int dili_xjb_unitbook_b04_02=0x7f110439;
		public static final int dili_xjb_unitbook_b04_03=0x7f11043a;
		public static final int dili_xjb_unitbook_b04_04=0x7f11043b;
		public static final int dili_xjb_unitbook_b04_05=0x7f11043c;
		public static final int dili_xjb_unitbook_b04_06=0x7f11043d;
		public static final int dili_xjb_unitbook_b04_07=0x7f11043e;
		public static final int dili_xjb_unitbook_b04_08=0x7f11043f;
		public static final int dili_xjb_unitbook_b04_09=0x7f110440;
		public static final int dili_xjb_unitbook_b04_10=0x7f110441;
		public static final int dili_xjb_unitbook_c00_00=0x7f110442;
		public static final int dili_xjb_unitbook_c00_01=0x7f110443;
		public static final int dili_xjb_unitbook_c00_02=0x7f110444;
		public static final int dili_xjb_unitbook_c00_03=0x7f110445;
		public static final int dili_xjb_unitbook_c00_04=0x7f110446;
		public static final int dili_xjb_unitbook_c00_05=0x7f110447;
		public static final int dili_xjb_unitbook_c00_06=0x7f110448;
		public static final int dili_xjb_unitbook_c00_07=0x7f110449;
		public static final int dili_xjb_unitbook_c00_08=0x7f11044a;
		public static final int dili_xjb_unitbook_c00_09=0x7f11044b;
		public static final int dili_xjb_unitbook_c00_10=0x7f11044c;
		public static final int dili_xjb_unitbook_c00_11=0x7f11044d;
		public static final int dili_xjb_unitbook_c00_12=0x7f11044e;
		public static final int dili_xjb_unitbook_c00_13=0x7f11044f;
		public static final int dili_xjb_unitbook_c00_14=0x7f110450;
		public static final int dili_xjb_unitbook_c01_00=0x7f110451;
		public static final int dili_xjb_unitbook_c01_01=0x7f110452;
		public static final int dili_xjb_unitbook_c01_02=0x7f110453;
		public static final int dili_xjb_unitbook_c01_03=0x7f110454;
		public static final int dili_xjb_unitbook_c01_04=0x7f110455;
		public static final int dili_xjb_unitbook_c01_05=0x7f110456;
		public static final int dili_xjb_unitbook_c01_06=0x7f110457;
		public static final int dili_xjb_unitbook_c01_07=0x7f110458;
		public static final int dili_xjb_unitbook_c01_08=0x7f110459;
		public static final int dili_xjb_unitbook_c01_09=0x7f11045a;
		public static final int dili_xjb_unitbook_c01_10=0x7f11045b;
		public static final int dili_xjb_unitbook_c01_11=0x7f11045c;
		public static final int dili_xjb_unitbook_c01_12=0x7f11045d;
		public static final int dili_xjb_unitbook_c01_13=0x7f11045e;
	
        public static final int zhengzhi_unitbook_a10_19 = 0x7f110ade;
        public static final int zhengzhi_unitbook_a10_20 = 0x7f110adf;
        public static final int zhengzhi_unitbook_a10_21 = 0x7f110ae0;
        public static final int zhengzhi_unitbook_a10_22 = 0x7f110ae1;
        public static final int zhengzhi_unitbook_a10_23 = 0x7f110ae2;
        public static final int zhengzhi_unitbook_a10_24 = 0x7f110ae3;
        public static final int zhengzhi_unitbook_a10_25 = 0x7f110ae4;
        public static final int zhengzhi_unitbook_a10_26 = 0x7f110ae5;
        public static final int zhengzhi_unitbook_a10_27 = 0x7f110ae6;
        public static final int zhengzhi_unitbook_b00_00 = 0x7f110ae7;
        public static final int zhengzhi_unitbook_b00_01 = 0x7f110ae8;
        public static final int zhengzhi_unitbook_b00_02 = 0x7f110ae9;
        public static final int zhengzhi_unitbook_b00_03 = 0x7f110aea;
        public static final int zhengzhi_unitbook_b00_04 = 0x7f110aeb;
        public static final int zhengzhi_unitbook_b00_05 = 0x7f110aec;
        public static final int zhengzhi_unitbook_b00_06 = 0x7f110aed;
        public static final int zhengzhi_unitbook_b00_07 = 0x7f110aee;
        public static final int zhengzhi_unitbook_b00_08 = 0x7f110aef;
        public static final int zhengzhi_unitbook_b01_00 = 0x7f110af0;
        public static final int zhengzhi_unitbook_b01_01 = 0x7f110af1;
        public static final int zhengzhi_unitbook_b01_02 = 0x7f110af2;
        public static final int zhengzhi_unitbook_b01_03 = 0x7f110af3;
        public static final int zhengzhi_unitbook_b01_04 = 0x7f110af4;
        public static final int zhengzhi_unitbook_b01_05 = 0x7f110af5;
        public static final int zhengzhi_unitbook_b01_06 = 0x7f110af6;
        public static final int zhengzhi_unitbook_b01_07 = 0x7f110af7;
        public static final int zhengzhi_unitbook_b02_00 = 0x7f110af8;
        public static final int zhengzhi_unitbook_b02_01 = 0x7f110af9;
        public static final int zhengzhi_unitbook_b02_02 = 0x7f110afa;
        public static final int zhengzhi_unitbook_b02_03 = 0x7f110afb;
        public static final int zhengzhi_unitbook_b02_04 = 0x7f110afc;
        public static final int zhengzhi_unitbook_b02_05 = 0x7f110afd;
        public static final int zhengzhi_unitbook_b02_06 = 0x7f110afe;
        public static final int zhengzhi_unitbook_b02_07 = 0x7f110aff;
        public static final int zhengzhi_unitbook_b02_08 = 0x7f110b00;
        public static final int zhengzhi_unitbook_b02_09 = 0x7f110b01;
        public static final int zhengzhi_unitbook_b02_10 = 0x7f110b02;
        public static final int zhengzhi_unitbook_b03_00 = 0x7f110b03;
        public static final int zhengzhi_unitbook_b03_01 = 0x7f110b04;
        public static final int zhengzhi_unitbook_b03_02 = 0x7f110b05;
        public static final int zhengzhi_unitbook_b03_03 = 0x7f110b06;
        public static final int zhengzhi_unitbook_b03_04 = 0x7f110b07;
        public static final int zhengzhi_unitbook_b03_05 = 0x7f110b08;
        public static final int zhengzhi_unitbook_b03_06 = 0x7f110b09;
        public static final int zhengzhi_unitbook_b03_07 = 0x7f110b0a;
        public static final int zhengzhi_unitbook_b03_08 = 0x7f110b0b;
        public static final int zhengzhi_unitbook_b03_09 = 0x7f110b0c;
        public static final int zhengzhi_unitbook_b04_00 = 0x7f110b0d;
        public static final int zhengzhi_unitbook_b04_01 = 0x7f110b0e;
        public static final int zhengzhi_unitbook_b04_02 = 0x7f110b0f;
        public static final int zhengzhi_unitbook_b04_03 = 0x7f110b10;
        public static final int zhengzhi_unitbook_b04_04 = 0x7f110b11;
        public static final int zhengzhi_unitbook_b04_05 = 0x7f110b12;
        public static final int zhengzhi_unitbook_b04_06 = 0x7f110b13;
        public static final int zhengzhi_unitbook_b04_07 = 0x7f110b14;
        public static final int zhengzhi_unitbook_b04_08 = 0x7f110b15;
        public static final int zhengzhi_unitbook_b04_09 = 0x7f110b16;
        public static final int zhengzhi_unitbook_b05_00 = 0x7f110b17;
        public static final int zhengzhi_unitbook_b05_01 = 0x7f110b18;
        public static final int zhengzhi_unitbook_b05_02 = 0x7f110b19;
        public static final int zhengzhi_unitbook_b05_03 = 0x7f110b1a;
        public static final int zhengzhi_unitbook_b05_04 = 0x7f110b1b;
        public static final int zhengzhi_unitbook_b05_05 = 0x7f110b1c;
        public static final int zhengzhi_unitbook_b05_06 = 0x7f110b1d;
        public static final int zhengzhi_unitbook_b05_07 = 0x7f110b1e;
        public static final int zhengzhi_unitbook_b05_08 = 0x7f110b1f;
        public static final int zhengzhi_unitbook_b05_09 = 0x7f110b20;
        public static final int zhengzhi_unitbook_b05_10 = 0x7f110b21;
        public static final int zhengzhi_unitbook_b05_11 = 0x7f110b22;
        public static final int zhengzhi_unitbook_b06_00 = 0x7f110b23;
        public static final int zhengzhi_unitbook_b06_01 = 0x7f110b24;
        public static final int zhengzhi_unitbook_b06_02 = 0x7f110b25;
        public static final int zhengzhi_unitbook_b06_03 = 0x7f110b26;
        public static final int zhengzhi_unitbook_b06_04 = 0x7f110b27;
        public static final int zhengzhi_unitbook_b06_05 = 0x7f110b28;
        public static final int zhengzhi_unitbook_b06_06 = 0x7f110b29;
        public static final int zhengzhi_unitbook_b06_07 = 0x7f110b2a;
        public static final int zhengzhi_unitbook_b06_08 = 0x7f110b2b;
        public static final int zhengzhi_unitbook_b06_09 = 0x7f110b2c;
        public static final int zhengzhi_unitbook_b06_10 = 0x7f110b2d;
        public static final int zhengzhi_unitbook_b06_11 = 0x7f110b2e;
        public static final int zhengzhi_unitbook_b06_12 = 0x7f110b2f;
        public static final int zhengzhi_unitbook_b06_13 = 0x7f110b30;
        public static final int zhengzhi_unitbook_b06_14 = 0x7f110b31;
        public static final int zhengzhi_unitbook_b06_15 = 0x7f110b32;
        public static final int zhengzhi_unitbook_b06_16 = 0x7f110b33;
        public static final int zhengzhi_unitbook_b06_17 = 0x7f110b34;
        public static final int zhengzhi_unitbook_b06_18 = 0x7f110b35;
        public static final int zhengzhi_unitbook_b06_19 = 0x7f110b36;
        public static final int zhengzhi_unitbook_b06_20 = 0x7f110b37;
        public static final int zhengzhi_unitbook_b06_21 = 0x7f110b38;
        public static final int zhengzhi_unitbook_b07_00 = 0x7f110b39;
        public static final int zhengzhi_unitbook_b07_01 = 0x7f110b3a;
        public static final int zhengzhi_unitbook_b07_02 = 0x7f110b3b;
        public static final int zhengzhi_unitbook_b07_03 = 0x7f110b3c;
        public static final int zhengzhi_unitbook_b07_04 = 0x7f110b3d;
        public static final int zhengzhi_unitbook_b07_05 = 0x7f110b3e;
        public static final int zhengzhi_unitbook_b07_06 = 0x7f110b3f;
        public static final int zhengzhi_unitbook_b07_07 = 0x7f110b40;
        public static final int zhengzhi_unitbook_b07_08 = 0x7f110b41;
        public static final int zhengzhi_unitbook_b07_09 = 0x7f110b42;
        public static final int zhengzhi_unitbook_b07_10 = 0x7f110b43;
        public static final int zhengzhi_unitbook_b07_11 = 0x7f110b44;
        public static final int zhengzhi_unitbook_b07_12 = 0x7f110b45;
        public static final int zhengzhi_unitbook_b07_13 = 0x7f110b46;
        public static final int zhengzhi_unitbook_b07_14 = 0x7f110b47;
        public static final int zhengzhi_unitbook_b07_15 = 0x7f110b48;
        public static final int zhengzhi_unitbook_b07_16 = 0x7f110b49;
        public static final int zhengzhi_unitbook_b07_17 = 0x7f110b4a;
        public static final int zhengzhi_unitbook_b07_18 = 0x7f110b4b;
        public static final int zhengzhi_unitbook_b07_19 = 0x7f110b4c;
        public static final int zhengzhi_unitbook_b07_20 = 0x7f110b4d;
        public static final int zhengzhi_unitbook_b07_21 = 0x7f110b4e;
        public static final int zhengzhi_unitbook_b07_22 = 0x7f110b4f;
        public static final int zhengzhi_unitbook_b07_23 = 0x7f110b50;
        public static final int zhengzhi_unitbook_b07_24 = 0x7f110b51;
        public static final int zhengzhi_unitbook_b08_00 = 0x7f110b52;
        public static final int zhengzhi_unitbook_b08_01 = 0x7f110b53;
        public static final int zhengzhi_unitbook_b08_02 = 0x7f110b54;
        public static final int zhengzhi_unitbook_b08_03 = 0x7f110b55;
        public static final int zhengzhi_unitbook_b08_04 = 0x7f110b56;
        public static final int zhengzhi_unitbook_b08_05 = 0x7f110b57;
        public static final int zhengzhi_unitbook_b08_06 = 0x7f110b58;
        public static final int zhengzhi_unitbook_b08_07 = 0x7f110b59;
        public static final int zhengzhi_unitbook_b08_08 = 0x7f110b5a;
        public static final int zhengzhi_unitbook_b08_09 = 0x7f110b5b;
        public static final int zhengzhi_unitbook_b08_10 = 0x7f110b5c;
        public static final int zhengzhi_unitbook_b08_11 = 0x7f110b5d;
        public static final int zhengzhi_unitbook_b08_12 = 0x7f110b5e;
        public static final int zhengzhi_unitbook_b08_13 = 0x7f110b5f;
        public static final int zhengzhi_unitbook_b08_14 = 0x7f110b60;
        public static final int zhengzhi_unitbook_b08_15 = 0x7f110b61;
        public static final int zhengzhi_unitbook_b08_16 = 0x7f110b62;
        public static final int zhengzhi_unitbook_b08_17 = 0x7f110b63;
        public static final int zhengzhi_unitbook_b08_18 = 0x7f110b64;
        public static final int zhengzhi_unitbook_b08_19 = 0x7f110b65;
        public static final int zhengzhi_unitbook_b08_20 = 0x7f110b66;
        public static final int zhengzhi_unitbook_b08_21 = 0x7f110b67;
        public static final int zhengzhi_unitbook_b08_22 = 0x7f110b68;
        public static final int zhengzhi_unitbook_b08_23 = 0x7f110b69;
        public static final int zhengzhi_unitbook_b09_00 = 0x7f110b6a;
        public static final int zhengzhi_unitbook_b09_01 = 0x7f110b6b;
        public static final int zhengzhi_unitbook_b09_02 = 0x7f110b6c;
        public static final int zhengzhi_unitbook_b09_03 = 0x7f110b6d;
        public static final int zhengzhi_unitbook_b09_04 = 0x7f110b6e;
        public static final int zhengzhi_unitbook_b09_05 = 0x7f110b6f;
        public static final int zhengzhi_unitbook_b09_06 = 0x7f110b70;
        public static final int zhengzhi_unitbook_b09_07 = 0x7f110b71;
        public static final int zhengzhi_unitbook_b09_08 = 0x7f110b72;
        public static final int zhengzhi_unitbook_b09_09 = 0x7f110b73;
        public static final int zhengzhi_unitbook_b09_10 = 0x7f110b74;
        public static final int zhengzhi_unitbook_b09_11 = 0x7f110b75;
        public static final int zhengzhi_unitbook_b09_12 = 0x7f110b76;
        public static final int zhengzhi_unitbook_b09_13 = 0x7f110b77;
        public static final int zhengzhi_unitbook_b09_14 = 0x7f110b78;
        public static final int zhengzhi_unitbook_b09_15 = 0x7f110b79;
        public static final int zhengzhi_unitbook_b09_16 = 0x7f110b7a;
        public static final int zhengzhi_unitbook_b09_17 = 0x7f110b7b;
        public static final int zhengzhi_unitbook_b09_18 = 0x7f110b7c;
        public static final int zhengzhi_unitbook_b09_19 = 0x7f110b7d;
        public static final int zhengzhi_unitbook_b09_20 = 0x7f110b7e;
        public static final int zhengzhi_unitbook_b10_00 = 0x7f110b7f;
        public static final int zhengzhi_unitbook_b10_01 = 0x7f110b80;
        public static final int zhengzhi_unitbook_b10_02 = 0x7f110b81;
        public static final int zhengzhi_unitbook_b10_03 = 0x7f110b82;
        public static final int zhengzhi_unitbook_b10_04 = 0x7f110b83;
        public static final int zhengzhi_unitbook_b10_05 = 0x7f110b84;
        public static final int zhengzhi_unitbook_b10_06 = 0x7f110b85;
        public static final int zhengzhi_unitbook_b10_07 = 0x7f110b86;
        public static final int zhengzhi_unitbook_b10_08 = 0x7f110b87;
        public static final int zhengzhi_unitbook_b10_09 = 0x7f110b88;
        public static final int zhengzhi_unitbook_b10_10 = 0x7f110b89;
        public static final int zhengzhi_unitbook_b10_11 = 0x7f110b8a;
        public static final int zhengzhi_unitbook_b10_12 = 0x7f110b8b;
        public static final int zhengzhi_unitbook_b10_13 = 0x7f110b8c;
        public static final int zhengzhi_unitbook_b10_14 = 0x7f110b8d;
        public static final int zhengzhi_unitbook_b10_15 = 0x7f110b8e;
        public static final int zhengzhi_unitbook_b10_16 = 0x7f110b8f;
        public static final int zhengzhi_unitbook_b10_17 = 0x7f110b90;
        public static final int zhengzhi_unitbook_b10_18 = 0x7f110b91;
        public static final int zhengzhi_unitbook_b10_19 = 0x7f110b92;
        public static final int zhengzhi_unitbook_b10_20 = 0x7f110b93;
        public static final int zhengzhi_unitbook_b10_21 = 0x7f110b94;
        public static final int zhengzhi_unitbook_b10_22 = 0x7f110b95;
        public static final int zhengzhi_unitbook_b10_23 = 0x7f110b96;
        public static final int zhengzhi_unitbook_b10_24 = 0x7f110b97;
        public static final int zhengzhi_unitbook_b10_25 = 0x7f110b98;
        public static final int zhengzhi_unitbook_b10_26 = 0x7f110b99;
        public static final int zhengzhi_unitbook_b10_27 = 0x7f110b9a;
        public static final int zhengzhi_unitbook_c00_00 = 0x7f110b9b;
        public static final int zhengzhi_unitbook_c00_01 = 0x7f110b9c;
        public static final int zhengzhi_unitbook_c00_02 = 0x7f110b9d;
        public static final int zhengzhi_unitbook_c00_03 = 0x7f110b9e;
        public static final int zhengzhi_unitbook_c00_04 = 0x7f110b9f;
        public static final int zhengzhi_unitbook_c00_05 = 0x7f110ba0;
        public static final int zhengzhi_unitbook_c00_06 = 0x7f110ba1;
        public static final int zhengzhi_unitbook_c00_07 = 0x7f110ba2;
        public static final int zhengzhi_unitbook_c00_08 = 0x7f110ba3;
        public static final int zhengzhi_unitbook_c01_00 = 0x7f110ba4;
        public static final int zhengzhi_unitbook_c01_01 = 0x7f110ba5;
        public static final int zhengzhi_unitbook_c01_02 = 0x7f110ba6;
        public static final int zhengzhi_unitbook_c01_03 = 0x7f110ba7;
        public static final int zhengzhi_unitbook_c01_04 = 0x7f110ba8;
        public static final int zhengzhi_unitbook_c01_05 = 0x7f110ba9;
        public static final int zhengzhi_unitbook_c01_06 = 0x7f110baa;
        public static final int zhengzhi_unitbook_c01_07 = 0x7f110bab;
        public static final int zhengzhi_unitbook_c02_00 = 0x7f110bac;
        public static final int zhengzhi_unitbook_c02_01 = 0x7f110bad;
        public static final int zhengzhi_unitbook_c02_02 = 0x7f110bae;
        public static final int zhengzhi_unitbook_c02_03 = 0x7f110baf;
        public static final int zhengzhi_unitbook_c02_04 = 0x7f110bb0;
        public static final int zhengzhi_unitbook_c02_05 = 0x7f110bb1;
        public static final int zhengzhi_unitbook_c02_06 = 0x7f110bb2;
        public static final int zhengzhi_unitbook_c02_07 = 0x7f110bb3;
        public static final int zhengzhi_unitbook_c02_08 = 0x7f110bb4;
        public static final int zhengzhi_unitbook_c02_09 = 0x7f110bb5;
        public static final int zhengzhi_unitbook_c02_10 = 0x7f110bb6;
        public static final int zhengzhi_unitbook_c03_00 = 0x7f110bb7;
        public static final int zhengzhi_unitbook_c03_01 = 0x7f110bb8;
        public static final int zhengzhi_unitbook_c03_02 = 0x7f110bb9;
        public static final int zhengzhi_unitbook_c03_03 = 0x7f110bba;
        public static final int zhengzhi_unitbook_c03_04 = 0x7f110bbb;
        public static final int zhengzhi_unitbook_c03_05 = 0x7f110bbc;
        public static final int zhengzhi_unitbook_c03_06 = 0x7f110bbd;
        public static final int zhengzhi_unitbook_c03_07 = 0x7f110bbe;
        public static final int zhengzhi_unitbook_c03_08 = 0x7f110bbf;
        public static final int zhengzhi_unitbook_c03_09 = 0x7f110bc0;
        public static final int zhengzhi_unitbook_c04_00 = 0x7f110bc1;
        public static final int zhengzhi_unitbook_c04_01 = 0x7f110bc2;
        public static final int zhengzhi_unitbook_c04_02 = 0x7f110bc3;
        public static final int zhengzhi_unitbook_c04_03 = 0x7f110bc4;
        public static final int zhengzhi_unitbook_c04_04 = 0x7f110bc5;
        public static final int zhengzhi_unitbook_c04_05 = 0x7f110bc6;
        public static final int zhengzhi_unitbook_c04_06 = 0x7f110bc7;
        public static final int zhengzhi_unitbook_c04_07 = 0x7f110bc8;
        public static final int zhengzhi_unitbook_c04_08 = 0x7f110bc9;
        public static final int zhengzhi_unitbook_c04_09 = 0x7f110bca;
        public static final int zhengzhi_unitbook_c05_00 = 0x7f110bcb;
        public static final int zhengzhi_unitbook_c05_01 = 0x7f110bcc;
        public static final int zhengzhi_unitbook_c05_02 = 0x7f110bcd;
        public static final int zhengzhi_unitbook_c05_03 = 0x7f110bce;
        public static final int zhengzhi_unitbook_c05_04 = 0x7f110bcf;
        public static final int zhengzhi_unitbook_c05_05 = 0x7f110bd0;
        public static final int zhengzhi_unitbook_c05_06 = 0x7f110bd1;
        public static final int zhengzhi_unitbook_c05_07 = 0x7f110bd2;
        public static final int zhengzhi_unitbook_c05_08 = 0x7f110bd3;
        public static final int zhengzhi_unitbook_c05_09 = 0x7f110bd4;
        public static final int zhengzhi_unitbook_c05_10 = 0x7f110bd5;
        public static final int zhengzhi_unitbook_c05_11 = 0x7f110bd6;
        public static final int zhengzhi_unitbook_c06_00 = 0x7f110bd7;
        public static final int zhengzhi_unitbook_c06_01 = 0x7f110bd8;
        public static final int zhengzhi_unitbook_c06_02 = 0x7f110bd9;
        public static final int zhengzhi_unitbook_c06_03 = 0x7f110bda;
        public static final int zhengzhi_unitbook_c06_04 = 0x7f110bdb;
        public static final int zhengzhi_unitbook_c06_05 = 0x7f110bdc;
        public static final int zhengzhi_unitbook_c06_06 = 0x7f110bdd;
        public static final int zhengzhi_unitbook_c06_07 = 0x7f110bde;
        public static final int zhengzhi_unitbook_c06_08 = 0x7f110bdf;
        public static final int zhengzhi_unitbook_c06_09 = 0x7f110be0;
        public static final int zhengzhi_unitbook_c06_10 = 0x7f110be1;
        public static final int zhengzhi_unitbook_c06_11 = 0x7f110be2;
        public static final int zhengzhi_unitbook_c06_12 = 0x7f110be3;
        public static final int zhengzhi_unitbook_c06_13 = 0x7f110be4;
        public static final int zhengzhi_unitbook_c06_14 = 0x7f110be5;
        public static final int zhengzhi_unitbook_c06_15 = 0x7f110be6;
        public static final int zhengzhi_unitbook_c06_16 = 0x7f110be7;
        public static final int zhengzhi_unitbook_c06_17 = 0x7f110be8;
        public static final int zhengzhi_unitbook_c06_18 = 0x7f110be9;
        public static final int zhengzhi_unitbook_c06_19 = 0x7f110bea;
        public static final int zhengzhi_unitbook_c06_20 = 0x7f110beb;
        public static final int zhengzhi_unitbook_c06_21 = 0x7f110bec;
        public static final int zhengzhi_unitbook_c07_00 = 0x7f110bed;
        public static final int zhengzhi_unitbook_c07_01 = 0x7f110bee;
        public static final int zhengzhi_unitbook_c07_02 = 0x7f110bef;
        public static final int zhengzhi_unitbook_c07_03 = 0x7f110bf0;
        public static final int zhengzhi_unitbook_c07_04 = 0x7f110bf1;
        public static final int zhengzhi_unitbook_c07_05 = 0x7f110bf2;
        public static final int zhengzhi_unitbook_c07_06 = 0x7f110bf3;
        public static final int zhengzhi_unitbook_c07_07 = 0x7f110bf4;
        public static final int zhengzhi_unitbook_c07_08 = 0x7f110bf5;
        public static final int zhengzhi_unitbook_c07_09 = 0x7f110bf6;
        public static final int zhengzhi_unitbook_c07_10 = 0x7f110bf7;
        public static final int zhengzhi_unitbook_c07_11 = 0x7f110bf8;
        public static final int zhengzhi_unitbook_c07_12 = 0x7f110bf9;
        public static final int zhengzhi_unitbook_c07_13 = 0x7f110bfa;
        public static final int zhengzhi_unitbook_c07_14 = 0x7f110bfb;
        public static final int zhengzhi_unitbook_c07_15 = 0x7f110bfc;
        public static final int zhengzhi_unitbook_c07_16 = 0x7f110bfd;
        public static final int zhengzhi_unitbook_c07_17 = 0x7f110bfe;
        public static final int zhengzhi_unitbook_c07_18 = 0x7f110bff;
        public static final int zhengzhi_unitbook_c07_19 = 0x7f110c00;
        public static final int zhengzhi_unitbook_c07_20 = 0x7f110c01;
        public static final int zhengzhi_unitbook_c07_21 = 0x7f110c02;
        public static final int zhengzhi_unitbook_c07_22 = 0x7f110c03;
        public static final int zhengzhi_unitbook_c07_23 = 0x7f110c04;
        public static final int zhengzhi_unitbook_c07_24 = 0x7f110c05;
        public static final int zhengzhi_unitbook_c08_00 = 0x7f110c06;
        public static final int zhengzhi_unitbook_c08_01 = 0x7f110c07;
        public static final int zhengzhi_unitbook_c08_02 = 0x7f110c08;
        public static final int zhengzhi_unitbook_c08_03 = 0x7f110c09;
        public static final int zhengzhi_unitbook_c08_04 = 0x7f110c0a;
        public static final int zhengzhi_unitbook_c08_05 = 0x7f110c0b;
        public static final int zhengzhi_unitbook_c08_06 = 0x7f110c0c;
        public static final int zhengzhi_unitbook_c08_07 = 0x7f110c0d;
        public static final int zhengzhi_unitbook_c08_08 = 0x7f110c0e;
        public static final int zhengzhi_unitbook_c08_09 = 0x7f110c0f;
        public static final int zhengzhi_unitbook_c08_10 = 0x7f110c10;
        public static final int zhengzhi_unitbook_c08_11 = 0x7f110c11;
        public static final int zhengzhi_unitbook_c08_12 = 0x7f110c12;
        public static final int zhengzhi_unitbook_c08_13 = 0x7f110c13;
        public static final int zhengzhi_unitbook_c08_14 = 0x7f110c14;
        public static final int zhengzhi_unitbook_c08_15 = 0x7f110c15;
        public static final int zhengzhi_unitbook_c08_16 = 0x7f110c16;
        public static final int zhengzhi_unitbook_c08_17 = 0x7f110c17;

		private raw() {}
	}
	
}
