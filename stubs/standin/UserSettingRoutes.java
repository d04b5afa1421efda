/*
 * Part of the app server stand-in (see AppServer): /userSetting/setPaymentPassword, /userSetting/updatePaymentPassword and /userSetting/updatePayVerificationCode.
 * It keeps each user's pay password and the verification code last issued to them. A code is
 * "mailed" to the outbox: the system property standin.outbox.<email> holds the last code sent to
 * that address (a system property, so that every class loader of a run reads the same outbox).
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserSettingRoutes {
    private static final Map<String, String> passwords = new ConcurrentHashMap<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    /** The body of the pay password calls. */
    static class Body {
        String payPassword;
        String oldPassword;
        String verificationCode;
        String email;
    }

    /** The last verification code mailed to that address, null if none. */
    public static String outbox(String email) {
        return System.getProperty("standin.outbox." + email);
    }

    static void register(HttpServer server) {
        server.createContext("/userSetting/setPaymentPassword", AppServer.handler(exchange -> {
            passwords.put(AppServer.user(exchange), AppServer.body(exchange, Body.class).payPassword);
            AppServer.status(exchange, 0, "success");
        }));
        server.createContext("/userSetting/updatePayVerificationCode", AppServer.handler(exchange -> {
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(AppServer.user(exchange), code);
            System.setProperty("standin.outbox." + AppServer.body(exchange, Body.class).email, code);
            AppServer.status(exchange, 0, "success");
        }));
        server.createContext("/userSetting/updatePaymentPassword", AppServer.handler(exchange -> {
            String user = AppServer.user(exchange);
            Body body = AppServer.body(exchange, Body.class);
            if (body.verificationCode == null || !body.verificationCode.equals(codes.get(user))) {
                AppServer.status(exchange, 1, "验证码错误");
            } else if (!body.oldPassword.equals(passwords.get(user))) {
                AppServer.status(exchange, 2, "原密码错误");
            } else {
                passwords.put(user, body.payPassword);
                codes.remove(user);
                AppServer.status(exchange, 0, "success");
            }
        }));
    }
}
