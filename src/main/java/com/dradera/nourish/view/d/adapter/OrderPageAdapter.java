/*
 * Supplies the order screen's pager with one MyOrderFragment per tab title. The titles set through
 * setData fix both the page count and the tab labels. getItem ignores the titles and passes only
 * the index to MyOrderFragment.newInstance.
 */
package com.dradera.nourish.view.d.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dradera.nourish.view.d.activity.MyOrderFragment;

public class OrderPageAdapter extends FragmentPagerAdapter {
    private String[] tabNmaes;

    public OrderPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(String[] names) {
        tabNmaes = names;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // getCount stays zero until setData supplies an array, so titles are requested only once
        // the array exists.
        return tabNmaes[position];
    }

    @Override
    public Fragment getItem(int position) {
        return MyOrderFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        if (tabNmaes != null && tabNmaes.length > 0) {
            return tabNmaes.length;
        } else {
            return 0;
        }
    }
}
