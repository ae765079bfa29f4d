/*
 * Shows a full-screen popup holding a grid of titled choices and reports which one the user picks.
 * A constructor inflates the layout, binds its views, fills notifylist and hands it to
 * XiaoAdapter, and show then places the window at the bottom of the given view's window. Selection
 * state lives in each notifytitle's isSelect flag (1 selected, 0 not), which the grid's click
 * handler rewrites and the confirm button later reads. With exactly one choice the confirm button
 * is hidden and tapping the item confirms at once; otherwise a tap toggles one item and confirm
 * reports it to both listeners.
 */
package com.dradera.nourish.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradera.nourish.R;
import com.dradera.nourish.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class SelectGridPopup {

    private Context context;
    private PopupWindow popupWindow;
    /**
     * Backing list for the grid, shared by the adapter's rendering, the item click handler and the
     * confirm scan; its order defines the index passed to OnComfirmListener.
     */
    List<notifytitle> notifylist = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.gv_type)
    NoScrollGridView gv_type;
    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;
    private OnComfirmListener onComfirmListener;
    private SelectGridPopup.OnObjectListener onObjectListener;

    /**
     * Takes ready-made items, so any entry whose isSelect is already 1 shows highlighted and
     * counts for confirm without a tap.
     */
    public SelectGridPopup(Context context, List<notifytitle> listClass, String title) {
        this.context = context;
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_grid_select, null);
        ButterKnife.bind(this, popupView);

        popupWindow = new MyPopupWindow(popupView,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.colorPopBg)));
        tv_title.setText(title);
        notifylist.addAll(listClass);
        // A single choice needs no confirm step, because tapping it confirms directly in the
        // adapter's click handler.
        if (listClass.size() == 1) {
            tv_comfirm.setVisibility(View.GONE);
        } else {
            tv_comfirm.setVisibility(View.VISIBLE);
        }

        XiaoAdapter adapter = new XiaoAdapter();
        gv_type.setAdapter(adapter);
    }

    /**
     * Wraps each string in a new notifytitle with isSelect 0, so nothing starts selected and
     * confirm only shows the toast until an item is tapped.
     */
    public SelectGridPopup(Context context, List<String> listClass, String title, int popuptype) {
        this.context = context;
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_grid_select, null);
        ButterKnife.bind(this, popupView);

        popupWindow = new MyPopupWindow(popupView,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.colorPopBg)));
        tv_title.setText(title);
        for (int i = 0; i < listClass.size(); i++) {
            notifylist.add(new notifytitle(listClass.get(i)));

        }
        if (listClass.size() == 1) {
            tv_comfirm.setVisibility(View.GONE);
        } else {
            tv_comfirm.setVisibility(View.VISIBLE);
        }
        XiaoAdapter adapter = new XiaoAdapter();
        gv_type.setAdapter(adapter);
    }


    /**
     * Closes the popup without calling either listener.
     */
    public void hidePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    /**
     * One grid entry: its label and a selection flag that the code treats as selected only when it
     * equals 1.
     */
    public static class notifytitle {
        String title;
        int isSelect;

        /**
         * Used by the string-list constructor; new entries start unselected.
         */
        notifytitle(String title) {
            this.title = title;
            this.isSelect = 0;
        }

        public notifytitle(String title, int isSelect) {
            this.title = title;
            this.isSelect = isSelect;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }
    }


    public OnObjectListener getOnObjectListener() {
        return onObjectListener;
    }

    public void setOnObjectListener(OnObjectListener onObjectListener) {
        this.onObjectListener = onObjectListener;
    }


    /**
     * Receives the chosen entry itself on confirm, right after OnComfirmListener has received its
     * index.
     */
    public interface OnObjectListener {
        void onObject(SelectGridPopup.notifytitle item);
    }

    public void setOnComfirmListener(OnComfirmListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;

    }


    /**
     * Receives the chosen index: the entry's position in notifylist on confirm, or 0 when the
     * single entry is tapped.
     */
    public interface OnComfirmListener {
        void onComfirm(int item);
    }

    /**
     * Holder stored in each grid cell's tag so a recycled cell reuses its looked-up views.
     */
    public class CommentHolder {
        TextView itemCommentTv;
        LinearLayout ll_item;

        public CommentHolder() {
            super();
        }
    }

    public class XiaoAdapter extends BaseAdapter {
        /**
         * TextViews of every inflated cell, in creation order; the click handler indexes it by
         * item position to reset all cells, so it must hold one view per entry, in position order.
         */
        List<TextView> viewlist = new ArrayList<>();

        @Override
        public int getCount() {
            if (notifylist != null) {
                return notifylist.size();
            }
            return notifylist.size();
        }

        @Override
        public Object getItem(int postion) {
            return notifylist.get(postion);
        }

        @Override
        public long getItemId(int postion) {
            return postion;
        }

        @Override
        public View getView(int postion, View convertView, ViewGroup parent) {
            CommentHolder viewHolder;
            // A cell is inflated only when none is recycled, and only then is its TextView added
            // to viewlist.
            if (null == convertView) {
                viewHolder = new CommentHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_selet, parent, false);
                viewHolder.itemCommentTv = convertView.findViewById(R.id.tv_name);
                viewHolder.ll_item = convertView.findViewById(R.id.ll_item);
                viewlist.add(viewHolder.itemCommentTv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CommentHolder) convertView.getTag();
            }
            final notifytitle item = notifylist.get(postion);
            viewHolder.itemCommentTv.setText(item.getTitle());
            // Colors are set on every bind, recycled or not, so a reused cell never keeps the
            // previous item's highlight.
            if (item.getIsSelect() == 1) {
                viewHolder.itemCommentTv.setBackgroundColor(context.getResources().getColor(R.color.colord8e4ff));
                viewHolder.itemCommentTv.setTextColor(context.getResources().getColor(R.color.color567fdf));
            } else {
                viewHolder.itemCommentTv.setBackgroundColor(context.getResources().getColor(R.color.colorf2f2f2));
                viewHolder.itemCommentTv.setTextColor(context.getResources().getColor(R.color.color_333333));
            }
            final CommentHolder finalViewHolder = viewHolder;
            viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With one entry a tap is the confirmation: index 0 goes to OnComfirmListener,
                    // OnObjectListener is not called on this path, and the popup closes.
                    if (notifylist.size() == 1) {
                        if (onComfirmListener != null) {
                            onComfirmListener.onComfirm(0);
                        }
                        popupWindow.dismiss();

                    } else {
                        // The old state must be read before the reset loop clears every flag,
                        // otherwise a tap could not tell whether to unselect. Example: tapping the
                        // selected item leaves every flag at 0; tapping another item leaves only
                        // that one at 1.
                        final boolean wasSelected = item.getIsSelect() == 1;
                        for (int i = 0; i < notifylist.size(); i++) {
                            notifylist.get(i).setIsSelect(0);
                            viewlist.get(i).setBackgroundColor(context.getResources().getColor(R.color.colorf2f2f2));
                            viewlist.get(i).setTextColor(context.getResources().getColor(R.color.color_333333));

                        }
                        if (!wasSelected) {
                            item.setIsSelect(1);
                            finalViewHolder.itemCommentTv.setBackgroundColor(context.getResources().getColor(R.color.colord8e4ff));
                            finalViewHolder.itemCommentTv.setTextColor(context.getResources().getColor(R.color.color567fdf));
                        } else {
                            item.setIsSelect(0);
                            finalViewHolder.itemCommentTv.setBackgroundColor(context.getResources().getColor(R.color.colorf2f2f2));
                            finalViewHolder.itemCommentTv.setTextColor(context.getResources().getColor(R.color.color_333333));
                        }

                    }

                }
            });
            return convertView;
        }

    }

    /**
     * Anchors the popup at the bottom of the window holding v, with no offset; listeners should be
     * set before the user can tap.
     */
    public void show(View v) {
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_comfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                popupWindow.dismiss();
                break;
            case R.id.tv_comfirm:
                // Keeps the last index flagged 1; flags [0,1,0,1] give pos 3. Taps leave at most
                // one flag set, but the item-list constructor can preset several.
                boolean isYes = false;
                int pos = 0;
                for (int i = 0; i < notifylist.size(); i++) {
                    if (notifylist.get(i).isSelect == 1) {
                        isYes = true;
                        pos = i;
                    }
                }
                // Without a selection the popup stays open and a short toast prompts the user
                // instead.
                if (isYes) {
                    if (onComfirmListener != null) {
                        onComfirmListener.onComfirm(pos);
                    }
                    if (onObjectListener != null) {
                        onObjectListener.onObject(notifylist.get(pos));
                    }
                    popupWindow.dismiss();
                } else {
                    Toast.makeText(context, "请选择类目", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
