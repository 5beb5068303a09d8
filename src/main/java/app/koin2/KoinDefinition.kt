package app.koin2

import definition.BeanDefinition
import module.Module

/**
 * Keeps a bean definition together with the module that declares it.
 */
data class KoinDefinition<out R>(
    val module: Module,
    val factory: BeanDefinition<out R>,
)
