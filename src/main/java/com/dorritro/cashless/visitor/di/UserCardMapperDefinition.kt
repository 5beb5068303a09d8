package com.dorritro.cashless.visitor.di

import user.card.mapping.UserCardMapper
import org.koin.core.definition.Definition

/**
 * Koin definition for UserCardMapper.
 */
internal val UserCardMapperDefinition: Definition<UserCardMapper> = { UserCardMapper() }
