// Stand-in for the paywall UI: the default paywall launcher (DefaultPaywallLauncherFactory) and the shown checkpoint workflow screens (CheckpointWorkflowUi).
// Neither draws: each keeps what it was handed in [shown], where a test or the example plays the user's part.
package unnamed

import android.app.Activity

/** Default launcher factory (provider, error presenter): needs a started Activity and hands the session to the paywall UI in [shown]. */
class DefaultPaywallLauncherFactory(k: Int) : (Any?, Any?) -> Any? {
    override fun invoke(provider: Any?, errors: Any?) = PaywallLauncher { _, callback ->
        (provider as ActivityProvider).startedActivity ?: PaywallPresenter.throwConfigurationError(ErrorCode.ConfigurationError, "Cannot present paywall: no started Activity found.")
        shown = callback
    }
    companion object { @JvmField @Volatile var shown: PaywallReporter? = null }
}

/** A shown checkpoint workflow: show shows it with the presenter's config (kept in [shown]), dismiss dismisses it, release releases it. */
class CheckpointWorkflowUi(@JvmField val id: String, @JvmField val host: PaywallPresenter, @JvmField val style: PresentationStyle) : WorkflowUiEvents {
    @JvmField var activity: Activity? = null
    @JvmField var config: WorkflowUiConfig? = null
    @JvmField val events = ArrayList<Any?>()
    fun show(a: Activity) { config = host.workflowConfig(id, this) ?: throw IllegalStateException("No checkpoint session $id"); activity = a; shown = this }
    fun dismiss() { activity = null }
    fun release() { config = null; events.clear() }
    override fun onEvent(event: Any?) { events.add(event) }
    /** The workflow reports its checkpoint status through its session's CheckpointSessionLifecycle, and its outcome as PaywallReporter does. */
    private fun session() = (host.presenterStore.value as SessionEntry?)?.takeIf { it.key == id }?.lifecycle as CheckpointSessionLifecycle?
    fun status(s: CheckStatus) = session()?.status(s)
    fun outcome(o: PresentationOutcome?) = host.updateOutcome(id, o)
    companion object { @JvmField @Volatile var shown: CheckpointWorkflowUi? = null }
}
