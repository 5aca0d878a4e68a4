package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvora.youxigongl.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app on Robolectric the way a phone does: the launcher intent, with the stand-in servers
 * of stubs/ running. It follows the activities that start, prints each screen and its texts, and saves
 * a screenshot of the main screen as target/main-screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        SiteServer.start(new File("stubs/site"));
        ConfigServer config = ConfigServer.start(new File("stubs/config.json"), 0);
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + config.port() + "/m/");

        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = open(intent);
        long end = System.currentTimeMillis() + 60000;
        while (!(current instanceof MainActivity) && System.currentTimeMillis() < end) {
            run(100);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                current = open(next);
            }
        }
        // Gives the main screen time to fetch and show its lists.
        for (int i = 0; i < 50; i++) {
            run(100);
        }
        show(current);
        View root = current.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-screen.png");
        config.stop();
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        show(activity);
        return activity;
    }

    private static void run(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(30);
    }

    private static void show(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getName());
        texts(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog on top:");
                texts(dialog.getWindow().getDecorView());
            }
        }
    }

    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i));
            }
        }
    }
}
