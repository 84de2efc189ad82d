package unnamed;

import androidx.constraintlayout.core.Cache;

import java.util.ArrayList;

/**
 * The body of a LinearRow: its variables with their coefficients, in the order they were added.
 * A coefficient that comes within EPSILON of zero drops its variable. Each variable keeps the rows
 * it appears in (SystemVariable.rows) up to date as it is added and removed.
 */
public final class LinkedVariableList implements LinearRow.RowVariables {
    public static final float EPSILON = 0.001f;

    public final LinearRow row;
    public final Cache cache;
    public final ArrayList<SystemVariable> variables = new ArrayList<>();
    public final ArrayList<Float> values = new ArrayList<>();

    public LinkedVariableList(LinearRow row, Cache cache) {
        this.row = row;
        this.cache = cache;
    }

    /** Sets the variable's coefficient, replacing any it had; zero removes the variable. */
    @Override
    public final void addVariable(SystemVariable variable, float value) {
        if (value == 0.0f) {
            removeVariable(variable, true);
            return;
        }
        int index = this.variables.indexOf(variable);
        if (index >= 0) {
            this.values.set(index, value);
            return;
        }
        this.variables.add(variable);
        this.values.add(value);
        variable.rows.add(this.row);
    }

    @Override
    public final void clear() {
        for (SystemVariable variable : this.variables) {
            variable.removeFromRow(this.row);
        }
        this.variables.clear();
        this.values.clear();
    }

    @Override
    public final SystemVariable getVariable(int index) {
        return this.variables.get(index);
    }

    @Override
    public final float getValueAt(int index) {
        return this.values.get(index);
    }

    /** The variable's coefficient, 0 when it is not in the row. */
    @Override
    public final float getValueFor(SystemVariable variable) {
        int index = this.variables.indexOf(variable);
        return index >= 0 ? this.values.get(index) : 0.0f;
    }

    @Override
    public final int getSize() {
        return this.variables.size();
    }

    @Override
    public final boolean hasVariable(SystemVariable variable) {
        return this.variables.contains(variable);
    }

    /** Turns every coefficient around (negates it). */
    @Override
    public final void invalidate() {
        for (int i = 0; i < this.values.size(); i++) {
            this.values.set(i, -this.values.get(i));
        }
    }

    /**
     * Adds value to the variable's coefficient (a new variable starts at 0). A sum within EPSILON
     * of zero removes the variable, from the variable's rows too when removeFromDefinition is set.
     */
    @Override
    public final void putVariable(SystemVariable variable, float value, boolean removeFromDefinition) {
        if (value > -EPSILON && value < EPSILON) {
            return;
        }
        int index = this.variables.indexOf(variable);
        if (index < 0) {
            this.variables.add(variable);
            this.values.add(value);
            variable.rows.add(this.row);
            return;
        }
        float sum = this.values.get(index) + value;
        if (sum > -EPSILON && sum < EPSILON) {
            this.variables.remove(index);
            this.values.remove(index);
            if (removeFromDefinition) {
                variable.removeFromRow(this.row);
            }
        } else {
            this.values.set(index, sum);
        }
    }

    /** Takes the variable out and answers its coefficient (0 when it was not in the row). */
    @Override
    public final float removeVariable(SystemVariable variable, boolean removeFromDefinition) {
        int index = this.variables.indexOf(variable);
        if (index < 0) {
            return 0.0f;
        }
        this.variables.remove(index);
        float value = this.values.remove(index);
        if (removeFromDefinition) {
            variable.removeFromRow(this.row);
        }
        return value;
    }

    /** Divides every coefficient by amount. */
    @Override
    public final void scaleRow(float amount) {
        for (int i = 0; i < this.values.size(); i++) {
            this.values.set(i, this.values.get(i) / amount);
        }
    }

    /**
     * Replaces the other row's pivot by that row's body: the pivot's coefficient here multiplies
     * each of the other row's terms as they are added. Answers that coefficient, so the caller can
     * fold in the other row's constant by it.
     */
    @Override
    public final float getRowValue(LinearRow otherLinearRow, boolean removeFromDefinition) {
        float value = getValueFor(otherLinearRow.pivot);
        removeVariable(otherLinearRow.pivot, removeFromDefinition);
        LinearRow.RowVariables definition = otherLinearRow.storage;
        int size = definition.getSize();
        for (int i = 0; i < size; i++) {
            SystemVariable variable = definition.getVariable(i);
            putVariable(variable, definition.getValueAt(i) * value, removeFromDefinition);
        }
        return value;
    }
}
