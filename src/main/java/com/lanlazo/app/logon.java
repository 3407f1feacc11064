/*
 * Runs the login screen. On creation it puts a saved account and code back into the two input
 * fields, then wires seven click handlers. The send-code, login and retrieve handlers share one
 * pattern: create a loading dialog, make the request inside a Thread passed to gj.xc, then parse
 * the JSON reply inside a Runnable passed to gj.jmxc, where the dialog is dismissed. The dx1
 * selection state is shared by the agreement, disclaimer and toggle handlers, and it gates login.
 * Login writes qq.so and pass.so under main.file, and onCreate reads them back.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.dx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 登录页面 Activity
 */
public class logon extends iActivity {
    
    // 底部弹窗相关
    public static BottomSheetDialog lstc;
    public static View lsv;
    
    // 成员变量声明
    public dx dx1;
    public AlertDialog alertDialog;
    /**
     * Alias for the activity, used as the Context inside anonymous listeners, where a bare this
     * would refer to the listener object.
     */
    public final logon lei = this;
    public final logon 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logon);
        // Runs after setContentView, so the ids it looks up belong to the inflated R.layout.logon;
        // the no-argument overload passes this and a null view.
        _$_viewAutomaticSettingEvent();

        // 设置状态栏
        xt.pm().ztl("#00000000", 1);

        // 初始化组件
        dx1 = st.dx(R.id.dx1);
        bjk emailInput = st.bjk(R.id.bjk1);
        bjk passwordInput = st.bjk(R.id.bjk2);

        // 加载保存的账号密码
        String qqFile = main.file + "qq.so";
        // These two paths are the same ones the login success paths write with the typed account
        // (no suffix) and the code.
        String passFile = main.file + "pass.so";
        boolean qqExists = wj.cz(qqFile);
        boolean passExists = wj.cz(passFile);
        
        // Both files must exist; if either is missing, the fields keep whatever the layout gives
        // them.
        if (qqExists && passExists) {
            String savedEmail = wj.dqwb(qqFile, "utf-8");
            String savedPassword = wj.dqwb(passFile, "utf-8");
            
            // Each value is tested against null with zf.dy before use, and both must pass, so a
            // partial pair never fills only one field.
            if (!zf.dy(savedEmail, null) && !zf.dy(savedPassword, null)) {
                emailInput.zf(savedEmail);
                passwordInput.zf(savedPassword);
            }
        }
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View v) {
        // 获取验证码按钮点击
        ((LinearLayout) findViewById(activity, v, R.id.xxbj3)).setOnClickListener(view -> 
            onSendCodeClick(view));

        // 用户协议点击
        ((TextView) findViewById(activity, v, R.id.wb8)).setOnClickListener(view -> 
            onUserAgreementClick(view));

        // 免责声明点击
        ((TextView) findViewById(activity, v, R.id.wb9)).setOnClickListener(view -> 
            onDisclaimerClick(view));

        // 同意按钮 - 切换复选框状态
        ((LinearLayout) findViewById(activity, v, R.id.xxbj9)).setOnClickListener(view -> 
            onAgreementToggleClick(view));

        // 立即注册（登录）按钮
        ((LinearLayout) findViewById(activity, v, R.id.xxbj5)).setOnClickListener(view -> 
            onLoginClick(view));

        // 找回密码按钮
        ((LinearLayout) findViewById(activity, v, R.id.xxbj6)).setOnClickListener(view -> 
            onRetrieveClick(view));

        // 查找已注册账号点击
        ((TextView) findViewById(activity, v, R.id.wb12)).setOnClickListener(view -> 
            onFindAccountClick(view));

        TextView userHead = (TextView) findViewById(activity, v, R.id.wb10);
        __layoutIsLoaded(activity, v);
    }

    /**
     * 发送验证码点击事件
     */
    private void onSendCodeClick(View view) {
        // 显示加载对话框
        View loadingView = View.inflate(lei, R.layout.loda, null);
        // The dialog is created before the label check, so the rate-limit branch below dismisses
        // it straight away.
        AlertDialog loadingDialog = st.tc(null, loadingView);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        loadingDialog.setCanceledOnTouchOutside(false);

        String emailAddress = st.bjk(R.id.bjk1).zf();

        wb codeCountdown = st.wb(R.id.wb2);
        String info = codeCountdown.zf();

        // The label text on wb2 doubles as the cooldown state: requests are only sent while it
        // reads the initial prompt, and the countdown below overwrites it until it finishes.
        if (zf.dy(info, "获取验证码")) {
            gj.xc(new Thread() {
                @Override
                public void run() {
                    String apiUrl = main.url + "code.php";
                    // Parameters are passed as "key=value" strings; here the raw field text is
                    // sent with no domain suffix, unlike the login request.
                    String[] params = {"email=" + emailAddress};
                    String result = wl.hq(apiUrl, params, "utf-8");

                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            zf.json json = zf.json(result);
                            JSONObject obj = json.json;
                            Object code = json.hq(obj, "code");
                            Object message = json.hq(obj, "msg");

                            // The reply's code field is compared with "true"; both branches
                            // dismiss the dialog and toast msg, but only this one starts the
                            // cooldown.
                            if (zf.dy(code, "true")) {
                                loadingDialog.dismiss();
                                gj.ts(message);

                                // 开始倒计时
                                gj.xc(new Thread() {
                                    @Override
                                    public void run() {
                                        // Counts 180 down to 0. Values 180 through 1 each set the
                                        // label to e.g. "180s" … "1s" with gj.zt(1000) after each,
                                        // which matches the three-minute message below. At 0 the
                                        // prompt text is restored and the loop breaks, which
                                        // re-enables sending.
                                        for (int i = 180; i > -1; i--) {
                                            if (i == 0) {
                                                gj.jmxc(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        codeCountdown.zf("获取验证码");
                                                    }
                                                });
                                                break;
                                            }

                                            // A copy is needed because an anonymous class may only
                                            // capture effectively final locals, and i changes
                                            // every iteration.
                                            int finalI = i;
                                            gj.jmxc(new Runnable() {
                                                @Override
                                                public void run() {
                                                    codeCountdown.zf(finalI + "s");
                                                }
                                            });
                                            // Called on the worker thread started above, between
                                            // label updates, not inside the Runnables passed to
                                            // gj.jmxc.
                                            gj.zt(1000);
                                        }
                                    }
                                });
                            } else {
                                loadingDialog.dismiss();
                                gj.ts(message);
                            }
                        }
                    });
                }
            });
        } else {
            loadingDialog.dismiss();
            // Reached whenever the label shows anything other than the prompt, i.e. while a
            // countdown is running.
            gj.ts("三分钟内只能获取一次验证码");
        }
    }

    /**
     * 用户协议点击事件
     */
    private void onUserAgreementClick(View view) {
        // The agreement text is shown with title, message, button label and a listener; the
        // listener is the part that affects state.
        st.tc(null,
            "用户协议",
            "尊重各网络文件的版权问题，所有软件文件均出自网络，所有提供下载的软件和资源均为软件或程序作者提供和网友推荐收集整理而来，仅供学习和研究使用。如有侵犯你的版权，请及时 通知我 们，本站将立即改正，同时要求用户在23小时内删除从云盒APP下传的文件。\n\n"
            + "为了确保软件可靠性，和作者的版权，本站大部分软件都经过检查后再发布，但因为人员不够，云盒APP不保证提供的下载资源的准确性、安全性和完整性；"
            + "下载后请自行检查是否带有病毒，同时云盒APP也不承担用户因使用这些下载资源对 自己和他人造成任何形式的损失或伤害。\n\n"
            + "未经云盒的明确许可，任何人不得盗链本站下载资源；不得复制或仿造本网站或者在非云盒所属的服务器上建立镜像，云盒对其自行开发的或和他人共同开发的所有内容、技术手段和服务拥有全部知识产权，任何人不得侵害或 破坏，也不得擅自使用。\n\n"
            + "访问云盒APP的用户必须明白，云盒APP对提供下载的软件等不拥有任何权利，其版权归该下载资源的合法拥有者所有。云盒APP保证站内提供的所有可下载资源（软件等等）都是按“原样”提供，云盒未做过任何改动；"
            + "但云盒APP不保证本站提供的下载资源的准确性、安全性和完整性；同时云盒APP也不承担用户因使用这些下载资源对自己和他人造成任何 形式的损失或伤害。\n\n"
            + "本网站可能提供第三方网站的链接，我们不负责维护这些网站。我们不对这些网站的内容负责任。提供这些网站的链接并不意味我们对这些网站或它们的内容的认可或支持。"
            + "我们不对这些链接网站作出任何陈述或保证，也不对它们负任何责任。\n\n"
            + "根据二○○二年一月一日《计算机软件保护条例》规定：为了学习和研究软件内含的设计思想和原理，通过安装、显示、传输或者存储软件等方式使用软件的，"
            + "可以不经软件著作权人许可，不向其支付报酬!鉴于此，也希望大家按此说明研究软件！谢 谢！\n\n"
            + "不论何种情形我们都不对任何由于使用或无法使用云盒提供的信息所造成的直接的、间接的、附带的、特殊的或余波所及的损失、灵失、债务或中断负任何责任\ufe5d不论是可预见的或是不可预见的，即使我们\u5df3被告知这种可能性\ufe5e。",
            "知道了",
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    gj.sc("感谢使用");
                    // Sets the same dx1 state that onLoginClick checks, so confirming this dialog
                    // counts as accepting the agreement.
                    dx1.xzzt(true);
                }
            });
    }

    /**
     * 免责声明点击事件
     */
    private void onDisclaimerClick(View view) {
        st.tc(null,
            "免责声明",
            "云盒所有资源来自互联网整理收集，全部内容采用撰写共用版权协议，要求署名、非商业用途和相同方式共享，如转载请也遵循撰写共用协议。"
            + "根据署名-非商业性使用-相同方式共享 (by-nc-sa) 许可协议规定，只要他人在以原作品为基础创作的新作品上适用同一类型的许可协议，"
            + "并且在新作品发布的显著位置，注明原作者的姓名、来源及其采用的知识共享协议，与该作品在本网站的原发地址建立链接，"
            + "他人就可基于非商业目的对原作品重新编排、修改、节选或者本人的作品为基础进行创作和发布。基于原作品创作的所有新作品都要适用同一类型的许可协议，"
            + "因此适用该项协议， 对任何以他人原作为基础创作的作品自然同样都不得商业性用途。"
            + "根据二〇〇二年一月一日《计算机软件保护条例》规定：为了学习和研究软件内含的设计思想和原理，"
            + "通过安装、显示、传输或者存储软件等方式使用软件的，可不经软件著作权人许可，无需向其支付报酬！"
            + "鉴此，也望大家按此说明转载和分享资源！"
            + "本站提供的所有信息、教程、软件版权归原公司所有，仅供日常使用，不得用于任何商业用途，下载试用后请24小时内删除，"
            + "因下载本站资源造成的损失，全部由使用者本人承担！"
            + "如果您发现本站侵害了相关版权，请带上相关证明文件投诉到email：support@mail.example",
            "知道了",
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    gj.sc("感谢使用");
                    // Same effect as in the agreement dialog: confirming marks dx1 as accepted.
                    dx1.xzzt(true);
                }
            });
    }

    /**
     * 同意复选框切换点击事件
     */
    private void onAgreementToggleClick(View view) {
        // Inverts the current dx1 state read through xzzt(), so repeated taps alternate between
        // accepted and not accepted.
        if (dx1.xzzt()) {
            dx1.xzzt(false);
        } else {
            dx1.xzzt(true);
        }
    }

    /**
     * 登录点击事件
     */
    private void onLoginClick(View view) {
        // 显示加载对话框
        View loadingView = View.inflate(lei, R.layout.loda, null);
        // Created before the agreement check, so the rejection path must dismiss it immediately.
        AlertDialog loadingDialog = st.tc(null, loadingView);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        loadingDialog.setCanceledOnTouchOutside(false);

        // 获取用户输入
        String emailAddress = st.bjk(R.id.bjk1).zf();
        // The second input field is sent as the verification code, and the same value is later
        // shown and saved as the account password.
        String verificationCode = st.bjk(R.id.bjk2).zf();
        String inviteCode = st.bjk(R.id.bjk3).zf();
        // The device id is sent as the imei parameter; onFindAccountClick sends the same value to
        // look up accounts tied to this device.
        String deviceImei = xt.sbxx().id();

        // 检查用户协议
        if (!dx1.xzzt()) {
            gj.ts("请先同意用户协议");
            loadingDialog.dismiss();
        } else {
            gj.xc(new Thread() {
                @Override
                public void run() {
                    String apiUrl = main.url + "login.php";
                    // A fixed mail-domain suffix is appended here, while the files written below
                    // keep the bare input. This lets onCreate refill the field with what the user
                    // typed.
                    String[] params = {
                        "email=" + emailAddress + "@qq.com",
                        "code=" + verificationCode,
                        "invite=" + inviteCode,
                        "imei=" + deviceImei
                    };
                    String result = wl.hq(apiUrl, params, "utf-8");

                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            zf.json json = zf.json(result);
                            JSONObject obj = json.json;
                            Object code = json.hq(obj, "code");
                            Object message = json.hq(obj, "msg");

                            // Three outcomes are read from the reply: code "true" means success,
                            // code "error" means a banned account, and anything else is shown as a
                            // plain failure toast.
                            if (zf.dy(code, "true")) {
                                loadingDialog.dismiss();

                                // A success whose msg equals the registration text means a new
                                // account was created, so the credentials are shown first and
                                // saving waits until the copy button is pressed.
                                if (zf.dy(message, "注册成功")) {
                                    String rmessage = "该帐号未注册已自动为您生成账号，请牢记您的账号信息！\n\n账号：" 
                                        + emailAddress + "\n\n密码：" 
                                        + verificationCode + "\n\n点击下方确认“复制”按钮复制！";

                                    st.tc(null,
                                        "云盒提醒您",
                                        rmessage,
                                        "复制",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                String copyString = "账号：" + emailAddress + "\n密码：" + verificationCode;
                                                // The account and password text is passed to
                                                // xt.jqbxr when the copy button is pressed, before
                                                // anything is saved.
                                                xt.jqbxr(copyString);

                                                // 保存登录信息
                                                Object token = json.hq(obj, "token");
                                                String tokenFile = main.file + "token.so";
                                                Object email = json.hq(obj, "email");
                                                String emailFile = main.file + "email.so";
                                                String qqFile = main.file + "qq.so";
                                                String passFile = main.file + "pass.so";

                                                // Write failures are swallowed, so the flow
                                                // continues to the avatar dialog even if a file
                                                // could not be saved.
                                                try {
                                                    wj.xrwb(tokenFile, token);
                                                    wj.xrwb(emailFile, email);
                                                    wj.xrwb(qqFile, emailAddress);
                                                    wj.xrwb(passFile, verificationCode);
                                                } catch (Throwable e) {
                                                }

                                                // 显示头像对话框
                                                wb userHead = st.wb(R.id.wb10);
                                                // The listener is attached to wb10 and then
                                                // triggered by the performClick below, so the avatar
                                                // dialog opens at once, and tapping wb10 later opens
                                                // it again.
                                                userHead.sj.dj(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View vi) {
                                                        View imageView = View.inflate(lei, R.layout.tc, null);
                                                        AlertDialog newDialog = st.tc(null, imageView);
                                                        newDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                                                        // Touches outside are ignored, so the dialog closes
                                                        // only through its wb3 or wb2 controls.
                                                        newDialog.setCanceledOnTouchOutside(false);

                                                        // The avatar image address is built from the bare
                                                        // typed account, not from any field of the server
                                                        // reply.
                                                        st.tx(imageView, R.id.tx1)
                                                            .tx("http://q1.qlogo.cn/g?b=qq&nk=" + emailAddress + "&s=640");

                                                        ((wb) st.wb(imageView, R.id.wb3)).sj.dj(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                newDialog.dismiss();
                                                            }
                                                        });

                                                        ((wb) st.wb(imageView, R.id.wb2)).sj.dj(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // The credentials are written again here, so they
                                                                // are saved even if the earlier write in the copy
                                                                // handler failed.
                                                                String qq = main.file + "qq.so";
                                                                String pass = main.file + "pass.so";
                                                                try {
                                                                    wj.xrwb(qq, emailAddress);
                                                                    wj.xrwb(pass, verificationCode);
                                                                } catch (Throwable e) {
                                                                }
                                                                // Parallel key and value arrays: key "data" maps to
                                                                // the raw login response, so the next step receives
                                                                // the same JSON this method parsed.
                                                                String[] p = {"data"};
                                                                String[] pp = {result};
                                                                gj.jmxc(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // gj.tz gets the "zhuye" target plus the arrays, and
                                                                        // then gj.gb runs. In this registration path both
                                                                        // calls are wrapped in one more gj.jmxc Runnable.
                                                                        gj.tz("zhuye", p, pp);
                                                                        gj.gb();
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    }
                                                });
                                                userHead.st.performClick();
                                            }
                                        });
                                } else {
                                    // 普通登录成功
                                    Object token = json.hq(obj, "token");
                                    String tokenFile = main.file + "token.so";
                                    Object email = json.hq(obj, "email");
                                    String emailFile = main.file + "email.so";

                                    try {
                                        wj.xrwb(tokenFile, token);
                                        wj.xrwb(emailFile, email);
                                    } catch (Throwable e) {
                                    }

                                    Object img = json.hq(obj, "img");
                                    // The avatar address comes from the reply's img field, passed
                                    // through zf.th together with main.默认图片域名 and main.图片域名.
                                    String url = zf.th(img, main.默认图片域名, main.图片域名);
                                    // Built once outside the listener and captured by the wb2
                                    // handler, so every later tap passes the same response string.
                                    String[] p = {"data"};
                                    String[] pp = {result};

                                    wb userHead = st.wb(R.id.wb10);
                                    userHead.sj.dj(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View vi) {
                                            View imageView = View.inflate(lei, R.layout.tc, null);
                                            AlertDialog newDialog = st.tc(null, imageView);
                                            newDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                                            newDialog.setCanceledOnTouchOutside(false);

                                            // Unlike the registration path, the image here uses
                                            // the address derived from the server reply.
                                            st.tx(imageView, R.id.tx1).tx(url);

                                            ((wb) st.wb(imageView, R.id.wb3)).sj.dj(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    newDialog.dismiss();
                                                }
                                            });

                                            ((wb) st.wb(imageView, R.id.wb2)).sj.dj(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    String qq = main.file + "qq.so";
                                                    String pass = main.file + "pass.so";
                                                    try {
                                                        wj.xrwb(qq, emailAddress);
                                                        wj.xrwb(pass, verificationCode);
                                                    } catch (Throwable e) {
                                                    }
                                                    // Same handover as in the registration path, but
                                                    // called directly inside the click handler without
                                                    // an extra gj.jmxc wrapper.
                                                    gj.tz("zhuye", p, pp);
                                                    gj.gb();
                                                }
                                            });
                                        }
                                    });
                                    userHead.st.performClick();
                                }
                            } else if (zf.dy(code, "error")) {
                                // 账号被禁
                                loadingDialog.dismiss();
                                Object msg = json.hq(obj, "msg");
                                // release_time is shown as text exactly as the reply gives it,
                                // beside the ban reason taken from msg.
                                Object jjtime = json.hq(obj, "release_time");

                                st.tc(null,
                                    "提示",
                                    "您的账户因为：" + msg + "\n已被管理员禁止登录。\n解封时间:" + jjtime,
                                    "知道了",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Confirming the ban dialog calls gj.xszm and then
                                            // gj.gb; the user is not returned to the login form.
                                            gj.xszm();
                                            gj.gb();
                                        }
                                    });
                            } else {
                                // 登录失败
                                loadingDialog.dismiss();
                                // Any code other than "true" or "error", including a missing code,
                                // ends here with the reply's msg as the toast.
                                gj.ts(message);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 找回密码点击事件
     */
    private void onRetrieveClick(View view) {
        // 显示加载对话框
        View loadingView = View.inflate(lei, R.layout.loda, null);
        AlertDialog loadingDialog = st.tc(null, loadingView);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        loadingDialog.setCanceledOnTouchOutside(false);

        String email = st.bjk(R.id.bjk1).zf();

        gj.xc(new Thread() {
            @Override
            public void run() {
                // The account goes in the query string, with the same suffix as login, instead of
                // in a parameter array; this wl.hq overload takes only the address and charset.
                String apiUrl = main.url + "return.php?email=" + email + "@qq.com";
                String result = wl.hq(apiUrl, "utf-8");

                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        zf.json json = zf.json(result);
                        JSONObject obj = json.json;
                        // The reply's msg is toasted and the dialog dismissed without looking at
                        // code, so success and failure look the same apart from the message.
                        gj.ts(json.hq(obj, "msg"));
                        loadingDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 查找已注册账号点击事件
     */
    private void onFindAccountClick(View view) {
        // 创建底部弹窗
        BottomSheetDialog sheet = new BottomSheetDialog(lei);
        // The sheet's content is set up now but shown only after the reply reports at least one
        // account.
        View sheetView = sheet.getLayoutInflater().inflate(R.layout.reg_tc, null);
        sheet.setContentView(sheetView);
        // Clearing the background of the design_bottom_sheet container lets the inflated layout
        // supply its own background and shape.
        sheet.getWindow().findViewById(R.id.design_bottom_sheet)
            .setBackgroundResource(android.R.color.transparent);

        // 初始化列表适配器
        v7lb.UserAdapter userAdapter = st.v7lb(sheetView, R.id.v7lb1)
            .v7lbspq(reg_list.class, R.layout.reg_list);

        // 获取设备标识
        String imei = xt.sbxx().id();

        gj.xc(new Thread() {
            @Override
            public void run() {
                // Accounts are looked up by device id alone; no field from the form is sent.
                String[] params = {"devicesid=" + imei};
                String apiUrl = main.url + "find_account.php";
                String result = wl.hq(apiUrl, params, "utf-8");

                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception while parsing, reading data, or filling the list gives the
                        // generic error toast and closes the sheet.
                        try {
                            zf.json json = zf.json(result);
                            JSONObject obj = json.json;
                            Object code = json.hq(obj, "code");
                            Object message = json.hq(obj, "msg");

                            // data is read before code is checked, so a failure reply without a
                            // data array still lands in the catch block.
                            JSONArray userArray = json.dxlb(obj, "data");
                            int userCount = json.cd(userArray);

                            // Only a code equal to "false" shows the server message; other codes
                            // go on to the count check.
                            if (zf.dy(code, "false")) {
                                // 查询失败
                                gj.ts(message);
                                sheet.dismiss();
                            } else {
                                // An empty list closes the sheet with no toast, so the user sees
                                // nothing happen.
                                if (userCount > 0) {
                                    sheet.show();

                                    // Walks the array from the last index down. With 3 entries it
                                    // adds indexes 2, 1, 0, so rows appear in the reverse of the
                                    // server's order.
                                    while (userCount > 0) {
                                        userCount--;
                                        JSONObject user = json.dx(userArray, userCount);
                                        Object email = json.hq(user, "email");
                                        Object time = json.hq(user, "time");

                                        // Each row binds the email to wb1 and the labelled time to
                                        // wb2; the third pair uses id -1 with the email again as
                                        // its value.
                                        userAdapter.j(
                                            new int[]{R.id.wb1, R.id.wb2, -1},
                                            new Object[]{email, "注册时间:" + time, email}
                                        );
                                    }
                                    // Called once after all rows are added, not once per row.
                                    userAdapter.sx();
                                } else {
                                    sheet.dismiss();
                                }
                            }
                        } catch (Throwable e) {
                            gj.ts("接口返回错误");
                            sheet.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Overload used by onCreate; it passes the activity itself and a null view to the two-argument
     * version.
     */
    private void _$_viewAutomaticSettingEvent() {_$_viewAutomaticSettingEvent(this,null);}
}
