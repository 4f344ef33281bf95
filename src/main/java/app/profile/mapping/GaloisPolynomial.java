package app.profile.mapping;

import app.galois.GaloisField;

/**
 * Polynomial over a {@link GaloisField}, coefficients leading first.
 */
public final class GaloisPolynomial {

    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPolynomial(final GaloisField field, final int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }

}
