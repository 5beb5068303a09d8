/*
 * Lists raw search result kinds and converts each one to a BaseSearchResultType where a
 * counterpart exists. Both methods rest on the one switch in k(), so a new constant needs a case
 * there.
 */
package com.mapbox.search.base.result;

import kotlin.NoWhenBranchMatchedException;

public enum BaseRawResultType {
    UNKNOWN,
    COUNTRY,
    REGION,
    PLACE,
    DISTRICT,
    LOCALITY,
    NEIGHBORHOOD,
    ADDRESS,
    POI,
    STREET,
    POSTCODE,
    BLOCK,
    CATEGORY,
    QUERY,
    USER_RECORD;

    /**
     * True for the eleven kinds from COUNTRY to BLOCK that k() maps. False for UNKNOWN, CATEGORY,
     * QUERY and USER_RECORD, so checking it first avoids a null from k().
     */
    public final boolean i() {
        return k() != null;
    }

    // Maps to the matching search result type, or null for raw types that have none.
    public final BaseSearchResultType k() {
        switch (this) {
            case COUNTRY:
                return BaseSearchResultType.COUNTRY;
            case REGION:
                return BaseSearchResultType.REGION;
            case PLACE:
                return BaseSearchResultType.PLACE;
            case DISTRICT:
                return BaseSearchResultType.DISTRICT;
            case LOCALITY:
                return BaseSearchResultType.LOCALITY;
            case NEIGHBORHOOD:
                return BaseSearchResultType.NEIGHBORHOOD;
            case ADDRESS:
                return BaseSearchResultType.ADDRESS;
            case POI:
                return BaseSearchResultType.POI;
            case STREET:
                return BaseSearchResultType.STREET;
            case POSTCODE:
                return BaseSearchResultType.POSTCODE;
            case BLOCK:
                return BaseSearchResultType.BLOCK;
            case UNKNOWN:
            case USER_RECORD:
            case CATEGORY:
            case QUERY:
                return null;
            default:
                // Unreachable while every constant has a case, but a constant added without one
                // throws here instead of returning null.
                throw new NoWhenBranchMatchedException();
        }
    }
}
