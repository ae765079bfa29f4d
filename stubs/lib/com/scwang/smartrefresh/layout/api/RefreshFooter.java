// Stand-in for SmartRefreshLayout 1.x's RefreshFooter interface.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
    void setNoMoreData(boolean noMoreData);
}
