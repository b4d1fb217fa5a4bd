/*
 * Shows the track list and opens PlayerActivity for the tapped entry, with its name, total and
 * playable URL as extras. Each list position has a playable source: the downloaded local file if
 * it exists, otherwise a remote URL. If an interstitial has loaded, it is shown first and the
 * player opens when it closes. One receiver handles in-app next/previous broadcasts by moving the
 * static index shared with MediaPlayerService and asking the service to play. The same receiver
 * rebuilds the sources when a download finishes. While appRunning is true, a Handler refreshes the
 * banner every AD_LOAD_INTERVAL seconds.
 */
package com.garrarel.workout.audio.Activities;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.garrarel.workout.audio.AdMob.AdManager;
import com.garrarel.workout.audio.Adapters.SurahListAdapter;
import com.garrarel.workout.audio.FileManager.FileManager;
import com.garrarel.workout.audio.R;
import com.garrarel.workout.audio.Services.MediaPlayerService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * These arrays come from the adapter in initView, so every lookup by list position here
     * follows the adapter's ordering.
     */
    private String[] surahNamesEng;
    private String[] surahNamesArb;
    private String[] surahTotalVersus;
    /**
     * Remote URL per position, filled by initLinksArray; generateLinks uses it for any track that
     * is not on disk.
     */
    private String[] surahLinks;
    /**
     * Playable source per position, rebuilt by generateLinks: the absolute path of the downloaded
     * file when present, else the matching surahLinks entry.
     */
    private List<String> surahUrlsList;

    SurahListAdapter adapter;
    /**
     * Reused for every player launch; each tap overwrites its extras, so the interstitial close
     * listener starts whichever track was set last.
     */
    private Intent playerIntent;

    //top add banner
    AdManager adManager;
    AdView adBanner;

    InterstitialAd mInterstitialAd;


    //broadcast receiver
    LocalBroadcastManager broadcastManager;
    /**
     * Handles next/previous requests sent inside the app through LocalBroadcastManager, and
     * DownloadManager's system-wide download-complete broadcast, registered with the activity.
     */
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // Registered twice in onCreate, once locally for next/previous and once system-wide for
        // download completion, so one method dispatches on the action string.
        public void onReceive(Context context, Intent intent) {
            final String intentAction = intent.getAction();
            // Next advances only while the index is below the last position; with 62 sources,
            // index 61 stays put and shows a toast instead.
            if (intentAction.equalsIgnoreCase("action_next")) {

                try {
                    if (MediaPlayerService.currentStationIndex < surahUrlsList.size() - 1) {
                        MediaPlayerService.currentStationIndex++;
                        MediaPlayerService.startAction(
                                MainActivity.this, "action_play",
                                surahNamesEng[MediaPlayerService.currentStationIndex] + "(" +
                                        surahNamesArb[MediaPlayerService.currentStationIndex] + ")",
                                surahUrlsList.get(MediaPlayerService.currentStationIndex));
                        // totalVersus is updated after startAction and read from the same new
                        // index, so the name, URL and total all refer to one track.
                        MediaPlayerService.totalVersus = surahTotalVersus[MediaPlayerService.currentStationIndex];
                    } else {
                        print("This is the last Music");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    print("Unable to process request");
                }

            } else if (intentAction.equalsIgnoreCase("action_previous")) {

                try {
                    // Index 0 is the floor: going back from the first entry changes nothing and
                    // only shows a toast.
                    if (MediaPlayerService.currentStationIndex > 0) {
                        MediaPlayerService.currentStationIndex--;
                        MediaPlayerService.startAction(
                                MainActivity.this, "action_play",
                                surahNamesEng[MediaPlayerService.currentStationIndex] + "(" +
                                        surahNamesArb[MediaPlayerService.currentStationIndex] + ")",
                                surahUrlsList.get(MediaPlayerService.currentStationIndex));
                        MediaPlayerService.totalVersus = surahTotalVersus[MediaPlayerService.currentStationIndex];
                    } else {
                        print("This is the first Surah");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    print("Unable to process request");
                }


            } else if (intentAction.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                try {
                    generateLinks();
                    if (adapter != null) {

                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    };


    //handler
    Handler adHandler;
    /**
     * Cleared in onDestroy; the runnable checks it before reposting, which ends the refresh chain
     * once the activity is gone.
     */
    boolean appRunning;
    /**
     * Shows a fresh banner and then reposts itself. This forms a repeating cycle that
     * startAddRefereshThread starts and appRunning stops.
     */
    Runnable adRunnable=new Runnable() {
        @Override
        public void run() {
            try {
                if (appRunning) {
                    adManager.showAdmobBanner(adBanner);
                    // The interval constant is in seconds; multiplying by 1000 gives the
                    // milliseconds postDelayed expects.
                    adHandler.postDelayed(this, AdManager.AD_LOAD_INTERVAL * 1000);//1 minute
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_eng);
        // The ad unit id is set before the first load request, because the load needs it.
        mInterstitialAd = new InterstitialAd(this);
        //your add id string:
        String addIdString=getResources().getString(R.string.my_insterstial_ad_id);
        mInterstitialAd.setAdUnitId(addIdString);
// Load ads into Interstitial Ads
        requestNewInterstitial();
        // Closing the ad starts the player with the extras stored by the last tap, then preloads
        // another ad for the next tap.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                startActivity(playerIntent);
                requestNewInterstitial();
            }
        });


        // Set before the refresh chain is scheduled, so the runnable's first check passes.
        appRunning=true;
        adBanner=findViewById(R.id.admob_banner);
        adManager=new AdManager(this);//connect to admob add's network

        adManager.showAdmobBanner(adBanner);


        startAddRefereshThread();
        // Order matters: initView fills the name arrays and playerIntent, initLinksArray fills
        // surahLinks, and generateLinks reads both.
        initView();
        initLinksArray();
        generateLinks();

        //initiating receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_previous");
        filter.addAction("action_next");
        broadcastManager=LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(mBroadcastReceiver, filter);
        registerReceiver(mBroadcastReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


        //open the player directly when the launching intent names a track
        try{
            // If surah_name is absent, getStringExtra returns null and the equals call throws; the
            // catch then leaves the activity showing the list. The player opens directly only when
            // surah_url matches a generated source or a known remote URL.
            Intent intent=getIntent();
            if(!getIntent().getStringExtra("surah_name").equals("")
                    && isKnownTrackUrl(intent.getStringExtra("surah_url"))){
                playerIntent.putExtra("surah_name", intent.getStringExtra("surah_name"));
                playerIntent.putExtra("surah_versus", intent.getStringExtra("surah_versus"));
                playerIntent.putExtra("surah_url", intent.getStringExtra("surah_url"));
                startActivity(playerIntent);

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Sets up the toolbar and list, copies the name and total arrays from the adapter, and wires
     * taps to the player launch.
     */
    private void initView(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ListView surahsList=findViewById(R.id.surahs_list);

        adapter=new SurahListAdapter(this);
        surahsList.setAdapter(adapter);

        surahNamesEng=adapter.getSurahNameEng();
        surahNamesArb=adapter.getSurahNamesArb();
        surahTotalVersus=adapter.getSurahTotalVersus();

        // Created before any tap can happen and before onCreate's launch check, both of which
        // write extras into it.
        playerIntent=new Intent(this, PlayerActivity.class);
        surahsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position becomes the service's shared index, so later next/previous
                // broadcasts step from this track.
                MediaPlayerService.currentStationIndex = position;
                playerIntent.putExtra("surah_name",surahNamesEng[position]+"("+surahNamesArb[position]+")");
                playerIntent.putExtra("surah_versus",surahTotalVersus[position]);
                playerIntent.putExtra("surah_url", surahUrlsList.get(position));
                // With a ready ad, the player starts from the ad's close listener; with none, it
                // starts at once.
                if(mInterstitialAd.isLoaded() ) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }else{
                    startActivity(playerIntent);
                }
            }
        });
    }


    /**
     * Rebuilds surahUrlsList from scratch. Each downloaded file is named English name + "(" +
     * Arabic name + ").mp3"; for names A and B that gives "A(B).mp3" in FileManager's download
     * folder.
     */
    private void generateLinks(){
        surahUrlsList=new ArrayList<>();
        position=0;
        // i runs from 1 to 62, so position runs from 0 to 61; each array read must hold at least
        // 62 entries.
        for(int i=1;i<=62;i++){
            position=i-1;
            if(FileManager.isFileDownloaded(surahNamesEng[position]+"("+surahNamesArb[position]+").mp3")){
                File file=new File(FileManager.getDownloadFolder(),surahNamesEng[position]+"("+surahNamesArb[position]+").mp3");
                surahUrlsList.add(file.getAbsolutePath());
            }else{
                surahUrlsList.add(surahLinks[position]);
            }
        }
    }

    /**
     * Used only as the loop index in generateLinks; onItemClick's position is its own parameter.
     */
    int position;
    /**
     * Fills the fixed table of 62 remote URLs; generateLinks pairs entry i with name i.
     */
    private void initLinksArray(){

        surahLinks =new String[]{"https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/01.%20Martin%20Garrix%20-%20Animals(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/01.%20Tulisa%20-%20Young(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/01.%20Wilkinson%20-%20Afterglow(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/02.%20Martin%20Solveig%20-%20Hello%20(XNRG%20Remix)(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/02.%20Showtek%20Feat.%20We%20Are%20Loud%20&%20Sonny%20Wilson%20-%20Booyah(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/02.%20Ultrabeat%20Vs.%20Darren%20Styles%20-%20Discolights(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/03.%20Cheryl%20-%20Fight%20For%20This%20Love%20(Ultrabeat%20Remix)(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/03.%20Scooter%20-%20J'adore%20Hardcore(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/03.%20Swedish%20House%20Mafia%20-%20One(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/04.%20Avicii%20-%20Levels(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/04.%20Fuse%20Dog%20-%20Antenna(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/04.%20Sugababes%20-%20About%20You%20Know%20(Spencer%20&%20Hill%20Remix)(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/05.%20Avicii%20-%20Wake%20Me%20Up(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/05.%20Fatboy%20Slim%20&%20Riva%20Starr%20Feat.%20Beardyman%20-%20Eat%20Sleep%20Rave%20Repeat%20(Calvin%20Haris%20Remix)(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/05.%20Sak%20Noel%20-%20Loca%20People(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/06.%20Darude%20-%20Sandstorm(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/06.%20Duck%20Sauce%20-%20Barbara%20Streisand%20(Alex%20K%20Remix)(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/06.%20XNRG%20Feat.%20Alex%20K%20-%20Riverside(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/07.%20Alexandra%20Stan%20-%20Mr.%20Saxobeat(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/07.%20Jessie%20J%20-%20Price%20Tag%20(Lockout's%20Club%20Remix)(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/07.%20The%20Saturdays%20-%20Notorious(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/08.%20Edward%20Maya%20&%20Vika%20Jigulina%20-%20Stereo%20Love%20(Alex%20K%20Remix)(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/08.%20Manian%20-%20Ravers%20Fantasy(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/08.%20Psy%20-%20Gangnam%20Style(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/09.%20Lumidee%20Vs.%20Fatman%20Scoop%20-%20Dance!(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/09.%20Nicki%20Minaj%20-%20Pound%20The%20Alarm(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/09.%20Special%20D%20-%20Come%20With%20Me(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/10.%20Alyssa%20Reid%20Feat.%20Jump%20Smokers%20-%20Alone%20Again(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/10.%20Mercury%20Red%20Feat.%20Kate%20B%20-%20Skyscraper(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/10.%20Wildstyles%20Feat.%20Niels%20Geusebroek%20-%20Year%20Of%20Summer(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/11.%20Benny%20Benassi%20Feat.%20Gary%20Go%20-%20Cinema(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/11.%20Masters%20At%20Work%20Feat%20Denise%20&%20Puppah%20Nas%20T%20-%20Work(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/11.%20Porn%20Kings%20Vs.%20Dj%20Supreme%20-%20Up%20To%20Tha%20Wildstyle(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/12.%20Box%20Bottom%20Feat.%20Big%20Babba%20-%20Bounce%20'n'%20Boom(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/12.%20Camisra%20-%20Let%20Me%20Show%20You(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/12.%20Manian%20-%20Loco(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/13.%20Cascada%20-%20Everytime%20We%20Touch(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/13.%20Fuse%20Dog%20-%20Azonto%20(Cahill%20UK%20Radio%20Edit)(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/13.%20TJR%20-%20What's%20Up%20Suckaz(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/14.%20Lasgo%20-%20Something(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/14.%20N-Dubz%20-%20Ouch%20(Jorg%20Schmid%20Remix)(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/14.%20Pixie%20Lott%20-%20Kiss%20The%20Stars%20(Flip%20&%20Fill%20Remix)(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/15.%20Cedric%20Gervais%20&%20Howard%20Jones%20-%20Things%20Can%20Only%20Get%20Better(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/15.%20Dave%20Doringo%20Feat.%20Jenson%20Vaughan%20-%20Surrender(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/15.%20Keyboard%20Warriors%20-%20Everybody%20Down(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/16.%20A%20Touch%20Of%20Class%20-%20Around%20The%20World%20(La%20La%20La%20La%20La)(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/16.%20Jessica%20Wright%20-%20Come%20With%20Me(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/16.%20Ultrabeat%20-%20Pretty%20Green%20Eyes%202013(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/17.%20Dee%20Grees%20Vs.%20The%20Real%20Booty%20Babes%20-%20Apologize(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/17.%20Komaliya%20-%20Love%20Me%20Like%20(Sidney%20Samson%20&%20Kill%20Flake%20Remix%20Edit)(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/17.%20N-Trance%20-%20Forever(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/18.%20Paradise%20-%20See%20The%20Light(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/18.%20Skyla%20-%20Ayo%20Technology%20(KB%20Project%20Edit)(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/18.%20Yolanda%20Be%20Cool%20Vs.%20D%20Cup%20-%20We%20No%20Speak%20Americano%20(Alex%20K%20Remix)(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/19.%20Manian%20-%20Welcome%20To%20The%20Club(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/19.%20Peking%20Duk%20-%20The%20Way%20You%20Are(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/19.%20Slinkee%20Minx%20-%20Summer%20Rain%20(Alex%20K%20Remix)(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/20.%20Girls%20Aloud%20-%20Call%20The%20Shots%20(Alex%20K%20Remix)(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/20.%20Porn%20Kings%20Vs.%20Flip%20&%20Fill%20-%20Shake%20Ya%20Shimmy(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/20.%20Tujamo%20&%20Plastic%20Funk%20-%20Who(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/21.%20Italo%20Brothers%20-%20Stamp%20On%20The%20Ground(1).mp3",
                "https://hibamp33.com/music/mp3/Music%20Hit%20Dance/NRG-Workout-2014/21.%20Warp%20Bros%20Vs.%20Aquagen%20Feat.%20Ali%20Payami%20-%20Phatt%20Bass%20(Alex%20K%20Remix)(1).mp3"};
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the items that onOptionsItemSelected dispatches on.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch matches one menu id; an unmatched id falls through to the superclass call
        // alone.
        if (item.getItemId() == android.R.id.home) { //id of back button.
            onBackPressed();
        }else if(item.getItemId()==R.id.action_facebook){
            Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
            myWebLink.setData(Uri.parse("https://www.facebook.com/examplepage"));
            startActivity(myWebLink);
        }else if (item.getItemId()==R.id.action_rate_us){
            try {
                // The market scheme needs an app that handles it; if none does, startActivity
                // throws and the catch shows a toast instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, "Google play not installed", Toast.LENGTH_SHORT).show();
            }
        }else if(item.getItemId()==R.id.action_share){
            shareIt();
        }else if(item.getItemId()==R.id.action_other_aps){
            Intent webIntent=new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
            startActivity(webIntent);
        }

        // Every item, handled or not, is also passed to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sends a plain-text store link for this package through a chooser, so the user picks the
     * target app.
     */
    private void shareIt() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id="+getPackageName();
        // If the task is later reset from the launcher, the activity started from this intent is
        // cleared.
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share " + getResources().getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share link!"));
    }

    /**
     * Short toast used by the receiver for boundary and error messages.
     */
    private void print(String message){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Accepts a URL only if it is in the generated list (local paths included) or the remote
     * table; null is rejected before either lookup.
     */
    private boolean isKnownTrackUrl(String url){
        return url != null
                && ((surahUrlsList != null && surahUrlsList.contains(url))
                || (surahLinks != null && Arrays.asList(surahLinks).contains(url)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // broadcastManager is set before either registration in onCreate, so it guards both
        // unregister calls together.
        if(broadcastManager!=null){
            broadcastManager.unregisterReceiver(mBroadcastReceiver);
            unregisterReceiver(mBroadcastReceiver);
        }
        // Stops the banner refresh cycle: the next scheduled run sees false and does not repost.
        appRunning=false;
    }


    /**
     * Schedules the first refresh one interval after onCreate, since onCreate has just shown a
     * banner directly.
     */
    private void startAddRefereshThread(){
        try {
            // Created during onCreate on the main thread, so this Handler runs the refresh
            // runnable on the UI thread.
            adHandler = new Handler();
            adHandler.postDelayed(adRunnable, AdManager.AD_LOAD_INTERVAL * 1000);//1 minute
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Starts an asynchronous load with one device marked as a test device; isLoaded stays false
     * until it finishes, so an early tap skips the ad.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

}
