/*
 * Creates one lazily built Retrofit ApiService with a lenient Gson converter. The base URL comes
 * from the shop.baseUrl system property, or BASE_URL if that property is unset.
 */
package com.alrozo.flowers.data.network

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    const val BASE_URL = "https://shop.example/"
    const val IMAGE_BASE_URL = "https://images.example/"

    private val gson = GsonBuilder()
        .setLenient()
        .create()

    val instance: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("shop.baseUrl", BASE_URL))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService::class.java)
    }

    /**
     * JvmName gives this function a different JVM name, so it doesn't clash with the getInstance
     * getter generated for instance.
     */
    @JvmName("getApiInstance")
    fun getInstance(): ApiService = instance
}
