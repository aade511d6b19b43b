/*
 * Checks the app's ad managers and its generated data-binding mapper under Robolectric.
 * Interstitial loads are seen only through log lines tagged INTERSTITIAL, which loads() filters
 * and trims, so each test clears the log right before the step it measures. The rewarded tests use
 * RewardedScreen as the activity that listens for rewards. The mapper test inflates real layouts
 * through an inflater that carries the app theme.
 */
package com.galvedex.kidspolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.galvedex.kidspolice.ads.AdManager;
import com.galvedex.kidspolice.ads.RewardedVideoAdManager;
import com.galvedex.kidspolice.databinding.ActivitySettingsBinding;
import com.galvedex.kidspolice.model.Screen;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Banners and interstitials on the ads stand-in, rewarded video, the binding mapper. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndBindingTest {

    /** The interstitial loads that AdManager has started, in order. */
    private static List<String> loads() {
        // Each matching message such as "Loading ad CALLER" yields "CALLER". Other messages under
        // the tag are skipped, so the list holds only loads that were started.
        List<String> loads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("INTERSTITIAL")) {
            if (item.msg.startsWith("Loading ad ")) {
                loads.add(item.msg.substring("Loading ad ".length()));
            }
        }
        return loads;
    }

    /** A screen that asks for a rewarded video, as an activity of the app would. */
    public static class RewardedScreen extends AppCompatActivity implements RewardedVideoAdManager.OnRewardedListener {
        /**
         * Counts onRewarded calls, so a test can tell which of several screens the manager
         * reported to.
         */
        int rewards;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the activity is created with the app's
            // theme, which AppCompatActivity needs when setup() builds it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onRewarded() {
            rewards++;
        }
    }

    @Test
    public void theLauncherGetsABannerAndAnInterstitialForEachScreenWhenConnected() {
        // Clearing first keeps loads from earlier activities out of the list checked below.
        ShadowLog.clear();
        Activity complain = Start.launch();
        ViewGroup container = complain.findViewById(R.id.adView);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        List<String> expected = new ArrayList<>();
        for (Screen screen : Screen.values()) {
            expected.add(screen.name());
        }
        // containsAll rather than equals: the launcher may start more loads than one per screen,
        // but every Screen value must appear.
        assertTrue(loads().containsAll(expected));

        ConnectivityManager connectivity = (ConnectivityManager) complain.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the manager must start no load, which the empty list after idling
        // checks.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ShadowLog.clear();
        AdManager.loadInterstitialAds(complain);
        Host.idle();
        assertEquals(List.of(), loads());
    }

    @Test
    public void showingWithNoAdReadyGoesOnAtOnceAndQueuesALoadForThatScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLog.clear();
        boolean[] closed = {false};
        // The callback runs before the method returns, because this fresh activity has no
        // interstitial loaded.
        AdManager.showInterstitialAd(Screen.CALLER, activity, () -> closed[0] = true);
        assertTrue(closed[0]);
        // The load queued for the shown screen runs only once the main looper is idled.
        Host.idle();
        assertEquals(List.of("CALLER"), loads());
    }

    @Test
    public void rewardedVideoTellsTheLatestActivityOnRewardOrFailedLoad() {
        RewardedScreen first = Robolectric.buildActivity(RewardedScreen.class).setup().get();
        RewardedScreen latest = Robolectric.buildActivity(RewardedScreen.class).setup().get();
        RewardedVideoAdManager.getInstance(first);
        // The second getInstance call is expected to make latest the listener, so rewards below go
        // to latest and never to first.
        RewardedVideoAdManager manager = RewardedVideoAdManager.getInstance(latest);
        manager.displayRewardedAd();
        Host.idle();
        assertEquals(1, latest.rewards);
        // Calling the listener method directly with null adds one more reward, taking the count
        // from 1 to 2.
        manager.onRewarded(null);
        assertEquals(2, latest.rewards);
        assertEquals(0, first.rewards);

        ActivityController<RewardedScreen> gone = Robolectric.buildActivity(RewardedScreen.class).setup();
        RewardedVideoAdManager.getInstance(gone.get()).displayRewardedAd();
        // The activity is destroyed before the queued work runs, so idling must deliver no reward
        // to it.
        gone.destroy();
        Host.idle();
        assertEquals(0, gone.get().rewards);
    }

    @Test
    public void theMapperBindsKnownLayoutsAndRejectsOthers() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        View root = inflater.inflate(R.layout.activity_settings, null);
        // bind reads the root's tag to choose the binding class for the settings layout.
        assertTrue(DataBindingUtil.bind(root) instanceof ActivitySettingsBinding);

        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View other = inflater.inflate(R.layout.activity_settings, null);
        // A tag that names a different layout than the id passed in must be rejected with
        // IllegalArgumentException.
        other.setTag("layout/activity_caller_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, other, R.layout.activity_settings));
        other.setTag(null);
        // With no tag at all, the mapper fails with a RuntimeException instead.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, other, R.layout.activity_settings));
        // A layout id that the mapper has no binding for returns null rather than throwing.
        assertNull(mapper.getDataBinder(null, other, R.layout.spinner_item_layout));

        assertEquals(R.layout.activity_count_down, mapper.getLayoutId("layout/activity_count_down_0"));
        // A layout without data binding maps to 0, while a known tag maps to its layout id.
        assertEquals(0, mapper.getLayoutId("layout/spinner_item_layout_0"));
        assertEquals("viewModel", mapper.convertBrIdToString(BR.viewModel));
        // An id with no BR name yields null.
        assertNull(mapper.convertBrIdToString(2));
    }
}
