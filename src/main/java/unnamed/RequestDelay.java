/*
 * Three delay levels, of which RequestDelayFactory.forBackground returns only NONE or DEFAULT.
 */
package unnamed;
public enum RequestDelay { NONE, DEFAULT, LONG }
