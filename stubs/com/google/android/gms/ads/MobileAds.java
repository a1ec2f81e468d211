// Stand-in for the ad service's set-up: there is nothing to set up, and a listener is called back at once.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once, unlike the real one, which calls back asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
