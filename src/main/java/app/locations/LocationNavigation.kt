/*
 * Builds navigation directions for the location screens: a details action that carries its
 * argument in a Bundle, and an argument-free action to the locations list.
 */
package app.locations

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.dorritro.cashless.visitor.map.ui.details.LocationDetailsArgs
import com.dorritro.cashless.visitor.ras2023.R
import java.io.Serializable

class LocationNavigation {
    private data class ToLocationDetails(
        private val locationArgs: LocationDetailsArgs
    ) : NavDirections {
        override val actionId: Int = R.id.to_locationDetails

        // Arguments bundle of the navigation action
        override val arguments: Bundle get() {
            val result = Bundle()
            // The checks run on the LocationDetailsArgs class itself, so the branch is fixed by
            // that type, and Parcelable is tried before Serializable.
            if (Parcelable::class.java.isAssignableFrom(LocationDetailsArgs::class.java)) {
                result.putParcelable("locationArgs", locationArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LocationDetailsArgs::class.java)) {
                result.putSerializable("locationArgs", locationArgs as Serializable)
            } else {
                // Reached only when the argument class implements neither interface; the error
                // appears when the arguments are read, not when the directions object is created.
                throw UnsupportedOperationException(
                    LocationDetailsArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object {
        fun toLocationDetails(locationArgs: LocationDetailsArgs): NavDirections {
            return ToLocationDetails(locationArgs)
        }

        fun toLocationsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.to_locationsFragment)
        }

    }
}
