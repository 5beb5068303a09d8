/*
 * Gson model whose getViolations joins violation messages, or returns null.
 */
package app.ui

import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName("Violations")
    private val violations: Map<String, String>?,
) {
    fun getViolations() = violations?.values?.joinToString(", ")
}
