package app.coroutines2

import app.coroutines.Delay
import app.coroutines.MainCoroutineDispatcher

/**
 * Because it is sealed, direct subclasses must be in this package and module.
 */
internal sealed class AndroidMainDispatcherBase : MainCoroutineDispatcher(), Delay
