/*
 * Empty class, and PaywallSnapshot carries one in its variables field.
 */
package unnamed;
public class VariableConfig {}
