/*
 * Opens DownloadDialog the way a user does, by tapping row 1 in MainActivity, building
 * PlayerActivity from the intent it started and clicking download, then checks each option:
 * enqueuing with DownloadManager, refusing an existing file, setting the three default sounds, and
 * the list after a finished download. Whether a track counts as downloaded rests only on
 * Downloads/NAME.mp3 existing, which putFile creates empty. DeviceMediaStore answers MediaStore
 * calls under the "media" authority and keeps inserted rows in a map the sound test inspects.
 */
package com.garrarel.workout.audio.CustomDialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.garrarel.workout.audio.Activities.MainActivity;
import com.garrarel.workout.audio.Activities.PlayerActivity;
import com.garrarel.workout.audio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Downloading a track, setting it as a sound, and the list after a download. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest {
    /**
     * Row 1's title as MainActivity passes it, so the dialog's file name is NAME plus ".mp3".
     */
    static final String NAME = " Tulisa - Young(1)()";
    static final String LINK = "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/01.%20Tulisa%20-%20Young(1).mp3";

    Application app = RuntimeEnvironment.getApplication();
    File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    MainActivity main;

    /** The device's MediaStore as a device of the app's era has it: rows kept in memory. */
    public static class DeviceMediaStore extends ContentProvider {
        /**
         * Keyed by ids counted from 1, one per insert.
         */
        final Map<Long, ContentValues> rows = new HashMap<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "audio/mp3"; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // The key is the size before the insert plus one and the returned id the size after
            // it, so the first insert gets id 1 in both.
            rows.put(rows.size() + 1L, values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            int before = rows.size();
            // Removes every row whose "_data" equals the first selection argument and returns how
            // many went, e.g. 3 rows before and 2 after gives 1.
            rows.values().removeIf(v -> v.getAsString("_data").equals(args[0]));
            return before - rows.size();
        }
    }

    @Before
    public void startList() {
        downloads.mkdirs();
        // The folder is made first so putFile can write into it; each test gets a fresh
        // MainActivity.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps row 1 and opens the download dialog from the player. */
    DownloadDialog openDialog() {
        ListView list = main.findViewById(R.id.surahs_list);
        // Position 1 with id 1; no row view is passed.
        list.performItemClick(null, 1, 1);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        player.findViewById(R.id.player_download).performClick();
        return (DownloadDialog) ShadowDialog.getLatestDialog();
    }

    void putFile() throws Exception {
        new File(downloads, NAME + ".mp3").createNewFile();
    }

    ShadowDownloadManager downloadManager() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void downloadEnqueuesTheTrackIntoDownloadsUnderItsName() {
        openDialog().findViewById(R.id.download_option).performClick();
        assertEquals(1, downloadManager().getRequestCount());
        DownloadManager.Request request = downloadManager().getRequest(0);
        assertEquals(Uri.parse(LINK), shadowOf(request).getUri());
        // The request's destination is Downloads/NAME.mp3, the path the list and the dialog test
        // for.
        assertEquals(new File(downloads, NAME + ".mp3").getAbsolutePath(), shadowOf(request).getDestination().getPath());
        assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadedTrackIsNotEnqueuedAgain() throws Exception {
        DownloadDialog dialog = openDialog();
        // The file appears after the dialog opened, so the already-downloaded check happens at
        // click time.
        putFile();
        dialog.findViewById(R.id.download_option).performClick();
        assertEquals(0, downloadManager().getRequestCount());
        assertEquals("Looks like this Surah is already downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soundOptionsSetTheDefaultsOnlyForADownloadedTrack() throws Exception {
        int[] options = {R.id.set_ringtone_option, R.id.set_notification_option, R.id.set_alarm_option};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        DownloadDialog dialog = openDialog();
        for (int option : options) {
            dialog.findViewById(option).performClick();
            assertEquals("Before using, Please first download this file", ShadowToast.getTextOfLatestToast());
        }
        // Nothing was written while the file was missing, so the ringtone default is still unset.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

        // Created under the "media" authority, the one MediaStore's audio URIs use, so the
        // dialog's inserts and deletes reach this map.
        DeviceMediaStore store = Robolectric.buildContentProvider(DeviceMediaStore.class).create("media").get();
        putFile();
        String path = new File(downloads, NAME + ".mp3").getAbsolutePath();
        for (int i = 0; i < 3; i++) {
            dialog.findViewById(options[i]).performClick();
            assertEquals("Changes Saved Successfully", ShadowToast.getTextOfLatestToast());
            Uri sound = RingtoneManager.getActualDefaultRingtoneUri(app, types[i]);
            assertNotNull(sound);
            // Each default's id leads to a row whose "_data" is the track's absolute file path.
            assertEquals(path, store.rows.get(ContentUris.parseId(sound)).getAsString("_data"));
        }
        // Three options set, yet one row is left for the same file.
        assertEquals(1, store.rows.size());
    }

    @Test
    public void aFinishedDownloadShowsInTheListAndPlaysFromTheFile() throws Exception {
        openDialog().findViewById(R.id.download_option).performClick();
        putFile();
        // Sent after the file exists; idling lets MainActivity's receiver run and refresh the
        // list.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = main.findViewById(R.id.surahs_list);
        TextView status = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.surah_download_status);
        assertEquals("Downloaded", status.getText().toString());
        list.performItemClick(null, 1, 1);
        // With the file present, the row passes its local path as surah_url instead of the link,
        // and the service plays a path as well as a link.
        assertEquals(new File(downloads, NAME + ".mp3").getAbsolutePath(),
                shadowOf(main).getNextStartedActivity().getStringExtra("surah_url"));
    }
}
