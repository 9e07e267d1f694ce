import javax.swing.JToolTip;

/**
 * A ToolTip which shows each line of its text on a line of its own
 **/

 public class JMultiLineToolTip extends JToolTip
 {
 /**
  * A JToolTip draws one line of plain text, so the lines are handed on as HTML, a break at each "\n".
  */
 public    void    setTipText(String tipText)
  {
   // For "1111\n0000" this gives "<html>1111<br>0000</html>", two lines.
   super.setTipText( "<html>"+tipText.replace("\n","<br>")+"</html>" );
  }
 }
