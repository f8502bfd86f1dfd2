/*
 * Dagger module that binds the BitcoinRepository interface to its injected BitcoinRepositoryImpl,
 * giving callers one shared instance per singleton component.
 */
package com.ralretia.vn.common.di

import com.ralretia.vn.data.repositories.BitcoinRepository
import com.ralretia.vn.data.repositories.BitcoinRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Provides repository implementations for their interfaces.
 */
@Module
object RepositoriesModule {

    @Singleton
    @Provides
    fun provideBitcoinRepository(repository: BitcoinRepositoryImpl): BitcoinRepository {
        return repository
    }

}
