/*
 * Builds the language selection screen as a Compose view and turns the LanguageChoose button
 * events into navigation. The "isLanguageScreen" argument picks the mode. When it is present, back
 * and save both pop the back stack. When it is absent, save and skip go to login and clear the
 * IS_FIRST_TIME preference.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_FIRST_TIME
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageFragment : BaseFragment() {

    var isSkipClick: Boolean = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireActivity()).apply {
            // Keeps the composition alive until the view tree's lifecycle is destroyed, not just
            // until the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // A missing argument yields the default "", so the flag stays false.
            if (arguments?.getString("isLanguageScreen", "") == "isLanguageScreen") {
                isSkipClick = true
            }
            setContent {
                LanguageChoose(isSkipClick,reDirect = { btnType ->
                    when (btnType) {
                        "back_click" -> {
                            // With the flag false, back clicks do nothing.
                            if (isSkipClick) {
                                safePopBack()
                            }
                        }
                        "Lang_Save" -> if (!isSkipClick) {
                            val action =
                                LanguageFragmentDirections.actionLanguageFragmentToLoginFragment()
                            navigate(action)

                            // The preference write runs in an unawaited coroutine after navigate
                            // is called.
                            CoroutineScope(Dispatchers.Main).launch {
                                localStorage.putPreference(IS_FIRST_TIME, false)
                            }

                        } else {
                            safePopBack()
                        }
                        "Skip" -> {
                            CoroutineScope(Dispatchers.Main).launch {
                                localStorage.putPreference(IS_FIRST_TIME, false)
                            }
                            val action = LanguageFragmentDirections.actionLanguageFragmentToLoginFragment()
                            navigate(action)
                        }

                    }
                })

            }
        }

}
