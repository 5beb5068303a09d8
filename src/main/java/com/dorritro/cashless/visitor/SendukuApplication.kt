/*
 * Starts Koin once per process with Android logging, the application context and the modules from
 * getModules, so that MainActivity's inject() can resolve Navigator.
 */
package com.dorritro.cashless.visitor

import android.app.Application
import com.dorritro.cashless.visitor.di.getModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class SendukuApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidLogger()
            androidContext(this@SendukuApplication)
            modules(getModules())
        }
    }
}
