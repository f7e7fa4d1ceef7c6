/*
 * Loads four image pairs from a bundled stream and paints a loading screen that fills a white bar
 * behind a centered progress image. The constructor fixes colors and state, loadImages reads the
 * pairs, finishLoading hands them to prepare, and paintProgress uses the superclass drawing until
 * progressImage exists.
 */
import java.io.DataInputStream;

import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class UrbanSoccer extends GameScreen
{
	private int offsetX;
	private int offsetY;
	private int lineIndex;

	public UrbanSoccer()
	{
		super(new GameResources(), true, true, new int[] { 0xffffff, 0x000000 });
		backgroundColor = 0xffffff;
		borderColor = 0x707070;
		state = 1;
	}

	public final void loadImages(Gauge progressBar)
	{
		try
		{
			((GameResources)resources).images = new Image[4][2];
			frames = new Image[4];
			// Each entry is a length-prefixed image; two images per frame
			DataInputStream imagesStream = new DataInputStream(getClass().getResourceAsStream("/pus.mbi"));
			int len;
			byte[] imgData;
			for(int i = 0; i < 4; ++i)
			{
				// Each pair is read in order, so the stream layout must match: the first image,
				// then the second.
				len = imagesStream.readInt();
				imgData = new byte[len];
				for(int k = 0; k < len; ++k)
					imgData[k] = imagesStream.readByte();
				((GameResources)resources).images[i][0] = GameResources.createImage(imgData);
				System.gc();
				len = imagesStream.readInt();
				imgData = new byte[len];
				for(int k = 0; k < len; ++k)
					imgData[k] = imagesStream.readByte();
				((GameResources)resources).images[i][1] = GameResources.createImage(imgData);
				// The first image of each pair also serves as that frame.
				frames[i] = ((GameResources)resources).images[i][0];
				// Progress moves through 10, 12, 14 and 16 across the four pairs.
				progressBar.setValue(10 + i * 2);
				System.gc();
			}
			imagesStream.close();
		}
		catch(Exception e)
		{
		}
	}
	
	public final void finishLoading(Gauge progressBar)
	{
		((GameResources)resources).prepare();
	}
	
	public final void paintProgress(Graphics g, int progress)
	{
		if(((GameResources)resources).progressImage == null)
			super.paintProgress(g, progress);
		else
		{
			// Centers the image on a 176 by 220 screen; a 100-wide image gives offsetX 38.
			offsetX = (176 - ((GameResources)resources).progressImage.getWidth()) / 2;
			offsetY = (220 - ((GameResources)resources).progressImage.getHeight()) / 2;
			g.setColor(0x000000);
			g.fillRect(0, 0, 176, 220);
			g.setColor(0x000000);
			g.fillRect(offsetX, offsetY, ((GameResources)resources).progressImage.getWidth(), ((GameResources)resources).progressImage.getHeight());
			g.setColor(0xffffff);
			// With progress 50 and width 100, the loop draws columns 0 to 49.
			lineIndex = 0;
			// Fill the bar behind the image one vertical line at a time up to the progress percentage
			while(lineIndex < progress * ((GameResources)resources).progressImage.getWidth() / 100)
			{
				g.drawLine(offsetX + lineIndex, offsetY, offsetX + lineIndex, offsetY + ((GameResources)resources).progressImage.getHeight() - 1);
				lineIndex++;
			}
			// Drawn after the bar so the image sits on top of it.
			g.drawImage(((GameResources)resources).progressImage, offsetX, offsetY, Graphics.TOP | Graphics.LEFT);
		}		
	}
}
