package graph.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CubicPolynomialTest
{
	@Test
	void evaluatesInHornerForm()
	{
		// 1 + 2t + 3t^2 + 4t^3 at t = 2
		assertEquals( 49f, new CubicPolynomial( 1, 2, 3, 4 ).evaluate( 2 ), 1e-6f );
	}
}
