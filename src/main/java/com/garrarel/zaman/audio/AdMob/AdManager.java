/*
 * Loads a banner ad into the given AdView with a plain AdRequest and attaches a listener that
 * shows the banner once an ad arrives, or hides it and shows a short toast when loading fails; the
 * Context kept by the constructor is used only for that toast.
 */
package com.garrarel.zaman.audio.AdMob;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdManager {

    public final static int AD_LOAD_INTERVAL = 60;
    Context context;


    public AdManager(Context context) {
        this.context=context;
    }

    public void showAdmobBanner(AdView admobBanner) {
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBanner.loadAd(adRequest);

        admobBanner.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                admobBanner.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // GONE rather than INVISIBLE, so a failed banner takes up no layout space.
                admobBanner.setVisibility(View.GONE);
                Toast.makeText(context, "Banner Failed", Toast.LENGTH_SHORT).show();

            }
        });

    }
}
