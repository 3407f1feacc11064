/*
 * Fills a pull-to-refresh list from the app.php endpoint with type=5, one page per request.
 * __layoutIsLoaded builds the list adapter, finds the SmartRefreshLayout and hooks pull-down to 刷新
 * and pull-up to 加载. Each loader hands gj.xc a Thread that calls wl.hq, then passes gj.jmxc a
 * Runnable that reads the "list" array and queues one more Runnable per element to give that
 * element's fields to the adapter and end the indicator. The two loaders share the page counter ye
 * and the generation counter loadGen: 刷新 resets the page to 1 and bumps the generation, and 加载
 * drops any response that arrives after the generation has changed.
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

public class app_2 extends iActivity {
    /**
     * Static, so every instance of this class shares refreshLayout and spq1. The latest
     * __layoutIsLoaded call replaces both, and 刷新 and 加载 use their own instance's.
     */
    public static SmartRefreshLayout refreshLayout;
    public static v7lb.UserAdapter spq1;
    /**
     * Copies of the statics, taken in __layoutIsLoaded, so 刷新 and 加载 stay bound to this instance's
     * views after another instance overwrites the statics. They are null until __layoutIsLoaded
     * runs, so neither loader may be called before it.
     */
    private SmartRefreshLayout ownRefreshLayout;
    private v7lb.UserAdapter ownSpq1;
    public v7lb lb;
    /**
     * Page last requested: 刷新 sets it to 1, and 加载 raises it before each request and lowers it
     * again when parsing throws.
     */
    public int ye = 1;
    /**
     * Counts 刷新 calls. 加载 records it when it starts and ignores its response if a 刷新 ran in the
     * meantime.
     */
    private int loadGen = 0;
    public final app_2 lei = this;
    public final app_2 类 = this;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.app_2);

        // The no-argument overload calls the two-argument override, which calls __layoutIsLoaded.
        _$_viewAutomaticSettingEvent();
    }

    @Override
    public void __layoutIsLoaded(Activity activity, View vv) {
        // The adapter for R.id.v7lb1 with the app_list row layout goes into the static field
        // first, then into this instance's own field.
        spq1 = st.v7lb(vv, R.id.v7lb1).v7lbspq(app_list.class, R.layout.app_list);
        ownSpq1 = spq1;

        refreshLayout = vv.findViewById(R.id.v1);
        ownRefreshLayout = refreshLayout;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout2) {
                // A pull-down first ends any load-more still showing, because a 加载 whose response
                // is dropped after this refresh never calls finishLoadmore itself.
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
     * Clears the list through spq1.sc and requests page 1. The own fields are copied into final
     * locals so the callbacks, which run later, keep using the same adapter and layout.
     */
    public void 刷新(v7lb v7lb1, SmartRefreshLayout layout, View view) {
        ye = 1;
        // Raising the generation makes any 加载 still in flight drop its response when it arrives.
        loadGen++;
        final v7lb.UserAdapter spq1 = ownSpq1;
        final SmartRefreshLayout refreshLayout = ownRefreshLayout;
        spq1.sc();
        gj.xc(new Thread() {
            @Override
            public void run() {
                final String response = wl.hq(main.url + "app.php", new String[]{
                        "type=5",
                        "page=1",
                        "email=" + zhuye.email,
                        "token=" + zhuye.token
                }, "utf-8");
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any Throwable from here to the end of the loop goes to the catch,
                            // which still ends the refresh indicator.
                            String data = base64.base64(response, true);
                            i.runlibrary.app.zf.json json = zf.json(data);
                            JSONArray array = json.dxlb(json.json, "list");
                            int count = json.cd(array);

                            // An empty list queues no per-element Runnable, so the indicator has
                            // to be ended here directly.
                            if (count > 0) {
                                // Walks the array from its last element to its first. With 3
                                // elements, count becomes 2, 1 and then 0, and the loop reads
                                // those indexes in that order, so elements reach the adapter in
                                // reverse array order.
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


                                    // ids and values pair up by index, nine entries each: wb2
                                    // takes status, -1 takes time, 标题 takes name, and so on down
                                    // to ID, which takes appid. Reordering one array without the
                                    // other puts every field in the wrong slot.
                                    int[] ids = new int[]{R.id.wb2, -1, R.id.标题, R.id.内容, R.id.大小浏览, R.id.图片, R.id.会员, R.id.时间, R.id.ID};
                                    final Object[] values = new Object[]{astatus, atime, tname, icontent, size, iimg, imem, date, appid};
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            spq1.j(ids, values);
                                            spq1.sx();

                                            // This runs once for each element, so a page of 10
                                            // elements calls finishRefresh 10 times.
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
        // Incremented on the calling thread and captured at once, so the worker sends this page
        // even if ye changes before it builds the request.
        ye++;
        final int page = ye;
        final int gen = loadGen;
        final v7lb.UserAdapter spq1 = ownSpq1;
        final SmartRefreshLayout refreshLayout = ownRefreshLayout;
        gj.xc(new Thread() {
            @Override
            public void run() {
                final String response = wl.hq(main.url + "app.php", new String[]{
                        "type=5",
                        "page=" + page,
                        "email=" + zhuye.email,
                        "token=" + zhuye.token
                }, "utf-8");
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        // Example: 加载 records gen 0, then 刷新 sets loadGen to 1 and ye to 1. This
                        // check returns, so the old page is not added and ye stays at 1 instead of
                        // stepping back. The refresh listener has already ended the load-more
                        // indicator.
                        if (gen != loadGen) return;
                        try {
                            String data = base64.base64(response, true);
                            i.runlibrary.app.zf.json json = zf.json(data);
                            JSONArray array = json.dxlb(json.json, "list");
                            int count = json.cd(array);

                            gj.sc(count);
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
                                    final Object[] values = new Object[]{astatus, atime,tname, icontent, size, iimg, imem, date, appid};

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
                                // On an empty page ye is not stepped back. If page 4 comes back
                                // empty, ye stays 4, and the next pull-up requests page 5.
                                refreshLayout.finishLoadmore();
                                gj.ts("到底了");
                            }
                        } catch (Throwable e) {
                            // A failed page ends the load-more indicator, and ye steps back so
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
        // Passes this activity and a null view to the overriding two-argument version.
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View vv) {
        __layoutIsLoaded(activity, vv);
    }
}
