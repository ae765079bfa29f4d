/*
 * Shows each viewed goods item's name and time in a reused text row; a tap opens
 * WebViewDetailsActivity with a details URL built from the item id, plus the id and goodsprice_id
 * as extras.
 */
package com.dradera.nourish.view.d.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.net.UrlConfig;
import com.dradera.nourish.view.a.activity.WebViewDetailsActivity;
import com.dradera.nourish.view.d.bean.BrowseBean;

import java.util.List;

/**
 * Recently viewed goods; a cell opens the goods details.
 */
public class BrowseAdapter extends BasicAdapter<BrowseBean> {

    public BrowseAdapter(List<BrowseBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(context, R.layout.item_text_row);
        }
        final BrowseBean bean = list.get(position);
        ((TextView) findView(R.id.tv_title, convertView)).setText(bean.getName());
        ((TextView) findView(R.id.tv_info, convertView)).setText(bean.getCreatetime());
        // Set again on each bind, so a recycled row opens the item it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GOODS_DETAILS is a format string whose placeholder takes the goods id; the same
                // id is also sent separately as goodsId.
                context.startActivity(new Intent(context, WebViewDetailsActivity.class).putExtra("mUrl", String.format(UrlConfig.GOODS_DETAILS, bean.getId()))
                        .putExtra("goodsId", bean.getId()).putExtra("mGuiGe", bean.getGoodsprice_id()));
            }
        });
        return convertView;
    }
}
