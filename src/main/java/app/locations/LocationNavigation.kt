package app.locations

import a1.a_2
import a1.l_2
import android.os.Bundle
import android.os.Parcelable
import com.dorritro.cashless.visitor.map.ui.details.LocationDetailsArgs
import com.dorritro.cashless.visitor.ras2023.R
import java.io.Serializable

class LocationNavigation {
    private data class ToLocationDetails(
        private val locationArgs: LocationDetailsArgs
    ) : l_2 {
        private val destinationId: Int = R.id.to_locationDetails

        // Arguments bundle of the navigation action
        override fun a(): Bundle {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both is stored as
            // Parcelable under "locationArgs".
            if (Parcelable::class.java.isAssignableFrom(LocationDetailsArgs::class.java)) {
                result.putParcelable("locationArgs", locationArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LocationDetailsArgs::class.java)) {
                result.putSerializable("locationArgs", locationArgs as Serializable)
            } else {
                // The check uses the declared class, not the value, so this either throws on every
                // call or never does.
                throw UnsupportedOperationException(
                    LocationDetailsArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

        // Id of the navigation action
        override fun b(): Int = destinationId
    }

    companion object {
        fun toLocationDetails(locationArgs: LocationDetailsArgs): l_2 {
            return ToLocationDetails(locationArgs)
        }

        fun toLocationsFragment(): l_2 {
            return a_2(R.id.to_locationsFragment)
        }

    }
}
