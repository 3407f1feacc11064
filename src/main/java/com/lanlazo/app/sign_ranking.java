/*
 * Shows the pages returned by userSignRanking in a pull-to-refresh list whose rows are sign_list
 * views. onCreate binds the back button, builds adapter spq1 and starts an automatic refresh. In a
 * separate Thread it asks getUserRank for day and rank to fill wb4 and wb6. 刷新 and 加载 each fetch
 * one page in their own Thread, then pass the reply to gj.jmxc in a Runnable that adds the rows
 * and closes refreshLayout's state.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class sign_ranking extends iActivity {
	
	public v7lb lb1;
	public UserAdapter spq1;
     /**
      * Last page requested. 刷新 resets it to 1, and 加载 moves it forward and steps it back when a
      * page fails.
      */
     public int page=1;
	public SmartRefreshLayout refreshLayout;
	public String tid;
	public String pid;
	public wb wb4;
	public wb wb6;
	public xxbj xxbj1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sign_ranking);



	  // Runs before the lookups below and wires tx1 to the back handler.
	  bindViewEvents();
	  xt.pm().ztl("#ffffff", 1);
    this.lb1=st.v7lb(R.id.v7lb1);
    // Rows use R.layout.sign_list and the sign_list class, whose __layoutIsLoaded reads the keys
    // -1 and -2 that 刷新 and 加载 fill.
    this.spq1=this.lb1.v7lbspq(sign_list.class,R.layout.sign_list);
    tid=sj.hqtz("tid");
      pid=sj.hqtz("pid");
	this.wb4=st.wb(R.id.wb4);
	this.wb6=st.wb(R.id.wb6);
		this.xxbj1=st.xxbj(R.id.xxbj1);
	refreshLayout=(SmartRefreshLayout)lei.findViewById(R.id.v1);
    refreshLayout.autoRefresh();
	refreshLayout.setOnRefreshListener(new OnRefreshListener(){
			@Override
			public void onRefresh(RefreshLayout p1){
			// Closes any load-more still open before page 1 reloads.
			sign_ranking.this.refreshLayout.finishLoadmore();
				刷新();
			}
		});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
			@Override
			public void onLoadmore(RefreshLayout p1){
				加载();
			}
		});
    gj.xc(new Thread(){
			@Override
			public void run(){
			spq1.sc();
				String[] ssz={"email="+zhuye.email,"token="+zhuye.token};
String tz=wl.hq(main.url+"bbs.php?act=user&mod=getUserRank",ssz,"utf-8",null,true);
gj.jmxc(new Runnable(){
		public void run(){
		try{
		String pw=data.jiemi(tz);
				zf.json json=zf.json(pw);
		JSONObject map=json.json;
				Object code=json.hq(map,"code");
				// Only the success branch writes day to wb4 and rank to wb6, and calls
				// kjd("visible") on xxbj1.
				if(zf.dy(code,false)){
				Object msg=json.hq(map,"msg");
				

				}else{
				
Object day=json.hq(map,"day");
Object rank=json.hq(map,"rank");
wb4.zf(day);
wb6.zf(rank);
	
xxbj1.kjd("visible");
	     
}}catch(Throwable e){gj.sc(e);}}});}});}
	
	public void 刷新(){
	 page=1;
    gj.xc(new Thread(){
			@Override
			public void run(){
				String[] ssz={
					"email="+zhuye.email,
					"token="+zhuye.token,
					"page="+page};
String tz=wl.hq(main.url+"bbs.php?act=user&mod=userSignRanking",ssz,"utf-8",null,true);
gj.jmxc(new Runnable(){
		public void run(){
		// Runs on every reply, before the code check, so even a failed refresh reaches spq1.sc.
		spq1.sc();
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
				JSONArray listArr=json.dxlb(map,"list");
				int len=json.cd(listArr);
				if(len>0){
				for(int i=0;i<len;i++){
				JSONObject content=json.dx(listArr, i);
			    Object namei1=json.hq(content,"name");
				Object imgi1=json.hq(content,"img");
		Object emaili1=json.hq(content,"email");
			Object lvi1=json.hq(content,"lv");
Object vip_statei1=json.hq(content,"vip_state");
Object medali1=json.hq(content,"medal");
				Object callnamei1=json.hq(content,"callname");
					Object counti1=json.hq(content,"count");
				// ids and values pair up by index: img goes to key -1, count to wb2, name to wb8,
				// email to -2 and lv to -3.
				int[] ids={-1,R.id.wb2,R.id.wb8,-2,-3};
		Object[] values={imgi1,counti1,namei1,emaili1,lvi1};
		spq1.j(ids,values);}
		// spq1.sx is called once after the loop, and only when len is above 0.
		spq1.sx();}
		// Every branch, including the catch below, ends with finishRefresh.
		refreshLayout.finishRefresh();
	     
}}catch(Throwable e){gj.sc(e);refreshLayout.finishRefresh();}}});}});}


	
	public void 加载(){
	 // Incremented before the Thread starts, and the Thread reads it when building its parameters;
	 // for example, page 2 asks for 3.
	 page=page+1;
    gj.xc(new Thread(){
			@Override
			public void run(){
			
				String[] ssz={
					"email="+zhuye.email,
					"token="+zhuye.token,
					"page="+page};
String tz=wl.hq(main.url+"bbs.php?act=user&mod=userSignRanking",ssz,"utf-8",null,true);
gj.jmxc(new Runnable(){
		public void run(){
		try{
		String pw=data.jiemi(tz);
				zf.json json=zf.json(pw);
		JSONObject map=json.json;
				Object code=json.hq(map,"code");
				if(zf.dy(code,false)){
				Object msg=json.hq(map,"msg");
				gj.ts(msg);
			// Steps page back so the next load asks for the same page again: 3 drops to 2, and the
			// next 加载 requests 3.
			page=page-1;
			refreshLayout.finishLoadmore();
				}else{
				JSONArray listArr=json.dxlb(map,"list");
				int len=json.cd(listArr);
					if(len>0){
				for(int i=0;i<len;i++){
				JSONObject content=json.dx(listArr, i);
			    Object namei1=json.hq(content,"name");
				Object imgi1=json.hq(content,"img");
		Object emaili1=json.hq(content,"email");
            Object lvi1=json.hq(content,"lv");
Object vip_statei1=json.hq(content,"vip_state");
Object medali1=json.hq(content,"medal");
				Object callnamei1=json.hq(content,"callname");
					Object counti1=json.hq(content,"count");
			
				// Uses the same id-to-value pairing as 刷新, but there is no spq1.sc call here.
				int[] ids={-1,R.id.wb2,R.id.wb8,-2,-3};
		Object[] values={imgi1,counti1,namei1,emaili1,lvi1};
		spq1.j(ids,values);}
	   spq1.sx();}
			refreshLayout.finishLoadmore();
	     
}}catch(Throwable e){gj.sc(e);page=page-1;refreshLayout.finishLoadmore();}}});}});}




	private View.OnClickListener backClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1){
		onBackClick(p1);
		}
	};

	private void onBackClick(View v){
		gj.gb();}

	public final sign_ranking lei=this;
	public final sign_ranking 类=this;

	private void bindViewEvents(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity a,View activityView){

		ImageView tx1=(ImageView)findViewById(a,activityView,R.id.tx1);
tx1.setOnClickListener(backClickListener);
		__layoutIsLoaded(a,activityView);}



}
