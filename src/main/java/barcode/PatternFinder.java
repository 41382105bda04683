/*
 * Locates barcode guard patterns in a BitMatrix by run-length matching rows against fixed
 * bar-width ratios, returning eight corner points per symbol. decodeRows drives the scan.
 * findFinder grows one guard vertically from its first matching row. findGuard matches a single
 * row, and patternScore rates a run of widths against a pattern.
 */
package barcode;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;

public final class PatternFinder
{
  /**
   * Relative widths of alternating bars, starting with black. The start guard spans 17 units and
   * the end guard 18.
   */
  public static final int[] startGuardWidths = { 8,1,1,1,1,1,1,3 };
  public static final int[] endGuardWidths = { 7,1,1,3,1,1,1,2,1 };
  /**
   * Maps corners into a result's slots. 0/1 and 4/5 are the start guard's left and right edges,
   * top then bottom. 6/7 and 2/3 are the end guard's left and right edges.
   */
  public static final int[] firstOrder = { 0,4,1,5 };
  public static final int[] secondOrder = { 6,2,7,3 };

  public static ArrayList<ResultPoint[]> decodeRows(boolean tryHarder, BitMatrix image)
  {
    ArrayList<ResultPoint[]> result = new ArrayList<>();
    int y = 0;
    int x = 0;
    while (true) {
      // A miss after a hit continues the scan below all rows found so far
      boolean foundAny = false;
      while (true) {
        int height = image.getHeight();
        if (y >= height) {
          return result;
        }
        ResultPoint[] points = new ResultPoint[8];
        int width = image.getWidth();

        ResultPoint[] startRun = findFinder(image, height, width, y, x, startGuardWidths);
        for (int i = 0; i < firstOrder.length; i++) points[firstOrder[i]] = startRun[i];
        int endStartY;
        if (points[4] != null) {
          x = (int)points[4].getX();
          endStartY = (int)points[4].getY();
        } else {
          endStartY = y;
        }

        ResultPoint[] endRun = findFinder(image, height, width, endStartY, x, endGuardWidths);
        for (int i = 0; i < secondOrder.length; i++) points[secondOrder[i]] = endRun[i];

        // findFinder returns all four corners or none, so one corner per guard is enough to test.
        // A pass ends only when both guards are missing.
        if ((points[0] == null) && (points[3] == null)) {
          if (!foundAny) {
            return result;
          }
          for (ResultPoint[] pairs : result) {
            if (pairs[1] != null) y = (int)Math.max(y, pairs[1].getY());
            if (pairs[3] != null) y = Math.max(y, (int)pairs[3].getY());
          }
          y += 5;
          x = 0;
          break;
        }
        result.add(points);
        // Without tryHarder, the first symbol is returned alone. Otherwise the search resumes at
        // the end guard's top-right corner, or at the start guard's when the end guard is missing;
        // that corner is then always set.
        if (!tryHarder) {
          return result;
        }
        float nextY;
        if (points[2] != null) {
          x = (int)points[2].getX();
          nextY = points[2].getY();
        } else {
          x = (int)points[4].getX();
          nextY = points[4].getY();
        }
        y = (int)nextY;
        foundAny = true;
      }
    }
  }

  // Returns the start and end of the guard pattern as points {top-left, top-right, bottom-left, bottom-right}, all null if too short
  public static ResultPoint[] findFinder(BitMatrix image, int height, int width, int startRow, int startColumn, int[] pattern) {
    ResultPoint[] results = new ResultPoint[4];
    int[] boundaryPair = new int[pattern.length];

    boolean firstIsBegin = false;
    int j = startRow;
    while (j < height) {
      int[] guardPattern = findGuard(image, startColumn, j, width, pattern, boundaryPair);
      if (guardPattern != null) {
        // After a hit on the 5-row stride, rows are walked back upward one at a time to the
        // topmost row that still matches.
        while (j > 0) {
          int[] tmp = findGuard(image, startColumn, --j, width, pattern, boundaryPair);
          if (tmp != null) {
            guardPattern = tmp;
          } else {
            j++;
            break;
          }
        }
        results[0] = new ResultPoint(guardPattern[0], j);
        results[1] = new ResultPoint(guardPattern[1], j);
        firstIsBegin = true;
        break;
      }
      j += 5;
    }
    int firstRow = j;
    if (firstIsBegin) {
      int[] span = { (int)results[0].getX(), (int)results[1].getX() };
      int badRowSkip = 0;
      for (j++; j < height; j++) {
        int[] tmp = findGuard(image, span[0], j, width, pattern, boundaryPair);
        // A lower row extends the guard only if both of its edges stay within 5 pixels of the last
        // match. Up to 26 consecutive misses are tolerated, and the 27th ends the walk.
        if ((tmp != null) && (Math.abs(span[0] - tmp[0]) < 5) && (Math.abs(span[1] - tmp[1]) < 5)) {
          span = tmp;
          badRowSkip = 0;
        } else {
          if (badRowSkip > 25)
            break;
          badRowSkip++;
        }
      }
      // Steps back over the trailing misses to the last matching row. For example, a match at row
      // 100 followed by misses on rows 101 to 127 breaks at 127, and 127 - 27 gives 100.
      j -= badRowSkip + 1;
      results[2] = new ResultPoint(span[0], j);
      results[3] = new ResultPoint(span[1], j);
    }
    // Guards under 10 rows tall, and searches that found nothing (j then equals firstRow), come
    // back as all nulls.
    if (j - firstRow < 10) {
      Arrays.fill(results, null);
    }
    return results;
  }

  // Returns the start and end column of the pattern in the given row, or null
  public static int[] findGuard(BitMatrix image, int begin, int y, int width, int[] pattern, int[] counters) {
    Arrays.fill(counters, 0, counters.length, 0);
    int pixelDrift = 0;
    // A start on a black pixel moves left over at most 3 black pixels, so the match can begin at
    // that bar's left edge.
    while ((image.get(begin, y)) && (begin > 0)) {
      if (pixelDrift++ >= 3) {
        break;
      }
      begin--;
    }
    int patternLength = pattern.length;
    int patternStart = begin;
    int counterPosition = 0;
    int end = begin;
    boolean flipCounters = false;
    while (end < width) {
      if (image.get(end, y) != flipCounters) {
        counters[counterPosition] += 1;
      } else {
        if (counterPosition == patternLength - 1) {
          if (patternScore(counters, pattern) < 0.42F) {
            return new int[] { patternStart, end };
          }
          // On a failed match the window slides by one black-white pair: the first two widths are
          // dropped, the rest shift left, and matching continues.
          patternStart += counters[0] + counters[1];
          System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
          counters[(counterPosition - 1)] = 0;
          counters[counterPosition] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        counters[counterPosition] = 1;
        flipCounters = !flipCounters;
      }
      end++;
    }
    if ((counterPosition == patternLength - 1) && 
      (patternScore(counters, pattern) < 0.42F))
      return new int[] { patternStart, end - 1 };
    return null;
  }

  public static float patternScore(int[] counters, int[] pattern)
  {
    int numCounters = counters.length;
    int total = 0;
    int patternLength = 0;
    for (int i = 0; i < numCounters; i++) {
      total += counters[i];
      patternLength += pattern[i];
    }
    if (total < patternLength)
    {
      return Float.POSITIVE_INFINITY;
    }

    float unitBarWidth = (float) total / patternLength;
    float worstVariance = 0.8F * unitBarWidth;

    float totalVariance = 0.0F;
    for (int x = 0; x < numCounters; x++) {
      int counter = counters[x];
      float scaledPattern = pattern[x] * unitBarWidth;
      float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
      // Any single bar off by more than 0.8 units rejects the match. Otherwise the score is the
      // summed deviation per pixel. For example, start-guard runs at exactly twice the widths give
      // 34 pixels, unit 2 and score 0, well under findGuard's 0.42.
      if (variance > worstVariance) {
        return Float.POSITIVE_INFINITY;
      }
      totalVariance += variance;
    }
    return totalVariance / total;
  }
}
