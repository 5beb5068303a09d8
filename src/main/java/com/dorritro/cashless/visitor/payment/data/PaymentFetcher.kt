/*
 * Wraps the payment network calls (adding a card, donating, pre-top-up, top-up and transfer) as
 * suspend functions that run on the IO dispatcher and report failures as a Result instead of
 * throwing. Each public method builds a service with Request.createCachedService, awaits its Rx
 * response, and catches any exception with runCatching. Adding a card takes two steps: an AddCard
 * template is fetched, filled with the card details, and then posted to the local middleware
 * service by mwAddCard. After a donate or a transfer, the user card cache in UserCardFetcher is
 * invalidated, whether the call succeeded or failed.
 */
package com.dorritro.cashless.visitor.payment.data

import android.content.Context
import com.dorritro.app.sdk.networking.Request
import com.dorritro.cashless.visitor.home.data.card.UserCardFetcher
import com.dorritro.cashless.visitor.transaction.logic.AddCard
import com.dorritro.cashless.visitor.transaction.logic.Donate
import com.dorritro.cashless.visitor.transaction.logic.PreTopUp
import com.dorritro.cashless.visitor.transaction.logic.TopUp
import com.dorritro.cashless.visitor.transaction.logic.Transfer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import middleware.MiddlewareApi
import middleware.MiddlewareCard
import app.networking.createCachedService
import app.networking.createLocalService
import transactionapi.AddCardApi
import transactionapi.DonateApi
import transactionapi.PreTopUpApi
import transactionapi.TopUpApi
import transactionapi.TransferApi

/**
 * The userCardFetcher is used only to invalidate its cached cards after calls that move money off
 * a card.
 */
class PaymentFetcher(
    val context: Context,
    private val userCardFetcher: UserCardFetcher,
) {
    /**
     * Posts the filled AddCard payload to addCard.url on the IO dispatcher. A null apiVersion falls
     * back to "2.0"; a value without ':' throws on get(1).
     */
    private suspend fun mwAddCard(addCard: AddCard): MiddlewareCard =
        withContext(Dispatchers.IO) {
            // This check makes the later addCard.url!! non-null; an empty URL is rejected as well.
            if (addCard.url.isNullOrEmpty()) {
                throw IllegalStateException("invalid AddCard.url")
            }
            // the version is the part after the ':' separator
            val version = addCard.apiVersion?.split(":")?.get(1) ?: "2.0"
            Request.createLocalService(context, false, false, MiddlewareApi::class.java).addCard(
                addCard.url!!,
                addCard.payload,
                version,
            )
        }

    suspend fun addCard(
        cardName: String,
        cardNumber: String,
        cardExpiryMonth: String,
        cardExpiryYear: String,
        cardCsc: String,
    ): Result<TokenizedCard> =
        withContext(Dispatchers.IO) {
            // Failures in either step end up as Result.failure. This covers the template fetch,
            // the invalid-URL IllegalStateException and an apiVersion without a ':'.
            runCatching {
                val addedCard =
                    Request
                        .createCachedService(context, false, AddCardApi::class.java)
                        .fetchAddCard()
                        .await()
                        .apply {
                            // The fetched payload is filled in place. The outer apply returns the
                            // same AddCard, which is the object that let hands to mwAddCard.
                            payload.apply {
                                setCardName(cardName)
                                setCardNumber(cardNumber)
                                setCardExpiryMonth(cardExpiryMonth)
                                setCardExpiryYear(cardExpiryYear)
                                setPaymentCardCsc(cardCsc)
                            }
                        }.let {
                            mwAddCard(it)
                        }
                // Only the middleware card's token and alias are kept for the caller.
                TokenizedCard(addedCard.token, addedCard.alias)
            }
        }

    suspend fun donate(
        tokenizedCardId: String,
        amount: Double,
    ): Result<Donate> =
        withContext(Dispatchers.IO) {
            runCatching {
                Request
                    .createCachedService(
                        context,
                        false,
                        DonateApi::class.java,
                    ).donate(
                        Donate(
                            fromCardId = tokenizedCardId,
                            amount = amount,
                        ),
                    ).await()
            }.also {
                // The also block runs on success and on failure alike, so later reads from
                // UserCardFetcher do not return cards cached before this call.
                userCardFetcher.invalidateUserCards()
            }
        }

    suspend fun preTopUp(
        cardId: String,
        currency: String,
        amount: Double,
    ): Result<PreTopUp> =
        withContext(Dispatchers.IO) {
            // No card cache is invalidated here, unlike donate and transfer. The fourth argument
            // is always passed as null.
            runCatching {
                Request
                    .createCachedService(
                        context,
                        false,
                        PreTopUpApi::class.java,
                    ).preTopUp(
                        cardId,
                        currency,
                        amount,
                        null,
                    ).await()
            }
        }

    suspend fun topUp(
        cardId: String,
        tokenizedCardId: String,
        amount: Double,
        currency: String,
    ): Result<TopUp> =
        withContext(Dispatchers.IO) {
            // Like preTopUp, this call leaves the user card cache untouched. The first service
            // argument is always null.
            runCatching {
                Request
                    .createCachedService(
                        context,
                        false,
                        TopUpApi::class.java,
                    ).topUp(
                        null,
                        TopUp(cardId, currency, amount).apply {
                            // The TopUp constructor takes only cardId, currency and amount, so the
                            // tokenized card must be set after construction.
                            this.tokenizedCardId = tokenizedCardId
                        },
                    ).await()
            }
        }

    suspend fun transfer(
        fromCard: String,
        toCard: String,
        amount: Double,
        skipOwnershipCheck: Boolean,
    ): Result<Transfer> =
        withContext(Dispatchers.IO) {
            runCatching {
                Request
                    .createCachedService(
                        context,
                        false,
                        TransferApi::class.java,
                    ).transfer(
                        Transfer(
                            fromCardId = fromCard,
                            toCardId = toCard,
                            ignoreCardOwnerCheck = skipOwnershipCheck,
                            amount = amount,
                        ),
                    ).await()
            }.also {
                // The invalidation runs even when the transfer failed. This matches donate.
                userCardFetcher.invalidateUserCards()
            }
        }
}
