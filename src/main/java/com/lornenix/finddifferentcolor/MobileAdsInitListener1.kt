/*
 * Receives the mobile ads initialization-complete callback; its body is empty, so the reported
 * status is ignored.
 */
package com.lornenix.finddifferentcolor

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAdsInitListener1: OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
    }
}
