/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.wb, the wrapper of a TextView (文本).
 * Written from the callers.
 */
package i.runlibrary.app.v;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

public class wb
{
	public TextView st;
	public View v;
	public vsj sj;

	public wb(View v)
	{
		st = (TextView) v;
		this.v = v;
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

	/** 字符 */
	public String zf()
	{
		return st.getText().toString();
	}

	public void zf(Object o)
	{
		st.setText(String.valueOf(o));
	}

	public void zfhtml(String s)
	{
		st.setText(Html.fromHtml(s));
	}

	/** 字符颜色 */
	public void zfys(Object o)
	{
		st.setTextColor(kjgj.ys(o));
	}

	/** 字符链接颜色 */
	public void zfljys(String s)
	{
		st.setLinkTextColor(kjgj.ys(s));
	}

	/** 字体大小 (sp) */
	public void ztdx(int sp)
	{
		st.setTextSize(sp);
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

	public void kjd(int i)
	{
		kjgj.kjd(st, i);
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

	/** 最大行数 */
	public void zdhs(int n)
	{
		st.setMaxLines(n);
	}

	/** 对齐方式 */
	public void dqfs(String s)
	{
		st.setGravity(kjgj.dqfs(s));
	}

	/** 显示同一行 */
	public void xstyh(boolean b)
	{
		st.setSingleLine(b);
	}

	/** 超出隐藏方式: "start", "middle", "end", "marquee" */
	public void ccycfs(String s)
	{
		st.setEllipsize(TextUtils.TruncateAt.valueOf(s.trim().toUpperCase()));
	}

	/** 显示为可点链接: "web", "email", "phone" or "all" */
	public void xswkdlj(String s)
	{
		st.setAutoLinkMask(s.equals("all") ? Linkify.ALL : s.equals("email") ? Linkify.EMAIL_ADDRESSES
				: s.equals("phone") ? Linkify.PHONE_NUMBERS : Linkify.WEB_URLS);
		st.setText(st.getText());
	}

	/** 允许链接可点击 */
	public void yxljkdj(boolean b)
	{
		st.setLinksClickable(b);
		st.setMovementMethod(b ? LinkMovementMethod.getInstance() : null);
	}

	/** 选择文本 */
	public void xzwb(boolean b)
	{
		st.setTextIsSelectable(b);
	}

	/** 内边距 */
	public void nbj(String l, String t, String r, String b)
	{
		kjgj.nbj(st, l, t, r, b);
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

	public void wbjyb(String s)
	{
		kjgj.wbj(st, null, null, s, null);
	}

	public void wbjxb(String s)
	{
		kjgj.wbj(st, null, null, null, s);
	}
}
