/*
 * Screen for the lxkf_list layout whose two image views, tx3 and tx4, pass pic.class and one "img"
 * value to gj.tz. Each click reads values stored on the clicked row through sj.lb, under keys -2,
 * -3, -4 and R.id.wb2, and a -3 value of "0" stops the call.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class lxkf_list extends iActivity {
    public final lxkf_list lei = this;
    public final lxkf_list 类 = this;





    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.lxkf_list);
        _$_viewAutomaticSettingEvent();

    }

    private View.OnClickListener tx3Listener = new View.OnClickListener() {
        @Override
        public void onClick(View _view) {
            onTx3Click(_view);
        }
    };

    private void onTx3Click(View _view) {
        sj.lb item = sj.lb(_view);
        Object qq = item.lbcfsj(Integer.valueOf(-2));
        String jm = String.valueOf(item.lbcfsj(Integer.valueOf(-3)));
        String img = String.valueOf(item.lbcfsj(Integer.valueOf(-4)));
        String data1 = String.valueOf(item.lbcfsj((Integer) R.id.wb2));

        gj.sc(jm);
        // jm "0" does nothing; jm "9" sends the -4 value and any other jm sends the R.id.wb2
        // value, so jm "1" with wb2 value "x" passes "x".
        if (zf.dy(jm, "0")) {
            //什么都不做
        } else {
            String target = data1;
            if (zf.dy(jm, "9")) {
                target = img;
            }
            gj.sc("imgData" + data1);
            gj.sc("img" + img);
            gj.sc("data" + target);
            gj.tz(pic.class, new String[]{"img"}, new String[]{target});
        }


    }


    private View.OnClickListener tx4Listener = new View.OnClickListener() {
        @Override
        public void onClick(View _view) {
            onTx4Click(_view);
        }
    };

    private void onTx4Click(View _view) {
        sj.lb item = sj.lb(_view);
        Object data1 = item.lbcfsj(Integer.valueOf(-2));
        String jm = String.valueOf(item.lbcfsj(Integer.valueOf(-3)));

        if (zf.dy(jm, "0")) {
            //什么都不做
        } else {
            // Unlike tx3, this passes the raw -2 object rather than a string, and has no "9" case.
            gj.tz(pic.class, new String[]{"img"}, new Object[]{data1});
        }
    }


    private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View viewxx){
        ImageView tx3 = (ImageView)findViewById(activity,viewxx,R.id.tx3);
        ImageView tx4 = (ImageView)findViewById(activity,viewxx,R.id.tx4);

        // Both listeners are attached before __layoutIsLoaded runs.
        tx3.setOnClickListener(tx3Listener);
        tx4.setOnClickListener(tx4Listener);

        __layoutIsLoaded(activity,viewxx);
    }
}
