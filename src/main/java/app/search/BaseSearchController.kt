/*
 * Gives subclasses a helper for setting up searches on a value.
 */
package app.search

import query.SearchBuilder
import query.SearchResult

/**
 * Base class with search functionality.
 */
abstract class BaseSearchController {

    /**
     * setInput runs before searchCall, so the block sees the input already set; the configured
     * builder is returned as the result.
     */
    protected fun <T> search(value: T, searchCall: SearchBuilder<T>.() -> Unit): SearchResult<T> = SearchBuilder<T>()
        .apply { setInput(value) }
        .also(searchCall)
}
