/*
 * Builds a log line that compares the record counts of two ChangesData objects as "first /
 * second".
 */
package app.sync2;

import app.event.ChangesData;

import kotlin.jvm.functions.Function0;

public final class ChangesSummary implements Function0 {
  public final ChangesData first;
  public final ChangesData second;

  public ChangesSummary(ChangesData first, ChangesData second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    // Both objects and their record lists must be non-null. For example, 3 and 5 records give
    // "Changes data on client subscribed: 3 / 5".
    return "Changes data on client subscribed: " + first.getRecords().size() + " / " + second.getRecords().size();
  }
}
