/*
 * Holds no state; its only constructor takes no arguments.
 */
package dao;

/** Built by graph provider 37 (the graph's remapRecordDao); nothing else uses it yet. */
public final class RemapRecordDao {
  public RemapRecordDao() {
  }
}
