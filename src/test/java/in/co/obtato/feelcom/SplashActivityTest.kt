/*
 * Follows start-up in one test by reusing the intent each step hands on: the splash is built from
 * the package's launch intent, its views and version label are inspected, and the intent it starts
 * after its delay builds MainActivity.
 */
package `in`.co.obtato.feelcom

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity
import `in`.co.obtato.feelcom.mainframe.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import java.util.concurrent.TimeUnit

// Starts the app as the launcher does: the splash, then after 2 s MainActivity with its page.
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun launcherShowsSplashThenMainActivityWithTheAnthem() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val controller = Robolectric.buildActivity(SplashActivity::class.java, launch).create()
        val splash = controller.get()
        // The three views already carry animations once only onCreate has run, before start or
        // resume.
        for (id in listOf(R.id.appIconView, R.id.appNameView, R.id.developerNameView)) {
            assertNotNull(splash.findViewById<ImageView>(id).animation)
        }
        controller.start().resume().visible()

        // Once visible, the splash labels the version Tiger and shows the matching tiger drawable.
        assertEquals("Version : Tiger", splash.findViewById<TextView>(R.id.versionView).text.toString())
        val versionIcon = splash.findViewById<ImageView>(R.id.versionIconView).drawable
        assertEquals(R.drawable.tiger, shadowOf(versionIcon).createdFromResId)

        // Advancing the main looper by 2 s runs the delayed hand-off, which starts MainActivity
        // and finishes the splash.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // The started intent is reused, so MainActivity is built exactly as the splash launched
        // it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val webView = shadowOf(main.webView) as ShadowWebView
        assertEquals("file:///android_asset/html/national_anthem_hindi.html", webView.lastLoadedUrl)
        println("Started: " + splash.javaClass.simpleName + " -> " + main.javaClass.simpleName + " showing " + webView.lastLoadedUrl)
    }
}
