package app.di

import kotlin.reflect.KClass
import app.koin2.a_2
import app.koin2.c_2

public fun c_2<*>.bindTypes(classes: Array<KClass<*>>): c_2<*> {
    // Appends classes to the existing list rather than replacing it.
    a().c().h(a().c().f() + classes)
    classes.forEach<KClass<*>> { klass ->
        b().i(

            a_2.a( klass, a().c().d(), a().c().e() )
        ,

    a() )
    }
    return this
}
