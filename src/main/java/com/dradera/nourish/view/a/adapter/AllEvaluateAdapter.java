/*
 * Shows a list of AllEvaluateBean entries in a RecyclerView, one item_all_evaluate row per entry.
 * setData replaces the backing list and redraws everything, and onBindViewHolder copies the
 * message, name and commit time of the bean at the bound position into the three text views cached
 * by AdapterHolder.
 */
package com.dradera.nourish.view.a.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.view.a.bean.AllEvaluateBean;

import java.util.ArrayList;
import java.util.List;

public class AllEvaluateAdapter extends RecyclerView.Adapter {
    private List<EditText> editList;
    private Context mContext;
    private List<AllEvaluateBean> mLists;

    public AllEvaluateAdapter(Context context) {
        this.editList = new ArrayList();
        this.mContext = context;
    }

    /**
     * The caller's list is kept by reference, so later changes to it show only after another
     * notify call.
     */
    public void setData(List<AllEvaluateBean> list) {
        this.mLists = list;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // A null list (before setData is called) and an empty list both give zero rows, so binding
        // is never asked for a position.
        if (this.mLists != null && this.mLists.size() > 0) {
            return this.mLists.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AdapterHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_all_evaluate, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        AdapterHolder adapterHolder = (AdapterHolder) viewHolder;
        // Appending an empty string makes a null message or name show as the text "null" rather
        // than passing null to setText.
        adapterHolder.item_all_emsg.setText(this.mLists.get(i).getMessage() + "");
        adapterHolder.item_all_ename.setText(this.mLists.get(i).getName() + "");
        // The time gets a separator prefix, so a commit time value T is shown as " | T" after the
        // name.
        adapterHolder.item_all_etime.setText(" | " + this.mLists.get(i).getCommittime());
    }

    /**
     * Looks up the three text views once per inflated row, so rebinding does not search the layout
     * again.
     */
    private class AdapterHolder extends RecyclerView.ViewHolder {
        private TextView item_all_emsg;
        private TextView item_all_ename;
        private TextView item_all_etime;

        private AdapterHolder(View view) {
            super(view);
            this.item_all_emsg = (TextView) view.findViewById(R.id.item_all_emsg);
            this.item_all_ename = (TextView) view.findViewById(R.id.item_all_ename);
            this.item_all_etime = (TextView) view.findViewById(R.id.item_all_etime);
        }
    }
}
