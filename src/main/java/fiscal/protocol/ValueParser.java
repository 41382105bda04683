/*
 * Static helpers that turn text into values, plus reportNull, which always throws an
 * IllegalArgumentException naming a parameter and a method chosen by its index.
 */
package fiscal.protocol;


import java.util.Calendar;
import java.util.Date;



public final class ValueParser {
	
	public static String normalizeDecimal(String value) {
		return value.replaceAll(",", ".");
	}
	
	/**
	 * Any failure, including null or "12a", yields 0 rather than an exception.
	 */
	public static Integer parseIntOrZero(String value) {
		Integer returnV = 0;
		try {
			returnV = Integer.parseInt(value);
		}catch (Exception e) {
			returnV = 0;
		}
		return returnV;
	}
	
	public static String padLabel() {
		String dan = "\u0414\u0435\u043d";
		String nulls = "";
		// Pads the three-character text with two spaces to a width of five.
		for (int i=0;i<(5-dan.length());i++) {
			nulls += " ";
		}
		return dan+nulls;
	}
	
	public static Date parseDate(String date) {
		String[] splitDatum = date.split("-");
		if(splitDatum == null || splitDatum.length != 3) {
			return null;
		}
		// Expects day-month-year, and only the first four characters of the year part are kept, so
		// "05-03-2024 10:30" gives 2024. The time of day stays the current one, and non-numeric
		// parts throw NumberFormatException.
		String partOfYearNew = splitDatum[2];
		if(splitDatum[2].length() > 4) {
			partOfYearNew = partOfYearNew.substring(0, 4);
		}
		int day = Integer.parseInt(splitDatum[0]);
		int month = Integer.parseInt(splitDatum[1]);
		int year = Integer.parseInt(partOfYearNew);
	
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DATE, day);
		calendar.set(Calendar.MONTH, month-1);
		calendar.set(Calendar.YEAR, year);
		Date dat = calendar.getTime();
		
		return dat;
	}

	public static void reportNull(int i) {
		String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", new Object[]{i != 1 && i != 4?(i != 2 && i != 7?(i != 5 && i != 10?(i != 6 && i != 11?(i != 8?(i != 9?"a":"typeProjection"):"type"):"supertype"):"subtype"):"typeCheckingProcedure"):"b", "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl", i != 3 && i != 4?(i != 5 && i != 6 && i != 7?(i != 8 && i != 9?(i != 10 && i != 11?"assertEqualTypes":"noCorrespondingSupertype"):"capture"):"assertSubtype"):"assertEqualTypeConstructors"});
		throw new IllegalArgumentException(format);
	}
}
