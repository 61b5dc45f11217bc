/*
 * Drives MainActivity under Robolectric through its menu, play button, back key, ad banner and
 * version check, asserting on what shadows record: loaded URLs, started intents, toasts, drawables
 * and player state. Flags on FreePaid, FCMainData, FCVersionData and MobileAds outlive one
 * activity, so each test resets them, and most tests start a fresh activity through launch().
 */
package `in`.co.obtato.feelcom

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageButton
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.FCMainData
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.support.version.FCVersionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val store = "https://play.google.com/store/apps/details?id="

    /**
     * Values left by an earlier test would otherwise carry over, such as a back count already
     * raised or the pro flag still set.
     */
    @Before
    fun reset() {
        FreePaid.proVersion = false
        FCMainData.backPressCount = 0
        FCVersionData.updateAvailable = false
        MobileAds.initialized = false
    }

    @After
    fun free() {
        FreePaid.proVersion = false
    }

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The URL most recently passed to the WebView's loadUrl, as its shadow records it.
     */
    private fun page(activity: MainActivity) = shadowOf(activity.webView).lastLoadedUrl

    @Test
    fun pageMenuSwapsTheAnthemPage() {
        val activity = launch()
        assertEquals("file:///android_asset/html/national_anthem_hindi.html", page(activity))
        val pages = mapOf(
            R.id.menu_item_bengali to "national_anthem_bengali.html",
            R.id.menu_item_english to "national_anthem_english.html",
            R.id.menu_item_meaning to "national_anthem_meaning.html",
            R.id.menu_item_devnagari to "national_anthem_hindi.html")
        // mapOf keeps this order, so the devnagari item comes last and restores the starting Hindi
        // page.
        for ((item, file) in pages) {
            shadowOf(activity).clickMenuItem(item)
            // Runs work the click posted to the main thread before the URL is read.
            ShadowLooper.idleMainLooper()
            assertEquals("file:///android_asset/html/$file", page(activity))
        }
    }

    @Test
    fun playButtonPlaysAndStopsTheAnthem() {
        val context = RuntimeEnvironment.getApplication()
        // Registers the raw anthem URI with the shadow player so it can load it; the listener
        // keeps the created player's shadow for the final check.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${context.packageName}/${R.raw.janaganamana_instrumental_usnavy}"),
            ShadowMediaPlayer.MediaInfo())
        var player: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val button = screen.get().findViewById<ImageButton>(R.id.play_button)
        button.performClick()
        // The first click plays and shows the pause icon; the second stops and shows play again.
        assertEquals(R.drawable.pause_white, shadowOf(button.background).createdFromResId)
        button.performClick()
        assertEquals(R.drawable.play_white, shadowOf(button.background).createdFromResId)
        // Leaving the screen while the anthem plays stops it and frees the player.
        button.performClick()
        screen.destroy()
        assertEquals(ShadowMediaPlayer.State.END, player!!.state)
    }

    @Test
    fun shareRateAndAdFreeOpenTheirStorePages() {
        val activity = launch()
        shadowOf(activity).clickMenuItem(R.id.menu_item_share)
        // Sharing wraps the text intent in a chooser; the text names the app and ends with the
        // store link for FreePaid.packageName.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains(activity.getString(R.string.app_name)))
        assertTrue(text.endsWith(store + FreePaid.packageName))

        // In the free build, rating opens the free package's page and the ad-free item opens the
        // ad-free package's page.
        shadowOf(activity).clickMenuItem(R.id.menu_item_rate)
        assertEquals(store + "in.co.obtato.janaganamana", shadowOf(activity).nextStartedActivity.dataString)
        shadowOf(activity).clickMenuItem(R.id.menu_item_adfree)
        assertEquals(store + "in.co.obtato.janaganamanaadfree", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun backWalksPageHistoryThenAsksBeforeQuitting() {
        val activity = launch()
        // With page history, back steps the WebView back once and the activity stays open.
        shadowOf(activity.webView).setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, shadowOf(activity.webView).goBackInvocations)
        assertFalse(activity.isFinishing)

        // A fresh activity has no history, so the first back only shows the toast and the second
        // finishes.
        val other = launch()
        other.onBackPressed()
        assertEquals("Press Back again to quit.", ShadowToast.getTextOfLatestToast())
        assertFalse(other.isFinishing)
        other.onBackPressed()
        assertTrue(other.isFinishing)
    }

    @Test
    fun freeBuildLoadsTheBannerOnlineAndHidesItOffline() {
        val online = launch().findViewById<AdView>(R.id.adView)
        // On the default connected network, launching initialises ads, loads a request and leaves
        // the banner visible.
        assertTrue(MobileAds.initialized)
        assertNotNull(online.request)
        assertEquals(View.VISIBLE, online.visibility)

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network makes the next launch load no ad and hide the banner;
        // MobileAds.initialized is not rechecked, as the first launch already set it.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = launch().findViewById<AdView>(R.id.adView)
        assertNull(offline.request)
        assertEquals(View.GONE, offline.visibility)
    }

    @Test
    fun proBuildHidesTheBannerAndAdFree() {
        // With pro on, no ads are initialised and the banner is gone.
        FreePaid.proVersion = true
        val activity = launch()
        assertEquals(View.GONE, activity.findViewById<AdView>(R.id.adView).visibility)
        assertFalse(MobileAds.initialized)
        // Runs pending main-thread work before the toolbar menu is searched.
        ShadowLooper.idleMainLooper()
        val menu = activity.toolbar.menu
        assertNotNull(menu.findItem(R.id.menu_item_rate))
        // The pro menu keeps rate but drops ad-free, and rating now opens the ad-free package's
        // page.
        assertNull(menu.findItem(R.id.menu_item_adfree))
        shadowOf(activity).clickMenuItem(R.id.menu_item_rate)
        assertEquals(store + "in.co.obtato.janaganamanaadfree", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun storedVersionsAreUpdatedAndNewerOneFlagged() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // A fresh install stores its version, so that a later update is seen.
        launch()
        assertEquals(FCVersionData.currentVersion, preferences.getInt("currentversion", 0))
        // With 3 stored as current and 5 as latest, the relaunch writes the running version back
        // and flags an update as available.
        preferences.edit().putInt("currentversion", 3).putInt("latestversion", 5).commit()
        launch()
        assertEquals(FCVersionData.currentVersion, preferences.getInt("currentversion", 0))
        assertTrue(FCVersionData.updateAvailable)
    }
}
