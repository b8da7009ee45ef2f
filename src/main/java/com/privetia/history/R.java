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
	
}
