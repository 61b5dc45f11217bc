/*
 * Turns bitmaps into Base64 text or scaled copies, loads asset images into views, and shares
 * screenshots. shareScreenShot writes a view's drawing cache as a JPEG through saveBitmap, which
 * returns null without write permission or on a failed write, and shares only when a file comes
 * back. shareWebViewScreenShot renders the whole WebView into a PNG in the app cache and shares it
 * through a FileProvider uri with read access granted.
 */
package `in`.co.obtato.feelcomlibrary.image

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import `in`.co.obtato.feelcomlibrary.permissions.FCPermissionsFunctions
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class FCImageFunctions(private val activity:AppCompatActivity) {

    companion object {
        /**
         * Quality 100 is the highest JPEG quality, and the DEFAULT flag wraps the Base64 output,
         * so the string contains line breaks.
         */
        fun getStringImage(bmp: Bitmap): String {
            val baos = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val imageBytes = baos.toByteArray()
            return Base64.encodeToString(imageBytes, Base64.DEFAULT)
        }

        /**
         * Scales by the smaller ratio so the longer side becomes maxImageSize and the aspect ratio
         * is kept, e.g. 800x400 with max 200 gives ratio 0.25 and 200x100. Smaller images are
         * enlarged, since the ratio then exceeds 1.
         */
        fun resizeBitmap(realImage: Bitmap, maxImageSize: Float, filter: Boolean): Bitmap {
            val ratio = Math.min(
                    maxImageSize / realImage.width,
                    maxImageSize / realImage.height)
            val width = Math.round(ratio * realImage.width)
            val height = Math.round(ratio * realImage.height)
            return Bitmap.createScaledBitmap(realImage, width,
                    height, filter)
        }
    }

    private fun saveBitmap(bm: Bitmap, fileName: String): File? {
        val permissionsFunctions = FCPermissionsFunctions(activity)

        if(permissionsFunctions.isWriteStoragePermissionGranted()){
            // Writes to the root of external storage, and only when write permission is granted.
            // Otherwise, or when the write fails, the result is null.
            val dest = File(Environment.getExternalStorageDirectory().toString() + "/" + fileName)

            try {
                val out = FileOutputStream(dest)
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
            } catch (e: FileNotFoundException) {
                Log.e("GREC", e.message, e)
                return null
            } catch (e: IOException) {
                Log.e("GREC", e.message, e)
                return null
            }

            return dest
        }
        else
        {
            return null
        }
    }

    /**
     * When the asset can't be opened, the IOException is logged and the ImageView is left as it
     * was.
     */
    fun loadAssetImage(imageView: ImageView,assetImagePath: String)
    {
        try {
            // get input stream
            val ims = activity.assets.open(assetImagePath)
            // load image as Drawable
            val d = Drawable.createFromStream(ims, null)
            // set image to ImageView
            imageView.setImageDrawable(d)
            ims.close()
        } catch (ex: IOException) {
            Log.d("ASSET LOAD ERROR : ", ex.message!!)
        }
    }

    /**
     * Turns on the view's drawing cache and returns its cached bitmap; the cache stays enabled
     * afterwards.
     */
    private fun screenShot(view: View): Bitmap {
        view.isDrawingCacheEnabled = true
        return view.drawingCache
    }

    // The saved file name must include its extension, e.g. "Screen.jpg"
    fun shareScreenShot (view: View,appName:String,packageName:String)
    {
        // The message names the app and links the store page for the given package name, and it
        // travels in EXTRA_TEXT beside the image.
        val sharetext="Hey, Check this out in $appName App https://play.google.com/store/apps/details?id=$packageName"


        // A null path means permission is missing or the write failed, and then nothing is shared.
        val imagePath = saveBitmap(screenShot(view),"screenshot_image.jpg")
        if (imagePath != null) {
            Log.i("chase", "filepath: " + imagePath.absolutePath)

            // Share through a FileProvider uri
            val imageUri = FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".provider",
                    imagePath
            )

            // Create new intent
            val share = Intent()
            share.type = "image/*"
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_TEXT, sharetext)//extra text give here
            share.putExtra(Intent.EXTRA_STREAM, imageUri)
            activity.startActivity(Intent.createChooser(share, "Share This Info/Tool"))
        }
    }

    fun shareWebViewScreenShot(webView: WebView){

        // capturePicture records the whole page content, so the bitmap takes the picture's full
        // size, not just the visible area.
        val picture = webView.capturePicture()
        val b = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)

        picture.draw(c)
        val fos: FileOutputStream
        try {
            // The PNG always goes to images/image.png in the app cache, so each call overwrites
            // the last one. On an IOException the trace is printed and nothing is shared.
            val mydir = File(activity.cacheDir, "images") //Creating an internal dir;

            mydir.mkdirs()

            fos = FileOutputStream(mydir.toString() + "/" + "image.png")   //image.png
            b.compress(Bitmap.CompressFormat.PNG, 100, fos)  //image.png
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        var share = Intent()

        val dir = File(activity.cacheDir, "images")
        val file = File(dir, "image.png")

        // The authority must match a FileProvider declared for the app whose paths cover this
        // cache folder, or getUriForFile throws.
        val imageUri: Uri? = FileProvider.getUriForFile(activity, "in.co.obtato.application.fileprovider", file)

        if (imageUri != null) {
            share.action = Intent.ACTION_SEND
            // Gives the receiving app temporary read access to the uri. The type is read back from
            // the content resolver.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.setDataAndType(imageUri, activity.contentResolver.getType(imageUri))
            share.putExtra(Intent.EXTRA_STREAM, imageUri)

            share = Intent.createChooser(share, "Choose an app")
            activity.startActivity(share)
        }

    }
}
