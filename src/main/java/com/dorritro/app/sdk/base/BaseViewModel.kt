package com.dorritro.app.sdk.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds a screen's state; the screen renders every value it takes.
 */
abstract class BaseViewModel<T>(initialState: T) : ViewModel() {
    protected val mutableState = MutableStateFlow(initialState)

    val state: StateFlow<T> = mutableState

    protected fun setState(reducer: T.() -> T) {
        mutableState.value = mutableState.value.reducer()
    }
}

fun <T> Fragment.render(viewModel: BaseViewModel<T>, renderer: (T) -> Unit) {
    // Collects the state within the view lifecycle's coroutine scope.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        // The renderer is called once for each state the view model emits.
        viewModel.state.collect { renderer(it) }
    }
}
