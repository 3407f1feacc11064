/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.bqbj, the wrapper of a TabLayout (标签布局).
 * Written from the callers.
 */
package i.runlibrary.app.v;

import android.support.design.widget.TabLayout;
import android.view.View;

public class bqbj
{
	public TabLayout st;

	public bqbj(View v)
	{
		st = (TabLayout) v;
	}
}
