/*
 * Connects NotesFragment's three view fields to views in the inflated layout by id, and clears
 * them again on unbind. ButterKnife.bind in the fragment's onCreateView creates this binding, and
 * onDestroyView calls unbind.
 */
package com.dradera.nourish.view.d.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradera.nourish.R;

public class NotesFragment_ViewBinding implements Unbinder {
  private NotesFragment target;

  /**
   * Each lookup fails with an exception if the id is missing from the layout or the view is of
   * another type.
   */
  public NotesFragment_ViewBinding(NotesFragment target, View source) {
    this.target = target;

    target.followCount = Utils.findRequiredViewAsType(source, R.id.follow_count, "field 'followCount'", TextView.class);
    target.bRecycler = Utils.findRequiredViewAsType(source, R.id.b_recycler, "field 'bRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotesFragment target = this.target;
    // Clears target first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the destroyed views.
    target.followCount = null;
    target.bRecycler = null;
    target.refreshLayout = null;
  }
}
