package com.sysalor.flow.ui.views.modals

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

// Runs the stored action when the observed lifecycle is destroyed.
private class OnDestroy : LifecycleObserver{

  /**
   * Must be assigned before ON_DESTROY arrives; otherwise reading this unset lateinit throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var onDestroyAction:() -> Unit

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy(){
    onDestroyAction()
  }
}
