/*
 * Gson-mapped model of one venue location and the products sold there. Each field is bound to a
 * capitalised JSON key by @SerializedName, so Kotlin names may differ, as Location maps to
 * coordinates and Products to productsList.
 */
package app.venue

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so the non-null types of id, sellerId and type are not
 * checked when the JSON lacks those keys.
 */
data class LocationEntity (
    @SerializedName("Id") val id: String,
    @SerializedName("SellerId") val sellerId: String,
    @SerializedName("Type") val type: String,
    @SerializedName("Products") val productsList: List<Products>?,
    @SerializedName("Description") val description:  String?,
    @SerializedName("Code") val code: String?,
    @SerializedName("Kind") val kind :String?,
    @SerializedName("Location") val coordinates: List<Double>?,
    @SerializedName("Thumbnail") val thumbnail: String?,
    @SerializedName("Photo") val photo: String?,
    @SerializedName("Attributes") val attributes: List<String>?
) {
    /**
     * One entry of the Products array, where only default and id are declared non-null.
     */
    data class Products (
        @SerializedName("Default") val default: Boolean,
        @SerializedName("Id") val id: String,
        @SerializedName("Name") val name: String?,
        @SerializedName("Group") val group: String?,
        @SerializedName("Description") val description: String?,
        @SerializedName("Price") val price: Double?,
        @SerializedName("Coupons") val coupons: Double?,
        @SerializedName( "SellerId") val sellerId: String?,
        @SerializedName("Category") val category: String?,
        @SerializedName("ImageSmall") val imageSmall: String?,
        @SerializedName("ImageLarge") val imageLarge: String?
    )
}
