package com.dorritro.cashless.visitor.config.logic

import com.dorritro.cashless.visitor.config.datamodel.LocationAttributeEntity

/**
 * Class of a location attribute.
 */
open class LocationAttribute : LocationAttributeEntity() {
    /**
     * Empty companion gives extension functions a Companion receiver.
     */
    companion object
}
