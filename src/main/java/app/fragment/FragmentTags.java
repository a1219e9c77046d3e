package app.fragment;

/**
 * Log tag for {@link SyllabusFragment}.
 */
public final class FragmentTags {
    /**
     * Taken from the class itself, so a rename updates the tag.
     */
    public static final String TAG = SyllabusFragment.class.getSimpleName();
}
