/*
 * Declares one method for injecting the settings fragment nested in SettingsActivity.
 */
package de.norvoria.fdroidbuildstatus;

public interface SettingsActivity_SettingsFragment_GeneratedInjector {
  void injectSettingsActivity_SettingsFragment(
      SettingsActivity.SettingsFragment settingsFragment);
}
