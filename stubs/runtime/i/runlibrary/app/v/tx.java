/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.tx, the wrapper of an ImageView (图像):
 * a resource id, a Bitmap or Drawable is shown at once, an image address or file path is loaded
 * through Glide. Written from the callers.
 */
package i.runlibrary.app.v;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class tx
{
	public ImageView st;
	public vsj sj;

	public tx(View v)
	{
		st = (ImageView) v;
		sj = new vsj(v);
	}

	/** 图像: an Integer is a resource id, any other value an address or path. */
	public void tx(Object o)
	{
		if (o instanceof Integer) tx(((Integer) o).intValue());
		else if (o instanceof Bitmap) tx((Bitmap) o);
		else if (o instanceof Drawable) tx((Drawable) o);
		else Glide.with(st.getContext()).load(o == null ? null : String.valueOf(o)).into(st);
	}

	// a load still running for this view would otherwise replace the image set here
	public void tx(int id)
	{
		Glide.clear(st);
		st.setImageResource(id);
	}

	public void tx(Bitmap b)
	{
		Glide.clear(st);
		st.setImageBitmap(b);
	}

	public void tx(Drawable d)
	{
		Glide.clear(st);
		st.setImageDrawable(d);
	}

	/** 着色 */
	public void zs(String s)
	{
		st.setColorFilter(kjgj.ys(s));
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

	/** 宽高 (px, -1/-2 MATCH_PARENT/WRAP_CONTENT) */
	public void kg(double k, double g)
	{
		kjgj.kg(st, k, g);
	}

	public void k(String s)
	{
		kjgj.kg(st, s, null);
	}

	public void g(String s)
	{
		kjgj.kg(st, null, s);
	}

	/** 内边距 */
	public void nbj(Object l, Object t, Object r, Object b)
	{
		kjgj.nbj(st, l, t, r, b);
	}
}
