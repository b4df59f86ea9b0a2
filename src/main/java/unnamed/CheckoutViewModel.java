/*
 * Checkout view model that exposes a single ValueState.
 */
package unnamed;
public class CheckoutViewModel {
    public final ValueState state;
    public CheckoutViewModel(ValueState state) { this.state = state; }
}
