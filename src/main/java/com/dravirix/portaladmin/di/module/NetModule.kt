/*
 * Builds one Retrofit for baseUrl over the OkHttpClient from OkHttpClientModule and creates
 * ApiInterface from it, so all API calls share that client.
 */
package com.dravirix.portaladmin.di.module

import com.dravirix.portaladmin.data.remote.ApiInterface
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = [ContextModule::class, OkHttpClientModule::class])
class NetModule(private val baseUrl: String) {


    @Provides
    @Singleton
    fun providesRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // The RxJava2 adapter lets ApiInterface methods return Rx types, and Gson converts JSON
        // bodies. Retrofit throws if the path of baseUrl lacks a trailing slash.
        return Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }


    @Provides
    @Singleton
    fun providesApiInterface(retrofit: Retrofit): ApiInterface {
        return retrofit.create(ApiInterface::class.java)
    }


}
