/*
 * Lists the user's orders, labelling each by its paystatus code and showing that code's buttons:
 * cancel or pay, track or confirm receipt, review, or delete. Cancel, confirm and delete go
 * through DPresenter with a Result callback. On success it either records the new code in the
 * changed map or removes the order, then redraws. While any loaded order is unpaid, a main-thread
 * Handler redraws every second so the payment countdown advances. setData resets overrides and
 * timer, and only clearTimer or setData stops the repeating redraw.
 */
package com.dradera.nourish.view.d.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.view.a.activity.PaySubmit2Activity;
import com.dradera.nourish.view.d.activity.EvaluateActivity;
import com.dradera.nourish.view.d.activity.MyOrderDetailsActivity;
import com.dradera.nourish.view.d.activity.SelectActivity;
import com.dradera.nourish.view.d.bean.OrderBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * My orders with the actions of each paystatus; unpaid orders count down their payment time.
 */
public class MyOrderAdapter extends RecyclerView.Adapter {
    /**
     * Payment window after createtime: 30 × 60 × 1000 = 1,800,000 ms.
     */
    private static final long PAY_MILLIS = 30 * 60 * 1000;
    /**
     * Indexed by the numeric paystatus code, so slot 0 is a blank placeholder and codes 1 to 6 map
     * straight to their label.
     */
    private static final String[] STATUS = {"", "待付款", "待发货", "待收货", "待评价", "已完成", "已取消"};
    private Context mContext;
    private List<OrderBean> mLists;
    /**
     * Local paystatus overrides set by successful actions, keyed by the order object itself; they
     * win over the server value until setData clears them.
     */
    private final Map<OrderBean, String> changed = new HashMap<>();
    private final Handler timer = new Handler(Looper.getMainLooper());
    /**
     * Redraws every row, which refreshes each countdown, then reposts itself, so it repeats once a
     * second until its callbacks are removed.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            notifyDataSetChanged();
            timer.postDelayed(this, 1000);
        }
    };

    public MyOrderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<OrderBean> mLists) {
        this.mLists = mLists;
        // Old overrides and any running tick are dropped first, so a new list never inherits stale
        // states and two ticks never run together.
        changed.clear();
        clearTimer();
        if (mLists != null) {
            for (OrderBean o : mLists) {
                if ("1".equals(o.getPaystatus())) {
                    timer.postDelayed(tick, 1000);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void clearTimer() {
        timer.removeCallbacksAndMessages(null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AdapterHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_order, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AdapterHolder holder = (AdapterHolder) viewHolder;
        final OrderBean order = mLists.get(position);
        // The override comes first, then the server code; a null code becomes "" and falls to the
        // default branch with both buttons hidden.
        String status = changed.containsKey(order) ? changed.get(order) : order.getPaystatus() == null ? "" : order.getPaystatus();
        holder.orderId.setText("订单号：" + order.getOrderid());
        // Example: status "3" matches [1-6] and shows STATUS[3]; "1" instead gets the countdown
        // from left; anything else, such as "" or "7", shows nothing.
        holder.status.setText("1".equals(status) ? "待付款 " + left(order) : status.matches("[1-6]") ? STATUS[Integer.parseInt(status)] : "");
        holder.total.setText("合计：¥" + order.getAllprice());
        holder.goods.setData(order.getDetail());
        // Both buttons are made visible again because a recycled holder may still carry GONE from
        // a previous row.
        holder.btn1.setVisibility(View.VISIBLE);
        holder.btn2.setVisibility(View.VISIBLE);
        switch (status) {
            case "1":
                // On success the order is shown as code "6" without refetching the list.
                action(holder.btn1, "取消订单", () -> DPresenter.getInstance().orderCancels(order.getId(), new Result(order, "6")));
                action(holder.btn2, "去支付", () -> mContext.startActivity(new Intent(mContext, PaySubmit2Activity.class)
                        .putExtra("orderId", order.getId()).putExtra("inPriceCount", order.getAllprice())));
                break;
            case "3":
                action(holder.btn1, "查看物流", () -> mContext.startActivity(new Intent(mContext, SelectActivity.class).putExtra("orderId", order.getId())));
                action(holder.btn2, "确认收货", () -> DPresenter.getInstance().orderConfirms(order.getId(), "4", new Result(order, "4")));
                break;
            case "4":
                holder.btn1.setVisibility(View.GONE);
                action(holder.btn2, "评价", () -> mContext.startActivity(new Intent(mContext, EvaluateActivity.class).putExtra("mOrder", order)));
                break;
            case "5":
            case "6":
                holder.btn1.setVisibility(View.GONE);
                // A null status tells Result to remove the order from the list.
                action(holder.btn2, "删除订单", () -> DPresenter.getInstance().orderDeletes(order.getId(), new Result(order, null)));
                break;
            default:
                // Code "2" and any unknown code reach this branch and get no buttons.
                holder.btn1.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class).putExtra("orderId", order.getId())));
    }

    /**
     * Replaces the button's label and listener, so a recycled button never keeps the previous
     * row's action.
     */
    private void action(TextView button, String text, Runnable run) {
        button.setText(text);
        button.setOnClickListener(v -> run.run());
    }

    /**
     * Remaining pay time as mm:ss. Example: created 12 min 5 s ago leaves 17 min 55 s = 1,075,000
     * ms; 1,075,000 / 60000 = 17 and 1,075,000 / 1000 % 60 = 55, giving "(17:55)". A null or
     * unparsable createtime makes parse throw, and the row shows no time.
     */
    private String left(OrderBean order) {
        try {
            long ms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(order.getCreatetime()).getTime() + PAY_MILLIS - System.currentTimeMillis();
            return ms <= 0 ? "(已超时)" : String.format(Locale.CHINA, "(%02d:%02d)", ms / 60000, ms / 1000 % 60);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setData, counts as empty.
        return mLists == null ? 0 : mLists.size();
    }

    /**
     * Applies an action's result to its order: a new paystatus, or removal when status is null.
     */
    private class Result implements IPublicViewer {
        private final OrderBean order;
        private final String status;

        Result(OrderBean order, String status) {
            this.order = order;
            this.status = status;
        }

        @Override
        public void onFail(String message) {
            ToastUtils.showToastApplication(message);
        }

        @Override
        public void onSuccess(String data) {
            // Removes from the very list object passed to setData, since the adapter keeps that
            // reference rather than a copy.
            if (status == null) mLists.remove(order);
            else changed.put(order, status);
            notifyDataSetChanged();
        }
    }

    /**
     * Finds the row views once; each row owns a nested goods list whose adapter is created here
     * and refilled on every bind.
     */
    private class AdapterHolder extends RecyclerView.ViewHolder {
        private TextView orderId, status, total, btn1, btn2;
        private MyOrderDetailsAdapter goods;

        private AdapterHolder(@NonNull View itemView) {
            super(itemView);
            orderId = itemView.findViewById(R.id.tv_order_id);
            status = itemView.findViewById(R.id.tv_status);
            total = itemView.findViewById(R.id.tv_total);
            btn1 = itemView.findViewById(R.id.tv_btn1);
            btn2 = itemView.findViewById(R.id.tv_btn2);
            RecyclerView rv = itemView.findViewById(R.id.rv_goods);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            goods = new MyOrderDetailsAdapter(mContext);
            rv.setAdapter(goods);
        }
    }
}
