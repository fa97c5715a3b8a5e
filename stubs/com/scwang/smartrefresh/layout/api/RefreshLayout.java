// Stand-in for SmartRefreshLayout's RefreshLayout: the layout as its listener sees it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Declares the refresh and load-more controls that a listener can call on the layout.
 */
public interface RefreshLayout {
    void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    void setEnableRefresh(boolean enable);

    void setEnableLoadmore(boolean enable);

    void setEnableAutoLoadmore(boolean enable);

    void setLoadmoreFinished(boolean finished);

    void autoRefresh();

    void finishRefresh();

    void finishRefresh(int delayed);

    void finishRefresh(boolean success);

    void finishLoadmore();

    void finishLoadmore(int delayed);

    void finishLoadmore(boolean success);

    void finishLoadmoreWithNoMoreData();

    RefreshState getState();
}
