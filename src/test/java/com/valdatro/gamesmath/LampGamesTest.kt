/*
 * Robolectric tests of the two lamp games, Lespoules with 18 lamps and Lespoules2 with 36. A win
 * must show a toast, play a sound, lock the lamps and stop the clock. It must also store the best
 * time under monscorepoul18 or monscorepoul36 in preferences use4. playToWin plays a full game: it
 * checks each press, lets the clock run, then solves the board and presses the answer. Clicks take
 * no clock time because the main looper is idled by hand, so the win time is set by the idle.
 */
package com.valdatro.gamesmath

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewRootImpl
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class LampGamesTest {
    /**
     * Holds every MediaPlayer the games create, in creation order, so players.last() is the newest
     * sound.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun sound() {
        // Default media info for every source lets the shadow players load the games' raw sounds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, player -> players.add(player) }
    }

    @Test
    fun `winning the 18 lamp game stops the clock, locks the lamps and keeps the best time`() {
        val game = open(Lespoules::class.java)
        val prefs = game.getSharedPreferences("use4", 0)
        val clock = game.findViewById<TextView>(R.id.chronometerpoul18)
        val score = game.findViewById<TextView>(R.id.Scorepoul18)
        idle(30) // the clock starts at the first press, not at the deal
        playToWin(game, { game.allume }, n = 18, seconds = 65)

        assertWon(game, 18)
        val best = prefs.getString("monscorepoul18", null)!!
        // The win comes 65.5 s after the first press, and the 30 s wait before it does not count.
        // Times of the form mm:ss compare correctly as strings.
        assertTrue(best, best in "01:00".."01:05")
        assertEquals(clock.text.toString(), best)
        assertEquals("Top Score : $best", score.text.toString())
        idle(10)
        assertEquals(best, clock.text.toString())

        // replay after a win deals a fresh board; a slower win keeps the stored time
        replay(game).performClick()
        assertDealt(game, game.allume, lamps = 18, topPool = 8, topLit = 3, bottomLit = 3)
        playToWin(game, { game.allume }, n = 18, seconds = 100)
        assertWon(game, 18)
        // A 100 s round reads about 01:40, which is later than the first time as a string.
        assertTrue(clock.text.toString() > best)
        assertEquals(best, prefs.getString("monscorepoul18", null))
        assertEquals("Top Score : $best", score.text.toString())
    }

    @Test
    fun `winning the 36 lamp game faster than the stored time replaces it`() {
        // Written before the activity starts, so the game reads it at creation.
        RuntimeEnvironment.getApplication().getSharedPreferences("use4", 0).edit()
            .putString("monscorepoul36", "02:00").commit()
        val game = open(Lespoules2::class.java)
        val score = game.findViewById<TextView>(R.id.Scorepoul36)
        assertEquals("Top Score : 02:00", score.text.toString())

        playToWin(game, { game.allume }, n = 36, seconds = 65)

        assertWon(game, 36)
        val best = game.getSharedPreferences("use4", 0).getString("monscorepoul36", null)!!
        assertTrue(best, best in "01:00".."01:05")
        assertEquals(game.findViewById<TextView>(R.id.chronometerpoul36).text.toString(), best)
        assertEquals("Top Score : $best", score.text.toString())
    }

    @Test
    fun `replay before any press deals a new board in both games`() {
        val small = open(Lespoules::class.java)
        val big = open(Lespoules2::class.java)
        // the third replay also reaches the ad branch, where no ad is loaded
        repeat(3) {
            replay(small).performClick()
            assertDealt(small, small.allume, lamps = 18, topPool = 8, topLit = 3, bottomLit = 3)
            replay(big).performClick()
            assertDealt(big, big.allume, lamps = 36, topPool = 18, topLit = 5, bottomLit = 4)
        }
        // No lamp was pressed, so the clock never started.
        assertEquals("00:00", small.findViewById<TextView>(R.id.chronometerpoul18).text.toString())
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Builds the activity and shows its window as the window manager does on a device: Robolectric
     * leaves the app window hidden, and a Chronometer in a hidden window does not tick.
     */
    private fun <T : Activity> open(type: Class<T>): T {
        val activity = Robolectric.buildActivity(type).setup().get()
        (activity.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        // Lets a second of main-looper work run after the window is shown.
        idle(1)
        return activity
    }

    private fun lamp(game: Activity, n: Int): Button =
        game.findViewById(game.resources.getIdentifier("btn$n", "id", game.packageName))

    /** The toast shows, raw howa plays and every lamp is locked. */
    private fun assertWon(game: Activity, lamps: Int) {
        assertEquals("you are the winner", ShadowToast.getTextOfLatestToast())
        assertEquals(R.raw.howa, players.last().sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)
        assertTrue((1..lamps).none { lamp(game, it).isEnabled })
    }

    private fun replay(game: Activity): View {
        val found = ArrayList<View>()
        game.window.decorView.findViewsWithText(found, "Replay", View.FIND_VIEWS_WITH_TEXT)
        // single() fails unless exactly one view shows the text Replay.
        return found.single()
    }

    /** Every lamp enabled, distinct lit lamps drawn from both pools, each lamp painted to match. */
    private fun assertDealt(game: Activity, lit: List<Int>, lamps: Int, topPool: Int, topLit: Int, bottomLit: Int) {
        assertEquals(lit.size, lit.toSet().size)
        // The top pool is lamps 1 to topPool. With 18 lamps, 3 of lamps 1 to 8 and 3 of lamps 9 to
        // 18 must be lit.
        assertEquals(topLit, lit.count { it <= topPool })
        assertEquals(bottomLit, lit.count { it > topPool })
        for (n in 1..lamps) {
            val button = lamp(game, n)
            assertTrue(button.isEnabled)
            val drawable = if (n in lit) R.drawable.on else R.drawable.off1
            // The shadow drawable records the resource it was made from, so this checks the
            // painted image.
            assertEquals(drawable, shadowOf(button.background).createdFromResId)
        }
    }

    /**
     * Presses every lamp once, checking that each press flips exactly that lamp and its neighbours
     * (diagonals too), waits, then presses the lamps that turn every light off, found by Gaussian
     * elimination over GF(2). Lamp k is bit k - 1; both boards have rows of 6.
     */
    private fun playToWin(game: Activity, lit: () -> List<Int>, n: Int, seconds: Long) {
        // Bit j of flips[k] is set when lamp j is at most one row and one column from lamp k. For
        // k = 0 that is bits 0, 1, 6 and 7, giving 195.
        val flips = LongArray(n) { k ->
            (0 until n).filter { abs(it / 6 - k / 6) <= 1 && abs(it % 6 - k % 6) <= 1 }.fold(0L) { m, j -> m or (1L shl j) }
        }
        fun lights() = lit().fold(0L) { m, j -> m or (1L shl (j - 1)) }
        for (k in 0 until n) {
            // this press would end the round here; change the board with another lamp first
            if (lights() == flips[k]) lamp(game, (k + 1) % n + 1).performClick()
            val before = lights()
            lamp(game, k + 1).performClick()
            // XOR of the boards before and after leaves exactly the lamps this press changed.
            assertEquals("lamps flipped by btn${k + 1}", flips[k], before xor lights())
        }
        // The clock has not moved since the first press. This idle sets the win time, so 65 s
        // gives 01:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 + 500))
        // a press flips its neighbours and is flipped by them, so row k of the system is flips[k]
        val board = lights()
        // Bit n of row k holds lamp k + 1's light. The expression reads as ((board shr k) and 1)
        // shl n, because infix calls group left to right.
        val eq = LongArray(n) { k -> flips[k] or (board shr k and 1L shl n) }
        var rank = 0
        for (c in 0 until n) {
            // The pivot is the first row at or below rank with a 1 in column c. A column without
            // one is skipped and rank stays put.
            val p = (rank until n).firstOrNull { eq[it] shr c and 1L == 1L } ?: continue
            eq[p] = eq[rank].also { eq[rank] = eq[p] }
            // Clears column c from every other row, so the system ends in reduced row echelon
            // form.
            for (i in 0 until n) if (i != rank && eq[i] shr c and 1L == 1L) eq[i] = eq[i] xor eq[rank]
            rank++
        }
        assertEquals("every board is solvable", n, rank)
        // At full rank, row k is bit k plus the answer in bit n, so lamp k + 1 is pressed when
        // that bit is 1.
        for (k in 0 until n) if (eq[k] shr n and 1L == 1L) lamp(game, k + 1).performClick()
    }
}
