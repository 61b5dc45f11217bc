// Stand-in for the Google Mobile Ads banner, which no registry here serves: a plain View that keeps
// the last request it was given and shows no ad.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var request: AdRequest? = null

    fun loadAd(adRequest: AdRequest) {
        request = adRequest
    }
}
