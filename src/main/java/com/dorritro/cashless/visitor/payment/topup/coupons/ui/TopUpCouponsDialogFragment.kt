/*
 * Shows a bottom sheet listing the coupon products for the card passed in the navigation
 * arguments. Tapping a product hands it to the view model and then closes the sheet. Each state
 * from the view model replaces the list items, toggles the loading overlay and may show an error.
 */
package com.dorritro.cashless.visitor.payment.topup.coupons.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.errorAlert
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.binding.TopUpCouponsBinding
import recycler.SpacingItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.topup.nav.TopUpCouponsDialogFragmentArgs
import app.ui.dpToPx
import viewbinding.viewBinding
import app.ui.setLayoutVisibility

class TopUpCouponsDialogFragment : BottomSheetDialogFragment(R.layout.bottom_sheet_top_up) {

    private val navArgs by navArgs<TopUpCouponsDialogFragmentArgs>()
    private val binding by viewBinding(TopUpCouponsBinding::bind)
    private val viewModel by viewModel<TopUpCouponsDialogViewModel> {
        parametersOf(navArgs.userCard)
    }
    /**
     * Being lazy on the fragment, one adapter is kept for the fragment's life. The choice reaches
     * the view model before dismiss closes the sheet.
     */
    private val productAdapter by lazy {
        TopUpCouponsProductAdapter { couponProduct ->
            viewModel.selectCoupon(couponProduct)
            dismiss()
        }
    }

    private fun TopUpCouponsBinding.bindViews() {
        topUpClose.setOnClickListener(::onCloseClick)

        topUpCouponsRv.adapter = productAdapter
        // The gap is 8 dp converted to pixels.
        topUpCouponsRv.addItemDecoration(
            SpacingItemDecoration(
                root.dpToPx(8),
            ),
        )

        loading.root.setBackgroundResource(R.drawable.rounded_top_corners)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bindViews()
        render(viewModel) {
            productAdapter.items = it.couponProducts
            // The overlay is shown or hidden only from isLoading, so it clears only when the view
            // model reports loading is done.
            binding.loading.setLayoutVisibility(it.isLoading)
            // With no products to choose, the error's OK closes the sheet.
            errorAlert(it.errorMessage) { dismiss() }
        }
    }

    /**
     * Closes the sheet without choosing a product, so selectCoupon is not called.
     */
    private fun onCloseClick(view: View) {
        this.dismiss()
    }
}
