/*
 * Declares the Retrofit calls that read and replace the user's personal data at
 * "user/personal-data". Both calls answer through an RxJava Single with the same UserPersonalData
 * shape, whose fields Gson maps by the capitalised names given.
 */
package entities

import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface UserPersonalDataApi {
    /**
     * Emits the stored data once. A field that is absent from the JSON leaves its property null.
     */
    @GET("user/personal-data")
    fun getUserPersonalData(): Single<UserPersonalData>

    /**
     * Sends the whole object as the body and reads the answer back as the same type.
     */
    @PUT("user/personal-data")
    fun updateUserPersonalData(@Body personalData: UserPersonalData): Single<UserPersonalData>
}

/** The signed-in user's personal data as the backend keeps it; the country is its code. */
data class UserPersonalData(
    @SerializedName("Email") val email: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("BirthYear") val birthYear: String? = null,
    @SerializedName("PhonePrefix") val phonePrefix: String? = null,
    @SerializedName("Phone") val phone: String? = null,
    @SerializedName("AddressLine1") val addressLine1: String? = null,
    @SerializedName("AddressLine2") val addressLine2: String? = null,
    @SerializedName("City") val city: String? = null,
    @SerializedName("State") val state: String? = null,
    @SerializedName("PostCode") val postCode: String? = null,
    @SerializedName("Country") val country: String? = null,
)
