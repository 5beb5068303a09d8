/*
 * Retrofit declaration that fetches config/global and emits the parsed GlobalConfig through an
 * RxJava Observable.
 */
package com.dorritro.cashless.visitor.config.datamodel

import com.dorritro.cashless.visitor.config.logic.GlobalConfig
import io.reactivex.Observable
import retrofit2.http.GET

interface GlobalConfigService {
    @GET("config/global")
    fun getGlobalConfig(): Observable<GlobalConfig>
}
