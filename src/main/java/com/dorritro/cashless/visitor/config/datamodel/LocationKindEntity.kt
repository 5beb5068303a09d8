package com.dorritro.cashless.visitor.config.datamodel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Entity of a location kind.
 */
open class LocationKindEntity : Serializable {

    /**
     * Unique ID of the location kind.
     */
    @SerializedName("Id")
    lateinit var id: String
        private set

    /**
     * Name of the kind.
     */
    @SerializedName("Name")
    lateinit var name: String
        private set

    /**
     * Icon of the kind.
     */
    @SerializedName("Icon")
    lateinit var icon: String
        private set

    /**
     * Objects with the same id are equal, but an id of "insert" only equals the same instance;
     * other types fall back to identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LocationKindEntity) {
            return this === other || id == other.id && id != "insert"
        }
        return super.equals(other)
    }

    /**
     * Uses only the id, matching equals; reading it before Gson sets it throws.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object
}
