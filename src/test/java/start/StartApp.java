/*
 * Sets up the app, opens screens and dumps the last one. The hop loop stops after five started
 * activities, or sooner when none is pending, so a chain that never reaches MainActivity ends on
 * the last screen it opened instead of looping. pointAtServer and AppStart.host both run before
 * the first screen opens. Each screen goes through setup and then gets five seconds of main-looper
 * time. dump writes one line per view, with each child two spaces deeper than its parent.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command (not a test: surefire runs it only when named with -Dtest=StartApp).
 * Boots the app under Robolectric from the manifest's launcher and follows the activities it starts
 * into MainActivity; with -Dstart.activity=CLASS (and -Dstart.extras=key=value,key:long=1,...) it
 * then opens that screen from the running app. It prints the last screen's view tree and writes it
 * with a PNG of the screen to target/start/.
 * The server stand-in (stubs' server.AppServer) starts first and becomes the JVM's HTTP proxy; the
 * application is created only then (lazily), and UrlConfig's test switch is set before the launcher opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyLoad.ON)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + server.AppServer.start());
        Application app = RuntimeEnvironment.getApplication();
        pointAtServer();
        AppStart.host(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(launch);
        for (int hop = 0; hop < 5 && !activity.getClass().getSimpleName().equals("MainActivity"); hop++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) break;
            activity = open(next);
        }
        String name = System.getProperty("start.activity", "");
        if (!name.isEmpty()) {
            Intent intent = new Intent().setClassName(app, name);
            // Worked example: start.extras=id:long=42,title=Hi splits into "id:long=42", which
            // puts the long 42 under "id", and "title=Hi", which has no type and is put as the
            // string "Hi".
            for (String pair : System.getProperty("start.extras", "").split(",")) {
                if (pair.isEmpty()) continue;
                // Splitting only at the first '=' keeps any later '=' inside the value.
                String[] kv = pair.split("=", 2);
                String[] keyType = kv[0].split(":", 2);
                // A missing type, or one not matched below such as "float", falls through to the
                // string default.
                String type = keyType.length > 1 ? keyType[1] : "string";
                switch (type) {
                    case "int": intent.putExtra(keyType[0], Integer.parseInt(kv[1])); break;
                    case "long": intent.putExtra(keyType[0], Long.parseLong(kv[1])); break;
                    case "boolean": intent.putExtra(keyType[0], Boolean.parseBoolean(kv[1])); break;
                    default: intent.putExtra(keyType[0], kv[1]);
                }
            }
            activity = open(intent);
        }
        write(activity);
    }

    /** UrlConfig's own test switch: plain-HTTP hosts, which reach the server through the proxy setting (named, so the harness compiles whatever is pending). */
    public static void pointAtServer() throws Exception {
        Class<?> urls = Class.forName("app.build.UrlConfig");
        // initUrls is invoked only after the flag is true, so the hosts it rebuilds see the test
        // setting.
        urls.getField("isTestEnv").setBoolean(null, true);
        Method init = urls.getMethod("initUrls");
        init.invoke(null);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Posted startup work, including further startActivity calls that the hop loop then reads,
        // runs during this idle before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    private static void write(Activity activity) throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        String base = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView().getRootView();
        StringBuilder tree = new StringBuilder("screen: " + activity.getClass().getName() + "\n");
        dump(root, "", tree);
        System.out.print(tree);
        try (PrintStream out = new PrintStream(new File(dir, base + ".txt"), "UTF-8")) {
            out.print(tree);
        }
        // Math.max(1, ...) keeps createBitmap from receiving a zero size, which it rejects, when
        // the root was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(dir, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("wrote " + new File(dir, base + ".png").getAbsolutePath());
    }

    private static void dump(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                out.append(" id=").append(view.getId());
            }
        }
        // Example line: android.widget.TextView id/title [16,40 200x48] "Hi", giving left,top then
        // width x height.
        out.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view.getVisibility() != View.VISIBLE) {
            // Only GONE and INVISIBLE are left once VISIBLE is excluded, so the else branch names
            // INVISIBLE.
            out.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level of recursion adds two spaces, so a view's depth in the tree can be read
            // from its indentation.
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
