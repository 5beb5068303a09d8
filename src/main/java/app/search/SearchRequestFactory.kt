/*
 * Builds a SearchRequestContext for the given ApiType, reading the keyboard locale and orientation
 * from the providers at call time, so each context reflects the state when it is created.
 */
package app.search

import com.mapbox.search.base.result.SearchRequestContext
import com.mapbox.search.internal.bindgen.ApiType
import locale.KeyboardLocaleProvider
import orientation.OrientationProvider

class SearchRequestFactory(
    private val keyboardLocaleProvider: KeyboardLocaleProvider,
    private val orientationProvider: OrientationProvider
) {

    fun createRequestContext(apiType: ApiType): SearchRequestContext {
        return SearchRequestContext(
            apiType,
            keyboardLocaleProvider.getKeyboardLocale(),
            orientationProvider.getOrientation()
        )
    }
}
