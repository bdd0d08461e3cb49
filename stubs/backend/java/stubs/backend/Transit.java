// Stand-in for the bus data of the app's backend: lines, stations, timetables, real-time buses and distances, from the seed.
package stubs.backend;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A line runs both ways (roundTrip 1: the stations in seed order, 2: reversed). Each way a bus leaves the first
 * station at every departure of the timetable (first, last, every minutes) and drives at the line's speed along the
 * straight legs between stations, so where each bus is follows from the timetable and the clock.
 */
final class Transit {

    static final class Stop {
        String n;
        double lat;
        double lng;
    }

    static final class Line {
        int id;
        String merCode;
        String name;
        int no;
        double fare;
        /** Section fare: base + step per station passed, at most fare; charged in full on boarding. */
        Double base;
        Double step;
        String first;
        String last;
        int every;
        double kmh;
        List<String> plates;
        List<Stop> stations;

        List<Stop> way(int roundTrip) {
            List<Stop> s = new ArrayList<>(stations);
            if (roundTrip == 2) {
                Collections.reverse(s);
            }
            return s;
        }

        double[] cum(int roundTrip) {
            List<Stop> s = way(roundTrip);
            double[] c = new double[s.size()];
            for (int i = 1; i < c.length; i++) {
                c[i] = c[i - 1] + distance(s.get(i - 1).lat, s.get(i - 1).lng, s.get(i).lat, s.get(i).lng);
            }
            return c;
        }

        List<LocalTime> departures() {
            List<LocalTime> d = new ArrayList<>();
            LocalTime end = LocalTime.parse(last);
            for (LocalTime t = LocalTime.parse(first); !t.isAfter(end); t = t.plusMinutes(every)) {
                d.add(t);
                if (t.plusMinutes(every).isBefore(t)) {
                    break;
                }
            }
            return d;
        }

        String timesText() {
            StringBuilder sb = new StringBuilder();
            for (LocalTime t : departures()) {
                sb.append(sb.length() == 0 ? "" : " ").append(t);
            }
            return sb.toString();
        }

        boolean section() {
            return base != null;
        }

        /** Fare in fen between two station indexes of the seed order. */
        long fareCents(int from, int to) {
            if (!section()) {
                return Math.round(fare * 100);
            }
            return Math.min(Math.round(fare * 100), Math.round((base + step * Math.abs(to - from)) * 100));
        }
    }

    private Transit() {
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Map<String, Object> lineStations(Line l, int roundTrip) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lineRoadName", l.name);
        m.put("startingTime", l.first + ":00");
        m.put("lastTime", l.last + ":00");
        m.put("receivedAmount", String.format("%.2f", l.fare));
        m.put("goStation", l.stations.get(0).n);
        m.put("goTimes", l.timesText());
        m.put("backStation", l.stations.get(l.stations.size() - 1).n);
        m.put("backTimes", l.timesText());
        List<Map<String, Object>> list = new ArrayList<>();
        List<Stop> way = l.way(roundTrip);
        for (int i = 0; i < way.size(); i++) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("id", l.id * 100 + i);
            s.put("stationNo", i);
            s.put("roundTrip", roundTrip);
            s.put("stationName", way.get(i).n);
            s.put("latitude", String.valueOf(way.get(i).lat));
            s.put("longitude", String.valueOf(way.get(i).lng));
            list.add(s);
        }
        m.put("stations", list);
        return m;
    }

    /**
     * The buses on the road one way of a line now, as seen from station siteSeq: for each, the next station it
     * reaches (site), the metres to it (willDistance), the seconds until it reaches siteSeq (arrSitetime, negative
     * once passed) and the metres along the road to siteSeq (totalLen, what the app sorts by).
     */
    static List<Map<String, Object>> buses(Line l, int roundTrip, int siteSeq, ZonedDateTime now) {
        List<Stop> way = l.way(roundTrip);
        double[] cum = l.cum(roundTrip);
        double speed = l.kmh / 3.6;
        double length = cum[cum.length - 1];
        int sel = Math.max(0, Math.min(siteSeq, way.size() - 1));
        List<Map<String, Object>> list = new ArrayList<>();
        List<LocalTime> deps = l.departures();
        for (int day = -1; day <= 0; day++) {
            for (int k = 0; k < deps.size(); k++) {
                ZonedDateTime dep = now.toLocalDate().plusDays(day).atTime(deps.get(k)).atZone(now.getZone());
                double elapsed = Duration.between(dep, now).toMillis() / 1000.0;
                double traveled = elapsed * speed;
                if (elapsed < 0 || traveled > length) {
                    continue;
                }
                int site = 0;
                while (site < cum.length - 1 && cum[site] < traveled) {
                    site++;
                }
                Stop to = way.get(site);
                Stop from = way.get(Math.max(0, site - 1));
                double leg = cum[site] - cum[Math.max(0, site - 1)];
                double f = leg <= 0 ? 1 : (traveled - cum[Math.max(0, site - 1)]) / leg;
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("busNo", l.plates.get(k % l.plates.size()));
                b.put("site", site);
                b.put("willDistance", (double) Math.round(cum[site] - traveled));
                b.put("arrSitetime", Math.round((cum[sel] - traveled) / speed));
                b.put("totalLen", (double) Math.round(cum[sel] - traveled));
                b.put("arriveNum", sel - site);
                b.put("nextSiteName", to.n);
                b.put("lat", String.valueOf(from.lat + (to.lat - from.lat) * f));
                b.put("lon", String.valueOf(from.lng + (to.lng - from.lng) * f));
                b.put("direct", roundTrip);
                b.put("roadNo", l.no);
                b.put("speed", l.kmh);
                b.put("run", true);
                list.add(b);
            }
        }
        // The buses still to come first, nearest first; those past the station after them.
        list.sort(Comparator.comparingDouble(b -> {
            double d = (Double) b.get("totalLen");
            return d >= 0 ? d : 1e9 - d;
        }));
        return list;
    }
}
