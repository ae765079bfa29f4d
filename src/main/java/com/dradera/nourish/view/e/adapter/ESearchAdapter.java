/*
 * List adapter for goods search results. Each row shows the price with everything from its decimal
 * point onward drawn smaller, an image loaded through GlideUtils, and the name and brief, each
 * passed through FindUtil.findSearch with its own color and the search string. Rows are recycled
 * through a ViewHolder stored as the view's tag. Tapping a row opens WebViewDetailsActivity with a
 * URL built from the item id, plus the id and goodsprice id as extras.
 */
package com.dradera.nourish.view.e.adapter;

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
import com.dradera.nourish.view.e.bean.DataBean;
import com.dradera.nourish.widget.FindUtil;
import com.dradera.nourish.widget.NoDoubleClickListeners;

import java.util.List;

public class ESearchAdapter extends BasicAdapter<DataBean.GoodsdataBean> {

    /**
     * Search string given at construction; it is passed to FindUtil.findSearch for both the title
     * and the brief of every row.
     */
    private String info;

    public ESearchAdapter(List<DataBean.GoodsdataBean> list, String info, Context mContext) {
        super(list, mContext);
        this.info = info;
    }

    @Override
    public int getCount() {
        // The row count is exactly the backing list's size, with no extra header or footer rows.
        return list.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Child views are inflated and looked up only when no recycled view is supplied; otherwise
        // the holder is read back from the tag, so findViewById runs once per row view rather than
        // once per bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_seacher, null);
            viewHolder = new ViewHolder();
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvTitleInfo = (TextView) convertView.findViewById(R.id.tv_title_info);
            viewHolder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            viewHolder.imageViewCrop = (ImageView) convertView.findViewById(R.id.image_view_crop);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // For a price of "12.50" the span runs from the dot to the end, so ".50" is drawn at 0.6
        // of normal size while "12" keeps full size; a price with no dot is shown unscaled.
        String charSequence = list.get(position).getPrice();
        SpannableString spannableString1 = new SpannableString(charSequence);//字体
        if (charSequence.contains(".")) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
            spannableString1.setSpan(sizeSpan, charSequence.indexOf("."), charSequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.tvNum.setText(spannableString1);
        GlideUtils.setImageFillet(3, list.get(position).getImage(), viewHolder.imageViewCrop);

        viewHolder.tvTitle.setText(FindUtil.findSearch(Color.parseColor("#FF6363"), list.get(position).getName(), info));
        viewHolder.tvTitleInfo.setText(FindUtil.findSearch(Color.parseColor("#FF7099"), list.get(position).getBrief(), info));


        // A new listener is set on every bind, so a recycled view opens the item at this row's
        // position and not the one it was first built for.
        convertView.setOnClickListener(new NoDoubleClickListeners() {
            @Override
            public void onNoDoubleClick(View v) {
                // The item id appears both in the query string of the URL and as the goodsId
                // extra, alongside the goodsprice id as mGuiGe.
                String mUrl = String.format("https://203.0.113.10/zy/?id=%s", list.get(position).getId());
                context.startActivity(new Intent(context, WebViewDetailsActivity.class).putExtra("mUrl", mUrl).putExtra("goodsId", list.get(position).getId()).putExtra("mGuiGe", list.get(position).getGoodsprice_id()));

            }
        });
        return convertView;
    }

    /**
     * Holds the row's child views so that rebinding a recycled view skips the lookups.
     */
    class ViewHolder {
        TextView tvTitle, tvTitleInfo, tvNum;
        ImageView imageViewCrop;
    }

}
