import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;

import org.junit.Test;

import processing.core.PApplet;

// starts the real sketch as its main() does and drives it through its own handlers
public class dotschangecolor5Test {

	// waits for setup() and a first frame, then stops the loop: from here the test thread
	// draws and handles the mouse, as the animation thread would
	dotschangecolor5 run() throws Exception {
		dotschangecolor5 s = new dotschangecolor5();
		PApplet.runSketch(new String[] {"dotschangecolor5"}, s);
		while (s.frameCount < 2) Thread.sleep(20);
		s.noLoop();
		Thread.sleep(200);
		return s;
	}

	void press(dotschangecolor5 s, int x, int y) {
		s.mouseX = x;
		s.mouseY = y;
		s.mousePressed = true;
		s.checkIfMousePressed();
		s.mousePressed = false;
	}

	void click(dotschangecolor5 s, int x, int y) {
		s.mouseX = x;
		s.mouseY = y;
		s.mouseClicked();
	}

	@Test
	public void start() throws Exception {
		dotschangecolor5 s = run();
		assertEquals((s.displayWidth - s.gridsize) / s.gridsize, s.hordots);
		assertEquals(s.height / s.gridsize, s.vertdots);
		for (int[] column : s.dots) for (int c : column) assertEquals(0, c);
		assertEquals(1, s.colorPicked);
	}

	@Test
	public void paint() throws Exception {
		dotschangecolor5 s = run();
		press(s, 95, 65);
		press(s, s.areaW + 10, 65); // the right column paints nothing
		for (int i = 0; i < s.hordots; i++)
			for (int j = 0; j < s.vertdots; j++) assertEquals(i == 3 && j == 2 ? 1 : 0, s.dots[i][j]);
	}

	@Test
	public void pickColor() throws Exception {
		dotschangecolor5 s = run();
		for (int row = 2; row <= 6; row++) {
			click(s, s.areaW + 10, row * s.gridsize + 10);
			assertEquals(row - 2, s.colorPicked);
		}
		click(s, s.areaW + 10, 7 * s.gridsize + 10); // below the picker
		assertEquals(4, s.colorPicked);
	}

	@Test
	public void newFillsAll() throws Exception {
		dotschangecolor5 s = run();
		click(s, s.areaW + 10, 5 * s.gridsize + 10);
		press(s, 95, 65);
		click(s, s.areaW + 10, s.gridsize + 10);
		for (int[] column : s.dots) for (int c : column) assertEquals(3, c);
	}

	@Test
	public void save() throws Exception {
		dotschangecolor5 s = run();
		File dir = Files.createTempDirectory("dots").toFile();
		s.sketchPath = dir.getPath();
		click(s, s.areaW + 10, 4 * s.gridsize + 10);
		int row = s.vertdots - 1; // the last row lies in the window and in the picture
		press(s, 95, row * s.gridsize + 5);
		s.draw();
		click(s, s.areaW + 10, 10);
		for (int f = 0; f < 3; f++) s.draw();
		assertEquals(0, s.brightness(s.get(s.areaW + 12, 20)), 1); // the save button stays dark
		String[] saved = dir.list();
		assertEquals(1, saved.length);
		assertTrue(saved[0], saved[0].matches("\\d+_\\d+_\\d+\\.jpg"));
		BufferedImage img = ImageIO.read(new File(dir, saved[0]));
		assertEquals(s.areaW, img.getWidth());
		assertEquals(s.height, img.getHeight());
		int painted = img.getRGB(3 * s.gridsize + 12, row * s.gridsize + 12);
		for (int shift = 0; shift <= 16; shift += 8)
			assertEquals(s.colors[2] >> shift & 255, painted >> shift & 255, 24);
	}
}
