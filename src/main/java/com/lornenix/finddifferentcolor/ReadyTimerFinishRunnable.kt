/*
 * When run, switches the given MainActivity to its first game screen.
 */
package com.lornenix.finddifferentcolor

class ReadyTimerFinishRunnable(private val activity: MainActivity): Runnable {
    override fun run() {
        activity.ShowGameScreenOne()
    }
}
