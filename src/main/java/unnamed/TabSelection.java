package unnamed;
import java.util.*;
/** A request to select tab index within scope; payload holds the package ids of the tab. */
public class TabSelection {
    public List tabIds = new ArrayList(), payload = new ArrayList();
    public String defaultTabId, componentName;
    public Map tabNames = new HashMap();
    public TabScope scope;
    public int index;
    public Integer componentIndex;
}
