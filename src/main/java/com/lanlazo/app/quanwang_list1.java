package com.lanlazo.app;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;

import tt.timn;

public class quanwang_list1 extends iActivity{




/**
 * Must be assigned in __layoutIsLoaded before 最新 runs, since 最新 reads it.
 */
public tx 时间图像;


//创建一个回调函数
private View.OnClickListener itemClickListener=new View.OnClickListener(){

@Override
public void onClick(View p1)
{
onItemClick(p1);
}
};

public final quanwang_list1 lei = this;
public final quanwang_list1 类 = this;

public static String shortTime="";
/**
 * Both values must use the same unit. With cutoff 1000, published 1000 is visible and 999 is gone.
 */
public void 最新(long cutoff, long published){

if(published >= cutoff){
时间图像.kjd("visible");

}else{
时间图像.kjd("gone");
}

}

private void _$_viewAutomaticSettingEvent(){
 _$_viewAutomaticSettingEvent(this,null);
}
@Override
public void _$_viewAutomaticSettingEvent(final Activity p0,android.view.View p1){
LinearLayout multiView = (LinearLayout) findViewById(p0,p1,R.id.xxbj1);
multiView.setOnClickListener(this.itemClickListener);

__layoutIsLoaded(p0, p1);
}

@Override
public void __layoutIsLoaded(final Activity p0,android.view.View p1){
i.runlibrary.app.sj.lb listview_lb;
View listview;
tx avatarView;
wb wb;
listview=p1;
listview_lb=sj.lb(listview);
//自动布局的id

//取数据
Object media = listview_lb.lbcfsj(-2);//获取自动布局数据键
// Both the fixed image path and "-" fall back to R.mipmap.mo; any other value is passed to
// avatarView.tx as is.
avatarView= st.tx(listview, R.id.tx1);//查找头像，图片都可以设置
//媒体判断后设置图片
if(zf.cz(media, "http://www.lanzout.com/images/type/apk.gif")){
avatarView.tx(R.mipmap.mo);
}else if(zf.dy(media, "-")){
avatarView.tx(R.mipmap.mo);
}else{
avatarView.tx(media);
}

//标签区分
wb = st.wb(listview, R.id.wb2);//查找文本框组件
Object biaoqian = listview_lb.lbcfsj(-3);//获取自动布局数据键

// A tag other than "jd" or "cj" leaves wb2 unchanged.
if(zf.dy(biaoqian, "jd")){
wb.zf("经典区");
}else if(zf.dy(biaoqian, "cj")){
wb.zf("纯净区");
}

//时间判断
/*根据日期转为 unix 时间戳，发布时间在一天之内则显示时间图像
*/
String 当前时间戳=xt.sj(2);

时间图像 = st.tx(listview, R.id.tx2);

String 发布时间1=st.wb(listview, R.id.内容).zf();

// The cutoff is the current stamp minus 86400, which is one day if dateToStamp yields seconds. A
// parse failure is caught and leaves the image as it was.
try{
//转换为时间戳

最新(Long.parseLong(timn.dateToStamp(当前时间戳))-24*60*60,Long.parseLong(timn.dateToStamp(发布时间1)));

}catch (Throwable e){

}


}


private void onItemClick(View parent){

final View view=parent;
wb wb = st.wb(R.id.tc_wb6);//查找控件
final TextView textView = wb.st;

icon:{//防止控件被覆盖混乱，作用域，for循环/if判断/剪切区域 同理
Object name= sj.lb(view).lbcfsj(-1);//取自动布局数据

gj.sc(name);
// The cast requires the index -1 data to be a CharSequence.
textView.setText((CharSequence) name);

}



//自动填充标题
wb = st.wb(R.id.tc_wb7);

icon:{
String name= st.wb(view, R.id.标题).zf();
if(zf.dy(zhuye.email,"")||zf.dy(zhuye.token,"")||zf.dy(zhuye.email,null)||zf.dy(zhuye.token,null)){
gj.tz(logon.class);
gj.ts("请登录后再进行操作");
}else{

wb.zf(name);
textView.performClick();}
}

}

}
