/*
 * Abstract base that adds nothing of its own to InfraFeedback.
 */
package unnamed;

public abstract class BaseTask extends InfraFeedback {}
