package app.common

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * PermissionActivity is an abstract class for activities that request permissions.
 */
abstract class PermissionActivity : AppCompatActivity() {
    /**
     * Called when the result of a permissions request is available.
     * Sends a local broadcast with the request code, permission, and grant result.
     *
     * @param requestCode The request code associated with the permissions request.
     * @param permissions The requested permissions.
     * @param grantResults The grant results for the corresponding permissions.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // One broadcast is sent per permission, not one per request, so receivers match on
        // requestCode and permission. An empty permissions array sends nothing. grantResults[i]
        // belongs to permissions[i].
        for (i in permissions.indices) {
            // Receivers listen for the action "onRequestPermissionsResult" and the extra keys used
            // here, so renaming any of them breaks them.
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(
                    Intent("onRequestPermissionsResult")
                        .putExtra("requestCode", requestCode)
                        .putExtra("permission", permissions[i])
                        .putExtra("grantResult", grantResults[i])
                )
        }
    }

    companion object
}
