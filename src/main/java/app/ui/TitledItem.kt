/*
 * Lets an item supply an integer title and an optional toolbar title that defaults to null.
 */
package app.ui

interface TitledItem {

    fun getTitle(): Int

    fun getToolbarTitle(): String? = null
}
