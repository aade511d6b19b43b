/*
 * Backs the complaint form screen through data binding: it supplies the option arrays the form
 * offers, answers drawer, settings, share and exit clicks, and starts the fake call. A call click
 * first requests an interstitial, then hands handleCallClicked to AdManager as the callback. That
 * method reads the current choices back from DataListener, builds an audio asset path from them
 * and, once every choice is set, opens CallingActivity for an immediate call or CountDownActivity
 * for a delayed one. The host activity owns the DataListener, and every intent is started from the
 * activity passed in.
 */
package com.galvedex.kidspolice.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.ads.AdManager;
import com.galvedex.kidspolice.model.Screen;
import com.galvedex.kidspolice.view.activities.CallerActivity;
import com.galvedex.kidspolice.view.activities.CallingActivity;
import com.galvedex.kidspolice.view.activities.CountDownActivity;
import com.galvedex.kidspolice.view.activities.SettingsActivity;

public class ComplainViewModel extends BaseObservable {

    private String[] genders = new String[]{"boy", "girl"};
    private String[] accents = new String[]{"iraq", "egypt", "syria", "uae", "algeria", "uae", "algeria", "syria"};
    private String[] complainTypes = new String[]{"not_eating", "liar", "naughty", "not_sleeping", "not_listening", "crying", "bad_talk"};
    private String[] officerType = new String[]{"male", "monster"};
    /**
     * Delay choices offered to the form; 0F is the only value that leads to the immediate call
     * screen in handleCallClicked.
     */
    private float[] callAfter = new float[]{0F, 0.5F, 1F, 3F, 5F};


    private DataListener dataListener;
    private Activity activity;
    private InterstitialAd intAd;

    public ComplainViewModel(Activity activity, DataListener dataListener) {
        this.activity = activity;
        this.dataListener = dataListener;

    }

    public void returnToHome(View v) {
        activity.finish();
    }

    public void closeDrawer(View view) {
        // The drawer is anchored to the end edge, so it is closed with Gravity.END rather than
        // START.
        dataListener.getDrawerLayout().closeDrawer(Gravity.END);

    }

    public void openSettings(View view) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }

    public void displayBannerAd(){
        AdManager.loadBanner(activity,activity, Screen.COMPLAIN);
    }

    public void onCallClicked(View v) {
        loadAd();
        // Navigation happens only when AdManager invokes handleCallClicked, so nothing opens on
        // the click itself.
        AdManager.showInterstitialAd(Screen.COMPLAIN, activity, this::handleCallClicked);
    }

    private void handleCallClicked() {
        String accent = dataListener.getAccent();
        String complainType = dataListener.getComplainType();
        String gender = dataListener.getGender();
        float timeRemaining = dataListener.getTimeRemaining();
        String officerType = dataListener.getOfficerType();

        // The path nests accent, gender, officer type and complaint type, for example "egypt",
        // "boy", "male", "liar" gives "files/audio/egypt/boy/male/liar.mp3". It is built before
        // validation but used only in the branch where every part is filled.
        String fileName = String.format("files/audio/%s/%s/%s/%s.mp3", accent, gender, officerType, complainType);
        // An empty string or a time of -1 marks a choice the user has not made; any one of them
        // shows a short toast and starts nothing.
        if (accent.equals("") || complainType.equals("") || gender.equals("") || timeRemaining == -1 || officerType.equals("")) {
            Toast.makeText(activity, "قم بملء جميع البيانات", Toast.LENGTH_SHORT).show();
        } else {
            // A delay of 0 goes straight to the calling screen. Any other delay goes to the
            // countdown screen with the float under the "timeRemaining" extra, next to the same
            // file name.
            if (dataListener.getTimeRemaining() == 0) {
                Intent intent = new Intent(activity, CallingActivity.class);
                intent.putExtra("fileName", fileName);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, CountDownActivity.class);
                intent.putExtra("fileName", fileName);
                intent.putExtra("timeRemaining", dataListener.getTimeRemaining());
                activity.startActivity(intent);
            }
        }
    }

    public void onReceiveCallClicked(View v) {
        Intent intent = new Intent(activity, CallerActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Builds a new interstitial and shows it as soon as it loads, as the other screens do.
     */
    public void loadAd() {
        MobileAds.initialize(activity, "ca-app-pub-0000000000000000~0000000000");
        intAd = new InterstitialAd(activity);
        intAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        intAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                intAd.show();
            }
        });
        intAd.loadAd(new AdRequest.Builder().build());
    }

    public void exitApplication(View v) {
        // finishAffinity closes every activity in this task first, then the process is killed so
        // nothing stays running in the background.
        activity.finishAffinity();
        Process.killProcess(Process.myPid());
    }

    public void shareApplication(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Shares the store link text from resources through a system chooser rather than a fixed
        // target app.
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.play_store_link));
        activity.startActivity(Intent.createChooser(share, "مشاركة بواسطة"));
    }

    /**
     * Implemented by the host view so the view model can read the live form selections and reach
     * the drawer without holding view references.
     */
    public interface DataListener {
        float getTimeRemaining();

        String getGender();

        String getOfficerType();

        String getComplainType();

        String getAccent();

        DrawerLayout getDrawerLayout();
    }

    public String[] getGenders() {
        return genders;
    }

    public String[] getAccents() {
        return accents;
    }

    public String[] getComplainTypes() {
        return complainTypes;
    }

    public float[] getCallAfter() {
        return callAfter;
    }

    public String[] getOfficerType() {
        return officerType;
    }
}
