/*
 * Displays a web page from a URL passed as an intent extra. URLs using the lsuapp scheme or
 * BuildConfig.REDIRECT_URI are handed to the system as ACTION_VIEW intents, and the activity then
 * closes. Callers build the intent with newIntent. onCreate reads the extra and calls
 * setUpWebView, which configures the WebView and loads the page only on a fresh start.
 * WebViewClientCustom decides where each navigation goes, PQChromeClient logs page console output,
 * and showNoInternet offers a retry snackbar that re-checks connectivity.
 */
package be.welmelia.app.activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.content.ContextCompat
import be.welmelia.app.App
import be.welmelia.app.BuildConfig
import be.welmelia.app.R
import com.google.android.material.snackbar.Snackbar
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_molly.*

class WebDeeplinkActivity : BaseActivity() {

    // Assigned in onCreate before setUpWebView reads it; holds an empty string when the extra is
    // missing.
    lateinit private var mollieUrl : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_molly)

        // The elvis fallback means the lateinit field is always initialised, even when the intent
        // carries no URL.
        mollieUrl = intent.getStringExtra(MOLLIE_URL) ?: ""

        setUpWebView(savedInstanceState)
    }

    private fun setUpWebView(savedInstanceState: Bundle?) {
        wvMolly.setBackgroundColor(ContextCompat.getColor(App.getContext(), android.R.color.white))
        wvMolly.webViewClient = WebViewClientCustom()
        wvMolly.settings.javaScriptEnabled = true
        wvMolly.settings.javaScriptCanOpenWindowsAutomatically = true
        wvMolly.settings.loadWithOverviewMode = true
        wvMolly.settings.useWideViewPort = true
        wvMolly.settings.builtInZoomControls = true
        wvMolly.settings.setSupportZoom(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wvMolly.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvMolly.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        wvMolly.setBackgroundColor(Color.TRANSPARENT)

        wvMolly.webChromeClient = PQChromeClient()
        wvMolly.canGoBack()
        // A fresh launch loads the page; after recreation with saved state nothing is loaded and
        // an error snackbar appears instead.
        if (savedInstanceState == null) {
            wvMolly.loadUrl(mollieUrl)
        } else {
            Snackbar.make(findViewById(android.R.id.content),
                    getString(R.string.network_error),
                    Snackbar.LENGTH_LONG).show()
        }
    }

    // True only when an active network exists and reports itself connected; a null active network
    // yields false.
    private fun isNetworkAvailable(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    // Shows a snackbar that stays until dismissed; its action reloads url in the given view if a
    // network is up, otherwise it calls this method again so the prompt reappears.
    private fun showNoInternet(view: WebView, url: String?) {
        val snackbar = Snackbar.make(findViewById(android.R.id.content), "No internet", Snackbar.LENGTH_INDEFINITE)
                .setAction("Try again", object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (isNetworkAvailable()) {
                            view.loadUrl(url)
                        } else {
                            showNoInternet(view, url)
                        }
                    }
                })

        snackbar.setActionTextColor(Color.RED)

        val sbView = snackbar.view
        // Looks up the snackbar's message view by the Material library's id so its colour can be
        // changed.
        val textView = sbView.findViewById(R.id.snackbar_text) as TextView
        textView.setTextColor(Color.YELLOW)
        snackbar.show()
    }

    companion object {

        const val MOLLIE_URL : String = "mollieurl"

        /**
         * Stores the URL under MOLLIE_URL, the same key onCreate reads back.
         */
        fun newIntent(context: Context, mollieUrl: String): Intent {
            return Intent(context, WebDeeplinkActivity::class.java).putExtra(MOLLIE_URL, mollieUrl) // To pass any data to next activity
        }
    }

    inner class WebViewClientCustom : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains("lsuapp://")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
                finish()
                return true
            }
            // Handled the same way as the app scheme, but matched against the configured redirect
            // URI.
            if (url.contains(BuildConfig.REDIRECT_URI)) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
                finish()
                return true
            }

            view.loadUrl(url)
            return true
        }

        /**
         * The deeplink check uses startsWith while the redirect check uses contains. For either
         * match only a log line is written and the superclass is skipped.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Logger.d("onPageStarted " + url)
            val isDeeplink: Boolean = url?.startsWith("lsuapp://") ?: false
            val isOauthRedirect: Boolean = url?.contains("oauth2redirect") ?: false
            if (isDeeplink || isOauthRedirect) {
                Logger.d("on page started asked deeplink")

            } else {
                super.onPageStarted(view, url, favicon)
            }
        }

    }

    inner class PQChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        /**
         * Logs each console message from the page, then returns the default result.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Logger.d("console message " + consoleMessage.message())

            return super.onConsoleMessage(consoleMessage)
        }
    }
}
