/*
 * Plays the dots-and-boxes activities careau and careausimple against their built-in phone
 * opponent by tapping the Button lines of the board. Lines are found by resource name: btnhRC for
 * horizontal lines (7 rows of 4) and btnvRC for vertical lines (6 rows of 5), with box markers
 * car1..car4 on the first row and carRC for rows 2 to 6. A line's owner is read from its
 * background resource: colorAccent for the player, blue for the phone and white for a free line.
 * The phone's replies can be random, so readyToClose replays fresh games until a known position
 * comes up, and each test asserts only what holds for any reply.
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SquaresTest {
    // each game with the view its score goes to and the score view it leaves alone
    private val games = listOf(
        Triple(careau::class.java, R.id.result, R.id.tv_res),
        Triple(careausimple::class.java, R.id.tv_res, R.id.result),
    )
    /**
     * 7 × 4 + 6 × 5 = 28 + 30 = 58 lines in all.
     */
    private val lines = (1..7).flatMap { r -> (1..4).map { c -> "btnh$r$c" } } +
        (1..6).flatMap { r -> (1..5).map { c -> "btnv$r$c" } }
    /**
     * 4 + 5 × 4 = 24 box markers.
     */
    private val markers = (1..4).map { "car$it" } + (2..6).flatMap { r -> (1..4).map { c -> "car$r$c" } }

    @Test
    fun `a tapped line takes the player's colour and the phone answers with one line`() {
        for ((game, score, other) in games) {
            val a = Robolectric.buildActivity(game).setup().get()
            a.view("btnh11").performClick()

            assertEquals(R.color.colorAccent, a.colour("btnh11"))
            assertFalse(a.view("btnh11").isEnabled)
            // Exactly one blue line means the phone answered the player's tap with one line.
            val phone = lines.filter { a.colour(it) == R.color.blue }
            assertEquals(game.simpleName, 1, phone.size)
            assertFalse(a.view(phone[0]).isEnabled)
            // 58 − 2 = 56: only the player's line and the phone's line were disabled.
            assertEquals(56, lines.count { a.view(it).isEnabled })
            assertEquals("Player:0 - 0:Android", a.text(score))
            assertEquals("", a.text(other))
        }
    }

    @Test
    fun `four lines of the player close a box, show cercle, score 1 - 0 and keep the turn`() {
        for ((game, score, _) in games) {
            val a = readyToClose(game)
            // The phone's count before the closing tap, used to show that the phone did not answer
            // it.
            val phoneLines = lines.count { a.colour(it) == R.color.blue }
            // btnh73 is the fourth side of car63, the one readyToClose left free.
            a.view("btnh73").performClick()

            assertEquals(View.VISIBLE, a.view("car63").visibility)
            assertEquals(R.drawable.cercle, shadowOf(a.view("car63").background).createdFromResId)
            assertEquals("Player:1 - 0:Android", a.text(score))
            // car53 is complete too, but one of its lines (btnh53) is the phone's block: no marker
            assertEquals(R.color.blue, a.colour("btnh53"))
            assertEquals(listOf("car63"), markers.filter { a.view(it).visibility == View.VISIBLE })
            // the phone did not answer, and the next line is the player's again
            assertEquals(phoneLines, lines.count { a.colour(it) == R.color.blue })
            // The first free line in list order, which need not touch car63.
            val next = lines.first { a.view(it).isEnabled }
            a.view(next).performClick()
            assertEquals(R.color.colorAccent, a.colour(next))
            // After the player's plain line the phone answers again.
            assertTrue(lines.count { a.colour(it) == R.color.blue } > phoneLines)
        }
    }

    @Test
    fun `tapping a drawn line changes nothing`() {
        for ((game, score, _) in games) {
            val a = Robolectric.buildActivity(game).setup().get()
            // The first touch draws btnh11 and gets the phone's single reply.
            touch(a.view("btnh11"))
            val phone = lines.single { a.colour(it) == R.color.blue }
            val board = lines.map { a.colour(it) }
            val text = a.text(score)

            // a drawn line is disabled, so a touch never reaches buSelect
            touch(a.view("btnh11"))
            // Touching the phone's line is refused in the same way as touching the player's own
            // line.
            touch(a.view(phone))
            assertEquals(board, lines.map { a.colour(it) })
            assertEquals(text, a.text(score))

            // the same touch on a free line does draw it
            val free = lines.first { a.view(it).isEnabled }
            // A touch on a free line draws it, so the refusals above were not a failure of touch
            // itself.
            touch(a.view(free))
            assertEquals(R.color.colorAccent, a.colour(free))
        }
    }

    @Test
    fun `restart makes every line white and free and hides every marker`() {
        for ((game, score, _) in games) {
            val a = readyToClose(game)
            a.view("btnh73").performClick()
            assertEquals(View.VISIBLE, a.view("car63").visibility)

            // The button is found by its "Restart" label.
            restart(a).performClick()

            for (line in lines) {
                assertEquals(line, R.color.white, a.colour(line))
                assertTrue(line, a.view(line).isEnabled)
            }
            for (marker in markers) assertEquals(marker, View.INVISIBLE, a.view(marker).visibility)
            // a new game: the scores start again from 0
            a.view("btnh11").performClick()
            // The score text comes back at 0 − 0 after the first line of the new game.
            assertEquals("Player:0 - 0:Android", a.text(score))
            assertEquals(1, lines.count { a.colour(it) == R.color.colorAccent })
            assertEquals(1, lines.count { a.colour(it) == R.color.blue })
        }
    }

    @Test
    fun `careau's phone spoils a box where the player has two lines`() {
        val a = Robolectric.buildActivity(careau::class.java).setup().get()
        // btnv12 is a side of car1 and car2; the phone's random answer can touch only one of them
        a.view("btnv12").performClick()
        // If none of car1's other three sides is blue, the phone's reply missed car1, so car1
        // becomes the box with two player lines; otherwise car2 is used.
        val (second, rest) = if (listOf("btnh11", "btnv11", "btnh21").none { a.colour(it) == R.color.blue })
            "btnv11" to listOf("btnh11", "btnh21") // car1
        else
            "btnh12" to listOf("btnv13", "btnh22") // car2
        // This gives the chosen box its second player line, which is the case the phone is
        // expected to spoil.
        a.view(second).performClick()

        // the phone's second line is one of the two free sides of that box
        val phone = lines.filter { a.colour(it) == R.color.blue }
        assertEquals(2, phone.size)
        // One of the phone's two lines is a free side of the box, shown in the message if it
        // fails.
        assertTrue(phone.toString(), phone.any { it in rest })
    }

    /**
     * Both phones take the fourth side of a box where the player has three (careau's also spoils a
     * box where the player has two), so a box is won only when one line gives two boxes their third
     * side. This plays btnv54, btnv64, btnh64, btnh62, btnv63, btnv53, btnh63 and returns the game
     * with car63 held on three sides by the player (btnh63, btnv63, btnv64) and its fourth, btnh73,
     * free. The last tap also gives car53 its third side: the phone blocks the first of the two
     * boxes, car53. careau's phone meanwhile spends each answer spoiling the box that just got two
     * lines (car54, car64, car62, car52), always one earlier than car53 and car63. The phone's first
     * two answers are random: a game where they fall on these boxes is dropped for a new one (about
     * one game in two, so 60 games all fail about once in 10^16).
     */
    private fun <T : Activity> readyToClose(game: Class<T>): T {
        val taps = listOf("btnv54", "btnv64", "btnh64", "btnh62", "btnv63", "btnv53", "btnh63")
        // Each try is an independent new activity with new random replies.
        repeat(60) {
            val a = Robolectric.buildActivity(game).setup().get()
            // all stops at the first line that is already taken, so a game where the phone holds
            // one of the taps is dropped.
            val played = taps.all { tap -> a.view(tap).isEnabled.also { if (it) a.view(tap).performClick() } }
            // The position is kept only if every tap was made, btnh73 is still free, and no box
            // has been won yet.
            if (played && a.view("btnh73").isEnabled && markers.none { a.view(it).visibility == View.VISIBLE }) return a
        }
        throw AssertionError("no game of ${game.simpleName} reached car63 with three player lines")
    }

    private fun Activity.view(name: String): Button = findViewById(resources.getIdentifier(name, "id", packageName))

    private fun Activity.colour(name: String) = shadowOf(view(name).background).createdFromResId

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun restart(a: Activity): Button {
        // A depth-first search of the view tree from the decor view for a Button whose text is
        // "Restart".
        fun find(v: View): Button? = if (v is Button && v.text.toString() == "Restart") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // !! throws if no such button is in the window.
        return find(a.window.decorView)!!
    }

    /** A finger tap: down and up on the view, then the click it posts. */
    private fun touch(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Runs the click that the view posted on ACTION_UP, so its effects can be seen when touch
        // returns.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
