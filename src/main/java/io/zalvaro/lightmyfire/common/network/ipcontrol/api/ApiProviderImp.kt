/*
 * Builds Retrofit clients for IpControlApi over a shared OkHttpClient. The scalars converter is
 * registered first, so it handles plain types, and the IPC JSON converter handles the rest. The
 * RxJava2 adapter is made with createAsync, so calls go through OkHttp's async dispatcher.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.api

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.serializer.defaultJsonFormat
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

@ExperimentalSerializationApi
class ApiProviderImp(
	private val httpClient: OkHttpClient,
	private val jsonFormat: Json = defaultJsonFormat
) : ApiProvider {

	/**
	 * The builder is created once and reused. Each provideApi call sets a new base URL on it
	 * before build, so every client shares the same client, adapter and converters.
	 */
	private val retrofitBuilder: Retrofit.Builder by lazy {
		Retrofit.Builder().client(httpClient)
			.addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
			.addConverterFactory(ScalarsConverterFactory.create())
			.addConverterFactory(IPCJsonConverterFactory(jsonFormat))
	}

	private fun <T> provideApi(clazz: Class<T>, hostName: String, port: Int, basePath: String): T =
		"http://$hostName:$port$basePath".run {
			retrofitBuilder.baseUrl(this).build().create(clazz)
				.also { Timber.i("Built Retrofit client for $this") }
		}

	override fun provideIpControlApi(hostName: String, port: Int, basePath: String): IpControlApi =
		provideApi(IpControlApi::class.java, hostName, port, basePath)
}
