/*
 * Holds the home map reply. The data field wraps two independent lists: mapView with one entry per
 * river and its outline, and pointView with one entry per station. MyRiverBean extends this class
 * unchanged, so both replies share these nested types, and a change here changes both.
 */
package com.obdevex.xianriversysmanager.model.bean;

import java.util.List;

/**
 * All rivers (outlines as [lon, lat] rings) and monitoring stations (WGS-84) of the home map.
 */
public class HomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MapViewBean> mapView;
        private List<PointViewBean> pointView;

        public List<MapViewBean> getMapView() {
            return mapView;
        }

        public List<PointViewBean> getPointView() {
            return pointView;
        }

        public static class MapViewBean {
            /**
             * Each inner list is one point in [lon, lat] order: for [108.9, 34.3], index 0 is the
             * longitude 108.9 and index 1 the latitude 34.3.
             */
            private List<List<Double>> rings;
            private String basinName;
            private String riverHead;
            /**
             * Kept as text like the other river details; callers parse it before doing arithmetic.
             */
            private String riverLength;
            private String start;
            private String end;

            public List<List<Double>> getRings() {
                return rings;
            }

            public String getBasinName() {
                return basinName;
            }

            public String getRiverHead() {
                return riverHead;
            }

            public String getRiverLength() {
                return riverLength;
            }

            public String getStart() {
                return start;
            }

            public String getEnd() {
                return end;
            }
        }

        public static class PointViewBean {
            /**
             * The doubles default to 0.0 when absent, unlike the string fields, which stay null.
             */
            private double lat;
            private double lon;
            private String stationName;
            private String monitorID;
            private String waterQuality;
            private String warning;

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }

            public String getStationName() {
                return stationName;
            }

            public String getMonitorID() {
                return monitorID;
            }

            public String getWaterQuality() {
                return waterQuality;
            }

            public String getWarning() {
                return warning;
            }
        }
    }
}
