/*
 * Shows a paged list of records fetched from log.php, one row per entry of the reply's "list"
 * array, with pull-to-refresh and load-more driven by a SmartRefreshLayout. 刷新 starts again from
 * page 1 and 加载 asks for the page after ye. Both build the request inside a Thread handed to gj.xc
 * and handle the reply in a Runnable handed to gj.jmxc. Each row reaches the adapter spq as two
 * parallel arrays. The ruandou_mxlist class bound to that adapter reads the values under keys -2
 * and -3 back to colour the row. Taps on xxbj2 go to gj.gb().
 */
package com.lanlazo.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class ruandou_mx extends iActivity {
    /**
     * Looked up from R.id.v1. Its listeners call 刷新 and 加载, and each branch of their reply
     * handling ends its refresh or load-more state.
     */
    public SmartRefreshLayout refreshLayout;
    public v7lb lb ;
    public v7lb.UserAdapter spq ;
    /**
     * Page number of the last request. A refresh sets it to 1, and each load-more adds 1 before
     * sending. After a refresh and two load-mores the request carries page=3. It advances even
     * when that page comes back empty; a network failure takes it back.
     */
    public int ye=1;
    public final ruandou_mx lei=this;
    public final ruandou_mx 类=this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ruandou_mx);
        _$_viewAutomaticSettingEvent();
        // The int from xt.pm().ztl is read before the xt.pm().ztl(...) call below. It is converted
        // with sj.zh(...).pxzdp() and given to g() of xxbj3 with a "dp" suffix.
        int zt= xt.pm().ztl;
        int ztg=sj.zh(zt).pxzdp();
        st.xxbj(R.id.xxbj3).g(ztg+"dp");
        xt.pm().ztl("#00000000",0);
        tx tx1=(tx) st.tx(R.id.tx1);
        tx1.st.setColorFilter(Color.parseColor("#ffffffff"));
        lb = st.v7lb(R.id.v7lb1);
        // Binds rows to the ruandou_mxlist class and layout, whose __layoutIsLoaded reads the -2
        // and -3 values set here and colours wb3, wb6, wb8 and wb9.
        spq = lb.v7lbspq(ruandou_mxlist.class,R.layout.ruandou_mxlist);
        refreshLayout = (SmartRefreshLayout) lei.findViewById(R.id.v1);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes any load-more still showing before the page-1 request starts.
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
    }

    public void 刷新() {
        // Resets the counter and calls spq.sc() before the request goes out. The request always
        // asks for page=1, whatever ye held.
        ye=1;
        spq.sc();//清空列表
        gj.xc(new Thread() {
            public void run() {
                final String url=main.url+"log.php";
                String[] parm={"email="+zhuye.email,"token="+zhuye.token,"type=0","page="+1};
                final String response=wl.hq(url,parm,"utf-8");
                gj.jmxc(new Runnable() {
                    public void run() {
                        // A null reply passes "网络错误" (network error) to gj.ts and finishes the
                        // refresh; ye is already 1, so nothing is rolled back.
                        if(zf.dy(response,null)){
                            gj.ts("网络错误");
                            refreshLayout.finishRefresh();
                        }else {
                            zf.json jx=zf.json(response);
                            JSONArray rowlist = jx.dxlb(jx.json, "list");
                            int num = jx.cd(rowlist);//读取列表循环上限(总数)
                            if (num>0) {
                                // num is decremented before use, so the array is walked from its
                                // last index down to 0. With 3 entries, rows reach spq.j as
                                // indices 2, 1, 0, the reverse of the reply's order.
                                while (num >0) {
                                    num--;
                                    JSONObject obj = jx.dx(rowlist, num);
                                    jx.hq(obj, "id");
                                    Object type= jx.hq(obj, "type");
                                    Object coin= jx.hq(obj, "coin");
                                    Object coin_one= jx.hq(obj, "coin_before");
                                    Object coin_two= jx.hq(obj, "coin_after");

                                    Object vip= jx.hq(obj, "vip");
                                    Object vip_one= jx.hq(obj, "vip_before");
                                    Object vip_two= jx.hq(obj, "vip_after");

                                    Object status= jx.hq(obj, "status");
                                    Object method= jx.hq(obj, "method");
                                    Object time= jx.hq(obj, "time");

                                    // view and data are matched by position. wb2 takes type and
                                    // wb3 takes method followed by coin (method "-" and coin 10
                                    // give "-10"). wb4/wb5 take the coin before/after, wb7/wb8 the
                                    // vip before/after, wb9 status and wb11 time. Keys -2 and -3
                                    // carry vip and the raw method for ruandou_mxlist. Both arrays
                                    // must keep the same length and order.
                                    int[] view={R.id.wb2,R.id.wb3,R.id.wb4,R.id.wb5,-2,R.id.wb7,R.id.wb8,R.id.wb9,-3,R.id.wb11};
                                    Object[] data={type,method+""+coin,coin_one,coin_two,vip,vip_one,vip_two,status,method,time};
                                    spq.j(view,data);
                                }//显示列表
                                spq.sx();
                                refreshLayout.finishRefresh();
                            }else{
                                refreshLayout.finishRefresh();
                            }
                        }
                    }
                });
            }
        });
    }

    public void 加载(){
        ye=ye+1;
        gj.xc(new Thread() {
            public void run() {
                final String url=main.url+"log.php";
                String[] parm={"email="+zhuye.email,"token="+zhuye.token,"type=0","page="+ye};
                final String response=wl.hq(url,parm,"utf-8");
                gj.jmxc(new Runnable() {
                    public void run() {
                        if(zf.dy(response,null)){
                            gj.ts("网络错误");
                            // Undoes the increment made at the start of 加载, so the next load-more
                            // asks for the same page again.
                            ye=ye-1;
                            refreshLayout.finishLoadmore();
                        }else {
                            zf.json jx=zf.json(response);
                            JSONArray rowlist = jx.dxlb(jx.json, "list");
                            int num = jx.cd(rowlist);//读取列表循环上限(总数)
                            // Same reverse walk and row mapping as 刷新, but with no spq.sc() call
                            // here.
                            if (num>0) {
                                while (num >0) {
                                    num--;
                                    JSONObject obj = jx.dx(rowlist, num);
                                    jx.hq(obj, "id");
                                    Object type= jx.hq(obj, "type");
                                    Object coin= jx.hq(obj, "coin");
                                    Object coin_one= jx.hq(obj, "coin_before");
                                    Object coin_two= jx.hq(obj, "coin_after");

                                    Object vip= jx.hq(obj, "vip");
                                    Object vip_one= jx.hq(obj, "vip_before");
                                    Object vip_two= jx.hq(obj, "vip_after");

                                    Object status= jx.hq(obj, "status");
                                    Object method= jx.hq(obj, "method");
                                    Object time= jx.hq(obj, "time");

                                    int[] view={R.id.wb2,R.id.wb3,R.id.wb4,R.id.wb5,-2,R.id.wb7,R.id.wb8,R.id.wb9,-3,R.id.wb11};
                                    Object[] data={type,method+""+coin,coin_one,coin_two,vip,vip_one,vip_two,status,method,time};
                                    spq.j(view,data);
                                }//显示列表
                                spq.sx();
                                refreshLayout.finishLoadmore();
                            }else{
                                refreshLayout.finishLoadmore();
                                gj.ts("到底了");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Attached to xxbj2 in _$_viewAutomaticSettingEvent. Taps reach gj.gb() through onBackClick.
     */
    private View.OnClickListener backClickListener=new View.OnClickListener(){
        public void onClick(View view){
            onBackClick(view);
        }
    };

    private void onBackClick(View v){
        gj.gb();
    }

private void _$_viewAutomaticSettingEvent(){
    _$_viewAutomaticSettingEvent(this,null);
}
@Override
public void _$_viewAutomaticSettingEvent(final Activity activity,View parentView){
    ((LinearLayout)findViewById(activity,parentView,R.id.xxbj2)).setOnClickListener(backClickListener);
    __layoutIsLoaded(activity,parentView);
}
}
