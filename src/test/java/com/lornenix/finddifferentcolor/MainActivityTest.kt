package com.lornenix.finddifferentcolor

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launchShowsSplashThenMainMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.SplashScreen_Layout).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.SplashScreen_Layout).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.MainMenu_Screen).visibility)
        assertTrue(activity.findViewById<AdView>(R.id.MainadView).background is ColorDrawable)
        assertTrue(activity.findViewById<AdView>(R.id.adView).background is ColorDrawable)
    }
}
