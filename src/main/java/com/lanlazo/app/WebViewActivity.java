/*
 * Hosts an embedded web view with a title bar, a progress bar and a bottom row of back, forward,
 * refresh and open-elsewhere controls. onCreate wires the view listeners through
 * _$_viewAutomaticSettingEvent. It then replaces the chrome client with one that also answers file
 * chooser requests and JavaScript alerts, and finally hands the start address to llq.zrwz. Page
 * start and finish events update the progress bar and copy llq.bt() into the title bar. Addresses
 * that do not start with http go to a confirm dialog that hands them to another app, and file
 * chooser callbacks wait in fields until onActivityResult answers them.
 */
package com.lanlazo.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.llq;

public class WebViewActivity extends iActivity {

	public String 下载设置 = "内置";

	public String 下载链接 = "";
	public String 标题 = "";

	public int REQUEST_CAMERA = 1;
	public int REQUEST_CHOOSE = 2;

	public Uri cameraUri;
	public gjlbj gjl;
	public llq llq;

	/**
	 * Pending chooser callbacks: uploadFile is set by the single-Uri openFileChooser variants and
	 * uploadFiles by onShowFileChooser. onActivityResult answers each one and sets it back to
	 * null.
	 */
	public ValueCallback<Uri> uploadFile;
	public ValueCallback<Uri[]> uploadFiles;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.WebViewActivity);
		_$_viewAutomaticSettingEvent();

		xt.pm().ztl("#FF5187F4", 0);

		gjl=st.gjlbj(R.id.gjlbj1);
		gjlbj.gjl gjll=gjl.gjl();
		gjl.btys("#ffffffff");

		gjll.zanxs(true);
		gjll.zanxjt(true);
		gjll.zanky(true);

		// The title bar arrow runs gj.gb(), the same call the back key makes when llq.kht() is
		// false.
		gjll.zanjtsj(new View.OnClickListener() {

				@Override
				public void onClick(View p1) {
					gj.gb();
				}
			});

		gjl.bt("浏览器");
		// The start address is read from sj.hqtz under the key lj and passed to llq.zrwz at the
		// end of onCreate.
		String url=sj.hqtz("lj");

		llq=st.llq(R.id.llq1);

		llq.st.setWebChromeClient(new WebChromeClient());

		llq.st.setWebChromeClient(new WebChromeClient() {
				public void openFileChooser(ValueCallback<Uri> valueCallback, String accept) {
					uploadFile = valueCallback;
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					intent.setType("*/*");
					startActivityForResult(Intent.createChooser(intent,"test"), 0);
				}

				public void openFileChooser(ValueCallback<Uri> valueCallback) {
					uploadFile = valueCallback;
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					intent.setType("*/*");
					startActivityForResult(Intent.createChooser(intent,"test"), 0);
				}
				public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
					uploadFile = valueCallback;
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					intent.setType("*/*");
					startActivityForResult(Intent.createChooser(intent,"test"), 0);
				}
				@Override
				public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
					uploadFiles = filePathCallback;
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					intent.setType("*/*");
					startActivityForResult(Intent.createChooser(intent,"test"), 0);
					// Returning true tells the WebView that the callback will be answered later,
					// which onActivityResult does.
					return true;
				}
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					// This client is the active one, so progress must be forwarded here as well as
					// in webChromeClient.
					WebViewActivity.this.handleProgressChanged(view, newProgress);
				}
				@Override
				public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
					// The alert text goes into the dialog built by tc. Confirming at once lets the
					// page script go on before the user closes the dialog, and returning true
					// suppresses the WebView's own alert.
					tc(message);
					result.confirm();
					return true;
				}
			});
		WebSettings webSettings = llq.st.getSettings();
		
		//缩放
		webSettings.setBuiltInZoomControls(true);
		// Pinch zoom stays on while the on-screen zoom buttons are hidden.
		webSettings.setDisplayZoomControls(false);
		
		//加载数据
		llq.zrwz(url);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu p1)
	{
		// 使用此处填充菜单的代码可向操作栏添加项（如果存在）。
		lei.getMenuInflater().inflate(R.menu.webview, p1);
		return true;
	}

	//菜单
	@Override
	public boolean onOptionsItemSelected(MenuItem p1) {
		// 复制 passes llq.wz() to xt.jqbxr and shows 已复制, and 打开 sends the same address to wl.fw.
		switch (p1.getItemId()) {
		case R.id.复制:
			xt.jqbxr(llq.wz());
			gj.ts("已复制");
			break;
		case R.id.刷新:
			llq.st.reload();
			break;
		case R.id.打开:
			wl.fw(llq.wz());
			break;
		}

		// false is returned for every item, including the handled ones.
		return false;
	}

	/**
	 * Asks before handing a non-http address to another app. On 确定 the address goes to gj.sc and
	 * then out as an ACTION_VIEW intent, and 取消 only closes the dialog. The outer catch shows
	 * 没有安装该软件 if building the dialog fails.
	 */
	public void dkyy(final String url) {
		try {

			Dialog dialog = st.tc(null, "提示:", "该网页请求打开您的应用，是否要继续？"
				, "确定", "取消", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface p11, int p22) {
						gj.sc(url);
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							// NEW_TASK lets the target activity start in its own task from this
							// context.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
						} catch (Exception ex) {
							// startActivity throws when no installed app handles the address,
							// which lands here.
							gj.ts("没有安装该软件");
						}
					}
				}, new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface p11, int p22) {

					}
				});

			dialog.getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
		} catch (Throwable e) {
			gj.ts("没有安装该软件");
		}
	}

	public void tc(String message) {
		String lj=llq.wz();
		lj = zf.th(lj, "http://", "");
		lj = zf.th(lj, "https://", "");
		lj = zf.qc(lj, null, "/");
		String bt=lj + " 提示";
		Dialog dialog = st.tc(null, bt, message, "知道了", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface p11, int p22)
				{

				}
			});

		dialog.getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
	}
	//监听返回
	@Override
	public boolean onKeyDown(int p1, KeyEvent p2) {
		switch (p1) {
		// 4 is KeyEvent.KEYCODE_BACK. It steps back one history entry when llq.kht() is true and
		// otherwise runs gj.gb(), the same logic as onBackClick.
		case 4:
			if (llq.kht()) {
				llq.kzqjht(-1);
			}
			else
			{
				gj.gb();
			}
			break;
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Uri result;
		// -1 is RESULT_OK and 0 is RESULT_CANCELED. For example, picking one file for
		// onShowFileChooser delivers a one-element array, while cancelling delivers null to
		// whichever callback is waiting.
		if (resultCode == -1){
			switch (requestCode){
			case 0:
			if (uploadFile != null) {
				if (data == null || resultCode != -1) {
					result = null;
				} else {
					result = data.getData();
				}
				uploadFile.onReceiveValue(result);
				uploadFile = null;
			}
			if (uploadFiles != null) {
				if (data == null || resultCode != -1) {
					result = null;
				} else {
					result = data.getData();
				}
				// Only one Uri is reported, even to the array callback. A result with no data
				// yields a null array.
				uploadFiles.onReceiveValue(result == null ? null : new Uri[]{result});
				uploadFiles = null;
			}
			break;
			}
		}else if (resultCode == 0) {
			if (uploadFile != null) {
				uploadFile.onReceiveValue((Uri)null);
				uploadFile = null;
			}
			if (uploadFiles != null) {
				uploadFiles.onReceiveValue((Uri[])null);
				uploadFiles = null;
			}
		}
	}

	/**
	 * lei and 类 both hold this same instance.
	 */
	public final WebViewActivity lei=this;

	public final WebViewActivity 类=this;

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Exceptions from the csh() call are swallowed so the wiring below still runs. The handlers
	 * attached here read gjl and llq, which onCreate assigns only after this method returns.
	 * __layoutIsLoaded runs last, once every listener is set.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View v) {try{st.llq(R.id.llq1).csh();}
		catch(Exception e){};
		WebView webView1 = ((WebView)findViewById(activity,v,R.id.llq1));

		webView1.setWebViewClient(this.webViewClient);

		webView1.setWebChromeClient(this.webChromeClient);

		webView1.setDownloadListener(this.downloadListener);

		LinearLayout linearLayout1 = ((LinearLayout)findViewById(activity,v,R.id.xxbj1));

		LinearLayout linearLayout2 = ((LinearLayout)findViewById(activity,v,R.id.xxbj3));

		linearLayout2.setOnClickListener(backClickListener);

		LinearLayout linearLayout3 = ((LinearLayout)findViewById(activity,v,R.id.xxbj5));

		linearLayout3.setOnClickListener(forwardClickListener);

		LinearLayout linearLayout4 = ((LinearLayout)findViewById(activity,v,R.id.xxbj7));

		linearLayout4.setOnClickListener(refreshClickListener);

		LinearLayout linearLayout5 = ((LinearLayout)findViewById(activity,v,R.id.xxbj9));

		linearLayout5.setOnClickListener(openInBrowserClickListener);

		TextView textView1 = ((TextView)findViewById(activity,v,R.id.内置下载弹窗));

		textView1.setOnClickListener(builtInDownloadPopupClickListener);

		TextView textView2 = ((TextView)findViewById(activity,v,R.id.内置下载));

		textView2.setOnClickListener(builtInDownloadClickListener);
		__layoutIsLoaded(activity,v);
	};

	/**
	 * Each callback forwards to a private handler of the activity.
	 */
	private WebViewClient webViewClient = new WebViewClient(){

		@Override
		public boolean shouldOverrideUrlLoading(WebView p1, String p2)
		{
			return WebViewActivity.this.shouldOverrideUrl(p1 ,p2);
		}

		@Override
		public void onPageFinished(WebView p1, String p2)
		{
			WebViewActivity.this.handlePageFinished(p1 ,p2);
		}

		@Override
		public void onPageStarted(WebView p1, String p2, Bitmap p3)
		{
			WebViewActivity.this.handlePageStarted(p1 ,p2 ,p3);
		}

	};

	private WebChromeClient webChromeClient = new WebChromeClient(){

		@Override
		public void onProgressChanged(WebView p1, int p2)
		{
			WebViewActivity.this.handleProgressChanged(p1 ,p2);
		}


	};

	private DownloadListener downloadListener = new DownloadListener(){

		@Override
		public void onDownloadStart(String p1, String p2, String p3, String p4, long p5)
		{
			WebViewActivity.this.handleDownloadStart(p1 ,p2 ,p3 ,p4 ,p5);
		}

	};

	private void handlePageStarted(WebView p1, String p2, Bitmap p3)
	{
		// The progress bar is shown at page start and hidden at page finish, and the title bar
		// takes llq.bt() both times.
		st.jdt(R.id.jdt1).kjd(View.VISIBLE);
		gjl.bt(llq.bt());

	}

	private void handlePageFinished(WebView p1, String p2)
	{
		st.jdt(R.id.jdt1).kjd(View.GONE);
		gjl.bt(llq.bt());
	}

	private boolean shouldOverrideUrl(WebView p1, String p2)
	{
		// Returning true stops the WebView from loading the address itself. Addresses starting
		// with http, https included, load normally, while for example tel:123 goes to dkyy and is
		// not loaded.
		boolean goog = false;
		if (!p2.startsWith("http")) {
			try {
				dkyy(p2);
			} catch (java.lang.Exception e) {
				gj.ts("没有安装该软件");
			}
			goog = true;
		}
		return goog;
	}

	private void handleDownloadStart(String p1, String p2, String p3, String p4, long p5)
	{
		// The address is kept in 下载链接 and handed to wl.fw, the same call the 打开 menu item and the
		// open button make with the current page.
		下载链接 = p1;
		wl.fw(下载链接);
	}

	private void handleProgressChanged(WebView p1, int p2)
	{
		// The WebView reports progress from 0 to 100, and that value is passed unchanged to jdz.
		st.jdt(R.id.jdt1).jdz(p2);
	}

	private View.OnClickListener backClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View p1)
		{
			WebViewActivity.this.onBackClick(p1);
		}

	};

	private void onBackClick(View p1){
		if (llq.kht()) {
			llq.kzqjht(-1);
		}
		else
		{
			gj.gb();
		}
		
	}

	private View.OnClickListener forwardClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View p1)
		{
			WebViewActivity.this.onForwardClick(p1);
		}

	};

	private void onForwardClick(View p1){
		// Steps one entry forward, mirroring the -1 step in onBackClick.
		llq.kzqjht(1);
	}

	private View.OnClickListener refreshClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View p1)
		{
			WebViewActivity.this.onRefreshClick(p1);
		}

	};

	private void onRefreshClick(View p1){
		llq.st.reload();
	}

	private View.OnClickListener openInBrowserClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View p1)
		{
			WebViewActivity.this.onOpenInBrowserClick(p1);
		}

	};

	private void onOpenInBrowserClick(View p1){
		wl.fw(llq.wz());
	}

	private View.OnClickListener builtInDownloadPopupClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View p1)
		{
			WebViewActivity.this.onBuiltInDownloadPopupClick(p1);
		}

	};

	private void onBuiltInDownloadPopupClick(View p1){
	}

	private View.OnClickListener builtInDownloadClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View p1)
		{
			WebViewActivity.this.onBuiltInDownloadClick(p1);
		}

	};

	private void onBuiltInDownloadClick(View p1){
	}
}
