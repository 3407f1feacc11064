/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.an, the wrapper of a Button (按钮).
 * Written from the callers.
 */
package i.runlibrary.app.v;

import android.view.View;
import android.widget.Button;

public class an
{
	public Button st;
	public vsj sj;

	public an(View v)
	{
		st = (Button) v;
		sj = new vsj(v);
	}
}
