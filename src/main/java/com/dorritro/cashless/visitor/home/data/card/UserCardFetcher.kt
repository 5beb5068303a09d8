/*
 * Reads, creates, renames and checks user cards through networking services, running each call on
 * the IO dispatcher and wrapping the network calls in runCatching so their failures come back as
 * Result values. The injected mapper converts entities returned by the services into domain
 * objects. Insert and rename both end by calling invalidateUserCards, which drops the cached card
 * list and reloads it, so later fetchAll calls see the change.
 */
package com.dorritro.cashless.visitor.home.data.card

import android.content.Context
import com.dorritro.app.sdk.networking.Request
import com.dorritro.cashless.visitor.user.datamodel.UserCardEntity
import com.dorritro.cashless.visitor.user.logic.UserCard
import com.dorritro.cashless.visitor.user.logic.UserCardCheck
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import user.card.mapping.UserCardMapper
import app.networking.createCachedService
import app.networking.createService
import kotlinx.coroutines.Dispatchers
import services.CardCheckService
import services.CardInsertService
import services.CardListService

class UserCardFetcher(val context: Context, private val mapper: UserCardMapper) {
    suspend fun insertVirtual(): Result<UserCardDomain> {
        return insert(UserCard.virtualCard())
    }

    /**
     * Invalidation runs after both success and failure, and its own Result is ignored; the caller
     * still gets the insert's Result.
     */
    private suspend fun insert(card: UserCard): Result<UserCardDomain> = withContext(Dispatchers.IO) {
        runCatching {
            Request.createCachedService(
                context,
                false,
                CardInsertService::class.java
            )
                .insert(card.id, card).await()
        }
            .map { mapper.toDomain(it) }
            .also { invalidateUserCards() }
    }

    suspend fun insertWithRfId(id: String, title: String): Result<UserCardDomain> {
        // The new RFID card gets the given id and title, 0.0 and an empty mutable list.
        return insert(UserCard(id, 0.0, title, UserCardEntity.CardType.RFID, mutableListOf()))
    }


    /**
     * The service's check result is returned as is, with no mapping step.
     */
    suspend fun checkQRRfid(qr: String): Result<UserCardCheck> = withContext(Dispatchers.IO) {
        runCatching {
            Request.createCachedService(
                context,
                false,
                CardCheckService::class.java
            ).check(qr).await()
        }
    }

    suspend fun invalidateUserCards(): Result<Unit> = withContext(Dispatchers.IO) {
        // Drop the cached card list, then reload it from the server
        Request.removeCachedEntries(
            context, "https://api.cardservice.example", CardListService::class.java
        )
        // Passing false makes fetchAll use the cached service without a refresh, and the card list
        // is discarded so only success or failure is reported.
        fetchAll(false).map { }
    }

    suspend fun fetchAll(refresh: Boolean? = null): Result<List<UserCardDomain>> =
        withContext(Dispatchers.IO) {
            runCatching {
                // With a null refresh, createService uses the default cache policy; with true or
                // false, that value is passed as the refresh flag of the cached service.
                val service = if (refresh != null) {
                    Request.createCachedService(
                        context, refresh, CardListService::class.java
                    )
                } else {
                    Request.createService(
                        context,
                        Request.CachePolicy.Default,
                        CardListService::class.java
                    )
                }
                service.fetch().await()
            }.map { with(mapper) { it.toDomain() } }
        }

    suspend fun rename(card: UserCardDomain, title: String): Result<UserCardDomain> =
        withContext(Dispatchers.IO) {
            // mapCatching also turns a failing conversion into a failure, and the cards are
            // invalidated either way.
            runCatching {
                val userCard = with(mapper) { card.toCard() }
                userCard.nickname = title
                Request.createCachedService(
                    context,
                    false,
                    CardInsertService::class.java
                ).update(userCard.id, userCard).await()
            }.mapCatching { mapper.toDomain(it) }.also { invalidateUserCards() }
        }
}
