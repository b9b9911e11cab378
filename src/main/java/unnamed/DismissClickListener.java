/*
 * Click listener for a dialog: kinds 0 and 1 take the same steps, calling dismiss() before the
 * callback is invoked; any other kind reaches throw null, which raises a NullPointerException on
 * click.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.functions.Function0;

/**
 * Closes the dialog, then runs the callback.
 */
public final class DismissClickListener implements View.OnClickListener {
  /**
   * Only 0 and 1 are handled, and the value is checked on each click, not in the constructor.
   */
  public final int kind;

  /**
   * Must be an AppCompatDialog or onClick throws ClassCastException.
   */
  public final Object dialog;

  /**
   * On click callback
   */
  public final Object callback;


  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0: {
        ((AppCompatDialog) this.dialog).dismiss();
        ((Function0) this.callback).invoke();

        return;
      }
      case 1: {
        ((AppCompatDialog) this.dialog).dismiss();
        ((Function0) this.callback).invoke();

        break;
      }
      default: {
        throw null;
      }
    }
  }

  public DismissClickListener(int kind, Object dialog, Object callback) {
    this.kind = kind;
    this.dialog = dialog;
    this.callback = callback;
  }
}
