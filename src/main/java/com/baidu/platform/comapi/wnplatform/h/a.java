/*
 * Shows route guide markers on a map overlay held as one shared instance. The array method clears
 * old items, then packs each point's coordinates and two image IDs into one reused Bundle for the
 * Bundle method, which renders a view holding both images into a bitmap and adds a marker there.
 */
package com.baidu.platform.comapi.wnplatform.h;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.walknavi.b_2;
import com.jalsalio.log.R;

/**
 * 路线引导点标注覆盖物
 * 
 * @see ItemizedOverlay
 */
public class a extends ItemizedOverlay {
	private View b;
	private ImageView c_3;
	private ImageView d;
	private Context e;

	/**
	 * Every call returns the same instance, created by the holder class on first access.
	 */
	public static a b() {
		return a_2.a;
	}

	/**
	 * 单例
	 */
	private static class a_2 {
		static final a a = new a();
	}

	private a() {
		super(null, b_2.a().J().a());
	}

	/**
	 * x sets the loop count, so y and type need at least as many entries; a kind code at or past
	 * the RouteGuideKind count adds no marker.
	 */
	public void a(Context context, int[] x, int[] y, int[] type) {
		this.e = context;
		Bundle bundle = new Bundle();
		removeAll();
		for (int i = 0; i < x.length; i++) {
			bundle.putDouble("x", x[i]);
			bundle.putDouble("y", y[i]);
			if (type[i] < RouteGuideKind.values().length) {
				/**
				 * 根据类型，获取对应的图片资源
				 */
				int[] data = com.baidu.platform.comapi.walknavi.g.b.c
						.a(RouteGuideKind.values()[type[i]]);
				bundle.putInt("upResId", data[0]);
				bundle.putInt("downResId", data[1]);
				/**
				 * 添加Item标注数据
				 */
				this.a(context, bundle);
			}
		}
	}

	public void a(Context context, Bundle bundle) {
		double x = bundle.getDouble("x");
		double y = bundle.getDouble("y");
		int upResId = bundle.getInt("upResId");
		int downResId = bundle.getInt("downResId");

		new GeoPoint(y, x);
		// y is taken as latitude and x as longitude.
		LatLng point1 = new LatLng(y, x);
		MarkerOptions option = new MarkerOptions();
		BitmapDescriptor descriptor = a(context, upResId, downResId);
		if (descriptor != null) {
			option.icon(descriptor);
			// 设置位置
			option.position(point1);
			addItem(option);
		}
	}

	/**
	 * 在覆盖物上显示指定图片
	 * */
	private BitmapDescriptor a(Context context, int upResId, int downResId) {
		// A context that is not an Activity, or any other exception, yields null and the marker is
		// skipped.
		try {
			b = ((Activity) context).getLayoutInflater().inflate(
					R.attr.actionModeBackground, null);
			c_3 = (ImageView) b.findViewById(com.kl.klapp.home.R.drawable.bus_company_selector_bg);
			c_3.setImageResource(upResId);
			d = (ImageView) b.findViewById(kl.enjoy.com.klapp.R.drawable.bus_grey);
			d.setImageResource(downResId);
			b.setDrawingCacheEnabled(true);
			// UNSPECIFIED lets the view take its natural size and layout applies it, so the
			// drawing cache has a nonzero size to capture.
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
