package unnamed;
/** The list item a tag-15 dispatch hands on. */
public class QueuedRequest extends ListItem {}
