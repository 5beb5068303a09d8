/*
 * Parcelable contract, so implementations must also write themselves to a Parcel. Besides the id,
 * name and metadata getters, it declares accessors returning string lists, a Point, a
 * SearchAddress, routable points and a SearchResultType.
 */
package com.mapbox.search.record;

import android.os.Parcelable;

import com.mapbox.geojson.Point;
import com.mapbox.search.SearchResultMetadata;
import com.mapbox.search.common.RoutablePoint;
import com.mapbox.search.result.SearchAddress;
import com.mapbox.search.result.SearchResultType;

import java.util.List;

public interface IndexableRecord extends Parcelable {
    List<String> A();

    List<String> G();

    Point L();

    String getId();

    SearchResultMetadata getMetadata();

    String getName();

    String m();

    SearchResultType t();

    String v();

    SearchAddress x();

    List<RoutablePoint> y();
}
