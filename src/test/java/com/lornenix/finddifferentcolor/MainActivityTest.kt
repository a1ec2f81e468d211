/*
 * Runs the game activity under Robolectric with the Choreographer paused, so animations and
 * delayed tasks move only when a test advances the main looper, one millisecond per step. Each
 * test taps views or sends keys and lets a set number of milliseconds pass. It then checks
 * visibility, texts, background resources, toasts, started intents and the game's top-level
 * variables. Those variables and the sound players live outside the activity, so launch resets
 * them before every build. toMainMenu and then startRound must run, in that order, before any
 * level exists.
 */
package com.lornenix.finddifferentcolor

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Looper
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Drives MainActivity as the app launches it: taps on the layout's views, the back key through
 * onKeyDown and time through the main looper.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * destroyStopsTheCountdownAndTheRoundTimer replaces this with each instance it builds, so the
     * view helpers look in the one under test.
     */
    private lateinit var activity: MainActivity

    @Before
    fun launch() {
        // The file-level state outlives an activity, so each test starts it afresh.
        settingindisplay = false; about_inscreen = false; mutesound_insetting = false
        readysecond = 4; gameScreenDisplay = false; menuingame_indisplayOne = false
        retry_indisplay = false; timeout = false; scorescreenondisplay = false; tryies = 3
        keepgoingpress = 0; showadonepresstime = 0; adsscreenondisplay = false
        winnerondisplay = false; secondnow = 60; score = 0
        // Every data source gets a 200 ms duration and no preparation delay, so sounds can be set
        // up and can finish; the tests wait 200 ms before expecting a player to be released.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        // Time moves only through idle(), not through the frames of a running animation.
        ShadowChoreographer.setPaused(true)
        // One frame per millisecond matches the step of idle, so an animation advances on every
        // step.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Lets time pass a millisecond at a time, so each frame and each due task runs on time. */
    private fun idle(ms: Long) = repeat(ms.toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)) }
    private fun view(id: Int): View = activity.findViewById<View>(id)!!
    private fun shown(id: Int) = view(id).visibility == View.VISIBLE
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    /**
     * The drawable resource the background was loaded from, compared with R.drawable ids to read
     * which icon a view shows.
     */
    private fun icon(id: Int) = shadowOf(view(id).background).createdFromResId
    /**
     * A MediaPlayer shadow reaches END only after release().
     */
    private fun released(player: MediaPlayer) = shadowOf(player).state == State.END
    /**
     * performClick returns true only when a click listener ran, so this also checks that the view
     * is wired.
     */
    private fun click(id: Int) = assertTrue(view(id).performClick())
    private fun back() = assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))

    /** Taps the view under [parent] that shows [word], for the buttons that have no id. */
    private fun clickWord(parent: Int, word: Int) {
        val wanted = activity.getString(word)
        // Searches depth first in child order and the first match wins; Button extends TextView,
        // so a button matches by its label.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == wanted) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        assertTrue(find(view(parent))!!.performClick())
    }

    /**
     * Levels are looked up by the name SquareLevel_n; getIdentifier gives 0 for a name that is not
     * defined.
     */
    private fun level(n: Int) = activity.resources.getIdentifier("SquareLevel_$n", "id", activity.packageName)
    private fun squares(n: Int) = (view(level(n)) as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
    private fun colour(v: View) = (v.background as ColorDrawable).color
    /**
     * Picks the one square whose colour no other square shares: with colours A, A, B, A it picks
     * the B square. single() fails the test if no square, or more than one, is unique.
     */
    private fun oddSquare(n: Int) = squares(n).single { s -> squares(n).count { colour(it) == colour(s) } == 1 }
    /**
     * Any square but the odd one; the tests below count a tap on it as a wrong answer.
     */
    private fun plainSquare(n: Int) = squares(n).first { it !== oddSquare(n) }

    private fun toMainMenu() = idle(2000)
    /**
     * 180 ms for the settings screen to appear, plus 400 for the main menu to go, as
     * settingsSlideInAndGoBack checks.
     */
    private fun openSettings() { click(R.id.Setting_Button); idle(580) }
    /**
     * 230 ms until the warning shows, 4000 for the one-second steps 3, 2, 1 and go, and 200 until
     * level one appears: 4430 ms in all.
     */
    private fun startRound() { click(R.id.Start_Game_Button); idle(230 + 4000 + 200) }
    private fun startGame() { toMainMenu(); startRound() }
    /**
     * Three wrong taps take tryies from 3 to 0, and the score screen is up 230 ms later.
     */
    private fun loseByAttempts() { repeat(3) { plainSquare(1).performClick() }; idle(230) }

    private fun assertMuteButtonsShow(icon: Int, word: Int) {
        for (button in listOf(R.id.MuteSounds_Button, R.id.MuteSoundsInGame_Button)) assertEquals(icon, icon(button))
        for (label in listOf(R.id.MuteSoundTitle_TextView, R.id.MuteSoundsInGame_TextView)) assertEquals(activity.getString(word), text(label))
    }

    private fun watchAllAds() {
        click(R.id.GiveChance_Button)
        for (ad in listOf(R.id.Show_ad_one, R.id.Show_ad_tow, R.id.Show_ad_three)) {
            click(ad); idle(500)
        }
    }

    @Test
    fun launchShowsSplashThenMainMenu() {
        assertTrue(shown(R.id.SplashScreen_Layout))
        toMainMenu()
        assertFalse(shown(R.id.SplashScreen_Layout))
        assertTrue(shown(R.id.MainMenu_Screen))
        // The ad views' loadAd sets a light grey background colour, so a ColorDrawable shows that
        // both banners had an ad requested.
        assertTrue(view(R.id.MainadView).background is ColorDrawable)
        assertTrue(view(R.id.adView).background is ColorDrawable)
    }

    @Test
    fun settingsSlideInAndGoBack() {
        toMainMenu()
        click(R.id.Setting_Button); idle(180)
        assertTrue(shown(R.id.Setting_Screen) && shown(R.id.MainMenu_Screen))
        idle(400)
        assertFalse(shown(R.id.MainMenu_Screen))
        click(R.id.Back_FromSetting)
        assertTrue(shown(R.id.MainMenu_Screen))
        idle(400)
        assertFalse(shown(R.id.Setting_Screen))
    }

    @Test
    fun muteSwapsBothButtonsAndSilencesEffects() {
        toMainMenu(); openSettings()
        click(R.id.MuteSounds_Button); idle(300)
        assertMuteButtonsShow(R.drawable.unmute_button, R.string.unmute)
        click(R.id.Back_FromSetting); idle(400)
        startRound()
        // If the same object is still there afterwards, the correct tap made while muted created
        // no new success sound.
        val silent = trueSoundseffects
        oddSquare(1).performClick()
        assertSame(silent, trueSoundseffects)

        // Back during a round opens the in-game menu, which holds the second mute button.
        back(); idle(180)
        click(R.id.MuteSoundsInGame_Button); idle(300)
        assertMuteButtonsShow(R.drawable.mute_button, R.string.mute)
        oddSquare(2).performClick()
        assertTrue(trueSoundseffects.isPlaying)
    }

    @Test
    fun rateUsOpensTheStorePage() {
        toMainMenu(); openSettings()
        click(R.id.RateUs_Button); idle(300)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("com.lornenix.finddifferentcolor", intent.data!!.getQueryParameter("id"))
    }

    @Test
    fun aboutClosesByItselfBackMuteAndRateUs() {
        toMainMenu()
        for (closer in listOf(R.id.About_Page, R.id.Back_FromSetting, R.id.MuteSounds_Button, R.id.RateUs_Button)) {
            // Back_FromSetting closes settings, so the next pass reopens them; the other closers
            // leave settings up.
            if (!settingindisplay) openSettings()
            click(R.id.About_Button); idle(100)
            assertTrue(shown(R.id.About_Page))
            click(closer)
            assertFalse(shown(R.id.About_Page))
        }
    }

    @Test
    fun exitEndsTheProcess() {
        toMainMenu()
        click(R.id.Exit_Game_Button)
        // Exit is delayed: the process is killed only after 230 ms.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        idle(230)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun startWarnsCountsDownThenRunsLevelOne() {
        toMainMenu()
        click(R.id.Start_Game_Button)
        assertFalse(view(R.id.Start_Game_Button).isEnabled)
        idle(230)
        assertTrue(shown(R.id.Warning_Layout) && shown(R.id.Warning_TextView))
        assertFalse(shown(R.id.MainMenu_Screen))
        assertEquals(listOf("3", "2", "1"), (1..3).map { text(R.id.CountToStartWarning_TextView).also { idle(1000) } })
        idle(1000)
        assertEquals(activity.getString(R.string.go), text(R.id.CountToStartWarning_TextView))
        idle(200)
        assertTrue(shown(R.id.GameScreen_LayoutRandomOne) && shown(level(1)))
        assertFalse(shown(R.id.Warning_Layout))
        idle(1000)
        // Level one appears with the timer at 59, so a second later it reads 58.
        assertEquals("58", text(R.id.Timer_TextView))
        assertTrue(view(R.id.Start_Game_Button).isEnabled)
    }

    @Test
    fun destroyStopsTheCountdownAndTheRoundTimer() {
        // The activity is destroyed once mid-countdown and once with the round running; six idle
        // seconds later, secondnow must not have moved.
        for (destroyAfter in listOf(1000L, 230L + 4000 + 200)) {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            activity = controller.get()
            toMainMenu(); click(R.id.Start_Game_Button); idle(destroyAfter)
            controller.pause().stop().destroy()
            val left = secondnow
            idle(6000)
            assertEquals(left, secondnow)
        }
    }

    @Test
    fun oddSquaresClimbFiftyLevelsToTheWinner() {
        startGame()
        for (n in 1..50) {
            assertTrue(shown(level(n)))
            oddSquare(n).performClick()
            assertFalse(shown(level(n)))
            // Each correct tap hides its level at once and raises score to the level's number.
            assertEquals(n, score)
        }
        idle(200)
        // The win sound has played its 200 ms and has been released.
        assertTrue(shown(R.id.WinnerScore_Layout) && released(winnerSoundseffects))
        assertEquals("50", text(R.id.winnerFinalScore))
    }

    @Test
    fun wrongSquaresSpendAttemptsThenShowTheScore() {
        startGame()
        oddSquare(1).performClick()
        // Icons go false from Attempthree down to Attempone. The first wrong tap leaves tryies at
        // 2 and the third leaves it at 0, while level two stays up.
        for ((spent, attempt) in listOf(R.id.Attempthree, R.id.Attemptow, R.id.Attempone).withIndex()) {
            plainSquare(2).performClick()
            assertEquals(2 - spent, tryies)
            assertEquals(R.drawable.attemp_false, icon(attempt))
            assertTrue(shown(level(2)))
        }
        idle(230)
        assertTrue(shown(R.id.Score_Layout))
        assertEquals("1", text(R.id.FinalScore))
        assertFalse(gameScreenDisplay || timeout)
        assertTrue(released(trueSoundseffects) && released(falseSoundseffects))
    }

    @Test
    fun timerTurnsRedAtTenAndEndsTheRoundAtZero() {
        startGame()
        // From 59 when level one appears, 48 seconds bring the timer to 11. The next second gives
        // 10, red text and the ticking sound.
        idle(48_000)
        assertEquals("11", text(R.id.Timer_TextView))
        idle(1000)
        assertEquals("10", text(R.id.Timer_TextView))
        assertEquals(Color.RED, (view(R.id.Timer_TextView) as TextView).currentTextColor)
        assertTrue(timeOutingSoundseffects.isPlaying)
        idle(200)
        assertTrue(released(timeOutingSoundseffects))
        // The last ten seconds run the timer to 0, and the score screen follows with the time-out
        // flag set.
        idle(9_800 + 200)
        assertEquals("0", text(R.id.Timer_TextView))
        assertTrue(shown(R.id.Score_Layout) && timeout && released(timeOutSoundseffects))
    }

    @Test
    fun inGameMenuOpensByButtonAndBackKeyAndHelpClosesIt() {
        startGame()
        clickWord(R.id.GameScreen_LayoutRandomOne, R.string.menu); idle(180)
        assertTrue(shown(R.id.MenuInGame_ScreenOne) && shown(R.id.ShadowMenuScreen_LayoutOne))
        clickWord(R.id.MenuInGame_ScreenOne, R.string.resume); idle(180)
        assertFalse(shown(R.id.MenuInGame_ScreenOne) || shown(R.id.ShadowMenuScreen_LayoutOne))
        // Back toggles the in-game menu: the first press opens it, the second closes it and the
        // third opens it again before help is tapped.
        back(); idle(180)
        assertTrue(shown(R.id.MenuInGame_ScreenOne))
        back(); idle(180)
        assertFalse(shown(R.id.MenuInGame_ScreenOne))
        back(); idle(180)
        click(R.id.helpbutton)
        assertEquals(activity.getString(R.string.thehelp), ShadowToast.getTextOfLatestToast())
        // Help closes the menu, shows its toast and stays disabled for 180 ms.
        assertFalse(shown(R.id.MenuInGame_ScreenOne) || view(R.id.helpbutton).isEnabled)
        idle(180)
        assertTrue(view(R.id.helpbutton).isEnabled)
    }

    @Test
    fun retryConfirmedRestartsAtLevelOne() {
        startGame()
        // Leaves level two with score 1 and tryies 2, then lets five seconds pass, so the retry's
        // reset of both and of the timer can be seen.
        oddSquare(1).performClick(); plainSquare(2).performClick(); idle(5000)
        back(); idle(180)
        clickWord(R.id.MenuInGame_ScreenOne, R.string.retry); idle(180)
        assertTrue(shown(R.id.ConfirmRetryScreen_ScreenOne))
        click(R.id.YesForConfirm_Button); idle(501)
        assertTrue(shown(level(1)))
        assertFalse(shown(level(2)) || shown(R.id.ConfirmRetryScreen_ScreenOne))
        assertEquals(listOf(0, 3), listOf(score, tryies))
        assertEquals(R.drawable.attemp_true, icon(R.id.Attempthree))
        assertEquals("59", text(R.id.Timer_TextView))
    }

    @Test
    fun retryPromptClosesByNoShadeAndBackKeyAndTheGameGoesOn() {
        startGame()
        back(); idle(180)
        // The prompt can be closed by No, by a tap on its shade or by the back key. Each must
        // leave the in-game menu up with the round still running.
        val closers = listOf({ click(R.id.NoForNotConfirm_Button) }, { click(R.id.ShadowConfirmRetryScreen_LayoutOne) }, { back() })
        for (close in closers) {
            clickWord(R.id.MenuInGame_ScreenOne, R.string.retry); idle(180)
            assertTrue(shown(R.id.ConfirmRetryScreen_ScreenOne) && retry_indisplay)
            close(); idle(180)
            assertFalse(shown(R.id.ConfirmRetryScreen_ScreenOne) || shown(R.id.ShadowConfirmRetryScreen_LayoutOne))
            assertTrue(gameScreenDisplay && shown(R.id.MenuInGame_ScreenOne))
        }
        assertTrue(view(R.id.NoForNotConfirm_Button).isEnabled)
        val before = secondnow
        idle(1000)
        assertEquals(before - 1, secondnow)
    }

    @Test
    fun homeFromMenuScoreAndWinnerResetsTheRound() {
        // Each entry opens the in-game menu, the score screen or the winner screen and returns its
        // id, and home is then tapped on that overlay.
        val overlays = listOf(
            { back(); idle(180); R.id.MenuInGame_ScreenOne },
            { loseByAttempts(); R.id.Score_Layout },
            { for (n in 1..50) oddSquare(n).performClick(); idle(180); R.id.WinnerScore_Layout },
        )
        toMainMenu()
        for (open in overlays) {
            startRound()
            assertTrue(shown(level(1)))
            val overlay = open()
            assertTrue(shown(overlay))
            clickWord(overlay, R.string.home); idle(500)
            // Home hides the game screen but leaves level one visible for the next round.
            assertTrue(shown(R.id.MainMenu_Screen) && shown(level(1)))
            assertFalse(shown(overlay) || shown(R.id.GameScreen_LayoutRandomOne))
            assertEquals(listOf(0, 3, 60), listOf(score, tryies, secondnow))
            assertEquals(R.drawable.attemp_true, icon(R.id.Attempone))
        }
    }

    @Test
    fun adsBuyTwentySecondsAfterATimeOut() {
        startGame()
        // 59 seconds run the timer out from 59, so the round is lost by time.
        idle(59_000 + 180)
        watchAllAds()
        assertTrue(view(R.id.Show_ad_three).isEnabled && shown(R.id.ExitFromAdsPage))
        assertEquals(activity.getString(R.string.adthreedone), ShadowToast.getTextOfLatestToast())
        click(R.id.ExitFromAdsPage); idle(301)
        assertFalse(shown(R.id.Score_Layout) || shown(R.id.GiveChance_Button))
        // After a time-out the ads buy 20 seconds. The timer reads 19 some 301 ms after the page
        // is left, and the score screen returns only once that time runs out.
        assertEquals("19", text(R.id.Timer_TextView))
        idle(19_990)
        assertFalse(shown(R.id.Ads_Page) || shown(R.id.ScoreShadow_Layout))
        idle(200)
        assertTrue(shown(R.id.Score_Layout))
    }

    @Test
    fun adsBuyOneAttemptAfterTheAttemptsRanOut() {
        startGame()
        idle(5000)
        loseByAttempts()
        assertEquals("54", text(R.id.Timer_TextView))
        watchAllAds()
        click(R.id.ExitFromAdsPage)
        // After a loss by attempts, the ads buy back one attempt, which only Attempone shows.
        assertEquals(1, tryies)
        assertEquals(R.drawable.attemp_true, icon(R.id.Attempone))
        assertEquals(R.drawable.attemp_false, icon(R.id.Attemptow))
        idle(301)
        assertFalse(shown(R.id.Score_Layout))
        assertEquals("53", text(R.id.Timer_TextView))
    }

    @Test
    fun failedAdPressesDisableEachButtonAtItsThreshold() {
        startGame(); loseByAttempts()
        click(R.id.GiveChance_Button)
        click(R.id.Show_ad_one); idle(500)
        // A second press of ad one, 500 ms after the first, finds no ad ready.
        click(R.id.Show_ad_one)
        assertEquals(activity.getString(R.string.adnotloadedyet), ShadowToast.getTextOfLatestToast())
        idle(5000)
        assertTrue(view(R.id.Show_ad_one).isEnabled)
        assertFalse(shown(R.id.NoAdsButton))
        click(R.id.Show_ad_tow)
        // One failed press of ad two disables it, and NoAdsButton appears 1500 ms later.
        assertFalse(view(R.id.Show_ad_tow).isEnabled)
        idle(1500)
        assertTrue(shown(R.id.NoAdsButton))
        click(R.id.Show_ad_one)
        // This press brings the count to 2, which disables ad one.
        assertEquals(2, showadonepresstime)
        assertFalse(view(R.id.Show_ad_one).isEnabled)
        click(R.id.NoAdsButton); idle(500)
        assertEquals(1, tryies)
        assertFalse(shown(R.id.Ads_Page))
    }

    @Test
    fun aLaterContinueOnlyClosesTheAdsPage() {
        startGame(); loseByAttempts()
        // Set as if continue had been used before. Leaving the ads page must then only close it,
        // leaving the score screen up and tryies at 0.
        keepgoingpress = 1
        watchAllAds()
        click(R.id.ExitFromAdsPage); idle(1000)
        assertFalse(shown(R.id.Ads_Page) || shown(R.id.GiveChance_Button))
        assertTrue(shown(R.id.Score_Layout))
        assertEquals(0, tryies)
    }

    @Test
    fun checkAttemptsOutsideZeroToTwoEndsTheRoundWithoutAnIcon() {
        startGame()
        // tryies 3 is outside the 0 to 2 that the icons cover. The call must still end the round
        // and clear timeout, and turn no icon false.
        timeout = true
        tryies = 3
        activity.CheckAttempts()
        idle(230)
        assertTrue(shown(R.id.Score_Layout) && gameScreenDisplay)
        assertFalse(timeout)
        for (attempt in listOf(R.id.Attempone, R.id.Attemptow, R.id.Attempthree)) assertEquals(R.drawable.attemp_true, icon(attempt))
    }

    @Test
    fun keepGoingAfterAdsGivesOneAttemptBackUpToThree() {
        startGame()
        // One wrong tap leaves tryies at 2; KeepGoingAfterAds brings it back to 3 and restores
        // Attempthree.
        plainSquare(1).performClick()
        activity.KeepGoingAfterAds()
        assertEquals(3, tryies)
        assertEquals(R.drawable.attemp_true, icon(R.id.Attempthree))
        // Two more wrong taps leave 1, and the next call gives 2, restoring Attemptow only.
        repeat(2) { plainSquare(1).performClick() }
        activity.KeepGoingAfterAds()
        assertEquals(2, tryies)
        assertEquals(R.drawable.attemp_true, icon(R.id.Attemptow))
        assertEquals(R.drawable.attemp_false, icon(R.id.Attempthree))
        // At 3 the call must not go past 3.
        tryies = 3
        activity.KeepGoingAfterAds()
        assertEquals(3, tryies)
    }

    @Test
    fun backOutsideTheGameIsConsumedAndOtherKeysAreNot() {
        toMainMenu()
        // Back on the main menu is consumed, but it opens no menu and does not finish the
        // activity.
        back(); idle(180)
        assertFalse(shown(R.id.MenuInGame_ScreenOne) || activity.isFinishing)
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)))
    }
}
