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
        public static final int pickOrganizationMember = R.layout.pick_organization_member;
        public static final int organizationHeader = R.layout.organization_header;
        public static final int pickItem = R.layout.pick_item;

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
        public static final int fragmentContainer = R.id.fragmentContainer;
        public static final int checkBox = R.id.checkBox;
        public static final int portraitImageView = R.id.portraitImageView;
        public static final int nameTextView = R.id.nameTextView;
        public static final int organizationDetail = R.id.organizationDetail;
        public static final int confirm = R.id.confirm;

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
        public static final int toolbarTitle = R.string.pick_organization_title;
        public static final int pickOrganizationMenu = R.menu.pick_organization_member;

    }
}
