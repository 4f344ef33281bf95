/*
 * Arithmetic in the prime field of integers modulo 929: addition and subtraction reduce directly,
 * while multiplication and inversion use exponent and logarithm tables built once in the
 * constructor. Polynomials over the field are GaloisPolynomial values, with shared zero and one
 * instances. add, subtract, multiply and inverse hard-code 929 and 928, so they only agree with a
 * field built with prime 929, such as FIELD_929.
 */
package app.galois;

import app.profile.mapping.GaloisPolynomial;

public final class GaloisField {

    public final GaloisPolynomial one;
    public final GaloisPolynomial zero;
    /**
     * Powers of the generator, indexed by exponent.
     */
    public final int[] expTable;
    public final int[] logTable;

    /**
     * Field of the integers modulo 929 with generator 3.
     */
    public static final GaloisField FIELD_929 = new GaloisField(929, 3);

    public int subtract(final int a, final int b) {
        // Adding 929 first keeps the result non-negative for inputs in 0..928, e.g. subtract(2, 5)
        // = (2 + 929 - 5) % 929 = 926.
        return (a + 929 - b) % 929;
    }

    public int add(final int a, final int b) {
        return (a + b) % 929;
    }

    /**
     * Builds the exponent and logarithm tables.
     *
     * @param prime The integer modulo value
     * @param a     The generator
     */
    public GaloisField(final int prime, final int a) {
        this.expTable = new int[prime];
        this.logTable = new int[prime];

        int x = 1;
        for (int i = 0; i < prime; i++) {
            this.expTable[i] = x;
            x = (x * a) % prime;
        }

        // Stops at prime - 2 because expTable[928] wraps back to 1, and writing it would overwrite
        // logTable[1] with 928.
        for (int i = 0; i < prime - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }

        this.zero = new GaloisPolynomial(this, new int[]{0});
        this.one = new GaloisPolynomial(this, new int[]{1});
    }

    public GaloisPolynomial buildMonomial(int p, int q) {
        if (p < 0) {
            throw new IllegalArgumentException();
        } else if (q == 0) {
            return this.zero;
        }

        int[] field = new int[p + 1];
        field[0] = q;
        return new GaloisPolynomial(this, field);
    }

    public int inverse(final int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }

        return this.expTable[929 - this.logTable[a] - 1];
    }

    public int multiply(final int a, final int b) {
        if (a == 0 || b == 0) {
            return 0;
        }

        // Logs are added modulo 928, the number of nonzero elements, e.g. multiply(3, 3) =
        // expTable[1 + 1] = 9.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % 928];
    }

}
