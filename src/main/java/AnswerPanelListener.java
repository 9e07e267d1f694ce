/*
 * Rebuilds the panel's answer string whenever any box it is registered on is ticked or unticked.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class AnswerPanelListener implements ItemListener
{
	private AnswerPanel parent;
	
	public AnswerPanelListener( AnswerPanel theParent )
	{
		parent = theParent;
	}

	public void itemStateChanged( ItemEvent anEvent )
	{
		parent.generateAnswerTerm();
	}
	
}
