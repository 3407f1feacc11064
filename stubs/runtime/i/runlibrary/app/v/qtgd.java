/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.qtgd, the wrapper of a NestedScrollView (嵌套滚动).
 * Written from the callers.
 */
package i.runlibrary.app.v;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

public class qtgd
{
	public NestedScrollView st;

	public qtgd(View v)
	{
		st = (NestedScrollView) v;
	}
}
