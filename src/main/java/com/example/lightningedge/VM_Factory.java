/*
 * Builds a VM on each get() by pulling one Application and one AppDaoImpl from the two providers
 * stored at construction. create() gives the same wiring without calling the constructor directly,
 * and newInstance() does it from plain values with no providers.
 */
package com.example.lightningedge;

import android.app.Application;

import com.example.lightningedge.db.AppDaoImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VM_Factory implements Factory<VM> {
  private final Provider<Application> appProvider;

  private final Provider<AppDaoImpl> repoProvider;

  public VM_Factory(Provider<Application> appProvider, Provider<AppDaoImpl> repoProvider) {
    this.appProvider = appProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public VM get() {
    // Both providers are queried on every call, and newInstance always constructs anew, so each
    // get() returns a fresh VM.
    return newInstance(appProvider.get(), repoProvider.get());
  }

  public static VM_Factory create(Provider<Application> appProvider,
      Provider<AppDaoImpl> repoProvider) {
    return new VM_Factory(appProvider, repoProvider);
  }

  public static VM newInstance(Application app, AppDaoImpl repo) {
    return new VM(app, repo);
  }
}
