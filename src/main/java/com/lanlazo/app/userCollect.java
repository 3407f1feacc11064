/*
 * Shows the rows returned by getUserCollect as bbs_item views in a pull-to-refresh list.
 * __layoutIsLoaded builds the adapter, finds refreshLayout and attaches listeners that call 刷新 and
 * 加载. Each of these sends zhuye.email, zhuye.token, user.toemail as viewed, and page from a
 * Thread, then parses the reply in a Runnable given to gj.jmxc. 刷新 restarts page at 1, while 加载
 * advances it and rolls it back on failure.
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
import i.runlibrary.app.v.qtgd;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class userCollect extends iActivity{
	public v7lb lb2;
	/**
	 * spq2 and refreshLayout are static, so each new instance overwrites what an earlier one set.
	 * 刷新 and 加载 use their own instance's.
	 */
	public static UserAdapter spq2;
	
	public qtgd qtgd1;
/**
 * Last page requested. 加载 rolls it back only if it still holds the value that call set.
 */
public int page=1;
	public static SmartRefreshLayout refreshLayout;
	/**
	 * This instance's own adapter and layout, kept separate from the statics.
	 */
	private UserAdapter ownSpq2;
	private SmartRefreshLayout ownRefreshLayout;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userCollect);



	  bindViewEvents();}

	@Override
	public void __layoutIsLoaded(Activity a,View v){
	this.lb2=st.v7lb(v,R.id.v7lb2);
    spq2=this.lb2.v7lbspq(bbs_item.class,R.layout.bbs_item);
    // Saved right after assignment, before any other instance can replace spq2.
    ownSpq2=spq2;
	 userCollect.refreshLayout=(SmartRefreshLayout)v.findViewById(R.id.v1);
	 ownRefreshLayout=refreshLayout;
	refreshLayout.setOnRefreshListener(new OnRefreshListener(){
			@Override
			public void onRefresh(RefreshLayout p1){
			// Closes a load-more still open before page 1 reloads.
			ownRefreshLayout.finishLoadmore();
				刷新();
			}
		});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
			@Override
			public void onLoadmore(RefreshLayout p1){
				加载();
			}
		});}
		
		public void 刷新(){
	 page=1;
	 // These final locals take the statics' names and shadow them, so the callbacks below keep
	 // this instance's adapter and layout even if spq2 or refreshLayout is later replaced.
	 final UserAdapter spq2=ownSpq2;
	 final SmartRefreshLayout refreshLayout=ownRefreshLayout;
    gj.xc(new Thread(){
			@Override
			public void run(){
				String[] ssz={
					"email="+zhuye.email,
					"token="+zhuye.token,
					"viewed="+user.toemail,
					"page="+page};
String tz=wl.hq(main.url+"bbs.php?act=user&mod=getUserCollect",ssz,"utf-8");
gj.jmxc(new Runnable(){
		public void run(){
		// Runs on every reply before the code check, so spq2.sc is reached even when the refresh
		// fails.
		spq2.sc();
		try{
		String pw=data.jiemi(tz);
				zf.json json=zf.json(pw);
		JSONObject map=json.json;
				Object code=json.hq(map,"code");
				if(zf.dy(code,false)){
				Object msg=json.hq(map,"msg");
				gj.ts(msg);
			refreshLayout.finishRefresh();
				}else{
				JSONArray listArr=json.dxlb(map,"rows");
				int len=json.cd(listArr);
				if(len>0){
				// Walks the array from its end: with 3 rows it reads indices 2, 1, 0, so rows
				// reach spq2.j in the reverse of the reply's order.
				for(int i=len;i>0;i--){
				JSONObject content=json.dx(listArr, i-1);
			    Object tidi1=json.hq(content,"tid");
				Object useri1=json.hq(content,"user");
				Object titlei1=json.hq(content,"title");
		Object contenti1=json.hq(content,"content");
			Object newi1=json.hq(content,"new");
Object hoti1=json.hq(content,"hot");
				Object payStatusi1=json.hq(content,"payStatus");
					Object classNamei1=json.hq(content,"className");
					Object rewardi1=json.hq(content,"reward");
			Object viewsi1=json.hq(content,"views");	
			Object commentsi1=json.hq(content,"comments");	
			Object imageNumi1=json.hq(content,"imageNum");
			Object imagei1=json.hq(content,"image");
			Object timei1=json.hq(content,"time");
			Object reviewi1=json.hq(content,"review");
			// Paired with values by index: review under -10, payStatus -9, className wb13, title
			// -7, content -8, user wb3, time wb4, views wb6, comments wb5, tid -1, new -2, hot -3,
			// reward -4, imageNum -5, image -6.
			int[] ids={-10,-9,R.id.wb13,-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6};
		Object[] values={reviewi1,payStatusi1,classNamei1,titlei1,contenti1,useri1,timei1,viewsi1,commentsi1,tidi1,newi1,hoti1,rewardi1,imageNumi1,imagei1};
		spq2.j(ids,values);}
		spq2.sx();}
		// Every path, the catch included, ends with finishRefresh.
		refreshLayout.finishRefresh();
	     
}}catch(Throwable e){gj.sc(e);refreshLayout.finishRefresh();}}});}});}
	
	
	public void 加载(){
	 page=page+1;
	 // p records the page this call moved to, so the rollbacks below can tell whether another call
	 // has changed page since.
	 final int p=page;
	 final UserAdapter spq2=ownSpq2;
	 final SmartRefreshLayout refreshLayout=ownRefreshLayout;
    gj.xc(new Thread(){
			@Override
			public void run(){
			
				String[] ssz={
					"email="+zhuye.email,
					"token="+zhuye.token,
					"viewed="+user.toemail,
					"page="+page};
String tz=wl.hq(main.url+"bbs.php?act=user&mod=getUserCollect",ssz,"utf-8");
gj.jmxc(new Runnable(){
		public void run(){
		try{
		String pw=data.jiemi(tz);
				zf.json json=zf.json(pw);
		JSONObject map=json.json;
				Object code=json.hq(map,"code");
				if(zf.dy(code,"false")){
				// Undoes only this call's step: page 2 became 3 and, if it is still 3, drops back
				// to 2; if 刷新 has reset it to 1, it is left alone.
				if(page==p)page=page-1;
				Object msg=json.hq(map,"msg");
				gj.ts(msg);
			refreshLayout.finishLoadmore();
				}else{
				JSONArray listArr=json.dxlb(map,"rows");
				int len=json.cd(listArr);
				if(len>0){
				for(int i=len;i>0;i--){
				JSONObject content=json.dx(listArr, i-1);
			    Object tidi1=json.hq(content,"tid");
				Object useri1=json.hq(content,"user");
				Object titlei1=json.hq(content,"title");
		Object contenti1=json.hq(content,"content");
			Object newi1=json.hq(content,"new");
Object hoti1=json.hq(content,"hot");
				Object payStatusi1=json.hq(content,"payStatus");
					Object classNamei1=json.hq(content,"className");
					Object rewardi1=json.hq(content,"reward");
			Object viewsi1=json.hq(content,"views");	
			Object commentsi1=json.hq(content,"comments");	
			Object imageNumi1=json.hq(content,"imageNum");
			Object imagei1=json.hq(content,"image");
			Object timei1=json.hq(content,"time");
			Object reviewi1=json.hq(content,"review");
			int[] ids={-10,-9,R.id.wb13,-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6};
		Object[] values={reviewi1,payStatusi1,classNamei1,titlei1,contenti1,useri1,timei1,viewsi1,commentsi1,tidi1,newi1,hoti1,rewardi1,imageNumi1,imagei1};
		spq2.j(ids,values);}
	   // An empty rows array passes the fixed text to gj.ts instead of calling spq2.sx, and page
	   // keeps its new value.
	   spq2.sx();}else{gj.ts("没有更多了哦");}
			refreshLayout.finishLoadmore();
	     
}}catch(Throwable e){if(page==p)page=page-1;gj.sc(e);refreshLayout.finishLoadmore();}}});}});}


	public final userCollect lei=this;
	public final userCollect 类=this;

	private void bindViewEvents(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity a,View activityView){
		__layoutIsLoaded(a,activityView);}
		}
