/*
 * Loads a banner ad into the given AdView and uses its load callbacks to show the banner on
 * success, or remove it from the layout and show a short "Banner Failed" toast on failure.
 */
package com.garrarel.workout.audio.AdMob;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdManager {
    Context context;

    public AdManager(Context context) {
        this.context = context;
    }

    public static final int AD_LOAD_INTERVAL = 60;

    public void showAdmobBanner(final AdView admobBanner) {
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBanner.loadAd(adRequest);
        admobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                admobBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int error) {
                super.onAdFailedToLoad(error);
                // GONE rather than INVISIBLE, so a failed banner takes no layout space.
                admobBanner.setVisibility(View.GONE);
                Toast.makeText(context, "Banner Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
