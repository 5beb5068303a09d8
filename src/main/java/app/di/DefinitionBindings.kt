/*
 * Lets a Koin definition answer for extra types, reaching Koin internals through this suppression:
 * each class joins the secondary types and gets an index key, built from the class and both
 * qualifiers, that maps to the same factory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import kotlin.reflect.KClass
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.indexKey

public fun KoinDefinition<*>.bindTypes(classes: Array<KClass<*>>): KoinDefinition<*> {
    // Appends classes to the existing list rather than replacing it.
    factory.beanDefinition.secondaryTypes = factory.beanDefinition.secondaryTypes + classes
    classes.forEach<KClass<*>> { klass ->
        module.saveMapping(

            indexKey( klass, factory.beanDefinition.qualifier, factory.beanDefinition.scopeQualifier )
        ,

    factory )
    }
    return this
}
