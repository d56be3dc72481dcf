/*
 * Holds no fields, and its only constructor does nothing.
 */
package app.remote;

/** Built by graph provider 36; nothing else uses it yet. */
public final class RemoteAdapter {
  public RemoteAdapter() {
  }
}
