// Stand-in for Mapbox Search's result metadata (not served here): the type a record returns.
package com.mapbox.search

class SearchResultMetadata
