package venuemap

import com.dorritro.cashless.visitor.config.logic.LocationKind

/**
 * Each filter chip is immutable, and withSelected returns a changed copy.
 */
sealed class CategoryFilter {
    abstract val label: String

    abstract val isSelected: Boolean

    abstract fun withSelected(selected: Boolean): CategoryFilter

    /**
     * All starts selected and kinds start unselected, so a fresh list shows every category.
     */
    data class All(override val isSelected: Boolean = true) : CategoryFilter() {
        override val label: String = "All"

        override fun withSelected(selected: Boolean): All = copy(isSelected = selected)
    }

    data class Kind(
        val kind: LocationKind,
        override val isSelected: Boolean = false
    ): CategoryFilter() {
        override val label: String
            get() = kind.label

        override fun withSelected(selected: Boolean): Kind = copy(isSelected = selected)
    }
}
