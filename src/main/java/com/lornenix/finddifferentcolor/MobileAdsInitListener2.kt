/*
 * Another mobile ads initialization-complete listener whose empty body ignores the reported
 * status.
 */
package com.lornenix.finddifferentcolor

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAdsInitListener2: OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
    }
}
