package locale

import java.util.Locale

/**
 * Provides the locale of the keyboard in use, if known.
 */
interface KeyboardLocaleProvider {
    fun getKeyboardLocale(): Locale?
}
