package app.home.state

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.ui.binding.ToolbarBinding

data class ToolbarAction(@DrawableRes val iconRes: Int, val onClick: () -> Unit)

/** Shows [title], and each given action as the toolbar's start or end button; a missing one is hidden. */
fun ToolbarBinding.setup(title: String?, startAction: ToolbarAction? = null, endAction: ToolbarAction? = null) {
    this.title.text = title
    startButton.bindAction(startAction)
    endButton.bindAction(endAction)
}

private fun ImageView.bindAction(action: ToolbarAction?) {
    isVisible = action != null
    action?.let {
        setImageResource(it.iconRes)
        setOnClickListener { _ -> it.onClick() }
    }
}
