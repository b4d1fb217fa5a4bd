/*
 * Drives the workout app's MainActivity under Robolectric: the track list with each row's download
 * status, the toolbar menu's outgoing intents, the rate-us fallback when no store resolves, and
 * the banner's failure and one-minute reload. start() builds the activity through setup and drains
 * the main looper so posted work has run before any assertion. Each test builds its own activity;
 * the download-status test creates its file before building, since rows read the folder when
 * getView builds them.
 */
package com.garrarel.workout.audio.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrarel.workout.audio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The main screen: the track list, the menu and the banner. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains queued main-looper work, such as the banner's failure handling, so callers see
        // the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String status(MainActivity activity, int row) {
        ListView list = activity.findViewById(R.id.surahs_list);
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(R.id.surah_download_status)).getText().toString();
    }

    @Test
    public void listsEveryTrackWithItsDownloadStatus() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // This name matches the file the list looks for at row 2, so among the rows checked below
        // only row 2 should read Downloaded.
        new File(downloads, " Wilkinson - Afterglow(1)().mp3").createNewFile();

        MainActivity activity = start();
        ListView list = activity.findViewById(R.id.surahs_list);
        // 62 rows, so the last index is 61, which the final check reads.
        assertEquals(62, list.getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals(" Wilkinson - Afterglow(1)", ((TextView) row.findViewById(R.id.surah_name_eng)).getText().toString());
        // The row shows the verse count with a "Verses: " prefix, e.g. 351 as "Verses: 351".
        assertEquals("Verses: 351", ((TextView) row.findViewById(R.id.surah_versus)).getText().toString());
        assertEquals("Downloaded", status(activity, 2));
        assertEquals("Online", status(activity, 1));
        assertEquals("Online", status(activity, 61));
    }

    @Test
    public void menuItemsOpenTheirLinks() {
        MainActivity activity = start();
        // Four items, the four ids these tests click.
        assertEquals(4, ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().size());

        shadowOf(activity).clickMenuItem(R.id.action_facebook);
        // getNextStartedActivity takes the next started intent off the queue, so each click is
        // checked against the intent it alone started.
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/examplepage", facebook.getDataString());

        shadowOf(activity).clickMenuItem(R.id.action_other_aps);
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share goes through a chooser; the send intent with the text and subject rides inside it
        // as EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.garrarel.workout.audio",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Share Workout Audio", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateUsOpensTheStoreOrSaysItIsMissing() {
        MainActivity activity = start();
        // With checkActivities on, starting an intent no activity resolves fails, so the first
        // rate-us click, with no store registered, starts nothing and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        shadowOf(activity).clickMenuItem(R.id.action_rate_us);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Google play not installed", ShadowToast.getTextOfLatestToast());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.garrarel.workout.audio"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Main";
        // Registering an activity for exactly this market intent lets the second click start it;
        // only the data URI is compared.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        shadowOf(activity).clickMenuItem(R.id.action_rate_us);
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void failedBannerIsGoneAndReloadsEveryMinuteUntilDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The banner's load fails under Robolectric; the activity then hides the banner and shows
        // one toast.
        assertEquals(View.GONE, controller.get().findViewById(R.id.admob_banner).getVisibility());
        assertEquals("Banner Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // A second toast after one simulated minute shows a reload was scheduled for a minute
        // later and failed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(2, ShadowToast.shownToastCount());

        // After destroy, three simulated minutes pass with no new toast, so destroying the
        // activity drops the pending reload.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
