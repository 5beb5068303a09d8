/*
 * Returns the device's Android API level, Build.VERSION.SDK_INT, through an object call.
 */
package device

import android.os.Build

object SdkVersionProvider {
    fun sdkInt(): Int = Build.VERSION.SDK_INT
}
