/*
 * Boots the MIDlet in a headless MicroEmulator and waits until its screen leaves state 1. The
 * tests then check the loaded frame and progress image sizes and the last value that loadImages
 * reports. They also check how paintProgress draws before and after the progress image exists.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class GameTest
{
	private static UrbanSoccer screen;

	@BeforeClass
	public static void start() throws Exception
	{
		System.setProperty("java.awt.headless", "true");
		// With the system class loader, the emulated MIDlet's classes are the test's own, so the
		// cast to UrbanSoccer below matches.
		Headless.main(new String[] { "--appclassloader", "system", "GameMIDlet" });
		// The phone starts the MIDlet on a thread of its own.
		for(int i = 0; i < 100 && (screen == null || screen.state == 1); ++i)
		{
			Thread.sleep(100);
			screen = (UrbanSoccer)Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
		}
		// Fails if loading has not ended within 100 polls of 100 ms, about ten seconds.
		Assert.assertEquals(0, screen.state);
	}

	@Test
	public void loadsFramesAndProgressImage()
	{
		for(int i = 0; i < 4; ++i)
		{
			Assert.assertEquals(32, screen.frames[i].getWidth());
			Assert.assertEquals(32, screen.frames[i].getHeight());
		}
		Assert.assertEquals(120, ((GameResources)screen.resources).progressImage.getWidth());
	}

	@Test
	public void loadingReportsTheLastPair()
	{
		Gauge gauge = new Gauge(null, false, 100, 0);
		new UrbanSoccer().loadImages(gauge);
		Assert.assertEquals(16, gauge.getValue());
	}

	@Test
	public void progressUsesInheritedBarUntilTheImageExists()
	{
		Image image = Image.createImage(176, 220);
		new UrbanSoccer().paintProgress(image.getGraphics(), 50);
		// On a 220-high image the bar covers rows 106 to 113, so row 110 lies inside it, and at 50
		// percent only x below 88 is filled.
		Assert.assertEquals(0xffffff, pixel(image, 10, 110));
		Assert.assertEquals(0x000000, pixel(image, 170, 110));
		screen.paintProgress(image.getGraphics(), 50);
		// The 120x40 image stands at 28, 90: its left half is filled.
		Assert.assertEquals(0xffffff, pixel(image, 28 + 10, 110));
		Assert.assertEquals(0x000000, pixel(image, 28 + 110, 110));
	}

	private static int pixel(Image image, int x, int y)
	{
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// The mask drops alpha, so the check compares only RGB.
		return rgb[0] & 0xffffff;
	}
}
