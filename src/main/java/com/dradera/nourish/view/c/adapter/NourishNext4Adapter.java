/*
 * Shows TZBean rows, each with a name plus feature and common-expression text behind fixed labels.
 * The adapter keeps no selection of its own. A tap only reports the row position to the
 * OnAdapterListener, and the owner maps that position back to a bean with getData. Rows are
 * replaced only through setData, which redraws the whole list.
 */
package com.dradera.nourish.view.c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.view.a.viewer.OnAdapterListener;
import com.dradera.nourish.view.c.bean.TZBean;

import java.util.List;

public class NourishNext4Adapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<TZBean> mLists;
    private String [] mZmList = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","S","Y","Z"};
    /**
     * Null until setOnAdapterListener is called; taps before then are ignored.
     */
    private OnAdapterListener listener;

    public NourishNext4Adapter(Context context) {
        mContext = context;
    }

    public void setData(List<TZBean> data) {
        mLists = data;
        notifyDataSetChanged();
    }

    public List<TZBean> getData(){
        // Returns the list passed to setData, so positions reported by onCallback index directly
        // into it.
        return mLists;
    }

    public void setOnAdapterListener(OnAdapterListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no rows, so binding never reads a missing list.
        return mLists != null && mLists.size() > 0 ? mLists.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_next4, parent, false);
        return new AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AdapterHolder adapterHolder = (AdapterHolder) holder;

        // String concatenation turns a null name into the text "null" instead of throwing.
        adapterHolder.item_next4_name.setText(""+mLists.get(position).getName());
        // These labels match the ones NourishNext6Activity uses for a single result.
        adapterHolder.item_next4_tz.setText("形体特征："+ mLists.get(position).getFeature());
        adapterHolder.item_next4_msg.setText("常见表现："+ mLists.get(position).getCommon());

        // The position is captured at bind time; setData's full refresh rebinds every row, so
        // captured positions match the current list.
        holder.itemView.setOnClickListener(view -> {
            if (null != listener) {
                listener.onCallback(position);
            }

        });
    }
    private class AdapterHolder extends RecyclerView.ViewHolder {
        private TextView item_next4_name,item_next4_tz,item_next4_msg;

        private AdapterHolder(View itemView) {
            super(itemView);
            item_next4_name = (TextView) itemView.findViewById(R.id.item_next4_name);
            item_next4_tz = (TextView) itemView.findViewById(R.id.item_next4_tz);
            item_next4_msg = (TextView) itemView.findViewById(R.id.item_next4_msg);
        }
    }
}
