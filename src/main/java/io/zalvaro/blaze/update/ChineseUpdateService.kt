/*
 * Retrofit calls for the update flow: look up an update by serial and current version, then stream
 * the image down and post it back up.
 */
package io.zalvaro.blaze.update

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
	fun getImagePath(@Path("serial") serial: String, @Path("from") from: String): Call<GetImagePathResponse>

	@GET
	@Streaming
	fun downloadImage(@Url url: String): Call<ResponseBody>

	@POST
	fun uploadImage(@Body image: RequestBody, @Url url: String): Call<ResponseBody>

}
