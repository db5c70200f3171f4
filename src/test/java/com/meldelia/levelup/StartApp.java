package com.meldelia.levelup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The README's start commands: the host's part only. It starts the web API stand-in on
 * 127.0.0.1, then the app from its launcher
 * activity in Robolectric, follows the screens that the app itself starts, then prints the
 * visible text of the screen shown and saves a PNG of it (target/screen.png). Surefire leaves
 * it out of the test run; the start command names it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The web API stand-in at the address of the app's levelup_api_authority setting.
        LevelUpApiStandIn.start(LevelUpApiStandIn.DEFAULT_PORT);
        final Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        final List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("The manifest names no launcher activity");
        }
        // -Dactivity=<class> starts the launcher of the other program in this host instead (the
        // watch app's com.meldelia.levelup.wearable.ui.MainActivity), the same way.
        launcher.setClassName(RuntimeEnvironment.getApplication(),
                System.getProperty("activity", found.get(0).activityInfo.name));
        Activity shown = start(launcher);
        // A screen that starts another at once (the launcher's gates) hands over to it.
        for (int step = 0; step < 5; step++) {
            final Intent next = shadowOf(shown).getNextStartedActivity();
            if (next == null) {
                break;
            }
            shown = start(next);
        }
        final View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getName());
        final StringBuilder text = new StringBuilder();
        visibleText(root, text);
        System.out.println(text);
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        final File png = new File("target/screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static Activity start(final Intent intent) throws ClassNotFoundException {
        final ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0);
        final String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : target.activityInfo.name;
        final Activity activity = Robolectric.buildActivity(
                Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void visibleText(final View view, final StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleText(group.getChildAt(i), out);
            }
        }
    }
}
