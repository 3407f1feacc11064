/*
 * Loads the post list for board fid into two adapters, pinned posts into spq1 and regular posts
 * into spq2, with pull-to-refresh and load-more. 刷新 resets the page and cursor, clears both lists
 * and requests page 1; 加载 advances the page, sends the cursor saved from the last response and
 * appends rows. Each request runs its network call on a worker thread and parses on the UI thread.
 * The load_gen counter lets a refresh discard load results that arrive after it, and the order
 * chosen in the sort menu is sent with every request.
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
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class bbs_0 extends iActivity{
public final bbs_0 lei = this;
public final bbs_0 类 = this;
/**
 * Read once from main.bbs_sz[0] when the instance is built, and sent as "fid" in every request.
 */
public int fid=main.bbs_sz[0];
public int page=1;
//排序 按最近回复
//0=最近回复,1=最近发布
public int order=0;
public tx tx1;
public wb wb3;
public xdbj xdbj4;

public v7lb lb1;
public v7lb.UserAdapter spq1;
public v7lb lb2;
/**
 * These are static so other classes can reach the list and the refresh control; each new instance
 * replaces them. 刷新 and 加载 use their own instance's.
 */
public static v7lb.UserAdapter spq2;
public static SmartRefreshLayout refreshLayout;
private v7lb.UserAdapter ownSpq2;
private SmartRefreshLayout ownRefreshLayout;
/**
 * Null after a refresh until its response is parsed; string concatenation then sends the text
 * "cursor_tid=null", and String.valueOf on a null value also stores "null".
 */
private String cursor_sort_key;
private String cursor_tid;
//每次刷新递增，丢弃刷新前发出的加载结果
private int load_gen=0;
//程序入口
public void onCreate(Bundle sis){
super.onCreate(sis);
// The layout must be set first, because __layoutIsLoaded looks up its views.
setContentView(R.layout.bbs_0);
_$_viewAutomaticSettingEvent();
}
//布局载入完成
public void __layoutIsLoaded(Activity sf,View vw){
hdct hdct1 = st.hdct(vw,R.id.hdct1);
// vs[0] is the page for the single bbs_iyu entry; lb2, the sort controls and the refresh layout
// are all looked up inside it, while lb1 comes from the activity view.
View[] vs=hdct1.jm(new Class<?>[]{bbs_iyu.class},
new int[]{R.layout.bbs_iyu});
lb1=st.v7lb(vw,R.id.v7lb1);
lb2=st.v7lb(vs[0],R.id.v7lb2);
//绑定适配器
this.spq1 = lb1.v7lbspq(bbs_top_item.class,R.layout.bbs_top_item);
spq2 = lb2.v7lbspq(bbs_item.class,R.layout.bbs_item);
ownSpq2=spq2;
//排序按钮
wb3=st.wb(vs[0],R.id.wb3);
//排序按钮的箭头
tx1=st.tx(vs[0],R.id.tx1);
//排序菜单
xdbj4=st.xdbj(vs[0],R.id.xdbj4);
//点击菜单隐藏菜单
xdbj4.sj.dj(new View.OnClickListener(){
public void onClick(View vw){
xdbj4.kjd(8);
//箭头朝下
tx1.tx(R.mipmap.icon_bbs_daosanjiao);

};}
);

//点击切换排序菜单
xdbj layoutHolder0=st.xdbj(vs[0],R.id.xdbj5);
layoutHolder0.sj.dj(new View.OnClickListener(){
public void onClick(View vw){
// Toggles the menu: when kjd() returns 8 it sets 0 and shows the up arrow; any other value sets 8
// and shows the down arrow.
if (xdbj4.kjd()==8){
  xdbj4.kjd(0);
  //箭头朝上
  tx1.tx(R.mipmap.icon_bbs_sanjiao);

}else{
  xdbj4.kjd(8);
  //箭头朝下
  tx1.tx(R.mipmap.icon_bbs_daosanjiao);

}

};}
);

//最近回复按钮
xxbj barLayout0=(xxbj)st.xxbj(vs[0],R.id.xxbj4);
  barLayout0.sj.dj(new View.OnClickListener(){
  public void onClick(View vw){
  xdbj4.kjd(8);
  wb3.zf("最近回复");
  //最近回复
  order=0;
  // autoRefresh reaches onRefresh and then 刷新, which reads order, so order must be set before this
  // call.
  ownRefreshLayout.autoRefresh();
  //箭头朝下
  tx1.tx(R.mipmap.icon_bbs_daosanjiao);

  };}
  );

//最近发布按钮
xxbj barLayout1=(xxbj)st.xxbj(vs[0],R.id.xxbj5);
  barLayout1.sj.dj(new View.OnClickListener(){
  public void onClick(View vw){
  xdbj4.kjd(8);
  //最近发布
  order=1;
  wb3.zf("最近发布");
  ownRefreshLayout.autoRefresh();
  //箭头朝下
  tx1.tx(R.mipmap.icon_bbs_daosanjiao);

  };}
  );

//绑定刷新控件
this.refreshLayout=(SmartRefreshLayout)vs[0].findViewById(R.id.v1);
ownRefreshLayout=refreshLayout;
//初始刷新
this.refreshLayout.autoRefresh();
this.refreshLayout.setOnRefreshListener(new OnRefreshListener(){
public void onRefresh(RefreshLayout refreshlayout){
  // Closes any load-more still running before the list is cleared and reloaded.
  ownRefreshLayout.finishLoadmore();
  刷新();

};}
);

this.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
public void onLoadmore(RefreshLayout refreshlayout){
  加载();

};}
);

}
//刷新事件
public void 刷新(){
  //重置页码
  page=1;
  // Invalidates loads still in flight: a load that captured gen 3 returns after this makes
  // load_gen 4, fails the check 3 != 4 and is dropped.
  load_gen++;
  // Locals shadow the static names, so the inner runnables work on this instance's adapter and
  // control.
  final v7lb.UserAdapter spq2=ownSpq2;
  final SmartRefreshLayout refreshLayout=ownRefreshLayout;
  //清空列表
  spq1.sc();
  spq2.sc();
  //重置游标
  cursor_tid=null;
  cursor_sort_key=null;
  //使用自定义线程请求
  gj.xc(new Thread(){
  public void run(){
    // Built inside the thread, so page and order are read when the thread runs, not when 刷新 is
    // called.
    String[] pmts=new String[]{"email="+zhuye.email,
    "token="+zhuye.token,
    "fid="+fid,
    "order="+order,
    "page="+page};

    //请求基址
    String urls=main.url;
    //接口
    String api = "bbs.php?act=post&mod=getArticleList";
    //执行耗时操作
    final String back= lei.wl.hq(urls+api,pmts,"utf-8");

    //输出到UI线程
    gj.jmxc(new Runnable(){
    public void run(){
      Object codes;
      final String back2;
      try{
      //解密
      back2=data.jiemi(back);
      zf.json json=zf.json(back2);
      JSONObject object=json.json;

      codes=json.hq(object,"code");
      //判断状态码
      if (!zf.dy(codes,"false")){
        //顶置文章
        //遍历topJSONArray
        JSONArray topJSONArray=json.dxlb(object,"top");
        // Walks the top array from the end: with 3 entries, indices 2, 1, 0 reach spq1.j in that
        // order.
        for (int xh=json.cd(topJSONArray);xh>0;xh--){
          JSONObject tpkitems=json.dx(topJSONArray,xh-1);
          //相应字段
          Object tid=json.hq(tpkitems,"tid");

          Object title=json.hq(tpkitems,"title");
          // Ids and values pair by position: title with R.id.wb2, tid with -1.
          int[] ods=new int[]{R.id.wb2,-1};
          Object[] vls=new Object[]{title,tid};
          spq1.j(ods,vls);

        }
        //刷新顶置列表
        spq1.sx();
        //遍历rows
        JSONArray rows=json.dxlb(object,"rows");
        int row=json.cd(rows);
        if (row>0){
          for (int xh2=0;xh2<row;xh2++){
            JSONObject tptitems=json.dx(rows,xh2);
            //相应字段
            Object tid=json.hq(tptitems,"tid");
            Object user=json.hq(tptitems,"user");
            Object title=json.hq(tptitems,"title");
            Object content=json.hq(tptitems,"content");
            Object newdata=json.hq(tptitems,"new");
            Object hot=json.hq(tptitems,"hot");
            Object payStatus=json.hq(tptitems,"payStatus");
            Object className=json.hq(tptitems,"className");
            Object reward=json.hq(tptitems,"reward");
            Object views=json.hq(tptitems,"views");
            Object comments=json.hq(tptitems,"comments");
            Object imageNum=json.hq(tptitems,"imageNum");
            Object image=json.hq(tptitems,"image");
            Object time=json.hq(tptitems,"time");
            Object review=json.hq(tptitems,"review");
            Object pan=json.hq(tptitems,"pan");
            //添加到高效列表
            final int[] ids=new int[]{-12,-10,-9,R.id.wb13,-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6};
            final Object[] vatls=new Object[]{pan,review,payStatus,className,title,content,user,time,views,comments,tid,newdata,hot,reward,imageNum,image};
            gj.jmxc(new Runnable(){
            public void run(){
              spq2.j(ids,vatls);
              //标记刷新
              spq2.sx();
              //刷新
              refreshLayout.finishLoadmore();
              ;};}
              );

          }

        }
        //游标数值
        JSONObject next_cursor=json.dx(object,"next_cursor");
        // The cursor is read even when rows is empty, so the next load sends whatever this
        // response gives.
        cursor_sort_key=String.valueOf(json.hq(next_cursor,"sort_key"));
        cursor_tid=String.valueOf(json.hq(next_cursor,"tid"));
        // finishRefresh is called on all three paths: success, failure code and exception.
        refreshLayout.finishRefresh();



      }else{
        //失败的提示
        Object msg=json.hq(object,"msg");
        gj.ts(msg);
        refreshLayout.finishRefresh();
      }

      }catch(Throwable e){
      gj.sc(e);
      refreshLayout.finishRefresh();
      };};}
      );

      };}
      );

}
//加载事件
public void 加载(){
  //下一页
  page++;
  // Captured before the thread starts and compared with load_gen on the UI thread.
  final int gen=load_gen;
  final v7lb.UserAdapter spq2=ownSpq2;
  final SmartRefreshLayout refreshLayout=ownRefreshLayout;
  //使用自定义线程请求
  gj.xc(new Thread(){
  public void run(){
    // page was advanced before the thread started; a failed load moves it back, an empty one
    // leaves it advanced.
    String[] pmts=new String[]{"email="+zhuye.email,
    "token="+zhuye.token,
    "fid="+fid,
    "order="+order,
    "page="+page,
    "cursor_sort_key="+cursor_sort_key,
    "cursor_tid="+cursor_tid};

    //请求基址
    String urls=main.url;
    //接口
    String api = "bbs.php?act=post&mod=getArticleList";
    //执行耗时操作
    final String back= lei.wl.hq(urls+api,pmts,"utf-8");

    //输出到UI线程
    gj.jmxc(new Runnable(){
    public void run(){
      // A discarded result skips finishLoadmore; when the refresh came through the listener, that
      // listener already called it.
      if (gen!=load_gen)return;
      Object codes;
      final String back2;
      try{
      //解密
      back2=data.jiemi(back);
      zf.json json=zf.json(back2);
      JSONObject object=json.json;

      codes=json.hq(object,"code");
      //判断状态码
      if (zf.dy(codes,"false")){
        //失败的提示
        Object msg=json.hq(object,"msg");
        gj.ts(msg);
        // Undoes the page++ so the next load asks for the same page.
        page--;
        refreshLayout.finishLoadmore();
      }else{
        //遍历rows
        JSONArray rows=json.dxlb(object,"rows");
        int row=json.cd(rows);
        if (row>0){
          for (int xh2=0;xh2<row;xh2++){
            JSONObject tptitems=json.dx(rows,xh2);
            //相应字段
            Object tid=json.hq(tptitems,"tid");
            Object user=json.hq(tptitems,"user");
            Object title=json.hq(tptitems,"title");
            Object content=json.hq(tptitems,"content");
            Object newdata=json.hq(tptitems,"new");
            Object hot=json.hq(tptitems,"hot");
            Object payStatus=json.hq(tptitems,"payStatus");
            Object className=json.hq(tptitems,"className");
            Object reward=json.hq(tptitems,"reward");
            Object views=json.hq(tptitems,"views");
            Object comments=json.hq(tptitems,"comments");
            Object imageNum=json.hq(tptitems,"imageNum");
            Object image=json.hq(tptitems,"image");
            Object time=json.hq(tptitems,"time");
            Object review=json.hq(tptitems,"review");
            Object pan=json.hq(tptitems,"pan");
            //添加到高效列表
            final int[] ids=new int[]{-12,-10,-9,R.id.wb13,-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6};
            final Object[] vatls=new Object[]{pan,review,payStatus,className,title,content,user,time,views,comments,tid,newdata,hot,reward,imageNum,image};
            gj.jmxc(new Runnable(){
            public void run(){
              spq2.j(ids,vatls);
              //标记刷新
              spq2.sx();
              //刷新
              refreshLayout.finishLoadmore();
              ;};}
              );

          }
          //游标数值
          JSONObject next_cursor=json.dx(object,"next_cursor");
          // The cursor moves only when rows arrived; an empty response keeps the old cursor, so
          // the next load resends it.
          cursor_sort_key=String.valueOf(json.hq(next_cursor,"sort_key"));
          cursor_tid=String.valueOf(json.hq(next_cursor,"tid"));
          refreshLayout.finishLoadmore();
        }else{
          //没有更多了
          gj.ts("没有更多了哦");
          refreshLayout.finishLoadmore();
        }
      }

      }catch(Throwable e){
      gj.sc(e);
      // An exception also steps page back, matching the failure-code path.
      page--;
      refreshLayout.finishLoadmore();
      };};}
      );

      };}
      );

}
//被自动加载
private void _$_viewAutomaticSettingEvent() {
_$_viewAutomaticSettingEvent(this, (View)null);
};
//被自动加载
public void _$_viewAutomaticSettingEvent(final Activity sf,View vw) {
// Called with this and a null view on the onCreate path.
__layoutIsLoaded(sf,vw);}
}
