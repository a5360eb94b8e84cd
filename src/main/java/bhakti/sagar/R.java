package bhakti.sagar;

public final class R {

    public static final class anim {
        public static int bell_rotation_n = 2130771980;
        public static int rotation = 2130771993;

        private anim() {
        }
    }

    public static final class color {
        public static int Line_secound = 2130968576;
        public static int color_transparent = 2130968615;
        public static int daekline_colour = 2130968627;
        public static int font_setting = 2130968634;
        public static int font_white = 2130968635;
        public static int font_white_transpant = 2130968636;
        public static int grid_background = 2130968639;
        public static int line_first = 2130968642;
        public static int list = 2130968643;
        public static int liteline_colour = 2130968644;
        public static int opesity = 2130968659;
        public static int text_large = 2130968680;
        public static int text_small = 2130968681;
        public static int viwe_line = 2130968684;
        public static int yello_colour = 2130968685;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131034190;
        public static int activity_vertical_margin = 2131034191;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int app_icon = 2131099734;
        public static int back_btn = 2131099735;
        public static int back_press_btn = 2131099736;
        public static int back_selector = 2131099737;
        public static int bell = 2131099738;
        public static int bg_pattern = 2131099739;
        public static int bg_second = 2131099740;
        public static int book_btn = 2131099741;
        public static int book_pressed_btn = 2131099742;
        public static int check = 2131099751;
        public static int conch_selector = 2131099771;
        public static int customcheck = 2131099772;
        public static int flower_icon = 2131099773;
        public static int flower_pressed_icon = 2131099774;
        public static int flower_selector = 2131099775;
        public static int frame = 2131099776;
        public static int god_rays_4 = 2131099777;
        public static int layout_shadow_selector = 2131099780;
        public static int list_pattern = 2131099781;
        public static int marigold = 2131099782;
        public static int pattran_reapet = 2131099795;
        public static int pink_lili = 2131099796;
        public static int rate_selector = 2131099797;
        public static int rate_us_btn = 2131099798;
        public static int rate_us_pressed_btn = 2131099799;
        public static int red_lily = 2131099800;
        public static int repeat_icon = 2131099801;
        public static int rose = 2131099802;
        public static int sai = 2131099803;
        public static int save_btn = 2131099804;
        public static int save_pressed_btn = 2131099805;
        public static int save_selector = 2131099806;
        public static int second_repeting_background = 2131099807;
        public static int seekcolor = 2131099808;
        public static int setting_bg = 2131099809;
        public static int setting_selector = 2131099810;
        public static int settings_btn = 2131099811;
        public static int settings_pressed_btn = 2131099812;
        public static int share_btn = 2131099813;
        public static int share_pressed_btn = 2131099814;
        public static int share_selector = 2131099815;
        public static int sun_flower = 2131099816;
        public static int third_bg = 2131099817;
        public static int thum = 2131099818;
        public static int time_rounded = 2131099819;
        public static int uncheck = 2131099822;

        private drawable() {
        }
    }

    public static final class id {
        public static int alarm_btn = 2131165245;
        public static int bell = 2131165251;
        public static int checkBox1 = 2131165256;
        public static int checkBox2 = 2131165257;
        public static int checkBox3 = 2131165258;
        public static int checkBox4 = 2131165259;
        public static int checkBox5 = 2131165260;
        public static int checkBox6 = 2131165261;
        public static int conch = 2131165266;
        public static int flower_title1 = 2131165280;
        public static int flower_title2 = 2131165281;
        public static int flower_title3 = 2131165282;
        public static int flower_title4 = 2131165283;
        public static int flower_title5 = 2131165284;
        public static int flowerview = 2131165285;
        public static int freme1 = 2131165287;
        public static int freme2 = 2131165288;
        public static int freme3 = 2131165289;
        public static int freme4 = 2131165290;
        public static int freme5 = 2131165291;
        public static int god = 2131165292;
        public static int im_ic1 = 2131165300;
        public static int im_ic2 = 2131165301;
        public static int im_ic3 = 2131165302;
        public static int im_ic4 = 2131165303;
        public static int im_ic5 = 2131165304;
        public static int imageButtonsave = 2131165306;
        public static int lin1 = 2131165333;
        public static int lin2 = 2131165334;
        public static int lin3 = 2131165335;
        public static int lin4 = 2131165336;
        public static int lin5 = 2131165337;
        public static int menu_privacy = 2131165342;
        public static int moreapp_btn = 2131165345;
        public static int my_toolbar = 2131165347;
        public static int pr = 2131165357;
        public static int rate_btn = 2131165361;
        public static int rays_bt = 2131165362;
        public static int repet_imv = 2131165363;
        public static int repeting_song = 2131165364;
        public static int ringtone_btn = 2131165367;
        public static int seekBar = 2131165382;
        public static int select_flw = 2131165384;
        public static int setings = 2131165385;
        public static int share_btn = 2131165386;
        public static int text_dis = 2131165412;
        public static int tvTitle = 2131165419;
        public static int tx1 = 2131165420;
        public static int tx2 = 2131165421;
        public static int tx3 = 2131165422;
        public static int tx4 = 2131165423;
        public static int tx5 = 2131165424;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131361820;
        public static int final_activity = 2131361822;
        public static int flower_select = 2131361823;
        public static int read_kathas = 2131361830;

        private layout() {
        }
    }

    public static final class menu {
        public static int main = 2131427328;
        public static int my_main = 2131427329;

        private menu() {
        }
    }

    public static final class raw {
        public static int bell = 2131492864;
        public static int conch = 2131492865;
        public static int saiarti = 2131492866;
        public static int saichalisa = 2131492867;
        public static int saidhyan = 2131492868;
        public static int saimangalam = 2131492869;
        public static int saimantra = 2131492870;

        private raw() {
        }
    }

    public static final class string {
        public static int aarti = 2131558400;
        public static int aarti_dis = 2131558401;
        public static int action_alarm = 2131558429;
        public static int action_moreapp = 2131558430;
        public static int action_rate = 2131558431;
        public static int action_ringtone = 2131558432;
        public static int action_share = 2131558433;
        public static int app_name = 2131558434;
        public static int bhajan = 2131558435;
        public static int bhajan_dis = 2131558436;
        public static int chalisa = 2131558437;
        public static int chalisa_dis = 2131558438;
        public static int hello_world = 2131558457;
        public static int kirtan = 2131558458;
        public static int kirtan_dis = 2131558459;
        public static int ramjanam = 2131558460;
        public static int ramjanam_dis = 2131558461;
        public static int story0_ = 2131558464;
        public static int story0_name = 2131558465;
        public static int story1_ = 2131558466;
        public static int story1_name = 2131558467;
        public static int story2_ = 2131558468;
        public static int story2_name = 2131558469;
        public static int story3_ = 2131558470;
        public static int story3_name = 2131558471;
        public static int story4_ = 2131558472;
        public static int story4_name = 2131558473;

        private string() {
        }
    }

    public static final class style {
        public static int AppBaseTheme = 2131623941;
        public static int AppTheme = 2131623942;

        private style() {
        }
    }

    private R() {
    }
}
