/*
 * Replaces: the shared conversions behind the app builder's view wrappers (package i.runlibrary.app.v):
 * sizes ("12dp", or px where -1/-2 are MATCH_PARENT/WRAP_CONTENT), colours "#RRGGBB"/"#AARRGGBB",
 * visibility by name or number, margins, padding, gravity by name, and the binding of a row's or a
 * page's values to its views. Written from the callers.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.sj;

import java.util.Map;

final class kjgj
{
	private kjgj() {}

	/** "12dp" → px; a bare number is px (-1/-2 stay MATCH_PARENT/WRAP_CONTENT). */
	static int px(View v, Object o)
	{
		String s = String.valueOf(o).trim();
		if (s.endsWith("dp"))
			return Math.round(Float.parseFloat(s.substring(0, s.length() - 2)) * v.getResources().getDisplayMetrics().density);
		return (int) Double.parseDouble(s);
	}

	static int ys(Object o)
	{
		return Color.parseColor(String.valueOf(o).trim());
	}

	/** A view made by the wrappers has no layout params yet: it gets margin-capable ones. */
	static ViewGroup.MarginLayoutParams lp(View v)
	{
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p == null) p = new ViewGroup.MarginLayoutParams(-2, -2);
		else if (!(p instanceof ViewGroup.MarginLayoutParams)) p = new ViewGroup.MarginLayoutParams(p);
		return (ViewGroup.MarginLayoutParams) p;
	}

	/** Width and/or height; null leaves that side as it is. */
	static void kg(View v, Object k, Object g)
	{
		ViewGroup.MarginLayoutParams p = lp(v);
		if (k != null) p.width = px(v, k);
		if (g != null) p.height = px(v, g);
		v.setLayoutParams(p);
	}

	/** Margins left, top, right, bottom; null leaves that side as it is. */
	static void wbj(View v, Object l, Object t, Object r, Object b)
	{
		ViewGroup.MarginLayoutParams p = lp(v);
		p.setMargins(l == null ? p.leftMargin : px(v, l), t == null ? p.topMargin : px(v, t),
				r == null ? p.rightMargin : px(v, r), b == null ? p.bottomMargin : px(v, b));
		v.setLayoutParams(p);
	}

	static void nbj(View v, Object l, Object t, Object r, Object b)
	{
		v.setPadding(px(v, l), px(v, t), px(v, r), px(v, b));
	}

	/** "visible" / "invisible" / "gone", or View.VISIBLE / INVISIBLE / GONE. */
	static void kjd(View v, Object o)
	{
		String s = String.valueOf(o).trim();
		v.setVisibility(s.equals("visible") ? View.VISIBLE : s.equals("invisible") ? View.INVISIBLE
				: s.equals("gone") ? View.GONE : Integer.parseInt(s));
	}

	/** Gravity by name, e.g. "center_vertical" or "left|top". */
	static int dqfs(String s)
	{
		int g = 0;
		for (String n : s.split("\\|"))
			try
			{
				g |= Gravity.class.getField(n.trim().toUpperCase()).getInt(null);
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalArgumentException("gravity " + n);
			}
		return g;
	}

	/** The Android view of a wrapper passed to j(..). */
	static View st(Object o)
	{
		if (o instanceof wb) return ((wb) o).st;
		if (o instanceof tx) return ((tx) o).st;
		if (o instanceof xxbj) return ((xxbj) o).st;
		if (o instanceof kp) return ((kp) o).st;
		if (o instanceof bjk) return ((bjk) o).st;
		if (o instanceof spgd) return ((spgd) o).st;
		if (o instanceof xdbj) return ((xdbj) o).st;
		return (View) o;
	}

	static View[] zlb(ViewGroup g)
	{
		View[] a = new View[g.getChildCount()];
		for (int i = 0; i < a.length; i++) a[i] = g.getChildAt(i);
		return a;
	}

	/**
	 * Fills a row or page: a positive id names a view of it (a TextView gets String.valueOf(value), an
	 * ImageView a resource id or an image address/path), a negative one is data only. Then tags the
	 * root with the data, which sj.lb(anyViewInside) finds.
	 */
	static void bd(View root, Map<Integer, Object> d, int position)
	{
		for (Map.Entry<Integer, Object> e : d.entrySet())
		{
			if (e.getKey() <= 0) continue;
			View v = root.findViewById(e.getKey());
			if (v instanceof ImageView) new tx(v).tx(e.getValue());
			else if (v instanceof TextView) ((TextView) v).setText(String.valueOf(e.getValue()));
		}
		root.setTag(sj.lb.TAG, new sj.lb(d, position, root));
	}

	/** A row or page class: a new instance (public no-arg constructor), attached to the host activity. */
	static iActivity sl(Class<?> c, Activity host)
	{
		try
		{
			iActivity a = (iActivity) c.getDeclaredConstructor().newInstance();
			a.__attach(host);
			return a;
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}
}
