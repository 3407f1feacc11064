/*
 * Lets the user view and change the download folder kept as text in main.file + "downurl.so", the
 * same file download.java reads to find its APK folder. onCreate binds the click handlers, sizes
 * the top bar and loads the saved text into editor bjk1. The save handler writes the edited text
 * back only if it contains "内部存储". The other buttons close the page or open Browserr with the
 * card-purchase address.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.tx;

public class down_lj extends iActivity {

	

	public static BottomSheetDialog lstc;//抽屉
	
	public static View lsv;
	public AlertDialog alertDialog;
	
	
	
	
	  
    @Override
    public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
        setContentView(R.layout.down_lj);
        _$_viewAutomaticSettingEvent();
		//改变顶栏高度
		int tbgd = sj.zh(xt.pm().ztl).pxzdp();
		st.xxbj(R.id.xxbj3).g(String.valueOf(tbgd).concat("dp"));
		int ztl1 = xt.pm().ztl;
		xt.pm().ztl("#2a2a32",0);
		
		
		
		
		
		//-----start 以下是本页代码-----
		((tx)st.tx(R.id.tx1)).st.setColorFilter(Color.parseColor("#ffffffff"));
		// The text shown here is what onSaveClick later reads back from bjk1, so the user edits
		// the saved value in place.
		st.bjk(R.id.bjk1).zf(wj.dqwb(main.file + "downurl.so"));
		//-----end 结束本页代码-----
	
	
	}
	
	private View.OnClickListener backClickListener = new View.OnClickListener(){
		public void onClick(View v) {
			onBackClick(v);
		}
	};
	private void onBackClick(View v) {
		gj.gb();//关闭当前页面
	}


	private View.OnClickListener cardBuyClickListener = new View.OnClickListener(){
		public void onClick(View v) {
			onCardBuyClick(v);
		}
	};
	private void onCardBuyClick(View v) {
		// 打开卡密购买
		// 前面填写需要跳转目标Activity的字段，后面写内容 
		String [] 内容key = {"lj"};
		String [] 内容value = {main.卡密购买};
		gj.tz(Browserr.class, 内容key, 内容value); 
	}

	private View.OnClickListener saveClickListener = new View.OnClickListener(){
		public void onClick(View v) {
			onSaveClick(v);
		}
	};
	private void onSaveClick(View v) {
		//-----start 以下是本页代码-----
		String url = st.bjk(R.id.bjk1).zf();
		String path = main.file + "downurl.so";
		int loc = zf.dc(url, "/");
		// Input without "内部存储" is rejected and the file stays unchanged. download.java strips the
		// "内部存储/" prefix when it reads this file, so the saved text must keep it.
		if(zf.cz(url, "内部存储")){
			if(zf.cd(loc)>0){
				url = url.concat("/");
			}
			// download.java re-reads this file on every refresh, so the new folder is used from
			// its next refresh on.
			wj.xrwb(path,url);
			
			gj.ts("设置成功");
		}else{
			gj.ts("请输入 “内部存储/” + 自定义路径");
		}
		//-----end 结束本页代码-----
		
	}
private void _$_viewAutomaticSettingEvent() {
            _$_viewAutomaticSettingEvent(this,null);
    }
        /**
         * Listeners are set before __layoutIsLoaded runs, and each cast expects that id to be a
         * LinearLayout in the down_lj layout.
         */
        @Override
        public void _$_viewAutomaticSettingEvent(Activity self,View layout) {
			((LinearLayout) findViewById(self,layout,R.id.xxbj2)).setOnClickListener(backClickListener);

            ((LinearLayout) findViewById(self,layout,R.id.xxbj7)).setOnClickListener(cardBuyClickListener);

			((LinearLayout) findViewById(self,layout,R.id.xxbj9)).setOnClickListener(saveClickListener);

            __layoutIsLoaded(self,layout);
    }


   /**
    * lei and 类 both refer to this activity, for code inside anonymous classes where this means the
    * inner object.
    */
   public final down_lj lei = this;
    public final down_lj 类 = this;
}
