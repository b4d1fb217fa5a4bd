/*
 * Feeds rows to a list view from three parallel string arrays built in the constructor: a display
 * name, a second name and a verse-count label, all indexed by row position. Each row also shows
 * "Downloaded" or "Online", depending on whether an mp3 named after the first two arrays exists in
 * FileManager's download folder. The typeface and the download folder are resolved once in the
 * constructor and reused for every row. The getters return the same arrays the rows read, so other
 * code can map a clicked position to the same names.
 */
package com.garrarel.workout.audio.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrarel.workout.audio.FileManager.FileManager;
import com.garrarel.workout.audio.R;

import java.io.File;

public class SurahListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Parallel arrays: the entry at index i of each array belongs to row i. getCount uses the
     * surahNamesArb length, so the other two must be at least as long to avoid an index error in
     * getView.
     */
    private String[] surahNamesEng, surahNamesArb, surahTotalVersus;
    private Typeface arabicFont;
    private File downloadDirectory;

    public SurahListAdapter(Context context) {
        this.context = context;
        // These strings are shown as-is, leading spaces and dots included. They are also part of
        // the downloaded file name checked in getView, so editing one changes which file marks
        // that row as downloaded.
        surahNamesEng = new String[]{" Martin Garrix - Animals(1)" , " Tulisa - Young(1)" , " Wilkinson - Afterglow(1)" , " Martin Solveig - Hello (XNRG Remix)(1)" , ". Showtek Feat. We Are Loud & Sonny Wilson - Booyah(1)" , ". Ultrabeat Vs. Darren Styles - Discolights(1)" , " Cheryl - Fight For This Love (Ultrabeat Remix)(1)" , ". Scooter - J'adore Hardcore(1)" , " Swedish House Mafia - One(1)" , " Avicii - Levels(1)" , " Fuse Dog - Antenna(1)" , " Sugababes - About You Know (Spencer & Hill Remix)(1)" , ". Avicii - Wake Me Up(1)" , " Fatboy Slim & Riva Starr Feat. Beardyman - Eat Sleep Rave Repeat (Calvin Haris Remix)(1)" , " Sak Noel - Loca People(1)" , " Darude - Sandstorm(1)" , " Duck Sauce - Barbara Streisand (Alex K Remix)(1)" , ". XNRG Feat. Alex K - Riverside(1)" , " Alexandra Stan - Mr. Saxobeat(1)" , " Jessie J - Price Tag (Lockout's Club Remix)(1)" , " The Saturdays - Notorious(1)" , " Edward Maya & Vika Jigulina - Stereo Love (Alex K Remix)(1)" , ". Manian - Ravers Fantasy(1)" , " Psy - Gangnam Style(1)" , " Lumidee Vs. Fatman Scoop - Dance!(1)" , ". Nicki Minaj - Pound The Alarm(1)" , ". Special D - Come With Me(1)" , " Alyssa Reid Feat. Jump Smokers - Alone Again(1)" , " Mercury Red Feat. Kate B - Skyscraper(1)" , " Wildstyles Feat. Niels Geusebroek - Year Of Summer(1)" , " Benny Benassi Feat. Gary Go - Cinema(1)" , " Masters At Work Feat Denise & Puppah Nas T - Work(1)" , " Porn Kings Vs. Dj Supreme - Up To Tha Wildstyle(1)" , " Box Bottom Feat. Big Babba - Bounce 'n' Boom(1)" , " Camisra - Let Me Show You(1)" , ". Manian - Loco(1)" , " Cascada - Everytime We Touch(1)" , ". Fuse Dog - Azonto (Cahill UK Radio Edit)(1)" , " TJR - What's Up Suckaz(1)" , " Lasgo - Something(1)" , "N-Dubz - Ouch (Jorg Schmid Remix)(1)" , " Pixie Lott - Kiss The Stars (Flip & Fill Remix)(1)" , ". Cedric Gervais & Howard Jones - Things Can Only Get Better(1)" , " Dave Doringo Feat. Jenson Vaughan - Surrender(1)" , " Keyboard Warriors - Everybody Down(1)" , " A Touch Of Class - Around The World (La La La La La)(1)" , " Jessica Wright - Come With Me(1)" , " Ultrabeat - Pretty Green Eyes 2013(1)" , " Dee Grees Vs. The Real Booty Babes - Apologize(1)" , " Komaliya - Love Me Like (Sidney Samson & Kill Flake Remix Edit)(1)" , " N-Trance - Forever(1)" , " Paradise - See The Light(1)" , " Skyla - Ayo Technology (KB Project Edit)(1)" , " Yolanda Be Cool Vs. D Cup - We No Speak Americano (Alex K Remix)(1)" , " Manian - Welcome To The Club(1)" , " Peking Duk - The Way You Are(1)" , " Slinkee Minx - Summer Rain (Alex K Remix)(1)" , " Girls Aloud - Call The Shots (Alex K Remix)(1)" , " Porn Kings Vs. Flip & Fill - Shake Ya Shimmy(1)" , "Tujamo & Plastic Funk - Who(1)" , " Italo Brothers - Stamp On The Ground(1)" , "Warp Bros Vs. Aquagen Feat. Ali Payami - Phatt Bass (Alex K Remix)(1)"};
        surahNamesArb = new String[]{"" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , ""};
        // Shown with a "Verses: " prefix, so an entry of "351" displays as "Verses: 351".
        surahTotalVersus = new String[]{"351" , "856" , "351" , "351" , "856" , "856" , "351" , "351" , "351" , "351" , "856" , "856" , "351" , "351" , "856" , "351" , "351" , "856" , "856" , "351" , "351" , "856" , "351" , "351" , "856" , "856" , "351" , "351" , "351" , "351" , "856" , "856" , "351" , "351" , "856" , "351" , "351" , "856" , "856" , "351" , "351" , "351" , "351" , "856" , "351" , "351" , "856" , "856" , "351" , "351" , "351" , "351" , "856" , "856" , "351" , "351" , "856" , "351" , "351" , "856" , "856" , "351"};
        // Loaded once here rather than per row, then applied to the second-name view of every row.
        arabicFont = Typeface.createFromAsset(context.getAssets(), "aayat_quraan_1.ttf");
        // Captured once, so every row is checked against the folder as it was when the adapter was
        // built.
        downloadDirectory = FileManager.getDownloadFolder();
    }

    @Override
    public int getCount() {
        // The length of this array sets the number of rows and the range of positions passed to
        // getView.
        return surahNamesArb.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the row's text, so callers must read the
        // names through the getters below.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as-is. Every field is reset below so no text is left over from
        // its previous position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.surah_list_item, parent, false);
        }

        TextView surahNameEng, surahNameArb, surahVerses, surahDownloadStatus;
        surahNameEng = convertView.findViewById(R.id.surah_name_eng);
        surahNameArb = convertView.findViewById(R.id.surah_name_arb);
        surahVerses = convertView.findViewById(R.id.surah_versus);
        surahDownloadStatus = convertView.findViewById(R.id.surah_download_status);

        surahNameArb.setTypeface(arabicFont);
        surahNameEng.setText(surahNamesEng[position]);
        surahNameArb.setText(surahNamesArb[position]);
        surahVerses.setText("Verses: " +surahTotalVersus[position]);

        //now will see if the file is downloaded
        File surahFile = new File(downloadDirectory, surahNamesEng[position] + "(" + surahNamesArb[position] + ").mp3");
        // The disk is checked each time a row is drawn, so the status only updates once the list
        // redraws that row.
        if (surahFile.exists())
            surahDownloadStatus.setText("Downloaded");
        else
            surahDownloadStatus.setText("Online");
        return convertView;
    }

    /**
     * Returns the field itself, not a copy. Changes to this array show up in rows drawn
     * afterwards.
     */
    public String[] getSurahNameEng() {
        return surahNamesEng;
    }

    public String[] getSurahNamesArb() {
        return surahNamesArb;
    }

    public String[] getSurahTotalVersus() {
        return surahTotalVersus;
    }
}
