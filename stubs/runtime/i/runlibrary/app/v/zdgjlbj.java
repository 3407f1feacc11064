/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.zdgjlbj, the wrapper of a CollapsingToolbarLayout (折叠工具栏布局).
 * Written from the callers.
 */
package i.runlibrary.app.v;

import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;

public class zdgjlbj
{
	public CollapsingToolbarLayout st;

	public zdgjlbj(View v)
	{
		st = (CollapsingToolbarLayout) v;
	}

	/** 最小高 */
	public void zxg(String s)
	{
		st.setMinimumHeight(kjgj.px(st, s));
	}
}
