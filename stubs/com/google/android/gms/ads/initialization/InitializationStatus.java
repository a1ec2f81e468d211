// Stand-in for the ad service's set-up status, which the game only receives.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
