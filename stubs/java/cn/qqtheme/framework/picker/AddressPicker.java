// Stand-in for AndroidPicker (cn.qqtheme.framework): a bottom dialog with a province list and a
// city list; "确定" reports the two picked. The stand-in's cities carry no counties.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker {
    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity mActivity;
    private final ArrayList<Province> mProvinces;
    private boolean mHideProvince;
    private double mProvinceWeight = 1;
    private double mCityWeight = 1;
    private String mSelectedProvince;
    private String mSelectedCity;
    private OnAddressPickListener mListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        mActivity = activity;
        mProvinces = provinces;
    }

    /** Hidden: only the cities of the selected (else the first) province are listed. */
    public void setHideProvince(boolean hideProvince) {
        mHideProvince = hideProvince;
    }

    /** The stand-in has no county column, so counties are always hidden. */
    public void setHideCounty(boolean hideCounty) {
    }

    public void setColumnWeight(double provinceWeight, double cityWeight) {
        mProvinceWeight = provinceWeight;
        mCityWeight = cityWeight;
    }

    /** Opens on these names when they are in the lists. */
    public void setSelectedItem(String province, String city) {
        mSelectedProvince = province;
        mSelectedCity = city;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        mListener = listener;
    }

    public void show() {
        float dp = mActivity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(mActivity);
        Button cancel = new Button(mActivity);
        cancel.setText("取消");
        Button ok = new Button(mActivity);
        ok.setText("确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout columns = new LinearLayout(mActivity);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * dp)));

        final ListView provinceList = newColumn(columns, mProvinceWeight);
        final ListView cityList = newColumn(columns, mCityWeight);
        provinceList.setVisibility(mHideProvince ? View.GONE : View.VISIBLE);
        int provinceIndex = Math.max(0, indexOf(mProvinces, mSelectedProvince));
        provinceList.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_single_choice, mProvinces));
        provinceList.setItemChecked(provinceIndex, true);
        fillCities(cityList, provinceIndex, mSelectedCity);
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fillCities(cityList, position, null);
            }
        });

        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = provinceList.getCheckedItemPosition();
                int c = cityList.getCheckedItemPosition();
                dialog.dismiss();
                if (mListener != null && p >= 0 && p < mProvinces.size()) {
                    List<City> cities = mProvinces.get(p).getCities();
                    if (c >= 0 && c < cities.size()) {
                        mListener.onAddressPicked(mProvinces.get(p), cities.get(c), null);
                    }
                }
            }
        });
        dialog.show();
    }

    private ListView newColumn(LinearLayout columns, double weight) {
        ListView list = new ListView(mActivity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        columns.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) weight));
        return list;
    }

    private void fillCities(ListView cityList, int provinceIndex, String selected) {
        List<City> cities = mProvinces.isEmpty() ? new ArrayList<City>() : mProvinces.get(provinceIndex).getCities();
        cityList.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_single_choice, cities));
        cityList.clearChoices();
        if (!cities.isEmpty()) {
            cityList.setItemChecked(Math.max(0, indexOf(cities, selected)), true);
        }
    }

    private static int indexOf(List<? extends cn.qqtheme.framework.entity.Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (!TextUtils.isEmpty(name) && name.equals(areas.get(i).getAreaName())) {
                return i;
            }
        }
        return -1;
    }
}
