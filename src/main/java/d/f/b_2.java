package d.f;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

/**
 * Holds the input, start index, limit and match function; each iterator() call builds a new a_2
 * over this object.
 */
public final class b_2 implements Sequence<d.c.d_2> {

    public final CharSequence input;

    public final int startIndex;

    public final int limit;

    public final Function2<CharSequence, Integer, Pair<Integer, Integer>> getNextMatch;

    @Override
    public Iterator<d.c.d_2> iterator() {
        return new a_2(this);
    }

    public b_2(CharSequence input, int startIndex, int limit, Function2<? super CharSequence, ? super Integer, Pair<Integer, Integer>> getNextMatch) {
        Intrinsics.checkNotNullParameter(input, "input");

        Intrinsics.checkNotNullParameter(getNextMatch, "getNextMatch");

        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        // Unchecked cast that narrows the wildcard bound to the field's type; nothing is checked
        // at run time.
        this.getNextMatch = (Function2<CharSequence, Integer, Pair<Integer, Integer>>)getNextMatch;
    }
}
