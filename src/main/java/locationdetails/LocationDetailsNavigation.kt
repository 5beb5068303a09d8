/*
 * Builds the navigation direction to the location's venue map. It puts the LocationDetailsArgs
 * under "locationArgs", the key that LocationDetailsFragmentArgs.fromBundle reads.
 */
package locationdetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorritro.cashless.visitor.map.ui.details.LocationDetailsArgs
import com.dorritro.cashless.visitor.ras2023.R

class LocationDetailsNavigation {
    private data class ToVenueMap(val args: LocationDetailsArgs) : NavDirections {
        override val actionId: Int = R.id.to_locationDetailsMapFragment

        /**
         * A new Bundle is built on each read, from the same args.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("locationArgs", args) }
    }

    companion object {
        fun toVenueMap(args: LocationDetailsArgs): NavDirections = ToVenueMap(args)
    }
}
