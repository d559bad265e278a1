package de.norvoria.fdroidbuildstatus;

/**
 * Entry point that the fragment-scoped component implements to inject BuildlogTypeFragment.
 */
public interface BuildlogTypeFragment_GeneratedInjector {
  /**
   * Injects the dependencies for the fragment by exposing members from
   * the parent component for the fragment.
   */
  void injectBuildlogTypeFragment(BuildlogTypeFragment buildlogTypeFragment);
}
