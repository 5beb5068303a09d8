package com.dorritro.cashless.visitor.di

import android.content.SharedPreferences
import org.koin.core.definition.Definition
import preferences.PreferencesStore

/**
 * Koin definition for PreferencesStore.
 *
 * Creates a PreferencesStore with the application's SharedPreferences.
 */
internal val PreferencesStoreDefinition: Definition<PreferencesStore> = {
    val sharedPreferences = get<SharedPreferences>()
    PreferencesStore(sharedPreferences)
}
