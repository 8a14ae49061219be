/*
 * Lists the pet window adjustments, each carrying the integer code that doAction switches on.
 */
package baselibrary.ui.widget.floatingpet;

public enum ActionType {

    ACTION_ALPHA(1),
    ACTION_ZOOM(2);

    private int action_type;

    ActionType(int action_type) {
        this.action_type = action_type;
    }

    public int getActionType(){
        return action_type;
    }

}
