/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.bjk, the wrapper of an EditText
 * (编辑框). Written from the callers.
 */
package i.runlibrary.app.v;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class bjk
{
	public EditText st;
	public vsj sj;

	public bjk(View v)
	{
		st = (EditText) v;
		sj = new vsj(v);
	}

	/** 字符 */
	public String zf()
	{
		return st.getText().toString();
	}

	public void zf(Object o)
	{
		st.setText(String.valueOf(o));
	}

	/** 提示字符 */
	public void tszf(String s)
	{
		st.setHint(s);
	}

	/** 字符颜色 */
	public void zfys(String s)
	{
		st.setTextColor(kjgj.ys(s));
	}

	/** 字体大小 (sp) */
	public void ztdx(int sp)
	{
		st.setTextSize(sp);
	}

	/** 获取焦点: takes the focus and opens the keyboard, or gives the focus up */
	public void hqjd(boolean b)
	{
		if (!b)
		{
			st.clearFocus();
			return;
		}
		st.requestFocus();
		((InputMethodManager) st.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(st, 0);
	}

	/** 背景 */
	public void bj(String s)
	{
		st.setBackgroundColor(kjgj.ys(s));
	}

	/** 可见度 */
	public void kjd(String s)
	{
		kjgj.kjd(st, s);
	}

	/** 宽高 */
	public void kg(Object k, Object g)
	{
		kjgj.kg(st, k, g);
	}

	/** 最小高 */
	public void zxg(String s)
	{
		st.setMinHeight(kjgj.px(st, s));
	}

	/** 内边距 */
	public void nbj(String l, String t, String r, String b)
	{
		kjgj.nbj(st, l, t, r, b);
	}
}
