/*
 * An Android screen for writing a review. The user picks a 1–5 star score, chooses a value from a
 * drop-down (xl1), writes text in a Richtext2 editor that has an emoji panel, and attaches up to
 * nine images. Picked images go through Luban compression, then to 上传鉴别, then to 上传图片到图床. Each
 * accepted URL is added to updata and to the spq2 grid. onPublishClick reads the editor text with
 * loadText, checks it, and posts it with the score and image URLs. onCreate must run
 * _$_viewAutomaticSettingEvent first, because that call builds the loading dialog tc that every
 * upload and publish path shows and dismisses.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;

import i.app.iActivity;
import i.runlibrary.app.sj.cxsj;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.sj.sjk;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.OnUserAdapterView;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xlcd;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf.json;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

import tp.xz.SelectedPhotoActivity;
import tp.xz.bean.ImgOptions;

/**
 * Views and adapters are stored in fields during onCreate, and the click handlers and network
 * callbacks read those fields later. The static view fields are shared by every open instance.
 */
public class app_assess extends iActivity {
	//~~~框架自动生成按钮事件请勿随意改动位置~~~ 开始
	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onBackClick(view);
		}
	};
	private View.OnClickListener publishClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onPublishClick(view);
		}
	};
	private View.OnClickListener oneStarClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onOneStarClick(view);
		}
	};
	private View.OnClickListener twoStarClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onTwoStarClick(view);
		}
	};
	private View.OnClickListener threeStarClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onThreeStarClick(view);
		}
	};
	private View.OnClickListener fourStarClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onFourStarClick(view);
		}
	};
	private View.OnClickListener fiveStarClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onFiveStarClick(view);
		}
	};
	/**
	 * Only onTextChanged does any work. The before and after hooks go to empty methods.
	 */
	private TextWatcher editorTextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			onEditorTextChanged(s, start, before, count);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			beforeEditorTextChanged(s, start, count, after);
		}

		@Override
		public void afterTextChanged(Editable editable) {
			afterEditorTextChanged(editable);
		}

	};
	private View.OnClickListener emojiToggleClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onEmojiToggleClick(view);
		}
	};
	//~~~框架自动生成按钮事件请勿随意改动位置~~~ 结束

	public final app_assess lei = this;
	public final app_assess 类 = this;
	public static Context mContext;
	public String text;
	public Richtext2 Richtext = new Richtext2(_APPINFO);
	public i.runlibrary.app.sj.sjk sjk;// 表情包DB
	/**
	 * Set to 1 by onEditorTextChanged when the extracted text is longer than 5 characters, and set
	 * back to 0 otherwise. onPublishClick does nothing but show a prompt unless it is 1.
	 */
	public int fabu = 0;//是否可发布
	public String 相册ID;//相册ID
	public v7lb.UserAdapter spq4;
	public v7lb lb4;
	public xxbj xxbj8;
	/**
	 * The next four statics are assigned in onCreate and in the editor's focus listener. The emoji
	 * click handlers read editor_focus to know which EditText receives the emoji.
	 */
	public static xxbj tool_tab;
	public static tx emoji_image_view;
	public static EditText editor_focus;
	public static xxbj view_emoji;
	/** Review screens open now: the static views above are let go when the last one closes. */
	private static int 打开数;
	public v7lb.UserAdapter spq2;
	public v7lb lb2;
	public bjk bjk1;
	public tx tx4;
	public tx tx5;
	public tx tx6;
	public tx tx7;
	public tx tx8;
	/**
	 * "0.0分" means no star has been chosen yet, and onPublishClick refuses to send in that state.
	 * The star handlers replace it with "N.0分".
	 */
	public String 评分 = "0.0分";
	public kp kp1;//发布按钮
	public wb wb2;//发布文本
	public String selected;
	public ImageView image;
	public String tid;
	public View v;//加载弹窗view
	public AlertDialog tc;//加载弹窗
	public xlcd xl1;//资源可用性选择组件
	/**
	 * URLs returned by the image host, in upload order. Grid position 0 holds the add button, so
	 * the URL at index i is shown at spq2 position i + 1. Growth by upload is capped at 9.
	 */
	public ArrayList updata;//已上传的图片链接



	/**
	 * Builds the cache folder path under external storage, writes an empty .nomedia file there,
	 * and calls mkdirs. mkdirs returns false when the folder already exists, so its result is
	 * ignored. Luban uses this folder as the target for compressed images.
	 */
	private String getPath() {
		String path = Environment.getExternalStorageDirectory() + "/waruan/cache/";
		wj.xrwb(path + ".nomedia", "");
		File file = new File(path);
		if (file.mkdirs()) {
		}//创建文件夹
		return path;
	}

	/**
	 * The whole colour map is replaced before Richtext.init() is called, so init runs only after
	 * every key has been put.
	 */
	public void 初始化富文本组件颜色() {
		Richtext.Richtext_color = new HashMap<>();
		Richtext.Richtext_color.put("color_title", "#9D6A4D");
		Richtext.Richtext_color.put("color", "#545454");
		Richtext.Richtext_color.put("bg", "#F4F4F4");
		Richtext.Richtext_color.put("bg_code", "#F7F8FA");
		Richtext.Richtext_color.put("color_code", "#4E4F4F");
		Richtext.Richtext_color.put("bg_block", "#EFF0F4");
		Richtext.Richtext_color.put("bgs_block", "#DEDFE4");
		Richtext.Richtext_color.put("color_block", "#999999");
		Richtext.Richtext_color.put("color_name", "#ff000000");
		Richtext.Richtext_color.put("color_sign", "#999999");
		Richtext.Richtext_color.put("color_url", "#999999");
		Richtext.init();
	}

	/**
	 * Hides the soft keyboard using the window token of the view that currently has focus.
	 * onEmojiToggleClick calls this when it opens the emoji panel.
	 */
	public void 隐藏输入法() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// 隐藏键盘  InputMethodManager.HIDE_NOT_ALWAYS
		imm.hideSoftInputFromWindow(lei.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Resets the field text and rebuilds it from the editor's markup. It takes each piece zf.fg
	 * yields for "<#fvs", keeps those that zf.cz matches against ":text# ", and appends what zf.qc
	 * gives between "value=" and " /#text#>". The same markers wrap the content that
	 * onPublishClick sends.
	 */
	public String loadText(String str) {
		text = "";
		for (String str1 : zf.fg(str, "<#fvs")) {
			if (zf.cz(str1, ":text# ")) {
				String s = zf.qc(str1, ":text# value=", " /#text#>");
				text = text + s;
			}
		}
		return text;
	}
	/**
	 * Sets the shared BaseOkHttp.TIME_OUT_DURATION to 6000, which is a static value, and posts the
	 * file as the "image" parameter to main.鉴黄api. Upload progress is ignored. The response string
	 * and exception are always handed on to 上传图片到图床, which decides whether the image may proceed.
	 */
	public void 上传鉴别(File 图片) {
		// The path is copied into a final local so the anonymous listener can use it.
		final String path=图片.toString();
		BaseOkHttp.TIME_OUT_DURATION = 6000;
		HttpRequest.build(lei, main.鉴黄api).addHeaders("Charset", "UTF-8").addHeaders("Connection", "keep-alive").addHeaders("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Safari/537.36").addParameter("image", wj.wj(path)).setUploadProgressListener(new UploadProgressListener() {
			@Override
			public void onUpload(float progress, long current, long total, boolean done) {
			}
		}).setResponseListener(new ResponseListener() {
			@Override
			public void onResponse(String s, Exception e) {

				上传图片到图床(wj.wj(path),s,e );

			}
		}).doPost();
	}
	//上传图片
	public void 上传图片(File 图片) {

		// wb1 is looked up inside the dialog view v, so the status text shows in the loading
		// dialog that onActivityResult has already opened.
		wb wb1= st.wb(v,R.id.wb1);
		String fileName = 图片.getName();
		wb1.zf("正在上传~");
		上传鉴别(图片);
	}


	/**
	 * Work runs in the Thread given to gj.xc, and all view updates happen in Runnables given to
	 * gj.jmxc. If dataobj.鉴黄(json, e) returns false, nothing is uploaded. Otherwise the file is
	 * posted to main.图床链接 + "api/v1/upload/", and the reply is read along status → data → links →
	 * url. Every branch ends with tc.dismiss(), so the dialog opened in onStart of the compressor
	 * is always closed.
	 */
	public void 上传图片到图床(File fd,String json,Exception e){
		final String path=fd.toString();
		gj.xc(new Thread() {
			public void run() {
				//发送post请求到图床api

				final String[] params = new String[]{"permission=0", "strategy_id="+main.储存策略ID, "album_id="+相册ID};
				final String[] image = new String[]{path};
				// Headers are written as name=value entries joined by "||". The Authorization
				// entry carries main.图床token as a bearer value.
				final String 请求头 = "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN||accept=application/json||Authorization=Bearer " + main.图床token;
				data dataobj = new data(_APPINFO);
				boolean is安全图片 = dataobj.鉴黄(json,e);
				if(!is安全图片){
					gj.jmxc(new Runnable(){
						public void run(){
							gj.ts("上传失败，图片涉嫌违规，禁止上传");
							tc.dismiss();
						}
					});
				}else {
					//安全图片的上传
					final String 上传api = main.图床链接 + "api/v1/upload/";
					final String 上传结果 = wl.scwj(上传api, params, image, "utf-8", 请求头);
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							try {

								i.runlibrary.app.zf.json zfjson = zf.json(上传结果);
								JSONObject JSONObject = zfjson.json;
								final Object status = zfjson.hq(JSONObject, "status");
								final Object message = zfjson.hq(JSONObject, "message");
								// A status other than true skips URL extraction and only shows the
								// server's message.
								if (zf.dy(status, true)) {
									Object data = zfjson.hq(JSONObject, "data");
									i.runlibrary.app.zf.json zjson = zf.json(data);
									JSONObject = zjson.json;
									Object links = zjson.hq(JSONObject, "links");
									i.runlibrary.app.zf.json url1 = zf.json(links);
									JSONObject = url1.json;
									Object url = url1.hq(JSONObject, "url");
									// An empty or null url is treated as a failure even when
									// status was true.
									if (zf.dy(url, "") || zf.dy(url, null)) {
										gj.ts(message);
										tc.dismiss();
									} else {
										//上传成功 在这里显示缩略图
										if (updata.size() < 9) {
											updata.add(url);
											// This row has the same shape as the add-button row
											// seeded in onCreate. The slot for -1 holds 1 here
											// instead of 0. The grid click handler reads it back
											// with picItem.lbcfsj(-1), so only the row holding 0
											// opens the picker.
											final int[] id_array = {R.id.tx1, -1, -2};
											final Object[] data_array = {url, 1, url};
											spq2.j(id_array, data_array);
											gj.sc("上传成功");
											spq2.sx();
											gj.ts(message);
										} else {
											gj.ts("最多上传9张图片!");
										}
										tc.dismiss();
									}
								} else {
									gj.ts(message);
									tc.dismiss();
								}

							} catch (Throwable e) {
								gj.sc(e);
								gj.ts("上传失败");
								tc.dismiss();
							}
						}
					});

				}
			}
		});
	}
	/**
	 * requestCode is not checked, so any result carrying an intent goes down this path. A null
	 * intent means the picker was left without a choice. When data.checkVpn() is true, the images
	 * are refused with a prompt.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (zf.dy(intent, null)) {
			gj.sc("取消选择");
		} else {
			boolean flag = data.checkVpn();
			if (!flag) {
				ArrayList<String> listExtra = intent.getStringArrayListExtra("extra_data");
				ArrayList<File> inFiles = new ArrayList<>();
                for (String string : listExtra) {
                    inFiles.add(new File(string));
                }
				// size < 100KB就不压缩
				final Luban.Builder build = Luban.with(lei).load(inFiles).ignoreBy(100).setTargetDir(getPath()).setFocusAlpha(false).filter(new CompressionPredicate() {
					@Override
					public boolean apply(String path) {
						return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
					}
				}).setRenameListener(new OnRenameListener() {
					// Names the compressed file from the MD5 of its source path string, so the
					// same source path always maps to the same cache file name.
					@Override
					public String rename(String filePath) {
						String md5 = "";
						try {
							MessageDigest md = MessageDigest.getInstance("MD5");
							md.update(filePath.getBytes());
							// BigInteger with signum 1 keeps the value non-negative. In radix 32,
							// a 128-bit digest gives at most 26 digits before ".jpg". If MD5 is
							// unavailable, the method returns an empty string.
							md5 = new BigInteger(1, md.digest()).toString(32) + ".jpg";
						} catch (NoSuchAlgorithmException e) {
							e.printStackTrace();
						}
						return md5;
					}
				}).setCompressListener(new OnCompressListener() {
					// The dialog is shown here and closed by the upload chain or by onError.
					@Override
					public void onStart() {
						// 压缩开始前调用，显示加载弹窗
						tc.show();
					}

					// Luban calls this once for each compressed file, so each file starts its own
					// upload request.
					@Override
					public void onSuccess(File file) {
						// 压缩成功后调用，上传压缩后的图片文件
						上传图片(file);
					}

					@Override
					public void onError(Throwable e) {
						// 当压缩过程出现问题时调用
						gj.sc("erroe");
						gj.ts("图片压缩失败,换一张图片吧!");
						tc.dismiss();
					}
				});
				build.launch();
			} else {
				gj.ts("上传失败,网络环境异常!");
			}
		}
	}

	/**
	 * Clears spq4 and fills it with at most 12 rows from the emoji table, ordered by num with the
	 * highest first. When the table is empty, xxbj8 is hidden instead. With a 6-column grid, 12
	 * entries fill two rows.
	 */
	public void 最近使用表情包() {
		spq4.sc();// 清空列表项
		// 最近使用
		i.runlibrary.app.sj.cxsj recentEmojiCursor = sjk.cxsj("select * from `emoji` order by num desc limit 12");
		if (recentEmojiCursor.cxhs() == 0) {
			st.xxbj(R.id.xxbj8).kjd("gone");
		} else {
			while (recentEmojiCursor.xyh()) {
				// Column 1 is the name. The click handlers read column 0 as _id and column 3 as
				// the use count.
				String name = recentEmojiCursor.sj(1);// 名字
				String velua = new EmojiDate().getVelua(name);// 获取键值对的值
				// getIdentifier returns 0 when no mipmap has that name. The id is stored as text
				// in the hidden wb2, and getView turns it back into an int with Integer.parseInt.
				int drawableId = getResources().getIdentifier(velua, "mipmap", getPackageName());// 根据图片名称获取mipmap中的资源id
				int[] id_array = {R.id.wb1, R.id.wb2};
				String[] data_array = {name, sj.zh(drawableId).zstring()};
				spq4.j(id_array, data_array);
				spq4.sx();
			}
			GridLayoutManager layoutManager = new GridLayoutManager(lei, 6);
			lb4.st.setLayoutManager(layoutManager);
		}

	}

	/**
	 * 打开数 is raised before anything else so that onDestroy can balance it. A Throwable anywhere in
	 * the try block is passed to gj.sc and stops the rest of the setup. Fields assigned after that
	 * point stay null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		打开数++;
		setContentView(R.layout.app_assess);
		// This call wires the listeners and creates tc through __layoutIsLoaded, and it runs
		// outside the try block.
		_$_viewAutomaticSettingEvent();
		try {
			xt.pm().ztl("#ffffff", 1);
			st.wb(R.id.wb3).zf(sj.hqtz("title"));
			// tid is sent with the review in onPublishClick.
			tid = sj.hqtz("tid");
			相册ID=main.相册ID;
			sjk = sj.sjk(main.emoji_db);
			//获取组件
			tx4=st.tx(R.id.tx4);
			tx5=st.tx(R.id.tx5);
			tx6=st.tx(R.id.tx6);
			tx7=st.tx(R.id.tx7);
			tx8=st.tx(R.id.tx8);
			updata=new ArrayList();
			bjk1 = st.bjk(R.id.bjk1);
			kp1 = st.kp(R.id.kp1);
			wb2 = st.wb(R.id.wb2);
			//最近使用
			xxbj8 = st.xxbj(R.id.xxbj8);
			lb4 = st.v7lb(R.id.v7lb4);
			//资源可用性
			xl1=st.xlcd(R.id.xlcd1);
			// "请选择" is the placeholder, and onPublishClick refuses to send while it is still
			// selected.
			String[] items = new String[]{"请选择","可用","不可用"};
			xl1.csh(items) ;
			//最近使用表情
			spq4 = lb4.v7lbspq(item_emoji.class, R.layout.item_emoji, new v7lb.OnUserAdapterView() {
				@Override
				public void getView(v7lb.UserAdapter adapter, final int position, View view) {
					i.runlibrary.app.sj.lb ItemEmoji = sj.lb(view);
					View child = ItemEmoji.lbxmst();
					wb value_wb = st.wb(child, R.id.wb2);
					tx im = st.tx(child, R.id.tx1);
					im.st.setImageResource(Integer.parseInt(value_wb.zf()));
					xxbj item_emoji_v = st.xxbj(child, R.id.item_emoji_v);
					item_emoji_v.sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							try {
								wb name_wb = st.wb(view, R.id.wb1);// 获取v7列表项的文字
								String name = zf.qc(name_wb.zf(), "[", "]");// 获取名字
								wb value_wb = st.wb(view, R.id.wb2);// 获取v7列表项的数字(隐藏)(id)
								Resources res = view.getContext().getResources();
								// If no editor has focus, editor_focus is null and the next calls
								// throw. The catch below passes the Throwable to gj.sc, so nothing
								// is inserted or counted.
								EditText editor = editor_focus;
								Bitmap bmp = BitmapFactory.decodeResource(res, Integer.parseInt(value_wb.zf()));
								new EmojiDate().rt(view.getContext(), name, bmp, editor, editor.getText().toString(), editor.getSelectionStart());

								// The lookup and insert use the full wb1 text, while the insertion
								// above uses only the part zf.qc yields between "[" and "]".
								i.runlibrary.app.sj.cxsj cursor2 = sjk.cxsj("select * from emoji where `name`='" + name_wb.zf() + "'");
								if (cursor2.xyh()) {
									String _id = cursor2.sj(0);//获取_id
									int olduse = sj.zh().zint(Integer.parseInt(cursor2.sj(Integer.valueOf(3))));//获取数量
									int numAdd = olduse + 1;
									String num1 = "num=" + numAdd;
									String gxid = "_id=" + _id;
									sjk.gxsj("emoji", num1, gxid);// 表名,新值,修改条件
								} else {
									//数据表字段
									String name4 = "name,value,num";
									//数据表的值
									String name5 = "'" + name_wb.zf() + "', '" + value_wb.zf() + "', '1'";
									sjk.cjsj("emoji", name4, name5);// emoji是表名,name4是要插入的字段,name5是要插入的值
								}
							} catch (Throwable e) {
								gj.sc(e);
							}
						}
					});
				}
			});
			最近使用表情包();
			初始化富文本组件颜色();
			Richtext.str = new String();
			// The toolbar starts hidden. The focus listener below shows it only while bjk1 has
			// focus.
			tool_tab = st.xxbj(R.id.xxbj6);
			Richtext.loader = st.xxbj(R.id.xxbj7);
			Richtext.roll_loader = st.gd(R.id.gd1);
			Richtext.editor_index = 0;
			tool_tab.kjd(View.GONE);
			view_emoji = st.xxbj(R.id.emoji_view);
			emoji_image_view = st.tx(R.id.tx3);
			// On gaining focus, this stores the EditText in the static editor_focus and sets
			// editor_state to 1, which onEmojiToggleClick requires. On losing focus, it clears
			// editor_focus, sets editor_state to 0, and hides both the emoji panel and the
			// toolbar.
			bjk1.sj.hdjd(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View view, boolean hasFocus) {
					if (hasFocus) {
						editor_focus = (EditText) view;
						tool_tab.kjd(View.VISIBLE);
						emoji_image_view.tx(R.mipmap.edit_emojis);
						emoji_image_view.zs("#757575");
						Richtext.editor_state = 1;
					} else {
						editor_focus = null;
						emoji_image_view.tx(R.mipmap.edit_emoji);
						emoji_image_view.zs("#E0E0E0");
						Richtext.editor_state = 0;
						view_emoji.kjd(View.GONE);
						tool_tab.kjd(View.GONE);
					}
				}
			});
			Richtext.setUpLayoutTransitions();
			// The full emoji panel uses the same row layout and the same insert-and-count click
			// handling as spq4.
			final v7lb.UserAdapter emoji_adapter = st.v7lb(R.id.v7lb3).v7lbspq(item_emoji.class, R.layout.item_emoji, new v7lb.OnUserAdapterView() {
				@Override
				public void getView(v7lb.UserAdapter adapter, final int position, View view) {
					i.runlibrary.app.sj.lb ItemEmoji = sj.lb(view);
					View child = ItemEmoji.lbxmst();
					wb value_wb = st.wb(child, R.id.wb2);
					tx im = st.tx(child, R.id.tx1);
					im.st.setImageResource(Integer.parseInt(value_wb.zf()));
					xxbj item_emoji_v = st.xxbj(child, R.id.item_emoji_v);
					item_emoji_v.sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							try {
								wb name_wb = st.wb(view, R.id.wb1);// 获取v7列表项的文字
								String name = zf.qc(name_wb.zf(), "[", "]");// 获取名字
								wb value_wb = st.wb(view, R.id.wb2);// 获取v7列表项的数字(隐藏)(id)
								Resources res = view.getContext().getResources();
								EditText editor = editor_focus;
								Bitmap bmp = BitmapFactory.decodeResource(res, Integer.parseInt(value_wb.zf()));
								new EmojiDate().rt(view.getContext(), name, bmp, editor, editor.getText().toString(), editor.getSelectionStart());

								i.runlibrary.app.sj.cxsj cursor2 = sjk.cxsj("select * from emoji where `name`='" + name_wb.zf() + "'");
								if (cursor2.xyh()) {
									String _id = cursor2.sj(0);//获取_id
									int olduse = sj.zh().zint(Integer.parseInt(cursor2.sj(Integer.valueOf(3))));//获取数量
									int numAdd = olduse + 1;
									String num1 = "num=" + numAdd;
									String gxid = "_id=" + _id;
									sjk.gxsj("emoji", num1, gxid);// 表名,新值,修改条件

								} else {
									//数据表字段
									String name4 = "name,value,num";
									//数据表的值
									String name5 = "'" + name_wb.zf() + "', '" + value_wb.zf() + "', '1'";
									sjk.cjsj("emoji", name4, name5);// emoji是表名,name4是要插入的字段,name5是要插入的值

								}
							} catch (Throwable e) {
								gj.sc(e);
							}
						}
					});
				}
			});
			// One row is added for each entry of EmojiDate.emojiList, in the map's iteration
			// order. The 6-column layout manager is set again on every pass.
			for (Map.Entry<String, String> entry : EmojiDate.emojiList.entrySet()) {
				String name = entry.getKey();
				String velua = entry.getValue();
				int drawableId = getResources().getIdentifier(velua, "mipmap", getPackageName());// 根据图片名称获取mipmap中的资源id
				int[] id_array = {R.id.wb1, R.id.wb2};
				String[] data_array = {name, sj.zh(drawableId).zstring()};
				emoji_adapter.j(id_array, data_array);
				emoji_adapter.sx();
				RecyclerView recyclerView = (RecyclerView) findViewById(R.id.v7lb3);
				GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
				recyclerView.setLayoutManager(layoutManager);
			}
			//图集选择
			lb2 = st.v7lb(R.id.v7lb2);
			spq2 = lb2.v7lbspq(fatie_pic_item.class, R.layout.fatie_pic_item, new v7lb.OnUserAdapterView() {
				@Override
				public void getView(v7lb.UserAdapter adapter, final int position, View view) {
					final i.runlibrary.app.sj.lb picItem = sj.lb(view);
					xxbj addPic = st.xxbj(view, R.id.xxbj1);
					addPic.sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Object tag = picItem.lbcfsj(-1);
							boolean flag = zf.dy(tag, 0);
							if (flag) {
								//添加按钮
								if (updata.size() >= 9) {
									gj.ts("最多上传9张图片!");
								} else {
									xt.gn();
									//选一张图片上传
									ImgOptions options = new ImgOptions(1, false);
									startActivityForResult(SelectedPhotoActivity.makeIntent(lei, options), 1);
								}
							}
						}
					});
					//判断是否显示删除按钮
					final tx deleteButton = st.tx(view, R.id.tx2);
					// wz is taken when the row is bound. Delete removes updata[wz - 1] because the
					// add button takes position 0. For example, the image at position 3 removes
					// index 2, which keeps both lists aligned.
					final int wz = picItem.lbcfwz();
					if (wz == 0) {
						deleteButton.kjd("gone");
					} else {
						deleteButton.kjd("visible");
					}
					deleteButton.sj.dj(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							gj.sc(wz);
							int index = wz - 1;
							updata.remove(index);
							spq2.sc(wz);
							spq2.sx();
						}
					});
				}
			});
			// Seeds the add-button row. Its value 0 in the -1 slot is the tag the click handler
			// compares against.
			final int[] id_array = {R.id.tx1, -1, -2};
			final Object[] data_array = {R.mipmap.icon_img_upload, 0, "null"};
			spq2.j(id_array, data_array);
			spq2.sx();
			// Three columns give four rows when the add button and nine images are all shown.
			final GridLayoutManager layoutManager = new GridLayoutManager(lei, 3, GridLayoutManager.VERTICAL, false);
			lb2.st.setLayoutManager(layoutManager);
		} catch (Throwable e) {
			gj.sc(e);
		}
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * findViewById(activity, view, id) comes from iActivity. Calling __layoutIsLoaded last makes
	 * sure tc exists before any of these listeners can fire.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((ImageView) findViewById(activity, view, R.id.tx1)).setOnClickListener(backClickListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj2)).setOnClickListener(publishClickListener);
		((ImageView) findViewById(activity, view, R.id.tx4)).setOnClickListener(oneStarClickListener);
		((ImageView) findViewById(activity, view, R.id.tx5)).setOnClickListener(twoStarClickListener);
		((ImageView) findViewById(activity, view, R.id.tx6)).setOnClickListener(threeStarClickListener);
		((ImageView) findViewById(activity, view, R.id.tx7)).setOnClickListener(fourStarClickListener);
		((ImageView) findViewById(activity, view, R.id.tx8)).setOnClickListener(fiveStarClickListener);
		((EditText) findViewById(activity, view, R.id.bjk1)).addTextChangedListener(editorTextWatcher);
		((ImageView) findViewById(activity, view, R.id.tx3)).setOnClickListener(emojiToggleClickListener);
		__layoutIsLoaded(activity, view);
	}

 	/**
 	 * v is the dialog body, and its wb1 is the status text that 上传图片 and onPublishClick set. A
 	 * ColorDrawable with no colour given is transparent, so the window background shows nothing
 	 * behind v. Outside taps don't close the dialog. The final dismiss makes the dialog start
 	 * hidden.
 	 */
 	@Override
	public void __layoutIsLoaded(Activity activity, View ui) {
		//初始化弹窗
		v = View.inflate(lei, R.layout.loda, null);
		tc = st.tc(null, v);
		ColorDrawable drawable = new ColorDrawable();
		tc.getWindow().setBackgroundDrawable(drawable);
		tc.setCanceledOnTouchOutside(false);
		tc.dismiss();
	}

	/**
	 * The static views are cleared only when the count reaches 0. Closing one of two open review
	 * screens leaves them in place for the other.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (--打开数 == 0) {
			tool_tab = null;
			emoji_image_view = null;
			editor_focus = null;
			view_emoji = null;
		}
	}

	private void onBackClick(View ui) {
		gj.gb();
	}

	/**
	 * The checks run in order: fabu, text length after URLSpaceAdder, score, drop-down choice,
	 * image count. Each failed check shows a prompt and closes tc. fabu needs more than 5
	 * characters, while the later check only rejects fewer than 5.
	 */
	private void onPublishClick(View ui) {
		if(fabu != 1){
			gj.ts("请完善内容，5个字符以上!");
		}else{
			tc.show();
			wb wb1= st.wb(v,R.id.wb1);
			wb1.zf("正在发布~");
			String ss=loadText(Richtext.getString());
			ss = URLSpaceAdder.addSpacesAroundURLs(ss);
			if (ss.length() < 5) {
				gj.ts("请完善内容，5个字符以上！");
				tc.dismiss();
			} else {
				if (zf.dy(评分, "0.0分")) {
					gj.ts("请先打分");
					tc.dismiss();
				}else{
					final Object resource = xl1.dqxzxm();//资源可用性
					if(zf.dy(resource, "请选择")){
						gj.ts("请先选择资源是否可用");
						tc.dismiss();
					}else {
						// Example: with 评分 "4.0分", choice "可用" and text "hello world", the content
						// becomes "<#fvs:text# value=[评分]4.0分[评分][资源]可用[资源]hello world /#text#>".
						String content = "<#fvs:text# value=[评分]" + 评分 + "[评分][资源]" + resource + "[资源]" + ss + " /#text#>";

						if (updata.size() > 9) {
							gj.ts("最多上传9张图片");
							tc.dismiss();
						} else {
							// Removing "分" sends "4.0" for a four-star review.
							final String score = zf.th(评分, "分", "");
							// ArrayList.toString gives "[u1, u2]", and zf.qc is given the bracket
							// markers to produce the imageData value.
							final String 自定义 = zf.qc(updata.toString(), "[", "]");//获取图片链接
							String imei = xt.sbxx().id();
							final String[] post = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "content=" + content, "imageData=" + 自定义, "imei=" + imei, "tid=" + tid, "score=" + score, "type=1"};
							gj.xc(new Thread() {
								public void run() {
									final String 上传结果 = wl.hq(main.url + "bbs.php?act=system&mod=addReview", post, "utf-8");
									gj.jmxc(new Runnable() {
										public void run() {
											try {
												// The reply goes through data.jiemi before it is
												// read as JSON.
												String jiemi1 = data.jiemi(上传结果);
												i.runlibrary.app.zf.json zjson = zf.json(jiemi1);
												JSONObject JSONObject = zjson.json;
												final Object code = zjson.hq(JSONObject, "code");
												final Object msg = zjson.hq(JSONObject, "msg");
												// When code equals false and msg contains "未完善资料", a
												// dialog offers to open user_info and the screen
												// stays open. In every other outcome, msg is shown
												// and gj.gb is called.
												if (zf.dy(code, false)) {
													tc.dismiss();
													if (zf.cz(msg, "未完善资料")) {
														st.tc(null, "提示", "您还没有完善资料哦。填写昵称,验证邮箱后才能发帖!", "前往验证", new DialogInterface.OnClickListener() {
															@Override
															public void onClick(DialogInterface dialog, int which) {
																gj.tz(user_info.class);
															}
														});
													} else {
														gj.ts(msg);
														gj.gb();
													}
												} else {
													tc.dismiss();
													gj.ts(msg);
													gj.gb();
												}
											} catch (Throwable e) {
												gj.sc(e);
												gj.ts("发生错误了～");
												tc.dismiss();
											}
										}
									});
								}
							});

						}
					}
				}

			}
		}
	}
	/**
	 * Each star handler lights tx4 up to its own star, unlights the rest, and sets 评分. For
	 * example, three stars light tx4 to tx6 and set "3.0分".
	 */
	private void onOneStarClick(View ui) {
		tx4.tx(R.mipmap.app_star);
		tx5.tx(R.mipmap.app_un_star);
		tx6.tx(R.mipmap.app_un_star);
		tx7.tx(R.mipmap.app_un_star);
		tx8.tx(R.mipmap.app_un_star);
		评分="1.0分";
	}
	private void onTwoStarClick(View ui) {
		tx4.tx(R.mipmap.app_star);
		tx5.tx(R.mipmap.app_star);
		tx6.tx(R.mipmap.app_un_star);
		tx7.tx(R.mipmap.app_un_star);
		tx8.tx(R.mipmap.app_un_star);
		评分="2.0分";
	}
	private void onThreeStarClick(View ui) {
		tx4.tx(R.mipmap.app_star);
		tx5.tx(R.mipmap.app_star);
		tx6.tx(R.mipmap.app_star);
		tx7.tx(R.mipmap.app_un_star);
		tx8.tx(R.mipmap.app_un_star);
		评分="3.0分";
	}
	private void onFourStarClick(View ui) {
		tx4.tx(R.mipmap.app_star);
		tx5.tx(R.mipmap.app_star);
		tx6.tx(R.mipmap.app_star);
		tx7.tx(R.mipmap.app_star);
		tx8.tx(R.mipmap.app_un_star);
		评分="4.0分";
	}
	private void onFiveStarClick(View ui) {
		tx4.tx(R.mipmap.app_star);
		tx5.tx(R.mipmap.app_star);
		tx6.tx(R.mipmap.app_star);
		tx7.tx(R.mipmap.app_star);
		tx8.tx(R.mipmap.app_star);
		评分="5.0分";
	}
	/**
	 * Runs on every keystroke and re-extracts all the editor text. "hello" (5 characters) keeps
	 * the publish button grey and fabu at 0. "hello!" turns the button blue and sets fabu to 1.
	 */
	private void onEditorTextChanged(CharSequence s, int start, int before, int count) {
		String ss=loadText(Richtext.getString());
		if (ss.length() > 5) {
			kp1.kpbjys("#FF5187F4");
			wb2.zfys("#ffffffff");
			fabu = 1;
		} else {
			kp1.kpbjys("#eeeeee");
			wb2.zfys("#ff8b8b8b");
			fabu = 0;
		}
	}
	private void beforeEditorTextChanged(CharSequence s, int start, int before, int count) {
	}
	private void afterEditorTextChanged(Editable s) {
	}
	/**
	 * Does nothing unless the editor has focus (editor_state 1). Opening the panel also hides the
	 * keyboard, while closing it only swaps the icon back.
	 */
	private void onEmojiToggleClick(View ui) {
		if (Richtext.editor_state == 1) {
			if (view_emoji.kjd() == View.GONE) {
				view_emoji.kjd(View.VISIBLE);
				emoji_image_view.tx(R.mipmap.edit_emojis);
				emoji_image_view.zs("#9D6A4D");
				//显示表情选择框时收起软键盘
				隐藏输入法();
			} else {
				view_emoji.kjd(View.GONE);
				emoji_image_view.tx(R.mipmap.edit_emoji);
				emoji_image_view.zs("#747474");
			}
		}
	}
}
