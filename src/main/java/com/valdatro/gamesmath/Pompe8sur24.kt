/*
 * Runs a 24-cell hidden-pump puzzle on a 4-by-6 grid: commencer hides 10 pumps and counts, for
 * each other cell, how many of its neighbours are pumps. Games reveals a tapped cell and autoclic
 * reveals a random safe one. A pump leads to resultat, and every safe reveal goes to winner, which
 * ends the board when clic reaches 14. Shared fields carry the board: fincinqpomp holds the pumps,
 * nonchoisis the hidden safe cells and a1 to a24 the counts. Reje zeroes the counts and clic,
 * calls commencer again and may show an interstitial ad. The best time is stored as chronometer
 * text in shared preferences.
 */
package com.valdatro.gamesmath

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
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

/**
 * Cells are numbered row by row, four per row: 1 to 4 on top and 21 to 24 at the bottom, as the
 * neighbour lists in commencer show. A cell's neighbours are the ids at plus or minus 1, 3, 4 and
 * 5 that stay inside the grid and on an adjacent column. So inner cell 6 touches 1, 2, 3, 5, 7, 9,
 * 10 and 11, while corner cell 1 touches only 2, 5 and 6. Each cell id N is paired with the button
 * R.id.pN.
 */
class Pompe8sur24 : AppCompatActivity() {
    /**
     * Interstitial that Reje shows while vid is 0 or 1, and also as a fallback when
     * mInterstitialAd2 is not loaded. Its listener sets jeux1 to 1 after the ad closes or sends
     * the user out of the app, and it reloads only this ad.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Second interstitial, which Reje tries once vid exceeds 1. Its listener sets jeux1 to 0 and
     * reloads both interstitials. So closing this ad leaves the round count one step lower than
     * closing mInterstitialAd does.
     */
    lateinit var mInterstitialAd2: InterstitialAd

    /**
     * Banner view, requested once in onCreate; no other method here uses it.
     */
    lateinit var mAdView : AdView

    /**
     * a1 to a24 hold, for each cell id, how many neighbouring cells are pumps, from 0 up to 8 for
     * an inner cell. Only commencer raises them, and it never resets them, so they must be 0
     * before each call. The field initial values cover onCreate, and Reje zeroes them before a new
     * board. Pump cells are never incremented and stay at 0, but their counts are never displayed.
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
    var a21 = 0
    var a22 = 0
    var a23 = 0
    var a24 = 0
    /**
     * press1 to press24 record the long-press marker on each cell: a flag is true while its cell
     * shows the chkpmp background with no text. They only drive the long-press toggles; Games and
     * autoclic reveal a cell whatever its flag holds. commencer sets them all back to false at the
     * same time as it resets the backgrounds.
     */
    var press1 = false
    var press2 = false
    var press3 = false
    var press4 = false
    var press5 = false
    var press6= false
    var press7 = false
    var press8 = false
    var press9 = false
    var press10 = false
    var press11 = false
    var press12 = false
    var press13 = false
    var press14 = false
    var press15 = false
    var press16 = false
    var press17 = false
    var press18 = false
    var press19 = false
    var press20 = false
    var press21 = false
    var press22 = false
    var press23 = false
    var press24 = false
    /**
     * Counts how many times mInterstitialAd has been shown since vid was last reset. Once it is
     * above 1, Reje turns to mInterstitialAd2, and a successful show of that ad sets vid back to
     * 0.
     */
    var vid = 0
    /**
     * Sound setting, read from preferences in onCreate. sond plays the loss sound only when this
     * equals "aaa", which is also the default when the key is absent, so sound stays on until some
     * other value is stored.
     */
    var son = ""
    /**
     * Round counter for ads. It starts at 1, and Reje adds 1 per new board and tests for 3 or
     * more, so from a fresh start the second Reje reaches 3. A shown ad sets it to 0 in Reje, and
     * the ad listeners set it again on close: to 0 for mInterstitialAd2 or 1 for mInterstitialAd.
     */
    var jeux1 = 1

    /**
     * Draw pool for placing pumps: commencer fills it with 1 to 24, takes 10 ids out and clears it
     * at the end. It must be empty when commencer starts; otherwise the fill would append a second
     * run of ids and the same id could be drawn twice.
     */
    var listeofpompe = ArrayList<Int>()
    /**
     * Ids of the 10 pumps of the current board, in draw order. commencer clears and refills it;
     * Games, winner and resultat only read it through contains.
     */
    var fincinqpomp = ArrayList<Int>()
    /**
     * Set to true by crono and to false by winner and resultat, so it tracks whether chronometre
     * is counting.
     */
    private var running: Boolean? = false


    /**
     * Safe cell ids not yet revealed. commencer leaves it holding the 14 non-pump ids, and Games
     * and autoclic remove each id they reveal. As a result, autoclic never picks a cell that is
     * already open.
     */
    var nonchoisis = ArrayList<Int>()
    /**
     * Helps left on the current board. commencer sets it to 4, and the help listener takes one for
     * each help given.
     */
    var nombreaide = 4
    /**
     * Number of cells revealed on the current board, including the one that ends it. A value of 0
     * means nothing is revealed yet, so the next reveal starts the timer. A value of 14 equals the
     * number of safe cells and means a win. winner, resultat and Reje set it back to 0.
     */
    var clic = 0
    /**
     * Background drawable used both for hidden cells and for revealed safe cells. A revealed cell
     * is told apart by its count text and its disabled state.
     */
    var bac = R.drawable.backbob

    /**
     * Builds the screen in a fixed order. The layout must be set before commencer, which looks up
     * every cell button. The long-press and help listeners are attached after the first board
     * exists. The stored best time is shown only if one was saved earlier.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pompe8sur24)
        // Same preferences file and key that winner writes. "rien" is the default returned when no
        // best time has been stored.
        val prefs = getSharedPreferences("use4", MODE_PRIVATE)
        val sc = prefs.getString("monscore10", "rien")
        // The sound setting is read only here, so a value stored later takes effect only when this
        // activity is created again.
        son = prefs.getString("son", "aaa")

        // Shown only when a best time exists; otherwise txtscore10 keeps the text it has from the
        // layout.
        if (sc != "rien") {
            val textView10 = findViewById<TextView>(R.id.txtscore10)
            textView10.text = "Top Score : $sc"
        }

        // Builds the first board. a1 to a24 and clic still hold their initial 0 here, which
        // commencer relies on.
        commencer()
        // help4 is the help button; its listener, attached at the end of onCreate, spends one of
        // nombreaide per press.
        val help4 = findViewById<Button>(R.id.help4)

        val btnaide = findViewById<Button>(R.id.btnAide10)

        // Opens Howpome on top of this activity. The chronometer measures from a base in elapsed
        // real time, so time spent on that screen still counts toward a running board.
        btnaide.setOnClickListener {
            val intent = Intent(this@Pompe8sur24, Howpome::class.java)
            startActivity(intent)
        }

        // Second interstitial: created and loaded here, then shown by Reje only after vid exceeds
        // 1.
        mInterstitialAd2 = InterstitialAd(this)
        mInterstitialAd2.setAdUnitId(getString(R.string.jakhatr2))
        mInterstitialAd2.loadAd(AdRequest.Builder().build())
        // Leaving the app through the ad and closing it are handled the same way. The round
        // counter drops to 0 and both interstitials are requested again, so a fresh ad can be
        // ready for the next turn.
        mInterstitialAd2.setAdListener(object : AdListener() {
            override fun onAdLeftApplication() {
                jeux1 = 0
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                mInterstitialAd.loadAd(AdRequest.Builder().build())

            }

            override fun onAdClosed() {
                jeux1 = 0
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                mInterstitialAd.loadAd(AdRequest.Builder().build())

            }
        })

        // Initialises the ads library with the app id from resources before the banner request
        // below.
        MobileAds.initialize(applicationContext, getString(R.string.jwinadV))

        mAdView = findViewById(R.id.adViewp10)

        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // First interstitial, the one Reje shows by default.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.setAdUnitId(getString(R.string.jakhatr))
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.setAdListener(object : AdListener() {
            override fun onAdLeftApplication() {
                // jeux1 becomes 1, one step above the 0 that Reje set on show. So the next ad is
                // due after two more new boards instead of three.
                jeux1 = 1
                mInterstitialAd.loadAd(AdRequest.Builder().build())

            }

            override fun onAdClosed() {
                jeux1 = 1
                mInterstitialAd.loadAd(AdRequest.Builder().build())

            }
        })

        val btn24 = findViewById<Button>(R.id.p24)
        // A long press toggles the marker on cell 24 between the chkpmp background with no text
        // and the hidden look of bac with "?". The flag press24 decides which way the toggle goes,
        // so it must stay in step with the button's look; commencer resets both together.
        btn24.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press24) {
                    btn24!!.setBackgroundResource(R.drawable.chkpmp)
                    press24 = true
                    btn24!!.text = ""
                } else {
                    // Removing the marker restores bac and "?", the same hidden look that
                    // commencer gives every cell.
                    btn24!!.setBackgroundResource(bac)
                    btn24!!.text = "?"
                    press24 = false
                }
                // Returning true consumes the long press, so releasing the finger does not also
                // deliver a normal click that would reveal the cell.
                return true
            }
        })
        // Same toggle for cell 23. Each listener touches only its own button and flag, so the
        // order in which the 24 listeners are registered does not matter.
        val btn23 = findViewById<Button>(R.id.p23)
        btn23.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press23) {
                    btn23!!.setBackgroundResource(R.drawable.chkpmp)
                    press23 = true
                    btn23!!.text = ""
                } else {
                    btn23!!.setBackgroundResource(bac)
                    btn23!!.text = "?"
                    press23 = false
                }
                return true
            }
        })

        val btn22 = findViewById<Button>(R.id.p22)
        btn22.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press22) {
                    btn22!!.setBackgroundResource(R.drawable.chkpmp)
                    press22 = true
                    btn22!!.text = ""
                } else {
                    btn22!!.setBackgroundResource(bac)
                    btn22!!.text = "?"
                    press22 = false
                }
                return true
            }
        })

        val btn21 = findViewById<Button>(R.id.p21)
        btn21.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press21) {
                    btn21!!.setBackgroundResource(R.drawable.chkpmp)
                    press21 = true
                    btn21!!.text = ""
                } else {
                    btn21!!.setBackgroundResource(bac)
                    btn21!!.text = "?"
                    press21 = false
                }
                return true
            }
        })

        val btn20 = findViewById<Button>(R.id.p20)
        btn20.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press20) {
                    btn20!!.setBackgroundResource(R.drawable.chkpmp)
                    press20 = true
                    btn20!!.text = ""
                } else {
                    btn20!!.setBackgroundResource(bac)
                    btn20!!.text = "?"
                    press20 = false
                }
                return true
            }
        })

        val btn19 = findViewById<Button>(R.id.p19)
        btn19.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press19) {
                    btn19!!.setBackgroundResource(R.drawable.chkpmp)
                    press19 = true
                    btn19!!.text = ""
                } else {
                    btn19!!.setBackgroundResource(bac)
                    btn19!!.text = "?"
                    press19 = false
                }
                return true
            }
        })

        val btn18 = findViewById<Button>(R.id.p18)
        btn18.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press18) {
                    btn18!!.setBackgroundResource(R.drawable.chkpmp)
                    press18 = true
                    btn18!!.text = ""
                } else {
                    btn18!!.setBackgroundResource(bac)
                    btn18!!.text = "?"
                    press18 = false
                }
                return true
            }
        })

        val btn17 = findViewById<Button>(R.id.p17)
        btn17.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press17) {
                    btn17!!.setBackgroundResource(R.drawable.chkpmp)
                    press17 = true
                    btn17!!.text = ""
                } else {
                    btn17!!.setBackgroundResource(bac)
                    btn17!!.text = "?"
                    press17 = false
                }
                return true
            }

        })

        val btn16 = findViewById<Button>(R.id.p16)
        btn16.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press16) {
                    btn16!!.setBackgroundResource(R.drawable.chkpmp)
                    press16 = true
                    btn16!!.text = ""
                } else {
                    btn16!!.setBackgroundResource(bac)
                    btn16!!.text = "?"
                    press16 = false
                }
                return true
            }

        })

        val btn15 = findViewById<Button>(R.id.p15)
        btn15.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press15) {
                    btn15!!.setBackgroundResource(R.drawable.chkpmp)
                    press15 = true
                    btn15!!.text = ""
                } else {
                    btn15!!.setBackgroundResource(bac)
                    btn15!!.text = "?"
                    press15 = false
                }
                return true
            }
        })

        val btn14 = findViewById<Button>(R.id.p14)
        btn14.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press14) {
                    btn14!!.setBackgroundResource(R.drawable.chkpmp)
                    press14 = true
                    btn14!!.text = ""
                } else {
                    btn14!!.setBackgroundResource(bac)
                    btn14!!.text = "?"
                    press14 = false
                }
                return true
            }

        })

        val btn13 = findViewById<Button>(R.id.p13)
        btn13.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press13) {
                    btn13!!.setBackgroundResource(R.drawable.chkpmp)
                    press13 = true
                    btn13!!.text = ""
                } else {
                    btn13!!.setBackgroundResource(bac)
                    btn13!!.text = "?"
                    press13 = false
                }
                return true
            }

        })

        val btn12 = findViewById<Button>(R.id.p12)
        btn12.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press12) {
                    btn12!!.setBackgroundResource(R.drawable.chkpmp)
                    press12 = true
                    btn12!!.text = ""
                } else {
                    btn12!!.setBackgroundResource(bac)
                    btn12!!.text = "?"
                    press12 = false
                }
                return true
            }

        })

        val btn11 = findViewById<Button>(R.id.p11)
        btn11.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press11) {
                    btn11!!.setBackgroundResource(R.drawable.chkpmp)
                    press11 = true
                    btn11!!.text = ""
                } else {
                    btn11!!.setBackgroundResource(bac)
                    btn11!!.text = "?"
                    press11 = false
                }
                return true
            }

        })

        val btn10 = findViewById<Button>(R.id.p10)
        btn10.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press10) {
                    btn10!!.setBackgroundResource(R.drawable.chkpmp)
                    press10 = true
                    btn10!!.text = ""
                } else {
                    btn10!!.setBackgroundResource(bac)
                    btn10!!.text = "?"
                    press10 = false
                }
                return true
            }
        })

        val btn9 = findViewById<Button>(R.id.p9)
        btn9.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press9) {
                    btn9!!.setBackgroundResource(R.drawable.chkpmp)
                    press9 = true
                    btn9!!.text = ""
                } else {
                    btn9!!.setBackgroundResource(bac)
                    btn9!!.text = "?"
                    press9 = false
                }
                return true
            }

        })

        val btn8 = findViewById<Button>(R.id.p8)
        btn8.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press8) {
                    btn8!!.setBackgroundResource(R.drawable.chkpmp)
                    press8 = true
                    btn8!!.text = ""
                } else {
                    btn8!!.setBackgroundResource(bac)
                    btn8!!.text = "?"
                    press8 = false
                }
                return true
            }

        })

        val btn7 = findViewById<Button>(R.id.p7)
        btn7.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press7) {
                    btn7!!.setBackgroundResource(R.drawable.chkpmp)
                    press7 = true
                    btn7!!.text = ""
                } else {
                    btn7!!.setBackgroundResource(bac)
                    btn7!!.text = "?"
                    press7 = false
                }
                return true
            }

        })

        val btn6 = findViewById<Button>(R.id.p6)
        btn6.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press6) {
                    btn6!!.setBackgroundResource(R.drawable.chkpmp)
                    press6 = true
                    btn6!!.text = ""
                } else {
                    btn6!!.setBackgroundResource(bac)
                    btn6!!.text = "?"
                    press6 = false
                }
                return true
            }

        })

        val btn5 = findViewById<Button>(R.id.p5)
        btn5.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press5) {
                    btn5!!.setBackgroundResource(R.drawable.chkpmp)
                    press5 = true
                    btn5!!.text = ""
                } else {
                    btn5!!.setBackgroundResource(bac)
                    btn5!!.text = "?"
                    press5 = false
                }
                return true
            }
        })

        val btn4 = findViewById<Button>(R.id.p4)
        btn4.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press4) {
                    btn4!!.setBackgroundResource(R.drawable.chkpmp)
                    press4 = true
                    btn4!!.text = ""
                } else {
                    btn4!!.setBackgroundResource(bac)
                    btn4!!.text = "?"
                    press4 = false
                }
                return true
            }

        })

        val btn3 = findViewById<Button>(R.id.p3)
        btn3.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press3) {
                    btn3!!.setBackgroundResource(R.drawable.chkpmp)
                    press3 = true
                    btn3!!.text = ""
                } else {
                    btn3!!.setBackgroundResource(bac)
                    btn3!!.text = "?"
                    press3 = false
                }
                return true
            }

        })

        // Cell 1 is wired after cell 3 and before cell 2. Only the pairing of R.id.p1 with press1
        // matters.
        val btn1 = findViewById<Button>(R.id.p1)
        btn1.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press1) {
                    btn1!!.setBackgroundResource(R.drawable.chkpmp)
                    press1 = true
                    btn1!!.text = ""
                } else {
                    btn1!!.setBackgroundResource(bac)
                    btn1!!.text = "?"
                    press1 = false
                }
                return true
            }

        })

        val btn2 = findViewById<Button>(R.id.p2)
        btn2.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                if (!press2) {
                    btn2!!.setBackgroundResource(R.drawable.chkpmp)
                    press2 = true
                    btn2!!.text = ""
                } else {
                    btn2!!.setBackgroundResource(bac)
                    btn2!!.text = "?"
                    press2 = false
                }
                return true
            }

        })

        // Each press of the help button spends one help and reveals one safe cell through
        // autoclic.
        help4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // While a round is running, clic < 14 means nonchoisis still holds 14 - clic
                // cells, so autoclic has something to draw.
                if (nombreaide > 0 && clic < 14) {
                    // The help is spent before autoclic runs. If autoclic ends the board,
                    // nombreaide keeps its lowered value until commencer sets it back to 4.
                    nombreaide--
                    autoclic()
                } else {
                    // Reached both when all four helps are used and when clic is 14 or more; the
                    // same message is shown in both cases.
                    val toast = Toast.makeText(
                        this@Pompe8sur24,
                        "You have 4 Help only", Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
            }
        })
    }

    // Menu item
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates menu_accueil; returning true makes the menu show.
        menuInflater.inflate(R.menu.menu_accueil, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the sendm item is handled here: it opens a chooser to share the text in
        // R.string.envoies as plain text.
        if (item.itemId == R.id.sendm) {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.setType("text/plain")
            val shareBody: String = this.getString(R.string.envoies)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(sharingIntent, "Share via"))
        }
        // Every item, sendm included, is also passed to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    //Fin menu item
    fun commencer() {
        // Sets up a new board. The steps run in order: reset helps, marker flags and lists; enable
        // the cells and help; place 10 pumps; count neighbours into a1 to a24; then hide every
        // cell. Callers must zero a1 to a24 first, since this method only adds to them. clic is
        // left as it is and must be reset by the caller.
        nombreaide = 4
        // All marker flags go back to false because every background is reset to bac below. A
        // stale true would make the next long press try to clear a marker that is not shown.
        press1 = false
        press2 = false
        press3 = false
        press4 = false
        press5 = false
        press6= false
        press7 = false
        press8 = false
        press9 = false
        press10 = false
        press11 = false
        press12 = false
        press13 = false
        press14 = false
        press15 = false
        press16 = false
        press17 = false
        press18 = false
        press19 = false
        press20 = false
        press21 = false
        press22 = false
        press23 = false
        press24 = false


        // Both lists start empty. fincinqpomp is refilled with the new pumps, and nonchoisis gets
        // all 24 ids before the pumps are taken out.
        fincinqpomp.clear()
        nonchoisis.clear()


        // Each lookup is declared nullable and then used with !!, so a missing view id throws
        // NullPointerException right away.
        val bt1: Button? = findViewById<Button>(R.id.p1)
        val bt2: Button? = findViewById<Button>(R.id.p2)
        val bt3: Button? = findViewById<Button>(R.id.p3)
        val bt4: Button? = findViewById<Button>(R.id.p4)
        val bt5: Button? = findViewById<Button>(R.id.p5)
        val bt6: Button? = findViewById<Button>(R.id.p6)
        val bt7: Button? = findViewById<Button>(R.id.p7)
        val bt8: Button? = findViewById<Button>(R.id.p8)
        val bt9: Button? = findViewById<Button>(R.id.p9)
        val bt10: Button? = findViewById<Button>(R.id.p10)
        val bt11: Button? = findViewById<Button>(R.id.p11)
        val bt12: Button? = findViewById<Button>(R.id.p12)
        val bt13: Button? = findViewById<Button>(R.id.p13)
        val bt14: Button? = findViewById<Button>(R.id.p14)
        val bt15: Button? = findViewById<Button>(R.id.p15)
        val bt16: Button? = findViewById<Button>(R.id.p16)
        val bt17: Button? = findViewById<Button>(R.id.p17)
        val bt18: Button? = findViewById<Button>(R.id.p18)
        val bt19: Button? = findViewById<Button>(R.id.p19)
        val bt20: Button? = findViewById<Button>(R.id.p20)
        val bt21: Button? = findViewById<Button>(R.id.p21)
        val bt22: Button? = findViewById<Button>(R.id.p22)
        val bt23: Button? = findViewById<Button>(R.id.p23)
        val bt24: Button? = findViewById<Button>(R.id.p24)

        val bthelp4: Button? = findViewById<Button>(R.id.help4)


        // resultat and winner disable help when a board ends, so it is enabled again here.
        bthelp4!!.isEnabled = true
        // Cells disabled by Games, autoclic, winner or resultat on the previous board are enabled
        // again.
        bt1!!.isEnabled = true
        bt2!!.isEnabled = true
        bt3!!.isEnabled = true
        bt4!!.isEnabled = true
        bt5!!.isEnabled = true
        bt6!!.isEnabled = true
        bt7!!.isEnabled = true
        bt8!!.isEnabled = true
        bt9!!.isEnabled = true
        bt10!!.isEnabled = true
        bt11!!.isEnabled = true
        bt12!!.isEnabled = true
        bt13!!.isEnabled = true
        bt16!!.isEnabled = true
        bt14!!.isEnabled = true
        bt15!!.isEnabled = true
        bt17!!.isEnabled = true
        bt18!!.isEnabled = true

        bt19!!.isEnabled = true
        bt20!!.isEnabled = true
        bt21!!.isEnabled = true
        bt22!!.isEnabled = true
        bt23!!.isEnabled = true
        bt24!!.isEnabled = true
        // autoclic paints help reveals in colorAccent; the default text color is restored so the
        // next board starts with one color.
        bt1!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt2!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt3!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt4!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt5!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt6!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt7!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt8!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt9!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt10!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt11!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt12!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt13!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt16!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt14!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt15!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt17!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt18!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt19!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt20!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt21!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt22!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt23!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))
        bt24!!.setTextColor(application.resources.getColor(R.color.colorPrimaryDark))



        // Both lists get the ids 1 to 24. Pumps are then drawn from listeofpompe, and nonchoisis
        // loses each drawn pump.
        for (i in 1..24) {
            listeofpompe.add(i)
            nonchoisis.add(i)
        }

        // Pick 10 random cells as pumps; nonchoisis keeps only the safe cells
        val cinqpomp = ArrayList<Int>()
        // Each draw picks a random index in the shrinking pool, so no id is drawn twice. The pool
        // size goes 24, 23 and so on down to 15 across the 10 draws. For example, with 24 ids in
        // the pool and n = 5, yosid is 6 and cell 6 becomes a pump.
        for (i in 1..10) {
            val r: Random = Random()
            // nextInt(size) returns 0 up to size minus 1, which are always valid indices into the
            // pool.
            val n = r.nextInt(listeofpompe.size)
            // yosid is the id stored at that index, not the index itself: ids start at 1 and
            // indices start at 0.
            val yosid = listeofpompe.get(n)

            // cinqpomp is a working copy that the counting loop below consumes; fincinqpomp keeps
            // the full set for the contains checks.
            cinqpomp.add(yosid)
            fincinqpomp.add(yosid)
            // remove takes the Int as an element, not an index, because Kotlin maps removal by
            // index to removeAt. The value yosid leaves the pool wherever it sits.
            listeofpompe.remove(yosid)
            // After 10 draws nonchoisis holds exactly the 14 safe ids.
            nonchoisis.remove(yosid)
        }

        // Count, for every safe cell, how many neighbouring pumps it has
        for (i in 1..10) {

            // Pumps are taken from cinqpomp in random order. Each one only adds 1 to its non-pump
            // neighbours, so the final counts do not depend on that order. The loop runs 10 times
            // to match the 10 pumps placed.
            val r: Random = Random()
            val n = r.nextInt(cinqpomp.size)
            val yosid = cinqpomp.get(n)
            // Removing the drawn pump keeps the next nextInt in range and counts each pump once:
            // the size goes 10, 9 and so on down to 1, and the list ends empty.
            cinqpomp.remove(yosid)

            // Each branch lists one pump's neighbours and adds 1 to every neighbour that is not
            // itself a pump. Worked case: pumps at 1 and 6 with cell 2 safe give a2 = 2, one from
            // each branch. a6 gets nothing from the branch for 1 because cell 6 is a pump.
            if (yosid == 1) {
                // The "ici" label is temporary: every button text is replaced with "?" at the end
                // of commencer, before the board can be seen.
                bt1!!.text = "ici"
                if (!fincinqpomp.contains(2)) {
                    a2++
                }
                if (!fincinqpomp.contains(6)) {
                    a6++
                }
                if (!fincinqpomp.contains(5)) {
                    a5++
                }
            } else if (yosid == 2) {
                bt2!!.text = "ici"
                if (!fincinqpomp.contains(1)) {
                    a1++
                }
                if (!fincinqpomp.contains(7)) {
                    a7++
                }
                if (!fincinqpomp.contains(5)) {
                    a5++
                }
                if (!fincinqpomp.contains(3)) {
                    a3++
                }
                if (!fincinqpomp.contains(6)) {
                    a6++
                }
            } else if (yosid == 3) {
                bt3!!.text = "ici"
                if (!fincinqpomp.contains(2)) {
                    a2++
                }
                if (!fincinqpomp.contains(4)) {
                    a4++
                }
                if (!fincinqpomp.contains(6)) {
                    a6++
                }
                if (!fincinqpomp.contains(7)) {
                    a7++
                }
                if (!fincinqpomp.contains(8)) {
                    a8++
                }
            } else if (yosid == 4) {
                bt4!!.text = "ici"
                if (!fincinqpomp.contains(3)) {
                    a3++
                }
                if (!fincinqpomp.contains(7)) {
                    a7++
                }
                if (!fincinqpomp.contains(8)) {
                    a8++
                }
            } else if (yosid == 5) {
                bt5!!.text = "ici"
                if (!fincinqpomp.contains(1)) {
                    a1++
                }
                if (!fincinqpomp.contains(2)) {
                    a2++
                }
                if (!fincinqpomp.contains(10)) {
                    a10++
                }
                if (!fincinqpomp.contains(9)) {
                    a9++
                }
                if (!fincinqpomp.contains(6)) {
                    a6++
                }
            } else if (yosid == 6) {
                // Cell 6 is an inner cell, so its branch touches all eight neighbours. Only inner
                // cells, which are 6, 7, 10, 11, 14, 15, 18 and 19, can reach a count of 8.
                bt6!!.text = "ici"
                if (!fincinqpomp.contains(1)) {
                    a1++
                }
                if (!fincinqpomp.contains(2)) {
                    a2++
                }
                if (!fincinqpomp.contains(3)) {
                    a3++
                }
                if (!fincinqpomp.contains(5)) {
                    a5++
                }
                if (!fincinqpomp.contains(7)) {
                    a7++
                }
                if (!fincinqpomp.contains(10)) {
                    a10++
                }
                if (!fincinqpomp.contains(9)) {
                    a9++
                }
                if (!fincinqpomp.contains(11)) {
                    a11++
                }

            } else if (yosid == 7) {
                bt7!!.text = "ici"
                if (!fincinqpomp.contains(4)) {
                    a4++
                }
                if (!fincinqpomp.contains(2)) {
                    a2++
                }
                if (!fincinqpomp.contains(3)) {
                    a3++
                }
                if (!fincinqpomp.contains(8)) {
                    a8++
                }
                if (!fincinqpomp.contains(6)) {
                    a6++
                }

                if (!fincinqpomp.contains(10)) {
                    a10++
                }
                if (!fincinqpomp.contains(12)) {
                    a12++
                }
                if (!fincinqpomp.contains(11)) {
                    a11++
                }

            } else if (yosid == 8) {
                bt8!!.text = "ici"
                if (!fincinqpomp.contains(3)) {
                    a3++
                }
                if (!fincinqpomp.contains(4)) {
                    a4++
                }
                if (!fincinqpomp.contains(7)) {
                    a7++
                }
                if (!fincinqpomp.contains(12)) {
                    a12++
                }
                if (!fincinqpomp.contains(11)) {
                    a11++
                }

            } else if (yosid == 9) {
                bt9!!.text = "ici"
                if (!fincinqpomp.contains(5)) {
                    a5++
                }
                if (!fincinqpomp.contains(6)) {
                    a6++
                }
                if (!fincinqpomp.contains(10)) {
                    a10++
                }
                if (!fincinqpomp.contains(14)) {
                    a14++
                }
                if (!fincinqpomp.contains(13)) {
                    a13++
                }
            } else if (yosid == 10) {
                bt10!!.text = "ici"
                if (!fincinqpomp.contains(5)) {
                    a5++
                }
                if (!fincinqpomp.contains(7)) {
                    a7++
                }
                if (!fincinqpomp.contains(6)) {
                    a6++
                }
                if (!fincinqpomp.contains(9)) {
                    a9++
                }
                if (!fincinqpomp.contains(11)) {
                    a11++
                }

                if (!fincinqpomp.contains(14)) {
                    a14++
                }
                if (!fincinqpomp.contains(13)) {
                    a13++
                }
                if (!fincinqpomp.contains(15)) {
                    a15++
                }

            } else if (yosid == 11) {
                bt11!!.text = "ici"
                if (!fincinqpomp.contains(8)) {
                    a8++
                }
                if (!fincinqpomp.contains(7)) {
                    a7++
                }
                if (!fincinqpomp.contains(6)) {
                    a6++
                }
                if (!fincinqpomp.contains(12)) {
                    a12++
                }
                if (!fincinqpomp.contains(10)) {
                    a10++
                }

                if (!fincinqpomp.contains(14)) {
                    a14++
                }
                if (!fincinqpomp.contains(16)) {
                    a16++
                }
                if (!fincinqpomp.contains(15)) {
                    a15++
                }

            } else if (yosid == 12) {
                bt12!!.text = "ici"
                if (!fincinqpomp.contains(8)) {
                    a8++
                }
                if (!fincinqpomp.contains(7)) {
                    a7++
                }
                if (!fincinqpomp.contains(11)) {
                    a11++
                }
                if (!fincinqpomp.contains(16)) {
                    a16++
                }
                if (!fincinqpomp.contains(15)) {
                    a15++
                }

            } else if (yosid == 13) {
                bt13!!.text = "ici"
                if (!fincinqpomp.contains(9)) {
                    a9++
                }
                if (!fincinqpomp.contains(10)) {
                    a10++
                }
                if (!fincinqpomp.contains(14)) {
                    a14++
                }
                if (!fincinqpomp.contains(18)) {
                    a18++
                }
                if (!fincinqpomp.contains(17)) {
                    a17++
                }

            } else if (yosid == 14) {
                bt14!!.text = "ici"
                if (!fincinqpomp.contains(9)) {
                    a9++
                }
                if (!fincinqpomp.contains(10)) {
                    a10++
                }
                if (!fincinqpomp.contains(11)) {
                    a11++
                }
                if (!fincinqpomp.contains(15)) {
                    a15++
                }
                if (!fincinqpomp.contains(13)) {
                    a13++
                }
                if (!fincinqpomp.contains(17)) {
                    a17++
                }

                if (!fincinqpomp.contains(18)) {
                    a18++
                }
                if (!fincinqpomp.contains(19)) {
                    a19++
                }

            } else if (yosid == 15) {
                bt15!!.text = "ici"
                if (!fincinqpomp.contains(12)) {
                    a12++
                }
                if (!fincinqpomp.contains(11)) {
                    a11++
                }
                if (!fincinqpomp.contains(10)) {
                    a10++
                }
                if (!fincinqpomp.contains(14)) {
                    a14++
                }
                if (!fincinqpomp.contains(16)) {
                    a16++
                }
                if (!fincinqpomp.contains(18)) {
                    a18++
                }

                if (!fincinqpomp.contains(19)) {
                    a19++
                }
                if (!fincinqpomp.contains(20)) {
                    a20++
                }

            } else if (yosid == 16) {
                // Cell 16 is on the right edge, so only five neighbours are counted: 11, 12, 15,
                // 19 and 20.
                bt16!!.text = "ici"
                if (!fincinqpomp.contains(15)) {
                    a15++
                }
                if (!fincinqpomp.contains(12)) {
                    a12++
                }
                if (!fincinqpomp.contains(11)) {
                    a11++
                }
                if (!fincinqpomp.contains(19)) {
                    a19++
                }
                if (!fincinqpomp.contains(20)) {
                    a20++
                }

            } else if (yosid == 17) {
                bt17!!.text = "ici"
                if (!fincinqpomp.contains(13)) {
                    a13++
                }
                if (!fincinqpomp.contains(14)) {
                    a14++
                }
                if (!fincinqpomp.contains(18)) {
                    a18++
                }
                if (!fincinqpomp.contains(21)) {
                    a21++
                }
                if (!fincinqpomp.contains(22)) {
                    a22++
                }

            } else if (yosid == 18) {
                bt18!!.text = "ici"
                if (!fincinqpomp.contains(17)) {
                    a17++
                }
                if (!fincinqpomp.contains(19)) {
                    a19++
                }
                if (!fincinqpomp.contains(13)) {
                    a13++
                }
                if (!fincinqpomp.contains(14)) {
                    a14++
                }
                if (!fincinqpomp.contains(15)) {
                    a15++
                }

                if (!fincinqpomp.contains(21)) {
                    a21++
                }
                if (!fincinqpomp.contains(22)) {
                    a22++
                }
                if (!fincinqpomp.contains(23)) {
                    a23++
                }

            } else if (yosid == 19) {
                bt19!!.text = "ici"
                if (!fincinqpomp.contains(18)) {
                    a18++
                }
                if (!fincinqpomp.contains(20)) {
                    a20++
                }
                if (!fincinqpomp.contains(16)) {
                    a16++
                }
                if (!fincinqpomp.contains(14)) {
                    a14++
                }
                if (!fincinqpomp.contains(15)) {
                    a15++
                }

                if (!fincinqpomp.contains(24)) {
                    a24++
                }
                if (!fincinqpomp.contains(22)) {
                    a22++
                }
                if (!fincinqpomp.contains(23)) {
                    a23++
                }

            } else if (yosid == 20) {
                bt20!!.text = "ici"
                if (!fincinqpomp.contains(19)) {
                    a19++
                }
                if (!fincinqpomp.contains(16)) {
                    a16++
                }
                if (!fincinqpomp.contains(15)) {
                    a15++
                }

                if (!fincinqpomp.contains(24)) {
                    a24++
                }
                if (!fincinqpomp.contains(23)) {
                    a23++
                }

            } else if (yosid == 21) {
                // Corner cell 21 has only three neighbours: 17, 18 and 22.
                bt21!!.text = "ici"
                if (!fincinqpomp.contains(22)) {
                    a22++
                }
                if (!fincinqpomp.contains(17)) {
                    a17++
                }
                if (!fincinqpomp.contains(18)) {
                    a18++
                }

            } else if (yosid == 22) {
                bt22!!.text = "ici"
                if (!fincinqpomp.contains(21)) {
                    a21++
                }
                if (!fincinqpomp.contains(23)) {
                    a23++
                }
                if (!fincinqpomp.contains(17)) {
                    a17++
                }

                if (!fincinqpomp.contains(18)) {
                    a18++
                }
                if (!fincinqpomp.contains(19)) {
                    a19++
                }

            } else if (yosid == 23) {
                bt23!!.text = "ici"
                if (!fincinqpomp.contains(22)) {
                    a22++
                }
                if (!fincinqpomp.contains(24)) {
                    a24++
                }
                if (!fincinqpomp.contains(20)) {
                    a20++
                }
                if (!fincinqpomp.contains(18)) {
                    a18++
                }
                if (!fincinqpomp.contains(19)) {
                    a19++
                }

            } else if (yosid == 24) {
                bt24!!.text = "ici"
                if (!fincinqpomp.contains(23)) {
                    a23++
                }
                if (!fincinqpomp.contains(20)) {
                    a20++
                }
                if (!fincinqpomp.contains(19)) {
                    a19++
                }
            }

        }

        // Emptying the pool here keeps the precondition for the next call, which is that
        // listeofpompe starts empty.
        listeofpompe.clear()
        cinqpomp.clear()

        // Every cell gets the hidden look, which also clears any marker background left from the
        // last board.
        bt1!!.setBackgroundResource(bac)
        bt2!!.setBackgroundResource(bac)
        bt3!!.setBackgroundResource(bac)
        bt4!!.setBackgroundResource(bac)
        bt5!!.setBackgroundResource(bac)
        bt6!!.setBackgroundResource(bac)
        bt7!!.setBackgroundResource(bac)
        bt8!!.setBackgroundResource(bac)
        bt9!!.setBackgroundResource(bac)
        bt10!!.setBackgroundResource(bac)
        bt11!!.setBackgroundResource(bac)
        bt12!!.setBackgroundResource(bac)
        bt13!!.setBackgroundResource(bac)
        bt14!!.setBackgroundResource(bac)
        bt15!!.setBackgroundResource(bac)
        bt16!!.setBackgroundResource(bac)
        bt17!!.setBackgroundResource(bac)
        bt18!!.setBackgroundResource(bac)
        bt19!!.setBackgroundResource(bac)
        bt20!!.setBackgroundResource(bac)
        bt21!!.setBackgroundResource(bac)
        bt22!!.setBackgroundResource(bac)
        bt23!!.setBackgroundResource(bac)
        bt24!!.setBackgroundResource(bac)
        // Replaces the "ici" labels set on pump cells, so pumps and safe cells look the same.
        bt1!!.text = "?"
        bt2!!.text = "?"
        bt3!!.text = "?"
        bt4!!.text = "?"
        bt5!!.text = "?"
        bt6!!.text = "?"
        bt7!!.text = "?"
        bt8!!.text = "?"
        bt9!!.text = "?"
        bt10!!.text = "?"
        bt11!!.text = "?"
        bt12!!.text = "?"
        bt13!!.text = "?"
        bt14!!.text = "?"
        bt15!!.text = "?"
        bt16!!.text = "?"
        bt17!!.text = "?"
        bt18!!.text = "?"
        bt19!!.text = "?"
        bt20!!.text = "?"
        bt21!!.text = "?"
        bt22!!.text = "?"
        bt23!!.text = "?"
        bt24!!.text = "?"
    }

    /**
     * Plays the loss sound when son is "aaa". A new MediaPlayer is created for each call.
     */
    fun sond() {
        if (son == "aaa") {
            var mp = MediaPlayer.create(this, R.raw.bomb)
            mp.start()
            // Releasing in the completion callback frees each player once its sound has ended.
            mp.setOnCompletionListener { it.release() }
        }
    }

    /**
     * Stays null until crono first runs. winner and resultat dereference it with !!, so a reveal
     * must have called crono before either of them runs.
     */
    private var chronometre: Chronometer? = null

    /**
     * Restarts the game clock from zero. Games and autoclic call it on the first reveal of a
     * board, while clic is still 0.
     */
    fun crono() {

        chronometre = findViewById<Chronometer>(R.id.chronometer10)
        // With the base at "now", the display starts from 00:00 with no time carried over.
        chronometre!!.base = SystemClock.elapsedRealtime()
        chronometre!!.start()
        running = true
    }

    /**
     * Called after every safe reveal, and does nothing until clic reaches 14. On a win it stores a
     * new best time, shows the whole board and locks the cells and help.
     */
    fun winner() {
        // clic counts reveals including this one. Only the 14th safe reveal passes, because a pump
        // reveal resets clic through resultat.
        if (clic == 14) {
            // The timer is stopped before its text is read, so the stored time and the displayed
            // time are the same value.
            chronometre!!.stop()
            running = false
            val prefs = getSharedPreferences("use4", MODE_PRIVATE)
            // Reads the best time from the same file and key that onCreate shows.
            val sc = prefs.getString("monscore10", "rien")

            if (sc != "rien") {

                // Times are compared as strings. With the chronometer's "MM:SS" text, strings of
                // equal length sort in time order. For example, "00:58" against a stored "01:05"
                // first differs at the second character, where '0' comes before '1', so compareTo
                // is negative and the new time is saved. An equal time is not saved.
                if (chronometre!!.text.toString().compareTo(sc!!) < 0) {

                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    val editor = prefs.edit()
                    editor.putString("monscore10", chronometre!!.text.toString())
                    editor.apply()
                    val textView10 = findViewById<TextView>(R.id.txtscore10)
                    textView10.text = "Top Score : " + chronometre!!.text.toString()
                }

            } else {

                // No time is stored yet, so the first win is always saved.
                val editor = prefs.edit()
                editor.putString("monscore10", chronometre!!.text.toString())
                editor.apply()
                val textView10 = findViewById<TextView>(R.id.txtscore10)
                textView10.text = "Top Score : " + chronometre!!.text.toString()
            }
            

            // The toast is shown whether or not a new best time was saved.
            Toast.makeText(this, "Bravoooooooooooo", Toast.LENGTH_SHORT).show()


            // The win sound plays on every win; unlike sond, this does not check son.
            var mp = MediaPlayer.create(this, R.raw.howa)
            mp.start()
            mp.setOnCompletionListener { it.release() }


            // The buttons are looked up again here rather than kept in fields, so each call works
            // on the current views.
            val bt1: Button? = findViewById<Button>(R.id.p1)
            val bt2: Button? = findViewById<Button>(R.id.p2)
            val bt3: Button? = findViewById<Button>(R.id.p3)
            val bt4: Button? = findViewById<Button>(R.id.p4)
            val bt5: Button? = findViewById<Button>(R.id.p5)
            val bt6: Button? = findViewById<Button>(R.id.p6)
            val bt7: Button? = findViewById<Button>(R.id.p7)
            val bt8: Button? = findViewById<Button>(R.id.p8)
            val bt9: Button? = findViewById<Button>(R.id.p9)
            val bt10: Button? = findViewById<Button>(R.id.p10)
            val bt11: Button? = findViewById<Button>(R.id.p11)
            val bt12: Button? = findViewById<Button>(R.id.p12)
            val bt13: Button? = findViewById<Button>(R.id.p13)
            val bt14: Button? = findViewById<Button>(R.id.p14)
            val bt15: Button? = findViewById<Button>(R.id.p15)
            val bt16: Button? = findViewById<Button>(R.id.p16)
            val bt17: Button? = findViewById<Button>(R.id.p17)
            val bt18: Button? = findViewById<Button>(R.id.p18)
            val bt19: Button? = findViewById<Button>(R.id.p19)
            val bt20: Button? = findViewById<Button>(R.id.p20)
            val bt21: Button? = findViewById<Button>(R.id.p21)
            val bt22: Button? = findViewById<Button>(R.id.p22)
            val bt23: Button? = findViewById<Button>(R.id.p23)
            val bt24: Button? = findViewById<Button>(R.id.p24)




            // All cells are locked so that no further reveal can change clic on a finished board;
            // only commencer enables them again.
            bt1!!.isEnabled = false
            bt2!!.isEnabled = false
            bt3!!.isEnabled = false
            bt4!!.isEnabled = false
            bt5!!.isEnabled = false
            bt6!!.isEnabled = false
            bt7!!.isEnabled = false
            bt8!!.isEnabled = false
            bt9!!.isEnabled = false
            bt10!!.isEnabled = false
            bt11!!.isEnabled = false
            bt12!!.isEnabled = false
            bt13!!.isEnabled = false
            bt16!!.isEnabled = false
            bt14!!.isEnabled = false
            bt15!!.isEnabled = false
            bt17!!.isEnabled = false
            bt18!!.isEnabled = false

            bt19!!.isEnabled = false
            bt20!!.isEnabled = false
            bt21!!.isEnabled = false
            bt22!!.isEnabled = false
            bt23!!.isEnabled = false
            bt24!!.isEnabled = false
            // The help button is locked too, since no hidden safe cell is left for autoclic to
            // draw.
            findViewById<Button>(R.id.help4).isEnabled = false
            
            // clic goes back to 0 so the first reveal on the next board restarts the timer.
            clic = 0

            // On a win, pumps are shown with the gagne drawable; resultat uses pom7 for the same
            // reveal.
            val pomp = R.drawable.gagne

            // Each cell gets one of two looks: a pump shows the drawable with no text, and any
            // other cell shows its count on bac. Every safe cell is already open on a win, so this
            // pass mainly uncovers the pumps.
            if (fincinqpomp.contains(1)) {
                bt1!!.text = ""
                bt1!!.setBackgroundResource(pomp)
            } else {
                bt1!!.setBackgroundResource(bac)
                bt1!!.text = "" + a1.toString()
            }
            if (fincinqpomp.contains(2)) {
                bt2!!.text = ""
                bt2!!.setBackgroundResource(pomp)
            } else {
                bt2!!.setBackgroundResource(bac)
                bt2!!.text = "" + a2.toString()
            }
            if (fincinqpomp.contains(3)) {
                bt3!!.text = ""
                bt3!!.setBackgroundResource(pomp)
            } else {
                bt3!!.setBackgroundResource(bac)
                bt3!!.text = "" + a3.toString()
            }
            if (fincinqpomp.contains(4)) {
                bt4!!.text = ""
                bt4!!.setBackgroundResource(pomp)
            } else {
                bt4!!.setBackgroundResource(bac)
                bt4!!.text = "" + a4.toString()
            }
            if (fincinqpomp.contains(5)) {
                bt5!!.text = ""
                bt5!!.setBackgroundResource(pomp)
            } else {
                bt5!!.setBackgroundResource(bac)
                bt5!!.text = "" + a5.toString()
            }
            if (fincinqpomp.contains(6)) {
                bt6!!.text = ""
                bt6!!.setBackgroundResource(pomp)
            } else {
                bt6!!.setBackgroundResource(bac)
                bt6!!.text = "" + a6.toString()
            }
            if (fincinqpomp.contains(7)) {
                bt7!!.text = ""
                bt7!!.setBackgroundResource(pomp)
            } else {
                bt7!!.setBackgroundResource(bac)
                bt7!!.text = "" + a7.toString()
            }
            if (fincinqpomp.contains(8)) {
                bt8!!.text = ""
                bt8!!.setBackgroundResource(pomp)
            } else {
                bt8!!.setBackgroundResource(bac)
                bt8!!.text = "" + a8.toString()
            }
            if (fincinqpomp.contains(9)) {
                bt9!!.text = ""
                bt9!!.setBackgroundResource(pomp)
            } else {
                bt9!!.setBackgroundResource(bac)
                bt9!!.text = "" + a9.toString()
            }

            if (fincinqpomp.contains(10)) {
                bt10!!.text = ""
                bt10!!.setBackgroundResource(pomp)
            } else {
                bt10!!.setBackgroundResource(bac)
                bt10!!.text = "" + a10.toString()
            }
            if (fincinqpomp.contains(11)) {
                bt11!!.text = ""
                bt11!!.setBackgroundResource(pomp)
            } else {
                bt11!!.setBackgroundResource(bac)
                bt11!!.text = "" + a11.toString()
            }
            if (fincinqpomp.contains(12)) {
                bt12!!.text = ""
                bt12!!.setBackgroundResource(pomp)
            } else {
                bt12!!.setBackgroundResource(bac)
                bt12!!.text = "" + a12.toString()
            }
            if (fincinqpomp.contains(13)) {
                bt13!!.text = ""
                bt13!!.setBackgroundResource(pomp)
            } else {
                bt13!!.setBackgroundResource(bac)
                bt13!!.text = "" + a13.toString()
            }
            if (fincinqpomp.contains(14)) {
                bt14!!.text = ""
                bt14!!.setBackgroundResource(pomp)
            } else {
                bt14!!.setBackgroundResource(bac)
                bt14!!.text = "" + a14.toString()
            }
            if (fincinqpomp.contains(15)) {
                bt15!!.text = ""
                bt15!!.setBackgroundResource(pomp)
            } else {
                bt15!!.setBackgroundResource(bac)
                bt15!!.text = "" + a15.toString()
            }
            if (fincinqpomp.contains(16)) {
                bt16!!.text = ""
                bt16!!.setBackgroundResource(pomp)
            } else {
                bt16!!.setBackgroundResource(bac)
                bt16!!.text = "" + a16.toString()
            }
            if (fincinqpomp.contains(17)) {
                bt17!!.text = ""
                bt17!!.setBackgroundResource(pomp)
            } else {
                bt17!!.setBackgroundResource(bac)
                bt17!!.text = "" + a17.toString()
            }
            if (fincinqpomp.contains(18)) {
                bt18!!.text = ""
                bt18!!.setBackgroundResource(pomp)
            } else {
                bt18!!.setBackgroundResource(bac)
                bt18!!.text = "" + a18.toString()
            }

            if (fincinqpomp.contains(19)) {
                bt19!!.text = ""
                bt19!!.setBackgroundResource(pomp)
            } else {
                bt19!!.setBackgroundResource(bac)
                bt19!!.text = "" + a19.toString()
            }
            if (fincinqpomp.contains(20)) {
                bt20!!.text = ""
                bt20!!.setBackgroundResource(pomp)
            } else {
                bt20!!.setBackgroundResource(bac)
                bt20!!.text = "" + a20.toString()
            }
            if (fincinqpomp.contains(21)) {
                bt21!!.text = ""
                bt21!!.setBackgroundResource(pomp)
            } else {
                bt21!!.setBackgroundResource(bac)
                bt21!!.text = "" + a21.toString()
            }
            if (fincinqpomp.contains(22)) {
                bt22!!.text = ""
                bt22!!.setBackgroundResource(pomp)
            } else {
                bt22!!.setBackgroundResource(bac)
                bt22!!.text = "" + a22.toString()
            }

            if (fincinqpomp.contains(23)) {
                bt23!!.text = ""
                bt23!!.setBackgroundResource(pomp)
            } else {
                bt23!!.setBackgroundResource(bac)
                bt23!!.text = "" + a23.toString()
            }
            // Cell 24 ends the pass; after it every cell shows either the pump image or its count.
            if (fincinqpomp.contains(24)) {
                bt24!!.text = ""
                bt24!!.setBackgroundResource(pomp)
            } else {
                bt24!!.setBackgroundResource(bac)
                bt24!!.text = "" + a24.toString()
            }


        }

    }

    /**
     * Ends the board after a pump is revealed. It stops the timer, locks every cell and the help
     * button, and uncovers the whole board, with pumps shown as pom7 and every other cell showing
     * its count. No time is stored. Games calls it only after crono has run for this board, so
     * chronometre is set.
     */
    fun resultat() {
        chronometre!!.stop()
        running = false

        val bt1: Button? = findViewById<Button>(R.id.p1)
        val bt2: Button? = findViewById<Button>(R.id.p2)
        val bt3: Button? = findViewById<Button>(R.id.p3)
        val bt4: Button? = findViewById<Button>(R.id.p4)
        val bt5: Button? = findViewById<Button>(R.id.p5)
        val bt6: Button? = findViewById<Button>(R.id.p6)
        val bt7: Button? = findViewById<Button>(R.id.p7)
        val bt8: Button? = findViewById<Button>(R.id.p8)
        val bt9: Button? = findViewById<Button>(R.id.p9)
        val bt10: Button? = findViewById<Button>(R.id.p10)
        val bt11: Button? = findViewById<Button>(R.id.p11)
        val bt12: Button? = findViewById<Button>(R.id.p12)
        val bt13: Button? = findViewById<Button>(R.id.p13)
        val bt14: Button? = findViewById<Button>(R.id.p14)
        val bt15: Button? = findViewById<Button>(R.id.p15)
        val bt16: Button? = findViewById<Button>(R.id.p16)
        val bt17: Button? = findViewById<Button>(R.id.p17)
        val bt18: Button? = findViewById<Button>(R.id.p18)
        val bt19: Button? = findViewById<Button>(R.id.p19)
        val bt20: Button? = findViewById<Button>(R.id.p20)
        val bt21: Button? = findViewById<Button>(R.id.p21)
        val bt22: Button? = findViewById<Button>(R.id.p22)
        val bt23: Button? = findViewById<Button>(R.id.p23)
        val bt24: Button? = findViewById<Button>(R.id.p24)
        val bthelp4: Button? = findViewById<Button>(R.id.help4)
        
        // Locking the help button matters here: clic is reset below, so the help check clic < 14
        // would pass again and autoclic could reveal a cell on a lost board.
        bthelp4!!.isEnabled = false
        // Disabled cells cannot be revealed again until commencer enables them.
        bt1!!.isEnabled = false
        bt2!!.isEnabled = false
        bt3!!.isEnabled = false
        bt4!!.isEnabled = false
        bt5!!.isEnabled = false
        bt6!!.isEnabled = false
        bt7!!.isEnabled = false
        bt8!!.isEnabled = false
        bt9!!.isEnabled = false
        bt10!!.isEnabled = false
        bt11!!.isEnabled = false
        bt12!!.isEnabled = false
        bt13!!.isEnabled = false
        bt16!!.isEnabled = false
        bt14!!.isEnabled = false
        bt15!!.isEnabled = false
        bt17!!.isEnabled = false
        bt18!!.isEnabled = false

        bt19!!.isEnabled = false
        bt20!!.isEnabled = false
        bt21!!.isEnabled = false
        bt22!!.isEnabled = false
        bt23!!.isEnabled = false
        bt24!!.isEnabled = false
        
        // clic returns to 0 so that the first reveal after Reje starts a new timer.
        clic = 0

        // Loss image for pumps.
        val pomp = R.drawable.pom7

        // Same two-way reveal as in winner. Safe cells that were never opened now show their
        // counts too, including any that carried a long-press marker, since both the background
        // and the text are rewritten.
        if (fincinqpomp.contains(1)) {
            bt1!!.text = ""
            bt1!!.setBackgroundResource(pomp)
        } else {
            bt1!!.setBackgroundResource(bac)
            bt1!!.text = "" + a1.toString()
        }
        if (fincinqpomp.contains(2)) {
            bt2!!.text = ""
            bt2!!.setBackgroundResource(pomp)
        } else {
            bt2!!.setBackgroundResource(bac)
            bt2!!.text = "" + a2.toString()
        }
        if (fincinqpomp.contains(3)) {
            bt3!!.text = ""
            bt3!!.setBackgroundResource(pomp)
        } else {
            bt3!!.setBackgroundResource(bac)
            bt3!!.text = "" + a3.toString()
        }
        if (fincinqpomp.contains(4)) {
            bt4!!.text = ""
            bt4!!.setBackgroundResource(pomp)
        } else {
            bt4!!.setBackgroundResource(bac)
            bt4!!.text = "" + a4.toString()
        }
        if (fincinqpomp.contains(5)) {
            bt5!!.text = ""
            bt5!!.setBackgroundResource(pomp)
        } else {
            bt5!!.setBackgroundResource(bac)
            bt5!!.text = "" + a5.toString()
        }
        if (fincinqpomp.contains(6)) {
            bt6!!.text = ""
            bt6!!.setBackgroundResource(pomp)
        } else {
            bt6!!.setBackgroundResource(bac)
            bt6!!.text = "" + a6.toString()
        }
        if (fincinqpomp.contains(7)) {
            bt7!!.text = ""
            bt7!!.setBackgroundResource(pomp)
        } else {
            bt7!!.setBackgroundResource(bac)
            bt7!!.text = "" + a7.toString()
        }
        if (fincinqpomp.contains(8)) {
            bt8!!.text = ""
            bt8!!.setBackgroundResource(pomp)
        } else {
            bt8!!.setBackgroundResource(bac)
            bt8!!.text = "" + a8.toString()
        }
        if (fincinqpomp.contains(9)) {
            bt9!!.text = ""
            bt9!!.setBackgroundResource(pomp)
        } else {
            bt9!!.setBackgroundResource(bac)
            bt9!!.text = "" + a9.toString()
        }

        if (fincinqpomp.contains(10)) {
            bt10!!.text = ""
            bt10!!.setBackgroundResource(pomp)
        } else {
            bt10!!.setBackgroundResource(bac)
            bt10!!.text = "" + a10.toString()
        }
        if (fincinqpomp.contains(11)) {
            bt11!!.text = ""
            bt11!!.setBackgroundResource(pomp)
        } else {
            bt11!!.setBackgroundResource(bac)
            bt11!!.text = "" + a11.toString()
        }
        if (fincinqpomp.contains(12)) {
            bt12!!.text = ""
            bt12!!.setBackgroundResource(pomp)
        } else {
            bt12!!.setBackgroundResource(bac)
            bt12!!.text = "" + a12.toString()
        }
        if (fincinqpomp.contains(13)) {
            bt13!!.text = ""
            bt13!!.setBackgroundResource(pomp)
        } else {
            bt13!!.setBackgroundResource(bac)
            bt13!!.text = "" + a13.toString()
        }
        if (fincinqpomp.contains(14)) {
            bt14!!.text = ""
            bt14!!.setBackgroundResource(pomp)
        } else {
            bt14!!.setBackgroundResource(bac)
            bt14!!.text = "" + a14.toString()
        }
        if (fincinqpomp.contains(15)) {
            bt15!!.text = ""
            bt15!!.setBackgroundResource(pomp)
        } else {
            bt15!!.setBackgroundResource(bac)
            bt15!!.text = "" + a15.toString()
        }
        if (fincinqpomp.contains(16)) {
            bt16!!.text = ""
            bt16!!.setBackgroundResource(pomp)
        } else {
            bt16!!.setBackgroundResource(bac)
            bt16!!.text = "" + a16.toString()
        }
        if (fincinqpomp.contains(17)) {
            bt17!!.text = ""
            bt17!!.setBackgroundResource(pomp)
        } else {
            bt17!!.setBackgroundResource(bac)
            bt17!!.text = "" + a17.toString()
        }
        if (fincinqpomp.contains(18)) {
            bt18!!.text = ""
            bt18!!.setBackgroundResource(pomp)
        } else {
            bt18!!.setBackgroundResource(bac)
            bt18!!.text = "" + a18.toString()
        }

        if (fincinqpomp.contains(19)) {
            bt19!!.text = ""
            bt19!!.setBackgroundResource(pomp)
        } else {
            bt19!!.setBackgroundResource(bac)
            bt19!!.text = "" + a19.toString()
        }
        if (fincinqpomp.contains(20)) {
            bt20!!.text = ""
            bt20!!.setBackgroundResource(pomp)
        } else {
            bt20!!.setBackgroundResource(bac)
            bt20!!.text = "" + a20.toString()
        }
        if (fincinqpomp.contains(21)) {
            bt21!!.text = ""
            bt21!!.setBackgroundResource(pomp)
        } else {
            bt21!!.setBackgroundResource(bac)
            bt21!!.text = "" + a21.toString()
        }
        if (fincinqpomp.contains(22)) {
            bt22!!.text = ""
            bt22!!.setBackgroundResource(pomp)
        } else {
            bt22!!.setBackgroundResource(bac)
            bt22!!.text = "" + a22.toString()
        }

        if (fincinqpomp.contains(23)) {
            bt23!!.text = ""
            bt23!!.setBackgroundResource(pomp)
        } else {
            bt23!!.setBackgroundResource(bac)
            bt23!!.text = "" + a23.toString()
        }
        if (fincinqpomp.contains(24)) {
            bt24!!.text = ""
            bt24!!.setBackgroundResource(pomp)
        } else {
            bt24!!.setBackgroundResource(bac)
            bt24!!.text = "" + a24.toString()
        }

        
    }

    /**
     * Starts a new board. It zeroes a1 to a24 and clic, rebuilds the board through commencer, then
     * counts the round toward an interstitial. The counters must be zeroed before commencer, which
     * only adds to them; otherwise each board's counts would be added onto the last.
     */
    fun Reje(view: View) {
        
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
        a21 = 0
        a22 = 0
        a23 = 0
        a24 = 0

        // With clic at 0, the next reveal calls crono and restarts the timer from zero.
        clic = 0

        // Builds the new board only after the counters are at 0.
        commencer()
        
        // jeux1 counts new boards since the last ad. Trace from a fresh start: 1 becomes 2 with no
        // ad; the next call reaches 3, shows mInterstitialAd, sets jeux1 to 0 and vid to 1. When
        // that ad closes, its listener sets jeux1 to 1, so two more calls reach 3 again and vid
        // becomes 2.
        jeux1++
        if (jeux1 >= 3) {

            // After two shows of the first ad, vid is 2 and the second interstitial gets its turn.
            if (vid > 1) {
                if (mInterstitialAd2.isLoaded) {

                    // Showing the second ad resets both counters, which starts the cycle over.
                    mInterstitialAd2.show()
                    vid = 0
                    jeux1 = 0
                } else {
                    // The second ad is requested again, and the first one is shown instead if it
                    // is ready. vid is left as it is, so the second ad is tried again on the next
                    // turn.
                    mInterstitialAd2.loadAd(AdRequest.Builder().build())
                    if (mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                        jeux1 = 0

                    } else {
                        // Nothing can be shown. jeux1 stays at 3 or more, so the very next Reje
                        // tries again.
                        mInterstitialAd.loadAd(
                                AdRequest.Builder().build()
                        )
                    }


                }

            } else {
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                    jeux1 = 0
                    // vid counts shows of this ad; once it reaches 2, the next turn goes to
                    // mInterstitialAd2.
                    vid++
                } else {
                    // Nothing is loaded yet, so the request is repeated. jeux1 keeps its value, so
                    // the next board tries again.
                    mInterstitialAd.loadAd(
                            AdRequest.Builder().build()
                    )
                }

            }

        }
        
    }

    /**
     * Reveals the tapped cell. The View is cast to Button, so a view that is not a Button throws
     * ClassCastException. The cell is disabled and clic is raised, then the cell id picks the
     * branch. A pump plays sond, shows "Loss" and calls resultat; a safe cell leaves nonchoisis,
     * shows its count and calls winner.
     */
    fun Games(view: View) {
        val btnclic = view as Button
        // The first reveal starts the timer. It must come before resultat or winner, which both
        // use chronometre.
        if (clic == 0) {
            crono()
        }
        // Disabling the cell stops a second tap on it. Otherwise clic would grow for the same cell
        // and could reach 14 while safe cells are still hidden.
        btnclic!!.isEnabled = false


        // These lookups let each branch write to its button by number; btnclic and the matching
        // btN are the same view.
        val bt1: Button? = findViewById<Button>(R.id.p1)
        val bt2: Button? = findViewById<Button>(R.id.p2)
        val bt3: Button? = findViewById<Button>(R.id.p3)
        val bt4: Button? = findViewById<Button>(R.id.p4)
        val bt5: Button? = findViewById<Button>(R.id.p5)
        val bt6: Button? = findViewById<Button>(R.id.p6)
        val bt7: Button? = findViewById<Button>(R.id.p7)
        val bt8: Button? = findViewById<Button>(R.id.p8)
        val bt9: Button? = findViewById<Button>(R.id.p9)
        val bt10: Button? = findViewById<Button>(R.id.p10)
        val bt11: Button? = findViewById<Button>(R.id.p11)
        val bt12: Button? = findViewById<Button>(R.id.p12)
        val bt13: Button? = findViewById<Button>(R.id.p13)
        val bt14: Button? = findViewById<Button>(R.id.p14)
        val bt15: Button? = findViewById<Button>(R.id.p15)
        val bt16: Button? = findViewById<Button>(R.id.p16)
        val bt17: Button? = findViewById<Button>(R.id.p17)
        val bt18: Button? = findViewById<Button>(R.id.p18)
        val bt19: Button? = findViewById<Button>(R.id.p19)
        val bt20: Button? = findViewById<Button>(R.id.p20)
        val bt21: Button? = findViewById<Button>(R.id.p21)
        val bt22: Button? = findViewById<Button>(R.id.p22)
        val bt23: Button? = findViewById<Button>(R.id.p23)
        val bt24: Button? = findViewById<Button>(R.id.p24)

        // Raised before the branch so that winner sees this reveal; on a pump, resultat sets it
        // back to 0.
        clic++

        when (btnclic.getId()) {
            // There is one branch per cell id, in the order p1, p10 to p19, p2, p20 to p24, then
            // p3 to p9. The order has no effect because each id matches exactly one branch. Each
            // branch checks the cell against the pumps drawn in commencer.
            R.id.p1 -> {
                if (fincinqpomp.contains(1)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    // The text is cleared here, and resultat then sets the pump image on this cell
                    // along with the rest.
                    bt1!!.text = ""
                    resultat()
                } else {
                    // The cell is taken out of nonchoisis so that autoclic cannot reveal it again
                    // and count it twice. remove works on the value 1, not on index 1.
                    nonchoisis.remove(1)
                    bt1!!.setBackgroundResource(bac)
                    // The count was computed in commencer; if a1 is 0, the cell shows "0".
                    bt1!!.text = "" + a1.toString()
                    // winner acts only once clic is 14.
                    winner()
                }
            }
            R.id.p10 -> {
                if (fincinqpomp.contains(10)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt10!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(10)
                    bt10!!.setBackgroundResource(bac)
                    bt10!!.text = "" + a10.toString()
                    winner()
                }
            } R.id.p11 -> {
                if (fincinqpomp.contains(11)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt11!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(11)
                    bt11!!.setBackgroundResource(bac)
                    bt11!!.text = "" + a11.toString()
                    winner()
                }
            } R.id.p12 -> {
                if (fincinqpomp.contains(12)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt12!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(12)
                    bt12!!.setBackgroundResource(bac)
                    bt12!!.text = "" + a12.toString()
                    winner()
                }
            } R.id.p13 -> {
                if (fincinqpomp.contains(13)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt13!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(13)
                    bt13!!.setBackgroundResource(bac)
                    bt13!!.text = "" + a13.toString()
                    winner()
                }
            } R.id.p14 -> {
                if (fincinqpomp.contains(14)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt14!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(14)
                    bt14!!.setBackgroundResource(bac)
                    bt14!!.text = "" + a14.toString()
                    winner()
                }
            } R.id.p15 -> {
                if (fincinqpomp.contains(15)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt15!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(15)
                    bt15!!.setBackgroundResource(bac)
                    bt15!!.text = "" + a15.toString()
                    winner()
                }
            } R.id.p16 -> {
                if (fincinqpomp.contains(16)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt16!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(16)
                    bt16!!.setBackgroundResource(bac)
                    bt16!!.text = "" + a16.toString()
                    winner()
                }
            } R.id.p17 -> {
                if (fincinqpomp.contains(17)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt17!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(17)
                    bt17!!.setBackgroundResource(bac)
                    bt17!!.text = "" + a17.toString()
                    winner()
                }
            } R.id.p18 -> {
                if (fincinqpomp.contains(18)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt18!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(18)
                    bt18!!.setBackgroundResource(bac)
                    bt18!!.text = "" + a18.toString()
                    winner()
                }
            } R.id.p19 -> {
                if (fincinqpomp.contains(19)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt19!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(19)
                    bt19!!.setBackgroundResource(bac)
                    bt19!!.text = "" + a19.toString()
                    winner()
                }
            }
            R.id.p2 -> {
                if (fincinqpomp.contains(2)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt2!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(2)
                    bt2!!.setBackgroundResource(bac)
                    bt2!!.text = "" + a2.toString()
                    winner()
                }
            }
            R.id.p20 -> {
                if (fincinqpomp.contains(20)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt20!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(20)
                    bt20!!.setBackgroundResource(bac)
                    bt20!!.text = "" + a20.toString()
                    winner()
                }
            } R.id.p21 -> {
                if (fincinqpomp.contains(21)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt21!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(21)
                    bt21!!.setBackgroundResource(bac)
                    bt21!!.text = "" + a21.toString()
                    winner()
                }
            } R.id.p22 -> {
                if (fincinqpomp.contains(22)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt22!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(22)
                    bt22!!.setBackgroundResource(bac)
                    bt22!!.text = "" + a22.toString()
                    winner()
                }
            } R.id.p23 -> {
                if (fincinqpomp.contains(23)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt23!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(23)
                    bt23!!.setBackgroundResource(bac)
                    bt23!!.text = "" + a23.toString()
                    winner()
                }
            } R.id.p24 -> {
                if (fincinqpomp.contains(24)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt24!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(24)
                    bt24!!.setBackgroundResource(bac)
                    bt24!!.text = "" + a24.toString()
                    winner()
                }
            }

            R.id.p3 -> {
                if (fincinqpomp.contains(3)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt3!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(3)
                    bt3!!.setBackgroundResource(bac)
                    // Cells 3 to 9 assign the count without the "" + prefix; the resulting text is
                    // the same.
                    bt3!!.text = a3.toString()
                    winner()
                }
            } R.id.p4 -> {
                if (fincinqpomp.contains(4)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt4!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(4)
                    bt4!!.setBackgroundResource(bac)
                    bt4!!.text = a4.toString()
                    winner()
                }
            } R.id.p5 -> {
                if (fincinqpomp.contains(5)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt5!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(5)
                    bt5!!.setBackgroundResource(bac)
                    bt5!!.text = a5.toString()
                    winner()
                }
            } R.id.p6 -> {
                if (fincinqpomp.contains(6)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt6!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(6)
                    bt6!!.setBackgroundResource(bac)
                    bt6!!.text = a6.toString()
                    winner()
                }
            } R.id.p7 -> {
                if (fincinqpomp.contains(7)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt7!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(7)
                    bt7!!.setBackgroundResource(bac)
                    bt7!!.text = a7.toString()
                    winner()
                }
            } R.id.p8 -> {
                if (fincinqpomp.contains(8)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt8!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(8)
                    bt8!!.setBackgroundResource(bac)
                    bt8!!.text = a8.toString()
                    winner()
                }
            } R.id.p9 -> {
                if (fincinqpomp.contains(9)) {
                    sond()
                    Toast.makeText(
                            this,
                            "Loss",
                            Toast.LENGTH_SHORT
                    ).show()
                    bt9!!.text = ""
                    resultat()
                } else {
                    nonchoisis.remove(9)
                    bt9!!.setBackgroundResource(bac)
                    bt9!!.text = a9.toString()
                    winner()
                }
            }
        }
    }

    // Help: reveals one random safe cell as if the player had clicked it
    fun autoclic() {
        // A help can be the first reveal of a board, so it can start the timer too.
        if (clic == 0) {
            crono()
        }
        // clic is raised before the draw so that winner sees this reveal.
        clic++
        val bt1: Button? = findViewById<Button>(R.id.p1)
        val bt2: Button? = findViewById<Button>(R.id.p2)
        val bt3: Button? = findViewById<Button>(R.id.p3)
        val bt4: Button? = findViewById<Button>(R.id.p4)
        val bt5: Button? = findViewById<Button>(R.id.p5)
        val bt6: Button? = findViewById<Button>(R.id.p6)
        val bt7: Button? = findViewById<Button>(R.id.p7)
        val bt8: Button? = findViewById<Button>(R.id.p8)
        val bt9: Button? = findViewById<Button>(R.id.p9)
        val bt10: Button? = findViewById<Button>(R.id.p10)
        val bt11: Button? = findViewById<Button>(R.id.p11)
        val bt12: Button? = findViewById<Button>(R.id.p12)
        val bt13: Button? = findViewById<Button>(R.id.p13)
        val bt14: Button? = findViewById<Button>(R.id.p14)
        val bt15: Button? = findViewById<Button>(R.id.p15)
        val bt16: Button? = findViewById<Button>(R.id.p16)
        val bt17: Button? = findViewById<Button>(R.id.p17)
        val bt18: Button? = findViewById<Button>(R.id.p18)
        val bt19: Button? = findViewById<Button>(R.id.p19)
        val bt20: Button? = findViewById<Button>(R.id.p20)
        val bt21: Button? = findViewById<Button>(R.id.p21)
        val bt22: Button? = findViewById<Button>(R.id.p22)
        val bt23: Button? = findViewById<Button>(R.id.p23)
        val bt24: Button? = findViewById<Button>(R.id.p24)
        // nonchoisis must not be empty: nextInt(0) throws IllegalArgumentException. Only safe
        // cells are ever in it, so a help never hits a pump.
        val r: Random = Random()
        // The index runs from 0 to size minus 1. With all 14 safe cells still hidden, n can be
        // anything from 0 to 13.
        val n = r.nextInt(nonchoisis.size)
        val yosid = nonchoisis.get(n)
        // Removal is by value, so a later help cannot draw yosid again.
        nonchoisis.remove(yosid)

        // There is one branch per cell id. The chosen safe cell is revealed the same way Games
        // would reveal it, and then winner checks for the 14th reveal.
        if (yosid == 1) {
            // colorAccent marks this count as a help reveal; commencer restores colorPrimaryDark
            // for the next board.
            bt1!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            // The cell is disabled so the player cannot tap it and raise clic a second time for
            // the same cell.
            bt1!!.isEnabled = false
            bt1!!.setBackgroundResource(bac)
            bt1!!.text = "" + a1.toString()
            winner()
        } else if (yosid == 2) {
            bt2!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt2!!.isEnabled = false
            bt2!!.setBackgroundResource(bac)
            bt2!!.text = "" + a2.toString()
            winner()
        } else if (yosid == 3) {
            bt3!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt3!!.isEnabled = false
            bt3!!.setBackgroundResource(bac)
            bt3!!.text = "" + a3.toString()
            winner()
        } else if (yosid == 4) {
            bt4!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt4!!.isEnabled = false
            bt4!!.setBackgroundResource(bac)
            bt4!!.text = "" + a4.toString()
            winner()
        } else if (yosid == 5) {
            bt5!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt5!!.isEnabled = false
            bt5!!.setBackgroundResource(bac)
            bt5!!.text = "" + a5.toString()
            winner()
        } else if (yosid == 6) {
            bt6!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt6!!.isEnabled = false
            bt6!!.setBackgroundResource(bac)
            bt6!!.text = "" + a6.toString()
            winner()
        } else if (yosid == 7) {
            bt7!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt7!!.isEnabled = false
            bt7!!.setBackgroundResource(bac)
            bt7!!.text = "" + a7.toString()
            winner()
        } else if (yosid == 8) {
            bt8!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt8!!.isEnabled = false
            bt8!!.setBackgroundResource(bac)
            bt8!!.text = "" + a8.toString()
            winner()
        } else if (yosid == 9) {
            bt9!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt9!!.isEnabled = false
            bt9!!.setBackgroundResource(bac)
            bt9!!.text = "" + a9.toString()
            winner()
        } else if (yosid == 10) {
            bt10!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt10!!.isEnabled = false
            bt10!!.setBackgroundResource(bac)
            bt10!!.text = "" + a10.toString()
            winner()
        } else if (yosid == 11) {
            bt11!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt11!!.isEnabled = false
            bt11!!.setBackgroundResource(bac)
            bt11!!.text = "" + a11.toString()
            winner()
        } else if (yosid == 12) {
            bt12!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt12!!.isEnabled = false
            bt12!!.setBackgroundResource(bac)
            bt12!!.text = "" + a12.toString()
            winner()
        } else if (yosid == 13) {
            bt13!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt13!!.isEnabled = false
            bt13!!.setBackgroundResource(bac)
            bt13!!.text = "" + a13.toString()
            winner()
        } else if (yosid == 14) {
            bt14!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt14!!.isEnabled = false
            bt14!!.setBackgroundResource(bac)
            bt14!!.text = "" + a14.toString()
            winner()
        } else if (yosid == 15) {
            bt15!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt15!!.isEnabled = false
            bt15!!.setBackgroundResource(bac)
            bt15!!.text = "" + a15.toString()
            winner()
        } else if (yosid == 16) {
            bt16!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt16!!.isEnabled = false
            bt16!!.setBackgroundResource(bac)
            bt16!!.text = "" + a16.toString()
            winner()
        } else if (yosid == 17) {
            bt17!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt17!!.isEnabled = false
            bt17!!.setBackgroundResource(bac)
            bt17!!.text = "" + a17.toString()
            winner()
        } else if (yosid == 18) {
            bt18!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt18!!.isEnabled = false
            bt18!!.setBackgroundResource(bac)
            bt18!!.text = "" + a18.toString()
            winner()
        } else if (yosid == 19) {
            bt19!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt19!!.isEnabled = false
            bt19!!.setBackgroundResource(bac)
            bt19!!.text = "" + a19.toString()
            winner()
        } else if (yosid == 20) {
            bt20!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt20!!.isEnabled = false
            bt20!!.setBackgroundResource(bac)
            bt20!!.text = "" + a20.toString()
            winner()
        } else if (yosid == 21) {
            bt21!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt21!!.isEnabled = false
            bt21!!.setBackgroundResource(bac)
            bt21!!.text = "" + a21.toString()
            winner()
        } else if (yosid == 22) {
            bt22!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt22!!.isEnabled = false
            bt22!!.setBackgroundResource(bac)
            bt22!!.text = "" + a22.toString()
            winner()
        } else if (yosid == 23) {
            bt23!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt23!!.isEnabled = false
            bt23!!.setBackgroundResource(bac)
            bt23!!.text = "" + a23.toString()
            winner()
        } else if (yosid == 24) {
            bt24!!.setTextColor(application.resources.getColor(R.color.colorAccent))
            bt24!!.isEnabled = false
            bt24!!.setBackgroundResource(bac)
            bt24!!.text = "" + a24.toString()
            winner()
        }


    }

}
