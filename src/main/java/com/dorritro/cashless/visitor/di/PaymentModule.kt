package com.dorritro.cashless.visitor.di

import com.dorritro.cashless.visitor.coupon.data.CouponProductsFetcher
import com.dorritro.cashless.visitor.payment.data.PaymentFetcher
import com.dorritro.cashless.visitor.payment.data.TokenizedCardStorage
import com.dorritro.cashless.visitor.payment.topup.coupons.ui.TopUpCouponsDialogViewModel
import com.dorritro.cashless.visitor.payment.ui.PaymentViewModel
import com.dorritro.cashless.visitor.payment.ui.QuanoFenViewModel
import com.dorritro.cashless.visitor.payment.withdrawal.WithdrawalFetcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.new
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import quanofen.QuanoFenDetailsViewModel
import app.topup.viewmodel.TopUpViewModel
import withdrawal.WithdrawalMapper

/**
 * Koin module providing payment-related ViewModels and fetchers.
 *
 * Fetchers are registered as singletons, ViewModels as factories.
 */
val paymentModule = module {
    // Payment data fetchers - singletons
    singleOf(::CouponProductsFetcher)
    // singleOf builds each instance lazily on first request, resolving constructor parameters by
    // type; a missing dependency fails then, not at startup.
    singleOf(::PaymentFetcher)
    singleOf(::TokenizedCardStorage)
    singleOf(::WithdrawalFetcher)
    // This one instance is shared by every consumer.
    singleOf(::WithdrawalMapper)

    // ViewModels for payment screens - new instance per request
    viewModel { new(::TopUpCouponsDialogViewModel) }
    // Constructor arguments are resolved by type, and each instance survives configuration changes
    // within its owner.
    viewModel { new(::TopUpViewModel) }
    viewModel { new(::QuanoFenViewModel) }
    viewModel { new(::PaymentViewModel) }
    viewModel { new(::QuanoFenDetailsViewModel) }
}
