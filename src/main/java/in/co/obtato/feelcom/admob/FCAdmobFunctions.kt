/*
 * Sets up the ad banner of MainActivity, in free mode only. setupGoogleAd initializes the ads
 * library and finds the banner. It then either hides the banner when no connection is found or
 * sends it a fresh ad request.
 */
package `in`.co.obtato.feelcom.admob

import android.view.View

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.MainActivity

// Setup Admob

class FCAdmobFunctions(private val activity: MainActivity) {

    internal var mAdView: AdView? = null

    fun setupGoogleAd() {
        if(!FreePaid.proVersion) {
            MobileAds.initialize(activity, {})
            // Needs the activity's layout to be set already; MainActivity calls setContentView
            // before this runs.
            mAdView = activity.findViewById<AdView>(R.id.adView)
            if(!FCHtmlFunctions(activity).isInternetAvailable(activity)) {
                mAdView?.visibility = View.GONE
            }else {
                val adRequest: AdRequest = AdRequest.Builder().build()
                mAdView?.loadAd(adRequest)
            }
        }
    }

}
