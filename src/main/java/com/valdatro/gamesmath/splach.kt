package com.valdatro.gamesmath

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

class splach : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splach)

        // Waits 2000 ms off the main thread, then opens PageAcc and finishes, so Back never
        // returns here. A splash already left with Back opens nothing.
        val background1 = object : Thread() {
            override fun run() {
                try {
                    Thread.sleep(2000)
                    if (isFinishing) return
                    val i = Intent(baseContext, PageAcc::class.java)
                    startActivity(i)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        background1.start()
    }
}
