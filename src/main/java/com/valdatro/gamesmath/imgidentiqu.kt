/*
 * Runs a memory pairs game on sixteen card buttons, timed by a chronometer, with banner and
 * interstitial ads. remplir deals two copies of each of eight drawables at random into a1 to a16,
 * one per button p1 to p16, and shows the back image on every button. games reveals a tapped card
 * and, on every second tap, hands over to winner, which keeps a matching pair or turns both cards
 * back after one second. After eight kept pairs the chronometer text is compared with the best
 * time stored in shared preferences. fun_rejouer resets all round state, deals again and may show
 * an interstitial.
 */
package com.valdatro.gamesmath

import android.content.Context
import android.content.Intent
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

class imgidentiqu : AppCompatActivity() {
    /**
     * First interstitial, shown on most replays; its close sets jeux1 to 1.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * Second interstitial, tried instead of the first once vid is above 1; its close sets jeux1 to
     * 0 and reloads both ads.
     */
    lateinit var mInterstitialAd2: InterstitialAd
    lateinit var mAdView : AdView
    private var chronometre: Chronometer? = null
    /**
     * Taps in the current pair: 0 before a pick, 1 after the first pick, 2 just before winner
     * resets it to 0.
     */
    var clic=0
    /**
     * Drawable id hidden under button p1; a2 to a16 do the same for p2 to p16, and remplir fills
     * all of them.
     */
    var a1=0
    var a2=0
    var a3=0
    var a4=0
    var a5=0
    var a6=0
    var a7=0
    var a8=0
    var a9=0
    var a10=0
    var a11=0
    var a12=0
    var a13=0
    var a14=0
    var a15=0
    var a16=0
    /**
     * 0 until the first tap of a round starts the chronometer; remplir sets it back to 0.
     */
    var comm=0
    /**
     * The two buttons of the current pair, kept so the delayed flip-back in winner can reach them.
     */
    var btnchoix1 : Button?=null
    var btnchoix2 : Button?=null
    /**
     * Deck for one deal: remplir adds sixteen ids and its loop removes all of them, so the list is
     * empty between deals.
     */
    var placeimages = ArrayList<Int>()
    /**
     * Drawable ids of the first and second pick; equal ids mean a pair.
     */
    var choix1 = 0
    var choix2 = 0
    /**
     * Pairs found in this round; 8 ends the round.
     */
    var note = 0
    /**
     * Replays since the last interstitial; starts at 1, so the first ad is tried on the second
     * replay (1 to 2, then 2 to 3).
     */
    var jeux1=1
    /**
     * True only between crono and the stop in winner or fun_rejouer.
     */
    var running:Boolean?=false
    /**
     * The eight card faces; remplir puts each of them into the deck twice.
     */
    var img1 = R.drawable.banana
    var img2 = R.drawable.anans
    var img3 = R.drawable.orange
    val img4=R.drawable.apple
    var img5 = R.drawable.br9o9
    var img6 = R.drawable.dlah
    var img7 = R.drawable.friz
    var img8 = R.drawable.lmlok

    /**
     * Back image shown on a card that is face down.
     */
    var imgfr=R.drawable.point
    /**
     * Taps are ignored while false, which covers the second pick until winner has judged the pair.
     */
    var jeu=true
    /**
     * Pending flip-back of a mismatched pair, kept so fun_rejouer can cancel it.
     */
    var retourne: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imgidentiqu)
        // "rien" in preference "monscore8" means no best time has been saved yet.
        val prefs=getSharedPreferences("use4", Context.MODE_PRIVATE)
        val sc:String=prefs.getString("monscore8","rien")
       if(sc!="rien"){
           findViewById<TextView>(R.id.Scorep8).setText("Top Score : "+sc)
       }
      // Deals the first board; the views must already exist, so this comes after setContentView.
      remplir()

        mInterstitialAd2= InterstitialAd(this)
        mInterstitialAd2.adUnitId=getString(R.string.jakhatr2)
        mInterstitialAd2.loadAd(AdRequest.Builder().build())
        // This listener reloads mInterstitialAd, which is assigned further down; its callbacks
        // only follow a show, and ads are shown only from fun_rejouer, after onCreate has set both
        // fields.
        mInterstitialAd2.adListener= object : AdListener(){
            override fun onAdClosed() {
                // 0 here and 1 in the other listener: after this ad, the third replay triggers the
                // next ad; after the first ad, the second replay does.
                jeux1=0
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }

            override fun onAdLeftApplication() {
                jeux1=0
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }


        }

        // Initialises the ads SDK with the app id string before the banner request.
        MobileAds.initialize(applicationContext,getString(R.string.jwinadV))
        mAdView = findViewById(R.id.adView19)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        mInterstitialAd= InterstitialAd(this)
        mInterstitialAd.adUnitId=getString(R.string.jakhatr)
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.adListener= object : AdListener(){
            override fun onAdClosed() {
                jeux1=1
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }

            override fun onAdLeftApplication() {
                jeux1=1
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }


        }

    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_accueil, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.sendm) {
            // Opens the system share chooser with a plain-text message from resources.
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            val shareBody = getString(R.string.envoies)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(sharingIntent, "Share via"))
        }

        return super.onOptionsItemSelected(item)
    }

//fonction pour remplire les bouttons par des images de facon alea
fun remplir() {
    // Clearing comm makes the first tap of the new deal start the chronometer again.
    comm=0
    placeimages.add(img1)
    placeimages.add(img2)
    placeimages.add(img3)
    placeimages.add(img4)
    placeimages.add(img5)
    placeimages.add(img6)
    placeimages.add(img7)
    placeimages.add(img8)
    placeimages.add(img1)
    placeimages.add(img2)
    placeimages.add(img3)
    placeimages.add(img4)
    placeimages.add(img5)
    placeimages.add(img6)
    placeimages.add(img7)
    placeimages.add(img8)

    val bt1=findViewById<Button>(R.id.p1)
    val bt2=findViewById<Button>(R.id.p2)
    val bt3=findViewById<Button>(R.id.p3)
    val bt4=findViewById<Button>(R.id.p4)
    val bt5=findViewById<Button>(R.id.p5)
    val bt6=findViewById<Button>(R.id.p6)
    val bt7=findViewById<Button>(R.id.p7)
    val bt8=findViewById<Button>(R.id.p8)
    val bt9=findViewById<Button>(R.id.p9)
    val bt10=findViewById<Button>(R.id.p10)
    val bt11=findViewById<Button>(R.id.p11)
    val bt12=findViewById<Button>(R.id.p12)
    val bt13=findViewById<Button>(R.id.p13)
    val bt14=findViewById<Button>(R.id.p14)
    val bt15=findViewById<Button>(R.id.p15)
    val bt16=findViewById<Button>(R.id.p16)


    // Every card starts face down; a revealed face from the previous round would otherwise stay
    // visible.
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

    // Runs once for each of the sixteen slots; with sixteen ids in the deck, the last pass has one
    // choice left.
    for (i in 1 until 17) {
        val r = Random()
        val randindex = r.nextInt(placeimages.size)

        val yosid = placeimages[randindex]
        // Removes the first equal value rather than the drawn index; both copies of an image are
        // equal, so the deck loses one copy either way. Example: deck [banana, anans, banana] with
        // index 2 drawn removes index 0 and leaves [anans, banana].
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
        }
    }

}

//fonction commune apres la selection de 2 images
fun winner(){
    // Resets before the timer starts, so the next pair counts from 1 even while cards are still
    // turning back.
    clic=0
    if(choix1!=choix2){
        // A single one-second tick: the mismatched faces stay visible for one second, then both
        // turn face down and can be picked again.
        retourne = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                btnchoix1!!.setBackgroundResource(imgfr)
                btnchoix2!!.setBackgroundResource(imgfr)
                btnchoix1!!.isEnabled=true
                btnchoix2!!.isEnabled=true
                // Taps resume only when the cards have turned back; a tap during the second would
                // start a new pair over visible cards.
                jeu=true

            }
        }.start()

    }
    else{
       // A matched pair stays face up and disabled, because games disabled both buttons and
       // nothing enables them again in this round.
       note++
        if(note==8){
            // Eight pairs means all sixteen cards are matched, so the round's time is final.
            chronometre!!.stop()
            running=false
            val prefs=getSharedPreferences("use4", Context.MODE_PRIVATE)
               val sc:String=prefs.getString("monscore8","rien")
            if(sc!="rien") {

                // Compares the texts as strings, which orders equal-length MM:SS times correctly:
                // "00:45" < "01:10", so 00:45 replaces a best of 01:10.
                if(chronometre!!.text.toString()<sc){
                    val editor = prefs.edit();
                    editor.putString("monscore8",chronometre!!.text.toString())
                    editor.apply()
                    findViewById<TextView>(R.id.Scorep8).setText("Top Score : "+chronometre!!.text.toString())
                }
            }else{
                // No best time stored yet, so the first finished round always becomes the best.
                val editor = prefs.edit();
                editor.putString("monscore8",chronometre!!.text.toString())
                editor.apply()
                findViewById<TextView>(R.id.Scorep8).setText("Top Score : "+chronometre!!.text.toString())

            }


            Toast.makeText(this,"Nice Job",Toast.LENGTH_SHORT).show()
        }
        // Reopens the board straight away, since no card has to turn back.
        jeu=true
    }

}


    fun crono(){
         chronometre= findViewById(R.id.chronometer8)
        // Sets the base to now so the display starts at 00:00 for this round.
        chronometre!!.base = SystemClock.elapsedRealtime()
        chronometre!!.start()
       running = true
    }

    fun games(view: View) {

            if(jeu){
                // Only the first tap of a deal starts the clock; comm then stays above 0 until
                // remplir.
                if(comm==0){
                    crono()
                    comm++
                }
                val btnchoice = view as Button

                // Disabling the picked card stops a second tap on the same button, which would
                // match the card with itself.
                btnchoice.isEnabled=false

                val bt1=findViewById<Button>(R.id.p1)
                val bt2=findViewById<Button>(R.id.p2)
                val bt3=findViewById<Button>(R.id.p3)
                val bt4=findViewById<Button>(R.id.p4)
                val bt5=findViewById<Button>(R.id.p5)
                val bt6=findViewById<Button>(R.id.p6)
                val bt7=findViewById<Button>(R.id.p7)
                val bt8=findViewById<Button>(R.id.p8)
                val bt9=findViewById<Button>(R.id.p9)
                val bt10=findViewById<Button>(R.id.p10)
                val bt11=findViewById<Button>(R.id.p11)
                val bt12=findViewById<Button>(R.id.p12)
                val bt13=findViewById<Button>(R.id.p13)
                val bt14=findViewById<Button>(R.id.p14)
                val bt15=findViewById<Button>(R.id.p15)
                val bt16=findViewById<Button>(R.id.p16)

                clic++

                if (clic == 1) {
                    btnchoix1=btnchoice
                }
                else{
                    // Blocks further taps until winner has either kept the pair or turned it back.
                    jeu=false

                    btnchoix2=btnchoice
                }

                // Shows the face for the tapped button and records its id as the first or second
                // pick, depending on clic.
                when (btnchoice.getId()) {
                    R.id.p1 -> {
                        bt1.setBackgroundResource(a1)
                        if (clic == 1) {
                            choix1 = a1
                        } else {
                            choix2 = a1
                        }
                    }

                    R.id.p10-> {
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
                        (bt5.setBackgroundResource(a5))
                        if (clic == 1) {
                            choix1 = a5
                        } else {
                            choix2 = a5
                        }
                    }
                    R.id.p6 -> {
                        (bt6.setBackgroundResource(a6))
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

                }
               // winner must run after the second face and choix2 are set, because it compares
               // choix1 with choix2.
               if(clic==2)
               {
                   winner()

               }

            }

    }

    fun fun_rejouer(view: View) {
        // running is true only while the chronometer runs, so a replay before the first tap or
        // after a win does not stop it again.
        if(running == true) {
            chronometre!!.stop()
            running = false
        }
        // A mismatch of the old round must not turn back the cards of the new one.
        retourne?.cancel()

        // Clears the dealt ids before remplir deals new ones.
        a1=0
        a2=0
        a3=0
        a4=0
        a5=0
        a6=0
        a7=0
        a8=0
        a9=0
        a10=0
        a11=0
        a12=0
        a13=0
        a14=0
        a15=0
        a16=0
        // A replay between the two taps of a pair drops the half-made pair.
        clic=0
        choix1=0
        choix2=0
        note=0
        // The cancelled timer will not run its onFinish, so the board is reopened here instead.
        jeu=true

        val bt1=findViewById<Button>(R.id.p1)
        val bt2=findViewById<Button>(R.id.p2)
        val bt3=findViewById<Button>(R.id.p3)
        val bt4=findViewById<Button>(R.id.p4)
        val bt5=findViewById<Button>(R.id.p5)
        val bt6=findViewById<Button>(R.id.p6)
        val bt7=findViewById<Button>(R.id.p7)
        val bt8=findViewById<Button>(R.id.p8)
        val bt9=findViewById<Button>(R.id.p9)
        val bt10=findViewById<Button>(R.id.p10)
        val bt11=findViewById<Button>(R.id.p11)
        val bt12=findViewById<Button>(R.id.p12)
        val bt13=findViewById<Button>(R.id.p13)
        val bt14=findViewById<Button>(R.id.p14)
        val bt15=findViewById<Button>(R.id.p15)
        val bt16=findViewById<Button>(R.id.p16)
        // Matched cards and a lone first pick are still disabled from the old round.
        bt1.isEnabled=true
        bt2.isEnabled=true
        bt3.isEnabled=true
        bt4.isEnabled=true
        bt5.isEnabled=true
        bt6.isEnabled=true
        bt7.isEnabled=true
        bt8.isEnabled=true
        bt9.isEnabled=true
        bt10.isEnabled=true
        bt11.isEnabled=true
        bt12.isEnabled=true
        bt13.isEnabled=true
        bt14.isEnabled=true
        bt15.isEnabled=true
        bt16.isEnabled=true
        // Deals again and turns every card face down; it also resets comm so the next tap restarts
        // the clock.
        remplir()

        jeux1++
        if(jeux1>=3) {
            // After two shows of the first interstitial, the second one is preferred; example: vid
            // 0 to 1 to 2, then the third ad comes from mInterstitialAd2.
            if(vid>1) {
                if (mInterstitialAd2.isLoaded) {
                    mInterstitialAd2.show()
                    vid=0

                    jeux1 = 0

                } else {

                    // Requests the missing second ad, then falls back to the first so the replay
                    // still shows an ad.
                    mInterstitialAd2.loadAd(AdRequest.Builder().build())
                    if (mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()

                        jeux1 = 0
                    } else {
                        mInterstitialAd.loadAd(AdRequest.Builder().build())
                    }


                }
            }
            else
            {
                 if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()

                    jeux1 = 0
                     // Counts only shows of the first interstitial on this branch; the second one
                     // resets the count to 0.
                     vid++
                } else {
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                }

            }

        }
    }
    /**
     * Number of times the first interstitial was shown since the second one last was.
     */
    var vid=0
}
