/*
 * Builds a screen that lists exchange-mall items in five horizontal lists, one for each type value
 * from "4" down to "0", and shows the user's invite code and coin count. onCreate wires the click
 * listeners, starts get(), and gives each list its own row binder before 兑换列表 requests and fills
 * that list. Tapping a row stores the item id and a mode in shared fields, then clicks wb18 in
 * code. onExchangeClick confirms, onRemarkClick may collect a remark, and onSubmitExchangeClick
 * sends id and remark, then calls get() again on success.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class ruandou_huoqu extends iActivity {
    public wb wb2, wb13;
    /**
     * remark is sent with every submit and only overwritten in onRemarkClick, so its last text
     * also goes with later "0"-mode exchanges. 类型 "0" makes the confirm dialog go straight to
     * submit; any other value routes through the remark dialog. 提示信息 is the hint given to that
     * dialog.
     */
    public String remark = "", 类型 = "0", 提示信息 = "";
    /**
     * Each list response passes "gone" to xxbj31. It is set "visible" in onCreate and must be
     * assigned before the first 兑换列表 call, since all five callbacks write to it.
     */
    public xxbj xxbj31;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ruandou_huoqu);
        // 【工具类：控件自动设置】开始
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("#00000000", 0);
        wb2 = st.wb(R.id.wb2);
        wb13 = st.wb(R.id.wb13);
        get();

        xxbj31 = st.xxbj(R.id.xxbj31);
        xxbj31.kjd("visible");


        // Row binder for the type "4" list: it only attaches a click handler. The handler stores
        // the row's -1 value (the _id from 兑换列表) in id, sets 类型 to "0" and clicks wb18 so the
        // confirm dialog opens.
        class TypeFourItemView implements v7lb.OnUserAdapterView {
            TypeFourItemView() {
            }

            public void getView(v7lb.UserAdapter item, int position, View v) {
                final xxbj bar1 = st.xxbj(v, R.id.xxbj2);
                final sj.lb lbData = sj.lb(v);


                bar1.sj.dj(new View.OnClickListener() {
                    public void onClick(View v) {
                        id = String.valueOf(lbData.lbcfsj(-1));
                        类型 = "0";
                        st.wb(R.id.wb18).st.performClick();
                    }
                });


            }
        }

        v7lb recycler1 = st.v7lb(R.id.v7lb1);
        // Each list gets its own section container (here xxbj29), which 兑换列表 hides when the server
        // returns no items for that type.
        兑换列表(recycler1, recycler1.v7lbspq(ruandou_list.class, R.layout.ruandou_list, new TypeFourItemView()), "4", st.xxbj(R.id.xxbj29));


        // Row binder for type "3": reads the values stored under -2 (time), R.id.wb1 (name), -4
        // (textColor) and -5 (bgColor). For name "VIP" and time 30, wb1 shows "VIP(30天)". wb4 gets
        // the name and textColor, and kp3 is made visible and given bgColor.
        class TypeThreeItemView implements v7lb.OnUserAdapterView {

            TypeThreeItemView() {
            }

            public void getView(v7lb.UserAdapter item, int position, View v) {
                final xxbj bar1 = st.xxbj(v, R.id.xxbj2);
                final sj.lb lbData = sj.lb(v);


                Object obj = lbData.lbcfsj(-2);
                Object obj2 = lbData.lbcfsj(R.id.wb1);
                Object obj3 = lbData.lbcfsj(-4);
                Object obj4 = lbData.lbcfsj(-5);
                wb wb1 = st.wb(v, R.id.wb1);
                wb wb2 = st.wb(v, R.id.wb2);
                wb wb3 = st.wb(v, R.id.wb4);
                kp kp1 = st.kp(v, R.id.kp3);
                wb3.zf(obj2);
                wb3.zfys(obj3);
                kp1.kjd("visible");
                kp1.kpbjys(obj4);

                wb1.zf(obj2 + "(" + obj + "天)");
                wb2.wbjxb("8dp");

                bar1.sj.dj(new View.OnClickListener() {
                    public void onClick(View v) {
                        id = String.valueOf(lbData.lbcfsj(-1));
                        类型 = "0";
                        st.wb(R.id.wb18).st.performClick();
                    }
                });


            }
        }

        v7lb recycler2 = st.v7lb(R.id.v7lb2);
        兑换列表(recycler2, recycler2.v7lbspq(ruandou_list.class, R.layout.ruandou_list, new TypeThreeItemView()), "3", st.xxbj(R.id.xxbj36));


        // Row binder for type "2": makes tx1 visible and passes it the -3 value (img). It labels
        // wb1 with name and time in the same way as type "3".
        class TypeTwoItemView implements v7lb.OnUserAdapterView {
            TypeTwoItemView() {
            }

            public void getView(v7lb.UserAdapter item, int position, View v) {
                final xxbj bar1 = st.xxbj(v, R.id.xxbj2);
                final sj.lb lbData = sj.lb(v);
                wb wb1 = st.wb(v, R.id.wb2);
                tx tx1 = st.tx(v, R.id.tx1);
                wb wb2 = st.wb(v, R.id.wb1);
                Object obj1 = lbData.lbcfsj(-3);
                Object obj2 = lbData.lbcfsj(R.id.wb1);
                Object obj3 = lbData.lbcfsj(-2);

                wb2.zf(obj2 + "(" + obj3 + "天)");
                wb1.wbjxb("8dp");
                tx1.kjd("visible");
                tx1.tx(obj1);


                bar1.sj.dj(new View.OnClickListener() {
                    public void onClick(View v) {
                        id = String.valueOf(lbData.lbcfsj(-1));
                        类型 = "0";
                        st.wb(R.id.wb18).st.performClick();
                    }
                });

            }
        }

        v7lb recycler3 = st.v7lb(R.id.v7lb3);
        兑换列表(recycler3, recycler3.v7lbspq(ruandou_list.class, R.layout.ruandou_list, new TypeTwoItemView()), "2", st.xxbj(R.id.xxbj38));


        // Unlike rows of types "2" to "4", this one also copies the -6 value (the item's "text")
        // into 提示信息 and sets 类型 "1", so confirming opens the remark dialog with that hint. Type
        // "0" rows below behave the same way.
        class TypeOneItemView implements v7lb.OnUserAdapterView {
            TypeOneItemView() {
            }

            public void getView(v7lb.UserAdapter item, int position, View v) {
                final xxbj bar1 = st.xxbj(v, R.id.xxbj2);
                final sj.lb lbData = sj.lb(v);


                bar1.sj.dj(new View.OnClickListener() {
                    public void onClick(View v) {
                        id = String.valueOf(lbData.lbcfsj(-1));
                        提示信息 = String.valueOf(lbData.lbcfsj(-6));
                        类型 = "1";
                        st.wb(R.id.wb18).st.performClick();
                    }
                });


            }
        }

        v7lb recycler4 = st.v7lb(R.id.v7lb4);
        兑换列表(recycler4, recycler4.v7lbspq(ruandou_list.class, R.layout.ruandou_list, new TypeOneItemView()), "1", st.xxbj(R.id.xxbj40));


        class TypeZeroItemView implements v7lb.OnUserAdapterView {
            TypeZeroItemView() {
            }

            public void getView(v7lb.UserAdapter item, int position, View v) {
                final xxbj bar1 = st.xxbj(v, R.id.xxbj2);
                final sj.lb lbData = sj.lb(v);


                bar1.sj.dj(new View.OnClickListener() {
                    public void onClick(View v) {
                        id = String.valueOf(lbData.lbcfsj(-1));
                        提示信息 = String.valueOf(lbData.lbcfsj(-6));
                        类型 = "1";
                        st.wb(R.id.wb18).st.performClick();
                    }
                });


            }
        }

        v7lb recycler5 = st.v7lb(R.id.v7lb5);
        兑换列表(recycler5, recycler5.v7lbspq(ruandou_list.class, R.layout.ruandou_list, new TypeZeroItemView()), "0", st.xxbj(R.id.xxbj42));


    }

    /**
     * Fetches the list for one type and fills adapter. The request is built inside a Thread given
     * to gj.xc, and the reply is handled in a Runnable given to gj.jmxc after passing through
     * data.jiemi. If code is not true, nothing changes. Any exception runs gj.sc, shows a retry
     * message and calls gj.gb.
     */
    public void 兑换列表(final v7lb holder, final v7lb.UserAdapter adapter, final String type, final xxbj bar) {
        gj.xc(new Thread() {
            public void run() {
                String[] prarm = {"email=" + zhuye.email, "token=" + zhuye.token, "type=" + type};
                final String back = wl.hq(main.url + "bbs.php?act=user&mod=getExchangeMallList", prarm, "utf-8");
                gj.jmxc(new Runnable() {
                    public void run() {
                        try {
                            String kzfx = data.jiemi(back);

                            zf.json js = zf.json(kzfx);

                            JSONObject obj = js.json;
                            Object code = js.hq(obj, "code");

                            if (zf.dy(code, true)) {

                                JSONArray array = js.dxlb(obj, "list");
                                int len = js.cd(array);

                                if (len > 0) {


                                    // Walks the array from the end: for len 3 it visits indices 2,
                                    // 1, 0, so rows are added in reverse server order.
                                    while (len > 0) {
                                        len--;
                                        JSONObject dx = js.dx(array, len);
                                        Object _id = js.hq(dx, "_id");
                                        Object name = js.hq(dx, "name");
                                        Object img = js.hq(dx, "img");
                                        Object type = js.hq(dx, "type");
                                        Object coin = js.hq(dx, "coin");
                                        Object time = js.hq(dx, "time");
                                        Object textColor = js.hq(dx, "textColor");
                                        Object bgColor = js.hq(dx, "bgColor");
                                        Object hintText = js.hq(dx, "text");


                                        // 给基础数据设置资料(ViewId, 资料值)
                                        int[] obs = new int[]{R.id.wb1, R.id.wb2, -1, -2, -3, -4, -5, -6};
                                        // Keys and values pair by position: R.id.wb1 → name,
                                        // R.id.wb2 → coin plus "软豆" (coin 50 gives "50软豆"), -1 →
                                        // _id, -2 → time, -3 → img, -4 → textColor, -5 → bgColor,
                                        // -6 → text. The row binders in onCreate read these same
                                        // keys, so changing an index here breaks them.
                                        Object[] cfsf = new Object[]{name, coin + "软豆", _id, time, img, textColor, bgColor, hintText};
                                        adapter.j(obs, cfsf);
                                    }
                                    adapter.sx();

                                    // 设置可滚动的组件为横向滚动
                                    LinearLayoutManager manager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
                                    holder.st.setLayoutManager(manager);
                                    xxbj31.kjd("gone");
                                } else {
                                    // An empty list hides the whole section passed in as bar, and
                                    // the horizontal layout manager is never set for it.
                                    bar.kjd("gone");
                                    xxbj31.kjd("gone");
                                }
                            }
                        } catch (Throwable ex) {
                            gj.sc(ex);
                            gj.ts("数据错误，请重试");
                            gj.gb();
                        }
                    }
                });
            }
        });
    }


    // 获取邀请码和软豆数量
    public void get() {
        // Reads the invite code and coin count for zhuye.email. Unlike the other requests, the
        // reply is parsed without data.jiemi, and code is compared with the string "true". On
        // success the static invite is stored for onCopyInviteClick; on an exception only a retry
        // message is shown.
        gj.xc(new Thread() {
            public void run() {
                String[] prarm = {"email=" + zhuye.email};
                final String back = wl.hq(main.url + "getinvite.php", prarm, "utf-8");
                gj.jmxc(new Runnable() {
                    public void run() {
                        try {

                            zf.json js = zf.json(back);


                            JSONObject obj = js.json;


                            Object code = js.hq(obj, "code");
                            js.hq(obj, "msg");


                            if (zf.dy(code, "true")) {
                                invite = String.valueOf(js.hq(obj, "invite"));
                                Object cion = js.hq(obj, "cion");

                                wb13.zf("邀请码:" + invite);
                                wb2.zf(cion);
                            }
                        } catch (Throwable ex) {
                            gj.sc(ex);
                            gj.ts("数据错误，请重试");
                        }
                    }
                });
            }
        });

    }

    private void onMxClick(View view) {
        // 打开指定Activity
        gj.tz(ruandou_mx.class);
    }

    private void onLogClick(View view) {
        // 打开指定Activity
        gj.tz(exchange_log.class);
    }

    /**
     * Sets zhuye.zt to "other" and passes 3 to zhuye.hdct.zsjm before closing. onTabOneClick
     * passes 1, and it calls gj.gb first.
     */
    private void onOtherTabClick(View view) {
        // 将状态标识设置为other
        zhuye.zt = "other";
        // 设置要显示的功能组件
        zhuye.hdct.zsjm(3);
        // 关闭页面
        gj.gb();
    }

    /**
     * Static, so it is shared by all instances and starts as null; onCopyInviteClick copies
     * whatever value it holds.
     */
    public static String invite;

    private void onCopyInviteClick(View view) {
        // 复制到粘贴板
        xt.jqbxr(invite);
        // 弹出提示
        gj.ts("复制成功，注册的时候记得让好友填你的邀请码哦");
    }

    private void onTabOneClick(View view) {
        // 关闭页面
        gj.gb();
        // 设置要显示的功能组件
        zhuye.hdct.zsjm(1);
    }

    /**
     * Set by every row click from that row's _id and read inside the Thread that
     * onSubmitExchangeClick starts.
     */
    public String id;

    /**
     * Shows the exchange rules. The positive button routes on 类型: "0" clicks wb25 to submit at
     * once, and any other value clicks wb24 to collect a remark first. The negative button does
     * nothing.
     */
    private void onExchangeClick(View view) {


        // 弹出提示框
        st.tc(null, "温馨提示",
                "确定兑换吗？点击确定将扣除软豆,软豆不足将兑换失败。\n\n虚拟/实物兑换规则:\n非会员用户每月1号开启兑换\n会员用户每月1号,15号开启兑换",
                "确定", "点错了", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        if (zf.dy(类型, "0")) {
                            // 兑换
                            st.wb(R.id.wb25).st.performClick();
                        } else {
                            // 备注
                            st.wb(R.id.wb24).st.performClick();
                        }
                    }
                }, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                });


    }


    /**
     * Collects a remark in an exchange_tc dialog, with 提示信息 passed to bjk1. Text shorter than 5
     * characters shows a warning and closes without submitting: "abcd" is refused, "abcde" goes
     * on. Otherwise the text is stored in the remark field, which is what submit reads, and wb25
     * is clicked.
     */
    private void onRemarkClick(View view) {
        // 弹出提示框


        View viewTc = View.inflate(lei, R.layout.exchange_tc, null);
        final AlertDialog tc = st.tc(null, viewTc);
        ColorDrawable cd = new ColorDrawable();
        tc.getWindow().setBackgroundDrawable(cd);
        // 当点击对话框之外的地方是否可以关闭
        tc.setCanceledOnTouchOutside(false);
        final bjk bjk1 = st.bjk(viewTc, R.id.bjk1);
        final wb wb1 = st.wb(viewTc, R.id.wb1);
        final wb wb2 = st.wb(viewTc, R.id.wb2);

        bjk1.tszf(提示信息);

        wb1.sj.dj(new View.OnClickListener() {
            public void onClick(View v) {

                remark = bjk1.zf();

                if (remark.length() < 5) {
                    gj.ts("请勿乱填!需要5个字符以上!");
                    tc.dismiss();
                } else {
                    st.wb(R.id.wb25).st.performClick();
                    tc.dismiss();
                }


            }
        });

        wb2.sj.dj(new View.OnClickListener() {
            public void onClick(View v) {
                tc.dismiss();
            }
        });


    }


    // 兑换
    private void onSubmitExchangeClick(View view) {
        // Opens a loading dialog, then sends email, token, id and remark. The server's msg is
        // shown whatever the result. Code "true" triggers get() so the coin count and invite
        // reload. The dialog is dismissed on both the normal path and the exception path.
        View viewTc = View.inflate(lei, R.layout.loda, null);
        final AlertDialog tc = st.tc(null, viewTc);
        ColorDrawable cd = new ColorDrawable();
        tc.getWindow().setBackgroundDrawable(cd);
        // 当点击对话框之外的地方是否可以关闭
        tc.setCanceledOnTouchOutside(false);

        gj.xc(new Thread() {
            public void run() {
                String[] prarm = {"email=" + zhuye.email, "token=" + zhuye.token, "id=" + id, "remark=" + remark};
                final String back = wl.hq(main.url + "bbs.php?act=user&mod=userExchange", prarm, "utf-8");
                gj.jmxc(new Runnable() {
                    public void run() {

                        try {
                            String kzfx = data.jiemi(back);

                            zf.json js = zf.json(kzfx);

                            JSONObject obj = js.json;

                            Object code = js.hq(obj, "code");
                            Object msg = js.hq(obj, "msg");

                            gj.ts(msg);

                            if (zf.dy(code, "true")) {

                                // 刷新
                                get();
                            }
                            tc.dismiss();
                        } catch (Throwable ex) {
                            gj.ts("兑换失败请重试");
                            tc.dismiss();
                        }


                    }
                });
            }
        });
    }


    /**
     * lei and 类 hold this activity so inner classes can pass it where a context is needed, as
     * View.inflate and LinearLayoutManager do.
     */
    public final ruandou_huoqu lei = this;
    public final ruandou_huoqu 类 = this;

    private void _$_viewAutomaticSettingEvent() {
        this._$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * Attaches the listener fields to views by id: xxbj5, xxbj27, xxbj10, xxbj18 and xxbj24 for
     * navigation and copy, and wb18, wb24 and wb25 for the exchange steps. These fields are
     * initialised at construction, so they already exist when onCreate runs this.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View v) {
        ((LinearLayout) findViewById(activity, v, R.id.xxbj5)).setOnClickListener(mxListener);
        ((LinearLayout) findViewById(activity, v, R.id.xxbj27)).setOnClickListener(logListener);
        ((LinearLayout) findViewById(activity, v, R.id.xxbj10)).setOnClickListener(tabListener);
        ((LinearLayout) findViewById(activity, v, R.id.xxbj18)).setOnClickListener(copyListener);
        ((LinearLayout) findViewById(activity, v, R.id.xxbj24)).setOnClickListener(tabOneListener);
        LinearLayout loadingLayout = (LinearLayout) findViewById(activity, v, R.id.xxbj31);
        ((TextView) findViewById(activity, v, R.id.wb18)).setOnClickListener(exchangeListener);


        ((TextView) findViewById(activity, v, R.id.wb24)).setOnClickListener(remarkListener);
        ((TextView) findViewById(activity, v, R.id.wb25)).setOnClickListener(submitListener);


        this.__layoutIsLoaded(activity, v);
    }

    /**
     * Each listener only forwards to its click method. The row binders and dialogs reach wb18,
     * wb24 and wb25 through performClick, so those three must stay wired.
     */
    private View.OnClickListener mxListener = new View.OnClickListener() {
        public void onClick(View v) {
            onMxClick(v);
        }
    };
    private View.OnClickListener tabListener = new View.OnClickListener() {
        public void onClick(View v) {
            onOtherTabClick(v);
        }
    };
    private View.OnClickListener exchangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onExchangeClick(v);
        }
    };
    private View.OnClickListener tabOneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onTabOneClick(v);
        }
    };
    private View.OnClickListener copyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCopyInviteClick(v);
        }
    };

    private View.OnClickListener logListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onLogClick(v);
        }
    };

    private View.OnClickListener remarkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRemarkClick(v);
        }
    };
    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onSubmitExchangeClick(v);
        }
    };

}
