/*
 * Supplies an adapter view with one row per track, built from three parallel string arrays that
 * share a position index: two name arrays and a label array shown after "Verses: ". On each bind
 * it also builds a file name from both names and checks whether that MP3 exists in the download
 * folder. The row is marked Downloaded if the file exists and Online otherwise. The getters expose
 * the same arrays, so callers can map a clicked position back to its names.
 */
package com.garrarel.arabicsong.audio.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrarel.arabicsong.audio.FileManager.FileManager;
import com.garrarel.arabicsong.audio.R;

import java.io.File;

public class SurahListAdapter extends BaseAdapter {
    private Context context;
    private String[] surahNamesEng;
    private String[] surahNamesArb;
    private String[] surahTotalVersus;
    private Typeface arabicFont;
    private File downloadDirectory;

    /**
     * The constructor fills every array, loads the font from assets and resolves the download
     * folder once, so getView does no asset or folder lookup per row. If the font asset is
     * missing, createFromAsset throws here and the adapter is never built.
     */
    public SurahListAdapter(Context c) {
        this.context = c;
        surahNamesEng = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", ""};

        surahNamesArb = new String[]{"أمال ماهر - طوبة فوق طوبة", "أنــســـاك - جورج وسوف - MP3", "إنت عـــمري - جورج وسوف - MP3",
                "ابحث عن سمراء - محرم فؤاد - MP3", " ابوس راسك - موال - كاظم الساهر - MP3", "اجمل صباح عندى - محرم فؤاد - MP3",
                " مافي الكون - كاظم الساهر - MP3", "احلف بسماها وترابها - عبدالحليم حافظ - MP3", "ادعوك يا سميع - عبدالحليم حافظ - MP3",
                " ادي حالك ياهوى - محرم فؤاد - MP3", " - اسمهان - MP3", "اشكي لمين - محرم فؤاد - MP3", "اغنية طربية قديمة روعة",
                " هو - عبدالحليم حافظ - MP3", "الحب العذري  - اديب الدايخ - MP3", "الحب العذري  - اديب الدايخ - MP3",
                "الحلوه داير شباكها - محرم فؤاد - MP3", " الشمس غابت انوارها - اسمهان - MP3", "العيون السود وردة الجزائرية",
                "الف ليلة و ليلة - ام كلثوم", "الفرح - عبدالحليم حافظ - MP3", "المركبة عدت - عبدالحليم حافظ - MP3", "الورد - اسمهان - MP3",
                " ام كلثوم - اغنية فكروني", "امتى تعود - اسمهان - MP3", "امتى هتعرف - اسمهان - MP3", "امتى هتعرف - اسمهان - MP3_2",
                "امل حياتي - ام كلثوم", "ان العيون التي في طرفها حور - عبود بشير - سلاطين الطرب - MP3", " اللي استاهل - اسمهان - MP3",
                "انا اهوى - اسمهان - MP3", "انا راهب العشاق - اديب الدايخ - MP3", "انا مالى ومال الناس - محرم فؤاد - MP3",
                "انت عمري - ام كلثوم", "انت فين و الحب فين", "اول عشرة محبوبي - مصطفى هلال - سلاطين الطرب - MP3",
                "بتونس بيك وردة الجزائرية", " على عرش الجمال - اديب الدايخ - MP3", "تقاسيم ناي - همام شريف - سلاطين الطرب - MP3",
                "جوليا بطرس - غابت شمس الحق", "حني عليا", " حيرتي قلبي معاك", "خليك هنا وردة الجزائرية", "دار يا دار",
                "ريحالك روحى امال ماهر", " ناحيتك وديع الصافي", "صباح فخري - ابعتلي جواب", "صباح فخري - اغنية مالك يا حلوة",
                " الحليم حافظ - قاضي البلاج", "عزيزة جلال - هو الحب لعبة", "في يوم وليلة وردة الجزائرية",
                "فيروز كتبنا و ما كتبنا.MP3", "قدك المياس - صباح فخري", "كاظم الساهر - اغنية اشكيك لمين"};

        surahTotalVersus = new String[]{"351","856","351","351","856","856","351","351","351","351","856",
                "856","351","351","856","351","351","856","856","351","351","856",
                "351","351","856","856","351","351","351","351","856","351","351","856",
                "856","351","351","351","351","351","856","856","351","351","856",
                "351","351","856","856","351","351","351","351","856"};
        arabicFont = Typeface.createFromAsset(context.getAssets(), "aayat_quraan_1.ttf");
        downloadDirectory = FileManager.getDownloadFolder();
    }

    @Override
    public int getCount() {
        // The row count comes from surahNamesArb alone. getView indexes surahNamesEng and
        // surahTotalVersus with the same position, so each must hold at least as many entries, or
        // binding a later row throws ArrayIndexOutOfBoundsException.
        return surahNamesArb.length;
    }

    @Override
    public Object getItem(int position) {
        // This returns the position itself rather than a data object, so callers read the names
        // through the array getters instead of through getItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View gridView = convertView;
        // A recycled row is reused when the list supplies one. Otherwise a new row is inflated
        // with attachToRoot false, because the adapter view attaches returned rows itself.
        if (gridView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            gridView = inflater.inflate(R.layout.surah_list_item, parent, false);
        }

        TextView surahNameEng = gridView.findViewById(R.id.surah_name_eng);
        TextView surahNameArb = gridView.findViewById(R.id.surah_name_arb);
        TextView surahVerses = gridView.findViewById(R.id.surah_versus);
        TextView downloadStatus = gridView.findViewById(R.id.surah_download_status);

        surahNameArb.setTypeface(arabicFont);

        surahNameEng.setText(surahNamesEng[position]);
        surahNameArb.setText(surahNamesArb[position]);
        surahVerses.setText("Verses: " + surahTotalVersus[position]);

        // The expected file name is the first name, then the Arabic title in parentheses, then
        // ".mp3". For example, names A and B give "A(B).mp3". A file saved under any other name
        // shows as Online.
        File file = new File(downloadDirectory, surahNamesEng[position] + "(" + surahNamesArb[position] + ").mp3");

        // This checks storage for every row as it is bound or rebound, so the status reflects the
        // folder's contents at scroll time rather than at construction.
        if (file.exists()) {
            downloadStatus.setText("Downloaded");
        } else {
            downloadStatus.setText("Online");
        }

        return gridView;
    }

    //Public interface methods to access information about Surahs
    public String[] getSurahNameEng() {
        // This returns the adapter's own array, not a copy, so a caller's writes to it change what
        // rows display when they are next bound.
        return surahNamesEng;
    }

    public String[] getSurahNamesArb() {
        return surahNamesArb;
    }

    public String[] getSurahTotalVersus() {
        return surahTotalVersus;
    }
}
