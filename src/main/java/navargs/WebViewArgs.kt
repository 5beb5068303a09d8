/*
 * Reads web view arguments from a bundle. A missing "url" throws, while "title" may be absent.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewArgs(val url: String, val title: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WebViewArgs(bundle.getString("url")!!, bundle.getString("title"))
    }
}
