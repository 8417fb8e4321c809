/*
 * Immutable complex number that the FFT in Utils uses for its input and output values.
 */
package app.settings;

public class Complex
{
    public final double real;
    public final double imaginary;
    public Complex(double real, double imaginary)
    {
        this.real = real;
        this.imaginary = imaginary;
    }
    @Override
    public String toString()
    {
        // The imaginary part is tested first, so (0, 0) prints "0.0"; (3, -2) prints "3.0 - 2.0i"
        // and (0, 2) prints "2.0i".
        if (this.imaginary == 0.0)
        {
            return "" + this.real;
        }
        if (this.real == 0.0)
        {
            return this.imaginary + "i";
        }
        if (this.imaginary < 0.0)
        {
            return this.real + " - " + -this.imaginary + "i";
        }
        return this.real + " + " + this.imaginary + "i";
    }
}
