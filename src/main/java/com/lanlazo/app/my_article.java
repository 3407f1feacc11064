/*
 * Lists articles for zhuye.email in lb1, backed by a bbs_item adapter, under a SmartRefreshLayout.
 * Pull-to-refresh calls 刷新, which resets page to 1 and reloads; load-more calls 加载, which asks for
 * the next page. Both send email, token, viewed and page to getUserArticle through wl.hq inside a
 * thread given to gj.xc, then handle the reply in a Runnable given to gj.jmxc: decode with
 * data.jiemi, parse with zf.json and add each row to spq1. Every path ends with finishRefresh or
 * finishLoadmore so the indicator stops.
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
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class my_article extends iActivity {
    public final my_article lei = this;
    public final my_article 类 = this;

    /**
     * List found by R.id.v7lb1; spq1 is its adapter, built from bbs_item with the bbs_item layout.
     */
    public v7lb lb1;
    public v7lb.UserAdapter spq1;
    public SmartRefreshLayout refreshLayout;
    /**
     * Page sent with each request; 刷新 sets it to 1 and 加载 moves it up or back, and the worker
     * thread reads it when building the request.
     */
    public int page = 1;



    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.my_article);
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("#ffffff",1);


        lb1 = st.v7lb(R.id.v7lb1);
        spq1 = lb1.v7lbspq(bbs_item.class, R.layout.bbs_item);


        refreshLayout = (SmartRefreshLayout) lei.findViewById(R.id.v1);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Ends any load-more still in progress before the list is reloaded from page 1.
                refreshLayout.finishLoadmore();
                刷新();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                加载();
            }
        });

    }

    /**
     * Reloads from page 1; page is read inside the worker thread when the request is built, so the
     * request carries whatever the field holds at that moment.
     */
    public void 刷新() {
        page = 1;
        gj.xc(new Thread() {
            @Override
            public void run() {
                String urlx = main.url + "bbs.php?act=user&mod=getUserArticle";
                String[] datax = new String[]{
                        "email=" + zhuye.email,
                        "token=" + zhuye.token,
                        "viewed=" + zhuye.email,
                        "page=" + page
                };
                // Final so the Runnable below can read it.
                final String backData = wl.hq(urlx, datax, "utf-8");
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        // Runs before parsing, so it happens even when the reply carries an error
                        // code or fails to parse.
                        spq1.sc();
                        try {
                            String decoded = data.jiemi(backData);
                            zf.json BackData = zf.json(decoded);
                            JSONObject zhanji = BackData.json;

                            Object code = BackData.hq(zhanji, "code");
                            // When code matches false, msg is shown through gj.ts and the refresh
                            // ends, with page left at 1.
                            if (zf.dy(code, false)) {
                                Object msg = BackData.hq(zhanji, "msg");
                                gj.ts(msg);
                                refreshLayout.finishRefresh();
                            } else {
                                JSONArray rows = BackData.dxlb(zhanji, "rows");
                                int getit = BackData.cd(rows);
                                if (getit > 0) {
                                    // Walks rows from the last index down to 0, so rows reach
                                    // spq1.j in reverse order: with 3 rows the order is index 2,
                                    // 1, 0.
                                    while (getit > 0) {
                                        getit--;
                                        JSONObject dx = BackData.dx(rows, getit);
                                        Object tid = BackData.hq(dx, "tid");
                                        Object user = BackData.hq(dx, "user");
                                        Object title = BackData.hq(dx, "title");
                                        Object content = BackData.hq(dx, "content");
                                        Object newX = BackData.hq(dx, "new");
                                        Object hot = BackData.hq(dx, "hot");
                                        Object payStatus = BackData.hq(dx, "payStatus");
                                        Object className = BackData.hq(dx, "className");
                                        Object reward = BackData.hq(dx, "reward");
                                        Object views = BackData.hq(dx, "views");
                                        Object comments = BackData.hq(dx, "comments");
                                        Object imageNum = BackData.hq(dx, "imageNum");
                                        Object image = BackData.hq(dx, "image");
                                        Object time = BackData.hq(dx, "time");
                                        Object review = BackData.hq(dx, "review");
                                        Object pan=BackData.hq(dx,"pan");
                                        // fl and sj are matched by position and both hold 16
                                        // entries: -12 goes with pan, -10 with review, R.id.wb13
                                        // with className, R.id.wb3 with user and -6 with image;
                                        // reordering one array without the other mixes up the
                                        // fields.
                                        int[] fl = {-12, -10, -9, R.id.wb13, -7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6};
                                        Object[] sj = new Object[]{pan,review,payStatus, className, title, content, user, time, views, comments, tid, newX, hot, reward, imageNum, image};
                                        spq1.j(fl, sj);


                                    }
                                    // Called once after all rows are added, not once per row.
                                    spq1.sx();
                                } else {
                                    // With zero rows nothing is added and only this message is
                                    // shown; the refresh still ends below.
                                    gj.ts("没有更多了哦");
                                }
                                refreshLayout.finishRefresh();
                            }


                        } catch (Throwable e) {
                            // Any failure in decoding or parsing goes to gj.sc, and the refresh
                            // indicator is still stopped.
                            gj.sc(e);
                            refreshLayout.finishRefresh();
                        }
                    }
                });
            }
        });
    }




    /**
     * Fetches the next page and adds its rows; unlike 刷新, it does not call spq1.sc() before adding
     * them.
     */
    public void 加载() {
        // Rolled back on an error code or an exception, so the next load-more asks for the same
        // page again; not rolled back on an empty result.
        page++;
        gj.xc(new Thread() {
            @Override
            public void run() {
                String urlx = main.url + "bbs.php?act=user&mod=getUserArticle";
                String[] datax = new String[]{
                        "email=" + zhuye.email,
                        "token=" + zhuye.token,
                        "viewed=" + zhuye.email,
                        "page=" + page
                };
                final String backData = wl.hq(urlx, datax, "utf-8");
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String decoded = data.jiemi(backData);
                            zf.json BackData = zf.json(decoded);
                            JSONObject zhanji = BackData.json;

                            Object code = BackData.hq(zhanji, "code");
                            // An error reply is detected by comparing code with the string
                            // "false"; on a match msg is shown, page goes back by one and
                            // load-more ends.
                            if (zf.dy(code, "false")) {
                                Object msg = BackData.hq(zhanji, "msg");
                                gj.ts(msg);
                                page--;
                                refreshLayout.finishLoadmore();
                            } else {
                                JSONArray rows = BackData.dxlb(zhanji, "rows");
                                int getit = BackData.cd(rows);
                                if (getit > 0) {
                                    // Same reverse walk as in 刷新: highest index first.
                                    while (getit > 0) {
                                        getit--;
                                        JSONObject dx = BackData.dx(rows, getit);
                                        Object tid = BackData.hq(dx, "tid");
                                        Object user = BackData.hq(dx, "user");
                                        Object title = BackData.hq(dx, "title");
                                        Object content = BackData.hq(dx, "content");
                                        Object newX = BackData.hq(dx, "new");
                                        Object hot = BackData.hq(dx, "hot");
                                        Object payStatus = BackData.hq(dx, "payStatus");
                                        Object className = BackData.hq(dx, "className");
                                        Object reward = BackData.hq(dx, "reward");
                                        Object views = BackData.hq(dx, "views");
                                        Object comments = BackData.hq(dx, "comments");
                                        Object imageNum = BackData.hq(dx, "imageNum");
                                        Object image = BackData.hq(dx, "image");
                                        Object time = BackData.hq(dx, "time");
                                        Object review = BackData.hq(dx, "review");
                                        Object pan=BackData.hq(dx,"pan");
                                        // Same key-to-field pairing as in 刷新; the two copies must
                                        // stay in step.
                                        int[] fl = {-12, -10, -9, R.id.wb13, -7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6};
                                        Object[] sj = new Object[]{pan,review,payStatus, className, title, content, user, time, views, comments, tid, newX, hot, reward, imageNum, image};
                                        spq1.j(fl, sj);


                                    }
                                    spq1.sx();
                                } else {
                                    // If page 3 comes back empty, page stays 3 and the next
                                    // load-more requests page 4.
                                    gj.ts("没有更多了哦");
                                }
                                refreshLayout.finishLoadmore();
                            }




                        } catch (Throwable e) {gj.sc(e);
                            // A failed request for page 4 sets page back to 3.
                            page--;
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
            }
        });
    }




    private View.OnClickListener tx1Listener = new View.OnClickListener() {
        @Override
        public void onClick(View _view) {
            onTx1Click(_view);
        }
    };

    private void onTx1Click(View _view) {
        gj.gb();
    }


    /**
     * Called from onCreate right after setContentView; binds tx1 to its listener and then calls
     * __layoutIsLoaded.
     */
    private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View viewxx){
        ImageView tx1 = (ImageView)findViewById(activity,viewxx,R.id.tx1);

        tx1.setOnClickListener(tx1Listener);

        __layoutIsLoaded(activity,viewxx);
    }
}
