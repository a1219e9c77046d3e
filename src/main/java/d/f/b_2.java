package d.f;

import java.util.Iterator;

/**
 * Holds the input, start index, limit and match function; each iterator() call builds a new a_2
 * over this object.
 */
public final class b_2 implements d.e.a_2<d.c.d_2> {

    public final CharSequence a;

    public final int b;

    public final int c;

    public final d.b.a.b_2<CharSequence, Integer, d.c_2<Integer, Integer>> d_4;

    @Override
    public Iterator<d.c.d_2> iterator() {
        return new a_2(this);
    }

    public b_2(CharSequence input, int startIndex, int limit, d.b.a.b_2<? super CharSequence, ? super Integer, d.c_2<Integer, Integer>> getNextMatch) {
        if (input == null) {
            d.b.b.b_2.a("input");
            throw null;
        }

        if (getNextMatch == null) {
            d.b.b.b_2.a("getNextMatch");
            throw null;
        }

        this.a = input;
        this.b = startIndex;
        this.c = limit;
        // Unchecked cast that narrows the wildcard bound to the field's type; nothing is checked
        // at run time.
        this.d_4 = (d.b.a.b_2<CharSequence, Integer, d.c_2<Integer, Integer>>)getNextMatch;
    }
}
