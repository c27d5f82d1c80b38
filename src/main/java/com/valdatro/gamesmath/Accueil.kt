/*
 * Serves as the app's start screen. It initialises the Mobile Ads SDK, loads a banner into the
 * layout's ad view and binds each button in activity_accueil to an explicit Intent that opens one
 * game or puzzle activity. Control only leaves through those startActivity calls, and no extras
 * are passed to the target activities. The share button and the sendm menu item both build the
 * same plain-text ACTION_SEND intent from the envoies string and hand it to a system chooser.
 */
package com.valdatro.gamesmath

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.widget.Button

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class Accueil : AppCompatActivity() {
    /**
     * Assigned in onCreate before any use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdView : AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accueil)

        // The SDK is set up with the app ID from resources before the banner is asked to load, so
        // the first request goes through an initialised SDK.
        MobileAds.initialize(applicationContext, getString(R.string.jwinadV))
        mAdView = findViewById(R.id.adView1)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        val btnshare : Button = findViewById(R.id.btnsharepp)
        btnshare.setOnClickListener {
            // Any app that accepts text/plain can receive the message, and createChooser makes
            // Android show a picker every time instead of reusing a default app.
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.envoies))
            startActivity(Intent.createChooser(sharingIntent, "Share via"))
        }
        val upbtn : Button = findViewById(R.id.btnbacup)
        upbtn.setOnClickListener {
            // Inside the click lambda, this still refers to the Accueil activity, which serves as
            // the Context for the explicit Intent.
            val intent = Intent(this, ticTacUP::class.java)
            startActivity(intent)
        }



        val reflix : Button = findViewById(R.id.reflixion)
        reflix.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
        val btn1 : Button = findViewById(R.id.btnllplus)
        btn1.setOnClickListener {
            val intent = Intent(this, Math2::class.java)
            startActivity(intent)
        }
        val btncarosimpl : Button = findViewById(R.id.btncarsimp)
        btncarosimpl.setOnClickListener {
            val intent = Intent(this, careausimple::class.java)
            startActivity(intent)
        }
        val btncaro : Button = findViewById(R.id.btncaro)
        btncaro.setOnClickListener {
            val intent = Intent(this, careau::class.java)
            startActivity(intent)
        }
        val tic : Button = findViewById(R.id.btntic)
        tic.setOnClickListener {
            val intent = Intent(this, tictac4in6::class.java)
            startActivity(intent)
        }
        val btn2 : Button = findViewById(R.id.btnllplluspp)
        btn2.setOnClickListener {
            val intent = Intent(this, Lespoules::class.java)
            startActivity(intent)
        }
        val btn3 : Button = findViewById(R.id.btnllplsa)
        btn3.setOnClickListener {
            val intent = Intent(this, img5verif::class.java)
            startActivity(intent)
        }
        val btn4 : Button = findViewById(R.id.btnp5)
        btn4.setOnClickListener {
            val intent = Intent(this, img5choi5::class.java)
            startActivity(intent)
        }
        val btn5 : Button = findViewById(R.id.btnp555)
        btn5.setOnClickListener {
            val intent = Intent(this, Pompe5::class.java)
            startActivity(intent)
        }
        val btn6 : Button = findViewById(R.id.btnidentiquee)
        btn6.setOnClickListener {
            val intent = Intent(this, imgidentiqu::class.java)
            startActivity(intent)
        }
        val btn7 : Button = findViewById(R.id.btnidentique16)
        btn7.setOnClickListener {
            val intent = Intent(this, identiqueimge16::class.java)
            startActivity(intent)
        }
        val btn8 : Button = findViewById(R.id.a7)
        btn8.setOnClickListener {
            val intent = Intent(this, Lespoules2::class.java)
            startActivity(intent)
        }
        val btn9 : Button = findViewById(R.id.btn333p)
        btn9.setOnClickListener {
            val intent = Intent(this, Pompe8sur24::class.java)
            startActivity(intent)
        }
    }

    /**
     * Inflating menu_accueil and returning true makes the options menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_accueil, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only the sendm item is acted on here, and it repeats the share button's chooser flow.
        if (item.itemId == R.id.sendm) {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.envoies))
            startActivity(Intent.createChooser(sharingIntent, "Share via"))
        }
        // Every item, sendm included, then reaches the base class, so the returned value is
        // whatever AppCompatActivity decides.
        return super.onOptionsItemSelected(item)
    }


}
