/*
 * Supplies a fixed string naming the VM class through the nested module's static provide();
 * neither class can be instantiated.
 */
package com.example.lightningedge;

/**
 * Holds the key under which VM is provided, as VM_HiltModules_KeyModule_ProvideFactory reads it.
 */
public final class VM_HiltModules {
  private VM_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.example.lightningedge.VM";
    }
  }
}
