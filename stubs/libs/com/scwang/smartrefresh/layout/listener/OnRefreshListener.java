/* Replaces SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.listener.OnRefreshListener (no registry here
 * serves it): called when the layout starts refreshing. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
	void onRefresh(RefreshLayout refreshLayout);
}
