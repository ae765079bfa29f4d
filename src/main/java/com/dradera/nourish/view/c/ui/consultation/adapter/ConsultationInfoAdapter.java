/*
 * Shows goods rows with an image, name, brief text and price, where the fractional part of the
 * price is drawn smaller. A tap on a row opens WebViewDetailsActivity with a details URL built
 * from the goods id. Rows reuse a cached ViewHolder the same way as in the consultation list.
 */
package com.dradera.nourish.view.c.ui.consultation.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.dradera.nourish.view.c.ui.bean.CousultationInfoBean;
import com.dradera.nourish.widget.NoDoubleClickListeners;

import java.util.List;

public class ConsultationInfoAdapter extends BasicAdapter<CousultationInfoBean.GoodsdataBean> {

    public ConsultationInfoAdapter(List<CousultationInfoBean.GoodsdataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ConsultationInfoAdapter.ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_seacher, null);
            viewHolder = new ConsultationInfoAdapter.ViewHolder();
            viewHolder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvTitleInfo = (TextView) convertView.findViewById(R.id.tv_title_info);
            viewHolder.image_view_crop = (ImageView) convertView.findViewById(R.id.image_view_crop);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ConsultationInfoAdapter.ViewHolder) convertView.getTag();
        }
        // Loads the goods image into the cached image view through GlideUtils.setImageFillet,
        // passing 5 as its first argument.
        GlideUtils.setImageFillet(5,list.get(position).getImage(),viewHolder.image_view_crop);
        viewHolder.tvTitle.setText(list.get(position).getName());
        viewHolder.tvTitleInfo.setText(list.get(position).getBrief());
        // getPrice must not return null, because the text is wrapped in a SpannableString and
        // searched for a dot.
        String text=list.get(position).getPrice();
        SpannableString spannableString=new SpannableString(text);
        // Only prices with a dot are styled; for "12.50" the dot is at index 2, so the span covers
        // ".50" (indexes 2 to 5) at 0.6 of the normal size, while "12" keeps full size. A price
        // without a dot is shown unchanged.
        if(text.contains(".")){
            int index=text.indexOf(".");
            spannableString.setSpan(new RelativeSizeSpan(0.6f),index,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.tv_num.setText(spannableString);
        // The click callback is onNoDoubleClick rather than onClick, and position is final so this
        // listener can read the list entry when it fires.
        convertView.setOnClickListener(new NoDoubleClickListeners() {
            @Override
            public void onNoDoubleClick(View v) {
                // The goods id is put into the query string with %s, so it is formatted by its
                // string form.
                String mUrl = String.format("https://203.0.113.10/zy/?id=%s",list.get(position).getId());
                // Passes the built URL, the goods id and getGoodsprice_id under the keys mUrl,
                // goodsId and mGuiGe; the target activity must read these same keys.
                context.startActivity(new Intent(context,WebViewDetailsActivity.class)
                        .putExtra("mUrl",mUrl)
                        .putExtra("goodsId",list.get(position).getId())
                        .putExtra("mGuiGe",list.get(position).getGoodsprice_id()));
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle,tvTitleInfo,tv_num;
        ImageView image_view_crop;
    }
}
