/*
 * Requests a banner ad for the given AdView and sets the view's visibility from the result. The
 * banner is shown once an ad loads, or hidden with a short toast if loading fails. The stored
 * context is used only for that toast.
 */
package com.garrarel.arabicsong.audio.AdMob;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdManager {
    public static final int AD_LOAD_INTERVAL = 60;
    Context context;

    public AdManager(Context c) {
        this.context = c;
    }

    public void showAdmobBanner(final AdView admobBanner) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached only after loadAd is called, so the view keeps its current
        // visibility until a load callback arrives.
        admobBanner.loadAd(adRequest);

        //Register Listener to keep track of adLoads and Failures
        admobBanner.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                admobBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // GONE rather than INVISIBLE frees the banner's layout space when no ad is
                // available.
                admobBanner.setVisibility(View.GONE);
                Toast.makeText(context,"Banner Failed",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
