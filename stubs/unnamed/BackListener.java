// Stand-in for Material's back-event handler.
package unnamed;

public interface BackListener {
    void handleBackInvoked();
}
