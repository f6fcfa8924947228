package com.personal.adsdk;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import t1.f_2;
import t1.i_2;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager manager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
    this.manager = manager;
  }

  @Override
  public void callMethods(f_2 owner, Lifecycle.Event event, boolean onAny, i_2 logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    // Only ON_STOP is wired up. Every onAny call returns above without running anything.
    if (event == Lifecycle.Event.ON_STOP) {
      // Without a logger the call always runs. With one, it runs only when logger.a returns true.
      if (!hasLogger || logger.a("onAppBackgrounded", 1)) {
        manager.onAppBackgrounded();
      }
    }
  }
}
