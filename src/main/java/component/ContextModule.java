/*
 * Wraps the Context that the graph's providers use, set once at construction.
 */
package component;

import android.content.Context;

/**
 * The graph's ApplicationContextModule: the application-context-holder role that kind 9 of the
 * fused app.delegate.KindDispatcher plays. ObjectProvider reads target as the Context.
 */
public final class ContextModule {
  /**
   * Final and set only by the constructor, so the context never changes while the graph lives.
   */
  public final Context target;

  public ContextModule(Context target) {
    this.target = target;
  }
}
