/*
 * Declares the hook that injects fields into an ImportAppsAsFavouritesActivity instance.
 */
package de.norvoria.fdroidbuildstatus;

public interface ImportAppsAsFavouritesActivity_GeneratedInjector {
  void injectImportAppsAsFavouritesActivity(
      ImportAppsAsFavouritesActivity importAppsAsFavouritesActivity);
}
