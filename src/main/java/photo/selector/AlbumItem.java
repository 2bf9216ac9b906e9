/*
 * Immutable album record; getFolderPath takes the parent of the cover path, e.g. /x/Photos/a.jpg
 * gives /x/Photos, and is null when no cover path is set.
 */
package photo.selector;

import java.io.File;

/**
 * 相册：名称、图片数和封面图片路径（相册所在目录由封面路径得出）。
 */
public class AlbumItem
{
	public final String name;
	public final int count;
	public final String imagePath;
	
	public AlbumItem(final String name, final int count, final String imagePath)
	{
		this.name = name;
		this.count = count;
		this.imagePath = imagePath;
	}
	
	public String getFolderPath()
	{
		return imagePath == null ? null : new File(imagePath).getParent();
	}
}
