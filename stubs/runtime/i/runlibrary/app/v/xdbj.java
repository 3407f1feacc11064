/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.xdbj, the wrapper of a RelativeLayout
 * (相对布局). Written from the callers.
 */
package i.runlibrary.app.v;

import android.view.View;
import android.widget.RelativeLayout;

public class xdbj
{
	public RelativeLayout st;
	public vsj sj;

	public xdbj(View v)
	{
		st = (RelativeLayout) v;
		sj = new vsj(v);
	}

	/** 加 */
	public void j(Object child)
	{
		st.addView(kjgj.st(child));
	}

	/** 背景 */
	public void bj(String s)
	{
		st.setBackgroundColor(kjgj.ys(s));
	}

	/** 宽高 */
	public void kg(Object k, Object g)
	{
		kjgj.kg(st, k, g);
	}

	/** 可见度 */
	public int kjd()
	{
		return st.getVisibility();
	}

	public void kjd(String s)
	{
		kjgj.kjd(st, s);
	}

	public void kjd(int i)
	{
		kjgj.kjd(st, i);
	}
}
