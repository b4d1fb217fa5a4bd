/*
 * Loads a banner ad into a caller-supplied AdView and shows or hides that view depending on
 * whether the ad arrives. A failed load also pops a short toast using the Context stored at
 * construction, which is the only thing the instance keeps besides an interval constant.
 */
package com.garrarel.teamdreams.audio.AdMob;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdManager {

    //================
    // Variables
    Context context;
    public static final int AD_LOAD_INTERVAL = 60;
    //================



    //=====================
    //Constructor
    public AdManager(Context context){
        // Kept only for the failure toast in showAdmobBanner; no other member here reads it.
        this.context = context;
    }
    //=====================


    public void showAdmobBanner(final AdView admobBanner) {

        //Request an AdMob Banner
        AdRequest mRequestAdmobBanner = new AdRequest.Builder().build();
        // A plain request with no targeting options; from here on the banner's visibility is
        // changed only from the listener callbacks below.
        admobBanner.loadAd(mRequestAdmobBanner);

        admobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A successful load makes the banner visible, undoing a GONE set by an earlier
                // failed load on the same view.
                admobBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // GONE rather than INVISIBLE, so the empty banner takes no layout space when no ad
                // could be loaded.
                admobBanner.setVisibility(View.GONE);
                Toast.makeText(context,"Banner Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
