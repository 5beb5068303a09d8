package com.dorritro.cashless.visitor.config

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dorritro.cashless.visitor.ras2023.BuildConfig
import remoteconfig.remoteConfig
import remoteconfig.remoteConfigSettings
import kotlinx.coroutines.tasks.await

class FirebaseRemoteConfigHelper {
    private val firebaseRemoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    init {
        firebaseRemoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // Calls to fetchAndActivate within an hour of the last fetch reuse cached values
                // instead of hitting the network.
                minimumFetchIntervalInSeconds = 3600 // Fetch interval: 1 hour
            }
        )
    }

    suspend fun isForceUpdateEnabled(): Boolean {
        // Any fetch or parse failure yields false, so a config error never forces an update.
        return try {
            // Fetch and activate the remote config
            firebaseRemoteConfig.fetchAndActivate().await()
            // Get the current version code
            val currentVersionCode = BuildConfig.VERSION_CODE.toLong()
            // Get the minimum required version from Firebase
            val minimumRequiredVersion = firebaseRemoteConfig.getLong("minimum_version_android")
            // Compare current version with the minimum required version
            return currentVersionCode < minimumRequiredVersion
        } catch (e: Exception) {
            false
        }
    }
}
