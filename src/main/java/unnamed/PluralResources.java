/*
 * Declares no members, so only its type is referenced.
 */
package unnamed;
public class PluralResources {}
