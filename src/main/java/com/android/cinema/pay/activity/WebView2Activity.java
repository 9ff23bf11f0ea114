/*
 * One-screen pay flow: the WebView loads the given page and, instead of following a "result:"
 * link, hands that link back to the caller and closes.
 */
package com.android.cinema.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the pay page at extra "Weburl". When the page goes to a "result:..." address, that text is
 * handed back under "WebViewResult" and the screen closes.
 */
public class WebView2Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every other address itself.
                if (!url.startsWith("result:")) return false;
                // The whole decoded address, "result:" prefix included, becomes the result text.
                // It is set before finish so that the caller receives it.
                setResult(RESULT_OK, new Intent().putExtra("WebViewResult", Uri.decode(url)));
                finish();
                return true;
            }
        });
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("Weburl"));
    }
}
