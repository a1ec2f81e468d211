/*
 * Starts the switch from the main menu to settings: slides both screens up, spins the settings
 * back button, and schedules step 2 to hide the main menu after 400 ms.
 */
package com.lornenix.finddifferentcolor

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout

class ShowSettingStep1(val activity: MainActivity, val slideUpForMain: Animation, val slideUpForSetting: Animation, val fullRotate: Animation): Runnable {
    override fun run() {
        activity.findViewById<ConstraintLayout>(R.id.MainMenu_Screen).startAnimation(slideUpForMain)
        activity.findViewById<ConstraintLayout>(R.id.Setting_Screen).startAnimation(slideUpForSetting)
        activity.findViewById<Button>(R.id.Back_FromSetting).startAnimation(fullRotate)

        Handler().postDelayed(ShowSettingStep2(this), 400)

        // Settings becomes visible at once, while the main menu stays until step 2 hides it, so
        // both show during the slide.
        activity.findViewById<ConstraintLayout>(R.id.Setting_Screen).visibility = View.VISIBLE
    }
}
