// Stand-in for the Compose runtime's MutableState (mutableStateOf).
package unnamed;

public class MutableValueState extends xh5 {
    public MutableValueState(Object value) { super(value); }
}
