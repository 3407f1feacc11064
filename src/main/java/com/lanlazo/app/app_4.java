/*
 * Shows the app.php list for type=3 in a SmartRefreshLayout with pull-to-refresh and load-more.
 * __layoutIsLoaded sets up the adapter and layout and registers 刷新 for pull-down and 加载 for
 * pull-up. Each loader passes gj.xc a Thread that gets the response from wl.hq, then passes
 * gj.jmxc a Runnable that reads the "list" array and queues a Runnable per element to give its
 * fields to the adapter and stop the indicator. ye tracks the page and loadGen counts refreshes.
 * In this class 加载 reads ye when the request string is built.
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
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class app_4 extends iActivity {
    /**
     * Static, so all instances share refreshLayout and spq1. The newest __layoutIsLoaded call
     * replaces them, and 刷新 and 加载 use their own instance's.
     */
    public static SmartRefreshLayout refreshLayout;
    public static v7lb.UserAdapter spq1;
    /**
     * Per-instance copies of the statics, filled in __layoutIsLoaded. 刷新 and 加载 rely on them being
     * set first.
     */
    private SmartRefreshLayout ownRefreshLayout;
    private v7lb.UserAdapter ownSpq1;
    public v7lb lb;
    /**
     * Page counter: reset to 1 by 刷新, raised by 加载 and lowered in its catch.
     */
    public int ye = 1;
    /**
     * Incremented by each 刷新. 加载 uses it to recognise a response that belongs to a page sequence a
     * refresh has since replaced.
     */
    private int loadGen = 0;
    public final app_4 lei = this;
    public final app_4 类 = this;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.app_4);

        // Ends up in __layoutIsLoaded by way of the two-argument override.
        _$_viewAutomaticSettingEvent();
    }

    @Override
    public void __layoutIsLoaded(Activity activity, View vv) {
        // Builds the adapter for R.id.v7lb1 with the app_list row layout and keeps it in both
        // fields.
        spq1 = st.v7lb(vv, R.id.v7lb1).v7lbspq(app_list.class, R.layout.app_list);
        ownSpq1 = spq1;

        refreshLayout = vv.findViewById(R.id.v1);
        ownRefreshLayout = refreshLayout;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout2) {
                // Ends load-more before refreshing, because a 加载 dropped as stale does not end it.
                ownRefreshLayout.finishLoadmore();

                刷新(lb, refreshLayout, vv);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                加载();
            }
        });
    }

    /**
     * Empties the list via spq1.sc and requests page 1. The final locals pin the adapter and
     * layout for the callbacks that run later.
     */
    public void 刷新(v7lb v7lb1, SmartRefreshLayout layout, View view) {
        ye = 1;
        // Any earlier 加载 now holds an older generation and will drop its response.
        loadGen++;
        final v7lb.UserAdapter spq1 = ownSpq1;
        final SmartRefreshLayout refreshLayout = ownRefreshLayout;
        spq1.sc();
        gj.xc(new Thread() {
            @Override
            public void run() {
                final String response = wl.hq(main.url + "app.php", new String[]{
                        "type=3",
                        "page=1",
                        "email=" + zhuye.email,
                        "token=" + zhuye.token
                }, "utf-8");
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        // A Throwable in decoding or parsing goes to the catch, which still ends
                        // the refresh indicator.
                        try {
                            String data = base64.base64(response, true);
                            i.runlibrary.app.zf.json json = zf.json(data);
                            JSONArray array = json.dxlb(json.json, "list");
                            int count = json.cd(array);

                            // No elements means no per-element Runnable, so the indicator is ended
                            // directly here.
                            if (count > 0) {
                                // Counts down: with 2 elements it reads index 1, then index 0, and
                                // stops when count reaches 0.
                                while (count > 0) {
                                    count--;
                                    JSONObject obj = json.dx(array, count);

                                    Object tname = json.hq(obj, "name");
                                    Object icontent = json.hq(obj, "content");
                                    Object size = json.hq(obj, "size");
                                    json.hq(obj, "wes");
                                    Object iimg = json.hq(obj, "img");
                                    Object imem = json.hq(obj, "mem");
                                    Object date = json.hq(obj, "date");
                                    Object appid = json.hq(obj, "appid");
                                    Object atime = json.hq(obj, "time");
                                    Object astatus = json.hq(obj, "status");


                                    // Both arrays have nine entries matched by index, for example
                                    // 内容 with content and 时间 with date. Changing one order without
                                    // the other misplaces the fields.
                                    int[] ids = new int[]{R.id.wb2, -1, R.id.标题, R.id.内容, R.id.大小浏览, R.id.图片, R.id.会员, R.id.时间, R.id.ID};
                                    final Object[] values = new Object[]{astatus, atime, tname, icontent, size, iimg, imem, date, appid};
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            spq1.j(ids, values);
                                            spq1.sx();

                                            // Runs once per element, so finishRefresh is called as
                                            // many times as the list has entries.
                                            refreshLayout.finishRefresh();
                                        }
                                    });
                                }
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            gj.ts("加载失败");
                            refreshLayout.finishRefresh();
                        }
                    }
                });
            }
        });
    }

    public void 加载() {
        // Only gen and the views are captured here; the page number comes from ye later, on the
        // Thread.
        ye++;
        final int gen = loadGen;
        final v7lb.UserAdapter spq1 = ownSpq1;
        final SmartRefreshLayout refreshLayout = ownRefreshLayout;
        gj.xc(new Thread() {
            @Override
            public void run() {
                final String response = wl.hq(main.url + "app.php", new String[]{
                        "type=3",
                        "page=" + ye,
                        "email=" + zhuye.email,
                        "token=" + zhuye.token
                }, "utf-8");
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        // Example: gen was 0 and a 刷新 made loadGen 1, so this returns. The catch
                        // is not reached and ye keeps the 1 that 刷新 set.
                        if (gen != loadGen) return;
                        try {
                            String data = base64.base64(response, true);
                            i.runlibrary.app.zf.json json = zf.json(data);
                            JSONArray array = json.dxlb(json.json, "list");
                            int count = json.cd(array);

                            if (count > 0) {
                                while (count > 0) {
                                    count--;
                                    JSONObject obj = json.dx(array, count);

                                    Object tname = json.hq(obj, "name");
                                    Object icontent = json.hq(obj, "content");
                                    Object size = json.hq(obj, "size");
                                    json.hq(obj, "wes");
                                    Object iimg = json.hq(obj, "img");
                                    Object imem = json.hq(obj, "mem");
                                    Object date = json.hq(obj, "date");
                                    Object appid = json.hq(obj, "appid");
                                    Object atime = json.hq(obj, "time");
                                    Object astatus = json.hq(obj, "status");


                                    int[] ids = new int[]{R.id.wb2, -1, R.id.标题, R.id.内容, R.id.大小浏览, R.id.图片, R.id.会员, R.id.时间, R.id.ID};
                                    final Object[] values = new Object[]{astatus, atime, tname, icontent, size, iimg, imem, date, appid};
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            spq1.j(ids, values);
                                            spq1.sx();

                                            refreshLayout.finishLoadmore();
                                        }
                                    });
                                }
                            } else {
                                // After an empty page ye stays raised, so an empty page 5 is
                                // followed by a request for page 6.
                                refreshLayout.finishLoadmore();
                                gj.ts("到底了");
                            }
                        } catch (Throwable e) {
                            // A failed page stops the load-more indicator, and ye steps back so
                            // the same page is requested again.
                            ye--;
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
            }
        });
    }

    private void _$_viewAutomaticSettingEvent() {
        // Calls the overriding version with this activity and a null view.
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View vv) {
        __layoutIsLoaded(activity, vv);
    }
}
