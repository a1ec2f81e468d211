/*
 * Ends the app by killing its own process when run.
 */
package com.lornenix.finddifferentcolor

object ExitFromGameRunnable: Runnable {
    override fun run() {
        android.os.Process.killProcess(android.os.Process.myPid())
        mutesound_insetting = false
    }
}
