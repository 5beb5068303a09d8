/*
 * Holds a Gson-deserialized reply with the user's position under "UserLocation" and nearby
 * locations under "Location", and gives it value equality over both lists.
 */
package com.dorritro.cashless.visitor.recommendation.logic

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.venue.LocationEntity

class ListNearby(
    @SerializedName("UserLocation") private val userLocation: List<Double>,
    @SerializedName("Location") val locationList: List<LocationEntity>,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListNearby) return false

        // Lists compare element by element, so two instances match only when the coordinates and
        // every LocationEntity, as its own equals decides, match in the same order.
        if (userLocation != other.userLocation) return false
        if (locationList != other.locationList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userLocation.hashCode()
        result = 31 * result + locationList.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListNearby(userLocation=$userLocation, locationList=$locationList)"
    }
}
