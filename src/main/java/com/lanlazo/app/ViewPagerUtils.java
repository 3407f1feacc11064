/*
 * Returns the ViewPager's currently attached child views in child-index order, skipping nulls.
 * This covers only the pages attached now, not every page the pager could show.
 */
package com.lanlazo.app;

import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;

public class ViewPagerUtils
{

	public static View[] getLoadedViews(ViewPager viewPager) {
		SparseArray<View> loadedViews = new SparseArray<View>();
		for (int i = 0; i < viewPager.getChildCount(); i++)
		{
			View view = viewPager.getChildAt(i);
			if (view != null)
			{
				loadedViews.put(i, view);
			}
		}
		View[] views = new View[loadedViews.size()];
		for (int i = 0; i < loadedViews.size(); i++)
			views[i] = loadedViews.valueAt(i);
		return views;
	}
	
}
