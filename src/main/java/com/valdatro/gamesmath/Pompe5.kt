/*
 * Plays a 4x4 minesweeper-like game. Five of the sixteen buttons p1..p16 hide a pump, and the
 * neighbour lists treat the cells as a grid numbered row by row. commencer deals a board into
 * fincinqpomp and the counters a1..a16. Games opens a tapped cell and autoclic opens a random free
 * one, and both raise clic until resultat ends a loss or winner ends a win at eleven free cells.
 * On a win, the chronometer text becomes the best time in the "use4" preferences if it is lower.
 * Reje zeroes a1..a16 and clic before dealing again, since commencer only adds to them, and it
 * also paces the interstitial ads.
 */
package com.valdatro.gamesmath

import android.content.Intent
import android.content.SharedPreferences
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
 * All board state lives in fields of this activity and is shared by the handlers, so each method
 * reads what an earlier one left. commencer writes the pump set and the counters. The tap and help
 * paths read them and shrink nonchoisis. winner and resultat read them to draw the finished board.
 */
class Pompe5 : AppCompatActivity() {

    /**
     * First interstitial unit. Reje shows it on most ad turns. Its listener sets jeux1 to 1 once
     * the ad is closed or left, so the next ad comes two resets later.
     */
    lateinit var  mInterstitialAd: InterstitialAd
    /**
     * Second interstitial unit. Reje shows it only once vid exceeds 1. Its listener sets jeux1 to
     * 0 and requests a fresh ad for both units.
     */
    lateinit var  mInterstitialAd2 : InterstitialAd
    /**
     * Banner view from the layout, requested once in onCreate.
     */
    lateinit var  mAdView : AdView
    /**
     * Null until crono runs on the first move of a board. winner, resultat and Reje dereference it
     * with !! only on paths that come after that call.
     */
    private var chronometre : Chronometer ? = null
    /**
     * a1..a16 hold, for each cell, how many of the five pumps touch it, diagonals included, so
     * each ends in 0..5. commencer only increments them, so they must be 0 before each deal, and
     * Reje zeroes them. A pump cell's own counter is never incremented and stays 0; its text is
     * shown empty instead.
     */
    var a1 : Int = 0
    var a2 : Int = 0
    var a3 : Int = 0
    var a4 : Int = 0
    var a5 : Int = 0
    var a6 : Int = 0
    var a7 : Int = 0
    var a8 : Int = 0
    var a9 : Int = 0
    var a10 : Int = 0
    var a11 : Int = 0
    var a12 : Int = 0
    var a13 : Int = 0
    var a14 : Int = 0
    var a15 : Int = 0
    var a16 : Int = 0
    /**
     * Cells opened on the current board, by tap or by help. A tapped button is disabled and help
     * draws only unopened cells, so no cell counts twice, and with five pumps a value of 11 means
     * every free cell is open. It goes back to 0 when a board ends or is reset, so the next move
     * starts the timer again.
     */
    var clic : Int =0
    /**
     * press1..press16 record whether a long press has marked the cell. Only the long-click
     * handlers read them, to decide which way to toggle, and commencer clears them.
     */
    var press1 : Boolean = false
    var press2 : Boolean = false
    var press3 : Boolean = false
    var press4 : Boolean = false
    var press5 : Boolean = false
    var press6 : Boolean = false
    var press7 : Boolean = false
    var press8 : Boolean = false
    var press9 : Boolean = false
    var press10 : Boolean = false
    var press11 : Boolean = false
    var press12 : Boolean = false
    var press13 : Boolean = false
    var press14 : Boolean = false
    var press15 : Boolean = false
    var press16 : Boolean = false
    /**
     * Counts first-unit ads that Reje showed while vid was at most 1. Showing the second unit sets
     * it back to 0, so Reje switches units after two first-unit ads.
     */
    var vid : Int = 0
    var son : String= ""
    /**
     * Counts resets since the last ad. Reje increments it and tries to show an ad at 3 or more.
     * Since it starts at 1, the second reset after launch is the first that can show an ad.
     */
    var jeux1 : Int = 1
    /**
     * True only between crono and the next stop in winner, resultat or Reje. Reje checks it so
     * that it stops the timer only when one was started.
     */
    private var running : Boolean?=false
    /**
     * Pool of cell numbers the pumps are drawn from. It is empty between deals because commencer
     * clears it when it is done.
     */
    var listeofpompe = ArrayList<Int>()
    /**
     * The five pump cells of the current board. Every tap, the neighbour count and the final
     * reveal read it, and it changes only when commencer runs again.
     */
    var fincinqpomp = ArrayList<Int>()
    /**
     * Free cells not yet opened, the only pool autoclic draws from. While a board is running, its
     * size is 11 minus clic.
     */
    var nonchoisis = ArrayList<Int>()
    /**
     * Helps left on the current board. commencer sets it to 2, and the help button spends one per
     * use.
     */
    var nombreaide : Int = 2
    /**
     * Drawable resource id for the face of closed cells and of opened free cells. A mark replaces
     * it with chkpmp, and removing the mark puts it back.
     */
    var bac = R.drawable.backbob


    /**
     * Loads the stored best time and deals the first board. It then sets up the banner and both
     * interstitial units and wires the rules, help and long-press mark handlers. Cell taps and the
     * reset go to Games and Reje, which take a View and are not set up in this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pompe5)
        // Preferences file "use4" (private) keeps the best time under "monscore", where
        // "rien" means none recorded yet.
        val mySharePref = getSharedPreferences("use4", MODE_PRIVATE)
        son = mySharePref.getString("son","aaa")
        val sc = mySharePref.getString("monscore","rien")
        // With no record yet, the label keeps whatever text the layout gives it.
        if(sc != "rien") {
            val view: TextView = findViewById(R.id.Scorep5)
            view.text = "Top Score : " + sc


        }


        // commencer looks the buttons up with findViewById, so it has to follow setContentView.
        // The counters a1..a16 start at 0 as fields, so this first deal needs no reset before it.
        commencer()
        // The second unit is created and requested first. Its listener reloads both units after
        // each showing.
        mInterstitialAd2 = InterstitialAd(this)
        mInterstitialAd2.adUnitId = getString(R.string.jakhatr2)
        mInterstitialAd2.loadAd(AdRequest.Builder().build())
        // This listener refers to mInterstitialAd, which is assigned further down. That works
        // because its callbacks only fire after Reje shows an ad, which is long after onCreate has
        // finished.
        mInterstitialAd2.adListener = object : AdListener() {
            override fun onAdLeftApplication() {
                // Leaving the app through the ad counts the same as closing it: the reset counter
                // starts again from 0.
                jeux1 = 0
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                mInterstitialAd.loadAd(AdRequest.Builder().build())

            }


            override fun onAdClosed() {
                // jeux1 is set to 0 here, where the first unit's listener sets 1. After this unit,
                // three resets pass before the next ad instead of two.
                jeux1 = 0
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                // Both units are requested again, so the first unit also has a fresh ad ready for
                // a later turn.
                mInterstitialAd.loadAd(AdRequest.Builder().build())


            }
        }


        // Initializes the Mobile Ads SDK with the app id held in a string resource.
        MobileAds.initialize(applicationContext, getString(R.string.jwinadV))
        mAdView = findViewById(R.id.adViewp5)


        val adRequest = AdRequest.Builder()
                .build()

        // The banner is requested once, and nothing in this class requests it again.
        mAdView.loadAd(adRequest)

        mInterstitialAd = InterstitialAd(this)
        // The unit id comes from a string resource, as it does for the second unit.
        mInterstitialAd.adUnitId = getString(R.string.jakhatr)
        mInterstitialAd.loadAd(AdRequest.Builder().build())


        // After an ad from this unit is closed or left, jeux1 becomes 1. Reje then reaches 3 and
        // tries again after two more resets.
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdLeftApplication() {
                jeux1 = 1
                // Only this unit is reloaded here. The second unit is reloaded by its own listener
                // and by Reje.
                mInterstitialAd.loadAd(AdRequest.Builder().build())

            }


            override fun onAdClosed() {
                jeux1 = 1
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                mInterstitialAd.loadAd(AdRequest.Builder().build())


            }
        }

        // Rules button. It starts Howpome on top of this activity, and the board held in the
        // fields is left untouched.
        val btnAide = findViewById<Button>(R.id.btnAide)
        btnAide.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(this@Pompe5, Howpome::class.java)
                startActivity(intent)
            }

        })

        // Help button. nombreaide limits it to two uses per board. clic<11 keeps nonchoisis from
        // being empty, because its size is 11 minus clic, and autoclic would throw on an empty
        // pool.
        val btnui =  findViewById<Button>(R.id.uiid)
        btnui.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                if(nombreaide>0 && clic<11) {
                    // The help is spent before autoclic runs, because autoclic itself checks no
                    // limit.
                    nombreaide--
                    autoclic()
                }else{
                    // Reached once both helps of the board are spent. nombreaide goes back to 2
                    // when commencer deals a new board.
                    Toast.makeText(this@Pompe5, "You have 2 Help only", Toast.LENGTH_SHORT).show()
                }
            }

        })

        // Each long-press handler toggles a mark. The first press puts the chkpmp face on and
        // clears the "?", and the next restores the bac face and the "?". Returning true consumes
        // the long press, so the click does not also fire and open the cell. Opened buttons are
        // disabled and get no long press, so marks apply only to closed cells.
        val btn16 = findViewById<Button>(R.id.p16)
        btn16.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if(press16==false) {
                    btn16.setBackgroundResource(R.drawable.chkpmp)
                    press16=true
                    btn16.text = ""
                }else{
                    // bac is restored rather than a fixed drawable, so unmarking gives the same
                    // face as an untouched closed cell.
                    btn16.setBackgroundResource(bac)
                    btn16.text = "?"
                    press16=false
                }
                return true
            }
        })

        val btn15 = findViewById<Button>(R.id.p15)
        btn15.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if(press15==false) {
                    btn15.setBackgroundResource(R.drawable.chkpmp)
                    press15=true
                    btn15.text = ""
                }else{
                    btn15.setBackgroundResource(bac)
                    btn15.text = "?"
                    press15=false
                }
                return true
            }
        })

        val btn14 = findViewById<Button>(R.id.p14)
        btn14.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if(press14==false) {
                    btn14.setBackgroundResource(R.drawable.chkpmp)
                    press14=true
                    btn14.text = ""
                }else{
                    btn14.setBackgroundResource(bac)
                    btn14.text = "?"
                    press14=false
                }
                return true
            }
        })
        val btn13 = findViewById<Button>(R.id.p13)
        btn13.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if(press13==false) {
                    btn13.setBackgroundResource(R.drawable.chkpmp)
                    press13=true
                    btn13.text = ""
                }else{
                    btn13.setBackgroundResource(bac)
                    btn13.text = "?"
                    press13=false
                }
                return true
            }
        })

        val btn12 = findViewById<Button>(R.id.p12)
        btn12.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if(press12==false) {
                    btn12.setBackgroundResource(R.drawable.chkpmp)
                    press12=true
                    btn12.text = ""
                }else{
                    btn12.setBackgroundResource(bac)
                    btn12.text = "?"
                    press12=false
                }
                return true
            }
        })
        val btn11 = findViewById<Button>(R.id.p11)
        btn11.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if(press11==false) {
                    btn11.setBackgroundResource(R.drawable.chkpmp)
                    press11=true
                    btn11.text = ""
                }else{
                    btn11.setBackgroundResource(bac)
                    btn11.text = "?"
                    press11=false
                }
                return true
            }
        })
        val btn10 = findViewById<Button>(R.id.p10)
        btn10.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if(press10==false) {
                    btn10.setBackgroundResource(R.drawable.chkpmp)
                    press10=true
                    btn10.text = ""
                }else{
                    btn10.setBackgroundResource(bac)
                    btn10.text = "?"
                    press10=false
                }
                return true
            }
        })
        val btn9 = findViewById<Button>(R.id.p9)
        btn9.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if(press9==false) {
                    btn9.setBackgroundResource(R.drawable.chkpmp)
                    press9=true
                    btn9.text = ""
                }else{
                    btn9.setBackgroundResource(bac)
                    btn9.text = "?"
                    press9=false
                }
                return true
            }
        })
        val btn8 = findViewById<Button>(R.id.p8)
        btn8.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if(press8==false) {
                    btn8.setBackgroundResource(R.drawable.chkpmp)
                    press8=true
                    btn8.text = ""
                }else{
                    btn8.setBackgroundResource(bac)
                    btn8.text = "?"
                    press8=false
                }
                return true
            }
        })
        val btn7 = findViewById<Button>(R.id.p7)
        btn7.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if(press7==false) {
                    btn7.setBackgroundResource(R.drawable.chkpmp)
                    press7=true
                    btn7.text = ""
                }else{
                    btn7.setBackgroundResource(bac)
                    btn7.text = "?"
                    press7=false
                }
                return true
            }
        })
        val btn6 = findViewById<Button>(R.id.p6)
        btn6.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if(press6==false) {
                    btn6.setBackgroundResource(R.drawable.chkpmp)
                    press6=true
                    btn6.text = ""
                }else{
                    btn6.setBackgroundResource(bac)
                    btn6.text = "?"
                    press6=false
                }
                return true
            }
        })
        val btn5 = findViewById<Button>(R.id.p5)
        btn5.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if(press5==false) {
                    btn5.setBackgroundResource(R.drawable.chkpmp)
                    press5=true
                    btn5.text = ""
                }else{
                    btn5.setBackgroundResource(bac)
                    btn5.text = "?"
                    press5=false
                }
                return true
            }
        })
        val btn4 = findViewById<Button>(R.id.p4)
        btn4.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if(press4==false) {
                    btn4.setBackgroundResource(R.drawable.chkpmp)
                    press4=true
                    btn4.text = ""
                }else{
                    btn4.setBackgroundResource(bac)
                    btn4.text = "?"
                    press4=false
                }
                return true
            }
        })
        val btn3 = findViewById<Button>(R.id.p3)
        btn3.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if(press3==false) {
                    btn3.setBackgroundResource(R.drawable.chkpmp)
                    press3=true
                    btn3.text = ""
                }else{
                    btn3.setBackgroundResource(bac)
                    btn3.text = "?"
                    press3=false
                }
                return true
            }
        })
        // Cells 1 and 2 are wired last. The order has no effect because each handler only touches
        // its own button and flag.
        val btn1 = findViewById<Button>(R.id.p1)
        btn1.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if(press1==false) {
                    btn1.setBackgroundResource(R.drawable.chkpmp)
                    press1=true
                    btn1.text = ""
                }else{
                    btn1.setBackgroundResource(bac)
                    btn1.text = "?"
                    press1=false
                }
                return true
            }
        })
        val btn2 = findViewById<Button>(R.id.p2)
        btn2.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if(press2==false) {
                    btn2.setBackgroundResource(R.drawable.chkpmp)
                    press2=true
                    btn2.text = ""
                }else{
                    btn2.setBackgroundResource(bac)
                    btn2.text = "?"
                    press2=false
                }
                return true
            }
        })



    }

    /**
     * Inflates the shared menu_accueil menu. Returning true makes it shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_accueil, menu)
        return true
    }

    override fun  onOptionsItemSelected(item:MenuItem):Boolean {
        // Only the share item is handled. It sends the text of the envoies string as plain text
        // through a system chooser titled "Share via".
        if(item.itemId==R.id.sendm){
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT,getString(R.string.envoies))
            startActivity(Intent.createChooser(sharingIntent, "Share via"))

        }


        // The share item also falls through to super, and super's result becomes this method's
        // result.
        return super.onOptionsItemSelected(item)

    }


    /**
     * Deals a new board. It resets helps, marks and button state, then draws five distinct pumps
     * into fincinqpomp and adds each pump to the counters of its free neighbours. Finally it
     * covers every cell with bac and "?". Precondition: a1..a16 are 0, since this method only
     * increments them; the field defaults and Reje ensure that. It leaves clic alone, so the
     * caller must zero it too.
     */
    fun commencer(){
        nombreaide=2
        press1=false
        press2=false
        press3=false
        press4=false
        press5=false
        press6=false
        press7=false
        press8=false
        press9=false
        press10=false
        press11=false
        press12=false
        press13=false
        press14=false
        press15=false
        press16=false
        // Only fincinqpomp and nonchoisis are cleared here. listeofpompe was emptied at the end of
        // the previous deal.
        fincinqpomp.clear()
        nonchoisis.clear()
        var bt1 =  findViewById<Button>(R.id.p1)
        var bt2 =  findViewById<Button>(R.id.p2)
        var bt3 =  findViewById<Button>(R.id.p3)
        var bt4 =  findViewById<Button>(R.id.p4)
        var bt5 =  findViewById<Button>(R.id.p5)
        var bt6 =  findViewById<Button>(R.id.p6)
        var bt7 =  findViewById<Button>(R.id.p7)
        var bt8 =  findViewById<Button>(R.id.p8)
        var bt9 = findViewById<Button>(R.id.p9)
        var bt10 =  findViewById<Button>(R.id.p10)
        var bt11 =  findViewById<Button>(R.id.p11)
        var bt12 =  findViewById<Button>(R.id.p12)
        var bt13 =  findViewById<Button>(R.id.p13)
        var bt14 =  findViewById<Button>(R.id.p14)
        var bt15 =  findViewById<Button>(R.id.p15)
        var bt16 =  findViewById<Button>(R.id.p16)
        var bthelp4 =  findViewById<Button>(R.id.uiid)
        // resultat and winner disable the help button, so it is re-enabled for every new board.
        bthelp4.isEnabled=true
        // Cells were disabled when opened or when the previous board ended, so all sixteen are
        // enabled again.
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
        bt16.isEnabled=true
        bt14.isEnabled=true
        bt15.isEnabled=true
        // autoclic paints the cells it opens with colorAccent. This puts every cell back to the
        // normal text colour.
        bt1.setTextColor(getApplication().getResources().getColor(R.color.colorPrimaryDark))
        bt2.setTextColor(getApplication().getResources().getColor(R.color.colorPrimaryDark))
        bt3.setTextColor(getApplication().getResources().getColor(R.color.colorPrimaryDark))
        bt4.setTextColor(getApplication().getResources().getColor(R.color.colorPrimaryDark))
        bt5.setTextColor(getApplication().getResources().getColor(R.color.colorPrimaryDark))
        bt6.setTextColor(getApplication().getResources().getColor(R.color.colorPrimaryDark))
        bt7.setTextColor(getApplication().getResources().getColor(R.color.colorPrimaryDark))
        bt8.setTextColor(getApplication().getResources().getColor(R.color.colorPrimaryDark))
        bt9.setTextColor(getApplication().getResources().getColor(R.color.colorPrimaryDark))
        bt10.setTextColor(getApplication().getResources().getColor(R.color.colorPrimaryDark))
        bt11.setTextColor(getApplication().getResources().getColor(R.color.colorPrimaryDark))
        bt12.setTextColor(getApplication().getResources().getColor(R.color.colorPrimaryDark))
        bt13.setTextColor(getApplication().getResources().getColor(R.color.colorPrimaryDark))
        bt16.setTextColor(getApplication().getResources().getColor(R.color.colorPrimaryDark))
        bt14.setTextColor(getApplication().getResources().getColor(R.color.colorPrimaryDark))
        bt15.setTextColor(getApplication().getResources().getColor(R.color.colorPrimaryDark))


        // listeofpompe is the pool pumps are drawn from, and nonchoisis will hold the safe cells
        // still closed; both get 1..16 here. listeofpompe is empty on entry because it is cleared
        // at the end of every deal.
        var i = 1
        while (true) {
            listeofpompe.add(i)
            nonchoisis.add(i)
            if (i == 16) {
                break
            }
            i++
        }
        // Working copy of the five pumps. The counting loop below uses it up, while fincinqpomp
        // keeps the pumps for the whole board.
        var cinqpomp = ArrayList<Int>()
        var i3 = 1
        var randindex: Int
        // pick the five pump cells
        while (true) {
            val r = Random()
            // nextInt(size) returns 0..size-1, always a valid index into the shrinking pool. The
            // pool holds 16, 15, 14, 13 and then 12 entries over the five rounds, so the five
            // pumps are always distinct.
            randindex = r.nextInt(listeofpompe.size)
            var yosid = listeofpompe.get(randindex)
            cinqpomp.add(yosid)
            // fincinqpomp gets every pump before any counting starts. The next loop needs that,
            // because it checks each neighbour against the complete pump set.
            fincinqpomp.add(yosid)
            // On an ArrayList<Int> this remove takes the element, not an index, so the chosen cell
            // number leaves both lists. After five rounds nonchoisis holds exactly the 11 safe
            // cells.
            listeofpompe.remove(yosid)
            nonchoisis.remove(yosid)
            // i3 runs 1..5, so exactly five pumps are drawn.
            if (i3 == 5) {
                break
            }
            i3++

        }
        var i2 = 1
        // count, for each free cell, the neighbouring pumps
        while (true) {
            // Each of the five pumps is drawn once, in random order, and removed. Each pump only
            // adds 1 to counters, so the order does not change the totals.
            val r = Random()
            randindex = r.nextInt(cinqpomp.size)
            var yosid = cinqpomp.get(randindex)
            cinqpomp.remove(yosid)
            // Each branch lists the grid neighbours of one pump cell and adds 1 to every neighbour
            // that is not itself a pump. Example: pumps at 1 and 6 give a2 = 2 and a5 = 2, one
            // from each pump. a1 and a6 get nothing from each other and stay 0.
            if (yosid == 1) {
                bt1.setText("ici")
                if(fincinqpomp.contains(2)==false)
                    a2++
                if(fincinqpomp.contains(6)==false)
                    a6++

                if(fincinqpomp.contains(5)==false)
                    a5++

            } else if (yosid == 2) {
                // Edge cell 2 has five neighbours: 1, 3, 5, 6 and 7.
                bt2.setText("ici")
                if(fincinqpomp.contains(1)==false)
                    a1++
                if(fincinqpomp.contains(7)==false)
                    a7++
                if(fincinqpomp.contains(5)==false)
                    a5++
                if(fincinqpomp.contains(3)==false)
                    a3++
                if(fincinqpomp.contains(6)==false)
                    a6++


            } else if (yosid == 3) {
                // Edge cell 3 has the neighbours 2, 4, 6, 7 and 8.
                bt3.setText("ici")
                if(fincinqpomp.contains(2)==false)
                    a2++

                if(fincinqpomp.contains(4)==false)
                    a4++
                if(fincinqpomp.contains(6)==false)
                    a6++

                if(fincinqpomp.contains(7)==false)
                    a7++
                if(fincinqpomp.contains(8)==false)
                    a8++


            } else if (yosid == 4) {
                // Corner cell 4 touches only 3, 7 and 8.
                bt4.setText("ici")

                if(fincinqpomp.contains(3)==false)
                    a3++
                if(fincinqpomp.contains(7)==false)
                    a7++
                if(fincinqpomp.contains(8)==false)
                    a8++


            } else if (yosid == 5) {
                // Edge cell 5 has the neighbours 1, 2, 6, 9 and 10.
                bt5.setText("ici")
                if(fincinqpomp.contains(1)==false)
                    a1++
                if(fincinqpomp.contains(2)==false)
                    a2++
                if(fincinqpomp.contains(10)==false)
                    a10++
                if(fincinqpomp.contains(9)==false)
                    a9++
                if(fincinqpomp.contains(6)==false)
                    a6++


            } else if (yosid == 6) {
                // Inner cell 6 has all eight neighbours, from 1, 2 and 3 above to 9, 10 and 11
                // below.
                bt6.setText("ici")
                if(fincinqpomp.contains(1)==false)
                    a1++
                if(fincinqpomp.contains(2)==false)
                    a2++
                if(fincinqpomp.contains(3)==false)
                    a3++
                if(fincinqpomp.contains(5)==false)
                    a5++
                if(fincinqpomp.contains(7)==false)
                    a7++
                if(fincinqpomp.contains(10)==false)
                    a10++
                if(fincinqpomp.contains(9)==false)
                    a9++
                if(fincinqpomp.contains(11)==false)
                    a11++


            } else if (yosid == 7) {
                // Inner cell 7 has eight neighbours: 2, 3, 4, 6, 8, 10, 11 and 12.
                bt7.setText("ici")
                if(fincinqpomp.contains(4)==false)
                    a4++
                if(fincinqpomp.contains(2)==false)
                    a2++
                if(fincinqpomp.contains(3)==false)
                    a3++
                if(fincinqpomp.contains(8)==false)
                    a8++
                if(fincinqpomp.contains(6)==false)
                    a6++
                if(fincinqpomp.contains(10)==false)
                    a10++
                if(fincinqpomp.contains(12)==false)
                    a12++
                if(fincinqpomp.contains(11)==false)
                    a11++


            } else if (yosid == 8) {
                // Edge cell 8, on the right side, has the neighbours 3, 4, 7, 11 and 12.
                bt8.setText("ici")
                if(fincinqpomp.contains(3)==false)
                    a3++
                if(fincinqpomp.contains(4)==false)
                    a4++
                if(fincinqpomp.contains(7)==false)
                    a7++
                if(fincinqpomp.contains(12)==false)
                    a12++
                if(fincinqpomp.contains(11)==false)
                    a11++


            } else if (yosid == 9) {
                // Edge cell 9, on the left side, has the neighbours 5, 6, 10, 13 and 14.
                bt9.setText("ici")
                if(fincinqpomp.contains(5)==false)
                    a5++
                if(fincinqpomp.contains(6)==false)
                    a6++

                if(fincinqpomp.contains(10)==false)
                    a10++
                if(fincinqpomp.contains(14)==false)
                    a14++

                if(fincinqpomp.contains(13)==false)
                    a13++


            } else if (yosid == 10) {
                // Inner cell 10 has eight neighbours: 5, 6, 7, 9, 11, 13, 14 and 15.
                bt10.setText("ici")
                if(fincinqpomp.contains(5)==false)
                    a5++
                if(fincinqpomp.contains(7)==false)
                    a7++
                if(fincinqpomp.contains(6)==false)
                    a6++
                if(fincinqpomp.contains(9)==false)
                    a9++
                if(fincinqpomp.contains(11)==false)
                    a11++
                if(fincinqpomp.contains(14)==false)
                    a14++
                if(fincinqpomp.contains(13)==false)
                    a13++
                if(fincinqpomp.contains(15)==false)
                    a15++


            } else if (yosid == 11) {
                // Inner cell 11 has eight neighbours: 6, 7, 8, 10, 12, 14, 15 and 16.
                bt11.setText("ici")
                if(fincinqpomp.contains(8)==false)
                    a8++

                if(fincinqpomp.contains(7)==false)
                    a7++
                if(fincinqpomp.contains(6)==false)
                    a6++
                if(fincinqpomp.contains(12)==false)
                    a12++
                if(fincinqpomp.contains(10)==false)
                    a10++
                if(fincinqpomp.contains(14)==false)
                    a14++
                if(fincinqpomp.contains(16)==false)
                    a16++
                if(fincinqpomp.contains(15)==false)
                    a15++


            } else if (yosid == 12) {
                // Edge cell 12 has the neighbours 7, 8, 11, 15 and 16.
                bt12.setText("ici")
                if(fincinqpomp.contains(8)==false)
                    a8++
                if(fincinqpomp.contains(7)==false)
                    a7++

                if(fincinqpomp.contains(11)==false)
                    a11++
                if(fincinqpomp.contains(16)==false)
                    a16++
                if(fincinqpomp.contains(15)==false)
                    a15++

            } else if (yosid == 13) {
                // Corner cell 13 touches only 9, 10 and 14.
                bt13.setText("ici")
                if(fincinqpomp.contains(9)==false)
                    a9++
                if(fincinqpomp.contains(10)==false)
                    a10++
                if(fincinqpomp.contains(14)==false)
                a14++


            } else if (yosid == 14) {
                // Bottom edge cell 14 has the neighbours 9, 10, 11, 13 and 15.
                bt14.setText("ici")
                if(fincinqpomp.contains(9)==false)
                    a9++
                if(fincinqpomp.contains(10)==false)
                    a10++
                if(fincinqpomp.contains(11)==false)
                    a11++
                if(fincinqpomp.contains(15)==false)
                    a15++
                if(fincinqpomp.contains(13)==false)
                    a13++


            } else if (yosid == 15) {
                // Bottom edge cell 15 has the neighbours 10, 11, 12, 14 and 16.
                bt15.setText("ici")
                if(fincinqpomp.contains(12)==false)
                    a12++
                if(fincinqpomp.contains(11)==false)
                    a11++
                if(fincinqpomp.contains(10)==false)
                    a10++
                if(fincinqpomp.contains(14)==false)
                    a14++
                if(fincinqpomp.contains(16)==false)
                    a16++


            } else if (yosid == 16) {
                // Corner cell 16 touches only 11, 12 and 15.
                bt16.setText("ici")
                if(fincinqpomp.contains(15)==false)
                    a15++
                if (fincinqpomp.contains(12) == false)
                    a12++
                if(fincinqpomp.contains(11)==false)
                    a11++


            }
            // i2 runs 1..5, matching the five pumps, so cinqpomp is empty when the loop exits.
            if (i2 == 5) {
                break
            }
            i2++

        }
        // Emptying listeofpompe here lets the next deal refill it with exactly 1..16. Without
        // this, its eleven leftover entries would stay in the pool.
        listeofpompe.clear()
        cinqpomp.clear()
        // Every background goes back to bac. This also removes any chkpmp mark and the end faces
        // from the last board.
        bt1.setBackgroundResource(bac)
        bt2.setBackgroundResource(bac)
        bt3.setBackgroundResource(bac)
        bt4.setBackgroundResource(bac)
        bt5.setBackgroundResource(bac)
        bt6.setBackgroundResource(bac)
        bt7.setBackgroundResource(bac)
        bt8.setBackgroundResource(bac)
        bt9.setBackgroundResource(bac)
        bt10.setBackgroundResource(bac)
        bt11.setBackgroundResource(bac)
        bt12.setBackgroundResource(bac)
        bt13.setBackgroundResource(bac)
        bt14.setBackgroundResource(bac)
        bt15.setBackgroundResource(bac)
        bt16.setBackgroundResource(bac)

        // All cells show "?" again, including the pump cells given other text in the loop above.
        // Counts appear only when a cell is opened or the board ends.
        bt1.text="?"
        bt2.text="?"
        bt3.text="?"
        bt4.text="?"
        bt5.text="?"
        bt6.text="?"
        bt7.text="?"
        bt8.text="?"
        bt9.text="?"
        bt10.text="?"
        bt11.text="?"
        bt12.text="?"
        bt13.text="?"
        bt14.text="?"
        bt15.text="?"
        bt16.text="?"



    }




    /**
     * Checks for a win after each opened free cell. On a win it stops the timer, stores the time
     * if it is a new best and plays a sound. It then locks the board and shows every pump with the
     * gagne face and every free cell with its count. Games and autoclic both call it, so a help
     * can also finish the board.
     */
    fun winner(){
        // clic reaches 11 only when all eleven free cells are open, since each is counted once and
        // opening a pump ends the board first.
        if(clic==11){
            // chronometre is assigned by crono(), which the first tap or help of a board calls
            // before any reveal. It is therefore set by the time clic can reach 11.
            chronometre!!.stop()
            running=false
            var mySharePref = getSharedPreferences("use4", MODE_PRIVATE)
            val sc = mySharePref.getString("monscore","rien")
            // "rien" is the default getString returns when no time is stored; onCreate checks the
            // same value.
            if(sc!="rien"){
                // Times are compared as strings, which orders them like numbers when both have the
                // same mm:ss layout. Example: "00:42" against a stored "00:58" gives a negative
                // result, so 00:42 is saved. A slower or equal time leaves the record as it is.
                if(chronometre!!.text.toString().compareTo(sc)<0){
                    val editor = mySharePref.edit()
                    // apply writes the preference in the background, and the label is updated at
                    // once on the next lines.
                    editor.putString("monscore",chronometre!!.text.toString())
                    editor.apply()
                    val view: TextView = findViewById(R.id.Scorep5)
                    view.text = "Top Score : " + chronometre!!.text.toString()
                }
            }else{
                val editor = mySharePref.edit()
                editor.putString("monscore",chronometre!!.text.toString())
                editor.apply()
                val view: TextView = findViewById(R.id.Scorep5)
                view.text = "Top Score : " + chronometre!!.text.toString()

            }
            Toast.makeText(this@Pompe5, "Bravoooooooooooo", Toast.LENGTH_SHORT).show()
            var mp : MediaPlayer = MediaPlayer.create(this,R.raw.howa)
            mp.start()
            // The player releases itself when playback completes, so each win frees its own
            // MediaPlayer.
            mp.setOnCompletionListener { it.release() }



            var bt1 =  findViewById<Button>(R.id.p1)
            var bt2 =  findViewById<Button>(R.id.p2)
            var bt3 =  findViewById<Button>(R.id.p3)
            var bt4 =  findViewById<Button>(R.id.p4)
            var bt5 =  findViewById<Button>(R.id.p5)
            var bt6 =  findViewById<Button>(R.id.p6)
            var bt7 =  findViewById<Button>(R.id.p7)
            var bt8 =  findViewById<Button>(R.id.p8)
            var bt9 = findViewById<Button>(R.id.p9)
            var bt10 =  findViewById<Button>(R.id.p10)
            var bt11 =  findViewById<Button>(R.id.p11)
            var bt12 =  findViewById<Button>(R.id.p12)
            var bt13 =  findViewById<Button>(R.id.p13)
            var bt14 =  findViewById<Button>(R.id.p14)
            var bt15 =  findViewById<Button>(R.id.p15)
            var bt16 =  findViewById<Button>(R.id.p16)
            // Locking all cells and the help button ends the board. Reje re-enables them through
            // commencer.
            bt1.isEnabled=false
            bt2.isEnabled=false
            bt3.isEnabled=false
            bt4.isEnabled=false
            bt5.isEnabled=false
            bt6.isEnabled=false
            bt7.isEnabled=false
            bt8.isEnabled=false
            bt9.isEnabled=false
            bt10.isEnabled=false
            bt11.isEnabled=false
            bt12.isEnabled=false
            bt13.isEnabled=false
            bt16.isEnabled=false
            bt14.isEnabled=false
            bt15.isEnabled=false
            findViewById<Button>(R.id.uiid).isEnabled=false
            // clic goes back to 0 so the first move on the next board starts the timer again.
            clic=0
            // gagne marks the pumps on a won board, while resultat uses pom7 for a lost one.
            val pomp = R.drawable.gagne
            // Every cell is set, opened or not. Pumps lose their text and show gagne, and free
            // cells show their count on the bac face, which also clears any marks.
            if(fincinqpomp.contains(1)) {
                bt1.text = ""
                bt1.setBackgroundResource(pomp)
            }else{
                bt1.setBackgroundResource(bac)
                bt1.text="" +a1.toString()
            }
            if(fincinqpomp.contains(2)) {
                bt2.text = ""
                bt2.setBackgroundResource(pomp)
            }else{
                bt2.setBackgroundResource(bac)
                bt2.text="" +a2.toString()
            }
            if(fincinqpomp.contains(3)) {
                bt3.text = ""
                bt3.setBackgroundResource(pomp)
            }else{
                bt3.setBackgroundResource(bac)
                bt3.text="" +a3.toString()
            }
            if(fincinqpomp.contains(4)) {
                bt4.text = ""
                bt4.setBackgroundResource(pomp)
            }else{
                bt4.setBackgroundResource(bac)
                bt4.text="" +a4.toString()
            }
            if(fincinqpomp.contains(5)) {
                bt5.text = ""
                bt5.setBackgroundResource(pomp)
            }else{
                bt5.setBackgroundResource(bac)
                bt5.text="" +a5.toString()
            }
            if(fincinqpomp.contains(6)) {
                bt6.text = ""
                bt6.setBackgroundResource(pomp)
            }else{
                bt6.setBackgroundResource(bac)
                bt6.text="" +a6.toString()
            }
            if(fincinqpomp.contains(7)) {
                bt7.text = ""
                bt7.setBackgroundResource(pomp)
            }else{
                bt7.setBackgroundResource(bac)
                bt7.text="" +a7.toString()
            }
            if(fincinqpomp.contains(8)) {
                bt8.text = ""
                bt8.setBackgroundResource(pomp)
            }else{
                bt8.setBackgroundResource(bac)
                bt8.text="" +a8.toString()
            }
            if(fincinqpomp.contains(9)) {
                bt9.text = ""
                bt9.setBackgroundResource(pomp)
            }else{
                bt9.setBackgroundResource(bac)
                bt9.text="" +a9.toString()
            }
            if(fincinqpomp.contains(10)) {
                bt10.text = ""
                bt10.setBackgroundResource(pomp)
            }else{
                bt10.setBackgroundResource(bac)
                bt10.text="" +a10.toString()
            }
            if(fincinqpomp.contains(11)) {
                bt11.text = ""
                bt11.setBackgroundResource(pomp)
            }else{
                bt11.setBackgroundResource(bac)
                bt11.text="" +a11.toString()
            }
            if(fincinqpomp.contains(12)) {
                bt12.text = ""
                bt12.setBackgroundResource(pomp)
            }else{
                bt12.setBackgroundResource(bac)
                bt12.text="" +a12.toString()
            }
            if(fincinqpomp.contains(13)) {
                bt13.text = ""
                bt13.setBackgroundResource(pomp)
            }else{
                bt13.setBackgroundResource(bac)
                bt13.text="" +a13.toString()
            }
            if(fincinqpomp.contains(14)) {
                bt14.text = ""
                bt14.setBackgroundResource(pomp)
            }else{
                bt14.setBackgroundResource(bac)
                bt14.text="" +a14.toString()
            }
            if(fincinqpomp.contains(15)) {
                bt15.text = ""
                bt15.setBackgroundResource(pomp)
            }else{
                bt15.setBackgroundResource(bac)
                bt15.text="" +a15.toString()
            }
            if(fincinqpomp.contains(16)) {
                bt16.text = ""
                bt16.setBackgroundResource(pomp)
            }else{
                bt16.setBackgroundResource(bac)
                bt16.text="" +a16.toString()
            }

        }

    }

     /**
      * Starts the timer from zero. base is set to the current elapsed realtime, so the shown time
      * is the time since this call. running records that the timer runs, which Reje checks
      * before stopping it.
      */
     fun crono(){
        chronometre = findViewById(R.id.chronometerp5)
        chronometre!!.base = SystemClock.elapsedRealtime()
        chronometre!!.start()
         running=true

    }

    /**
     * Handles a tap on one of the sixteen cells, passed as view. It disables the button, starts
     * the timer on the board's first move and counts the move. If the cell is in fincinqpomp, it
     * ends the board through resultat; otherwise it shows the cell's count and asks winner whether
     * the board is done.
     */
    fun Games(view: View){
        var btnclic = view as Button
        // Disabling the tapped button first stops a second tap on it. That tap would raise clic
        // twice for one cell and make winner fire early.
        btnclic.isEnabled=false
        // clic is tested before the increment below, so only the first move of a board starts the
        // timer.
        if(clic==0) {
            crono()
        }
        var bt1 =  findViewById<Button>(R.id.p1)
        var bt2 =  findViewById<Button>(R.id.p2)
        var bt3 =  findViewById<Button>(R.id.p3)
        var bt4 =  findViewById<Button>(R.id.p4)
        var bt5 =  findViewById<Button>(R.id.p5)
        var bt6 =  findViewById<Button>(R.id.p6)
        var bt7 =  findViewById<Button>(R.id.p7)
        var bt8 =  findViewById<Button>(R.id.p8)
        var bt9 = findViewById<Button>(R.id.p9)
        var bt10 =  findViewById<Button>(R.id.p10)
        var bt11 =  findViewById<Button>(R.id.p11)
        var bt12 =  findViewById<Button>(R.id.p12)
        var bt13 =  findViewById<Button>(R.id.p13)
        var bt14 =  findViewById<Button>(R.id.p14)
        var bt15 =  findViewById<Button>(R.id.p15)
        var bt16 =  findViewById<Button>(R.id.p16)


        // Counted before the branch, so winner already sees this cell when it checks for 11.
        clic++


        when (btnclic.id) {
            // A pump shows the lost board. A safe cell leaves nonchoisis so help never picks it,
            // shows its neighbour count and then checks for a win. The pressN mark is not read
            // here, so a marked cell still opens when tapped.
            R.id.p1 -> {
                if(fincinqpomp.contains(1)){
                    Toast.makeText(this@Pompe5, "Loss", Toast.LENGTH_SHORT).show()
                    // The pump's text is cleared here, and resultat then gives it the pom7 face
                    // like the other pumps.
                    bt1.text=""
                    // resultat stops the chronometer, which crono set up at the latest at the
                    // start of this call.
                    resultat()
                }else{
                    nonchoisis.remove(1)
                    // The bac background replaces a mark, if any, before the count is shown.
                    bt1.setBackgroundResource(bac)
                    bt1.text="" +a1.toString()
                    winner()
                }

            }
            // The branches follow the ids p1, p10..p16, p2..p9. Each id matches one branch, so the
            // order has no effect.
            R.id.p10 -> {
                if(fincinqpomp.contains(10)){
                    Toast.makeText(this@Pompe5, "Loss", Toast.LENGTH_SHORT).show()
                    bt10.text=""
                    resultat()
                }else{
                    nonchoisis.remove(10)
                    bt10.setBackgroundResource(bac)
                    bt10.text="" +a10.toString()
                    winner()
                }

            }
            R.id.p11 -> {
                if(fincinqpomp.contains(11)){
                    Toast.makeText(this@Pompe5, "Loss", Toast.LENGTH_SHORT).show()
                    bt11.text=""
                    resultat()
                }else{
                    nonchoisis.remove(11)
                    bt11.setBackgroundResource(bac)
                    bt11.text="" +a11.toString()
                    winner()
                }

            }
            R.id.p12 -> {
                if(fincinqpomp.contains(12)){
                    Toast.makeText(this@Pompe5, "Loss", Toast.LENGTH_SHORT).show()
                    bt12.text=""
                    resultat()
                }else{
                    nonchoisis.remove(12)
                    bt12.setBackgroundResource(bac)
                    bt12.text="" +a12.toString()
                    winner()
                }

            }
            R.id.p13 -> {
                if(fincinqpomp.contains(13)){
                    Toast.makeText(this@Pompe5, "Loss", Toast.LENGTH_SHORT).show()
                    bt13.text=""
                    resultat()
                }else{
                    nonchoisis.remove(13)
                    bt13.setBackgroundResource(bac)
                    bt13.text="" +a13.toString()
                    winner()
                }

            }
            R.id.p14 -> {
                if(fincinqpomp.contains(14)){
                    Toast.makeText(this@Pompe5, "Loss", Toast.LENGTH_SHORT).show()
                    bt14.text=""
                    resultat()
                }else{
                    nonchoisis.remove(14)
                    bt14.setBackgroundResource(bac)
                    bt14.text="" +a14.toString()
                    winner()
                }

            }
            R.id.p15 -> {
                if(fincinqpomp.contains(15)){
                    Toast.makeText(this@Pompe5, "Loss", Toast.LENGTH_SHORT).show()
                    bt15.text=""
                    resultat()
                }else{
                    nonchoisis.remove(15)
                    bt15.setBackgroundResource(bac)
                    bt15.text="" +a15.toString()
                    winner()
                }

            }
            R.id.p16 -> {
                if(fincinqpomp.contains(16)){
                    Toast.makeText(this@Pompe5, "Loss", Toast.LENGTH_SHORT).show()
                    bt16.text=""
                    resultat()
                }else{
                    nonchoisis.remove(16)
                    bt16.setBackgroundResource(bac)
                    bt16.text="" +a16.toString()
                    winner()
                }

            }
            R.id.p2 ->{
                if(fincinqpomp.contains(2)){
                    Toast.makeText(this@Pompe5, "Loss", Toast.LENGTH_SHORT).show()
                    bt2.text=""
                    resultat()
                }else{
                    nonchoisis.remove(2)
                    bt2.setBackgroundResource(bac)
                    bt2.text="" +a2.toString()
                    winner()
                }

            }
            R.id.p3 ->{
                if(fincinqpomp.contains(3)){
                    Toast.makeText(this@Pompe5, "Loss", Toast.LENGTH_SHORT).show()
                    bt3.text=""
                    resultat()
                }else{
                    nonchoisis.remove(3)
                    bt3.setBackgroundResource(bac)
                    bt3.text="" +a3.toString()
                    winner()
                }

            }
            R.id.p4 ->{
                if(fincinqpomp.contains(4)){
                    Toast.makeText(this@Pompe5, "Loss", Toast.LENGTH_SHORT).show()
                    bt4.text=""
                    resultat()
                }else{
                    nonchoisis.remove(4)
                    bt4.setBackgroundResource(bac)
                    bt4.text="" +a4.toString()
                    winner()
                }

            }
            R.id.p5 ->{
                if(fincinqpomp.contains(5)){
                    Toast.makeText(this@Pompe5, "Loss", Toast.LENGTH_SHORT).show()
                    bt5.text=""
                    resultat()
                }else{
                    nonchoisis.remove(5)
                    bt5.setBackgroundResource(bac)
                    bt5.text="" +a5.toString()
                    winner()
                }

            }
            R.id.p6 ->{
                if(fincinqpomp.contains(6)){
                    Toast.makeText(this@Pompe5, "Loss", Toast.LENGTH_SHORT).show()
                    bt6.text=""
                    resultat()
                }else{
                    nonchoisis.remove(6)
                    bt6.setBackgroundResource(bac)
                    bt6.text="" +a6.toString()
                    winner()
                }

            }
            R.id.p7 ->{
                if(fincinqpomp.contains(7)){
                    Toast.makeText(this@Pompe5, "Loss", Toast.LENGTH_SHORT).show()
                    bt7.text=""
                    resultat()
                }else{
                    nonchoisis.remove(7)
                    bt7.setBackgroundResource(bac)
                    bt7.text="" +a7.toString()
                    winner()
                }

            }
            R.id.p8 ->{
                if(fincinqpomp.contains(8)){
                    Toast.makeText(this@Pompe5, "Loss", Toast.LENGTH_SHORT).show()
                    bt8.text=""
                    resultat()
                }else{
                    nonchoisis.remove(8)
                    bt8.setBackgroundResource(bac)
                    bt8.text="" +a8.toString()
                    winner()
                }

            }
            R.id.p9 ->{
                if(fincinqpomp.contains(9)){
                    Toast.makeText(this@Pompe5, "Loss", Toast.LENGTH_SHORT).show()
                    bt9.text=""
                    resultat()
                }else{
                    nonchoisis.remove(9)
                    bt9.setBackgroundResource(bac)
                    bt9.text="" +a9.toString()
                    winner()
                }

            }
        }

    }

    /**
     * Opens one safe cell on the player's behalf and counts it as a move. Precondition: nonchoisis
     * is not empty, since Random.nextInt(0) throws IllegalArgumentException. Because it draws only
     * from nonchoisis, it never opens a pump or a cell that is already open.
     */
    fun autoclic(){
        // A help can be the first move of a board, so it starts the timer the same way a tap does.
        if(clic==0) {
            crono()
        }
        // A help counts toward the 11 opened cells just like a tap, so nonchoisis stays at 11
        // minus clic.
        clic++

        var bt1 =  findViewById<Button>(R.id.p1)
        var bt2 =  findViewById<Button>(R.id.p2)
        var bt3 =  findViewById<Button>(R.id.p3)
        var bt4 =  findViewById<Button>(R.id.p4)
        var bt5 =  findViewById<Button>(R.id.p5)
        var bt6 =  findViewById<Button>(R.id.p6)
        var bt7 =  findViewById<Button>(R.id.p7)
        var bt8 =  findViewById<Button>(R.id.p8)
        var bt9 = findViewById<Button>(R.id.p9)
        var bt10 =  findViewById<Button>(R.id.p10)
        var bt11 =  findViewById<Button>(R.id.p11)
        var bt12 =  findViewById<Button>(R.id.p12)
        var bt13 =  findViewById<Button>(R.id.p13)
        var bt14 =  findViewById<Button>(R.id.p14)
        var bt15 =  findViewById<Button>(R.id.p15)
        var bt16 =  findViewById<Button>(R.id.p16)

        // reveal a random safe cell not yet opened
        val r = Random()
        // Example: with three cells open, nonchoisis holds 8 cells. nextInt(8) gives an index in
        // 0..7, and the cell at that index is opened.
        val randindex = r.nextInt(nonchoisis.size)
        val yosid = nonchoisis.get(randindex)
        // Taking the cell out of nonchoisis keeps a later help from picking it again.
        nonchoisis.remove(yosid)

        if(yosid==1){
            // colorAccent shows which cells were opened by help. commencer resets the colour for
            // the next board.
            bt1.setTextColor(getApplication().getResources().getColor(R.color.colorAccent))
            // Disabling the button keeps the player from tapping the same cell, which Games would
            // count a second time.
            bt1.isEnabled=false
            bt1.setBackgroundResource(bac)
            bt1.text="" +a1.toString()
            // As in Games, winner checks right after the reveal, so a help that opens the last
            // free cell wins the board.
            winner()
        }else if(yosid==2){
            bt2.setTextColor(getApplication().getResources().getColor(R.color.colorAccent))
            bt2.isEnabled=false
            bt2.setBackgroundResource(bac)
            bt2.text="" +a2.toString()
            winner()
        } else if(yosid==3){
            bt3.setTextColor(getApplication().getResources().getColor(R.color.colorAccent))
            bt3.isEnabled=false
            bt3.setBackgroundResource(bac)
            bt3.text="" +a3.toString()
            winner()
        } else if(yosid==4){
            bt4.setTextColor(getApplication().getResources().getColor(R.color.colorAccent))
            bt4.isEnabled=false
            bt4.setBackgroundResource(bac)
            bt4.text="" +a4.toString()
            winner()
        } else if(yosid==5){
            bt5.setTextColor(getApplication().getResources().getColor(R.color.colorAccent))
            bt5.isEnabled=false
            bt5.setBackgroundResource(bac)
            bt5.text="" +a5.toString()
            winner()
        } else if(yosid==6){
            bt6.setTextColor(getApplication().getResources().getColor(R.color.colorAccent))
            bt6.isEnabled=false
            bt6.setBackgroundResource(bac)
            bt6.text="" +a6.toString()
            winner()
        } else if(yosid==7){
            bt7.setTextColor(getApplication().getResources().getColor(R.color.colorAccent))
            bt7.isEnabled=false
            bt7.setBackgroundResource(bac)
            bt7.text="" +a7.toString()
            winner()
        } else if(yosid==8){
            bt8.setTextColor(getApplication().getResources().getColor(R.color.colorAccent))
            bt8.isEnabled=false
            bt8.setBackgroundResource(bac)
            bt8.text="" +a8.toString()
            winner()
        } else if(yosid==9){
            bt9.setTextColor(getApplication().getResources().getColor(R.color.colorAccent))
            bt9.isEnabled=false
            bt9.setBackgroundResource(bac)
            bt9.text="" +a9.toString()
            winner()
        } else if(yosid==10){
            bt10.setTextColor(getApplication().getResources().getColor(R.color.colorAccent))
            bt10.isEnabled=false
            bt10.setBackgroundResource(bac)
            bt10.text="" +a10.toString()
            winner()
        } else if(yosid==11){
            bt11.setTextColor(getApplication().getResources().getColor(R.color.colorAccent))
            bt11.isEnabled=false
            bt11.setBackgroundResource(bac)
            bt11.text="" +a11.toString()
            winner()
        } else if(yosid==12){
            bt12.setTextColor(getApplication().getResources().getColor(R.color.colorAccent))
            bt12.isEnabled=false
            bt12.setBackgroundResource(bac)
            bt12.text="" +a12.toString()
            winner()
        } else if(yosid==13){
            bt13.setTextColor(getApplication().getResources().getColor(R.color.colorAccent))
            bt13.isEnabled=false
            bt13.setBackgroundResource(bac)
            bt13.text="" +a13.toString()
            winner()
        } else if(yosid==14){
            bt14.setTextColor(getApplication().getResources().getColor(R.color.colorAccent))
            bt14.isEnabled=false
            bt14.setBackgroundResource(bac)
            bt14.text="" +a14.toString()
            winner()
        } else if(yosid==15){
            bt15.setTextColor(getApplication().getResources().getColor(R.color.colorAccent))
            bt15.isEnabled=false
            bt15.setBackgroundResource(bac)
            bt15.text="" +a15.toString()
            winner()
        } else if(yosid==16){
            bt16.setTextColor(getApplication().getResources().getColor(R.color.colorAccent))
            bt16.isEnabled=false
            bt16.setBackgroundResource(bac)
            bt16.text="" +a16.toString()
            winner()

        }

    }

    /**
     * Resets the board. It stops a running timer, zeroes the counters and clic and deals through
     * commencer. It then counts the reset in jeux1 and may show an interstitial. It takes a View
     * so it can act as a click handler.
     */
    fun Reje(view: View){
        // running is true only while the timer runs, which also means crono() has already assigned
        // chronometre. Before the first tap it is false and the timer is left alone.
        if(running==true) {
            chronometre!!.stop()
            running=false
        }
        // commencer only increments these. Without zeroing them, each new board would add its
        // counts to the previous ones.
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
        // clic is zeroed so the first move of the new board calls crono again. winner and resultat
        // already zero it, but a reset in the middle of a board still holds that board's count.
        clic = 0
        commencer()
        // Ad pacing example: with jeux1 at 1, the next reset makes it 2 and the one after makes it
        // 3, which tries an ad. A shown ad sets jeux1 to 0, and the ad's close listener then sets
        // it to 1 or 0 depending on the unit.
        jeux1++
        if(jeux1>=3){
            // With vid at 2 this branch tries the second unit. When ads are loaded, this gives the
            // sequence first unit, first unit, second unit.
            if(vid>1) {
                if (mInterstitialAd2.isLoaded) {
                    mInterstitialAd2.show()
                    // Showing the second unit resets vid, so the first unit takes the next two
                    // turns.
                    vid = 0
                    jeux1=0
                } else {
                    mInterstitialAd2.loadAd(AdRequest.Builder().build())
                    if (mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                        jeux1=0
                    } else {
                        // Neither unit is ready. jeux1 stays at 3 or more, so the next reset tries
                        // again.
                        mInterstitialAd.loadAd(AdRequest.Builder().build())
                    }
                }
            }else{
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                    jeux1=0
                    // vid counts this first-unit ad toward the switch to the second unit.
                    vid++
                } else {
                    // Not loaded yet. jeux1 is left as it is, so another attempt follows on the
                    // next reset.
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                }
            }
        }

    }

    /**
     * Ends a lost board. It stops the timer, disables every cell and the help button, and shows
     * pumps on the pom7 face and neighbour counts everywhere else. chronometre is set here
     * because the tap that led here went through crono() on the board's first move.
     */
    fun resultat(){
        chronometre!!.stop()
        running=false
        var bt1 =  findViewById<Button>(R.id.p1)
        var bt2 =  findViewById<Button>(R.id.p2)
        var bt3 =  findViewById<Button>(R.id.p3)
        var bt4 =  findViewById<Button>(R.id.p4)
        var bt5 =  findViewById<Button>(R.id.p5)
        var bt6 =  findViewById<Button>(R.id.p6)
        var bt7 =  findViewById<Button>(R.id.p7)
        var bt8 =  findViewById<Button>(R.id.p8)
        var bt9 = findViewById<Button>(R.id.p9)
        var bt10 =  findViewById<Button>(R.id.p10)
        var bt11 =  findViewById<Button>(R.id.p11)
        var bt12 =  findViewById<Button>(R.id.p12)
        var bt13 =  findViewById<Button>(R.id.p13)
        var bt14 =  findViewById<Button>(R.id.p14)
        var bt15 =  findViewById<Button>(R.id.p15)
        var bt16 =  findViewById<Button>(R.id.p16)
        var bthelp4 =  findViewById<Button>(R.id.uiid)
        // Locking the help button keeps autoclic from running on a finished board. commencer
        // enables it again.
        bthelp4.isEnabled=false
        bt1.isEnabled=false
        bt2.isEnabled=false
        bt3.isEnabled=false
        bt4.isEnabled=false
        bt5.isEnabled=false
        bt6.isEnabled=false
        bt7.isEnabled=false
        bt8.isEnabled=false
        bt9.isEnabled=false
        bt10.isEnabled=false
        bt11.isEnabled=false
        bt12.isEnabled=false
        bt13.isEnabled=false
        bt16.isEnabled=false
        bt14.isEnabled=false
        bt15.isEnabled=false
        // As in winner, clic returns to 0 so the next board's first move restarts the timer.
        clic=0
        val pomp = R.drawable.pom7

        // Every cell's background is set here, so marks made with a long press are cleared and the
        // tapped pump shows pom7 like the others.
        if(fincinqpomp.contains(1)) {
            bt1.text = ""
            bt1.setBackgroundResource(pomp)
        }else{
            bt1.setBackgroundResource(bac)
            bt1.text="" +a1.toString()
        }
        if(fincinqpomp.contains(2)) {
            bt2.text = ""
            bt2.setBackgroundResource(pomp)
        }else{
            bt2.setBackgroundResource(bac)
            bt2.text="" +a2.toString()
        }
        if(fincinqpomp.contains(3)) {
            bt3.text = ""
            bt3.setBackgroundResource(pomp)
        }else{
            bt3.setBackgroundResource(bac)
            bt3.text="" +a3.toString()
        }
        if(fincinqpomp.contains(4)) {
            bt4.text = ""
            bt4.setBackgroundResource(pomp)
        }else{
            bt4.setBackgroundResource(bac)
            bt4.text="" +a4.toString()
        }
        if(fincinqpomp.contains(5)) {
            bt5.text = ""
            bt5.setBackgroundResource(pomp)
        }else{
            bt5.setBackgroundResource(bac)
            bt5.text="" +a5.toString()
        }
        if(fincinqpomp.contains(6)) {
            bt6.text = ""
            bt6.setBackgroundResource(pomp)
        }else{
            bt6.setBackgroundResource(bac)
            bt6.text="" +a6.toString()
        }
        if(fincinqpomp.contains(7)) {
            bt7.text = ""
            bt7.setBackgroundResource(pomp)
        }else{
            bt7.setBackgroundResource(bac)
            bt7.text="" +a7.toString()
        }
        if(fincinqpomp.contains(8)) {
            bt8.text = ""
            bt8.setBackgroundResource(pomp)
        }else{
            bt8.setBackgroundResource(bac)
            bt8.text="" +a8.toString()
        }
        if(fincinqpomp.contains(9)) {
            bt9.text = ""
            bt9.setBackgroundResource(pomp)
        }else{
            bt9.setBackgroundResource(bac)
            bt9.text="" +a9.toString()
        }
        if(fincinqpomp.contains(10)) {
            bt10.text = ""
            bt10.setBackgroundResource(pomp)
        }else{
            bt10.setBackgroundResource(bac)
            bt10.text="" +a10.toString()
        }
        if(fincinqpomp.contains(11)) {
            bt11.text = ""
            bt11.setBackgroundResource(pomp)
        }else{
            bt11.setBackgroundResource(bac)
            bt11.text="" +a11.toString()
        }
        if(fincinqpomp.contains(12)) {
            bt12.text = ""
            bt12.setBackgroundResource(pomp)
        }else{
            bt12.setBackgroundResource(bac)
            bt12.text="" +a12.toString()
        }
        if(fincinqpomp.contains(13)) {
            bt13.text = ""
            bt13.setBackgroundResource(pomp)
        }else{
            bt13.setBackgroundResource(bac)
            bt13.text="" +a13.toString()
        }
        if(fincinqpomp.contains(14)) {
            bt14.text = ""
            bt14.setBackgroundResource(pomp)
        }else{
            bt14.setBackgroundResource(bac)
            bt14.text="" +a14.toString()
        }
        if(fincinqpomp.contains(15)) {
            bt15.text = ""
            bt15.setBackgroundResource(pomp)
        }else{
            bt15.setBackgroundResource(bac)
            bt15.text="" +a15.toString()
        }
        if(fincinqpomp.contains(16)) {
            bt16.text = ""
            bt16.setBackgroundResource(pomp)
        }else{
            bt16.setBackgroundResource(bac)
            bt16.text="" +a16.toString()
        }


    }

}
