/*
 * Reads an image file, scales it down while keeping its aspect ratio, and writes the result under
 * a new random file name in an output directory. resizeImage does the reading, picks the target
 * size and writes the file. It hands the scaled Image to createBufferedImage to get a writable RGB
 * raster. Failures are printed to standard output and reported by returning null rather than by
 * throwing.
 */
package com.drarozo.imageutils;

import com.drarozo.common.Utils;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageResizer {
  public static String resizeImage(String imagePathName,
                                         String outputImageDir, String outputFormat) {
	// The name is fixed before anything is read. The extension keeps outputFormat's case, while
	// the writer is looked up with it lowercased.
	String newFileName = Utils.generateUUID()+"."+outputFormat;
    try {
      // Opening the stream first makes a missing or unreadable path raise an IOException here, and
      // the outer catch turns that into null.
      FileInputStream is = new FileInputStream(imagePathName);
      BufferedImage image;
      try {
        image = ImageIO.read(new File(imagePathName));
      } finally {
        is.close();
      }
      // a file in a format no reader supports reads as null
      if (image == null) {
        return null;
      }
      int height = image.getHeight();
      int width = image.getWidth();
      int MAX_HEIGHT = height-1;
      int MAX_WIDTH = width-1;

      if (height > MAX_HEIGHT || width > MAX_WIDTH) {
        float widthOver =
           (float)(width-MAX_WIDTH)/(float)MAX_WIDTH;
        float heightOver =
           (float)(height-MAX_HEIGHT)/(float)MAX_HEIGHT;
        int newHeight, newWidth;
        // The axis with the larger relative overshoot is pinned to its limit, and the other axis
        // follows the aspect ratio, truncated by the int cast; for 800x600 the limits are 799x599,
        // height overshoots more (1/599 against 1/799), so the target is 798x599.
        if (widthOver > heightOver){
          newWidth = MAX_WIDTH;
          newHeight = (int)(((float)height/(float)width)*
                newWidth);
        }
        else {
          newHeight = MAX_HEIGHT;
          newWidth = (int)(((float)width/(float)height)*
                newHeight);
        }

        Image newImage = image.getScaledInstance(newWidth,
                newHeight, Image.SCALE_SMOOTH);

        try {
          BufferedImage bufferedImage = createBufferedImage(
                     newImage, newWidth, newHeight);
          try {
            File fileNew = new File(outputImageDir, newFileName);

            ImageIO.write(bufferedImage, outputFormat.toLowerCase(), fileNew);
          }
          catch(IOException ioe) {
            System.out.println("IOExcepotion caught: " +
                        ioe.toString());
            return null;
          }
        }
        catch(Exception buffError) {
          System.out.println(
               "IOExcepotion BufferedImage: " +
                    buffError.toString());
          return null;
        }
      }
    }
    catch(IOException ioe) {
    	ioe.printStackTrace();
      System.out.println("IOException reading: " +
                   imagePathName + "\n" + ioe.toString());
      return null;
    }
    return newFileName;
  }

  /**
   * Draws the image at the origin onto a new opaque RGB image of the given size, so the result
   * keeps no alpha channel.
   */
  public static BufferedImage createBufferedImage(
       Image image, int newWidth, int newHeight) {
    BufferedImage bufferedImage = new BufferedImage(
                 newWidth, newHeight,
                 BufferedImage.TYPE_INT_RGB);
    Graphics2D g2 = bufferedImage.createGraphics();
    g2.drawImage(image, 0, 0, null);
    return bufferedImage;
  }
}
