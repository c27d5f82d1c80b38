/*
 * A memory game with twenty cards (buttons p1 to p20), where every one of ten drawables appears on
 * exactly two cards. remplir deals the cards at random into a1..a20 and shows every card face
 * down. games reveals a tapped card and records it as the first or second choice; after two taps,
 * winner either keeps a matching pair face up or turns both cards back after one second. Ten
 * matched pairs stop the chronometer and may store its text as the best time in shared
 * preferences. fun_rejouer resets all round state, deals again, and every few rounds shows one of
 * two interstitial ads, picking which one with the counters jeux1 and vid.
 */
package com.valdatro.gamesmath

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Chronometer
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import java.util.Random

class identiqueimge16 : AppCompatActivity() {

    lateinit var mInterstitialAd: InterstitialAd
    lateinit var mInterstitialAd2: InterstitialAd
    /**
     * Rounds replayed since the last interstitial ad. fun_rejouer shows an ad once this reaches 3.
     * When an ad closes, its listener sets this to 1 for the first ad and 0 for the second.
     */
    var jeux1 = 1
    /**
     * How many times the first interstitial has been shown since the second one last was. Once
     * this is above 1, fun_rejouer tries the second ad instead.
     */
    var vid=0
    /**
     * Pairs matched in the current round. At 10, all twenty cards are matched and the round ends.
     */
    var note = 0
    /**
     * The ten card faces. remplir puts each one into the pool twice, so a pair is two cards that
     * share the same drawable id.
     */
    var img1 = R.drawable.banana
    var img2 = R.drawable.adil
    var img3 = R.drawable.orange
    val img4 = R.drawable.apple
    var img5 = R.drawable.aghsay
    var img6 = R.drawable.anans
    var img7 = R.drawable.friz
    var img8 = R.drawable.br9o9
    var img9 = R.drawable.hamd
    var img10 = R.drawable.hblmlik
    lateinit var mAdView: AdView
    /**
     * Face-down background, shown on every hidden card.
     */
    var imgfr = R.drawable.point
    /**
     * Cards turned in the current attempt: 1 after the first tap, 2 after the second. winner sets
     * it back to 0.
     */
    var clic = 0
    /**
     * Drawable ids of the two turned cards. winner compares them, and equal ids mean a pair.
     */
    var choix1 = 0
    var choix2 = 0
    /**
     * Input gate. It is false from the second tap until winner has settled the attempt, so games
     * ignores any third tap.
     */
    var jeu = true
    /**
     * The pending one-second timer that turns a mismatched pair back. It is kept so fun_rejouer
     * can cancel it.
     */
    var retourne: CountDownTimer? = null
    /**
     * Drawable id dealt to button p1; a2..a20 do the same for p2..p20. fun_rejouer sets them to 0,
     * and remplir fills them again.
     */
    var a1 = 0
    var a2 = 0
    var a3 = 0
    var a4 = 0
    var a5 = 0
    var a6 = 0
    var a7 = 0
    var a8 = 0
    var a9 = 0
    var a10 = 0
    var a11 = 0
    var a12 = 0
    var a13 = 0
    var a14 = 0
    var a15 = 0
    var a16 = 0
    var a17 = 0
    var a18 = 0
    var a19 = 0
    var a20 = 0

    /**
     * The two buttons turned in the current attempt, kept so a mismatch can turn both back later.
     */
    var btnchoix1: Button? = null
    var btnchoix2: Button? = null
    private var chronometre: Chronometer? = null
    /**
     * Pool of face ids to deal from. remplir fills it with 20 entries and removes one per card, so
     * it is empty again between deals.
     */
    var placeimages = ArrayList<Int>()
    /**
     * 0 until the first tap of a round starts the chronometer, then 1. remplir sets it back to 0,
     * so each new deal starts timing on its first tap.
     */
    var comm = 0
    /**
     * True while the chronometer runs, so fun_rejouer stops it only after it was actually started.
     */
    var running = false

    /**
     * The stored best time is shown first, then the cards are dealt, then the banner ad and both
     * interstitials are loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identiqueimge16)

        val sharedpref = getSharedPreferences("use4", Context.MODE_PRIVATE)
        val sc = sharedpref.getString("monscore16", "rien")
        // "rien" is the default returned when no best time has ever been saved, so the label keeps
        // its layout text in that case.
        if (sc != "rien") {
            findViewById<TextView>(R.id.Scorep16).text = "Top Score : " + sc!!
        }

        // Must run after setContentView, because remplir looks up the twenty buttons in that
        // layout.
        remplir()

        MobileAds.initialize(applicationContext, getString(R.string.jwinadV))
        mAdView = findViewById(R.id.adView16)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)


        // on s'occupe de la publicitéé
        mInterstitialAd = InterstitialAd(this)


        mInterstitialAd.adUnitId = getString(R.string.jakhatr)


        mInterstitialAd.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())

        mInterstitialAd2 = InterstitialAd(this)

        // Closing or leaving the first ad sets jeux1 to 1, so the next ad comes after two more
        // replays. Both ads are then requested again, so either can be shown next time.
        mInterstitialAd.adListener = object : AdListener() {

            override fun onAdClosed() {
                jeux1 = 1
                mInterstitialAd2.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())
                mInterstitialAd.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())
            }


            override fun onAdLeftApplication() {
                jeux1 = 1
                mInterstitialAd.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())
                mInterstitialAd2.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())
            }
        }

        // on s'occupe de la publicitéé
        mInterstitialAd2.adUnitId = getString(R.string.jakhatr2)
        mInterstitialAd2.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())

        // Closing or leaving the second ad sets jeux1 to 0, so three replays are needed before the
        // next ad. Example: starting from 0, replays take jeux1 to 1, 2 and then 3, which triggers
        // the ad.
        mInterstitialAd2.adListener = object : AdListener() {

            override fun onAdClosed() {
                jeux1 = 0
                mInterstitialAd2.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())
                mInterstitialAd.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())

            }


            override fun onAdLeftApplication() {
                jeux1 = 0
                mInterstitialAd2.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())
                mInterstitialAd.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())

            }
        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_accueil, menu)
        return true

    }

    /**
     * The share item sends the text in R.string.envoies through the system chooser. The result
     * comes from the superclass for every item, the share item included.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.sendm -> {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.envoies))
                startActivity(Intent.createChooser(sharingIntent, "Share via"))

            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Deals a new round. It fills the pool with 20 ids, shows every card face down, then draws
     * from the pool at random until each of a1..a20 has a face. It does not enable buttons;
     * fun_rejouer does that before calling it.
     */
    fun remplir() {
        comm = 0


        var i = 1
        // The order of this list does not matter, because every card is later drawn at random from
        // it.
        placeimages.add(img1)
        placeimages.add(img2)
        placeimages.add(img3)
        placeimages.add(img4)
        placeimages.add(img5)
        placeimages.add(img6)
        placeimages.add(img7)
        placeimages.add(img8)
        placeimages.add(img9)
        placeimages.add(img9)
        placeimages.add(img10)
        placeimages.add(img10)
        placeimages.add(img1)
        placeimages.add(img2)
        placeimages.add(img3)
        placeimages.add(img4)
        placeimages.add(img5)
        placeimages.add(img6)
        placeimages.add(img7)
        placeimages.add(img8)

        val bt1 = findViewById<Button>(R.id.p1)
        val bt2 = findViewById<Button>(R.id.p2)
        val bt3 = findViewById<Button>(R.id.p3)
        val bt4 = findViewById<Button>(R.id.p4)
        val bt5 = findViewById<Button>(R.id.p5)
        val bt6 = findViewById<Button>(R.id.p6)
        val bt7 = findViewById<Button>(R.id.p7)
        val bt8 = findViewById<Button>(R.id.p8)
        val bt9 = findViewById<Button>(R.id.p9)
        val bt10 = findViewById<Button>(R.id.p10)
        val bt11 = findViewById<Button>(R.id.p11)
        val bt12 = findViewById<Button>(R.id.p12)
        val bt13 = findViewById<Button>(R.id.p13)
        val bt14 = findViewById<Button>(R.id.p14)
        val bt15 = findViewById<Button>(R.id.p15)
        val bt16 = findViewById<Button>(R.id.p16)
        val bt17 = findViewById<Button>(R.id.p17)
        val bt18 = findViewById<Button>(R.id.p18)
        val bt19 = findViewById<Button>(R.id.p19)
        val bt20 = findViewById<Button>(R.id.p20)



        bt1.setBackgroundResource(imgfr)
        bt2.setBackgroundResource(imgfr)
        bt3.setBackgroundResource(imgfr)
        bt4.setBackgroundResource(imgfr)
        bt5.setBackgroundResource(imgfr)
        bt6.setBackgroundResource(imgfr)
        bt7.setBackgroundResource(imgfr)
        bt8.setBackgroundResource(imgfr)
        bt9.setBackgroundResource(imgfr)
        bt10.setBackgroundResource(imgfr)
        bt11.setBackgroundResource(imgfr)
        bt12.setBackgroundResource(imgfr)
        bt13.setBackgroundResource(imgfr)
        bt14.setBackgroundResource(imgfr)
        bt15.setBackgroundResource(imgfr)
        bt16.setBackgroundResource(imgfr)
        bt17.setBackgroundResource(imgfr)
        bt18.setBackgroundResource(imgfr)
        bt19.setBackgroundResource(imgfr)
        bt20.setBackgroundResource(imgfr)

        while (true) {
            val r = Random()

            // The index ranges over the remaining pool. Example: 20 entries on the first draw give
            // 0..19, and one entry on the last draw gives 0.
            val randindex: Int = r.nextInt(placeimages.size)

            val yosid = placeimages.get(randindex)
            // This removes one entry equal to the drawn id (Kotlin's remove by element, not
            // removeAt), so the second copy of that face stays in the pool for a later card.
            placeimages.remove(yosid)
            when (i) {
                1 -> a1 = yosid
                2 -> a2 = yosid
                3 -> a3 = yosid
                4 -> a4 = yosid
                5 -> a5 = yosid
                6 -> a6 = yosid
                7 -> a7 = yosid
                8 -> a8 = yosid
                9 -> a9 = yosid
                10 -> a10 = yosid
                11 -> a11 = yosid
                12 -> a12 = yosid
                13 -> a13 = yosid
                14 -> a14 = yosid
                15 -> a15 = yosid
                16 -> a16 = yosid
                17 -> a17 = yosid
                18 -> a18 = yosid
                19 -> a19 = yosid
                20 -> a20 = yosid
                else -> {
                }
            }
            // After the twentieth card the pool is empty. Without this break, nextInt(0) would
            // throw.
            if (i == 20) {
                break
            }
            i++
        }


    }

    fun crono() {


        chronometre = findViewById(R.id.chronometer16)

        // With the base at now, the chronometer always starts at 00:00.
        chronometre!!.base = SystemClock.elapsedRealtime()
        // running is set alongside start, so fun_rejouer knows the timer needs stopping.
        chronometre!!.start()
        running = true
    }

    /**
     * Settles an attempt after the second tap, with choix1 and choix2 already set by games. clic
     * is cleared first, so the next tap counts as a new first choice.
     */
    fun winner() {
        clic = 0

        if (choix1 != choix2) {
            // A single one-second countdown. onTick does nothing, and onFinish turns both cards
            // face down and enables them again. jeu stays false until then, so no other card can
            // be turned while the mismatch is showing.
            retourne = object : CountDownTimer(1000, 1000) {
                override fun onTick(l: Long) {

                }

                override fun onFinish() {
                    btnchoix1!!.setBackgroundResource(imgfr)
                    btnchoix2!!.setBackgroundResource(imgfr)
                    btnchoix1!!.isEnabled = true
                    btnchoix2!!.isEnabled = true
                    jeu = true
                }

            }.start()
        } else {
            // On a match, both buttons stay disabled and show their faces, so they can't be tapped
            // again for the rest of the round.
            note += 1

            if (note == 10) {
                chronometre!!.stop()
                running = false
                val sharedpref = getSharedPreferences("use4", Context.MODE_PRIVATE)
                val sc = sharedpref.getString("monscore16", "rien")
                if (sc != "rien") {
                    // The times are compared as text. When both strings have the same width, text
                    // order equals time order. Example: "00:58" against "01:03" differs first at
                    // '0' < '1', gives a negative result, and is saved as the new best. An equal
                    // time is not saved.
                    if (chronometre!!.text.toString().compareTo(sc!!) < 0) {

                        val editor = sharedpref.edit()
                        editor.putString("monscore16", chronometre!!.text.toString())
                        editor.apply()
                        findViewById<TextView>(R.id.Scorep16).text =
                            "Top Score : " + chronometre!!.text.toString()
                    }
                } else {
                    // No best time has been stored yet, so the first finished round's time is
                    // saved without comparison.
                    val editor = sharedpref.edit()
                    editor.putString("monscore16", chronometre!!.text.toString())
                    editor.apply()
                    findViewById<TextView>(R.id.Scorep16).text =
                        "Top Score : " + chronometre!!.text.toString()
                }

                Toast.makeText(this, "Nice Job", Toast.LENGTH_SHORT).show()


            }
            // Both for a match and for a finished round, input opens again at once, with no delay.
            jeu = true
        }

    }

    /**
     * Handles a tap on one of the twenty cards. Taps are ignored while jeu is false, that is,
     * while a mismatch is waiting to turn back.
     */
    fun games(view: View) {
        if (jeu == true) {
            if (comm == 0) {
                crono()
                comm += 1
            }

            val btnchoice: Button = view as Button
            // Disabling the tapped card stops it from being taken as both the first and the second
            // choice of one attempt.
            btnchoice.isEnabled = false


            val bt1 = findViewById<Button>(R.id.p1)
            val bt2 = findViewById<Button>(R.id.p2)
            val bt3 = findViewById<Button>(R.id.p3)
            val bt4 = findViewById<Button>(R.id.p4)
            val bt5 = findViewById<Button>(R.id.p5)
            val bt6 = findViewById<Button>(R.id.p6)
            val bt7 = findViewById<Button>(R.id.p7)
            val bt8 = findViewById<Button>(R.id.p8)
            val bt9 = findViewById<Button>(R.id.p9)
            val bt10 = findViewById<Button>(R.id.p10)
            val bt11 = findViewById<Button>(R.id.p11)
            val bt12 = findViewById<Button>(R.id.p12)
            val bt13 = findViewById<Button>(R.id.p13)
            val bt14 = findViewById<Button>(R.id.p14)
            val bt15 = findViewById<Button>(R.id.p15)
            val bt16 = findViewById<Button>(R.id.p16)
            val bt17 = findViewById<Button>(R.id.p17)
            val bt18 = findViewById<Button>(R.id.p18)
            val bt19 = findViewById<Button>(R.id.p19)
            val bt20 = findViewById<Button>(R.id.p20)


            clic += 1
            if (clic == 1) {
                btnchoix1 = btnchoice
            } else {
                // Closing the gate on the second tap blocks further taps until winner, or the
                // timer it starts, opens it again.
                jeu = false
                btnchoix2 = btnchoice
            }

            // The tapped button's id selects its dealt face. That face is shown and stored as
            // choix1 or choix2, depending on clic.
            when (btnchoice.id) {
                R.id.p1 -> {
                    bt1.setBackgroundResource(a1)
                    if (clic == 1) {
                        choix1 = a1
                    } else {
                        choix2 = a1
                    }
                }
                R.id.p2 -> {
                    bt2.setBackgroundResource(a2)
                    if (clic == 1) {
                        choix1 = a2
                    } else {
                        choix2 = a2
                    }
                }
                R.id.p3 -> {
                    bt3.setBackgroundResource(a3)
                    if (clic == 1) {
                        choix1 = a3
                    } else {
                        choix2 = a3
                    }
                }
                R.id.p4 -> {
                    bt4.setBackgroundResource(a4)
                    if (clic == 1) {
                        choix1 = a4
                    } else {
                        choix2 = a4
                    }
                }
                R.id.p5 -> {
                    bt5.setBackgroundResource(a5)
                    if (clic == 1) {
                        choix1 = a5
                    } else {
                        choix2 = a5
                    }
                }
                R.id.p6 -> {
                    bt6.setBackgroundResource(a6)
                    if (clic == 1) {
                        choix1 = a6
                    } else {
                        choix2 = a6
                    }
                }
                R.id.p7 -> {
                    bt7.setBackgroundResource(a7)
                    if (clic == 1) {
                        choix1 = a7
                    } else {
                        choix2 = a7
                    }
                }
                R.id.p8 -> {
                    bt8.setBackgroundResource(a8)
                    if (clic == 1) {
                        choix1 = a8
                    } else {
                        choix2 = a8
                    }
                }
                R.id.p9 -> {
                    bt9.setBackgroundResource(a9)
                    if (clic == 1) {
                        choix1 = a9
                    } else {
                        choix2 = a9
                    }
                }
                R.id.p10 -> {
                    bt10.setBackgroundResource(a10)
                    if (clic == 1) {
                        choix1 = a10
                    } else {
                        choix2 = a10
                    }
                }
                R.id.p11 -> {
                    bt11.setBackgroundResource(a11)
                    if (clic == 1) {
                        choix1 = a11
                    } else {
                        choix2 = a11
                    }
                }
                R.id.p12 -> {
                    bt12.setBackgroundResource(a12)
                    if (clic == 1) {
                        choix1 = a12
                    } else {
                        choix2 = a12
                    }
                }
                R.id.p13 -> {
                    bt13.setBackgroundResource(a13)
                    if (clic == 1) {
                        choix1 = a13
                    } else {
                        choix2 = a13
                    }
                }
                R.id.p14 -> {
                    bt14.setBackgroundResource(a14)
                    if (clic == 1) {
                        choix1 = a14
                    } else {
                        choix2 = a14
                    }
                }
                R.id.p15 -> {
                    bt15.setBackgroundResource(a15)
                    if (clic == 1) {
                        choix1 = a15
                    } else {
                        choix2 = a15
                    }
                }
                R.id.p16 -> {
                    bt16.setBackgroundResource(a16)
                    if (clic == 1) {
                        choix1 = a16
                    } else {
                        choix2 = a16
                    }
                }
                R.id.p17 -> {
                    bt17.setBackgroundResource(a17)
                    if (clic == 1) {
                        choix1 = a17
                    } else {
                        choix2 = a17
                    }
                }
                R.id.p18 -> {
                    bt18.setBackgroundResource(a18)
                    if (clic == 1) {
                        choix1 = a18
                    } else {
                        choix2 = a18
                    }
                }
                R.id.p19 -> {
                    bt19.setBackgroundResource(a19)
                    if (clic == 1) {
                        choix1 = a19
                    } else {
                        choix2 = a19
                    }
                }
                R.id.p20 -> {
                    bt20.setBackgroundResource(a20)
                    if (clic == 1) {
                        choix1 = a20
                    } else {
                        choix2 = a20
                    }
                }

            }

            // Only a completed pair of taps is judged. After a single tap, the method just leaves
            // the first card showing.
            if (clic == 2) {
                winner()
            }
        }

    }

    /**
     * Starts a new round and may show an interstitial. Round state is cleared before remplir deals
     * again, and the ad pacing runs last.
     */
    fun fun_rejouer(view: View) {
        if (running) {
            chronometre!!.stop()
            running = false
        }
        // A mismatch of the old round must not turn back the cards of the new one.
        retourne?.cancel()
        a1 = 0
        a2 = 0
        a3 = 0
        a4 = 0
        a5 = 0
        a6 = 0
        a7 = 0
        a8 = 0
        a9 = 0
        a10 = 0
        a11 = 0
        a12 = 0
        a13 = 0
        a14 = 0
        a15 = 0
        a16 = 0
        a17 = 0
        a18 = 0
        a19 = 0
        a20 = 0
        clic = 0
        choix1 = 0
        choix2 = 0
        note = 0
        jeu = true
        val bt1 = findViewById<Button>(R.id.p1)
        val bt2 = findViewById<Button>(R.id.p2)
        val bt3 = findViewById<Button>(R.id.p3)
        val bt4 = findViewById<Button>(R.id.p4)
        val bt5 = findViewById<Button>(R.id.p5)
        val bt6 = findViewById<Button>(R.id.p6)
        val bt7 = findViewById<Button>(R.id.p7)
        val bt8 = findViewById<Button>(R.id.p8)
        val bt9 = findViewById<Button>(R.id.p9)
        val bt10 = findViewById<Button>(R.id.p10)
        val bt11 = findViewById<Button>(R.id.p11)
        val bt12 = findViewById<Button>(R.id.p12)
        val bt13 = findViewById<Button>(R.id.p13)
        val bt14 = findViewById<Button>(R.id.p14)
        val bt15 = findViewById<Button>(R.id.p15)
        val bt16 = findViewById<Button>(R.id.p16)
        val bt17 = findViewById<Button>(R.id.p17)
        val bt18 = findViewById<Button>(R.id.p18)
        val bt19 = findViewById<Button>(R.id.p19)
        val bt20 = findViewById<Button>(R.id.p20)
        // remplir resets the backgrounds but not the enabled state, so matched and turned cards
        // from the last round are enabled here.
        bt1.isEnabled = true
        bt2.isEnabled = true
        bt3.isEnabled = true
        bt4.isEnabled = true
        bt5.isEnabled = true
        bt6.isEnabled = true
        bt7.isEnabled = true
        bt8.isEnabled = true
        bt9.isEnabled = true
        bt10.isEnabled = true
        bt11.isEnabled = true
        bt12.isEnabled = true
        bt13.isEnabled = true
        bt14.isEnabled = true
        bt15.isEnabled = true
        bt16.isEnabled = true
        bt17.isEnabled = true
        bt18.isEnabled = true
        bt19.isEnabled = true
        bt20.isEnabled = true
        remplir()

        // An ad is due once jeux1 reaches 3. If the chosen ad isn't loaded yet, jeux1 stays at 3
        // or more, so the next replay tries again.
        jeux1+=1
        if(jeux1 >= 3){
            // After two showings of the first ad, vid is 2 and the second ad is preferred. Showing
            // it sets vid back to 0.
            if (vid>1){
                if(mInterstitialAd2.isLoaded){
                    mInterstitialAd2.show()
                    vid = 0
                    jeux1 = 0
                } else {
                    // The second ad isn't ready, so it is requested and the first ad is used
                    // instead if it is loaded. vid is left unchanged, so the second ad is tried
                    // again next time.
                    mInterstitialAd2.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())
                    if(mInterstitialAd.isLoaded){
                        mInterstitialAd.show()
                        jeux1 = 0
                    } else {
                        mInterstitialAd.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())
                    }
                }
            } else {
                // The first ad is the default choice. Each showing adds one to vid, moving toward
                // the switch to the second ad.
                if(mInterstitialAd.isLoaded){
                    mInterstitialAd.show()
                    jeux1 = 0
                    vid++
                } else {
                    mInterstitialAd.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())
                }
            }
        }
    }
}
