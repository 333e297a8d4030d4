/*
 * Builds a city picker as one flat RecyclerView list: a header row with the current location,
 * then, for each group, an initial-letter row followed by that group's city names. getItemCount,
 * getItemViewType and onBindViewHolder all walk the same group-then-cities order to map a flat
 * position back to a group and a city, so the three must stay in step. Tapping the header or a
 * city writes the name into the TextView supplied by the caller and dismisses the supplied popup
 * window.
 */
package com.lannevan.soft.beautycatclient.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.beans.AllCityBean;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;

import java.util.List;

public class CitysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AllCityBean.DataBean> cities;
    private Context mContext;
    private String city;
    /**
     * View type codes, returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int WORD = 1;
    private final int CITY = 2;
    private final int HEAD = 0;
    private TextView mLocationEd;
    private PopupWindow popupWindowtx;

    public CitysAdapter(Context context, List<AllCityBean.DataBean> cities, String location, TextView loc, PopupWindow popu) {
        this.mContext = context;
        this.cities = cities;
        this.city = location;
        this.mLocationEd = loc;
        this.popupWindowtx = popu;

    }

    public List<AllCityBean.DataBean> getData() {
        return cities;
    }

    @Override
    public int getItemCount() {
        // An empty or missing list still yields one row, the header, so the current location can
        // still be picked.
        if ((cities == null) || (cities.size() == 0)) {
            return 1;
        } else {
            // The count is one header, plus one row per group, plus one row per city. Groups A
            // with two cities and B with one give 1 + 2 + 3 = 6 rows.
            int base = 1;
            base += cities.size();
            for (AllCityBean.DataBean datasBean : cities)
                base += datasBean.getCityname().size();
            return base;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // cur counts rows in display order. In the example above, 0 is the header, 1 the letter A,
        // 2 and 3 its cities, 4 the letter B and 5 its city.
        int cur = 0;
        if (position == cur) {
            return HEAD;
        }
        // Position 0 returns before this loop, so a header-only list never reads the null or empty
        // city list.
        for (int i = 0; i < cities.size(); i++) {
            if (position == ++cur) {
                return WORD;
            }
            List<String> addressList = cities.get(i).getCityname();
            for (int j = 0; j < addressList.size(); j++) {
                if (position == ++cur) {
                    return CITY;
                }
            }
        }
        // Reached only for a position past the last row.
        return super.getItemViewType(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case HEAD:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_head, parent, false);
                viewHolder = new HeadViewHolder(view);
                break;
            case WORD:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_word, parent, false);
                viewHolder = new WordViewHolder(view);
                break;
            case CITY:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_city, parent, false);
                viewHolder = new CityViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header branch returns early. Other positions repeat the counting walk of
        // getItemViewType to find which group and city to show.
        int cur = 0;
        if (position == cur) {
            final HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.city_locationtv.setText(city);
            headViewHolder.ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no known location, a tap on the header does nothing and the popup stays
                    // open.
                    if (city != null) {
                        mLocationEd.setText(city);
                        popupWindowtx.dismiss();
                    }
                }
            });
            return;
        }
        for (int i = 0; i < cities.size(); i++) {
            if (position == ++cur) {
                WordViewHolder wordViewHolder = (WordViewHolder) holder;
                // The group's initials are shown in upper case.
                wordViewHolder.textWord.setText(cities.get(i).getInitials().toUpperCase());
            }
            List<String> addressList = cities.get(i).getCityname();
            for (int j = 0; j < addressList.size(); j++) {
                if (position == ++cur) {
                    final CityViewHolder cityViewHolder = (CityViewHolder) holder;
                    cityViewHolder.textCity.setText(addressList.get(j));
                    // A listener is attached on every bind, replacing the one left by the city
                    // this holder showed before.
                    cityViewHolder.textCity.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The text is read back from the view, so the tap uses the city bound
                            // to this holder at that moment.
                            mLocationEd.setText(cityViewHolder.textCity.getText().toString());
                            popupWindowtx.dismiss();

                        }
                    });

                }
            }
        }
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        TextView textCity;

        public CityViewHolder(View itemView) {
            super(itemView);
            textCity = (TextView) itemView.findViewById(R.id.textCity);
        }
    }

    public static class WordViewHolder extends RecyclerView.ViewHolder {
        TextView textWord;

        public WordViewHolder(View itemView) {
            super(itemView);
            textWord = (TextView) itemView.findViewById(R.id.textWord);
        }
    }

    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        NoScrolGridView city_gv;
        LinearLayout ll1;
        TextView city_locationtv;

        public HeadViewHolder(View itemView) {
            super(itemView);
            city_locationtv = (TextView) itemView.findViewById(R.id.city_locationtv);
            ll1 = (LinearLayout) itemView.findViewById(R.id.ll1);
        }
    }
}
