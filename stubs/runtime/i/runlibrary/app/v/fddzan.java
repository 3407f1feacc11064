/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.fddzan, the wrapper of a FloatingActionButton (浮动动作按钮).
 * Written from the callers.
 */
package i.runlibrary.app.v;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

public class fddzan
{
	public FloatingActionButton st;

	public fddzan(View v)
	{
		st = (FloatingActionButton) v;
	}

	/** 可见度 */
	public void kjd(String s)
	{
		kjgj.kjd(st, s);
	}
}
