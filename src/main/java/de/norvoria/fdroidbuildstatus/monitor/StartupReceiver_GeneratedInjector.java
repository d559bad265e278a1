/*
 * Declares one method that receives a StartupReceiver instance and returns nothing.
 */
package de.norvoria.fdroidbuildstatus.monitor;

public interface StartupReceiver_GeneratedInjector {
  void injectStartupReceiver(StartupReceiver startupReceiver);
}
