// Stand-in for Reanimated's nodes-manager ready hook.
package unnamed;

import com.swmansion.reanimated.NodesManager;

public interface NodesManagerObserver { void onNodesManagerReady(NodesManager a); }
