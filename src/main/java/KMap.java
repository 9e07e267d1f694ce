import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The Applet that contains all other Panels
 *
 * The main applet which introduces the other Panels
 **/
public class KMap extends JApplet
{

/**
 * The fields are built before init runs; QuestionPanel already generates the first question here.
 */
private AnswerPanel ansPanel=new AnswerPanel();
private MenuPanel   menuPanel=new MenuPanel(this);
private QuestionPanel questionPanel=new QuestionPanel();
/**
 * ScoreKeeper starts with one question asked, which counts the question made at construction.
 */
private ScoreKeeper   scorePanel=new ScoreKeeper();
private HintPanel       hintPanel=new HintPanel();
private JPanel		tempEastHolder=new JPanel(new BorderLayout());
private JPanel		tempCenterHolder=new JPanel(new BorderLayout());
private Container       content=getContentPane();
/**
 * Set by showAnswer and cleared only by generateNewQuestion; while true, no submission can score.
 */
private boolean         revealedAnswer=false;
/**
 * Stops the same correct answer from being counted twice for one question.
 */
private boolean		submittedCorrectAnswer=false;
private boolean		toolTipsOn=false;

/*
* Add the various child panels to this Applet
*/
public void init()
 {
  super.init();
  content.setLayout( new BorderLayout() );
  this.tempEastHolder.add( questionPanel,"Center");
  this.tempEastHolder.add( scorePanel,"South" );
  this.tempCenterHolder.add( ansPanel,"Center");
  this.tempCenterHolder.add( hintPanel,"South");
  this.content.add( tempCenterHolder,"Center");
  this.content.add( menuPanel,"South");
  this.content.add( tempEastHolder,"East" );
 }

/*
* Called at start time by Java
*/
public void start()
 {
  super.start();
 }

/*
* Called at stop time by Java
*/
public void stop()
 {
  super.stop();
 }

/*
* called from the MenuPanelListener to generate a new question
*/
public void generateNewQuestion()
  {
   this.revealedAnswer=false;
   this.submittedCorrectAnswer=false;
   this.questionPanel.generateQuestion();
   this.resetAllScreens();
   this.scorePanel.addQuestionAsked();
  }

/*
* called by the MenuPanelListener to show the hints
*/
public void showHint()
 {
   if(toolTipsOn)
    {
	JOptionPane.showMessageDialog(this,"Tooltips for the checkboxes are now off","ToolTips OFF", JOptionPane.INFORMATION_MESSAGE);
	toolTipsOn=false;
        this.ansPanel.removeToolTips();
     }
   else
    {
  	JOptionPane.showMessageDialog(this,"Tooltips for the checkboxes are now on","ToolTips ON", JOptionPane.INFORMATION_MESSAGE);
	toolTipsOn=true;
        this.ansPanel.addToolTips();
     }
 }

/*
* called by the MenuPanelListener so that the correct answer can be found
*/
public void showAnswer()
 {
  String correctAnswer=this.ansPanel.getCorrectAnswer(this.questionPanel.getCurrentKMapQuestion() );
  revealedAnswer=true;
  JOptionPane.showMessageDialog(this,"The answer is "+correctAnswer,"The answer is ...",JOptionPane.INFORMATION_MESSAGE);
 }

/*
* called by the MenuPanelListener to check whether or not the answer is correct
* if the answer is correct a message box will be shown giving the user credit for
* answering the question
*/
public void checkAnswer()
 {
  if( !this.revealedAnswer )
   {
    if( !this.submittedCorrectAnswer )
     {
      // Result codes: 0 means correct and minimal, 1 means it matches the map but is not the
      // minimal term, and anything else means wrong. Only 0 adds to the score.
      int checkAns=this.ansPanel.checkAnswer(this.questionPanel.getCurrentKMapQuestion() );
      if(checkAns==0 )
      	{
	 this.submittedCorrectAnswer=true;
         this.scorePanel.addQuestionRight();
         JOptionPane.showMessageDialog(this,"Why don't you try another question","Well Done: Correct Answer",JOptionPane.INFORMATION_MESSAGE);
         }
       else if( checkAns==1 )
        {
	 JOptionPane.showMessageDialog(this,"Although your term matches the KMap it doesn't match the computers minimal term","Possibly incorrect answer, try to reduce your terms",JOptionPane.INFORMATION_MESSAGE);
        }
       else
        {
         JOptionPane.showMessageDialog(this,"Sorry your answer term is wrong","Sorry : Incorrect answer, Please try again",JOptionPane.ERROR_MESSAGE);
        }
     }
   else
    {
     JOptionPane.showMessageDialog(this,"You've already submitted this answer!","Thinking of cheating?",JOptionPane.INFORMATION_MESSAGE);
    }
  }
 else
   {
    JOptionPane.showMessageDialog(this,"Don't you trust the answer that I gave you?","Thinking of cheating?",JOptionPane.INFORMATION_MESSAGE);
   }
}

/*
* resets all the screens to their default value
*/
public void resetAllScreens()
 {
  this.ansPanel.resetAnswerPanel();
 }
}
