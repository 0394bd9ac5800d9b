/*
 * Checks ImageResizer.resizeImage on a generated 40×30 PNG, and on inputs that cannot be read as
 * images. Each test uses its own fresh temporary directory.
 */
package com.drarozo.imageutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ImageResizerTest {

	@Test
	public void writesAScaledCopyUnderANewName() throws Exception {
		File dir = Files.createTempDirectory("images").toFile();
		File source = new File(dir, "source.png");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", source);
		// The result is expected to be a new file name: 32 hex characters plus the given format as
		// the extension, kept in the same case.
		String name = ImageResizer.resizeImage(source.getPath(), dir.getPath(), "PNG");
		assertTrue(name.matches("[0-9a-f]{32}\\.PNG"));
		BufferedImage resized = ImageIO.read(new File(dir, name));
		// the height overshoots its limit more, so it is clamped and the width keeps the ratio
		assertEquals(29, resized.getHeight());
		assertEquals(38, resized.getWidth());
		// the source is not left open
		for (File fd : new File("/proc/self/fd").listFiles()) {
			// The test reads this process's open descriptors through /proc/self/fd, so this check
			// can run only on Linux.
			assertFalse(fd.getCanonicalPath().equals(source.getCanonicalPath()));
		}
	}

	@Test
	public void anImageThatCannotBeReadGivesNull() throws Exception {
		File dir = Files.createTempDirectory("images").toFile();
		// A missing file and a file holding plain text are both expected to give null rather than
		// an exception.
		assertNull(ImageResizer.resizeImage(new File(dir, "missing.png").getPath(), dir.getPath(), "png"));
		File text = new File(dir, "notes.png");
		Files.write(text.toPath(), "not an image".getBytes());
		assertNull(ImageResizer.resizeImage(text.getPath(), dir.getPath(), "png"));
	}
}
