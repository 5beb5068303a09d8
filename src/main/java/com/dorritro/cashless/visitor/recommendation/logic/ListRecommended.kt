/*
 * Wraps a Gson-deserialized list of recommended locations read from the "Location" key and gives
 * it value equality.
 */
package com.dorritro.cashless.visitor.recommendation.logic

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.venue.LocationEntity

class ListRecommended(
    @SerializedName("Location") val locationList: List<LocationEntity>,
) : Serializable
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListRecommended) return false
        if (locationList != other.locationList) return false
        return true
    }

    // Delegates to the list so that instances which equals treats as the same, since it compares
    // only locationList, also share a hash code.
    override fun hashCode(): Int {
        return locationList.hashCode()
    }

    override fun toString(): String {
        return "ListRecommended(locationList=$locationList)"
    }
}
