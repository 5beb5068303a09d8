package com.dorritro.cashless.visitor.di

import org.koin.core.definition.Definition
import user.UserStore

/**
 * Koin definition for UserStore.
 */
internal val UserStoreDefinition: Definition<UserStore> = { UserStore() }
