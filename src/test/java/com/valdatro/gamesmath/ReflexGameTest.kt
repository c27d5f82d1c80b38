/*
 * Tests the surface-view dodge game hosted by MainActivity by calling GamePanel's update() and
 * draw() directly, then reading what draw painted through the legacy shadow canvas. open() builds
 * the activity, takes the panel from the content view and calls surfaceCreated by hand; close() in
 * @After calls surfaceDestroyed, so no game thread outlives a test. Time moves only through
 * later(), which advances the main looper clock that also drives the game's faked
 * currentTimeMillis, so speed, scoring and the 2 s game-over pause can be checked step by step.
 * Frame splits one frame's recorded drawing into the player, the bars and the texts by colour and
 * x position.
 */
package com.valdatro.gamesmath

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.os.Looper
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCanvas
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// LEGACY graphics: the canvas records what draw() paints (and runs on Linux Arm, unlike NATIVE).
// The game reads System.currentTimeMillis, which Robolectric fakes (moved by idleFor) only in the
// classes it instruments: hence instrumentedPackages.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(instrumentedPackages = ["com.valdatro.gamesmath"])
@RunWith(RobolectricTestRunner::class)
class ReflexGameTest {

    /**
     * Set by open(); a test that never calls open() fails in close() with
     * UninitializedPropertyAccessException.
     */
    private lateinit var panel: GamePanel

    private fun open(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The panel is the activity's whole content view, so it is child 0 of
        // android.R.id.content.
        panel = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as GamePanel
        // what the system does when the surface appears: stamps INIT_TIME and starts MainThread
        // (whose frames stay empty here: Robolectric's holder locks no canvas)
        panel.surfaceCreated(panel.holder)
        return activity
    }

    @After
    fun close() = panel.surfaceDestroyed(panel.holder)

    /** What one GamePanel.draw painted: the red player, the bars, the score (x = 50) and the best. */
    private class Frame(c: ShadowCanvas) {
        // Every drawRect of this canvas, in the order it was painted.
        val rects = (0 until c.rectPaintHistoryCount).map { c.getDrawnRect(it) }
        // single throws unless exactly one red rect was drawn, so every frame must show exactly
        // one player.
        val player = rects.single { it.paint.color == Color.RED }.rect
        val bars = rects.filter { it.paint.color != Color.RED }.map { it.rect }
        // All the pieces of one bar share a top, so barTops has one entry per bar row, in drawing
        // order.
        val barTops = bars.map { it.top }.distinct()
        val texts = (0 until c.textHistoryCount).map { c.getDrawnTextEvent(it) }
        // The text at x = 50 must parse as an Int, or toInt throws.
        val score = texts.single { it.x == 50f }.text.toInt()
        val best = texts.single { it.x == Constants.SCREEN_WIDTH - 200f }.text
        val gameOver = texts.any { it.text == "GameOver" }
    }

    private fun frame(): Frame {
        // A new canvas for each frame keeps the shadow's history limited to that one draw.
        val canvas = Canvas(Bitmap.createBitmap(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Bitmap.Config.ARGB_8888))
        panel.draw(canvas)
        return Frame(shadowOf(canvas))
    }

    private fun touch(action: Int, x: Float, y: Float) {
        // Both times are 0; only the action and the position vary between calls.
        panel.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    private fun drag(from: RectF, x: Float, y: Float) {
        touch(MotionEvent.ACTION_DOWN, from.centerX(), from.centerY())
        touch(MotionEvent.ACTION_MOVE, x, y)
        touch(MotionEvent.ACTION_UP, x, y)
    }

    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Plays 100 ms frames (update then draw, as MainThread does) until [done]; gives the last two frames. */
    private fun playUntil(done: (Frame) -> Boolean): Pair<Frame, Frame> {
        // The frame taken before any update, returned as the "before" side if the very first frame
        // already matches.
        var last = frame()
        // 1000 frames of 100 ms is 100 s of game time before the search gives up.
        repeat(1000) {
            later(100)
            panel.update()
            val next = frame()
            // Gives the frame just before the condition held and the first frame where it held.
            if (done(next)) return last to next
            last = next
        }
        throw AssertionError("never reached")
    }

    @Test
    fun `MainActivity shows the panel and a drag from inside the player moves it`() {
        val activity = open()
        // The game's screen constants are taken from the display metrics of the device Robolectric
        // simulates.
        assertEquals(activity.resources.displayMetrics.widthPixels, Constants.SCREEN_WIDTH)
        assertEquals(activity.resources.displayMetrics.heightPixels, Constants.SCREEN_HEIGHT)
        assertSame(activity, Constants.CURRENT_CONTEXT)
        // the player, a 100 px square, starts centred at (W / 2, 3 H / 4)
        val start = frame().player
        assertEquals(RectF(0f, 0f, 100f, 100f).apply {
            offset(Constants.SCREEN_WIDTH / 2 - 50f, Constants.SCREEN_HEIGHT * 3 / 4 - 50f)
        }, start)

        // a drag that starts outside the player does not move it
        drag(RectF(0f, 0f, 20f, 20f), 60f, 100f)
        // update applies the pending drag, and it must come before draw for the drag to show.
        panel.update()
        assertEquals(start, frame().player)

        // one from inside does, centring it on the finger, until the finger lifts
        drag(start, 60f, 100f)
        // This move comes after the finger lifted, so it must not move the player.
        touch(MotionEvent.ACTION_MOVE, 200f, 300f)
        panel.update()
        // The player was centred on (60, 100): 60 − 50 = 10 and 100 − 50 = 50, so the 100 px
        // square spans (10, 50) to (110, 150).
        assertEquals(RectF(10f, 50f, 110f, 150f), frame().player)
    }

    @Test
    fun `obstacles move down faster and faster and score as they pass`() {
        open()
        val f0 = frame()
        // Every bar starts above the screen, with a negative top.
        assertTrue(f0.barTops.all { it < 0 })
        // the player waits below the screen, out of the bars' way
        drag(f0.player, Constants.SCREEN_WIDTH / 2f, Constants.SCREEN_HEIGHT + 200f)
        // Applies the drag before f1 is drawn, so f1 already has the player parked below the
        // screen.
        panel.update()
        val f1 = frame()

        // in one second every bar moves down by the same amount
        later(1000)
        panel.update()
        val f2 = frame()
        // The distance the first bar fell in one second of game time; the later comparisons are
        // measured against it.
        val firstSecond = f2.barTops[0] - f1.barTops[0]
        assertTrue(firstSecond > 0)
        // Each top moved by exactly firstSecond, and none was added or removed.
        assertEquals(f1.barTops.map { it + firstSecond }, f2.barTops)

        // the lowest bar leaves the bottom: it is gone, a new one comes in at the top, score 1
        val (before, scored) = playUntil { it.score == 1 }
        assertEquals(0, before.score)
        // No bar top reaches the bottom in either frame, because the bar that passed is removed in
        // the same update that scores it.
        assertTrue(before.barTops.max() < Constants.SCREEN_HEIGHT)
        assertTrue(scored.barTops.max() < Constants.SCREEN_HEIGHT)
        // The replacement enters above the highest bar that was already there, and the bar count
        // stays the same.
        assertTrue(scored.barTops.min() < before.barTops.min())
        assertEquals(before.barTops.size, scored.barTops.size)

        // seconds later the column falls faster than in the first second
        later(1000)
        panel.update()
        val f3 = frame()
        assertEquals(1, f3.score)
        // After the score, one second moves the first bar further than firstSecond did.
        assertTrue(f3.barTops[0] - scored.barTops[0] > firstSecond)
    }

    @Test
    fun `touching a bar ends the round and a tap 2 s later starts a new one`() {
        open()
        val start = frame().player
        // once the first bar is on the screen, drag the player onto its wider part
        val (_, f) = playUntil { it.barTops.max() >= 0 }
        // Among the pieces of the lowest bar row, the widest one, so that the player's centre
        // lands on the bar and not in its gap.
        val bar = f.bars.filter { it.top == f.barTops.max() }.maxBy { it.width() }
        drag(start, bar.centerX(), bar.centerY())
        panel.update()
        val over = frame()
        assertTrue(over.gameOver)

        // updates stop, and taps and drags are ignored for 2 s
        later(1900)
        // This drag comes 1900 ms after the hit, still inside the pause.
        drag(over.player, 10f, 10f)
        panel.update()
        val still = frame()
        assertTrue(still.gameOver)
        // Nothing moved during the pause, so updates really stopped.
        assertEquals(over.barTops, still.barTops)
        assertEquals(over.player, still.player)

        // 1900 + 100 = 2000 ms after the hit, so this tap is the first one accepted.
        later(100)
        touch(MotionEvent.ACTION_DOWN, 10f, 10f)
        val next = frame()
        assertFalse(next.gameOver)
        // A new round puts the player back where the first round started.
        assertEquals(start, next.player)
        assertEquals(0, next.score)
        assertTrue(next.barTops.all { it < 0 })
        later(1000)
        panel.update()
        // Bars fall again, so updates have resumed.
        assertTrue(frame().barTops[0] > next.barTops[0])
    }

    @Test
    fun `the best score is kept in the default prefs under Top`() {
        // Top is seeded before the activity starts, so the panel reads 2 as the best from the
        // first frame.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("Top", 2).commit()
        val activity = open()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val f0 = frame()
        assertEquals("2", f0.best)
        // Parking the player below the screen keeps every bar from hitting it, so the score can
        // climb freely.
        drag(f0.player, Constants.SCREEN_WIDTH / 2f, Constants.SCREEN_HEIGHT + 200f)

        // a score below the best leaves it alone; a higher one replaces it (shown from the next frame)
        playUntil { it.score == 1 }
        // A score of 1 is below the stored 2, so Top keeps 2.
        assertEquals(2, prefs.getInt("Top", 0))
        val (_, three) = playUntil { it.score == 3 }
        assertEquals(3, prefs.getInt("Top", 0))
        assertEquals("2", three.best)
        // The next frame shows the new best that the frame reaching 3 had just stored.
        assertEquals("3", frame().best)
    }

    @Test
    fun `the surface can go and come back, as after Home`() {
        open()
        // Mirrors leaving the app: the thread stops and then the surface is created again on the
        // same panel.
        panel.surfaceDestroyed(panel.holder)
        // a finished thread cannot start again: this threw before the panel made a new one
        panel.surfaceCreated(panel.holder)
    }

    @Test
    fun `the game loop updates and draws the panel until it is stopped`() {
        open()
        val start = frame().player
        // The drag is only queued here; it reaches the player through the loop's own update().
        drag(start, 60f, 100f)
        val canvas = Canvas(Bitmap.createBitmap(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Bitmap.Config.ARGB_8888))
        // Counts two posted frames, so the loop has run at least two full lock, draw and post
        // cycles.
        val frames = CountDownLatch(2)
        // Robolectric's surface holder locks no canvas; this one gives the loop a recording canvas
        val surface = object : SurfaceHolder by panel.holder {
            override fun lockCanvas(): Canvas = canvas
            // Every post releases one count on the latch.
            override fun unlockCanvasAndPost(c: Canvas) = frames.countDown()
        }
        val loop = MainThread(surface, panel)
        // The running flag must be set before start, or the loop's body would not run.
        loop.setRunning(true)
        loop.start()
        assertTrue(frames.await(10, TimeUnit.SECONDS))
        // Clearing the flag ends the loop; join waits up to 10 s for the thread to finish.
        loop.setRunning(false)
        loop.join(10_000)
        assertFalse(loop.isAlive)
        // the drag only reaches the player through update(), so the drawn player shows both ran
        val c = shadowOf(canvas)
        assertTrue((0 until c.rectPaintHistoryCount).map { c.getDrawnRect(it) }
            .any { it.paint.color == Color.RED && it.rect == RectF(10f, 50f, 110f, 150f) })
    }
}
