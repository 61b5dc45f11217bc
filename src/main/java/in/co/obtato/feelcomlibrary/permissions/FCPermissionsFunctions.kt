/*
 * Checks the two external-storage permissions for the held activity and asks for any that are
 * missing. Each method returns true if the permission is granted, or at once on API levels below
 * 23. Otherwise it starts a request and returns false before the user answers. The user's choice
 * comes back later to the activity's permission-result callback, tagged with the request code, so
 * callers must check again after that.
 */
package `in`.co.obtato.feelcomlibrary.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

class FCPermissionsFunctions(private val activity: AppCompatActivity) {

    fun isReadStoragePermissionGranted(): Boolean {
        // Below API 23, permissions are granted at install time, so no runtime check is made.
        return if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted1")
                true
            } else {
                Log.v(TAG, "Permission is revoked1")
                // The request is asynchronous and the dialog may not have appeared yet when false
                // is returned.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    3
                )
                false
            }
        } else {
            Log.v(TAG, "Permission is granted1")
            true
        }
    }

    fun isWriteStoragePermissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted2")
                true
            } else {
                Log.v(TAG, "Permission is revoked2")
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    2
                )
                false
            }
        } else {
            Log.v(TAG, "Permission is granted2")
            true
        }
    }

    companion object {

        /**
         * Shared by the log calls in both methods.
         */
        private val TAG = "Main Activity"
    }
}
