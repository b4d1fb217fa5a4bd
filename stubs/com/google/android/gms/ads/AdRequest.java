// Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry here serves.
// Only the members this project's code calls; the stand-in sends no request anywhere.
package com.google.android.gms.ads;

public class AdRequest {
    /** The SDK's code for a load that failed because the network could not be reached. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
