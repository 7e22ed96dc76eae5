package com.sc.karcher.banana_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the app as a phone's launcher does, against the backend replacement, and follows the
 * screens it opens itself, writing a PNG of each under target/screens and printing its visible texts.
 * Run with: mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppTest {
    private static int shot;

    @Test
    public void start() {
        Activity main = launch(this);
        // The other tabs, as a tap on each would choose them: 漫画, then 书架, 充值 and 我的, which send a
        // logged-out user to LoginActivity.
        android.widget.TabHost tabs = main.findViewById(android.R.id.tabhost);
        for (int tab : new int[]{2, 0, 3, 4}) {
            tabs.setCurrentTab(tab);
            settle(500);
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null) {
                Activity screen = open(started);
                settle(300);
                show(screen, null);
                screen.finish();
            } else {
                show(main, null);
            }
        }
    }

    /** From the launcher intent to MainActivity showing the 书屋 tab's books; returns MainActivity. */
    public static Activity launch(AppTest host) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launcher = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launcher);
        Dialog privacy = ShadowDialog.getLatestDialog();
        show(splash, privacy);
        privacy.findViewById(R.id.app_feedbackimageview2).performClick();
        // The system's permission dialog: the user allows all.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        splash.onRequestPermissionsResult(1, asked, granted);
        Activity main = next(splash);
        waitUntil(() -> visibleTexts(main).size() > 12);
        settle(300);
        show(main, null);
        return main;
    }

    /** Writes the screen (and a dialog over it) to target/screens and prints its visible texts. */
    static void show(Activity activity, Dialog dialog) {
        View root = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        String name = String.format("%02d-%s%s", ++shot, activity.getClass().getSimpleName(), dialog != null ? "-dialog" : "");
        System.out.println("== " + name + ": " + String.join(" | ", visibleTexts(root)));
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
