/*
 * Two Retrofit interfaces: login posts a LoginRequest and emits an OTPLogin, and sendOtp posts an
 * OTP and emits the OTP returned.
 */
package account

import com.dorritro.cashless.visitor.account.logic.OTP
import com.dorritro.cashless.visitor.account.logic.OTPLogin
import io.reactivex.Single
import login.LoginRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {
    @POST("account/login")
    fun login(@Body request: LoginRequest): Single<OTPLogin>
}

interface OtpApi {
    @POST("account/otp")
    fun sendOtp(@Body otp: OTP): Single<OTP>
}
