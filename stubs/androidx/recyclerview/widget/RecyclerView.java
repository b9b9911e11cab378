package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx's RecyclerView (served only as an aar): a View showing an adapter, which
 * lays out again when the adapter says its data changed.
 */
public class RecyclerView extends View {
    private Adapter adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A null adapter throws here; RecyclerView accepts null.
        adapter.views.add(this);
        requestLayout();
    }

    /** An adapter, which tells the views showing it about its changes. */
    public abstract static class Adapter {
        private final List<RecyclerView> views = new ArrayList<>();

        /** The data changed: every view showing it lays out again. */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : views) {
                view.requestLayout();
            }
        }
    }
}
