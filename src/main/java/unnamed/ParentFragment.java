package unnamed;

/**
 * Keeps the start fragment it belongs to, through which DispatchRunnable reaches the list.
 */
public final class ParentFragment {
  /**
   * Its binding is null until outer's view is created.
   */
  public final StartFragment outer;

  public ParentFragment(StartFragment outer) {
    this.outer = outer;
  }
}
