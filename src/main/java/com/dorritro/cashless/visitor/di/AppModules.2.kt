package com.dorritro.cashless.visitor.di

import android.content.Context
import quanofen.TokenizedCardPaymentViewModel
import app.topup.viewmodel.TopUpViewModel
import com.dorritro.cashless.visitor.coupon.data.CouponProductsFetcher
import com.dorritro.cashless.visitor.coupon.ui.CouponProductViewState
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.home.data.card.UserCardFetcher
import com.dorritro.cashless.visitor.payment.data.PaymentFetcher
import com.dorritro.cashless.visitor.payment.data.PaymentNavArgs
import com.dorritro.cashless.visitor.payment.data.TokenizedCardStorage
import com.dorritro.cashless.visitor.payment.topup.coupons.ui.TopUpCouponsDialogViewModel
import com.dorritro.cashless.visitor.payment.ui.PaymentViewModel
import com.dorritro.cashless.visitor.payment.ui.QuanoFenViewModel
import navigation.Navigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module



