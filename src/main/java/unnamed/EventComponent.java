/*
 * Component kinds: a button, the package selection sheet, or a tab.
 */
package unnamed;
public enum EventComponent { BUTTON, PACKAGE_SELECTION_SHEET, TAB }
