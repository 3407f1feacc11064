/*
 * Replaces: the event helper of the app builder's view wrappers (the type of their public field sj,
 * never named by the callers): it sets the listeners of the wrapped view. Written from the callers.
 */
package i.runlibrary.app.v;

import android.view.View;

public class vsj
{
	private final View v;

	vsj(View v)
	{
		this.v = v;
	}

	/** 点击 */
	public void dj(View.OnClickListener l)
	{
		v.setOnClickListener(l);
	}

	/** 触屏长按 */
	public void cpca(View.OnLongClickListener l)
	{
		v.setOnLongClickListener(l);
	}

	/** 获得焦点 */
	public void hdjd(View.OnFocusChangeListener l)
	{
		v.setOnFocusChangeListener(l);
	}

	/** 键盘触发 */
	public void jpcf(View.OnKeyListener l)
	{
		v.setOnKeyListener(l);
	}
}
