package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import app.tracker.adapter.AdapterObserver;
import app.tracker.adapter.SessionAdapter;

/**
 * Calls the observable of the adapter selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
  /**
   * Selects the cast applied to target: 0, 1 or 2; any other value throws.
   */
  public final int kind;

  public final Object target;


  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        // Kind 0 reaches the adapter through the fragment's binding, which may have none attached.
        final RecyclerView.d adapter = ((ParentFragment) this.target).outer.getBinding().recyclerView.getAdapter();

        if (adapter != null) {
          adapter.a_5.b();
        }

        break;
      }
      case 1: {
        ((SessionAdapter) this.target).a_5.b();

        break;
      }
      case 2: {
        ((AdapterObserver) this.target).a_5.b();

        break;
      }
      default: {
        // Throwing null raises a NullPointerException, so an unknown kind fails fast.
        throw null;
      }
    }
  }

  /**
   * Kind and target must agree, or run throws ClassCastException.
   */
  public DispatchRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
}
