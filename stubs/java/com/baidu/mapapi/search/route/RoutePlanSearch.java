// Stand-in for the Baidu map SDK (com.baidu.mapapi): plans public-transport routes over the bus
// lines of the map data: walk to a station near the start (within 1.5 km, else the nearest three),
// ride one line, or two with a change at a shared station, and walk to the end. Lines run both ways.
// A change is offered only where it beats every one-line ride. Speeds: walking 1.2 m/s, buses
// 5.5 m/s plus 30 s a stop. Routes are ordered by the tactics.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.BusInfo;
import com.baidu.mapapi.search.core.CityData;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RoutePlanSearch {
    private static final double BUS_SPEED = 5.5;
    private static final int STOP_SECONDS = 30;
    private static final double NEAR = 1500;

    private OnGetRoutePlanResultListener mListener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    public void masstransitSearch(MassTransitRoutePlanOption option) {
        final MassTransitRouteResult result = plan(option);
        CityData.deliver(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetMassTransitRouteResult(result);
                }
            }
        });
    }

    public void destroy() {
        mListener = null;
    }

    private static MassTransitRouteResult plan(MassTransitRoutePlanOption option) {
        CityData data = CityData.get();
        TransitResultNode origin = new TransitResultNode(data.city);
        List<MassTransitRouteLine> routes = new ArrayList<>();
        SearchResult.ERRORNO error;
        try {
            LatLng from = resolve(data, option.mFrom);
            LatLng to = resolve(data, option.mTo);
            List<CityData.Place> boards = nearStations(data, from);
            List<CityData.Place> alights = nearStations(data, to);
            List<CityData.Line> lines = new ArrayList<>();
            for (CityData.Line line : data.lines) {
                if (!(option.mTactics == MassTransitRoutePlanOption.TacticsIncity.ETRANS_NO_SUBWAY && line.type == 1)) {
                    lines.add(line);
                }
            }
            List<MassTransitRouteLine> transfers = new ArrayList<>();
            for (CityData.Line line : lines) {
                addBest(routes, direct(line, boards, alights, from, to));
                for (CityData.Line second : lines) {
                    if (second != line) {
                        addBest(transfers, transfer(line, second, boards, alights, from, to));
                    }
                }
            }
            // a change is offered only where it is quicker than every one-line ride
            int quickestDirect = Integer.MAX_VALUE;
            for (MassTransitRouteLine route : routes) {
                quickestDirect = Math.min(quickestDirect, route.getDuration());
            }
            for (MassTransitRouteLine route : transfers) {
                if (route.getDuration() < quickestDirect) {
                    routes.add(route);
                }
            }
            sort(routes, option.mTactics);
            error = routes.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        } catch (AmbiguousPlace e) {
            error = e.error;
        }
        return new MassTransitRouteResult(error, origin, routes);
    }

    private static final class AmbiguousPlace extends Exception {
        final SearchResult.ERRORNO error;

        AmbiguousPlace(SearchResult.ERRORNO error) {
            this.error = error;
        }
    }

    /** A named place must be one place of the data: exactly that name, or the only name holding it. */
    private static LatLng resolve(CityData data, PlanNode node) throws AmbiguousPlace {
        if (node == null) {
            throw new AmbiguousPlace(SearchResult.ERRORNO.RESULT_NOT_FOUND);
        }
        if (node.mLocation != null) {
            return node.mLocation;
        }
        if (!data.isCity(node.mCity) || node.mName == null || node.mName.isEmpty()) {
            throw new AmbiguousPlace(SearchResult.ERRORNO.RESULT_NOT_FOUND);
        }
        CityData.Place exact = data.findPlace(node.mName);
        if (exact != null) {
            return exact.location;
        }
        List<CityData.Place> holding = new ArrayList<>();
        for (CityData.Place place : data.places) {
            if (place.name.contains(node.mName) || node.mName.contains(place.name)) {
                holding.add(place);
            }
        }
        if (holding.size() == 1) {
            return holding.get(0).location;
        }
        throw new AmbiguousPlace(holding.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR);
    }

    private static List<CityData.Place> nearStations(CityData data, final LatLng point) {
        List<CityData.Place> stations = new ArrayList<>();
        for (CityData.Place place : data.places) {
            if (place.station) {
                stations.add(place);
            }
        }
        Collections.sort(stations, new Comparator<CityData.Place>() {
            @Override
            public int compare(CityData.Place a, CityData.Place b) {
                return Double.compare(CityData.distance(point, a.location), CityData.distance(point, b.location));
            }
        });
        int near = 0;
        while (near < stations.size() && CityData.distance(point, stations.get(near).location) <= NEAR) {
            near++;
        }
        return stations.subList(0, Math.max(near, Math.min(3, stations.size())));
    }

    /** The quickest ride on one line between a boarding and an alighting station. */
    private static MassTransitRouteLine direct(CityData.Line line, List<CityData.Place> boards, List<CityData.Place> alights, LatLng from, LatLng to) {
        MassTransitRouteLine best = null;
        for (CityData.Place board : boards) {
            for (CityData.Place alight : alights) {
                int i = line.stations.indexOf(board);
                int j = line.stations.indexOf(alight);
                if (i >= 0 && j >= 0 && i != j) {
                    MassTransitRouteLine route = new MassTransitRouteLine();
                    walk(route, from, board.location, board.name);
                    ride(route, line, i, j);
                    walk(route, alight.location, to, null);
                    best = quicker(best, route);
                }
            }
        }
        return best;
    }

    /** The quickest ride on first, a change at a station both lines stop at, then a ride on second. */
    private static MassTransitRouteLine transfer(CityData.Line first, CityData.Line second, List<CityData.Place> boards,
                                                 List<CityData.Place> alights, LatLng from, LatLng to) {
        MassTransitRouteLine best = null;
        for (CityData.Place change : first.stations) {
            int c2 = second.stations.indexOf(change);
            if (c2 < 0) {
                continue;
            }
            int c1 = first.stations.indexOf(change);
            for (CityData.Place board : boards) {
                for (CityData.Place alight : alights) {
                    int i = first.stations.indexOf(board);
                    int j = second.stations.indexOf(alight);
                    if (i >= 0 && j >= 0 && i != c1 && j != c2) {
                        MassTransitRouteLine route = new MassTransitRouteLine();
                        walk(route, from, board.location, board.name);
                        ride(route, first, i, c1);
                        ride(route, second, c2, j);
                        walk(route, alight.location, to, null);
                        best = quicker(best, route);
                    }
                }
            }
        }
        return best;
    }

    private static MassTransitRouteLine quicker(MassTransitRouteLine a, MassTransitRouteLine b) {
        return a == null || b.getDuration() < a.getDuration() ? b : a;
    }

    private static void addBest(List<MassTransitRouteLine> routes, MassTransitRouteLine route) {
        if (route != null) {
            routes.add(route);
        }
    }

    private static void walk(MassTransitRouteLine route, LatLng start, LatLng end, String toStation) {
        int metres = (int) Math.round(CityData.distance(start, end));
        if (metres < 1) {
            return;
        }
        String text = "步行" + metres + "米" + (toStation != null ? "，到达" + toStation : "，到达终点");
        route.addStep(new MassTransitRouteLine.TransitStep(MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK,
                null, text, metres, (int) Math.round(metres / CityData.WALK_SPEED), start, end));
    }

    private static void ride(MassTransitRouteLine route, CityData.Line line, int from, int to) {
        int step = from < to ? 1 : -1;
        double metres = 0;
        for (int k = from; k != to; k += step) {
            metres += CityData.distance(line.stations.get(k).location, line.stations.get(k + step).location);
        }
        int stops = Math.abs(to - from);
        CityData.Place start = line.stations.get(from);
        CityData.Place end = line.stations.get(to);
        BusInfo bus = new BusInfo(line.name, start.name, end.name, stops, line.type);
        String text = "乘坐" + line.name + "，经过" + stops + "站，到达" + end.name;
        route.addStep(new MassTransitRouteLine.TransitStep(MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS,
                bus, text, (int) Math.round(metres), (int) Math.round(metres / BUS_SPEED) + stops * STOP_SECONDS, start.location, end.location));
    }

    private static int rides(MassTransitRouteLine route) {
        int rides = 0;
        for (List<MassTransitRouteLine.TransitStep> step : route.getNewSteps()) {
            rides += step.get(0).getBusInfo() != null ? 1 : 0;
        }
        return rides;
    }

    private static int walking(MassTransitRouteLine route) {
        int metres = 0;
        for (List<MassTransitRouteLine.TransitStep> step : route.getNewSteps()) {
            metres += step.get(0).getBusInfo() == null ? step.get(0).getDistance() : 0;
        }
        return metres;
    }

    private static void sort(List<MassTransitRouteLine> routes, final MassTransitRoutePlanOption.TacticsIncity tactics) {
        Collections.sort(routes, new Comparator<MassTransitRouteLine>() {
            @Override
            public int compare(MassTransitRouteLine a, MassTransitRouteLine b) {
                int first = 0;
                if (tactics == MassTransitRoutePlanOption.TacticsIncity.ETRANS_LEAST_TRANSFER) {
                    first = Integer.compare(rides(a), rides(b));
                } else if (tactics == MassTransitRoutePlanOption.TacticsIncity.ETRANS_LEAST_WALK) {
                    first = Integer.compare(walking(a), walking(b));
                }
                return first != 0 ? first : Integer.compare(a.getDuration(), b.getDuration());
            }
        });
    }
}
