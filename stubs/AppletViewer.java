import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;

/**
 * A plain stand-in for the applet viewer, which can't be had here: it does the host's part for
 * KMap and no more. It creates the applet, is its AppletStub, calls init(), shows it in a window
 * and calls start(); closing the window calls stop() and destroy() and exits.
 **/
public class AppletViewer extends JFrame implements AppletStub
{
private KMap applet=new KMap();

public static void main(String[] args)
  {
   new AppletViewer();
  }

public AppletViewer()
  {
   super("KMap");
   applet.setStub(this);
   applet.init();
   this.getContentPane().add(applet);
   this.setSize(900,450);
   this.addWindowListener(
          new WindowAdapter()
          {
            public void windowClosing(WindowEvent e)
             {
              applet.stop();
              applet.destroy();
              System.exit(0);
             }
          }
          );
   this.setVisible(true);
   applet.start();
  }

/**
 * The folder that KMap.class was loaded from, so help.html beside the classes is found.
 */
public URL getCodeBase()
  {
   try{
       return new URL(KMap.class.getResource("KMap.class"),"./");
      }
   catch(MalformedURLException e)
      {
       return null;
      }
  }

public URL getDocumentBase()
  {
   return getCodeBase();
  }

public boolean isActive()
  {
   return true;
  }

public String getParameter(String name)
  {
   return null;
  }

public AppletContext getAppletContext()
  {
   // Null in this stub, unlike the JDK appletviewer, which hands the applet a context.
   return null;
  }

public void appletResize(int width,int height)
  {
  }
}
