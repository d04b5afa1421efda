package cn.brimetec.chat.kit;

/**
 * The resource names that the kit's screens use, pointing at R.
 */
public final class AppResources {

    public static final class AppLayouts {
        // qrcode

        // conversation, red packets

        // organization

    }

    public static final class AppIds {
        // qrcode

        // conversation, red packets

        // organization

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

    }
}
