/*
 * Plays the track named in the starting intent's extras by driving MediaPlayerService through its
 * static startAction, then reads the service's static title, url, totalVersus and
 * currentStationIndex back to show what is playing. Play/pause sends the service's pause-or-resume
 * toggle and keeps a local flag for the button label. Next and previous go as synchronous local
 * broadcasts to MainActivity's receiver, which moves the shared index and starts the neighbour, so
 * the screen can redraw from the statics right after. Download opens DownloadDialog for the
 * current url.
 */
package com.garrarel.workout.audio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garrarel.workout.audio.CustomDialogs.DownloadDialog;
import com.garrarel.workout.audio.R;
import com.garrarel.workout.audio.Services.MediaPlayerService;

/**
 * Plays the track named in its extras (surah_name, surah_versus, surah_url). Next and previous are
 * sent to MainActivity, which picks the neighbouring track and starts it.
 */
public class PlayerActivity extends AppCompatActivity {
    TextView nameView, versusView;
    Button playPauseButton;
    /**
     * Starts false because playback begins in onCreate; it is flipped on each tap rather than read
     * from the player, so it follows the service only while every toggle goes through this button.
     */
    boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        nameView = findViewById(R.id.player_name);
        versusView = findViewById(R.id.player_versus);
        playPauseButton = findViewById(R.id.player_play_pause);

        Intent intent = getIntent();
        // Set before startAction because the service copies totalVersus into the notification's
        // reopen intent when it handles the play.
        MediaPlayerService.totalVersus = intent.getStringExtra("surah_versus");
        // startAction stores title and url in the service's statics at once, so showTrack below
        // can read them before the service has run.
        MediaPlayerService.startAction(this, "action_play",
                intent.getStringExtra("surah_name"), intent.getStringExtra("surah_url"));
        showTrack();

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For "action_pause" the service uses neither title nor url; it toggles its player
                // and does nothing if none exists yet.
                MediaPlayerService.startAction(PlayerActivity.this, "action_pause",
                        MediaPlayerService.title, MediaPlayerService.url);
                paused = !paused;
                playPauseButton.setText(paused ? "Play" : "Pause");
            }
        });
        findViewById(R.id.player_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendToList("action_previous");
            }
        });
        findViewById(R.id.player_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendToList("action_next");
            }
        });
        findViewById(R.id.player_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file name is the one the list and MainActivity look for: "<English>(<Arabic>).mp3".
                new DownloadDialog(PlayerActivity.this, MediaPlayerService.url,
                        MediaPlayerService.title + ".mp3").show();
            }
        });
    }

    /**
     * MainActivity's receiver handles the action at once, so the track it started can be shown.
     */
    private void sendToList(String action) {
        int index = MediaPlayerService.currentStationIndex;
        // sendBroadcastSync runs the receiver on this thread before it returns, so the statics
        // read next already describe the new track.
        LocalBroadcastManager.getInstance(this).sendBroadcastSync(new Intent(action));
        // An unchanged index means the receiver refused, as at the first or last track, so the
        // label is kept; a new track plays from its start, hence "Pause".
        if (MediaPlayerService.currentStationIndex != index) {
            paused = false;
            playPauseButton.setText("Pause");
        }
        showTrack();
    }

    private void showTrack() {
        nameView.setText(MediaPlayerService.title);
        // Plain concatenation: a count of "351" shows "Verses: 351", and a null count shows
        // "Verses: null".
        versusView.setText("Verses: " + MediaPlayerService.totalVersus);
    }
}
