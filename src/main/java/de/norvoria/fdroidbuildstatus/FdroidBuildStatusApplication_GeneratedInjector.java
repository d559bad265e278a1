package de.norvoria.fdroidbuildstatus;

/**
 * Entry point that the singleton component implements to inject the application object.
 */
public interface FdroidBuildStatusApplication_GeneratedInjector {
  /**
   * Injects the dependencies for the application by exposing members from
   * the parent component for the application.
   */
  void injectFdroidBuildStatusApplication(FdroidBuildStatusApplication fdroidBuildStatusApplication);
}
