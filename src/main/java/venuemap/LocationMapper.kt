/*
 * Converts a LocationEntity into a LocationDomain by resolving its kind and attribute ids against
 * the global remote config. Products are delegated to ProductMapper.
 */
package venuemap

import app.venue.LocationEntity
import com.dorritro.cashless.visitor.config.RemoteConfig
import com.dorritro.cashless.visitor.map.data.Coordinates
import com.dorritro.cashless.visitor.map.data.LocationDomain

class LocationMapper(
    private val productMapper: ProductMapper
) {
    fun map(locationEntity: LocationEntity): LocationDomain {
        // An id that matches no configured kind yields a null kind instead of failing.
        val kind = RemoteConfig.getGlobalConfig().locationKinds.find { it.id == locationEntity.kind }
        // The result keeps the config's order, not the entity's. Unknown ids are dropped, and a
        // null attribute list gives an empty result.
        val attributes = RemoteConfig.getGlobalConfig().locationAttributes
            .filter { it.id in locationEntity.attributes.orEmpty() }

        // An empty thumbnail string becomes null, and a null product list becomes an empty list.
        return LocationDomain(
            id = locationEntity.id,
            sellerId = locationEntity.sellerId,
            type = LocationDomain.Type.parse(locationEntity.type),
            coordinates = Coordinates.fromList(locationEntity.coordinates),
            description = locationEntity.description,
            code = locationEntity.code,
            kind = kind,
            thumbnail = locationEntity.thumbnail?.takeIf { it.isNotEmpty() },
            attributes = attributes,
            products = productMapper.mapList(locationEntity.productsList).orEmpty(),
            photo = locationEntity.photo
        )
    }
}
