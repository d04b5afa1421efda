package cn.brimetec.chat.kit;

/**
 * The resource names that the kit's screens use, pointing at R.
 */
public final class AppResources {

    public static final class AppLayouts {
        // qrcode
        public static final int settings_qrcode_activity = R.layout.settings_qrcode_activity;
        public static final int scan_qrcode_activity = R.layout.scan_qrcode_activity;

        // conversation, red packets

        // organization

    }

    public static final class AppIds {
        // qrcode
        public static final int qrCodeView = R.id.qrCodeView;
        public static final int avatar_image = R.id.avatar_image;
        public static final int GroupTips = R.id.GroupTips;
        public static final int frienda_name = R.id.frienda_name;
        public static final int surfaceView = R.id.surfaceView;
        public static final int viewfinderView = R.id.viewfinderView;
        public static final int albumItem = R.id.albumItem;

        // conversation, red packets

        // organization

    }

    public static final class AppDimens {
        // qrcode
        public static final int default_avatar = R.drawable.default_avatar;

        // conversation, red packets

        // organization

    }

    public static final class AppStyles {
        // qrcode
        public static final int scan_qrcode_menu = R.menu.scan_qrcode;

        // conversation, red packets

        // organization

    }
}
