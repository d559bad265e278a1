/*
 * Declares the hook that injects fields into a MainActivity instance.
 */
package de.norvoria.fdroidbuildstatus;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
