package com.galvedex.kidspolice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** What the tests ask of the Android host: running the main thread, and which apps are installed. */
final class Host {

    private Host() {
    }

    /** Runs the work that is due on the main thread. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread's work until the condition holds, for work that other threads do in real time. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            idle();
        }
    }

    /** Lets a browser, and no other app, handle links of these schemes. */
    static void onlyABrowser(String... schemes) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            web.addDataScheme(scheme);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(app).checkActivities(true);
    }
}
