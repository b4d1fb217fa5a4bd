/*
 * Runs the playback loop end to end: a MainActivity row tap, a PlayerActivity built from the
 * started intent, then runService handing every service intent queued on the application to one
 * MediaPlayerService. Robolectric's ShadowMediaPlayer reports the service's player state and data
 * source. Statics on MediaPlayerService, such as currentStationIndex, are shared by the activities
 * and the service and outlive each player, so the assertions read them directly. Each test resets
 * LocalBroadcastManager and builds a new MainActivity first.
 */
package com.garrarel.workout.audio.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/** Opening a track, next/previous, pause/resume and reopening from a launch intent. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Prefix of every track link; tests append the per-track file part.
     */
    static final String LINK = "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/";

    Application app = RuntimeEnvironment.getApplication();
    MainActivity main;
    PlayerActivity player;
    MediaPlayerService service;

    @Before
    public void startList() throws Exception {
        // LocalBroadcastManager's instance outlives a test: start each one, like a new process, without it.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Clearing the static instance drops receivers registered by earlier tests' activities,
        // which would otherwise also answer next and previous.
        instance.set(null, null);
        // The device's side: every source can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60000, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a row and opens the player with the intent MainActivity starts. */
    Intent tapRow(int position) {
        ListView list = main.findViewById(R.id.surahs_list);
        list.performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        // PlayerActivity's onCreate queued the play intent, so the service must run after the
        // player is built.
        runService();
        return intent;
    }

    /** Hands the service every intent started since, as the system does. */
    void runService() {
        Intent intent;
        // Drains the queue in order; the service is created once, so pause and later plays act on
        // the same instance and its player.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(MediaPlayerService.class, intent).create().get();
            }
            // Called directly with startId 1, as the system would pass each queued intent.
            service.onStartCommand(intent, 0, 1);
        }
        // Lets the async prepare finish so the new player reaches STARTED.
        shadowOf(Looper.getMainLooper()).idle();
    }

    ShadowMediaPlayer playing() {
        // play() releases and replaces the player on each new track, so this reads the current
        // one.
        return Shadow.extract(service.mediaPlayer);
    }

    String shown(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    void click(int id) {
        player.findViewById(id).performClick();
        // startAction only queued an intent; running the service applies it before assertions.
        runService();
    }

    @Test
    public void tappingARowOpensThePlayerAndPlaysIt() {
        Intent intent = tapRow(2);
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(" Wilkinson - Afterglow(1)()", intent.getStringExtra("surah_name"));
        // The verse count travels as a string, e.g. "351" for row 2.
        assertEquals("351", intent.getStringExtra("surah_versus"));
        assertEquals(LINK + "01.%20Wilkinson%20-%20Afterglow(1).mp3", intent.getStringExtra("surah_url"));
        assertEquals(" Wilkinson - Afterglow(1)()", shown(R.id.player_name));
        assertEquals("Verses: 351", shown(R.id.player_versus));
        assertEquals(DataSource.toDataSource(intent.getStringExtra("surah_url")), playing().getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, playing().getState());
    }

    @Test
    public void nextAndPreviousPlayTheNeighbourAndStopAtTheEnds() {
        tapRow(2);
        click(R.id.player_next);
        // Next from row 2 moves the shared index to 3.
        assertEquals(3, MediaPlayerService.currentStationIndex);
        assertEquals(" Martin Solveig - Hello (XNRG Remix)(1)()", shown(R.id.player_name));
        assertEquals(DataSource.toDataSource(LINK + "02.%20Martin%20Solveig%20-%20Hello%20(XNRG%20Remix)(1).mp3"),
                playing().getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, playing().getState());
        click(R.id.player_previous);
        assertEquals(" Wilkinson - Afterglow(1)()", shown(R.id.player_name));

        tapRow(60);
        click(R.id.player_next);
        // 62 rows, so 61 is the last index.
        assertEquals(61, MediaPlayerService.currentStationIndex);
        assertEquals("Verses: 351", shown(R.id.player_versus));
        assertEquals(DataSource.toDataSource(LINK + "21.%20Warp%20Bros%20Vs.%20Aquagen%20Feat.%20Ali%20Payami%20-%20Phatt%20Bass%20(Alex%20K%20Remix)(1).mp3"),
                playing().getDataSource());
        click(R.id.player_next);
        assertEquals("This is the last Music", ShadowToast.getTextOfLatestToast());
        // Next at the last row is refused with a toast and the index stays 61.
        assertEquals(61, MediaPlayerService.currentStationIndex);

        tapRow(0);
        // Previous at row 0 is refused, so the shown name stays row 0's.
        click(R.id.player_previous);
        assertEquals("This is the first Surah", ShadowToast.getTextOfLatestToast());
        assertEquals(" Martin Garrix - Animals(1)()", shown(R.id.player_name));
    }

    @Test
    public void playPauseControlPausesAndResumes() {
        tapRow(5);
        click(R.id.player_play_pause);
        assertEquals(ShadowMediaPlayer.State.PAUSED, playing().getState());
        assertEquals("Play", shown(R.id.player_play_pause));
        click(R.id.player_play_pause);
        assertEquals(ShadowMediaPlayer.State.STARTED, playing().getState());
        assertEquals("Pause", shown(R.id.player_play_pause));
    }

    @Test
    public void theNotificationReopensThePlayerForAKnownTrackOnly() {
        Intent opened = tapRow(4);
        // The foreground notification's content intent is the reopen intent buildNotification
        // filled from the service's statics.
        Intent tap = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent player = shadowOf(reopened).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(opened.getStringExtra("surah_name"), player.getStringExtra("surah_name"));
        // The verse count comes from totalVersus, set by the player for row 4, e.g. "856".
        assertEquals("856", player.getStringExtra("surah_versus"));
        assertEquals(opened.getStringExtra("surah_url"), player.getStringExtra("surah_url"));

        // A url matching no row makes MainActivity start no player.
        tap.putExtra("surah_url", "https://example.com/unknown.mp3");
        MainActivity unknown = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }
}
