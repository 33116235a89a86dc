/*
 * Shows a web page inside the app, with back, forward and refresh buttons. The page address comes
 * from the launching intent. It is either an extra put there by start, or, for a VIEW intent, the
 * intent's data with its custom scheme prefix stripped and then checked by trustedPage. onCreate
 * binds the views, configures the toolbar and WebView, stores the address in url and loads it
 * through refresh. refresh loads a page only while that stored address is not null.
 */
package ca.dalnevan.mybenefits.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import java.util.Arrays;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.VirginLoadingView;
import ca.dalnevan.mybenefits.views.VirginToolbarSimple;

import app.ui.base.BaseActivity;

import app.listeners.WebViewDownloadListener;

import listeners.ToolbarClickListener;

public class WebViewActivity
extends BaseActivity {

  @BindView(R.id.webView)
  public WebView webView;

  @BindView(R.id.toolbar)
  public VirginToolbarSimple toolbar;

  @BindView(R.id.loadingSpinner)
  public VirginLoadingView loadingSpinner;

  @BindView(R.id.forward)
  ImageView forwardButton;
  @BindView(R.id.back)
  ImageView backButton;
  @BindView(R.id.refresh)
  ImageView backRefresh;

  public String url;
  public static final int DEFAULT_REQUEST_CODE = 0;

  public static void start(Activity parent, String url) {
    parent.startActivity(new Intent(parent, WebViewActivity.class).putExtra("webViewURL", url));
  }

  public final String getUrl() {
    return "android.intent.action.VIEW".equals(this.getIntent().getAction()) ? this.trustedPage(this.getIntent().getDataString().replaceFirst("^(ca.dalnevan.benefits://)", "")) : this.getIntent().getStringExtra("webViewURL");
  }

  /** A link from outside the app opens only an https page on one of the app's own hosts. */
  public final String trustedPage(String url) {
    Uri page = Uri.parse(url);
    // Hosts must match an entry of the resource array exactly, so an unlisted subdomain is
    // rejected, and any scheme other than https, http included, yields null.
    return "https".equals(page.getScheme()) && Arrays.asList(this.getResources().getStringArray(R.array.web_link_hosts)).contains(page.getHost()) ? url : null;
  }

  @OnClick
  public void goBack() {
    // At the first history entry the button does nothing.
    if (this.webView.canGoBack()) {
      this.webView.goBack();
    }
  }

  @OnClick
  public void goForward() {
    if (this.webView.canGoForward()) {
      this.webView.goForward();
    }
  }

  @Override
  public final void onCreate(Bundle bl) {
    this.setup(bl);
    this.setContentView(R.layout.activity_webview);
    // Binding must follow setContentView so the annotated views exist before the toolbar and
    // WebView calls below use them.
    ButterKnife.bind(this);

    //toolbar
    this.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back));

    getDelegate()
        .setSupportActionBar(toolbar);

    this.toolbar.setBackgroundColor(this.getResources().getColor(R.color.white));
    this.toolbar.setNavigationOnClickListener(new ToolbarClickListener(this, 21));
    this.toolbar.setTitleWidth(R.dimen.MB_X_Large);

    // A null address here leaves the WebView empty, because refresh then skips loading.
    this.url = this.getUrl();
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.getSettings().setDomStorageEnabled(true);
    this.webView.getSettings().setLoadWithOverviewMode(true);
    this.webView.getSettings().setUseWideViewPort(true);
    this.webView.setInitialScale(100);
    // The client and download listener are attached before the first load, so the first page
    // already goes through them.
    this.webView.setWebViewClient(new WebViewPageClient(this));
    this.webView.setDownloadListener(new WebViewDownloadListener(this));
    this.refresh();

    com.bumptech.glide.c_2.s(this, this.backButton,3,this.getString(R.string.back_btn_acess_desc));
    com.bumptech.glide.c_2.s(this, this.backRefresh,3,this.getString(R.string.refresh));
  }

  @OnClick
  public void refresh() {
    if (this.url != null) {
      // The address is recomputed from the intent on each refresh rather than read from the stored
      // field.
      this.webView.loadUrl(this.getUrl());
    }
  }
}
