/*
 * Supplies the String from VM_HiltModules.KeyModule.provide(), rejecting null, through one shared
 * factory instance.
 */
package com.example.lightningedge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(VM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating the single instance until create() first touches it.
     */
    private static final VM_HiltModules_KeyModule_ProvideFactory INSTANCE = new VM_HiltModules_KeyModule_ProvideFactory();
  }
}
