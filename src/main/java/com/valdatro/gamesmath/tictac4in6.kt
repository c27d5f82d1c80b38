/*
 * Only size and line differ; the grid and checks follow them in ticTacUP.
 */
package com.valdatro.gamesmath

/**
 * Tic-tac-toe on 6 x 6, where four in a row win.
 */
class tictac4in6 : ticTacUP() {
    override val size = 6
    override val line = 4
}
