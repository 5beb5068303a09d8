package settingsdata

import com.dorritro.cashless.visitor.user.data.UserPersonalDataDomain

/** The account row shows the user's name over their e-mail address. */
data class SettingsState(
    val title: String = "",
    val subtitle: String? = null,
    val loading: Boolean = true,
) {
    fun withUserData(userData: UserPersonalDataDomain?, loading: Boolean) = copy(
        title = userData?.name?.value ?: title,
        subtitle = userData?.email ?: subtitle,
        loading = loading,
    )
}
