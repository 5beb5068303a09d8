/*
 * Converts a SearchAddress to and from its base and bindgen counterparts. Each direction passes
 * the same nine accessor values, in one fixed order, straight into the target constructor.
 */
package app.search

import app.search.util.toSearchString
import com.mapbox.search.base.result.BaseSearchAddress
import com.mapbox.search.result.SearchAddress

internal fun SearchAddress.toBaseSearchAddress(): BaseSearchAddress =
    BaseSearchAddress(
        c(),
        i(),
        e(),
        d(),
        g(),
        f(),
        b(),
        h(),
        a()
    )

internal fun SearchAddress.toBindgenSearchAddress(): com.mapbox.search.internal.bindgen.SearchAddress =
    com.mapbox.search.internal.bindgen.SearchAddress(
        c(),
        i(),
        e(),
        d(),
        g(),
        f(),
        b(),
        h(),
        a()
    )

/**
 * Null parts stay null and the others go through toSearchString. The argument order must match the
 * SearchAddress constructor, or values end up in the wrong fields.
 */
internal fun BaseSearchAddress.toSearchAddress(): SearchAddress =
    SearchAddress(
        c()?.toSearchString(),
        i()?.toSearchString(),
        e()?.toSearchString(),
        d()?.toSearchString(),
        g()?.toSearchString(),
        f()?.toSearchString(),
        b()?.toSearchString(),
        h()?.toSearchString(),
        a()?.toSearchString()
    )
