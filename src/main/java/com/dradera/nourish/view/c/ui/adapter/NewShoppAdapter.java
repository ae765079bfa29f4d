/*
 * Binds product search results to rows of the search-result layout and highlights the query text
 * in each row. The query string given to the constructor is kept in info and passed to
 * FindUtil.findSearch together with each product's name and brief, each with its own highlight
 * color. Rows are recycled through a ViewHolder kept in the view's tag. Tapping a row opens a web
 * detail screen whose address is built from the product id, and the id and price-spec id are also
 * passed as extras.
 */
package com.dradera.nourish.view.c.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.a.activity.WebViewDetailsActivity;
import com.dradera.nourish.view.a.bean.NewShoppingBean;
import com.dradera.nourish.widget.FindUtil;
import com.dradera.nourish.widget.NoDoubleClickListeners;

import java.util.List;

public class NewShoppAdapter extends BasicAdapter<NewShoppingBean.GoodsdataBean> {
    /**
     * The search term used for highlighting. It is set only in the constructor, so it stays the
     * same for the life of the adapter.
     */
    private String  info;

    public NewShoppAdapter(List<NewShoppingBean.GoodsdataBean> list,String info, Context context) {
        super(list, context);
        this.info=info;
    }

    /**
     * Unlike the home course adapter, every entry in the list gets a row.
     */
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_seacher, null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvTitleInfo = (TextView) convertView.findViewById(R.id.tv_title_info);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            holder.imageViewCrop = (ImageView) convertView.findViewById(R.id.image_view_crop);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The price string is shown unchanged, without the decimal-part shrinking that
        // SearchAdapter applies.
        holder.tvNum.setText(list.get(position).getPrice());
        GlideUtils.setImageFillet(3, list.get(position).getImage(), holder.imageViewCrop);
        // The name and the brief use different highlight colors for the matched term.
        holder.tvTitle.setText(FindUtil.findSearch(Color.parseColor("#FF6363"), list.get(position).getName(),info));
        holder.tvTitleInfo.setText(FindUtil.findSearch(Color.parseColor("#FF7099"), list.get(position).getBrief(),info));
        convertView.setOnClickListener(new NoDoubleClickListeners() {
            @Override
            public void onNoDoubleClick(View v) {
                // The detail address is built by putting the product id into a fixed URL template.
                // The same id also travels as the goodsId extra, with the price-spec id as mGuiGe.
                String url = String.format("https://203.0.113.10/zy/?id=%s", list.get(position).getId());
                context.startActivity(new Intent(context, WebViewDetailsActivity.class).putExtra("mUrl", url).putExtra("goodsId", list.get(position).getId()).putExtra("mGuiGe", list.get(position).getGoodsprice_id()));
            }
        });

        return convertView;
    }

    /**
     * Cached child views of one row, filled once when the row is inflated.
     */
    class ViewHolder {
        TextView tvTitle;
        ImageView imageViewCrop;
        TextView tvTitleInfo;
        TextView tvNum;
    }
}
