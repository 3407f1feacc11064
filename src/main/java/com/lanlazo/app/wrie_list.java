/*
 * Binds one article row. It puts the picture whose address the row holds into tx1, and it sets a
 * click on xxbj1. On click, the row's id goes as a query on a Thread handed to gj.xc. A Runnable
 * handed to gj.jmxc then turns a reply whose code is "true" into extras for wrie_details;
 * otherwise it shows the server's msg.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.zf;

import org.json.JSONObject;

/**
 * Article row of home's list (wrie.php): home fills 标题, 时间, img and ID; the row shows the picture
 * of img in tx1. A tap fetches the article (wrie.php with its id) and opens it in wrie_details.
 */
public class wrie_list extends iActivity {
	public final wrie_list lei = this;
	public final wrie_list 类 = this;

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onItemClick(view);
		}
	};

	@Override
	public void __layoutIsLoaded(Activity mActivity, View view) {
		// The picture address is carried as the text of the img view.
		String pic = st.wb(view, R.id.img).zf();
		Glide.with(mActivity).load(pic).into((ImageView) view.findViewById(R.id.tx1));
	}

	private void onItemClick(View view) {
		View root = sj.lb(view).lbxmst();
		// The id is read before the thread starts, from the row root.
		final String id = st.wb(root, R.id.ID).zf();
		gj.xc(new Thread() {
			public void run() {
				String url = main.url + "wrie.php";
				String[] query = {"id=" + id};
				final String wz = wl.hq(url, query, "utf-8");
				gj.jmxc(new Runnable() {
					public void run() {
						try {
							// The reply passes through base64.base64 with true before JSON
							// parsing.
							zf.json json = zf.json(base64.base64(wz, true));
							JSONObject a = json.json;
							if (zf.dy(json.hq(a, "code"), "true")) {
								String[] name = {"title", "content", "time", "type"};
								// Server fields are renamed to the keys wrie_details reads: name
								// becomes title and date becomes time. type is fixed as 文章.
								String[] vals = {String.valueOf(json.hq(a, "name")), String.valueOf(json.hq(a, "content")),
										String.valueOf(json.hq(a, "date")), "文章"};
								gj.tz(wrie_details.class, name, vals);
							} else {
								gj.ts(json.hq(a, "msg"));
							}
						} catch (Throwable e) {
							gj.sc(e);
							gj.ts("数据获取失败");
						}
					}
				});
			}
		});
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((LinearLayout) findViewById(activity, view, R.id.xxbj1)).setOnClickListener(clickListener);
		__layoutIsLoaded(activity, view);
	}
}
