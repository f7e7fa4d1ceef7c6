import javax.microedition.lcdui.Image;

public class GameResources
{
	public Image[][] images;
	public Image progressImage;

	public static Image createImage(byte[] data)
	{
		return Image.createImage(data, 0, data.length);
	}

	public void prepare()
	{
		// The progress image is the second image of the first pair.
		progressImage = images[0][1];
	}
}
