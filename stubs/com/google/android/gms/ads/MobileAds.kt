// Stand-in for the Google Mobile Ads SDK entry, which no registry here serves: it contacts no
// server, records that it was initialised and calls the listener back at once.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {

    var initialized = false

    fun initialize(context: Context, listener: () -> Unit) {
        initialized = true
        listener()
    }
}
