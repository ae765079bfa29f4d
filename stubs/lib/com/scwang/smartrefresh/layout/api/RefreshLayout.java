// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setPrimaryColorsId(int... ids);
}
