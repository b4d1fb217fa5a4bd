/*
 * Dialog for one track that offers to download it, or to register the downloaded copy as the
 * default ringtone, notification or alarm sound. The download option sends the URL to the system
 * DownloadManager, which saves it under fileName in the public Downloads directory. The three
 * sound options first ask FileManager.isFileDownloaded(fileName), then open the file at
 * FileManager.getDownloadFolder() plus fileName. These actions only find the download if that
 * folder and the DownloadManager destination agree. The dialog hides itself after enqueuing a
 * download and after any set attempt.
 */
package com.garrarel.workout.audio.CustomDialogs;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garrarel.workout.audio.FileManager.FileManager;
import com.garrarel.workout.audio.R;

import java.io.File;

public class DownloadDialog extends Dialog {
    /**
     * fileName is the saved file's name, the key for the downloaded check and the MediaStore
     * title.
     */
    public String downloadURL, fileName;//Surah file name will be used to save in device

    Context context;
    LinearLayout downloadWrapper, setRingtoneWrapper, setNotificationWrapper, setAlarmWrapper;
    /**
     * Passed to RingtoneManager directly.
     */
    private final int RINGTONE = RingtoneManager.TYPE_RINGTONE,
            NOTIFICATION = RingtoneManager.TYPE_NOTIFICATION, ALARM = RingtoneManager.TYPE_ALARM;

    public DownloadDialog(@NonNull Context actContext, String downLink, String surahName) {
        super(actContext);
        context = actContext;
        downloadURL = downLink;
        fileName = surahName;
        // Must run before the findViewById calls below, which search this layout and would
        // otherwise return null.
        setContentView(R.layout.download_dialog_layout);
        downloadWrapper = findViewById(R.id.download_option);
        setRingtoneWrapper = findViewById(R.id.set_ringtone_option);
        setNotificationWrapper = findViewById(R.id.set_notification_option);
        setAlarmWrapper = findViewById(R.id.set_alarm_option);

        downloadWrapper.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Already-downloaded files are not queued again, so duplicate copies are not
                // created.
                if (FileManager.isFileDownloaded(fileName))
                    Toast.makeText(context, "Looks like this Surah is already downloaded" , Toast.LENGTH_LONG).show();
                else
                    downloadFile();
            }
        });
        setRingtoneWrapper.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The sound options act only on a local file. Without one, they just show a toast
                // and leave the dialog open.
                if (FileManager.isFileDownloaded(fileName))
                    setSoundAs(RINGTONE, new File(FileManager.getDownloadFolder(), fileName));
                else
                    Toast.makeText(context, "Before using, Please first download this file", Toast.LENGTH_LONG).show();
            }
        });


        setNotificationWrapper.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (FileManager.isFileDownloaded(fileName))
                    setSoundAs(NOTIFICATION, new File(FileManager.getDownloadFolder(), fileName));
                else
                    Toast.makeText(context, "Before using, Please first download this file", Toast.LENGTH_LONG).show();
            }
        });


        setAlarmWrapper.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (FileManager.isFileDownloaded(fileName))
                    setSoundAs(ALARM, new File(FileManager.getDownloadFolder(), fileName));
                else
                    Toast.makeText(context, "Before using, Please first download this file", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void downloadFile() {
        // enqueue returns at once and the system service performs the download in the background,
        // so the dialog can hide before the file exists.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadURL));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The saved file is named exactly fileName, which is the same name the isFileDownloaded
        // checks use.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(request);
        Toast.makeText(context, "Downloading File", Toast.LENGTH_LONG).show();
        hide();
    }


    private void setSoundAs(int givenAlertType, File tone) {
        //First create info to save
        ContentValues values = new ContentValues();
        // The absolute path is stored as the DATA column and is also the key used by the delete
        // below.
        values.put(MediaStore.MediaColumns.DATA, tone.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.MediaColumns.SIZE, tone.length());
        values.put(MediaStore.Audio.AudioColumns.ARTIST, context.getString(R.string.app_name));
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(tone.getAbsolutePath());
        // Any existing row with the same path is removed before the insert, so setting a sound
        // more than once does not leave duplicate media entries.
        context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{tone.getAbsolutePath()});
        // The new row's URI is what becomes the default tone. The flags above mark it usable as
        // ringtone, notification and alarm, whichever type is passed in.
        Uri newUri = context.getContentResolver().insert(uri, values);

        // Any exception while applying the default is caught and reported with a toast rather than
        // crashing the dialog.
        try {
            RingtoneManager.setActualDefaultRingtoneUri(context, givenAlertType, newUri);
            Toast.makeText(context, "Changes Saved Successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception exe) {
            Toast.makeText(context, "Unable to use tone try again", Toast.LENGTH_SHORT).show();
        }
        // Hides on both success and failure, so the user gets no second attempt from this dialog
        // without reopening it.
        hide();
    }
}
