package cn.brimetec.chat.kit;

/**
 * The resource names that the kit's screens use, pointing at R.
 */
public final class AppResources {

    public static final class AppLayouts {
        // qrcode

        // conversation, red packets

        // organization
        public static final int pickOrganizationMember = R.layout.pick_organization_member;
        public static final int organizationHeader = R.layout.organization_header;
        public static final int pickItem = R.layout.pick_item;

    }

    public static final class AppIds {
        // qrcode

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

        // conversation, red packets

        // organization

    }

    public static final class AppStyles {
        // qrcode

        // conversation, red packets

        // organization
        public static final int toolbarTitle = R.string.pick_organization_title;
        public static final int pickOrganizationMenu = R.menu.pick_organization_member;

    }
}
