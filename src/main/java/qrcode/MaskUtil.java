/*
 * Scores a QR matrix under four penalty rules and tells, for each of eight mask patterns, whether
 * a cell is flipped. Each calc method reads the matrix through getArray and returns its own score
 * without changing it. getMaskBit depends only on the pattern number and the coordinates.
 */
package qrcode;

/**
 * QR码掩码的评分规则与掩码位计算。
 */
final class MaskUtil 
{
	
	// 循环定义规则1
	static int calcRunPenalty(ByteMatrix matrix) 
	{
		return countRuns(matrix, true) + countRuns(matrix, false);
	}
	
	// 循环定义规则2
	static int calcBlockPenalty(ByteMatrix matrix) 
	{
		final byte[][] bits = matrix.getArray();
		final int width  = matrix.getWidth();
		final int height = matrix.getHeight();
		int penalty = 0;
		
		// Each 2x2 block of equal cells scores 3, and overlapping blocks count separately: a
		// uniform 3x3 patch holds 4 blocks and scores 12.
		for (int y = 0; y < height - 1; y++) 
		{
			for (int x = 0; x < width - 1; x++) 
			{
				final byte data = bits[y][x];
				if (data == bits[y][x + 1] && data == bits[y + 1][x] && data == bits[y + 1][x + 1]) 
				{
					penalty++;
				}
			}
		}
		return 3 * penalty;
	}
	
	// 循环定义规则3
	static int calcFinderPenalty(ByteMatrix matrix) 
	{// 检查水平方向和垂直方向上的每一维
		final byte[][] bits = matrix.getArray();
		final int width  = matrix.getWidth();
		final int height = matrix.getHeight();
		int penalty = 0;
		
		for (int y = 0; y < height; y++) 
		{
			for (int x = 0; x < width; x++) 
			{
				final byte[] array = bits[y]; // 水平方向。
				// Matches 1,0,1,1,1,0,1 starting at x. It scores once if the four cells before or
				// the four after hold no 1; cells past the row's edge count as clear.
				if (x + 6 < width && array[x] == 1        && array[x + 1] == 0 && array[x + 2] == 1 &&
					array[x + 3] == 1 && array[x + 4] == 1 && array[x + 5] == 0 && array[x + 6] == 1) 
				{ 
					if (isRowClear(array, x - 4, x) || isRowClear (array, x + 7, x + 11)) 
					{
						penalty++;
					}
				}
				
				if (y + 6 < height && bits[y][x] == 1         && bits[y + 1][x] == 0 && bits[y + 2][x] == 1 &&
					bits[y + 3][x] == 1 && bits[y + 4][x] == 1 && bits[y + 5][x] == 0 && bits[y + 6][x] == 1) 
				{// 垂直方向。
					
					if (isColumnClear(bits, x, y - 4, y) || isColumnClear(bits, x, y + 7, y + 11)) 
					{
						penalty++;
					}
				}
			}
		}
		// Each matched pattern scores 40, once even when both sides are clear.
		return 40 * penalty;
	}
	
	// 指定row是否不包含1。[from, to)
	private static boolean isRowClear( byte[] array, int from, int to) 
	{
		boolean valid = true;
		
		for (int i = from; i < to; i++) 
		{
			if (i >= 0 && i < array.length && array[i] == 1) 
			{
				valid = false;
				break;
			}
		}
		return valid;
	}
	
	// column 是否不包含1。[from, to)
	private static boolean isColumnClear(byte[][] array, int x, int from, int to) 
	{
		boolean valid = true;
		
		for (int i = from; i < to; i++) 
		{
			if (i >= 0 && i < array.length && array[i][x] == 1) 
			{
				valid = false;
				break;
			}
		}
		return valid;
	}
	
	// 循环定义规则4
	static int calcBalancePenalty(ByteMatrix matrix) 
	{
		final byte[][] array = matrix.getArray();
		final int width  = matrix.getWidth();
		final int height = matrix.getHeight();
		int numTotalCell = 0;
		int numOneCell = 0;
		
		for (int y = 0; y < height; y++) 
		{
			final byte[] data = array[y];
			for (int x = 0; x < width; x++) 
			{
				if (data[x] == 1) 
				{
					numOneCell++;
				}
			}
		}
		numTotalCell = matrix.getHeight()*matrix.getWidth();
		// Scores 10 for each full 5% the share of 1s is away from half. For example, 100 cells
		// with 55 ones gives |110-100|*10/100 = 1, so the score is 10. A matrix with no cells
		// divides by zero.
		return 10*(Math.abs(numOneCell*2 - numTotalCell)*10/numTotalCell);
	}
	
	// 判断该位置在指定掩码(0-7)下是否需要翻转
	static boolean getMaskBit(int maskPattern, int x, int y) 
	{
		int data;
		switch (maskPattern) 
		{
			case 0:
				data = (y + x) & 1;
				break;
				
			case 1:
				data = y & 1;
				break;
				
			case 2:
				data = x % 3;
				break;
				
			case 3:
				data = (y + x) % 3;
				break;
				
			case 4:
				data = ((y/2) + (x/3)) & 1;
				break;
				
			case 5:
				// Both terms are non-negative, so the sum is 0 only when x*y is divisible by 6:
				// (2,3) flips, (1,3) does not.
				data = (y*x)%3 + (y*x & 1);
				break;
				
			case 6:
				data = ((y*x)%3 + (y*x & 1)) & 1;
				break;
			case 7:
				// Parsed as ((y + x) & 1), since + binds tighter than &.
				data = (((y*x)%3 + (y + x & 1)) & 1);
				break;
				
			default:
			throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
		}
		// Returns true (flip) when the expression is 0; for example, pattern 2 flips the columns x
		// = 0, 3, 6.
		return data == 0;
	}
	
	private static int countRuns(ByteMatrix matrix, boolean isHorizontal) 
	{// 循环定义规则1 作用于行和列方向
		final int lineCount = isHorizontal ? matrix.getHeight() : matrix.getWidth();
		final int lineLength = isHorizontal ? matrix.getWidth() : matrix.getHeight();
		final byte[][] data = matrix.getArray();
		int result = 0;
		
		for (int k = 0; k < lineCount; k++) 
		{
			// -1 never equals a 0 or 1 cell, so each line starts a fresh run.
			byte last = -1;
			int trail = 0;
			
			for (int m = 0; m < lineLength; m++) 
			{
				final byte dot = isHorizontal ? data[k][m] : data[m][k];
				
				if (dot == last) 
				{
					trail++;
				} 
				else 
				{
					if (trail >= 5) 
					{
						// A run of 5 scores 3 and each extra cell adds 1, so a run of 7 scores 5.
						result += (trail - 5) + 3;
					}
					trail = 1;
					last = dot;
				}
			}
			// Scores the run that reaches the line's end, which the inner loop never closes.
			if (trail >= 5) 
			{
				result += (trail - 5) + 3;
			}
		}
		return result;
	}
}
