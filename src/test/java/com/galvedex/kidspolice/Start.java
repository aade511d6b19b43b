package com.galvedex.kidspolice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would: builds the activity that the manifest marks MAIN/LAUNCHER and
 * prints what its screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Builds the manifest's launcher activity through its whole start and runs its posted work. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            Class<? extends Activity> launcher =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The action bar's title as the user reads it. */
    public static String title(Activity activity) {
        return ((TextView) ((AppCompatActivity) activity).getSupportActionBar().getCustomView()).getText().toString();
    }

    /** Every spinner of the screen, in layout order. */
    public static List<Spinner> spinners(View view) {
        List<Spinner> spinners = new ArrayList<>();
        if (view instanceof Spinner) {
            spinners.add((Spinner) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                spinners.addAll(spinners(((ViewGroup) view).getChildAt(i)));
            }
        }
        return spinners;
    }

    @Test
    public void printScreen() {
        Activity activity = launch();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Title: " + title(activity));
        View content = activity.findViewById(android.R.id.content);
        for (Spinner spinner : spinners(content)) {
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < spinner.getCount(); i++) {
                rows.add(String.valueOf(spinner.getItemAtPosition(i)));
            }
            System.out.println("Spinner " + activity.getResources().getResourceEntryName(spinner.getId()) + ": " + rows);
        }
    }
}
