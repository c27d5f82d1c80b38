/*
 * Builds the start menu: it loads activity_page_acc, starts the ads SDK, loads one banner, then
 * finds fourteen LinearLayout rows and gives each a click listener that opens one game activity.
 * All the work happens once in onCreate. The rows are local values kept only by their listeners,
 * and the ad view is the one field. Nothing is passed to the opened screens and this activity is
 * not finished, so Back from a game lands here again.
 */
package com.valdatro.gamesmath

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds

class PageAcc : AppCompatActivity() {
    /**
     * Set in onCreate before any use; as a lateinit field it has no default, so reading it earlier
     * throws.
     */
    lateinit var mAdView : com.google.android.gms.ads.AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_acc)

        // The SDK is started with the application context and an app id from resources, before the
        // first ad request below; Howpome makes the same call when it is created.
        MobileAds.initialize(applicationContext, getString(R.string.jwinadV))

        // Same lookup as the rows below; an absent id fails here, before loadAd is called.
        mAdView = findViewById<com.google.android.gms.ads.AdView>(R.id.accy)
        // A default request with no extras; loadAd fetches in the background, so onCreate does not
        // wait for the ad.
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // Each lookup throws on launch if the id is missing from activity_page_acc or is not a
        // LinearLayout, so the layout and these ids must stay in step.
        val lineord3  = findViewById<LinearLayout>(R.id.lineorder3)
        val lineord53  = findViewById<LinearLayout>(R.id.lineorder53)
        val lineord5  = findViewById<LinearLayout>(R.id.lineorder5)
        val iden4  = findViewById<LinearLayout>(R.id.lineident4)
        val iden5  = findViewById<LinearLayout>(R.id.lineide5)
        val square1  = findViewById<LinearLayout>(R.id.linesqresimple)
        val xo46 = findViewById<LinearLayout>(R.id.linetic46)
        val up = findViewById<LinearLayout>(R.id.lineticup)

        val square2 = findViewById<LinearLayout>(R.id.linesquaredur)
        val lamp1 = findViewById<LinearLayout>(R.id.linelamp1)
        val lamp2 = findViewById<LinearLayout>(R.id.linlamp2)
        val pomp5 = findViewById<LinearLayout>(R.id.linepomp5)
        val pom10 = findViewById<LinearLayout>(R.id.linepoomp10)
        val ref = findViewById<LinearLayout>(R.id.linereflix)

        // Each listener builds an explicit intent with no extras or flags. It names this@PageAcc
        // because plain this inside the anonymous object is the listener, not the activity.
        up.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@PageAcc, ticTacUP::class.java)
                startActivity(intent)
            }
        })


        // The linereflix row is the one that leads to MainActivity.
        ref.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@PageAcc, MainActivity::class.java)
                startActivity(intent)
            }
        })
        square1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@PageAcc, careausimple::class.java)
                startActivity(intent)
            }
        })
        square2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@PageAcc, careau::class.java)
                startActivity(intent)
            }
        })
        xo46.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@PageAcc, tictac4in6::class.java)
                startActivity(intent)
            }
        })
        lamp1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@PageAcc, Lespoules::class.java)
                startActivity(intent)
            }
        })
        // Row ids and target classes do not share numbers: lineorder53 opens img5verif, lineorder5
        // opens img5choi5, and further down lineorder3 opens Math2, so match them by this code,
        // not by name.
        lineord53.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@PageAcc, img5verif::class.java)
                startActivity(intent)
            }
        })
        lineord5.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@PageAcc, img5choi5::class.java)
                startActivity(intent)
            }
        })
        pomp5.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@PageAcc, Pompe5::class.java)
                startActivity(intent)
            }
        })
        iden4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@PageAcc, imgidentiqu::class.java)
                startActivity(intent)
            }
        })
        iden5.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@PageAcc, identiqueimge16::class.java)
                startActivity(intent)
            }
        })
        lamp2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@PageAcc, Lespoules2::class.java)
                startActivity(intent)
            }
        })
        pom10.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // linepoomp10 opens Pompe8sur24, while linepomp5 above opens Pompe5; renaming a
                // target class means changing its ::class.java reference here.
                val intent = Intent(this@PageAcc, Pompe8sur24::class.java)
                startActivity(intent)
            }
        })
        // Set last, but the order of these listeners has no effect, since each runs only when its
        // own row is tapped.
        lineord3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@PageAcc, Math2::class.java)
                startActivity(intent)
            }
        })




    }
}
