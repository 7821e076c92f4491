// Replacement for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener, written for this project.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
