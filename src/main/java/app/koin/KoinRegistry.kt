/*
 * A process-wide KoinContext that holds at most one started Koin instance. Both startKoin
 * overloads lock on the object and register the application through start, which refuses a second
 * start until stopKoin clears the fields. Both then create eager instances, and the declaration
 * overload runs the declaration before that step. get and the module load and unload calls need a
 * started application and throw otherwise, while getOrNull returns null.
 */
package app.koin

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.KoinContext
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.module.Module
import org.koin.dsl.KoinAppDeclaration

object KoinRegistry : KoinContext {

    private var koin : Koin? = null

    private var instance : KoinApplication? = null

    private fun start(koinApplication: KoinApplication) {
        if(koin != null){
            throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        }
        instance = koinApplication
        koin = koinApplication.koin
    }

    override fun startKoin(appDeclaration: KoinAppDeclaration): KoinApplication = synchronized(this) {
        val koinApplication = KoinApplication.init()
        start(koinApplication)
        // The declaration runs only after registration, so a second start fails before any module
        // is declared.
        appDeclaration.invoke(koinApplication)
        koinApplication.createEagerInstances()
        koinApplication
    }

    override fun get(): Koin {
        return koin ?: error("KoinApplication has not been started")
    }

    override fun getOrNull(): Koin? = koin

    override fun startKoin(koinApplication: KoinApplication): KoinApplication = synchronized(this) {
        start(koinApplication)
        koinApplication.createEagerInstances()
        koinApplication
    }

    /**
     * Closing and clearing both fields lets startKoin succeed again afterwards; when nothing was
     * started, only the nulls are reassigned.
     */
    override fun stopKoin() = synchronized(this) {
        koin?.close()
        koin = null
        instance = null
    }

    override fun loadKoinModules(module: Module, createEagerInstances: Boolean) =
        get().loadModules(listOf(module), createEagerInstances = createEagerInstances)

    override fun loadKoinModules(modules: List<Module>, createEagerInstances: Boolean) =
        get().loadModules(modules, createEagerInstances = createEagerInstances)

    override fun unloadKoinModules(module: Module) = get().unloadModules(listOf(module))

    override fun unloadKoinModules(modules: List<Module>) = get().unloadModules(modules)
}
