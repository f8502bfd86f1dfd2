/*
 * Builds SplashViewModel instances for Dagger. The factory keeps a provider of BitcoinUseCase, and
 * each get asks that provider for a use case and passes it to the view model's constructor.
 */
package com.ralretia.vn.compass.ui.splash;

import com.ralretia.vn.data.usecases.BitcoinUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<BitcoinUseCase> bitcoinUseCaseProvider;

  public SplashViewModel_Factory(Provider<BitcoinUseCase> bitcoinUseCaseProvider) {
    this.bitcoinUseCaseProvider = bitcoinUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // A new view model is built on every call, and the use case is fetched from the provider at
    // that moment.
    return newInstance(bitcoinUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<BitcoinUseCase> bitcoinUseCaseProvider) {
    return new SplashViewModel_Factory(bitcoinUseCaseProvider);
  }

  /**
   * Builds the view model directly from a use case the caller already holds, with no provider
   * involved.
   */
  public static SplashViewModel newInstance(BitcoinUseCase bitcoinUseCase) {
    return new SplashViewModel(bitcoinUseCase);
  }
}
