/*
 * Shows the activity_howpome screen with one banner ad and an options menu whose share item sends
 * a text string through a system chooser. onCreate starts the ads SDK before it loads the banner.
 * The menu methods run later, when the system builds the options menu and when an item is tapped.
 */
package com.valdatro.gamesmath

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

 class Howpome : AppCompatActivity() {
    lateinit var mAdView : com.google.android.gms.ads.AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_howpome)
        // Runs before loadAd below; the app id comes from a string resource.
        MobileAds.initialize(applicationContext, getString(R.string.jwinadV))
        // The lookup throws if the layout has no view with this id or it is not an AdView.
        mAdView = findViewById<AdView>(R.id.adsHow)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }
//menu share
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_accueil, menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.sendm) {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.setType("text/plain")
            sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.envoies))
            // The chooser title is a literal, not a resource, so it is not translated.
            startActivity(Intent.createChooser(sharingIntent, "Share via"))
        }
        // The share branch does not return true but falls through, so the superclass result is
        // returned for every item.
        return super.onOptionsItemSelected(item)
    }


}
