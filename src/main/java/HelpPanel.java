/*
 * Opens a modal help dialog as soon as it is constructed: it loads help.html from the applet's
 * code base into a read-only editor pane, inside a 540x300 scroll pane. Activated links load into
 * the same pane, so the dialog works as a small browser. Any failure while building the URL,
 * loading the first page or showing the dialog produces one error dialog instead of the help.
 */
import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * An Option Pane which contains a JEditorPane with access to a help file
 **/

public class HelpPanel
{
private JEditorPane	editorPane=new JEditorPane();
private KMap parent;
private String pageName="help.html";
private String url="";
private URL helpURL=null;


public HelpPanel( KMap parent )
  {
    this.parent=parent;
    editorPane.setEditable(false);
    try{
	url=this.parent.getCodeBase()+pageName;
        helpURL = new URL(url);
        editorPane.setPage(helpURL);
        editorPane.addHyperlinkListener(
               new HyperlinkListener()
               {
                 public void hyperlinkUpdate(HyperlinkEvent hle)
                 {
                  // Only ACTIVATED events navigate, so hovering over a link does nothing; if a
                  // link fails to load, the current page stays and an error dialog appears.
                  if(hle.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED))
                   {try{
			editorPane.setPage(hle.getURL());
                       }
			catch(IOException nnfe)
			 { JOptionPane.showMessageDialog(parent,"The help page can't be found - sorry!","Sorry there has been an error",JOptionPane.ERROR_MESSAGE);
                         }
	              }
		  }

                }
		);
        JScrollPane jScrollPane=new JScrollPane(editorPane);
	jScrollPane.setPreferredSize(new Dimension(540,300));
        JOptionPane.showMessageDialog( this.parent,jScrollPane,"K-Map Help File",JOptionPane.PLAIN_MESSAGE);
      }
      catch(Exception e)
       { JOptionPane.showMessageDialog(this.parent,"The help page can't be found - sorry!","Sorry there has been an error",JOptionPane.ERROR_MESSAGE);
       }
   }
}
