/*
 * Helper routines for transit screens built on Baidu map search results: ordering and filtering
 * MassTransitRouteLine lists, merging place results into de-duplicated LocationBean lists, finding
 * stations by name, parsing and matching station strings, and formatting times. Callers go through
 * getInstance, which lazily creates one shared object whose only instance state is the
 * SimpleDateFormat field the two date methods overwrite on each call. The route ordering and
 * filtering methods copy getRouteLines into a new list before changing it, while removeDuplicate
 * and reverss change the list they are given.
 */
package com.kl.klapp.trip.utils;

import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.core.BusInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.kl.klapp.trip.bean.LocationBean;
import com.kl.klapp.trip.bean.TransferBusBean;
import com.jalsalio.baselibrary.bean.CityLineStationsBean;
import com.jalsalio.tool.collect.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class StationUtil {
    private SimpleDateFormat sf;

    private static StationUtil instance;

    public static StationUtil getInstance(){

        // Checked a second time inside the lock so two threads that both saw null do not each
        // construct an instance.
        if(instance == null){
            synchronized (StationUtil.class){
                if (instance == null){
                    instance = new StationUtil();
                }
            }

        }
      return instance;
    }
    /**
     * 排序---(按用时最短)
     */
    public List<MassTransitRouteLine> timeFirst(MassTransitRouteResult riminfo){
        if (riminfo!=null){
            List<MassTransitRouteLine> routeLines = riminfo.getRouteLines();
            List<MassTransitRouteLine> timeList = new ArrayList<>();

            if (routeLines!=null) {
                timeList.addAll(routeLines);

                // For each index i, j runs over every index but the last, and the two lines are
                // swapped whenever the one at i has a shorter duration than the one at j, moving
                // shorter trips toward lower indices; timeList.get(i) is re-read on each pass so
                // it always holds the current occupant of i.
                for (int i = 0;i<timeList.size();i++){
                    MassTransitRouteLine temp;
                    for (int j = 0;j<timeList.size()-1;j++){
                        MassTransitRouteLine massTransitRouteLine = timeList.get(i);
                        MassTransitRouteLine massTransitRouteLine1 = timeList.get(j);
                        int time1 = massTransitRouteLine.getDuration();
                        int time2 = massTransitRouteLine1.getDuration();
                        if (time1<time2){
                            temp = massTransitRouteLine1;
                            timeList.set(i,temp);
                            timeList.set(j,massTransitRouteLine);
                        }
                    }
                }
                return timeList;
            }
        }
        // Null, not an empty list, when the result or its route lines are null.
        return null;
    }

    /**
     * 获取站点的位置
     */
    public int getPositions(List<CityLineStationsBean.StationsBean> mStation,String stationName){


        // The first station whose name equals stationName wins; no match also yields 0, the same
        // value as a match at the first station.
        for (int a =0;a<mStation.size();a++){
            if (stationName.equals(mStation.get(a).getStationName())){
                return a;
            }
        }

        return 0;

    }



    /**
     * 删除重复PoiInfo 对象,并把PoiInfo转换为LocationBean对象,返回去重后的数据
     */
    public ArrayList<LocationBean> removeDuplicate(List<PoiInfo> poiList) {

        ArrayList<LocationBean> list = new ArrayList<>();
        // Entries sharing a name are collapsed into the one with the longer address, the later
        // entry surviving on equal length, and poiList itself is shortened. Example [A "x", B, A
        // "xyz"]: i=0, j=2 match and "xyz" is not shorter, so index 0 is removed, i steps back and
        // restarts, leaving [B, A "xyz"].
        for(int i=0;i < poiList.size() - 1; i++){
            for(int j= poiList.size()-1;j>i;j--){

                PoiInfo poiInfoj = poiList.get(j);
                PoiInfo poiInfoi = poiList.get(i);
                if(poiInfoj.name.equals(poiInfoi.name)){
                    if(poiInfoj.address.length()<poiInfoi.address.length()){
                        poiList.remove(j);
                        j = j < poiList.size() - 1? j+1:j;


                    }else{
                        poiList.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
        // Each surviving POI becomes a LocationBean holding its name, city, address, uid and its
        // location's longitude and latitude, in the list's current order.
        for (int i=0;i<poiList.size();i++){
            LocationBean locationBean = new LocationBean();
            locationBean.setName(poiList.get(i).name);
            locationBean.setCity(poiList.get(i).city);
            locationBean.setAddrStr(poiList.get(i).address);
            locationBean.setLongitude(poiList.get(i).location.longitude);
            locationBean.setLatitude(poiList.get(i).location.latitude);
            locationBean.setUid(poiList.get(i).uid);
            list.add(locationBean);
        }
        return list;
    }

    /**
     * 删除重复的LocationBean 对象,返回去重后的数据
     */
    public List<LocationBean> removeDuplicateTo(List<LocationBean> SavaList,List<LocationBean> poiList) {

        // Saved entries come first and the new results are appended after them in a fresh list, so
        // neither input list is changed by the removals below.
        List<LocationBean> list = new ArrayList<>();
        list.addAll(SavaList);
        list.addAll(list.size(),poiList);
        // Same rule as removeDuplicate: for a shared name the entry with the longer address string
        // stays, and on a tie the later one; removing i steps back and breaks so the entry shifted
        // into i is compared from the end again.
        for(int i=0;i < list.size(); i++){
            for(int j= list.size()-1;j>i;j--){

                LocationBean poiInfoj = list.get(j);
                LocationBean poiInfoi = list.get(i);

                if(poiInfoj.getName().equals(poiInfoi.getName())){
                    if(poiInfoj.getAddrStr().length()<poiInfoi.getAddrStr().length()){
                        list.remove(j);



                    }else{
                        list.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
      return list;
    }

   public String[]  splitAddress(LocationBean locationBean){

        // Example: an address "A;B" yields ["A", "B"]; without a semicolon the whole address is
        // the only element.
        return locationBean.getAddrStr().split(";");
    }



    public String getDateToString(Date date) {
        // A new formatter replaces the field on every call; "HH" is the 24-hour clock, so 2:05 pm
        // gives "14:05".
        sf = new SimpleDateFormat("HH:mm");
        return sf.format(date);
    }
    public String getDateToAllString(Date date) {
        // Year-month-day followed by 24-hour hours and minutes, with a fresh formatter stored in
        // the field again.
        sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(date);
    }

    /**
     * 获取公交站点名称
     */
    public  String[] getBusName(String currentTitle){
        // Takes the text between the last "(" and the last ")" and splits it on "-"; "Center(3-7)"
        // gives ["3", "7"]. With no "(" the slice starts at index 0, and with no ")" substring
        // throws.
        int left = currentTitle.lastIndexOf("(");
        int right = currentTitle.lastIndexOf(")");
        String currentPoint = currentTitle.substring(left + 1, right);
        String[]  snum = currentPoint.split("-");
        return  snum;
    }

    /**
     * 当前站点是否在线路上
     */
    public int hit(String cLocation,String line){
        // Counts non-overlapping occurrences of line inside cLocation; a cLocation shorter than
        // line gives 0. Example hit("abab", "ab") returns 2 and hit("aaa", "aa") returns 1.
        if(cLocation.length()<line.length()){
            return 0;
        }else {
            char[] c = cLocation.toCharArray();
            char[] c2 = line.toCharArray();
            int k = 0;
            int num = 0;
            int n = 0;
            for (int i = 0; i < c.length; i++) {
                if (c[i] == c2[k] && k < c2.length) {
                    k++;
                    num++;
                    if (num == c2.length) {
                        n++;
                        k = 0;
                        num = 0;
                    }
                } else {
                    // On a mismatch i moves back by the k characters already matched, and the
                    // loop's increment resumes at the position after that attempt's start; "aab"
                    // searched for "ab" retries from index 1 and finds one match.
                    i = i - k;
                    k = 0;
                    num = 0;
                }
            }
            return n;
        }
    }

    /**
     * 反转List中的数据
     */
    public List<BusLineResult.BusStation> reverss(List<BusLineResult.BusStation> listMap){

        // Reverses the caller's list in place and returns that same list.
        Collections.reverse(listMap);
        return listMap;
    }

    /**
     * 获取指定站点的位置
     */
    public int getPosition(List<BusLineResult.BusStation> busStations,String currentTitle){
        // Index of the first station with an equal title; 0 when none matches, same as a match at
        // index 0.
        for(int i=0;i<busStations.size();i++){
            if(currentTitle.equals(busStations.get(i).getTitle())){
                return i;
            }
        }
        return 0;
    }

    /**
     * 步行最短
     */
    public List<MassTransitRouteLine> walkFirst(MassTransitRouteResult massTransitRouteResult){
        if (massTransitRouteResult!=null) {
            List<MassTransitRouteLine> routeLines = massTransitRouteResult.getRouteLines();
            List<MassTransitRouteLine> walkList = new ArrayList<>();
            walkList.addAll(routeLines);

            // Bubble sort ascending by walking distance: after pass i the largest i+1 totals sit
            // at the end, and only a strictly greater total swaps, so equal routes keep their
            // order.
            for (int i = 0;i<walkList.size();i++){
                MassTransitRouteLine temp;
                for (int j = 0;j<walkList.size()-i-1;j++){
                    int walktime = 0;
                    int walktime1 = 0;
                    MassTransitRouteLine massTransitRouteLine = walkList.get(j);
                    List<List<MassTransitRouteLine.TransitStep>> newSteps = massTransitRouteLine.getNewSteps();
                    // Only the first step of each step group is read, and its getDistance counts
                    // when that step is a walk; walktime1 belongs to position j, walktime to j+1.
                    for (int k =0;k<newSteps.size();k++){
                        List<MassTransitRouteLine.TransitStep> transitSteps1 = newSteps.get(k);
                        MassTransitRouteLine.TransitStep transitStep1 = transitSteps1.get(0);
                        if (transitStep1.getVehileType().equals(MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK)){
                            walktime1 = walktime1+transitStep1.getDistance();
                        }
                    }
                    MassTransitRouteLine massTransitRouteLine1 = walkList.get(j + 1);
                    List<List<MassTransitRouteLine.TransitStep>> newSteps1 = massTransitRouteLine1.getNewSteps();
                    for (int k =0;k<newSteps1.size();k++){
                        List<MassTransitRouteLine.TransitStep> transitSteps2 = newSteps1.get(k);
                        MassTransitRouteLine.TransitStep transitStep2 = transitSteps2.get(0);
                        if (transitStep2.getVehileType().equals(MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK)){
                            walktime = walktime+transitStep2.getDistance();
                        }
                    }
                    if (walktime1>walktime){
                        temp = massTransitRouteLine1;
                        walkList.set(j,temp);
                        walkList.set(j+1,massTransitRouteLine);
                    }
                }
            }
            return walkList;
        }
        return null;
    }

    /**
     * 换乘最少
     */
    public  List<MassTransitRouteLine> transferFirst(MassTransitRouteResult stepResult){
        if (stepResult!=null){
            List<MassTransitRouteLine> routeLines = stepResult.getRouteLines();
            List<MassTransitRouteLine> mrlList = new ArrayList<>();
            mrlList.addAll(routeLines);
            // Bubble sort ascending by the number of step groups in each route, swapping only on
            // strictly more groups so ties keep their relative order.
            for (int i =0;i<mrlList.size();i++){
                MassTransitRouteLine temp;
                for (int j =0;j<mrlList.size()-1-i;j++){
                    MassTransitRouteLine massTransitRouteLine = mrlList.get(j);
                    List<List<MassTransitRouteLine.TransitStep>> newSteps = massTransitRouteLine.getNewSteps();

                    MassTransitRouteLine massTransitRouteLine1 = mrlList.get(j + 1);
                    List<List<MassTransitRouteLine.TransitStep>> newSteps1 = massTransitRouteLine1.getNewSteps();

                    if (newSteps.size()>newSteps1.size()){
                        temp = massTransitRouteLine1;
                        mrlList.set(j,temp);
                        mrlList.set(j+1,massTransitRouteLine);
                    }
                }
            }
            return mrlList;
        }
        return null;
    }

    /**
     * 删除地铁线
     */
    public List<MassTransitRouteLine> nosubway(MassTransitRouteResult massTransitRouteResult){
        if (massTransitRouteResult!=null){
            List<MassTransitRouteLine> routeLines = massTransitRouteResult.getRouteLines();
            List<MassTransitRouteLine> massTransitRouteLines = new ArrayList<>();
            massTransitRouteLines.addAll(routeLines);
            // Drops a route as soon as any step group's first step has bus info whose name
            // contains "号线"; i is stepped back after removal so the route shifted into that index
            // is still checked.
            for (int i =0;i<massTransitRouteLines.size();i++){
                List<List<MassTransitRouteLine.TransitStep>> newSteps = massTransitRouteLines.get(i).getNewSteps();
                for (int j = 0;j<newSteps.size();j++){
                    List<MassTransitRouteLine.TransitStep> transitSteps = newSteps.get(j);
                    MassTransitRouteLine.TransitStep transitStep = transitSteps.get(0);
                    BusInfo busInfo = transitStep.getBusInfo();
                    if (busInfo!=null){
                        int stopNum = busInfo.getStopNum();
                        String departureStation = busInfo.getDepartureStation();
                        String arriveStation = busInfo.getArriveStation();
                        int type = busInfo.getType();
                        String name = busInfo.getName();
                        if (name.contains("号线")){
                            massTransitRouteLines.remove(i);
                            i--;
                            break;
                        }
                    }
                }
            }
            return massTransitRouteLines;
        }
        return null;
    }



    public TransferBusBean getTransferBus(MassTransitRouteLine transitRouteLine){
        TransferBusBean transferBusBean = new TransferBusBean();
        if (transitRouteLine!=null){
            int duration = transitRouteLine.getDuration();
            int distance = transitRouteLine.getDistance();
            List<List<MassTransitRouteLine.TransitStep>> newSteps = transitRouteLine.getNewSteps();
            // walkTotalDistance starts as the route's whole distance and is overwritten inside the
            // loop with the running walk total, so it keeps the whole distance only when there are
            // no step groups.
            transferBusBean.setTotalTime(duration);
            transferBusBean.setWalkTotalDistance(distance);
            List<String> busList = new ArrayList<>();
            int busCount = 0;
            for (int i = 0;i<newSteps.size();i++){
                List<MassTransitRouteLine.TransitStep> transitSteps2 = newSteps.get(i);
                MassTransitRouteLine.TransitStep transitStep2 = transitSteps2.get(0);
                if (transitStep2.getVehileType().equals(MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK)){
                    busCount = busCount+transitStep2.getDistance();
                }
                transferBusBean.setWalkTotalDistance(busCount);

                BusInfo busInfo = transitStep2.getBusInfo();
                if (busInfo!=null){
                    String name = busInfo.getName();
                    // A bus name is added when the list is empty or when it differs from the first
                    // name stored, so consecutive steps on the line already listed first add
                    // nothing.
                    if (CollectionUtils.isNotEmpty(busList)){
                        if (busList.size()>0 && !(busList.get(0).equals(name))){
                            busList.add(name);
                        }
                    }else {
                        busList.add(name);
                    }
                }
            }
            transferBusBean.setLineBus(busList);
        }

        return transferBusBean;
    }

    // 获得两个字符串数组共有的元素，并产生一个新的字符串数组
    public  String[] intersect(String[] arr1, String[] arr2) {
        // Marks each distinct element of arr1 and flips it to TRUE when arr2 contains it;
        // duplicates collapse and the result follows HashMap iteration order, not input order.
        // Example {"a","b","a"} with {"b","c","a"} gives "a" and "b" in hash order.
        Map<String, Boolean> map = new HashMap<String, Boolean>();
        LinkedList<String> list = new LinkedList<String>();
        for (String str : arr1) {
            if (!map.containsKey(str)) {
                map.put(str, Boolean.FALSE);
            }
        }
        for (String str : arr2) {
            if (map.containsKey(str)) {
                map.put(str, Boolean.TRUE);
            }
        }

        for (Map.Entry<String, Boolean> e : map.entrySet()) {
            if (e.getValue().equals(Boolean.TRUE)) {
                list.add(e.getKey());
            }
        }

        String[] result = {};
        return list.toArray(result);
    }
}
