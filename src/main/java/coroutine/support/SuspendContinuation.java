/*
 * Coroutine frame for GameEventManager.subscribeToGosGameEvents that keeps the resume result and
 * label and re-enters that method with itself on resumption.
 */
package coroutine.support;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final GameEventManager owner;
  public Object result;
  public int label;

  public SuspendContinuation(GameEventManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    result = $result;
    // The sign bit marks the frame as resumed, so the suspend method reuses this object instead of
    // building a new one.
    label |= Integer.MIN_VALUE; // set sign bit
    return owner.subscribeToGosGameEvents(this);
  }
}
