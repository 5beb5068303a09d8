package query

/**
 * Builds a search from its input.
 */
class SearchBuilder<T> : SearchResult<T> {
    override var input: T? = null
        private set

    fun setInput(value: T) {
        input = value
    }
}
