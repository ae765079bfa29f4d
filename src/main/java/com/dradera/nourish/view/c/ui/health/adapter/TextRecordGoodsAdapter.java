/*
 * Fills the goods ListView of TextRecordInfoActivity from the goods list of a constitution-test
 * report. A row shows a rounded image, the name and brief with matches of info highlighted, and
 * the price with its decimal part at a smaller size. Tapping a row opens WebViewDetailsActivity
 * with a page URL made from the goods id, the id itself and the goodsprice_id. Recycled rows reuse
 * the ViewHolder stored in their tag.
 */
package com.dradera.nourish.view.c.ui.health.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.dradera.nourish.view.c.ui.bean.TextRecordBean;
import com.dradera.nourish.widget.FindUtil;
import com.dradera.nourish.widget.NoDoubleClickListeners;

import java.util.List;

public class TextRecordGoodsAdapter extends BasicAdapter<TextRecordBean.GoodsdataBean> {
    /**
     * Passed to FindUtil.findSearch as the term to highlight; TextRecordInfoActivity gives an
     * empty string.
     */
    private String info;

    public TextRecordGoodsAdapter(List<TextRecordBean.GoodsdataBean> list, String info, Context mContext) {
        super(list, mContext);
        this.info = info;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The view lookups happen only when a new row is inflated; after that the holder in
            // the tag is reused.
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
        String price = list.get(position).getPrice();
        SpannableString spannableString = new SpannableString(price);
        // From the first dot to the end, the price is shown at 0.6 of the normal size. "8.90" gets
        // the span over ".90" (indexes 1 to 4), while "8" stays at one size.
        if (price.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.6f), price.indexOf("."), price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.tvNum.setText(spannableString);
        GlideUtils.setImageFillet(3, list.get(position).getImage(), holder.imageViewCrop);
        // Matches in the name are coloured #FF6363 and matches in the brief #FF7099.
        holder.tvTitle.setText(FindUtil.findSearch(Color.parseColor("#FF6363"), list.get(position).getName(), info));
        holder.tvTitleInfo.setText(FindUtil.findSearch(Color.parseColor("#FF7099"), list.get(position).getBrief(), info));
        // The final position lets the listener fetch the same item when the row is tapped.
        convertView.setOnClickListener(new NoDoubleClickListeners() {
            @Override
            public void onNoDoubleClick(View v) {
                // The id is put into the %s of the URL and also sent as "goodsId", and
                // goodsprice_id travels as "mGuiGe" to the detail screen.
                String data = String.format("https://203.0.113.10/zy/?id=%s", list.get(position).getId());
                context.startActivity(new Intent(context, WebViewDetailsActivity.class)
                        .putExtra("mUrl", data)
                        .putExtra("goodsId", list.get(position).getId())
                        .putExtra("mGuiGe", list.get(position).getGoodsprice_id()));
            }
        });
        return convertView;
    }

    /**
     * getView stores one of these in each row's tag so later binds skip findViewById.
     */
    class ViewHolder {
        ImageView imageViewCrop;
        TextView tvTitle;
        TextView tvTitleInfo;
        TextView tvNum;
    }

}
