package com.dorritro.cashless.visitor.coupon.ui

import androidx.annotation.ColorRes
import androidx.core.view.isVisible

import app.ui.binding.CouponProductBinding
import app.ui.binding.TopUpCouponBinding
import app.ui.colorOf

import com.dorritro.cashless.visitor.ras2023.R

/**
 * Binds the [CouponProductViewState] to the coupon product views.
 */
fun CouponProductBinding.bindCouponProduct(
    couponProductViewState: CouponProductViewState,
    onBuyClick: () -> Unit
) {
    title.text = couponProductViewState.title
    priceText.text = couponProductViewState.formattedPrice
    // The discount view is hidden whenever the subtitle is null.
    discountText.isVisible = couponProductViewState.subtitle != null
    discountText.text = couponProductViewState.subtitle
    buyButton.setOnClickListener { onBuyClick.invoke() }
}

/**
 * Shows the title in neutral600 and wraps the formatted price in parentheses, e.g. "(12.50)"; the
 * credit icon stays visible.
 */
fun TopUpCouponBinding.bind(
    couponProductViewState: CouponProductViewState,
    onClick: () -> Unit = {}
) =
    bind(
        description = couponProductViewState.title,
        price = "(${couponProductViewState.formattedPrice})",
        colorRes = R.color.neutral600,
        onClick = onClick
    )

/**
 * Bind data with the TopUpCouponBinding UI.
 *
 * @param description description text
 * @param colorRes color res of the description
 * @param price price text, hidden when null
 * @param showCreditIcon control credit icon visibility
 * @param onClick invoked when the [TopUpCouponBinding]'s root container is clicked
 */
fun TopUpCouponBinding.bind(
    description: String,
    @ColorRes colorRes: Int,
    price: String? = null,
    showCreditIcon: Boolean = true,
    onClick: () -> Unit = {}
) {
    descriptionText.text = description

    descriptionText.setTextColor(root.colorOf(colorRes))
    creditIcon.apply {
        isVisible = showCreditIcon
    }

    // The price view is hidden when price is null; its text is still assigned.
    priceText.apply {
        isVisible = price != null
        text = price
    }
    // Replaces any earlier listener on root, so rebinding a reused view keeps only the latest
    // onClick.
    root.setOnClickListener { onClick.invoke() }
}
