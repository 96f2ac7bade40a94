// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_molly (the compiler plugin has
// no Maven form): the views WebDeeplinkActivity reads, looked up by id.
package kotlinx.android.synthetic.main.activity_molly

val android.app.Activity.wvMolly: android.webkit.WebView
    get() = findViewById<android.webkit.WebView>(be.welmelia.app.R.id.wvMolly)!!
