package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

/**
 * Stand-in for a PDF renderer's view: it renders nothing; it keeps the file and options that it
 * was given and, once loaded, shows a plain white page.
 */
public class PDFView extends View {
    /** The configuration that was loaded, or null. */
    public Configurator loaded;
    private final Paint page = new Paint();

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        page.setColor(Color.WHITE);
    }

    /** Starts configuring the display of a file. */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (loaded != null) {
            canvas.drawRect(24, 24, getWidth() - 24, getHeight() - 24, page);
        }
    }

    /** The options for one file. */
    public final class Configurator {
        public final File file;
        public boolean f;
        public boolean i;

        Configurator(File file) {
            this.file = file;
        }

        public void b(boolean value) {
            f = value;
        }

        public void a(boolean value) {
            i = value;
        }

        /** Loads the file into the view. */
        public void load() {
            loaded = this;
            invalidate();
        }
    }
}
