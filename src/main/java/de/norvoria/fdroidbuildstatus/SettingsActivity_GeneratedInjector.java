/*
 * Declares one method through which a component injects a SettingsActivity.
 */
package de.norvoria.fdroidbuildstatus;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
