/*
 * Second splash step: zooms the splash layout out, then schedules step 3 after 600 ms.
 */
package com.lornenix.finddifferentcolor

import android.os.Handler
import android.widget.LinearLayout

class RunAppStep2(val step: RunAppStep1): Runnable {
    override fun run() {
        // Uses step 1's stored activity and zoomOut animation.
        step.activity.findViewById<LinearLayout>(R.id.SplashScreen_Layout).startAnimation(step.zoomOut)
        Handler().postDelayed(RunAppStep3(this), 600)
    }
}
