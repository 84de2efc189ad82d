/*
 * Computes special-function values for shape 0.5. logGammaShift evaluates a rational approximation
 * on [-0.5, 1.5] and returns minus the log of one plus it, and zeroPointConstant evaluates it at
 * -0.5. The two incomplete gamma functions use that constant in the scaling factor exp(0.5·log x −
 * x − zeroPointConstant()). incompleteGamma sums a series below 1.5, and incompleteGammaUpper
 * evaluates a continued fraction from 1.5 up. Outside its own range each returns one minus the
 * other, and the shared split at 1.5 stops them from calling each other endlessly.
 */
package unnamed;

public final class SpecialMath {
    static {
        MathHelper.log(6.283185307179586, null);
    }

    public SpecialMath() {
    }

    public static double zeroPointConstant() {
        if (!Double.isNaN(0.5)) {
            // -0.5 is the smallest argument logGammaShift accepts.
            return logGammaShift(-0.5);
        } else {
            return Double.NaN;
        }
    }

    /**
     * Accepts only -0.5 to 1.5 and throws NumberTooSmallException or NumberTooLargeException
     * outside that range; e.g. x = 0 and x = 1 both reduce to ret = 0 and return 0.
     */
    public static double logGammaShift(double x) throws NumberTooSmallException, NumberTooLargeException {
        double ret;
        if (x < -0.5) {
            throw new NumberTooSmallException(x, -0.5);
        }
        else if (x > 1.5) {
            throw new NumberTooLargeException(x, 1.5);
        }
        else {
            if (x < -0.5) {
                throw new NumberTooSmallException(x, -0.5);
            } else if (x > 1.5) {
                throw new NumberTooLargeException(x, 1.5);
            } else {
                ret = 0.0;
                // Moves the argument near zero: x up to 0.5 is used as is, and larger x has 1
                // subtracted, so x = 1.2 gives m2 of about 0.2.
                double m2 = x <= 0.5 ? x : x - 0.5 - 0.5;
                double m1;
                // Negative and non-negative m2 use different rational approximations, and in each
                // one the x > 0.5 case rescales by m2 / x.
                if (m2 < 0.0) {
                    m1 = ((((((((((((((6.247308301164655e-09 * m2 + 6.116095104481416e-09)
                            / ((((((((1.9575583661463974e-10 * m2 + -6.077618957228252e-08) * m2 + 9.926418406727737e-07) * m2
                            + -6.4304548177935305e-06) * m2 + -8.514194324403149e-06) * m2 + 0.0004939449793824468) * m2
                            + 0.026620534842894922) * m2 + 0.203610414066807) * m2 + 1.0) * m2 + -2.056338416977607e-07) * m2
                            + 1.133027231981696e-06) * m2 + -1.2504934821426706e-06) * m2 + -2.013485478078824e-05) * m2
                            + 0.0001280502823881162) * m2 + -0.00021524167411495098) * m2 + -0.0011651675918590652) * m2
                            + 0.0072189432466631) * m2 + -0.009621971527876973) * m2 + -0.04219773455554433) * m2
                            + 0.16653861138229148) * m2 + -0.04200263503409524) * m2 + -0.6558780715202539) * m2
                            + -0.42278433509846713;
                    if (x > 0.5) {
                        ret = m1 * m2 / x;
                    } else {
                        ret = (m1 + 0.5 + 0.5) * x;
                    }
                } else {
                    m1 = (((((((((((((((((((4.343529937408594e-15 * m2 + -1.2494415722763663e-13) * m2
                            + 1.5728330277104463e-12) * m2 + 4.686843322948848e-11) * m2 + 6.820161668496171e-10) * m2
                            + 6.8716741130671986e-09) * m2 + 6.116095104481416e-09) / ((((0.00026923694661863613 * m2
                            + 0.004956830093825887) * m2 + 0.054642130860422966) * m2 + 0.3056961078365221) * m2 + 1.0) * m2
                            + -2.056338416977607e-07) * m2 + 1.133027231981696e-06) * m2 + -1.2504934821426706e-06) * m2
                            + -2.013485478078824e-05) * m2 + 0.0001280502823881162) * m2 + -0.00021524167411495098) * m2
                            + -0.0011651675918590652) * m2 + 0.0072189432466631) * m2 + -0.009621971527876973) * m2
                            + -0.04219773455554433) * m2 + 0.16653861138229148) * m2 + -0.04200263503409524) * m2
                            + -0.6558780715202539) * m2 + 0.5772156649015329;
                    if (x > 0.5) {
                        ret = m2 / x * (m1 - 0.5 - 0.5);
                    } else {
                        ret = x * m1;
                    }
                }

                double[][] table = MathHelper.lookupTable;
                // The result is the negated log(1 + ret)
                if (ret == -1.0) {
                    // ret = -1 makes the log argument zero, so the negated result is positive
                    // infinity; an infinite ret gives negative infinity.
                    return Double.POSITIVE_INFINITY;
                } else if (ret == Double.POSITIVE_INFINITY) {
                    return Double.NEGATIVE_INFINITY;
                } else if (!(ret > 1.0E-6) && !(ret < -1.0E-6)) {
                    // For ret within ±1e-6 the cubic ret − ret²/2 + ret³/3 stands in for the log
                    // call.
                    m1 = ((0.3333333333333333 * ret - 0.5) * ret + 1.0) * ret;
                    return -m1;
                } else {
                    double onePlus = ret + 1.0;
                    // m1 recovers the rounding error lost when ret was added to 1; e.g. it is zero
                    // for ret = 0.5, where the sum is exact.
                    m1 = -(onePlus - 1.0 - ret);
                    double[] corr = new double[2];
                    // MathHelper.log fills corr; its two entries are summed with a first-order
                    // term in the rounding error m1 / onePlus, and an infinite log is kept
                    // unchanged.
                    ret = MathHelper.log(onePlus, corr);
                    if (!Double.isInfinite(ret)) {
                        ret = (0.5 * (m1 / onePlus) + 1.0) * (m1 / onePlus) + corr[1] + corr[0];
                    }
                }
            }

            return -ret;
        }
    }

    public static double incompleteGamma(double x) {
        if (!Double.isNaN(0.5) && !Double.isNaN(x)) {
            // Negative x gives NaN and 0 gives 0; from 1.5 up the complement of the upper function
            // is returned.
            if (x < 0.0) {
                return Double.NaN;
            } else if (x == 0.0) {
                return 0.0;
            } else if (x >= 1.5) {
                return 1.0 - incompleteGammaUpper(x);
            } else {
                // The series starts at 1 / 0.5 = 2, and each term is multiplied by x / (0.5 + i);
                // e.g. x = 1 gives 2, then 3.333, then 3.867.
                double i = 0.0;
                double term = 2.0;
                double ret = 2.0;

                // Stops once a term falls below 1e-15 of the sum, after 10000 terms, or when the
                // sum overflows.
                while (MathHelper.abs(term / ret) > 1.0E-15 && i < 10000.0 && ret < Double.POSITIVE_INFINITY) {
                    i += 1.0;
                    term *= x / (0.5 + i);
                    ret += term;
                }

                // Reaching 10000 terms throws IterationLimitException, and an overflowed sum
                // returns 1.
                if (i >= 10000.0) {
                    Integer maxCount = 10000;
                    MathMessage message = MathMessage.MAX_COUNT_EXCEEDED;
                    Object[] args = new Object[0];
                    throw new IterationLimitException(message, maxCount, args);
                } else if (Double.isInfinite(ret)) {
                    return 1.0;
                } else {
                    double logX = MathHelper.log(x, null);
                    return MathHelper.exp(logX * 0.5 + -x - zeroPointConstant()) * ret;
                }
            }
        } else {
            return Double.NaN;
        }
    }

    public static double incompleteGammaUpper(double x) {
        if (!Double.isNaN(0.5) && !Double.isNaN(x)) {
            // Negative x gives NaN and 0 gives 1; below 1.5 the complement of the lower function
            // is returned.
            if (x < 0.0) {
                return Double.NaN;
            } else if (x == 0.0) {
                return 1.0;
            } else if (x < 1.5) {
                return 1.0 - incompleteGamma(x);
            } else {
                // Continued fraction evaluated with the modified Lentz method
                double dInverse = 0.0;
                // The fraction starts at its 0th partial term 0.5 + x; e.g. x = 2 gives 2.5.
                double fraction = 0 * 2.0 + 1.0 - 0.5 + x;
                if (Tolerance.isZero(fraction)) {
                    // Zeros here and below are replaced by 1e-50 so the reciprocal and quotient
                    // updates never divide by zero.
                    fraction = 1.0E-50;
                }
                double cN = fraction;

                int n;
                for(n = 1; n < 10000; ++n) {
                    double index = n;
                    // Term n has a = 2n + 0.5 + x and b = (0.5 − n)·n; e.g. n = 1 and x = 2 give a
                    // = 4.5 and b = −0.5.
                    double a = index * 2.0 + 1.0 - 0.5 + x;
                    double b = (0.5 - index) * index;
                    double dN = dInverse * b + a;
                    if (Tolerance.isZero(dN)) {
                        dN = 1.0E-50;
                    }

                    cN = b / cN + a;
                    if (Tolerance.isZero(cN)) {
                        cN = 1.0E-50;
                    }

                    dInverse = 1.0 / dN;
                    double delta = cN * dInverse;
                    // Each step multiplies in delta = cN / dN, and an infinite or NaN product
                    // throws Wrapper with the matching message.
                    fraction *= delta;
                    if (Double.isInfinite(fraction)) {
                        throw new Wrapper(MathMessage.CONTINUED_FRACTION_INFINITY_DIVERGENCE, x);
                    }

                    if (Double.isNaN(fraction)) {
                        throw new Wrapper(MathMessage.CONTINUED_FRACTION_NAN_DIVERGENCE, x);
                    }

                    // Converged when delta is within 1e-15 of 1.
                    if (MathHelper.abs(delta - 1.0) < 1.0E-15) {
                        break;
                    }
                }

                // Running all 9999 steps without converging leaves n at 10000, which throws.
                if (n >= 10000) {
                    throw new IterationLimitException(MathMessage.NON_CONVERGENT_CONTINUED_FRACTION, 10000, x);
                } else {
                    // Unlike the series, the scaling factor here is divided by the fraction rather
                    // than multiplied.
                    return 1.0 / fraction * MathHelper.exp(MathHelper.log(x, null) * 0.5 + -x - zeroPointConstant());
                }
            }
        } else {
            return Double.NaN;
        }
    }
}
