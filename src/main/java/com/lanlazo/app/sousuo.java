/*
 * Runs a search screen that sends one keyword, read through bt from the bjk1 field, to five
 * sources and shows each result set in its own paged list under a tab. Each source has a
 * pull-to-refresh method that clears its adapter and resets its page counter, and a load-more
 * method that advances the counter and rolls it back on failure only if no newer request has moved
 * it. Requests run inside Thread objects handed to gj.xc, and adapter and layout updates are
 * wrapped in Runnables handed to gj.jmxc. onCreate must bind every field before any listener
 * fires, and a download dialog for one entry is built when tc_wb6 is clicked.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import gl.xz_2;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.qtgd;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.OnUserAdapterView;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf.json;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import ls.LabelView;
import ls.entity.LabelEntity;
import ls.interfaces.OnLabelSelectedListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps five parallel sets indexed the same way: sylb/spq/refreshLayout1 for app.php results,
 * lb2/spq2/refreshLayout2 for other_search.php, lb3/spq3/refreshLayout3 for the article search,
 * lb4/spq4/refreshLayout4 for the external game search and lb5/spq5/refreshLayout5 for the user
 * search. The ye fields hold each list's paging position and are shared by that list's refresh and
 * load-more methods.
 */
public class sousuo extends iActivity
{


	// ---------- 视图字段 ----------
	public v7lb sylb;
	public v7lb lb2;
	public v7lb lb3;
	public v7lb lb4;
	public v7lb lb5;
	/**
	 * xxbj5 and xxbj24 are toggled as a pair by the search handlers: an empty keyword shows xxbj5
	 * and hides xxbj24, and a non-empty one does the reverse.
	 */
	public xxbj xxbj5;
	public xxbj xxbj24;
	/**
	 * wb2, wb4, wb6, wb8 and wb14 are the tab texts recolored by the tab handlers, and wb3, wb5,
	 * wb7, wb9 and wb15 are shown only under the selected tab; wb10 to wb13 and wb16 receive
	 * main.text1 to main.text5 in onCreate.
	 */
	public wb wb2;
	public wb wb3;
	public wb wb4;
	public wb wb5;
	public wb wb6;
	public wb wb7;
	public wb wb8;
	public wb wb9;
	public wb wb10;
	public wb wb11;
	public wb wb12;
	public wb wb13;

	public wb wb14;
	public wb wb15;
	public wb wb16;
	/**
	 * The st views of these wrappers get nested scrolling turned on in onCreate, while the
	 * RecyclerViews of the five lists get it turned off.
	 */
	public qtgd qtgd1;
	public qtgd qtgd2;
	public qtgd qtgd3;
	public qtgd qtgd4;
	public qtgd qtgd5;
	/**
	 * Static, so it keeps the bjk1 wrapper set by the latest onCreate; every search method calls
	 * bt.zf() inside its Thread's run(), so the keyword used is the text at that moment, not when
	 * the search was started.
	 */
	public static bjk bt;
	/**
	 * Looked up with a plain findViewById on v1 to v5; the tab handlers switch their visibility
	 * and the search handlers call autoRefresh on all five.
	 */
	public SmartRefreshLayout refreshLayout1;
	public SmartRefreshLayout refreshLayout2;
	public SmartRefreshLayout refreshLayout3;
	public SmartRefreshLayout refreshLayout4;
	public SmartRefreshLayout refreshLayout5;
	/**
	 * Created in onCreate from the five lists; each refresh method empties its adapter with sc()
	 * before fetching, and rows are added with j() followed by sx().
	 */
	public UserAdapter spq;
	public UserAdapter spq2;
	public UserAdapter spq3;
	public UserAdapter spq4;
	public UserAdapter spq5;

	// ---------- 颜色/状态变量 ----------
	public static String color="#FF5187F4";
	/**
	 * color3 marks the selected tab's text and color2 the text of every other tab.
	 */
	public static String color2="#ffbebebe";
	public static String color3="#000000";
	
	// ---------- 分页参数 ----------
	public int ye=1;
	/**
	 * Page numbers for lists 1, 2, 3 and 5 start at 1; load-more adds one, and a failed load-more
	 * subtracts one only if the counter still equals the page that request used, so a refresh that
	 * reset it meanwhile is not undone.
	 */
	public int ye2=1;
	public int ye3=1;
	/**
	 * ye4 is a result offset rather than a page number: it starts at 0 and moves in steps of 20 to
	 * match count=20, so the second batch asks for start=20 and the third for start=40.
	 */
	public int ye4=0;
	public int ye5=1;

	/**
	 * Both names hold this activity; the anonymous listeners and Runnables use lei as the Context
	 * for Glide, LinearLayoutManager and View.inflate, because a bare this inside them would be
	 * the inner object.
	 */
	public final sousuo lei=this;
	public final sousuo 类=this;

	@Override
	public void onCreate(Bundle state)
	{
		super.onCreate(state);
		setContentView(R.layout.sousuo);
			// The listener fields are instance initializers, so they already exist when
			// bindViewEvents attaches them here, before the view fields below are assigned; those
			// fields are read only when an event arrives.
			bindViewEvents();
		xt.pm()
			.ztl("#00000000", 1);
		// The integer read back from xt.pm().ztl after the call above goes through
		// sj.zh(p).pxzdp() and is passed to xxbj1's g with a dp suffix, so a result of 24 becomes
		// the string "24dp".
		int p=xt.pm().ztl;
		int i=sj.zh(p)
			.pxzdp();
		String s4=String.valueOf(i);
		st.xxbj(R.id.xxbj1)
			.g(s4 + "dp");
		v7lb rcb1002=st.v7lb(R.id.v7lb1);
		sylb = rcb1002;
		// Each v7lbspq call pairs a list with an item class and layout; lists 1 to 4 take the
		// two-argument form, while list 5 below also supplies an OnUserAdapterView that fills
		// every user row by hand.
		UserAdapter ur2=rcb1002.v7lbspq(app_list.class, R.layout.app_list);
		spq = ur2;
		v7lb rcb1004=st.v7lb(R.id.v7lb2);
		lb2 = rcb1004;
		UserAdapter ur4=rcb1004.v7lbspq(quanwang_list.class, R.layout.quanwang_list);
		spq2 = ur4;
		v7lb rcb1006=st.v7lb(R.id.v7lb3);
		lb3 = rcb1006;
		UserAdapter ur6=rcb1006.v7lbspq(bbs_item.class, R.layout.bbs_item);
		spq3 = ur6;
		v7lb rcb1008=st.v7lb(R.id.v7lb4);
		lb4 = rcb1008;
		UserAdapter ur8=rcb1008.v7lbspq(hulu_list.class, R.layout.hulu_list);
		spq4 = ur8;
		v7lb rcb1010=st.v7lb(R.id.v7lb5);
		lb5 = rcb1010;
		// Called for each bound row of the user list; it reads back the slots filled by 搜索用户 and
		// 搜索用户加载: -1 email, -2 vip, -3 a flag, -5 medal, -6 callname, -7 gender, -8 nick_color and
		// -9 img.
		UserAdapter ur10=rcb1010.v7lbspq(bbs_fans_list.class, R.layout.bbs_fans_list, new OnUserAdapterView() {
				@Override
				public void getView(UserAdapter BaseAdapter, int position, View convertView)
				{
					i.runlibrary.app.sj.lb listItem=sj.lb(convertView);
					View pv10=listItem.lbxmst();
					// Both user-search methods store the string "0" at slot -3, so for every row
					// they add kp2 takes the gone branch.
					String wc21=String.valueOf(listItem.lbcfsj(-3));
					kp kp1003=st.kp(pv10, R.id.kp2);
					if (zf.dy(wc21, "0")) {
						String s7="gone";
						kp1003.kjd(s7);
					}
					else {
						String s7="visible";
						kp1003.kjd(s7);
					}

					Object medal=listItem.lbcfsj(-5);
					Object callname=listItem.lbcfsj(-6);
					Object email=listItem.lbcfsj(-1);
					String wc87=String.valueOf(listItem.lbcfsj(-2));
					xxbj xxbj1001=st.xxbj(pv10, R.id.xxbj1);
					// email is copied into a final local so the click listener can capture it;
					// tapping xxbj1 passes it under the key data to gj.tz together with
					// user.class.
					final Object c=email;
					final View.OnClickListener ang11=new View.OnClickListener() {
						@Override
						public void onClick(View v)
						{

							String[] keys = {"data"};
							Object[] vals = {c};
							gj.tz(user.class, keys, vals);
						}
					};
					xxbj1001.sj.dj(ang11);
					Object wc131=listItem.lbcfsj(-7);
					// A gender value equal to "0" gives kp8 the background main.蓝色; any other
					// value gives it main.粉色.
					if (zf.dy(wc131, "0")) {
						kp kp1004=st.kp(pv10, R.id.kp8);
						String s1005=main.蓝色;
						kp1004.kpbjys(s1005);
					}
					else {
						kp kp1004=st.kp(pv10, R.id.kp8);
						String s1006=main.粉色;
						kp1004.kpbjys(s1006);
					}

					// The nested lists inside the row are rebuilt on every bind: a new adapter is
					// made for v7lb2 and v7lb1 and refilled from the stored JSON text, so each
					// rebind repeats the parsing.
					v7lb rcb1131=st.v7lb(pv10, R.id.v7lb2);
					UserAdapter ur132=rcb1131.v7lbspq(bbs_nick_list.class, R.layout.bbs_nick_list);
					String s139=callname+"";
					// callname is spliced in as raw text, so it must already be JSON array text
					// for dxlb to find an array under userCallName; for [{"text":"a"}] the string
					// becomes {"userCallName":[{"text":"a"}]}.
					String s140="{\"userCallName\":"+s139+"}";
					i.runlibrary.app.zf.json json1001=zf.json(s140);
					JSONArray jianpan143=json1001.dxlb(json1001.json, "userCallName");
					int ds135=json1001.cd(jianpan143);
					加载称号列表(json1001, ds135, jianpan143, rcb1131, ur132);
                    v7lb rcb1132=st.v7lb(pv10, R.id.v7lb1);
					UserAdapter ur133=rcb1132.v7lbspq(bbs_medal_list.class, R.layout.bbs_medal_list);
					String s141=medal+"";
					// medal is wrapped the same way under userMedal, and its array fills v7lb1
					// through 加载勋章列表.
					String s142="{\"userMedal\":"+s141+"}";
					i.runlibrary.app.zf.json json1002=zf.json(s142);
					JSONArray jianpan153=json1002.dxlb(json1002.json, "userMedal");
					int ds145=json1002.cd(jianpan153);
					加载勋章列表(json1002, ds145, jianpan153, rcb1132, ur133);
					wb wv1002=st.wb(pv10, R.id.wb8);
					Object wc134=listItem.lbcfsj(-8);
					// nick_color from slot -8 goes to wb8's zfys, the same call the tab handlers
					// use with color strings such as color2.
					wv1002.zfys(wc134);
					Object img=listItem.lbcfsj(-9);
					// img is passed through zf.th with main.默认图片域名 and main.图片域名 before Glide
					// loads it, and Glide shows R.mipmap.error_image if the load fails.
					String s22=zf.th(img, main.默认图片域名, main.图片域名);
                    
					ImageView iv1001=(ImageView) convertView.findViewById(R.id.tx3);
					Glide.with(lei).load((Object) s22).error(R.mipmap.error_image).into(iv1001);
				}
			});
		spq5 = ur10;
		xxbj xxbj3002=st.xxbj(R.id.xxbj4);
		// xxbj4 carries searchClickListener, and this final reference lets the label listener
		// below start a search through performClick.
		final LinearLayout xxbj40=xxbj3002.st;
		xxbj xxbj3003=st.xxbj(R.id.xxbj5);
		xxbj5 = xxbj3003;
		xxbj xxbj3005=st.xxbj(R.id.xxbj24);
		xxbj24 = xxbj3005;
		qtgd jinyong2=st.qtgd(R.id.qtgd1);
		qtgd1 = jinyong2;
		qtgd jinyong3=st.qtgd(R.id.qtgd2);
		qtgd2 = jinyong3;
		qtgd jinyong4=st.qtgd(R.id.qtgd3);
		qtgd3 = jinyong4;
		qtgd jinyong5=st.qtgd(R.id.qtgd4);
		qtgd4 = jinyong5;
		qtgd jinyong6=st.qtgd(R.id.qtgd5);
		qtgd5 = jinyong6;
		wb2 = st.wb(R.id.wb2);
		wb3 = st.wb(R.id.wb3);
		wb4 = st.wb(R.id.wb4);
		wb5 = st.wb(R.id.wb5);
		wb6 = st.wb(R.id.wb6);
		wb7 = st.wb(R.id.wb7);
		wb8 = st.wb(R.id.wb8);
		wb9 = st.wb(R.id.wb9);
		wb10 = st.wb(R.id.wb10);
		wb11 = st.wb(R.id.wb11);
		wb12 = st.wb(R.id.wb12);
		wb13 = st.wb(R.id.wb13);
		wb14 = st.wb(R.id.wb14);
		wb15 = st.wb(R.id.wb15);
		wb16 = st.wb(R.id.wb16);
		String s1013=main.text1;
		wb10.zf(s1013);
		String s1015=main.text2;
		wb11.zf(s1015);
		String s1017=main.text3;
		wb12.zf(s1017);
		String s1019=main.text4;
		wb13.zf(s1019);
		String s1022=main.text5;
		wb16.zf(s1022);
		// bjk1 is the EditText that receives searchKeyListener, and bt is the only place the
		// search methods read their keyword from.
		bjk sousuo1=st.bjk(R.id.bjk1);
		bt = sousuo1;
		SmartRefreshLayout clt1=(SmartRefreshLayout) lei.findViewById(R.id.v1);
		refreshLayout1 = clt1;
		SmartRefreshLayout clt2=(SmartRefreshLayout) lei.findViewById(R.id.v2);
		refreshLayout2 = clt2;
		SmartRefreshLayout clt3=(SmartRefreshLayout) lei.findViewById(R.id.v3);
		refreshLayout3 = clt3;
		SmartRefreshLayout clt4=(SmartRefreshLayout) lei.findViewById(R.id.v4);
		refreshLayout4 = clt4;
		SmartRefreshLayout clt5=(SmartRefreshLayout) lei.findViewById(R.id.v5);
		refreshLayout5 = clt5;
		// Each refresh listener first calls finishLoadmore on its own layout, so a load-more still
		// showing does not stay open while the list is cleared and reloaded.
		OnRefreshListener sx9=new OnRefreshListener() {
			@Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
				refreshLayout1.finishLoadmore();
				挖软资源刷新(sylb, refreshLayout1);
			}
		};
        refreshLayout1.setOnRefreshListener(sx9);
        // Load-more listeners only call the paging method; those methods close the load-more
        // animation themselves in their success, empty and failure branches.
        OnLoadmoreListener sx10=new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout)
			{
				挖软资源加载();
			}
		};
        refreshLayout1.setOnLoadmoreListener(sx10);
        OnRefreshListener sx11=new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout)
            {
				refreshLayout2.finishLoadmore();
				经典资源刷新(lb2, refreshLayout2);
			}
		};
        refreshLayout2.setOnRefreshListener(sx11);
		OnLoadmoreListener sx12=new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout)
			{
				经典资源加载();
			}
		};
        refreshLayout2.setOnLoadmoreListener(sx12);
OnRefreshListener sx13=new OnRefreshListener() {

			@Override
			public void onRefresh(RefreshLayout refreshlayout)
            {

				refreshLayout3.finishLoadmore();
				社区资源刷新(lb3, refreshLayout3);
			}
		};
        refreshLayout3.setOnRefreshListener(sx13);
OnLoadmoreListener sx14=new OnLoadmoreListener() {

			@Override
			public void onLoadmore(RefreshLayout refreshlayout)
			{

				社区资源加载();
			}
		};
        refreshLayout3.setOnLoadmoreListener(sx14);
OnRefreshListener sx15=new OnRefreshListener() {

			@Override
            public void onRefresh(RefreshLayout refreshlayout)
            {

				refreshLayout4.finishLoadmore();
				葫芦资源刷新(lb4, refreshLayout4);
			}
		};
        refreshLayout4.setOnRefreshListener(sx15);
OnLoadmoreListener sx16=new OnLoadmoreListener() {

			@Override
			public void onLoadmore(RefreshLayout refreshlayout)
			{

				葫芦资源加载();
			}
		};
        refreshLayout4.setOnLoadmoreListener(sx16);
// 搜索用户 takes no arguments, unlike the four other refresh methods, and always works on spq5 and
// refreshLayout5.
OnRefreshListener sx17=new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout)
            {
				refreshLayout5.finishLoadmore();
				搜索用户();
			}
		};
        refreshLayout5.setOnRefreshListener(sx17);
OnLoadmoreListener sx18=new OnLoadmoreListener() {

			@Override
			public void onLoadmore(RefreshLayout refreshlayout)
			{

				搜索用户加载();
			}
		};
		refreshLayout5.setOnLoadmoreListener(sx18);
		LinearLayout xxbj1008=(LinearLayout) findViewById(R.id.xx);
		// Selecting a label copies its text into bt and then clicks xxbj4, so a label search
		// follows the same path as the search button, including the empty-keyword check and the
		// five autoRefresh calls.
		LabelView lab=new LabelView(this);
		xxbj1008.addView(lab);
		lab.setListener(new OnLabelSelectedListener() {

				@Override
				public void selected(int p1Position, String p1Text2)
				{

					gj.sc(p1Text2);
					bt.zf(p1Text2);
					xxbj40.performClick();
				}

			});
		// The labels are shown in the order added, duplicates included: 游戏 is added twice.
		List<LabelEntity> liebiao1001= new ArrayList<LabelEntity>();
		liebiao1001.add(new LabelEntity("apk","apk"));   
		liebiao1001.add(new LabelEntity("游戏","游戏"));
		liebiao1001.add(new LabelEntity("破解","破解"));
		liebiao1001.add(new LabelEntity("会员","会员"));
		liebiao1001.add(new LabelEntity("磁力","磁力"));  
		liebiao1001.add(new LabelEntity("游戏","游戏"));   
		liebiao1001.add(new LabelEntity("破j","破j"));
		liebiao1001.add(new LabelEntity("工具","工具"));
		liebiao1001.add(new LabelEntity("小说","小说"));
		liebiao1001.add(new LabelEntity("电视","电视"));
		liebiao1001.add(new LabelEntity("QQ","QQ"));
		liebiao1001.add(new LabelEntity("助手","助手"));
		liebiao1001.add(new LabelEntity("神器","神器"));
		liebiao1001.add(new LabelEntity("照片","照片"));
		liebiao1001.add(new LabelEntity("壁纸","壁纸"));
		liebiao1001.add(new LabelEntity("头像","头像"));
		liebiao1001.add(new LabelEntity("下载","下载"));
		liebiao1001.add(new LabelEntity("浏览器","浏览器"));
		liebiao1001.add(new LabelEntity("微信","微信"));
		liebiao1001.add(new LabelEntity("音乐","音乐"));
		liebiao1001.add(new LabelEntity("电影","电影"));
		liebiao1001.add(new LabelEntity("剪辑","剪辑"));
		liebiao1001.add(new LabelEntity("动漫","动漫"));
		liebiao1001.add(new LabelEntity("美化","美化"));
		liebiao1001.add(new LabelEntity("清理","清理"));
		liebiao1001.add(new LabelEntity("听书","听书"));
		liebiao1001.add(new LabelEntity("TV","TV"));
		liebiao1001.add(new LabelEntity("分身","分身"));
		liebiao1001.add(new LabelEntity("水印","水印"));
		liebiao1001.add(new LabelEntity("VIP","VIP"));
		liebiao1001.add(new LabelEntity("截屏","截屏"));
		liebiao1001.add(new LabelEntity("王者","王者"));
		liebiao1001.add(new LabelEntity("大师","大师"));
        liebiao1001.add(new LabelEntity("生成","生成"));
		liebiao1001.add(new LabelEntity("修改","修改"));
		liebiao1001.add(new LabelEntity("签到","签到"));
		liebiao1001.add(new LabelEntity("运动","运动"));
		liebiao1001.add(new LabelEntity("微商","微商"));
		liebiao1001.add(new LabelEntity("去广告","去广告"));
		liebiao1001.add(new LabelEntity("相机","相机"));
		lab.setLabels(liebiao1001);
		// Nested scrolling stays on for the qtgd containers and off for the five RecyclerViews,
		// each of which is also marked fixed size.
		qtgd1.st.setNestedScrollingEnabled(true);
		qtgd2.st.setNestedScrollingEnabled(true);
		qtgd3.st.setNestedScrollingEnabled(true);
		qtgd4.st.setNestedScrollingEnabled(true);
		qtgd5.st.setNestedScrollingEnabled(true);
		RecyclerView ac1=sylb.st;
		ac1.setHasFixedSize(true);
		ac1.setNestedScrollingEnabled(false);
		RecyclerView ac2=lb2.st;
		ac2.setHasFixedSize(true);
		ac2.setNestedScrollingEnabled(false);
		RecyclerView ac3=lb3.st;
		ac3.setHasFixedSize(true);
		ac3.setNestedScrollingEnabled(false);
		RecyclerView ac4=lb4.st;
		ac4.setHasFixedSize(true);
		ac4.setNestedScrollingEnabled(false);
		lb5.st.setHasFixedSize(true);
		lb5.st.setNestedScrollingEnabled(false);
	}


	/**
	 * Returns true when zf.cz matches the title against any entry of zhuye.keyWordsSz, and the
	 * search loops skip such titles. No match, an empty array, or any Throwable, such as the
	 * NullPointerException a null array would raise in the loop, gives false, so the title is
	 * kept.
	 */
	public boolean check(String zz)
	{
		try
		{
			for (String zz1 : zhuye.keyWordsSz)
			{

				if (zf.cz(zz, zz1))
				{
					return true;
				}
			}

			return false;
		}

		catch (Throwable e)
		{
		}
		return false;
	}
	/**
	 * Percent-encodes the keyword in UTF-8 for the external game search URL, so 游戏 becomes
	 * %E6%B8%B8%E6%88%8F and a space becomes +. Java requires every platform to support UTF-8, so
	 * the fallback to the raw string is not expected to run; the other requests put the keyword
	 * into key=value strings without this step.
	 */
	private static String 编码关键词(String s)
	{
		try
		{
			return URLEncoder.encode(s, "utf-8");
		}
		catch (UnsupportedEncodingException e)
		{
			return s;
		}
	}
	/**
	 * Clears list 1, resets ye to 1 and asks app.php for that page with type=search, page and
	 * content. The reply is decoded with base64.base64(ddd, true), parsed, and every entry of its
	 * list array becomes one row.
	 */
	public void 挖软资源刷新(v7lb rc, final SmartRefreshLayout sm)
	{
		spq.sc();
		ye = 1;
		gj.xc(new Thread() {
				@Override
				public void run()
				{
					final String url=main.url;
					String s1=url + "app.php";
					final String wc141=bt.zf();
					// Tested inside the Thread's run(); an empty keyword only shows a toast and
					// closes the refresh, and the list stays cleared.
					if (zf.dy(wc141, "") || zf.dy(wc141, null)) {
						gj.jmxc(new Runnable() {
								@Override
								public void run()
								{
									gj.ts("关键词不能为空");
									refreshLayout1.finishRefresh();
								}
							});
					}
					else {
						// ye is read here when run() executes; it is 1 after the reset above
						// unless a load-more raised it first.
						int p2=ye;
						String s2="type=search";
						String s3="page=" + p2;
						String s4="content=" + wc141;
						String[] dz=new String[]{s2, s3, s4};
						final String ddd=wl.hq(s1, dz, "utf-8");
						gj.jmxc(new Runnable() {
								@Override
								public void run()
								{
									try
									{
										// Decoding runs before the empty check and inside the try,
										// so a throw from it goes to the catch, which closes the
										// refresh without any toast.
										String s5=base64.base64(ddd, true);
											if (zf.dy(ddd, "") || zf.dy(ddd, null)) {
											gj.ts("服务器开小差了");
											refreshLayout1.finishRefresh();
										}
										else {
											i.runlibrary.app.zf.json json=zf.json(s5);
											JSONObject root=json.json;
											gj.sc(root);
											JSONArray list=json.dxlb(root, "list");
											int ds26=json.cd(list);
											gj.sc(ds26);
											if (ds26 > 0) {
                                            // Rows are walked from the last index down: for three
                                            // entries the indices are 2, 1 and 0, so the adapter
                                            // receives them in the reverse of the server order.
                                            while (ds26 > 0) {
												ds26--;
												JSONObject row=json.dx(list, ds26);
												Object name=json.hq(row, "name");
												Object content=json.hq(row, "content");
												Object size=json.hq(row, "size");
												Object wes=json.hq(row, "wes");
												Object img=json.hq(row, "img");
												Object mem=json.hq(row, "mem");
												Object date=json.hq(row, "date");
												Object appid=json.hq(row, "appid");
												gj.sc(appid);
												Object time=json.hq(row, "time");
												// 负数位置只存数据，不对应控件
												final int[] id=new int[]{-1, R.id.标题, R.id.内容, R.id.大小浏览, R.id.图片, R.id.会员, R.id.时间, R.id.ID};
                                                // vu lines up with id by position: time goes to slot
                                                // -1, name to 标题, content to 内容, size to 大小浏览, img
                                                // to 图片, mem to 会员, date to 时间 and appid to ID.
                                                final Object[] vu=new Object[]{time, name, content, size, img, mem, date, appid};
												// Each row hands its own Runnable to gj.jmxc, so j,
												// sx and finishRefresh are called once per row; a
												// page of 20 rows calls finishRefresh 20 times.
												gj.jmxc(new Runnable() {

														@Override
														public void run()
														{

															spq.j(id, vu);
															spq.sx();
                                                            refreshLayout1.finishRefresh();
														}
													});

											}
											}
											else {
												gj.ts("没有搜到哦");
												refreshLayout1.finishRefresh();
											}

                                           
										}
									}

									catch (Throwable e)
									{
										refreshLayout1.finishRefresh();
									}
								}
							});
					}
				}
			});
	}
	/**
	 * Advances ye and requests the next app.php page with the same parameters and row mapping as
	 * the refresh, appending to list 1 without clearing it.
	 */
	public void 挖软资源加载()
	{
		ye++;
		gj.xc(new Thread() {
				@Override
				public void run()
				{
					final String url=main.url;
					String s1=url + "app.php";
					final String wc141=bt.zf();
					if (zf.dy(wc141, "") || zf.dy(wc141, null)) {
						gj.jmxc(new Runnable() {
								@Override
								public void run()
								{
									gj.ts("关键词不能为空");
									refreshLayout1.finishLoadmore();
								}
							});
					}
					else {
						// p2 is the page this request sends, and both failure branches lower ye
						// only while it still equals p2. For example ye goes from 1 to 2 and the
						// request fails, so ye returns to 1; if a refresh had reset ye to 1 before
						// the failure arrived, ye no longer equals 2 and stays at 1.
						int p2=ye;
						String s2="type=search";
						String s3="page=" + p2;
						String s4="content=" + wc141;
						String[] dz=new String[]{s2, s3, s4};
						final String ddd=wl.hq(s1, dz, "utf-8");
						gj.jmxc(new Runnable() {
								@Override
								public void run()
								{
									try
									{
										String s5=base64.base64(ddd, true);
											if (zf.dy(ddd, "") || zf.dy(ddd, null)) {
											gj.ts("服务器开小差了");
											if (ye == p2) ye--;
											refreshLayout1.finishLoadmore();
										}
										else {
											i.runlibrary.app.zf.json json=zf.json(s5);
											JSONObject root=json.json;
											gj.sc(root);
											JSONArray list=json.dxlb(root, "list");
											int ds26=json.cd(list);
											gj.sc(ds26);
											if (ds26 > 0) {
                                            while (ds26 > 0) {
												ds26--;
												JSONObject row=json.dx(list, ds26);
												Object name=json.hq(row, "name");
												Object content=json.hq(row, "content");
												Object size=json.hq(row, "size");
												Object wes=json.hq(row, "wes");
												Object img=json.hq(row, "img");
												Object mem=json.hq(row, "mem");
												Object date=json.hq(row, "date");
												Object appid=json.hq(row, "appid");

												Object time=json.hq(row, "time");
												final int[] id=new int[]{-1, R.id.标题, R.id.内容, R.id.大小浏览, R.id.图片, R.id.会员, R.id.时间, R.id.ID};
                                                final Object[] vu=new Object[]{time, name, content, size, img, mem, date, appid};
												gj.jmxc(new Runnable() {

														@Override
														public void run()
														{
															spq.j(id, vu);
															spq.sx();
                                                            refreshLayout1.finishLoadmore();
														}
													});
											}
											}
											else {
												// An empty list on a later page shows 到底了 but leaves
												// ye advanced, so the next load-more asks for the
												// page after it.
												gj.ts("到底了");
												refreshLayout1.finishLoadmore();
											}
                                          
										}
									}

									catch (Throwable e)
									{
										if (ye == p2) ye--;
										refreshLayout1.finishLoadmore();
									}
								}
							});
					}
				}
			});
	}
	/**
	 * Clears list 2 and asks other_search.php for page 1 with type=jd and the zhuye email and
	 * token; the page is the literal 1, not ye2. Every result entry whose title passes check
	 * becomes a row, so a page holding only filtered titles ends with an empty list and no 没有搜到哦
	 * toast.
	 */
	public void 经典资源刷新(v7lb rc, final SmartRefreshLayout sm)
	{
		spq2.sc();
		ye2 = 1;
		gj.xc(new Thread() {
				@Override
				public void run()
				{
					final String wc81=bt.zf();
					if (zf.dy(wc81, "") || zf.dy(wc81, null)) {
						gj.jmxc(new Runnable() {
								@Override
								public void run()
								{
									gj.ts("关键词不能为空");
									refreshLayout2.finishRefresh();
								}
							});
					}
					else {
						String n1=main.url;
						String s11=n1 + "other_search.php";
						String s12="page=1";
						String s13="word=" + wc81;
						String s14="type=jd";
						String s15="email=" + zhuye.email;
						String s16="token=" + zhuye.token;
						String[] dz2=new String[]{s12, s13, s14, s15, s16};
						final String ddd=wl.hq(s11, dz2, "utf-8");
						gj.jmxc(new Runnable() {

								@Override
								public void run()
								{

									try
									{
										String s5=base64.base64(ddd, true);
											if (zf.dy(ddd, "") || zf.dy(ddd, null)) {
											gj.ts("网络好像开小差了");
											refreshLayout2.finishRefresh();
										}
										else {
											i.runlibrary.app.zf.json json=zf.json(s5);
											JSONArray result=json.dxlb(json
																			  .json, "result");
											int ds26=json.cd(result);
											gj.sc(ds26);
											if (ds26 > 0) {
                                            while (ds26 > 0) {
												ds26--;
												JSONObject row=json.dx(result, ds26);
												Object title=json.hq(row, "title");

												// title + "" turns a null title into the text null
												// before check, so the filter is never handed a
												// null.
												if (!check(title + ""))
												{

													Object e=title;
                                                    Object size=json.hq(row, "size");
													Object b=size;
                                                    Object icon_url=json.hq(row, "icon_url");
													Object img=icon_url;
                                                    Object create_time=json.hq(row, "create_time");
													Object zg=create_time;
                                                    Object url=json.hq(row, "url");
													Object link=url;
                                                    Object typea=json.hq(row, "z_type");
													Object type=typea;
                                                    final Object c=link;
                                                    final Object v=e;
													final Object i85=b;
                                                    final Object i93=img;
                                                    final Object i137=type;
													final Object i129=zg;																							

													// Slots: url at -1, title to 标题, size to 大小浏览,
													// icon_url at -2, z_type at -3 and create_time shown
													// in 内容.
													final int[] id=new int[]{-1, R.id.标题, R.id.大小浏览, -2, -3, R.id.内容};
                                                    final Object[] vu=new Object[]{c, v, i85, i93, i137, i129};
                                                    gj.jmxc(new Runnable() {


															@Override
															public void run()
															{
																spq2.j(id, vu);


																spq2.sx();
																refreshLayout2.finishRefresh();


															}
														});

												}
											}
											// Closes the refresh once more after the loop, which
											// covers the case where every title was filtered and
											// no per-row Runnable ran.
											refreshLayout2.finishRefresh();
                                            }
											else {
												gj.ts("没有搜到哦");
												refreshLayout2.finishRefresh();
											}
                                           
										}
									}

									catch (Throwable e)
									{
										refreshLayout2.finishRefresh();
									}

								}
							});
					}

				}

			});
	}
	/**
	 * Same request and row mapping as 经典资源刷新 but for page2 and without clearing; page2 is captured
	 * before the Thread is created, so the page sent and the rollback check use the same value.
	 */
	public void 经典资源加载()
	{
		// ye2 is raised before the thread starts, and the worker reads this page value.
		ye2 = ye2 + 1;
		final int page2=ye2;
		gj.xc(new Thread() {
				@Override
				public void run()
				{
					final String wc81=bt.zf();
					if (zf.dy(wc81, "") || zf.dy(wc81, null)) {
						gj.jmxc(new Runnable() {
								@Override
								public void run()
								{
									gj.ts("关键词不能为空");
									refreshLayout2.finishLoadmore();
								}
							});
					}
					else {
						gj.sc(page2);
						String n1=main.url;
						String s11=n1 + "other_search.php";
						String s12="page=" + page2;
						String s13="word=" + wc81;
						String s14="type=jd";
						String s15="email=" + zhuye.email;
						String s16="token=" + zhuye.token;
						String[] dz2=new String[]{s12, s13, s14, s15, s16};

						final String ddd=wl.hq(s11, dz2, "utf-8");
						gj.jmxc(new Runnable() {

								@Override
								public void run()
								{


									try
									{
										String s5=base64.base64(ddd, true);
											if (zf.dy(ddd, "") || zf.dy(ddd, null)) {
											gj.ts("网络好像开小差了");
											// Taken when the reply is empty; a throw takes the
											// catch with the same rollback, while an empty result
											// array does not roll back.
											if (ye2 == page2) ye2--;
											refreshLayout2.finishLoadmore();
										}
										else {
											i.runlibrary.app.zf.json json=zf.json(s5);
											JSONArray result=json.dxlb(json
																			  .json, "result");
											int ds26=json.cd(result);
											gj.sc(ds26);
											if (ds26 > 0) {
                                            while (ds26 > 0) {
												ds26--;
												JSONObject row=json.dx(result, ds26);
												Object title=json.hq(row, "title");
												if (!check(title + ""))
												{
													Object e=title;
                                                    Object size=json.hq(row, "size");
													Object b=size;
                                                    Object icon_url=json.hq(row, "icon_url");
													Object img=icon_url;
                                                    Object create_time=json.hq(row, "create_time");
													Object zg=create_time;
                                                    Object url=json.hq(row, "url");

													Object link=url;

                                                    Object typea=json.hq(row, "z_type");
													Object type=typea;
                                                    final Object c=link;
                                                    final Object v=e;
													final Object i85=b;
                                                    final Object i93=img;
                                                    final Object i137=type;
													final Object i129=zg;
													final int[] id=new int[]{-1, R.id.标题, R.id.大小浏览, -2, -3, R.id.内容};
                                                    final Object[] vu=new Object[]{c, v, i85, i93, i137, i129};
													gj.jmxc(new Runnable() {

															@Override
															public void run()
															{
																spq2.j(id, vu);
																spq2.sx();
																refreshLayout2.finishLoadmore();
															}
														});
												}


											}
											refreshLayout2.finishLoadmore();
                                            }
											else {
												gj.ts("到底了");
												refreshLayout2.finishLoadmore();
											}
                                           
										}
									}
									catch (Throwable e)
									{
										if (ye2 == page2) ye2--;
										refreshLayout2.finishLoadmore();
									}

								}
							});
					}

				}
			});
	}
	/**
	 * Resets ye3, clears list 3 and sends email, token, keywords and page to the article search
	 * action of bbs.php, decoding the reply with data.jiemi before parsing. A code equal to
	 * "false" shows the server's msg; otherwise every entry of rows is appended. There is no
	 * empty-keyword test here, so an empty bt is sent as keywords=.
	 */
	public void 社区资源刷新(v7lb rc, final SmartRefreshLayout sm)
	{
		ye3 = 1;
		spq3.sc();
		gj.xc(new Thread() {
				@Override
				public void run()
				{
					final String keyword=bt.zf();
					String s5="email=" + zhuye.email;
					String s6="token=" + zhuye.token;
					String s7="keywords=" + keyword;
					// ye3 is read inside run(), so this is 1 unless a load-more raised it after
					// the reset.
					String s8="page=" + ye3;
					String[] dz5=new String[]{s5, s6, s7, s8};
					String n2=main.url;
					String s10=n2 + "bbs.php?act=post&mod=searchArticleList";
					String p=wl.hq(s10, dz5, "utf-8");
					final String back=p;
					gj.jmxc(new Runnable() {

							@Override
							public void run()
							{

								try
								{
									String s20=data.jiemi(back);
									i.runlibrary.app.zf.json json=zf.json(s20);
									JSONObject root=json.json;
									Object code=json.hq(root, "code");
									if (zf.dy(code, "false"))
									{

										Object msg=json.hq(root, "msg");
										gj.ts(msg);
										refreshLayout3.finishRefresh();
									}
									else
									{


										JSONArray rows=json.dxlb(root, "rows");
										int ds40=json.cd(rows);
										if (ds40 > 0)
										{
											while (ds40 > 0)
											{


												ds40--;
												JSONObject row=json.dx(rows, ds40);
                                              
                                                Object tid=json.hq(row, "tid");


												Object user=json.hq(row, "user");
                                                Object title=json.hq(row, "title");
                                                Object content=json.hq(row, "content");
                                                Object isNew=json.hq(row, "new");
                                                Object hot=json.hq(row, "hot");
                                                Object payStatus=json.hq(row, "payStatus");
                                                Object className=json.hq(row, "className");
                                                Object reward=json.hq(row, "reward");
                                                Object views=json.hq(row, "views");
                                                Object comments=json.hq(row, "comments");
                                                Object imageNum=json.hq(row, "imageNum");
                                                Object image=json.hq(row, "image");
                                                Object time=json.hq(row, "time");
                                                Object review=json.hq(row, "review");
                                                Object pan=json.hq(row, "pan");
                                                // The sixteen ids pair with the sixteen values:
                                                // className goes to wb13, user to wb3, time to wb4,
                                                // views to wb6 and comments to wb5; pan, review,
                                                // payStatus, title and content sit at -12, -10, -9,
                                                // -7 and -8, and tid, new, hot, reward, imageNum and
                                                // image at -1 to -6.
                                                final int[] id=new int[]{-12, -10, -9, R.id.wb13, -7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6};
                                                final Object[] vu=new Object[]{pan, review, payStatus, className, title, content, user, time, views, comments, tid, isNew, hot, reward, imageNum, image};
														// Rows are appended directly in this Runnable and sx
														// runs once after the loop, unlike lists 1, 2 and 4,
														// which hand one Runnable per row to gj.jmxc.
														spq3.j(id, vu);

													}
													spq3.sx();

												}
                                                else
                                                {
                                                    // With an empty rows array the toast shows, and both
                                                    // this call and the one after the branch close the
                                                    // refresh.
                                                    gj.ts("没有更多了哦");
		                                            refreshLayout3.finishRefresh();
                                                }
										

												refreshLayout3.finishRefresh();

									}


								}

								catch (Throwable e)
								{
									gj.sc(e);

									refreshLayout3.finishRefresh();
								}
							}
						});
				}
			});
	}
	/**
	 * Raises ye3 and captures it as page3 before the Thread is created; the request reads ye3
	 * again inside run(), while the rollback in the msg branch and the catch compares against
	 * page3.
	 */
	public void 社区资源加载()
	{
		ye3 = ye3 + 1;
		final int page3=ye3;
		gj.xc(new Thread() {
				@Override
				public void run()
				{
					final String keyword=bt.zf();
					String s5="email=" + zhuye.email;
					String s6="token=" + zhuye.token;
					String s7="keywords=" + keyword;
					// The page sent is ye3 as read here, which equals page3 unless another call
					// changed ye3 in between.
					String s8="page=" + ye3;
					String[] dz5=new String[]{s5, s6, s7, s8};
					String n2=main.url;
					String s10=n2 + "bbs.php?act=post&mod=searchArticleList";
					String p=wl.hq(s10, dz5, "utf-8");
					final String back=p;
					gj.jmxc(new Runnable() {

							@Override
							public void run()
							{

								try
								{
									String s20=data.jiemi(back);
									i.runlibrary.app.zf.json json=zf.json(s20);
									JSONObject root=json.json;
									Object code=json.hq(root, "code");
									if (zf.dy(code, "false"))
									{

										Object msg=json.hq(root, "msg");
										gj.ts(msg);
										if (ye3 == page3) ye3--;
										refreshLayout3.finishLoadmore();
									}
									else
									{

										JSONArray rows=json.dxlb(root, "rows");
										int ds40=json.cd(rows);
										if (ds40 > 0)
										{
											while (ds40 > 0)
											{
												ds40--;
												JSONObject row=json.dx(rows, ds40);
                                                Object tid=json.hq(row, "tid");


												Object user=json.hq(row, "user");
                                                Object title=json.hq(row, "title");
                                                Object content=json.hq(row, "content");
                                                Object isNew=json.hq(row, "new");
                                                Object hot=json.hq(row, "hot");
                                                Object payStatus=json.hq(row, "payStatus");
                                                Object className=json.hq(row, "className");
                                                Object reward=json.hq(row, "reward");
                                                Object views=json.hq(row, "views");
                                                Object comments=json.hq(row, "comments");
                                                Object imageNum=json.hq(row, "imageNum");
                                                Object image=json.hq(row, "image");
                                                Object time=json.hq(row, "time");
                                                Object review=json.hq(row, "review");
                                                Object pan=json.hq(row, "pan");
                                                  final int[] id=new int[]{-12, -10, -9, R.id.wb13, -7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6};
                                                final Object[] vu=new Object[]{pan, review, payStatus, className, title, content, user, time, views, comments, tid, isNew, hot, reward, imageNum, image};
                                                  
												spq3.j(id, vu);
												
											}
											spq3.sx();
                                                
                                       
										}
										else
										{

											gj.ts("没有更多了哦");
											refreshLayout3.finishLoadmore();
										}
                                        // Runs after both branches, so the load-more closes even
                                        // after the empty-rows toast.
                                        refreshLayout3.finishLoadmore();
									}
								}

								catch (Throwable e)
								{
									gj.sc(e);
									if (ye3 == page3) ye3--;
									refreshLayout3.finishLoadmore();
								}

							}
						});
				}
			});
	}
	/**
	 * Clears list 4, resets ye4 to 0 and queries the external game search host with start=0,
	 * count=20 and the encoded keyword. The reply is parsed as JSON without a decoding step, and
	 * every gameapps entry whose apptitle passes check becomes a row.
	 */
	public void 葫芦资源刷新(v7lb rc, final SmartRefreshLayout sm)
	{
		spq4.sc();
		ye4 = 0;
		gj.xc(new Thread() {
				@Override
				public void run()
				{
					final String wc229=bt.zf();
					if (zf.dy(wc229, "") || zf.dy(wc229, null)) {
						gj.jmxc(new Runnable() {
								@Override
								public void run()
								{
									gj.ts("关键词不能为空");
									refreshLayout4.finishRefresh();
								}
							});
					}
					else {
						// The start value is the literal 0 here, giving start=0; only 葫芦资源加载
						// builds it from ye4.
						String s232="http://search.huluxia.com/game/search/ANDROID/4.1.5?platform=2&gkey=000000&app_version=4.1.0.8&versioncode=20141459&market_id=floor_tencent&_key=YOUR_HULUXIA_KEY&device_code=%5Bd%5DYOUR_DEVICE_CODE&phone_brand_type=MI&start=" + 0;
						String s233="&count=20";
						String s234="&keyword=" + 编码关键词(wc229);
						String wc223=s232 + s233 + s234;
						final String ddd=wl.hq(wc223, null, "utf-8");
						gj.jmxc(new Runnable() {
								@Override
								public void run()
								{											
									// The empty check comes before parsing here because no
									// decoding step runs first.
									if (zf.dy(ddd, "") || zf.dy(ddd, null)) {
										gj.ts("网络好像开小差了");
										refreshLayout4.finishRefresh();
									}
									else {
										i.runlibrary.app.zf.json json=zf.json(ddd);
										JSONArray gameapps=json.dxlb(json
																		  .json, "gameapps");
										int ds26=json.cd(gameapps);
										gj.sc(ds26);
											if (ds26 > 0) {   
											while (ds26 > 0) {
												ds26--;
												JSONObject row=json.dx(gameapps, ds26);
												Object title=json.hq(row, "apptitle");
                                                if (!check(title + ""))
												{
												Object content=json.hq(row, "appdesc");
												Object size=json.hq(row, "appsize");
                                                Object img=json.hq(row, "applogo");
                                                Object update=json.hq(row, "updatetime");
                                                Object url=json.hq(row, "localurl");
                                                Object classname=json.hq(row, "categoryname");
                                                Object appid=json.hq(row, "appid");
												// appdesc is passed through zf.th twice, with "<br
												// />" and then "<br>", each paired with a newline,
												// and the result is stored at slot -4.
												String b1=zf.th(content, "<br />", "\n");
                                                String s2=zf.th(b1, "<br>", "\n");
                                                final Object c=url;
                                                final Object v=title;
												final Object i85=size;
                                                final Object i93=img;
                                                final Object i137=classname;
												final Object i129=s2;
												final Object i141=appid;
	
												final int[] id=new int[]{-1, R.id.标题, R.id.大小浏览, R.id.tx1, -3, -4, -2};
                                                // Mapping: localurl at -1, apptitle to 标题, appsize
                                                // with an M suffix to 大小浏览 (12.5 becomes 12.5M),
                                                // applogo to tx1, categoryname at -3, the cleaned
                                                // description at -4 and appid at -2.
                                                final Object[] vu=new Object[]{c, v, i85 + "M", i93, i137, i129, i141};
															gj.jmxc(new Runnable() {

														@Override
														public void run()
														{
															spq4.j(id, vu);
															spq4.sx();
															refreshLayout4.finishRefresh();
															
														}
													});
													
													
												}
												}
												// Closes the refresh again after the loop, for the
												// case where check filtered every title and no
												// per-row Runnable ran.
												refreshLayout4.finishRefresh();
												}
												else{
													gj.ts("没有搜到哦");
													refreshLayout4.finishRefresh();
												}
										
									}
									
														
								}
							});
					}
				}
			});
	}
	/**
	 * Adds 20 to ye4 and captures it as start4; the URL reads ye4 again inside run(). On an empty
	 * reply ye4 goes back by 20 only while it still equals start4, so a failed call at 60 returns
	 * it to 40, while a refresh that reset it to 0 meanwhile is left alone.
	 */
	public void 葫芦资源加载()
	{
		ye4 = ye4 + 20;
		final int start4=ye4;
		gj.xc(new Thread() {
				@Override
				public void run()
				{
					final String wc229=bt.zf();
					if (zf.dy(wc229, "") || zf.dy(wc229, null)) {
						gj.jmxc(new Runnable() {
								@Override
								public void run()
								{
									gj.ts("关键词不能为空");
									refreshLayout4.finishLoadmore();
								}
							});
					}
					else {
						String s232="http://search.huluxia.com/game/search/ANDROID/4.1.5?platform=2&gkey=000000&app_version=4.1.0.8&versioncode=20141459&market_id=floor_tencent&_key=YOUR_HULUXIA_KEY&device_code=%5Bd%5DYOUR_DEVICE_CODE&phone_brand_type=MI&start=" + ye4;
						String s233="&count=20";
						String s234="&keyword=" + 编码关键词(wc229);
						String wc223=s232 + s233 + s234;
						final String ddd=wl.hq(wc223, null, "utf-8");
						gj.jmxc(new Runnable() {
								@Override
								public void run()
								{											
									if (zf.dy(ddd, "") || zf.dy(ddd, null)) {
										gj.ts("网络好像开小差了");
										if (ye4 == start4) ye4 = ye4 - 20;
										refreshLayout4.finishLoadmore();
									}
									else {
										i.runlibrary.app.zf.json json=zf.json(ddd);
										JSONArray gameapps=json.dxlb(json
																		  .json, "gameapps");
										int ds26=json.cd(gameapps);
										gj.sc(ds26);
											if (ds26 > 0) {   
											while (ds26 > 0) {
												ds26--;
												JSONObject row=json.dx(gameapps, ds26);
												Object title=json.hq(row, "apptitle");
												if (!check(title + ""))
												{
												Object content=json.hq(row, "appdesc");
												Object size=json.hq(row, "appsize");
                                                Object img=json.hq(row, "applogo");

                                                Object update=json.hq(row, "updatetime");
                                                Object url=json.hq(row, "localurl");
                                                Object classname=json.hq(row, "categoryname");
                                                Object appid=json.hq(row, "appid");
												String b1=zf.th(content, "<br />", "\n");
                                                String s2=zf.th(b1, "<br>", "\n");
                                                final Object c=url;
                                                final Object v=title;
												final Object i85=size;
                                                final Object i93=img;
                                                final Object i137=classname;
												final Object i129=s2;
												final Object i141=appid;
	
												final int[] id=new int[]{-1, R.id.标题, R.id.大小浏览, R.id.tx1, -3, -4, -2};
                                                final Object[] vu=new Object[]{c, v, i85 + "M", i93, i137, i129, i141};
															gj.jmxc(new Runnable() {

														@Override
														public void run()
														{
															spq4.j(id, vu);
															spq4.sx();
															
															refreshLayout4.finishLoadmore();
														}
													});
													
													
												}
											}
											// Closes load-more after the loop even when every
											// title was filtered.
											refreshLayout4.finishLoadmore();
										}
										    else{
													gj.ts("到底了");
													refreshLayout4.finishLoadmore();
												}
									}
									
														
								}
							});
					}
				}
			});
	}
	/**
	 * Resets ye5, clears list 5 and sends email, token, words and page to the user search action
	 * of bbs.php, decoding the reply with data.jiemi. The code is compared through zf.dy with the
	 * boolean false, and in the other branch every rows entry is appended with the string "0" in
	 * slot -3, which the row binder in onCreate reads to hide kp2.
	 */
	public void 搜索用户()
	{
		ye5 = 1;
		spq5.sc();

		gj.xc(new Thread() {
				@Override
				public void run()
				{
					final String keyword=bt.zf();
					String s5="email=" + zhuye.email;
					String s6="token=" + zhuye.token;
					String s7="words=" + keyword;
					String s8="page=" + ye5;
					String[] dz5=new String[]{s5, s6, s7, s8};
					String n2=main.url;
					String s10=n2 + "bbs.php?act=user&mod=searchUser";
					String p=wl.hq(s10, dz5, "utf-8");
					final String back=p;
					gj.jmxc(new Runnable() {

							@Override
							public void run()
							{
								try
								{
								String s20=data.jiemi(back);
								i.runlibrary.app.zf.json json=zf.json(s20);
								JSONObject root=json.json;
								Object code=json.hq(root, "code");
								if (!zf.dy(code, false))
								{	
									JSONArray rows=json.dxlb(root,"rows");
										int ds40=json.cd(rows);
										// No separate empty-rows toast exists here: zero rows only
										// calls sx on the cleared adapter and closes the refresh.
										while (ds40 > 0)
										{
											ds40--;
											JSONObject row=json.dx(rows, ds40);
                                              
                                                Object email=json.hq(row, "email");
                                                Object name=json.hq(row, "name");
                                                Object img=json.hq(row, "img");
                                                Object lv=json.hq(row, "lv");
												Object vip=json.hq(row, "vip");
												Object medal=json.hq(row, "medal");
                                                Object callname=json.hq(row, "callname");
                                                Object gender=json.hq(row, "gender");
                                                Object nick_color=json.hq(row, "nick_color");
												// Slots: nick_color -8, gender -7, lv to wb23, email
												// -1, name to wb8, medal -5, callname -6, img -9,
												// vip -2 and "0" at -3, which are the slots the
												// OnUserAdapterView in onCreate reads back.
												final int[] id=new int[]{-8, -7, R.id.wb23, -1, R.id.wb8, -5, -6, -9, -2, -3};
												final Object[] vu=new Object[]{nick_color, gender, lv, email, name, medal, callname, img, vip, "0"};
                                                spq5.j(id, vu);
										}	
										spq5.sx();
										refreshLayout5.finishRefresh();
								}
								else{
									Object msg=json.hq(root, "msg");
									gj.ts(msg);
									refreshLayout5.finishRefresh();
								}

								}

								catch (Throwable e)
								{
									gj.sc(e);
									refreshLayout5.finishRefresh();
								}

							}
						});

				}
			});
	}
	/**
	 * Raises ye5 and captures it as page5; the request sends ye5 as read inside run(), and a
	 * "false" code or a throw lowers ye5 only while it still equals page5.
	 */
	public void 搜索用户加载()
	{
		ye5 = ye5 + 1;
		final int page5=ye5;

		gj.xc(new Thread() {
				@Override
				public void run()
				{
					
					final String keyword=bt.zf();
					String s5="email=" + zhuye.email;
					String s6="token=" + zhuye.token;
					String s7="words=" + keyword;
					String s8="page=" + ye5;
					String[] dz5=new String[]{s5, s6, s7, s8};
					String n2=main.url;
					String s10=n2 + "bbs.php?act=user&mod=searchUser";
					String p=wl.hq(s10, dz5, "utf-8");
					final String back=p;
					gj.jmxc(new Runnable() {

							@Override
							public void run()
							{

								try
								{
									String s20=data.jiemi(back);
									i.runlibrary.app.zf.json json=zf.json(s20);
									JSONObject root=json.json;
									Object code=json.hq(root, "code");
									if (zf.dy(code, "false"))
									{

										Object msg=json.hq(root, "msg");
										gj.ts(msg);
										if (ye5 == page5) ye5--;
										refreshLayout5.finishLoadmore();
									}
									else
									{


										JSONArray rows=json.dxlb(root, "rows");
										int ds40=json.cd(rows);
										if (ds40 > 0)
										{
											while (ds40 > 0)
											{


												ds40--;
												JSONObject row=json.dx(rows, ds40);
                                              
                                                Object email=json.hq(row, "email");
                                                Object name=json.hq(row, "name");
                                                Object img=json.hq(row, "img");
                                                Object lv=json.hq(row, "lv");
												Object vip=json.hq(row, "vip");
												Object medal=json.hq(row, "medal");
                                                Object callname=json.hq(row, "callname");
                                                Object gender=json.hq(row, "gender");
                                                Object nick_color=json.hq(row, "nick_color");
												final int[] id=new int[]{-8, -7, R.id.wb23, -1, R.id.wb8, -5, -6, -9, -2, -3};
												final Object[] vu=new Object[]{nick_color, gender, lv, email, name, medal, callname, img, vip, "0"};
                                                spq5.j(id, vu);
												
											}
												spq5.sx();

                                              
										}
										else
										{

											gj.ts("没有更多了哦");
										}

										// Closes load-more after both the rows branch and the
										// empty branch.
										refreshLayout5.finishLoadmore();

									}


								}

								catch (Throwable e)
								{
									gj.sc(e);
									if (ye5 == page5) ye5--;

									refreshLayout5.finishLoadmore();
								}
							}
						});
				}
			});
	}
	/**
	 * Refills ur65 from jianpan, where ds is its length: entries are visited from index ds-1 down
	 * to 0, each putting text into wb1 and textColor and bgColor at -1 and -2, then sx is called.
	 * With ds equal to 0 the adapter is only cleared; rcb1009 must be the list that ur65 was
	 * created from.
	 */
	public void 加载称号列表(i.runlibrary.app.zf.json json, final int ds, final JSONArray jianpan, final v7lb rcb1009, final UserAdapter ur65)
	{

		int p1=ds;
		ur65.sc();
		while (p1 > 0)
        {

            p1--;
            Object p2=json.hq(jianpan, p1);

            Object p3=json.hq(p2, "text");
            Object p4=json.hq(p2, "textColor");
            Object p5=json.hq(p2, "bgColor");
            ur65.j(new int[]{R.id.wb1, -1, -2}, new Object[]{p3, p4, p5});
        }
        ur65.sx();
        // LinearLayoutManager with orientation 0 is HORIZONTAL and false means not reversed, so
        // the items run in one left-to-right row.
        final LinearLayoutManager p6=new LinearLayoutManager(lei, 0, false);
        rcb1009.st.setLayoutManager(p6);
    }
    /**
     * Same walk as 加载称号列表, but each medal puts icon into img and width, height and padding at -1,
     * -2 and -3, then v7lb gets the same horizontal layout.
     */
    public void 加载勋章列表(i.runlibrary.app.zf.json json, final int ds, final JSONArray jianpan, final v7lb rcb1009, final UserAdapter ur65)
	{

		int p1=ds;
		ur65.sc();
		while (p1 > 0)
        {

            p1--;
            Object p2=json.hq(jianpan, p1);
            Object p3=json.hq(p2, "icon");
            Object p4=json.hq(p2, "width");
            Object p5=json.hq(p2, "height");
			Object p6=json.hq(p2, "padding");
            ur65.j(new int[]{R.id.img, -1, -2, -3}, new Object[]{p3,p4,p5,p6});
        }
        ur65.sx();
        final LinearLayoutManager p7=new LinearLayoutManager(lei, 0, false);
        rcb1009.st.setLayoutManager(p7);
    }
	/**
	 * Each listener field only forwards to the private handler of the same purpose below; being
	 * created with the instance lets _$_viewAutomaticSettingEvent attach them at the start of
	 * onCreate.
	 */
	private View.OnClickListener appTabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onAppTabClick(v);
		}
	};
	private View.OnClickListener quanwangTabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onQuanwangTabClick(v);
		}
	};
	private View.OnClickListener bbsTabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBbsTabClick(v);
		}
	};
	private View.OnClickListener huluTabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onHuluTabClick(v);
		}
	};
	private View.OnClickListener userTabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onUserTabClick(v);
		}
	};
	private View.OnClickListener downloadClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onDownloadClick(v);
		}
	};
	private View.OnClickListener searchClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onSearchClick(v);
		}
	};
	//键盘回车（搜索）
	private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			return onSearchKey(v, keyCode, event);
		}
	};

	/**
	 * Acts only for keyCode 66, which is KeyEvent.KEYCODE_ENTER, and only when zf.cz matches the
	 * event against action=ACTION_DOWN, so one press starts one search instead of one for down and
	 * one for up. It always returns false, so the key event is not consumed.
	 */
	private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
		if(keyCode==66
		   &&zf.cz(event,"action=ACTION_DOWN")){
			ye = 1;
			final String keyword= bt.zf();
			// An empty keyword only swaps xxbj5 in and xxbj24 out; unlike the button path, no
			// toast is shown.
			if (zf.dy(keyword, "") || zf.dy(keyword, null)) {
				gj.jmxc(new Runnable() {
						@Override
						public void run()
						{
							xxbj5.kjd("visible");
							xxbj24.kjd("gone");
						}
					});
			}
			else {
                xxbj5.kjd("gone");
				xxbj24.kjd("visible");
				// autoRefresh on each layout calls the OnRefreshListener set in onCreate, so one
				// Enter starts all five searches, each reading bt again inside its own run().
				refreshLayout1.autoRefresh();
				refreshLayout2.autoRefresh();
				refreshLayout3.autoRefresh();
				refreshLayout4.autoRefresh();
				refreshLayout5.autoRefresh();
			}
			
		}
		return false;
	}
	/**
	 * Button path, also reached from label taps through performClick; it matches onSearchKey but
	 * shows a toast for an empty keyword and swaps xxbj24 and xxbj5 after the five refreshes are
	 * started.
	 */
	private void onSearchClick(View v) {
		ye = 1;
		final String keyword= bt.zf();
		if (zf.dy(keyword, "") || zf.dy(keyword, null)) {
			gj.jmxc(new Runnable() {
					@Override
					public void run()
					{
						gj.ts("关键词不能为空");
						xxbj5.kjd("visible");
						xxbj24.kjd("gone");
					}
				});
		}
		else {
			refreshLayout1.autoRefresh();
			refreshLayout2.autoRefresh();
			refreshLayout3.autoRefresh();
			refreshLayout4.autoRefresh();
			refreshLayout5.autoRefresh();
			xxbj24.kjd("visible");
			xxbj5.kjd("gone");
		}
	}
	/**
	 * Selects tab 1: wb2 gets color3 and wb3 shows, while wb4, wb6, wb8 and wb14 get color2 and
	 * their partners hide. setVisibility(0) is View.VISIBLE and 8 is View.GONE, so only
	 * refreshLayout1 stays on screen.
	 */
	private void onAppTabClick(View v) {
		wb2.zfys(color3);
		wb4.zfys(color2);
		wb6.zfys(color2);
		wb8.zfys(color2);
		wb3.kjd("visible");
		wb5.kjd("gone");
		wb7.kjd("gone");
		wb9.kjd("gone");
		refreshLayout1.setVisibility(0);
		refreshLayout2.setVisibility(8);
		refreshLayout3.setVisibility(8);
		refreshLayout4.setVisibility(8);
		wb14.zfys(color2);
		wb15.kjd("gone");
		refreshLayout5.setVisibility(8);
	}
	/**
	 * Tab 2 uses the same pattern with wb4, wb5 and refreshLayout2.
	 */
	private void onQuanwangTabClick(View v) {
		wb2.zfys(color2);
		wb4.zfys(color3);
		wb6.zfys(color2);
		wb8.zfys(color2);
		wb3.kjd("gone");
		wb5.kjd("visible");
		wb7.kjd("gone");
		wb9.kjd("gone");
		refreshLayout1.setVisibility(8);
		refreshLayout2.setVisibility(0);
		refreshLayout3.setVisibility(8);
		refreshLayout4.setVisibility(8);
		wb14.zfys(color2);
		wb15.kjd("gone");
		refreshLayout5.setVisibility(8);
	}
	/**
	 * The hulu tab uses wb8, wb9 and refreshLayout4, while the bbs tab below uses wb6, wb7 and
	 * refreshLayout3, so view numbers and layout numbers do not follow one order.
	 */
	private void onHuluTabClick(View v) {
		wb2.zfys(color2);
		wb4.zfys(color2);
		wb6.zfys(color2);
		wb8.zfys(color3);
		wb3.kjd("gone");
		wb5.kjd("gone");
		wb7.kjd("gone");
		wb9.kjd("visible");
		refreshLayout1.setVisibility(8);
		refreshLayout2.setVisibility(8);
		refreshLayout3.setVisibility(8);
		refreshLayout4.setVisibility(0);
		wb14.zfys(color2);
		wb15.kjd("gone");
		refreshLayout5.setVisibility(8);
	}
	/**
	 * Tab 3 selects wb6 and wb7 and shows only refreshLayout3.
	 */
	private void onBbsTabClick(View v) {
		wb2.zfys(color2);
		wb4.zfys(color2);
		wb6.zfys(color3);
		wb8.zfys(color2);
		wb3.kjd("gone");
		wb5.kjd("gone");
		wb7.kjd("visible");
		wb9.kjd("gone");
		refreshLayout1.setVisibility(8);
		refreshLayout2.setVisibility(8);
		refreshLayout3.setVisibility(0);
		refreshLayout4.setVisibility(8);
		wb14.zfys(color2);
		wb15.kjd("gone");
		refreshLayout5.setVisibility(8);
	}
	/**
	 * Tab 5 uses wb14, wb15 and refreshLayout5 and sets all four other tab texts to color2.
	 */
	private void onUserTabClick(View v) {
		wb2.zfys(color2);
		wb4.zfys(color2);
		wb6.zfys(color2);
		wb8.zfys(color2);
		wb3.kjd("gone");
		wb5.kjd("gone");
		wb7.kjd("gone");
		wb9.kjd("gone");
		refreshLayout1.setVisibility(8);
		refreshLayout2.setVisibility(8);
		refreshLayout3.setVisibility(8);
		refreshLayout4.setVisibility(8);
		wb14.zfys(color3);
		wb15.kjd("visible");
		refreshLayout5.setVisibility(0);
	}
	/**
	 * Builds the down_tc dialog for the link held in tc_wb6, the view this listener is attached
	 * to. A first request with type=get picks the bar: a vip value of "true" shows xxbj7,
	 * otherwise xxbj2 shows the remaining count, e.g. num 2 gives "2/3". kp2, kp3 and kp4 each
	 * close this dialog, open the loda dialog and request type=down, differing in what they do
	 * with the returned data.
	 */
	private void onDownloadClick(View v) {
		final View 自定义Context= View.inflate(lei , R.layout.down_tc, null);
		final AlertDialog tc=st.tc(null, 自定义Context);
		// A ColorDrawable made without a color is transparent, so only the inflated layout's own
		// background shows.
		ColorDrawable cd=new ColorDrawable();
		tc.getWindow().setBackgroundDrawable(cd);
		tc.setCanceledOnTouchOutside(false);
		// downUrl and the file name view are taken from the activity's views with st.wb(id), not
		// from the dialog view, and downUrl is read when the dialog opens.
		final String downUrl= st.wb(R.id.tc_wb6).zf();
		final xxbj vipBar= st.xxbj(自定义Context, R.id.xxbj7);
		final wb remainText= st.wb(自定义Context, R.id.wb5);
		final xxbj freeBar= st.xxbj(自定义Context, R.id.xxbj2);
		final wb fileNameText= st.wb(R.id.tc_wb7);
		gj.xc(new Thread() {
				@Override
				public void run()
				{
					String s1=main.url + "other_down.php";
					String s2="url=" + downUrl;
					String s3="email=" + zhuye.email;
					String s4="token=" + zhuye.token;
					String s5="type=get";
					String[] dz1=new String[]{s2, s3, s4, s5};
					final String back=wl.hq(s1, dz1, "utf-8");
					gj.jmxc(new Runnable() {
							@Override
							public void run()
							{
								// Unlike the search replies, this one is parsed without base64 or
								// data.jiemi decoding.
								i.runlibrary.app.zf.json json=zf.json(back);
								JSONObject root=json.json;
								Object vip=json.hq(root, "vip");
								if (zf.dy(vip, "true"))
								{
									freeBar.kjd("gone");
									vipBar.kjd("visible");
								}
								else
								{
									Object num=json.hq(root, "num");
									freeBar.kjd("visible");
									vipBar.kjd("gone");
									remainText.zf(num + "/3");
								}

							}
						});
				}
			});
		st.kp(自定义Context, R.id.kp5).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{

					tc.dismiss();
				}
			});
		st.wb(自定义Context, R.id.wb3).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{

					gj.tz(Open.class);
					tc.dismiss();
				}
			});
		st.kp(自定义Context, R.id.kp2).sj.dj(new View.OnClickListener() {

				@Override
				public void onClick(View v)
				{

					// Write permission is checked first; without it only a toast appears and the
					// choice dialog stays open.
					if (!xt.qxgl().qx("android.permission.WRITE_EXTERNAL_STORAGE"))
					{
						gj.ts("写入文件权限未授权,请使用浏览器下载!");
					}
					else
					{
						tc.dismiss();
						final View dla =View.inflate(lei, R.layout.loda, null);
						final AlertDialog dialogs=st.tc(null, dla);
						ColorDrawable cd1=new ColorDrawable();
						dialogs.getWindow().setBackgroundDrawable(cd1);
						dialogs.setCanceledOnTouchOutside(false);
						gj.xc(new Thread() {
								public void run()
								{
									try
									{
										String fileName= fileNameText.zf();

										// The saved name is the tc_wb7 text plus .apk, so Demo
										// becomes Demo.apk.
										String file=fileName + ".apk";
										String p1=main.file + "downurl.so";
										String p2=wj.dqwb(p1);

										// The directory text comes from the file main.file +
										// downurl.so and is passed to zf.th with 内部存储/ and an
										// empty string before it goes to wj.hqml and to the
										// download call.
										final String path=zf.th(p2, "内部存储/", "");
                                        wj.hqml(path);
										String s6=main.url + "other_down.php";
										String s7="url=" + downUrl;
										String s8="email=" + zhuye.email;
										String s9="token=" + zhuye.token;
										String s10="type=down";
										String[] dz6=new String[]{s7, s8, s9, s10};
										final String back=wl.hq(s6, dz6, "utf-8");
										final String file1=file;

										gj.jmxc(new Runnable() {
                                                @Override
												public void run()
												{
													i.runlibrary.app.zf.json json=zf.json(back);
													JSONObject root=json.json;
													Object code=json.hq(root, "code");
													if (zf.dy(code, "true"))
													{
														Object data=json.hq(root, "data");
														// The local named st hides the view helper st inside
														// this block; it holds the data value converted by
														// sj.zh(data).zstring.
														String st=sj.zh(data).zstring(data);
														xz_2.download(path, file1, st, sousuo.this);
														gj.ts("开始下载");
														dialogs.dismiss();
													}
													else
													{
														Object msg=json.hq(root, "msg");
														gj.ts(msg);
														dialogs.dismiss();

														// When zf.cz finds 解析失败 in msg, the data value is
														// still passed to wl.fw; the kp3 and kp4 handlers
														// have the same fallback.
														if (zf.cz(msg, "解析失败"))
														{
															Object data=json.hq(root, "data");
															wl.fw(data);
														}
                                                       
                                                        
													}
                                                   
												}
											});

									}
									catch (Throwable e)
									{
										// Any throw in this run() shows the storage toast and
										// closes the loading dialog, so the loading dialog does
										// not stay open.
										gj.jmxc(new Runnable() {
												@Override
												public void run()
												{
													gj.ts("授权储存权限失败，请使用浏览器下载!");
													dialogs.dismiss();
												}
											});
									}



								}


							});



					}
				}


			});
		// On code "true" the data value goes to wl.fw instead of the download call, and this path
		// has no permission check.
		st.kp(自定义Context, R.id.kp3).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					tc.dismiss();
					final View dla =View.inflate(lei , R.layout.loda, null);
					final AlertDialog dialogs=st.tc(null, dla);
					ColorDrawable cd1=new ColorDrawable();
					dialogs.getWindow().setBackgroundDrawable(cd1);
					dialogs.setCanceledOnTouchOutside(false);
					gj.xc(new Thread() {
							public void run()
							{
 									String s6=main.url + "other_down.php";
									String s7="url=" + downUrl;
									String s8="email=" + zhuye.email;
									String s9="token=" + zhuye.token;
									String s10="type=down";
									String[] dz6=new String[]{s7, s8, s9, s10};
									final String back=wl.hq(s6, dz6, "utf-8");
									gj.jmxc(new Runnable() {
											@Override
											public void run()
											{
												i.runlibrary.app.zf.json json=zf.json(back);
												JSONObject root=json.json;
												Object code=json.hq(root, "code");
												if (zf.dy(code, "true"))
												{
													
													Object data=json.hq(root, "data");
                                                    wl.fw(data);
                                                    dialogs.dismiss();
												}
												else
												{

													Object msg=json.hq(root, "msg");
													gj.ts(msg);
													dialogs.dismiss();
                                                    if (zf.cz(msg, "解析失败"))
													{
														Object data=json.hq(root, "data");
                                                        wl.fw(data);
                                                    }
												}
                                            }
                                                

											});
								}
						});
				}
			});
		// On code "true" the data value goes to xt.jqbxr and 复制成功 is shown; otherwise it uses the
		// same msg and 解析失败 handling as kp2 and kp3.
		st.kp(自定义Context, R.id.kp4).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					tc.dismiss();
					final View dla =View.inflate(lei , R.layout.loda, null);
					final AlertDialog dialogs=st.tc(null, dla);
					ColorDrawable cd1=new ColorDrawable();
					dialogs.getWindow().setBackgroundDrawable(cd1);
					dialogs.setCanceledOnTouchOutside(false);
					gj.xc(new Thread() {
							public void run()
							{
								String s6=main.url + "other_down.php";
								String s7="url=" + downUrl;
								String s8="email=" + zhuye.email;
								String s9="token=" + zhuye.token;
								String s10="type=down";
									String[] dz6=new String[]{s7, s8, s9, s10};
									final String back=wl.hq(s6, dz6, "utf-8");
									gj.jmxc(new Runnable() {
											@Override
											public void run()
											{
												i.runlibrary.app.zf.json json=zf.json(back);
												JSONObject root=json.json;
												Object code=json.hq(root, "code");
												if (zf.dy(code, "true"))
												{
													
													Object data=json.hq(root, "data");
                                                    xt.jqbxr(data);
													gj.ts("复制成功");
                                                    dialogs.dismiss();
												}
												else
												{

													Object msg=json.hq(root, "msg");
													gj.ts(msg);
													dialogs.dismiss();
                                                    if (zf.cz(msg, "解析失败"))
													{
														Object data=json.hq(root, "data");
                                                        wl.fw(data);
                                                    }
														}
													}
                                            
                                                

										});
								}
						});}
			});
	}
    /**
     * Attaches the listener fields through _$_viewAutomaticSettingEvent with this activity and a
     * null rootView.
     */
    private void bindViewEvents() {
        _$_viewAutomaticSettingEvent(this, null);
    }
	/**
	 * Wires eight listeners by view id: Enter on bjk1, the search button xxbj4, the five tab rows
	 * xxbj8, xxbj9, xxbj11, xxbj10 and xxbj25, and the download trigger tc_wb6; __layoutIsLoaded
	 * runs last, after every listener is set.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View rootView) { 

((EditText) findViewById(activity, rootView, R.id.bjk1)).setOnKeyListener(searchKeyListener); 

	 ((LinearLayout) findViewById(activity, rootView, R.id.xxbj4)) .setOnClickListener(searchClickListener); 

	 ((LinearLayout) findViewById(activity, rootView, R.id.xxbj8)) .setOnClickListener(appTabClickListener); 

	 ((LinearLayout) findViewById(activity, rootView, R.id.xxbj9)) .setOnClickListener(quanwangTabClickListener); 

	 ((LinearLayout) findViewById(activity, rootView, R.id.xxbj11)) .setOnClickListener(huluTabClickListener); 

	 ((LinearLayout) findViewById(activity, rootView, R.id.xxbj10)) .setOnClickListener(bbsTabClickListener); 

	 ((LinearLayout) findViewById(activity, rootView, R.id.xxbj25)) .setOnClickListener(userTabClickListener); 

 RecyclerView userListView = ((RecyclerView) findViewById(activity, rootView, R.id.v7lb5));

	 ((TextView) findViewById(activity, rootView, R.id.tc_wb6)) .setOnClickListener(downloadClickListener); 

__layoutIsLoaded(activity, rootView);
} 
}
