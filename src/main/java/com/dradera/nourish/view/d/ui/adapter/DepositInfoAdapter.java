/*
 * Binds each deposit record to a reused text row, showing its creation time as the title and its
 * amount after a "¥" sign. The list, the context, inflateView and findView all come from
 * BasicAdapter.
 */
package com.dradera.nourish.view.d.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.view.d.bean.DepodtitInfoBean;

import java.util.List;

/**
 * The records of one store card.
 */
public class DepositInfoAdapter extends BasicAdapter<DepodtitInfoBean.ListBean> {

    public DepositInfoAdapter(List<DepodtitInfoBean.ListBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list has no recycled row to hand back; otherwise the old
        // row is refilled in place.
        if (convertView == null) {
            convertView = inflateView(context, R.layout.item_text_row);
        }
        DepodtitInfoBean.ListBean bean = list.get(position);
        ((TextView) findView(R.id.tv_title, convertView)).setText(bean.getCreatetime());
        ((TextView) findView(R.id.tv_info, convertView)).setText("¥" + bean.getMoney());
        return convertView;
    }
}
