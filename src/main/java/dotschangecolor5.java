import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

// dots can be painted with the mouse in the picked color
// includes colorpicker and save button
// includes a reset button
// fits to the display size
// colorpicker is bound to set colors

public class dotschangecolor5 extends PApplet {

	int dotsize, gridsize, hordots, vertdots, areaW, areaH, margin;
	/**
	 * Each cell holds an index into colors, not a color value, so every value must stay within 0
	 * to colors.length-1.
	 */
	int[][] dots;
	int [] colors = new int [5];

	PFont myFont;  
	PFont myBoldFont;  

	int colorPicked = 0;
	int savedAt = -500; // millis() of the last save

	public void setup() {
		size(displayWidth, displayHeight-50);
		myFont = createFont("HelveticaNeue-Bold", 12);
		myBoldFont = createFont("HelveticaNeue-Bold", 18, true);
		textFont(myFont);

		smooth();
		// Dot & area sizes
		dotsize = 25;
		gridsize = 30;
		areaW = displayWidth-gridsize;
		areaH = height;
		margin = width-areaW;

		noStroke();
		// Corner mode puts cell i at x = i*gridsize, matching the mouseX/gridsize lookup.
		ellipseMode(CORNER);	
		// Must precede the color() calls below, which are read as HSB on a 0-100 scale.
		colorMode(HSB, 100.0f, 100.0f, 100.0f);


		colors[0] = color(100,0,0);
		colors[1] = color(100,0,100);
		colors[2] = color(13,99,99);
		colors[3] = color(54,90,68);
		colors[4] = color(33,76,69);

		// calc how many dots on screen
		hordots = areaW/gridsize;
		vertdots = areaH/gridsize;

		// init arrays
		dots = new int[hordots][vertdots];
		// fill all dots with the default color
		for (int i=0; i<hordots; i++) {
			for (int j=0; j<vertdots; j++) {
				dots[i][j] = colorPicked;
			}
		}

		// Must come after the fill loop, which gives every cell index 0; painting then starts with
		// index 1.
		colorPicked=1; // overwrite default color
	}


	public void draw() {
		background(100.0f, 0,20f);
		showSaveButton();
		showColorPicker();

		// draw all dots in their colors
		for (int i=0; i<hordots; i++) {
			for (int j=0; j<vertdots; j++) {
				int colorIndex = dots[i][j];
				fill(colors[colorIndex]);
				ellipse(i*gridsize, j*gridsize, dotsize, dotsize);
			}
		}

		checkIfMousePressed();
	}

	public void checkIfMousePressed() {
		if(mousePressed) {
			if( mouseX < areaW-5 && mouseX > 0 && mouseY < areaH-5  && mouseY > 0 ) {
				// For example, mouseX 95 with gridsize 30 gives column 3; constrain keeps the
				// index inside the array.
				dots[ constrain(mouseX / gridsize, 0, hordots-1) ][ constrain(mouseY / gridsize, 0, vertdots-1) ]  = colorPicked;
			}
		}
	}

	public void mouseClicked() {
		// The right column is split into rows: row 0 saves, row 1 clears, rows 2-6 pick color
		// index row-2.
		if (mouseX>areaW && mouseY>0 && mouseY<gridsize ) {
			saveThatImg();
		}
		else if (mouseX>areaW && mouseY>gridsize && mouseY<2*gridsize ) {
			clearAll();
		}
		else if (mouseX>areaW && mouseY>2*gridsize && mouseY<3*gridsize ) {
			colorPicked = 0;		}
		else if (mouseX>areaW && mouseY>3*gridsize && mouseY<4*gridsize ) {
			colorPicked = 1;
		}    
		else if (mouseX>areaW && mouseY>4*gridsize && mouseY<5*gridsize ) {
			colorPicked = 2;
		}    
		else if (mouseX>areaW && mouseY>5*gridsize && mouseY<6*gridsize ) {
			colorPicked = 3;
		}   
		else if (mouseX>areaW && mouseY>6*gridsize && mouseY<7*gridsize ) {
			colorPicked = 4;
		}   
	}

	public void showSaveButton() {
		fill(millis()-savedAt < 500 ? 0 : 50); // dark for half a second after a save
		ellipse(areaW,0,dotsize,dotsize);
		fill(100);
		text("save",areaW, dotsize/2+2);    

		fill(50);
		ellipse(areaW,gridsize,dotsize,dotsize);
		fill(100);
		text("new",areaW, gridsize+dotsize/2+5);    
	}

	public void showColorPicker () {
	
		for(int i=0; i<colors.length; i++) {
			fill(colors[i]);
			ellipse(areaW,(i+2)*gridsize,dotsize,dotsize);    
		}

	}

	
	public void saveThatImg() {
		PImage img = get(0,0, areaW,areaH);
		img.save( hour()+"_"+minute()+"_"+second()+ ".jpg");
		println("saved");
		savedAt = millis(); // darken save button as feedback
	}

	public void clearAll() {
		for (int i=0; i<hordots; i++) {
			for (int j=0; j<vertdots; j++) {
				dots[i][j] = colorPicked;
			}
		}
	}

	static public void main(String args[]) {
		String defaultArgs[] = { "--full-screen", "--bgcolor=#666666", "--stop-color=#cccccc", "dotschangecolor5" };
		if (args != null) {
			PApplet.main(PApplet.concat(defaultArgs, args));
		} else {
			PApplet.main(defaultArgs);
		}
	}

}
