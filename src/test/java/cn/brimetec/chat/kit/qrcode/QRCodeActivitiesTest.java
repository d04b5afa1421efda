/*
 * Exercises QRCodeActivity and ScanQRCodeActivity under Robolectric with native graphics, so
 * bitmaps hold real pixels that ZXing can read. One test opens QRCodeActivity, decodes the code it
 * shows and waits for the avatar fetched from AppServer. The other tests feed ScanQRCodeActivity a
 * PNG written by image(), either as a camera frame named by a system property or as an album pick
 * through pickFromAlbum, and then read the activity's result. waitFor polls a condition while
 * draining the main looper, for work that completes on other threads.
 */
package cn.brimetec.chat.kit.qrcode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.zxing.CaptureHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import cn.brimetec.chat.kit.AppConfig;
import cn.brimetec.chat.kit.R;
import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeActivitiesTest {

    @Test
    public void showsTitleNameAvatarAndDecodableCode() throws Exception {
        AppServer.start(AppConfig.SERVER_URL);
        Intent intent = QRCodeActivity.newIntent(RuntimeEnvironment.getApplication(), "我的二维码", null, "hello 你好", "Alice");
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        assertEquals("我的二维码", activity.getTitle().toString());
        assertEquals("Alice", ((TextView) activity.findViewById(R.id.frienda_name)).getText().toString());
        assertEquals("添加我为好友", ((TextView) activity.findViewById(R.id.GroupTips)).getText().toString());

        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.qrCodeView)).getDrawable()).getBitmap();
        // Only the width is asserted, but the reads below assume a 400 by 400 bitmap.
        assertEquals(400, code.getWidth());
        int[] pixels = new int[400 * 400];
        code.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        for (int i = 0; i < pixels.length; i++) {
            // Fully transparent pixels are turned white before decoding, because
            // RGBLuminanceSource reads only the colour channels and a transparent pixel with zero
            // RGB would count as black. Opaque pixels are kept as they are.
            pixels[i] = pixels[i] >>> 24 == 0 ? Color.WHITE : pixels[i];
        }
        assertEquals("hello 你好", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(400, 400, pixels)))).getText());

        // the avatar is the server's, drawn in the colour it takes from the name
        ImageView avatar = activity.findViewById(R.id.avatar_image);
        // Each channel is 0x40 OR'ed with seven bits of the hash, so each lands between 0x40 and
        // 0x7f. For example, "Alice".hashCode() is 0x03C6A660; masking with 0x7f7f7f gives
        // 0x462660, and OR'ing with 0x404040 gives 0x466660, that is 0xFF466660 with the alpha
        // from Color.rgb.
        int served = Color.rgb(0x40, 0x40, 0x40) | ("Alice".hashCode() & 0x7f7f7f);
        // The avatar arrives asynchronously, so the test polls until the drawable is a
        // BitmapDrawable and its pixel at (5, 5) has exactly that colour.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(5, 5) == served);
    }

    @Test
    public void cameraFrameWithCodeReturnsScanResult() throws Exception {
        // Points the capture helper at a file holding a coded picture. The finally block clears
        // the property, so later tests do not see this frame.
        System.setProperty(CaptureHelper.FRAME_PROPERTY, image("camera text").getPath());
        try {
            Activity activity = Robolectric.buildActivity(ScanQRCodeActivity.class).setup().get();
            // The scan result comes back asynchronously, so the test polls until the activity is
            // finishing instead of asserting at once.
            waitFor(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals("camera text", shadowOf(activity).getResultIntent().getStringExtra("SCAN_RESULT"));
        } finally {
            System.clearProperty(CaptureHelper.FRAME_PROPERTY);
        }
    }

    @Test
    public void albumImageWithCodeReturnsScanResult() throws Exception {
        Activity activity = pickFromAlbum(image("album text"));
        // The album path is asserted straight after receiveResult, so the test expects the decode
        // and finish to happen within that delivery.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("album text", shadowOf(activity).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    @Test
    public void albumImageWithoutCodeToastsAndClosesWithoutResult() throws Exception {
        Activity activity = pickFromAlbum(image(null));
        // A picture with no code should toast the failure text and finish with RESULT_CANCELED and
        // no result intent.
        assertEquals("识别二维码失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    private static Activity pickFromAlbum(File image) {
        Activity activity = Robolectric.buildActivity(ScanQRCodeActivity.class).setup().get();
        // The assertion checks that clicking the album item was handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.albumItem));
        // The picker intent the screen started is taken back, so the reply is delivered to that
        // same request.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Builds the reply a picker would send: a list holding one b5.ImageItem whose path is the
        // image file, under "extra_result_items".
        b5.ImageItem item = new b5.ImageItem();
        item.path = image.getPath();
        ArrayList<b5.ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", items));
        return activity;
    }

    /** A picture of the code of value on white, or a plain white picture for null. */
    private static File image(String value) throws Exception {
        // A 360 by 360 white canvas with the 300 pixel code drawn at (30, 30) leaves a 30 pixel
        // white margin on every side.
        Bitmap picture = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        if (value != null) {
            canvas.drawBitmap(QRCodeActivity.encodeQrCode(value, 300, null), 30, 30, null);
        }
        File file = File.createTempFile("frame", ".png");
        // The temporary file is removed when the JVM exits.
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 passes of 50 ms, about 5 seconds, each draining the main looper. The final
        // assertTrue checks once more, so a timeout fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
