// Stand-in for the Compose runtime's MutableState (mutableStateOf).
package unnamed;

public class MutableValueState extends SnapshotMutableState {
    public MutableValueState(Object value) { super(value); }
}
