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

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ActivityScenario;

import com.google.android.material.navigation.NavigationView;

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
                standIns.signInClient(Map.of());
                // The client's habit calendar around today: done workouts and rest days, then the plan.
                java.time.LocalDate today = java.time.LocalDate.now();
                for (int day = -6; day <= 6; day++) {
                    String state = day < 0 ? (day % 2 == 0 ? "completed_workout" : "completed_rest")
                            : (day % 2 == 0 ? "upcoming_workout" : "upcoming_rest");
                    standIns.backend.putHabitDay("client-1", Map.of("date", today.plusDays(day) + "T00:00:00Z",
                            "streak", Map.of("state", state)));
                }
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
                    collectTexts(root, texts, true);
                    System.out.println("First screen (" + activity.getClass().getSimpleName() + "): " + texts);
                    // The drawer's header, which the menu button opens, shows who is signed in.
                    NavigationView drawer = findDrawer(root);
                    if (drawer != null && drawer.getHeaderCount() > 0) {
                        List<String> header = new ArrayList<>();
                        collectTexts(drawer.getHeaderView(0), header, false);
                        System.out.println("Drawer header: " + header);
                    }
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

    private static NavigationView findDrawer(View view) {
        if (view instanceof NavigationView) {
            return (NavigationView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NavigationView found = findDrawer(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts, boolean shownOnly) {
        if (shownOnly && !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewRootForTest) {
            // A Compose screen: its texts are in its semantics tree.
            collectTexts(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts, shownOnly);
            }
        }
    }

    private static void collectTexts(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (AnnotatedString part : text) {
                texts.add(part.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collectTexts(child, texts);
        }
    }
}
