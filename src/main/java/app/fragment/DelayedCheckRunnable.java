package app.fragment;

/**
 * Calls {@code retry} on the subjects fragment unless it is already loading.
 */
public final class DelayedCheckRunnable implements Runnable {
    public final SubjectsFragment owner;

    public DelayedCheckRunnable(final SubjectsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The flag is read when the runnable runs, so a success that set it true after posting
        // skips the retry.
        if (!SubjectsFragment.isLoading(owner)) {
            SubjectsFragment.retry(owner);
        }
    }
}
