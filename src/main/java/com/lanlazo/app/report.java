/*
 * Runs a two-page report screen hosted in hdct1, with article reports on page 0 and comment
 * reports on page 1. The tabs select pages, and the page-change listener moves the kp1/kp2 marker
 * and the dark text colour to the selected tab. Each of the three action buttons posts the login
 * email and token plus the static id, state and type to the reviewManage address. It does this
 * inside a Thread given to gj.xc, and a Runnable given to gj.jmxc parses the reply. The shared 弹窗
 * dialog is shown before each request and dismissed afterwards.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf.json;

import org.json.JSONObject;

public class report extends iActivity
{
    //kp
    public kp kp1,kp2;
    //wb
    public wb wb3,wb5;
    //hdct
    public hdct hd;

  /**
   * Created in __layoutIsLoaded. Each action shows it before its request and dismisses it on both
   * the success path and the exception path.
   */
  public AlertDialog 弹窗;

 /**
  * id, state and type are read by all three actions when they build form fields, so they must be
  * set before a button is pressed.
  */
 public static String id;
 public static String state;
 public static String type;

 public final report lei = this;
 public final report 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report);

				
		  // This runs before kp1, kp2, wb3, wb5 and hd are assigned below. The handlers that read
		  // those fields run on later page events.
		  _$_viewAutomaticSettingEvent();

//设置沉侵式状态栏

xt.pm().ztl("#ffffff",1);
        kp1 = st.kp(R.id.kp1);
        kp2 = st.kp(R.id.kp2);
        wb3 = st.wb(R.id.wb3);
        wb5 = st.wb(R.id.wb5);
        hd=st.hdct(R.id.hdct1);
        //页面集合
        final Object[] pages = {
            report_article.class,
            report_comments.class
        };
        //页面资源id集合
        final int[] pagexml = {
            R.layout.report_article,
            R.layout.report_comments
        };
        //初始化
        hd.jm(pages, pagexml);
    }



@Override
public void __layoutIsLoaded(final Activity p0,android.view.View p1){

//加载伪弹窗
View 加载动画=View.inflate(lei, R.layout.loda, null);
// Created and then dismissed at once, so the dialog exists but stays hidden until an action calls
// show(). Outside touches can't cancel it, so only the handlers' dismiss() calls close it.
弹窗=st.tc(null,加载动画);//设置样式id，和孩子id
Drawable 背景=new ColorDrawable();//--透明
弹窗.getWindow().setBackgroundDrawable(背景);
//手动关闭
弹窗.setCanceledOnTouchOutside(false);


弹窗.dismiss();

}

private View.OnClickListener onBackClickListener = new View.OnClickListener(){@Override public void onClick(View p1){

onBackClick(p1);
}};
private View.OnClickListener onTitleClickListener = new View.OnClickListener(){@Override public void onClick(View p1){

onTitleClick(p1);
}};
private View.OnClickListener onFirstTabClickListener = new View.OnClickListener(){@Override public void onClick(View p1){

onFirstTabClick(p1);
}};
private View.OnClickListener onSecondTabClickListener = new View.OnClickListener(){@Override public void onClick(View p1){

onSecondTabClick(p1);
}};
/**
 * Only onPageSelected does any work; the two scroll callbacks forward to empty handlers.
 */
private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener(){

    @Override
    public void onPageScrollStateChanged(int p1)
    {
        handlePageScrollStateChanged(p1);
    }

    @Override
    public void onPageScrolled(int p1, float p2, int p3)
    {
        handlePageScrolled(p1, p2, p3);
    }

    @Override
    public void onPageSelected(int p1)
    {

        handlePageSelected(p1);
    }
};
private View.OnClickListener onNotViolationClickListener = new View.OnClickListener(){@Override public void onClick(View p1){

onNotViolationClick(p1);
}};
private View.OnClickListener onArticleViolationClickListener = new View.OnClickListener(){@Override public void onClick(View p1){

onArticleViolationClick(p1);
}};
private View.OnClickListener onCommentViolationClickListener = new View.OnClickListener(){@Override public void onClick(View p1){

onCommentViolationClick(p1);
}};




private void onBackClick(View v){
gj.gb();
}

private void onTitleClick(View v){

}

private void onFirstTabClick(View v){
hd.zsjm(0);

}

private void onSecondTabClick(View v){
hd.zsjm(1);

}

private void handlePageSelected(int position){

// Any position other than 0 counts as the second page, so kp2 becomes visible, wb5 turns black and
// wb3 turns grey.
if(position == 0){
kp1.kjd("visible");
kp2.kjd("gone");
wb3.zfys("#000000");
wb5.zfys("#999999");

}else{
kp1.kjd("gone");
kp2.kjd("visible");
wb3.zfys("#999999");
wb5.zfys("#000000");

}
}

private void handlePageScrolled(int position,float positionOffset,int positionOffsetPixels){

}

private void handlePageScrollStateChanged(int state){

}


private void onNotViolationClick(View v){
//开启加载动画
弹窗.show();

//功能区
gj.xc(new Thread(){
 @Override
 public void run(){
xt.sbxx().id();

// These are five fields with no reason text; the article action sends the same five plus reson.
String []str = {"email="+zhuye.email,"token="+zhuye.token,"id="+id,"state="+state,"type="+type};
String back ="";
back = wl.hq(main.url +"bbs.php?act=system&mod=reviewManage", str, "utf-8", null, true);
 final String fback=back;
 gj.jmxc(new Runnable(){
 @Override
   public void run(){
   try{
  String jm=data.jiemi(fback);
 final i.runlibrary.app.zf.json javajson = zf.json(jm);

JSONObject 默认 = javajson.json;

 Object 返回码 = javajson.hq(默认, "code");
Object 提示= javajson.hq(默认, "msg");


// A code equal to false only shows msg. Any other code also refreshes a list: type "0" refreshes
// report_article and any other type refreshes report_comments.
if(zf.dy(返回码,false)){

gj.ts(提示);
}else{
gj.ts(提示);
    if(zf.dy(type,"0")){
        report_article.refreshLayout.autoRefresh();
    }else{
    report_comments.refreshLayout.autoRefresh();
    }
}
//关闭加载动画
弹窗.dismiss();
 
}catch (Throwable t){
// This catches failures from data.jiemi, JSON parsing or the refresh. The dialog is still
// dismissed so the screen is not left blocked.
gj.sc(t);
//关闭加载动画
弹窗.dismiss();
 
}}});

}});
}

/**
 * Opens an input dialog from send_dou_tc with xxbj2 and wb2 hidden. xxbj7 checks and sends a
 * reason, and xxbj6 only closes the dialog.
 */
private void onArticleViolationClick(View v){
//加载填写框
View 加载动画=View.inflate(lei, R.layout.send_dou_tc, null);
final AlertDialog 填写框=st.tc(null,加载动画);//设置样式id，和孩子id
Drawable 背景=new ColorDrawable();//--透明
填写框.getWindow().setBackgroundDrawable(背景);
//手动关闭
填写框.setCanceledOnTouchOutside(false);
  xxbj xxbj2 = st.xxbj(加载动画,R.id.xxbj2);//查找控件
  wb wb2 = st.wb(加载动画,R.id.wb2);//查找控件

  xxbj xxbj6 = st.xxbj(加载动画,R.id.xxbj6);//查找控件
  final xxbj xxbj7 = st.xxbj(加载动画,R.id.xxbj7);//查找控件
  final bjk bjk1 = st.bjk(加载动画,R.id.bjk1 );//查找控件
  //禁用第一按钮无意义的按钮
  xxbj2.kjd("gone");
  wb2.kjd("gone");
  //确定发布
  xxbj7.sj.dj(new View.OnClickListener(){

@Override
public void onClick(View p1)
{
 
//检查内容
final String content = bjk1.zf();

// The length counts UTF-16 chars, 5 to 30 inclusive. For example, 4 chars gets the prompt and 30
// is sent. content is captured before bjk1 is cleared, so clearing the box doesn't change what is
// posted.
if(content.length() >= 5 && content.length() <= 30){
  //清空原有内容
bjk1.zf("");

//开启加载动画
弹窗.show();

//功能区
gj.xc(new Thread(){
@Override
public void run(){
xt.sbxx().id();

final String []str = {"email="+zhuye.email,"token="+zhuye.token,"id="+id,"state="+state,"type="+type,"reson="+content};
String back ="";
back = wl.hq(main.url +"bbs.php?act=system&mod=reviewManage", str, "utf-8", null, true);
final String fback = back;
gj.jmxc(new Runnable(){
public void run(){
    try{
        String jm=data.jiemi(fback);
        //json转Java对象后的函数返回值

        final i.runlibrary.app.zf.json javajson = zf.json(jm);


final JSONObject 默认 = javajson.json;

Object 返回码 = javajson.hq(默认, "code");
Object 提示= javajson.hq(默认, "msg");


if(zf.dy(返回码,false)){


gj.ts(提示);
}else{
gj.ts(提示);

// A code other than false always refreshes the article page here, whatever type is.
report_article.refreshLayout.autoRefresh();

}
//关闭加载动画
弹窗.dismiss();

//关闭填写框
填写框.dismiss();

    }catch (Throwable t){
        // Both dialogs close on failure, so reopening the input dialog starts with an empty box.
        gj.sc(t);
        //关闭加载动画
        弹窗.dismiss();

        //关闭填写框
        填写框.dismiss();

    }}});

}});
}else{
  gj.ts("请输入5至30个字符");
}

}});
  xxbj6.sj.dj(new View.OnClickListener(){

      @Override
      public void onClick(View p1)
      {
//直接关闭
填写框.dismiss();
      }});

}

/**
 * Sends the same five fields as onNotViolationClick, but a code other than false always refreshes
 * the comments page, whatever type is.
 */
private void onCommentViolationClick(View v){
//开启加载动画
弹窗.show();

//功能区
gj.xc(new Thread(){
        @Override
        public void run(){
xt.sbxx().id();

String []str = {"email="+zhuye.email,"token="+zhuye.token,"id="+id,"state="+state,"type="+type};
String back ="";
back = wl.hq(main.url +"bbs.php?act=system&mod=reviewManage", str, "utf-8", null, true);
final String fback=back;
gj.jmxc(new Runnable(){
public void run(){
    try{
        String jm=data.jiemi(fback);
        //json转Java对象后的函数返回值

        final i.runlibrary.app.zf.json javajson = zf.json(jm);


final JSONObject 默认 = javajson.json;

Object 返回码 = javajson.hq(默认, "code");
Object 提示= javajson.hq(默认, "msg");


if(zf.dy(返回码,false)){


gj.ts(提示);
}else{
gj.ts(提示);

                report_comments.refreshLayout.autoRefresh();

            }
            //关闭加载动画
            弹窗.dismiss();

        }catch (Throwable t){
            gj.sc(t);
            //关闭加载动画
            弹窗.dismiss();

        }}});

}});
}


private void _$_viewAutomaticSettingEvent(){
 _$_viewAutomaticSettingEvent(this,null);
}
/**
 * The casts require tx1 to be an ImageView, xxbj2 and xxbj3 to be LinearLayouts and hdct1 to be a
 * ViewPager. __layoutIsLoaded runs last, so 弹窗 is created before any action button can show it.
 */
@Override
public void _$_viewAutomaticSettingEvent(final Activity p0,android.view.View p1){
final LinearLayout xxbj2;
final LinearLayout xxbj3;
final ViewPager 搜索结果;
TextView textView;


ImageView multiView = (ImageView) findViewById(p0,p1,R.id.tx1);
multiView.setOnClickListener(this.onBackClickListener);
textView = (TextView) findViewById(p0,p1,R.id.wb1);
textView.setOnClickListener(this.onTitleClickListener);
xxbj2 = (LinearLayout) findViewById(p0,p1,R.id.xxbj2);
xxbj2.setOnClickListener(this.onFirstTabClickListener);
xxbj3 = (LinearLayout) findViewById(p0,p1,R.id.xxbj3);
xxbj3.setOnClickListener(this.onSecondTabClickListener);
搜索结果 = (ViewPager) findViewById(p0,p1,R.id.hdct1);
搜索结果.setOnPageChangeListener(this.pageChangeListener);
textView = (TextView) findViewById(p0,p1,R.id.不违规);
textView.setOnClickListener(this.onNotViolationClickListener);
textView = (TextView) findViewById(p0,p1,R.id.文章违规);
textView.setOnClickListener(this.onArticleViolationClickListener);
textView = (TextView) findViewById(p0,p1,R.id.评论违规);
textView.setOnClickListener(this.onCommentViolationClickListener);


 __layoutIsLoaded(p0,p1);

}

}
