package graph.view;

/**
 * Class to represent the following polynomial:
 * <br>
 * c1*t^3  + c2*t^2 + c3*t + c4 
 */
final class CubicPolynomial
{
	// coefficients
	float constant;
	float linear;
	float quadratic;
	float cubic;
	
	/**
	 * Creates a new instance of this class with 
	 * the given coefficients.
	 */
	public CubicPolynomial( float constant, float linear, float quadratic, float cubic )
	{
		// Arguments run from constant up to cubic, the reverse of the formula order above.
		this.constant = constant;
		this.linear = linear;
		this.quadratic = quadratic;
		this.cubic = cubic;
	}
	
	/**
	 * Evaluates the polynomial with the given parameter.
	 */
	public float evaluate( float value )
	{
		// Horner form, three multiplies. With constant=1 and cubic=1 at t=2, the result is
		// 1*8+1=9.
		return ( ( this.cubic * value + this.quadratic ) * value + this.linear ) * value + this.constant;
	}
}
