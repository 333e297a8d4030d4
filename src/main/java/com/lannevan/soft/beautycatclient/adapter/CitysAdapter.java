/*
 * Feeds a RecyclerView city picker from a list of initial-letter groups. The data is flattened
 * into one run: a head row with the located city, then, for each group, a letter row followed by
 * one row per city name. getItemCount, getItemViewType and onBindViewHolder each walk the groups
 * in that same order to map a position to its row. Tapping the head or a city writes the name into
 * the given TextView and dismisses the given PopupWindow.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.CityListBean;
import com.lannevan.soft.beautycatclient.widget.NoScrolGridView;

import java.util.List;

public class CitysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CityListBean.DataBean> cities;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; HEAD is
     * 0.
     */
    private final int WORD = 1;
    private final int CITY = 2;
    private final int HEAD = 0;
    private TextView mLocationEd;
    /**
     * The located city shown in the head row; when it is null, tapping the head does nothing.
     */
    private String city;
    private PopupWindow popupWindowtx;

    public CitysAdapter(Context context, List<CityListBean.DataBean> list,
                        String city, TextView locationEd, PopupWindow popupWindowtx) {
        this.mContext = context;
        this.cities = list;
        this.city = city;
        mLocationEd = locationEd;
        this.popupWindowtx = popupWindowtx;
    }

    public List<CityListBean.DataBean> getData() {
        return cities;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields the head row, so the located city can be picked.
        if (cities == null || cities.size() == 0){
            return 1;
        }
        // Counts one head row, one letter row per group and one row per name. For example, group A
        // with 2 names and group B with 3 gives 1 + 2 + 5 = 8 rows.
        int itemSize = 1 + cities.size();//第一行新增头，头部包括定位的城市。其他行为城市名称分类
        for (CityListBean.DataBean city : cities) {
            itemSize += city.getCityname().size();
        }
        return itemSize;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {//位置0的Item为头部信息
            return HEAD;
        }
        // Walks the groups in the same order as getItemCount. With the example above, position 1
        // is WORD, 2–3 are CITY, 4 is WORD and 5–7 are CITY.
        int size = 0;
        for (int i = 0; i < cities.size(); i++) {
            size++;
            if (position == size){
                return WORD;
            }
            List<String> names = cities.get(i).getCityname();
            for (int j = 0; j < names.size(); j++) {
                size++;
                if (position == size){
                    return CITY;
                }
            }
        }
        // Reached only for positions beyond the counted rows; the base adapter's default type is
        // 0, which equals HEAD.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case WORD:
                View wordView = LayoutInflater.from(mContext).inflate(R.layout.layout_word, parent, false);
                return new WordViewHolder(wordView);
            case CITY:
                View cityView = LayoutInflater.from(mContext).inflate(R.layout.layout_city, parent, false);
                return new CityViewHolder(cityView);
            case HEAD:
                View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_head, parent, false);
                return new HeadViewHolder(headView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position == 0) {//给第一个位置的Item绑定的数据

                 ((HeadViewHolder)holder).city_locationtv.setText(city);
                 ((HeadViewHolder)holder).ll1.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         if (city != null){
                             mLocationEd.setText(city);
                             popupWindowtx.dismiss();
                         }
                     }
                 });
            return;//头部没有城市数据，直接返回
        }

        // This walk must match getItemViewType's order exactly, or the casts below would receive a
        // holder of the wrong type.
        int size = 0;
        for (int i = 0; i < cities.size(); i++) {
            size++;
            if (position == size) {
                ((WordViewHolder) holder).textWord.setText(cities.get(i).getInitials().toUpperCase());//将首字母大写
            }
            List<String> data = cities.get(i).getCityname();
            for (int j = 0; j < data.size(); j++) {
                size++;
                if (position == size) {
                    final CityViewHolder holder1 = (CityViewHolder) holder;
                    holder1.textCity.setText(data.get(j));
                    // The click reads the name back from the TextView, so it always uses the text
                    // bound most recently.
                    holder1.textCity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //将点击的城市传递出去
                            mLocationEd.setText(holder1.textCity.getText().toString());
                            popupWindowtx.dismiss();
                        }
                    });
                }
            }
        }
    }

    public static class WordViewHolder extends RecyclerView.ViewHolder {
        TextView textWord;

        public WordViewHolder(View itemView) {
            super(itemView);
            textWord = (TextView) itemView.findViewById(R.id.textWord);
        }
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        TextView textCity;

        public CityViewHolder(View itemView) {
            super(itemView);
            textCity = (TextView) itemView.findViewById(R.id.textCity);
        }
    }

    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView city_locationtv;
        NoScrolGridView city_gv;
        LinearLayout ll1;

        public HeadViewHolder(View itemView) {
            super(itemView);
            city_locationtv = (TextView) itemView.findViewById(R.id.city_locationtv);
            ll1 = (LinearLayout) itemView.findViewById(R.id.ll1);
        }
    }
}
