/*
 * Final splash step: opens the main menu.
 */
package com.lornenix.finddifferentcolor

class RunAppStep4(val step: RunAppStep3): Runnable {
    override fun run() {
        step.step.step.activity.ShowMainMenu()
    }
}
