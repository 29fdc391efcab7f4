/*
 * A runnable test that prints what the launch screen shows and saves it as an image.
 * launcherActivity resolves the manifest's MAIN/LAUNCHER activity through the package manager, and
 * LaunchScreenTest reuses it. shownTexts collects visible texts by walking the view tree. start
 * sets up the launcher, prints the application, the screen class and the texts, then draws the
 * decor view into a bitmap. The NATIVE graphics mode makes that drawing produce real pixels.
 */
package com.bridabex.goops.subventory;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see the README): the application that Robolectric created from the manifest
 * launches the manifest's launcher activity; the texts its screen shows are printed and the screen
 * is saved as target/launch-screen.png. Run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The activity that the manifest names for MAIN/LAUNCHER. */
    static Class<? extends Activity> launcherActivity(Application app) throws ClassNotFoundException {
        // setPackage limits the query to this application's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        }
        // The first match is used when several activities qualify.
        return Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
    }

    /** Texts of the shown TextViews (Buttons included) under the view, in layout order. */
    static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE is skipped together with all its children. A TextView with
        // empty text is skipped too, but its children are still visited.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Buttons extend TextView, so their labels are collected here as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(shownTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Class<? extends Activity> launcher = launcherActivity(app);
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        View screen = activity.getWindow().getDecorView();

        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Launch screen: " + launcher.getName());
        for (String text : shownTexts(screen)) {
            System.out.println("  " + text);
        }

        // The decor view has its size once setup is done. createBitmap throws if the width or
        // height is 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        File png = new File("target", "launch-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
