/*
 * Checks the app.text.Strings helpers under Robolectric: plain concatenations and a builder first,
 * then two helpers that append to a caller's StringBuilder, one describing a RecyclerView and one
 * a parser position.
 */
package com.calraro;

import android.util.Xml;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

import app.text.Strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StringsTest {
    @Test
    public void helpersBuildTheirStrings() throws Exception {
        assertEquals(6, Strings.addLength(null, 2));
        assertEquals("abc", Strings.concatFour(1, "a", "b", "c"));
        assertEquals("x1", Strings.concatObject("x", 1));
        assertEquals("a1b", Strings.concatWrapped("a", 1, "b"));
        assertEquals("ab", Strings.concatStrings("a", "b"));
        assertEquals("t", Strings.newBuilder("t").toString());

        StringBuilder message = new StringBuilder("list:");
        String labelled = Strings.appendExceptionLabel(new RecyclerView(TestSupport.app(), null), message);
        assertTrue(labelled.startsWith("list: ") && labelled.contains("adapter:null"));
        // The helper must return the same text it left in the builder it was given, so the two are
        // compared after the call.
        assertEquals(labelled, message.toString());

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // next() moves the parser onto the <a/> start tag so it has a position to describe; the
        // result must be that description followed by the suffix.
        parser.next();
        String described = Strings.appendPositionDescription(parser, new StringBuilder(), "!");
        assertEquals(parser.getPositionDescription() + "!", described);
    }
}
