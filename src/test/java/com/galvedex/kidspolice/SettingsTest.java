/*
 * Tests the settings list and the two choosers it leads to, the ringtone grid and the officer
 * picture grid. Rows and tiles are clicked through tap(), which reads the child view again
 * afterwards because the list may rebind it. Started links are read back through opened().
 * Players.install runs before each test, so ringtone previews and the call's volume can be checked
 * on the recorded players. Host.onlyABrowser switches on activity checking, so store and app links
 * fail and the web fallbacks can be seen.
 */
package com.galvedex.kidspolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvedex.kidspolice.view.activities.CallingActivity;
import com.galvedex.kidspolice.view.activities.ChooseRingtoneActivity;
import com.galvedex.kidspolice.view.activities.OfficerProfileActivity;
import com.galvedex.kidspolice.view.activities.SettingsActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Settings, volume, the company's links, the ringtone and the officer's picture. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Players.install();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        Host.idle();
        return activity;
    }

    /** Taps row or tile `position` of a list or grid and returns its view once laid out again. */
    private static View tap(AbsListView list, int position) {
        // getChildAt counts from the first visible row, so the position is shifted by
        // getFirstVisiblePosition; a row that is not on screen would give a null view.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
        Host.idle();
        // Fetched again after idling, because the click may have laid out the list again and given
        // the row a different view.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private Uri opened(Activity activity) {
        // The data of the next activity the screen started; this throws a NullPointerException
        // when nothing was started.
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    private static int drawable(ImageView view) {
        // The resource id an image was made from, used to compare icons.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsListsSevenRowsThatExpandOrOpenTheirScreens() {
        SettingsActivity activity = open(SettingsActivity.class);
        AbsListView list = activity.findViewById(R.id.settings_list);
        ListAdapter adapter = list.getAdapter();
        int[] titles = {R.string.change_profile_title, R.string.choose_ringtone_title, R.string.set_volume_title,
                R.string.about_app_title, R.string.rate_app_title, R.string.about_company_title, R.string.our_apps_title};
        int[] icons = {R.drawable.profile_icon, R.drawable.select_the_ringtone, R.drawable.volume,
                R.drawable.about_app, R.drawable.evaluation, R.drawable.about_company, R.drawable.our_apps};
        assertEquals(7, adapter.getCount());
        for (int i = 0; i < 7; i++) {
            // Each row is built straight from the adapter, so rows below the visible part are
            // checked as well.
            View row = adapter.getView(i, null, list);
            assertEquals(activity.getString(titles[i]), ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals(icons[i], drawable(row.findViewById(R.id.icon)));
        }

        // Row 3 expands its text and swaps its arrow icon; a second tap collapses it again.
        View about = tap(list, 3);
        assertEquals(View.VISIBLE, about.findViewById(R.id.about_app).getVisibility());
        assertEquals(R.drawable.expand_more, drawable(about.findViewById(R.id.down_arrow)));
        about = tap(list, 3);
        assertEquals(View.GONE, about.findViewById(R.id.about_app).getVisibility());
        assertEquals(R.drawable.chevron_left, drawable(about.findViewById(R.id.down_arrow)));

        tap(list, 0);
        assertEquals(OfficerProfileActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(list, 1);
        assertEquals(ChooseRingtoneActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(list, 4);
        assertEquals(Uri.parse("market://details?id=com.galvedex.kidspolice"), opened(activity));
        // Row 6 is clicked with no view, since it need not be on screen.
        list.performItemClick(null, 6, 0);
        // Activity checking is off, so the market link is taken even though no store app is
        // installed.
        assertEquals(Uri.parse("market://search?q=pub:" + activity.getString(R.string.dev_name)), opened(activity));
    }

    @Test
    public void storeRowsFallBackToTheWeb() {
        // Only http and https have a handler here, so market links fail and each row falls back to
        // a web address: https for the app's page, http for the developer search.
        Host.onlyABrowser("http", "https");
        SettingsActivity activity = open(SettingsActivity.class);
        AbsListView list = activity.findViewById(R.id.settings_list);
        list.performItemClick(null, 4, 0);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.galvedex.kidspolice"), opened(activity));
        list.performItemClick(null, 6, 0);
        assertEquals(Uri.parse("http://play.google.com/store/search?q=pub:" + activity.getString(R.string.dev_name)),
                opened(activity));
    }

    @Test
    public void volumeRowShowsAndSavesTheVolumeThatTheCallPlaysAt() {
        // The stored volume is a value from 0 to 100 that the seek bar reads back.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("volume", 40).commit();
        AbsListView list = open(SettingsActivity.class).findViewById(R.id.settings_list);
        SeekBar seekBar = tap(list, 2).findViewById(R.id.seekBar);
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        assertEquals(40, seekBar.getProgress());
        // Moving the seek bar saves the new value at once.
        seekBar.setProgress(90);
        assertEquals(90, PreferenceManager.getDefaultSharedPreferences(app).getInt("volume", 0));

        Robolectric.buildActivity(CallingActivity.class,
                new Intent(app, CallingActivity.class).putExtra("fileName", "ringtones/ringtone_1.mp3")).setup();
        // 1 minus log(100 - 90) / log(100) is 1 - 0.5 = 0.5, the player volume the test expects
        // for a saved value of 90.
        float expected = 1 - (float) (Math.log(10) / Math.log(100));
        assertEquals(expected, Players.last().getLeftVolume(), 0.001f);
    }

    @Test
    public void aboutCompanyButtonsOpenTheCompanysPages() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as after a finger's scroll
        SettingsActivity activity = open(SettingsActivity.class);
        AbsListView list = activity.findViewById(R.id.settings_list);
        // Scrolling in 20-pixel steps until row 6 is on screen makes the list recycle row views,
        // so the row tapped below may be a reused view.
        while (list.getLastVisiblePosition() < 6) { // scrolled by hand, so that rows are recycled
            list.scrollListBy(20);
            Host.idle();
        }
        View row = tap(list, 5);
        assertEquals(View.VISIBLE, row.findViewById(R.id.details_layout).getVisibility());
        String page = activity.getString(R.string.facebook_page);
        row.findViewById(R.id.facebook_button).performClick();
        assertEquals(Uri.parse(page), opened(activity));
        row.findViewById(R.id.youtube_button).performClick();
        assertEquals(Uri.parse(activity.getString(R.string.youtube_channel)), opened(activity));
        row.findViewById(R.id.twitter_button).performClick();
        // The Twitter button only shows a toast with this text.
        assertEquals("TWITTER", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.instagram_button).performClick();
        Intent instagram = shadowOf(activity).getNextStartedActivity();
        // The Instagram link is aimed at the app's package and uses a _u/ profile address.
        assertEquals("com.instagram.android", instagram.getPackage());
        String user = activity.getString(R.string.instagram_user_id);
        assertEquals(Uri.parse("http://instagram.com/_u/" + user), instagram.getData());

        PackageInfo facebookApp = new PackageInfo();
        facebookApp.packageName = "com.facebook.katana";
        facebookApp.applicationInfo = new ApplicationInfo();
        facebookApp.applicationInfo.packageName = facebookApp.packageName;
        facebookApp.applicationInfo.enabled = true;
        // Once the Facebook app package is installed, the button opens the page through that app's
        // fb scheme instead.
        shadowOf(app.getPackageManager()).installPackage(facebookApp);
        row.findViewById(R.id.facebook_button).performClick();
        assertEquals(Uri.parse("fb://facewebmodal/f?href=" + page), opened(activity));

        // With activity checking on and only an http handler, the intent aimed at the app fails,
        // and the plain profile address opens in the browser.
        Host.onlyABrowser("http");
        row.findViewById(R.id.instagram_button).performClick();
        assertEquals(Uri.parse("http://instagram.com/" + user), opened(activity));
    }

    @Test
    public void ringtoneTilesPreviewStopAndTheChoiceIsSaved() throws Exception {
        ChooseRingtoneActivity activity = open(ChooseRingtoneActivity.class);
        AbsListView grid = activity.findViewById(R.id.grid_view);
        View update = activity.findViewById(R.id.update_button);
        // Seven tiles; the update button stays disabled until a tile is picked.
        assertEquals(7, grid.getCount());
        assertFalse(update.isEnabled());

        View tile = tap(grid, 2);
        ShadowMediaPlayer player = Players.last();
        // Tile 2 plays ringtones/ringtone_3.mp3, so the file number is the tile index plus one.
        assertEquals(Players.asset("ringtones/ringtone_3.mp3"), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(R.drawable.stop, drawable(tile.findViewById(R.id.image)));
        // Only the playing tile shows the stop icon; the others keep the start icon.
        assertEquals(R.drawable.start, drawable(grid.getChildAt(0).findViewById(R.id.image)));
        assertTrue(update.isEnabled());

        tile = tap(grid, 2);
        // Tapping the playing tile again stops the preview, and the player returns to IDLE.
        assertEquals(ShadowMediaPlayer.State.IDLE, player.getState());
        assertEquals(R.drawable.start, drawable(tile.findViewById(R.id.image)));

        tile = tap(grid, 4);
        // Three minutes is longer than the 120000 ms that Players reports, so the preview
        // completes on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(R.drawable.start, drawable(grid.getChildAt(4).findViewById(R.id.image)));
        // Completion resets the tile's icon and disables update again.
        assertFalse(update.isEnabled());

        tap(grid, 4);
        // Tile 4 was tapped again to pick it, so update saves ringtone_5, shows the toast and
        // closes the screen.
        update.performClick();
        assertEquals("ringtone_5", PreferenceManager.getDefaultSharedPreferences(app).getString("ringtone", null));
        assertEquals("تم تحديث نغمة الرنين", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void officerPicturesLoadAndTheChosenOneIsSaved() throws Exception {
        OfficerProfileActivity activity = open(OfficerProfileActivity.class);
        AbsListView grid = activity.findViewById(R.id.grid_view);
        View update = activity.findViewById(R.id.update_button);
        assertEquals(10, grid.getCount());
        assertFalse(update.isEnabled());
        ImageView first = grid.getChildAt(0).findViewById(R.id.image);
        // The pictures load away from the main thread, so the test waits until the first tile
        // holds a bitmap 64 pixels wide.
        Host.await(() -> first.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth() == 64);

        // Pressing update before choosing only shows a toast and keeps the screen open.
        update.performClick();
        assertEquals("من فضلك قم باختيار صورة الاتصال الجديدة", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        View tile = tap(grid, 3);
        // The chosen tile gets the selected background, and update becomes available.
        assertEquals(R.drawable.selected_grid_view_item_bg, shadowOf(tile.getBackground()).getCreatedFromResId());
        assertTrue(update.isEnabled());
        update.performClick();
        // Tile 3 is saved as the profile id cop_5, which CallingActivity reads to pick the
        // picture.
        assertEquals("cop_5", PreferenceManager.getDefaultSharedPreferences(app).getString("profileId", null));
        assertTrue(activity.isFinishing());
    }

}
