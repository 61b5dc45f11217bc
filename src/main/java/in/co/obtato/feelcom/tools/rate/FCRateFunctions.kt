/*
 * Opens the store page of FCFreePaidData.currentPackageName with a view intent, so the user can
 * rate that package.
 */
package `in`.co.obtato.feelcom.tools.rate

import android.content.Intent
import android.net.Uri
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.tools.freepaid.FCFreePaidData

class FCRateFunctions(private val activity: MainActivity) {

 fun rateThisApp() {
  activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + FCFreePaidData.currentPackageName)))
 }
}
