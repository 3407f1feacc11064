/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.hdct, the wrapper of a ViewPager
 * (滑动窗体), with its page manager ym (the pager's adapter). Written from the callers.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class hdct
{
	public ViewPager st;
	private final Activity host;

	/** host: the activity whose screen holds the pager; the page classes act on it. */
	public hdct(View v, Activity host)
	{
		st = (ViewPager) v;
		this.host = host;
	}

	/**
	 * 界面: one page per (class, layout), all built now, in order: the layout is inflated, a new
	 * instance of the class (an iActivity that is never started) is attached to the host and its
	 * _$_viewAutomaticSettingEvent(host, pageRoot) runs. They replace the pager's pages; returns their
	 * roots.
	 */
	public View[] jm(Object[] pages, int[] layouts)
	{
		ym y = new ym(st, host);
		for (int i = 0; i < pages.length; i++) y.j(-1, null, (Class<?>) pages[i], layouts[i], new int[0], new Object[0]);
		st.setAdapter(y);
		return y.pages.toArray(new View[0]);
	}

	/** 页面: the pager's page manager (a new, empty one if the pager has none). */
	public ym ym()
	{
		if (!(st.getAdapter() instanceof ym)) st.setAdapter(new ym(st, host));
		return (ym) st.getAdapter();
	}

	/** 展示界面 */
	public int zsjm()
	{
		return st.getCurrentItem();
	}

	public void zsjm(int i)
	{
		st.setCurrentItem(i);
	}

	/** 绑定标签布局: the tabs follow the pager and show the page titles. */
	public void bdbqbj(bqbj tabs, boolean autoRefresh)
	{
		tabs.st.setupWithViewPager(st, autoRefresh);
	}

	public static class ym extends PagerAdapter
	{
		private final ViewPager pager;
		private final Activity host;
		final List<View> pages = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();

		ym(ViewPager pager, Activity host)
		{
			this.pager = pager;
			this.host = host;
		}

		/**
		 * 加: a page at index (-1 = at the end) with a tab title, built like a list row: the values
		 * fill the views of ids (and are read back by sj.lb(..)), then the page class's hooks run.
		 */
		public void j(int index, String title, Class<?> pageClass, int layout, int[] ids, Object[] values)
		{
			View root = LayoutInflater.from(pager.getContext()).inflate(layout, pager, false);
			Map<Integer, Object> d = new LinkedHashMap<>();
			for (int i = 0; i < ids.length; i++) d.put(ids[i], values[i]);
			int at = index < 0 ? pages.size() : index;
			kjgj.bd(root, d, at);
			kjgj.sl(pageClass, host)._$_viewAutomaticSettingEvent(host, root);
			pages.add(at, root);
			titles.add(at, title);
			notifyDataSetChanged();
		}

		@Override
		public int getCount()
		{
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object o)
		{
			return view == o;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			View v = pages.get(position);
			if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
			container.addView(v);
			return v;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object o)
		{
			container.removeView((View) o);
		}

		@Override
		public int getItemPosition(Object o)
		{
			int i = pages.indexOf(o);
			return i < 0 ? POSITION_NONE : i;
		}

		@Override
		public CharSequence getPageTitle(int position)
		{
			return titles.get(position);
		}
	}
}
