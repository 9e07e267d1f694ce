/*
 * Holds one 2x4 Karnaugh map as a two-element Vector of rows, each row a Vector of four Integer
 * cells holding 0 or 1. A map can be built at random, from two row vectors or from eight ints.
 * combine ORs two maps into a new map, and fitsInto checks that every 1 in this map is also a 1 in
 * another map. valueAt maps a flat index 0-7 onto the two rows.
 */
import java.util.Random;
import java.util.Vector;

/**
 * A KMap Vector type which contains the K-Map and some useful methods
 * Element 0 is the top row and element 1 the bottom row, four cells each;
 * valueAt reads them as indices 0-3 (top) and 4-7 (bottom)
 **/
public class KMapType extends Vector
{

/**
 * Only the random constructor sets these; the other constructors leave them null, and all reads go
 * through getTopRow and getBottomRow.
 */
private Vector topRow;
private Vector bottomRow;

public KMapType()
 {
  Random randomGen=new Random();
  boolean retry=true;
  int temp;
  // Redraws both rows until the map has at least one 0 and one 1, so an all-zero or all-one map is
  // never produced.
  while(retry)
   {
    topRow=new Vector(4);
    bottomRow=new Vector(4);
    for(int i=0;i<=3;i++)
     {
      temp=randomGen.nextInt(2);
      topRow.addElement( new Integer(temp) );
     }
    for(int i=0;i<=3;i++)
     {
      temp=randomGen.nextInt(2);
      bottomRow.addElement( new Integer(temp) );
     }
    retry=checkSimilarity(this.topRow,this.bottomRow );
   }
   this.addElement( topRow );
   this.addElement( bottomRow );
  }

public KMapType( Vector topRow,Vector bottomRow)
 {
  // Stores the given row vectors themselves, so later changes to them show through in this map.
  this.addElement( topRow );
  this.addElement( bottomRow );
 }

public KMapType(int t1,int t2,int t3,int t4, int b1,int b2,int b3,int b4)
 {
  Vector topRow=new Vector();
  Vector bottomRow=new Vector();
  topRow.addElement( new Integer(t1) );
  topRow.addElement( new Integer(t2) );
  topRow.addElement( new Integer(t3) );
  topRow.addElement( new Integer(t4) );
  bottomRow.addElement( new Integer(b1) );
  bottomRow.addElement( new Integer(b2) );
  bottomRow.addElement( new Integer(b3) );
  bottomRow.addElement( new Integer(b4) );
  this.addElement( topRow );
  this.addElement( bottomRow );
 }

private boolean checkSimilarity( Vector topRow, Vector bottomRow )
  {// true when every cell holds the same value
    boolean SeenOne=false;
    boolean SeenZero=false;
    Integer topItem;
    Integer bottomItem;
    for(int i=0;i<=3;i++)
    {
     topItem=(Integer) topRow.elementAt(i);
     bottomItem=(Integer) bottomRow.elementAt(i);
     if( topItem.equals( new Integer(0) ) )
       SeenZero=true;
     else
       if( topItem.equals( new Integer(1) ) )
        SeenOne=true;
     if( bottomItem.equals( new Integer(0) ) )
       SeenZero=true;
     else
       if( bottomItem.equals( new Integer(1) ) )
        SeenOne=true;
     // Returns as soon as both values have been seen; reaching the end of the loop means only one
     // value appeared.
     if( SeenZero && SeenOne)
       return false;
    }
   return true;
  }

public int valueAt(int index)
 {
  // Example: index 2 reads top cell 2 and index 6 reads bottom cell 2; any index outside 0-7 falls
  // through to -1.
  if(0<=index && index<=3)
    return ( (Integer) this.getTopRow().elementAt(index) ).intValue();
   else
    if(4<=index && index<=7)
      return ( (Integer) this.getBottomRow().elementAt(index-4) ).intValue();
  return -1;
 }


/**
 * Compares its two arguments with each other and does not involve this map.
 */
public boolean equals( KMapType object1,KMapType object2 )
{
 return object1.equals(object2);
}

public KMapType combine( KMapType combineWith)
 {
  // Only copies of this map's rows are changed, so this map stays as it was. Example: top 1 0 0 0
  // combined with top 0 0 1 0 gives 1 0 1 0; a 0 in combineWith never clears a cell.
  Vector topRow = new Vector( this.getTopRow() );
  Vector bottomRow=new Vector( this.getBottomRow() );
  Vector combineTopRow = combineWith.getTopRow();
  Vector combineBottomRow=combineWith.getBottomRow();
  for(int i=0;i<topRow.size();i++)
   {
    if( combineTopRow.elementAt(i).equals(new Integer(1)) )
      topRow.setElementAt(new Integer(1),i);
    if( combineBottomRow.elementAt(i).equals(new Integer(1)) )
      bottomRow.setElementAt(new Integer(1),i);
   }
   return new KMapType( topRow,bottomRow );
 }

public boolean fitsInto( KMapType bigger)
 {
  Vector topRow = this.getTopRow();
  Vector bottomRow=this.getBottomRow();
  Vector biggerTopRow = bigger.getTopRow();
  Vector biggerBottomRow=bigger.getBottomRow();
  // Example: top 1 0 0 0 fits into 1 1 0 0 but not into 0 1 1 0; cells that are 0 in this map are
  // never checked.
  for(int i=0;i<topRow.size();i++)
   {
    if( topRow.elementAt(i).equals(new Integer(1)) )
      if( !biggerTopRow.elementAt(i).equals(new Integer(1)) )
        return false;
    if( bottomRow.elementAt(i).equals(new Integer(1)) )
      if( !biggerBottomRow.elementAt(i).equals(new Integer(1)) )
        return false;
   }
   return true;
 }

public Vector getTopRow()
 {
  return (Vector) this.elementAt(0);
 }

public Vector getBottomRow()
 {
  return (Vector) this.elementAt(1);
 }

public void debugOutput()
 {
  Vector topRow=getTopRow();
  Vector bottomRow=getBottomRow();
  Integer ttr0=(Integer) topRow.elementAt(0);
  Integer ttr1=(Integer) topRow.elementAt(1);
  Integer ttr2=(Integer) topRow.elementAt(2);
  Integer ttr3=(Integer) topRow.elementAt(3);
  Integer tbr0=(Integer) bottomRow.elementAt(0);
  Integer tbr1=(Integer) bottomRow.elementAt(1);
  Integer tbr2=(Integer) bottomRow.elementAt(2);
  Integer tbr3=(Integer) bottomRow.elementAt(3);
  System.out.println( ""+ttr0+" "+ttr1+" "+ttr2+" "+ttr3+" " );
  System.out.println( ""+tbr0+" "+tbr1+" "+tbr2+" "+tbr3+" " );
 }

/**
 * Returns the top row, a newline, then the bottom row, with each cell followed by a space, e.g. "1
 * 0 0 1 " over "0 1 1 0 ".
 */
public String toString()
 {
  Vector topRow=getTopRow();
  Vector bottomRow=getBottomRow();
  Integer ttr0=(Integer) topRow.elementAt(0);
  Integer ttr1=(Integer) topRow.elementAt(1);
  Integer ttr2=(Integer) topRow.elementAt(2);
  Integer ttr3=(Integer) topRow.elementAt(3);
  Integer tbr0=(Integer) bottomRow.elementAt(0);
  Integer tbr1=(Integer) bottomRow.elementAt(1);
  Integer tbr2=(Integer) bottomRow.elementAt(2);
  Integer tbr3=(Integer) bottomRow.elementAt(3);
  return ""+ttr0+" "+ttr1+" "+ttr2+" "+ttr3+" \n"+tbr0+" "+tbr1+" "+tbr2+" "+tbr3+" ";
 }
}
