/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.gjlbj, the wrapper of a Toolbar
 * (工具栏布局), with gjl, its navigation (left) button, and its screen's options menu. Written
 * from the callers.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

public class gjlbj
{
	public Toolbar st;
	private gjl nav;

	/** No action bar on the screens: the toolbar carries a's options menu and passes a the clicks. */
	public gjlbj(View v, final Activity a)
	{
		st = (Toolbar) v;
		if (!a.onCreateOptionsMenu(st.getMenu())) st.getMenu().clear();
		st.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener()
		{
			public boolean onMenuItemClick(MenuItem item)
			{
				return a.onOptionsItemSelected(item);
			}
		});
	}

	/** 标题 */
	public void bt(String s)
	{
		st.setTitle(s);
	}

	/** 标题颜色, also that of the navigation button */
	public void btys(String s)
	{
		st.setTitleTextColor(kjgj.ys(s));
		gjl().icon.setColor(kjgj.ys(s));
	}

	/** 左按钮 */
	public gjl gjl()
	{
		if (nav == null) nav = new gjl(st);
		return nav;
	}

	public static class gjl
	{
		private final Toolbar t;
		final DrawerArrowDrawable icon;
		private boolean enabled = true;

		gjl(Toolbar t)
		{
			this.t = t;
			icon = new DrawerArrowDrawable(t.getContext());
		}

		/** 左按钮显示 */
		public void zanxs(boolean b)
		{
			t.setNavigationIcon(b ? icon : null);
		}

		/** 左按钮显示箭头: an arrow, else the three bars */
		public void zanxjt(boolean b)
		{
			icon.setProgress(b ? 1 : 0);
		}

		/** 左按钮可用 */
		public void zanky(boolean b)
		{
			enabled = b;
		}

		/** 左按钮监听事件: runs while the button is enabled */
		public void zanjtsj(final View.OnClickListener l)
		{
			t.setNavigationOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					if (enabled) l.onClick(v);
				}
			});
		}
	}
}
