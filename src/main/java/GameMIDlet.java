/*
 * Makes an UrbanSoccer screen current when the MIDlet starts and runs that screen on a thread of
 * its own.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMIDlet extends MIDlet
{
	protected void startApp()
	{
		UrbanSoccer screen = new UrbanSoccer();
		Display.getDisplay(this).setCurrent(screen);
		new Thread(screen).start();
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}
}
