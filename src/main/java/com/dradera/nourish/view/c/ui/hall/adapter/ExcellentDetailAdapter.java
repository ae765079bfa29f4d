package com.dradera.nourish.view.c.ui.hall.adapter;

import android.content.Context;

import com.dradera.nourish.view.c.ui.bean.ExcellentInfoBean;

import java.util.List;

/**
 * Recommended courses under a course; a card opens that course.
 */
public class ExcellentDetailAdapter extends ExcellentAdapter {

    public ExcellentDetailAdapter(List<ExcellentInfoBean.TjcourseBean> list, Context context) {
        super(list, context);
    }
}
