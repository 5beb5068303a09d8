/*
 * Immutable account creation screen state: it starts loading with empty personal data and takes
 * its validity from that data.
 */
package app.createaccount

import com.dorritro.cashless.visitor.user.data.UserPersonalDataDomain

data class CreateAccountViewState(
  val userPersonalData: UserPersonalDataDomain = UserPersonalDataDomain(),
  val errorMessage: String? = null,
  val isLoading: Boolean = true,
) {
  val isPersonalDataValid: Boolean
    get() = userPersonalData.isValid
}
