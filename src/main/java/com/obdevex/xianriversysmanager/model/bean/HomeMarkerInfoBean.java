/*
 * Stores a station's position and details for one map marker, all set once by the constructor;
 * only stationID can be read back.
 */
package com.obdevex.xianriversysmanager.model.bean;

import java.io.Serializable;

/**
 * A station marker on the map (BD-09 position), kept in the marker's extra info.
 */
public class HomeMarkerInfoBean implements Serializable {
    /**
     * Serializable holds because every field is a double or a String.
     */
    private double lat;
    private double lon;
    private String stationName;
    private String stationID;
    private String waterQuality;
    private String warning;

    public HomeMarkerInfoBean(double lat, double lon, String stationName, String stationID,
                              String waterQuality, String warning) {
        this.lat = lat;
        this.lon = lon;
        this.stationName = stationName;
        this.stationID = stationID;
        this.waterQuality = waterQuality;
        this.warning = warning;
    }

    public String getStationID() {
        return stationID;
    }
}
