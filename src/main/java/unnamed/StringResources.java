/*
 * Member-less class that is referenced only as a type.
 */
package unnamed;
public class StringResources {}
