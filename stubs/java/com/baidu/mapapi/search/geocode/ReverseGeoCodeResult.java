package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu search SDK's reverse geocoding result (the SDK is not served by any registry): point and address. */
public class ReverseGeoCodeResult extends SearchResult {
    private final LatLng location;
    private final AddressComponent addressDetail;

    ReverseGeoCodeResult(LatLng location, AddressComponent addressDetail) {
        this.location = location;
        this.addressDetail = addressDetail;
    }

    public LatLng getLocation() {
        return location;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    /**
     * Holds only city, district, street and street number, unlike the SDK's AddressComponent,
     * which also has the province and other fields.
     */
    public static class AddressComponent {
        public final String city;
        public final String district;
        public final String street;
        public final String streetNumber;

        AddressComponent(String city, String district, String street, String streetNumber) {
            this.city = city;
            this.district = district;
            this.street = street;
            this.streetNumber = streetNumber;
        }
    }
}
