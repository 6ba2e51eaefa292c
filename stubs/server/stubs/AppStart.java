// The start command of the README: starts the backend and chat socket stand-ins on loopback, signs
// in a client with their coach and data (or no one, with -Dstart.signedIn=false), then lets
// Robolectric, the app's host here, create CoPilotApplication and launch MainActivity. It prints
// the texts the first screen shows and writes the screen to target/start.png. Not a test: surefire
// runs it only when named (-Dtest=AppStart).
package stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ActivityScenario;

import com.zalvoza.lorlera.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {
    @Test
    public void start() throws Exception {
        // On a device an uncaught exception ends only the app's process; here it is printed, so that
        // Crashlytics, which hands such exceptions on, does not end the host's JVM.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        // The host does not run the manifest's FirebaseInitProvider; this does what it would.
        android.content.Context context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        if (com.google.firebase.FirebaseApp.getApps(context).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(context);
        }
        try (StandIns standIns = StandIns.start()) {
            if (!"false".equals(System.getProperty("start.signedIn"))) {
                standIns.signIn("alex@example.com",
                        Map.of("user_id", "client-1", "trainer_id", "coach-1", "first_name", "Alex",
                                "last_name", "Rivera", "full_name", "Alex Rivera",
                                "email", "alex@example.com", "account", Map.of("plan", Map.of("id", "premium"))),
                        Map.of("trainer_id", "coach-1", "first_name", "Sam"));
            }
            try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
                // The backend answers on its own threads; the main looper runs what they post.
                for (int i = 0; i < 40; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(100);
                }
                scenario.onActivity(activity -> {
                    View root = activity.getWindow().getDecorView().getRootView();
                    List<String> texts = new ArrayList<>();
                    collectTexts(root, texts);
                    System.out.println("First screen (" + activity.getClass().getSimpleName() + "): " + texts);
                    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                            Bitmap.Config.ARGB_8888);
                    root.draw(new Canvas(bitmap));
                    File png = new File("target/start.png");
                    try (FileOutputStream out = new FileOutputStream(png)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(e);
                    }
                    System.out.println("Screen written to " + png.getAbsolutePath());
                });
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
