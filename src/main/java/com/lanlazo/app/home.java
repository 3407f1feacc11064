/*
 * Home screen that fills a banner and four lists from main.url and reloads them on pull.
 * __layoutIsLoaded finds the views, makes one v7lb adapter per list, then calls 刷新, 新软入库, 最新采集 and
 * 推荐. Each of these builds a Thread whose run() fetches text with wl.hq and hands gj.jmxc a
 * Runnable that parses the JSON and adds rows. The page counter ye ties 刷新, which loads page 1, to
 * 加载, which loads the next page. 网站列表 records the banner entries so onSiteClick can resolve a
 * banner click, replayed on 点击按钮, to a web page or a forum thread.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzj.gallery.library.views.BannerViewPager;
import com.qt.box.tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.qtgd;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class home extends iActivity {
	/**
	 * lei and 类 both hold this; lei is passed as the Context when the horizontal layout managers
	 * are built.
	 */
	public final home lei = this;
	public final home 类 = this;

    public BannerViewPager banner;
    public List<String> urlList;
    /**
     * Rebuilt by the banner thread as repeated "[n]【type】id[n]\\n" entries; \\n in Java source is
     * a backslash followed by n, not a line break.
     */
    public String 网站列表="";
    public wb 点击按钮;
    /**
     * Each adapter belongs to the v7lb of the same suffix (spq to sylb) and is set in
     * __layoutIsLoaded, before any load method runs.
     */
    public v7lb.UserAdapter spq,spq3,spq4,spq5;
    public v7lb lb4,lb5,lb3,sylb;
    public SmartRefreshLayout refreshLayout;
    /**
     * Page last asked of wrie.php: 刷新 resets it to 1, 加载 raises it before fetching and lowers it
     * again if parsing fails.
     */
    public int ye=1;
    public wb wb9,wb10,网站ID;
    public qtgd qtgd1;
    public tool uu;
    /**
     * setContentView must come before bindViews, because bindViews looks views up in this layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        bindViews();
    }

	
	/**
	 * Clears spq, sets ye back to 1 and fetches page 1 of wrie.php type 0; the response goes
	 * through base64.base64(…, true) and zf.json before rows are added.
	 */
	public void 刷新(v7lb list, SmartRefreshLayout layout, View view) {
		spq.sc();
		ye=1;
		Thread thread=new Thread(){
			public void run() {
				String url=main.url+"wrie.php";
				// The page is fixed at 1 here rather than read from ye, so a refresh never depends
				// on how far loading went.
				String[] query={"type=0","page=1"};
				final String wz=wl.hq(url,query,"utf-8");
				gj.jmxc(new Runnable() {
					public void run() {
						try {
							String s1=base64.base64(wz, true);
							zf.json json=zf.json(s1);
							JSONArray cx=json.dxlb(json.json,"list");
							int x=json.cd(cx);
							if(x>0){
								// Walks the array from its last index down: with 3 entries x
								// becomes 2, 1, 0, so rows are appended in reverse JSON order.
								while(x>0){
									x--;
									JSONObject cxx=json.dx(cx,x);
									final Object name=json.hq(cxx,"name");
									final Object date=json.hq(cxx,"date");
									final Object img=json.hq(cxx,"img");
									final Object id=json.hq(cxx,"id");
									final int[] ids={R.id.标题,R.id.时间,R.id.img,R.id.ID};
									// ids and vas are parallel: vas[i] is the value for the view
									// R.id in ids[i], e.g. name goes with R.id.标题.
									final Object[] vas={name,date,img,id};
									gj.jmxc(new Runnable(){
										public void run() {
											spq.j(ids,vas);
											spq.sx();
											// finishRefresh is called in every row callback, in
											// the empty case and in the catch, so the refresh
											// indicator is released whatever the response holds.
											refreshLayout.finishRefresh();
										}
									});
								}
							}else{
								refreshLayout.finishRefresh();
							}
						} catch (Throwable e) {
							gj.sc(e);
							refreshLayout.finishRefresh();
						}
					}
				});
				
			};
		};
		gj.xc(thread);
	}
	/**
	 * Fetches page ye of wrie.php and appends to spq without clearing it; all other steps match
	 * 刷新.
	 */
	public void 加载() {//下划加载
		ye++;
		Thread thread=new Thread(){
			public void run() {
				String url=main.url+"wrie.php";
				// ye is read when run() executes, after the increment above, so the first call
				// after a refresh asks for page 2.
				String[] query={"type=0","page="+ye};
				final String wz=wl.hq(url,query,"utf-8");
				gj.jmxc(new Runnable() {
					public void run() {
						try {
							String s1=base64.base64(wz, true);
							zf.json json=zf.json(s1);
							JSONArray cx=json.dxlb(json.json,"list");
							int x=json.cd(cx);
							if(x>0){
								while(x>0){
									x--;
									JSONObject cxx=json.dx(cx,x);
									final Object name=json.hq(cxx,"name");
									final Object date=json.hq(cxx,"date");
									final Object img=json.hq(cxx,"img");
									final Object id=json.hq(cxx,"id");
									final int[] ids={R.id.标题,R.id.时间,R.id.img,R.id.ID};
									final Object[] vas={name,date,img,id};
									gj.jmxc(new Runnable(){
										public void run() {
											spq.j(ids,vas);
											spq.sx();
											refreshLayout.finishLoadmore();
										}
									});
								}
							}else{
								// An empty list ends the load and calls gj.ts with a fixed
								// message; ye stays at the empty page.
								refreshLayout.finishLoadmore();
								gj.ts("到底了");
							}
						} catch (Throwable e) {
							gj.sc(e);
							// Undoing the increment makes the next pull ask for the same page
							// again: a failure on page 3 leaves ye at 2, so the retry asks for 3.
							ye--;
							refreshLayout.finishLoadmore();
						}
					}
				});

			};
		};
		gj.xc(thread);
	}
	/**
	 * Clears spq4, then asks app.php type 666 for the signed-in user's new apps and fills the
	 * wb9/wb10 count labels and the horizontal spq4 list.
	 */
	public void 新软入库() {
		spq4.sc();
		Thread thread=new Thread(){
			public void run() {
				String url=main.url+"app.php";
				// email and token come from zhuye and are sent as they are; a null value appears
				// as the text "null" in the query.
				String[] query={"type=666","page=1","email="+zhuye.email,"token="+zhuye.token};
				final String wz=wl.hq(url,query,"utf-8");
				gj.jmxc(new Runnable() {
					public void run() {
						try {
							String s1=base64.base64(wz, true);
							zf.json json=zf.json(s1);
							JSONObject jb=json.json;
							String code=String.valueOf(json.hq(jb,"code"));
							// The labels and list are filled only when code reads as "true"; any
							// other code leaves them unchanged.
							if(zf.dy(code,"true")){
								Object app_num=json.hq(jb,"app_num");
								Object cj_num=json.hq(jb,"cj_num");
								// A count of "0" empties the label; otherwise it is prefixed, so
								// app_num 5 shows as "新增+5".
								if(zf.dy(app_num,"0")){
									wb9.zf("");
								}else{
									wb9.zf("新增+"+app_num);
								}
								if(zf.dy(cj_num,"0")){
									wb10.zf("");
								}else{
									wb10.zf("新增+"+cj_num);
								}
								JSONArray list=json.dxlb(jb,"list");
								int count=json.cd(list);
								if(count>0){
									while(count>0){
										count--;
										JSONObject mt=json.dx(list,count);
										final Object name=json.hq(mt,"name");
										final Object img=json.hq(mt,"img");
										final Object id=json.hq(mt,"appid");
										final Object time=json.hq(mt,"time");
										final Object size=json.hq(mt,"size");
										// The -1 entry pairs with time, and the remaining ids pair
										// with name, img, appid and size in order.
										final int[] ids={-1,R.id.wb1,R.id.tx1,R.id.ID,R.id.大小浏览};
										final Object[] vus={time,name,img,id,size};
										gj.jmxc(new Runnable() {
											public void run() {
												spq4.j(ids,vus);
												spq4.sx();
											}
										});
									}
								}
							}
						} catch (Throwable e) {
							gj.sc(e);
						}

					}
				});
			};
		};
		gj.xc(thread);
		// The layout manager is set on the calling thread right after the Thread is handed to
		// gj.xc, independent of when the rows arrive.
		LinearLayoutManager manager=new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL,false);
		lb4.st.setLayoutManager(manager);
	}
	/**
	 * True when zf.cz matches name against any entry of zhuye.keyWordsSz; 最新采集 uses it to drop
	 * rows.
	 */
	public boolean check(String name) {
		try{
			boolean b=false;
			for(String s:zhuye.keyWordsSz){
				if(zf.cz(name,s)){
					return true;
				}
			}
			// b is never changed, so falling out of the loop returns false.
			return b;
		}catch(Throwable e){
			return false;
		}
	}
	/**
	 * Clears spq5, fetches page 1 of lanzoulist.php type jd and fills the three-column grid with
	 * rows whose name passes check().
	 */
	public void 最新采集() {
		spq5.sc();
		Thread thread=new Thread(){
			public void run() {
				String url=main.url+"lanzoulist.php?type=jd&page=1";
				String wz=wl.hq(url,null,"utf-8");
				final String wee=wz;
				gj.jmxc(new Runnable() {
					public void run() {
						try {
							String s1=base64.base64(wee, true);
							zf.json json=zf.json(s1);
							JSONArray list=json.dxlb(json.json,"data");
							int count=json.cd(list);
							if(count>0){
								int c=0;
								// Unlike the other loaders, this walks forward from index 0, so
								// rows keep JSON order.
								while(count>c){
									JSONObject mt=json.dx(list,c);
									c++;
									Object appName=json.hq(mt,"app_name");
									String name=zf.th(appName,".apk","");
									// The name after zf.th(appName, ".apk", "") is what check()
									// tests and what is shown; rows for which check returns true
									// are skipped.
									if(!check(String.valueOf(name))){
										Object size=json.hq(mt,"size");
										Object icon=json.hq(mt,"app_icon");
										Object time=json.hq(mt,"time");
										final Object id=json.hq(mt,"app_id");
										// -1 pairs with app_id, R.id.wb1 with the name and -2 with
										// the icon.
										final int[] ids={-1,R.id.wb1,-2};
										final Object[] vus={id,name,icon};
										gj.jmxc(new Runnable() {
											public void run() {
												spq5.j(ids,vus);
												spq5.sx();
											}
										});
									}
								}
							}
						} catch (Throwable e) {
							gj.sc(e);
						}
					}
				});
			};
		};
		gj.xc(thread);
		GridLayoutManager manager=new GridLayoutManager(this, 3);
		lb5.st.setLayoutManager(manager);
	}
	/**
	 * Clears spq3 and fills the horizontal recommendation list from recommend.txt.
	 */
	public void 推荐() {
		spq3.sc();
		Thread thread=new Thread(){
			public void run() {
				String url=main.url+"recommend.txt";
				String wz=wl.hq(url, "utf-8");
				final String a=wz;
				gj.jmxc(new Runnable() {
					public void run() {
						try {
							// The text from recommend.txt goes to zf.json directly, with no
							// base64.base64 step as in the other loaders.
							zf.json json=zf.json(a);
							JSONArray list=json.dxlb(json.json,"list");
							int count=json.cd(list);
							if(count>0){
								while(count>0){
									count--;
									JSONObject cxx=json.dx(list,count);
									Object name=json.hq(cxx,"name");
									Object url=json.hq(cxx,"url");
									// Each row carries the item's name for R.id.wb1 and its url
									// for R.id.wb2.
									final int[] ids={R.id.wb1,R.id.wb2};
									final Object[] vus={name,url};
									gj.jmxc(new Runnable() {
										public void run() {
											spq3.j(ids,vus);
											spq3.sx();
										}
									});
								}
							}
						} catch (Throwable e) {
							gj.sc(e);
						}
					}
				});
			};
		};
		gj.xc(thread);
		LinearLayoutManager manager=new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL,false);
		lb3.st.setLayoutManager(manager);
	}
	@Override
	public void __layoutIsLoaded(Activity activity, final View vv) {
		uu=new tool();
		banner=(BannerViewPager) vv.findViewById(R.id.v1);
		urlList=new ArrayList<String>();
		点击按钮=st.wb(vv,R.id.点击按钮);
		wb9=st.wb(vv,R.id.wb9);
		wb10=st.wb(vv,R.id.wb10);
		Thread thread=new Thread(){
			public void run() {
				String frie=main.url+"frie.php";
				final String frwy=wl.hq(frie,"utf-8");
				gj.jmxc(new Runnable() {
					public void run() {
						zf.json json=zf.json(frwy);
						JSONObject jb=json.json;
						Object code=json.hq(jb,"code");
						// The banner and 网站列表 are filled only when frie.php returns code "true";
						// otherwise the banner stays unset.
						if(zf.dy(code,"true")){
							JSONArray cx=json.dxlb(jb,"list");
							int x=json.cd(cx);
							// count starts at -1 and rises with each entry, while x walks down.
							// With 2 entries, index 1 becomes "[0]…" and is added to urlList
							// first, and index 0 becomes "[1]…" and is added second, so banner
							// page p carries the tag [p].
							int count=-1;
							while(x>0){
								x--;
								JSONObject cxx=json.dx(cx,x);
								String icon=String.valueOf(json.hq(cxx,"icon"));
								urlList.add(icon);
								Object id=json.hq(cxx,"id");
								Object type=json.hq(cxx,"type");
								count++;
								// Each new entry is prepended, so entries with the higher count
								// come first in the string.
								网站列表="["+count+"]【"+type+"】"+id+"["+count+"]\\n"+网站列表;
							}
							gj.jmxc(new Runnable() {
								public void run() {
									// The banner is configured once, after the loop, with the
									// complete urlList.
									banner.initBanner(urlList,true);
									banner.addPageMargin(1, 0);
									banner.addPoint(7);
									banner.addStartTimer(5);
									banner.addPointBottom(10);
									banner.addRoundCorners(15);
									banner.finishConfig();
									// The clicked position p2 is written into 点击按钮 and a click is
									// replayed on it; 点击按钮 comes from R.id.点击按钮, the view
									// _$_viewAutomaticSettingEvent gives siteClickListener.
									banner.addBannerListener(new BannerViewPager.OnClickBannerListener() {
										public void onBannerClick(int p2) {
											点击按钮.zf(p2);
											点击按钮.v.performClick();
										}
									});	
								}
							});
							
						}
					}
				});
			};
		};gj.xc(thread);
		sylb=st.v7lb(vv,R.id.v7lb1);
		spq=sylb.v7lbspq(wrie_list.class,R.layout.wrie_list);
		lb3=st.v7lb(vv,R.id.v7lb3);
		spq3=lb3.v7lbspq(home_list_rem.class,R.layout.home_list_rem);
		lb4=st.v7lb(vv,R.id.v7lb4);
		spq4=lb4.v7lbspq(home_list_new.class,R.layout.home_list_new);
		lb5=st.v7lb(vv,R.id.v7lb5);
		spq5=lb5.v7lbspq(home_list_quanwang.class,R.layout.home_list_quanwang);
		qtgd1=st.qtgd(vv,R.id.qtgd1);
		refreshLayout=(SmartRefreshLayout)vv.findViewById(R.id.v2);
		// The initial load runs each section once; the pull-to-refresh listener below repeats the
		// same four calls.
		刷新(sylb, refreshLayout,vv);
		新软入库();
		最新采集();
		推荐();
		// Calls finishLoadmore first so a pending load indicator is released, then reloads all
		// four sections; only the main list is paged.
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			public void onRefresh(RefreshLayout p) {
				refreshLayout.finishLoadmore();
				刷新(sylb, refreshLayout,vv);
				新软入库();
				最新采集();
				推荐();
			}
		});
		// Loading more only calls 加载, which appends the next page of the main list; the other
		// lists are not paged.
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			public void onLoadmore(RefreshLayout p) {
				加载();
			}
		});
		// Nested scrolling is disabled on the qtgd1 view and the grid, and the grid is marked
		// fixed size.
		qtgd1.st.setNestedScrollingEnabled(false);
		RecyclerView rv=lb5.st;
		rv.setHasFixedSize(true);
		rv.setNestedScrollingEnabled(false);
	}

		private View.OnClickListener hdOffClickListener1 = new View.OnClickListener(){
			public void onClick(View view) {

				onHdOffClick1(view);
			}
		};
		/**
		 * Both Off handlers pass 1 to zhuye.hdct.zsjm and 0 to zhuye.app_hd.zsjm; they differ only
		 * in the view they serve.
		 */
		private void onHdOffClick1(View view) {
zhuye.hdct.zsjm(1);
zhuye.app_hd.zsjm(0);
		}
		private View.OnClickListener hdOffClickListener2 = new View.OnClickListener(){
			public void onClick(View view) {

				onHdOffClick2(view);
			}
		};
		private void onHdOffClick2(View view) {
zhuye.hdct.zsjm(1);
zhuye.app_hd.zsjm(0);
		}
		private View.OnClickListener hdOnClickListener1 = new View.OnClickListener(){
			public void onClick(View view) {

				onHdOnClick1(view);
			}
		};
		/**
		 * Both On handlers pass 1 to both zhuye.hdct.zsjm and zhuye.app_hd.zsjm.
		 */
		private void onHdOnClick1(View view) {
zhuye.hdct.zsjm(1);
zhuye.app_hd.zsjm(1);
		}
		private View.OnClickListener hdOnClickListener2 = new View.OnClickListener(){
			public void onClick(View view) {

				onHdOnClick2(view);
			}
		};
		private void onHdOnClick2(View view) {
zhuye.hdct.zsjm(1);
zhuye.app_hd.zsjm(1);
		}
		private View.OnClickListener searchClickListener = new View.OnClickListener(){
			public void onClick(View view) {

				onSearchClick(view);
			}
		};
		/**
		 * Opens the sousuo screen through gj.tz.
		 */
		private void onSearchClick(View view) {
gj.tz(sousuo.class);
		}
		private View.OnClickListener downloadClickListener = new View.OnClickListener(){
			public void onClick(View view) {

				onDownloadClick(view);
			}
		};
		/**
		 * Opens the download screen through gj.tz.
		 */
		private void onDownloadClick(View view) {
gj.tz(download.class);
		}
		private View.OnClickListener messageClickListener = new View.OnClickListener(){
			public void onClick(View view) {

				onMessageClick(view);
			}
		};
		/**
		 * Without a non-empty, non-null email and token it sends the user to logon and shows a
		 * login message.
		 */
		private void onMessageClick(View view) {
if(zf.dy(zhuye.email,"")||zf.dy(zhuye.token,"")||zf.dy(zhuye.email,null)||zf.dy(zhuye.token,null)){
gj.tz(logon.class);
gj.ts("请登录后再进行操作");
}else{
// message_type "3" opens lxkf; any other value opens message with it passed as the "type" extra.
if(zf.dy(zhuye.message_type,"3")){
gj.tz(lxkf.class);
}else{
String[] query={"type"};
String[] cs={zhuye.message_type};
gj.tz(message.class,query,cs);
}
}
		}
		private View.OnClickListener siteClickListener = new View.OnClickListener(){
			public void onClick(View view) {

				onSiteClick(view);
			}
		};
		/**
		 * Reads the banner position back from 点击按钮 and passes "[p]" as both bounds to zf.qc on
		 * 网站列表, then splits the result on 【 and 】 into an ID and a type.
		 */
		private void onSiteClick(View view) {
String 网站 = 点击按钮.zf();
String url_id = zf.qc(网站列表,"["+网站+"]","["+网站+"]"); 
String 拼接ID = zf.qc(url_id,"】",null);//先获取ID和类型，再分割string
String 类型 = zf.qc(url_id,"【","】");
// Type "0" opens Browserr at frie_html.php with the ID and needs no login; every other type needs
// email and token.
if(zf.dy(类型,"0")){
String[] query={"lj"};
String[] cs={main.url+"frie_html.php?id="+拼接ID};
gj.tz(Browserr.class,query,cs);
}else{
if(zf.dy(zhuye.email,"")||zf.dy(zhuye.token,"")||zf.dy(zhuye.email,null)||zf.dy(zhuye.token,null)){
gj.tz(logon.class);
gj.ts("请登录后再进行操作");
}else{
// Asks frie_api.php with the ID; the reply is handled in a Runnable given to gj.jmxc.
Thread gn= new Thread(){
public void run() {
String[] link={"id="+拼接ID};
String 建议反馈=main.url+"frie_api.php";
final String er=wl.hq(建议反馈,link,"utf-8");

gj.jmxc(new Runnable() {
public void run() {
try{
zf.json json=zf.json(er);
JSONObject jb=json.json;
String code=String.valueOf(json.hq(jb,"code"));
Object msg=json.hq(jb,"msg");
// code "-1" shows the reply's msg through gj.ts; otherwise the link is used.
if(zf.dy(code,"-1")){
gj.ts(msg);
}else{
Object url=json.hq(jb,"link");
String id=zf.qc(url,"waruan://",null);
String[] query={"tid"};
String[] cs={id};
gj.tz(bbs_details.class,query,cs);
}
}catch(Throwable e){
gj.ts("数据获取失败");
}
}
});
}
};
gj.xc(gn);
        }
		}	}

    /**
     * Passes the activity itself and a null view into the wiring step.
     */
    private void bindViews() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * Attaches the click listeners first and calls __layoutIsLoaded last, so the views already
     * have their handlers when loading starts and a banner click is replayed.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View vv) {
       CardView kp1 = (CardView) findViewById(activity, vv, R.id.kp1);
       ((LinearLayout) findViewById(activity, vv, R.id.xxbj4)).setOnClickListener(searchClickListener);
       LinearLayout xxbj6 = (LinearLayout) findViewById(activity, vv, R.id.xxbj6);
       ((CardView) findViewById(activity, vv, R.id.kp3)).setOnClickListener(downloadClickListener);
       LinearLayout xxbj5 = (LinearLayout) findViewById(activity, vv, R.id.xxbj5);
       ImageView tx6 = (ImageView) findViewById(activity, vv, R.id.tx6);
       LinearLayout xxbj11 = (LinearLayout) findViewById(activity, vv, R.id.xxbj11);
       ((CardView) findViewById(activity, vv, R.id.kp7)).setOnClickListener(messageClickListener);
       ((TextView) findViewById(activity, vv, R.id.点击按钮)).setOnClickListener(siteClickListener);
       ((ImageView) findViewById(activity, vv, R.id.tx4)).setOnClickListener(hdOffClickListener1);
       ((TextView) findViewById(activity, vv, R.id.wb3)).setOnClickListener(hdOffClickListener2);
       ((ImageView) findViewById(activity, vv, R.id.tx5)).setOnClickListener(hdOnClickListener1);
       ((TextView) findViewById(activity, vv, R.id.wb6)).setOnClickListener(hdOnClickListener2);
       __layoutIsLoaded(activity, vv);
    }
}
