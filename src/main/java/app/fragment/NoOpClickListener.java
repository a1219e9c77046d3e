/*
 * Shared stateless listener for places that need a click handler but no action; INSTANCE is the
 * one copy to reuse.
 */
package app.fragment;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(final View it) {

    }
}
