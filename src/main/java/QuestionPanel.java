/*
 * Shows the current question map as a read-only 2x4 grid of text fields with Karnaugh-style
 * labels: x and x-bar beside the rows, y and y-bar over the columns, and z labels beneath.
 * setUpScreen builds the GridBagLayout once; generateQuestion, or the second constructor, then
 * stores a KMapType and copies its cells into the fields. getCurrentKMapQuestion hands the stored
 * map to KMap, which passes it on to check or reveal the answer.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
  * The QuestionPanel which displays the KMap for this question
  **/
public class QuestionPanel extends JPanel
{
/**
 * Both constructors set this before it is read; generateQuestion replaces it.
 */
private KMapType        question;
private JTextField	top1=new JTextField(2);
private JTextField	top2=new JTextField(2);
private JTextField	top3=new JTextField(2);
private JTextField	top4=new JTextField(2);
private JTextField	bottom1=new JTextField(2);
private JTextField	bottom2=new JTextField(2);
private JTextField	bottom3=new JTextField(2);
private JTextField	bottom4=new JTextField(2);

private JLabel		x=new JLabel("x");
private JLabel		xBar=new JLabel("x\u0304");
private JLabel		y1=new JLabel("y");
private JLabel		y2=new JLabel("y");
private JLabel		y1Bar=new JLabel("y\u0304");
private JLabel		y2Bar=new JLabel("y\u0304");
private JLabel		z1=new JLabel("z");
private JLabel		z2=new JLabel("z");
private JLabel		z1Bar=new JLabel("z\u0304");
private JLabel		z2Bar=new JLabel("z\u0304");

private GridBagLayout	gridBag;
/**
 * This one constraints object is reused and changed for each component;
 * GridBagLayout.setConstraints stores a copy, so later changes do not move components that are
 * already placed.
 */
private GridBagConstraints cons;

public QuestionPanel()
  {
   // The layout and fields are built before the first random map is shown.
   this.setUpScreen();
   this.generateQuestion();
  }


public QuestionPanel( KMapType question )
  {
   this.question=question;
   this.setUpScreen();
   this.displayKMap(question);

  }

public void setUpScreen()
  {
   this.setPreferredSize( new Dimension(150,150) );
   this.setBorder( BorderFactory.createTitledBorder("Simplify this K-Map") );
   gridBag=new GridBagLayout();
   this.setLayout(gridBag);
   this.setUpLabels();
   this.setUpTextFields();
  }

//Sets up the row and column labels
private void setUpLabels()
 {
  // Labels sit in row 0 (columns 1-4) and column 0 (rows 1-2), framing the cell grid at columns
  // 1-4, rows 1-2; the z labels go in row 3.
  cons = getDefaultConstraints();
  cons.gridx=0;
  cons.gridy=1;
  gridBag.setConstraints( x,cons);
  this.add( x );
  cons.gridx=0;
  cons.gridy=2;
  gridBag.setConstraints( xBar,cons);
  this.add( xBar );
  cons.gridx=1;
  cons.gridy=0;
  gridBag.setConstraints( y1,cons );
  this.add( y1 );
  cons.gridx=2;
  cons.gridy=0;
  gridBag.setConstraints( y2,cons );
  this.add( y2 );
  cons.gridx=3;
  cons.gridy=0;
  gridBag.setConstraints( y1Bar,cons );
  this.add( y1Bar );
  cons.gridx=4;
  cons.gridy=0;
  gridBag.setConstraints( y2Bar,cons );
  this.add( y2Bar );
  cons.gridx=1;
  cons.gridy=3;
  gridBag.setConstraints( z1,cons );
  this.add( z1 );
  // The z labels run z, z-bar, z-bar, z across columns 1-4, so together with y, y, y-bar, y-bar
  // above, each column differs from its neighbour in one variable.
  cons.gridx=2;
  cons.gridy=3;
  gridBag.setConstraints( z2Bar,cons );
  this.add( z2Bar );
  cons.gridx=3;
  cons.gridy=3;
  gridBag.setConstraints( z1Bar,cons );
  this.add( z1Bar );
  cons.gridx=4;
  cons.gridy=3;
  gridBag.setConstraints( z2,cons );
  this.add( z2 );
 }

//sets up the KMap body TextFields
private void setUpTextFields()
 {
  this.cons=getDefaultConstraints();
  top1.setEditable(false);
  top2.setEditable(false);
  top3.setEditable(false);
  top4.setEditable(false);
  top1.setBackground( Color.white );
  top2.setBackground( Color.white );
  top3.setBackground( Color.white );
  top4.setBackground( Color.white );
  bottom1.setEditable(false);
  bottom2.setEditable(false);
  bottom3.setEditable(false);
  bottom4.setEditable(false);
  bottom1.setBackground( Color.white );
  bottom2.setBackground( Color.white );
  bottom3.setBackground( Color.white );
  bottom4.setBackground( Color.white );
  this.cons.gridx=1;
  this.cons.gridy=1;
  // Top cells keep a 5-pixel gap above them but no side gaps, so the cells sit edge to edge.
  this.cons.insets=new Insets(5,0,0,0);
  gridBag.setConstraints( top1,cons);
  this.add( top1 );
  this.cons.gridx=2;
  this.cons.gridy=1;
  this.cons.insets=new Insets(5,0,0,0);
  gridBag.setConstraints( top2,cons);
  this.add( top2 );
  this.cons.gridx=3;
  this.cons.gridy=1;
  this.cons.insets=new Insets(5,0,0,0);
  gridBag.setConstraints( top3,cons);
  this.add( top3 );
  this.cons.gridx=4;
  this.cons.gridy=1;
  this.cons.insets=new Insets(5,0,0,0);
  gridBag.setConstraints( top4,cons);
  this.add( top4 );
  this.cons.gridx=1;
  this.cons.gridy=2;
  // The bottom row uses zero insets, so it touches the top row.
  this.cons.insets=new Insets(0,0,0,0);
  gridBag.setConstraints( bottom1,cons);
  this.add( bottom1 );
  this.cons.gridx=2;
  this.cons.gridy=2;
  this.cons.insets=new Insets(0,0,0,0);
  gridBag.setConstraints( bottom2,cons);
  this.add( bottom2 );
  this.cons.gridx=3;
  this.cons.gridy=2;
  this.cons.insets=new Insets(0,0,0,0);
  gridBag.setConstraints( bottom3,cons);
  this.add( bottom3 );
  this.cons.gridx=4;
  this.cons.gridy=2;
  this.cons.insets=new Insets(0,0,0,0);
  gridBag.setConstraints( bottom4,cons);
  this.add( bottom4 );
 }

public KMapType getCurrentKMapQuestion()
  {
   return this.question;
  }


public void generateQuestion()
  {
   // Replaces the stored map with a new random one that is never all zeros or all ones, then shows
   // it.
   this.question=generateRandomKMap();
   this.displayKMap(question);
  }



//Simply generates random K-Map
private KMapType generateRandomKMap()
  {
   return new KMapType();
  }

//Shows the top row and bottom row cells left to right in the text fields

private void displayKMap(KMapType question)
  {
   // Cells are shown left to right in their stored order; each Integer's toString gives "0" or
   // "1".
   Vector topRow=question.getTopRow();
   Vector bottomRow=question.getBottomRow();
   top1.setText( topRow.elementAt(0).toString() );
   top2.setText( topRow.elementAt(1).toString() );
   top3.setText( topRow.elementAt(2).toString() );
   top4.setText( topRow.elementAt(3).toString() );
   bottom1.setText( bottomRow.elementAt(0).toString() );
   bottom2.setText( bottomRow.elementAt(1).toString() );
   bottom3.setText( bottomRow.elementAt(2).toString() );
   bottom4.setText( bottomRow.elementAt(3).toString() );
  }

private GridBagConstraints getDefaultConstraints()
  {
   // A fresh object is built on each call, so callers can change it freely; every caller here
   // overwrites the RELATIVE grid positions.
   GridBagConstraints constraints= new GridBagConstraints();
   constraints.anchor=GridBagConstraints.NORTH;
   constraints.fill=GridBagConstraints.NONE;
   constraints.gridheight=1;
   constraints.gridwidth=1;
   constraints.gridx=GridBagConstraints.RELATIVE;
   constraints.gridy=GridBagConstraints.RELATIVE;
   constraints.insets= new Insets(5,5,5,5);
   constraints.ipadx=0;
   constraints.ipady=0;
   constraints.weightx=0;
   constraints.weighty=0;
   return constraints;
  }
}
