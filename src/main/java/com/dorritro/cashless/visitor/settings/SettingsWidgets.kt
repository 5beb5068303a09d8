/*
 * Extension functions that fill view-binding rows with text, icons, checked state and click
 * handlers. bindClickListeners wires the menu graphic, the profile button and five menu entries so
 * that each tap reports one InfoLinkAction to a single callback from the caller, which decides
 * what happens. The entries go through setMenuItem, which sets icon, label and listener in one
 * call.
 */
package com.dorritro.cashless.visitor.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.ui.binding.AccountItemBinding
import app.ui.binding.MenuBinding
import app.ui.binding.MenuItemBinding
import app.ui.binding.ToggleRowBinding
import com.dorritro.cashless.visitor.home.ui.HomeWidgetAction.InfoLinkAction
import com.dorritro.cashless.visitor.ras2023.R

// Extension functions for nicer sub view binding

// Account info
fun AccountItemBinding.setAccountInfo(
    title: String,
    subtitle: String? = null,
) {
    accountTitle.text = title
    // The subtitle row is hidden for null or empty text; for example, "" hides it even though the
    // text is still assigned below.
    accountSubtitle.isVisible = !subtitle.isNullOrEmpty()
    accountSubtitle.text = subtitle
}

// Main menu
fun MenuBinding.setUserName(userName: String) {
    menuUsername.text = userName
}

// Menu entries
fun MenuItemBinding.setMenuItem(
    @DrawableRes iconId: Int,
    @StringRes textId: Int,
    onClick: () -> Unit,
) {
    menuItemIcon.setImageResource(iconId)
    menuItemText.setText(textId)
    // Replaces any earlier listener on the row, so calling setMenuItem again rebinds it to the new
    // callback.
    root.setOnClickListener {
        onClick()
    }
}

// Toggle item
fun ToggleRowBinding.setToggleItem(
    @StringRes textId: Int,
    isChecked: Boolean,
) {
    toggleText.setText(textId)
    // Only shows the given state; the switch's own click handling is left to the caller, such as
    // SettingsFragment.
    accountSwitch.isChecked = isChecked
}

// Set click listener and actions on menu entries
fun MenuBinding.bindClickListeners(
    onClick: (action: InfoLinkAction) -> Unit,
) {
    menuGraphic.setOnClickListener {
        onClick(InfoLinkAction.MenuGraphicClick)
    }
    profileButton.setOnClickListener {
        onClick(InfoLinkAction.ProfileClick)
    }
    // Each entry maps to exactly one InfoLinkAction value, so adding a row needs a matching
    // action.
    eventInformation.setMenuItem(
        R.drawable.ic_info_v2_outline,
        R.string.event_information,
    ) {
        onClick(InfoLinkAction.EventInfoLink)
    }
    faq.setMenuItem(
        R.drawable.ic_help_outline_v2_outline,
        R.string.faq,
    ) {
        onClick(InfoLinkAction.FaqLink)
    }
    contactUs.setMenuItem(
        R.drawable.ic_call_outline,
        R.string.contact_us,
    ) {
        onClick(InfoLinkAction.ContactUsClick)
    }
    logOut.setMenuItem(
        R.drawable.ic_logout_outline,
        R.string.logout,
    ) {
        onClick(InfoLinkAction.LogOutClick)
    }
    purchasePolicy.setMenuItem(
        R.drawable.purchase_policy,
        R.string.menu_purchase_policy,
    ) {
        onClick(InfoLinkAction.PurchasePolicyLink)
    }
}
