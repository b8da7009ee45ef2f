/*
 * Shows the privacy policy or the user agreement in a WebView. onCreate reads a title and a raw
 * resource id from the intent extras, sets the title, configures the WebView and loads one of two
 * remote pages chosen by that title. A progress dialog stays open until loading ends. If the main
 * page fails, through either a network or an HTTP error, webViewClient closes the dialog and shows
 * the raw resource's text instead, read by loadWordsSingle.
 */
package com.privetia.history.more;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privetia.history.BaseActivity;
import com.privetia.history.R;
import com.privetia.history.common.Constant;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class YinsishengmingActivity extends BaseActivity {
	private String unitName;
	private int rawId;
	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yinsishengming_webview);

		mWebView = (WebView) findViewById(R.id.web_view);

		/** 获取传递过来的数据 **/
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Extras must be present: a launch without them makes getExtras return null and this line
		// throw. Both launches from RegisterActivity supply the title and the raw id.
		unitName = extras.getString(Constant.EXTRA_UNIT_NAME);
		setTopbarTitle(unitName);
		rawId = extras.getInt(Constant.EXTRA_EXPLAIN_RAW_ID);

		// Passing true also clears disk-cached files, so a stale copy of the page is not shown.
		mWebView.clearCache(true);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setAllowFileAccess(true);

		// 5.0版本允许混合内容
		if (Build.VERSION.SDK_INT >= 21) {
			webSettings
					.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setSupportMultipleWindows(true);
		mWebView.setWebViewClient(webViewClient);
		showProgressDialog();
		// Any title other than the exact privacy-policy string loads the user-agreement page.
		if (unitName.equals("隐私政策")){
			mWebView.loadUrl("http://docs.example/policy/privacy_statement.html");
		}else {
			mWebView.loadUrl("http://docs.example/policy/user_agreement.html");
		}
	}

	WebViewClient webViewClient = new WebViewClient() {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Loading the fallback text also ends in onPageFinished, so stopProgressDialog can be
			// reached twice after an error.
			stopProgressDialog();
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request,
				WebResourceError error) {
			super.onReceivedError(view, request, error);
			// Failures of sub-resources such as images are ignored, so one broken asset does not
			// replace a page that otherwise loaded.
			if (!request.isForMainFrame()) {
				return;
			}
			stopProgressDialog();
			view.loadDataWithBaseURL(null, loadWordsSingle(rawId), "text/html",
					"utf-8", null);
		}

		@Override
		public void onReceivedHttpError(WebView view,
				WebResourceRequest request, WebResourceResponse errorResponse) {
			super.onReceivedHttpError(view, request, errorResponse);
			if (!request.isForMainFrame()) {
				return;
			}
			stopProgressDialog();
			view.loadDataWithBaseURL(null, loadWordsSingle(rawId), "text/html",
					"utf-8", null);
		}

		// Older form of the callback, used by platform versions before API 23. It carries no
		// request, so every error it reports triggers the fallback.
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			stopProgressDialog();
			view.loadDataWithBaseURL(null, loadWordsSingle(rawId), "text/html",
					"utf-8", null);
		}
	};

	/**
	 * Reads the raw resource as UTF-8 one line at a time, trims each line and joins the lines with
	 * newlines; for example, a line of "  <p>a</p>  " becomes "<p>a</p>\n". The loss of leading
	 * whitespace does not change how HTML renders.
	 */
	public String loadWordsSingle(int rawId) {
		String nextLine;
		StringBuffer buffer = new StringBuffer();
		InputStream is;
		InputStreamReader isr = null;
		try {
			is = getResources().openRawResource(rawId);
			isr = new InputStreamReader(is, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader br = new BufferedReader(isr);
		try {
			while ((nextLine = br.readLine()) != null) {
				buffer.append(nextLine.trim());
				buffer.append("\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			br.close();
			isr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buffer.toString();
	}
}
