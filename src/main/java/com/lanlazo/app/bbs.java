/*
 * Sets up a two-tab screen: two header images whose clicks first check the stored login fields,
 * two tab bars that move the pager, and a page listener that restyles the tab labels and lines.
 * The widget fields are filled by __layoutIsLoaded, which runs last in
 * _$_viewAutomaticSettingEvent, after every listener is attached.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.wb;

public class bbs extends iActivity{
public final bbs lei = this;
public final bbs 类 = this;
/**
 * Same view as the ViewPager looked up at R.id.hdct1 below; the tab bars call zsjm on it with 0 or
 * 1, the pos values onPageSelected branches on.
 */
private hdct pager;
private wb tabLabelOne;
private wb tabLineOne;
private wb tabLabelTwo;
private wb tabLineTwo;
//布局载入完成
public void __layoutIsLoaded(Activity sf,View vw){
pager=st.hdct(vw,R.id.hdct1);
tabLabelOne=st.wb(vw,R.id.wb1);
tabLineOne=st.wb(vw,R.id.wb3);
tabLabelTwo=st.wb(vw,R.id.wb4);
tabLineTwo=st.wb(vw,R.id.wb5);
};

//被自动加载
private void _$_viewAutomaticSettingEvent() {
_$_viewAutomaticSettingEvent(this, (View)null);
};
//被自动加载
public void _$_viewAutomaticSettingEvent(final Activity sf,View vw) {
ImageView imageView1 = (ImageView)findViewById(sf,vw,R.id.tx1);
imageView1.setOnClickListener(new View.OnClickListener(){
public void onClick(View v){;
// An empty or null email or token sends the user to logon with the prompt "please log in before
// continuing"; both images repeat this check.
if (zf.dy(zhuye.email, "")||zf.dy(zhuye.token, "")||zf.dy(zhuye.email, null)||zf.dy(zhuye.token, null)){
gj.tz(logon.class);
gj.ts("请登录后再进行操作");

}else{
// message_type "3" goes to lxkf; any other value goes to message, passed under the key "type".
if (zf.dy(zhuye.message_type,"3")){
//跳转一号
gj.tz(lxkf.class);

}else{
//跳转二号
gj.tz(message.class,new String[]{"type"},new String[]{zhuye.message_type});
}
}

};}
);

ImageView imageView2 = (ImageView)findViewById(sf,vw,R.id.tx2);
imageView2.setOnClickListener(new View.OnClickListener(){
public void onClick(View v){;
if (zf.dy(zhuye.email, "")||zf.dy(zhuye.token, "")||zf.dy(zhuye.email, null)||zf.dy(zhuye.token, null)){
gj.tz(logon.class);
gj.ts("请登录后再进行操作");

}else{
gj.tz(search_article.class);
}

};}
);

LinearLayout linearLayout4 = (LinearLayout)findViewById(sf,vw,R.id.xxbj4);
linearLayout4.setOnClickListener(new View.OnClickListener(){
public void onClick(View v){;
pager.zsjm(0);;
};}
);

TextView textView4 = (TextView)findViewById(sf,vw,R.id.wb4);
LinearLayout linearLayout5 = (LinearLayout)findViewById(sf,vw,R.id.xxbj5);
linearLayout5.setOnClickListener(new View.OnClickListener(){
public void onClick(View v){;
pager.zsjm(1);;
};}
);

ViewPager viewPager = (ViewPager)findViewById(sf,vw,R.id.hdct1);
viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
public void onPageSelected(int pos){;
// Page 0 styles the first label and line active and the second muted; every other index takes the
// mirrored branch, so a third page would style like page 1.
if ((pos==0)){
tabLabelOne.zfys("#000000");
tabLabelOne.ztdx(16);
tabLineOne.kjd(0);
tabLabelTwo.zfys("#8e8e8e");
tabLabelTwo.ztdx(14);
tabLineTwo.kjd(8);


}else{
tabLabelTwo.zfys("#000000");
tabLabelTwo.ztdx(16);
tabLineTwo.kjd(0);
tabLabelOne.zfys("#8e8e8e");
tabLabelOne.ztdx(14);
tabLineOne.kjd(8);
//列表为空时自动刷新
if (bbs_7.spq2.zs()<=0){
bbs_7.refreshLayout.autoRefresh();
}
}

};
public void onPageScrolled(int pos, float posOffset, int posOffsetPx){

};
public void onPageScrollStateChanged(int state){

};}
);

__layoutIsLoaded(sf,vw);}
}
