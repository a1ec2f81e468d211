/*
 * First splash step: zooms the splash layout in, then schedules step 2 after 500 ms.
 */
package com.lornenix.finddifferentcolor

import android.os.Handler
import android.view.animation.Animation
import android.widget.LinearLayout

class RunAppStep1(val activity: MainActivity, val zoomIn: Animation, val zoomOut: Animation, val fadeOut: Animation): Runnable {
    override fun run() {
        activity.findViewById<LinearLayout>(R.id.SplashScreen_Layout).startAnimation(zoomIn)
        // Step 2 reaches the activity and animations through this object; Handler() binds to the
        // calling thread's looper.
        Handler().postDelayed(RunAppStep2(this), 500)
    }
}
