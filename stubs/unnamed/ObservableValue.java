// Stand-in for a readable observable value (Compose State / StateFlow value).
package unnamed;

public interface ObservableValue {
    Object getValue();
}
