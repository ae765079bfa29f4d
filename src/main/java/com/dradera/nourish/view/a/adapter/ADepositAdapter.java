package com.dradera.nourish.view.a.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dradera.nourish.view.d.bean.DepostitBean;
import com.dradera.nourish.view.d.ui.adapter.DepositAdapter;

import java.util.List;

/**
 * Store cards to pay with: DepositAdapter's rows, leaving the row taps to the hosting screen.
 */
public class ADepositAdapter extends DepositAdapter {

    public ADepositAdapter(List<DepostitBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setOnClickListener(null);
        view.setClickable(false);
        return view;
    }
}
