/*
 * Reads an AppUpdateModel from the "data" extra and renders its title, details and release notes
 * with an Update and a skip button, driven by mutable states held in UpdateViewModel. Update runs
 * download, which streams progress into the view model, keeps the whole file in memory, writes it
 * to the app's external Downloads folder and starts the system installer through a FileProvider
 * URI. Skip runs postpone, which records the current time in preferences before closing.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.cd.utility.localstorage.PreferenceDataStore
import com.cd.utility.text.Text_Poppins_SemiBold_16dp_Black
import com.cd.utility.text.Text_Poppins_Regular_12dp_BlackText
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.data.network.RestApiBuilder
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import io.ktor.client.call.body
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.get
import java.io.File
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Offers the build in the "data" extra. A build that is not forced can be put off: the time is
 * stored, and BaseFragment offers it again after 12 hours; a forced one can't be left. Update
 * downloads the build's file over downloadClient, showing its progress, then hands it to the installer.
 */
class UpdateActivity : AppCompatActivity() {

    private val viewModel: UpdateViewModel by viewModels()
    private val preferences: PreferenceDataStore by inject()
    private val api: RestApiBuilder by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and up use the typed getter; older releases use the deprecated untyped one. A
        // missing extra gives null, leaving the texts empty, Update doing nothing and skip shown.
        val model = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("data", AppUpdateModel::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra("data")
        // Skip shows unless forced is exactly true, so null counts as not forced.
        viewModel.isUpdateLaterVisible.value = model?.forced != true
        // An empty callback consumes back presses, so a forced update can't be left with back.
        if (model?.forced == true) onBackPressedDispatcher.addCallback(this) {}
        setContent {
            CDAppTheme(darkTheme = false) {
                Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text_Poppins_SemiBold_16dp_Black(buttonName = model?.title.orEmpty())
                    Text_Poppins_Regular_12dp_BlackText(model?.details.orEmpty())
                    Text_Poppins_Regular_12dp_BlackText(model?.releaseNotes.orEmpty())
                    if (viewModel.isProgressBarVisible.value) {
                        // updateProgress holds a percentage from 0 to 100; 45 becomes a 0.45
                        // fraction for the bar.
                        LinearProgressIndicator(progress = viewModel.updateProgress.intValue / 100f)
                    }
                    Button(onClick = { model?.let { download(it) } },
                        enabled = viewModel.isUpdateButtonEnabled.value) {
                        Text(getString(R.string.update))
                    }
                    if (viewModel.isUpdateLaterVisible.value) {
                        TextButton(onClick = { postpone() }) { Text(getString(R.string.skip)) }
                    }
                }
            }
        }
    }

    private fun download(model: AppUpdateModel) {
        // Disabled so a second tap can't start another download; only the failure path turns it
        // back on.
        viewModel.isUpdateButtonEnabled.value = false
        viewModel.isProgressBarVisible.value = true
        lifecycleScope.launch {
            try {
                val bytes: ByteArray = api.downloadClient.get(model.fileUrl.orEmpty()) {
                    // Progress updates only when the server reports a positive size; read
                    // 3,000,000 of total 6,000,000 gives 50. Both are Long, so read * 100 doesn't
                    // overflow for large files.
                    onDownload { read, total -> if ((total ?: 0) > 0) viewModel.updateProgress.intValue = (read * 100 / total!!).toInt() }
                }.body()
                // Falls back to "update.apk" without a file name; writeBytes replaces any earlier
                // file of that name.
                val file = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), model.fileName ?: "update.apk").apply { writeBytes(bytes) }
                // getUriForFile throws when no provider with this authority covers the folder,
                // which lands in the catch; the read-permission flag lets the installer open the
                // content URI.
                startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(this@UpdateActivity, "$packageName.fileprovider", file),
                    "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            } catch (e: Exception) {
                // Any failure in fetching, writing or launching the installer ends here and allows
                // another try.
                Toast.makeText(this@UpdateActivity, R.string.unable_to_auto_update, Toast.LENGTH_LONG).show()
                viewModel.isUpdateButtonEnabled.value = true
            }
        }
    }

    private fun postpone() {
        lifecycleScope.launch {
            // The timestamp is in epoch milliseconds and is written before the activity finishes.
            DataStoreHelper.setAppUpdateDate(preferences, System.currentTimeMillis())
            finish()
        }
    }
}
