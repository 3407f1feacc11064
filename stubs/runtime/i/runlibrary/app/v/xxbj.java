/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.xxbj, the wrapper of a LinearLayout
 * (线性布局). Written from the callers.
 */
package i.runlibrary.app.v;

import android.view.View;
import android.widget.LinearLayout;

import i.runlibrary.app.gj;

public class xxbj
{
	public LinearLayout st;
	public vsj sj;

	public xxbj(View v)
	{
		st = (LinearLayout) v;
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

	/** 删除 */
	public void sc(View v)
	{
		st.removeView(v);
	}

	/** 删除全部 */
	public void scqb()
	{
		st.removeAllViews();
	}

	/** 子列表 */
	public View[] zlb()
	{
		return kjgj.zlb(st);
	}

	/** 父控件 */
	public View fkj()
	{
		return (View) st.getParent();
	}

	/** 方向: 0 horizontal, 1 vertical */
	public void fx(int i)
	{
		st.setOrientation(i);
	}

	/** 对齐方式 */
	public void dqfs(String s)
	{
		st.setGravity(kjgj.dqfs(s));
	}

	/** 背景: a colour, or a drawable resource */
	public void bj(String s)
	{
		st.setBackgroundColor(kjgj.ys(s));
	}

	public void bj(int id)
	{
		st.setBackgroundResource(id);
	}

	/** 动画 */
	public void dh(gj.Animationx a)
	{
		st.startAnimation(a);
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

	public void wbjsb(String s)
	{
		kjgj.wbj(st, null, s, null, null);
	}

	public void wbjxb(String s)
	{
		kjgj.wbj(st, null, null, null, s);
	}
}
