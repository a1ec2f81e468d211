/*
 * Third splash step fades out the splash layout and logo, then schedules step 4 after 400 ms; step
 * 4 runs about 1500 ms (500 + 600 + 400) after step 1.
 */
package com.lornenix.finddifferentcolor

import android.os.Handler
import android.widget.ImageView
import android.widget.LinearLayout

class RunAppStep3(val step: RunAppStep2): Runnable {
    override fun run() {
        step.step.activity.findViewById<LinearLayout>(R.id.SplashScreen_Layout).startAnimation(step.step.fadeOut)
        // The same fadeOut Animation object is started on both views.
        step.step.activity.findViewById<ImageView>(R.id.Logo_inSplashScreen).startAnimation(step.step.fadeOut)
        Handler().postDelayed(RunAppStep4(this), 400)
    }
}
