package com.dorritro.app.sdk.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import viewmodel.BaseViewModel

fun <T> Fragment.render(viewModel: BaseViewModel<T>, renderer: (T) -> Unit) {
    // Collects the state within the view lifecycle's coroutine scope.
    viewLifecycleOwner.lifecycleScope.f {
        // The renderer is called once for each state the view model emits.
        viewModel.state.collect { renderer(it) }
    }
}
