/*
 * Starts Koin through the platform's default context with the given declaration and returns the
 * application.
 */
package app.koin

import org.koin.core.KoinApplication
import org.koin.dsl.KoinAppDeclaration
import org.koin.mp.KoinPlatformTools

fun start(appDeclaration: KoinAppDeclaration): KoinApplication {
    return KoinPlatformTools.defaultContext().startKoin(appDeclaration)
}
