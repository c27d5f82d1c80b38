// Stand-in for the Google Mobile Ads SDK, which is not served: an ad service is not rebuilt.
// It only lets the app's code run; no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Both arguments are ignored here.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
