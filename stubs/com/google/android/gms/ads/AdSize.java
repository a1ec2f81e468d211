// Stand-in for the ad service's AdSize: only the banner size that the game asks for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
