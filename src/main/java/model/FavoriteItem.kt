package model

/** A favourite location, known by its id and its seller's. */
data class FavoriteItem(val locationId: String, val sellerId: String)
