/*
 * Retrofit interface with three calls: one looks up image info by serial and from-version, one
 * fetches an image URL, and one posts a body to a caller-given URL.
 */
package io.zalvaro.blaze.update.old

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ChineseUpdateService {

    @GET("updates/dvlt/{serial}/{from}")
    fun getImagePath(
            @Path("serial") serial: String,
            @Path("from") from: String
    ): Call<GetImagePathResponse>

    @Streaming
    @GET
    fun downloadImage(@Url url: String): Call<ResponseBody>

    @POST
    fun uploadImage(
            @Body image: RequestBody,
            @Url url: String
    ): Call<ResponseBody>
}
