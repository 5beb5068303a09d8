/*
 * Builds the navigation action that opens location details. toLocationDetails wraps the given
 * LocationDetailsArgs in a private NavDirections whose action id is R.id.to_locationDetails. The
 * arguments Bundle is rebuilt on each read and stores the args under the key "locationArgs".
 */
package map.ui.locations

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorritro.cashless.visitor.map.ui.details.LocationDetailsArgs
import com.dorritro.cashless.visitor.ras2023.R
import java.io.Serializable

class LocationDetailsNavigation {

    private data class ToLocationDetails(
        val locationArgs: LocationDetailsArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.to_locationDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type that implements both is
                // stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(LocationDetailsArgs::class.java)) {
                    result.putParcelable("locationArgs", this.locationArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        LocationDetailsArgs::class.java
                    )
                ) {
                    result.putSerializable("locationArgs", this.locationArgs as Serializable)
                } else {
                    // Reached only when LocationDetailsArgs implements neither interface, and only
                    // when arguments is read, not when toLocationDetails builds the directions.
                    throw UnsupportedOperationException(
                        LocationDetailsArgs::class.java.name +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }

                return result
            }
    }

    companion object {
        fun toLocationDetails(locationArgs: LocationDetailsArgs): NavDirections =
            ToLocationDetails(locationArgs)
    }
}
