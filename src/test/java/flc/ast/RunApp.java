/*
 * Runs the app's entry screen once, with no assertions. Port 0 lets the system choose a free port,
 * and const.api.url is set before the activity is built because ApiManager reads it on every
 * request. After two seconds of looper time, the view tree is walked for text and any activity the
 * screen started is reported, though not launched. The finally block stops the server even if
 * launching or drawing throws.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stark.common.apis.ConstServer;

/**
 * Starts the app under Robolectric (`mvn -q test -Dtest=RunApp`): the horoscope server stand-in on
 * loopback, then the manifest's launcher activity; prints the texts shown and saves
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        ConstServer server = ConstServer.start(0);
        System.setProperty("const.api.url", "http://127.0.0.1:" + server.port());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // Resolves the manifest's launcher activity, so the run follows whatever the manifest
            // declares rather than a fixed class.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // asSubclass throws ClassCastException if the resolved class is not an Activity.
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
            // Two seconds of looper time let replies posted back from the worker, and other
            // delayed work, run before anything is read.
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + cls.getName());
            printTexts(root);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) System.out.println("== opened " + next.getComponent().getClassName());
            // The root's size comes from the layout pass done by setup. NATIVE graphics mode makes
            // draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream does not create folders, so target must already exist, as it does
            // during a Maven build.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Walks depth-first in child order. A view that is not VISIBLE is skipped together with its
     * whole subtree, so hidden panels print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // TextView subclasses such as buttons and edit fields print too; empty ones are left out.
        if (view instanceof TextView && ((TextView) view).length() > 0) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
