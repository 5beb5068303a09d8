/*
 * Shows the splash pages in a RecyclerView, one item per page, binding each page's title and text
 * into an inflated item view. Pages are replaced wholesale through submitPages, after which every
 * item is redrawn. An adapter position maps directly to an index in the page list.
 */
package app.splash

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.cashless.visitor.ras2023.R
import com.dorritro.cashless.visitor.splash.data.SplashScreen

class SplashPagesAdapter : RecyclerView.Adapter<SplashPagesAdapter.PageViewHolder>() {
    private var pages: List<SplashScreen.Page> = emptyList()

    fun submitPages(value: List<SplashScreen.Page>) {
        // An equal list is ignored, so resubmitting the same state does not rebind the items.
        if (pages != value) {
            pages = value
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_splash_page, parent, false)
        return PageViewHolder(view)
    }

    /**
     * Position is always below getItemCount, so the index is in range.
     */
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) = holder.bind(pages[position])

    override fun getItemCount(): Int = pages.size

    inner class PageViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once for each holder and reused on every bind.
         */
        private val titleView: TextView = itemView.findViewById(R.id.splashPageTitle)
        private val descriptionView: TextView = itemView.findViewById(R.id.splashPageDescription)

        fun bind(item: SplashScreen.Page) {
            titleView.text = item.title
            descriptionView.text = item.text
        }
    }
}
