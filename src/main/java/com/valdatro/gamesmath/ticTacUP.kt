/*
 * Builds a size x size grid of buttons at run time and keeps the marks in board. Each tap becomes
 * a move through jouer, which checks for a line through the new mark and then for a full board.
 * rejouer resets the board, the turn and the finished flag, and whitens every button. onCreate
 * calls rejouer, so board exists before any tap can reach jouer.
 */
package com.valdatro.gamesmath

import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast

/**
 * Tic-tac-toe for two players on one phone: X (croix) and O (cercle) take turns on a size x size
 * board, and `line` marks in a row, column or diagonal win.
 */
open class ticTacUP : AppCompatActivity() {
    /**
     * size and line are read in onCreate, after construction, so a subclass override already
     * applies.
     */
    open val size = 3
    open val line = 3

    // 0 is an empty square, 1 is X and 2 is O
    lateinit var board: Array<IntArray>
    val cells = ArrayList<Button>()
    var joueur = 1
    var fini = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tictac)
        val grille = findViewById<LinearLayout>(R.id.grille)
        // Each cell is a square. For example, a 1080 px wide screen at size 3 gives (1080 - 40) /
        // 3 = 346, and buttons of 342 px once the 2 px margins are taken.
        val side = (resources.displayMetrics.widthPixels - 40) / size
        for (r in 0 until size) {
            val row = LinearLayout(this)
            grille.addView(row)
            for (c in 0 until size) {
                val cell = Button(this)
                // The tag holds the flat index, which jouer reads back as row n / size and column
                // n % size.
                cell.tag = r * size + c
                cell.setOnClickListener { jouer(it) }
                val lp = LinearLayout.LayoutParams(side - 4, side - 4)
                lp.setMargins(2, 2, 2, 2)
                row.addView(cell, lp)
                cells.add(cell)
            }
        }
        rejouer(grille)
    }

    fun jouer(view: View) {
        val n = view.tag as Int
        val r = n / size
        val c = n % size
        if (fini || board[r][c] != 0) {
            return
        }
        board[r][c] = joueur
        view.setBackgroundResource(if (joueur == 1) R.drawable.croix else R.drawable.cercle)
        val nom = if (joueur == 1) "X" else "O"
        if (gagne(r, c)) {
            fini = true
            Toast.makeText(this, "$nom wins", Toast.LENGTH_SHORT).show()
        } else if (board.all { it.all { v -> v != 0 } }) {
            fini = true
            Toast.makeText(this, "Draw", Toast.LENGTH_SHORT).show()
        }
        // Swaps 1 and 2. It also runs after a finished game, and rejouer sets X to play first
        // again.
        joueur = 3 - joueur
    }

    // counts the marks in a row through (r, c) in each of the four directions
    fun gagne(r: Int, c: Int): Boolean {
        for ((dr, dc) in listOf(0 to 1, 1 to 0, 1 to 1, 1 to -1)) {
            // The new mark counts itself, and each direction adds the runs on both sides. For
            // example, an X at the centre of a row with an X on each side gives 3.
            var n = 1
            for (sens in listOf(1, -1)) {
                var i = r + dr * sens
                var j = c + dc * sens
                while (i in 0 until size && j in 0 until size && board[i][j] == board[r][c]) {
                    n++
                    i += dr * sens
                    j += dc * sens
                }
            }
            if (n >= line) {
                return true
            }
        }
        return false
    }

    fun rejouer(view: View) {
        board = Array(size) { IntArray(size) }
        joueur = 1
        fini = false
        for (cell in cells) {
            cell.setBackgroundColor(Color.WHITE)
        }
    }
}
