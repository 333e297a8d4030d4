/*
 * Base class for list adapters that bind rows through a view-holder object. In getView it inflates
 * the layout the subclass names, asks the subclass for a holder, stores that holder as the row's
 * tag, and then passes the position, holder and item to showData. A recycled row skips inflation
 * and reuses its tag, so each showData call must set every view in the row.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 万能adapter
 * 
 */
public abstract class AmmBaseAdapter<T> extends BaseAdapter {
	
	public String TAG = this.getClass().getSimpleName();

	public List<T> datas;

	public AmmBaseAdapter(List<T> datas) {
		this.datas = datas;
	}

	/**
	 * Replaces a null list with an empty ArrayList so callers can add to it; getCount counts a
	 * null list as zero rows.
	 */
	public List<T> getDatas() {
		if (datas == null) {
			datas = new ArrayList<>();
		}
		return datas;
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public T getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Object viewHolder = null;
		if (convertView == null) {
			// getItemLayoutId and createViewHolder are only called here, when no recycled view is
			// passed in.
			convertView = View.inflate(parent.getContext(),
					getItemLayoutId(position), null);
			viewHolder = createViewHolder(convertView, position);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Object) convertView.getTag();
		}

		showData(position, viewHolder, datas.get(position));
		return convertView;
	}
	
	//返回应该绑定的布局
	public abstract int getItemLayoutId(int position);
	
	//创建Item的缓存View的类 
	public abstract Object createViewHolder(View rootView,int position);
	
	//这里展示Item的数据,如果涉及点击事件，一定要将Position返回出去
	public abstract void showData(int position,Object obj,T data);
	
}
