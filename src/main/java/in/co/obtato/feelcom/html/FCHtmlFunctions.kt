/*
 * Reports whether the device has a connected active network; with no active network info, null ==
 * true is false, so it reports no connection.
 */
package `in`.co.obtato.feelcom.html

import android.content.Context
import android.net.ConnectivityManager

import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCHtmlFunctions(private val activity: MainActivity) {

    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
