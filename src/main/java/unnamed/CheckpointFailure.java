package unnamed;
import java.util.Map;
/** An error to show for a checkpoint, with the workflow it belongs to. */
public final class CheckpointFailure {
    public final CheckpointError error;
    public final String workflowId;
    public final Map attributes;
    public final ErrorSource source;
    public CheckpointFailure(CheckpointError error, String workflowId, Map attributes, ErrorSource source) {
        this.error = error; this.workflowId = workflowId; this.attributes = attributes; this.source = source;
    }
}
