/*
 * Entry screen of the reflex game. It records the display size in pixels and this activity in
 * Constants, then makes a GamePanel the whole content view.
 */
package com.valdatro.gamesmath

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.DisplayMetrics

/**
 * Reflex game screen: sets the screen size and context in Constants, then shows the GamePanel.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // GamePanel places the player from Constants, so they are set before it is built.
        val dm = DisplayMetrics()
        // Fills dm with the width and height in pixels of the window's default display.
        windowManager.defaultDisplay.getMetrics(dm)
        Constants.SCREEN_WIDTH = dm.widthPixels
        Constants.SCREEN_HEIGHT = dm.heightPixels
        Constants.CURRENT_CONTEXT = this
        setContentView(GamePanel(this))
    }
}
