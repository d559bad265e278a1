package de.norvoria.fdroidbuildstatus;

/**
 * Entry point that the activity-scoped component implements to inject ExportFavoritesActivity.
 */
public interface ExportFavoritesActivity_GeneratedInjector {
  /**
   * Injects the dependencies for the activity by exposing members from
   * the parent component for the activity.
   */
  void injectExportFavoritesActivity(ExportFavoritesActivity exportFavoritesActivity);
}
