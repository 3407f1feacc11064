/*
 * Lists the APK files in the folder saved in main.file + "downurl.so", showing each one's icon,
 * size and modified time. The user can open one to install it, delete one, delete them all, or
 * open down_lj to change the folder. onCreate builds the row adapter spq1 with a per-row binder,
 * and the refresh layout's auto refresh then triggers 刷新, which re-reads the folder and re-adds
 * every row. Row delete runs 刷新 and clear-all runs autoRefresh, so the list is rebuilt from disk
 * after each change.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.OnUserAdapterView;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class download extends iActivity {
	
	public List < File > list;
	/**
	 * Row adapter built in onCreate and reused by 刷新 and the row delete handler.
	 */
	public v7lb.UserAdapter spq1;
	
	public int ye = 1;
	public v7lb lb;
	public SmartRefreshLayout refreshLayout;//刷新控件
	

	
	

	  
    @Override
    public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
        setContentView(R.layout.download);
        _$_viewAutomaticSettingEvent();
		//改变顶栏高度
		int tbgd = sj.zh(xt.pm().ztl).pxzdp();
		st.xxbj(R.id.xxbj3).g(String.valueOf(tbgd).concat("dp"));
		int ztl1 = xt.pm().ztl;
		xt.pm().ztl("#2a2a32",0);
		
		
		
		
		
		
		
		
		((tx)st.tx(R.id.tx3)).st.setColorFilter(Color.parseColor("#FFF33B3D"));
		((tx)st.tx(R.id.tx1)).st.setColorFilter(Color.parseColor("#ffffffff"));
		((tx)st.tx(R.id.tx2)).st.setColorFilter(Color.parseColor("#FFF33B3D"));
		// If reading the saved folder or building the adapter throws, the error is logged, a
		// no-storage-permission toast is shown and the page closes.
		try{
			String url = zf.th(wj.dqwb(main.file + "downurl.so"),"内部存储/","");
			st.wb(R.id.wb2).zf(wj.hqml(url));
			spq1 = st.v7lb(R.id.v7lb1).v7lbspq(down_list.class,R.layout.down_list,new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter adapter, int position, View listView_view) {
					i.runlibrary.app.sj.lb lb = sj.lb(listView_view);
					final View main_lb = lb.lbxmst();
					// Slot -1 holds the File that 刷新 stored with each row, and String.valueOf
					// turns it into its full path.
					String path = String.valueOf(lb.lbcfsj(-1));
					//设置APK图标
					ImageView apk_icon = ((tx)st.tx(main_lb,R.id.tx1)).st;
					TextView apk_time = ((wb)st.wb(main_lb,R.id.wb2)).st;
					
					// For a file that is not a readable APK, getPackageArchiveInfo returns null,
					// so the next line throws and is caught. That row gets no icon and no time,
					// because the time is set after the icon.
					try{
					PackageManager pm = listView_view.getContext().getPackageManager();
					android.content.pm.PackageInfo packageInfo = pm.getPackageArchiveInfo(path, 0);
					Drawable drawable = packageInfo.applicationInfo.loadIcon(listView_view.getContext().getPackageManager());
					apk_icon.setImageDrawable(drawable);
					File file=new File(path);
					// Formats the last-modified time as year/month/day with 24-hour time. This ICU
					// SimpleDateFormat needs API level 24.
					SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
					apk_time.setText(format.format(new Date(file.lastModified())));
					
					}catch(Throwable 错误){
						gj.sc("错误" + 错误);
					}
					
					
					//设置删除事件
					
					((tx)st.tx(main_lb,R.id.tx2)).sj.dj(new View.OnClickListener(){
						public void onClick(View v) {
							// The file is deleted and the whole list is rebuilt by 刷新, rather than
							// only this row being removed.
							spq1.sc();
							wj.sc(path);
							刷新();
							
						}}); 
					
					
					//设置安装事件
					st.xdbj(main_lb,R.id.xdbj1).sj.dj(new View.OnClickListener(){
						public void onClick(View v) {
							wj.dk(path);
						}});
				}});
		}catch(Throwable 错误){
				gj.sc(错误);
				gj.ts("没有储存权限，无法查看");
				gj.gb();
			}
	
		refreshLayout = ((SmartRefreshLayout)lei.findViewById(R.id.v1));
		//设置刷新事件
		refreshLayout.autoRefresh();
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){
			@Override
			public void onRefresh(RefreshLayout layout) {
				refreshLayout.finishLoadmore();
				刷新();
			}});
	}
	public void 刷新(){
		try{
			spq1.sc();
			String url = zf.th(wj.dqwb(main.file + "downurl.so"),"内部存储/","");
			String url1 = wj.hqml(url);
			// path and ".apk" bound the display name that zf.qc cuts from each file's full path
			// below.
			String path = zf.qc(url1,"/",null);
			String [] files = wj.lb(url1,false);
			// When the listing is null or empty, the spinner just stops and the rows dropped by
			// spq1.sc() above are not re-added.
			if(!zf.dy(files,null) && !zf.dy(files,"")){//有发现文件就显示
				
				
				List<File> list = new ArrayList<File>();
				// listFiles returns null when url1 is not a readable folder. The loop then throws,
				// and the catch stops the spinner.
				File[] allFiles = new File(url1).listFiles();
				for(File file: allFiles){
					// The suffix test is case-sensitive, so a name ending in ".APK" is skipped.
					if(file.getName().endsWith(".apk")){
						list.add(file);
					}
				}
				Collections.sort(list,new MySort());
				for(File file:list){
					String name = zf.qc("" + file,path,".apk");
					// Megabytes to one decimal: 3,000,000 / 1024 / 1024 = 2.86…, shown as 2.9.
					double length = wj.dx("" + file)/1024.0/1024.0;
					double 大小 = Math.round(length * 10) / 10.0;
					// The -1 slot stores the File itself for the row binder to read back. The size
					// text becomes, for example, "2.9M".
					spq1.j(new int[]{R.id.wb1,-1,R.id.wb3},new Object[]{name,file,String.valueOf(大小).concat("M")});
				}
				spq1.sx();
				refreshLayout.finishRefresh();
			}else{
				refreshLayout.finishRefresh();
			}
		}catch(Throwable 错误){
			refreshLayout.finishRefresh();
		}
	}
	private View.OnClickListener backClickListener = new View.OnClickListener(){
		public void onClick(View v) {
			onBackClick(v);
		}
	};
	private void onBackClick(View v) {
		gj.gb();//关闭当前页面
	}

	private View.OnClickListener onDownLjClickListener = new View.OnClickListener(){
		public void onClick(View v) {
			onDownLjClick(v);
		}
	};
	private void onDownLjClick(View v) {
		gj.tz(down_lj.class); 
	}

	private View.OnClickListener onClearClickListener = new View.OnClickListener(){
		public void onClick(View v) {
			onClearClick(v);
		}
	};
	private void onClearClick(View v) {
		// Unlike 刷新, this has no try, so a failure reading the folder is not caught here.
		String url = zf.th(wj.dqwb(main.file + "downurl.so"),"内部存储/","");
		String [] files = wj.lb(wj.hqml(url));
		// wj.sc(file, true) is applied to each entry wj.lb returns whose name ends in .apk, as in
		// 刷新(). autoRefresh then reloads the list.
		for(String file:files){
			if(file.endsWith(".apk")){
				wj.sc(file,true);
			}
		}
		refreshLayout.autoRefresh();
	}
private void _$_viewAutomaticSettingEvent() {
            _$_viewAutomaticSettingEvent(this,null);
    }
        /**
         * Binds back on xxbj2, the folder-setting page on xxbj5 and clear-all on xxbj4 before
         * __layoutIsLoaded.
         */
        @Override
        public void _$_viewAutomaticSettingEvent(Activity self,View layout) {
			((LinearLayout) findViewById(self,layout,R.id.xxbj2)).setOnClickListener(backClickListener);
			ImageView tx3 = (ImageView) findViewById(self,layout,R.id.tx3);
            ((LinearLayout) findViewById(self,layout,R.id.xxbj5)).setOnClickListener(onDownLjClickListener);
			ImageView tx2 = (ImageView) findViewById(self,layout,R.id.tx2);
            ((LinearLayout) findViewById(self,layout,R.id.xxbj4)).setOnClickListener(onClearClickListener);
            __layoutIsLoaded(self,layout);
    }


   public final download lei = this;
    public final download 类 = this;
}
