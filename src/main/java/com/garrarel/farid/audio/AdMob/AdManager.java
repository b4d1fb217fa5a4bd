/*
 * Loads a banner ad into a given AdView and shows or hides it by the load result, using the
 * Context kept from construction to show a short toast when loading fails.
 */
package com.garrarel.farid.audio.AdMob;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdManager
{
    public static final int AD_LOAD_INTERVAL = 60;

    Context context;

    public AdManager(Context c)
    {
        context = c;
    }

    /**
     * Builds a default request and starts the load, then attaches a listener: the banner becomes
     * VISIBLE once an ad loads, and is set GONE so it takes no layout space when loading fails.
     */
    public void showAdmobBanner(final AdView admobBanner)
    {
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
                admobBanner.setVisibility(View.GONE);
                Toast.makeText(context, "Banner Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
