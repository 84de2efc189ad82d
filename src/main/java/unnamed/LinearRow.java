/*
 * Holds one row of a linear equation system, read as pivot = constant + sum of coefficient times
 * variable, with the coefficients in a RowVariables store. addGreaterBound, addLowerBound and
 * addError fill the row, pickPivot finds a negative slack or error variable, and makeBasic turns a
 * variable into the pivot. substitute and updateFromRow fold known values or other rows into the
 * constant and flag the row done when its terms run out.
 */
package unnamed;

import java.util.ArrayList;

public class LinearRow implements EquationSystem.Row {
    public RowVariables storage;
    public SystemVariable pivot = null;
    public float constant = 0.0f;
    public final ArrayList<SystemVariable> variables = new ArrayList<>();
    public boolean done = false;

    public interface RowVariables {
        void addVariable(SystemVariable variable, float value);

        void clear();

        SystemVariable getVariable(int index);

        float getValueAt(int index);

        float getValueFor(SystemVariable variable);

        int getSize();

        boolean hasVariable(SystemVariable variable);

        void invalidate();

        void putVariable(SystemVariable variable, float value, boolean removeFromDefinition);

        float removeVariable(SystemVariable variable, boolean removeFromDefinition);

        void scaleRow(float amount);

        float getRowValue(LinearRow otherLinearRow, boolean removeFromDefinition);
    }

    /**
     * Leaves storage null; it must be assigned before any method that reads it, including isEmpty
     * and toString.
     */
    public LinearRow() {
    }

    public LinearRow(androidx.constraintlayout.core.Cache cache) {
        this.storage = new LinkedVariableList(this, cache);
    }

    /**
     * Adds two variables from system.createErrorVariable at the given strength, with coefficients
     * +1 and -1.
     */
    public final void addError(EquationSystem system, int strength) {
        this.storage.addVariable(system.createErrorVariable(strength), 1.0f);
        this.storage.addVariable(system.createErrorVariable(strength), -1.0f);
    }

    /**
     * Stores the absolute margin as the constant and flips every sign when the margin is negative:
     * margin 3 gives 3 - A + B - slack, and margin -3 gives 3 + A - B + slack. A zero margin
     * leaves the constant unchanged.
     */
    public final void addGreaterBound(SystemVariable variableA, SystemVariable variableB, SystemVariable slack, int margin) {
        int negated = 0;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                negated = 1;
            }
            this.constant = margin;
        }
        if (negated == 0) {
            this.storage.addVariable(variableA, -1.0f);
            this.storage.addVariable(variableB, 1.0f);
            this.storage.addVariable(slack, -1.0f);
        } else {
            this.storage.addVariable(variableA, 1.0f);
            this.storage.addVariable(variableB, -1.0f);
            this.storage.addVariable(slack, 1.0f);
        }
    }

    /**
     * Same as addGreaterBound except for the slack's sign: margin 3 gives 3 - A + B + slack.
     */
    public final void addLowerBound(SystemVariable variableA, SystemVariable variableB, SystemVariable slack, int margin) {
        int negated = 0;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                negated = 1;
            }
            this.constant = margin;
        }
        if (negated == 0) {
            this.storage.addVariable(variableA, -1.0f);
            this.storage.addVariable(variableB, 1.0f);
            this.storage.addVariable(slack, 1.0f);
        } else {
            this.storage.addVariable(variableA, 1.0f);
            this.storage.addVariable(variableB, -1.0f);
            this.storage.addVariable(slack, -1.0f);
        }
    }

    public boolean isEmpty() {
        return this.pivot == null && this.constant == 0.0f && this.storage.getSize() == 0;
    }

    // Picks the slack or error variable (types 3 and 4) with the most negative value.
    public final SystemVariable pickPivot(boolean[] excluded, SystemVariable exclude) {
        // Strict comparisons skip zero and positive coefficients and keep the first of equal
        // minima, so values -1, -3, -3 pick the second. With no negative slack or error variable
        // the result is null; excluded is indexed by variable id.
        int size = this.storage.getSize();
        SystemVariable candidate = null;
        float minValue = 0.0f;
        for (int i = 0; i < size; i++) {
            float valueAt = this.storage.getValueAt(i);
            if (valueAt < 0.0f) {
                SystemVariable variable = this.storage.getVariable(i);
                if ((excluded == null || !excluded[variable.id]) && variable != exclude) {
                    int type = variable.type;
                    if ((type == 3 || type == 4) && valueAt < minValue) {
                        candidate = variable;
                        minValue = valueAt;
                    }
                }
            }
        }
        return candidate;
    }

    @Override
    public SystemVariable getPivotCandidate(boolean[] excluded) {
        return pickPivot(excluded, null);
    }

    /**
     * Puts the old pivot back with coefficient -1 and clears its definitionId, then removes
     * variable. amount is minus its coefficient and divides the constant, so coefficient -2 halves
     * it; coefficient -1 needs no scaling and returns early.
     */
    public final void makeBasic(SystemVariable variable) {
        SystemVariable previousPivot = this.pivot;
        if (previousPivot != null) {
            this.storage.addVariable(previousPivot, -1.0f);
            this.pivot.definitionId = -1;
            this.pivot = null;
        }
        float amount = this.storage.removeVariable(variable, true) * -1.0f;
        this.pivot = variable;
        if (amount == 1.0f) {
            return;
        }
        this.constant /= amount;
        this.storage.scaleRow(amount);
    }

    /**
     * Acts only on variables marked isFinalValue: their known value times their coefficient moves
     * into the constant (coefficient 2 and value 10 add 20), and the term is dropped.
     */
    public final void substitute(EquationSystem system, SystemVariable variable, boolean removeFromDefinition) {
        if (variable != null) {
            if (variable.isFinalValue) {
                float valueFor = this.storage.getValueFor(variable);
                this.constant += variable.computedValue * valueFor;
                this.storage.removeVariable(variable, removeFromDefinition);
                if (removeFromDefinition) {
                    variable.removeFromRow(this);
                }
                if (this.storage.getSize() == 0) {
                    this.done = true;
                    system.hasSimpleDefinition = true;
                }
            }
        }
    }

    /**
     * Adds the other row's constant times the factor from getRowValue; with removeFromDefinition
     * set, the other row's pivot must not be null.
     */
    public void updateFromRow(EquationSystem system, LinearRow linearRow, boolean removeFromDefinition) {
        float rowValue = this.storage.getRowValue(linearRow, removeFromDefinition);
        this.constant += linearRow.constant * rowValue;
        if (removeFromDefinition) {
            linearRow.pivot.removeFromRow(this);
        }
        SystemVariable currentPivot = this.pivot;
        if (currentPivot != null) {
            // Unlike substitute, this never marks a row without a pivot as done.
            if (this.storage.getSize() == 0) {
                this.done = true;
                system.hasSimpleDefinition = true;
            }
        }
    }

    /**
     * Prints the pivot, " = ", the constant and the signed terms, skipping zero coefficients and
     * writing coefficient 1 without a number. Pivot x, constant 0 and terms -1 a, 2 b give "x = -
     * a + 2.0 b"; an empty row gives "0 = 0.0".
     */
    @Override
    public String toString() {
        String pivotName;
        if (this.pivot == null) {
            pivotName = "0";
        } else {
            pivotName = "" + this.pivot;
        }
        String result = StringConcat.concat(pivotName, " = ");
        boolean hasTerms = false;
        if (this.constant != 0.0f) {
            result = result + this.constant;
            hasTerms = true;
        }
        int size = this.storage.getSize();
        for (int i = 0; i < size; i++) {
            SystemVariable variable = this.storage.getVariable(i);
            if (variable != null) {
                float valueAt = this.storage.getValueAt(i);
                if (valueAt != 0.0f) {
                    String name = variable.toString();
                    if (!hasTerms) {
                        if (valueAt < 0.0f) {
                            result = StringConcat.concat(result, "- ");
                            valueAt *= -1.0f;
                        }
                    } else if (valueAt > 0.0f) {
                        result = StringConcat.concat(result, " + ");
                    } else {
                        result = StringConcat.concat(result, " - ");
                        valueAt *= -1.0f;
                    }
                    if (valueAt == 1.0f) {
                        result = StringConcat.concat(result, name);
                    } else {
                        result = result + valueAt + " " + name;
                    }
                    hasTerms = true;
                }
            }
        }
        return hasTerms ? result : StringConcat.concat(result, "0.0");
    }
}
