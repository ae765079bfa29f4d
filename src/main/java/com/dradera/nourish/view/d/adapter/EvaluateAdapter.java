/*
 * Shows the goods of an order, each with an input box, and turns what the user typed into one
 * review payload. onBindViewHolder records in editList which EditText currently shows each
 * position. getEvaluate walks that list by index, pairing each box's text with the goods and price
 * ids at the same position. It then serialises the result with Gson and passes it through
 * Utils.baseConvertStr. setData clears editList so boxes from an earlier list are never read
 * against the new one.
 */
package com.dradera.nourish.view.d.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dradera.nourish.R;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.view.a.bean.ShoppingCartBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateAdapter extends RecyclerView.Adapter {

    private Context mContext; //上下文
    private List<ShoppingCartBean> mLists; //默认数据
    /**
     * Index i holds the EditText bound to position i, or null once that position's holder has been
     * rebound elsewhere.
     */
    private List<EditText> editList = new ArrayList<>();

    public EvaluateAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ShoppingCartBean> lists) {
        this.mLists = lists;
        editList.clear();
        notifyDataSetChanged();
    }

    public String getEvaluate() {
        List<Map<String, String>> mlist = new ArrayList<>();
        // When nothing has been bound yet, the result is an empty string rather than an empty JSON
        // array.
        if (editList != null && editList.size() > 0) {
            // Only positions bound at least once have an entry, so items never scrolled into view
            // are left out of the payload.
            for (int i = 0; i < editList.size(); i++) {
                Map<String, String> maps = new HashMap<>();// 商品id  商品规格 id 评价内容
                maps.put("goods_id", mLists.get(i).getGoods_id());
                maps.put("goodsprice_id", mLists.get(i).getGoodsprice_id());
                String txt = editList.get(i) == null ? "" : editList.get(i).getText().toString().trim();
                // Missing or blank input is replaced by a fixed default review text, so every
                // listed item still sends a message.
                if (TextUtils.isEmpty(txt))
                    txt = "该用户未评价";
                maps.put("message", txt);
                mlist.add(maps);
            }
            String json = new Gson().toJson(mlist);
            LogUtil.iYx("--json--:" + json);
            return Utils.baseConvertStr(json);
        } else {
            return "";
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate, parent, false);
        return new AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        AdapterHolder holder = (AdapterHolder) viewHolder;
        // Reset first because holders are recycled; only the first row shows the store header.
        holder.evaluate_store.setVisibility(View.GONE);
        if (i == 0) {
            holder.evaluate_store.setVisibility(View.VISIBLE);
        }
        GlideUtils.setImageCircle(mLists.get(i).getGoods_image(), holder.evaluate_img);
        holder.evaluate_title.setText(mLists.get(i).getGoods_name() + "");
        holder.evaluate_msg.setText(mLists.get(i).getGoodsprice_name() + "");
        holder.evaluate_price.setText("¥ " + mLists.get(i).getPrice() + "");
        holder.evaluate_num.setText("x " + mLists.get(i).getNum() + "");
        // Example: in a three-item list, a holder bound to position 0 and later rebound to 2 sets
        // index 0 to null, pads the list to size 3 and sets index 2 to its box, so getEvaluate
        // then reports item 0 with the default text.
        int old = editList.indexOf(holder.evaluate_edit);
        if (old >= 0) {
            editList.set(old, null);
        }
        // Pads with nulls when positions bind out of order; binding position 4 first grows the
        // list to five entries.
        while (editList.size() <= i) {
            editList.add(null);
        }
        editList.set(i, holder.evaluate_edit);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mLists != null && mLists.size() > 0) {
            return mLists.size();
        } else {
            return 0;
        }
    }

    private class AdapterHolder extends RecyclerView.ViewHolder {
        private TextView evaluate_store; // 店铺名
        private ImageView evaluate_img; // 商品图片
        private TextView evaluate_price; // 金额
        private TextView evaluate_num; // 数量
        private TextView evaluate_title; // 商品名称
        private TextView evaluate_msg; // 商品规格
        private EditText evaluate_edit; // Edittext

        private AdapterHolder(@NonNull View itemView) {
            super(itemView);
            evaluate_store = itemView.findViewById(R.id.item_evaluate_store);
            evaluate_img = itemView.findViewById(R.id.item_evaluate_img);
            evaluate_price = itemView.findViewById(R.id.item_evaluate_price);
            evaluate_num = itemView.findViewById(R.id.item_evaluate_num);
            evaluate_title = itemView.findViewById(R.id.item_evaluate_title);
            evaluate_msg = itemView.findViewById(R.id.item_evaluate_msg);
            evaluate_edit = itemView.findViewById(R.id.item_evaluate_edit);
        }
    }
}
