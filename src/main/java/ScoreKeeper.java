/*
 * Shows a running score label of the form "right correct out of asked"; every counter change
 * rewrites the whole text.
 */
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A Panel which displays the score for this session
 **/

public class ScoreKeeper extends JPanel
{ 

/**
 * Starts at 1, counting the question QuestionPanel creates when it is constructed; e.g. one
 * correct answer before pressing New shows "1 correct out of 1".
 */
private int numAsked	= 1;
private int numRight	= 0;
private JLabel score	= new JLabel( "" + numRight +" correct out of "+numAsked+"  " );

public ScoreKeeper()
  { 
    super();
    this.setPreferredSize( new Dimension(150,50) );
    this.setBorder( BorderFactory.createTitledBorder("Score Tracker") );
    this.add( this.score );
  }

public void resetScore()
  {
    this.numAsked=1;
    this.numRight=0;
    this.score.setText( ""+this.numRight+" correct out of "+this.numAsked+"  " );
  }

public void addQuestionAsked()
  {
    this.numAsked++;
    this.score.setText( ""+this.numRight+" correct out of "+this.numAsked+"  " );
  }

public void addQuestionRight()
  {
    this.numRight++;
    this.score.setText( ""+this.numRight+" correct out of "+this.numAsked+"  " );
  }

}
