package unnamed;
public class WorkflowStep {
    public boolean showsOffering = true;
    public String workflowId, stepId, stepType;
    public Iterable<String> screenTypes;
    /** The step's own offering and screen (CheckpointCoroutine). */
    public String offeringId, screenId;
    public String offeringId() { return offeringId; }
}
