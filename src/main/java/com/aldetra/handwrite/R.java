package com.aldetra.handwrite;

/** Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bacground1=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int ic_menu_add=0x7f020002;
        public static final int ic_menu_exit=0x7f020003;
        public static final int ic_menu_save=0x7f020004;
        public static final int icon=0x7f020005;
    }
    public static final class id {
        public static final int IDM_EXIT=0x7f060002;
        public static final int IDM_MENU_SAVE=0x7f060003;
        public static final int IDM_NEW=0x7f060001;
        public static final int imageView1=0x7f060000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class menu {
        public static final int menu=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int exit_app=0x7f040001;
        public static final int menu_save=0x7f040003;
        public static final int new_but=0x7f040002;
    }
}
