/*
 * Copies each product entity field by field into a ProductDomain.
 */
package venuemap

import app.venue.LocationEntity
import com.dorritro.cashless.visitor.map.data.ProductDomain

class ProductMapper {

    fun map(product: LocationEntity.Products): ProductDomain {
        return ProductDomain(
            id = product.id,
            sellerId = product.sellerId,
            name = product.name,
            description = product.description,
            price = product.price,
            coupons = product.coupons,
        )
    }

    /**
     * Null stays distinct from empty, so a null input returns null; LocationMapper then turns that
     * null into an empty list.
     */
    fun mapList(list: List<LocationEntity.Products>?): List<ProductDomain>? {
        return list?.map(::map)
    }
}
