/*
 * Lists the user's store cards by number and balance in a reused text row, and starts
 * DepositInfoActivity with the card's id on tap.
 */
package com.dradera.nourish.view.d.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.view.d.bean.DepostitBean;
import com.dradera.nourish.view.d.ui.activity.DepositInfoActivity;

import java.util.List;

/**
 * My store cards; a row opens that card's details.
 */
public class DepositAdapter extends BasicAdapter<DepostitBean> {

    public DepositAdapter(List<DepostitBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(context, R.layout.item_text_row);
        }
        // Final so the listener below captures this position's card.
        final DepostitBean bean = list.get(position);
        ((TextView) findView(R.id.tv_title, convertView)).setText("储值卡 " + bean.getCardnumber());
        ((TextView) findView(R.id.tv_info, convertView)).setText("余额 ¥" + bean.getBalance_money());
        // Set anew on every bind, so a recycled row opens the card it now shows; the id extra is
        // all the details screen receives from here.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DepositInfoActivity.class).putExtra("id", bean.getId()));
            }
        });
        return convertView;
    }
}
