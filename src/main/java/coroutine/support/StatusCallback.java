/*
 * Declares three outcome callbacks: cancellation with a reason, failure, or success with user id
 * and token.
 */
package coroutine.support;

public interface StatusCallback {
  void onCancel(String reason);
  void onFailure(String status);
  void onSuccess(String status, String userId, String token);
}
