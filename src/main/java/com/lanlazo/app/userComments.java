/*
 * Shows, page by page, the comments of the user named in user.toemail, requested from main.url
 * plus bbs.php with the getUserComment action. onCreate sets the layout and, through the
 * _$_viewAutomaticSettingEvent overloads, reaches __layoutIsLoaded. That method creates the list
 * adapter, finds the SmartRefreshLayout, and routes pull-to-refresh to 刷新 and load-more to 加载.
 * Both methods send zhuye.email, zhuye.token, user.toemail and the shared page field from the body
 * of a Thread handed to gj.xc. They then read code, rows and msg from the response inside a
 * Runnable handed to gj.jmxc.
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
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class userComments extends iActivity
{
	public final userComments lei=this,类=this;
    /**
     * Static, so each newly created instance replaces the adapter and layout that the previous one
     * stored. 刷新 and 加载 use their own instance's.
     */
    public static v7lb.UserAdapter spq2;//这里是各种init的声明
    public qtgd qtgd1;
    public static SmartRefreshLayout refreshLayout;
    /**
     * Set in __layoutIsLoaded right after the static spq2; 刷新 and 加载 read this copy, never the
     * static one.
     */
    private v7lb.UserAdapter ownSpq2;
    private SmartRefreshLayout ownRefreshLayout;
    public v7lb lb2;
    /**
     * Value sent as page=. 刷新 sets it to 1 and 加载 raises it first. The request string reads the
     * field when the thread body runs, not a copy taken at the call.
     */
    public int page=1;//这里是各种你的声明
    /**
     * Incremented by 刷新 so that a 加载 started before it drops its rows.
     */
    private int 刷新次数=0;
    @Override
    public void onCreate(Bundle savedInstanceState)//这个是创建活动，不用理会
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userComments);
        _$_viewAutomaticSettingEvent();
    }//界面布局读取完毕开始运行
    @Override
    public void __layoutIsLoaded(Activity context, View parent)
    {
        lb2=st.v7lb(parent, R.id.v7lb2);
        // The adapter is built from user_comments_list and its layout. It is stored in the static
        // field and then copied to ownSpq2 below.
        spq2=lb2.v7lbspq(user_comments_list.class, R.layout.user_comments_list);
        ownSpq2=spq2;
refreshLayout=(SmartRefreshLayout)parent.findViewById(R.id.v1);
ownRefreshLayout=refreshLayout;
refreshLayout.setOnRefreshListener(new OnRefreshListener(){
@Override 
public void onRefresh(RefreshLayout layout)
{
// Any load-more still running on this layout is finished before the list restarts at page 1.
ownRefreshLayout.finishLoadmore();
刷新();

}
}
);
refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
@Override 
public void onLoadmore(RefreshLayout layout)
{
加载();

}
}
);
    }
public void 刷新(){
page=1;
刷新次数++;
// These final copies let the Runnable keep this instance's adapter and layout even after a newer
// instance overwrites the static fields.
final v7lb.UserAdapter spq2=ownSpq2;
final SmartRefreshLayout refreshLayout=ownRefreshLayout;
gj.xc(new Thread(){
@Override public void run(){

		String json = wl.hq(main.url + "bbs.php?act=user&mod=getUserComment",
																  new String[]{"email=" + zhuye.email,
																				"token=" + zhuye.token,
																				"viewed=" + user.toemail,
																				"page=" + page},
																  "utf-8");
		gj.jmxc(new Runnable(){
				@Override public void run(){
					// This is called before the try, so it runs even when the response cannot be
					// parsed or carries an error code.
					spq2.sc();
					try{
						String s=data.jiemi(json);
						zf.json j=zf.json(s);
						JSONObject jb=j.json;
						Object obj=j.hq(jb, "code");
						// Rows are added only when code does not match false under zf.dy;
						// otherwise msg goes to gj.ts. Each branch, the catch included, ends with
						// finishRefresh, so the refresh indicator is released whatever the
						// response.
						if(!zf.dy(obj, false)){
							JSONArray array=j.dxlb(jb, "rows");
							int num=j.cd(array);
							// 倒序取出每一行并加入列表
							while(num>0){
								// Decrementing first makes the index run from the last row down to
								// 0. With 3 rows, items 2, 1 and 0 are added in that order. An
								// empty array adds none, but spq2.sx() still runs.
								num--;
								JSONObject item=j.dx(array, num);Object 
			id=j.hq(item, "id");
			Object 
			tid=j.hq(item, "tid");
			Object 
			name=j.hq(item, "name");
			Object 
			img=j.hq(item, "img");
			Object 
			title=j.hq(item, "title");
			Object 
			content=j.hq(item, "content");
			Object 
			lv=j.hq(item, "lv");
			Object 
			medal=j.hq(item, "medal");
			Object 
			callname=j.hq(item, "callname");
			Object 
			toname=j.hq(item, "toname");
			Object 
			pcontent=j.hq(item, "pcontent");
			Object 
			time=j.hq(item, "time");
			Object 
			image=j.hq(item, "image");
			Object 
			gender=j.hq(item, "gender");
			Object 
			nick_color=j.hq(item, "nick_color");
			Object 
			review=j.hq(item, "review");
			// Both arrays hold 17 entries that line up by position: type sits beside -14, lv
			// beside R.id.wb23, name beside R.id.wb8, img beside R.id.img and pcontent beside -8.
			Object 
			type=j.hq(item, "type");spq2.j(new int[]{-14, -12, -11, -10, -9, R.id.wb23, -1, -2, R.id.wb8, R.id.wb3, R.id.img, -3, -4, -5, -6, -7, -8}, 
new Object[]{			type,
			review,
			nick_color,
			gender,
			image,
			lv,
			
			id,
			tid, 
			name, 
			time,
			img, 
			title, 
			content, 
			medal, 
			callname, 
			toname,
			pcontent});}
								spq2.sx();
refreshLayout.finishRefresh();
}else{
Object msg=j.hq(jb, "msg");
gj.ts(msg);
refreshLayout.finishRefresh();
}
					}catch(Throwable e){
						gj.sc(e);
refreshLayout.finishRefresh();

					}
				}
			});

}

});
}
public void 加载(){
// The page is advanced before the request and is rolled back if the request fails.
page+=1;
final int 次=刷新次数;
final v7lb.UserAdapter spq2=ownSpq2;
final SmartRefreshLayout refreshLayout=ownRefreshLayout;
gj.xc(new Thread(){
@Override public void run(){

	String json = wl.hq(main.url + "bbs.php?act=user&mod=getUserComment",
																  new String[]{"email=" + zhuye.email,
																				"token=" + zhuye.token,
																				"viewed=" + user.toemail,
																				"page=" + page},
																  "utf-8");
		gj.jmxc(new Runnable(){
				@Override public void run(){
					// A stale load returns before the rollback and the finishLoadmore below, so
					// page is not lowered under what 刷新 set. The onRefresh listener has already
					// called finishLoadmore.
					if(次!=刷新次数)return;
					try{
						String s=data.jiemi(json);
						zf.json j=zf.json(s);
						JSONObject jb=j.json;
						Object obj=j.hq(jb, "code");
						if(!zf.dy(obj, "false")){
							JSONArray array=j.dxlb(jb, "rows");
							int num=j.cd(array);
							// 倒序取出每一行并加入列表
							while(num>0){
								num--;
								JSONObject item=j.dx(array, num);Object 
			id=j.hq(item, "id");
			Object 
			tid=j.hq(item, "tid");
			Object 
			name=j.hq(item, "name");
			Object 
			img=j.hq(item, "img");
			Object 
			title=j.hq(item, "title");
			Object 
			content=j.hq(item, "content");
			Object 
			lv=j.hq(item, "lv");
			Object 
			medal=j.hq(item, "medal");
			Object 
			callname=j.hq(item, "callname");
			Object 
			toname=j.hq(item, "toname");
			Object 
			pcontent=j.hq(item, "pcontent");
			Object 
			time=j.hq(item, "time");
			Object 
			image=j.hq(item, "image");
			Object 
			gender=j.hq(item, "gender");
			Object 
			nick_color=j.hq(item, "nick_color");
			Object 
			review=j.hq(item, "review");
			Object 
			type=j.hq(item, "type");spq2.j(new int[]{-14, -12, -11, -10, -9, R.id.wb23, -1, -2, R.id.wb8, R.id.wb3, R.id.img, -3, -4, -5, -6, -7, -8}, 
new Object[]{			type,
			review,
			nick_color,
			gender,
			image,
			lv,
			
			id,
			tid, 
			name, 
			time,
			img, 
			title, 
			content, 
			medal, 
			callname, 
			toname,
			pcontent});}
								spq2.sx();
refreshLayout.finishLoadmore();
}else{
Object msg=j.hq(jb, "msg");
gj.ts(msg);
// If page was 4 after the increment, a failed response sets it back to 3, and the next pull asks
// for 3 again.
page-=1;
refreshLayout.finishLoadmore();

}
					}catch(Throwable e){
						gj.sc(e);
page-=1;
refreshLayout.finishLoadmore();
					}
				}
			});
	}

});
}
/**
 * Called from onCreate, it forwards to the two-argument override below, where __layoutIsLoaded
 * runs.
 */
private void _$_viewAutomaticSettingEvent(){
	_$_viewAutomaticSettingEvent(this, null);
}
@Override
public void _$_viewAutomaticSettingEvent(Activity context, View parent){
	__layoutIsLoaded(context, parent);
}
}
