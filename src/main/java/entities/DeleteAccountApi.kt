/*
 * Declares the Retrofit DELETE on "user", whose answer is read as a User.
 */
package entities

import com.dorritro.cashless.visitor.user.logic.User
import io.reactivex.Single
import retrofit2.http.DELETE

interface DeleteAccountApi {
    @DELETE("user")
    fun deleteAccount(): Single<User>
}
