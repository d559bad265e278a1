/*
 * Implements the worker's assisted factory by forwarding each create(context, params) call to a
 * DownloadFdroidIndexWorker_Factory, which adds the injected dependencies and builds a new worker.
 * The two static methods each wrap a fresh instance in an InstanceFactory and differ only in which
 * Provider type they return.
 */
package de.norvoria.fdroidbuildstatus;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DownloadFdroidIndexWorker_AssistedFactory_Impl implements DownloadFdroidIndexWorker_AssistedFactory {
  private final DownloadFdroidIndexWorker_Factory delegateFactory;

  DownloadFdroidIndexWorker_AssistedFactory_Impl(DownloadFdroidIndexWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadFdroidIndexWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<DownloadFdroidIndexWorker_AssistedFactory> create(
      DownloadFdroidIndexWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadFdroidIndexWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create above, typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<DownloadFdroidIndexWorker_AssistedFactory> createFactoryProvider(
      DownloadFdroidIndexWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadFdroidIndexWorker_AssistedFactory_Impl(delegateFactory));
  }
}
