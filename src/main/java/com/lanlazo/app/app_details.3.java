package com.lanlazo.app;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.sj$cxsj;
import i.runlibrary.app.sj$sjk;
import i.runlibrary.app.sj$zh;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb$UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf$json;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Detail screen for one app. The static fields are shared by every instance of this screen, and a
 * later response overwrites them.
 */
public class app_details extends iActivity
{
	public static String appid = null;
	public static String icon = null;
	public static String name;
	public static String score_state;
	public static boolean user_score_state = false;
	public static String filename = "";
	public static String dx = "";
	public static String 图片链接;

	//定义页面上的组件
	public static wb wb16,wb7;
	public static xxbj xxbj37,xxbj6;
	public View e;
	public tx ictp,imtp,tx4,tx5,tx6;
	public wb info_w4,info_w8,info_wb1;
	public wb w1,w18,w5,w9;
	public wb wb1,wb11,wb13,wb15,wb18,wb2,wb20,wb21,wb23,wb3;
	public kp k8,kp6,kp9;
	public xxbj xxbj10,xxbj12,xxbj39,xxbj43;
	public v7lb lb12;
	public v7lb$UserAdapter spq,spq12;
	public SmartRefreshLayout refreshLayout;
	public sj$sjk sjk;

	public String sxtype = "0";
	public String 会员 = null;
	public String lock;
	public String pid,tid,tpid;

	///////推荐位相关
	public String ad_id,ad_title,ad_time,ad_type,ad_data;
	public int type = 1,page = 1;

	public Richtext Richtext = new Richtext(_APPINFO);
	public final app_details lei = this;
	
	/**
	 * Fills the recent emoji row from the local emoji table, with at most 12 entries, most used
	 * first.
	 */
	public void 最近使用表情包(){
		//先清空适配器
		this.spq12.sc();
		//查询最近表情
		sj$cxsj jk = this.sjk.cxsj("select * from `"+ "emoji" +"` order by num desc limit 12");
		// With no rows the row is hidden and the grid layout manager is never set.
		if(jk.cxhs() != 0){
		while(jk.xyh()){
			// Column 1 of each row is both the text shown and the source of the mipmap name.
			// getIdentifier returns 0 when no mipmap has that name.
			String EmojiDate = jk.sj(1);
			EmojiDate zf = new EmojiDate();
			String 名称 = zf.getVelua(EmojiDate);
			int mipmap = this.getResources().getIdentifier(名称,"mipmap", this.getPackageName());
			int[] id = {
				R.id.wb1,R.id.wb2,
			};
			String[] string = {
				EmojiDate,this.sj.zh(mipmap).zstring(),
			};
			this.spq12.j(id, string);
			this.spq12.sx();
		}
		// 6 columns, so 12 emoji fill two rows.
		GridLayoutManager gm = new GridLayoutManager(lei,6); 
		this.lb12.st.setLayoutManager(gm);
		}else{
			//如果从来没有用过表情的话,就直接隐藏
			this.xxbj43.kjd("gone");
		}
	}
	
	public void 隐藏输入法(){
		 // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        // 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 2);
	}
	
	//举报
	public void 举报(int i){
		gj.xc(new Thread(){
			public void run(){
				String id = null;
				boolean dy = zf.dy(sxtype, "0");
					// sxtype "0" reports pid; any other value reports tpid.
					if(dy){
						id = pid;
					}else{
						id = tpid;
					}
				final String[] s = {
						"email=" + zhuye.email,
						"token=" + zhuye.token,
						"tid=" + tid,
						"type=" + i,
						"pid=" + id,
						"content=",
						"typesof=1",
					};
				String url = wl.hq(main.url + "bbs.php?act=post&mod=report", s , "utf-8", null, true);
				gj.jmxc(new Runnable(){
					public void run(){
						try{
							String string = data.jiemi(url);
							zf$json json = zf.json(string);
							JSONObject json1 = json.json;
							Object code = json.hq(json1, "code");
							Object msg = json.hq(json1, "msg");
							boolean dy = zf.dy(code, false);
							if(dy){
								gj.ts(msg);
							}else{
								gj.ts(msg);
							}
						}catch(Throwable ex){
							gj.sc(ex);
						}
					}
				});
			}
		});
	}
	
	/**
	 * Requests the detail of appid, then fills the list, the header, the ad slot, the download
	 * state and the category label from one response.
	 */
	public void 获取应用详情() {
		gj.xc(new Thread(){
			public void run(){
				String email = zhuye.email;
				String token = zhuye.token;
				String url = main.url +"app_tali.php";
				final String[] s = {
					"email=" + email,
					"token=" + token,
					"appid=" + appid,
				};
				final String string = wl.hq(url, s , "utf-8", null, true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN",20000,20000,null);
				gj.jmxc(new Runnable(){
					public void run(){
						// An empty or null reply only shows an error toast; the views keep their
						// old content.
						if(zf.dy(string,"") || zf.dy(string,null)){
							gj.ts("服务器返回错误");
						}else{
								String string1 = base64.base64(string,true);
								zf$json json = zf.json(string1);
								JSONObject json1 = json.json;
								Object msg = json.hq(json1, "msg");
								Object code = json.hq(json1, "code");
								boolean dy = zf.dy(code, "true");
								if(dy){
									JSONArray array = json.dxlb(json1, "list");
									int cd = json.cd(array);
						//先清空适配器
						spq.sc();
						// Walks the array from the last index down, e.g. cd=3 gives indices 2, 1,
						// 0, so rows are added in reverse order of the array.
						while(cd > 0){
							--cd;
							JSONObject json2 = json.dx(array, cd);
							// name,content,size,wes,img,mem,date,appid,status,time
							Object 标题 = json.hq(json2, "name");
							Object 内容 = json.hq(json2, "content");
							Object 大小 = json.hq(json2, "size");
							Object 描述 = json.hq(json2, "wes");
							Object 图片 = json.hq(json2, "img");
							Object 会员 = json.hq(json2, "mem");
							Object 是否收藏 = json.hq(json2, "date");
							Object 时间 = json.hq(json2, "appid");
							Object 编号 = json.hq(json2, "status");
							Object 评分 = json.hq(json2, "time");
				// Pairs by position with the value array below: wb2 takes 编号, the -1 slot takes
				// 评分, and so on. Both arrays must keep the same length and order.
				int[] id = {
					R.id.wb2,-1,R.id.标题,R.id.内容,R.id.大小浏览,R.id.图片,R.id.会员,R.id.时间,R.id.ID,
				};
				Object[] string = {
				编号,评分,标题,内容,大小,图片,会员,是否收藏,时间,
				};
				spq.j(id, string);
									}
									
							spq.sx();
									
									wb16.zf(json.hq(json1, "time"));
									
									Object type3 = json.hq(json1, "type");
									boolean dy3 = zf.dy(type3, "1");
									// type "1" hides the ad, download and score parts. Any other
									// type shows them again, except k8 and w18, which this method
									// never shows.
									if(dy3){
										k8.kjd("gone");
										kp6.kjd("gone");
										xxbj6.kjd("gone");
										xxbj37.kjd("gone");
										info_w4.kjd("gone");
										w9.kjd("invisible");
										wb7.kjd("gone");
										xxbj12.kjd("gone");
										w18.kjd("gone");
										wb1.zdhs(2);
										info_wb1.kjd("gone");
									}else{
										kp6.kjd("visible");
										xxbj6.kjd("visible");
										xxbj37.kjd("visible");
										info_w4.kjd("visible");
										w9.kjd("visible");
										wb7.kjd("visible");
										xxbj12.kjd("visible");
										wb1.zdhs(1);
										info_wb1.kjd("visible");
									}
									
									app_details.name = String.valueOf(json.hq(json1, "name"));
									String string2 = zf.qc(app_details.name," v", " ");
									String string4 = zf.qctwkg(string2);
									//版本----------------------------------版本
									String type4 = zf.qc(app_details.name,"v"+string4,null);
									String type2 = zf.qctwkg(type4);
									boolean dy1 = zf.dy(string4, null);
									// Falls back to "-" when no version part is found.
									if(!dy1){
										wb21.zf("v"+string4);
									}else{
										wb21.zf("-");
									}
									
									boolean dy4 = zf.dy(type2, null);
									if(!dy4){
										wb23.zf(type2);
									}else{
										wb23.zf("-");
									}
									
									Object qq = json.hq(json1, "qq");
									
									//处理推荐位广告
									Object ad = json.hq(json1, "ad");
									zf$json json3 = zf.json(ad);
									JSONObject json4 = json3.json;
									ad_id = String.valueOf(json3.hq(json4, "_id"));
									// Both checks are needed: String.valueOf on a null value gives
									// the text "null", not null.
									boolean dy2 = zf.dy(ad_id, "null");
									boolean dy7 = zf.dy(ad_id, null);
									// This runs after the type branch, so a missing ad hides kp6
									// even when that branch made it visible.
									if(dy2 || dy7){
										//null隐藏整个广告位
										kp6.kjd("gone");
									}

									ad_title = String.valueOf(json3.hq(json4,"title"));
									Object image = json3.hq(json4,"image");
									Object intro = json3.hq(json4,"intro");
									ad_type = String.valueOf(json3.hq(json4,"type"));
									tx6.tx(image);
									wb13.zf(ad_title);
									wb15.zf(intro);
								
								ad_data = String.valueOf(json3.hq(json4,"data"));
									ad_time = String.valueOf(json3.hq(json4,"time"));
									xxbj10.kjd("gone");
															
									// The apk counts as downloaded when a file named after the app
									// name exists in the folder read from downurl.so. If reading
									// fails, the error is only logged and kp9/xxbj39 keep their
									// state.
									try{
										//判断安装包是否已下载
										String text = wj.dqwb(main.file + "downurl.so");
										String string5 = zf.th(text, "内部存储/", "");
										String 匹配内部存储 = wj.hqml(string5);
										filename = 匹配内部存储 + app_details.name +".apk";
										boolean dy5 = wj.cz(filename);
										if(dy5){
											kp9.kjd("visible");
											xxbj39.kjd("gone");
										}else{
											kp9.kjd("gone");
											xxbj39.kjd("visible");
										}
									}catch(Throwable ex){
										gj.sc("判断文件是否存在异常:"+ex);
									}
									//处理详情页
									wb1.zf(app_details.name);
									app_details.dx = String.valueOf(json.hq(json1, "size"));
									
									Object score = json.hq(json1, "score");
									wb7.zf(score);
									
									Object comments = json.hq(json1, "comments");
									wb18.zf(comments + "条评价");
									w1.zf("共 "+ comments + "条 回复");
									
									wb2.zf(dx);
									wb20.zf(dx);
									Object wes = json.hq(json1, "wes");
									wb3.zf(wes);
									Object content = json.hq(json1, "content");
										w5.zf(content);
									Object page = json.hq(json1, "page");
									String string3 = String.valueOf(page);
									//分类
									boolean dy6 = zf.dy(string3, "1");
									if(dy6){
										wb11.zf("#VIP专属");
									}else{
									boolean dy9 = zf.dy(string3, "2");
									if(dy9){
										wb11.zf("#实用软件");
									}else{
									boolean dy10 = zf.dy(string3, "3");
									if(dy10){
										wb11.zf("#电脑软件");
										info_w8.zf("复制下载地址");
									}else{
									boolean dy11 = zf.dy(string3, "4");
									if(dy11){
										wb11.zf("#影视音乐");
									}else{
									boolean dy12 = zf.dy(string3, "5");
									if(dy12){
										wb11.zf("#漫画小说");
									}else{
									boolean dy13 = zf.dy(string3, "6");
									if(dy13){
										wb11.zf("#其他软件");
									}
									}}}}}
									
									sj$zh zh = sj.zh();
									score_state = String.valueOf(json.hq(json1, "score_state"));
									// lock always starts equal to score_state.
									lock = score_state;
									user_score_state = zh.zboolean(json.hq(json1, "user_score_state"), false);
									
									icon = String.valueOf(json.hq(json1,"icon"));
									//详情里面的图片
									Object img = json.hq(json1,"img");
									图片链接 = String.valueOf(img);
									
									Glide.with(app_details.this).load(icon).into(ictp.st);
									Glide.with(app_details.this).load(img).into(imtp.st);
									//获取是否是会员
									会员 = String.valueOf(json.hq(json1,"mem"));
									boolean dy14 = zf.dy(会员, "true");
									// tx4 is only hidden here, never shown again.
									if(!dy14){
										//非会员直接隐藏
										tx4.kjd(View.GONE);
									}
									
									//收藏
									 Object colle = json.hq(json1,"colle");
									boolean dy15 = zf.dy(colle,"true");
									if(dy15){
										/*我是设置颜色*/
										tx5.st.setColorFilter(Color.parseColor("#FFF33B3D"));
									}else{
										tx5.st.setColorFilter(Color.parseColor("#000000"));
									}
								}else{
									// Only this exact message sends the user to logon.class. Every
									// other failure shows msg.
									if(zf.dy(msg,"登录密钥错误")){
										gj.ts("登录密钥错误请重新登录");
										gj.tz(logon.class);
										gj.gb();
									}else{
										gj.ts(msg);
										gj.gb();
									}
								}
						}
					}
				});
			}
		});
	}
	
	/**
	 * Loads the next page of comments.
	 */
	public void 加载(){
		//处理下拉成功或者失败隐藏动画
		refreshLayout.finishRefresh();
		// page starts at 1, so the first call asks for page 2. page advances before the request
		// and is not reset here.
		++page;
		gj.xc(new Thread(){
			public void run(){
				final String[] s = {
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"tid=" + tid,
					"type=" + type,
					"page=" + page,
					"typesof=1",
				};
				final String string = wl.hq(main.url + "bbs.php?act=post&mod=getCommentsList", s , "utf-8", null, true);
				    gj.jmxc(new Runnable(){
						public void run(){
							try{
								String string1 = data.jiemi(string);
								zf$json json = zf.json(string1);
								JSONObject json1 = json.json;
								Object code = json.hq(json1, "code");
								// Every path below, including the catch, ends with finishLoadmore
								// so the footer animation stops.
								boolean dy = zf.dy(code, false);
								if(dy){
									Object msg = json.hq(json1,"msg");
									gj.ts(msg);
									//加载失败重新隐藏动画弹出
									refreshLayout.finishLoadmore();
								}else{
										JSONArray array = json.dxlb(json1, "rows");
										int cd =json.cd(array);
										if(cd <=0){
											gj.ts("没有更多了哦");
										}else{
											加载详情评论列表(json,cd,array);
										}
										//加载完毕隐藏动画弹出
										refreshLayout.finishLoadmore();
								}
							}catch(Throwable ex){
								gj.sc(ex);
								//加载失败重新隐藏动画弹出
								refreshLayout.finishLoadmore();
							}
						}
					});
			}
		});
	}

	/**
	 * Sends a like for one comment and updates its count from the number shown before the request.
	 */
	public void 评论点赞 (wb textView,tx imageView,String 评论id){
		final wb textView1 = textView;
		final tx img = imageView;
		String string = textView1.zf();
		// The count text must be plain digits; otherwise parseInt throws before any request is
		// sent.
		int 当前评论点赞次数 = sj.zh().zint(Integer.parseInt(string));
		final int Num = 当前评论点赞次数;
        gj.xc(new Thread(){
			public void run(){
				xt.sbxx().id();
				final String[] s = {
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"tid=" +tid,
					"pid=" + 评论id,
					"type=5",
					"typesof=1"
				};
				final String string = wl.hq(main.url + "bbs.php?act=post&mod=clickLike", s , "utf-8", null, true);
				gj.jmxc(new Runnable(){
					public void run(){
						try{
							String string1 = data.jiemi(string);
							zf$json json = zf.json(string1);
							JSONObject json1 = json.json;
							Object code = json.hq(json1,"code");
							Object msg = json.hq(json1,"msg");
							boolean dy = zf.dy(code, false);
							if(dy){
								gj.ts(msg);
							}else{
								boolean dy1 = zf.cz(msg, "成功");
								// A msg containing "成功" counts as liked. Anything else counts as
								// unliked, e.g. "12" becomes 13 or 11.
								if(dy1){
									int 当前评论点赞次数 = Num;
									当前评论点赞次数 = 当前评论点赞次数 + 1;
									textView1.zf(当前评论点赞次数);
									
									/*我是设置颜色*/
									img.tx(R.mipmap.icon_bbs_like);
									img.zs("#ffff5c5c");
								}else{
									int 当前评论点赞次数 = Num;
									当前评论点赞次数 = 当前评论点赞次数 - 1;
									textView1.zf(当前评论点赞次数);
									
									/*我是设置颜色*/
									img.tx(R.mipmap.icon_bbs_unlike);
									img.zs("#FFB2B2B2");
								}
							}
						}catch(Throwable ex){
							gj.sc(ex);
						}
					}
				});
			}
		});
	}
	
	/**
	 * Splits the text into score, resource and the remainder, which goes to the rich text view.
	 */
	public void 设置评分(String str,wb wb1,wb wb2,tx img1,tx img2,tx img3,tx img4,tx img5){
		String string = loadText(str);
		String 评分 = zf.qc(string,"[评分]","[评分]");
		String 资源 = zf.qc(string,"[资源]","[资源]");
		String 风险 = zf.qc(string,"[资源]"+资源+"[资源]",null);
		String 赋文本 ="<#fvs:text# value="+zf.qctwkg(风险)+" /#text#>";
		wb1.zf(评分);
		wb2.zf(资源);
		//根据评分设置星星
		boolean dy = zf.dy(评分, "5.0分");
		if(dy){
		/*我是设置图片*/
		img1.tx(R.mipmap.app_star);
		img2.tx(R.mipmap.app_star);
		img3.tx(R.mipmap.app_star);
		img4.tx(R.mipmap.app_star);
		img5.tx(R.mipmap.app_star);
		}else{
		boolean dy1 = zf.dy(评分, "4.0分");
		if(dy1){
		/*我是设置图片*/
		img1.tx(R.mipmap.app_star);
		img2.tx(R.mipmap.app_star);
		img3.tx(R.mipmap.app_star);
		img4.tx(R.mipmap.app_star);
		img5.tx(R.mipmap.app_un_star);
		}else{
		boolean dy2 = zf.dy(评分, "3.0分");
		if(dy2){
		/*我是设置图片*/
		img1.tx(R.mipmap.app_star);
		img2.tx(R.mipmap.app_star);
		img3.tx(R.mipmap.app_star);
		img4.tx(R.mipmap.app_un_star);
		img5.tx(R.mipmap.app_un_star);
		}else{
		boolean dy3 = zf.dy(评分, "2.0分");
		if(dy3){
		/*我是设置图片*/
		img1.tx(R.mipmap.app_star);
		img2.tx(R.mipmap.app_star);
		img3.tx(R.mipmap.app_un_star);
		img4.tx(R.mipmap.app_un_star);
		img5.tx(R.mipmap.app_un_star);
		}else{
		/*我是设置图片*/
		img1.tx(R.mipmap.app_star);
		img2.tx(R.mipmap.app_un_star);
		img3.tx(R.mipmap.app_un_star);
		img4.tx(R.mipmap.app_un_star);
		img5.tx(R.mipmap.app_un_star);
		}}}}
		Richtext.initView(赋文本, 15, lei);
	}
	
	public void 初始化富文本组件颜色(){
		// The colour map is replaced, so only these keys exist when init runs. Keep init after the
		// puts.
		Richtext richtext = Richtext;
		//高亮颜色集合
		richtext.Richtext_color = new HashMap<String, String>();
		// 代码颜色标题
		richtext.Richtext_color.put("color_title", "#9D6A4D");
		// thml标签字体颜色
		richtext.Richtext_color.put("color", "#545454");
		// thml标签背景颜色
		richtext.Richtext_color.put("bg", "#F4F4F4");
		// 背景,代码标签
		richtext.Richtext_color.put("bg_code", "#F7F8FA");
		// 字体,代码标签
		richtext.Richtext_color.put("color_code", "#4E4F4F");
		// 引用模块背景颜色
		richtext.Richtext_color.put("bg_block", "#EFF0F4");
		// 引用模块背景颜色
		richtext.Richtext_color.put("bgs_block", "#DEDFE4");
		// 引用模块字体颜色
		richtext.Richtext_color.put("color_block", "#999999");
		// 链接用户名前缀颜色
		richtext.Richtext_color.put("color_name", "#ff000000");
		// 链接用户前缀符号颜色
		richtext.Richtext_color.put("color_sign", "#999999");
		// 链接用户链接颜色
		richtext.Richtext_color.put("color_url", "#999999");
		richtext.init();
	}	
	//设置图片
	public void 设置图片(tx image,String url){
		Glide.with(lei).load(url).error(R.mipmap.error_image).into(image.st);
	}
	/*评论图片适配器*/
	public void 加载评论图片(String url,v7lb v7lb1,v7lb$UserAdapter adp){
		// Empty, null or the text "null" adds no rows and leaves the layout manager unchanged.
		if(zf.dy(url,"") || zf.dy(url,null) || zf.dy(url,"null")){

		}else{
			String[] string = zf.fg(url, ",");
			int length = string.length;
			for(String var : string){
				String string4 = zf.qctwkg(var);
				int[] id = {
					R.id.img,-1,-2,-3,
				};
				// Every row carries the full url and the total count, e.g. "a.jpg,b.jpg" gives two
				// rows, each with length 2.
				Object[] string1 = {
					string4,1,length,url
				};//图片链接 1 图片数量 原图集合链接
				adp.j(id, string1);
			}
			adp.sx();
			// 3 columns.
			GridLayoutManager gm = new GridLayoutManager(lei,3,GridLayoutManager.VERTICAL,false);
			v7lb1.st.setLayoutManager(gm);
		}
	}
	/*列表松手时模拟点击父控件*/
	public boolean 模拟父控件点击(v7lb v7lb1,xxbj barLayout){
		final v7lb Map = v7lb1;
		final xxbj linearLayout1 = barLayout;
		Map.st.setOnTouchListener(new View.OnTouchListener(){
				public boolean onTouch(View view, MotionEvent motionEvent){
					int action = motionEvent.getAction();
					if(action ==MotionEvent.ACTION_UP){
						final xxbj L = linearLayout1;
						L.st.performClick();
					}
					// Returning false leaves the touch to the list itself, so its scrolling and
					// item clicks still work.
					return false;
				}
		});
		return false;
	}
}
