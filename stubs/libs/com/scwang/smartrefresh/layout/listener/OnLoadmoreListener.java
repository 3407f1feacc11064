/* Replaces SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.listener.OnLoadmoreListener (no registry here
 * serves it): called when the layout starts loading more. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
	void onLoadmore(RefreshLayout refreshLayout);
}
