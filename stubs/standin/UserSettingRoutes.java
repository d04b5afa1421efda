/*
 * Part of the app server stand-in (see AppServer): /userSetting/setPaymentPassword, /userSetting/updatePaymentPassword and /userSetting/updatePayVerificationCode.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

class UserSettingRoutes {
    static void register(HttpServer server) {
    }
}
