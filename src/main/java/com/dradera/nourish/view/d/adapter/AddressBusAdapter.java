/*
 * Lists shipping addresses in a RecyclerView, each row showing name and phone, area and street,
 * and a default badge. The isSelect flag given at construction decides what a row tap does: either
 * report the position to the OnAdapterListener, or open AddressEditActivity with that AddressBean
 * as the "mAddress" extra. The edit icon opens the editor in both modes. setData swaps in a new
 * list and redraws every row.
 */
package com.dradera.nourish.view.d.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.view.a.viewer.OnAdapterListener;
import com.dradera.nourish.view.d.activity.AddressEditActivity;
import com.dradera.nourish.view.d.bean.AddressBean;

import java.util.List;

public class AddressBusAdapter extends RecyclerView.Adapter {
    private Context mContext; //上下文
    private OnAdapterListener listener;
    private List<AddressBean> mLists; //默认数据
    /**
     * Fixed for the adapter's life; true when the list is used to pick an address rather than
     * manage them.
     */
    private boolean isSelect;


    public AddressBusAdapter(Context context, boolean isSelect) {
        this.mContext = context;
        this.isSelect = isSelect;
    }

    /**
     * A null list is allowed and shows no rows, because getItemCount treats it as empty.
     */
    public void setData(List<AddressBean> lists) {
        this.mLists = lists;
        notifyDataSetChanged();
    }

    public void setOnAdapterListener(OnAdapterListener onAdapterListener) {
        this.listener = onAdapterListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_bus, parent, false);
        return new AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        AdapterHolder adapterHolder = (AdapterHolder) holder;
        // Name and phone are separated by a full-width ideographic space.
        adapterHolder.a_namephone.setText(mLists.get(position).getName() + "　" + mLists.get(position).getPhone());
        adapterHolder.a_details.setText(mLists.get(position).getArea() + " " + mLists.get(position).getAddress());
        // Only the exact string "1" marks the default address; any other value, including null,
        // hides the badge.
        if ("1".equals(mLists.get(position).getIsmoren())) {
            adapterHolder.address_bus_deft.setVisibility(View.VISIBLE);
        } else {
            adapterHolder.address_bus_deft.setVisibility(View.GONE);
        }
        // Both handlers capture the position from this bind; setData calls notifyDataSetChanged,
        // so rows are rebound after any data change.
        adapterHolder.itemView.setOnClickListener(view -> {
            // In select mode, a tap before any listener is set does nothing.
            if (isSelect) {
                if (listener != null) {
                    listener.onCallback(position);
                }
            } else {
                mContext.startActivity(new Intent(mContext, AddressEditActivity.class).putExtra("mAddress", mLists.get(position)));
            }
        });
        adapterHolder.address_bus_edit.setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, AddressEditActivity.class).putExtra("mAddress", mLists.get(position)));
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mLists != null && mLists.size() > 0) {
            return mLists.size();
        } else {
            return 0;
        }
    }

    private class AdapterHolder extends RecyclerView.ViewHolder {

        private TextView a_namephone; // 名字手机号
        private TextView a_details; // 详情
        private TextView address_bus_deft; // 是否默认
        private ImageView address_bus_edit; // 编辑

        private AdapterHolder(@NonNull View itemView) {
            super(itemView);
            a_namephone = itemView.findViewById(R.id.address_bus_namephone);
            a_details = itemView.findViewById(R.id.address_bus_details);
            address_bus_deft = itemView.findViewById(R.id.address_bus_deft);
            address_bus_edit = itemView.findViewById(R.id.address_bus_edit);
        }
    }
}
