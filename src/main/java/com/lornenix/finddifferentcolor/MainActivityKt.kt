@file:JvmName("MainActivityKt")

package com.lornenix.finddifferentcolor

import android.media.MediaPlayer

/**
 * Top-level mutable state shared by all screens, living as long as the process.
 */
var GameScreenDisplay = false
var about_inscreen = false
var adsscreenondisplay = false
var keepgoingpress = 0
var menuingame_indisplayOne = false
var mutesound_insetting = false
var retry_indisplay = false
var score = 0
var scorescreenondisplay = false
var settingindisplay = false
var showadonepresstime = 0
var timeout = false
var winnerondisplay = false

/**
 * These are created unconfigured and each needs a data source before it can play.
 */
var TrueSoundseffects: MediaPlayer = MediaPlayer()
var FalseSoundseffects: MediaPlayer = MediaPlayer()
var TimeOutingSoundseffects: MediaPlayer = MediaPlayer()
var TimeOutSoundseffects: MediaPlayer = MediaPlayer()
var WinnerSoundseffects: MediaPlayer = MediaPlayer()

var secondnow = 60
var readysecond = 4
var tryies = 3
