package com.huawei.hms.mlkit.faceverify;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131099786;
        public static final int emui_color_gray_10 = 2131099787;
        public static final int emui_color_gray_7 = 2131099788;

        private color() {
        }
    }

    public static final class drawable {
        public static final int mlkit_apk = 2131230917;

        private drawable() {
        }
    }

    public static final class id {
        public static final int enable_service_text = 2131362014;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131558431;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886110;
        public static final int hms_apk_not_installed_hints = 2131886198;
        public static final int hms_bindfaildlg_message = 2131886199;
        public static final int hms_bindfaildlg_title = 2131886200;
        public static final int hms_confirm = 2131886201;
        public static final int hms_is_spoof = 2131886202;
        public static final int hms_spoof_hints = 2131886203;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2131951890;

        private style() {
        }
    }
}
