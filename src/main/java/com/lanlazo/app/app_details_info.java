/*
 * Handles taps on the app detail info layout, working on static state held in app_details. wb14
 * checks the downloaded file: once wj.zy on the cache and download paths succeeds, its size is
 * compared with the listed size, and the file either goes to wj.dk or is treated as incomplete.
 * Three views forward taps to the 广告弹窗 view, wb9 forwards to 反馈弹窗 for a signed-in user, and xxbj7
 * opens Browser2 with the image link.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class app_details_info extends iActivity {
    public final app_details_info lei = this;
    public final app_details_info 类 = this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_details_info);
        bindEvents();
    }

    private void onWb14Click(View v) {
        // Nothing happens unless wj.zy with the cache path, the download path and true returns
        // true.
        if(wj.zy(app_details.缓存路径,app_details.下载路径,true)){
            // The value from wj.dx is divided twice by 1024; for example 15728640 gives 15.0.
            double 大小 = wj.dx(app_details.下载路径) / 1024.0 / 1024.0;
            sj.zh zh = sj.zh();
            String 当前大小 = zh.zstring(大小);
            String s = zf.qc(zf.qc(当前大小,".",null),0,1);
            String s1 = zf.qc(当前大小,null,".");
            float dx1 = zh.zfloat((Float)Float.parseFloat(s1+"."+s));
            // dx2 is app_details.dx after zf.th with "M" and zf.qctwkg, parsed as a float and
            // lowered by 1, so a listed 20 gives 19.
            float dx2 = zh.zfloat((Float)Float.parseFloat(zf.qctwkg(zf.th(app_details.dx,"M",""))))-1;
            // Only a file below that margin counts as incomplete: dx1 18.5 against dx2 19 takes
            // this branch, while dx1 19.0 does not.
            if(dx1<dx2){
                gj.ts("下载不完整,请尝试浏览器下载");
                wj.sc(app_details.下载路径);
                wl.fw(app_details.跳转链接);
            }else{
                wj.dk(app_details.下载路径);
                // Uses app_details.user_score_state to hide app_details.comments_xd8, matching
                // what the comments screen does with xdbj8 once the user has rated.
                if(app_details.user_score_state){
                    app_details.comments_xd8.kjd("gone");
                }
            }
        }
    }

    private void onXxbj7Click(View v) {
        gj.tz(Browser2.class,new String[]{"lj"},new String[]{app_details.图片链接});
    }

    private void onXdbj6Click(View v) {
        // Forwards the tap by calling performClick on the 广告弹窗 view, so that view's own click
        // listener does the work; xxbj18 and xdbj5 do the same.
        st.wb(R.id.广告弹窗).v.performClick();
    }

    private void onXxbj18Click(View v) {
        st.wb(R.id.广告弹窗).v.performClick();
    }

    private void onXdbj5Click(View v) {
        st.wb(R.id.广告弹窗).v.performClick();
    }

    private void onFeedbackClick(View v) {
        // Same sign-in check as the comments screen: email and token must both be neither empty
        // nor null.
        if(!zf.dy(zhuye.email, "") && !zf.dy(zhuye.token, "") && !zf.dy(zhuye.email, null) && !zf.dy(zhuye.token, null)){
            st.wb(R.id.反馈弹窗).v.performClick();
        }else{
            gj.tz(logon.class);
            gj.ts("请登录后再进行操作");
        }
    }

    private void bindEvents() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    /**
     * Six views get listeners here before __layoutIsLoaded runs with the same activity and view.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        TextView wb14 = (TextView) findViewById(activity, view, R.id.wb14);
        wb14.setOnClickListener(wb14Listener);
        LinearLayout xxbj7 = (LinearLayout) findViewById(activity, view, R.id.xxbj7);
        xxbj7.setOnClickListener(xxbj7Listener);
        RelativeLayout xdbj6 = (RelativeLayout) findViewById(activity, view, R.id.xdbj6);
        xdbj6.setOnClickListener(xdbj6Listener);
        LinearLayout xxbj18 = (LinearLayout) findViewById(activity, view, R.id.xxbj18);
        xxbj18.setOnClickListener(xxbj18Listener);
        RelativeLayout xdbj5 = (RelativeLayout) findViewById(activity, view, R.id.xdbj5);
        xdbj5.setOnClickListener(xdbj5Listener);
        TextView wb9 = (TextView) findViewById(activity, view, R.id.wb9);
        wb9.setOnClickListener(feedbackListener);
        __layoutIsLoaded(activity, view);
    }

    private View.OnClickListener wb14Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onWb14Click(view);
        }
    };

    private View.OnClickListener xxbj7Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onXxbj7Click(view);
        }
    };

    private View.OnClickListener xdbj6Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onXdbj6Click(view);
        }
    };

    private View.OnClickListener xxbj18Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onXxbj18Click(view);
        }
    };

    private View.OnClickListener xdbj5Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onXdbj5Click(view);
        }
    };

    private View.OnClickListener feedbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onFeedbackClick(view);
        }
    };

}
