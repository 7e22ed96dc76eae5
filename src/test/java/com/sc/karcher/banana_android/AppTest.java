package com.sc.karcher.banana_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import com.sc.karcher.banana_android.activity.LoginActivity;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.SharedPreferencesManager;
import com.sc.karcher.banana_android.base.AppManager;
import com.sc.karcher.banana_android.base.BaseApplication;

import org.robolectric.shadows.ShadowToast;

/** Base of the app's tests: the backend replacement on the port the base-URL setting names, and the host's gaps. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected BackendServer server;

    /** Each test is a new process for the app: the statics it keeps in memory start as they do at launch. */
    @Before
    public void freshProcess() throws Exception {
        Object[][] fields = {{SharedPreferencesManager.class, "instance", null}, {SharedPreferencesManager.class, "mSharedPreferences", null},
                {BaseApplication.class, "sharedhelper", null}, {BaseApplication.class, "isBanner", true},
                {ObtainSharedData.class, "todayTipsCZ", false}, {ObtainSharedData.class, "installationId", null},
                {LoadingManager.class, "instance", null}, {MainActivity.class, "isAlive", false},
                {book_reader.util.DisplayUtils.class, "isVIP", false}, {com.iflytek.cloud.SpeechSynthesizer.class, "instance", null},
                {Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true}};
        for (Object[] f : fields) field((Class<?>) f[0], (String) f[1]).set(null, f[2]);
        ((List<?>) field(AppManager.class, "activityStack").get(AppManager.getAppManager())).clear();
    }

    public static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Before
    public void startBackendAndHost() {
        android.net.Uri base = android.net.Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        server = BackendServer.start(base.getPort());
        // Fresco's SoLoader needs a native library folder; the host leaves it null.
        File libs = new File(RuntimeEnvironment.getApplication().getCacheDir(), "nativelibs");
        libs.mkdirs();
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = libs.getAbsolutePath();
    }

    private static volatile Throwable crash;

    /** The app started as a person starts it (AppStart): MainActivity on the 书屋 tab. */
    public MainActivity startApp() {
        MainActivity main = (MainActivity) AppStart.launch(this);
        // The crash reporter the app starts would end the test JVM on a crash in any thread: a crash fails the test
        // instead, except Fresco's decoding threads failing for want of its native library, which the host lacks.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            for (Throwable c = e; c != null; c = c.getCause()) {
                if (c instanceof UnsatisfiedLinkError || String.valueOf(c.getMessage()).contains("imagepipeline.memory.NativeMemoryChunk")) return;
            }
            crash = e;
        });
        return main;
    }

    /** A crash on any of the app's threads during the test fails it; what the test started finishes within it. */
    @After
    public void noCrash() {
        settle(200);
        Throwable e = crash;
        crash = null;
        if (e != null) throw new AssertionError("the app crashed", e);
    }

    /** Logs in through LoginActivity with the SMS code that the backend replacement logged; returns the token. */
    public String login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_input_phone, phone);
        String earlier = server.lastSmsCode(phone);
        login.findViewById(R.id.linear_get_code).performClick();
        waitUntil(() -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(earlier));
        type(login, R.id.edit_input_code, server.lastSmsCode(phone));
        login.findViewById(R.id.btn_login_bottom).performClick();
        waitUntil(login::isFinishing);
        return BaseApplication.getSharedHelper().getUsertoken();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper, letting background requests and timers finish, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the app run for the given wall-clock time (requests, timers, delayed posts). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Opens the activity an intent names, as the system does (an activity-alias resolves to its target). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, PackageManager.MATCH_DISABLED_COMPONENTS);
            String name = info.targetActivity != null ? info.targetActivity : component.getClassName();
            Class<T> type = (Class<T>) Class.forName(name);
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The next of the app's screens that the activity starts (waiting for it), opened; system screens are passed over. */
    public static <T extends Activity> T next(Activity from) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent intent;
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return open(found[0]);
    }

    /** The backend's answer to a GET (form null) or a form POST. */
    protected String http(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes("UTF-8"));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
