/*
 * Loads coupon products from CouponProductsApi on the IO dispatcher, using the default cache
 * policy, and returns any thrown error as a failed Result.
 */
package com.dorritro.cashless.visitor.coupon.data

import android.content.Context

import app.networking.createService

import com.dorritro.app.sdk.networking.Request
import datamodel.CouponProductsApi
import com.dorritro.cashless.visitor.transaction.logic.CouponProducts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

/**
 * Fetches the coupon products.
 */
class CouponProductsFetcher(private val context: Context) {
    suspend fun fetch(): Result<CouponProducts> = withContext(Dispatchers.IO) {
        runCatching {
            // await suspends until the single emits. runCatching catches every Throwable here,
            // including cancellation.
            Request.createService(context, Request.CachePolicy.Default, CouponProductsApi::class.java).getCouponProducts().toSingle().await()
        }
    }
}
