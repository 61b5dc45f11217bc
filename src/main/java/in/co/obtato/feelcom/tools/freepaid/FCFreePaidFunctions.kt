package `in`.co.obtato.feelcom.tools.freepaid

import android.content.Intent
import android.net.Uri
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCFreePaidFunctions(private val activity: MainActivity) {

 // Only opens the store page of the ad-free package; nothing here turns this build pro.
 fun buyPro() {
  activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + FCFreePaidData.paidPackageName)))
 }
}
