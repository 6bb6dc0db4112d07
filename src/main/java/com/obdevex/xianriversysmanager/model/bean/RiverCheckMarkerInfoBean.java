/*
 * Stores one patrol marker's kind, position and details. The first constructor takes a server url.
 * The second takes a local Uri, delegates with a null url and keeps the Uri's string form, which
 * geturi parses back, so at most one of url and uri is non-null.
 */
package com.obdevex.xianriversysmanager.model.bean;

import android.net.Uri;

import java.io.Serializable;

/**
 * A report, photo or video marker of a patrol (BD-09 position), kept in the marker's extra info.
 * A server item has a url, a local capture a uri (kept as its string, since Uri is not
 * Serializable).
 */
public class RiverCheckMarkerInfoBean implements Serializable {
    private String displayType;
    private double latitude;
    private double longitude;
    private String date;
    private String address;
    private String time;
    private String url;
    private String uri;
    /**
     * time, remark, incidentType and people have no getters; they are only kept with the object.
     */
    private String remark;
    private String quesType;
    private String incidentType;
    private String people;

    public RiverCheckMarkerInfoBean(String displayType, double latitude, double longitude, String date,
                                    String address, String time, String url, String remark,
                                    String quesType, String incidentType, String people) {
        this.displayType = displayType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.date = date;
        this.address = address;
        this.time = time;
        this.url = url;
        this.remark = remark;
        this.quesType = quesType;
        this.incidentType = incidentType;
        this.people = people;
    }

    public RiverCheckMarkerInfoBean(String displayType, double latitude, double longitude, String date,
                                    String address, String time, Uri uri, String remark,
                                    String quesType, String incidentType, String people) {
        // The (String) cast selects the url constructor; a bare null would be ambiguous between
        // String and Uri.
        this(displayType, latitude, longitude, date, address, time, (String) null, remark, quesType,
                incidentType, people);
        // A null Uri stays null instead of failing on toString.
        this.uri = uri == null ? null : uri.toString();
    }

    public String getdisplayType() {
        return displayType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getdate() {
        return date;
    }

    public String getAddress() {
        return address;
    }

    public String getquesType() {
        return quesType;
    }

    public String geturl() {
        return url;
    }

    /**
     * Parses on every call and returns a new Uri each time; returns null for a marker built from a
     * url.
     */
    public Uri geturi() {
        return uri == null ? null : Uri.parse(uri);
    }
}
