/*
 * Lists shop categories as text rows in a grid and handles taps on them. A category whose id is
 * "-1" starts CxkActivity. Any other category is posted on the default EventBus as a
 * ResouresInfoEvent carrying its id and name, so the adapter never touches the shop list itself;
 * subscribers elsewhere act on the event.
 */
package com.dradera.nourish.view.a.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.view.a.activity.CxkActivity;
import com.dradera.nourish.view.a.bean.NewShoppingBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Shop categories; a tap filters the shop by that category, the "-1" entry opens the store cards.
 */
public class ANewfragmentAdapter extends BasicAdapter<NewShoppingBean.GooscateBean> {

    public ANewfragmentAdapter(List<NewShoppingBean.GooscateBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(context, R.layout.item_text_row);
        }
        // bean is final so the click listener below can capture it; the listener is replaced on
        // every bind, so a recycled row never fires for its old category.
        final NewShoppingBean.GooscateBean bean = list.get(position);
        ((TextView) findView(R.id.tv_title, convertView)).setText(bean.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The literal comes first, so a null id falls through to the else branch instead
                // of throwing.
                if ("-1".equals(bean.getId())) {
                    context.startActivity(new Intent(context, CxkActivity.class));
                } else {
                    EventBus.getDefault().post(new ResouresInfoEvent(bean.getId(), bean.getName()));
                }
            }
        });
        return convertView;
    }

    /**
     * Being a non-static inner class, each event holds a reference to the adapter that created it;
     * type carries the category id and name its title.
     */
    public class ResouresInfoEvent {

        private String type;

        public String name;

        public ResouresInfoEvent(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public String getType() {
            return type;
        }
    }
}
