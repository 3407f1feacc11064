/* Replaces SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.api.RefreshLayout (no registry here serves it):
 * the type that the refresh and load-more listeners receive. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
