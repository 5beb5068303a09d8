/*
 * Holds a location attribute's id and icon, which Gson fills from the JSON keys "Id" and "Icon".
 * Equality and hashing go by id alone.
 */
package com.dorritro.cashless.visitor.config.datamodel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Entity of a location attribute.
 */
open class LocationAttributeEntity : Serializable {

    /**
     * Unique ID of the attribute.
     */
    @SerializedName("Id")
    lateinit var id: String
        /**
         * The setter is private, so outside code cannot change the id after it is set; reading it
         * before then throws.
         */
        private set

    /**
     * Icon of the attribute.
     */
    @SerializedName("Icon")
    lateinit var icon: String
        private set

    override fun equals(other: Any?): Boolean {
        if (other is LocationAttributeEntity) {
            // Distinct instances are equal only if their ids match and the id is not "insert", so
            // two "insert" entities stay unequal.
            return this === other || id == other.id && id != "insert"
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object
}
