package scan

import android.os.Bundle
import androidx.navigation.NavArgs

/** [mode] is how many cards the user has; [trackUuid] asks only for the code, for the caller. */
data class QRScanFragmentArgs(val mode: Int, val trackUuid: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = QRScanFragmentArgs(bundle.getInt("numberOfCards"), bundle.getBoolean("onlyGetUUID"))
    }
}
