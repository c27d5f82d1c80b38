/*
 * Writes a screenshot rather than checking anything: it opens one activity, lets it settle for
 * four seconds of looper time, draws its decor view into a bitmap with native graphics and saves
 * the result as a PNG named after the activity. With no screen property it builds splach, waits
 * for the activity that splach starts and builds that one from the same intent; otherwise it
 * builds com.valdatro.gamesmath.<screen> directly.
 */
package com.valdatro.gamesmath

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): opens the app from its launcher, or the screen named by -Dscreen,
 * and writes a PNG of it under target/screens/, on a phone-sized screen. Not part of the plain
 * test run.
 */
@Config(qualifiers = "w360dp-h760dp")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val name = System.getProperty("screen")
        val activity: Activity = if (name.isNullOrEmpty()) {
            val splash = Robolectric.buildActivity(splach::class.java).setup().get()
            // splach hands over from its own thread after 2 s
            Thread.sleep(3000)
            val next = shadowOf(splash).nextStartedActivity
            // The recorded intent is passed on, so the next activity gets the same extras.
            Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        } else {
            Robolectric.buildActivity(Class.forName("com.valdatro.gamesmath.$name").asSubclass(Activity::class.java)).setup().get()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val view = activity.window.decorView
        // The bitmap takes the laid-out decor view's size, which the 360 × 760 dp qualifier sets.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality argument has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
