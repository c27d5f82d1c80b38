/*
 * Drives each order game through one failed round and one winning round. Images are read from the
 * shadow drawables behind the buttons, and the reveal timer runs by idling the main looper. Game
 * carries each activity's view ids and field accessors, so play holds every check once for all
 * three games.
 */
package com.valdatro.gamesmath

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The order games: a sequence is shown, hidden after a timer, and rebuilt from shuffled choices.
 * Each test plays two rounds through the real activity: a wrong order, then replay, then a round
 * with one undo before the right picks.
 */
@RunWith(RobolectricTestRunner::class)
class OrderGamesTest {

    /** The view ids of one game and the public fields holding what was dealt. */
    private class Game<A : Activity>(
        val type: Class<A>,
        val shown: List<Int>,
        val slots: List<Int>,
        val choices: List<Int>,
        val replay: Int,
        val revealMs: Long,
        /** The order to rebuild (sonch1..N). */
        val sequence: (A) -> List<Int>,
        /** The image each choice button shows once the sequence is hidden (img_chng1..N). */
        val dealt: (A) -> List<Int>,
    )

    /**
     * Math2 has three slots but four choices, so one choice is never needed; the sequence is shown
     * for 3 s.
     */
    @Test
    fun `Math2 three images`() = play(
        Game(
            Math2::class.java,
            listOf(R.id.button1, R.id.button2, R.id.button3),
            listOf(R.id.button4, R.id.button5, R.id.button6),
            listOf(R.id.button7, R.id.button8, R.id.button9, R.id.button102),
            R.id.repet3, 3000,
            { listOf(it.sonch1, it.sonch2, it.sonch3) },
            { listOf(it.img_chng1, it.img_chng2, it.img_chng3, it.img_chng4) },
        )
    )

    /**
     * There are four choices for five slots, so the sequence must repeat at least one dealt image.
     */
    @Test
    fun `img5verif five images from four`() = play(
        Game(
            img5verif::class.java,
            listOf(R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5),
            listOf(R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10),
            listOf(R.id.button11, R.id.button12, R.id.button13, R.id.button14),
            R.id.btn_rejouer3, 3000,
            { listOf(it.sonch1, it.sonch2, it.sonch3, it.sonch4, it.sonch5) },
            { listOf(it.img_chng1, it.img_chng2, it.img_chng3, it.img_chng4) },
        )
    )

    /**
     * Five choices for five slots, with a 2 s reveal.
     */
    @Test
    fun `img5choi5 five images`() = play(
        Game(
            img5choi5::class.java,
            listOf(R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5),
            listOf(R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10),
            listOf(R.id.button11, R.id.button12, R.id.button13, R.id.button14, R.id.button15),
            R.id.btn_rejouer5v, 2000,
            { listOf(it.sonch1, it.sonch2, it.sonch3, it.sonch4, it.sonch5) },
            { listOf(it.img_chng1, it.img_chng2, it.img_chng3, it.img_chng4, it.img_chng5) },
        )
    )

    private fun <A : Activity> play(game: Game<A>) {
        // One activity instance plays both rounds.
        val activity = Robolectric.buildActivity(game.type).setup().get()
        fun button(id: Int): Button = activity.findViewById(id)
        // createdFromResId is the drawable resource a background was made from.
        fun image(id: Int) = shadowOf(button(id).background).createdFromResId
        // Answer slots are cleared to a plain white colour, not a drawable resource.
        fun isWhite(id: Int) = (button(id).background as? ColorDrawable)?.color == Color.WHITE
        // The cover drawn on hidden images and locked choices.
        val cover = R.drawable.point

        // Shows the dealt sequence with the choices covered and locked, then runs the reveal timer.
        fun reveal(): List<Int> {
            val sequence = game.sequence(activity)
            assertEquals(sequence, game.shown.map(::image))
            game.choices.forEach { assertEquals(cover, image(it)); assertFalse(button(it).isEnabled) }
            assertFalse(button(game.replay).isEnabled)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(game.revealMs))
            game.shown.forEach { assertEquals(cover, image(it)) }
            assertEquals(game.dealt(activity), game.choices.map(::image))
            game.choices.forEach { assertTrue(button(it).isEnabled) }
            assertTrue(button(game.replay).isEnabled)
            return sequence
        }
        fun pick(img: Int) {
            // indexOf takes the first choice showing that image, which also works when images
            // repeat.
            val i = game.dealt(activity).indexOf(img)
            assertTrue("image $img is not among the choices", i >= 0)
            button(game.choices[i]).performClick()
        }
        // Returns any dealt image other than img; first throws if the choices hold no other.
        fun other(img: Int) = game.dealt(activity).first { it != img }

        // Wrong image in the first slot: "Next time" only after the last pick, sequence shown again.
        var sequence = reveal()
        pick(other(sequence[0]))
        // No toast may appear before the last slot is filled, even after a wrong first pick.
        sequence.drop(1).forEach { assertEquals(0, ShadowToast.shownToastCount()); pick(it) }
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("Next time", ShadowToast.getTextOfLatestToast())
        assertEquals(sequence, game.shown.map(::image))

        // Replay clears the answer slots and deals a new round.
        button(game.replay).performClick()
        game.slots.forEach { assertTrue(isWhite(it)) }
        sequence = reveal()

        // A wrong next-to-last pick, undone (only that slot), then the right picks win.
        val n = sequence.size
        // With five images, slots 0 to 2 are right and slot 3 is wrong. The undo then clears slot
        // 3 while slot 2 keeps sequence[2], and slots 3 and 4 are filled right. With three images,
        // only slot 0 comes before the wrong pick.
        sequence.take(n - 2).forEach(::pick)
        pick(other(sequence[n - 2]))
        button(R.id.btn_retour).performClick()
        assertTrue(isWhite(game.slots[n - 2]))
        assertEquals(sequence[n - 3], image(game.slots[n - 3]))
        sequence.drop(n - 2).forEach(::pick)
        assertEquals(sequence, game.slots.map(::image))
        // Toasts are counted over the whole test: Next time, then the win.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("you are the winner", ShadowToast.getTextOfLatestToast())
    }
}
