/*
 * Empty marker type for a close reason; it carries no data.
 */
package unnamed;
public class CloseReason {}
