package unnamed;

/**
 * The listener a PlansView is made with: told which plan the user clicked (the plan button's
 * subscription_plan_tag entry; ArgumentClickListener kind 3).
 */
public interface PlansListener extends PlansView.Listener {
    void handle(PlanList.Entry plan);
}
