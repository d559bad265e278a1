/*
 * Declares one method that receives a MonitorJobService instance and returns nothing.
 */
package de.norvoria.fdroidbuildstatus.monitor;

public interface MonitorJobService_GeneratedInjector {
  void injectMonitorJobService(MonitorJobService monitorJobService);
}
