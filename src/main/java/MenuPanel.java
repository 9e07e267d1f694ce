/*
 * Bottom bar of seven buttons for the applet. Each button gets a tooltip and an Alt mnemonic, and
 * all buttons share one MenuPanelListener built with the owning KMap; the listener dispatches on
 * the button text and calls back into KMap.
 */
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A MenuPanel which gives the user options to select from.
 **/
public class MenuPanel extends JPanel
{

private KMap parent;
/**
 * The labels double as action commands: MenuPanelListener matches these exact strings, so renaming
 * a button stops its action.
 */
private JButton newQuestion = new JButton("New");
private JButton help				= new JButton("Help");
private JButton hint				= new JButton("Hint");
private JButton reveal      	  	        = new JButton("Reveal");
private JButton check      		  	= new JButton("Submit");
private JButton reset				= new JButton("Reset");
private JButton refresh				= new JButton("Refresh");
private MenuPanelListener mListener;

public MenuPanel( KMap theParent )
  {
     super();
     this.parent=theParent;
     this.setLayout( new FlowLayout() );
     this.setBorder( BorderFactory.createEtchedBorder() );
     // Listener creation needs parent, so this runs after parent is assigned.
     this.addListeners();
     newQuestion.setToolTipText( "Get's a new question");
     help.setToolTipText("Displays a help page");
     hint.setToolTipText("Get a hint on the answer");
     reveal.setToolTipText("Displays the correct answer");
     check.setToolTipText("Check if your answer is correct");
     reset.setToolTipText("Reset CheckBoxes to unselected");
     refresh.setToolTipText("Refresh the display");
     newQuestion.setMnemonic('n');
     help.setMnemonic('h');
     // 'i' and 't' are used because Help and Reveal take 'h' and 'r'; 'f' is used for Refresh for
     // the same reason.
     hint.setMnemonic('i');
     reveal.setMnemonic('r');
     check.setMnemonic('s');
     reset.setMnemonic('t');
     refresh.setMnemonic('f');
     // FlowLayout places the buttons left to right in the order they are added.
     this.add( newQuestion );
     this.add( help );
     this.add( hint);
     this.add( reveal );
     this.add( check );
     this.add( reset );
     this.add( refresh );
  }

/**
 * Each call creates another listener and registers it on every button.
 */
public void addListeners()
  {
   mListener = new MenuPanelListener(this.parent);
   newQuestion.addActionListener( this.mListener );
   help.addActionListener( this.mListener );
   hint.addActionListener( this.mListener );
   reveal.addActionListener( this.mListener );
   check.addActionListener( this.mListener );
   reset.addActionListener( this.mListener );
   refresh.addActionListener( this.mListener );
  }
}
