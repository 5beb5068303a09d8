/*
 * Whole home screen state; the default instance means still loading, with no rows and no user
 * data.
 */
package app.home.state

import com.dorritro.cashless.visitor.user.data.UserPersonalDataDomain

data class HomePageViewState(
        val items: List<HomeItem> = emptyList(),
        val userPersonalDataDomain: UserPersonalDataDomain? = null,
        val isLoading: Boolean = true
)
