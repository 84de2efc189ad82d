/*
 * Holds one of three kinds of state in four untyped fields, chosen by the constructor used, and
 * each method casts the fields to the kind it expects. The no-argument form fills them with sized
 * pools and a slot array. The field form builds rows of even powers of x reduced modulo a
 * generator polynomial, then runs Gauss-Jordan elimination on them, applying every row step to a
 * second table too. The scope form makes a nested variable scope that evaluates statements through
 * an interpreter and resolves names by walking its parent chain.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AdRequestHolder {
    /**
     * Field form: the field and the generator; scope form: the enclosing scope (null at the root)
     * and the interpreter.
     */
    public final Object parent, evaluator;
    /**
     * Field form: the reduced power rows and the table carried through elimination; scope form:
     * this scope's bindings and the names that define and assign never write here.
     */
    public Object variables, scratch;

    public AdRequestHolder() {
        this.parent = new SizedPool(256, 0);
        this.evaluator = new SizedPool(256, 0);
        this.variables = new SizedPool(256, 0);
        this.scratch = new PoolSlot[32];
    }

    /**
     * Row i of variables is x^(2i) reduced modulo generatorPoly, for i below the generator's
     * degree. Example for degree 4: rows 0 and 1 are 1 and x^2, needing no reduction since 2i
     * stays under 4, while rows 2 and 3 are x^4 and x^6 divided down by the generator. A column
     * with no nonzero pivot on or below the diagonal throws ArithmeticException.
     */
    public AdRequestHolder(GaloisField field, FieldPolynomial generatorPoly) {
        this.parent = field;
        this.evaluator = generatorPoly;
        int[] generatorCoefficients = generatorPoly.coefficients;
        int degree = generatorCoefficients.length - 1;
        // A zero leading coefficient sets degree to -1, and the array allocation below then throws
        // NegativeArraySizeException.
        if (generatorCoefficients[degree] == 0) {
            degree = -1;
        }
        this.variables = new FieldPolynomial[degree];
        // A coefficient array of length 2i+1 with only its top entry 1 is x^(2i); with degree 5
        // this loop covers i = 0 and 1, since 5 >> 1 is 2.
        for (int i = 0; i < degree >> 1; i++) {
            int[] coeffx = new int[((i << 1) + 1)];
            coeffx[i << 1] = 1;
            ((FieldPolynomial[]) this.variables)[i] = new FieldPolynomial((GaloisField) this.parent, coeffx);
        }
        for (int i = degree >> 1; i < degree; i++) {
            GaloisField galoisField = (GaloisField) this.parent;
            int[] coeffx2 = new int[((i << 1) + 1)];
            coeffx2[i << 1] = 1;
            FieldPolynomial monomial = new FieldPolynomial(galoisField, coeffx2);
            FieldPolynomial[] rows = (FieldPolynomial[]) this.variables;
            // Reduce the monomial modulo the generator polynomial.
            int[] dividend = monomial.coefficients;
            int[] divisor = generatorPoly.coefficients;
            int divisorDegree = FieldPolynomial.degreeOf(divisor);
            if (divisorDegree == -1) {
                throw new ArithmeticException("Division by zero");
            }
            int length = dividend.length;
            int[] remainder = new int[length];
            int leadIndex = FieldPolynomial.degreeOf(divisor);
            int leadInverse = galoisField.inverse(leadIndex == -1 ? 0 : divisor[leadIndex]);
            System.arraycopy(dividend, 0, remainder, 0, length);
            // Each pass aims at the remainder's current leading term: factor scales the divisor so
            // its lead matches that term, and shift lines up the degrees. Example: remainder
            // degree 6 and divisor degree 4 give shift 2 and a shifted array of length 7 with the
            // divisor at indices 2 to 6. The loop relies on addCoefficients lowering the
            // remainder's degree and ends once it is below the divisor's.
            while (divisorDegree <= FieldPolynomial.degreeOf(remainder)) {
                int remainderLead = FieldPolynomial.degreeOf(remainder);
                int factor = galoisField.multiply(remainderLead == -1 ? 0 : remainder[remainderLead], leadInverse);
                int shift = FieldPolynomial.degreeOf(remainder) - divisorDegree;
                int divisorLead = FieldPolynomial.degreeOf(divisor);
                int[] shifted;
                if (divisorLead == -1) {
                    shifted = new int[1];
                } else {
                    shifted = new int[divisorLead + shift + 1];
                    System.arraycopy(divisor, 0, shifted, shift, divisorLead + 1);
                }
                remainder = monomial.addCoefficients(monomial.multiplyByElement(factor, shifted), remainder);
            }
            rows[i] = new FieldPolynomial(galoisField, remainder);
        }
        // The size is taken from the generator again with the same zero-lead rule, so it matches
        // the number of rows built above.
        int[] coeffx3 = ((FieldPolynomial) this.evaluator).coefficients;
        int length = coeffx3.length - 1;
        if (coeffx3[length] == 0) {
            length = -1;
        }
        FieldPolynomial[] matrix = new FieldPolynomial[length];
        for (int row = length - 1; row >= 0; row--) {
            matrix[row] = new FieldPolynomial(((FieldPolynomial[]) this.variables)[row]);
        }
        this.scratch = new FieldPolynomial[length];
        // Scratch row r starts as a polynomial built from the field and r; every swap, scaling and
        // combination done to matrix is done to it too, so scratch ends as those start rows
        // transformed by all the row steps.
        for (int row = length - 1; row >= 0; row--) {
            ((FieldPolynomial[]) this.scratch)[row] = new FieldPolynomial((GaloisField) this.parent, row);
        }
        // Each column needs a nonzero pivot. If none exists, it is swapped with the first lower row
        // that has one, and the scratch rows are swapped too. With no such row, the matrix is
        // rejected.
        for (int column = 0; column < length; column++) {
            if (matrix[column].coefficient(column) == 0) {
                int swapRow = column + 1;
                boolean swapped = false;
                while (true) {
                    if (swapRow >= length) {
                        break;
                    } else if (matrix[swapRow].coefficient(column) != 0) {
                        FieldPolynomial row = matrix[column];
                        matrix[column] = matrix[swapRow];
                        matrix[swapRow] = row;
                        FieldPolynomial inverseRow = ((FieldPolynomial[]) this.scratch)[column];
                        ((FieldPolynomial[]) this.scratch)[column] = ((FieldPolynomial[]) this.scratch)[swapRow];
                        ((FieldPolynomial[]) this.scratch)[swapRow] = inverseRow;
                        swapped = true;
                        break;
                    } else {
                        swapRow++;
                    }
                }
                if (!swapped) {
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }
            // Scaling by the inverse of the pivot entry turns that entry into 1; isElement guards
            // multiplyByElement, and the scratch row at the same index gets the same scaling.
            GaloisField galoisField = (GaloisField) this.parent;
            int pivotInverse = galoisField.inverse(matrix[column].coefficient(column));
            FieldPolynomial pivotRow = matrix[column];
            if (!pivotRow.field.isElement(pivotInverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            pivotRow.coefficients = pivotRow.multiplyByElement(pivotInverse, pivotRow.coefficients);
            pivotRow.updateDegree();
            FieldPolynomial inversePivotRow = ((FieldPolynomial[]) this.scratch)[column];
            if (!inversePivotRow.field.isElement(pivotInverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            inversePivotRow.coefficients = inversePivotRow.multiplyByElement(pivotInverse, inversePivotRow.coefficients);
            inversePivotRow.updateDegree();
            // Each other row with a nonzero entry in this column is combined with factor times the
            // pivot row. The same step is applied to its scratch row.
            for (int otherRow = 0; otherRow < length; otherRow++) {
                if (otherRow != column) {
                    int factor = matrix[otherRow].coefficient(column);
                    if (factor != 0) {
                        FieldPolynomial source = matrix[column];
                        GaloisField sourceField = source.field;
                        if (!sourceField.isElement(factor)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        FieldPolynomial scaled = new FieldPolynomial(sourceField, source.multiplyByElement(factor, source.coefficients));
                        FieldPolynomial inverseSource = ((FieldPolynomial[]) this.scratch)[column];
                        GaloisField inverseField = inverseSource.field;
                        if (!inverseField.isElement(factor)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        FieldPolynomial scaledInverse = new FieldPolynomial(inverseField, inverseSource.multiplyByElement(factor, inverseSource.coefficients));
                        FieldPolynomial target = matrix[otherRow];
                        target.coefficients = target.addCoefficients(target.coefficients, scaled.coefficients);
                        target.updateDegree();
                        FieldPolynomial inverseTarget = ((FieldPolynomial[]) this.scratch)[otherRow];
                        inverseTarget.coefficients = inverseTarget.addCoefficients(inverseTarget.coefficients, scaledInverse.coefficients);
                        inverseTarget.updateDegree();
                    }
                }
            }
        }
    }

    /**
     * The methods below cast variables and scratch to Map and parent to this type, which only this
     * form sets up.
     */
    public AdRequestHolder(AdRequestHolder adRequestHolder, Interpreter interpreter) {
        this.variables = new HashMap();
        this.scratch = new HashMap();
        this.parent = adRequestHolder;
        this.evaluator = interpreter;
    }

    /**
     * Returns a new, empty child scope whose parent is this one and which shares the interpreter;
     * this scope's bindings are reached through lookup.
     */
    public final AdRequestHolder copy() {
        return new AdRequestHolder(this, (Interpreter) this.evaluator);
    }

    public final SettingValue evaluate(SettingValue evalResult) {
        return ((Interpreter) this.evaluator).evaluate(this, evalResult);
    }

    /**
     * Runs the statements in the order of the block's index iterator and returns the last result;
     * an InterruptResult stops the loop and is returned as is, and an empty block gives UNDEFINED.
     */
    public final SettingValue evaluateAll(StatementBlock block) {
        SettingValue evalResult = SettingValue.UNDEFINED;
        Iterator it = block.indexIterator();
        while (it.hasNext()) {
            evalResult = ((Interpreter) this.evaluator).evaluate(this, block.get(((Integer) it.next()).intValue()));
            if (evalResult instanceof InterruptResult) {
                break;
            }
        }
        return evalResult;
    }

    /**
     * Nearest binding wins: a name bound both here and in the parent returns this scope's value. A
     * miss in the scope with no parent throws IllegalArgumentException.
     */
    public final SettingValue lookup(String name) {
        if (((Map) this.variables).containsKey(name)) {
            return (SettingValue) ((Map) this.variables).get(name);
        }
        AdRequestHolder parentScope = (AdRequestHolder) this.parent;
        if (parentScope != null) {
            return parentScope.lookup(name);
        }
        throw new IllegalArgumentException(String.format("%s is not defined", name));
    }

    /**
     * Binds only in this scope, shadowing any parent binding; null removes the local binding, and
     * a name present in scratch is silently left alone.
     */
    public final void define(String name, SettingValue evalResult) {
        if (!((Map) this.scratch).containsKey(name)) {
            if (evalResult == null) {
                ((Map) this.variables).remove(name);
            } else {
                ((Map) this.variables).put(name, evalResult);
            }
        }
    }

    /**
     * Writes to the nearest scope that already holds the name: if it is not local but an ancestor
     * defines it, the call moves to the parent, which repeats the check. Otherwise it binds here
     * under the same null and scratch rules as define, and the scratch check applies only in the
     * scope where the write lands.
     */
    public final void assign(String name, SettingValue evalResult) {
        AdRequestHolder parentScope;
        if (!((Map) this.variables).containsKey(name) && (parentScope = (AdRequestHolder) this.parent) != null && parentScope.isDefined(name)) {
            ((AdRequestHolder) this.parent).assign(name, evalResult);
        } else if (!((Map) this.scratch).containsKey(name)) {
            if (evalResult == null) {
                ((Map) this.variables).remove(name);
            } else {
                ((Map) this.variables).put(name, evalResult);
            }
        }
    }

    /**
     * Walks the parent chain like lookup but returns false instead of throwing.
     */
    public final boolean isDefined(String name) {
        if (((Map) this.variables).containsKey(name)) {
            return true;
        }
        AdRequestHolder parentScope = (AdRequestHolder) this.parent;
        return parentScope != null && parentScope.isDefined(name);
    }
}
