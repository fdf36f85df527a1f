package com.example.nm

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.example.nm.databinding.AppBarBinding

/**
 * Shows the "_title" extra in the app bar and loads the "_url" extra inside the app.
 */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val appBar = AppBarBinding.bind(findViewById(R.id.appBar))
        appBar.tvTitle.text = intent.getStringExtra("_title")
        appBar.appBarBackButton.setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.webView)
        webView.webViewClient = WebViewClient()
        intent.getStringExtra("_url")?.let { webView.loadUrl(it) }
    }
}
