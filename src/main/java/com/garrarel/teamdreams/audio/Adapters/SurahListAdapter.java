/*
 * Feeds a list widget one row per entry of three fixed, index-aligned arrays: a name, an
 * Arabic-script title drawn in a font loaded from assets, and a count shown after "Verses: ". Each
 * row also shows "Downloaded" or "Online" depending on whether a matching mp3 exists in the
 * download folder. The constructor fills the arrays and resolves the font and folder once, and
 * getView then reads all of them by position while reusing recycled rows. The arrays must keep the
 * same order and at least the same length, because getCount uses only the Arabic array while
 * getView indexes all three. The getters hand out the arrays themselves, so callers can build the
 * same file names and labels.
 */
package com.garrarel.teamdreams.audio.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrarel.teamdreams.audio.FileManager.FileManager;
import com.garrarel.teamdreams.audio.R;

import java.io.File;

public class SurahListAdapter extends BaseAdapter{
    private Context context;
    /**
     * Its length alone sets the number of rows, and its entries form the part in parentheses of
     * each row's mp3 file name.
     */
    private String[] surahNamesArb;
    /**
     * Paired by index with surahNamesArb, and used as the start of the mp3 file name checked in
     * getView.
     */
    private String[] surahNamesEng;
    /**
     * Held as strings because they are only ever shown as text; entry i belongs to title i.
     */
    private String[] surahTotalVersus;
    /**
     * Created once in the constructor and applied to every row, so the asset is not read again per
     * row.
     */
    private Typeface arabicFont;
    /**
     * Resolved once, but file existence is checked on each getView call, so a file that appears
     * later shows as Downloaded on the next redraw.
     */
    private File downloadDirectory;
    /**
     * The context supplies the assets for the font now and the layout inflater later in getView.
     */
    public SurahListAdapter(Context context){
        this.context = context;
        // Entries line up by index with the Arabic titles that follow; changing the order of one
        // array without the others mismatches every later row.
        surahNamesEng = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        //Names in Arabic
        surahNamesArb = new String[] {"\u0645\u0647\u0631\u062c\u0627\u0646 \u0634\u0647\u064a\u062f \u0635\u062f\u0627\u0642\u0629",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0644\u0631\u062c\u0648\u0644\u0629 \u0641\u0649 \u062e\u0637\u0631",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0644\u062f\u062e\u0644\u0627\u0648\u064a\u0629 \u0641\u064a \u0627\u0644\u0645\u0646\u064a\u0627",
                " \u0645\u0647\u0631\u062c\u0627\u0646 \u0634\u0643\u0631\u0627 \u064a\u0627 \u0632\u0645\u064a\u0644\u064a",
                " \u0637\u0631\u0642\u0639\u0647 \u0645\u0631\u0642\u0639\u0647",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0632\u0645\u0646 \u0645\u0634\u0627\u0643\u0644",
                " \u0645\u064a\u0646 \u0645\u0639 \u0645\u064a\u0646",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0646\u0627 \u0639\u0645\u0643 \u0648\u0627\u0646\u062a \u0639\u0627\u0631\u0641\u0646\u0649",
                ".\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0645\u0643 \u0645\u0646 \u0641\u0627\u0646\u0632\u0649",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0643\u0644\u0643\u0648 \u0633\u064a\u0643\u0648 \u0633\u064a\u0643\u0648",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0645\u0633\u0631\u062d \u0646\u0645\u0627\u064a\u062c",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0628\u062d\u0631 \u062f\u0645 - \u0645\u0639 \u062a\u064a\u062a\u0648",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0644\u0628\u062a \u0648\u064a\u0627 \u0627\u0644\u0634\u0627\u064a\u0628",
                "\u0647\u0646\u063a\u0646\u064a \u0634\u0639\u0628\u064a ",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u062d\u0627\u0643\u0645 \u0638\u0627\u0644\u0645",
                "\u0641\u0631\u062d\u0629 \u0627\u062e\u0648\u064a\u0627",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0644\u062f\u0646\u064a\u0627 \u062d\u0631\u0628",
                "\u0627\u0644\u062f\u0646\u064a\u0627 \u062f\u064a \u0645\u062f\u0631\u0633\u0629",
                "\u062f\u062e\u0644\u0627\u0648\u064a",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0628\u0637\u0627\u0644 \u0628\u0648\u0627\u0644\u064a\u0646\u0648",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0628\u0646 \u0627\u0644\u0627\u0643\u0627\u0628\u0631",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0628\u0646 \u0628\u0644\u0627\u062f\u064a",
                " \u0627\u0628\u064a\u0633 \u0627\u0644\u062a\u0627\u0646\u064a\u0629",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u062b\u0646\u064a\u0646 \u0635\u062d\u0627\u0628",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0636\u0631\u0628 \u0633\u0644\u0627\u0645",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0636\u0631\u0628 \u0648\u0627\u0644\u0635\u0644\u062d \u062e\u064a\u0631",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0644\u0627\u062d\u0644\u0627\u0645 \u0648\u0627\u0644\u0627\u0631\u062f\u0646",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0644\u0633\u0627\u062d\u0644 \u0627\u0644\u0634\u0645\u0627\u0644\u0649",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0644\u0633\u0631 \u0627\u0644\u062e\u0627\u0641\u0649",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0644\u0633\u0631 \u0627\u0644\u062e\u0627\u0641\u064a",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0644\u0645\u0639\u0627\u0635\u0631 \u0648\u0627\u0644\u0641\u0627\u0635\u0644",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0645 \u0627\u0644\u0646\u0648",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0646\u0627 \u0627\u0635\u0644\u0627 \u0635\u0627\u064a\u0639",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0646\u0627 \u0648\u0627\u0646\u062a\u0645",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0627\u0648\u0644\u0627\u062f \u0635\u0627\u0644\u062d \u0633\u0644\u064a\u0645",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0628\u0639\u0648\u0646 ",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0628\u0646\u062a \u0647\u0627\u064a \u0648\u0628\u0646\u062a \u0628\u0627\u064a",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u062a\u0627\u0643\u0633\u0649 \u0627\u0644\u063a\u0631\u0627\u0645",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u062c\u0627\u0645\u0628\u0645\u0628\u0648\u0631\u064a \u062c\u0627\u0645\u0628\u0645\u0628\u0648\u0631\u064a\u0629",
                " \u0645\u0647\u0631\u062c\u0627\u0646 \u062c\u062d\u0631 \u0627\u0644\u062a\u0639\u0627\u0628\u064a\u0646",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u062c\u0645\u0627\u064a\u0643\u0627 \u062c\u0645\u0627\u064a\u0643\u0627",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u062d\u0648\u0627\u0631\u0649 \u0627\u0633\u0643\u0646\u062f\u0631\u064a\u0629",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u062f\u0646\u062f\u0631\u0629",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u062f\u0646\u064a\u0627 \u0627\u0644\u062d\u0627\u0643\u0645 \u0648 \u0627\u0644\u0645\u062d\u0643\u0648\u0645",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0632\u0645\u0646 \u0627\u0644\u062d\u0648\u0627\u0631\u0627\u062a",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0634\u064a\u0627\u0637\u064a\u0646 \u0645\u064a\u0627\u0645\u0649",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0639\u0627\u0644\u0633\u0645\u0633\u0645\u064a\u0629 \u0627\u0644\u062f\u062e\u0644\u0627\u0648\u064a\u0629",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0639\u0645\u0631\u0643 \u0645\u0627 \u0647\u062a\u0628\u0642\u0649 \u0632\u0645\u064a\u0644\u0649",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0641\u0631\u062d\u0629 \u0639\u0632\u0628\u0629",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0641\u0631\u0633\u0627\u0646 \u0627\u0644\u0642\u0628\u0627\u0631\u0649",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0641\u0631\u0643\u0634 \u0641\u0631\u0643\u0634",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0641\u0631\u064a\u0642 \u0627\u0644\u0627\u062d\u0644\u0627\u0645 \u0648\u0627\u0644\u0645\u0645\u0644\u0643\u0629",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0642\u0627\u0646\u0648\u0646 \u0627\u0644\u0631\u062c\u0648\u0644\u064a\u0629",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0643\u0639\u0628 \u0627\u0644\u063a\u0632\u0627\u0644",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0643\u0641 \u0628\u0643\u0641",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0643\u0644\u0629 \u0628\u0627\u0644\u0641\u0644\u0648\u0633",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0643\u0644\u0629 \u0645\u0627\u0634\u064a",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0643\u0644\u0648 \u0628\u0627\u0644\u0627\u0635\u0648\u0644",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0644\u063a\u0629 \u0627\u0644\u0639\u064a\u0648\u0646",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0644\u0644\u0643\u0628\u0627\u0631 \u0641\u0642\u0637",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0645\u062f\u0631\u0633\u0629 \u0627\u0644\u0645\u0634\u0627\u063a\u0628\u064a\u0646",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0645\u0633\u0627\u0643\u0646 \u0627\u0644\u0642\u0644\u0639\u0629",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0645\u064a\u0646 \u0639\u0644\u0649 \u0627\u0644\u0628\u0627\u0628",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0647\u0644 \u062a\u0639\u0644\u0645",
                " \u0645\u0647\u0631\u062c\u0627\u0646 \u0647\u0644 \u0645\u0646 \u0645\u0646\u0627\u0641\u0633",
                "\u0645\u0647\u0631\u062c\u0627\u0646 \u0647\u0646\u0627 \u0627\u0644\u062f\u062e\u064a\u0644\u0629",
                "\u0647\u062a\u0631\u0648\u062d\u0648\u0627 \u0641\u064a\u0646 \u0645\u0646 \u0631\u0628\u0646\u0627",
                "\u0647\u0646\u063a\u0646\u064a \u0634\u0639\u0628\u064a"};

        //The number of Verses for each Surah in the same order of Surah name.
        surahTotalVersus = new String[] {"351","856","351","351","856","856",
                "351","351","351","351","856","856","351","351","856",
                "351","351","856","856","351","351","856","351","351",
                "856","856","351","351","351","351","856","351","351","856",
                "856","351","351","351","351","351","856","856","351",
                "351","856","351","351","856","856","351","351","351",
                "351","856","351","351","856","856","351","351","351",
                "351","856","856","351","351","856","351"};

        // Typeface.createFromAsset throws if the asset cannot be found, so the adapter cannot be
        // built without this font file.
        arabicFont = Typeface.createFromAsset(context.getAssets(),
                "aayat_quraan_1.ttf");

        // Looked up a single time and reused as the parent folder for every row's file check.
        downloadDirectory = FileManager.getDownloadFolder();
    }

    @Override
    public int getCount() {
        // Only the Arabic array is counted, so surahNamesEng and surahTotalVersus must be at least
        // this long or getView throws ArrayIndexOutOfBoundsException for the rows past their end.
        return surahNamesArb.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as a boxed Integer rather than row data; callers index the
        // getter arrays with it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which stays stable because the arrays never change order
        // after construction.
        return position;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        // A recycled row is reused as is, and only a missing one is inflated, which keeps
        // scrolling from creating a view per row.
        if (view == null){
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Passing parent with attachToRoot false lets the parent's layout params apply while
            // leaving it to the list to add the view.
            view = layoutInflater.inflate(R.layout.surah_list_item,parent,false);
        }

        // These lookups run on every bind, including for recycled rows, since no view holder is
        // kept.
        TextView surahNameEng = view.findViewById(R.id.surah_name_eng);
        TextView surahNameArb = view.findViewById(R.id.surah_name_arb);
        TextView surahVersus = view.findViewById(R.id.surah_versus);
        TextView surahDownloadStatusTV = view.findViewById(R.id.surah_download_status);

        // Set on every bind so that a row inflated fresh and a recycled row both end up with the
        // same font.
        surahNameArb.setTypeface(arabicFont);

        // For example, index 0 shows surahNamesEng[0], surahNamesArb[0] and "Verses: 351" from the
        // first entry of surahTotalVersus.
        surahNameEng.setText(surahNamesEng[index]);
        surahNameArb.setText(surahNamesArb[index]);
        surahVersus.setText("Verses: "+surahTotalVersus[index]);

        // The expected name is the English entry, then the Arabic entry in parentheses, then
        // ".mp3", inside downloadDirectory; a file saved under any other name leaves the row
        // marked Online.
        File surahFile = new File(downloadDirectory, surahNamesEng[index] + "(" + surahNamesArb[index] + ").mp3");
        // If the surah is downloaded, put downloaded. else, put online.
        if(surahFile.exists())
            surahDownloadStatusTV.setText("Downloaded");
        else surahDownloadStatusTV.setText("Online");


        // Every field of the row has been rewritten above, so no text from a recycled row's
        // previous position remains.
        return view;
    }

    /**
     * Returns the internal array, not a copy, so a caller's writes change what the rows show after
     * the list next redraws.
     */
    public String[] getSurahNameEng(){
        return  surahNamesEng;
    }
    /**
     * Same internal array that getView and getCount read; writing to it changes titles, file names
     * and the row count basis.
     */
    public String[] getSurahNamesArb(){
        return  surahNamesArb;
    }
    /**
     * Internal array returned directly; its entries are the text shown after "Verses: " in each
     * row.
     */
    public String[] getSurahTotalVersus(){
        return  surahTotalVersus;
    }

}
