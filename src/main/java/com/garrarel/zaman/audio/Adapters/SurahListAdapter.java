/*
 * Supplies the rows of a list view from three hard-coded string arrays that share row positions:
 * an Arabic title, a Latin title and a count. getView reuses or inflates a row layout, fills its
 * four text fields, applies a font loaded once from assets, and marks the row Downloaded or Online
 * by checking whether a matching mp3 exists in the download folder fetched at construction.
 */
package com.garrarel.zaman.audio.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrarel.zaman.audio.FileManager.FileManager;
import com.garrarel.zaman.audio.R;

import java.io.File;

public class SurahListAdapter extends BaseAdapter {
    /**
     * Arrays are matched by index, so one position gives a row's Arabic title, Latin title and
     * count.
     */
    private String[] surahNamesArb;
    private String[] surahNamesEng;
    private String[] surahTotalVersus;
    private Context context;
    /**
     * Created once in the constructor, so every row reuses the same Typeface instead of reading
     * the asset on each bind.
     */
    private Typeface arabicFont;
    /**
     * Resolved once at construction; the Downloaded/Online check in getView looks only in this
     * folder.
     */
    private File downloadDirectory;

    public SurahListAdapter(Context context) {
        this.context = context;

         // Every entry is empty, so the Latin title text is blank and the download file name
         // begins with the opening parenthesis.
         surahNamesEng=new String[]
                    {       "",
                            "",
                            "",
                            "","","","","",
                            "","","","","",
                            "","","","","","","","",
                            "","","","","","",
                            "","","","","","","","",
                            "","","","","","",
                            "","","","","","","","",
                            "","","","","",
                    };
                 // Its length drives getCount, so adding or removing a title here changes how many
                 // rows the list shows; the other two arrays are read at the same positions.
                 surahNamesArb=new String[]
                     {
                        "أمال ماهر - طوبة فوق طوبة",
                        "أنــســـاك - جورج وسوف - MP3",
                        "إنت عـــمري - جورج وسوف - MP3",
                        "ابحث عن سمراء - محرم فؤاد - MP3",
                        " ابوس راسك - موال - كاظم الساهر - MP3",
                        "اجمل صباح عندى - محرم فؤاد - MP3",
                        " مافي الكون - كاظم الساهر - MP3",
                        "احلف بسماها وترابها - عبدالحليم حافظ - MP3",
                        "ادعوك يا سميع - عبدالحليم حافظ - MP3",
                        " ادي حالك ياهوى - محرم فؤاد - MP3",
                        " - اسمهان - MP3",
                        "اشكي لمين - محرم فؤاد - MP3",
                        "اغنية طربية قديمة روعة",
                        " هو - عبدالحليم حافظ - MP3",
                        "الحب العذري  - اديب الدايخ - MP3",
                        "الحب العذري  - اديب الدايخ - MP3",
                        "الحلوه داير شباكها - محرم فؤاد - MP3",
                        " الشمس غابت انوارها - اسمهان - MP3",
                        "العيون السود وردة الجزائرية",
                        "الف ليلة و ليلة - ام كلثوم",
                        "الفرح - عبدالحليم حافظ - MP3",
                        "المركبة عدت - عبدالحليم حافظ - MP3",
                        "الورد - اسمهان - MP3",
                        " ام كلثوم - اغنية فكروني",
                        "امتى تعود - اسمهان - MP3",
                        "امتى هتعرف - اسمهان - MP3",
                        "امتى هتعرف - اسمهان - MP3_2",
                        "امل حياتي - ام كلثوم",
                        "ان العيون التي في طرفها حور - عبود بشير - سلاطين الطرب - MP3",
                        " اللي استاهل - اسمهان - MP3",
                        "انا اهوى - اسمهان - MP3",
                        "انا راهب العشاق - اديب الدايخ - MP3",
                        "انا مالى ومال الناس - محرم فؤاد - MP3",
                        "انت عمري - ام كلثوم",
                        "انت فين و الحب فين",
                        "اول عشرة محبوبي - مصطفى هلال - سلاطين الطرب - MP3",
                        "بتونس بيك وردة الجزائرية",
                        " على عرش الجمال - اديب الدايخ - MP3",
                        "تقاسيم ناي - همام شريف - سلاطين الطرب - MP3",
                        "جوليا بطرس - غابت شمس الحق",
                        "حني عليا",
                        " حيرتي قلبي معاك",
                        "خليك هنا وردة الجزائرية",
                        "دار يا دار",
                        "ريحالك روحى امال ماهر",
                        " ناحيتك وديع الصافي",
                        "صباح فخري - ابعتلي جواب",
                        "صباح فخري - اغنية مالك يا حلوة",
                        " الحليم حافظ - قاضي البلاج",
                        "عزيزة جلال - هو الحب لعبة",
                        "في يوم وليلة وردة الجزائرية",
                        "فيروز كتبنا و ما كتبنا.MP3",
                        "قدك المياس - صباح فخري",
                        "كاظم الساهر - اغنية اشكيك لمين"
                    };
                 // Read at the same position as the titles and shown after a "Verses: " prefix.
                 surahTotalVersus=new String[]
                   {
                           "351",
                            "856",
                           "351",
                            "351","856","856","351",
                            "351","351","351","856",
                            "856","351","351","856","351","351","856","856",
                            "351","351","351","351","856","856","351",
                            "351","856","351","351","856","856","351",
                            "351","351","351","856","856","351","351","856",
                            "351","351","856","856","351","351","351","351",
                            "856","856","351","351","856"
                   };
        // The asset name must match a font file bundled in the app's assets, or createFromAsset
        // throws when the adapter is built.
        arabicFont = Typeface.createFromAsset(context.getAssets(),
                "aayat_quraan_1.ttf");
        downloadDirectory = FileManager.getDownloadFolder();

    }

    @Override
    public int getCount() {
        return surahNamesArb.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a title, so callers look up row data through the
        // array getters.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View listItem = convertView;

        //Inflate the list item if convertView is null
        if (listItem == null) {
            // parent supplies the layout params, but attachToRoot is false because the list
            // attaches the row itself.
            listItem = LayoutInflater.from(context).inflate
                    (R.layout.surah_list_item, parent, false);

        }
        //Get the TextViews
        TextView surahNameEngView = listItem.findViewById(R.id.surah_name_eng);
        TextView surahNameArbView = listItem.findViewById(R.id.surah_name_arb);
        TextView surahTotalVersusView = listItem.findViewById(R.id.surah_versus);
        TextView downloadStatusView = listItem.findViewById(R.id.surah_download_status);
        // Every field is set on each bind because a recycled row still holds whatever its previous
        // position set.
        surahNameArbView.setTypeface(arabicFont);
        surahNameEngView.setText(surahNamesEng[position]);
        surahNameArbView.setText(surahNamesArb[position]);
        surahTotalVersusView.setText("Verses: " + surahTotalVersus[position]);
        // The name is the Latin title followed by the Arabic title in parentheses and ".mp3"; with
        // an empty Latin title, position 0 maps to "(أمال ماهر - طوبة فوق طوبة).mp3" in the
        // download folder.
        File surahFile = new File(downloadDirectory, surahNamesEng[position] + "(" +
                surahNamesArb[position] + ").mp3");
        // Checked on every bind, so a download that finishes after the list appears shows as
        // Downloaded once the row is redrawn.
        if (surahFile.exists()) {
            downloadStatusView.setText("Downloaded");
        } else {
            downloadStatusView.setText("Online");
        }

        return listItem;
    }

    /**
     * Returns the adapter's own array, not a copy, so writes to it change what later getView calls
     * display.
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
