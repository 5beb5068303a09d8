/*
 * Builds a string key from a class name, an optional qualifier's value and a scope qualifier,
 * joined by colons.
 */
package app.koin

import app.classname.nameOf
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

internal fun instanceKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String {
    val q = qualifier?.value ?: ""
    return "${clazz.nameOf}:$q:$scopeQualifier"
}
