/*
 * Searches articles by the keyword typed into bjk1 and lists the results in lb1 with bbs_item
 * rows, paged through a SmartRefreshLayout. Enter in the field or a tap on xxbj4 resets page to 1.
 * If the keyword is non-empty, it calls autoRefresh, whose listener runs 刷新; pulling up runs 加载
 * for the next page. Both send email, token, keywords and page from a Thread handed to gj.xc. The
 * reply goes through data.jiemi, is parsed as JSON and is handled in a Runnable handed to gj.jmxc.
 * Nothing is requested until the first search.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.qtgd;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class search_article extends iActivity {
    public xxbj xxbj24;
    public qtgd qtgd1;
    public SmartRefreshLayout refreshLayout;
    public bjk bt ;
    public v7lb lb1 ;
    public v7lb.UserAdapter spq1 ;
    /**
     * Page of the last request. 刷新 and both search triggers set it to 1; 加载 adds 1 before sending
     * and takes it back on a failed reply.
     */
    public int page=1;
    private View.OnClickListener searchClickListener=new View.OnClickListener(){
        public void onClick(View view){
            onSearchClick(view);
        }
    };

    private void onSearchClick(View v){
        page=1;
        String text = bt.zf();
        // Text that is neither "" nor null starts a refresh. Otherwise "关键词不能为空" (keyword cannot
        // be empty) reaches gj.ts through gj.jmxc.
        if(!zf.dy(text,"")&&!zf.dy(text,null)){
            refreshLayout.autoRefresh();
        }else{
            gj.jmxc(new Runnable(){
                public void run(){
                    gj.ts("关键词不能为空");
                }
            });
        }
    }
    private View.OnKeyListener keywordKeyListener=new View.OnKeyListener(){

        public boolean onKey(android.view.View view, int keyCode, KeyEvent event){
            return onKeyPressed(view,keyCode,event);
        }
    };

    /**
     * Key code 66 is KeyEvent.KEYCODE_ENTER. The method always returns false, so the key event is
     * not consumed and the EditText still receives it.
     */
    private boolean onKeyPressed(android.view.View view, int keyCode, KeyEvent event){
        if(keyCode==66&&zf.cz(event,"action=ACTION_DOWN")){
            page=1;
            String text = bt.zf();
            if(!zf.dy(text,"")&&!zf.dy(text,null)){
                refreshLayout.autoRefresh();
            }else{
                gj.jmxc(new Runnable(){
                    public void run(){
                    }
                });}
        }return false;
    }
    public final search_article lei=this;
    public final search_article 类=this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_article);
        _$_viewAutomaticSettingEvent();
        // Here the xt.pm().ztl(...) call comes before the value is read. The converted value is
        // given to g() of xxbj1 with a "dp" suffix.
        xt.pm().ztl("#00000000",1);
        int zt= xt.pm().ztl;
        int ztg=sj.zh(zt).pxzdp();
        st.xxbj(R.id.xxbj1).g(ztg+"dp");
        lb1 = st.v7lb(R.id.v7lb1);
        spq1 = lb1.v7lbspq(bbs_item.class,R.layout.bbs_item);
        qtgd1 = st.qtgd(R.id.qtgd1);
        bt=st.bjk(R.id.bjk1);
                // Unlike ruandou_mx, no autoRefresh is requested when the screen opens.
                refreshLayout = (SmartRefreshLayout) lei.findViewById(R.id.v1);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshLayout.finishLoadmore();
                刷新();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                加载();
            }
        });
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not change its own
        // size. Nested scrolling is on for qtgd1.st and off for the list.
        qtgd1.st.setNestedScrollingEnabled(true);
        RecyclerView m = lb1.st;
        m.setHasFixedSize(true);
        m.setNestedScrollingEnabled(false);
                }






    public void 刷新() {
        page=1;
        gj.xc(new Thread() {
            public void run() {

                // The keyword is read again from bt when the thread runs, so the request carries
                // the field's text at that moment.
                String text = bt.zf();
                final String url = main.url + "bbs.php?act=post&mod=searchArticleList";
                String[] parm = {"email=" + zhuye.email,
                        "token="+zhuye.token,
                        "keywords=" + text,
                        "page="+page};
                final String back = wl.hq(url, parm, "utf-8");
                gj.jmxc(new Runnable() {
                    public void run() {
                        try {
                            // spq1.sc() runs only once the reply is back and before parsing. It
                            // therefore still runs when the reply then reports an error or fails
                            // to parse.
                            spq1.sc();
                            String de=data.jiemi(back);
                            zf.json json = zf.json(de);
                            JSONObject rowlist = json.json;

                            Object phpcode = json.hq(rowlist, "code");
                            // A "code" equal to "false" ends the refresh with no rows bound and
                            // passes the reply's "msg" to gj.ts.
                            if (zf.dy(phpcode, "false")) {
                                Object msg = json.hq(rowlist, "msg");
                                gj.ts(msg);
                                refreshLayout.finishRefresh();
                            }else {
                                JSONArray arr = json.dxlb(rowlist, "rows");
                                int num = json.cd(arr);//读取列表循环上限(总数)
                                if (num > 0) {
                                    // Rows are walked from the last index down to 0, so with 4
                                    // rows they are bound in the order 3, 2, 1, 0.
                                    while (num > 0) {
                                        num--;
                                        JSONObject obj = json.dx(arr, num);

                                        Object tid = json.hq(obj, "tid");
                                        Object user = json.hq(obj, "user");
                                        Object title= (json.hq(obj, "title"));
                                        Object content = json.hq(obj, "content");


                                        Object isNew = json.hq(obj, "new");
                                        Object hot = json.hq(obj, "hot");
                                        Object payStatus = json.hq(obj, "payStatus");

                                        Object className = json.hq(obj, "className");
                                        Object reward = json.hq(obj, "reward");

                                        Object views= (json.hq(obj, "views"));
                                        Object comments = (json.hq(obj, "comments"));
                                        Object imageNum= (json.hq(obj, "imageNum"));

                                        Object image= (json.hq(obj, "image"));

                                        Object time= (json.hq(obj, "time"));

                                        Object review= (json.hq(obj, "review"));
                                        Object pan= (json.hq(obj, "pan"));
                                            // view and data are 16-entry parallel arrays matched
                                            // by position. The pairs are pan -12, review -10,
                                            // payStatus -9, className wb13, title -7, content -8,
                                            // user wb3, time wb4, views wb6, comments wb5, tid -1,
                                            // "new" -2, hot -3, reward -4, imageNum -5, image -6.
                                            // A new field needs a key and a value at the same
                                            // index in both.
                                            int[] view={-12,-10,-9,R.id.wb13,-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6};
                                            Object[] data={pan,review,payStatus,className,title,content,user,time,views,comments,tid,isNew,hot,reward,imageNum,image};
                                            spq1.j(view,data);
                                        }//显示列表

                                        spq1.sx();
                                    } else {
                                        // An empty "rows" array passes "没有更多了哦" (no more) to
                                        // gj.ts.
                                        gj.ts("没有更多了哦");
                                        refreshLayout.finishRefresh();//刷新停止
                                    }
                                    refreshLayout.finishRefresh();
                            }
                        } catch (Throwable e) {
                            // Any Throwable from data.jiemi, JSON parsing or binding is passed to
                            // gj.sc. The refresh is still finished, so the layout does not stay in
                            // its refresh state.
                            gj.sc(e);
                            refreshLayout.finishRefresh();
                        }
                    }
                });
            }
        });
    }
    public void 加载(){
        // page advances before the request and is rolled back if it fails, unless a new search
        // has reset it meanwhile. An empty page is not rolled back.
        page=page+1;
        // p keeps the page this call asked for. Example: page 2 becomes 3 and p is 3. On a failed
        // reply, page goes back to 2 if it still holds 3. If a new search has set it to 1
        // meanwhile, 1 differs from 3 and page stays 1.
        final int p=page;
        gj.xc(new Thread() {
            public void run() {

                String text = bt.zf();
                final String url = main.url + "bbs.php?act=post&mod=searchArticleList";
                String[] parm = {"email=" + zhuye.email,
                        "token="+zhuye.token,
                        "keywords=" + text,
                        "page="+page};
                final String back = wl.hq(url, parm, "utf-8");
                gj.jmxc(new Runnable() {
                    public void run() {
                        try {
                            String de=data.jiemi(back);
                            zf.json json = zf.json(de);
                            JSONObject rowlist = json.json;

                            Object phpcode = json.hq(rowlist, "code");
                            if (zf.dy(phpcode, "false")) {
                                Object msg = json.hq(rowlist, "msg");
                                gj.ts(msg);
                                if(page==p)page=page-1;
                                refreshLayout.finishLoadmore();
                            }else {
                                // Rows are walked and paired exactly as in 刷新, with no spq1.sc()
                                // call. Load-more is finished afterwards.
                                JSONArray arr = json.dxlb(rowlist, "rows");
                                int num = json.cd(arr);//读取列表循环上限(总数)
                                if (num > 0) {
                                    while (num > 0) {
                                        num--;
                                        JSONObject obj = json.dx(arr, num);

                                        Object tid = json.hq(obj, "tid");
                                        Object user = json.hq(obj, "user");
                                        Object title= (json.hq(obj, "title"));
                                        Object content = json.hq(obj, "content");


                                        Object isNew = json.hq(obj, "new");
                                        Object hot = json.hq(obj, "hot");
                                        Object payStatus = json.hq(obj, "payStatus");

                                        Object className = json.hq(obj, "className");
                                        Object reward = json.hq(obj, "reward");

                                        Object views= (json.hq(obj, "views"));
                                        Object comments = (json.hq(obj, "comments"));
                                        Object imageNum= (json.hq(obj, "imageNum"));

                                        Object image= (json.hq(obj, "image"));

                                        Object time= (json.hq(obj, "time"));

                                        Object review= (json.hq(obj, "review"));
                                        Object pan= (json.hq(obj, "pan"));
                                        int[] view={-12,-10,-9,R.id.wb13,-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6};
                                        Object[] data={pan,review,payStatus,className,title,content,user,time,views,comments,tid,isNew,hot,reward,imageNum,image};
                                        spq1.j(view,data);
                                    }//显示列表

                                    spq1.sx();
                                } else {
                                    // On an empty page, "没有更多了哦" goes to gj.ts and page keeps its
                                    // advanced value.
                                    gj.ts("没有更多了哦");
                                    refreshLayout.finishLoadmore();//刷新停止
                                }
                                refreshLayout.finishLoadmore();
                            }
                        } catch (Throwable e) {
                            // Same Throwable handling as 刷新, plus the page rollback guarded by p.
                            gj.sc(e);
                            if(page==p)page=page-1;
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
            }
        });
    }

    private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this,null);
    }
    /**
     * Attaches bjk1's key listener and xxbj4's click listener; parentView is null on the no-arg
     * path from onCreate. Each cast throws ClassCastException if the view has another type, and
     * __layoutIsLoaded runs last.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity,View parentView){
        ((EditText)findViewById(activity,parentView,R.id.bjk1)).setOnKeyListener(keywordKeyListener);
        ((LinearLayout)findViewById(activity,parentView,R.id.xxbj4)).setOnClickListener(searchClickListener);
        __layoutIsLoaded(activity,parentView);
    }
}
