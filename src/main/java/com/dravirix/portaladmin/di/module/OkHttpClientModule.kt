/*
 * Provides the single OkHttpClient used for every API call. Each request passes through two
 * application interceptors in order. The first adds auth and app headers, and on a 401 response it
 * clears stored preferences and restarts at SplashActivity. The second logs full requests and
 * responses with the secret headers masked. Because the header interceptor runs first, the logger
 * sees the added headers.
 */
package com.dravirix.portaladmin.di.module

import android.content.Context
import android.content.Intent
import com.dravirix.portaladmin.BuildConfig
import com.dravirix.portaladmin.splash.SplashActivity
import com.dravirix.portaladmin.util.CommonUtil
import com.dravirix.portaladmin.util.Prefs
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

@Module(includes = [ContextModule::class])
class OkHttpClientModule {

    @Provides
    @Singleton
    fun okHttpClient(context: Context): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(object : Interceptor {

                override fun intercept(chain: Interceptor.Chain): Response {
                    // The key and token are read from context on every request, so a new login
                    // token applies without rebuilding the singleton client.
                    val original = chain.request()
                    // Request customization: add request headers
                    val requestBuilder = original.newBuilder()
                        .addHeader("key", CommonUtil.SecurityKey(context))
                        .addHeader("apptoken", Prefs(context).token)
                        .addHeader("serviceid", "1")
                        .addHeader("version", BuildConfig.VERSION_CODE.toString())
                    val request = requestBuilder.build()
                    val response = chain.proceed(request)

                    if (response.code == 401) {
                        Prefs(context).clearPrefs()
                        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
                        // non-activity context, and CLEAR_TASK drops the existing back stack.
                        context.startActivity(Intent(context,
                            SplashActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    }

                    // The 401 response is still returned, so the caller's error handling runs as
                    // well.
                    return response
                }



            })
            .addInterceptor(HttpLoggingInterceptor().apply {
                // Keep credentials out of the request log
                redactHeader("key")
                redactHeader("apptoken")
            }.setLevel(HttpLoggingInterceptor.Level.BODY))
            .build()
    }
}
