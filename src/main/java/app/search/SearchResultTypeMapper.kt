/*
 * Translates result types between the public SearchResultType, BaseSearchResultType and the
 * bindgen ResultType by pairing constants of the same name, one for one. Three directions are
 * covered: public to base, public to bindgen, and base to public.
 */
package app.search

import com.mapbox.search.base.result.BaseSearchResultType
import com.mapbox.search.internal.bindgen.ResultType
import com.mapbox.search.result.SearchResultType

/**
 * The when is the function's value and has no else branch, so the compiler requires every
 * SearchResultType constant to be listed. Adding a constant breaks the build until it is mapped
 * here and in toBindgenResultType.
 */
internal fun SearchResultType.toBaseSearchResultType(): BaseSearchResultType =
    when (this) {
        SearchResultType.COUNTRY -> BaseSearchResultType.COUNTRY
        SearchResultType.REGION -> BaseSearchResultType.REGION
        SearchResultType.POSTCODE -> BaseSearchResultType.POSTCODE
        SearchResultType.BLOCK -> BaseSearchResultType.BLOCK
        SearchResultType.PLACE -> BaseSearchResultType.PLACE
        SearchResultType.DISTRICT -> BaseSearchResultType.DISTRICT
        SearchResultType.LOCALITY -> BaseSearchResultType.LOCALITY
        SearchResultType.NEIGHBORHOOD -> BaseSearchResultType.NEIGHBORHOOD
        SearchResultType.STREET -> BaseSearchResultType.STREET
        SearchResultType.ADDRESS -> BaseSearchResultType.ADDRESS
        SearchResultType.POI -> BaseSearchResultType.POI
    }

/**
 * It follows the same eleven pairings as toBaseSearchResultType, but yields the bindgen ResultType
 * instead of the base enum.
 */
internal fun SearchResultType.toBindgenResultType(): ResultType =
    when (this) {
        SearchResultType.COUNTRY -> ResultType.COUNTRY
        SearchResultType.REGION -> ResultType.REGION
        SearchResultType.POSTCODE -> ResultType.POSTCODE
        SearchResultType.BLOCK -> ResultType.BLOCK
        SearchResultType.PLACE -> ResultType.PLACE
        SearchResultType.DISTRICT -> ResultType.DISTRICT
        SearchResultType.LOCALITY -> ResultType.LOCALITY
        SearchResultType.NEIGHBORHOOD -> ResultType.NEIGHBORHOOD
        SearchResultType.STREET -> ResultType.STREET
        SearchResultType.ADDRESS -> ResultType.ADDRESS
        SearchResultType.POI -> ResultType.POI
    }

/**
 * This is the inverse of toBaseSearchResultType, so a round trip returns the starting constant:
 * POSTCODE becomes BaseSearchResultType.POSTCODE and then POSTCODE again. It is exhaustive over
 * BaseSearchResultType for the same compile-time reason.
 */
internal fun BaseSearchResultType.toSearchResultType(): SearchResultType =
    when (this) {
        BaseSearchResultType.COUNTRY -> SearchResultType.COUNTRY
        BaseSearchResultType.REGION -> SearchResultType.REGION
        BaseSearchResultType.POSTCODE -> SearchResultType.POSTCODE
        BaseSearchResultType.BLOCK -> SearchResultType.BLOCK
        BaseSearchResultType.PLACE -> SearchResultType.PLACE
        BaseSearchResultType.DISTRICT -> SearchResultType.DISTRICT
        BaseSearchResultType.LOCALITY -> SearchResultType.LOCALITY
        BaseSearchResultType.NEIGHBORHOOD -> SearchResultType.NEIGHBORHOOD
        BaseSearchResultType.STREET -> SearchResultType.STREET
        BaseSearchResultType.ADDRESS -> SearchResultType.ADDRESS
        BaseSearchResultType.POI -> SearchResultType.POI
    }
