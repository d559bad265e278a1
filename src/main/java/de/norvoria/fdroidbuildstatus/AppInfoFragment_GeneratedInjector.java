package de.norvoria.fdroidbuildstatus;

/**
 * Entry point that the fragment-scoped component implements, so the fragment can ask its component
 * to fill its injected fields.
 */
public interface AppInfoFragment_GeneratedInjector {
  /**
   * Injects the dependencies for the fragment by exposing members from
   * the parent component for the fragment.
   */
  void injectAppInfoFragment(AppInfoFragment appInfoFragment);
}
