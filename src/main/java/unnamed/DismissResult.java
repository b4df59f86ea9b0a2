/*
 * Outcome values: a plain dismissal or an action performed.
 */
package unnamed;

public enum DismissResult {
    Dismissed,
    ActionPerformed;

    DismissResult() {
    }
}
