/*
 * Fills item_all_evaluate rows from pj entries with the message, the name and a time prefixed by "
 * | ".
 */
package com.dradera.nourish.view.c.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.view.c.bean.HomeBean;

import java.util.List;

/**
 * Home reviews: message, name and time.
 */
public class EvaluateAdapter extends BasicAdapter<HomeBean.PjBean> {

    public EvaluateAdapter(List<HomeBean.PjBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(context, R.layout.item_all_evaluate);
        }
        // Appending "" turns a null message or name into the text "null" instead of an empty
        // field; concatenation gives the time the same behaviour.
        HomeBean.PjBean bean = list.get(position);
        ((TextView) findView(R.id.item_all_emsg, convertView)).setText(bean.getMessage() + "");
        ((TextView) findView(R.id.item_all_ename, convertView)).setText(bean.getName() + "");
        ((TextView) findView(R.id.item_all_etime, convertView)).setText(" | " + bean.getCommittime());
        return convertView;
    }
}
