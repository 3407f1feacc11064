/*
 * Replaces: the app builder's runtime class behind the field st of i.app.iActivity and i.app.iClass
 * (its name is never written by the callers): it finds views and wraps them (package
 * i.runlibrary.app.v), makes new ones, and shows dialogs. Written from the callers.
 *
 * X(int id) searches the activity's screen (for a list row or pager page: the host activity's),
 * X(View root, int id) searches under root, X(View v) wraps v, X() makes a new view.
 */
package i.runlibrary.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.bqbj;
import i.runlibrary.app.v.dx;
import i.runlibrary.app.v.fddzan;
import i.runlibrary.app.v.gd;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.qtgd;
import i.runlibrary.app.v.spgd;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xlcd;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.v.yylbj;
import i.runlibrary.app.v.zdgjlbj;

public class st
{
	private final AppInfo info;

	public st(AppInfo info)
	{
		this.info = info;
	}

	// resolved at each use: the activity is not attached yet when this is made
	private Activity a()
	{
		return info.activity();
	}

	/** 视图 */
	public View st(int id)
	{
		return a().findViewById(id);
	}

	public an an(View root, int id)
	{
		return new an(root.findViewById(id));
	}

	public bjk bjk(int id)
	{
		return new bjk(a().findViewById(id));
	}

	public bjk bjk(View root, int id)
	{
		return new bjk(root.findViewById(id));
	}

	public bjk bjk(View v)
	{
		return new bjk(v);
	}

	public bjk bjk()
	{
		return new bjk(new EditText(a()));
	}

	public bqbj bqbj(int id)
	{
		return new bqbj(a().findViewById(id));
	}

	public dx dx(int id)
	{
		return new dx(a().findViewById(id));
	}

	public fddzan fddzan(View root, int id)
	{
		return new fddzan(root.findViewById(id));
	}

	public gd gd(int id)
	{
		return new gd(a().findViewById(id));
	}

	public gd gd(View root, int id)
	{
		return new gd(root.findViewById(id));
	}

	public gjlbj gjlbj(int id)
	{
		return new gjlbj(a().findViewById(id), a());
	}

	public hdct hdct(int id)
	{
		return new hdct(a().findViewById(id), a());
	}

	public hdct hdct(View root, int id)
	{
		return new hdct(root.findViewById(id), a());
	}

	public jdt jdt(int id)
	{
		return new jdt(a().findViewById(id));
	}

	public jdt jdt(View root, int id)
	{
		return new jdt(root.findViewById(id));
	}

	public kp kp(int id)
	{
		return new kp(a().findViewById(id));
	}

	public kp kp(View root, int id)
	{
		return new kp(root.findViewById(id));
	}

	public kp kp(View v)
	{
		return new kp(v);
	}

	public kp kp()
	{
		return new kp(new CardView(a()));
	}

	public llq llq(int id)
	{
		return new llq(a().findViewById(id));
	}

	public qtgd qtgd(int id)
	{
		return new qtgd(a().findViewById(id));
	}

	public qtgd qtgd(View root, int id)
	{
		return new qtgd(root.findViewById(id));
	}

	public spgd spgd(View v)
	{
		return new spgd(v);
	}

	public spgd spgd()
	{
		return new spgd(new HorizontalScrollView(a()));
	}

	public tx tx(int id)
	{
		return new tx(a().findViewById(id));
	}

	public tx tx(View root, int id)
	{
		return new tx(root.findViewById(id));
	}

	public tx tx()
	{
		return new tx(new ImageView(a()));
	}

	public v7lb v7lb(int id)
	{
		return new v7lb(a().findViewById(id), a());
	}

	public v7lb v7lb(View root, int id)
	{
		return new v7lb(root.findViewById(id), a());
	}

	public wb wb(int id)
	{
		return new wb(a().findViewById(id));
	}

	public wb wb(View root, int id)
	{
		return new wb(root.findViewById(id));
	}

	public wb wb(View v)
	{
		return new wb(v);
	}

	public wb wb()
	{
		return new wb(new TextView(a()));
	}

	public xdbj xdbj(int id)
	{
		return new xdbj(a().findViewById(id));
	}

	public xdbj xdbj(View root, int id)
	{
		return new xdbj(root.findViewById(id));
	}

	public xdbj xdbj()
	{
		return new xdbj(new RelativeLayout(a()));
	}

	public xlcd xlcd(int id)
	{
		return new xlcd(a().findViewById(id));
	}

	public xxbj xxbj(int id)
	{
		return new xxbj(a().findViewById(id));
	}

	public xxbj xxbj(View root, int id)
	{
		return new xxbj(root.findViewById(id));
	}

	public xxbj xxbj(View v)
	{
		return new xxbj(v);
	}

	public xxbj xxbj()
	{
		return new xxbj(new LinearLayout(a()));
	}

	public yylbj yylbj(View root, int id)
	{
		return new yylbj(root.findViewById(id));
	}

	public zdgjlbj zdgjlbj(int id)
	{
		return new zdgjlbj(a().findViewById(id));
	}

	/*
	 * 弹窗: builds, shows and returns the dialog. The first argument (an icon) is null at every call.
	 * Button i goes with listener i; buttons 1, 2, 3 take the positive, negative and neutral places.
	 */
	public AlertDialog tc(Object icon, View content)
	{
		return new AlertDialog.Builder(a()).setView(content).show();
	}

	public AlertDialog tc(Object icon, String title, Object message, String b1, DialogInterface.OnClickListener l1)
	{
		return tc(title, message).setPositiveButton(b1, l1).show();
	}

	public AlertDialog tc(Object icon, String title, Object message, String b1, String b2,
			DialogInterface.OnClickListener l1, DialogInterface.OnClickListener l2)
	{
		return tc(title, message).setPositiveButton(b1, l1).setNegativeButton(b2, l2).show();
	}

	public AlertDialog tc(Object icon, String title, Object message, String b1, String b2, String b3,
			DialogInterface.OnClickListener l1, DialogInterface.OnClickListener l2, DialogInterface.OnClickListener l3)
	{
		return tc(title, message).setPositiveButton(b1, l1).setNegativeButton(b2, l2).setNeutralButton(b3, l3).show();
	}

	private AlertDialog.Builder tc(String title, Object message)
	{
		return new AlertDialog.Builder(a()).setTitle(title).setMessage(String.valueOf(message));
	}
}
