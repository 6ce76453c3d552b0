/*
 * Builds Retrofit instances of Api against three base paths on the same server, sharing one OkHttp
 * setup that adds a JSON content type and the auth token to every request. Each getter is a
 * computed property, so every read builds a new Gson, OkHttpClient and Retrofit and reads the
 * stored token again. An Api reference that is kept keeps the token that was current when it was
 * built.
 */
package com.dorlelio.finnzer.data.network

import com.dorlelio.finnzer.util.AppConstants
import com.dorlelio.finnzer.util.PreferenceManager
import com.google.gson.GsonBuilder
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    /**
     * Measured in seconds and applied to read and write only; connecting uses OkHttp's own default
     * timeout.
     */
    private const val NETWORK_CALL_TIMEOUT = 60

    /**
     * Base path /app/trusted/api/. For example, login resolves to the server URL plus
     * /app/trusted/api/registration/security/login. Retrofit needs the trailing slash so that
     * relative paths append rather than replace the last segment.
     */
    val client: Api get() {
        // Lenient parsing accepts slightly malformed JSON instead of failing the call.
        val gson = GsonBuilder()
            .setLenient()
            .create()
        val retrofit = Retrofit.Builder()
            .baseUrl(AppConstants.serverUrl("https://backend.example") + "/app/trusted/api/")
            .client(getUnsafeOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(Api::class.java)
    }

    /**
     * Same setup as client, but rooted at /app/.
     */
    val trustedImage: Api get() {
        val gson = GsonBuilder().setLenient().create()
        val retrofit = Retrofit.Builder()
            .baseUrl(AppConstants.serverUrl("https://backend.example") + "/app/")
            .client(getUnsafeOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(Api::class.java)
    }
    /**
     * Rooted at /app/api/. Choose this getter or client depending on which prefix the server
     * expects for an endpoint.
     */
    val invoiceClient: Api get() {
        val gson = GsonBuilder()
            .setLenient()
            .create()
        val retrofit = Retrofit.Builder()
            .baseUrl(AppConstants.serverUrl("https://backend.example") + "/app/api/")
            .client(getUnsafeOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(Api::class.java)
    }

    private fun getUnsafeOkHttpClient(): OkHttpClient {
        // This throws NullPointerException if PreferenceManager is not yet initialized. A null
        // token passes here and requests are then sent without the auth header.
        val token = PreferenceManager.instance!!.token

        try {
            val interceptor = HttpLoggingInterceptor()
            // Level NONE logs nothing. Raising it would log requests after the header interceptor,
            // which was added first, has run, so the token would appear in logs.
            interceptor.level = HttpLoggingInterceptor.Level.NONE
            val builder = OkHttpClient.Builder()
                .readTimeout(NETWORK_CALL_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .writeTimeout(NETWORK_CALL_TIMEOUT.toLong(), TimeUnit.SECONDS)

            builder.addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val newRequest = chain.request().newBuilder()
                        .addHeader("content-type", "application/json")


                    token?.let { newRequest.addHeader("X-Auth-Token", it) }
                    return chain.proceed(newRequest.build())
                }
            })

            builder.addInterceptor(interceptor)

            return builder.build()
        } catch (e: Exception) {
            // Any failure while building the client is rethrown as an unchecked RuntimeException
            // that wraps the cause.
            throw RuntimeException(e)

        }

    }

}
