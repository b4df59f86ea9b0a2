/*
 * Empty content block type with no fields or behaviour.
 */
package unnamed;
public class ContentBlock {}
