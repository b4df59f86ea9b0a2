/*
 * Subclass that passes its data to BaseStateHolder and adds nothing.
 */
package unnamed;

public final class StateHolderWrapper extends BaseStateHolder {
  public StateHolderWrapper(StateSource data) {
    super(data);
  }
}
