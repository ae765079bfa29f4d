/*
 * Search screen callbacks: results arrive as SearchBean items, while the record fetch and record
 * deletion both report plain string lists.
 */
package com.dradera.nourish.view.c.ui.viewer;

import com.dradera.nourish.net.base.BaseViewer;
import com.dradera.nourish.view.c.ui.bean.SearchBean;

import java.util.List;

public interface SearchViewer extends BaseViewer {
    //    搜索结果
    void onSearchSuccess(List<SearchBean> bean);
    //    搜索记录
    void onSearchRecordSuccess(List<String> bean);
    //    删除记录
    void onSearchDetelSuccess(List<String> bean);
}
