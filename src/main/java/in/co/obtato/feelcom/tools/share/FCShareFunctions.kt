/*
 * Opens a share chooser with a plain-text message that names the app from its string resources and
 * links to the store page for the package name held by FreePaid.
 */
package `in`.co.obtato.feelcom.tools.share

import android.content.Intent
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCShareFunctions(private val activity:MainActivity) {

 internal fun shareThisApp() {
  val shareIntent = Intent()
  shareIntent.action = Intent.ACTION_SEND
  shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, Download This " + activity.getString(R.string.app_name) + " App https://play.google.com/store/apps/details?id=" + FreePaid.packageName)
  shareIntent.type = "text/plain"
  // The chooser offers every app that accepts plain text.
  activity.startActivity(Intent.createChooser(shareIntent, "Share This App"))
 }
}
