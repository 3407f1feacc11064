/*
 * Full-screen image viewer. onCreate reads the extras wz, num and data, splits data on commas into
 * imageSz, feeds each rewritten URL into hd, and opens on the entry given by wz. hd is built from
 * hdct1, the same view that is cast to ViewPager for the page listener. The page listener rewrites
 * the counter in wb1. A click on xxbj2 downloads the entry at hd.zsjm() on a background thread
 * while a loading dialog is open.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.v.bqbj;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.hdct.ym;
import i.runlibrary.app.v.wb;

public class bbs_details_pic_iyu extends iActivity
{
	public hdct hd;
	public String[] imageSz;
	/**
	 * Kept as the string received in the extras rather than derived from imageSz.length, so the
	 * counter's denominator is whatever the caller sent.
	 */
	public String num;
	public wb wb1;

	private View.OnClickListener onClickListener = new View.OnClickListener()
	{
			public void onClick(View view)
			{
				handleClick(view);
			}
		};

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
	{
			public void onPageSelected(int position)
			{
				handlePageSelected(position);
			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
				handlePageScrolled(position, positionOffset, positionOffsetPixels);
			}

			public void onPageScrollStateChanged(int state)
			{
				handlePageScrollStateChanged(state);
			}
		};

	public final bbs_details_pic_iyu lei = this;
	public final bbs_details_pic_iyu 类 = this;

	private void handlePageSelected(int position)
	{
		// Pages are zero-based while the counter is one-based: with num "5", selecting position 2
		// passes "3/5".
		this.wb1.zf((position + 1) + "/" + this.num);
	}

	private void handlePageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	private void handlePageScrollStateChanged(int state)
	{
	}

	private void handleClick(View view)
	{
		      View loda = View.inflate(lei,R.layout.loda, null);
		      final AlertDialog dialog = st.tc(null,loda);
		      // ColorDrawable() with no color is fully transparent, so only the loda layout shows,
		      // and touches outside the dialog do not close it while the download runs.
		      ColorDrawable color = new ColorDrawable();
		      dialog.getWindow().setBackgroundDrawable(color);
		      dialog.setCanceledOnTouchOutside(false);
		      // The returned index is used directly on imageSz, so it must lie within the bounds
		      // of the split array.
		      int position = this.hd.zsjm();
		      // Same two-step rewrite as in onCreate, so the downloaded address matches the one
		      // given to that page.
		      final String imageUrl = zf.th(zf.qctwkg(this.imageSz[position]), main.默认图片域名, main.图片域名);
		      new tool();
		      
		      gj.xc(new Thread(){
				
						@Override
						public void run()
						{
							/*
							 *文件保存路径
							 */
							final String path = "/storage/emulated/0/DCIM/示例应用/" + xt.sj(4) + ".png";
							int code = wl.xz(imageUrl,path, true);
							while (code != 0)
							{
								// A result of -1 posts the failure text, closes the dialog and
								// returns from the thread, skipping the success branch.
								if (code == -1)
								{
									gj.jmxc(new Runnable(){

													@Override
													public void run()
													{
														gj.sc("下载失败");
														dialog.dismiss();
													}
												});
									return;
								}
							}
							// Reached once the result is 0; the saved path is passed to tool.更新图库
							// before the dialog closes.
							gj.jmxc(new Runnable(){

											@Override
											public void run()
											{
												gj.sc("下载完成");
												gj.ts("文件保存在/DCIM/示例应用/");
												tool.更新图库(path);
												dialog.dismiss();
											}
										});

						}
					});
	}

	private void bindEvents()
	{
		this._$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View $view)
	{
		((ViewPager) this.findViewById(activity, $view, R.id.hdct1)).setOnPageChangeListener(this.pageChangeListener);
		((LinearLayout) this.findViewById(activity, $view, R.id.xxbj2)).setOnClickListener(this.onClickListener);
		this.__layoutIsLoaded(activity, $view);
	}

	public void onCreate(Bundle extras)
	{
		super.onCreate(extras);
		// The content view must be set first, because bindEvents looks up hdct1 and xxbj2 in it
		// and casts them to attach listeners.
		this.setContentView(R.layout.bbs_details_pic_iyu);
		this.bindEvents();
		xt.pm().ztl(false);
		String wz = sj.hqtz("wz");
		this.num = sj.hqtz("num");
		String data = sj.hqtz("data");
		bqbj bqbj = st.bqbj(R.id.bqbj1); 
		this.hd = st.hdct(R.id.hdct1);
		this.hd.bdbqbj(bqbj, true);
		ym im = this.hd.ym();
		// Entries are added in split order, so entry i and imageSz[i] name the same picture, which
		// handleClick relies on.
		this.imageSz = zf.fg(data, ",");
		for (String image:this.imageSz)
		{
			String url = zf.qctwkg(image);
			url = zf.th(url, main.默认图片域名, main.图片域名);
			im.j(-1,"标题", bbs_details_pic.class, R.layout.bbs_details_pic, new int[]{R.id.img}, new String[]{url});
		}
		this.wb1 = st.wb(R.id.wb1);
		// Integer.parseInt throws NumberFormatException if the wz extra is not a decimal integer.
		int ka = sj.zh().zint(Integer.parseInt(wz));
		// The counter is written explicitly from ka here rather than left to handlePageSelected.
		this.wb1.zf((ka + 1) + "/" + this.num);
		this.hd.zsjm(ka);
	}


}
