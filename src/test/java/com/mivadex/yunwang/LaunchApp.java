/*
 * Follows the app's launch chain screen by screen. Each started activity is built from the Intent
 * the previous one started, and any permission it requests is granted. The loop stops when a
 * screen starts nothing, then the visible texts of that last screen are printed.
 */
package com.mivadex.yunwang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivadex.yunwang.activity.GuideActivity;

import java.time.Duration;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app under Robolectric against a running stub server and prints the screen it reaches:
 * mvn test -Dtest=LaunchApp -Dapp.server=http://127.0.0.1:8099/ (skipped without app.server).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        String server = System.getProperty("app.server");
        Assume.assumeNotNull(server);
        // The base URL goes into a system property before any screen is built, so the app's
        // requests reach the given server.
        System.setProperty("yunwang.baseUrl", server);
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), GuideActivity.class);
        Activity screen = null;
        while (intent != null) {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            ShadowActivity.PermissionsRequest ask = shadowOf(screen).getLastRequestedPermission();
            if (ask != null) {
                shadowOf(screen.getApplication()).grantPermissions(ask.requestedPermissions);
                // A new int array is all zeros, which equals PERMISSION_GRANTED for every
                // requested permission.
                screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
            }
            // Thirty rounds advance three seconds of looper time. The short real sleeps let
            // background network threads answer between rounds.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // Null here ends the loop, leaving screen as the last one reached.
            intent = shadowOf(screen).getNextStartedActivity();
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
        System.out.println("reached: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View v) {
        // Hidden views and their children are skipped, so only what is on screen is printed.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).length() > 0) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
