/*
 * Loads the verification page with the session token as a query parameter and checks the address
 * at every page start and finish for the success marker.
 */
package apps.janshakti.allactivities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import apps.janshakti.R;

/**
 * The server's Aadhaar verification page for this user; reaching its success address returns
 * RESULT_OK. Leaving with back returns no result.
 */
public class AadhaarWebActivity extends BaseActivity {
    public static final String SUCCESS = "AadhaarVerify/success";
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhaar_web);
        webView = findViewById(R.id.aadhaar_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                checkSuccess(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                checkSuccess(url);
            }
        });
        // The base address comes from the system property api.base.url, falling back to the fixed
        // default; Uri.encode keeps reserved characters in the token from breaking the query.
        webView.loadUrl(System.getProperty("api.base.url", "https://attendance-api.example/Api/")
                + "AadhaarVerify?token=" + Uri.encode(prefManager.getToken()));
    }

    public void checkSuccess(String url) {
        // Any address containing the marker counts, query string or not; both callbacks may fire
        // for it, and the isFinishing check makes setResult and finish run once.
        if (url != null && url.contains(SUCCESS) && !isFinishing()) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
