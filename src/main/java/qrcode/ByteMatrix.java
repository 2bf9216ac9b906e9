/*
 * Stores a grid of byte cells addressed as (x, y) but held as rows, matrix[y][x]. Cells normally
 * hold 0 or 1. toString prints those as " 0" and " 1" and any other value as a blank pair.
 */
package qrcode;

/** QR码的virtual表示。 */
public final class ByteMatrix
{
	private final byte[][] matrix;
	private final int width;
    private final int height;
	
	// 宽和高
	public ByteMatrix (final int width, final int height) 
	{
		matrix = new byte [height][width];
		this.width = width;
		this.height = height;
	}
	
	public int getHeight()
 	{
		return height;
	}
	
	public int getWidth() 
	{
		return width;
	}
	
	public byte get(final int x, final int y) 
	{
		return matrix[y][x];
	}
	
	/**
	 * Returns the backing array itself, so writes through it change the matrix. It is indexed
	 * [y][x], not [x][y].
	 */
	public byte[][] getArray() 
	{
		return matrix;
	}
	
	// 设置值
	public void setValue(final int x, final int y, final int value) 
	{
		// The int is cast to byte, so only its low 8 bits are stored.
		matrix[y][x] = (byte) value;
	}
	
	// 设置bit
	public void setBit(final int x, final int y, final boolean bit) 
	{
		matrix[y][x] = (byte) ( bit ? 1 : 0);
	}
	
	// 用同一个值填充整个矩阵
	public void fill(final byte value) 
	{
		for (int i = 0; i < height; i++) 
		{
			for (int j = 0; j < width; j++) 
			{
				matrix[i][j] = value;
			}
		}
	}

	//	显示ByteMatrix
	@Override
	public String toString() 
	{
		final StringBuilder result = new StringBuilder(2 * width * height + 2);
		
		for (int y = 0; y < height; y++) 
		{
			for (int x = 0; x < width; x++) 
			{
				switch (matrix[y][x]) 
				{
					case 0:
						result.append(" 0");
					break;
					case 1:
						result.append(" 1");
					break;
					default:
						result.append("  ");	
					break;
				}
			}
			result.append('\n');
		}
		return result.toString();
	}
}
