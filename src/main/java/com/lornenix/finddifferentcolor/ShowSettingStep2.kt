package com.lornenix.finddifferentcolor

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ShowSettingStep2(val step: ShowSettingStep1): Runnable {
    /**
     * Runs 400 ms after step one and only hides the menu.
     */
    override fun run() {
        step.activity.findViewById<ConstraintLayout>(R.id.MainMenu_Screen).visibility = View.GONE    //화면 스크롤 애니메이션 다됨 >> 이제 필요 없다
    }
}
