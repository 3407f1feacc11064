/*
 * Colours one list row from the values ruandou_mx bound to it: the method under key -3, the day
 * count under key -2, and the texts of wb7, wb8 and wb9.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.wb;

public class ruandou_mxlist extends iActivity {
    public final ruandou_mxlist lei=this;
    public final ruandou_mxlist 类=this;

    @Override
    public void __layoutIsLoaded(final Activity activity,View parentView){
                    sj.lb lb= sj.lb(parentView);
                    // A method equal to "-" gives wb3 #FF5187F4; any other value gives #ff0000.
                    Object method= lb.lbcfsj(-3);

                    wb wb3=st.wb(parentView,R.id.wb3);

                    if(zf.dy(method,"-")){
                        wb3.zfys("#FF5187F4");
                    }else{
                        wb3.zfys("#ff0000");
                    }

                    Object tian= lb.lbcfsj(-2);//修改颜色，天

                    wb wb6=st.wb(parentView,R.id.wb6);

                    // Integer.parseInt(String.valueOf(tian)) throws NumberFormatException when
                    // tian is null or not integer text. Both branches set the same text, e.g. 30
                    // gives "+30天"; only the colour depends on the test.
                    if(sj.zh().zint(Integer.parseInt(String.valueOf(tian)))>0){
                        wb6.zfys("#ff0000");
                        wb6.zf("+"+tian+"天");
                    }else{
                        wb6.zfys("#6e6e6e");
                        wb6.zf("+"+tian+"天");
                    }

                    wb wb7=st.wb(parentView,R.id.wb7);
                    wb wb8=st.wb(parentView,R.id.wb8);

                    // Per ruandou_mx's mapping, wb7 and wb8 hold vip before and after. wb8 is grey
                    // when the two texts match and red otherwise.
                    if(zf.dy(wb7.zf(),wb8.zf())){
                        wb8.zfys("#6e6e6e");
                    }else{
                        wb8.zfys("#ff0000");
                    }

                    wb wb9=st.wb(parentView,R.id.wb9);

                    // Only a status text of "失败" (failed) turns wb9 red.
                    if(zf.dy(wb9.zf(),"失败")){
                        wb9.zfys("#ff0000");
                    }else{
                        wb9.zfys("#6e6e6e");
                    }
    }

    private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this,null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity,View parentView){
        __layoutIsLoaded(activity,parentView);
    }
}
