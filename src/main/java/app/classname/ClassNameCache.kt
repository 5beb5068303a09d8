package app.classname

import platform.PlatformSupport
import kotlin.reflect.KClass

private val cache: MutableMap<KClass<out Any>, String> = PlatformSupport.createMap()

/**
 * A cache hit returns the stored name; a miss computes the name and stores it.
 */
val KClass<out Any>.nameOf: String
    get() = cache[this] ?: computeName()

fun KClass<out Any>.computeName(): String =
    PlatformSupport.className(this).also { cache[this] = it }
