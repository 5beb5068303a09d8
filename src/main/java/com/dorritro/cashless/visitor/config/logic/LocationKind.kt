package com.dorritro.cashless.visitor.config.logic

import com.dorritro.cashless.visitor.config.datamodel.LocationKindEntity

/**
 * Class of a location kind.
 */
open class LocationKind : LocationKindEntity() {

    /**
     * Empty companion gives extension functions a Companion receiver.
     */
    companion object
}
