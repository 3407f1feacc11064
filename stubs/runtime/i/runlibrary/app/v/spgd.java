/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.spgd, the wrapper of a HorizontalScrollView (水平滚动).
 * Written from the callers.
 */
package i.runlibrary.app.v;

import android.view.View;
import android.widget.HorizontalScrollView;

public class spgd
{
	public HorizontalScrollView st;

	public spgd(View v)
	{
		st = (HorizontalScrollView) v;
	}

	/** 加 */
	public void j(Object child)
	{
		st.addView(kjgj.st(child));
	}

	/** 子列表 */
	public View[] zlb()
	{
		return kjgj.zlb(st);
	}

	/** 宽高 */
	public void kg(Object k, Object g)
	{
		kjgj.kg(st, k, g);
	}

	/** 滚动条方向: "horizontal", "vertical" or "none" */
	public void gdsbkjbfx(String s)
	{
		st.setHorizontalScrollBarEnabled(s.contains("horizontal"));
		st.setVerticalScrollBarEnabled(s.contains("vertical"));
	}
}
