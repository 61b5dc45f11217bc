/*
 * On each tap, shares the text in FCShareData.textToShare with a Play Store link for the app added
 * at the end.
 */
package `in`.co.obtato.feelcomlibrary.share

import android.view.View

import androidx.appcompat.app.AppCompatActivity

class ShareTextButtonClicker(
    private val activity: AppCompatActivity,
    private val appName: String,
    private val packageName: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        val appText =
            "\n--------------------------\nGet More in $appName App https://play.google.com/store/apps/details?id=$packageName"
        val shareFunctions = FCShareFunctions(activity)
        // The shared text is read at click time, so later changes are picked up; if it is empty,
        // only the footer is shared.
        shareFunctions.shareSimpleText(FCShareData.textToShare + appText)
    }
}
