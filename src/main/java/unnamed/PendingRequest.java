package unnamed;
/** The list entry a tag-14 dispatch hands on. */
public class PendingRequest extends ListEntry {}
