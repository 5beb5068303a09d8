/*
 * Shows a row of selectable category filters. Each item is bound into item_location_category, and
 * the selected one is drawn in a darker colour with its underline shown. A tap hands the item back
 * through onCategorySelected, so the caller decides how the selection changes.
 */
package locations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import recycler.ItemBindable
import app.ui.binding.LocationCategoryBinding
import app.ui.colorOf
import com.dorritro.app.sdk.recyclerView.GenericAdapter
import com.dorritro.cashless.visitor.ras2023.R
import venuemap.CategoryFilter

class CategoryAdapter(
    private val onCategorySelected: (CategoryFilter) -> Unit
) : GenericAdapter<CategoryFilter>() {

    override fun areItemsEqual(old: CategoryFilter, new: CategoryFilter): Boolean {
        // Items are matched by label alone, so two filters that share a label are treated as the
        // same item.
        return old.label == new.label
    }

    override fun getItemType(position: Int, item: CategoryFilter): Int = R.layout.item_location_category

    override fun createViewHolder(view: View, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(view)

    inner class CategoryViewHolder(view: View) :
        RecyclerView.ViewHolder(view),
        ItemBindable<CategoryFilter> {

        private val binding = LocationCategoryBinding.bind(view)

        override fun bind(item: CategoryFilter) {
            binding.locationCategoryTitle.text = item.label
            binding.locationCategoryTitle.setTextColor(
                binding.root.colorOf(if (item.isSelected) R.color.neutral600 else R.color.neutral300))
            binding.selectedTextUnderline.visibility = if (item.isSelected) android.view.View.VISIBLE else android.view.View.GONE

            // The listener is set again on every bind, so a recycled view always reports the item
            // it currently shows.
            binding.root.setOnClickListener {
                onCategorySelected(item)
            }
        }
    }
}
