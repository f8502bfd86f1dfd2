/*
 * Gives Dagger one ApiServices: a Retrofit implementation of that interface whose calls go to
 * WeatherRetrofitConst.BASE_URL and whose JSON bodies Gson converts.
 */
package com.ralretia.vn.common.di

import com.ralretia.vn.data.service.api.ApiServices
import com.ralretia.vn.data.service.api.WeatherRetrofitConst
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the weather client: the one place where the Retrofit instance and its base URL are set.
 */
@Module
object NetworkModule {

    /**
     * Because this is a Singleton, within one component the instance is built once and shared by
     * every injection site.
     */
    @Singleton
    @Provides
    fun provideApiServices(): ApiServices {
        return Retrofit.Builder()
            .baseUrl(WeatherRetrofitConst.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiServices::class.java)
    }
}
