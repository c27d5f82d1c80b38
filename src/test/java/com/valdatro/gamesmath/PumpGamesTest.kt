/*
 * Drives the two pump-finding board activities under Robolectric through a win, a loss, help,
 * marking and the instructions button, with every test looping over both rows of `games`. Each
 * Game row holds the activity class, the grid size, the pump and help counts, and the ids and
 * preference key that differ between the two layouts, so one test body checks both. Pump positions
 * are read from the activity's fincinqpomp, and each opened cell's text is compared with count(),
 * a neighbour count computed independently on the 4-wide grid. The @Before hook collects every
 * MediaPlayer shadow into players, and the "use4" prefs carry best times from one activity to the
 * next within a test.
 */
package com.valdatro.gamesmath

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Pompe5 (4 x 4, 5 pumps, 2 helps) and Pompe8sur24 (4 wide x 6 high, 10 pumps, 4 helps). */
@RunWith(RobolectricTestRunner::class)
class PumpGamesTest {

    /**
     * cells is the number of buttons p1..pN, helps is how many cells help opens before it only
     * toasts, and scoreKey is the prefs key holding the best time as "mm:ss", which is shown in
     * the TextView scoreId.
     */
    private class Game(
        val cls: Class<out Activity>, val cells: Int, val pumps: Int, val helps: Int,
        val helpId: Int, val aideId: Int, val scoreKey: String, val scoreId: Int,
    )

    private val games = listOf(
        Game(Pompe5::class.java, 16, 5, 2, R.id.uiid, R.id.btnAide, "monscore", R.id.Scorep5),
        Game(Pompe8sur24::class.java, 24, 10, 4, R.id.help4, R.id.btnAide10, "monscore10", R.id.txtscore10),
    )
    /**
     * Every MediaPlayer created during a test is appended in creation order, so players.last() is
     * the newest sound.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()
    /**
     * Mode 0 is MODE_PRIVATE; the getter looks the file up again at each use.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("use4", 0)

    @Before
    fun sounds() {
        /**
         * The shadow player will not load a source that has no media info, so this gives default
         * info for every source the games use.
         */
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    // Robolectric's window manager never marks the window app-visible, so the Chronometer would
    // not tick; this does what the real window manager does once the activity shows.
    private fun start(g: Game): Activity = Robolectric.buildActivity(g.cls).setup().get()
        .also { it.window.decorView.viewRootImpl.dispatchAppVisibility(true); idle(0) }
    /**
     * Tries Pompe5 first and falls back to Pompe8sur24, so any other activity class throws
     * ClassCastException; toList takes a copy, so a later Reje that deals a new board leaves a
     * list already read unchanged.
     */
    private val Activity.pumps: List<Int>
        get() = (this as? Pompe5)?.fincinqpomp?.toList() ?: (this as Pompe8sur24).fincinqpomp.toList()
    /**
     * Cells are found by resource name, so n is 1-based and matches the numbering used by count().
     */
    private fun Activity.cell(n: Int): Button = findViewById(resources.getIdentifier("p$n", "id", packageName))
    // the Replay button (android:onClick="Reje", no id) comes first in the help button's row
    private fun Activity.reje(g: Game) = (findViewById<View>(g.helpId).parent as ViewGroup).getChildAt(0).performClick()
    /**
     * The drawable resource the background was inflated from; this tells the gagne, pom7, chkpmp
     * and backbob states apart.
     */
    private fun bg(v: View) = shadowOf(v.background).createdFromResId
    /**
     * Moves the paused main looper's clock forward by ms and runs whatever falls due; idle(0) runs
     * only tasks that are already due. This is the only way elapsed seconds reach the Chronometer.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Only players built from that raw resource and still in the STARTED state are counted.
     */
    private fun played(raw: Int) = players.count { it.sourceResId == raw && it.state == ShadowMediaPlayer.State.STARTED }

    /** Pumps among the up to 8 cells around cell n on a grid 4 cells wide, numbered row by row. */
    private fun count(n: Int, pumps: List<Int>) =
        pumps.count { it != n && abs((it - 1) / 4 - (n - 1) / 4) <= 1 && abs((it - 1) % 4 - (n - 1) % 4) <= 1 }

    /** A finger tap (down, up), which unlike performClick does nothing on a disabled view. */
    private fun touch(v: View) {
        // Both events share one downTime, and (1, 1) lies inside the view; a disabled Button
        // consumes the pair without clicking.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Runs the click that the view posts on ACTION_UP, so its effects can be seen when touch
        // returns.
        idle(0)
    }

    @Test
    fun `opening every safe cell wins, keeps the best time, and help is then dead`() {
        for (g in games) {
            // One activity plays all three rounds, so the best time written in round one is what
            // rounds two and three compare against.
            val a = start(g)
            // first win is stored as is, a slower one leaves it, a faster one replaces it
            for ((seconds, best) in listOf(5 to "00:05", 7 to "00:05", 3 to "00:03")) {
                val pumps = a.pumps
                val safe = (1..g.cells) - pumps
                for (n in safe) {
                    // The clock moves just before the last safe cell. For seconds = 5 it advances
                    // 5500 ms, and the stored time reads "00:05"; the extra 500 ms keeps the
                    // reading clear of a second boundary.
                    if (n == safe.last()) idle(seconds * 1000L + 500)
                    a.cell(n).performClick()
                    // Only safe cells are tapped, and each shows its pump-neighbour count, for
                    // example "0" for a cell with no pump among its up to 8 neighbours.
                    assertEquals("${g.cls.simpleName} cell $n", count(n, pumps).toString(), a.cell(n).text.toString())
                }
                assertEquals("Bravoooooooooooo", ShadowToast.getTextOfLatestToast())
                // The win sound is the most recently created player.
                assertEquals(R.raw.howa, players.last().sourceResId)
                assertEquals(best, prefs.getString(g.scoreKey, null))
                assertEquals("Top Score : $best", a.findViewById<TextView>(g.scoreId).text.toString())
                assertTrue((1..g.cells).none { a.cell(it).isEnabled })
                // After a win every pump is revealed with the gagne drawable.
                pumps.forEach { assertEquals(R.drawable.gagne, bg(a.cell(it))) }
                // a tap on help after the win: before the mend autoclic threw on the empty pool
                val toasts = ShadowToast.shownToastCount()
                // touch is used instead of performClick because performClick would fire even on a
                // disabled view; an unchanged toast count shows the tap had no effect.
                touch(a.findViewById(g.helpId))
                assertEquals(toasts, ShadowToast.shownToastCount())
                // Deals a fresh board, so the next round's a.pumps reads new positions.
                a.reje(g)
            }
            // A fresh activity shows the best time it read from the prefs when it was created,
            // which is the fastest of the three rounds.
            assertEquals("Top Score : 00:03", start(g).findViewById<TextView>(g.scoreId).text.toString())
        }
    }

    @Test
    fun `opening a pump loses and disables the board, and Reje deals a new one`() {
        for (g in games) {
            val a = start(g)
            val pumps = a.pumps
            a.cell(((1..g.cells) - pumps).first()).performClick()
            // The pump is tapped after one safe cell, so the loss comes in the middle of a game.
            a.cell(pumps.first()).performClick()
            assertEquals("Loss", ShadowToast.getTextOfLatestToast())
            assertFalse(a.findViewById<Button>(g.helpId).isEnabled)
            for (n in 1..g.cells) {
                assertFalse(a.cell(n).isEnabled)
                // On a loss the pumps show pom7, and every other cell shows its count even if it
                // was never tapped.
                if (n in pumps) assertEquals(R.drawable.pom7, bg(a.cell(n)))
                else assertEquals(count(n, pumps).toString(), a.cell(n).text.toString())
            }
            a.reje(g)
            // The set size shows that the new board has g.pumps distinct positions.
            assertEquals(g.pumps, a.pumps.toSet().size)
            assertTrue(a.findViewById<Button>(g.helpId).isEnabled)
            assertTrue((1..g.cells).all { a.cell(it).isEnabled && a.cell(it).text == "?" })
        }
        // Pompe8sur24 plays raw bomb on a loss while prefs "son" is "aaa" (the default), not otherwise
        assertEquals(1, played(R.raw.bomb))
        // commit writes synchronously, so the activity created on the next line reads "off".
        prefs.edit().putString("son", "off").commit()
        val a = start(games[1])
        // The first tap is a pump: a loss with the sound turned off, which must leave the bomb
        // count at 1.
        a.cell(a.pumps.first()).performClick()
        assertEquals(1, played(R.raw.bomb))
    }

    @Test
    fun `help opens safe cells up to its limit, then only shows its toast`() {
        for (g in games) {
            val a = start(g)
            val pumps = a.pumps
            val help = a.findViewById<Button>(g.helpId)
            fun opened() = (1..g.cells).filter { !a.cell(it).isEnabled }
            // One tap past the limit, so the latest toast is the limit message.
            repeat(g.helps + 1) { help.performClick() }
            assertEquals("You have ${g.helps} Help only", ShadowToast.getTextOfLatestToast())
            // Each accepted help opens exactly one cell, which is then disabled.
            assertEquals(g.helps, opened().size)
            opened().forEach {
                assertFalse(it in pumps)
                assertEquals(count(it, pumps).toString(), a.cell(it).text.toString())
            }
            // helped cells count toward the win
            ((1..g.cells) - pumps - opened()).forEach { a.cell(it).performClick() }
            // Only the cells that were neither pumps nor helped were tapped, so the win also
            // counts the helped ones.
            assertEquals("Bravoooooooooooo", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun `a long press marks a cell and a second one unmarks it`() {
        for (g in games) {
            val a = start(g)
            for (n in 1..g.cells) {
                val c = a.cell(n)
                // performLongClick returns true only when a long-click listener consumed the
                // press.
                assertTrue(c.performLongClick())
                assertEquals("${g.cls.simpleName} cell $n", R.drawable.chkpmp, bg(c))
                // A marked cell loses its "?" text.
                assertEquals("", c.text.toString())
                c.performLongClick()
                assertEquals(R.drawable.backbob, bg(c))
                assertEquals("?", c.text.toString())
                // Marking and unmarking never disable the cell, so it can still be opened.
                assertTrue(c.isEnabled)
            }
        }
    }

    @Test
    fun `btnAide starts Howpome`() {
        for (g in games) {
            val a = start(g)
            a.findViewById<Button>(g.aideId).performClick()
            // nextStartedActivity takes the intent the shadow recorded for startActivity.
            assertEquals(Howpome::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
    }
}
