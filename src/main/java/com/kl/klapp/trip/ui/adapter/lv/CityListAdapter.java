package com.kl.klapp.trip.ui.adapter.lv;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.bean.City;
import com.kl.klapp.trip.utils.PinyinUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All cities under A-Z letter heads, after a first row with the located city. A tap on a city, or on
 * the located one, picks it; a tap on the first row while nothing is located asks to locate again.
 */
public class CityListAdapter extends BaseAdapter {
    private static final int LOCATING = 111;
    private static final int LOCATED = 888;

    private Context mContext;
    private List<City> mCities;
    private Map<String, Integer> letterIndexes = new HashMap<>();
    private int locateState = LOCATING;
    private City locatedCity;
    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context context, List<City> cities) {
        this.mContext = context;
        this.mCities = cities;
        letterIndexes.put("定位", 0);
        for (int i = 0; i < cities.size(); i++) {
            String letter = PinyinUtils.getFirstLetter(cities.get(i).getPinyin());
            if (!letterIndexes.containsKey(letter)) {
                letterIndexes.put(letter, i + 1);
            }
        }
    }

    public void updateLocateState(int state, City city) {
        locateState = state;
        locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * List position of the first city under the letter, or -1 when no city has it.
     */
    public int getLetterPosition(String letter) {
        Integer position = letterIndexes.get(letter);
        return position == null ? -1 : position;
    }

    @Override
    public int getCount() {
        return mCities.size() + 1;
    }

    @Override
    public City getItem(int position) {
        return position == 0 ? locatedCity : mCities.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_city_list, parent, false);
        }
        TextView letterTv = view.findViewById(R.id.mItemLetterTv);
        TextView nameTv = view.findViewById(R.id.mItemTitleTv);
        final City city = getItem(position);
        if (position == 0) {
            letterTv.setVisibility(View.VISIBLE);
            letterTv.setText("当前定位城市");
            boolean located = locateState == LOCATED && city != null && !TextUtils.isEmpty(city.getName());
            nameTv.setText(located ? city.getName() : (locateState == LOCATING ? "正在定位…" : "定位失败，点击重试"));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCityClickListener == null) return;
                    if (locateState == LOCATED && city != null && !TextUtils.isEmpty(city.getName())) {
                        onCityClickListener.onCityClick(city);
                    } else {
                        onCityClickListener.onLocateClick();
                    }
                }
            });
        } else {
            String letter = PinyinUtils.getFirstLetter(city.getPinyin());
            letterTv.setVisibility(letterIndexes.get(letter) == position ? View.VISIBLE : View.GONE);
            letterTv.setText(letter);
            nameTv.setText(city.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCityClickListener != null) {
                        onCityClickListener.onCityClick(city);
                    }
                }
            });
        }
        return view;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }

    public interface OnCityClickListener {
        void onCityClick(City city);

        void onLocateClick();
    }
}
