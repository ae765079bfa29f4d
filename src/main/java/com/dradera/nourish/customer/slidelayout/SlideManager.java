/*
 * Keeps a list of open slide layouts, fed by onChange. closeAll closes and drops every listed
 * layout except the one passed in.
 */
package com.dradera.nourish.customer.slidelayout;

import java.util.ArrayList;
import java.util.List;

public class SlideManager {

    private List<SlideLayout> slides = new ArrayList<>();

    /**
     * Nothing prevents adding the same layout twice, and remove drops only one occurrence.
     */
    public void onChange(SlideLayout slideLayout, boolean open) {
        if(open){
            slides.add(slideLayout);
        }else {
            slides.remove(slideLayout);
        }
    }

    public boolean closeAll(SlideLayout sl) {
        if (slides.size() <= 0)
            return false;
        boolean changed = false;
        for (int i = 0; i < slides.size(); i++) {
            SlideLayout l = slides.get(i);
            if (l == null)
                continue;
            if (l != sl) {
                l.close();
                changed = true;
                slides.remove(l);
                // Steps back after removing, so the element that shifted into slot i is not
                // skipped.
                i--;
            }
        }
        return changed;
    }
}
