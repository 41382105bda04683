/*
 * Joins left, the first table description, right and the second table description, in that order,
 * into one string.
 */
package app.database;

import androidx.room.util.TableInfo;

public final class TextConcat {

    public static String concat(String left, TableInfo leftSym, String right, TableInfo rightSym) {
        StringBuilder sb = new StringBuilder(left);
        sb.append(leftSym);
        sb.append(right);
        sb.append(rightSym);
        return sb.toString();
    }
}
