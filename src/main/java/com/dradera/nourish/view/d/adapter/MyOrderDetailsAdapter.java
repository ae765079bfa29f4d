/*
 * Lists the goods of one order in a RecyclerView. A caller passes a list of ShoppingCartBean to
 * setData, and getItemCount reports its size. Each bound row inflates item_my_order_detailsgoods
 * and fills the image, name, spec text, price and quantity from the bean at its position. Only the
 * first row shows the store label.
 */
package com.dradera.nourish.view.d.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.a.bean.ShoppingCartBean;

import java.util.List;

public class MyOrderDetailsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The caller's list is kept as given and is not copied. It is null until setData runs, and
     * getItemCount counts null as zero rows.
     */
    private List<ShoppingCartBean> mLists;

    public MyOrderDetailsAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Replaces the whole list and redraws every row; passing null or an empty list shows nothing.
     */
    public void setData(List<ShoppingCartBean> mLists) {
        this.mLists = mLists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_my_order_detailsgoods, viewGroup, false);

        return new AdapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        AdapterHolder holder = (AdapterHolder) viewHolder;

        // Holders are recycled, so the label is reset to GONE before the position check; otherwise
        // a holder that once showed row 0 would keep the store label when reused for a later row.
        holder.goods_store.setVisibility(View.GONE);

        if(position==0){
            holder.goods_store.setVisibility(View.VISIBLE);
        }

            // Each field is joined to a string, so numbers become text and a null becomes the word
            // null. Price gets a "¥ " prefix and quantity an "x " prefix: price 12.5 and num 2
            // show as "¥ 12.5" and "x 2".
            GlideUtils.setImageCircle(mLists.get(position).getGoods_image(), holder.goods_img);
            holder.goods_title.setText(""+mLists.get(position).getGoods_name());
            holder.goods_msg.setText(""+mLists.get(position).getGoodsprice_name());
            holder.goods_price.setText("¥ "+mLists.get(position).getPrice());
            holder.goods_num.setText("x "+mLists.get(position).getNum());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }



    @Override
    public int getItemCount() {
        if (mLists != null && mLists.size() > 0) {
            return mLists.size();
        }

        return 0;
    }

    private class AdapterHolder extends RecyclerView.ViewHolder {

        private ImageView goods_img;
        private TextView goods_store;
        private TextView goods_title;
        private TextView goods_msg;
        private TextView goods_price;
        private TextView goods_num;

        private AdapterHolder(@NonNull View itemView) {
            super(itemView);

            goods_img=(ImageView) itemView.findViewById(R.id.item_pay_goods_img);
            goods_store=(TextView) itemView.findViewById(R.id.item_pay_goods_store);
            goods_title=(TextView) itemView.findViewById(R.id.item_pay_goods_title);
            goods_msg=(TextView) itemView.findViewById(R.id.item_pay_goods_msg);
            goods_price=(TextView) itemView.findViewById(R.id.item_pay_goods_price);
            goods_num=(TextView) itemView.findViewById(R.id.item_pay_goods_num);
        }
    }



}
