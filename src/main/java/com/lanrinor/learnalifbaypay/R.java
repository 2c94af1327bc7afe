package com.lanrinor.learnalifbaypay;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	private R() {}

	public static final class drawable {
		private drawable() {}

		public static int a1_1 = 0x7f070000;
		public static int a1_2 = 0x7f070001;
		public static int a1_3 = 0x7f070002;
		public static int a1_d = 0x7f070003;
		public static int backb = 0x7f070006;
		public static int background = 0x7f070007;
		public static int background1 = 0x7f070008;
		public static int bally = 0x7f070009;
		public static int bg_scroll = 0x7f07000a;
		public static int body = 0x7f07000b;
		public static int body2 = 0x7f07000c;
		public static int body3 = 0x7f07000d;
		public static int bodyg = 0x7f07000e;
		public static int bodyg1 = 0x7f07000f;
		public static int bodyy = 0x7f070010;
		public static int clearballon = 0x7f070011;
		public static int frame = 0x7f070025;
		public static int head2 = 0x7f070028;
		public static int heady = 0x7f070029;
		public static int ic_flash_error = 0x7f07002a;
		public static int ic_flash_off = 0x7f07002b;
		public static int ic_flash_on = 0x7f07002c;
		public static int ic_launcher = 0x7f07002d;
		public static int insect_head = 0x7f07002e;
		public static int learn_button = 0x7f07002f;
		public static int learning = 0x7f070030;
		public static int learningb = 0x7f070031;
		public static int letter_1 = 0x7f070032;
		public static int next_button = 0x7f070033;
		public static int practice = 0x7f070040;
		public static int practice_button = 0x7f070041;
		public static int practiceb = 0x7f070042;
		public static int previous_button = 0x7f070043;
		public static int word_1 = 0x7f070044;
	}
	public static final class dimen {
		private dimen() {}

		public static int text_size_board_activity = 0x7f060018;
		public static int text_size_detail_activity = 0x7f060019;
		public static int text_size_main_activity = 0x7f06001a;


	}
	public static final class id {
		private id() {}

		public static int btnClear = 0x7f080030;
		public static int btnLearn = 0x7f080031;
		public static int btnNext = 0x7f080032;
		public static int btnPractice = 0x7f080033;
		public static int btnPrev = 0x7f080034;
		public static int button1 = 0x7f080035;

		public static int layoutmain_board = 0x7f080041;
		public static int letterView = 0x7f080042;

		public static int linearLayoutAd = 0x7f080046;

		public static int lwordView1 = 0x7f080047;
		public static int lwordView2 = 0x7f080048;
		public static int lwordView3 = 0x7f080049;
		public static int relativeLayoutMain = 0x7f08004f;

		public static int row1 = 0x7f080052;
		public static int row2 = 0x7f080053;
		public static int row3 = 0x7f080054;
		public static int row4 = 0x7f080055;

		public static int signature_canvas = 0x7f080056;
		public static int wordView = 0x7f08006f;
		public static int wordView1 = 0x7f080070;
		public static int wordView2 = 0x7f080071;
		public static int wordView3 = 0x7f080072;
		public static int wordViewD = 0x7f080073;
		public static int xml_full_img_hor_below_view = 0x7f080074;
		public static int xml_full_img_linear_below_view = 0x7f080075;
	}
	public static final class layout {
		private layout() {}

		public static int activity_detail = 0x7f0a0000;
		public static int activity_main = 0x7f0a0001;
		public static int activity_main_board = 0x7f0a0002;
		public static int activity_main_old = 0x7f0a0003;
		public static int fragment_main = 0x7f0a0008;
		public static int main = 0x7f0a0009;
	}
	public static final class string {
		private string() {}

		public static int admob_app_id=0x7f0c0001;
		public static int action_settings = 0x7f0c0000;

		public static int app_name = 0x7f0c0003;
		public static int default_web_client_id = 0x7f0c0017;
		public static int firebase_database_url = 0x7f0c001b;
		public static int gcm_defaultSenderId = 0x7f0c001c;
		public static int google_api_key = 0x7f0c001d;
		public static int google_app_id = 0x7f0c001e;
		public static int google_crash_reporting_api_key = 0x7f0c001f;
		public static int google_storage_bucket = 0x7f0c0020;
		public static int hello_world = 0x7f0c0021;
		public static int project_id = 0x7f0c002f;
		public static int title_activity_detail = 0x7f0c0038;
		public static int title_activity_main_board = 0x7f0c0039;
	}
	public static final class style {
		private style() {}

		public static int AppTheme = 0x7f0d0000;
	}
}
