import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

public class AnswerChecker
{
	private Object[][] lookUpTable;
	
	// some local variables to represent the various characters required in this object (see lookUpTable)
	private final String xBarValue = "x\u0304";
	private final String yBarValue = "y\u0304";
	private final String zBarValue = "z\u0304";
	
	public AnswerChecker()
	{
		// instantiate array and initialise contents
		lookUpTable = new Object [26][2];
		populateSingleTerms(); // 6 of these
		populateDoubleTerms(); // 12 of these
		populateTripleTerms(); // 8 of these
	}
	
	/**
	 * Returns 0 for a minimal correct answer, 1 for a correct answer with more terms than needed,
	 * and 2 for a wrong answer.
	 */
	public int checkAnswer( String theAnswer, KMapType theType )
	{
		String computerAnswer = buildComputerAnswer( theType );
		
		if ( theAnswer.equals( computerAnswer ) == true )
			return 0; // 0 means answer is exactly the same as the computer answers
		else
		// answer is different to computers... but is it just different or is it wrong?
		{
			// This branch is reached when the string differs from the computer's answer, for
			// example when terms are in another order or a term is redundant. The answer then
			// counts as right if the combined K-Map of its terms equals theType.
			if ( theType.equals( buildUserKMap( theAnswer ) ) == true )
				// answer is just different but its still the correct minimalisation
				// is it the same number of terms or less as the computers answer?
			{
				// Here the answer is correct, so only the term count decides between 0 and 1. For
				// example, "x+xy" has 2 terms against the computer's 1 ("x"), so it returns 1.
				if ( parseTerms( theAnswer ).size() <= parseTerms( computerAnswer ).size() )
					return 0; // 0 means answer is minimal
				else
					return 1; // 1 means answer is correct but its not minimised!
			}	
			else
			{
				return 2; // 2 means answer is NOTHING like the correct value, i.e. WRONG
			}
		}
	}

	/**
	 * Each term is ORed into an empty map through combine. A term that is not in the table adds an
	 * all-zero map, so that term has no effect on the result.
	 */
	private KMapType buildUserKMap( String theAnswer )
	{
		KMapType workingType = new KMapType( 0,0,0,0,0,0,0,0 );
		
		Vector terms = parseTerms( theAnswer );
		
		// build K-Map from terms...
		for ( int x=0; x < terms.size(); x++ )
		{
			workingType = workingType.combine( lookUpStringValue( (String) terms.elementAt( x ) ) );
		}
		
		return workingType;
	}
	
	private Vector parseTerms( String theAnswer )
	{
		Vector terms = new Vector( 1 );
		
		// The only separator is "+". An empty answer gives no terms, and therefore an all-zero
		// map.
		StringTokenizer tokens = new StringTokenizer( theAnswer, "+" );
		
		while( tokens.hasMoreTokens() )
			terms.addElement( tokens.nextToken() );
			
		return terms;
	}
	
	/*
	takes a kMapType and works out the computers minimalisation answer
	*/
	public String buildComputerAnswer( KMapType theType )
	{
		// Eight is the number of K-Map cells, one per KMapType constructor argument; valueAt is
		// read for positions 0 to 7.
		int typeRange = 8;
		Vector computerAnswer = new Vector( 1 );
		Vector subLists = new Vector();
		KMapType workingType = new KMapType( 0,0,0,0,0,0,0,0 );
		
		for ( int x=0 ; x < typeRange; x++ )
		{
			subLists.addElement( buildSubList( theType, x ) );
		}
		
		// Sublists are sorted by size, so cells covered by the fewest candidate terms are handled
		// first and their first term is picked early.
		subLists = sortSubLists( subLists );

		/* now we compare each term formed from below with that of the type
		   and append to a possible terms list. Then if the type meets the
		   terms built... we return it */
		for ( int x = 0; theType.equals( workingType ) == false && x < typeRange; x++ )
		{
			// each sublist begins with its first matching term, so if that term fits
			// then we select it and add it to our building set!
			if ( ((Vector) subLists.elementAt( x )).size() != 0 )
			{
				// Only the first index of each sublist is tried. Each sublist is in lookup table
				// order, so single terms come before double terms and double terms before triple
				// terms.
				int test = ((Integer) ((Vector)subLists.elementAt( x )).elementAt(0)).intValue();
				KMapType candidateType = (KMapType)(lookUpTable[ test ][0]);
				// add item to possibility list...
				if ( candidateType.fitsInto( theType ) )
				{
					computerAnswer.addElement( new Integer( test ) );
					workingType = workingType.combine( candidateType );
				}
			}
		}
		
		// The same index can be chosen for several cells, so the list is sorted and its duplicates
		// are removed before the string is built.
		computerAnswer = filterList( computerAnswer );
		
		return getAnswerString( computerAnswer );
	}
	
	private Vector filterList( Vector computerAnswer )
	{
		// order list by lookup table index
		for( int a = 0 ; a < computerAnswer.size() - 1 ; a++)
		{
			for( int b=computerAnswer.size()-1 ; b > a ; b--)
			{
				int test1 = ((Integer)computerAnswer.elementAt( b-1 )).intValue();
				int test2 = ((Integer)computerAnswer.elementAt( b )).intValue();
				// Equal values are swapped and then the copy at b is removed. After removal the
				// loop bound has not moved, but the shorter list is still indexed safely from b-1
				// down.
				if ( test1 >= test2 )
				{
					Object temp = computerAnswer.elementAt( b-1 );
					computerAnswer.setElementAt( computerAnswer.elementAt( b ) , b-1 );
					computerAnswer.setElementAt( temp, b );
					// remove duplicate terms
					if ( test1 == test2 )
						computerAnswer.removeElementAt( b );
				}
			}
			
		}
		
		return computerAnswer;
	}
	
	private String getAnswerString( Vector theAnswer )
	{
		String answer = "";
		
		Iterator iterate = theAnswer.iterator();
		while( iterate.hasNext() )
		{
			// The first term is written without a leading "+", which matches the format
			// AnswerPanel builds.
			if( answer.equals( "" ) == true )
				answer = (String)(lookUpTable[((Integer)(iterate.next())).intValue()][1]);
			else
				answer +=  "+" + lookUpTable[((Integer)(iterate.next())).intValue()][1];
		}
		
		return answer;
	}
	
	/* Builds a sublist with all the possible representations of theType at position X,
	   terms are listed in lookup table order...
	   this list is then used to find the type combination for the minimal answer */
	private Vector buildSubList( KMapType theType, int x )
	{
		Vector subList = new Vector( 1 );
		
		// A cell that is 0 in theType gets an empty sublist. After sorting, that sublist is
		// skipped.
		if( theType.valueAt( x ) == 1 )
		{
			// A term is listed only if it lies fully inside theType and also covers cell x.
			for ( int y = 0; y < lookUpTable.length; y++ )
				if ( (((KMapType)lookUpTable[y][0]).fitsInto( theType ) == true)
								&& ((((KMapType)lookUpTable[y][0]).valueAt( x )) == 1) )
				{
					subList.addElement( new Integer( y ) );
				}
		
			return subList;
		}
		else
			return subList;
	}
	
	private Vector sortSubLists( Vector subLists )
	{	
		// order list in order of size
		for( int a = 0 ; a < subLists.size()-1; a++)
		{
			for( int b = subLists.size()-1 ; b > a ; b--)
			{
				Vector test1 = (Vector)subLists.elementAt( b-1 );
				Vector test2 = (Vector)subLists.elementAt( b );
				
				if ( test1.size() > test2.size() )
				{
					Object temp = subLists.elementAt( b-1 );
					subLists.setElementAt( subLists.elementAt(b) , b-1 );
					subLists.setElementAt( temp, b );
				}
			}
			
		}
		
		return subLists;
	}
	
	// returns the correct KMapType value for theDesiredString
	private KMapType lookUpStringValue( String theDesiredString )
	{
		for ( int x = 0; x < lookUpTable.length; x++ )
			if ( lookUpTable[x][1].equals( theDesiredString ) == true )
				return ((KMapType)lookUpTable[x][0]);
		
		// this return indicates there was an error (all zeros would be weird)
		return new KMapType(0,0,0,0,0,0,0,0);
	}
	
	/* put the terms into Object which can store both the KMapType OR
	   the String for each representation.
	   Each of the populate routines builds a logical lookup table for use when building
	   the users answer and computer answer */
	private void populateSingleTerms()
	{
		// Index order matters: single terms are 0 to 5, double terms are 6 to 17 and triple terms
		// are 18 to 25. buildSubList and the greedy choice depend on this order, so the largest
		// covering group comes first.
		lookUpTable[0][0] = new KMapType(1,1,1,1,0,0,0,0); lookUpTable[0][1] = "x";
		lookUpTable[1][0] = new KMapType(0,0,0,0,1,1,1,1); lookUpTable[1][1] = xBarValue;
		lookUpTable[2][0] = new KMapType(1,1,0,0,1,1,0,0); lookUpTable[2][1] = "y";
		lookUpTable[3][0] = new KMapType(0,0,1,1,0,0,1,1); lookUpTable[3][1] = yBarValue;
		lookUpTable[4][0] = new KMapType(1,0,0,1,1,0,0,1); lookUpTable[4][1] = "z";
		lookUpTable[5][0] = new KMapType(0,1,1,0,0,1,1,0); lookUpTable[5][1] = zBarValue;		
	}
	
	// total 12
	private void populateDoubleTerms()
	{
		lookUpTable[6][0] = new KMapType(1,1,0,0,0,0,0,0); lookUpTable[6][1] = "xy";
		lookUpTable[7][0] = new KMapType(0,0,1,1,0,0,0,0); lookUpTable[7][1] = "x" + yBarValue;
		lookUpTable[8][0] = new KMapType(1,0,0,1,0,0,0,0); lookUpTable[8][1] = "xz";
		lookUpTable[9][0] = new KMapType(0,1,1,0,0,0,0,0); lookUpTable[9][1] = "x" + zBarValue;
		
		lookUpTable[10][0] = new KMapType(0,0,0,0,1,1,0,0); lookUpTable[10][1] = xBarValue + "y";
		lookUpTable[11][0] = new KMapType(0,0,0,0,0,0,1,1); lookUpTable[11][1] = xBarValue + yBarValue;
		lookUpTable[12][0] = new KMapType(0,0,0,0,1,0,0,1); lookUpTable[12][1] = xBarValue + "z";
		lookUpTable[13][0] = new KMapType(0,0,0,0,0,1,1,0); lookUpTable[13][1] = xBarValue + zBarValue;
		
		lookUpTable[14][0] = new KMapType(1,0,0,0,1,0,0,0); lookUpTable[14][1] = "yz";
		lookUpTable[15][0] = new KMapType(0,1,0,0,0,1,0,0); lookUpTable[15][1] = "y" + zBarValue;
		
		lookUpTable[16][0] = new KMapType(0,0,0,1,0,0,0,1); lookUpTable[16][1] = yBarValue + "z";
		lookUpTable[17][0] = new KMapType(0,0,1,0,0,0,1,0); lookUpTable[17][1] = yBarValue + zBarValue;
	}

	// total 8
	private void populateTripleTerms()
	{
		lookUpTable[18][0] = new KMapType(1,0,0,0,0,0,0,0); lookUpTable[18][1] = "xyz";
		lookUpTable[19][0] = new KMapType(0,1,0,0,0,0,0,0); lookUpTable[19][1] = "xy" + zBarValue;
		lookUpTable[20][0] = new KMapType(0,0,0,1,0,0,0,0); lookUpTable[20][1] = "x" + yBarValue + "z";
		lookUpTable[21][0] = new KMapType(0,0,1,0,0,0,0,0); lookUpTable[21][1] = "x" + yBarValue + zBarValue;
		
		lookUpTable[22][0] = new KMapType(0,0,0,0,1,0,0,0); lookUpTable[22][1] = xBarValue +"yz";
		lookUpTable[23][0] = new KMapType(0,0,0,0,0,1,0,0); lookUpTable[23][1] = xBarValue +"y" + zBarValue;
		lookUpTable[24][0] = new KMapType(0,0,0,0,0,0,0,1); lookUpTable[24][1] = xBarValue + yBarValue +"z";
		lookUpTable[25][0] = new KMapType(0,0,0,0,0,0,1,0); lookUpTable[25][1] = xBarValue + yBarValue + zBarValue;
	}

}
