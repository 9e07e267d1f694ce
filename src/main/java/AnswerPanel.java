/*
 * Builds a Swing panel of 26 check boxes, one per product term of three variables, and turns the
 * ticked boxes into a "+"-joined answer string shown in a read-only text field. Every box shares
 * one listener that rebuilds the whole string on each tick or untick, always in the fixed box
 * order, so the string depends only on which boxes are set and not on the order they were clicked.
 * Grading and the model answer are handed to an AnswerChecker, which splits the same string on "+"
 * and looks each term up by the same spellings this panel writes. Callers can clear the panel and
 * switch the per-box K-map hint tool tips on or off.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AnswerPanel extends JPanel
{
	/**
	 * One checker per panel; its constructor fills the 26-entry term table once, and both
	 * checkAnswer and getCorrectAnswer reuse it.
	 */
	private AnswerChecker ansChecker = new AnswerChecker();
	
	/**
	 * Each barred letter is the letter followed by a combining overline, so it shows as one
	 * character but is two chars long; these spellings must match AnswerChecker's table exactly,
	 * or a ticked term will not be found when the answer is parsed.
	 */
	private final String xBarValue = "x\u0304";
	private final String yBarValue = "y\u0304";
	private final String zBarValue = "z\u0304";
	
	/**
	 * The label text is the term itself: generateAnswerTerm copies getText() into the answer, so
	 * changing a label changes what gets graded.
	 */
	private JCheckBoxToolTipped x = new JCheckBoxToolTipped( "x" );
	private JCheckBoxToolTipped xBar = new JCheckBoxToolTipped( xBarValue );
	private JCheckBoxToolTipped y = new JCheckBoxToolTipped( "y" );
	private JCheckBoxToolTipped yBar = new JCheckBoxToolTipped( yBarValue );
	private JCheckBoxToolTipped z = new JCheckBoxToolTipped( "z" );
	private JCheckBoxToolTipped zBar = new JCheckBoxToolTipped( zBarValue );
	private JCheckBoxToolTipped xy = new JCheckBoxToolTipped( "xy" );
	private JCheckBoxToolTipped xyBar = new JCheckBoxToolTipped( "x" + yBarValue );
	private JCheckBoxToolTipped xz = new JCheckBoxToolTipped( "xz" );
	private JCheckBoxToolTipped xzBar = new JCheckBoxToolTipped( "x" + zBarValue );
	private JCheckBoxToolTipped xBary = new JCheckBoxToolTipped( xBarValue +"y" );
	private JCheckBoxToolTipped xBaryBar = new JCheckBoxToolTipped( xBarValue + yBarValue );
	private JCheckBoxToolTipped xBarz = new JCheckBoxToolTipped( xBarValue + "z" );
	private JCheckBoxToolTipped xBarzBar = new JCheckBoxToolTipped( xBarValue + zBarValue );
	private JCheckBoxToolTipped yz = new JCheckBoxToolTipped( "yz" );
	private JCheckBoxToolTipped yzBar = new JCheckBoxToolTipped( "y" + zBarValue );
	private JCheckBoxToolTipped yBarz = new JCheckBoxToolTipped( yBarValue + "z" );
	private JCheckBoxToolTipped yBarzBar = new JCheckBoxToolTipped( yBarValue + zBarValue );
	private JCheckBoxToolTipped xyz = new JCheckBoxToolTipped( "xyz" );
	private JCheckBoxToolTipped xyzBar = new JCheckBoxToolTipped( "xy"+zBarValue );
	private JCheckBoxToolTipped xyBarz = new JCheckBoxToolTipped( "x"+yBarValue+"z" );
	private JCheckBoxToolTipped xyBarzBar = new JCheckBoxToolTipped( "x"+yBarValue+zBarValue );
	private JCheckBoxToolTipped xBaryz = new JCheckBoxToolTipped( xBarValue + "yz" );
	private JCheckBoxToolTipped xBaryzBar = new JCheckBoxToolTipped( xBarValue + "y" + zBarValue );
	private JCheckBoxToolTipped xBaryBarz = new JCheckBoxToolTipped( xBarValue + yBarValue + "z" );
	private JCheckBoxToolTipped xBaryBarzBar = new JCheckBoxToolTipped( xBarValue + yBarValue + zBarValue );
	
	private JLabel instructions = new JLabel("   Select the terms to produce your answer then try submit!");
	/**
	 * Set non-editable in the constructor, so its text only ever comes from the ticked boxes.
	 */
	private JTextField answerField = new JTextField( 30 );
	private JPanel singleTerms = new JPanel();
	private JPanel doubleTerms = new JPanel();
	private JPanel tripleTerms = new JPanel();
	private JPanel answerFeedbackPanel = new JPanel();
	private JPanel checkBoxItems = new JPanel();
	
	/**
	 * Created in a field initializer, so it receives this panel before the constructor body runs;
	 * it only stores the reference and calls back on item events.
	 */
	private AnswerPanelListener checkBoxListener = new AnswerPanelListener( this );
	
	public AnswerPanel()
	{
		super();
		
		setLayout( new BorderLayout() );
		setPreferredSize( new Dimension( 100, 100) );
		setBorder( BorderFactory.createTitledBorder( "Answer Terms" ) );

		answerFeedbackPanel.setPreferredSize( new Dimension( 75, 50 ) );
		answerFeedbackPanel.setBorder( BorderFactory.createTitledBorder( "Your K-Map Minimalisation Term..." ) );
		answerField.setEditable( false );
		// Runs while the field is still empty, so the field starts with the placeholder tip.
		setAnswerFieldToolTips();
		answerFeedbackPanel.add( answerField );
		
		setUpBoxListeners();
		addSingleTerms();
		addDoubleTerms();
		addTripleTerms();
		
		// Three rows holding the 6 single, 12 double and 8 triple terms; each row panel keeps
		// JPanel's default flow layout.
		checkBoxItems.setLayout( new GridLayout( 3, 1 ) );
		checkBoxItems.add( singleTerms ); checkBoxItems.add( doubleTerms ); checkBoxItems.add( tripleTerms );
		checkBoxItems.setToolTipText( "Hint displays the corresponding KMap for the term"  );
		
		add( instructions, BorderLayout.NORTH );
		add( checkBoxItems, BorderLayout.CENTER );
		add( answerFeedbackPanel, BorderLayout.SOUTH );
	}
	
	/**
	 * Public, so it can be called again; that registers the listener twice per box, and
	 * generateAnswerTerm then runs twice per change, with the same result because it clears the
	 * field first.
	 */
	public void setUpBoxListeners()
	{
		x.addItemListener( checkBoxListener ); xBar.addItemListener( checkBoxListener ); y.addItemListener( checkBoxListener );
		yBar.addItemListener( checkBoxListener ); z.addItemListener( checkBoxListener ); zBar.addItemListener( checkBoxListener );
		xy.addItemListener( checkBoxListener ); xyBar.addItemListener( checkBoxListener ); xz.addItemListener( checkBoxListener );
		xzBar.addItemListener( checkBoxListener ); xBary.addItemListener( checkBoxListener ); xBaryBar.addItemListener( checkBoxListener );
		xBarz.addItemListener( checkBoxListener ); xBarzBar.addItemListener( checkBoxListener ); yz.addItemListener( checkBoxListener );
		yzBar.addItemListener( checkBoxListener ); yBarz.addItemListener( checkBoxListener ); yBarzBar.addItemListener( checkBoxListener );
		xyz.addItemListener( checkBoxListener ); xyzBar.addItemListener( checkBoxListener ); xyBarz.addItemListener( checkBoxListener );		
		xyBarzBar.addItemListener( checkBoxListener ); xBaryz.addItemListener( checkBoxListener ); xBaryzBar.addItemListener( checkBoxListener );
		xBaryBarz.addItemListener( checkBoxListener ); xBaryBarzBar.addItemListener( checkBoxListener );
	}

	private void addSingleTerms()
	{
		singleTerms.add( x ); singleTerms.add( xBar ); singleTerms.add( y ); singleTerms.add( yBar );
		singleTerms.add( z ); singleTerms.add( zBar );
	}
	
	private void addDoubleTerms()
	{
		doubleTerms.add( xy ); doubleTerms.add( xyBar ); doubleTerms.add( xz ); doubleTerms.add( xzBar );
		doubleTerms.add( xBary ); doubleTerms.add( xBaryBar ); doubleTerms.add( xBarz ); doubleTerms.add( xBarzBar );
		doubleTerms.add( yz ); doubleTerms.add( yzBar ); doubleTerms.add( yBarz ); doubleTerms.add( yBarzBar );
	}
	
	private void addTripleTerms()
	{
		tripleTerms.add( xyz ); tripleTerms.add( xyzBar ); tripleTerms.add( xyBarz ); tripleTerms.add( xyBarzBar );
		tripleTerms.add( xBaryz ); tripleTerms.add( xBaryzBar ); tripleTerms.add( xBaryBarz );
		tripleTerms.add( xBaryBarzBar );
	}
	
	/**
	 * Each setSelected(false) on a ticked box fires an item event, so the listener rebuilds the
	 * answer once per cleared box.
	 */
	private void resetCheckBoxes()
	{
		x.setSelected( false ); xBar.setSelected( false ); y.setSelected( false );
		yBar.setSelected( false ); z.setSelected( false ); zBar.setSelected( false );
		xy.setSelected( false ); xyBar.setSelected( false ); xz.setSelected( false );
		xzBar.setSelected( false ); xBary.setSelected( false ); xBaryBar.setSelected( false );
		xBarz.setSelected( false ); xBarzBar.setSelected( false ); yz.setSelected( false );
		yzBar.setSelected( false ); yBarz.setSelected( false ); yBarzBar.setSelected( false );
		xyz.setSelected( false ); xyzBar.setSelected( false ); xyBarz.setSelected( false );		
		xyBarzBar.setSelected( false ); xBaryz.setSelected( false ); xBaryzBar.setSelected( false );
		xBaryBarz.setSelected( false ); xBaryBarzBar.setSelected( false );
	}
	
	private void resetAnswerTerm()
	{
		answerField.setText("");
	}
	
	/**
	 * Boxes are cleared before the field, so whatever the listener rebuilt during the unticking is
	 * wiped and the field ends empty.
	 */
	public void resetAnswerPanel() 
	{
		resetCheckBoxes();
		resetAnswerTerm();
	}
	
	/**
	 * Empties the field, then appends every ticked box in declaration order; ticking xz and then y
	 * gives "y+xz" because y is tested first. This order is the same as AnswerChecker's table
	 * index order, which it sorts its own answer into, so ticking exactly the computer's terms
	 * gives an identical string and grades 0 at once rather than falling through to the K-map and
	 * term-count comparison.
	 */
	public void generateAnswerTerm()
	{
		resetAnswerTerm();
		// now check the boxes
		if( x.isSelected() == true ) addToAnswerFieldText( x.getText() );
		if( xBar.isSelected() == true ) addToAnswerFieldText( xBar.getText() );
		if( y.isSelected() == true ) addToAnswerFieldText( y.getText() );
		if( yBar.isSelected() == true ) addToAnswerFieldText( yBar.getText() );
		if( z.isSelected() == true ) addToAnswerFieldText( z.getText() );
		if( zBar.isSelected() == true ) addToAnswerFieldText( zBar.getText() );
		if( xy.isSelected() == true ) addToAnswerFieldText( xy.getText() );
		if( xyBar.isSelected() == true ) addToAnswerFieldText( xyBar.getText() );
		if( xz.isSelected() == true ) addToAnswerFieldText( xz.getText() );
		if( xzBar.isSelected() == true ) addToAnswerFieldText( xzBar.getText() );
		if( xBary.isSelected() == true ) addToAnswerFieldText( xBary.getText() );
		if( xBaryBar.isSelected() == true ) addToAnswerFieldText( xBaryBar.getText() );
		if( xBarz.isSelected() == true ) addToAnswerFieldText( xBarz.getText() );
		if( xBarzBar.isSelected() == true ) addToAnswerFieldText( xBarzBar.getText() );
		if( yz.isSelected() == true ) addToAnswerFieldText( yz.getText() );
		if( yzBar.isSelected() == true ) addToAnswerFieldText( yzBar.getText() );
		if( yBarz.isSelected() == true ) addToAnswerFieldText( yBarz.getText() );
		if( yBarzBar.isSelected() == true ) addToAnswerFieldText( yBarzBar.getText() );
		if( xyz.isSelected() == true ) addToAnswerFieldText( xyz.getText() );
		if( xyzBar.isSelected() == true ) addToAnswerFieldText( xyzBar.getText() );
		if( xyBarz.isSelected() == true ) addToAnswerFieldText( xyBarz.getText() );
		if( xyBarzBar.isSelected() == true ) addToAnswerFieldText( xyBarzBar.getText() );
		if( xBaryz.isSelected() == true ) addToAnswerFieldText( xBaryz.getText() );
		if( xBaryzBar.isSelected() == true ) addToAnswerFieldText( xBaryzBar.getText() );
		if( xBaryBarz.isSelected() == true ) addToAnswerFieldText( xBaryBarz.getText() );
		if( xBaryBarzBar.isSelected() == true ) addToAnswerFieldText( xBaryBarzBar.getText() );
	}	
	
	/**
	 * Puts "+" only between terms: starting from "" adding x gives "x", then adding yz gives
	 * "x+yz". The tip is refreshed after every append so it always shows the full term.
	 */
	private void addToAnswerFieldText( String theText )
	{
		String currentText = answerField.getText();
		String builtText;
		
		// is text already set? If it is the first term, it doesn't need a "+" symbol!
		if ( currentText.equals("") == false )
			builtText = currentText + "+" + theText;
		else
			builtText = theText;
			
		answerField.setText( builtText );
		setAnswerFieldToolTips();
	}
	
	/**
	 * An empty field shows a placeholder tip; otherwise the tip repeats the whole term, which
	 * helps when it is wider than the 30-column field.
	 */
	private void setAnswerFieldToolTips()
	{
		if( answerField.getText().equals("") == true )
			answerField.setToolTipText( "Your term will build up here" );
		else
			answerField.setToolTipText( answerField.getText() );
	}
	
	/**
	 * A null tip text turns a component's tool tip off; only the 26 check boxes lose their tips,
	 * while the answer field keeps its own.
	 */
	public void removeToolTips()
	{
		String nothing = null;
		x.setToolTipText( nothing ); xBar.setToolTipText( nothing ); y.setToolTipText( nothing );
		yBar.setToolTipText( nothing ); z.setToolTipText( nothing ); zBar.setToolTipText( nothing );
		xy.setToolTipText( nothing ); xyBar.setToolTipText( nothing ); xz.setToolTipText( nothing );
		xzBar.setToolTipText( nothing ); xBary.setToolTipText( nothing ); xBaryBar.setToolTipText( nothing );
		xBarz.setToolTipText( nothing ); xBarzBar.setToolTipText( nothing ); yz.setToolTipText( nothing );
		yzBar.setToolTipText( nothing ); yBarz.setToolTipText( nothing ); yBarzBar.setToolTipText( nothing );
		xyz.setToolTipText( nothing ); xyzBar.setToolTipText( nothing ); xyBarz.setToolTipText( nothing );		
		xyBarzBar.setToolTipText( nothing ); xBaryz.setToolTipText( nothing ); xBaryzBar.setToolTipText( nothing );
		xBaryBarz.setToolTipText( nothing ); xBaryBarzBar.setToolTipText( nothing );
	}
	
	/**
	 * Each tip shows the term's K-map as two rows of four cells, using the same eight values the
	 * term has in AnswerChecker's table, first four on the top row; y gives 1100 over 1100,
	 * matching its entry 1,1,0,0,1,1,0,0.
	 */
	public void addToolTips()
	{
		x.setToolTipText( "1111\n0000" ); xBar.setToolTipText( "0000\n1111" ); y.setToolTipText( "1100\n1100" );
		yBar.setToolTipText( "0011\n0011" ); z.setToolTipText( "1001\n1001" ); zBar.setToolTipText( "0110\n0110" );
		xy.setToolTipText( "1100\n0000" ); xyBar.setToolTipText( "0011\n0000" ); xz.setToolTipText( "1001\n0000" );
		xzBar.setToolTipText( "0110\n0000" ); xBary.setToolTipText( "0000\n1100" ); xBaryBar.setToolTipText( "0000\n0011" );
		xBarz.setToolTipText( "0000\n1001" ); xBarzBar.setToolTipText( "0000\n0110" ); yz.setToolTipText( "1000\n1000" );
		yzBar.setToolTipText( "0100\n0100" ); yBarz.setToolTipText( "0001\n0001" ); yBarzBar.setToolTipText( "0010\n0010" );
		xyz.setToolTipText( "1000\n0000" ); xyzBar.setToolTipText( "0100\n0000" ); xyBarz.setToolTipText( "0001\n0000" );		
		xyBarzBar.setToolTipText( "0010\n0000" ); xBaryz.setToolTipText( "0000\n1000" ); xBaryzBar.setToolTipText( "0000\n0100" );
		xBaryBarz.setToolTipText( "0000\n0001" ); xBaryBarzBar.setToolTipText( "0000\n0010" );
	}
	
	/**
	 * Grades whatever the field holds now: 0 for an answer equal to the computer's or correct with
	 * no more terms, 1 for correct but with more terms, 2 for a wrong K-map.
	 */
	public int checkAnswer( KMapType theType )
	{
		return ansChecker.checkAnswer( answerField.getText(), theType );
	}
	
	/**
	 * Returns the computer's minimal answer in the same "+"-joined spelling this panel builds,
	 * leaving the boxes and field unchanged.
	 */
	public String getCorrectAnswer( KMapType theType )
	{
		return ansChecker.buildComputerAnswer( theType );
	}

}
