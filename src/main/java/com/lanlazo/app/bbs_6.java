/*
 * Shows one forum board's post list (board id taken from main.bbs_sz[6]), with a pinned-items list
 * in lb1 and a paged post list in lb2 inside a SmartRefreshLayout. onCreate reaches
 * __layoutIsLoaded through _$_viewAutomaticSettingEvent, which binds the views and wires the sort
 * panel and the refresh and load-more listeners. That binding has to happen before 刷新 or 加载 run,
 * because both read ownSpq2, ownRefreshLayout and spq1. A sort choice sets order and calls
 * autoRefresh, which leads to 刷新: it clears both adapters, requests page 1 from getArticleList,
 * fills the pinned and row adapters, and stores next_cursor. 加载 asks for the next page with that
 * cursor, and load_gen lets a later refresh drop its results.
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
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class bbs_6 extends iActivity {
    /**
     * These static fields are shared by every instance of this activity, so a later instance's
     * layout call overwrites them.
     */
    public static SmartRefreshLayout refreshLayout;
    public static UserAdapter spq2;
    /**
     * These hold this instance's own references, so the callbacks keep working on this activity's
     * views even after the static fields are reassigned.
     */
    private SmartRefreshLayout ownRefreshLayout;
    private UserAdapter ownSpq2;
    public v7lb lb1;
    public v7lb lb2;
    public UserAdapter spq1;
    public tx tx1;
    public wb wb3;
    public xdbj xdbj4;
    /**
     * Evaluated once per instance at construction, so a later change to main.bbs_sz[6] does not
     * affect an existing activity.
     */
    public int fid = main.bbs_sz[6];
    /**
     * Set to 1 by 刷新 and incremented before each 加载 request, so the first load-more after a
     * refresh asks for page 2.
     */
    public int page = 1;
    /**
     * 0 is set by the "最近回复" option and 1 by "最近发布"; it is sent with both refresh and load-more
     * requests.
     */
    public int order = 0;
    // 游标分页专用变量
    private String cursor_sort_key = null;
    private String cursor_tid = null;
    // 每次刷新递增，用于丢弃刷新前发出的加载结果
    private int load_gen = 0;
    public final bbs_6 lei = this;
    public final bbs_6 类 = this;

    @Override
    public void onCreate(Bundle s) {
        super.onCreate(s);
        setContentView(R.layout.bbs_6);
        _$_viewAutomaticSettingEvent();
    }

    @Override
    public void __layoutIsLoaded(Activity self,View view){ {
        // Everything below indexes pages[0], so this relies on the returned array holding at least
        // one view for the single class and layout passed in.
        View[] pages = st.hdct(view, Integer.valueOf(R.id.hdct1)).jm(new Class[]{bbs_iyu.class}, new int[]{R.layout.bbs_iyu});
        lb1 = st.v7lb(view, Integer.valueOf(R.id.v7lb1));
        lb2 = st.v7lb(pages[0], Integer.valueOf(R.id.v7lb2));
        spq1 = lb1.v7lbspq(bbs_top_item.class, Integer.valueOf(R.layout.bbs_top_item));
        // spq1 receives the pinned items from the "top" array, and spq2 receives the ordinary rows
        // from "rows".
        spq2 = lb2.v7lbspq(bbs_item.class, Integer.valueOf(R.layout.bbs_item));
        ownSpq2 = spq2;
        wb3 = st.wb(pages[0], Integer.valueOf(R.id.wb3));
        tx1 = st.tx(pages[0], Integer.valueOf(R.id.tx1));
        xdbj4 = st.xdbj(pages[0], Integer.valueOf(R.id.xdbj4));
        // 点击排序面板本身时收起面板
        xdbj4.sj.dj(new View.OnClickListener(){
        @Override
        public void onClick(View v) {
        xdbj4.kjd(Integer.valueOf(8));
        tx1.tx(R.mipmap.icon_bbs_daosanjiao);
        }});
        // Toggles xdbj4 between the values 8 and 0 and sets the matching icon on tx1, so repeated
        // taps open and close the sort panel.
        st.xdbj(pages[0], Integer.valueOf(R.id.xdbj5)).sj.dj(new View.OnClickListener(){
        @Override
        public void onClick(View v) {
        if(xdbj4.kjd()==8)
        {
        xdbj4.kjd(Integer.valueOf(0));
        tx1.tx(R.mipmap.icon_bbs_sanjiao);
        }
        else{
        xdbj4.kjd(Integer.valueOf(8));
        tx1.tx(R.mipmap.icon_bbs_daosanjiao);
        }
        }});
        ((xxbj)st.xxbj(pages[0], Integer.valueOf(R.id.xxbj4))).sj.dj(new View.OnClickListener(){
        @Override
        public void onClick(View v) {
        xdbj4.kjd(Integer.valueOf(8));
        wb3.zf("最近回复");
        // order must be set before autoRefresh, because the refresh listener calls 刷新, which reads
        // order when it builds its request.
        order = 0;
        ownRefreshLayout.autoRefresh();
        tx1.tx(R.mipmap.icon_bbs_daosanjiao);
        }});
        ((xxbj)st.xxbj(pages[0], Integer.valueOf(R.id.xxbj5))).sj.dj(new View.OnClickListener(){
        @Override
        public void onClick(View v) {
        xdbj4.kjd(Integer.valueOf(8));
        order = 1;
        wb3.zf("最近发布");
        ownRefreshLayout.autoRefresh();
        tx1.tx(R.mipmap.icon_bbs_daosanjiao);
        }});
        refreshLayout = (SmartRefreshLayout) pages[0].findViewById(R.id.v1);
        // The layout is looked up inside pages[0], not in the activity's root view, and is copied
        // into ownRefreshLayout right after the static field is set.
        ownRefreshLayout = refreshLayout;
        refreshLayout.setOnRefreshListener(new OnRefreshListener(){
        @Override
        public void onRefresh(RefreshLayout layout) {
        // Ends any load-more still in progress on the layout before the list is cleared and
        // reloaded.
        ownRefreshLayout.finishLoadmore();
        刷新();
        }});
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
        @Override
        public void onLoadmore(RefreshLayout layout) {
        加载();
        }});
    } }
    /**
     * Resets paging and the cursor, clears both adapters, then sends the request from a Thread
     * handed to gj.xc and handles the response in a Runnable handed to gj.jmxc.
     */
    public void 刷新() {
        page = 1;
        // These locals shadow the static fields, so the inner callbacks capture this instance's
        // adapter and layout.
        final UserAdapter spq2 = ownSpq2;
        final SmartRefreshLayout refreshLayout = ownRefreshLayout;
        spq1.sc();
        spq2.sc();
        // 重置游标（刷新时清空）
        cursor_tid = null;
        cursor_sort_key = null;
        // 刷新 itself does not check the generation; it only advances it so that pending 加载
        // callbacks see a mismatch.
        load_gen += 1;
        gj.xc(new Thread(){@Override public void run(){
            String[] params = {"email="+zhuye.email,"token="+zhuye.token,"fid="+String.valueOf(fid),"order="+String.valueOf(order),"page="+String.valueOf(page)};
            final String back = wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",params,"utf-8");
            gj.jmxc(new Runnable(){@Override public void run(){
                try{
                    String mi=data.jiemi(back);
                    i.runlibrary.app.zf.json parser=zf.json(mi);
                    JSONObject root=parser.json;
                    Object code=parser.hq(root,"code");
                    // Any code that zf.dy does not match against "false" is handled as success,
                    // including a code absent from the response.
                    if(!(zf.dy(code,"false"))){
                        JSONArray topArray=parser.dxlb(root,"top");
                        int topCount=parser.cd(topArray);
                        // Walks the pinned array from its last index down, so with 3 items spq1
                        // receives indices 2, 1, 0 in that order.
                        while(topCount>0){
                            topCount-=1;
                            JSONObject topItem=parser.dx(topArray,topCount);
                            Object topTid=parser.hq(topItem,"tid");
                            Object topTitle=parser.hq(topItem,"title");
                            int[] topIds=new int[]{R.id.wb2,-1};
                            Object[] topValues=new Object[]{topTitle,topTid};
                            spq1.j(topIds,topValues);
                        }
                        
                        spq1.sx();
                        JSONArray rows=parser.dxlb(root,"rows");
                        int rowCount=parser.cd(rows);
                        if(rowCount>0){
                            for(int i=0;i<rowCount;i++){
                                JSONObject row=parser.dx(rows,i);
                                Object tid=parser.hq(row,"tid");
                                Object user=parser.hq(row,"user");
                                Object title=parser.hq(row,"title");
                                Object content=parser.hq(row,"content");
                                Object isNew=parser.hq(row,"new");
                                Object hot=parser.hq(row,"hot");
                                Object payStatus=parser.hq(row,"payStatus");
                                Object className=parser.hq(row,"className");
                                Object reward=parser.hq(row,"reward");
                                Object views=parser.hq(row,"views");
                                Object comments=parser.hq(row,"comments");
                                Object imageNum=parser.hq(row,"imageNum");
                                Object image=parser.hq(row,"image");
                                Object time=parser.hq(row,"time");
                                Object review=parser.hq(row,"review");
                                Object pan=parser.hq(row,"pan");
                                // The two arrays line up position by position, for example
                                // R.id.wb13 with className and R.id.wb3 with user, so any added
                                // field must go at the same index in both.
                                final int[] rowIds=new int[]{-12,-10,-9,R.id.wb13,-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6};
                                final Object[] rowValues=new Object[]{pan,review,payStatus,className,title,content,user,time,views,comments,tid,isNew,hot,reward,imageNum,image};
                                // Each row is added and refreshed in its own callback, so a
                                // response with 20 rows schedules 20 separate adapter updates.
                                gj.jmxc(new Runnable(){@Override public void run(){
                                    spq2.j(rowIds,rowValues);
                                    spq2.sx();
                                    refreshLayout.finishLoadmore();
                                }});
                            }
                            
                        }
                        
                        // next_cursor 为对象，含 sort_key 与 tid
                        JSONObject cursor=parser.dx(root,"next_cursor");
                        // The cursor is stored from the refresh response even when rows is empty;
                        // String.valueOf turns whatever hq returns into text.
                        cursor_sort_key=String.valueOf(parser.hq(cursor,"sort_key"));
                        cursor_tid=String.valueOf(parser.hq(cursor,"tid"));
                        refreshLayout.finishRefresh();
                    }
                    else{
                        // On a "false" code, the server's msg is passed to gj.ts, the refresh is
                        // ended, and page and the cleared adapters stay as they are.
                        Object msg=parser.hq(root,"msg");
                        gj.ts(msg);
                        refreshLayout.finishRefresh();
                    }
                    
                }catch(Throwable e){
                    // Any failure while parsing also ends the refresh, so the refresh header does
                    // not stay open.
                    gj.sc(e);
                    refreshLayout.finishRefresh();
                }
            }});
        }});
    }
    /**
     * Fetches the next page, using the cursor that the previous response stored, and adds its rows
     * after the existing ones in spq2.
     */
    public void 加载() {
        // page goes up before the request is sent and is not rolled back when the request fails or
        // returns no rows.
        page += 1;
        // Takes a snapshot of the generation; for example, if a refresh moves load_gen from 3 to 4
        // while this request is pending, the result arriving with gen 3 is discarded.
        final int gen = load_gen;
        final UserAdapter spq2 = ownSpq2;
        final SmartRefreshLayout refreshLayout = ownRefreshLayout;
        // The cursor fields are read when the thread body runs, and before any refresh has stored
        // them, String.valueOf sends the text "null".
        gj.xc(new Thread(){@Override public void run(){
            // 附带游标参数
            String[] params = {
                "email="+zhuye.email,
                "token="+zhuye.token,
                "fid="+String.valueOf(fid),
                "order="+String.valueOf(order),
                "page="+String.valueOf(page),
                "cursor_sort_key="+String.valueOf(cursor_sort_key),
                "cursor_tid="+String.valueOf(cursor_tid)
            };
            final String back = wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",params,"utf-8");
            gj.jmxc(new Runnable(){@Override public void run(){
                // Checked before parsing, so a stale response neither adds rows nor moves the
                // cursor.
                if(gen!=load_gen){return;}
                try{
                    String mi=data.jiemi(back);
                    i.runlibrary.app.zf.json parser=zf.json(mi);
                    JSONObject root=parser.json;
                    Object code=parser.hq(root,"code");
                    if(zf.dy(code,"false")){
                        Object msg=parser.hq(root,"msg");
                        gj.ts(msg);
                        refreshLayout.finishLoadmore();
                    }
                    else{
                        JSONArray rows=parser.dxlb(root,"rows");
                        int rowCount=parser.cd(rows);
                        if(rowCount>0){
                            for(int i=0;i<rowCount;i++){
                                JSONObject row=parser.dx(rows,i);
                                Object tid=parser.hq(row,"tid");
                                Object user=parser.hq(row,"user");
                                Object title=parser.hq(row,"title");
                                Object content=parser.hq(row,"content");
                                Object isNew=parser.hq(row,"new");
                                Object hot=parser.hq(row,"hot");
                                Object payStatus=parser.hq(row,"payStatus");
                                Object className=parser.hq(row,"className");
                                Object reward=parser.hq(row,"reward");
                                Object views=parser.hq(row,"views");
                                Object comments=parser.hq(row,"comments");
                                Object imageNum=parser.hq(row,"imageNum");
                                Object image=parser.hq(row,"image");
                                Object time=parser.hq(row,"time");
                                Object review=parser.hq(row,"review");
                                Object pan=parser.hq(row,"pan");
                                final int[] rowIds=new int[]{-12,-10,-9,R.id.wb13,-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6};
                                final Object[] rowValues=new Object[]{pan,review,payStatus,className,title,content,user,time,views,comments,tid,isNew,hot,reward,imageNum,image};
                                gj.jmxc(new Runnable(){@Override public void run(){
                                    // Checked again inside each per-row callback, because a
                                    // refresh can start between parsing and these queued updates.
                                    if(gen!=load_gen){return;}
                                    spq2.j(rowIds,rowValues);
                                    spq2.sx();
                                    refreshLayout.finishLoadmore();
                                }});
                            }
                            
                            // next_cursor 为对象，含 sort_key 与 tid
                            JSONObject cursor=parser.dx(root,"next_cursor");
                            // Unlike 刷新, the cursor only advances here when rows is non-empty, so
                            // an empty page keeps the last cursor.
                            cursor_sort_key=String.valueOf(parser.hq(cursor,"sort_key"));
                            cursor_tid=String.valueOf(parser.hq(cursor,"tid"));
                            refreshLayout.finishLoadmore();
                        }
                        else{
                            // An empty rows array shows the message and ends load-more, but page
                            // stays incremented.
                            gj.ts("没有更多了哦");
                            refreshLayout.finishLoadmore();
                        }
                        
                    }
                    
                }catch(Throwable e){
                    gj.sc(e);
                    refreshLayout.finishLoadmore();
                }
            }});
        }});
    }

    /**
     * onCreate calls this after setContentView, and it passes a null view to the overload below.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        __layoutIsLoaded(activity, view);
    }
}
