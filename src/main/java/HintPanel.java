/*
 * Fixed hint panel: a titled border around a read-only text pane that holds one caution about
 * checking answers against the computed minimal term.
 */
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextPane;

/**
 * A JPanel Containing a JTextPane that displays a hint
 **/
public class HintPanel extends JPanel
{
private JTextPane hints = new JTextPane();

public HintPanel()
  {
   super();
   this.setPreferredSize( new Dimension(100,100) );
   this.setBorder(BorderFactory.createTitledBorder("Hints:..."));
   // The embedded newlines split the note over three lines in the pane.
   hints.setText("Please note that the algorithm that checks the minimal terms \n  will usually generate a full minimal term however there is no guarantee \n that it is unique therefore bear this in mind when checking answers");
   hints.setEditable(false);
   this.add(hints);
  }
}
