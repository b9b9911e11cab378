/*
 * Refreshes a list: kind picks how target is cast, a fragment for 0, SessionAdapter for 1 and
 * AdapterObserver for 2, and then notifyDataSetChanged is called on the result.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import app.tracker.adapter.AdapterObserver;
import app.tracker.adapter.SessionAdapter;

/**
 * Tells the adapter selected by {@code kind} that its data changed.
 */
public final class DispatchRunnable implements Runnable {
  public final int kind;

  public final Object target;


  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        // Kind 0 reaches the RecyclerView's adapter through the fragment's outer binding, and a
        // RecyclerView with no adapter set is skipped.
        final RecyclerView.Adapter adapter = ((ParentFragment) this.target).outer.getBinding().recyclerView.getAdapter();

        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }

        break;
      }
      case 1: {
        ((SessionAdapter) this.target).notifyDataSetChanged();

        break;
      }
      case 2: {
        ((AdapterObserver) this.target).notifyDataSetChanged();

        break;
      }
      default: {
        throw null;
      }
    }
  }

  public DispatchRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
}
