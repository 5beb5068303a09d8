package login

import com.google.gson.annotations.SerializedName

/** Logs in with the code that the e-mail link carries as the password. */
data class LoginRequest(
    @SerializedName("Username") val username: String,
    @SerializedName("Code") val password: String,
)
