/*
 * Copies resource ids from the generated R class into static int constants, grouped by resource
 * kind into layouts, view ids, drawables, styles, menus and strings, so kit code can refer to
 * AppResources instead of R. Each constant is assigned once, when its nested class is initialized,
 * and holds the same value as the R field it names. Removing or renaming a resource therefore
 * breaks compilation here, not at the screen that uses it. Inside each group, the feature comments
 * mark which screens use which entries.
 */
package cn.brimetec.chat.kit;

/**
 * The resource names that the kit's screens use, pointing at R.
 */
public final class AppResources {

    /**
     * Layout resources for inflation. ConversationFragment's LAYOUTS array takes
     * conversation_item_red_pack, conversation_item_image and conversation_item_link in that
     * order, and pairs each with the holder class at the same index.
     */
    public static final class AppLayouts {
        // qrcode
        public static final int settings_qrcode_activity = R.layout.settings_qrcode_activity;
        public static final int scan_qrcode_activity = R.layout.scan_qrcode_activity;

        // conversation, red packets
        public static final int conversation_item_red_pack = R.layout.conversation_item_red_pack;
        /**
         * Index 1 of ConversationFragment's LAYOUTS, inflated for rows drawn by
         * ImageMessageViewHolder.
         */
        public static final int conversation_item_image = R.layout.conversation_item_image;
        /**
         * Index 2, inflated for rows drawn by LinkMessageViewHolder.
         */
        public static final int conversation_item_link = R.layout.conversation_item_link;
        public static final int dialog_red_pack = R.layout.dialog_red_pack;
        public static final int red_pack_detail_activity = R.layout.red_pack_detail_activity;
        public static final int red_pack_record_item = R.layout.red_pack_record_item;

        // organization
        public static final int pickOrganizationMember = R.layout.pick_organization_member;
        public static final int organizationHeader = R.layout.organization_header;
        public static final int pickItem = R.layout.pick_item;

    }

    /**
     * View ids to look up inside inflated layouts. findViewById returns null for an id that the
     * searched view tree does not declare, so a holder has to search the view it inflated.
     */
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
        public static final int redPackLayout = R.id.redPackLayout;
        public static final int redPackContentTextView = R.id.redPackContentTextView;
        public static final int redPackStatusTextView = R.id.redPackStatusTextView;
        public static final int imageView = R.id.imageView;
        public static final int linkContentLayout = R.id.linkContentLayout;
        public static final int thumbnailImageView = R.id.thumbnailImageView;
        public static final int titleTextView = R.id.titleTextView;
        public static final int digestTextView = R.id.digestTextView;
        public static final int closeImageView = R.id.closeImageView;
        public static final int contentTextView = R.id.contentTextView;
        public static final int openImageView = R.id.openImageView;
        public static final int backButton = R.id.backButton;
        public static final int redPackTitle = R.id.redPackTitle;
        public static final int remainingAmount = R.id.remainingAmount;
        public static final int tokenName = R.id.tokenName;
        public static final int receiverHint = R.id.receiverHint;
        public static final int receiveStatus = R.id.receiveStatus;
        public static final int receiveTip = R.id.receiveTip;
        public static final int packCount = R.id.packCount;
        public static final int recordLayout = R.id.recordLayout;
        public static final int recordList = R.id.recordList;
        public static final int receiveTime = R.id.receiveTime;
        public static final int receiveAmount = R.id.receiveAmount;
        public static final int bestLuck = R.id.bestLuck;

        // organization
        public static final int fragmentContainer = R.id.fragmentContainer;
        public static final int checkBox = R.id.checkBox;
        public static final int portraitImageView = R.id.portraitImageView;
        public static final int nameTextView = R.id.nameTextView;
        public static final int organizationDetail = R.id.organizationDetail;
        public static final int confirm = R.id.confirm;

    }

    /**
     * Drawable resources used as backgrounds and placeholders.
     */
    public static final class AppDrawables {
        // qrcode
        public static final int default_avatar = R.drawable.default_avatar;

        // conversation, red packets
        public static final int red_pack_bg = R.drawable.red_pack_bg;
        public static final int red_pack_opened_bg = R.drawable.red_pack_opened_bg;
        public static final int link_thumbnail_placeholder = R.drawable.link_thumbnail_placeholder;

        // organization

    }

    /**
     * Style resources for the red packet dialog and its animation.
     */
    public static final class AppStyles {
        // conversation, red packets
        public static final int RedPackDialog = R.style.RedPackDialog;
        public static final int RedPackDialogAnimation = R.style.RedPackDialogAnimation;
    }

    /**
     * Menu resources; a BaseActivity subclass that returns one of these from getMenuId gets it
     * inflated in onCreateOptionsMenu. R.menu and R.layout are separate namespaces, so
     * pick_organization_member names two distinct resources.
     */
    public static final class AppMenus {
        // qrcode
        public static final int scan_qrcode_menu = R.menu.scan_qrcode;

        // organization
        public static final int pickOrganizationMenu = R.menu.pick_organization_member;
    }

    /**
     * String resources; toolbarTitle suits BaseActivity.getToolbarTitleResId, whose nonzero value
     * becomes the screen title.
     */
    public static final class AppStrings {
        // organization
        public static final int toolbarTitle = R.string.pick_organization_title;
    }
}
