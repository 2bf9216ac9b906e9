package com.belrenex.mp.alipay;

/**
 * Base64 encoder and decoder.
 */
public final class Base64Codec
{
	// Padding character
	static private char PAD_CHAR = '=';

	/**
	 * Decoding table: maps an ASCII character to its 6-bit value, or -1 if it
	 * is not a Base64 character.
	 */
	private static byte DECODE_TABLE[] = new byte[128];

	/**
	 * Encoding table: maps a 6-bit value (0 - 63) to its Base64 character.
	 */
	private static char ENCODE_TABLE[] = new char[64];

	/**
	 * Both tables are filled once, at class load. Every check and lookup below depends on them, so
	 * DECODE_TABLE must cover all 128 ASCII codes.
	 */
	static
	{
		int i;
		int j;
		// Every slot starts at -1, so any character not listed below fails isBase64Char. That
		// includes '=' and whitespace.
		for (i = 0; i < 128; ++ i)
		{
			DECODE_TABLE[i] = -1;
		}
		for (i = 'Z'; i >= 'A'; i --)
		{
			DECODE_TABLE[i] = (byte) (i - 'A');
		}
		for (i = 'z'; i >= 'a'; i --)
		{
			DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		}
		for (i = '9'; i >= '0'; i --)
		{
			DECODE_TABLE[i] = (byte) (i - '0' + 52);
		}
		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;
		for (i = 0; i <= 25; i ++)
		{
			ENCODE_TABLE[i] = (char) ('A' + i);
		}
		for (i = 26, j = 0; i <= 51; i ++, j ++)
		{
			ENCODE_TABLE[i] = (char) ('a' + j);
		}
		for (i = 52, j = 0; i <= 61; i ++, j ++)
		{
			ENCODE_TABLE[i] = (char) ('0' + j);
		}
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

	/**
	 * @param c character to test
	 * @return whether the character is a space, tab or line break
	 */
	private static boolean isWhitespace(char c)
	{
		return c == ' ' || c == '\r' || c == '\n' || c == '\t';
	}

	/**
	 * @param c character to test
	 * @return whether the character is the padding character
	 */
	private static boolean isPadChar(char c)
	{
		return c == PAD_CHAR;
	}

	/**
	 * @param c character to test
	 * @return whether the character belongs to the Base64 alphabet
	 */
	private static boolean isBase64Char(char c)
	{
		// The c < 128 test runs first, so a non-ASCII character never indexes past the table.
		return (c < 128 && DECODE_TABLE[c] != -1);
	}

	/**
	 * Encodes binary data as a Base64 string.
	 * 
	 * @param data data to encode
	 * @return the Base64 string, or null if the input is null
	 */
	public static String encode(byte[] data)
	{
		if (data == null)
		{
			return null;
		}
		// The output has 4 characters for each started 3-byte group. For example, 5 bytes are 40
		// bits: one full triplet and 16 leftover bits, which gives 8 characters ending in one '='.
		int totalBits = data.length * 8;
		int remainderBits = totalBits % 24;
		int nTriplets = totalBits / 24;
		int nQuads = nTriplets;
		if (remainderBits != 0)
		{
			nQuads ++;
		}
		char[] buf = new char[4 * nQuads];
		int bufIndex = 0;
		int dataIndex = 0;
		for (int i = 0; i < nTriplets; i ++)
		{
			byte byte0 = data[dataIndex ++];
			byte byte1 = data[dataIndex ++];
			byte byte2 = data[dataIndex ++];
			byte byte1Low4 = (byte) (byte1 & 0x0F);
			byte byte0Low2 = (byte) (byte0 & 0x03);
			// Shifting a negative byte fills in 1 bits from the left, and the XOR clears them. For
			// example, 0xFF >> 2 is -1, and -1 ^ 0xC0 cut to a byte is 0x3F, which is index 63.
			byte0 = (byte) ((byte0 & 0x80) == 0 ? byte0 >> 2 : (byte0 >> 2) ^ 0xC0);
			byte1 = (byte) ((byte1 & 0x80) == 0 ? byte1 >> 4 : (byte1 >> 4) ^ 0xF0);
			byte byte2High2 = (byte) ((byte2 & 0x80) == 0 ? byte2 >> 6 : (byte2 >> 6) ^ 0xFC);
			buf[bufIndex ++] = ENCODE_TABLE[byte0];
			buf[bufIndex ++] = ENCODE_TABLE[byte1 | (byte0Low2 << 4)];
			buf[bufIndex ++] = ENCODE_TABLE[byte2High2 | (byte1Low4 << 2)];
			// The low 6 bits of the third byte need only a mask, with no shift.
			buf[bufIndex ++] = ENCODE_TABLE[byte2 & 0x3F];
		}
		// Encode the remaining one or two bytes and pad the output
		if (remainderBits == 8)
		{
			byte byte0 = data[dataIndex];
			byte byte0Low2 = (byte) (byte0 & 0x03);
			byte byte0High6 = (byte) ((byte0 & 0x80) == 0 ? byte0 >> 2
					: (byte0 >> 2) ^ 0xC0);
			buf[bufIndex ++] = ENCODE_TABLE[byte0High6];
			buf[bufIndex ++] = ENCODE_TABLE[byte0Low2 << 4];
			buf[bufIndex ++] = PAD_CHAR;
			buf[bufIndex ++] = PAD_CHAR;
		}
		else if (remainderBits == 16)
		{
			byte byte0 = data[dataIndex];
			byte byte1 = data[dataIndex + 1];
			byte byte1Low4 = (byte) (byte1 & 0x0F);
			byte byte0Low2 = (byte) (byte0 & 0x03);
			byte byte0High6 = (byte) ((byte0 & 0x80) == 0 ? byte0 >> 2
					: (byte0 >> 2) ^ 0xC0);
			byte byte1High4 = (byte) ((byte1 & 0x80) == 0 ? byte1 >> 4
					: (byte1 >> 4) ^ 0xF0);
			buf[bufIndex ++] = ENCODE_TABLE[byte0High6];
			buf[bufIndex ++] = ENCODE_TABLE[byte1High4 | (byte0Low2 << 4)];
			buf[bufIndex ++] = ENCODE_TABLE[byte1Low4 << 2];
			buf[bufIndex ++] = PAD_CHAR;
		}
		return new String(buf);
	}

	/**
	 * Decodes a Base64 string. Whitespace is ignored.
	 * 
	 * @param encodedString Base64 string
	 * @return the decoded data, or null if the input is null or malformed
	 */
	public static byte[] decode(String encodedString)
	{
		byte[] r = null;
		if (encodedString == null)
		{
			return r;
		}
		char[] s = encodedString.toCharArray();
		// Whitespace is removed before the length check. Line-wrapped input is accepted, but it
		// must still hold a multiple of 4 real characters.
		int sLength = stripWhitespace(s);
		if ((sLength % 4) != 0)
		{
			return r;
		}
		int nBlocks = sLength / 4;
		// Empty or all-whitespace input decodes to an empty array, not null.
		if (nBlocks == 0)
		{
			r = new byte[0];
			return r;
		}
		// The buffer is sized for full blocks. When the last block is padded, the result is copied
		// into a shorter array.
		byte[] buf = new byte[nBlocks * 3];
		int bufIndex = 0;
		int sIndex = 0;
		// Every block except the last must be four alphabet characters. Padding is accepted only
		// in the final block.
		for (int i = 0; i < nBlocks - 1; ++ i)
		{
			char c0 = s[sIndex ++];
			char c1 = s[sIndex ++];
			char c2 = s[sIndex ++];
			char c3 = s[sIndex ++];
			if (!isBase64Char(c0) || !isBase64Char(c1) || !isBase64Char(c2)
					|| !isBase64Char(c3))
			{
				return r;
			}
			byte b0 = DECODE_TABLE[c0];
			byte b1 = DECODE_TABLE[c1];
			byte b2 = DECODE_TABLE[c2];
			byte b3 = DECODE_TABLE[c3];
			buf[bufIndex ++] = (byte) ((b0 << 2) | (b1 >> 4));
			buf[bufIndex ++] = (byte) (((b1 & 0xF) << 4) | ((b2 >> 2) & 0xF));
			// b2 << 6 goes beyond the byte range, but the cast keeps just the low 8 bits that are
			// wanted.
			buf[bufIndex ++] = (byte) ((b2 << 6) | b3);
		}
		// The last block may carry one or two padding characters
		char c0 = s[sIndex ++];
		char c1 = s[sIndex ++];
		if (!isBase64Char(c0) || !isBase64Char(c1))
		{
			return r;
		}
		byte b0 = DECODE_TABLE[c0];
		byte b1 = DECODE_TABLE[c1];
		char c2 = s[sIndex ++];
		char c3 = s[sIndex ++];
		if (isBase64Char(c2) && isBase64Char(c3))
		{
			byte b2 = DECODE_TABLE[c2];
			byte b3 = DECODE_TABLE[c3];
			buf[bufIndex ++] = (byte) ((b0 << 2) | (b1 >> 4));
			buf[bufIndex ++] = (byte) (((b1 & 0xF) << 4) | ((b2 >> 2) & 0xF));
			buf[bufIndex ++] = (byte) ((b2 << 6) | b3);
			return buf;
		}
		else if (isPadChar(c2) && isPadChar(c3))
		{
			// With "==" only 8 bits are meaningful. The leftover low 4 bits of the second
			// character must be zero, or null is returned.
			if ((b1 & 0xF) != 0)
			{
				return r;
			}
			r = new byte[3 * (nBlocks - 1) + 1];
			System.arraycopy(buf, 0, r, 0, 3 * (nBlocks - 1));
			bufIndex = 3 * (nBlocks - 1);
			r[bufIndex] = (byte) ((b0 << 2) | (b1 >> 4));
			return r;
		}
		else if (!isPadChar(c2) && isPadChar(c3))
		{
			byte b2 = DECODE_TABLE[c2];
			// With a single "=", the low 2 bits of the third character must be zero.
			if ((b2 & 0x3) != 0)
			{
				return r;
			}
			bufIndex = 3 * (nBlocks - 1);
			r = new byte[3 * (nBlocks - 1) + 2];
			System.arraycopy(buf, 0, r, 0, 3 * (nBlocks - 1));
			r[bufIndex ++] = (byte) ((b0 << 2) | (b1 >> 4));
			r[bufIndex ++] = (byte) (((b1 & 0xF) << 4) | ((b2 >> 2) & 0xF));
			return r;
		}
		// Any other ending, such as "=" followed by a non-pad character, gives null.
		return r;
	}

	/**
	 * Removes whitespace by compacting the array in place.
	 * 
	 * @param s characters to compact
	 * @return number of non-whitespace characters now at the start of the array
	 */
	private static int stripWhitespace(char[] s)
	{
		int result = 0;
		if (s != null)
		{
			// This compacts the array in place. Characters after the returned count are leftovers
			// and must not be read.
			for (int i = 0, l = s.length; i < l; i ++)
			{
				char c = s[i];
				if (!isWhitespace(c))
				{
					s[result ++] = c;
				}
			}
		}
		return result;
	}

}
