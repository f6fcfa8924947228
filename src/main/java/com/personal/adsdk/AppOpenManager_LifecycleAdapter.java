/*
 * Routes process lifecycle events to AppOpenManager: only ON_STOP is acted on, by calling
 * onAppBackgrounded, and every other event does nothing.
 */
package com.personal.adsdk;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager manager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
    this.manager = manager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The manager has no handler for every event, so ON_ANY dispatch returns at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      // Without a logger the call always runs. With one, it runs only when logger.approveCall
      // returns true.
      if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
        manager.onAppBackgrounded();
      }
    }
  }
}
