package com.garrarel.workout.audio.Services;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.garrarel.workout.audio.Activities.MainActivity;

import java.io.IOException;

/**
 * Plays one track at a time and shows it in a now-playing notification. The static fields are
 * shared with MainActivity, which moves currentStationIndex on next/previous.
 */
public class MediaPlayerService extends Service {
    public static int currentStationIndex;
    public static String totalVersus;
    // The track last asked for with "action_play", shown by the player screen.
    public static String title, url;

    private static final int NOTIFICATION_ID = 1;
    MediaPlayer mediaPlayer;

    /**
     * "action_play" plays url (a link or a local file path), replacing the track before;
     * "action_pause" pauses the track that plays, or resumes it when paused.
     */
    public static void startAction(Context context, String action, String title, String url) {
        if (action.equals("action_play")) {
            MediaPlayerService.title = title;
            MediaPlayerService.url = url;
        }
        Intent intent = new Intent(context, MediaPlayerService.class);
        intent.setAction(action);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if ("action_play".equals(intent.getAction())) {
            play(intent.getStringExtra("title"), intent.getStringExtra("url"));
        } else if ("action_pause".equals(intent.getAction()) && mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
        }
        return START_NOT_STICKY;
    }

    private void play(String title, String url) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        startForeground(NOTIFICATION_ID, buildNotification(title, url));
    }

    /**
     * A tap opens MainActivity with the track's extras; MainActivity then opens the player for it.
     */
    private Notification buildNotification(String title, String url) {
        Intent openIntent = new Intent(this, MainActivity.class);
        openIntent.putExtra("surah_name", title);
        openIntent.putExtra("surah_versus", totalVersus);
        openIntent.putExtra("surah_url", url);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Builder(this)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
