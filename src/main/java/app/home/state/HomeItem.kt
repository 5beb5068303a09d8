/*
 * Closed set of row kinds that the home list can show.
 */
package app.home.state

sealed class HomeItem
