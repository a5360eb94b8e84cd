package com.startapp.startappsdk;

public final class R {
    private R() {}

    public static final class id {
        public static int io_start_banner_description = 0x7f07007c;
        public static int io_start_banner_download = 0x7f07007d;
        public static int io_start_banner_photo = 0x7f07007e;
        public static int io_start_banner_rating = 0x7f07007f;
        public static int io_start_banner_title = 0x7f070080;
        public static int io_start_fullscreen_info = 0x7f070081;
        public static int io_start_fullscreen_main = 0x7f070082;
        public static int io_start_list3d_close = 0x7f070083;
        public static int io_start_list3d_description = 0x7f070084;
        public static int io_start_list3d_download = 0x7f070085;
        public static int io_start_list3d_photo = 0x7f070086;
        public static int io_start_list3d_rating = 0x7f070087;
        public static int io_start_list3d_title = 0x7f070088;
        public static int io_start_navigation_bar = 0x7f070089;
        public static int io_start_navigation_bar_back = 0x7f07008a;
        public static int io_start_navigation_bar_close = 0x7f07008b;
        public static int io_start_navigation_bar_external = 0x7f07008c;
        public static int io_start_navigation_bar_forward = 0x7f07008d;
        public static int io_start_navigation_bar_progress = 0x7f07008e;
        public static int io_start_navigation_bar_title = 0x7f07008f;
        public static int io_start_navigation_bar_title_url = 0x7f070090;
        public static int io_start_video_main = 0x7f070091;
        public static int io_start_video_view = 0x7f070092;

        private id() {}
    }
}
