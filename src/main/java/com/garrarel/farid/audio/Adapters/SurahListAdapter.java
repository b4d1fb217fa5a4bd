/*
 * Feeds an AdapterView with rows built from three parallel string arrays filled in the
 * constructor, where index i of each array belongs to the same row. The constructor also loads an
 * Arabic typeface from assets and resolves the download folder once, so getView only reads fields.
 * Each row shows the two names and a number, and labels itself Downloaded or Online by checking
 * whether a file named from the row's two names exists in that folder. The getters return the
 * arrays themselves, so a caller indexing them with a row position sees the same values that row
 * shows.
 */
package com.garrarel.farid.audio.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrarel.farid.audio.FileManager.FileManager;
import com.garrarel.farid.audio.R;

import java.io.File;

public class SurahListAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Parallel arrays of 50 entries each; one position indexes all three, so adding or removing an
     * entry in one array requires the same change in the others.
     */
    private String[] surahNamesEng, surahNamesArb, surahTotalVersus;
    private Typeface arabicFont;
    /**
     * Resolved once in the constructor; every getView call checks for a matching file inside it.
     */
    private File downloadDirectory;

    public SurahListAdapter(Context context)
    {
        this.context = context;

        surahNamesEng = new String[] {
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", "",
                "", ""};


        surahNamesArb = new String[] {"ارحمني وطمني - فريد الأطرش",
                "اشتقتلك",
                "اديني ميعاد و قابلني - فريد الأطرش",
                "اسمع لما اقولك - فريد الأطرش",
                ".اضنيتني بالهجر - فريد الأطرش",
                "الحياة حلوة - فريد الأطرش",
                "الصورة فريد الاطرش",
                "الليلة النور هل علينا - فريد الأطرش",
                "اشتقتلك - حفلة - فريد الأطرش - MP3",
                "الربيع - فريد الأطرش - MP3",
                " الو همسة فريد الاطرش",
                "انا و انت و الحب - فريد الأطرش - MP3",
                "بحبك مهما قالوا عنك - فريد الأطرش - MP3",
                "بساط الريح - فريد الأطرش - MP3",
                " بقلا عايز تنساني",
                "بقى عايز تنساني - فريد الأطرش - MP3",
                " بقى عايز تنساني - فريد الأطرش - MP3_2",
                "تأمر على الراس - فريد الأطرش - MP3",
                "تطلع يا قمر بالليل",
                " تعالى سلم - فريد الأطرش - MP3",
                "تقاسيم عود - فريد الأطرش - MP3",
                "تقول لا - فريد الأطرش - MP3",
                " تلاتين يا حبيبي - فريد الأطرش - MP3",
                " جرى ايه يا عزالنا - فريد الأطرش - MP3",
                " حبيب العمر فريد الاطرش",
                "حبينا حبينا - فريد الأطرش - MP3",
                "دقوا المزاهر - فريد الأطرش - MP3",
                "زمان يا حب - فريد الأطرش - MP3",
                "زينة - فريد الأطرش - MP3",
                "سألني الليل - حفلة - فريد الأطرش - MP3",
                " ساعة بقرب الحبيب - فريد الأطرش - MP3",
                "سنة و سنتين - فريد الأطرش - MP3",
                "سنة وسنتين",
                "شتقت لك - فريد الأطرش",
                "صالحني وسلم بيدك - فريد الأطرش - MP3",
                "عدت يا يوم مولدي - فريد الأطرش - MP3",
                "عذاب ليه يا دنيا - فريد الأطرش - MP3",
                " عش انت - فريد الأطرش - MP3",
                "غني يا قلبي غني",
                "فريد الاطرش هلت ليالي",
                "قلبي و مفتاحه فريد الاطرش",
                " لكتب ع اوراق الشجر",
                "مخبيش عليك فريد الاطرش",
                "نورة نورة يا نورة",
                "همسة - فريد الأطرش",
                " بس هوا",
                "وردة من دمنا",
                "ياويلي منه فريد الاطرش",
                "يهون عليك فريد الاطرش",
                "يوم مولدي"};

        // One entry per row, in the same order as surahNamesArb; getView shows each with a
        // "Verses: " prefix.
        surahTotalVersus = new String[] {"351", "856",
                "351", "351",
                "856", "856",
                "351", "351",
                "351", "351",
                "856", "856",
                "351", "351",
                "856", "351",
                "351", "856",
                "856", "351",
                "351", "351",
                "351", "856",
                "856", "351",
                "351", "856",
                "351", "351",
                "856", "856",
                "351", "351",
                "351", "351",
                "856", "856",
                "351", "351",
                "856", "351",
                "351", "856",
                "856", "351",
                "351", "351",
                "351", "856"};

        // Loaded once here rather than in getView, which applies it to every row it binds.
        arabicFont = Typeface.createFromAsset(context.getAssets(), "aayat_quraan_1.ttf");

        //get download folder path
        downloadDirectory = FileManager.getDownloadFolder();
    }

    @Override
    public int getCount() {
        // The row count comes from the Arabic names array alone; if either other array were
        // shorter, getView would throw ArrayIndexOutOfBoundsException for the last rows.
        return surahNamesArb.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than row data; row values are read through the getters
        // instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Inflates only when there is no recycled row to reuse; every text below is then
        // overwritten, so a reused row never keeps another row's content.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.surah_list_item, parent, false);

        TextView surahNameEng = convertView.findViewById(R.id.surah_name_eng);
        TextView surahNameArb = convertView.findViewById(R.id.surah_name_arb);
        TextView surahVerses = convertView.findViewById(R.id.surah_versus);
        TextView downloadStatus = convertView.findViewById(R.id.surah_download_status);

        surahNameArb.setTypeface(arabicFont);

        //set data to textViews
        surahNameEng.setText(surahNamesEng[position]);
        surahNameArb.setText(surahNamesArb[position]);
        surahVerses.setText("Verses: " + surahTotalVersus[position]);

        // The expected file name is the English name, then the Arabic name in parentheses, then
        // .mp3, so names A and B give "A(B).mp3"; a file saved under any other pattern still shows
        // as Online.
        if (new File(downloadDirectory, surahNamesEng[position] + "(" + surahNamesArb[position] + ").mp3").exists())
        {
            downloadStatus.setText("Downloaded");
        }
        else
        {
            downloadStatus.setText("Online");
        }

        return convertView;
    }

    /**
     * Hands out the internal array, not a copy, so a caller writing into it changes what rows
     * display on their next bind.
     */
    public String[] getSurahNameEng()
    {
        return surahNamesEng;
    }

    public String[] getSurahNamesArb()
    {
        return surahNamesArb;
    }

    public String[] getSurahTotalVersus()
    {
        return surahTotalVersus;
    }
}
