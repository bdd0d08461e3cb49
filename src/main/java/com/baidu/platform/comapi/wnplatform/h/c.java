/*
 * Shows numbered route waypoint markers on a map overlay held as one shared instance. The array
 * method clears old items and passes each point's coordinates and index through one reused Bundle
 * to the Bundle method, which logs it, renders a view with a text label into a bitmap and adds a
 * marker at that spot.
 */
package com.baidu.platform.comapi.wnplatform.h;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.wnplatform.a_2;
import com.jalsalio.log.R;

/**
 * 创建路线途经点标注覆盖物对象
 * 
 * @see ItemizedOverlay
 */
public class c extends ItemizedOverlay {
	private View b;
	private TextView c_3;
	private ImageView d;
	private Context e;

	public static c b() {
		return c.a.a;
	}

	/**
	 * 单例
	 */
	private static class a {
		static final c a = new c();
	}

	private c() {
		super(null, b_2.a().J().a());
	}

	/**
	 * Loop count comes from x, so y and up need at least as many entries; each call replaces all
	 * earlier markers.
	 */
	public void a(Context context, int[] x, int[] y, int[] up) {
		this.e = context;
		Bundle bundle = new Bundle();
		removeAll();
		for (int i = 0; i < x.length; i++) {
			bundle.putDouble("x", x[i]);
			bundle.putDouble("y", y[i]);
			bundle.putInt("index", up[i]);
			a(context, bundle);
		}
	}

	/**
	 * 添加单个配置信息,需要配置位置信息和序号
	 * 
	 * @param bundle
	 *            含有位置信息和序号的bundle
	 */
	private void a(Context context, Bundle bundle) {
		double x = bundle.getDouble("x");
		double y = bundle.getDouble("y");
		int up = bundle.getInt("index");
		com.baidu.platform.comapi.wnplatform.d.a.a("tag", "addItem:" + "lng:" + x + "lat:" + y + "index:" + up);
		new GeoPoint(y, x);
		// y is taken as latitude and x as longitude.
		LatLng point1 = new LatLng(y, x);
		MarkerOptions option = new MarkerOptions();
		BitmapDescriptor descriptor = a(context, up);
		if (descriptor != null) {
			option.icon(descriptor);
			// 设置位置
			option.position(point1);
			addItem(option);
		}
	}

	/**
	 * 在覆盖物上显示指定字段
	 * */
	private BitmapDescriptor a(Context context, int up) {
		// A context that is not an Activity, or any other exception, returns null and that point
		// gets no marker.
		try {
			b = ((Activity) context).getLayoutInflater().inflate(
					R.attr.actionMenuTextColor, null);
			c_3 = (TextView) b.findViewById(kl.enjoy.com.klapp.R.drawable.bus_collect_click);
			d = (ImageView) b.findViewById(kl.enjoy.com.klapp.R.drawable.bus_blue);
			// When a_2.a().h() returns 2 the label is the index, so up 3 shows 3; any other value
			// shows 途 on every marker.
			if (a_2.a().h() == 2)
				c_3.setText("" + up);
			else
				c_3.setText("途");
			b.setDrawingCacheEnabled(true);
			b.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			b.layout(0, 0, b.getMeasuredWidth(), b.getMeasuredHeight());
			b.buildDrawingCache();
			Bitmap bitmap = b.getDrawingCache();
			return BitmapDescriptorFactory.fromBitmap(bitmap);
		} catch (Exception e) {
		}
		return null;
	}
}
