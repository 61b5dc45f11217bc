/*
 * Swaps the fragment in the activity's container for one built by reflection from a class name,
 * after showing the toolbar and, in the free build when online, the banner. Any exception, such as
 * an unknown class name, becomes a toast instead of a crash.
 */
package `in`.co.obtato.feelcom.support.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.FreePaid
import `in`.co.obtato.feelcom.html.FCHtmlFunctions
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCFragmentFunctions(private val activity:MainActivity) {

    fun loadFragmentByName(classname: String) {
        try {
            activity.toolbar.setVisibility(View.VISIBLE)

            // Offline, the free banner stays hidden as setupGoogleAd left it.
            if(!FreePaid.proVersion && FCHtmlFunctions(activity).isInternetAvailable(activity)){
                activity.adView.setVisibility(View.VISIBLE)
            }

            // The class needs an accessible no-argument constructor, and the cast below fails
            // unless it is a Fragment.
            val fragment = Class.forName(classname).newInstance()
            val args = Bundle()
            fragment.javaClass.getMethod("setArguments", Bundle::class.java).invoke(fragment, args)
            val transaction = activity.supportFragmentManager.beginTransaction()
            // The last two animations play when this entry is popped off the back stack.
            transaction.setCustomAnimations(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit,
                    R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit)
            transaction.replace(R.id.container, fragment as Fragment, null)
            transaction.addToBackStack(null)
            transaction.commit()
        } catch (ex: Exception) {
            activity.fcToast(ex.message!!)
        }
    }
}
