package email

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.dorritro.cashless.visitor.config.RemoteConfig
import navigation.Navigator
import navigation.OpenExternal

/** The e-mail screen's link to support, by mail to the configuration's contact address. */
class EmailViewModel(private val navigator: Navigator) : ViewModel() {
    fun navigateToSupport() {
        navigator.navigate(OpenExternal(Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + RemoteConfig.getGlobalConfig().contactEmail))))
    }
}
