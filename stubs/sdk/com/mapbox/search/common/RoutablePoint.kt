// Stand-in for Mapbox Search's routable point (not served here): the type a record lists.
package com.mapbox.search.common

class RoutablePoint
