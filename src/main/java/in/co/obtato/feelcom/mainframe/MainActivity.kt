/*
 * Hosts the app's one screen: a toolbar with a menu, an ad banner, a fragment area showing an
 * anthem page, and an audio toggle. onCreate sets the package name in FCFreePaidData and hides ads
 * in pro mode. It then sets the start page in FCHtmlData before loading the main fragment, which
 * reads that page. Menu items change the page and load the main fragment again. Back first walks
 * the history of the webView that the fragment hands over. playToggle and onDestroy share one
 * MediaPlayer.
 */
package `in`.co.obtato.feelcom.mainframe

import android.media.MediaPlayer
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.android.gms.ads.AdView

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.admob.FCAdmobFunctions
import `in`.co.obtato.feelcom.html.FCHtmlData
import `in`.co.obtato.feelcom.support.backbutton.FCBackButtonFunctions
import `in`.co.obtato.feelcom.support.fragment.FCFragmentFunctions
import `in`.co.obtato.feelcom.support.version.FCVersionFunctions
import `in`.co.obtato.feelcom.tools.freepaid.FCFreePaidData
import `in`.co.obtato.feelcom.tools.freepaid.FCFreePaidFunctions
import `in`.co.obtato.feelcom.tools.rate.FCRateFunctions
import `in`.co.obtato.feelcom.tools.share.FCShareFunctions

class MainActivity : AppCompatActivity() {

    /**
     * The activity is only stored here; setupGoogleAd uses it later, after the layout exists.
     */
    internal var admobFunctions = FCAdmobFunctions(this)
    internal lateinit var adView : AdView
    internal lateinit var toolbar: Toolbar
    /**
     * Set by FCWebViewLocal when it builds its view; it stays null until then, and onBackPressed
     * checks for that.
     */
    internal var webView: WebView? = null
    private var mPlayer: MediaPlayer? = null
    /**
     * Records whether playToggle started the player, so the next tap stops it instead of starting
     * another.
     */
    private var audioIsPlaying : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity_layout)

        toolbar = findViewById(R.id.toolBar)
        toolbar.title = ""
        setSupportActionBar(toolbar)

        if(FreePaid.proVersion) {
            FCFreePaidData.currentPackageName = FCFreePaidData.paidPackageName
        } else {
            FCFreePaidData.currentPackageName = FCFreePaidData.freePackageName
        }

        FCVersionFunctions(this).setupAppVersion()

        adView = findViewById<AdView>(R.id.adView)
        // In pro mode the banner is hidden here, because setupGoogleAd then does nothing.
        if(FreePaid.proVersion) {
            adView.visibility = View.GONE
        }
        admobFunctions.setupGoogleAd()

        // Must be set before the fragment is loaded, since FCWebViewLocal reads it in
        // onCreateView.
        FCHtmlData.localWebPage = "national_anthem_hindi.html"

        FCFragmentFunctions(this).loadFragmentByName(FCMainData.mainFragmentClass)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Pro and free modes get separate menu resources.
        if(FreePaid.proVersion) {
            menuInflater.inflate(R.menu.paid_menu, menu)

        }else {
            menuInflater.inflate(R.menu.free_menu, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Each page item swaps the asset name, then loads the main fragment by name so its
            // view reads the new name. Devanagari reuses the Hindi page shown at start.
            R.id.menu_item_bengali -> {
                FCHtmlData.localWebPage = "national_anthem_bengali.html"
                FCFragmentFunctions(this).loadFragmentByName(FCMainData.mainFragmentClass)
                true
            }
            R.id.menu_item_meaning -> {
                FCHtmlData.localWebPage = "national_anthem_meaning.html"
                FCFragmentFunctions(this).loadFragmentByName(FCMainData.mainFragmentClass)
                true
            }
            R.id.menu_item_devnagari -> {
                FCHtmlData.localWebPage = "national_anthem_hindi.html"
                FCFragmentFunctions(this).loadFragmentByName(FCMainData.mainFragmentClass)
                true
            }
            R.id.menu_item_english -> {
                FCHtmlData.localWebPage = "national_anthem_english.html"
                FCFragmentFunctions(this).loadFragmentByName(FCMainData.mainFragmentClass)
                true
            }
            R.id.menu_item_adfree -> {
                FCFreePaidFunctions(this).buyPro()
                true
            }
            R.id.menu_item_share -> {
                FCShareFunctions(this).shareThisApp()
                true
            }
            R.id.menu_item_rate -> {
                FCRateFunctions(this).rateThisApp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back moves to the previous page inside the web view when there is one. Otherwise, or before
     * any web view is set, the pro or free back rule of FCBackButtonFunctions runs.
     */
    override fun onBackPressed() {
        if(FreePaid.proVersion) {
            if(webView != null) {
                if(webView!!.canGoBack()) {
                    webView!!.goBack()
                } else {
                    FCBackButtonFunctions(this).goProBack()
                }
            } else {
                FCBackButtonFunctions(this).goProBack()
            }
        } else {
            if(webView != null) {
                if(webView!!.canGoBack()) {
                    webView!!.goBack()
                } else {
                    FCBackButtonFunctions(this).goFreeBack()
                }
            } else {
                FCBackButtonFunctions(this).goFreeBack()
            }
        }
    }

    override fun onDestroy() {
        // The anthem stops with the screen, and its player is freed.
        mPlayer?.release()
        super.onDestroy()
    }

    internal fun fcToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Each tap flips the state. Stopping frees the player and shows the play icon; starting
     * creates a player for the raw track and shows the pause icon.
     */
    fun playToggle(v : View) {
        if(audioIsPlaying) {
            mPlayer!!.stop()
            mPlayer!!.release()
            audioIsPlaying = false
            findViewById<ImageButton>(R.id.play_button).setBackgroundResource(R.drawable.play_white)
        }else {

            // A new player is created on every start, because the previous one was released when
            // it was stopped.
            mPlayer = MediaPlayer.create(this, R.raw.janaganamana_instrumental_usnavy)
            mPlayer!!.start()
            findViewById<ImageButton>(R.id.play_button).setBackgroundResource(R.drawable.pause_white)
            audioIsPlaying = true
        }
    }

}
