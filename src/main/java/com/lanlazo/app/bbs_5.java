/*
 * Shows a forum board's posts, with pinned topics in one list and posts in a second list that
 * supports pull-to-refresh, load-more and a choice between two sort orders. onCreate sets the
 * layout and runs __layoutIsLoaded, which binds the views and registers the click, refresh and
 * load-more handlers. Pulling down calls 刷新, which resets the page and cursors, clears both
 * adapters and requests the first page. Pulling up calls 加载, which requests the next page using
 * the cursor saved from the last successful response. Both methods share page, order, the two
 * cursor fields and load_gen, and both rely on __layoutIsLoaded having assigned the adapters and
 * ownRefreshLayout first.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class bbs_5 extends iActivity{
	
	public v7lb lb1;//顶部列表控件
	public v7lb lb2;//内容列表控件
	public v7lb.UserAdapter spq1;//顶部列表适配器
	/**
	 * Static, so opening another bbs_5 replaces this for every instance. 刷新 and 加载 use their own
	 * instance's.
	 */
	public static v7lb.UserAdapter spq2;//内容列表适配器
	public wb wb3;//排序选项文字标签
	public tx tx1;//排序箭头图标
	public xdbj xdbj4;//排序选项面板控件
	/**
	 * Static, and set only in __layoutIsLoaded, as is ownRefreshLayout; the sort handlers above call
	 * the latter, so they rely on this assignment having run first.
	 */
	public static SmartRefreshLayout refreshLayout;//刷新加载布局
	private v7lb.UserAdapter ownSpq2;
	private SmartRefreshLayout ownRefreshLayout;
	
	/**
	 * The board id sent as fid in every request is read from main.bbs_sz once, when the instance
	 * is created.
	 */
	public int fid=main.bbs_sz[5];
	/**
	 * 刷新 sets this to 1, and 加载 raises it by one before its request, so the first load after a
	 * refresh sends page=2.
	 */
	public int page=1;
	public int order=0;//排序方式，0是最近回复，1是最近发布
	/**
	 * Both cursor fields stay null until a refresh response arrives, and string concatenation
	 * turns a null cursor into the text null in the request parameters.
	 */
	private String cursor_sort_key=null;//下次请求的翻页游标
	private String cursor_tid=null;
	private int load_gen=0;//每次刷新递增，用于丢弃刷新前发出的加载结果
	public final bbs_5 lei=this;
	public final bbs_5 类=this;
	
	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.bbs_5);
		// The view argument that reaches __layoutIsLoaded from here is null.
		_$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(Activity activity,View view) {
		// Every control except lb1 is looked up inside hdct1[0], so this call must come before
		// those lookups.
		View[] hdct1=st.hdct(view,R.id.hdct1).jm(new Class[]{bbs_iyu.class},new int[]{R.layout.bbs_iyu});
		lb1=st.v7lb(view,R.id.v7lb1);
		lb2=st.v7lb(hdct1[0],R.id.v7lb2);
		spq1=lb1.v7lbspq(bbs_top_item.class,R.layout.bbs_top_item);
		spq2=lb2.v7lbspq(bbs_item.class,R.layout.bbs_item);//把适配器赋值给别名
		ownSpq2=spq2;
		wb3=st.wb(hdct1[0],R.id.wb3);
		tx1=st.tx(hdct1[0],R.id.tx1);//排序旁边的箭头
		xdbj4=st.xdbj(hdct1[0],R.id.xdbj4);
		
		xdbj4.sj.dj(new View.OnClickListener(){//当点击排序面板时触发
			public void onClick(View view){
				xdbj4.kjd(8);//收起面板
				tx1.tx(R.mipmap.icon_bbs_daosanjiao);//箭头变向下
			}
		});
		
		st.xdbj(hdct1[0],R.id.xdbj5).sj.dj(new View.OnClickListener(){//点击时切换排序面板的显隐
			public void onClick(View view){
				//kjd不传值时返回当前的显隐状态
				if(xdbj4.kjd()==8){//如果是隐藏的
					xdbj4.kjd(0);//显示面板
					tx1.tx(R.mipmap.icon_bbs_sanjiao);//箭头向上
				}else{//如果原来就是显示的
					xdbj4.kjd(8);//隐藏面板
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);//箭头向下
				}
			}
		});
		
		//选完排序后，会更新标题文字，修改排序条件为0=最近回复，1=最近发布，再刷新
		((xxbj)st.xxbj(hdct1[0],R.id.xxbj4)).sj.dj(new View.OnClickListener(){//当点击“最近回复”时触发
			public void onClick(View view){
				xdbj4.kjd(8);//收起排序面板
				wb3.zf("最近回复");//改变文字标签显示
				// order is set before autoRefresh because 刷新 reads it inside its request thread
				// when it builds the order parameter.
				order=0;
				// autoRefresh fires the OnRefreshListener registered below, which calls 刷新 with
				// the new order.
				ownRefreshLayout.autoRefresh();//刷新列表
				tx1.tx(R.mipmap.icon_bbs_daosanjiao);//箭头变向下
			}
		});
		
		//选完排序后，会更新标题文字，修改排序条件为0=最近回复，1=最近发布，再刷新
		((xxbj)st.xxbj(hdct1[0],R.id.xxbj5)).sj.dj(new View.OnClickListener(){//当点击“最近发布”时触发
			public void onClick(View view){
				xdbj4.kjd(8);//收起排序面板
				order=1;
				wb3.zf("最近发布");
				ownRefreshLayout.autoRefresh();
				tx1.tx(R.mipmap.icon_bbs_daosanjiao);//箭头变向下
			}
		});
		
		refreshLayout=((SmartRefreshLayout)hdct1[0].findViewById(R.id.v1));//下拉刷新绑定
		ownRefreshLayout=refreshLayout;
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){
			public void onRefresh(RefreshLayout refreshLayout){
				// Ending any load-more first keeps its footer from staying open while 刷新 clears
				// both adapters.
				类.ownRefreshLayout.finishLoadmore();
				类.刷新();//执行自定义刷新代码
			}
		});
		
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
			public void onLoadmore(RefreshLayout refreshLayout) {
				类.加载();//执行自定义加载代码
			}
		});
	}

	public void 刷新()
	{
		page=1;//刷新后设置新的页数为第1页
		load_gen++;
		// The adapter and layout are copied into final locals so the anonymous Runnables below can
		// use them.
		final v7lb.UserAdapter spq2=ownSpq2;
		final SmartRefreshLayout refreshLayout=ownRefreshLayout;
		spq1.sc();//清空数据列表
		spq2.sc();
		cursor_tid=null;//清空翻页游标
		cursor_sort_key=null;
		
		gj.xc(new Thread(){
			public void run(){
				// fid, order and page are read when this thread runs, not when 刷新 was called.
				String[] str={"email="+zhuye.email,"token="+zhuye.token,"fid="+fid,"order="+order,"page="+page};
				final String back=wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",str,"utf-8");
				gj.jmxc(new Runnable(){
					public void run(){
						try{
							String dxjm=data.jiemi(back);
							zf.json json=zf.json(dxjm);
							JSONObject json1=json.json;
							Object code1=json.hq(json1,"code");
							// The top and rows arrays are read only when zf.dy(code1,"false") is
							// false; otherwise msg goes to gj.ts.
							if(!zf.dy(code1,"false")){
								JSONArray jsonArray1=json.dxlb(json1,"top");
								int sz=json.cd(jsonArray1);
								if(sz>0){
									// Pinned items go to spq1 from the last index to the first, so
									// with three entries the order is 2, then 1, then 0.
									for(int i=sz-1;i>=0;i--){
										JSONObject json2=json.dx(jsonArray1,i);
										Object tid=json.hq(json2,"tid");
										Object title=json.hq(json2,"title");
										int[] id_value=new int[]{R.id.wb2,-1};
										Object[] value=new Object[]{title,tid};
										spq1.j(id_value,value);
									}
								}
								spq1.sx();//强制重绘列表
								
								JSONArray jsonArray=json.dxlb(json1,"rows");
								sz=json.cd(jsonArray);
								if(sz>0){
									for(int i=0;i<sz;i++){
										JSONObject json2=json.dx(jsonArray,i);
										Object tid=json.hq(json2,"tid");
										Object user=json.hq(json2,"user");
										Object title=json.hq(json2,"title");
										Object content=json.hq(json2,"content");
										Object _new=json.hq(json2,"new");
										Object hot=json.hq(json2,"hot");
										Object payStatus=json.hq(json2,"payStatus");
										Object className=json.hq(json2,"className");
										Object reward=json.hq(json2,"reward");
										Object views=json.hq(json2,"views");
										Object comments=json.hq(json2,"comments");
										Object imageNum=json.hq(json2,"imageNum");
										Object image=json.hq(json2,"image");
										Object time=json.hq(json2,"time");
										Object review=json.hq(json2,"review");
										Object pan=json.hq(json2,"pan");
										
										int[] id_value=new int[]{-12,-10,-9,R.id.wb13,-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6};
										Object[] value=new Object[]{pan,review,payStatus,className,title,content,user,time,views,comments,tid,_new,hot,reward,imageNum,image};
										// Each row is given to gj.jmxc in its own Runnable, so ten
										// rows make ten calls to spq2.sx and to finishLoadmore.
										gj.jmxc(new Runnable(){
											public void run()
											{
												spq2.j(id_value,value);
												spq2.sx();//强制重绘列表
												refreshLayout.finishLoadmore();
											}
										});
								    }
								}
								// The cursor is saved only on this success path, and
								// String.valueOf turns a null sort_key or tid into the text null.
								JSONObject next_cursor=json.dx(json1,"next_cursor");
								cursor_sort_key=String.valueOf(json.hq(next_cursor,"sort_key"));
								cursor_tid=String.valueOf(json.hq(next_cursor,"tid"));
								
								refreshLayout.finishRefresh();
							}else{
								Object msg=json.hq(json1,"msg");
								gj.ts(msg);
								refreshLayout.finishRefresh();
							}
						}
						catch(Throwable e){gj.sc(e);
							// The refresh is finished here as well, so any Throwable raised while
							// parsing still ends the refreshing state.
							refreshLayout.finishRefresh();}
					}
				});
			}
		});
		
	}
	
	public void 加载(){
		// page rises even when the request later fails or returns no rows. For example, after a
		// refresh a load sends 2, and if that load returns nothing, the next one sends 3.
		page++;
		// gen records the refresh count at request time, and both checks below compare it with
		// load_gen.
		final int gen=load_gen;
		final v7lb.UserAdapter spq2=ownSpq2;
		final SmartRefreshLayout refreshLayout=ownRefreshLayout;
		gj.xc(new Thread(){public void run(){
						String[] str={"email="+zhuye.email,"token="+zhuye.token,"fid="+fid,"order="+order,"page="+page,"cursor_sort_key="+cursor_sort_key,"cursor_tid="+cursor_tid};
						final String back=wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",str,"utf-8");
						gj.jmxc(new Runnable(){public void run(){
									// This check drops the whole response if 刷新 ran while the
									// request was out, and the check inside each row Runnable
									// covers a refresh that happens after parsing.
									if(gen!=load_gen)return;
									try{
										String dxjm=data.jiemi(back);
										zf.json json=zf.json(dxjm);
										JSONObject json1=json.json;
										
										Object code1=json.hq(json1,"code");
										if(!zf.dy(code1,"false")){
											// An empty or missing rows array leads to the 没有更多了哦
											// message and leaves the cursors unchanged, so the
											// next load repeats the same cursor.
											JSONArray jsonArray=json.dxlb(json1,"rows");
											int sz=json.cd(jsonArray);
											if(sz>0){
												for(int i=0;i<sz;i++){
													JSONObject json2=json.dx(jsonArray,i);
													Object tid=json.hq(json2,"tid");
													Object user=json.hq(json2,"user");
													Object title=json.hq(json2,"title");
													Object content=json.hq(json2,"content");
													Object _new=json.hq(json2,"new");
													Object hot=json.hq(json2,"hot");
													Object payStatus=json.hq(json2,"payStatus");
													Object className=json.hq(json2,"className");
													Object reward=json.hq(json2,"reward");
													Object views=json.hq(json2,"views");
													Object comments=json.hq(json2,"comments");
													Object imageNum=json.hq(json2,"imageNum");
													Object image=json.hq(json2,"image");
													Object time=json.hq(json2,"time");
													Object review=json.hq(json2,"review");
													Object pan=json.hq(json2,"pan");
													
													int[] id_value=new int[]{-12,-10,-9,R.id.wb13,-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6};
													Object[] value=new Object[]{pan,review,payStatus,className,title,content,user,time,views,comments,tid,_new,hot,reward,imageNum,image};
													gj.jmxc(new Runnable(){public void run(){
																	if(gen!=load_gen)return;
																	spq2.j(id_value,value);
																	spq2.sx();//强制重绘列表
																	refreshLayout.finishLoadmore();
																	
																}
															});
											    }
												
												// Unlike in 刷新, the cursor here is updated only when
												// at least one row arrived.
												JSONObject next_cursor=json.dx(json1,"next_cursor");
												cursor_sort_key=String.valueOf(json.hq(next_cursor,"sort_key"));
												cursor_tid=String.valueOf(json.hq(next_cursor,"tid"));
												
												refreshLayout.finishLoadmore();
											}else{gj.ts("没有更多了哦");
												refreshLayout.finishLoadmore();}
										}else{Object msg=json.hq(json1,"msg");
											gj.ts(msg);
											refreshLayout.finishLoadmore();}
									}
									catch(Throwable e){gj.sc(e);
										refreshLayout.finishLoadmore();}
								}});
					}});
	}
	
	
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(bbs_5.this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		// Both overloads end here, so every call repeats the full view binding and handler
		// registration, and onCreate makes one such call.
		__layoutIsLoaded(activity,view);
	}
	
	
}
