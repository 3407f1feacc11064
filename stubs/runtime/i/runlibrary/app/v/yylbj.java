/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.yylbj, the wrapper of a AppBarLayout (应用栏布局).
 * Written from the callers.
 */
package i.runlibrary.app.v;

import android.support.design.widget.AppBarLayout;
import android.view.View;

public class yylbj
{
	public AppBarLayout st;

	public yylbj(View v)
	{
		st = (AppBarLayout) v;
	}
}
