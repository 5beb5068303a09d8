/*
 * Supplies one shared GlobalConfig for the app. loadConfig fetches it from the network and stores
 * it in shared preferences as JSON. getGlobalConfig falls back to that stored copy. cachedConfig
 * is the shared state: loadConfig skips the network once it is set, and getGlobalConfig fills it
 * from preferences or throws. Currency formatting reads the currency code through getGlobalConfig,
 * so it throws too when no config was ever loaded.
 */
package com.dorritro.cashless.visitor.config

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.logging.logThrowable
import app.networking.createService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorritro.app.sdk.networking.Request
import com.dorritro.cashless.visitor.config.datamodel.GlobalConfigService
import com.dorritro.cashless.visitor.config.logic.GlobalConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.NumberFormat
import java.util.Currency

object RemoteConfig : KoinComponent {
    val context: Context by inject()
    private val gson by lazy { Gson() }
    private val sharedPreferences by lazy {
        context.getSharedPreferences("remote_config_prefs", Context.MODE_PRIVATE)
    }

    private var cachedConfig: GlobalConfig? = null

    fun formatCurrency(amount: Double): String {
        return createCurrencyFormat().format(amount)
    }

    private fun createCurrencyFormat(): NumberFormat {
        val format = NumberFormat.getCurrencyInstance()
        format.maximumFractionDigits = 2
        // Uses "AUD" only when localCurrency is null; an unrecognised code makes
        // Currency.getInstance throw IllegalArgumentException.
        format.currency = Currency.getInstance(getGlobalConfig().localCurrency ?: "AUD") // Dynamically set currency from config
        return format
    }

    fun getGlobalConfig(): GlobalConfig {
        if (cachedConfig == null) {
            cachedConfig = loadFromPrefs() // Load from SharedPreferences
        }
        return cachedConfig
            ?: throw IllegalStateException("GlobalConfig not loaded and no offline config available.")
    }

    /**
     * Checks only the in-memory copy, not preferences, so it is false before the first
     * getGlobalConfig or successful loadConfig.
     */
    fun isConfigLoaded(): Boolean = cachedConfig != null

    private fun saveToPrefs(config: GlobalConfig?) {
        val jsonConfig = gson.toJson(config)
        sharedPreferences.edit() { putString("remote_config_data", jsonConfig) }
    }

    private fun loadFromPrefs(): GlobalConfig? {
        val jsonConfig = sharedPreferences.getString("remote_config_data", null)
        val type = object : TypeToken<GlobalConfig>() {}.type
        // With nothing stored, Gson returns null for a null string, which makes getGlobalConfig
        // throw.
        return gson.fromJson(jsonConfig, type)
    }

    suspend fun loadConfig() {
        // A copy read from preferences also counts, so the network is then not queried in this
        // process.
        if (cachedConfig != null) return

        withContext(Dispatchers.IO) {
            val result = runCatching {
                Request.createService(
                    context,
                    Request.CachePolicy.Default,
                    GlobalConfigService::class.java,
                ).getGlobalConfig().singleOrError().await()
            }

            result.onFailure { it.logThrowable() }

            // On failure the error is only logged, and getGlobalConfig later relies on the stored
            // copy.
            cachedConfig = result.getOrNull()?.let {
                saveToPrefs(it)
                it
            }
        }
    }

}
