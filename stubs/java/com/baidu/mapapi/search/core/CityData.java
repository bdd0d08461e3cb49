// Stand-in for the Baidu map SDK (com.baidu.mapapi): the data every search of the stand-in answers
// from: one town's places and bus lines, read from the asset baidu_map_stub.json.
package com.baidu.mapapi.search.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CityData {
    public static final class Place {
        public final String uid;
        public final String name;
        public final String street;
        public final LatLng location;
        public final boolean station;

        Place(String uid, String name, String street, LatLng location, boolean station) {
            this.uid = uid;
            this.name = name;
            this.street = street;
            this.location = location;
            this.station = station;
        }
    }

    public static final class Line {
        public final String uid;
        public final String name;
        public final List<Place> stations;
        /** 0 bus, 1 subway. */
        public final int type;

        Line(String uid, String name, List<Place> stations, int type) {
            this.uid = uid;
            this.name = name;
            this.stations = stations;
            this.type = type;
        }
    }

    /** Walking speed in m/s, of route planning and of walk navigation. */
    public static final double WALK_SPEED = 1.2;

    private static CityData sInstance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String adCode;
    public final LatLng defaultLocation;
    public final List<Place> places = new ArrayList<>();
    public final List<Line> lines = new ArrayList<>();

    private CityData(JSONObject json) throws Exception {
        province = json.getString("province");
        city = json.getString("city");
        cityCode = json.getString("cityCode");
        district = json.getString("district");
        adCode = json.getString("adCode");
        JSONArray at = json.getJSONArray("location");
        defaultLocation = new LatLng(at.getDouble(0), at.getDouble(1));
        JSONArray placeArray = json.getJSONArray("places");
        for (int i = 0; i < placeArray.length(); i++) {
            JSONObject p = placeArray.getJSONObject(i);
            places.add(new Place("p" + i, p.getString("name"), p.getString("street"),
                    new LatLng(p.getDouble("lat"), p.getDouble("lng")), p.optBoolean("station")));
        }
        JSONArray lineArray = json.getJSONArray("lines");
        for (int i = 0; i < lineArray.length(); i++) {
            JSONObject l = lineArray.getJSONObject(i);
            JSONArray names = l.getJSONArray("stations");
            List<Place> stations = new ArrayList<>();
            for (int j = 0; j < names.length(); j++) {
                stations.add(findPlace(names.getString(j)));
            }
            lines.add(new Line("l" + i, l.getString("name"), Collections.unmodifiableList(stations), l.optInt("type")));
        }
    }

    public static synchronized CityData get() {
        if (sInstance == null) {
            try (InputStream in = app().getAssets().open("baidu_map_stub.json")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                sInstance = new CityData(new JSONObject(bytes.toString("UTF-8")));
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read the map data baidu_map_stub.json", e);
            }
        }
        return sInstance;
    }

    /** The running application (searches are given no Context). */
    private static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs an answer on the main thread after the asking call has returned, as the SDK does. */
    public static void deliver(Runnable answer) {
        MAIN.post(answer);
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Whether a city name given to a search (with or without "市") names this town or its city. */
    public boolean isCity(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        String n = name.replace("市", "");
        return city.replace("市", "").equals(n) || district.replace("市", "").equals(n);
    }

    public Place findPlace(String name) {
        for (Place place : places) {
            if (place.name.equals(name)) {
                return place;
            }
        }
        return null;
    }

    public Place nearest(LatLng point) {
        Place best = null;
        for (Place place : places) {
            if (best == null || distance(point, place.location) < distance(point, best.location)) {
                best = place;
            }
        }
        return best;
    }

    /** The reverse geocoding of a point: the nearest place when it is within 20 km, else null (outside the data). */
    public Place placeAt(LatLng point) {
        Place nearest = point == null ? null : nearest(point);
        return nearest != null && distance(point, nearest.location) <= 20000 ? nearest : null;
    }

    public List<Line> linesThrough(Place station) {
        List<Line> through = new ArrayList<>();
        for (Line line : lines) {
            if (line.stations.contains(station)) {
                through.add(line);
            }
        }
        return through;
    }

    /** The line in its other direction, kept as a line of its own: its stations reversed, its uid with "r". */
    public Line reversed(Line line) {
        List<Place> stations = new ArrayList<>(line.stations);
        Collections.reverse(stations);
        return new Line(line.uid + "r", line.name, Collections.unmodifiableList(stations), line.type);
    }

    /** "province city district street" of a place, e.g. 山东省威海市乳山市青山路. */
    public String addressOf(Place place) {
        return province + city + district + place.street;
    }

    public PoiInfo toPoi(Place place) {
        PoiInfo poi = new PoiInfo();
        poi.uid = place.uid;
        poi.name = place.name;
        poi.city = city;
        poi.location = place.location;
        poi.type = place.station ? PoiInfo.POITYPE.BUS_STATION : PoiInfo.POITYPE.POINT;
        if (place.station) {
            StringBuilder names = new StringBuilder();
            for (Line line : linesThrough(place)) {
                names.append(names.length() > 0 ? ";" : "").append(line.name);
            }
            poi.address = names.toString();
        } else {
            poi.address = addressOf(place);
        }
        return poi;
    }

    public PoiInfo toPoi(Line line) {
        PoiInfo poi = new PoiInfo();
        poi.uid = line.uid;
        poi.name = line.name;
        poi.city = city;
        poi.location = line.stations.get(0).location;
        poi.type = PoiInfo.POITYPE.BUS_LINE;
        poi.address = line.stations.get(0).name + "-" + line.stations.get(line.stations.size() - 1).name;
        return poi;
    }
}
