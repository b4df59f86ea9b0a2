/*
 * Empty class, and TabSelection holds one in its scope field.
 */
package unnamed;
public class TabScope {}
