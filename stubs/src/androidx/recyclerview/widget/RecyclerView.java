package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for AndroidX's RecyclerView: a vertical list with a row for each adapter item, made and
 * bound through the adapter and listed again when its data changes.
 */
public class RecyclerView extends LinearLayout {
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Has no effect here.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.list = this;
        }
        showRows();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Names the list in error messages. */
    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + adapter + ", context:" + getContext();
    }

    @SuppressWarnings("unchecked")
    private void showRows() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // Every row is made and bound at once, with a new holder per item and no recycling or
        // scrolling, unlike AndroidX, which binds only the rows its layout manager shows.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView list;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (list != null) {
                list.showRows();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }
}
