package app.database;

import app.db.util.Symbol;

public final class TextConcat {

    public static String concat(String left, Symbol leftSym, String right, Symbol rightSym) {
        // A null left string throws NullPointerException, and a null symbol appends "null".
        StringBuilder sb = new StringBuilder(left);
        sb.append(leftSym);
        sb.append(right);
        sb.append(rightSym);
        return sb.toString();
    }
}
