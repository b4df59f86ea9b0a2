package unnamed

/** A component: the types it provides (instantiation 0 = sole provider, else a set contribution) and what it needs. */
class ComponentSpec(
    @JvmField val providedTypes: Iterable<Any>,
    @JvmField val instantiation: Int,
    @JvmField val dependencies: Iterable<ComponentDependency>,
) {
    override fun toString() = "Component<$providedTypes>"
}

/** kind 0 = direct; injection 2 = the whole set of providers of `target`. */
class ComponentDependency(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val injection: Int)

class ComponentNode(@JvmField val spec: ComponentSpec) {
    @JvmField val dependencies = HashSet<ComponentNode>()
    @JvmField val dependents = HashSet<ComponentNode>()
}

data class NodeKey(val type: Any, val isSet: Boolean)

class DependencyCycleException(message: String) : RuntimeException(message)
