/*
 * Maps any object to an integer result code through getResultCode.
 */
package unnamed;

public interface IntMapper { int getResultCode(Object a); }
