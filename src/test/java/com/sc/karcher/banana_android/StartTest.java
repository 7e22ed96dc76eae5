/*
 * Runs the app's start-up under Robolectric against the test server, from the launcher intent
 * through the splash screen to the main screen. It covers four cases: a first run with the privacy
 * dialog, a VIP user's start, a start while the server is down, and a second launcher tap while
 * the app is already running. Most steps go through AppStart.launch and helpers inherited from
 * AppTest.
 */
package com.sc.karcher.banana_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sc.karcher.banana_android.activity.SplashActivity;
import com.sc.karcher.banana_android.base.AppManager;
import com.sc.karcher.banana_android.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class StartTest extends AppTest {

    @Test
    public void firstRunPassesThePrivacyDialogToTheBookHome() {
        // AppStart.launch returns the activity left in front once start-up is done, so the type
        // check shows that the splash handed over to the main screen.
        Activity main = AppStart.launch(this);
        assertTrue(main instanceof MainActivity);
        // The first run must have stored "1" under showedPrivacy in the shared helper.
        assertEquals("1", BaseApplication.getSharedHelper().getValue("showedPrivacy"));
        // The 书屋 tab lists the backend's novels.
        assertTrue(AppStart.visibleTexts(main).contains("星河剑主"));
    }

    @Test
    public void aVipStartWithoutSplashAdClosesTheSplash() throws Exception {
        // Logs a user in before launch by saving a token the server issues for this phone, then
        // makes that user a VIP. For a VIP, the server's getStartImg answer has null bannerNotice
        // and notice.
        BaseApplication.getSharedHelper().saveUsertoken(server.tokenFor("13900000301"));
        server.setVip("13900000301", true);
        AppStart.launch(this);
        // Back from the main screen does not return to the splash.
        int splashes = 0;
        // Reads AppManager's activityStack field through reflection. toArray takes a copy, so the
        // loop does not walk the live stack while activities finish.
        for (Object a : ((List<?>) field(AppManager.class, "activityStack").get(AppManager.getAppManager())).toArray()) {
            if (a instanceof SplashActivity) {
                splashes++;
                assertTrue(((Activity) a).isFinishing());
            }
        }
        // Exactly one splash must have been pushed, and the loop above already required it to be
        // finishing.
        assertEquals(1, splashes);
    }

    @Test
    public void aFailedStartRequestStillOpensTheMainScreen() {
        // With the server stopped, every start-up request fails.
        server.stop();
        Activity splash = open(launcher());
        // Taps app_feedbackimageview2 in the dialog the splash just showed; the splash then asks
        // for runtime permissions.
        ShadowDialog.getLatestDialog().findViewById(R.id.app_feedbackimageview2).performClick();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Grants what was asked and delivers the result with request code 1. A new int array is
        // all zeros, which is PackageManager.PERMISSION_GRANTED for each permission.
        splash.onRequestPermissionsResult(1, asked, new int[asked.length]);
        waitUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLauncherTapOnTheRunningAppOpensNoSecondMainScreen() {
        AppStart.launch(this);
        // A second splash is built from the same launcher intent while the first launch is still
        // running.
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class, launcher());
        // Marking the splash as not the task root has to happen before setup, so that its creation
        // sees an existing task.
        shadowOf(again.get()).setIsTaskRoot(false);
        again.setup();
        assertTrue(again.get().isFinishing());
        settle(2500);
        // Drains every intent the second splash started. An intent with no component compares as
        // null and passes, so only an explicit MainActivity start fails the test.
        for (Intent i; (i = shadowOf(again.get()).getNextStartedActivity()) != null; ) {
            assertFalse(MainActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()));
        }
    }

    /**
     * This is the package manager's launch intent for the app's own package, the same intent a
     * home-screen tap sends.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }
}
