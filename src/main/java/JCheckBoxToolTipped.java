/*
 * Check box whose tooltip is built by JMultiLineToolTip instead of the default JToolTip.
 */
import javax.swing.JCheckBox;
import javax.swing.JToolTip;

/**
 * JCheckBox With Multiline ToolTip
 **/

 public class JCheckBoxToolTipped extends JCheckBox
 {

 public    JCheckBoxToolTipped(String text) {super(text);}
 public    JToolTip    createToolTip()      {return(new JMultiLineToolTip());}
 }
