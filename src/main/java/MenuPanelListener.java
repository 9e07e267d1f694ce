import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An Action Listener that listens for events sent from the JButtons of the MenuPanel
 *
 * Warning : When KMap Applet changes this class needs to change too
 **/
public class MenuPanelListener implements ActionListener
{
private KMap parent;

public MenuPanelListener( KMap theParent )
  {
   super();
   this.parent = theParent;
  }

/**
 * The action command defaults to the button's text, so these strings must match the labels in
 * MenuPanel exactly.
 */
public void actionPerformed(ActionEvent e)
  {
   if(e.getActionCommand().equals("New"))
     this.parent.generateNewQuestion();
   else
    if(e.getActionCommand().equals("Help"))
      new HelpPanel(this.parent);
    else
    if(e.getActionCommand().equals("Hint"))
      this.parent.showHint();
   else
    if(e.getActionCommand().equals("Reveal"))
      this.parent.showAnswer();
    else
    if(e.getActionCommand().equals("Submit"))
      this.parent.checkAnswer();
   else
    if(e.getActionCommand().equals("Reset"))
      this.parent.resetAllScreens();
   else
    if(e.getActionCommand().equals("Refresh"))
     this.parent.repaint();
  }
}
