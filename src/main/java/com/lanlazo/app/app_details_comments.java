/*
 * Shows the rating summary for the app in app_details.appid and lets a signed-in user go on to
 * rate it. 获取评分 posts email, token, appid and type=get to app_score.php from the Thread handed to
 * gj.xc. Then, in a Runnable handed to gj.jmxc, it passes the reply through base64.base64 and
 * reads it as JSON. An error code shows msg; otherwise the score text, the per-star bars, the star
 * icons and which views stay visible are set from the reply. It runs when the layout is loaded and
 * again from the 刷新评分 view, while xxbj29 leads to app_assess.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class app_details_comments extends iActivity {
    /**
     * Text taken from each successful reply; only the exact value "1" hides kp8 and wb18.
     */
    public String score_state;
    /**
     * Read from the reply with false passed as the fallback argument; true switches the count text
     * to the 已参与 form and hides xdbj8.
     */
    public boolean user_score_state;
    /**
     * jdt1 to jdt5 are filled in reverse star order: jdt1 takes the five-star count and jdt5 the
     * one-star count.
     */
    public jdt jdt1;
    public jdt jdt2;
    public jdt jdt3;
    public jdt jdt4;
    public jdt jdt5;
    /**
     * tx7, tx8, tx10, tx11 and tx12 get R.mipmap.app_star in that order as the score rises.
     */
    public tx tx7;
    public tx tx8;
    public tx tx10;
    public tx tx11;
    public tx tx12;
    public wb wb19;
    public wb wb20;
    public xdbj xdbj8;
    public kp kp8;
    public wb wb18;
    public final app_details_comments lei = this;
    public final app_details_comments 类 = this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before bindEvents, which looks the views up by id and then runs
        // __layoutIsLoaded.
        setContentView(R.layout.app_details_comments);
        bindEvents();
    }


    @Override
    public void __layoutIsLoaded(Activity activity, View view) {
        jdt1 = st.jdt(view, R.id.jdt1);
        jdt2 = st.jdt(view, R.id.jdt2);
        jdt3 = st.jdt(view, R.id.jdt3);
        jdt4 = st.jdt(view, R.id.jdt4);
        jdt5 = st.jdt(view, R.id.jdt5);
        tx7 = st.tx(view, R.id.tx7);
        tx8 = st.tx(view, R.id.tx8);
        tx10 = st.tx(view, R.id.tx10);
        tx11 = st.tx(view, R.id.tx11);
        tx12 = st.tx(view, R.id.tx12);
        wb19 = st.wb(view, R.id.wb19);
        wb20 = st.wb(view, R.id.wb20);
        xdbj8 = st.xdbj(view, R.id.xdbj8);
        kp8 = st.kp(view, R.id.kp8);
        wb18 = st.wb(view, R.id.wb18);
        
        // Runs only after every view field above is assigned, because the reply handler writes to
        // all of them.
        获取评分();
    }
    
    /**
     * Can run more than once, as onRefreshScoreClick does; each call sends its own request and
     * rewrites the views from that reply.
     */
    public void 获取评分(){
        gj.xc(new Thread() {
                public void run() {
                    final String http_url = main.url+"app_score.php";
                    final String[] httpbody = new String[]{
                        "email="+zhuye.email,
                        "token="+zhuye.token,
                        "appid="+app_details.appid,
                        "type=get",
                    };
                    final String charset = "utf-8";
                    final String back = wl.hq(http_url,httpbody,charset);
                    gj.jmxc(new Runnable() {
                        public void run() {
                            // One try covers the whole reply, so a decode, JSON or number error
                            // lands in the catch below, logs 访问接口失败 and skips every later view
                            // update.
                            try{
                                final String json = base64.base64(back,true);
                                zf.json json1 = zf.json(json);
                                JSONObject json_object1 = json1.json;
                                Object msg = json1.hq(json_object1,"msg");
                                Object code = json1.hq(json_object1,"code");
                                // code is compared as text; a reply with code "false" only shows
                                // msg and leaves all views as they were.
                                if(zf.dy(code, "false")){
                                    gj.ts(msg);
                                }else{
                                    sj.zh zh = sj.zh();
                                    // Each value is parsed from its text with Float.parseFloat or
                                    // Integer.parseInt, so a field whose text is not a number
                                    // throws and stops the update at that point.
                                    float score = zh.zfloat((Float)Float.parseFloat(String.valueOf(json1.hq(json_object1, "score"))));
                                    int one = zh.zint((Integer)Integer.parseInt(String.valueOf(json1.hq(json_object1, "one"))));
                                    int two = zh.zint((Integer)Integer.parseInt(String.valueOf(json1.hq(json_object1, "two"))));
                                    int three = zh.zint((Integer)Integer.parseInt(String.valueOf(json1.hq(json_object1, "three"))));
                                    int four = zh.zint((Integer)Integer.parseInt(String.valueOf(json1.hq(json_object1, "four"))));
                                    int five = zh.zint((Integer)Integer.parseInt(String.valueOf(json1.hq(json_object1, "five"))));
                                    int all = zh.zint((Integer)Integer.parseInt(String.valueOf(json1.hq(json_object1, "all"))));
                                    score_state = String.valueOf(json1.hq(json_object1, "score_state"));
                                    user_score_state = zh.zboolean(json1.hq(json_object1, "user_score_state"),false);
                                    Object name = json1.hq(json_object1, "name");
                                    // A score of 0 or less leaves wb19 unchanged.
                                    if(score>0){
                                        wb19.zf(score);
                                    }
                                    // For example all = 12 shows "12人点评,您已参与" once the user has
                                    // rated, otherwise "12人点评".
                                    if(user_score_state){
                                        wb20.zf(all+"人点评,您已参与");
                                    }else{
                                        wb20.zf(all+"人点评");
                                    }
                                    // The pairs cross over: jdt1 gets five, jdt2 four, jdt3 three,
                                    // jdt4 two and jdt5 one, and each also gets all through sxz.
                                    jdt1.sxz(all);
                                    jdt5.jdz(one);
                                    jdt2.sxz(all);
                                    jdt4.jdz(two);
                                    jdt3.sxz(all);
                                    jdt3.jdz(three);
                                    jdt4.sxz(all);
                                    jdt2.jdz(four);
                                    jdt5.sxz(all);
                                    jdt1.jdz(five);
                                    // Star k is lit when score is above k-1, so 3.2 lights tx7,
                                    // tx8, tx10 and tx11 but not tx12, and 0 lights none.
                                    if(score>.0f){
                                        tx7.tx(R.mipmap.app_star);
                                    }
                                    if(score>1.0f){
                                        tx8.tx(R.mipmap.app_star);
                                    }
                                    if(score>2.0f){
                                        tx10.tx(R.mipmap.app_star);
                                    }
                                    if(score>3.0f){
                                        tx11.tx(R.mipmap.app_star);
                                    }
                                    if(score>4.0f){
                                        tx12.tx(R.mipmap.app_star);
                                    }
                                    //设置是否显示写评论
                                    try{
                                        // Kept inside its own try, so a failure reading downurl.so
                                        // logs 读取文件错误 and still lets the score_state check below
                                        // run.
                                        String downFolder = wj.dqwb(main.file+"downurl.so");
                                        String parent = zf.th(downFolder,"内部存储/","");
                                        String dir_path = wj.hqml(parent);
                                        String file = dir_path+name+".apk";
                                        wj.cz(file);
                                        if(user_score_state){
                                            xdbj8.kjd("gone");
                                        }
                                    }catch(Throwable e){
                                        gj.sc("读取文件错误:"+e);
                                    }
                                    if(zf.dy(score_state,"1")){
                                        kp8.kjd("gone");
                                        wb18.kjd("gone");
                                    }
                                }
                            }catch(Throwable e){
                                gj.sc("访问接口失败:"+e);
                            }
                        }
                    });
        }
        });
    }

    private void onAssessClick(View v) {
        // Email and token must both be neither empty nor null; otherwise the user is sent to logon
        // and told to sign in.
        if(!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null)){
            // Rating needs the file at app_details.filename; without it only a hint is shown.
            if(!wj.cz(app_details.filename)){
                gj.ts("下载该应用后可参与评分哦！");
            }else{
                // Keys and values pair by position: title gets app_details.name and tid gets
                // app_details.appid.
                gj.tz(app_assess.class,new String[]{"title","tid"},new String[]{app_details.name,app_details.appid});
            }
        }else{
            gj.tz(logon.class);
            gj.ts("请登录后再进行操作");
        }
    }

    private void onRefreshScoreClick(View v) {
        获取评分();
    }

    private void bindEvents() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    /**
     * Wires xxbj29 to onAssessClick and 刷新评分 to onRefreshScoreClick, then runs __layoutIsLoaded
     * with the same activity and view.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        LinearLayout xxbj29 = (LinearLayout) findViewById(activity, view, R.id.xxbj29);
        xxbj29.setOnClickListener(assessListener);
        TextView wb18 = (TextView) findViewById(activity, view, R.id.wb18);
        CardView kp3 = (CardView) findViewById(activity, view, R.id.kp3);
        TextView refresh = (TextView) findViewById(activity, view, R.id.刷新评分);
        refresh.setOnClickListener(refreshScoreListener);
        __layoutIsLoaded(activity, view);
    }

    private View.OnClickListener refreshScoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onRefreshScoreClick(view);
        }
    };

    private View.OnClickListener assessListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onAssessClick(view);
        }
    };

}
