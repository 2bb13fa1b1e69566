package com.zallerix.zallerix;

public final class R {
    private R() {
    }

    public static final class color {
        public static int colorAlpha = 2131034161;
        public static int colorBlack = 2131034162;
        public static int colorDarkBlue = 2131034163;
        public static int colorGray = 2131034164;
        public static int colorGrayDark = 2131034165;
        public static int colorGrayLight = 2131034166;
        public static int colorOrange = 2131034167;
        public static int colorOrangeLight = 2131034168;
        public static int colorWhite = 2131034169;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int appbar_padding = 2131099731;
        public static int appbar_padding_top = 2131099732;
        public static int dialog_margin = 2131099796;
        public static int fab_margin = 2131099799;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_dialog = 2131165305;
        public static int bg_splash = 2131165306;
        public static int bg_textview = 2131165307;
        public static int bg_textview_light = 2131165308;
        public static int btn_back = 2131165309;
        public static int btn_bg = 2131165310;
        public static int btn_continue = 2131165315;
        public static int btn_copy_your_link = 2131165316;
        public static int btn_delete_account = 2131165317;
        public static int btn_get_link = 2131165318;
        public static int btn_login = 2131165319;
        public static int btn_logout = 2131165320;
        public static int btn_save = 2131165325;
        public static int btn_share = 2131165326;
        public static int btn_signup = 2131165327;
        public static int btn_statistics = 2131165328;
        public static int btn_withdraw = 2131165329;
        public static int icon_choose = 2131165369;
        public static int icon_commission = 2131165370;
        public static int icon_deselected = 2131165371;
        public static int icon_eye = 2131165372;
        public static int icon_eye_inv = 2131165373;
        public static int icon_link = 2131165374;
        public static int icon_link_small = 2131165375;
        public static int icon_money = 2131165376;
        public static int icon_promote = 2131165377;
        public static int icon_selected = 2131165378;
        public static int icon_settings = 2131165379;
        public static int icon_star = 2131165380;
        public static int main_bg = 2131165393;
        public static int ripple_rect = 2131165454;
        public static int ripple_rounded = 2131165455;

        private drawable() {
        }
    }

    public static final class font {
        public static int poppins_black = 2131230720;
        public static int poppins_black_italic = 2131230721;
        public static int poppins_bold = 2131230722;
        public static int poppins_bold_italic = 2131230723;
        public static int poppins_extra_bold = 2131230724;
        public static int poppins_extra_bold_italic = 2131230725;
        public static int poppins_extra_light = 2131230726;
        public static int poppins_extra_light_italic = 2131230727;
        public static int poppins_italic = 2131230728;
        public static int poppins_light = 2131230729;
        public static int poppins_light_italic = 2131230730;
        public static int poppins_medium = 2131230731;
        public static int poppins_medium_italic = 2131230732;
        public static int poppins_regular = 2131230733;
        public static int poppins_semi_bold = 2131230734;
        public static int poppins_semi_bold_italic = 2131230735;
        public static int poppins_thin = 2131230736;
        public static int poppins_thin_italic = 2131230737;

        private font() {
        }
    }

    public static final class id {
        public static int btn_back = 2131296363;
        public static int btn_delete = 2131296364;
        public static int btn_forgot_password = 2131296365;
        public static int btn_get_link = 2131296366;
        public static int btn_get_started = 2131296367;
        public static int btn_login = 2131296368;
        public static int btn_logout = 2131296369;
        public static int btn_main = 2131296370;
        public static int btn_my_data = 2131296371;
        public static int btn_ok = 2131296372;
        public static int btn_other = 2131296373;
        public static int btn_privacy = 2131296374;
        public static int btn_rate_star_1 = 2131296375;
        public static int btn_rate_star_2 = 2131296376;
        public static int btn_rate_star_3 = 2131296377;
        public static int btn_rate_star_4 = 2131296378;
        public static int btn_rate_star_5 = 2131296379;
        public static int btn_save_payment = 2131296380;
        public static int btn_settings = 2131296381;
        public static int btn_show_password = 2131296382;
        public static int btn_show_password_confirm = 2131296383;
        public static int btn_signup = 2131296384;
        public static int btn_statistics = 2131296385;
        public static int btn_tos = 2131296386;
        public static int btn_update_account = 2131296387;
        public static int btn_withdraw = 2131296388;
        public static int check_terms = 2131296403;
        public static int custom_toast_container = 2131296429;
        public static int edittext = 2131296467;
        public static int edittext2 = 2131296468;
        public static int imageView = 2131296518;
        public static int img_icon = 2131296519;
        public static int img_select_1 = 2131296520;
        public static int img_select_2 = 2131296521;
        public static int img_select_3 = 2131296522;
        public static int img_select_4 = 2131296523;
        public static int img_splash = 2131296524;
        public static int info_pager = 2131296529;
        public static int linearLayout = 2131296545;
        public static int linearLayout2 = 2131296546;
        public static int linearLayout3 = 2131296547;
        public static int linearLayout4 = 2131296548;
        public static int linearLayout_sub_1 = 2131296549;
        public static int linearLayout_sub_2 = 2131296550;
        public static int linearLayout_sub_3 = 2131296551;
        public static int linearLayout_sub_4 = 2131296552;
        public static int nestedScrollView = 2131296627;
        public static int recycle_view_apps = 2131296684;
        public static int recycle_view_payments = 2131296685;
        public static int recycle_view_referrals = 2131296686;
        public static int swipe_refresh = 2131296760;
        public static int textView = 2131296782;
        public static int textView2 = 2131296783;
        public static int textView4 = 2131296784;
        public static int textView5 = 2131296785;
        public static int textView7 = 2131296786;
        public static int textView9 = 2131296787;
        public static int toast_text = 2131296801;
        public static int txt_app_name = 2131296814;
        public static int txt_body = 2131296815;
        public static int txt_btn_info = 2131296816;
        public static int txt_clicks = 2131296817;
        public static int txt_commission = 2131296818;
        public static int txt_conversions = 2131296819;
        public static int txt_current_balance = 2131296820;
        public static int txt_date = 2131296821;
        public static int txt_date_updated = 2131296822;
        public static int txt_description = 2131296823;
        public static int txt_email = 2131296824;
        public static int txt_full_name = 2131296825;
        public static int txt_info = 2131296826;
        public static int txt_login = 2131296827;
        public static int txt_login_info = 2131296828;
        public static int txt_no_activity = 2131296829;
        public static int txt_paid = 2131296830;
        public static int txt_password = 2131296831;
        public static int txt_password_confirm = 2131296832;
        public static int txt_payment_id = 2131296833;
        public static int txt_payment_method = 2131296834;
        public static int txt_payoneer = 2131296835;
        public static int txt_paypal = 2131296836;
        public static int txt_ref_1 = 2131296837;
        public static int txt_ref_1_price = 2131296838;
        public static int txt_ref_2 = 2131296839;
        public static int txt_ref_2_price = 2131296840;
        public static int txt_ref_3 = 2131296841;
        public static int txt_ref_3_price = 2131296842;
        public static int txt_ref_4 = 2131296843;
        public static int txt_ref_4_price = 2131296844;
        public static int txt_referrals = 2131296845;
        public static int txt_status = 2131296846;
        public static int txt_sub_1_price = 2131296847;
        public static int txt_sub_1_type = 2131296848;
        public static int txt_sub_2_price = 2131296849;
        public static int txt_sub_2_type = 2131296850;
        public static int txt_sub_3_price = 2131296851;
        public static int txt_sub_3_type = 2131296852;
        public static int txt_sub_4_price = 2131296853;
        public static int txt_sub_4_type = 2131296854;
        public static int txt_title = 2131296855;
        public static int txt_tos = 2131296856;
        public static int txt_total_earnings = 2131296857;
        public static int txt_under_title = 2131296858;
        public static int txt_wise = 2131296859;
        public static int view = 2131296866;
        public static int view_splash = 2131296868;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_home = 2131492892;
        public static int activity_info = 2131492893;
        public static int activity_main = 2131492894;
        public static int activity_referral = 2131492895;
        public static int activity_settings = 2131492896;
        public static int activity_signup = 2131492897;
        public static int activity_withdraw = 2131492898;
        public static int cell_app = 2131492901;
        public static int cell_referral = 2131492902;
        public static int cell_withdraw = 2131492903;
        public static int dialog_edittext = 2131492920;
        public static int dialog_info = 2131492921;
        public static int dialog_progress_s = 2131492922;
        public static int dialog_rate = 2131492923;
        public static int info_slider = 2131492924;
        public static int toast_layout = 2131492996;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;

        private mipmap() {
        }
    }

    public static final class string {
        public static int account = 2131820571;
        public static int app_downloaded = 2131820573;
        public static int app_name = 2131820574;
        public static int zallerix = 2131820576;
        public static int body = 2131820577;
        public static int button = 2131820584;
        public static int clicked_on_link = 2131820589;
        public static int clicks = 2131820590;
        public static int confirm_password = 2131820609;
        public static int conversions = 2131820610;
        public static int create_account = 2131820612;
        public static int current_balance = 2131820613;
        public static int dashboard = 2131820614;
        public static int don_t_have_an_account_sign_up = 2131820616;
        public static int earn_commissions_from_app_subscriptions = 2131820617;
        public static int earnings_total = 2131820618;
        public static int email = 2131820619;
        public static int enter_you_preferred_payment_method = 2131820620;
        public static int forgot_password = 2131820630;
        public static int full_name = 2131820631;
        public static int get_started = 2131820632;
        public static int i_agree_with_terms_of_service_and_privacy_policy = 2131820634;
        public static int login = 2131820641;
        public static int logo = 2131820642;
        public static int my_data = 2131820743;
        public static int no_activity = 2131820746;
        public static int paid = 2131820749;
        public static int password = 2131820750;
        public static int payment = 2131820756;
        public static int payment_terms_net_60 = 2131820757;
        public static int payment_you_received = 2131820758;
        public static int payoneer = 2131820759;
        public static int paypal = 2131820760;
        public static int per_referral = 2131820761;
        public static int please_sign_in_to_continue = 2131820765;
        public static int privacy_policy = 2131820766;
        public static int promote_apps = 2131820767;
        public static int referrals = 2131820768;
        public static int settings = 2131820773;
        public static int statistics = 2131820776;
        public static int status = 2131820777;
        public static int subscription_started = 2131820779;
        public static int subscriptions = 2131820780;
        public static int terms_of_service = 2131820781;
        public static int title = 2131820782;
        public static int total_earnings = 2131820783;
        public static int unpaid_earning = 2131820784;
        public static int wise = 2131820785;
        public static int your_earning_potential = 2131820786;
        public static int your_email_address = 2131820787;

        private string() {
        }
    }

    public static final class style {
        public static int MyAlertDialogTheme = 2131886390;
        public static int Theme_ZalleRix = 2131886609;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132017153;

        private xml() {
        }
    }
}
