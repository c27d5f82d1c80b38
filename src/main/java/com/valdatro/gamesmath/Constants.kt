/*
 * Holds process-wide screen size, a shared Context and a start timestamp.
 */
package com.valdatro.gamesmath

import android.content.Context

object Constants {

    var SCREEN_WIDTH = 0
    var SCREEN_HEIGHT = 0
    var CURRENT_CONTEXT : Context? = null
    var INIT_TIME : Long = 0
}
