/*
 * Describes a span of source text by a begin and an end Position, each holding a character offset,
 * a line and a column. EMPTY uses -1 for all three fields at both ends. Position, SourceRange and
 * RangePair are immutable and compare by value: equals requires the exact same class and equal
 * fields, and hashCode combines the same fields, so all three can serve as map keys. Their
 * toString forms nest: a position prints as line,column:pos, a range as begin-end, and a pair as
 * first=second.
 */
package app.markup;

import java.util.Objects;

import app.strings.StringUtil;

public final class SourceRange {
    public static final SourceRange EMPTY;
    public final Position begin;
    public final Position end;

    static {
        // One shared Position instance serves as both begin and end.
        Position empty = new Position(-1, -1, -1);
        EMPTY = new SourceRange(empty, empty);
    }

    public SourceRange(Position begin, Position end) {
        this.begin = begin;
        this.end = end;
    }

    /**
     * One point in the source. pos is the character offset; line and column locate the same point
     * by line.
     */
    public static final class Position {
        public final int pos;
        public final int line;
        public final int column;

        public Position(int pos, int line, int column) {
            this.pos = pos;
            this.line = line;
            this.column = column;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null) {
                Class cls = o.getClass();
                if (Position.class != cls) {
                    return false;
                }
                int n = this.pos;
                Position position1 = (Position) o;
                return n == position1.pos && this.line == position1.line && this.column == position1.column;
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            return Objects.hash(new Object[]{Integer.valueOf(this.pos), Integer.valueOf(this.line), Integer.valueOf(this.column)});
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(this.line);
            sb.append(',');
            sb.append(this.column);
            sb.append(':');
            sb.append(this.pos);
            return sb.toString();
        }
    }

    /**
     * Two ranges kept together and compared and hashed by both.
     */
    public static final class RangePair {
        public static final int EMPTY_INDEX = 0;
        public final SourceRange first;
        public final SourceRange second;

        public RangePair(SourceRange firstTempl, SourceRange secondTempl) {
            this.first = firstTempl;
            this.second = secondTempl;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null) {
                Class cls = o.getClass();
                if (RangePair.class != cls) {
                    return false;
                }
                RangePair rangePair = (RangePair) o;
                return this.first.equals(rangePair.first) && this.second.equals(rangePair.second);
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            return Objects.hash(this.first, this.second);
        }

        @Override
        public final String toString() {
            StringBuilder borrowBuilder = StringUtil.borrowBuilder();
            borrowBuilder.append(this.first);
            borrowBuilder.append('=');
            borrowBuilder.append(this.second);
            return StringUtil.releaseBuilder(borrowBuilder);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            Class cls = o.getClass();
            if (SourceRange.class != cls) {
                return false;
            }
            SourceRange sourceRange = (SourceRange) o;
            return this.begin.equals(sourceRange.begin) && this.end.equals(sourceRange.end);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.begin, this.end);
    }

    /**
     * A range from 3,5:40 to 3,9:44 prints as "3,5:40-3,9:44".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.begin);
        sb.append('-');
        sb.append(this.end);
        return sb.toString();
    }


}
