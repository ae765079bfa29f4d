/*
 * Shows each purchasable store card as its price and, when set, its bonus amount in a reused text
 * row; no click listener is set here.
 */
package com.dradera.nourish.view.d.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.view.a.bean.ShopStoreListBean;

import java.util.List;

/**
 * Store cards for sale: price and bonus; the hosting screen handles the row taps.
 */
public class CxkAdapter extends BasicAdapter<ShopStoreListBean> {

    public CxkAdapter(List<ShopStoreListBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(context, R.layout.item_text_row);
        }
        ShopStoreListBean bean = list.get(position);
        ((TextView) findView(R.id.tv_title, convertView)).setText("储值卡 ¥" + bean.getMoney());
        ((TextView) findView(R.id.tv_info, convertView)).setText(TextUtils.isEmpty(bean.getGive_money()) ? "" : "赠送 ¥" + bean.getGive_money());
        return convertView;
    }
}
