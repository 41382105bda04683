/*
 * Builds a log line that compares the total number of records held in two InitialData objects.
 */
package app.sync2;

import app.event.InitialData;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class InitialDataSummary implements Function0 {
  public final InitialData first;
  public final InitialData second;

  public InitialDataSummary(InitialData first, InitialData second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    // Sums the sizes of every record list in the first data map; an empty map counts as zero.
    int firstCount = 0;
    for (List<RecordData> records : first.getData().values()) {
      firstCount += records.size();
    }

    int secondCount = 0;
    for (List<RecordData> records : second.getData().values()) {
      secondCount += records.size();
    }

    // For example, lists of 2 and 3 records against a single list of 4 give "Initial data on
    // client subscribed: 5 / 4".
    return "Initial data on client subscribed: " + firstCount + " / " + secondCount;
  }
}
