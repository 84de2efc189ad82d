package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout constraint solver's system of rows (LinearRow): it makes the variables the rows use,
 * and notes when a substitution left a row with a simple definition (pivot = constant).
 */
public final class EquationSystem {
    /** Variable type of error variables; pivots are picked among slack (3) and error (4) ones. */
    public static final int TYPE_ERROR = 4;

    /** The variables made so far; a variable's id is its index here plus one. */
    public final List<SystemVariable> variables = new ArrayList<>();
    /** Set when a row's body became empty, so that row now only defines its pivot. */
    public boolean hasSimpleDefinition;

    /** A row of the system, asked which variable it would pivot on. */
    public interface Row {
        /** The variable to pivot on, skipping those whose id is flagged in excluded; null if none. */
        SystemVariable getPivotCandidate(boolean[] excluded);
    }

    /** A new error variable of the given strength, with the next id. */
    public final SystemVariable createErrorVariable(int strength) {
        SystemVariable variable = new SystemVariable();
        variable.type = TYPE_ERROR;
        this.variables.add(variable);
        variable.id = this.variables.size();
        return variable;
    }
}
