/*
 * Builds the workout app's main screen and the four sibling apps' adapters and banners under
 * Robolectric and prints, asserting nothing, each list's row count, its first five rows and
 * whether its banner is hidden. Both methods drain the main looper before printing so banner
 * outcomes are visible. print reads the English name, Arabic name, verse count and download status
 * from each row view built fresh by getView.
 */
package com.garrarel.workout.audio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garrarel.workout.audio.Activities.MainActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app and the sibling apps' example under Robolectric, the app's host here, and prints
 * what they show. Its name keeps it out of the test run; the README runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void app() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains queued work so the banner's failure handling has run before its visibility is
        // printed.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.surahs_list);
        print("com.garrarel.workout.audio", list, activity.findViewById(R.id.admob_banner));
    }

    @Test
    public void siblings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every adapter shares one plain Activity as its context, as in SiblingAppsTest.
        BaseAdapter[] adapters = {
                new com.garrarel.arabicsong.audio.Adapters.SurahListAdapter(activity),
                new com.garrarel.farid.audio.Adapters.SurahListAdapter(activity),
                new com.garrarel.teamdreams.audio.Adapters.SurahListAdapter(activity),
                new com.garrarel.zaman.audio.Adapters.SurahListAdapter(activity)};
        AdView[] banners = new AdView[4];
        for (int i = 0; i < 4; i++) {
            banners[i] = new AdView(activity);
        }
        new com.garrarel.arabicsong.audio.AdMob.AdManager(activity).showAdmobBanner(banners[0]);
        new com.garrarel.farid.audio.AdMob.AdManager(activity).showAdmobBanner(banners[1]);
        new com.garrarel.teamdreams.audio.AdMob.AdManager(activity).showAdmobBanner(banners[2]);
        new com.garrarel.zaman.audio.AdMob.AdManager(activity).showAdmobBanner(banners[3]);
        // One drain after all four banners are started lets every load outcome arrive before
        // printing.
        shadowOf(Looper.getMainLooper()).idle();
        String[] names = {"arabicsong", "farid", "teamdreams", "zaman"};
        for (int i = 0; i < 4; i++) {
            ListView list = new ListView(activity);
            list.setAdapter(adapters[i]);
            print("com.garrarel." + names[i] + ".audio", list, banners[i]);
        }
    }

    private static void print(String app, ListView list, View banner) {
        System.out.println(app + ": " + list.getCount() + " rows");
        // Reads positions 0 to 4, so each list needs at least five rows; the printed numbering
        // starts at 1.
        for (int i = 0; i < 5; i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + (i + 1) + ". " + text(row, R.id.surah_name_eng) + " | "
                    + text(row, R.id.surah_name_arb) + " | " + text(row, R.id.surah_versus) + " | "
                    + text(row, R.id.surah_download_status));
        }
        // Only GONE prints "GONE"; VISIBLE and INVISIBLE both print "VISIBLE".
        System.out.println("  banner: " + (banner.getVisibility() == View.GONE ? "GONE" : "VISIBLE"));
    }

    private static CharSequence text(View row, int id) {
        // Casts the found view, so each id passed must be a TextView in the row layout.
        return ((TextView) row.findViewById(id)).getText();
    }
}
