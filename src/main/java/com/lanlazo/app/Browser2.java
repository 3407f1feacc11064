/*
 * Hosts a browser screen. onCreate sets up the title bar, reads the "lj" value from sj.hqtz and
 * passes it to llq.zrwz. bindViews wires the WebView with id llq1 to webViewClient and
 * downloadListener. Page-start and page-finish callbacks update the title through gjl, and URLs
 * that do not start with "http" go to other apps through an ACTION_VIEW intent. File-chooser
 * requests from a page start an activity with request code 0, and the pending callback waits in
 * uploadFile or uploadFiles until onActivityResult answers it and clears it.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.llq;

public class Browser2 extends iActivity {

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View v) {

		try {
			// Any exception from csh is swallowed so the listener wiring below still runs.
			st.llq(R.id.llq1).csh();
		} catch (Exception e) {
		}

		// The listeners go on view id llq1, the same view onCreate later reads through st.llq, so
		// the title updates and URL handling apply to pages loaded there.
		WebView webView = (WebView) findViewById(activity, v, R.id.llq1);
		webView.setWebViewClient(webViewClient);
		webView.setDownloadListener(downloadListener);

		__layoutIsLoaded(activity, v);
	}

	/**
	 * Runs the view setup against this activity with a null root view. onCreate calls it before
	 * gjl and llq are assigned, which works because those fields are only read once a page starts
	 * loading at the end of onCreate.
	 */
	private void bindViews() {
		_$_viewAutomaticSettingEvent(this, null);
	}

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
	};

	private boolean _$_webviewOverrideEvent(WebView view, String url) {

		if (!url.startsWith("http")) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				// NEW_TASK with SINGLE_TOP starts the target in its own task. If no activity can
				// take the URI, startActivity throws and the catch calls gj.ts; true is still
				// returned so the WebView does not try the URL.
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

	/**
	 * Replaces the loading title set in onPageStarted with the value of llq.bt() once the page
	 * finishes.
	 */
	private void _$_pageFinishedEvent(WebView view, String url) {

		gjl.bt(llq.bt());
	}

	private void _$_downloadlistenerDownloadStartEvent(String p1, String p2, String p3, String p4, long p5) {
	}

	/**
	 * Both fields are assigned in onCreate and read by the WebView callbacks.
	 */
	public gjlbj gjl;
	public llq llq;

	public final Browser2 lei = this;
	public final Browser2 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.Browser2);
		bindViews();

		// ztl is read again after the xt.pm().ztl(...) call, so zdp is computed from the value
		// after that call, not the one captured first.
		int zt = xt.pm().ztl;
		xt.pm().ztl("#2a2a32", 0);
		zt = xt.pm().ztl;
		int zdp = sj.zh(zt).pxzdp();
		// If pxzdp() returns 24, g receives the string "24dp".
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
		// keeps its callback in uploadFile, and onShowFileChooser keeps its callback in
		// uploadFiles. All four launch a GET_CONTENT chooser for any openable type with request
		// code 0, which onActivityResult matches.
		llq.st.setWebChromeClient(new WebChromeClient(){

				public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

					uploadFile = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					Browser2.this.startActivityForResult(Intent.createChooser(i, "test"), 0);

				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg) {

					uploadFile = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					Browser2.this.startActivityForResult(Intent.createChooser(i, "test"), 0);
				}

				public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String cachtureType) {

					uploadFile = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					Browser2.this.startActivityForResult(Intent.createChooser(i, "test"), 0);

				}

				@Override
				public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

					uploadFiles = filePathCallback;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					Browser2.this.startActivityForResult(Intent.createChooser(i, "test"), 0);
					// Returning true means this activity now owns filePathCallback and must call
					// onReceiveValue on it, which onActivityResult does.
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

		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem z) {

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
						// A single pick gives a one-element array from getData(). If ClipData has
						// items, that array is replaced by every clip URI, so three selected files
						// give length 3. With neither, null is passed.
						Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
						Uri[] results = result == null ? null : new Uri[]{result};
						if (data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
							results = new Uri[data.getClipData().getItemCount()];
							for (int n = 0; n < results.length; n++) {
								results[n] = data.getClipData().getItemAt(n).getUri();
							}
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


}
