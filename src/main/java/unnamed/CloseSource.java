/*
 * Enum of close sources, with CLOSE as its single value.
 */
package unnamed;
public enum CloseSource { CLOSE }
