/*
 * Robolectric tests of the home screens. The splash screen must hand over to PageAcc, and every
 * PageAcc row and every Accueil game button must start its game. Accueil's share button and menu
 * item must both open a plain-text share chooser. Started screens are read one by one from the
 * shadow's queue of started intents.
 */
package com.valdatro.gamesmath

import android.app.Activity
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun `splach hands over to PageAcc after two seconds and finishes`() {
        // setup() runs the activity through create, start and resume, and nothing has been started
        // yet at that point.
        val splash = Robolectric.buildActivity(splach::class.java).setup().get()
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        // The hand-over runs on splach's own thread after 2000 ms of real time.
        var started: Intent? = null
        // Polls every 50 ms for up to 6 s. nextStartedActivity removes what it returns, so the
        // first intent found is kept.
        val deadline = System.nanoTime() + 6_000_000_000L
        while ((started == null || !splash.isFinishing) && System.nanoTime() < deadline) {
            Thread.sleep(50)
            if (started == null) started = shadowOf(splash).nextStartedActivity
        }
        assertNotNull("splach started nothing", started)
        // The started screen is identified by the class name in the intent's component.
        assertEquals(PageAcc::class.java.name, started!!.component!!.className)
        assertTrue("splach did not finish", splash.isFinishing)
    }

    @Test
    fun `each PageAcc row starts its game`() {
        // Maps each row's view id to the activity its click must start.
        val rows = mapOf(
            R.id.lineorder3 to Math2::class.java,
            R.id.lineorder53 to img5verif::class.java,
            R.id.lineorder5 to img5choi5::class.java,
            R.id.lineident4 to imgidentiqu::class.java,
            R.id.lineide5 to identiqueimge16::class.java,
            R.id.linesqresimple to careausimple::class.java,
            R.id.linesquaredur to careau::class.java,
            R.id.linetic46 to tictac4in6::class.java,
            R.id.lineticup to ticTacUP::class.java,
            R.id.linelamp1 to Lespoules::class.java,
            R.id.linlamp2 to Lespoules2::class.java,
            R.id.linepomp5 to Pompe5::class.java,
            R.id.linepoomp10 to Pompe8sur24::class.java,
            R.id.linereflix to MainActivity::class.java,
        )
        // All entries are clicked in turn on the same PageAcc instance.
        assertClicksStart(Robolectric.buildActivity(PageAcc::class.java).setup().get(), rows)
    }

    @Test
    fun `each Accueil game button starts its game`() {
        val buttons = mapOf(
            R.id.btnllplus to Math2::class.java,
            R.id.btnllplsa to img5verif::class.java,
            R.id.btnp5 to img5choi5::class.java,
            R.id.reflixion to MainActivity::class.java,
            R.id.btnidentiquee to imgidentiqu::class.java,
            R.id.btnidentique16 to identiqueimge16::class.java,
            R.id.btncarsimp to careausimple::class.java,
            R.id.btncaro to careau::class.java,
            R.id.btntic to tictac4in6::class.java,
            R.id.btnbacup to ticTacUP::class.java,
            R.id.btnllplluspp to Lespoules::class.java,
            R.id.a7 to Lespoules2::class.java,
            R.id.btnp555 to Pompe5::class.java,
            R.id.btn333p to Pompe8sur24::class.java,
        )
        assertClicksStart(Robolectric.buildActivity(Accueil::class.java).setup().get(), buttons)
    }

    @Test
    fun `Accueil share button and share menu item open a chooser with the envoies text`() {
        val activity = Robolectric.buildActivity(Accueil::class.java).setup().get()

        // Both routes must produce the same chooser, and each is read off the queue right after
        // its own click.
        activity.findViewById<View>(R.id.btnsharepp).performClick()
        assertSharesEnvoies(activity, shadowOf(activity).nextStartedActivity)

        shadowOf(activity).clickMenuItem(R.id.sendm)
        assertSharesEnvoies(activity, shadowOf(activity).nextStartedActivity)
    }

    /**
     * For each id, one click must start exactly the target, and a second read of the queue must
     * come back empty. The final check shows the hub itself is not finishing.
     */
    private fun assertClicksStart(activity: Activity, targets: Map<Int, Class<out Activity>>) {
        for ((id, target) in targets) {
            val name = activity.resources.getResourceEntryName(id)
            // performClick returns false when the view has no click listener.
            assertTrue("$name did not click", activity.findViewById<View>(id).performClick())
            val started = shadowOf(activity).nextStartedActivity
            assertNotNull("$name started nothing", started)
            // The resource entry name, such as lineorder3, labels any failure.
            assertEquals(name, target.name, started.component!!.className)
            assertNull("$name started more than one screen", shadowOf(activity).nextStartedActivity)
        }
        assertFalse(activity.isFinishing)
    }

    private fun assertSharesEnvoies(activity: Activity, chooser: Intent?) {
        assertNotNull("nothing was started", chooser)
        // The chooser carries the real intent in EXTRA_INTENT: an ACTION_SEND of type text/plain
        // whose text is the envoies string.
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(activity.getString(R.string.envoies), send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
