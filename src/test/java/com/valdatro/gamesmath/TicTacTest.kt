/*
 * Tests the tic-tac-toe activity ticTacUP and its subclass tictac4in6 by tapping grid buttons and
 * checking each square's background, the toasts, and the activity's board and fini fields. Squares
 * are found by Integer tag inside the grille layout, numbered row by row from 0, so on 6 × 6
 * square n sits at row n / 6, column n % 6. Calls to play alternate marks in the order they are
 * given, starting with X.
 */
package com.valdatro.gamesmath

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TicTacTest {

    private fun <T : ticTacUP> open(game: Class<T>): T = Robolectric.buildActivity(game).setup().get()

    /**
     * findViewWithTag compares with equals, so the tag must be the boxed Int n and not the string
     * "n".
     */
    private fun ticTacUP.cell(n: Int): Button =
        (findViewById(R.id.grille) as LinearLayout).findViewWithTag<Button>(n)

    // taps the squares in turn (X first) and returns the activity
    private fun <T : ticTacUP> T.play(vararg squares: Int): T {
        for (n in squares) cell(n).performClick()
        return this
    }

    // what a square shows: "X" (croix), "O" (cercle) or "" (blank white)
    private fun ticTacUP.mark(n: Int): String = when (val bg = cell(n).background) {
        is ColorDrawable -> if (bg.color == Color.WHITE) "" else "?"
        else -> when (shadowOf(bg).createdFromResId) {
            R.drawable.croix -> "X"
            R.drawable.cercle -> "O"
            else -> "?"
        }
    }

    @Test
    fun `three in a row wins on 3 x 3 and ends the round`() {
        // X: 0 1 2 (top row), O: 3 4
        val game = open(ticTacUP::class.java).play(0, 3, 1, 4)
        assertEquals("X", game.mark(0))
        assertEquals("O", game.mark(3))
        assertEquals(0, ShadowToast.shownToastCount())

        game.play(2)
        assertEquals("X wins", ShadowToast.getTextOfLatestToast())
        // the round is over: an empty square no longer takes a mark
        game.play(5)
        // Square 5 is row 1, column 2, so it stays blank and board[1][2] stays 0.
        assertEquals("", game.mark(5))
        assertEquals(0, game.board[1][2])
    }

    @Test
    fun `four in a row on a diagonal wins on 6 x 6 and three do not`() {
        val game = open(tictac4in6::class.java)
        // X on the anti-diagonal (1,3) (3,1) (2,2), the middle last, then (0,4); O on row 5, apart
        game.play(9, 30, 19, 32, 14)
        assertEquals(0, ShadowToast.shownToastCount())
        assertFalse(game.fini)

        // O plays 34 = (5,4), then X plays 4 = (0,4), which completes four on the anti-diagonal.
        game.play(34, 4)
        assertEquals("X wins", ShadowToast.getTextOfLatestToast())
        assertTrue(game.fini)
    }

    @Test
    fun `a taken square is refused`() {
        val game = open(ticTacUP::class.java).play(4)
        // O taps X's square: nothing changes and it is still O's turn
        game.play(4)
        assertEquals("X", game.mark(4))
        // X is stored as 1, at board[1][1] for square 4.
        assertEquals(1, game.board[1][1])
        game.play(0)
        // The refused tap did not use up O's turn.
        assertEquals("O", game.mark(0))
    }

    @Test
    fun `a full 3 x 3 board without a line is a draw`() {
        // X O X / X O O / O X X
        val game = open(ticTacUP::class.java).play(0, 1, 2, 4, 3, 5, 7, 6)
        // Eight moves have been played and none has completed a line, so no toast has been shown
        // yet.
        assertNull(ShadowToast.getTextOfLatestToast())
        game.play(8)
        assertEquals("Draw", ShadowToast.getTextOfLatestToast())
        assertTrue(game.fini)
    }

    @Test
    fun `replay clears the board`() {
        // after a round that X won
        val game = open(ticTacUP::class.java).play(0, 3, 1, 4, 2)
        // The replay button is the second child of grille's parent.
        val grille = game.findViewById(R.id.grille) as LinearLayout
        ((grille.parent as ViewGroup).getChildAt(1) as Button).performClick()

        assertTrue((0 until 9).all { game.mark(it) == "" })
        // Replay also resets the board array to all 0, not only the backgrounds.
        assertTrue(game.board.all { row -> row.all { it == 0 } })
        // a new round, X to play first again
        game.play(0)
        assertEquals("X", game.mark(0))
    }
}
