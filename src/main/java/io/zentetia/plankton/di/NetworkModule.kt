/*
 * Builds the singleton OkHttp client and the Retrofit instance on top of it, so every service made
 * from this Retrofit sends its calls through both interceptors.
 */
package io.zentetia.plankton.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.zentetia.plankton.PlanktonUtils
import io.zentetia.plankton.interceptor.HeaderInterceptor
import io.zentetia.plankton.interceptor.LoggingInterceptor
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    private const val BaseAddress = "https://sdk.adbackend.example"

    /**
     * OkHttp runs application interceptors in the order they are added, so the logging interceptor
     * sees requests after the header interceptor has changed them.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        headerInterceptor: HeaderInterceptor,
        loggingInterceptor: LoggingInterceptor
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()


    /**
     * The base URL is fetched once, at first injection. Service methods may return RxJava 2 types,
     * and bodies are converted with Gson.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(PlanktonUtils.getMetaDataString("io.zentetia.BACKEND_ADDRESS", BaseAddress))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

}
