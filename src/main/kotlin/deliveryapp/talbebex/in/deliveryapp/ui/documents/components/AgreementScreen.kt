/*
 * Shows a web page under a top bar whose navigation icon is DocumentScreenBackButtonContent, which
 * is given the same onAction callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The signed agreement at [link], in a web view. */
@Composable
fun AgreementScreen(link: String, onAction: (String) -> Unit) {
    // The WebView is built once in the AndroidView factory, so loadUrl runs only with the first
    // link and a later link does not reload it. A plain WebViewClient keeps link navigation inside
    // this view.
    Scaffold(topBar = { TopAppBar(title = { Text("Agreement") }, navigationIcon = { DocumentScreenBackButtonContent(onAction) }) }) { padding ->
        AndroidView({ WebView(it).apply { webViewClient = WebViewClient(); loadUrl(link) } }, Modifier.padding(padding))
    }
}
