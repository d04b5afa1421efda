package cn.brimetec.chat.kit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.AppServer;

/**
 * Starts the app under Robolectric, its host here (see README):
 * Start ActivityClass [key=value | key:int=1 | key:double=1.5 | key:bool=true ...] opens the screen
 * through the manifest with those extras, prints the texts it shows and saves its PNG under
 * target/screens; Start ExampleClass runs the example's static run() method.
 */
public class Start {

    public static void main(String[] args) {
        System.setProperty("start.args", String.join("\u0000", args));
        Result result = new JUnitCore().run(Host.class);
        result.getFailures().forEach(failure -> failure.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        @Test
        public void start() throws Exception {
            String[] args = System.getProperty("start.args").split("\u0000");
            AppServer.start(AppConfig.SERVER_URL);
            Class<?> type = Class.forName(args[0]);
            if (!Activity.class.isAssignableFrom(type)) {
                type.getMethod("run").invoke(null);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_MAIN);
            for (int i = 1; i < args.length; i++) {
                putExtra(intent, args[i]);
            }
            Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
            settle();
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (activity.isFinishing()) {
                System.out.println("finished, result " + org.robolectric.Shadows.shadowOf(activity).getResultCode());
            }
            savePng(root, type.getSimpleName());
        }

        private static void putExtra(Intent intent, String arg) {
            String key = arg.substring(0, arg.indexOf('='));
            String value = arg.substring(arg.indexOf('=') + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":double")) {
                intent.putExtra(key.substring(0, key.length() - 7), Double.parseDouble(value));
            } else if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }

        /**
         * Lets the servers answer and the main thread run what they post.
         */
        private static void settle() throws InterruptedException {
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            ShadowLooper.idleMainLooper();
        }

        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("text: " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }

        private static void savePng(View root, String name) throws Exception {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            File file = new File("target/screens/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("png: " + file.getAbsolutePath());
        }
    }
}
