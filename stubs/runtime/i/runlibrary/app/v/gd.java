/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.gd, the wrapper of a ScrollView (滚动).
 * Written from the callers.
 */
package i.runlibrary.app.v;

import android.view.View;
import android.widget.ScrollView;

public class gd
{
	public ScrollView st;

	public gd(View v)
	{
		st = (ScrollView) v;
	}
}
