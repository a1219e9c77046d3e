package app.fragment;

/**
 * Calls {@code onConnectionTimeout} on the syllabus fragment unless it is already loading.
 */
public final class PdfCheckRunnable implements Runnable {
    public final SyllabusFragment owner;

    public PdfCheckRunnable(final SyllabusFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The flag is read at run time, so a success listener that already set it to true cancels
        // the timeout.
        if (!SyllabusFragment.isLoading(owner)) {
            SyllabusFragment.onConnectionTimeout(owner);
        }
    }
}
