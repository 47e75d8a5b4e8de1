package com.ralbetec.jalnoren.pc.core.network

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit service of the parent-center requests: a POST of a JSON body to a full URL.
 */
interface RequestService {
    @POST
    fun postRequest(@Url url: String, @Body body: RequestBody): Observable<Response<String>>
}
