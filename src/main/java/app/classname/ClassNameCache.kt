/*
 * Memoizes class names from KoinPlatformTools.getClassName in a map keyed by KClass, filling it on
 * first lookup.
 */
package app.classname

import org.koin.mp.KoinPlatformTools
import kotlin.reflect.KClass

private val cache: MutableMap<KClass<out Any>, String> = KoinPlatformTools.safeHashMap()

val KClass<out Any>.nameOf: String
    get() = cache[this] ?: computeName()

fun KClass<out Any>.computeName(): String =
    KoinPlatformTools.getClassName(this).also { cache[this] = it }
