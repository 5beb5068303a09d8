package query

/**
 * A search and the input it was made for.
 */
interface SearchResult<T> {
    val input: T?
}
