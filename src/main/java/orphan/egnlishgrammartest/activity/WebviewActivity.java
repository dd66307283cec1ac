/*
 * Opens one grammar lesson. The CustomGrammar is decoded from the intent first, because both the
 * toolbar title and the WebView content are read from it. The action bar's own title and home
 * controls are hidden so that only the custom toolbar title shows. Back leaves with a fade.
 */
package orphan.egnlishgrammartest.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;

import orphan.egnlishgrammartest.R;
import orphan.egnlishgrammartest.model.CustomGrammar;

/**
 * Shows one grammar lesson, sent as Gson JSON in the "customObject" extra: its title in the
 * toolbar and its HTML content in a WebView.
 */
public class WebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // The extra must hold a lesson's JSON: the decoded object is used below without a null
        // check.
        CustomGrammar lesson = new Gson().fromJson(getIntent().getStringExtra("customObject"), CustomGrammar.class);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(lesson.getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        WebView webView = findViewById(R.id.webView);
        // The HTML is handed over as a string, not fetched from a URL, and UTF-8 is named so that
        // non-ASCII text in the lesson decodes correctly.
        webView.loadDataWithBaseURL(null, lesson.getContent(), "text/html", "UTF-8", null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
