/*
 * Converts the top-left 360×360 pixels of a bitmap into fifteen ESC * image commands, one per
 * 24-dot-high band, and decides each dot by thresholding the pixel's luminance. toPrinterBytes
 * walks bands, columns and bits, and getPixelBit with grayscale turns one pixel into a 0 or 1.
 */
package app.core;

import android.graphics.Bitmap;

public class BitmapPrintUtils {

    /**
     * 将一个bitmap转成ESC *位图打印指令，共15条，每条24点高、360点宽
     * @param bitmap 至少360x360像素
     * @return 打印指令
     */
    public static byte[] toPrinterBytes(Bitmap bitmap) {
        // The size is 15 bands × (5 header bytes + 360 columns × 3 bytes + 1 line feed) = 15 ×
        // 1086 = 16290, so the array is filled exactly.
        byte[] bitmapBytes = new byte[16290];
        int index=0;
        for (int stripeIndex=0; stripeIndex<15; stripeIndex++) {
            // ESC * 33 nL nH：24点双密度，宽度 0x68 + 0x01*256 = 360点
            bitmapBytes[index++] = (byte)0x1B;
            bitmapBytes[index++] = (byte)0x2A;
            bitmapBytes[index++] = (byte)0x21;
            bitmapBytes[index++] = (byte)0x68;
            bitmapBytes[index++] = (byte)0x01;
            // Each column of a band yields three bytes, stacking 3 × 8 = 24 vertical dots from row
            // stripeIndex*24 downward.
            for(int stripePos=0; stripePos<360; stripePos++) {
                for(int stripeBlock=0; stripeBlock<3; stripeBlock++)
                {
                    for (int bitIndex=0; bitIndex<8; bitIndex++)
                    {
                        // b += bit + b sets b to 2b + bit, shifting the earlier bits left, so the
                        // topmost pixel of the 8 ends in the most significant bit.
                        bitmapBytes[index]+=getPixelBit(stripePos, stripeIndex*24+stripeBlock*8+bitIndex, bitmap)+bitmapBytes[index];
                    }
                    index++;
                }
            }
            // A line feed after each band advances the paper before the next band.
            bitmapBytes[index++] = (byte)10;
        }
        return bitmapBytes;
    }

    public static byte getPixelBit( int x, int y, Bitmap bitmap) {
        int pixel;
        pixel = bitmap.getPixel(x, y);
        // Alpha is masked off, so a fully transparent pixel is judged only by its RGB values.
        pixel=grayscale( (pixel&0xff0000)>>16,(pixel&0xff00)>>8, (pixel&0xff)>>0);
        // Dark pixels print: pure red (255,0,0) gives luminance 76, which is below 128 and returns
        // 1, while white gives 255 and returns 0.
        return (byte)(pixel<128? 1:0);
    }

    private static int grayscale(int r,int g,int b) {
        return (int)(0.299*r + 0.587*g + 0.114*b);
    }

}
