/*
 * Binds SearchBean results to rows using the same layout, highlighting and tap navigation as the
 * product search adapter; only the way the price is drawn differs. Each price string is wrapped in
 * a SpannableString so that the part from the decimal point onward is drawn smaller. The search
 * term given at construction stays in info and is passed to FindUtil.findSearch for both the name
 * and the brief. Rows are recycled through a ViewHolder stored as the view's tag.
 */
package com.dradera.nourish.view.c.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.a.activity.WebViewDetailsActivity;
import com.dradera.nourish.view.c.ui.bean.SearchBean;
import com.dradera.nourish.widget.FindUtil;
import com.dradera.nourish.widget.NoDoubleClickListeners;

import java.util.List;

public class SearchAdapter extends BasicAdapter<SearchBean> {
    private String  info;

    public SearchAdapter(List<SearchBean> list, String info, Context context) {
        super(list, context);
        this.info=info;
    }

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
        // For "128.50", indexOf(".") gives 3 and the length is 6, so characters 3 to 5 (".50")
        // render at 60% size while "128" keeps full size. A price with no dot gets no span and is
        // drawn at uniform size.
        String razz =list.get(position).getPrice();
        SpannableString ds = new SpannableString(razz);
        if (razz.contains(".")){
            // The span ends at the string's length, so it runs through the last character.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing over text inserted at either edge.
            ds.setSpan(new RelativeSizeSpan(0.6f), razz.indexOf("."),razz.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Passing the SpannableString itself, not its toString, keeps the size styling on the
        // text.
        holder.tvNum.setText(ds);
        GlideUtils.setImageFillet(3, list.get(position).getImage(), holder.imageViewCrop);
        holder.tvTitle.setText(FindUtil.findSearch(Color.parseColor("#FF6363"), list.get(position).getName(),info));
        holder.tvTitleInfo.setText(FindUtil.findSearch(Color.parseColor("#FF7099"), list.get(position).getBrief(),info));
        convertView.setOnClickListener(new NoDoubleClickListeners() {
            @Override
            public void onNoDoubleClick(View v) {
                // As in the product adapter, the id fills the URL template and is also sent,
                // together with the price-spec id, as separate extras.
                String url = String.format("https://203.0.113.10/zy/?id=%s", list.get(position).getId());
                context.startActivity(new Intent(context, WebViewDetailsActivity.class).putExtra("mUrl", url).putExtra("goodsId", list.get(position).getId()).putExtra("mGuiGe", list.get(position).getGoodsprice_id()));
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        ImageView imageViewCrop;
        TextView tvTitleInfo;
        TextView tvNum;
    }
}
