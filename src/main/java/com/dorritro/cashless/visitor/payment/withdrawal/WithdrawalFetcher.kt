/*
 * Loads and creates withdrawals, and loads pre-withdrawal details, through remote APIs, each call
 * running on the IO dispatcher and returning a Result instead of throwing. Withdrawal responses
 * are converted by the mapper; the calls share no state and need no set order.
 */
package com.dorritro.cashless.visitor.payment.withdrawal

import android.content.Context
import api.PreWithdrawalApi
import api.WithdrawalApi
import com.dorritro.app.sdk.networking.Request
import com.dorritro.cashless.visitor.payment.withdrawal.data.WithdrawalDomain
import com.dorritro.cashless.visitor.transaction.logic.PreWithdrawal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import mapper.WithdrawalMapper
import app.networking.createCachedService
import app.networking.createService
import requestbody.WithdrawalRequest

class WithdrawalFetcher(
	val context: Context,
	private val withdrawalMapper: WithdrawalMapper
) {
	/**
	 * Get the withdrawal details for the given [reference] number.
	 */
	suspend fun getWithdrawal(reference: String): Result<WithdrawalDomain> = withContext(Dispatchers.IO) {
		// Request or await failures become Result.failure; map applies the mapper only on success,
		// and an exception from the mapper is thrown, not wrapped.
		runCatching {
			Request.createCachedService(context, false, WithdrawalApi::class.java).fetchWithdrawal(reference).await()
		}.map { withdrawalMapper.map(it) }
	}

	/**
	 * Insert a new withdrawal request.
	 */
	suspend fun insertWithdrawal(cardId: String, accountName: String, bsbCode: String, bankAccount: String): Result<WithdrawalDomain> {
		return withContext(Dispatchers.IO) {
			// The card id is passed both as its own argument and inside the request body.
			val request = WithdrawalRequest(cardId, accountName, bsbCode, bankAccount)
			runCatching {
				Request.createCachedService(context, false, WithdrawalApi::class.java)
					.createWithdrawal(cardId, request)
					.await()
			}.map { withdrawalMapper.map(it) }
		}
	}

	/**
	 * Get the pre-withdrawal details.
	 */
	suspend fun preWithdrawal(): Result<PreWithdrawal> {
		return withContext(Dispatchers.IO) {
			runCatching {
				// Uses the default cache policy and returns the API result unmapped.
				Request.createService(context, Request.CachePolicy.Default, PreWithdrawalApi::class.java).preWithdrawal().await()
			}
		}
	}
}
