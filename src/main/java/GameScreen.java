/*
 * Shows a progress bar while a subclass loads images, then draws one centred image inside a
 * bordered background. run calls loadImages and then finishLoading with a gauge whose setValue
 * redraws at once. It then fills the gauge and sets state to 0, which switches paint from the
 * progress view to the frame view. If animated, it then moves to the next frame every 200 ms
 * without end. Progress is shown only while state is 1, and frames must be filled before run
 * leaves loading.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class GameScreen extends Canvas implements Runnable
{
	protected Object resources;
	protected Image[] frames;
	protected int backgroundColor;
	protected int borderColor;
	protected int state;
	private boolean animated;
	private int[] progressColors;
	private int frameIndex;
	// Every new value is drawn at once, while the loading thread still runs.
	private Gauge gauge = new Gauge(null, false, 100, 0)
	{
		public void setValue(int value)
		{
			super.setValue(value);
			repaint();
			// serviceRepaints makes the paint finish before setValue returns, so the bar moves
			// even while the loading thread keeps working.
			serviceRepaints();
		}
	};

	public GameScreen(Object resources, boolean fullScreen, boolean animated, int[] progressColors)
	{
		this.resources = resources;
		this.animated = animated;
		this.progressColors = progressColors;
		setFullScreenMode(fullScreen);
	}

	public abstract void loadImages(Gauge progressBar);

	public abstract void finishLoading(Gauge progressBar);

	public void paintProgress(Graphics g, int progress)
	{
		g.setColor(progressColors[1]);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(progressColors[0]);
		// The bar width is the percentage of the screen width, and the bar is 8 pixels tall at the
		// middle: at 50 on a 176-wide screen it is 88 pixels wide.
		g.fillRect(0, getHeight() / 2 - 4, progress * getWidth() / 100, 8);
	}

	public void run()
	{
		loadImages(gauge);
		finishLoading(gauge);
		gauge.setValue(100);
		state = 0;
		repaint();
		while(animated)
		{
			try
			{
				Thread.sleep(200);
			}
			catch(InterruptedException e)
			{
			}
			// The index wraps to 0 after the last frame, so frames must not be empty.
			frameIndex = (frameIndex + 1) % frames.length;
			repaint();
		}
	}

	protected void paint(Graphics g)
	{
		if(state == 1)
			paintProgress(g, gauge.getValue());
		else
		{
			g.setColor(backgroundColor);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(borderColor);
			g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
			g.drawImage(frames[frameIndex], getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
		}
	}
}
