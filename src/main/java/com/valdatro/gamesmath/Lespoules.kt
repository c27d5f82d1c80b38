/*
 * Runs an 18-lamp lights-out puzzle with a timer, a saved best time and interstitial ads between
 * rounds. commencer deals a fresh board of six lit lamps. Each lamp press goes through Eventlampe,
 * which starts the chronometer on the first press of a round, flips the pressed lamp and its
 * neighbours through changeetat, and then asks checkWinner whether any lamp is still lit. The list
 * allume is the game state that all three share, and the button backgrounds only mirror it. A win
 * stops the timer, saves the time if it beats the stored one, and locks the board until rejouerl
 * deals again and counts that restart toward an ad.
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
import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import kotlinx.android.synthetic.main.activity_lespoules.*
import java.util.Random

class Lespoules : AppCompatActivity() {


    /**
     * Press counter for the current round. Only whether it is 0 matters: it lets the chronometer
     * start on the first press, and commencer sets it back to 0.
     */
    var clic = 0
    /**
     * crono looks this view up, so it stays null until the first lamp press in the activity's life
     * and is reused in later rounds.
     */
    private var chronometre: Chronometer? = null
    lateinit var mInterstitialAd2: InterstitialAd
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Chooses the interstitial that rejouerl tries. Above 1 it tries the second unit, otherwise
     * the first, and each showing of the first unit raises vid by one.
     */
    var vid = 1
    /**
     * Counts restarts toward an ad. rejouerl adds one per restart and tries an ad once the count
     * reaches 3. The ad listeners reset it to 1 after the first unit and to 0 after the second, so
     * the next attempt comes two or three restarts later.
     */
    var jeux1 = 1
    private var running: Boolean? = false
    lateinit var mAdView: AdView

    /**
     * Numbers (1 to 18) of the lamps that are on. The round is won when this list is empty. A
     * number appears here at most once, because changeetat adds it only when it is absent.
     */
    var allume = ArrayList<Int>()
    /**
     * changeetat adds a lamp number here when it switches that lamp off, and removes it when the
     * lamp comes back on.
     */
    var Etteindre = ArrayList<Int>()
    /**
     * Dealing pools. commencer refills choixhaut with 1 to 8 and choixbs with 9 to 18, then draws
     * from them without replacement.
     */
    var choixhaut = ArrayList<Int>()
    var choixbs = ArrayList<Int>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lespoules)
        // The key holds the best time as chronometer text. "rien" is the default returned when no
        // time has been saved yet, and in that case the label keeps its layout text.
        val prefs = getSharedPreferences("use4", MODE_PRIVATE)
        val sc: String = prefs.getString("monscorepoul18", "rien")
        if (sc != "rien") {
            Scorepoul18.text = "Top Score : " + sc
        }
        // Deal the first board after setContentView, because commencer uses the synthetic button
        // views from that layout.
        commencer()

        // Initialise the Mobile Ads SDK with the app id string, then request the banner.
        MobileAds.initialize(applicationContext, getString(R.string.jwinadV))
        mAdView = findViewById<AdView>(R.id.adViewn4)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // First interstitial. It is reloaded after every close or leave-app event, so a later
        // rejouerl call can find it loaded.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.jakhatr)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        mInterstitialAd.setAdListener(object : AdListener() {
            override fun onAdLeftApplication() {
                // Setting jeux1 to 1 here means two more restarts (to 2, then to 3) pass before
                // the next ad attempt.
                jeux1 = 1
                mInterstitialAd.loadAd(AdRequest.Builder().build())

            }

            override fun onAdClosed() {

                jeux1 = 1
                mInterstitialAd.loadAd(AdRequest.Builder().build())

            }
        })
        // Second interstitial. rejouerl shows it only when vid is above 1.
        mInterstitialAd2 = InterstitialAd(this)
        mInterstitialAd2.adUnitId = getString(R.string.jakhatr2)
        mInterstitialAd2.loadAd(AdRequest.Builder().build())
        mInterstitialAd2.setAdListener(object : AdListener() {
            override fun onAdLeftApplication() {
                // Setting jeux1 to 0 means three restarts pass before the next attempt. Both units
                // are reloaded so that either can be ready then.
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

    }

    /**
     * Inflates the menu that holds the share item handled below.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_accueil, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the share item is handled here, and a chooser lets the user pick where the
        // plain-text message goes. Every item, this one included, then falls through to the
        // superclass, whose result is returned.
        if (item.itemId == R.id.sendm) {
            val sharingIntent = Intent(android.content.Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.envoies))
            startActivity(Intent.createChooser(sharingIntent, "Share via"))

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Restart handler: it stops a running timer, deals a new board and counts the restart toward
     * an ad. Trace from launch with vid = 1: the first ad shows the first unit and sets vid to 2,
     * and the next shows the second unit and sets vid to 0. The first unit then shows twice (vid 0
     * to 1, then 1 to 2) before the second shows again. When the chosen unit is not loaded, jeux1
     * stays at 3 or more, so the next restart tries again.
     */
    fun rejouerl(view: View) {

        if (running == true) {

            // chronometre stays null until the first lamp press calls crono(). This stop is
            // therefore guarded by running, which is true only while the timer runs.
            chronometre!!.stop()
            running = false

        }
        commencer()
        jeux1++
        if (jeux1 >= 3) {
            if (vid > 1) {
                if (mInterstitialAd2.isLoaded) {
                    mInterstitialAd2.show()
                    vid = 0
                    jeux1 = 0
                } else {
                    // When the second unit is not ready, fall back to the first. vid is left
                    // unchanged, so the second unit is tried again next time.
                    mInterstitialAd2.loadAd(AdRequest.Builder().build())
                    if (mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                        jeux1 = 0
                    } else {
                        mInterstitialAd.loadAd(AdRequest.Builder().build())

                    }

                }
            } else {
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                    jeux1 = 0
                    vid++
                } else {
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                }
            }
        }
    }

    /**
     * Resets a round: it rebuilds both pools, re-enables all 18 buttons, deals six distinct lit
     * lamps and paints every button from allume. It leaves the chronometer alone, so the caller
     * must stop it first if it is running.
     */
    fun commencer() {
        clic = 0
        choixbs.clear()
        choixhaut.clear()
        var i = 1
        // Fills choixhaut with 1 to 8; the loop exits right after adding 8.
        while (true) {
            choixhaut.add(i)
            if (i == 8) {
                break
            }
            i++
        }
        i = 9
        // Fills choixbs with the ten numbers 9 to 18.
        while (true) {
            choixbs.add(i)
            if (i == 18) {
                break
            }
            i++
        }
        // Re-enable every button, since checkWinner disables them all after a win.
        btn1.setEnabled(true)
        btn2.setEnabled(true)
        btn3.setEnabled(true)
        btn4.setEnabled(true)
        btn5.setEnabled(true)
        btn6.setEnabled(true)
        btn7.setEnabled(true)
        btn8.setEnabled(true)
        btn9.setEnabled(true)
        btn10.setEnabled(true)
        btn11.setEnabled(true)
        btn12.setEnabled(true)
        btn13.setEnabled(true)
        btn14.setEnabled(true)
        btn15.setEnabled(true)
        btn16.setEnabled(true)
        btn17.setEnabled(true)
        btn18.setEnabled(true)

        allume.clear()
        Etteindre.clear()
        // light three random lamps among 1..8 and three among 9..18
        var k = 1
        while (true) {
            val r = Random()
            // nextInt(size) gives an index from 0 to size - 1. For example, with pool 1..8, index
            // 4 gives lamp 5 and leaves seven numbers for the next draw.
            val yosid = r.nextInt(choixhaut.size)
            val rend = choixhaut[yosid]
            // rend is passed as an element, so remove deletes that value rather than the item at
            // that index. Shrinking the pool this way keeps the three picks distinct.
            choixhaut.remove(rend)
            allume.add(rend)
            if (k == 3) {
                break
            }
            k++

        }
        k = 1
        while (true) {
            val r = Random()
            val yosid = r.nextInt(choixbs.size)
            val rend = choixbs[yosid]
            choixbs.remove(rend)
            allume.add(rend)
            if (k == 3) {
                break
            }
            k++

        }
        // Paint every button from allume: lit lamps get the on image and the rest get off1.
        for (l in 1..18) {

            when (l) {

                1 -> if (allume.contains(l)) {
                    btn1.setBackgroundResource(R.drawable.on)
                } else {
                    Etteindre.add(l)
                    btn1.setBackgroundResource(R.drawable.off1)
                }
                2 -> if (allume.contains(l)) {
                    btn2.setBackgroundResource(R.drawable.on)
                } else {

                    btn2.setBackgroundResource(R.drawable.off1)
                }
                3 -> if (allume.contains(l)) {
                    btn3.setBackgroundResource(R.drawable.on)
                } else {
                    btn3.setBackgroundResource(R.drawable.off1)
                }
                4 -> if (allume.contains(l)) {
                    btn4.setBackgroundResource(R.drawable.on)
                } else {
                    btn4.setBackgroundResource(R.drawable.off1)
                }
                5 -> if (allume.contains(l)) {
                    btn5.setBackgroundResource(R.drawable.on)
                } else {
                    btn5.setBackgroundResource(R.drawable.off1)
                }
                6 -> if (allume.contains(l)) {
                    btn6.setBackgroundResource(R.drawable.on)
                } else {
                    btn6.setBackgroundResource(R.drawable.off1)
                }
                7 -> if (allume.contains(l)) {
                    btn7.setBackgroundResource(R.drawable.on)
                } else {
                    btn7.setBackgroundResource(R.drawable.off1)
                }
                8 -> if (allume.contains(l)) {
                    btn8.setBackgroundResource(R.drawable.on)
                } else {
                    btn8.setBackgroundResource(R.drawable.off1)
                }
                9 -> if (allume.contains(l)) {
                    btn9.setBackgroundResource(R.drawable.on)
                } else {
                    btn9.setBackgroundResource(R.drawable.off1)
                }
                10 -> if (allume.contains(l)) {
                    btn10.setBackgroundResource(R.drawable.on)
                } else {
                    btn10.setBackgroundResource(R.drawable.off1)
                }
                11 -> if (allume.contains(l)) {
                    btn11.setBackgroundResource(R.drawable.on)
                } else {
                    btn11.setBackgroundResource(R.drawable.off1)
                }
                12 -> if (allume.contains(l)) {
                    btn12.setBackgroundResource(R.drawable.on)
                } else {
                    btn12.setBackgroundResource(R.drawable.off1)
                }
                13 -> if (allume.contains(l)) {
                    btn13.setBackgroundResource(R.drawable.on)
                } else {
                    btn13.setBackgroundResource(R.drawable.off1)
                }
                14 -> if (allume.contains(l)) {
                    btn14.setBackgroundResource(R.drawable.on)
                } else {
                    btn14.setBackgroundResource(R.drawable.off1)
                }
                15 -> if (allume.contains(l)) {
                    btn15.setBackgroundResource(R.drawable.on)
                } else {
                    btn15.setBackgroundResource(R.drawable.off1)
                }
                16 -> if (allume.contains(l)) {
                    btn16.setBackgroundResource(R.drawable.on)
                } else {
                    btn16.setBackgroundResource(R.drawable.off1)
                }
                17 -> if (allume.contains(l)) {
                    btn17.setBackgroundResource(R.drawable.on)
                } else {
                    btn17.setBackgroundResource(R.drawable.off1)
                }
                18 -> if (allume.contains(l)) {
                    btn18.setBackgroundResource(R.drawable.on)
                } else {
                    btn18.setBackgroundResource(R.drawable.off1)
                }
            }

        }

    }

    // toggles the pressed lamp together with its neighbours
    fun Eventlampe(view: View) {
        // clic is 0 only before the first press of a round, so the timer starts once per round,
        // before any lamp changes.
        if (clic == 0) {
            crono()
            clic++
        }
        var id = view.id

        // Each branch toggles the pressed lamp and every lamp touching it, diagonals included, on
        // a grid of three rows of six numbered row by row (1 to 6, 7 to 12, 13 to 18). A corner
        // press flips 4 lamps, an edge press 6 and an inner press 9; for example, btn8 flips 1, 2,
        // 3, 7, 8, 9, 13, 14 and 15. Order within a branch does not matter, because each toggle is
        // independent.
        if (id == btn1.id) {
            changeetat(2, btn2)
            changeetat(1, btn1)
            changeetat(7, btn7)
            changeetat(8, btn8)
        } else if (id == btn2.id) {
            changeetat(7, btn7)
            changeetat(8, btn8)
            changeetat(9, btn9)
            changeetat(3, btn3)
            changeetat(2, btn2)
            changeetat(1, btn1)
        } else if (id == btn3.id) {
            changeetat(3, btn3)
            changeetat(4, btn4)
            changeetat(2, btn2)
            changeetat(10, btn10)
            changeetat(8, btn8)
            changeetat(9, btn9)
        } else if (id == btn4.id) {
            changeetat(3, btn3)
            changeetat(4, btn4)
            changeetat(5, btn5)
            changeetat(10, btn10)
            changeetat(11, btn11)
            changeetat(9, btn9)
        } else if (id == btn5.id) {
            changeetat(4, btn4)
            changeetat(5, btn5)
            changeetat(6, btn6)
            changeetat(10, btn10)
            changeetat(11, btn11)
            changeetat(12, btn12)
        } else if (id == btn6.id) {
            changeetat(11, btn11)
            changeetat(12, btn12)
            changeetat(5, btn5)
            changeetat(6, btn6)
        } else if (id == btn7.id) {
            changeetat(1, btn1)
            changeetat(2, btn2)
            changeetat(13, btn13)
            changeetat(14, btn14)
            changeetat(8, btn8)
            changeetat(7, btn7)
        } else if (id == btn8.id) {
            changeetat(1, btn1)
            changeetat(2, btn2)
            changeetat(3, btn3)
            changeetat(13, btn13)
            changeetat(14, btn14)
            changeetat(15, btn15)
            changeetat(9, btn9)
            changeetat(8, btn8)
            changeetat(7, btn7)
        } else if (id == btn9.id) {
            changeetat(9, btn9)
            changeetat(10, btn10)
            changeetat(8, btn8)
            changeetat(4, btn4)
            changeetat(2, btn2)
            changeetat(3, btn3)
            changeetat(16, btn16)
            changeetat(14, btn14)
            changeetat(15, btn15)
        } else if (id == btn10.id) {
            changeetat(9, btn9)
            changeetat(10, btn10)
            changeetat(11, btn11)
            changeetat(4, btn4)
            changeetat(5, btn5)
            changeetat(3, btn3)
            changeetat(16, btn16)
            changeetat(17, btn17)
            changeetat(15, btn15)
        } else if (id == btn11.id) {
            changeetat(10, btn10)
            changeetat(11, btn11)
            changeetat(12, btn12)
            changeetat(4, btn4)
            changeetat(5, btn5)
            changeetat(6, btn6)
            changeetat(16, btn16)
            changeetat(17, btn17)
            changeetat(18, btn18)
        } else if (id == btn12.id) {
            changeetat(11, btn11)
            changeetat(12, btn12)
            changeetat(6, btn6)
            changeetat(5, btn5)
            changeetat(18, btn18)
            changeetat(17, btn17)
        } else if (id == btn13.id) {
            changeetat(14, btn14)
            changeetat(13, btn13)
            changeetat(7, btn7)
            changeetat(8, btn8)
        } else if (id == btn14.id) {
            changeetat(13, btn13)
            changeetat(14, btn14)
            changeetat(15, btn15)
            changeetat(7, btn7)
            changeetat(8, btn8)
            changeetat(9, btn9)
        } else if (id == btn15.id) {
            changeetat(16, btn16)
            changeetat(14, btn14)
            changeetat(15, btn15)
            changeetat(10, btn10)
            changeetat(8, btn8)
            changeetat(9, btn9)
        } else if (id == btn16.id) {
            changeetat(16, btn16)
            changeetat(17, btn17)
            changeetat(15, btn15)
            changeetat(10, btn10)
            changeetat(11, btn11)
            changeetat(9, btn9)
        } else if (id == btn17.id) {
            changeetat(17, btn17)
            changeetat(18, btn18)
            changeetat(16, btn16)
            changeetat(10, btn10)
            changeetat(11, btn11)
            changeetat(12, btn12)
        } else if (id == btn18.id) {
            changeetat(18, btn18)
            changeetat(17, btn17)
            changeetat(11, btn11)
            changeetat(12, btn12)
        }



        // Checked after every press, so the round ends on the press that switches the last lamp
        // off.
        checkWinner()
    }

    /**
     * Flips lamp i. If i is in allume, it is removed and its button shows off1; otherwise it is
     * added and the button shows on. Flipping the same lamp twice restores it, so each lamp must
     * appear only once per branch in Eventlampe.
     */
    fun changeetat(i: Int, bu: Button) {
        if (allume.contains(i)) {

            bu.setBackgroundResource(R.drawable.off1)
            Etteindre.add(i)
            allume.remove(i)
        } else {
            Etteindre.remove(i)
            allume.add(i)
            bu.setBackgroundResource(R.drawable.on)
        }

    }

    /**
     * Starts timing a round and marks it running. Eventlampe calls it on the first press of each
     * round.
     */
    fun crono() {
        chronometre = findViewById<Chronometer>(R.id.chronometerpoul18)
        // With the base at the current time, the display reads 00:00 at the first press.
        chronometre!!.base = SystemClock.elapsedRealtime()
        chronometre!!.start()
        running = true
    }

    // all lamps off: stop the timer, keep the best time and lock the board
    fun checkWinner() {
        // An empty allume means every lamp is off. chronometre is non-null here, because
        // Eventlampe calls crono before the first toggle of any round.
        if (allume.size == 0) {

            chronometre!!.stop()
            running = false
            val prefs = getSharedPreferences("use4", MODE_PRIVATE)
            val sc: String = prefs.getString("monscorepoul18", "rien")
            if (sc != "rien") {
                // Times are compared as text. With mm:ss strings of equal length, character order
                // matches time order: comparing "00:42" with "01:05" gives a negative result, so
                // 00:42 replaces a stored 01:05.
                if (chronometre!!.text.toString().compareTo(sc) < 0) {
                    val editor = prefs.edit()
                    editor.putString("monscorepoul18", chronometre!!.text.toString())
                    editor.apply()
                    Scorepoul18.text = "Top Score : " + chronometre!!.text.toString()
                }
            } else {
                // No time has been saved yet ("rien"), so the first finished round is stored as it
                // is.
                val editor = prefs.edit()
                editor.putString("monscorepoul18", chronometre!!.text.toString())
                editor.apply()
                Scorepoul18.text = "Top Score : " + chronometre!!.text.toString()
            }
            Toast.makeText(this, "you are the winner", Toast.LENGTH_SHORT).show()
            // Creates a new player for each win; the completion listener releases it once the
            // sound ends.
            val mp = MediaPlayer.create(this, R.raw.howa)
            mp.start()
            mp.setOnCompletionListener { it.release() }
            // Disable every button so the solved board cannot change until rejouerl calls
            // commencer, which re-enables them.
            val bt1 = findViewById<Button>(R.id.btn1)
            val bt2 = findViewById<Button>(R.id.btn2)
            val bt3 = findViewById<Button>(R.id.btn3)
            val bt4 = findViewById<Button>(R.id.btn4)
            val bt5 = findViewById<Button>(R.id.btn5)
            val bt6 = findViewById<Button>(R.id.btn6)
            val bt7 = findViewById<Button>(R.id.btn7)
            val bt8 = findViewById<Button>(R.id.btn8)
            val bt9 = findViewById<Button>(R.id.btn9)
            val bt10 = findViewById<Button>(R.id.btn10)
            val bt11 = findViewById<Button>(R.id.btn11)
            val bt12 = findViewById<Button>(R.id.btn12)
            val bt13 = findViewById<Button>(R.id.btn13)
            val bt14 = findViewById<Button>(R.id.btn14)
            val bt15 = findViewById<Button>(R.id.btn15)
            val bt16 = findViewById<Button>(R.id.btn16)
            val bt17 = findViewById<Button>(R.id.btn17)
            val bt18 = findViewById<Button>(R.id.btn18)
            bt1.isEnabled = false
            bt2.isEnabled = false
            bt3.isEnabled = false
            bt4.isEnabled = false
            bt5.isEnabled = false
            bt6.isEnabled = false
            bt7.isEnabled = false
            bt8.isEnabled = false
            bt9.isEnabled = false
            bt10.isEnabled = false
            bt11.isEnabled = false
            bt12.isEnabled = false
            bt13.isEnabled = false
            bt14.isEnabled = false
            bt15.isEnabled = false
            bt16.isEnabled = false
            bt17.isEnabled = false
            bt18.isEnabled = false


        }

    }
}
