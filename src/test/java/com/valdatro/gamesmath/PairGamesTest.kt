/*
 * Robolectric tests of the two pair games. Cards are matched using the images the activity dealt,
 * and the main looper is idled to run the chronometer and the one-second flip-back. The best time
 * is read from preferences use4. Windows are marked visible for each test, so the chronometer
 * ticks, and a win's time is set by the idle between the first and second tap.
 */
package com.valdatro.gamesmath

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The two pair games: imgidentiqu (16 cards, key monscore8) and identiqueimge16 (20 cards, key monscore16). */
@RunWith(RobolectricTestRunner::class)
class PairGamesTest {
    /**
     * One game: its activity, its card count, its preference key and the ids of its clock and
     * best-time text.
     */
    private class Game(val type: Class<out Activity>, val cards: Int, val key: String, val chrono: Int, val score: Int)

    private val games = listOf(
        Game(imgidentiqu::class.java, 16, "monscore8", R.id.chronometer8, R.id.Scorep8),
        Game(identiqueimge16::class.java, 20, "monscore16", R.id.chronometer16, R.id.Scorep16),
    )
    /**
     * The 16-card game uses the first 16 of these ids.
     */
    private val cardIds = listOf(
        R.id.p1, R.id.p2, R.id.p3, R.id.p4, R.id.p5, R.id.p6, R.id.p7, R.id.p8, R.id.p9, R.id.p10,
        R.id.p11, R.id.p12, R.id.p13, R.id.p14, R.id.p15, R.id.p16, R.id.p17, R.id.p18, R.id.p19, R.id.p20,
    )

    // Robolectric adds windows as not visible by default, and a Chronometer only ticks in a visible window.
    @Before
    fun showWindows() {
        System.setProperty(VISIBLE_WINDOWS, "true")
    }

    @After
    fun restoreWindows() {
        // Cleared after each test so that the JVM-wide setting does not reach other test classes.
        System.clearProperty(VISIBLE_WINDOWS)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun card(a: Activity, i: Int): Button = a.findViewById(cardIds[i])
    /**
     * The drawable a card currently shows; point while it is face down.
     */
    private fun face(a: Activity, i: Int) = shadowOf(card(a, i).background).createdFromResId
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("use4", 0)

    // The image dealt to card i, read from the game's public a1..aN; cards grouped two by two by image.
    private fun image(a: Activity, i: Int) = a.javaClass.getMethod("getA${i + 1}").invoke(a) as Int
    private fun pairs(a: Activity, g: Game): List<List<Int>> {
        val pairs = (0 until g.cards).groupBy { image(a, it) }.values.toList()
        // For example, 16 cards must give 8 groups of exactly two cards each.
        assertEquals(g.cards / 2, pairs.size)
        assertTrue(pairs.all { it.size == 2 })
        return pairs
    }

    // Turns every pair, waiting pauseMs after the very first tap.
    private fun win(a: Activity, g: Game, pauseMs: Long) {
        pairs(a, g).forEachIndexed { n, (x, y) ->
            card(a, x).performClick()
            // Clicks take no clock time, so the win time is this pause: 5500 ms reads 00:05.
            if (n == 0) idle(pauseMs)
            card(a, y).performClick()
        }
    }

    private fun assertAllFaceDown(a: Activity, g: Game) = (0 until g.cards).forEach {
        assertEquals(R.drawable.point, face(a, it))
        assertTrue(card(a, it).isEnabled)
    }

    @Test
    fun `finding every pair wins, keeps the time and shows it`() {
        for (g in games) {
            // The two games use different keys, so the first game's stored time does not affect
            // the second.
            val a = Robolectric.buildActivity(g.type).setup().get()
            // Preferences start empty, so the best-time text is empty too.
            assertEquals("", text(a, g.score))
            assertAllFaceDown(a, g)
            idle(3000) // the chronometer waits for the first tap
            win(a, g, 5500)
            assertEquals("Nice Job", ShadowToast.getTextOfLatestToast())
            assertEquals("00:05", prefs().getString(g.key, null))
            assertEquals("Top Score : 00:05", text(a, g.score))
            idle(3000) // stopped at the win, and found pairs stay up
            assertEquals("00:05", text(a, g.chrono))
            (0 until g.cards).forEach {
                // Found cards show their own image and are disabled.
                assertEquals(image(a, it), face(a, it))
                assertFalse(card(a, it).isEnabled)
            }
        }
    }

    @Test
    fun `a wrong pair turns back face down after a second and stays playable`() {
        for (g in games) {
            val a = Robolectric.buildActivity(g.type).setup().get()
            val (first, second) = pairs(a, g)
            card(a, first[0]).performClick()
            card(a, second[0]).performClick()
            card(a, first[1]).performClick() // ignored while the wrong pair is shown
            assertEquals(R.drawable.point, face(a, first[1]))
            // The wrong pair stays up through 999 ms and turns back at exactly 1000 ms.
            idle(999)
            assertEquals(image(a, first[0]), face(a, first[0]))
            assertEquals(image(a, second[0]), face(a, second[0]))
            idle(1)
            assertAllFaceDown(a, g)

            card(a, first[0]).performClick()
            card(a, first[1]).performClick()
            idle(2000)
            for (i in first) {
                assertEquals(image(a, i), face(a, i))
                assertFalse(card(a, i).isEnabled)
            }
            // A single matched pair shows no toast.
            assertNull(ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun `a stored time is shown at start and only a better one replaces it after replay`() {
        for (g in games) {
            // Stored before the activity starts, so the game reads it at creation.
            prefs().edit().putString(g.key, "00:04").commit()
            val a = Robolectric.buildActivity(g.type).setup().get()
            assertEquals("Top Score : 00:04", text(a, g.score))

            // 6500 ms gives 00:06, which is slower than 00:04, so nothing changes.
            win(a, g, 6500)
            assertEquals("00:04", prefs().getString(g.key, null))
            assertEquals("Top Score : 00:04", text(a, g.score))

            val replay = ArrayList<View>()
            a.window.decorView.findViewsWithText(replay, "Replay", View.FIND_VIEWS_WITH_TEXT)
            // single() fails unless exactly one view shows the text Replay.
            replay.single().performClick()
            assertAllFaceDown(a, g)
            // 2500 ms gives 00:02, which beats 00:04 and replaces it.
            win(a, g, 2500)
            assertEquals("00:02", prefs().getString(g.key, null))
            assertEquals("Top Score : 00:02", text(a, g.score))
        }
    }

    private companion object {
        const val VISIBLE_WINDOWS = "robolectric.areWindowsMarkedVisible"
    }
}
