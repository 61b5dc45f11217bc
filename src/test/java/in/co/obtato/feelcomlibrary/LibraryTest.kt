/*
 * Exercises the library's share, social, image, permission and keyboard helpers against a bare
 * AppCompatActivity, mostly by clicking a new Button wired to a clicker and reading the activity
 * it started, if any. Shares arrive wrapped in a chooser, so sharedText and sharedStream unwrap
 * the inner intent; failure cases make the target path unusable and expect nothing started.
 */
package `in`.co.obtato.feelcomlibrary

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Picture
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import `in`.co.obtato.feelcom.tools.keyboard.FCKeyboardFunctions
import `in`.co.obtato.feelcomlibrary.image.FCImageFunctions
import `in`.co.obtato.feelcomlibrary.permissions.FCPermissionsFunctions
import `in`.co.obtato.feelcomlibrary.share.FCShareData
import `in`.co.obtato.feelcomlibrary.share.ShareAppButtonClicker
import `in`.co.obtato.feelcomlibrary.share.ShareButtonClicker
import `in`.co.obtato.feelcomlibrary.share.ShareScreenShotButtonClicker
import `in`.co.obtato.feelcomlibrary.share.ShareTextButtonClicker
import `in`.co.obtato.feelcomlibrary.share.ShareTipOfDayButtonClicker
import `in`.co.obtato.feelcomlibrary.social.FacebookGroupButtonClicker
import `in`.co.obtato.feelcomlibrary.social.FacebookPageButtonClicker
import `in`.co.obtato.feelcomlibrary.social.TwitterButtonClicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

// The library as a screen of another app uses it: a button holding a clicker, clicked.
@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own resumed activity and an
     * empty started-activity queue.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Returns null when the click started nothing; reading nextStartedActivity also removes it, so
     * each start is seen once.
     */
    private fun click(clicker: View.OnClickListener): Intent? {
        val button = Button(activity)
        button.setOnClickListener(clicker)
        button.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private fun sharedText(chooser: Intent?): String {
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    private fun sharedStream(chooser: Intent?): Uri =
        chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra(Intent.EXTRA_STREAM)!!

    @Test
    fun sharesTextAppAndDeepLink() {
        // textToShare is shared state set before the clicker is built; the expected text is the
        // tip, a dashed line, then the app name and its store link.
        FCShareData.textToShare = "Tip"
        assertEquals("Tip\n--------------------------\nGet More in Anthem App https://play.google.com/store/apps/details?id=a.b",
            sharedText(click(ShareTextButtonClicker(activity, "Anthem", "a.b"))))
        assertTrue(sharedText(click(ShareAppButtonClicker(activity, "Anthem", "a.b")))
            .endsWith("Anthem App https://play.google.com/store/apps/details?id=a.b"))
        val deepLink = sharedText(click(ShareButtonClicker(activity, "https://blog.example/", "post?id=1",
            "links.example", "a.b", "Menu", "Title", "Anthem")))
        for (part in listOf("Title", "Menu", "Anthem",
                "https://links.example/?link=" + Uri.encode("https://blog.example/post?id=1"), "apn=a.b")) {
            assertTrue(deepLink, deepLink.contains(part))
        }
    }

    @Test
    fun sharesImageViewScreenShotOnlyWithWritePermission() {
        // A red view laid out at 40 by 20 gives the screenshot pixels and a size.
        val imageView = ImageView(activity)
        imageView.setBackgroundColor(Color.RED)
        imageView.layout(0, 0, 40, 20)
        click(ShareScreenShotButtonClicker(activity, imageView, "Anthem", "a.b"))
        // Without write permission the click requests it, with request code 2, and starts nothing.
        assertEquals(2, shadowOf(activity).lastRequestedPermission.requestCode)
        assertNull(shadowOf(activity).nextStartedActivity)

        // Once granted, the image is written to screenshot_image.jpg in external storage and
        // shared under the provider authority checked next.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val chooser = click(ShareScreenShotButtonClicker(activity, imageView, "Anthem", "a.b"))
        assertEquals("in.co.obtato.application.provider", sharedStream(chooser).authority)
        val jpeg = File(Environment.getExternalStorageDirectory(), "screenshot_image.jpg")
        assertEquals(0xD8.toByte(), jpeg.readBytes()[1])
        // A file that can't be written is not shared.
        jpeg.delete()
        // A directory now sits at the screenshot path, so the file cannot be written and the click
        // starts no share.
        jpeg.mkdir()
        assertNull(click(ShareScreenShotButtonClicker(activity, imageView, "Anthem", "a.b")))
    }

    @Test
    fun sharesWebViewPicture() {
        // Robolectric's WebView draws no page, so this one gives a recorded picture.
        val webView = object : WebView(activity) {
            override fun capturePicture(): Picture {
                val picture = Picture()
                // Records a plain blue 40 by 20 picture, giving the helper something to turn into
                // an image.
                picture.beginRecording(40, 20).drawColor(Color.BLUE)
                picture.endRecording()
                return picture
            }
        }
        val chooser = click(ShareTipOfDayButtonClicker(activity, webView))
        // This share uses the fileprovider authority and keeps images/image.png in the cache
        // directory.
        assertEquals("in.co.obtato.application.fileprovider", sharedStream(chooser).authority)
        assertTrue(File(activity.cacheDir, "images/image.png").exists())
        // A picture that can't be written is not shared.
        File(activity.cacheDir, "images").deleteRecursively()
        // A plain file named images now stands where the directory must be, so image.png cannot be
        // created.
        File(activity.cacheDir, "images").writeText("")
        assertNull(click(ShareTipOfDayButtonClicker(activity, webView)))
    }

    @Test
    fun visitsFacebookAndTwitter() {
        // Group and page addresses are started unchanged as view intents.
        assertEquals("https://facebook.com/groups/g", click(FacebookGroupButtonClicker(activity, "https://facebook.com/groups/g"))!!.dataString)
        assertEquals("https://facebook.com/p", click(FacebookPageButtonClicker(activity, "https://facebook.com/p"))!!.dataString)
        // By default Robolectric starts intents without looking for a handler, so the twitter:
        // address is the one started.
        assertEquals("twitter://user?screen_name=t", click(TwitterButtonClicker(activity, "t", "https://twitter.com/t"))!!.dataString)

        // With no Twitter app installed, only a browser takes the address.
        val browser = ResolveInfo()
        browser.activityInfo = ActivityInfo()
        browser.activityInfo.packageName = "browser"
        browser.activityInfo.name = "Browser"
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/t")), browser)
        // Now only the web address has a handler and unresolved starts fail, so the twitter: start
        // throws ActivityNotFoundException and the web address is opened instead.
        shadowOf(activity.application).checkActivities(true)
        assertEquals("https://twitter.com/t", click(TwitterButtonClicker(activity, "t", "https://twitter.com/t"))!!.dataString)
    }

    @Test
    fun imageHelpers() {
        val bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        // Resizing a 400 by 200 bitmap to 100 with the flag true keeps the 2:1 ratio: 100 wide, 50
        // high.
        val resized = FCImageFunctions.resizeBitmap(bitmap, 100f, true)
        assertEquals(100, resized.width)
        assertEquals(50, resized.height)
        assertEquals(0xD8.toByte(), Base64.decode(FCImageFunctions.getStringImage(bitmap), Base64.DEFAULT)[1])

        val imageView = ImageView(activity)
        // A missing asset leaves the view without a drawable rather than failing the test; an
        // existing one sets it.
        FCImageFunctions(activity).loadAssetImage(imageView, "missing.png")
        assertNull(imageView.drawable)
        FCImageFunctions(activity).loadAssetImage(imageView, "images/android-logo-mask.png")
        assertNotNull(imageView.drawable)
    }

    @Test
    fun storagePermissionsAreCheckedOrRequested() {
        val permissions = FCPermissionsFunctions(activity)
        // Each check that finds its permission missing also requests it: read with code 3, write
        // with code 2.
        assertFalse(permissions.isReadStoragePermissionGranted())
        assertEquals(3, shadowOf(activity).lastRequestedPermission.requestCode)
        assertFalse(permissions.isWriteStoragePermissionGranted())
        assertEquals(2, shadowOf(activity).lastRequestedPermission.requestCode)
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertTrue(permissions.isReadStoragePermissionGranted())
        assertTrue(permissions.isWriteStoragePermissionGranted())
    }

    @Test
    fun hidesKeyboardOfFocusedView() {
        // Called first with no focused view; the test passes only if this does not throw.
        FCKeyboardFunctions(activity).hideKeyboard()
        val editText = EditText(activity)
        activity.setContentView(editText)
        // With the EditText focused and its soft keyboard shown, hideKeyboard closes the keyboard.
        shadowOf(activity).setCurrentFocus(editText)
        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.showSoftInput(editText, 0)
        assertTrue(shadowOf(keyboard).isSoftInputVisible)
        FCKeyboardFunctions(activity).hideKeyboard()
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }
}
