/*
 * Shows the terms page under a back row, fetching it with the partner's token as a bearer header.
 * One action button at the bottom is chosen from two flags. Every user action is reported to
 * reDirect as a fixed string ("back_click", "Upload" or "Agree"), and the caller does the
 * navigation.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.cd.utility.text.Text_Poppins_Medium_12dp_BlackText
import com.cd.utility.text.Text_Poppins_SemiBold_16dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.language.ButtonSave

/**
 * The agreement page (loaded with the partner's token) and, below it, "Upload" while a signature
 * is still to be uploaded, otherwise "I agree". Each action reaches [reDirect] by name.
 */
@Composable
fun TermsAndConditionsScreen(
    url: String,
    token: String,
    isDocumentUploaded: Boolean,
    uploadDocument: Boolean,
    reDirect: (String) -> Unit
) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { reDirect("back_click") }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
            Text_Poppins_SemiBold_16dp_Black(buttonName = stringResource(R.string.terms_and_conditions))
        }
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    webViewClient = WebViewClient()
                    // The header goes only with this first request, so pages the WebView loads
                    // afterwards do not carry it. The factory runs once, so a new url or token
                    // does not reload the page.
                    loadUrl(url, mapOf("Authorization" to "Bearer $token"))
                }
            },
            modifier = Modifier.fillMaxWidth().weight(1f)
        )
        if (uploadDocument && !isDocumentUploaded) {
            Text_Poppins_Medium_12dp_BlackText(text = stringResource(R.string.your_signature_is_required_to_e_verify_terms_and_conditions_please_note_signature_should_be_clearly_visible_otherwise_it_will_be_rejected))
            ButtonSave(buttonName = stringResource(R.string.upload)) { reDirect("Upload") }
        } else {
            ButtonSave(buttonName = stringResource(R.string.i_agree)) { reDirect("Agree") }
        }
    }
}
