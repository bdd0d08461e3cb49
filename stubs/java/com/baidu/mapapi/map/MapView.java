// Stand-in for the Baidu map SDK (com.baidu.mapapi): a plain view in place of map tiles: a grid that
// moves when dragged (changing the map's centre), and the my-location dot with its accuracy circle.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityData;

public class MapView extends View {
    private final BaiduMap mMap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastX;
    private float mLastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMap = new BaiduMap(this, CityData.get().defaultLocation);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Metres one pixel spans at the map's zoom level and latitude (web-Mercator scale). */
    private double metresPerPixel() {
        MapStatus status = mMap.getStatus();
        return 156543.034 * Math.cos(Math.toRadians(status.target.latitude)) / Math.pow(2, status.zoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                mMap.startChange(BaiduMap.REASON_GESTURE);
                return true;
            case MotionEvent.ACTION_MOVE:
                MapStatus status = mMap.getStatus();
                double metres = metresPerPixel();
                double lat = status.target.latitude + (event.getY() - mLastY) * metres / 111320.0;
                double lng = status.target.longitude - (event.getX() - mLastX) * metres
                        / (111320.0 * Math.cos(Math.toRadians(status.target.latitude)));
                mLastX = event.getX();
                mLastY = event.getY();
                mMap.moveTo(new MapStatus(new LatLng(lat, lng), status.zoom));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMap.finishChange();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(236, 240, 228));
        MapStatus status = mMap.getStatus();
        double metres = metresPerPixel();
        double metresPerDegLat = 111320.0;
        double metresPerDegLng = 111320.0 * Math.cos(Math.toRadians(status.target.latitude));
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // grid lines every 100 m of ground, fixed to the ground so they move with the map
        mPaint.setColor(Color.rgb(210, 216, 200));
        mPaint.setStrokeWidth(1);
        float step = (float) (100 / metres);
        if (step >= 8) {
            float originX = cx - (float) ((status.target.longitude * metresPerDegLng / metres) % step);
            float originY = cy + (float) ((status.target.latitude * metresPerDegLat / metres) % step);
            for (float x = originX - step * (float) Math.ceil(originX / step); x < getWidth(); x += step) {
                canvas.drawLine(x, 0, x, getHeight(), mPaint);
            }
            for (float y = originY - step * (float) Math.ceil(originY / step); y < getHeight(); y += step) {
                canvas.drawLine(0, y, getWidth(), y, mPaint);
            }
        }
        MyLocationData me = mMap.getShownLocation();
        if (me != null) {
            float x = cx + (float) ((me.longitude - status.target.longitude) * metresPerDegLng / metres);
            float y = cy - (float) ((me.latitude - status.target.latitude) * metresPerDegLat / metres);
            mPaint.setColor(Color.argb(60, 30, 120, 230));
            canvas.drawCircle(x, y, Math.max(12f, (float) (me.accuracy / metres)), mPaint);
            mPaint.setColor(Color.rgb(30, 120, 230));
            canvas.drawCircle(x, y, 12f, mPaint);
        }
    }
}
