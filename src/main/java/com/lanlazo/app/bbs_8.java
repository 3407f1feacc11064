/*
 * Shows one forum board, chosen by main.bbs_sz[8], as a pinned list above a pageable list of
 * posts, with a popup that switches between two sort orders. __layoutIsLoaded binds the views and
 * listeners. A refresh runs 刷新, which resets page, cursor and both adapters and requests the first
 * page from bbs.php. A load-more runs 加载, which sends the next page number together with the
 * cursor saved from the previous response. refreshGeneration links the two: each refresh bumps it,
 * and a load that began under an older value drops its result.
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
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class bbs_8 extends iActivity
{
/**
 * Board id, read once at construction and sent as the fid parameter of every request.
 */
public int fid=main.bbs_sz[8];
/**
 * Reset to 1 by 刷新 and raised by one at the start of each 加载.
 */
public int page=1;
/**
 * Set to 0 or 1 by the two sort options and sent with every request.
 */
public int order=0;
/**
 * Paging cursor taken from next_cursor after each successful response, cleared by 刷新 and sent only
 * by 加载.
 */
private String cursor_sort_key=null;
private String cursor_tid=null;
/**
 * Incremented by each 刷新; 加载 compares its captured copy against this to detect a refresh that
 * happened while it was loading.
 */
private int refreshGeneration=0;
public final bbs_8 lei=this;
public final bbs_8 类=this;
public v7lb topList;
public v7lb contentList;
/**
 * Static, so every instance and bbs_info use the layout assigned last. 刷新 and 加载 use their
 * own instance's.
 */
public static SmartRefreshLayout refreshLayout;
public wb sortLabel;
public tx arrowIcon;
public xdbj sortPopup;
public UserAdapter topAdapter;
public static UserAdapter contentAdapter;
private SmartRefreshLayout ownRefreshLayout;
private UserAdapter ownContentAdapter;
@Override
public void onCreate(Bundle b)
{
super.onCreate(b);
setContentView(R.layout.bbs_8);
_$_viewAutomaticSettingEvent();
}
@Override
public void __layoutIsLoaded(Activity activity,View layoutView) {
View[] viewArray=null;
 // The single layout inflated here yields viewArray[0], which holds the content list and all sort
 // widgets; only the pinned list is looked up in layoutView itself.
 viewArray=st.hdct(layoutView,R.id.hdct1).jm(new Class<?>[]{bbs_iyu.class},new int[]{R.layout.bbs_iyu});
topList=st.v7lb(layoutView,R.id.v7lb1);
contentList=st.v7lb(viewArray[0],R.id.v7lb2);
topAdapter=topList.v7lbspq(bbs_top_item.class,R.layout.bbs_top_item);
contentAdapter=contentList.v7lbspq(bbs_item.class,R.layout.bbs_item);
// Copied right after the static is assigned, so this instance keeps its own adapter even if a
// later instance replaces the static.
ownContentAdapter=contentAdapter;
sortLabel=st.wb(viewArray[0],R.id.wb3);
arrowIcon=st.tx(viewArray[0],R.id.tx1);
sortPopup=st.xdbj(viewArray[0],R.id.xdbj4);
sortPopup.sj.dj(new View.OnClickListener(){
@Override
public void onClick(View v)
{
sortPopup.kjd(8);
arrowIcon.tx(R.mipmap.icon_bbs_daosanjiao);
}
});
// toggles the sort popup and its arrow
st.xdbj(viewArray[0],R.id.xdbj5).sj.dj(new View.OnClickListener(){
@Override
public void onClick(View v)
{
// The popup is treated as closed when kjd() reports 8; that opens it and swaps the arrow icon, and
// any other value closes it.
if(sortPopup.kjd()==8){
sortPopup.kjd(0);
arrowIcon.tx(R.mipmap.icon_bbs_sanjiao);
}
else{
sortPopup.kjd(8);
arrowIcon.tx(R.mipmap.icon_bbs_daosanjiao);
}
}
});
((xxbj)st.xxbj(viewArray[0],R.id.xxbj4)).sj.dj(new View.OnClickListener(){
@Override
public void onClick(View v)
{
sortPopup.kjd(8);
sortLabel.zf("最近回复");
// order is set before autoRefresh, so the refresh it triggers sends the new order; order 0 goes
// with the label 最近回复.
order=0;
ownRefreshLayout.autoRefresh();
arrowIcon.tx(R.mipmap.icon_bbs_daosanjiao);
}
});
((xxbj)st.xxbj(viewArray[0],R.id.xxbj5)).sj.dj(new View.OnClickListener(){
@Override
public void onClick(View v)
{
sortPopup.kjd(8);
order=1;
sortLabel.zf("最近发布");
ownRefreshLayout.autoRefresh();
arrowIcon.tx(R.mipmap.icon_bbs_daosanjiao);
}
});
// Assigned after the click listeners are attached; they read ownRefreshLayout only when clicked.
refreshLayout=viewArray[0].findViewById(R.id.v1);
ownRefreshLayout=refreshLayout;
refreshLayout.setOnRefreshListener(new OnRefreshListener(){
@Override
public void onRefresh(RefreshLayout refreshLayout)
{
// Ends any pending load-more state, so a refresh does not run alongside an unfinished load.
ownRefreshLayout.finishLoadmore();
刷新();
}
});
refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
@Override
public void onLoadmore(RefreshLayout refreshLayout)
{
加载();
}
});
}
// reloads the first page, including the pinned entries
public void 刷新(){
page=1;
refreshGeneration++;
// These locals shadow the static fields, so the Runnables below keep updating this instance's
// views even if the statics are reassigned.
final UserAdapter contentAdapter=ownContentAdapter;
final SmartRefreshLayout refreshLayout=ownRefreshLayout;
topAdapter.sc();
contentAdapter.sc();
// The cursor is cleared so a later 加载 cannot continue from the previous sort order or page run.
cursor_tid=null;
cursor_sort_key=null;
gj.xc(new Thread(){
@Override
public void run()
{
final String[] forum=new String[]{"email="+zhuye.email,"token="+zhuye.token,"fid="+fid,"order="+order,"page="+page};
final String back=wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",forum,"utf-8");
gj.jmxc(new Runnable(){
@Override
public void run()
{
try{
final String back1=data.jiemi(back);
zf.json js=zf.json(back1);
JSONObject json=js.json,json1;
Object status=js.hq(json,"code");
// The rows are read unless zf.dy matches the code against "false"; in that case msg is passed to
// gj.ts instead.
if(!zf.dy(status,"false")){
JSONArray arr=js.dxlb(json,"top");
// pinned entries are added from the last one to the first
for(int i=js.cd(arr);i>0;i--){
json1=js.dx(arr,i-1);
Object tid=js.hq(json1,"tid");
Object title=js.hq(json1,"title");
// The two arrays pair by position: R.id.wb2 gets the title and -1 gets the tid.
int[] keys=new int[]{R.id.wb2,-1};
Object[] values=new Object[]{title,tid};
topAdapter.j(keys,values);
}
topAdapter.sx();
arr=js.dxlb(json,"rows");
for(int i=0,count=js.cd(arr);i<count;i++){
json1=js.dx(arr,i);
Object tid=js.hq(json1,"tid");
Object user=js.hq(json1,"user");
Object title=js.hq(json1,"title");
Object content=js.hq(json1,"content");
Object new1=js.hq(json1,"new");
Object hot=js.hq(json1,"hot");
Object payStatus=js.hq(json1,"payStatus");
Object className=js.hq(json1,"className");
Object reward=js.hq(json1,"reward");
Object views=js.hq(json1,"views");
Object comments=js.hq(json1,"comments");
Object imageNum=js.hq(json1,"imageNum");
Object image=js.hq(json1,"image");
Object time=js.hq(json1,"time");
Object review=js.hq(json1,"review");
Object pan=js.hq(json1,"pan");
// keys and values are parallel arrays of 16 entries each. For example, R.id.wb13 takes className
// and -1 takes tid, so any reordering must be made in both arrays.
final int[] keys=new int[]{-12,-10,-9,R.id.wb13,-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6};
final Object[] values=new Object[]{pan,review,payStatus,className,title,content,user,time,views,comments,tid,new1,hot,reward,imageNum,image};
gj.jmxc(new Runnable(){
@Override
public void run()
{
contentAdapter.j(keys,values);
contentAdapter.sx();
refreshLayout.finishLoadmore();
}
});
}
json1=js.dx(json,"next_cursor");
cursor_sort_key=String.valueOf(js.hq(json1,"sort_key"));
cursor_tid=String.valueOf(js.hq(json1,"tid"));
refreshLayout.finishRefresh();
}
else{
Object msg=js.hq(json,"msg");
gj.ts(msg);
refreshLayout.finishRefresh();
}}
catch(Throwable e){
// Any failure while parsing is passed to gj.sc, and the refresh is still finished so the layout
// does not stay in its refreshing state.
gj.sc(e);
refreshLayout.finishRefresh();
}
}
});
}
});
}
// loads the next page from the saved cursor
public void 加载(){
page++;
// Captures the generation at start; if 刷新 runs before the response arrives, the values differ and
// the result is discarded.
final int generation=refreshGeneration;
final UserAdapter contentAdapter=ownContentAdapter;
final SmartRefreshLayout refreshLayout=ownRefreshLayout;
gj.xc(new Thread(){
@Override
public void run()
{
final String[] forum=new String[]{"email="+zhuye.email,"token="+zhuye.token,"fid="+fid,"order="+order,"page="+page,"cursor_sort_key="+cursor_sort_key,"cursor_tid="+cursor_tid};
final String back=wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",forum,"utf-8");
gj.jmxc(new Runnable(){
@Override
public void run()
{
try{
final String back1=data.jiemi(back);
zf.json js=zf.json(back1);
JSONObject json=js.json,json1;
Object status=js.hq(json,"code");
// A stale response is dropped before any rows are added or the cursor is touched, because the
// newer refresh has already cleared the list and cursor.
if(generation!=refreshGeneration){
return;
}
if(zf.dy(status,"false")){
Object msg=js.hq(json,"msg");
gj.ts(msg);
refreshLayout.finishLoadmore();
}
else{
JSONArray arr=js.dxlb(json,"rows");
int count=js.cd(arr);
if(count>0){
for(int i=0;i<count;i++){
json1=js.dx(arr,i);
Object tid=js.hq(json1,"tid");
Object user=js.hq(json1,"user");
Object title=js.hq(json1,"title");
Object content=js.hq(json1,"content");
Object new1=js.hq(json1,"new");
Object hot=js.hq(json1,"hot");
Object payStatus=js.hq(json1,"payStatus");
Object className=js.hq(json1,"className");
Object reward=js.hq(json1,"reward");
Object views=js.hq(json1,"views");
Object comments=js.hq(json1,"comments");
Object imageNum=js.hq(json1,"imageNum");
Object image=js.hq(json1,"image");
Object time=js.hq(json1,"time");
Object review=js.hq(json1,"review");
Object pan=js.hq(json1,"pan");
final int[] keys=new int[]{-12,-10,-9,R.id.wb13,-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6};
final Object[] values=new Object[]{pan,review,payStatus,className,title,content,user,time,views,comments,tid,new1,hot,reward,imageNum,image};
gj.jmxc(new Runnable(){
@Override
public void run()
{
// Checked again per row, because a refresh may run between scheduling this Runnable and running
// it, and old rows must not be added to the cleared list.
if(generation!=refreshGeneration){
return;
}
contentAdapter.j(keys,values);
contentAdapter.sx();
refreshLayout.finishLoadmore();
}
});
}
json1=js.dx(json,"next_cursor");
cursor_sort_key=String.valueOf(js.hq(json1,"sort_key"));
cursor_tid=String.valueOf(js.hq(json1,"tid"));
refreshLayout.finishLoadmore();}
else{
gj.ts("没有更多了哦");
refreshLayout.finishLoadmore();
}}}
catch(Throwable e){
gj.sc(e);
refreshLayout.finishLoadmore();
}
}
});
}
});
}
private void _$_viewAutomaticSettingEvent() {
 // Passes null as the event view, so __layoutIsLoaded receives a null layoutView on this path.
 _$_viewAutomaticSettingEvent(this,null); }
@Override
public void _$_viewAutomaticSettingEvent(Activity activity,View eventView) {
 __layoutIsLoaded(activity,eventView); }
}
