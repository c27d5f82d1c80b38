/*
 * Shows a static screen from activity_howpomban, with no behaviour beyond inflating the layout.
 */
package com.valdatro.gamesmath

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

class Howpomban : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_howpomban)
    }
}
