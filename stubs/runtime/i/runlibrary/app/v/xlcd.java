/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.xlcd, the wrapper of a Spinner (下拉菜单).
 * Written from the callers.
 */
package i.runlibrary.app.v;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class xlcd
{
	public Spinner st;

	public xlcd(View v)
	{
		st = (Spinner) v;
	}

	/** 初始化: the items */
	public void csh(String[] items)
	{
		ArrayAdapter<String> a = new ArrayAdapter<>(st.getContext(), android.R.layout.simple_spinner_item, items);
		a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		st.setAdapter(a);
	}

	/** 当前选中项目 */
	public Object dqxzxm()
	{
		return st.getSelectedItem();
	}

	/** 当前选中项目序号 */
	public int dqzsxmxh()
	{
		return st.getSelectedItemPosition();
	}

	/** 选择位置 */
	public void xzwz(int i)
	{
		st.setSelection(i);
	}
}
