/*
 * Drives KMap through its window and checks what each button, box and dialog does. Each test
 * builds a fresh AppletViewer on the event thread and later disposes every window. The helpers
 * find components by walking the container tree by type or label, and click on the event thread
 * with invokeAndWait. A button that opens a modal dialog is clicked with invokeLater, then the
 * test polls for the showing dialog. Expected answers come from AnswerChecker applied to the map
 * read out of the question fields, so the tests hold for whichever map is shown.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.net.URL;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JToolTip;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the applet in the stand-in host as a user does: buttons, term boxes and dialogs.
 */
public class KMapTest
{
	/**
	 * Replaced in helpWithoutItsPageShowsTheError; every lookup goes through this field.
	 */
	private AppletViewer viewer;

	@Before
	public void startApplet() throws Exception
	{
		// The constructor creates and shows Swing components, so it runs on the event thread.
		SwingUtilities.invokeAndWait( () -> viewer = new AppletViewer() );
	}

	@After
	public void closeWindows() throws Exception
	{
		// Uses dispose rather than a window-closing event, because the viewer's closing handler
		// calls System.exit. Dialogs left open are disposed as well.
		SwingUtilities.invokeAndWait( () -> { for ( Window w : Window.getWindows() ) w.dispose(); } );
	}

	@Test
	public void startShowsMapTermBoxesAndScore()
	{
		Vector cells = all( QuestionPanel.class, JTextField.class );
		assertEquals( 8, cells.size() );
		String values = "";
		for ( int i = 0; i < 8; i++ )
			values += ((JTextField) cells.elementAt( i )).getText();
		// The first map shown holds at least one 0 and at least one 1.
		assertTrue( values, values.matches( "[01]{8}" ) && values.contains( "0" ) && values.contains( "1" ) );
		assertEquals( 26, all( AnswerPanel.class, JCheckBoxToolTipped.class ).size() );
		assertEquals( "0 correct out of 1", score() );
	}

	@Test
	public void tickedBoxesBuildTheAnswerInBoxOrder() throws Exception
	{
		// Ticking y before x still gives "x+y", because the field lists ticked terms in box order,
		// not click order.
		click( box( "y" ) );
		click( box( "x" ) );
		assertEquals( "x+y", field().getText() );
		assertEquals( "x+y", field().getToolTipText() );
		// Unticking a box drops its term from the field.
		click( box( "x" ) );
		assertEquals( "y", field().getText() );
	}

	@Test
	public void submitScoresARightAnswerOnceAndRefusesAWrongOne() throws Exception
	{
		tick( new AnswerChecker().buildComputerAnswer( shownMap() ) );
		assertEquals( "Well Done: Correct Answer", press( "Submit" )[0] );
		assertEquals( "1 correct out of 1", score() );
		// Index 1 is the dialog's message; a repeat submit of the same answer scores nothing.
		assertEquals( "You've already submitted this answer!", press( "Submit" )[1] );
		assertEquals( "1 correct out of 1", score() );

		click( button( "New" ) );
		// After New the boxes are clear, so the empty answer is refused.
		assertEquals( "Sorry : Incorrect answer, Please try again", press( "Submit" )[0] );
	}

	@Test
	public void submitOfAllTheMapsOnesIsRightButNotMinimal() throws Exception
	{
		AnswerChecker checker = new AnswerChecker();
		KMapType shown;
		String ones;
		// Asks for new maps until the answer made of single-cell terms has more terms than the
		// computer's answer, so it is truly redundant. For map x that is four terms against one.
		do
		{
			click( button( "New" ) );
			shown = shownMap();
			ones = "";
			for ( int i = 0; i < 8; i++ )
				if ( shown.valueAt( i ) == 1 )
				{
					int[] v = new int[8];
					v[i] = 1;
					// The computer's answer for a map with only cell i set is that cell's single
					// term.
					ones += "+" + checker.buildComputerAnswer( map( v ) );
				}
		}
		while ( ones.split( "\\+" ).length - 1 <= checker.buildComputerAnswer( shown ).split( "\\+" ).length );
		tick( ones.substring( 1 ) );
		assertEquals( "Possibly incorrect answer, try to reduce your terms", press( "Submit" )[0] );
		assertTrue( score().startsWith( "0 correct" ) );
	}

	@Test
	public void revealShowsTheComputersTermAndStopsScoring() throws Exception
	{
		String answer = new AnswerChecker().buildComputerAnswer( shownMap() );
		assertEquals( "The answer is " + answer, press( "Reveal" )[1] );
		tick( answer );
		// After a reveal, submitting the revealed answer is refused and does not score.
		assertEquals( "Don't you trust the answer that I gave you?", press( "Submit" )[1] );
		assertEquals( "0 correct out of 1", score() );
	}

	@Test
	public void newAsksAnotherQuestionThatCanScoreAfterAReveal() throws Exception
	{
		press( "Reveal" );
		click( box( "x" ) );
		click( button( "New" ) );
		// New counts a second question, clears the boxes and the field, and lifts the block on
		// scoring that Reveal set.
		assertEquals( "0 correct out of 2", score() );
		assertFalse( box( "x" ).isSelected() );
		assertEquals( "", field().getText() );

		tick( new AnswerChecker().buildComputerAnswer( shownMap() ) );
		assertEquals( "Well Done: Correct Answer", press( "Submit" )[0] );
		assertEquals( "1 correct out of 2", score() );
	}

	@Test
	public void hintTurnsTheMultiLineToolTipsOnAndOff() throws Exception
	{
		// The dialog title reports the hint state after the toggle.
		assertEquals( "ToolTips ON", press( "Hint" )[0] );
		assertEquals( "1111\n0000", box( "x" ).getToolTipText() );
		JToolTip tip = box( "x" ).createToolTip();
		assertTrue( tip instanceof JMultiLineToolTip );
		JToolTip oneLine = new JToolTip();
		tip.setTipText( box( "x" ).getToolTipText() );
		oneLine.setTipText( box( "x" ).getToolTipText() );
		// With the same two-line text, the multi-line tip is taller because the "\n" becomes an
		// HTML line break.
		assertTrue( tip.getPreferredSize().height > oneLine.getPreferredSize().height );

		assertEquals( "ToolTips OFF", press( "Hint" )[0] );
		assertNull( box( "x" ).getToolTipText() );
	}

	@Test
	public void resetClearsTheBoxesAndTheField() throws Exception
	{
		click( box( "x" ) );
		click( box( "y\u0304" ) );
		click( button( "Reset" ) );
		assertFalse( box( "x" ).isSelected() || box( "y\u0304" ).isSelected() );
		assertEquals( "", field().getText() );
	}

	@Test
	public void refreshRepaintsTheApplet() throws Exception
	{
		final Vector repainted = new Vector();
		// Records every Applet that is marked dirty, using the RepaintManager overload for
		// applets.
		RepaintManager.setCurrentManager( new RepaintManager()
		{
			public void addDirtyRegion( Applet applet, int x, int y, int w, int h )
			{
				repainted.addElement( applet );
				super.addDirtyRegion( applet, x, y, w, h );
			}
		} );
		try
		{
			click( button( "Refresh" ) );
		}
		finally
		{
			// Setting null restores the default manager, so later tests are not affected.
			RepaintManager.setCurrentManager( null );
		}
		// AppletViewer adds the applet as the first component of its content pane.
		assertTrue( repainted.contains( viewer.getContentPane().getComponent( 0 ) ) );
	}

	@Test
	public void helpShowsThePageAndFollowsItsContentsLinks() throws Exception
	{
		// The help dialog is left open so its editor can be inspected.
		JOptionPane pane = showDialog( "Help" );
		assertEquals( "K-Map Help File", ((JDialog) SwingUtilities.getWindowAncestor( pane )).getTitle() );
		JEditorPane editor = (JEditorPane) all( pane, JEditorPane.class ).elementAt( 0 );
		HTMLDocument.Iterator links = null;
		// The page may still be loading, so this polls up to 100 times at 50 ms for a valid
		// iterator over the A tags.
		for ( int tries = 0; tries < 100 && (links == null || !links.isValid()); tries++, Thread.sleep( 50 ) )
			links = ((HTMLDocument) editor.getDocument()).getIterator( HTML.Tag.A );
		String href = (String) links.getAttributes().getAttribute( HTML.Attribute.HREF );
		// The first link must point to an anchor on the same page.
		assertTrue( href, href.startsWith( "#" ) );
		URL target = new URL( editor.getPage(), href );
		// Fires the ACTIVATED event that a click on the link would fire.
		SwingUtilities.invokeAndWait( () -> editor.fireHyperlinkUpdate( new HyperlinkEvent( editor, HyperlinkEvent.EventType.ACTIVATED, target ) ) );
		assertTrue( editor.getPage().toString(), editor.getPage().toString().endsWith( href ) );
		// showDialog leaves the dialog open, so it has to be closed here.
		close( pane );
	}

	@Test
	public void helpWithoutItsPageShowsTheError() throws Exception
	{
		SwingUtilities.invokeAndWait( () ->
		{
			viewer.dispose();
			// This viewer's code base is the test classes' root, so Help looks for its page there
			// and shows its error dialog instead.
			viewer = new AppletViewer()
			{
				public URL getCodeBase()
				{
					return KMapTest.class.getResource( "/" );
				}
			};
		} );
		assertEquals( "Sorry there has been an error", press( "Help" )[0] );
	}

	/** Issue: seven term labels wrote a letter twice. */
	@Test
	public void termLabelsNameEachLetterOnce() throws Exception
	{
		assertEquals( "x" + "y\u0304", new AnswerChecker().buildComputerAnswer( new KMapType( 0,0,1,1,0,0,0,0 ) ) );
		// box throws unless a box with exactly this label exists.
		click( box( "x" + "y\u0304" ) );
		assertEquals( "x" + "y\u0304", field().getText() );
	}

	// --- helpers ---

	private Vector all( Container root, Class type )
	{
		// Depth-first and in component order, so element 0 is the first match in tree order.
		Vector found = new Vector();
		for ( Component c : root.getComponents() )
		{
			if ( type.isInstance( c ) ) found.addElement( c );
			if ( c instanceof Container ) found.addAll( all( (Container) c, type ) );
		}
		return found;
	}

	private Vector all( Class panel, Class type )
	{
		// Searches only inside the first panel of the given class.
		return all( (Container) all( viewer, panel ).elementAt( 0 ), type );
	}

	private AbstractButton labelled( Class type, String label )
	{
		for ( Object b : all( viewer, type ) )
			if ( ((AbstractButton) b).getText().equals( label ) ) return (AbstractButton) b;
		// Labels must match exactly; a missing one fails the test.
		throw new AssertionError( "no " + label );
	}

	private AbstractButton box( String label ) { return labelled( JCheckBoxToolTipped.class, label ); }

	private AbstractButton button( String label ) { return labelled( javax.swing.JButton.class, label ); }

	private JTextField field() { return (JTextField) all( AnswerPanel.class, JTextField.class ).elementAt( 0 ); }

	private String score() { return ((JLabel) all( ScoreKeeper.class, JLabel.class ).elementAt( 0 )).getText().trim(); }

	private KMapType shownMap()
	{
		Vector cells = all( QuestionPanel.class, JTextField.class );
		int[] v = new int[8];
		for ( int i = 0; i < 8; i++ )
			v[i] = Integer.parseInt( ((JTextField) cells.elementAt( i )).getText() );
		return map( v );
	}

	private KMapType map( int[] v ) { return new KMapType( v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7] ); }

	private void click( AbstractButton b ) throws Exception
	{
		// invokeAndWait, so all the click's effects have run before the test checks them.
		SwingUtilities.invokeAndWait( () -> b.doClick() );
	}

	private void tick( String answer ) throws Exception
	{
		// Clicks the box for each term; a term listed twice would untick its box.
		for ( String term : answer.split( "\\+" ) ) click( box( term ) );
	}

	/** Presses the button and waits for the modal dialog that it shows; the dialog stays open. */
	private JOptionPane showDialog( String label ) throws Exception
	{
		AbstractButton b = button( label );
		// invokeLater, because doClick on such a button does not return while its modal dialog is
		// open, and invokeAndWait would block this thread.
		SwingUtilities.invokeLater( () -> b.doClick() );
		// Polls up to 200 times at 50 ms, about ten seconds, before failing.
		for ( int tries = 0; tries < 200; tries++, Thread.sleep( 50 ) )
			for ( Window w : Window.getWindows() )
				if ( w instanceof JDialog && w.isShowing() ) return (JOptionPane) all( w, JOptionPane.class ).elementAt( 0 );
		fail( "no dialog after " + label );
		return null;
	}

	private void close( JOptionPane pane ) throws Exception
	{
		// Setting a value on the option pane closes its dialog.
		SwingUtilities.invokeAndWait( () -> pane.setValue( JOptionPane.OK_OPTION ) );
		// An empty task waits until the events queued by the closing have run.
		SwingUtilities.invokeAndWait( () -> {} );
	}

	/** Presses the button, answers its dialog and gives back the dialog's title and message. */
	private String[] press( String label ) throws Exception
	{
		JOptionPane pane = showDialog( label );
		// Title and message are read before the dialog is closed.
		String[] seen = { ((JDialog) SwingUtilities.getWindowAncestor( pane )).getTitle(), String.valueOf( pane.getMessage() ) };
		close( pane );
		return seen;
	}
}
