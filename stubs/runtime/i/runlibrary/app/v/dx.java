/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.dx, the wrapper of a CompoundButton (多选).
 * Written from the callers.
 */
package i.runlibrary.app.v;

import android.view.View;
import android.widget.CompoundButton;

public class dx
{
	public CompoundButton st;

	public dx(View v)
	{
		st = (CompoundButton) v;
	}

	/** 选中状态 */
	public boolean xzzt()
	{
		return st.isChecked();
	}

	public void xzzt(boolean b)
	{
		st.setChecked(b);
	}
}
