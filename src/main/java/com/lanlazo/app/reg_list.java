/*
 * Shows the reg_list layout and binds a row's avatar. __layoutIsLoaded passes the row's index -1
 * value to zf.qc with null and "@", then builds an image address from the result with size 640 and
 * hands it to tx1.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.tx;

public class reg_list extends iActivity
{
    public final reg_list lei = this;
    public final reg_list 类 = this;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reg_list);

				
		  // Passes a null view through to __layoutIsLoaded, which then calls sj.lb(null).
		  _$_viewAutomaticSettingEvent();
    }
private void _$_viewAutomaticSettingEvent(){
 _$_viewAutomaticSettingEvent(this,null);
}
@Override
public void _$_viewAutomaticSettingEvent(final Activity p0,android.view.View p1){
 __layoutIsLoaded(p0,p1);

}

@Override
public void __layoutIsLoaded(final Activity p0,android.view.View p1){
final tx avatarView;
final i.runlibrary.app.sj.lb listview_lb;
listview_lb=sj.lb(p1);
//自动布局的id

//取数据
Object qq = listview_lb.lbcfsj(-1);//获取自动布局数据键

  String txurl ="http://q1.qlogo.cn/g?b=qq&nk="+zf.qc(qq,null,"@")+"&s=640";
  avatarView= st.tx(p1,R.id.tx1);
  avatarView.tx(txurl);
}

}
