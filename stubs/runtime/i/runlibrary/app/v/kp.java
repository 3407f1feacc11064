/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.kp, the wrapper of a CardView (卡片).
 * Written from the callers.
 */
package i.runlibrary.app.v;

import android.support.v7.widget.CardView;
import android.view.View;

public class kp
{
	public CardView st;
	public vsj sj;

	public kp(View v)
	{
		st = (CardView) v;
		sj = new vsj(v);
	}

	public int id()
	{
		return st.getId();
	}

	public void id(int id)
	{
		st.setId(id);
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

	/** 卡片背景颜色 */
	public void kpbjys(Object o)
	{
		st.setCardBackgroundColor(kjgj.ys(o));
	}

	/** 卡片圆角大小 */
	public void kpyjdx(String s)
	{
		st.setRadius(kjgj.px(st, s));
	}

	/** 卡片阴影大小 */
	public void kpyydx(Object o)
	{
		st.setCardElevation(kjgj.px(st, o));
	}

	/** 可见度 */
	public void kjd(String s)
	{
		kjgj.kjd(st, s);
	}

	public void kjd(int i)
	{
		kjgj.kjd(st, i);
	}

	/** 宽高 */
	public void kg(Object k, Object g)
	{
		kjgj.kg(st, k, g);
	}

	/** 高 */
	public void g(Object o)
	{
		kjgj.kg(st, null, o);
	}

	/** 外边距 */
	public void wbj(String l, String t, String r, String b)
	{
		kjgj.wbj(st, l, t, r, b);
	}

	public void wbjzb(String s)
	{
		kjgj.wbj(st, s, null, null, null);
	}
}
