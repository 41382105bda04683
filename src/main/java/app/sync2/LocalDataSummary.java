/*
 * Builds a log line with the record counts of two ChangesData objects, for example "LocalData: 4 /
 * 1".
 */
package app.sync2;

import app.event.ChangesData;

import kotlin.jvm.functions.Function0;

public final class LocalDataSummary implements Function0 {
  public final ChangesData first;
  public final ChangesData second;

  public LocalDataSummary(ChangesData first, ChangesData second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    // Both objects and their record lists must be non-null when the function is invoked.
    return "LocalData: " + first.getRecords().size() + " / " + second.getRecords().size();
  }
}
