// Stand-in for the Google Mobile Ads SDK, which is not served: an ad service is not rebuilt.
// Since no ad is shown, nothing calls these.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
