/*
 * Renders payment methods in method_item rows through AmmBaseAdapter hooks. The text pairs the
 * method name with the last four characters of its card value. The icon depends on the type and,
 * for type 1, on the exact name.
 */
package com.lannevan.soft.beautycatclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.soft.beautycatclient.R;
import com.lannevan.soft.beautycatclient.bean.MethodBean;

import java.util.List;

public class MethodAdapter extends AmmBaseAdapter<MethodBean> {

    public MethodAdapter(List<MethodBean> list) {
        super(list);
    }

    @Override
    public Object createViewHolder(View convertView, int position) {
        return new ViewHolder(convertView);
    }

    @Override
    public void showData(int position, Object holder, MethodBean item) {
        ViewHolder vh = (ViewHolder) holder;
        // Only the last four characters of the card appear, so name "X" with card "12345678" gives
        // "X(5678)".
        vh.txt.setText(item.getName()+"("+item.getCard().substring(item.getCard().length()-4)+")");
        // The icon is cleared first, so a reused row shows nothing when no branch below sets one.
        vh.img.setImageDrawable(null);
        if(1==item.getType()){//银行
            // Icons are chosen by exact bank name. Other names, and types other than 1 and 2, show
            // no image.
            if("工商银行".equals(item.getName())){
                vh.img.setImageResource(R.mipmap.bank_img_gongshang);
            }else if("农业银行".equals(item.getName())){
                vh.img.setImageResource(R.mipmap.bank_img_nongye);
            }else if("建设银行".equals(item.getName())){
                vh.img.setImageResource(R.mipmap.bank_img_jianshe);
            }else if("中国银行".equals(item.getName())){
                vh.img.setImageResource(R.mipmap.bank_img_zhongguo);
            }
        }else if(2==item.getType()){
            vh.img.setImageResource(R.mipmap.method_ali);
        }
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.method_item;
    }

    /**
     * A plain holder object returned from createViewHolder and cast back in showData.
     */
    class ViewHolder{
        ImageView img;
        TextView txt;
        public ViewHolder(View view) {
            img = view.findViewById(R.id.method_item_img);
            txt = view.findViewById(R.id.method_item_txt);
        }
    }
}
