/*
 * Runs a colour-spotting game in one activity: a splash, a main menu with settings, mute, about
 * and rate controls, then 50 level layouts where a correct tap reveals the next level and a wrong
 * tap spends one of three attempts. File-level flags record which screen or overlay is showing,
 * and each handler checks and flips them, so a panel opens only while its flag is false. Three
 * CountDownTimers drive play by decrementing shared counters rather than reading the millis they
 * are given. Losing opens a score panel whose ads page can grant one continuation, and most
 * transitions post their next step through Handler delays.
 */
package com.lornenix.finddifferentcolor

import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

/**
 * True from ShowSetting until HideSettingAndShowMain. ShowSettingAndHideMain skips opening while
 * it is true, and GoToMain slides settings away only while it is true.
 */
var settingindisplay:Boolean=false
/**
 * Set by ShowAboutScreen and cleared by HideAboutScreen. GoToAbout toggles on it, and the
 * settings, mute and rate handlers close the about page first whenever it is true.
 */
var about_inscreen=false
/**
 * One mute flag shared by the settings and in-game mute buttons. Every Play call in this file is
 * skipped while it is true, but StopTimeOutingSoundEffects releases regardless of it.
 */
var mutesound_insetting=false
/**
 * Each player starts as a bare MediaPlayer and is replaced by a fresh one on every play, so
 * StopTimeOutingSoundEffects always has a player to release, even before any warning sound has
 * played.
 */
var trueSoundseffects=MediaPlayer()
var falseSoundseffects=MediaPlayer()
var timeOutingSoundseffects=MediaPlayer()
var timeOutSoundseffects=MediaPlayer()
var winnerSoundseffects=MediaPlayer()
/**
 * Each bereadytimer tick subtracts one and shows the result, so after a reset to 4 the first tick
 * shows 3. ShowGameScreenOne puts it back to 4 for the next start.
 */
var readysecond=4/*reduce 1 from 4*/
/**
 * While true, the back key toggles the in-game menu. The retry, winner and ads screens set it
 * false while they show, and their hide paths set it back to true.
 */
var gameScreenDisplay=false
/**
 * ShowMenuInGameOne sets it and HideMenuInGameOne clears it. The back key chooses between showing
 * and hiding from it, and OutToMain, ShowScoreDisplay and OutFromMenuInGameFource hide the menu
 * only when it is true.
 */
var menuingame_indisplayOne:Boolean=false
/**
 * True while the retry confirmation overlay is up. Declining, the back key and DisplayScoreScreen
 * close the overlay through HideRetryConfirmScreen only when it is true.
 */
var retry_indisplay=false
/**
 * Records whether the last loss came from the clock. The zero tick and the timers' onFinish set it
 * true, CheckAttempts and the reset paths set it false, and KeepGoingAfterAds uses it to choose
 * between adding 20 seconds and restoring attempts.
 */
var timeout=false
/**
 * Keeps ShowScoreDisplay from running twice when DisplayScoreScreen is reached more than once. In
 * this file it is cleared only in HideScoreDisplay.
 */
var scorescreenondisplay=false/*whether the score screen is displayed*/
/**
 * Attempts left, starting at 3. Each wrong tap subtracts one before CheckAttempts runs, which
 * marks Attempthree at 2, Attemptow at 1 and Attempone at 0.
 */
var tryies=3
/**
 * Counts KeepGoing presses. HideAdsScreen continues the game only when the count is exactly 1, and
 * this file only ever increments it.
 */
var keepgoingpress=0/*only goes one*/
/**
 * Counts failed ad attempts across all three ad buttons, not only the first. ShowAdsOne disables
 * its button from the second failure on, while ShowAdsTow and ShowAdsThree react to any failure
 * counted so far.
 */
var showadonepresstime=0
/**
 * Set by ShowAdsScreen and cleared by HideAdsScreen, so KeepGoing and KeepAdsScreen open the ads
 * page only when it is not already showing.
 */
var adsscreenondisplay=false
/**
 * Set while the winner panel is up. TrueChose50 and KeepWinner show the panel only when it is
 * false, and OutToMain hides the panel when it is true.
 */
var winnerondisplay=false
/**
 * Seconds shown on the game clock. Both game timers decrement it on each tick. It is reset to 60
 * for a new game, and set to 20 or to the on-screen value when play continues after ads.
 */
var secondnow= 60/*mainly one minutes = 60-0 seconds*/
/**
 * Levels cleared in the current run, one per TrueChose call. It is reset to 0 on retry and on
 * return to the menu, but kept when play continues after ads.
 */
var score=0

class MainActivity : AppCompatActivity() {

    /**
     * Bound in onCreate to the adView element of the layout and loaded once with a default
     * request.
     */
    lateinit var mAdView: AdView
    /**
     * Bound to MainadView from the layout and loaded in onCreate before the splash starts.
     */
    lateinit var mMainAdView: AdView/*main banner*/
    /**
     * The three interstitials are private and are loaded only in onCreate. ShowAdsOne, ShowAdsTow
     * and ShowAdsThree show them only when isLoaded reports true.
     */
    private lateinit var mInterstitialAdOne: InterstitialAd
    private lateinit var mInterstitialAdTow: InterstitialAd
    private lateinit var mInterstitialAdThree: InterstitialAd


    /**
     * Sets the layout, starts the Mobile Ads SDK and requests two banners and three interstitials,
     * then runs the splash. Ad loading is asynchronous, so RunApp starts without waiting for any
     * ad.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID")/*main page banner*/
        MobileAds.initialize(this, MobileAdsInitListener1)
        val mainAdView = AdView(this)
        mainAdView.adSize = (AdSize.SMART_BANNER)
        mainAdView.adUnitId = "YOUR_MAIN_BANNER_AD_UNIT_ID"
        mMainAdView = findViewById(R.id.MainadView)
        val mainadRequest = AdRequest.Builder().build()
        mMainAdView.loadAd(mainadRequest)

        MobileAds.initialize(this, MobileAdsInitListener2)/*dismiss button banner*/
        val bannerAdView = AdView(this)
        bannerAdView.adSize = (AdSize.SMART_BANNER)
        bannerAdView.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)


        // Each interstitial is created with this activity, given its own unit ID and asked to load
        // at once, so it may be ready by the time the ads page opens.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID")/*first ad*/
        mInterstitialAdOne = InterstitialAd(this)
        mInterstitialAdOne.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID_ONE"
        mInterstitialAdOne.loadAd(AdRequest.Builder().build())

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID")/*tow ad*/
        mInterstitialAdTow = InterstitialAd(this)
        mInterstitialAdTow.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID_TWO"
        mInterstitialAdTow.loadAd(AdRequest.Builder().build())


        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID")/*three ad*/
        mInterstitialAdThree = InterstitialAd(this)
        mInterstitialAdThree.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID_THREE"
        mInterstitialAdThree.loadAd(AdRequest.Builder().build())






        // The splash starts last, after every ad request has been queued.
        RunApp()




    }

    /**
     * Splash timeline: fade in at 0 ms, then RunAppStep1 at 500 ms: zoom, zoom-out, fade-out and
     * the main menu through RunAppStep4 at 500 + 1500 = 2000 ms.
     */
    fun RunApp(){
        // All four splash animations are loaded here and passed to the delayed step, so the later
        // steps reuse these instances.
        var fadein= AnimationUtils.loadAnimation(this, R.anim.fadein)
        var zoomIn= AnimationUtils.loadAnimation(this, R.anim.zoomin_splashscreen)
        var zoomOut= AnimationUtils.loadAnimation(this, R.anim.zoomout_splashscreen)
        var fadeout= AnimationUtils.loadAnimation(this, R.anim.fadeout)

        findViewById<ImageView>(R.id.Logo_inSplashScreen).visibility=View.VISIBLE/*first display the logo*/
        findViewById<LinearLayout>(R.id.SplashScreen_Layout).visibility=View.VISIBLE
        findViewById<ImageView>(R.id.Logo_inSplashScreen).startAnimation(fadein)
        findViewById<LinearLayout>(R.id.SplashScreen_Layout).startAnimation(fadein)

        Handler().postDelayed(RunAppStep1(this, zoomIn, zoomOut, fadeout),500)/*0.5 second*/
    }
    /**
     * Replaces the splash with the main menu and plays the zoom-out entrance. It also makes
     * linearLayout3 and ContentSettingItemLayout visible, the same pair that ShowSetting makes
     * visible.
     */
    fun ShowMainMenu(){
        findViewById<LinearLayout>(R.id.SplashScreen_Layout).visibility=View.GONE
        findViewById<ImageView>(R.id.Logo_inSplashScreen).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.MainMenu_Screen).visibility=View.VISIBLE
        var showmenu= AnimationUtils.loadAnimation(this, R.anim.zoomout_mainmenu)
        findViewById<ConstraintLayout>(R.id.MainMenu_Screen).startAnimation(showmenu)
        findViewById<ConstraintLayout>(R.id.linearLayout3).visibility=View.VISIBLE
        findViewById<LinearLayout>(R.id.ContentSettingItemLayout).visibility=View.VISIBLE
    }

    /**
     * Click handler for the settings button. The view argument is not used.
     */
    fun GoToSetting(view: View) {
        ShowSettingAndHideMain()
       }
    /**
     * Opens settings only when settingindisplay is false, so repeated taps during the slide do not
     * start the sequence again.
     */
    fun ShowSettingAndHideMain(){
        if (!settingindisplay)
        {
            ShowSetting()
        }
    }
    fun ShowSetting(){
        // The flag is set before any animation, so a second tap within the 180 ms delay is
        // rejected by ShowSettingAndHideMain.
        settingindisplay=true
        findViewById<ConstraintLayout>(R.id.linearLayout3).visibility=View.VISIBLE
        findViewById<LinearLayout>(R.id.ContentSettingItemLayout).visibility=View.VISIBLE
        var slideUpForSetting=AnimationUtils.loadAnimation(this, R.anim.slideupmain_to_setting)
        var slideUpForMain= AnimationUtils.loadAnimation(this, R.anim.slideupsetting_to_up)
        var homebutton=AnimationUtils.loadAnimation(this, R.anim.zoomin_fadeout_for_mainbutton)
        var fullRotate=AnimationUtils.loadAnimation(this, R.anim.rotate)
        // fullRotate is given 500 ms here and is passed to ShowSettingStep1 together with the two
        // slide animations.
        fullRotate.duration=500
        findViewById<Button>(R.id.Setting_Button).startAnimation(homebutton)
        // The settings screen slides in 180 ms after the settings button animation starts, and
        // ShowSettingStep2 sets the main menu GONE 400 ms after that.
        Handler().postDelayed(ShowSettingStep1(this, slideUpForMain, slideUpForSetting, fullRotate),180)
    }
    /**
     * Back control on the settings screen. It closes the about page first if that is open, then
     * slides settings away if they are showing. With neither open it does nothing.
     */
    fun GoToMain(view: View) {
        if (about_inscreen)
        {
            HideAboutScreen()
        }
        if (settingindisplay){
            HideSettingAndShowMain()
        }
    }
    /**
     * Clears the flag, then starts the reverse rotation and both slide-down animations together.
     * The settings screen is removed 400 ms later.
     */
    fun HideSettingAndShowMain(){
        settingindisplay=false
        var rotateBack=AnimationUtils.loadAnimation(this, R.anim.fullrotate_back)
        var slideDownSetting=AnimationUtils.loadAnimation(this, R.anim.slidedownsetting_to_main)
        var slideDownMain= AnimationUtils.loadAnimation(this, R.anim.slidedownmain_to_down)
        findViewById<Button>(R.id.Back_FromSetting).startAnimation(rotateBack)
        findViewById<ConstraintLayout>(R.id.Setting_Screen).startAnimation(slideDownSetting)
        findViewById<ConstraintLayout>(R.id.MainMenu_Screen).startAnimation(slideDownMain)
        // Setting the settings screen GONE only after 400 ms lets its slide-down be drawn. A GONE
        // view is not drawn, so hiding it at once would cut the animation short.
        Handler().postDelayed(object : Runnable{
            override fun run() {
                findViewById<ConstraintLayout>(R.id.Setting_Screen).visibility=View.GONE
            }
        }, 400)
        // The main menu is made visible at once, so its slide-down entrance is seen while settings
        // leave.
        findViewById<ConstraintLayout>(R.id.MainMenu_Screen).visibility=View.VISIBLE
    }
    /**
     * Toggles mute. An open about page is closed first, and the branch is chosen from
     * mutesound_insetting, so each tap flips the state.
     */
    fun MuteSounds(view: View) {
        if (about_inscreen)
        {
            HideAboutScreen()
        }
        if (mutesound_insetting){
            UnMuteSound()
        }
        else if (!mutesound_insetting)
        {
            MuteSound()
        }
    }
    /**
     * Sets the flag at once, then animates both mute buttons out. After 300 ms it swaps their icon
     * and label to the unmute versions and animates them back in. Both buttons and both labels
     * change together because they reflect one shared flag.
     */
    fun MuteSound(){
        mutesound_insetting=true
        var hidebutton= AnimationUtils.loadAnimation(this, R.anim.zoomin_fadeout_mutebutton)
        var showbuttonagain=AnimationUtils.loadAnimation(this, R.anim.zoomin_fadein_mutebutton)
        findViewById<Button>(R.id.MuteSounds_Button).startAnimation(hidebutton)
        findViewById<Button>(R.id.MuteSoundsInGame_Button).startAnimation(hidebutton)
        Handler().postDelayed(object:Runnable{
            override fun run() {
                findViewById<Button>(R.id.MuteSounds_Button).setBackgroundResource(R.drawable.unmute_button)
                findViewById<Button>(R.id.MuteSoundsInGame_Button).setBackgroundResource(R.drawable.unmute_button)
                findViewById<TextView>(R.id.MuteSoundTitle_TextView).setText(R.string.unmute)
                findViewById<TextView>(R.id.MuteSoundsInGame_TextView).setText(R.string.unmute)
                findViewById<Button>(R.id.MuteSounds_Button).startAnimation(showbuttonagain)
                findViewById<Button>(R.id.MuteSoundsInGame_Button).startAnimation(showbuttonagain)
            }
        },300)
    }
    /**
     * Mirror of MuteSound. It clears the flag first, so sounds requested during the 300 ms icon
     * swap already play, then restores the mute icon and label on both buttons.
     */
    fun UnMuteSound(){
        mutesound_insetting=false
        var hidebutton= AnimationUtils.loadAnimation(this, R.anim.zoomin_fadeout_mutebutton)
        var showbuttonagain=AnimationUtils.loadAnimation(this, R.anim.zoomin_fadein_mutebutton)
        findViewById<Button>(R.id.MuteSounds_Button).startAnimation(hidebutton)
        findViewById<Button>(R.id.MuteSoundsInGame_Button).startAnimation(hidebutton)
        Handler().postDelayed(object:Runnable{
            override fun run() {
                findViewById<Button>(R.id.MuteSounds_Button).setBackgroundResource(R.drawable.mute_button)
                findViewById<Button>(R.id.MuteSoundsInGame_Button).setBackgroundResource(R.drawable.mute_button)
                findViewById<TextView>(R.id.MuteSoundTitle_TextView).setText(R.string.mute)
                findViewById<TextView>(R.id.MuteSoundsInGame_TextView).setText(R.string.mute)
                findViewById<Button>(R.id.MuteSounds_Button).startAnimation(showbuttonagain)
                findViewById<Button>(R.id.MuteSoundsInGame_Button).startAnimation(showbuttonagain)
            }
        },300)
    }
    /**
     * Each play creates a new player from the raw resource and stores it in the file-level var.
     * A player releases itself when its sound ends.
     */
    fun PlayTrueSoundEffects(){
        // Earlier players are not stopped, so quick repeated taps can play overlapping sounds.
        // Each of those players releases itself when it finishes.
        trueSoundseffects= MediaPlayer.create( this,R.raw.true_sound)
        trueSoundseffects.setOnCompletionListener { it.release() }
        trueSoundseffects.start()
    }
    fun PlayFalseSoundEffects(){
        falseSoundseffects=MediaPlayer.create(this,R.raw.false_sound)
        falseSoundseffects.setOnCompletionListener { it.release() }
        falseSoundseffects.start()
    }
    /**
     * Started by either game timer when secondnow reaches 10, unless muted.
     */
    fun PlayTimeOutingSoundEffects(){
    timeOutingSoundseffects=MediaPlayer.create(this,R.raw.timeouting)
        timeOutingSoundseffects.setOnCompletionListener { it.release() }
        timeOutingSoundseffects.start()
    }
    /**
     * Releases the most recently created warning player. StartAnotherGame and ShowScoreDisplay
     * call it so the 10-second warning stops when a run restarts or ends.
     */
    fun StopTimeOutingSoundEffects(){
        timeOutingSoundseffects.release()
    }
    /**
     * Played by DisplayScoreScreen on every call, unless muted.
     */
    fun PlayTimeOutSoundEffects(){
        timeOutSoundseffects=MediaPlayer.create(this,R.raw.timeout)
        timeOutSoundseffects.setOnCompletionListener { it.release() }
        timeOutSoundseffects.start()
    }
    /**
     * Played only by TrueChose50, in place of the true sound.
     */
    fun PlayWinnerSoundEffects(){
        winnerSoundseffects=MediaPlayer.create(this,R.raw.youwin)
        winnerSoundseffects.setOnCompletionListener { it.release() }
        winnerSoundseffects.start()
    }

    /**
     * Closes the about page if it is open and shrinks the rate button. After 300 ms it grows the
     * button back and opens the app's store page through an ACTION_VIEW intent, which hands the
     * address to whatever app handles it.
     */
    fun GoToRateUs(view: View) {
        if (about_inscreen)
        {
            HideAboutScreen()
        }
        var hidebutton=AnimationUtils.loadAnimation(this, R.anim.zoomin_fadeout_mutebutton)
        var showagain=AnimationUtils.loadAnimation(this, R.anim.zoomin_fadein_mutebutton)
        findViewById<Button>(R.id.RateUs_Button).startAnimation(hidebutton)
        Handler().postDelayed(object:Runnable{
            override fun run() {
                findViewById<Button>(R.id.RateUs_Button).startAnimation(showagain)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.lornenix.finddifferentcolor")
                startActivity(intent)}
        },300)
    }
    /**
     * The about toggle runs inside the 100 ms delay, so about_inscreen is read after the button
     * animation starts, not at tap time.
     */
    fun GoToAbout(view: View) {
        var hidebutton=AnimationUtils.loadAnimation(this, R.anim.zoomin_fadeout_mutebutton)
        var showagain=AnimationUtils.loadAnimation(this, R.anim.zoomin_fadein_mutebutton)
        findViewById<Button>(R.id.About_Button).startAnimation(hidebutton)
        Handler().postDelayed(object:Runnable{
            override fun run() {
                findViewById<Button>(R.id.About_Button).startAnimation(showagain)
                if(about_inscreen){
                    HideAboutScreen()
                }else if(!about_inscreen){
                    ShowAboutScreen()
                }
        }},100)
    }
    /**
     * Sets the flag, then zooms the about page in and makes it visible. HideAboutScreen undoes
     * each of these steps.
     */
    fun ShowAboutScreen(){
        about_inscreen=true
        var showaboutscreen=AnimationUtils.loadAnimation(this, R.anim.zoomin_about)
        findViewById<LinearLayout>(R.id.About_Page).startAnimation(showaboutscreen)
        findViewById<LinearLayout>(R.id.About_Page).visibility=View.VISIBLE
    }
    fun HideAboutScreen(){
        about_inscreen=false
        var hideaboutscreen=AnimationUtils.loadAnimation(this, R.anim.zoomout_about)
        findViewById<LinearLayout>(R.id.About_Page).startAnimation(hideaboutscreen)
        findViewById<LinearLayout>(R.id.About_Page).visibility=View.GONE
    }
    /**
     * Close control on the about page. It does nothing if the page is already hidden.
     */
    fun ExitFromAbout(view: View) {
        if (about_inscreen)
        {
            HideAboutScreen()
        }
    }
    /**
     * Plays the button's zoom-fade, then posts ExitFromGameRunnable 230 ms later, so the animation
     * is seen first.
     */
    fun ExitFromGame(view: View) {
        var homebutton=AnimationUtils.loadAnimation(this, R.anim.zoomin_fadeout_for_mainbutton)
        findViewById<Button>(R.id.Exit_Game_Button).startAnimation(homebutton)
        Handler().postDelayed(ExitFromGameRunnable,230)
    }

    /**
     * Disabling the start button stops a second tap from launching another countdown.
     * ShowGameScreenOne enables it again 450 ms after the game screen appears.
     */
    fun StartGame(view: View) {
        
        findViewById<Button>(R.id.Start_Game_Button).isEnabled=false
        var homebutton=AnimationUtils.loadAnimation(this, R.anim.zoomin_fadeout_for_mainbutton)
        findViewById<Button>(R.id.Start_Game_Button).startAnimation(homebutton)
        // After 230 ms of button animation, the warning text is shown and ShowWarningToStart swaps
        // the menu for the ready screen.
        Handler().postDelayed(object : Runnable{
            override fun run() {
                findViewById<TextView>(R.id.Warning_TextView).visibility=View.VISIBLE
                ShowWarningToStart()
            }
        },230)
    }
    /**
     * Fades the main menu out and the ready layout in with short durations, then starts
     * bereadytimer. Its ticks write the countdown into CountToStartWarning_TextView.
     */
    fun ShowWarningToStart(){
        var fadein=AnimationUtils.loadAnimation(this, R.anim.fadein)
        var fadeout=AnimationUtils.loadAnimation(this, R.anim.fadeout)
        fadein.duration=200
        fadeout.duration=150
        findViewById<ConstraintLayout>(R.id.MainMenu_Screen).startAnimation(fadeout)
        findViewById<ConstraintLayout>(R.id.MainMenu_Screen).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.Warning_Layout).startAnimation(fadein)
        findViewById<ConstraintLayout>(R.id.Warning_Layout).visibility=View.VISIBLE
        bereadytimer.start()
    }
    /**
     * Marks the game as active for the back key and resets readysecond to 4 so the next ready
     * countdown starts over. It then swaps the ready layout for the game layout and starts the
     * 60-second clock. The clock counts down from the current secondnow, so secondnow must already
     * be 60 for a new game.
     */
    fun ShowGameScreenOne(){
        gameScreenDisplay=true
        var fadein=AnimationUtils.loadAnimation(this, R.anim.fadein)
        fadein.duration=300
        readysecond=4
        findViewById<ConstraintLayout>(R.id.Warning_Layout).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.GameScreen_LayoutRandomOne).startAnimation(fadein)
        findViewById<ConstraintLayout>(R.id.GameScreen_LayoutRandomOne).visibility=View.VISIBLE
        // After 450 ms the start button works again, and the countdown label is set back to 3 for
        // the next time the ready screen shows.
        Handler().postDelayed(object : Runnable{
            override fun run() {
                findViewById<Button>(R.id.Start_Game_Button).isEnabled=true
                findViewById<TextView>(R.id.CountToStartWarning_TextView).setText("3")

            }
        },450)
        thetime.start()
    }
    /**
     * Menu button on the game screen. It opens the in-game menu only if the menu is not already
     * showing.
     */
    fun OpenMenuInGameScreenOne(view: View) {
        if (!menuingame_indisplayOne){
            ShowMenuInGameOne()
        }
    }
    /**
     * The shadow fades in first. The menu panel becomes visible and zooms in 180 ms later, after
     * the 160 ms shadow fade has finished.
     */
    fun ShowMenuInGameOne(){
        menuingame_indisplayOne=true
        var shadowFadeIn=AnimationUtils.loadAnimation(this, R.anim.fadein)
        var panelZoomIn=AnimationUtils.loadAnimation(this, R.anim.zoomin_menuingamescreen)
        shadowFadeIn.duration=160
        panelZoomIn.duration=150
        findViewById<ConstraintLayout>(R.id.ShadowMenuScreen_LayoutOne).startAnimation(shadowFadeIn)
        findViewById<ConstraintLayout>(R.id.ShadowMenuScreen_LayoutOne).visibility=View.VISIBLE
        Handler().postDelayed(object : Runnable{
            override fun run() {
                findViewById<LinearLayout>(R.id.MenuInGame_ScreenOne).visibility=View.VISIBLE
                findViewById<LinearLayout>(R.id.MenuInGame_ScreenOne).startAnimation(panelZoomIn)
            }
        },180)

    }
    /**
     * The panel goes first and the shadow 180 ms later. The delayed step also re-enables the help
     * button and its title, which ShowHelp disables just before calling this method, so help
     * cannot be tapped again during the closing animation.
     */
    fun HideMenuInGameOne(){
        menuingame_indisplayOne=false
        var shadowFadeOut=AnimationUtils.loadAnimation(this, R.anim.fadeout)
        var panelZoomOut=AnimationUtils.loadAnimation(this, R.anim.zoomout_menuingamescreen)
        shadowFadeOut.duration=150
        panelZoomOut.duration=100
        findViewById<LinearLayout>(R.id.MenuInGame_ScreenOne).visibility=View.GONE
        findViewById<LinearLayout>(R.id.MenuInGame_ScreenOne).startAnimation(panelZoomOut)
        Handler().postDelayed(object : Runnable{
            override fun run() {
                findViewById<ConstraintLayout>(R.id.ShadowMenuScreen_LayoutOne).startAnimation(shadowFadeOut)
                findViewById<ConstraintLayout>(R.id.ShadowMenuScreen_LayoutOne).visibility=View.GONE
findViewById<Button>(R.id.helpbutton).isEnabled=true
                findViewById<TextView>(R.id.helpbuttontitle).isEnabled=true
            }
        },180)


    }
    /**
     * Close control for the in-game menu. It is ignored while the menu is hidden.
     */
    fun OutFromMenuInGameFource(view: View) {
        if (menuingame_indisplayOne){
            HideMenuInGameOne()
        }

    }
    /**
     * Retry button. It opens the confirmation only when the confirmation is not already showing.
     */
    fun ShowConfirmToRetry(view: View) {
        if (!retry_indisplay){
            ShowRetryConfirmScreen()
        }
    }

    /**
     * Sets gameScreenDisplay false, so the back key closes this overlay instead of toggling the
     * in-game menu behind it. The shadow fades in and the panel zooms in 180 ms later.
     */
    fun ShowRetryConfirmScreen(){
        gameScreenDisplay=false
        retry_indisplay=true
        val shadowFadeIn=AnimationUtils.loadAnimation(this, R.anim.fadein)
        val panelZoomIn=AnimationUtils.loadAnimation(this, R.anim.zoomin_menuingamescreen)
        shadowFadeIn.duration=160
        panelZoomIn.duration=150
        findViewById<ConstraintLayout>(R.id.ShadowConfirmRetryScreen_LayoutOne).startAnimation(shadowFadeIn)
        findViewById<ConstraintLayout>(R.id.ShadowConfirmRetryScreen_LayoutOne).visibility=View.VISIBLE
        Handler().postDelayed(object: Runnable{
            override fun run() {
                findViewById<LinearLayout>(R.id.ConfirmRetryScreen_ScreenOne).visibility=View.VISIBLE
                findViewById<LinearLayout>(R.id.ConfirmRetryScreen_ScreenOne).startAnimation(panelZoomIn)

            }
        },180)
    }
    /**
     * Re-enables the No button that OutFromConfirmRetryFource disabled and returns the back key to
     * the game. It then removes the panel, and the shadow 180 ms later.
     */
    fun HideRetryConfirmScreen(){
        findViewById<TextView>(R.id.NoForNotConfirm_Button).isEnabled=true
        gameScreenDisplay=true
        retry_indisplay=false
        val shadowFadeOut=AnimationUtils.loadAnimation(this, R.anim.fadeout)
        val panelZoomOut=AnimationUtils.loadAnimation(this, R.anim.zoomout_menuingamescreen)
        shadowFadeOut.duration=150
        panelZoomOut.duration=100
        findViewById<LinearLayout>(R.id.ConfirmRetryScreen_ScreenOne).visibility=View.GONE
        findViewById<LinearLayout>(R.id.ConfirmRetryScreen_ScreenOne).startAnimation(panelZoomOut)
        Handler().postDelayed(object : Runnable{
            override fun run() {
                findViewById<ConstraintLayout>(R.id.ShadowConfirmRetryScreen_LayoutOne).startAnimation(shadowFadeOut)
                findViewById<ConstraintLayout>(R.id.ShadowConfirmRetryScreen_LayoutOne).visibility=View.GONE


            }
        },180)
    }

    /**
     * Answer No. The overlay closes only if retry_indisplay is still true, so a second tap after
     * closing does nothing.
     */
    fun OutFromConfirmRetryFource(view: View) {

        findViewById<TextView>(R.id.NoForNotConfirm_Button).isEnabled=false/*avoid pressing it twice*/
        if (retry_indisplay){
            HideRetryConfirmScreen()
        }
    }

    /**
     * Answer Yes. The button stays disabled until StartAnotherGame re-enables it 500 ms later.
     * Overlays are closed, both clocks are cancelled and every run value is reset (60 s, score 0,
     * three attempts, no time-out, black timer) before the delayed restart, so the new clock
     * counts from 60.
     */
    fun ConfirmToRetryGame(view: View) {
        findViewById<TextView>(R.id.YesForConfirm_Button).isEnabled=false

        if (retry_indisplay){
            HideRetryConfirmScreen()
        }
        if (scorescreenondisplay){
            HideScoreDisplay()
        }
        // Both clocks are cancelled because a continuation may have started anothergametime
        // instead of thetime.
        thetime.cancel()
        anothergametime.cancel()
        secondnow=60/*first the reset the time at 1 minute*/
        score=0
        HideAllLevels()/*hide all level and make the level one display*/
        tryies=3
        timeout=false
        findViewById<TextView>(R.id.Timer_TextView).setTextColor(Color.BLACK)/*reset any red color to black*/
        Handler().postDelayed(object: Runnable{
            override fun run() {
                StartAnotherGame()
            }
        },500)
    }
    /**
     * Second half of a retry. It silences any warning sound, restores the three attempt icons,
     * shows level 1, restarts thetime from the reset secondnow and hands the back key back to the
     * game.
     */
    fun StartAnotherGame(){
        StopTimeOutingSoundEffects()/*stop any timout sound in case*/
        findViewById<Button>(R.id.Attempone).setBackgroundResource(R.drawable.attemp_true)/*rest attempts*/
        findViewById<Button>(R.id.Attemptow).setBackgroundResource(R.drawable.attemp_true)/*rest attempts*/
        findViewById<Button>(R.id.Attempthree).setBackgroundResource(R.drawable.attemp_true)/*rest attempts*/
findViewById<ConstraintLayout>(R.id.SquareLevel_1).visibility=View.VISIBLE
        thetime.start()
        findViewById<TextView>(R.id.YesForConfirm_Button).isEnabled=true/*make it true again*/
        gameScreenDisplay=true
    }
    /**
     * Hides all 50 level layouts. Callers reveal SquareLevel_1 themselves afterwards, 500 ms later
     * both on retry and in OutToMain.
     */
    fun HideAllLevels(){
        findViewById<ConstraintLayout>(R.id.SquareLevel_1).visibility=View.GONE/*1*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_2).visibility=View.GONE/*2*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_3).visibility=View.GONE/*3*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_4).visibility=View.GONE/*4*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_5).visibility=View.GONE/*5*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_6).visibility=View.GONE/*6*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_7).visibility=View.GONE/*7*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_8).visibility=View.GONE/*8*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_9).visibility=View.GONE/*9*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_10).visibility=View.GONE/*10*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_11).visibility=View.GONE/*11*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_12).visibility=View.GONE/*12*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_13).visibility=View.GONE/*13*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_14).visibility=View.GONE/*14*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_15).visibility=View.GONE/*15*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_16).visibility=View.GONE/*16*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_17).visibility=View.GONE/*17*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_18).visibility=View.GONE/*18*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_19).visibility=View.GONE/*19*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_20).visibility=View.GONE/*20*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_21).visibility=View.GONE/*21*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_22).visibility=View.GONE/*22*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_23).visibility=View.GONE/*23*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_24).visibility=View.GONE/*24*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_25).visibility=View.GONE/*25*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_26).visibility=View.GONE/*26*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_27).visibility=View.GONE/*27*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_28).visibility=View.GONE/*28*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_29).visibility=View.GONE/*29*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_30).visibility=View.GONE/*30*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_31).visibility=View.GONE/*31*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_32).visibility=View.GONE/*32*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_33).visibility=View.GONE/*33*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_34).visibility=View.GONE/*34*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_35).visibility=View.GONE/*35*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_36).visibility=View.GONE/*36*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_37).visibility=View.GONE/*37*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_38).visibility=View.GONE/*38*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_39).visibility=View.GONE/*39*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_40).visibility=View.GONE/*40*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_41).visibility=View.GONE/*41*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_42).visibility=View.GONE/*42*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_43).visibility=View.GONE/*43*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_44).visibility=View.GONE/*44*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_45).visibility=View.GONE/*45*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_46).visibility=View.GONE/*46*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_47).visibility=View.GONE/*47*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_48).visibility=View.GONE/*48*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_49).visibility=View.GONE/*49*/
        findViewById<ConstraintLayout>(R.id.SquareLevel_50).visibility=View.GONE/*50*/
    }
    /**
     * Reopens the score panel if it is closed and refreshes FinalScore from score.
     */
    fun KeepScore(view: View) {
        if (!scorescreenondisplay){
            ShowScoreDisplay()
            findViewById<TextView>(R.id.FinalScore).setText(score.toString())
        }
    }
    /**
     * Reopens the winner panel if it is closed. The score shown there was written by
     * ShowWinnerDisplay.
     */
    fun KeepWinner(view: View) {
        if (!winnerondisplay){
            ShowWinnerDisplay()
        }
    }
    /**
     * Common end-of-run entry used by the timers and by CheckAttempts. It plays the time-out sound
     * unless muted, closes a pending retry confirmation and opens the score panel once with the
     * current score. The sound plays on every call, even when the panel is already showing.
     */
    fun DisplayScoreScreen(){
        if (!mutesound_insetting){
            PlayTimeOutSoundEffects()
        }
        if (retry_indisplay){
            HideRetryConfirmScreen()
        }
        if (!scorescreenondisplay){
            ShowScoreDisplay()
            findViewById<TextView>(R.id.FinalScore).setText(score.toString())
        }

    }
    /**
     * Sets gameScreenDisplay true, so unless a caller changes it afterwards, the back key can
     * still toggle the in-game menu over the score panel. An open in-game menu is closed first,
     * and the warning sound, which may still be playing from the 10-second mark, is stopped.
     */
    fun ShowScoreDisplay(){
        gameScreenDisplay=true
        StopTimeOutingSoundEffects()/*stop any timout sound in case*/
        scorescreenondisplay=true
        val shadowFadeIn=AnimationUtils.loadAnimation(this, R.anim.fadein)
        val panelZoomIn=AnimationUtils.loadAnimation(this, R.anim.zoomin_menuingamescreen)
        shadowFadeIn.duration=160
        panelZoomIn.duration=150
        findViewById<ConstraintLayout>(R.id.ScoreShadow_Layout).startAnimation(shadowFadeIn)
        findViewById<ConstraintLayout>(R.id.ScoreShadow_Layout).visibility=View.VISIBLE
        if (menuingame_indisplayOne){
            HideMenuInGameOne()
        }

        Handler().postDelayed(object: Runnable{
            override fun run() {
                findViewById<ConstraintLayout>(R.id.Score_Layout).visibility=View.VISIBLE
                findViewById<ConstraintLayout>(R.id.Score_Layout).startAnimation(panelZoomIn)

            }
        },180)
    }
    /**
     * Cancels both clocks first, so no time-out can open the score panel over the winner panel.
     * The final score is written before the panel appears, and gameScreenDisplay goes false so the
     * back key does not open the in-game menu.
     */
    fun ShowWinnerDisplay(){
        gameScreenDisplay=false
        thetime.cancel()
        anothergametime.cancel()
        findViewById<TextView>(R.id.winnerFinalScore).setText(score.toString())
        winnerondisplay=true
        val shadowFadeIn=AnimationUtils.loadAnimation(this, R.anim.fadein)
        val panelZoomIn=AnimationUtils.loadAnimation(this, R.anim.zoomin_menuingamescreen)
        shadowFadeIn.duration=160
        panelZoomIn.duration=150
        findViewById<ConstraintLayout>(R.id.WinnerScoreShadow_Layout).startAnimation(shadowFadeIn)
        findViewById<ConstraintLayout>(R.id.WinnerScoreShadow_Layout).visibility=View.VISIBLE
        Handler().postDelayed(object: Runnable{
            override fun run() {
                findViewById<ConstraintLayout>(R.id.WinnerScore_Layout).visibility=View.VISIBLE
                findViewById<ConstraintLayout>(R.id.WinnerScore_Layout).startAnimation(panelZoomIn)

            }
        },180)
    }
    /**
     * Called from OutToMain. It removes the panel and then, 180 ms later, its shadow, and hands
     * the back key back to the game flag.
     */
    fun HideWinnerDisplay(){
        gameScreenDisplay=true
        winnerondisplay=false
        val shadowFadeOut=AnimationUtils.loadAnimation(this, R.anim.fadeout)
        val panelZoomOut=AnimationUtils.loadAnimation(this, R.anim.zoomout_menuingamescreen)
        shadowFadeOut.duration=150
        panelZoomOut.duration=100
        findViewById<ConstraintLayout>(R.id.WinnerScore_Layout).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.WinnerScore_Layout).startAnimation(panelZoomOut)
        Handler().postDelayed(object : Runnable{
            override fun run() {
                findViewById<ConstraintLayout>(R.id.WinnerScoreShadow_Layout).startAnimation(shadowFadeOut)
                findViewById<ConstraintLayout>(R.id.WinnerScoreShadow_Layout).visibility=View.GONE


            }
        },180)
    }
    /**
     * Reverse of ShowScoreDisplay. KeepGoingAfterAds also calls it 300 ms into a continuation, so
     * play resumes with the panel gone.
     */
    fun HideScoreDisplay(){
        gameScreenDisplay=true
        scorescreenondisplay=false
        val shadowFadeOut=AnimationUtils.loadAnimation(this, R.anim.fadeout)
        val panelZoomOut=AnimationUtils.loadAnimation(this, R.anim.zoomout_menuingamescreen)
        shadowFadeOut.duration=150
        panelZoomOut.duration=100
        findViewById<ConstraintLayout>(R.id.Score_Layout).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.Score_Layout).startAnimation(panelZoomOut)
        Handler().postDelayed(object : Runnable{
            override fun run() {
                findViewById<ConstraintLayout>(R.id.ScoreShadow_Layout).startAnimation(shadowFadeOut)
            findViewById<ConstraintLayout>(R.id.ScoreShadow_Layout).visibility=View.GONE


            }
        },180)
    }
    /**
     * Shows the help string as a short toast with no gravity offset. It then disables the help
     * controls and closes the in-game menu, whose delayed step turns those controls back on 180 ms
     * later.
     */
    fun ShowHelp(view: View) {
       var helpToast=Toast.makeText(this,R.string.thehelp,Toast.LENGTH_SHORT)
        helpToast.setGravity(Gravity.NO_GRAVITY,0,0)
        helpToast.show()
        findViewById<Button>(R.id.helpbutton).isEnabled=false
        findViewById<TextView>(R.id.helpbuttontitle).isEnabled=false
        HideMenuInGameOne()
    }
    /**
     * Reads tryies after the caller has subtracted one. Starting from 3, the first miss gives 2
     * and marks Attempthree, and the second gives 1 and marks Attemptow. The third gives 0, marks
     * Attempone and, after 50 ms, opens the score panel and stops both clocks.
     */
    fun CheckAttempts(){
        when(tryies){
            // At 0 the run ends. Setting timeout false tells KeepGoingAfterAds to restore attempts
            // rather than time. Setting gameScreenDisplay false overrides the true set by
            // ShowScoreDisplay, so the back key no longer opens the in-game menu.
            0->{
                findViewById<Button>(R.id.Attempone).setBackgroundResource(R.drawable.attemp_false)
                Handler().postDelayed(object : Runnable{
                    override fun run() {
                        DisplayScoreScreen()
                        thetime.cancel()
                        anothergametime.cancel()
                        timeout=false
                      gameScreenDisplay=false
                    }
                },50)



            }
            1->{
                findViewById<Button>(R.id.Attemptow).setBackgroundResource(R.drawable.attemp_false)}
            2->{
                findViewById<Button>(R.id.Attempthree).setBackgroundResource(R.drawable.attemp_false)}
            else->{
                Handler().postDelayed(object :Runnable{
                    override fun run() {
                        DisplayScoreScreen()
                        thetime.cancel()
                        anothergametime.cancel()
                        timeout=false
                    }
                },50)}

        }
    }

    /**
     * Returns to the menu from the game, score or winner panels. It closes any open overlay,
     * cancels both clocks and resets the run the same way a retry does, then slides the game away
     * and the menu in. Level 1 becomes visible at 500 ms, after the game layout turned GONE at 400
     * ms, so it is ready for the next start.
     */
    fun OutToMain(view: View) {
        if (winnerondisplay){
            HideWinnerDisplay()
        }
        if (menuingame_indisplayOne){
            HideMenuInGameOne()
        }
        if (scorescreenondisplay){
            HideScoreDisplay()
        }
        thetime.cancel()
        anothergametime.cancel()
        secondnow=60/*first the reset the time at 1 minute*/
        score=0
        HideAllLevels()/*hide all level and make the level one display*/
        tryies=3
        timeout=false
        findViewById<TextView>(R.id.Timer_TextView).setTextColor(Color.BLACK)/*reset any red color to black*/
        Handler().postDelayed(object: Runnable{
            override fun run() {
                findViewById<ConstraintLayout>(R.id.SquareLevel_1).visibility=View.VISIBLE
            }
        },500)
        val slideDownGame=AnimationUtils.loadAnimation(this, R.anim.slidedownsetting_to_main)
        val slideDownMain= AnimationUtils.loadAnimation(this, R.anim.slidedownmain_to_down)
        findViewById<ConstraintLayout>(R.id.GameScreen_LayoutRandomOne).startAnimation(slideDownGame)
        findViewById<ConstraintLayout>(R.id.MainMenu_Screen).startAnimation(slideDownMain)
        // The game flag and attempt icons are reset only once the game layout is gone, so the icon
        // change is not seen during the slide.
        Handler().postDelayed(object : Runnable{
            override fun run() {
                gameScreenDisplay=false
                findViewById<ConstraintLayout>(R.id.GameScreen_LayoutRandomOne).visibility=View.GONE
                findViewById<Button>(R.id.Attempone).setBackgroundResource(R.drawable.attemp_true)/*rest attempts*/
                findViewById<Button>(R.id.Attemptow).setBackgroundResource(R.drawable.attemp_true)/*rest attempts*/
                findViewById<Button>(R.id.Attempthree).setBackgroundResource(R.drawable.attemp_true)/*rest attempts*/
            }
        },400)
        // The menu is made visible at once, so its slide-down plays while the game leaves.
        findViewById<ConstraintLayout>(R.id.MainMenu_Screen).visibility=View.VISIBLE
    }
    /**
     * Continue button on the score panel. Its button and label stay disabled until
     * KeepGoingAfterAds enables them 500 ms into a continuation, and the press is counted for
     * HideAdsScreen.
     */
    fun KeepGoing(view: View) {
        findViewById<Button>(R.id.GiveChance_Button).isEnabled=false
        findViewById<TextView>(R.id.GiveChance_TextView).isEnabled=false
            keepgoingpress=keepgoingpress+1
        if (!adsscreenondisplay){
            ShowAdsScreen()
        }
    }
    /**
     * Shows the first interstitial when it is ready, and 500 ms later a toast confirms it and the
     * second ad button turns active. When the ad is not ready, the shared failure count rises and
     * a long toast says so.
     */
    fun ShowAdsOne(view: View) {

if (mInterstitialAdOne.isLoaded)
{
    mInterstitialAdOne.show()
Handler().postDelayed(object: Runnable{
    override fun run() {
                Toast.makeText(this@MainActivity,R.string.adonedone,Toast.LENGTH_SHORT).show()

        findViewById<Button>(R.id.Show_ad_tow).isEnabled=true
       findViewById<Button>(R.id.Show_ad_tow).setBackgroundResource(R.drawable.showads_active)
   }
},500)
}
else{
    showadonepresstime=showadonepresstime+1
    Toast.makeText(this,R.string.adnotloadedyet,Toast.LENGTH_LONG).show()
}
        var fadein=AnimationUtils.loadAnimation(this, R.anim.fadein)
        fadein.duration=120
        // A count of 0 or 1 leaves the button usable. From 2, for example after two failed taps,
        // the first ad button is disabled and NoAdsButton fades in 5 s later.
        when(showadonepresstime){
            0,1->{}
            else->{
                findViewById<Button>(R.id.Show_ad_one).isEnabled=false
                Handler().postDelayed(object: Runnable{
                    override fun run() {
findViewById<TextView>(R.id.NoAdsButton).startAnimation(fadein)
                        findViewById<TextView>(R.id.NoAdsButton).visibility=View.VISIBLE
                    }
                },5000)
            }

        }
    }

    /**
     * Same pattern for the second interstitial. Success enables and highlights the third ad
     * button.
     */
    fun ShowAdsTow(view: View) {

      if (mInterstitialAdTow.isLoaded)
{
    mInterstitialAdTow.show()
Handler().postDelayed(object : Runnable{
   override fun run() {

                   Toast.makeText(this@MainActivity,R.string.adtowdone,Toast.LENGTH_SHORT).show()

           findViewById<Button>(R.id.Show_ad_three).isEnabled=true
           findViewById<Button>(R.id.Show_ad_three).setBackgroundResource(R.drawable.showads_active)

   }
},500)
}
else{
    showadonepresstime=showadonepresstime+1
    Toast.makeText(this,R.string.adnotloadedyet, Toast.LENGTH_LONG).show()
}
        var fadein=AnimationUtils.loadAnimation(this, R.anim.fadein)
        fadein.duration=120
                // Unlike ShowAdsOne, this reacts to any count above 0, including a failure counted
                // earlier by ShowAdsOne. With the count at 1, the second button is disabled and
                // NoAdsButton appears after 1.5 s even when this ad was shown.
                when(showadonepresstime){
            0->{}
            else->{
                findViewById<Button>(R.id.Show_ad_tow).isEnabled=false
                Handler().postDelayed(object: Runnable{
                    override fun run() {
                        findViewById<TextView>(R.id.NoAdsButton).startAnimation(fadein)
                        findViewById<TextView>(R.id.NoAdsButton).visibility=View.VISIBLE
                    }
                },1500)
            }

        }


    }

    /**
     * Third interstitial. Success reveals ExitFromAdsPage after 500 ms instead of enabling another
     * ad button.
     */
    fun ShowAdsThree(view: View) {

    if (mInterstitialAdThree.isLoaded)
{
    mInterstitialAdThree.show()

Handler().postDelayed(object : Runnable{
    override fun run() {
        Toast.makeText(this@MainActivity,R.string.adthreedone,Toast.LENGTH_SHORT).show()
        findViewById<Button>(R.id.ExitFromAdsPage).visibility=View.VISIBLE
    }
},500)

}
else{
    showadonepresstime=showadonepresstime+1
    Toast.makeText(this,R.string.adnotloadedyet, Toast.LENGTH_LONG).show()
}
        var fadein=AnimationUtils.loadAnimation(this, R.anim.fadein)
        fadein.duration=120
        // Same threshold as ShowAdsTow. Any earlier failure disables the third button and shows
        // NoAdsButton after 1.5 s.
        when(showadonepresstime){
            0->{}
            else->{
                findViewById<Button>(R.id.Show_ad_three).isEnabled=false
                Handler().postDelayed(object: Runnable{
                    override fun run() {
                        findViewById<TextView>(R.id.NoAdsButton).startAnimation(fadein)
                        findViewById<TextView>(R.id.NoAdsButton).visibility=View.VISIBLE
                    }
                },1500)
            }

        }
    }

    /**
     * Opens the ads page without counting a KeepGoing press.
     */
    fun KeepAdsScreen(view: View) {
        if (!adsscreenondisplay){
            ShowAdsScreen()
        }
    }
    /**
     * Takes the back key away from the game and fades the ads page in over whatever is showing.
     */
    fun ShowAdsScreen(){
        gameScreenDisplay=false
        adsscreenondisplay=true
        val fadein=AnimationUtils.loadAnimation(this, R.anim.fadein)
        fadein.duration=120
        findViewById<ConstraintLayout>(R.id.Ads_Page).startAnimation(fadein)
        findViewById<ConstraintLayout>(R.id.Ads_Page).visibility=View.VISIBLE
    }
    /**
     * Leaves the ads page. The game continues only when keepgoingpress is exactly 1, and in both
     * cases the continue button and its label are hidden, so the continuation can be earned once.
     */
    fun HideAdsScreen(view: View) {
        gameScreenDisplay=true
        findViewById<TextView>(R.id.NoAdsButton).isEnabled=false
        findViewById<Button>(R.id.ExitFromAdsPage).isEnabled=false
        adsscreenondisplay=false
        if (keepgoingpress != 1)
        {
            findViewById<Button>(R.id.GiveChance_Button).visibility=View.GONE/*only when goes more than one*/
            findViewById<TextView>(R.id.GiveChance_TextView).visibility=View.GONE/*only when goes more than one*/
        }else if (keepgoingpress==1){
            KeepGoingAfterAds()/*contiue the game*/
            findViewById<Button>(R.id.GiveChance_Button).visibility=View.GONE/*only when goes more than one*/
            findViewById<TextView>(R.id.GiveChance_TextView).visibility=View.GONE/*only when goes more than one*/
        }
        // After 500 ms the page fades out, and ad buttons two and three go back to disabled and
        // inactive, so the next visit starts again from the first ad.
        Handler().postDelayed(object : Runnable{
            override fun run() {
                val fadeout=AnimationUtils.loadAnimation(this@MainActivity, R.anim.fadeout)
                fadeout.duration=120
                findViewById<ConstraintLayout>(R.id.Ads_Page).startAnimation(fadeout)
                findViewById<ConstraintLayout>(R.id.Ads_Page).visibility=View.GONE
                findViewById<Button>(R.id.ExitFromAdsPage).visibility=View.GONE
                findViewById<Button>(R.id.Show_ad_tow).isEnabled=false
                findViewById<Button>(R.id.Show_ad_three).isEnabled=false
                findViewById<Button>(R.id.Show_ad_tow).setBackgroundResource(R.drawable.showads_disactive)
                findViewById<Button>(R.id.Show_ad_three).setBackgroundResource(R.drawable.showads_disactive)

            }
        },500)

    }

    /**
     * Resumes a lost run. After a time-out it adds a fresh 20 seconds on anothergametime; after an
     * attempts loss it gives attempts back and resumes thetime from the time shown. Both paths
     * close the score panel after 300 ms and enable the continue controls after 500 ms.
     */
    fun KeepGoingAfterAds(){
        gameScreenDisplay=true/*user can press now*/
        if (timeout)
        {
            thetime.cancel()
            anothergametime.cancel()
           // For example, a run that hit 0 seconds resumes at 20, turns red again at 10 and ends
           // through anothergametimer's onFinish after about 20 s.
           secondnow=20/*reset the time at 20 seconds*/
            findViewById<TextView>(R.id.Timer_TextView).setTextColor(Color.BLACK)/*reset any red color to black*/
            Handler().postDelayed(object: Runnable{
                override fun run() {
                    HideScoreDisplay()
                    anothergametime.start()
                }
            },300)
        }
        else if (!timeout){
            thetime.cancel()
            anothergametime.cancel()
            // secondnow is read back from the timer text, which the game timers keep in step with
            // it, so a loss with 35 on screen resumes counting from 35. The text must parse as an
            // integer here.
            secondnow=findViewById<TextView>(R.id.Timer_TextView).text.toString().toInt()
            findViewById<TextView>(R.id.Timer_TextView).setTextColor(Color.BLACK)/*reset any red color to black*/
            // After an attempts loss tryies is 0, so the usual case gives one attempt back with
            // only Attempone restored. Values 1 and 2 gain one more attempt each, and any other
            // value is left unchanged.
            when(tryies){
                0->{
                    tryies=1
                    findViewById<Button>(R.id.Attempone).setBackgroundResource(R.drawable.attemp_true)

                }
                1->{
                    tryies=2
                    findViewById<Button>(R.id.Attempone).setBackgroundResource(R.drawable.attemp_true)
                    findViewById<Button>(R.id.Attemptow).setBackgroundResource(R.drawable.attemp_true)
                }
                2->{
                    tryies=3/*rest after keep going*/
                    findViewById<Button>(R.id.Attempone).setBackgroundResource(R.drawable.attemp_true)
                    findViewById<Button>(R.id.Attemptow).setBackgroundResource(R.drawable.attemp_true)
                    findViewById<Button>(R.id.Attempthree).setBackgroundResource(R.drawable.attemp_true)
                }

            }
            Handler().postDelayed(object: Runnable{
                override fun run() {
                    HideScoreDisplay()
                    // thetime restarts with its full 60 s span but stops itself when secondnow
                    // reaches 0, so with 35 seconds left it ends after about 35 ticks.
                    thetime.start()
                }
            },300)

        }
        Handler().postDelayed(object: Runnable{
            override fun run() {
                findViewById<Button>(R.id.GiveChance_Button).isEnabled=true
                findViewById<TextView>(R.id.GiveChance_TextView).isEnabled=true
            }
        },500)

    }
    /**
     * Correct tap on level 1. It plays the true sound unless muted, swaps SquareLevel_1 for
     * SquareLevel_2 and adds one to score. Each TrueChoseN up to 49 repeats this for level N to
     * N+1 and leaves attempts and the clock untouched.
     */
    fun TrueChose1(view: View) {
        if (!mutesound_insetting)
    {
        PlayTrueSoundEffects()
    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_1).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_2).visibility=View.VISIBLE
        score=score+1
    }
    /**
     * Wrong tap on level 1. It plays the false sound unless muted, spends one attempt and lets
     * CheckAttempts mark the icon or end the run. Every FalseChoseN up to 50 does the same, so a
     * miss costs the same on every level.
     */
    fun FalseChose1(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose2(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_2).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_3).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose2(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose3(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_3).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_4).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose3(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose4(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_4).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_5).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose4(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose5(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_5).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_6).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose5(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose6(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_6).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_7).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose6(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose7(view: View) {
    if (!mutesound_insetting){
    PlayTrueSoundEffects()
}
            findViewById<ConstraintLayout>(R.id.SquareLevel_7).visibility=View.GONE
            findViewById<ConstraintLayout>(R.id.SquareLevel_8).visibility=View.VISIBLE
            score=score+1
    }
    fun FalseChose7(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose8(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_8).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_9).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose8(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose9(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_9).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_10).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose9(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    /**
     * Misses never lower score, so after clearing level 1 through this call in one run, score is
     * 10 and SquareLevel_11 is on screen.
     */
    fun TrueChose10(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
      findViewById<ConstraintLayout>(R.id.SquareLevel_10).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_11).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose10(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose11(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
       findViewById<ConstraintLayout>(R.id.SquareLevel_11).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_12).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose11(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose12(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
       findViewById<ConstraintLayout>(R.id.SquareLevel_12).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_13).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose12(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose13(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
       findViewById<ConstraintLayout>(R.id.SquareLevel_13).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_14).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose13(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose14(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_14).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_15).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose14(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose15(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
       findViewById<ConstraintLayout>(R.id.SquareLevel_15).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_16).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose15(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose16(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_16).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_17).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose16(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose17(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
       findViewById<ConstraintLayout>(R.id.SquareLevel_17).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_18).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose17(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose18(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_18).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_19).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose18(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose19(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_19).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_20).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose19(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose20(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_20).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_21).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose20(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose21(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
       findViewById<ConstraintLayout>(R.id.SquareLevel_21).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_22).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose21(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose22(view: View) {
       if (!mutesound_insetting){
                       PlayTrueSoundEffects()
                   }
       findViewById<ConstraintLayout>(R.id.SquareLevel_22).visibility=View.GONE
       findViewById<ConstraintLayout>(R.id.SquareLevel_23).visibility=View.VISIBLE
       score=score+1
   }
    fun FalseChose22(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose23(view: View) {
       if (!mutesound_insetting){
                       PlayTrueSoundEffects()
                   }
       findViewById<ConstraintLayout>(R.id.SquareLevel_23).visibility=View.GONE
       findViewById<ConstraintLayout>(R.id.SquareLevel_24).visibility=View.VISIBLE
       score=score+1
   }
    fun FalseChose23(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose24(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
       findViewById<ConstraintLayout>(R.id.SquareLevel_24).visibility=View.GONE
       findViewById<ConstraintLayout>(R.id.SquareLevel_25).visibility=View.VISIBLE
       score=score+1
   }
    fun FalseChose24(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    /**
     * Midway point of the run: clearing levels 1 through 25 leaves score at 25 with SquareLevel_26
     * next.
     */
    fun TrueChose25(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
       findViewById<ConstraintLayout>(R.id.SquareLevel_25).visibility=View.GONE
       findViewById<ConstraintLayout>(R.id.SquareLevel_26).visibility=View.VISIBLE
       score=score+1
   }
    /**
     * A miss never changes the level, so SquareLevel_25 stays visible until TrueChose25 runs.
     */
    fun FalseChose25(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose26(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_26).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_27).visibility=View.VISIBLE
        score=score+1
    }
    fun FalseChose26(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose27(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_27).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_28).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose27(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose28(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_28).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_29).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose28(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose29(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_29).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_30).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose29(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose30(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_30).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_31).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose30(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose31(view: View) {
        if (!mutesound_insetting){
                        PlayTrueSoundEffects()
                    }
        findViewById<ConstraintLayout>(R.id.SquareLevel_31).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_32).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose31(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose32(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_32).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_33).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose32(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose33(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_33).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_34).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose33(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose34(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_34).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_35).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose34(view: View) {
        if (!mutesound_insetting){
                        PlayFalseSoundEffects()
                    }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose35(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_35).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_36).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose35(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose36(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_36).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_37).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose36(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose37(view: View) {
        if (!mutesound_insetting){
        PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_37).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_38).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose37(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose38(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_38).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_39).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose38(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose39(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_39).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_40).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose39(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose40(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_40).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_41).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose40(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose41(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_41).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_42).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose41(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose42(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_42).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_43).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose42(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose43(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_43).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_44).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose43(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose44(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_44).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_45).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose44(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose45(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_45).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_46).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose45(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose46(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_46).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_47).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose46(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose47(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_47).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_48).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose47(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    fun TrueChose48(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_48).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_49).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose48(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    /**
     * Last regular step. SquareLevel_50 has no successor, so its correct tap is handled
     * differently, by TrueChose50.
     */
    fun TrueChose49(view: View) {
        if (!mutesound_insetting){
            PlayTrueSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_49).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.SquareLevel_50).visibility=View.VISIBLE
        score=score+1
   }
    fun FalseChose49(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }
    /**
     * Final level. It plays the winner sound instead of the true sound, hides level 50 without
     * showing another, counts the point and opens the winner panel once. Clearing every level from
     * level 1 in one run shows score 50 there.
     */
    fun TrueChose50(view: View) {
        if (!mutesound_insetting){
            PlayWinnerSoundEffects()
        }
        findViewById<ConstraintLayout>(R.id.SquareLevel_50).visibility=View.GONE
        score=score+1
        if (!winnerondisplay)
        {
        ShowWinnerDisplay()
        }
   }
    /**
     * A miss on the last level costs an attempt like on any other level.
     */
    fun FalseChose50(view: View) {
        if (!mutesound_insetting){
            PlayFalseSoundEffects()
        }
        tryies=tryies-1
        CheckAttempts()
    }

    /**
     * Consumes every back press by returning true, so back never reaches the default handling.
     * While the game flag is set, back toggles the in-game menu, and while the retry overlay is
     * up, back closes it. With both flags false, as on the main menu, back does nothing, and other
     * keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var returning:Boolean
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (gameScreenDisplay){
                if (menuingame_indisplayOne){
                    HideMenuInGameOne()
                }
                else if (!menuingame_indisplayOne){
                    ShowMenuInGameOne()
                }
            }
            if (retry_indisplay){
                HideRetryConfirmScreen()
            }
returning=true}
        else{
            returning= super.onKeyDown(keyCode,event)}
        return returning
    }

    /**
     * Main 60-second clock that ticks each second. onTick ignores its millis argument and counts
     * secondnow down instead, so the display follows secondnow rather than the timer's own span.
     */
    inner class gametimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval)
    {
        override fun onTick(time: Long) {
          val warningZoom =AnimationUtils.loadAnimation(this@MainActivity, R.anim.mix_zoomin_fadeout_fortimer)
            val rotating=AnimationUtils.loadAnimation(this@MainActivity, R.anim.rotate)
            secondnow=secondnow-1
            // At exactly 10 seconds left, the warning sound starts unless muted, and the timer
            // text turns red with a zoom. The retry, menu and continuation paths set it back to
            // black.
            if (secondnow==10){
                if (!mutesound_insetting)
                {
                    PlayTimeOutingSoundEffects()
                }
                findViewById<TextView>(R.id.Timer_TextView).setTextColor(Color.RED)
                findViewById<TextView>(R.id.Timer_TextView).startAnimation(warningZoom)
            }
            findViewById<TextView>(R.id.Timer_TextView).text=secondnow.toString()
            // The layout around the timer rotates once on every tick.
            findViewById<LinearLayout>(R.id.ContaningTimerLayoutOne).startAnimation(rotating)
            // secondnow can reach 0 before the 60 s span ends when play resumed with less time, so
            // the zero tick cancels the timer and ends the run itself instead of waiting for
            // onFinish.
            if (secondnow==0){
                thetime.cancel()
                findViewById<TextView>(R.id.Timer_TextView).text="0"
                DisplayScoreScreen()
                timeout=true

            }
        }
        /**
         * Runs when the 60 s span ends without the zero tick having cancelled the timer. It shows
         * 0, opens the score panel and marks the loss as a time-out.
         */
        override fun onFinish() {
            findViewById<TextView>(R.id.Timer_TextView).text="0"
            DisplayScoreScreen()
            timeout=true
        }
    }
    /**
     * 60 000 ms in steps of 1 000 ms, created with the activity. The same instance is reused, and
     * each start() begins a fresh 60 s span.
     */
    var thetime=gametimer(60000,1000)

    /**
     * Extra clock for a continuation after a time-out: 20 000 ms in steps of 1 000 ms, started by
     * KeepGoingAfterAds with secondnow set to 20.
     */
    var anothergametime=anothergametimer(20000,1000)
    /**
     * Ticks the same way as gametimer but has no zero check, so the run ends only through onFinish
     * when the 20 s span runs out.
     */
    inner class anothergametimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval){
        override fun onTick(time: Long) {
          val warningZoom =AnimationUtils.loadAnimation(this@MainActivity, R.anim.mix_zoomin_fadeout_fortimer)
            val rotating=AnimationUtils.loadAnimation(this@MainActivity, R.anim.rotate)
            secondnow=secondnow-1
            if (secondnow==10){
                findViewById<TextView>(R.id.Timer_TextView).setTextColor(Color.RED)
                findViewById<TextView>(R.id.Timer_TextView).startAnimation(warningZoom)
if (!mutesound_insetting)
{
    PlayTimeOutingSoundEffects()
}
            }
            findViewById<TextView>(R.id.Timer_TextView).text=secondnow.toString()
            findViewById<LinearLayout>(R.id.ContaningTimerLayoutOne).startAnimation(rotating)

        }
        override fun onFinish() {
            findViewById<TextView>(R.id.Timer_TextView).text="0"
            DisplayScoreScreen()
            timeout=true
        }
    }

    /**
     * Ready countdown of 4 000 ms in steps of 1 000 ms, started by ShowWarningToStart and reused
     * for every start.
     */
    var bereadytimer=readytimer(4000,1000)
    inner class readytimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval){
        // Each tick makes the label visible, subtracts one from readysecond, writes the new number
        // and replays the zoom on it.
        override fun onTick(time: Long) {



            val countZoom=AnimationUtils.loadAnimation(this@MainActivity, R.anim.mix_zoomin_fadeout_fortimer)
            findViewById<TextView>(R.id.CountToStartWarning_TextView).visibility=View.VISIBLE
            readysecond=readysecond-1
            findViewById<TextView>(R.id.CountToStartWarning_TextView).text=readysecond.toString()
findViewById<TextView>(R.id.CountToStartWarning_TextView).startAnimation(countZoom)
        }
        // Shows the go string, fades the ready layout out and zooms the label for 500 ms, then
        // posts ReadyTimerFinishRunnable with this activity 200 ms later.
        override fun onFinish() {
            val goZoom=AnimationUtils.loadAnimation(this@MainActivity, R.anim.mix_zoomin_fadeout_forgo)
            val fadeout=AnimationUtils.loadAnimation(this@MainActivity, R.anim.fadeout)
            goZoom.duration=500
            findViewById<TextView>(R.id.CountToStartWarning_TextView).text=getString(R.string.go)
            findViewById<ConstraintLayout>(R.id.Warning_Layout).startAnimation(fadeout)
            findViewById<TextView>(R.id.CountToStartWarning_TextView).startAnimation(goZoom)
            Handler().postDelayed(ReadyTimerFinishRunnable(this@MainActivity), 200)
        }
    }

    /**
     * Only calls super, so timers and players keep running while the activity is paused.
     */
    override  fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Cancels all three timers, so none of them keeps calling back into this activity's views
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        bereadytimer.cancel()
        thetime.cancel()
        anothergametime.cancel()
  }
}
