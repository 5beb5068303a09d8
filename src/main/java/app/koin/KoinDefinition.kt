/*
 * Pairs a Koin module with one bean definition producing R or a subtype.
 */
package app.koin

import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module

data class KoinDefinition<out R>(
    val module: Module,
    val factory: BeanDefinition<out R>,
)
