/*
 * Robolectric tests that drive SetPayPasswordActivity in two modes. The intent from createIntent
 * sets a pay password, and an intent with extra "type" 2 changes it using a code the app server
 * mails. The first test starts the app server at AppConfig.SERVER_URL, fills the fields with fill
 * and clicks confirm. It then polls with waitFor, because replies arrive off the main thread and
 * their toasts and finish only show once the main looper is idled. The second test starts no
 * server, because the refusals it checks appear right after the click.
 */
package cn.brimetec.chat.kit.webview;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cn.brimetec.chat.kit.AppConfig;
import cn.brimetec.chat.kit.R;
import standin.AppServer;
import standin.UserSettingRoutes;

@RunWith(RobolectricTestRunner.class)
public class SetPayPasswordActivityTest {

    @Test
    public void setsThePasswordThenChangesItWithTheMailedCode() throws Exception {
        AppServer.start(AppConfig.SERVER_URL);
        Context context = RuntimeEnvironment.getApplication();
        SetPayPasswordActivity set = Robolectric.buildActivity(SetPayPasswordActivity.class,
                SetPayPasswordActivity.createIntent(context)).setup().get();
        fill(set, "1234", "1234", null);
        set.findViewById(R.id.confirmButton).performClick();
        waitFor(set::isFinishing);
        // A successful set finishes with result code 10087 and PayStatus "ok". These are the
        // values WebViewActivityTest feeds back to its page.
        assertEquals(10087, shadowOf(set).getResultCode());
        assertEquals("ok", shadowOf(set).getResultIntent().getStringExtra("PayStatus"));

        SetPayPasswordActivity change = Robolectric.buildActivity(SetPayPasswordActivity.class,
                new Intent(context, SetPayPasswordActivity.class).putExtra("type", 2)).setup().get();
        // The success toast is awaited before outbox is read, so the mailed code already exists
        // when the test looks for it.
        change.findViewById(R.id.sendCodeTextView).performClick();
        waitFor(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = UserSettingRoutes.outbox("user@example.com");

        // the code is typed after the passwords
        fill(change, "1234", "5678", "0");
        // Confirm is enabled with the wrong code "0" in place. The bad code is only caught after
        // the request is sent, as the toast awaited next shows.
        assertTrue(change.findViewById(R.id.confirmButton).isEnabled());
        change.findViewById(R.id.confirmButton).performClick();
        waitFor(() -> "修改支付密码失败:1 验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused change leaves the screen open, so only the code field is retyped before the
        // second click. The passwords from the first fill still stand.
        assertFalse(change.isFinishing());

        ((EditText) change.findViewById(R.id.verificationCodeEditText)).setText(code);
        change.findViewById(R.id.confirmButton).performClick();
        waitFor(change::isFinishing);
        assertEquals("修改支付密码成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrMismatchedInputIsRefusedOnScreen() {
        SetPayPasswordActivity set = Robolectric.buildActivity(SetPayPasswordActivity.class,
                SetPayPasswordActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        fill(set, "1234", "", null);
        // With the second password empty, confirm stays disabled, so no click is attempted.
        assertFalse(set.findViewById(R.id.confirmButton).isEnabled());
        fill(set, "1234", "4321", null);
        set.findViewById(R.id.confirmButton).performClick();
        // No waitFor is used here, so the mismatch toast must be shown inside the click itself,
        // before any request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
    }

    /**
     * Fills both password fields, and the code field only when a code is given. A null code leaves
     * that field as it was, which is what the set screen uses.
     */
    private static void fill(SetPayPasswordActivity activity, String first, String second, String code) {
        ((EditText) activity.findViewById(R.id.firstPasswordEditText)).setText(first);
        ((EditText) activity.findViewById(R.id.secondPasswordEditText)).setText(second);
        if (code != null) {
            ((EditText) activity.findViewById(R.id.verificationCodeEditText)).setText(code);
        }
    }

    /**
     * Runs up to 100 rounds of idling the main looper and sleeping 50 ms, about 5 s in all. The
     * final assert makes a timeout fail the test instead of letting it run on.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
