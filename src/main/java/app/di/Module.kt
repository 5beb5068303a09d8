/*
 * Builds a Koin module by applying the given declaration block to a new module.
 */
package app.di

import org.koin.core.module.Module

public fun createModule(
    createdAtStart: Boolean = false,
    moduleDeclaration: Module.() -> Unit
): Module = Module(createdAtStart).apply(moduleDeclaration)
