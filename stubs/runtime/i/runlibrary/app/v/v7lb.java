/*
 * Replaces: the app builder's runtime class i.runlibrary.app.v.v7lb, the wrapper of a RecyclerView
 * (v7列表), with its row adapter UserAdapter and the per-row callback OnUserAdapterView. Written from
 * the callers.
 */
package i.runlibrary.app.v;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import i.app.iActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class v7lb
{
	public RecyclerView st;
	private final Activity host;

	/** host: the activity whose screen holds the list; the row classes act on it. */
	public v7lb(View v, Activity host)
	{
		st = (RecyclerView) v;
		this.host = host;
	}

	/** 可见度 */
	public void kjd(String s)
	{
		kjgj.kjd(st, s);
	}

	/** 选中位置: "bottom" scrolls to the last row, anything else to the first. */
	public void xzwz(String s)
	{
		RecyclerView.Adapter a = st.getAdapter();
		st.scrollToPosition(s.equals("bottom") && a != null ? Math.max(0, a.getItemCount() - 1) : 0);
	}

	/** v7列表适配器: rows of layout rowLayout, driven by rowClass; installed on the list. */
	public UserAdapter v7lbspq(Class<?> rowClass, int rowLayout)
	{
		return v7lbspq(rowClass, rowLayout, null);
	}

	public UserAdapter v7lbspq(Class<?> rowClass, int rowLayout, OnUserAdapterView callback)
	{
		if (st.getLayoutManager() == null) st.setLayoutManager(new LinearLayoutManager(st.getContext()));
		UserAdapter a = new UserAdapter(host, rowClass, rowLayout, callback);
		st.setAdapter(a);
		return a;
	}

	/** Run on every bind of a row, after the row class's hooks. */
	public interface OnUserAdapterView
	{
		void getView(UserAdapter adapter, int position, View rowView);
	}

	/**
	 * One row = the values of one j(ids, values) call, kept by id in call order. Each row view gets its
	 * own instance of the row class (an iActivity that is never started), attached to the host; on
	 * every bind the values are put into the row's views, the row is tagged for sj.lb(..), then the
	 * instance's _$_viewAutomaticSettingEvent(host, rowRoot) runs, then the callback if any.
	 */
	public static class UserAdapter extends RecyclerView.Adapter<UserAdapter.Row>
	{
		private final Activity host;
		private final Class<?> rowClass;
		private final int rowLayout;
		private final OnUserAdapterView callback;
		private final List<Map<Integer, Object>> rows = new ArrayList<>();

		UserAdapter(Activity host, Class<?> rowClass, int rowLayout, OnUserAdapterView callback)
		{
			this.host = host;
			this.rowClass = rowClass;
			this.rowLayout = rowLayout;
			this.callback = callback;
		}

		/** 加: adds one row; shown at the next sx(). */
		public void j(int[] ids, Object[] values)
		{
			Map<Integer, Object> d = new LinkedHashMap<>();
			for (int i = 0; i < ids.length; i++) d.put(ids[i], values[i]);
			rows.add(d);
		}

		/** 设置: the value of id in row position; shown at the next sx(). */
		public void sz(int position, int id, Object value)
		{
			rows.get(position).put(id, value);
		}

		/** 刷新 */
		public void sx()
		{
			notifyDataSetChanged();
		}

		/** 删除: every row; from a worker thread, done on the main thread (the screens call it there too) */
		public void sc()
		{
			if (Looper.myLooper() != Looper.getMainLooper())
			{
				host.runOnUiThread(this::sc);
				return;
			}
			rows.clear();
			notifyDataSetChanged();
		}

		public void sc(int position)
		{
			rows.remove(position);
			notifyDataSetChanged();
		}

		/** 总数 */
		public int zs()
		{
			return rows.size();
		}

		@Override
		public int getItemCount()
		{
			return rows.size();
		}

		@Override
		public Row onCreateViewHolder(ViewGroup parent, int viewType)
		{
			View root = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
			return new Row(root, kjgj.sl(rowClass, host));
		}

		@Override
		public void onBindViewHolder(Row row, int position)
		{
			kjgj.bd(row.itemView, rows.get(position), position);
			row.item._$_viewAutomaticSettingEvent(host, row.itemView);
			if (callback != null) callback.getView(this, position, row.itemView);
		}

		static class Row extends RecyclerView.ViewHolder
		{
			final iActivity item;

			Row(View root, iActivity item)
			{
				super(root);
				this.item = item;
			}
		}
	}
}
