/*
 * Declares the sealed base for Android main-thread dispatchers, combining main-dispatcher behavior
 * with delay scheduling.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

internal sealed class AndroidMainDispatcherBase : MainCoroutineDispatcher(), Delay
