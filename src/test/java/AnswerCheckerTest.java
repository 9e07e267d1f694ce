/*
 * Checks how AnswerChecker grades answers against KMapType maps. buildComputerAnswer turns an
 * eight-cell map into terms joined by "+". checkAnswer returns 0 for an answer that matches the
 * map as well as the computer's answer does, whatever the term order. It returns 1 for an answer
 * that covers the map but has a needless term, and 2 for one that does not fit.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The rules that Submit and Reveal rest on.
 */
public class AnswerCheckerTest
{
	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own checker.
	 */
	private AnswerChecker checker = new AnswerChecker();

	@Test
	public void checkAnswerTellsMinimalFromRedundantFromWrong()
	{
		KMapType xOrZ = new KMapType( 1,1,1,1,1,0,0,1 );
		String computer = checker.buildComputerAnswer( xOrZ );
		assertEquals( "x+z", computer );
		assertEquals( "xz\u0304+yz", checker.buildComputerAnswer( new KMapType( 1,1,1,0,1,0,0,0 ) ) );
		assertEquals( 0, checker.checkAnswer( computer, xOrZ ) );
		assertEquals( 0, checker.checkAnswer( "z+x", xOrZ ) );

		KMapType x = new KMapType( 1,1,1,1,0,0,0,0 );
		// "x+xy" covers the same four cells as "x" but the xy term adds nothing, so it grades 1,
		// not 0.
		assertEquals( 1, checker.checkAnswer( "x+xy", x ) );
		assertEquals( 2, checker.checkAnswer( "y", x ) );
		// An empty answer is graded as wrong, not as redundant.
		assertEquals( 2, checker.checkAnswer( "", x ) );
	}

	@Test
	public void combineLeavesTheMapItIsCalledOn()
	{
		KMapType question = new KMapType( 1,0,0,0,0,0,0,0 );
		// combine ORs the two maps cell by cell and returns the result as a new map.
		assertEquals( new KMapType( 1,1,0,0,0,0,0,1 ), question.combine( new KMapType( 0,1,0,0,0,0,0,1 ) ) );
		assertEquals( new KMapType( 1,0,0,0,0,0,0,0 ), question );
	}

	@Test
	public void computerAnswerCoversEveryMap()
	{
		// m runs from 1 to 254, which leaves out the all-zero and all-one maps; bit i of m is cell
		// i, so m=5 sets cells 0 and 2.
		for ( int m = 1; m < 255; m++ )
		{
			int[] v = new int[8];
			for ( int i = 0; i < 8; i++ )
				v[i] = (m >> i) & 1;
			KMapType map = new KMapType( v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7] );
			String[] terms = checker.buildComputerAnswer( map ).split( "\\+" );
			String reversed = "";
			// Reverses the term order, so the check also proves that order does not matter.
			for ( int i = terms.length - 1; i >= 0; i-- )
				reversed += (reversed.equals( "" ) ? "" : "+") + terms[i];
			// The map's toString is the failure message, so a failing case names its map.
			assertEquals( map.toString(), 0, checker.checkAnswer( reversed, map ) );
		}
	}
}
