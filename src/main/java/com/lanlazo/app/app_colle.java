/*
 * Shows a paged list of app entries for the account in zhuye.email, read from app_colle_list.php
 * into the v7lb1 list inside the SmartRefreshLayout v1. Pull-down runs 刷新, which starts again at
 * page 1, and pull-up runs 加载, which asks for the page after ye. Both build and send the request
 * in the Thread handed to gj.xc and read the reply in a Runnable handed to gj.jmxc. Each reply
 * item with a name becomes one row through spq1.j, and the refresh or load-more state is closed
 * once the page is handled. Setup runs from onCreate through bindEvents, which wires two click
 * targets before __layoutIsLoaded builds the list.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class app_colle extends iActivity {
    public SmartRefreshLayout refreshLayout;
    public v7lb lb;
    /**
     * Created in __layoutIsLoaded from the v7lb1 view with app_list and R.layout.app_list; 刷新 and
     * 加载 both add rows through it, so neither may run before that setup.
     */
    public v7lb.UserAdapter spq1;
    /**
     * lei and 类 both point to this same instance.
     */
    public final app_colle lei = this;
    public final app_colle 类 = this;
    /**
     * Page number last asked for. 刷新 sets it to 1, and 加载 raises it before its request and lowers
     * it again on an empty page, so after pages 1 and 2 and an empty page 3 it is back at 2.
     */
    public int ye = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before bindEvents, because the event setup looks views up by id
        // in it and then runs __layoutIsLoaded.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_colle);
        bindEvents();
    }


    /**
     * Builds spq1 and hooks the pull-down and pull-up of v1 to 刷新 and 加载; spq1 must exist first
     * because both handlers add rows to it.
     */
    @Override
    public void __layoutIsLoaded(Activity activity, View view) {
        v7lb v7lb1 = st.v7lb(view, R.id.v7lb1);
        spq1 = v7lb1.v7lbspq(app_list.class, R.layout.app_list);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.v1);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Any load-more still in progress is closed before the list is reloaded from page
                // 1.
                refreshLayout.finishLoadmore();
                刷新();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Goes straight to 加载, which moves ye on by one.
                加载();
            }
        });
        
        
    }
    
    //刷新条目
    public void 刷新(){
        // Resets paging so the next pull-up asks for page 2; the request below sends page=1 as a
        // fixed value and does not read ye.
        ye = 1;
        // spq1.sc() runs here, before the request is sent, and 加载 has no matching call, so it only
        // happens on a pull-down.
        spq1.sc();
        // The Thread passed to gj.xc builds the form fields and calls wl.hq; its reply string is
        // then handled in the Runnable passed to gj.jmxc, which is where spq1 and refreshLayout
        // are touched.
        gj.xc(new Thread() {
                public void run() {
                    final String http_url = main.url+"app_colle_list.php";
                    final String[] httpbody = new String[]{
                        "email="+zhuye.email,
                        "page=1",
                    };
                    final String charset = "utf-8";
                    final String back = wl.hq(http_url,httpbody,charset);
                    gj.jmxc(new Runnable() {
                            public void run() {
                                zf.json json1 = zf.json(back);
                                JSONArray dxlb = json1.dxlb(json1.json,"list");
                                int cd = json1.cd(dxlb);
                                gj.sc(cd);
                                if(cd>0){
                                    // cd is lowered before each use, so items are read from the
                                    // last index down to 0: a list of three is passed to spq1.j as
                                    // indices 2, 1, 0, the reverse of the reply's order.
                                    while(cd>0){
                                        cd--;
                                        JSONObject dx = json1.dx(dxlb, cd);
                                        final Object name = json1.hq(dx,"name");
                                        final Object content = json1.hq(dx,"content");
                                        final Object size = json1.hq(dx,"size");
                                        final Object wes = json1.hq(dx,"wes");
                                        final Object img = json1.hq(dx,"img");
                                        final Object mem = json1.hq(dx,"mem");
                                        final Object date = json1.hq(dx,"date");
                                        final Object appid = json1.hq(dx,"appid");
                                        final Object time = json1.hq(dx,"time");
                                        //判空加入
                                        if(!zf.dy(name,"") && !zf.dy(name,null)){
                                            // section and data pair up by position: -1 goes with
                                            // time, R.id.标题 with name, on down to R.id.ID with
                                            // appid, so a new column must go into both arrays at
                                            // the same index.
                                            final int[] section = new int[]{
                                                -1,
                                                R.id.标题,
                                                R.id.内容,
                                                R.id.大小浏览,
                                                R.id.图片,
                                                R.id.会员,
                                                R.id.时间,
                                                R.id.ID
                                            };
                                            // The size view gets one joined string; for example
                                            // size 5 and wes 30 give "5/30浏览".
                                            final Object[] data = new Object[]{
                                                time,
                                                name,
                                                content,
                                                size+"/"+wes+"浏览",
                                                img,
                                                mem,
                                                date,
                                                appid
                                            };
                                            spq1.j(section, data);
                                        }
                                        // Posted once per loop pass, skipped items included, so a
                                        // page of three items posts it three times; on a non-empty
                                        // page this is the only place finishRefresh is called.
                                        gj.jmxc(new Runnable() {
                                                public void run() {
                                                    spq1.sx();
                                                    refreshLayout.finishRefresh();
                                                }
                                            });
                                    }
                                }else{
                                    // An empty list still calls finishRefresh, ending the
                                    // pull-down state.
                                    refreshLayout.finishRefresh();
                                }
                            }
                        });
                }
            });
    }
    //加载条目
    public void 加载(){
        // ye is raised before the Thread starts, and the page field below reads ye when the Thread
        // runs.
        ye += 1;
        gj.xc(new Thread() {
                public void run() {
                    final String http_url = main.url+"app_colle_list.php";
                    final String[] httpbody = new String[]{
                        "email="+zhuye.email,
                        "page="+ye,
                    };
                    final String charset = "utf-8";
                    final String back = wl.hq(http_url,httpbody,charset);
                    gj.jmxc(new Runnable() {
                            public void run() {
                                zf.json json1 = zf.json(back);
                                // A failed request (no reply or no list) counts as an empty page.
                                JSONArray dxlb = json1.json == null ? null : json1.dxlb(json1.json,"list");
                                int cd = dxlb == null ? 0 : json1.cd(dxlb);
                                if(cd>0){
                                    while(cd>0){
                                        cd--;
                                        JSONObject dx = json1.dx(dxlb, cd);
                                        final Object name = json1.hq(dx,"name");
                                        final Object content = json1.hq(dx,"content");
                                        final Object size = json1.hq(dx,"size");
                                        final Object wes = json1.hq(dx,"wes");
                                        final Object img = json1.hq(dx,"img");
                                        final Object mem = json1.hq(dx,"mem");
                                        final Object date = json1.hq(dx,"date");
                                        final Object appid = json1.hq(dx,"appid");
                                        final Object time = json1.hq(dx,"time");
                                        //判空加入
                                        if(!zf.dy(name,"") && !zf.dy(name,null)){
                                            final int[] section = new int[]{
                                                -1,
                                                R.id.标题,
                                                R.id.内容,
                                                R.id.大小浏览,
                                                R.id.图片,
                                                R.id.会员,
                                                R.id.时间,
                                                R.id.ID
                                            };
                                            final Object[] data = new Object[]{
                                                time,
                                                name,
                                                content,
                                                size+"/"+wes+"浏览",
                                                img,
                                                mem,
                                                date,
                                                appid
                                            };
                                            spq1.j(section, data);
                                        }
                                        // As in 刷新, posted once per loop pass, but here it closes
                                        // load-more instead of refresh.
                                        gj.jmxc(new Runnable() {
                                                public void run() {
                                                    spq1.sx();
                                                    refreshLayout.finishLoadmore();
                                                }
                                            });
                                    }
                                }else{
                                    // An empty page ends the load-more and shows 到底了. ye goes back
                                    // by one, so the next pull-up asks for this page again.
                                    ye -= 1;
                                    refreshLayout.finishLoadmore();
                                    gj.ts("到底了");
                                }
                            }
                        });
                }
            });
    }

    private void onXxbj2Click(View v) {
        gj.gb();
    }

    private void onXxbj4Click(View v) {
    }

    /**
     * Called from onCreate after setContentView; hands this activity and a null view to
     * _$_viewAutomaticSettingEvent, which does all the wiring.
     */
    private void bindEvents() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    /**
     * Attaches the xxbj2 and xxbj4 listeners, then calls __layoutIsLoaded with the same activity
     * and view, so the list setup always follows the click wiring.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        LinearLayout xxbj2 = (LinearLayout) findViewById(activity, view, R.id.xxbj2);
        xxbj2.setOnClickListener(xxbj2ClickListener);
        LinearLayout xxbj4 = (LinearLayout) findViewById(activity, view, R.id.xxbj4);
        xxbj4.setOnClickListener(xxbj4ClickListener);
        __layoutIsLoaded(activity, view);
    }

    /**
     * Field initialisers run when the instance is constructed, before onCreate, so both listeners
     * exist by the time _$_viewAutomaticSettingEvent attaches them.
     */
    private View.OnClickListener xxbj2ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onXxbj2Click(view);
        }
    };

    private View.OnClickListener xxbj4ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onXxbj4Click(view);
        }
    };

}
