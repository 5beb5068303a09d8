/*
 * Models one selectable entry in a category filter list, either the catch-all entry or a single
 * LocationKind. Selection changes only through withSelected, which returns a copy, so instances
 * stay immutable.
 */
package venuemap

import com.dorritro.cashless.visitor.config.logic.LocationKind

sealed class CategoryFilter {
    abstract val label: String

    abstract val isSelected: Boolean

    abstract fun withSelected(selected: Boolean): CategoryFilter

    /**
     * AllFilter starts selected and kinds start unselected, so a fresh list shows every category.
     */
    data class AllFilter(override val isSelected: Boolean = true) : CategoryFilter() {
        override val label: String = "All"

        override fun withSelected(selected: Boolean): AllFilter = copy(isSelected = selected)
    }

    data class KindFilter(
        val kind: LocationKind,
        override val isSelected: Boolean = false
    ): CategoryFilter() {
        /**
         * The label is recomputed from the kind's name on each read.
         */
        override val label: String
            get() = kind.name

        override fun withSelected(selected: Boolean): KindFilter = copy(isSelected = selected)
    }
}
