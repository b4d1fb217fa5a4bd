/*
 * Checks the four sibling apps' list adapters and banner managers under Robolectric, all on one
 * plain Activity. checkList creates an empty file in the public Downloads folder named for an
 * adapter's first row, sets the adapter on a new ListView, and reads the status text of rows built
 * fresh through getView. The banner test starts each app's AdManager on its own AdView, drains the
 * main looper, then expects every banner hidden and one toast per app.
 */
package com.garrarel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrarel.workout.audio.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The four sibling apps' lists and banners. */
@RunWith(RobolectricTestRunner.class)
public class SiblingAppsTest {
    /**
     * Built at field initialisation, so each test method gets a new Activity serving as the
     * context for every adapter and AdView.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    void checkList(String[] eng, String[] arb, android.widget.BaseAdapter adapter, int rows) throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Name form "<English>(<Arabic>).mp3": English "X" and Arabic "Y" give "X(Y).mp3", so row
        // 0 alone among the checked rows should read Downloaded.
        new File(downloads, eng[0] + "(" + arb[0] + ").mp3").createNewFile();
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        // rows is each app's expected count, and the last-row checks use rows - 1: 54 rows means
        // index 53.
        assertEquals(rows, list.getCount());
        assertEquals("Downloaded", status(list, 0));
        assertEquals("Online", status(list, 1));
        assertEquals("Online", status(list, rows - 1));
        View last = adapter.getView(rows - 1, null, list);
        // Shows the adapter reads the Arabic array in step with its count: the last row carries
        // arb[rows - 1].
        assertEquals(arb[rows - 1], ((TextView) last.findViewById(R.id.surah_name_arb)).getText().toString());
    }

    /**
     * Passing no recycled view makes getView inflate a new row, so the text comes only from that
     * position's data.
     */
    static String status(ListView list, int row) {
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(R.id.surah_download_status)).getText().toString();
    }

    @Test
    public void eachAdapterListsItsRowsWithTheirDownloadStatus() throws Exception {
        com.garrarel.arabicsong.audio.Adapters.SurahListAdapter arabicsong = new com.garrarel.arabicsong.audio.Adapters.SurahListAdapter(activity);
        checkList(arabicsong.getSurahNameEng(), arabicsong.getSurahNamesArb(), arabicsong, 54);
        com.garrarel.farid.audio.Adapters.SurahListAdapter farid = new com.garrarel.farid.audio.Adapters.SurahListAdapter(activity);
        checkList(farid.getSurahNameEng(), farid.getSurahNamesArb(), farid, 50);
        com.garrarel.teamdreams.audio.Adapters.SurahListAdapter teamdreams = new com.garrarel.teamdreams.audio.Adapters.SurahListAdapter(activity);
        checkList(teamdreams.getSurahNameEng(), teamdreams.getSurahNamesArb(), teamdreams, 68);
        com.garrarel.zaman.audio.Adapters.SurahListAdapter zaman = new com.garrarel.zaman.audio.Adapters.SurahListAdapter(activity);
        checkList(zaman.getSurahNameEng(), zaman.getSurahNamesArb(), zaman, 54);
    }

    @Test
    public void eachFailedBannerIsGoneWithAToast() {
        AdView[] banners = {new AdView(activity), new AdView(activity), new AdView(activity), new AdView(activity)};
        new com.garrarel.arabicsong.audio.AdMob.AdManager(activity).showAdmobBanner(banners[0]);
        new com.garrarel.farid.audio.AdMob.AdManager(activity).showAdmobBanner(banners[1]);
        new com.garrarel.teamdreams.audio.AdMob.AdManager(activity).showAdmobBanner(banners[2]);
        new com.garrarel.zaman.audio.AdMob.AdManager(activity).showAdmobBanner(banners[3]);
        // Runs all work queued on the main looper so each banner's load outcome has been delivered
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        for (AdView banner : banners) {
            assertEquals(View.GONE, banner.getVisibility());
        }
        // One toast per banner gives four; only the latest text is readable, so the text check
        // covers the last app's banner.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("Banner Failed", ShadowToast.getTextOfLatestToast());
    }
}
