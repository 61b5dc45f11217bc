/*
 * Hides the soft keyboard using the window token of the view that has focus; when no view has
 * focus, nothing is done.
 */
package `in`.co.obtato.feelcom.tools.keyboard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity

class FCKeyboardFunctions(private val activity:AppCompatActivity) {

    fun hideKeyboard() {
        if (activity.currentFocus != null) {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }

}
