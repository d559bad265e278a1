package de.norvoria.fdroidbuildstatus;

/**
 * Entry point that the activity-scoped component implements to inject DetailActivity.
 */
public interface DetailActivity_GeneratedInjector {
  /**
   * Injects the dependencies for the activity by exposing members from
   * the parent component for the activity.
   */
  void injectDetailActivity(DetailActivity detailActivity);
}
