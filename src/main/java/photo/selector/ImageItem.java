/*
 * Carries one image's file path through the photo picker's lists.
 */
package photo.selector;

/**
 * 一张图片。
 */
public class ImageItem
{
	public String path;
	
	public ImageItem(final String path)
	{
		this.path = path;
	}
}
