/*
 * Runs a browser screen whose WebView, id llq1, gets a key listener, an SSL-error handler that
 * cancels the load, and a download handler that passes the download URL to wl.fw. __layoutIsLoaded
 * runs from bindViews during onCreate and builds the dialog tc from the loda layout.
 * _$_pageFinishedEvent updates the title and then dismisses tc. An options menu from
 * R.menu.webview copies, reloads or passes on the current address. File-chooser requests use
 * request code 0 and keep their callback in uploadFile or uploadFiles until onActivityResult
 * answers it.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.llq;

public class Browserr extends iActivity {

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View v) {

		try {
			// Any exception from csh is swallowed so the listener wiring below still runs.
			st.llq(R.id.llq1).csh();
		} catch (Exception e) {
		}

		WebView webView = (WebView) findViewById(activity, v, R.id.llq1);
		webView.setWebViewClient(webViewClient);
		webView.setDownloadListener(downloadListener);
		// _$_keyEvent returns false, so every key still reaches the WebView's default handling and
		// onKeyDown.
		webView.setOnKeyListener(keyListener);

		__layoutIsLoaded(activity, v);
	}

	private void bindViews() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	private boolean _$_keyEvent(View v, int k, KeyEvent e) {

		return false;

	}

	private View.OnKeyListener keyListener = new View.OnKeyListener() {

		@Override
		public boolean onKey(View v, int k, KeyEvent e) {

			return _$_keyEvent(v, k, e);

		}

	};

	private DownloadListener downloadListener = new DownloadListener() {
		@Override
		public void onDownloadStart(String p1, String p2, String p3, String p4, long p5) {

			_$_downloadlistenerDownloadStartEvent(p1, p2, p3, p4, p5);
		}
	};

	private WebViewClient webViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return _$_webviewOverrideEvent(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			_$_pageFinishedEvent(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			_$_webviewStartEvent(view, url, favicon);
		}

		@Override
		public void onReceivedSslError(WebView p1, SslErrorHandler p2, SslError p3) {
			_$_webViewSslErrorEvent(p1, p2, p3);

		}

	};

	private void _$_webViewSslErrorEvent(WebView p1, SslErrorHandler p2, SslError p3) {
		// cancel() stops loading any page whose certificate fails validation instead of proceeding
		// with it.
		p2.cancel();
	}

	private boolean _$_webviewOverrideEvent(WebView view, String url) {

		if (!url.startsWith("http")) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				// If no activity can take the URI, startActivity throws and the catch calls gj.ts.
				// true is still returned either way.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			} catch (Exception e) {
				gj.ts("没有安装该软件");
			}
			return true;
		} else {
			return false;
		}
	}

	private void _$_webviewStartEvent(WebView view, String url, Bitmap favicon) {
		gjl.bt("加载中");
	}

	private void _$_pageFinishedEvent(WebView view, String url) {
		// tc is assigned during bindViews, before llq.zrwz starts the first load, so it exists
		// whenever a page finishes.
		gjl.bt(llq.bt());
		tc.dismiss();
	}

	private void _$_downloadlistenerDownloadStartEvent(String p1, String p2, String p3, String p4, long p5) {
		// p1 is the download URL in DownloadListener's parameter order. It goes to wl.fw, the same
		// call the open menu item makes with the current address.
		wl.fw(p1);
	}

	public gjlbj gjl;
	public llq llq;

	public final Browserr lei = this;
	public final Browserr 类 = this;


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.Browserr);
		bindViews();

		int zt = xt.pm().ztl;
		// If pxzdp() returns 24, g receives the string "24dp".
		int zdp = sj.zh(zt).pxzdp();
		st.xxbj(R.id.xxbj1).g(zdp + "dp");

		gjl = st.gjlbj(R.id.gjlbj1);
		gjlbj.gjl s = gjl.gjl();
		gjl.btys("#ffffffff");
		s.zanxs(true);
		s.zanxjt(true);
		s.zanky(true);

		// The title-bar button calls gj.gb(), the same call onKeyDown makes when llq.kht() is
		// false.
		s.zanjtsj(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					gj.gb();
				}
			});
		gjl.bt("浏览器");

		// The address is loaded only at the end of onCreate, after the chrome client and settings
		// are in place.
		String u = sj.hqtz("lj");

		llq = st.llq(R.id.llq1);
		llq.st.setWebChromeClient(new WebChromeClient());
		// This client replaces the plain one set on the line above. Each openFileChooser overload
		// stores uploadFile, and onShowFileChooser stores uploadFiles. All four open a GET_CONTENT
		// chooser for any openable type with request code 0, which onActivityResult matches.
		llq.st.setWebChromeClient(new WebChromeClient(){

				public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

					uploadFile = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					Browserr.this.startActivityForResult(Intent.createChooser(i, "test"), 0);

				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg) {

					uploadFile = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					Browserr.this.startActivityForResult(Intent.createChooser(i, "test"), 0);
				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String cachtureType) {

					uploadFile = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					Browserr.this.startActivityForResult(Intent.createChooser(i, "test"), 0);

				}

				@Override
				public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

					uploadFiles = filePathCallback;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					Browserr.this.startActivityForResult(Intent.createChooser(i, "test"), 0);
					// Returning true commits this activity to calling onReceiveValue on
					// filePathCallback, which onActivityResult does.
					return true;
				}

			});


		WebSettings webSetting = llq.st.getSettings();
		webSetting.setBuiltInZoomControls(true);//启动放大缩小
		webSetting.setDisplayZoomControls(false);//不显示放大缩小按键


		llq.zrwz(u);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		lei.getMenuInflater().inflate(R.menu.webview, menu);
		// Returning true lets the system show the inflated menu.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem z) {


		// Each id is tested separately and every branch acts on llq.wz(). Copy passes it to
		// xt.jqbxr and then calls gj.ts, reload calls reload() on llq.st, and open passes it to
		// wl.fw.
		int item_id = z.getItemId();
		if (R.id.复制 == item_id) {
			xt.jqbxr(llq.wz());
			gj.ts("已复制");
		}

		if (R.id.刷新 == item_id) {
			llq.st.reload();
		}

		if (R.id.打开 == item_id) {
			wl.fw(llq.wz());
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int _$_key, KeyEvent k) {
		// Key code 4 is the back key. It calls llq.kzqjht(-1) when llq.kht() is true and gj.gb()
		// otherwise.
		if (_$_key == 4) {
			if (llq.kht()) {
				llq.kzqjht(-1);
			} else {
				gj.gb();
			}
		}
		return false;
	}

	/**
	 * Pending chooser callbacks; each is set to null after it receives a value so it is not
	 * answered twice.
	 */
	public ValueCallback<Uri> uploadFile;   
	public ValueCallback<Uri[]> uploadFiles;

	public int REQUEST_CAMERA = 1;
	public int REQUEST_CHOOSE = 2;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK and RESULT_CANCELED are handled; other result codes leave both callbacks
		// as they are.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 0:

					if (null != uploadFile) {

						Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();


						uploadFile.onReceiveValue(result);
						uploadFile = null;
					}
					if (null != uploadFiles) {
						// ClipData takes priority: its items fill the array, and an empty clip
						// gives a zero-length array. Otherwise a getData() URI gives a one-element
						// array. With neither, null is passed.
						Uri[] results = null;
						if (data != null && data.getClipData() != null) {
							results = new Uri[data.getClipData().getItemCount()];
							for (int n = 0; n < results.length; n++) {
								results[n] = data.getClipData().getItemAt(n).getUri();
							}
						} else if (data != null && data.getData() != null) {
							results = new Uri[]{data.getData()};
						}

						uploadFiles.onReceiveValue(results);  
						uploadFiles = null;  
					} break;

			}  
		} else if (resultCode == RESULT_CANCELED) {
			// Cancelling answers both pending callbacks with null, ending the page's wait for a
			// file.
			if (null != uploadFile) {  
				uploadFile.onReceiveValue(null);  
				uploadFile = null;  
			}  

			if (null != uploadFiles) {  
				uploadFiles.onReceiveValue(null);  
				uploadFiles = null;  
			}
		}
	}

	public Uri cameraUri;

	public AlertDialog tc;


	@Override
	public void __layoutIsLoaded(Activity activity, View v) {
		View view = View.inflate(lei, R.layout.loda, null);
		tc = st.tc(null, view);
		ColorDrawable drawable = new ColorDrawable();
		tc.getWindow().setBackgroundDrawable(drawable);
		tc.setCanceledOnTouchOutside(false);
	}


}
