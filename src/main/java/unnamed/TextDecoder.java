/*
 * Single-method interface that maps one string to another through decode.
 */
package unnamed;
public interface TextDecoder { String decode(String text); }
