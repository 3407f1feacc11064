package tp.xz;

public final class R {
    public static final class anim {
        public static final int alpha_to_one = 0x7f05000b;
        public static final int alpha_to_zero = 0x7f05000c;
        public static final int popup_enter = 0x7f050011;
        public static final int popup_exit = 0x7f050012;
    }
    public static final class color {
        public static final int black = 0x7f080003;
        public static final int default_text_color = 0x7f080113;
        public static final int folder_text_color = 0x7f080116;
        public static final int gray = 0x7f080004;
        public static final int text_green = 0x7f080007;
        public static final int text_green_d = 0x7f080006;
        public static final int white = 0x7f080005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f090000;
        public static final int activity_horizontal_padding = 0x7f090001;
        public static final int activity_vertical_margin = 0x7f090002;
        public static final int activity_vertical_padding = 0x7f090003;
        public static final int fab_margin = 0x7f090007;
        public static final int folder_cover_size = 0x7f090006;
        public static final int image_size = 0x7f090004;
        public static final int space_size = 0x7f090005;
    }
    public static final class drawable {
        public static final int action_btn = 0x7f020056;
        public static final int asv = 0x7f020058;
        public static final int asy = 0x7f020059;
        public static final int btn_back = 0x7f02005f;
        public static final int default_check = 0x7f020060;
        public static final int default_check_s = 0x7f020061;
        public static final int default_error = 0x7f020062;
        public static final int header_ab_shadow_g = 0x7f02006d;
        public static final int ic_menu_back = 0x7f02006e;
        public static final int round_corner_green = 0x7f02007e;
        public static final int round_corner_green_d = 0x7f02007f;
        public static final int selector_btn_round_corner_green = 0x7f020082;
        public static final int selector_indicator = 0x7f020083;
        public static final int text_indicator = 0x7f020087;
    }
    public static final class id {
        public static final int ab_back_btn = 0x7f0e01f5;
        public static final int ab_confirm_tv = 0x7f0e01f7;
        public static final int ab_title_tv = 0x7f0e01f6;
        public static final int ap_photo_vp = 0x7f0e00e5;
        public static final int ap_selected_cb = 0x7f0e00e6;
        public static final int asp_ab = 0x7f0e00e7;
        public static final int button = 0x7f0e00e3;
        public static final int catalog_mask_view = 0x7f0e00e9;
        public static final int category_btn = 0x7f0e00ec;
        public static final int choice_mode = 0x7f0e00dd;
        public static final int cover = 0x7f0e0207;
        public static final int footer = 0x7f0e00ea;
        public static final int grid = 0x7f0e00e8;
        public static final int image = 0x7f0e00ae;
        public static final int indicator = 0x7f0e00dc;
        public static final int ltp_photo_iv = 0x7f0e0243;
        public static final int mask = 0x7f0e0209;
        public static final int multi = 0x7f0e00de;
        public static final int name = 0x7f0e01fa;
        public static final int no_show = 0x7f0e00e2;
        public static final int preview = 0x7f0e00ed;
        public static final int result = 0x7f0e00e4;
        public static final int select_checkbox = 0x7f0e020a;
        public static final int show = 0x7f0e00e1;
        public static final int show_camera = 0x7f0e00e0;
        public static final int single = 0x7f0e00df;
        public static final int size = 0x7f0e0208;
        public static final int timeline_area = 0x7f0e00eb;
    }
    public static final class layout {
        public static final int activity_main = 0x7f040024;
        public static final int activity_preview = 0x7f040025;
        public static final int activity_selected_photo = 0x7f040026;
        public static final int include_actionbar = 0x7f04008e;
        public static final int list_item_camera = 0x7f040097;
        public static final int list_item_folder = 0x7f040098;
        public static final int list_item_image = 0x7f040099;
        public static final int pagelist_item_preview_photo = 0x7f0400bc;
    }
    public static final class string {
        public static final int action_settings = 0x7f0a0004;
        public static final int confirm = 0x7f0a0011;
        public static final int confirm_format = 0x7f0a000f;
        public static final int disable = 0x7f0a000c;
        public static final int enable = 0x7f0a000b;
        public static final int enable_camera = 0x7f0a000a;
        public static final int folder_all = 0x7f0a0000;
        public static final int go_select = 0x7f0a000d;
        public static final int hint_default_amount = 0x7f0a0009;
        public static final int max_select_amount = 0x7f0a0008;
        public static final int mode_multi = 0x7f0a0007;
        public static final int mode_single = 0x7f0a0006;
        public static final int msg_amount_limit = 0x7f0a0003;
        public static final int msg_no_camera = 0x7f0a0002;
        public static final int page_number_format = 0x7f0a0010;
        public static final int preview = 0x7f0a0001;
        public static final int preview_format = 0x7f0a000e;
        public static final int select_mode = 0x7f0a0005;
        public static final int selected_pic = 0x7f0a0012;
        public static final int title_activity_preview = 0x7f0a0013;
    }
    public static final class style {
        public static final int PopupAnimation = 0x7f0b0000;
    }
}
