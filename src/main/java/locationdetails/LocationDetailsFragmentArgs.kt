package locationdetails

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dorritro.cashless.visitor.map.ui.details.LocationDetailsArgs

/** The location a details screen shows, under "locationArgs" as every direction to it puts it. */
data class LocationDetailsFragmentArgs(val locationArgs: LocationDetailsArgs) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationDetailsFragmentArgs {
            bundle.classLoader = LocationDetailsArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val args = requireNotNull(bundle.getParcelable<LocationDetailsArgs>("locationArgs")) { "Required argument \"locationArgs\" is missing" }
            return LocationDetailsFragmentArgs(args)
        }
    }
}
