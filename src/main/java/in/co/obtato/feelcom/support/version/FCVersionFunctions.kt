package `in`.co.obtato.feelcom.support.version

import androidx.preference.PreferenceManager
import `in`.co.obtato.feelcom.mainframe.MainActivity

class FCVersionFunctions(private val activity: MainActivity) {

    private fun saveCurrentVersion() {
        val sharedPrefs= PreferenceManager.getDefaultSharedPreferences(activity)
        val editor = sharedPrefs.edit()
        editor.putInt("currentversion", FCVersionData.currentVersion)
        editor.apply()
    }

    fun setupAppVersion() {
        val sharedPrefs= PreferenceManager.getDefaultSharedPreferences(activity)

        // When "latestversion" is absent, it defaults to currentVersion, so no update is flagged.
        FCVersionData.latestVersion = sharedPrefs.getInt("latestversion", FCVersionData.currentVersion)
        if (FCVersionData.latestVersion > FCVersionData.currentVersion) {
            // Only ever set to true here, never cleared.
            FCVersionData.updateAvailable=true
        }

        // On first run the key is absent, so previousVersion is 0 and the current version is saved.
        FCVersionData.previousVersion = sharedPrefs.getInt("currentversion", 0)
        // Saves on a fresh install or an upgrade, e.g. stored 3 and current 4.
        if (FCVersionData.currentVersion > FCVersionData.previousVersion) {
            saveCurrentVersion()
        }
    }
}
