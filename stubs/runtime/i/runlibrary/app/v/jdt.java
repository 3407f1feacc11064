/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.jdt, the wrapper of a ProgressBar (进度条).
 * Written from the callers.
 */
package i.runlibrary.app.v;

import android.view.View;
import android.widget.ProgressBar;

public class jdt
{
	public ProgressBar st;

	public jdt(View v)
	{
		st = (ProgressBar) v;
	}

	/** 进度值 */
	public void jdz(int i)
	{
		st.setProgress(i);
	}

	/** 上限值 */
	public void sxz(int i)
	{
		st.setMax(i);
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
}
