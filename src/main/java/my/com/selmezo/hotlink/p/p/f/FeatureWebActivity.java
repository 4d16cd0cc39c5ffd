package my.com.selmezo.hotlink.p.p.f;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a feature's web page, from the "featureUrl" extra. The page closing itself (window.close)
 * means the feature is done: the screen then finishes with RESULT_OK. Back leaves it with
 * RESULT_CANCELED.
 */
public class FeatureWebActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                setResult(RESULT_OK);
                finish();
            }
        });

        String featureUrl = getIntent().getStringExtra("featureUrl");
        // Without a URL there is no feature to show.
        if (featureUrl == null || featureUrl.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        webView.loadUrl(featureUrl);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
