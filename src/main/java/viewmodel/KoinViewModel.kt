/*
 * Gets or creates a ViewModel of the given class in a ViewModelStore, using a Koin factory that
 * resolves it from the given scope, qualifier and parameters.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

fun <T : ViewModel> createViewModel(vmClass: KClass<T>,
                              viewModelStore: ViewModelStore,
                              key: String? = null,
                              extras: CreationExtras,
                              qualifier: Qualifier? = null,
                              scope: Scope,
                              parameters: ParametersDefinition? = null): T {
    val viewModelClass = vmClass.java
    val factory = KoinViewModelFactory(vmClass, scope, qualifier, parameters)
    // A qualifier outranks a key. When both are given, the qualifier's value becomes the store key
    // and key is ignored. With neither, the provider's default key for the class is used, so
    // repeated calls return the same instance.
    return when {
        qualifier != null -> ViewModelProvider(viewModelStore, factory, extras).get(qualifier.value, viewModelClass)
        key != null -> ViewModelProvider(viewModelStore, factory, extras).get(key, viewModelClass)
        else -> ViewModelProvider(viewModelStore, factory, extras).get(viewModelClass)
    }
}
