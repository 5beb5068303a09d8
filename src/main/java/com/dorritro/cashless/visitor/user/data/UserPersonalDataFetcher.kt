/*
 * Wraps remote calls that read, update and delete a user's personal data, each run on the IO
 * dispatcher and awaited from its Rx result. Reads and updates then fetch country codes, and the
 * mapper merges both into a UserPersonalDataDomain. Network errors come back as a failed Result
 * instead of being thrown.
 */
package com.dorritro.cashless.visitor.user.data

import android.content.Context
import com.dorritro.app.sdk.networking.Request
import com.dorritro.cashless.visitor.address.logic.CountryCodes
import com.dorritro.cashless.visitor.user.logic.User
import countries.CountryCodesApi
import entities.DeleteAccountApi
import entities.UserPersonalDataApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import mappers.UserPersonalDataMapper
import app.networking.createCachedService
import app.networking.createService

class UserPersonalDataFetcher(
    private val context: Context,
    private val userPersonalDataMapper: UserPersonalDataMapper
) {
    /**
     * Has no runCatching of its own; callers run it inside theirs, so its failure becomes their
     * failed Result.
     */
    private suspend fun getCountryCodes(): CountryCodes {
        return withContext(Dispatchers.IO) {
            Request.createService(
                context,
                Request.CachePolicy.Default,
                CountryCodesApi::class.java
            ).getCountryCodes().await()
        }
    }

    suspend fun deleteAccount(): Result<User> {
        return withContext(Dispatchers.IO) {
            runCatching {
                // Built with createCachedService and false, like the update, whereas the reads use
                // createService with the default cache policy.
                Request.createCachedService(
                    context,
                    false,
                    DeleteAccountApi::class.java
                ).deleteAccount().await()
            }
        }
    }

    suspend fun getUserPersonalData(): Result<UserPersonalDataDomain> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val userPersonalData = Request.createService(
                    context,
                    Request.CachePolicy.Default,
                    UserPersonalDataApi::class.java
                ).getUserPersonalData().await()
                // Requested only after the personal data has arrived, so the two calls run one
                // after the other.
                val countryCodes = getCountryCodes().countryCodes
                Pair(userPersonalData, countryCodes)
            }.map { userPersonalDataMapper.toDomain(it.first, it.second) }
        }
    }

    suspend fun updateUserPersonalData(
        domain: UserPersonalDataDomain
    ): Result<UserPersonalDataDomain> {
        return withContext(Dispatchers.IO) {
            runCatching {
                // If the country-code fetch that follows fails, the Result is a failure even
                // though this update already completed.
                val userPersonalData = Request.createCachedService(
                    context,
                    false,
                    UserPersonalDataApi::class.java
                ).updateUserPersonalData(userPersonalDataMapper.toEntity(domain)).await()
                val countryCodes = getCountryCodes().countryCodes
                Pair(userPersonalData, countryCodes)
            }.map { userPersonalDataMapper.toDomain(it.first, it.second) }
        }
    }
}
