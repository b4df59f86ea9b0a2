package unnamed;

/** Told when its owner is created and started. */
public interface LifecycleCallback {
    void onCreated();
    void onStarted();
}
